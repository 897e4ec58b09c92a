/*
 * Builds the CPCL pages for one waybill through static PrinterHelper calls: a parcel label and six
 * receipt copies, each an inner class implementing IPrintContent<WaybillPrint>. Every print method
 * opens a page with printAreaSize, draws boxes, rules, barcodes and text at fixed coordinates from
 * fields of the WaybillPrint it receives, and sends the page with Print. The receipt copies also
 * read a shared footer list from YJApplication, and its size sets the page height, the outer box
 * and the footer row positions. The classes are inner, not static, so each instance needs an
 * enclosing BluePrintConentHD100 object. Any exception inside a print call is replaced by a new
 * Exception with the message 打印失败.
 */
package com.vallania.yjwl_inside.print.hd100;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.print.IPrintContent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;

import cpcl.PrinterHelper;

/**
 * HD100 专用蓝牙打印内容
 */

class BluePrintConentHD100 {

  /**
   * 打印标签
   */
  class PrintLabelNew implements IPrintContent<WaybillPrint> {

    /**
     * Draws one parcel label on a page of fixed height. The top holds the barcode area, and a
     * framed block holds the routing code, order line, stations and consignee address, followed by
     * the piece count and creation time. No YJApplication list is read here, so nothing changes
     * the page size. orderPrintBean must be non-null, because every step reads its fields
     * directly.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // The height is the same for every label. The frame drawn below ends at 542, and the
        // lowest texts sit at 512 and 520, so all content stays inside 640.
        int labelHeight = 640;

        // printAreaSize opens the page and has to come before any draw call. Its height argument
        // is a String, so the int is turned into text by appending an empty string: 640 becomes
        // "640".
        PrinterHelper.printAreaSize("4", "200", "200", labelHeight + "", "1");
        // The branches place the two code128 copies of barCodeNo by its length: 18, 17 or 16
        // characters, or anything else including null. The horizontal copy's x moves 20 to the
        // right for each character fewer (224, 244, 264, 284). The vertical copy's second
        // coordinate also changes: 498, 478, 443, 420.
        if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 18) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "1", "98", "224", "20", false, "7", "0", "5", orderPrintBean.barCodeNo);
          // Only the 18-character case checks arriveOrgReservoirCoding. A value of six or more
          // characters is drawn with option 12, while a shorter or null value takes option 13, the
          // same as every other branch.
          if (orderPrintBean.arriveOrgReservoirCoding != null && orderPrintBean.arriveOrgReservoirCoding.length() >= 6) {
            // The routing code is drawn at 0,20, left of the horizontal barcode, which starts at x
            // 224 in this branch.
            PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "0", "20", orderPrintBean.arriveOrgReservoirCoding, 12, false, 100);
          } else {
            PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "0", "20", orderPrintBean.arriveOrgReservoirCoding, 13, false, 100);
          }
          // VBARCODE draws barCodeNo a second time, starting at x 0, in the other orientation the
          // library offers.
          PrinterHelper.Barcode(PrinterHelper.VBARCODE, PrinterHelper.code128, "1", "1", "98", "0", "498", false, "7", "0", "5", orderPrintBean.barCodeNo);
        } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 17) {
          // A 17-character number puts the horizontal copy 20 further right than the 18-character
          // case and always uses option 13 for the routing code.
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "1", "98", "244", "20", false, "7", "0", "5", orderPrintBean.barCodeNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "0", "20", orderPrintBean.arriveOrgReservoirCoding, 13, false, 100);
          PrinterHelper.Barcode(PrinterHelper.VBARCODE, PrinterHelper.code128, "1", "1", "98", "0", "478", false, "7", "0", "5", orderPrintBean.barCodeNo);
        } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 16) {
          // For 16 characters the horizontal copy starts at 264 and the vertical copy at 443. The
          // routing text is unchanged.
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "1", "98", "264", "20", false, "7", "0", "5", orderPrintBean.barCodeNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "0", "20", orderPrintBean.arriveOrgReservoirCoding, 13, false, 100);
          PrinterHelper.Barcode(PrinterHelper.VBARCODE, PrinterHelper.code128, "1", "1", "98", "0", "443", false, "7", "0", "5", orderPrintBean.barCodeNo);
        } else {
          // Any other length lands here, and so does a null barCodeNo, which is handed to Barcode
          // as is. The substring call further down then fails on null, and the catch turns that
          // into 打印失败.
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "1", "98", "284", "20", false, "7", "0", "5", orderPrintBean.barCodeNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "0", "20", orderPrintBean.arriveOrgReservoirCoding, 13, false, 100);
          PrinterHelper.Barcode(PrinterHelper.VBARCODE, PrinterHelper.code128, "1", "1", "98", "0", "420", false, "7", "0", "5", orderPrintBean.barCodeNo);
        }
        // The readable form of barCodeNo is printed once at 287,127, below the horizontal barcode,
        // whatever branch ran above.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "287", "127", orderPrintBean.barCodeNo, 0, false, 100);
        // Frames the content block from 109,156 to 558,542. The rules at 222 and 372 split it into
        // three bands: routing, order and stations, and consignee.
        PrinterHelper.Box("109", "156", "558", "542", "1");
        // TextUtils.isEmpty is true for both null and "". The fallback therefore runs only when
        // both allocate fields are missing or empty, and it then shows arriveOrgReservoirCoding at
        // 112,174 with font value 16.
        if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName) && TextUtils.isEmpty(orderPrintBean.inAllocateReservoirCoding)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "112", "174", orderPrintBean.arriveOrgReservoirCoding, 13, false, 100);
        } else {
          // When at least one allocate field is present, the center name is drawn at 112,174 even
          // if it is empty. The reservoir coding moves to 400 only when a name is there beside it.
          // For example, with the name empty and the coding set, the coding prints at 112.
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "174", orderPrintBean.inAllocateCenterName, 13, false, 100);
          if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)) {
            PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "112", "174", orderPrintBean.inAllocateReservoirCoding, 13, false, 100);
          } else {
            PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "400", "174", orderPrintBean.inAllocateReservoirCoding, 13, false, 100);
          }
        }
        // This rule at 222 closes the routing band. The order line starts at 232–237, just below
        // it.
        PrinterHelper.Line("110", "222", "558", "222", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "237", "单号:", 0, false, 100);
        // Takes the last three characters of barCodeNo, so a number ending in 042 gives "042". A
        // barCodeNo shorter than three characters makes substring throw, and the label ends with
        // 打印失败.
        String barCodeSuffix = orderPrintBean.barCodeNo.substring(orderPrintBean.barCodeNo.length() - 3, orderPrintBean.barCodeNo.length());
        // Builds orderNo-pieces-suffix, where pieces is subs.size(). For example, orderNo A1 with
        // three subs and suffix 042 prints as A1-3-042. subs must be non-null, or the whole label
        // fails.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "177", "232", Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-" + orderPrintBean.subs.size() + "-" + barCodeSuffix, 13, false, 100);
        StringBuilder arriveOrg = new StringBuilder();
        // When arriveOrgPrintName is non-empty, it replaces arriveOrg as the station text. The
        // same override pattern is used for takeOrg below and in every receipt copy.
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        arriveOrg.append(Utils.judgmentTxtValue(arriveOrg_));
        // The 到站: caption is drawn separately at 112,288. The station name itself sits at 170,274,
        // 14 higher, with option 13.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "288", "到站:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "170", "274", arriveOrg.toString(), 13, false, 100);
        StringBuilder takeOrg = new StringBuilder();
        // Unlike the station row, the 开票: caption is part of the same string as the value, so both
        // print as one text at 112,340.
        takeOrg.append("开票:");
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        takeOrg.append(Utils.judgmentTxtValue(takeOrg_));
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "340", takeOrg.toString(), 0, false, 100);
        // A replenished piece gets the 补 mark at 510,340, at the right end of the 开票 row.
        if (orderPrintBean.isReplenish) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "510", "340", "补", 12, false, 100);
        }

        // receiptSub decides the right end of the 340 row. When it is empty, a PICKUP order shows
        // 优先 at 510. Otherwise the receipt text is shown at 440 and the PICKUP mark is not drawn.
        String receiptSub = Utils.judgmentTxtValue(orderPrintBean.receiptSub);
        if (TextUtils.isEmpty(receiptSub)) {
          // Calling equals on the literal means a null pickupType compares false instead of
          // throwing.
          if ("PICKUP".equals(orderPrintBean.pickupType)) {
            PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "510", "340", "优先", 12, false, 100);
          }
        } else {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "440", "340", Utils.judgmentTxtValue(orderPrintBean.receiptSub), 12, false, 100);
        }

        // The rule at 372 separates the station band from the consignee band. Name and address
        // rows start at 382 and 394.
        PrinterHelper.Line("110", "372", "558", "372", "1");
        // The 收货人: caption is at 112,394. The name is drawn at 210,382, 12 higher, with option 13,
        // the same offset pattern as the station row.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "394", "收货人:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "210", "382", Utils.judgmentTxtValue(orderPrintBean.receiveName), 13, false, 100);
        // The address row prefers detailAddress and falls back to printReceiveAddress only when
        // detailAddress is null or empty. The caption 收货地址： is part of this string, so it counts
        // toward the length limit below.
        String addr = "收货地址：";
        if (!TextUtils.isEmpty(orderPrintBean.detailAddress)) {
          addr += Utils.judgmentTxtValue(orderPrintBean.detailAddress);
        } else {
          addr += Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        }
        String addrLine1 = "";
        // Keeps at most 37 characters including the five-character caption, which leaves 32 for
        // the address. A 50-character address makes a 55-character string and loses its last 18.
        // The label has only one address row, so the cut text is never printed.
        if (addr.length() >= 37) {
          addrLine1 = addr.substring(0, 37);
        } else {
          addrLine1 = addr;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "442", addrLine1, 0, false, 100);
        // receipt is a boolean. When it is false the suffix stays empty, and the count line ends
        // right after 件.
        String receiptString = "";//是否附带回单 含回单或者不含回单
        if (orderPrintBean.receipt) {
          receiptString = "(含回单)";
        }
        // For currentQty 2 out of 5 subs with a receipt, the line reads 第2件,共5件(含回单). The total
        // comes from subs.size(), the same count used in the order line above.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "112", "512", String.format("第%s件,共%s件%s", orderPrintBean.currentQty, orderPrintBean.subs.size(), receiptString), 0, false, 100);
        // createTime is passed without judgmentTxtValue and shares the piece-count band, at x 400
        // with font value 16.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "400", "520", orderPrintBean.createTime, 1, false, 100);
        // Form is issued before Print on this label page. After Print, the page is handed over for
        // printing.
        PrinterHelper.Form();
        PrinterHelper.Print();
      } catch (Exception e) {
        // Every exception thrown above, whether from a null field, a short barCodeNo or
        // PrinterHelper itself, is replaced by a plain Exception carrying only 打印失败 and no cause.
        // The caller sees the same message for all failures.
        throw new Exception("打印失败");
      }
    }
  }

  /**
   * 发货联票据打印
   */
  class PrintOrderCustomer implements IPrintContent<WaybillPrint> {
    /**
     * Draws the 发货联 receipt copy. It holds the header with contact and hotline, the order-number
     * barcode, the station and address bands, a goods table, a fee grid, signature text, remarks,
     * payee details and the creation time, then one row per string in YJApplication.printList. The
     * other receipt classes repeat this layout with their own coordinates, so a layout change here
     * is not picked up by them.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // The height grows by 50 per footer row. With three entries in printList, the page is
        // 3*50+1780 = 1930, the box below ends at 3*50+1610 = 1760, and the rows sit at 1600, 1650
        // and 1700. printList is read again for the box and the loop, so it should keep the same
        // size for the whole call.
        int pageHeight = (YJApplication.printList.size() * 50) + 1780;
        PrinterHelper.printAreaSize("4", "200", "200", pageHeight + "", "1");
        int d = (YJApplication.printList.size() * 50) + 1610;
        // The outer frame starts at 0,0 and spans the full width of 568, the same width used by
        // every horizontal rule in this copy.
        PrinterHelper.Box("0", "0", "568", d + "", "2");
        // Country is set once, after the box and before the first text command, so the setting
        // applies to all the Chinese captions drawn after it.
        PrinterHelper.Country("CHINA");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "130", "40", "更改代收请加微信号：", 0, false, 100);
        // weChat is passed as is, unlike the fields wrapped in Utils.judgmentTxtValue further
        // down.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "275", "35", orderPrintBean.weChat, 12, false, 100);
        // Only the exact string PICKUP adds 优先 at 10,59, left of the title. Because equals is
        // called on the literal, a null pickupType simply compares false.
        if ("PICKUP".equals(orderPrintBean.pickupType)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "10", "59", "优先", 12, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "114", "72", "示例速运-发货联", 13, false, 100);
        // customerServiceHotLine is concatenated directly, so a null value prints as the text null
        // after the caption.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "30", "124", "客服热线:" + orderPrintBean.customerServiceHotLine, 13, false, 100);
        // An orderNo longer than 12 characters takes the first placement, with barcode and number
        // text both anchored at x 80. Twelve or fewer characters use the second, which puts the
        // number text at x 120. orderNo must be non-null, because length() on null throws and the
        // copy fails with 打印失败.
        if (orderPrintBean.orderNo.length() > 12) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "80", "283", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "80", "283", orderPrintBean.orderNo, 13, false, 100);
        } else {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "60", "189", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "120", "283", orderPrintBean.orderNo, 13, false, 100);
        }
        // reprint goes at x 432 on the same row (283) as the order-number text.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "432", "283", Utils.judgmentTxtValue(orderPrintBean.reprint), 0, false, 100);
        // A column rule at x 145 divides the station band (330 to 470). The next call repeats it
        // for the goods and fee area (808 to 1166).
        PrinterHelper.Line("145", "330", "145", "470", "1");
        PrinterHelper.Line("145", "808", "145", "1166", "1");
        // The rules at 330, 400 and 470 bound the origin station band and the destination station
        // band.
        PrinterHelper.Line("0", "330", "568", "330", "1");
        // takeOrgPrintName replaces takeOrg when non-empty, the same override the label uses.
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "336", "始发站:", 12, false, 100);
        // A non-empty takeOrgPrintDriverName puts the station at 336, with the driver name and
        // phone joined without a separator at 370. Without a driver name, the station moves to 338
        // and only the phone is shown at 368. Only the second branch wraps the station name in
        // judgmentTxtValue.
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "336", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "370", Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        } else {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "338", Utils.judgmentTxtValue(takeOrg_), 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "368", Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        }

        PrinterHelper.Line("0", "400", "568", "400", "1");
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        // The 目的站 caption and the station name form one formatted string at x 4. The phone below
        // starts at x 150, just right of the column rule at 145.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "408", String.format("目的站:  %s", Utils.judgmentTxtValue(arriveOrg_)), 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "438", Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 13, false, 100);
        PrinterHelper.Line("0", "470", "568", "470", "1");
        // arriveAddress is cut into three rows: characters 0–11, 12–28 and 29–45. Row one holds 12
        // characters and also carries the 目的站地址: caption, while rows two and three hold 17 each. A
        // 50-character address prints 12, 17 and 17 characters and drops the last 4. A
        // 20-character address fills row one, puts 8 on row two and leaves row three empty.
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        // The >= and > tests meet at the boundaries. At exactly 12 characters, row one takes the
        // whole string and row two stays empty. At exactly 29, row two ends on the last character
        // and row three stays empty.
        if (address.length() >= 12) {
          address1 = address.substring(0, 12);
        } else {
          address1 = address;
        }
        if (address.length() > 12) {
          if (address.length() >= 29) {
            address2 = address.substring(12, 29);
          } else {
            address2 = address.substring(12, address.length());
          }
        }
        if (address.length() > 29) {
          if (address.length() >= 46) {
            address3 = address.substring(29, 46);
          } else {
            address3 = address.substring(29, address.length());
          }
        }

        // The rows are 40 apart (478, 518, 558), and the rule at 593 closes the band. A fourth row
        // would need the rules and everything below it moved down.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "478", "目的站地址:" + address1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "518", address2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "558", address3, 12, false, 100);
        PrinterHelper.Line("0", "593", "568", "593", "1");
        PrinterHelper.Line("145", "597", "145", "674", "1");
        // shipName and shipPhone go through String.format without judgmentTxtValue, so a null
        // field prints as the text null. The consignee line below behaves the same way.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "601", String.format("发货人:  %s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 12, false, 100);
        PrinterHelper.Line("0", "634", "568", "634", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "642", String.format("收货人:  %s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 13, false, 100);
        PrinterHelper.Line("0", "676", "568", "676", "1");
        // printReceiveAddress is split at the same 12/29/46 boundaries as the destination address.
        // The 收货地址: caption is added to row one only.
        String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        String addrLine1 = "";
        String addrLine2 = "";
        String addrLine3 = "";
        if (addr.length() >= 12) {
          addrLine1 = addr.substring(0, 12);
        } else {
          addrLine1 = addr;
        }
        if (addr.length() > 12) {
          if (addr.length() >= 29) {
            addrLine2 = addr.substring(12, 29);
          } else {
            addrLine2 = addr.substring(12, addr.length());
          }
        }
        if (addr.length() > 29) {
          if (addr.length() >= 46) {
            addrLine3 = addr.substring(29, 46);
          } else {
            addrLine3 = addr.substring(29, addr.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "685", "收货地址:" + addrLine1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "725", addrLine2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "765", addrLine3, 12, false, 100);
        PrinterHelper.Line("0", "808", "568", "808", "1");
        // The vertical rules at 240, 360 and 460, together with the one at 145, make five goods
        // columns between 808 and 893. The headers at x 4, 154, 244, 364 and 470 each sit just
        // right of a rule.
        PrinterHelper.Line("240", "808", "240", "893", "1");
        PrinterHelper.Line("360", "808", "360", "893", "1");
        PrinterHelper.Line("460", "808", "460", "893", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "821", "货物名称", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "821", "件数", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "821", "包装", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "821", "重量", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "821", "体积", 0, false, 100);
        PrinterHelper.Line("0", "853", "568", "853", "1");
        // The goods name is cut to its first 6 characters, and the packaging type below is cut to
        // 4. A value of exactly that length is kept whole, because substring(0, n) returns the
        // whole string when n equals its length.
        String goopName_ = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
        if (goopName_.length() >= 6) {
          goopName_ = goopName_.substring(0, 6);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "860", Utils.judgmentTxtValue(goopName_), 0, false, 100);
        // numTotal goes through String.valueOf and is drawn with option 1, like the 代收款 and 提付合计
        // amounts.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "158", "860", String.valueOf(orderPrintBean.numTotal), 1, false, 100);
        String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
        if (packagingTypeTotal.length() >= 4) {
          packagingTypeTotal = packagingTypeTotal.substring(0, 4);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "860", packagingTypeTotal, 0, false, 100);
        // weightTotal is assigned to a long, so the field holds a whole number, and 12 prints as
        // 12Kg. volumeTotal is held as a double and prints with Java's double formatting: 2 shows
        // as 2.0m3 and 0.35 as 0.35m3.
        long weight = orderPrintBean.weightTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "860", weight + "Kg", 0, false, 100);
        double volume = orderPrintBean.volumeTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "860", volume + "m3", 0, false, 100);
        PrinterHelper.Line("0", "893", "568", "893", "1");
        // In the fee grid, the vertical rules at 296 and 406 run from 896 to 1166. Each row pairs
        // a left value at x 4 with a right value at x 300.
        PrinterHelper.Line("296", "896", "296", "1166", "1");
        PrinterHelper.Line("406", "896", "406", "1166", "1");
        // Each amount becomes text by appending 元. If the field is a double, 15 prints as 15.0元;
        // if it is a null object, it prints as null元.
        String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "901", "月结:        " + monthlyPayTotal, 0, false, 100);
        String returnPayTotal = orderPrintBean.returnPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "901", "回单付:   " + returnPayTotal, 0, false, 100);
        PrinterHelper.Line("0", "939", "568", "939", "1");
        String deliverFee = orderPrintBean.deliverFee + "元";
        // 送货费 and 接货费 share the row at 947, between the rules at 939 and 985.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "947", "送货费:      " + deliverFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String receiveFee = orderPrintBean.receiveFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "947", "接货费:   " + receiveFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String premiumAmount = orderPrintBean.premiumAmount + "元";
        // Declared value and insurance fee share the row at 993.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "993", "声明价值:    " + premiumAmount, 0, false, 100);
        String premiumFee = orderPrintBean.premiumFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "993", "保价费:   " + premiumFee, 0, false, 100);
        PrinterHelper.Line("0", "1031", "568", "1031", "1");
        String advanceFreight = orderPrintBean.advanceFreight + "元";
        // The advance freight and the collected amount share the row at 1043. Only the right-hand
        // value uses option 1.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1043", "垫付运费:    " + advanceFreight, 0, false, 100);
        String collectAmount = orderPrintBean.collectAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1043", "代收款:   " + collectAmount, 1, false, 100);
        PrinterHelper.Line("0", "1077", "568", "1077", "1");
        String agencyFreight = orderPrintBean.agencyFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1086", "代收运费:    " + agencyFreight, 0, false, 100);
        // Java evaluates + from left to right. If transportCharge and receiptsFee are both
        // numbers, they are added first, so 30 and 5 give 35元. If transportCharge is a String, the
        // second value is appended as text instead, giving 305元.
        String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1086", "运费:     " + transportCharge, 0, false, 100);
        PrinterHelper.Line("0", "1120", "568", "1120", "1");
        String cashPayTotal = orderPrintBean.cashPayTotal + "元";
        // The cash total is on the left. The total due on delivery is on the right with option 1,
        // and the rule at 1166 closes the grid.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1126", "现付合计:    " + cashPayTotal, 0, false, 100);
        String deseTotal = orderPrintBean.destinationPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1126", "提付合计: " + deseTotal, 1, false, 100);
        PrinterHelper.Line("0", "1166", "568", "1166", "1");
        // The signature statement is two fixed rows, and the blank for the signature is part of
        // the string.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1180", "本人已阅读背部", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1220", "条款并完全理解 请签字 _____________________", 0, false, 100);

        // hdModeValue is printed after 是否带回单: as given, with no mapping to yes or no in this code.
        String hdMode = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1260", "是否带回单:" + hdMode, 0, false, 100);
        StringBuilder remarkYY = new StringBuilder();
        remarkYY.append("客户备注:");
        // The customer remark is split after 17 characters. Row two takes characters 17–29 at
        // most, and anything from 30 on is dropped. A 40-character remark prints 17 and then 13,
        // losing 10. A remark of exactly 17 characters stays on row one, and row two stays empty.
        String str = Utils.judgmentTxtValue(orderPrintBean.remark);//拿到文本
        String remarkY1 = "";
        String remarkY2 = "";
        if (str.length() > 17) {
          remarkY1 = str.substring(0, 17);
          remarkY2 = str.substring(17, str.length());
          if (str.length() > 30) {
            remarkY2 = str.substring(17, 30);
          }
        } else {
          remarkY1 = str;
        }
        remarkYY.append(remarkY1);
        // The caption 客户备注: leads row one, so that row is longer on paper than the 17 remark
        // characters alone.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1300", remarkYY.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1330", remarkY2, 0, false, 100);
        StringBuilder remarkCom = new StringBuilder();
        remarkCom.append("备注:");
        String comstr = Utils.judgmentTxtValue(orderPrintBean.companyRemark);//获取备注
        String remarkCom1 = "";
        String remarkCom2 = "";
        // The company remark uses a 19-character first row and then characters 19–29, so 11 at
        // most. A 25-character remark prints 19 and then 6.
        if (comstr.length() > 19) {
          remarkCom1 = comstr.substring(0, 19);
          remarkCom2 = comstr.substring(19, comstr.length());
          if (comstr.length() > 30) {
            remarkCom2 = comstr.substring(19, 30);
          }
        } else {
          remarkCom1 = comstr;
        }
        remarkCom.append(remarkCom1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1370", remarkCom.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1400", remarkCom2, 0, false, 100);
        StringBuilder payee = new StringBuilder();
        payee.append("收款人:");
        String payees = Utils.judgmentTxtValue(orderPrintBean.payee);
        // The payee passes through Utils.textStar with argument 1 before printing, and further
        // down the card number passes through Utils.textStarBank. The raw payee and bankCode
        // fields are not drawn directly.
        payee.append(Utils.textStar(payees, 1));
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1440", payee.toString(), 0, false, 100);
        String bankName = Utils.judgmentTxtValue(orderPrintBean.bankName);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1475", "银行:" + bankName, 0, false, 100);
        String bankCode = Utils.judgmentTxtValue(orderPrintBean.bankCode);
        bankCode = Utils.textStarBank(bankCode);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1510", "卡号:" + bankCode, 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1550", "开单时间:", 0, false, 100);
        // createTime is printed as is at 116,1550, beside its caption.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "116", "1550", orderPrintBean.createTime, 0, false, 100);
        // Footer rows come from YJApplication.printList, one per entry, 50 apart starting at 1600.
        // The same list size set the page height and box at the top, so the rows fit the page only
        // if the list is unchanged in between.
        for (int w = 0; w < YJApplication.printList.size(); w++) {
          int num = 1550 + ((w + 1) * 50);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", num + "", YJApplication.printList.get(w), 13, false, 100);
        }
        PrinterHelper.Print();
      } catch (Exception e) {
        // As in the label, any failure above reaches the caller only as 打印失败, with the original
        // exception dropped.
        throw new Exception("打印失败");
      }
    }
  }

  /**
   * 收货联票据打印
   */
  class PrintOrderDelivery implements IPrintContent<WaybillPrint> {
    /**
     * Draws the 收货联 copy with the same bands and coordinates as the 发货联 copy. It differs in the
     * title, in the footer list it reads (YJApplication.printListArrive), in the page and box
     * heights, and in a closing rule drawn under the footer rows.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // With n entries in printListArrive, the page is n*50+1720 and the box n*50+1620. For n =
        // 2 that gives 1820 and 1720, with footer rows at 1600 and 1650.
        int pageHeight = (YJApplication.printListArrive.size() * 50) + 1720;
        PrinterHelper.printAreaSize("4", "200", "200", pageHeight + "", "1");
        int d = (YJApplication.printListArrive.size() * 50) + 1620;
        PrinterHelper.Box("0", "0", "568", d + "", "2");
        PrinterHelper.Country("CHINA");
        // The contact line and the weChat value sit at 40 and 35, as in the 发货联 copy.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "130", "40", "更改代收请加微信号：", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "275", "35", orderPrintBean.weChat, 12, false, 100);
        if ("PICKUP".equals(orderPrintBean.pickupType)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "10", "59", "优先", 12, false, 100);
        }
        // Only the title text differs from the 发货联 header.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "114", "72", "示例速运-收货联", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "30", "124", "客服热线:" + orderPrintBean.customerServiceHotLine, 13, false, 100);
        // The long orderNo branch anchors barcode and text at x 80, and the short branch puts the
        // text at x 120. A null orderNo throws here and ends the copy.
        if (orderPrintBean.orderNo.length() > 12) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "80", "283", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "80", "283", orderPrintBean.orderNo, 13, false, 100);
        } else {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "60", "189", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "120", "283", orderPrintBean.orderNo, 13, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "432", "283", Utils.judgmentTxtValue(orderPrintBean.reprint), 0, false, 100);
        PrinterHelper.Line("145", "330", "145", "470", "1");
        PrinterHelper.Line("145", "808", "145", "1166", "1");
        PrinterHelper.Line("0", "330", "568", "330", "1");
        // The origin station row follows the same driver-name branching as the 发货联 copy.
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "336", "始发站:", 12, false, 100);
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "336", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "370", Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        } else {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "338", Utils.judgmentTxtValue(takeOrg_), 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "368", Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        }

        PrinterHelper.Line("0", "400", "568", "400", "1");
        // The destination name comes from arriveOrgPrintName when it is set, and otherwise from
        // arriveOrg.
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "408", String.format("目的站:  %s", Utils.judgmentTxtValue(arriveOrg_)), 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "438", Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 13, false, 100);
        PrinterHelper.Line("0", "470", "568", "470", "1");
        // Uses the same 12/17/17 split as the other copies, so characters past index 45 are never
        // printed.
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        if (address.length() >= 12) {
          address1 = address.substring(0, 12);
        } else {
          address1 = address;
        }
        if (address.length() > 12) {
          if (address.length() >= 29) {
            address2 = address.substring(12, 29);
          } else {
            address2 = address.substring(12, address.length());
          }
        }
        if (address.length() > 29) {
          if (address.length() >= 46) {
            address3 = address.substring(29, 46);
          } else {
            address3 = address.substring(29, address.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "478", "目的站地址:" + address1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "518", address2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "558", address3, 12, false, 100);
        PrinterHelper.Line("0", "593", "568", "593", "1");
        PrinterHelper.Line("145", "597", "145", "674", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "601", String.format("发货人:  %s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 12, false, 100);
        PrinterHelper.Line("0", "634", "568", "634", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "642", String.format("收货人:  %s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 13, false, 100);
        PrinterHelper.Line("0", "676", "568", "676", "1");
        // The consignee address uses the same three-row split, drawn at 685, 725 and 765.
        String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        String addrLine1 = "";
        String addrLine2 = "";
        String addrLine3 = "";
        if (addr.length() >= 12) {
          addrLine1 = addr.substring(0, 12);
        } else {
          addrLine1 = addr;
        }
        if (addr.length() > 12) {
          if (addr.length() >= 29) {
            addrLine2 = addr.substring(12, 29);
          } else {
            addrLine2 = addr.substring(12, addr.length());
          }
        }
        if (addr.length() > 29) {
          if (addr.length() >= 46) {
            addrLine3 = addr.substring(29, 46);
          } else {
            addrLine3 = addr.substring(29, addr.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "685", "收货地址:" + addrLine1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "725", addrLine2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "765", addrLine3, 12, false, 100);
        // From here the goods table and fee grid are copied from the 发货联 layout, including both
        // rules at 985.
        PrinterHelper.Line("0", "808", "568", "808", "1");
        PrinterHelper.Line("240", "808", "240", "893", "1");
        PrinterHelper.Line("360", "808", "360", "893", "1");
        PrinterHelper.Line("460", "808", "460", "893", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "821", "货物名称", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "821", "件数", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "821", "包装", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "821", "重量", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "821", "体积", 0, false, 100);
        PrinterHelper.Line("0", "853", "568", "853", "1");
        // goodsNameTotal is cut to six characters, and judgmentTxtValue is applied to it again
        // when it is printed.
        String goodsNameTotal = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
        if (goodsNameTotal.length() >= 6) {
          goodsNameTotal = goodsNameTotal.substring(0, 6);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "860", Utils.judgmentTxtValue(goodsNameTotal), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "158", "860", String.valueOf(orderPrintBean.numTotal), 1, false, 100);
        String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
        if (packagingTypeTotal.length() >= 4) {
          packagingTypeTotal = packagingTypeTotal.substring(0, 4);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "860", packagingTypeTotal, 0, false, 100);
        // As in the 发货联 copy, weight prints as a whole number with Kg, and volume prints in double
        // form with m3.
        long weight = orderPrintBean.weightTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "860", weight + "Kg", 0, false, 100);
        double volume = orderPrintBean.volumeTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "860", volume + "m3", 0, false, 100);
        PrinterHelper.Line("0", "893", "568", "893", "1");
        PrinterHelper.Line("296", "896", "296", "1166", "1");
        PrinterHelper.Line("406", "896", "406", "1166", "1");
        String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "901", "月结:        " + monthlyPayTotal, 0, false, 100);
        String returnPayTotal = orderPrintBean.returnPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "901", "回单付:   " + returnPayTotal, 0, false, 100);
        PrinterHelper.Line("0", "939", "568", "939", "1");
        String deliverFee = orderPrintBean.deliverFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "947", "送货费:      " + deliverFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String receiveFee = orderPrintBean.receiveFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "947", "接货费:   " + receiveFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String premiumAmount = orderPrintBean.premiumAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "993", "声明价值:    " + premiumAmount, 0, false, 100);
        String premiumFee = orderPrintBean.premiumFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "993", "保价费:   " + premiumFee, 0, false, 100);
        PrinterHelper.Line("0", "1031", "568", "1031", "1");
        String advanceFreight = orderPrintBean.advanceFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1043", "垫付运费:    " + advanceFreight, 0, false, 100);
        String collectAmount = orderPrintBean.collectAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1043", "代收款:   " + collectAmount, 1, false, 100);
        PrinterHelper.Line("0", "1077", "568", "1077", "1");
        String agencyFreight = orderPrintBean.agencyFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1086", "代收运费:    " + agencyFreight, 0, false, 100);
        // The same left-to-right + evaluation decides whether 运费 shows a sum or two values joined
        // as text.
        String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1086", "运费:     " + transportCharge, 0, false, 100);
        PrinterHelper.Line("0", "1120", "568", "1120", "1");
        String cashPayTotal = orderPrintBean.cashPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1126", "现付合计:    " + cashPayTotal, 0, false, 100);
        String deseTotal = orderPrintBean.destinationPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1126", "提付合计: " + deseTotal, 1, false, 100);
        PrinterHelper.Line("0", "1166", "568", "1166", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1180", "本人已阅读背部", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1220", "条款并完全理解 请签字 _____________________", 0, false, 100);
        String hdMode = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1260", "是否带回单:" + hdMode, 0, false, 100);

        StringBuilder remarkYY = new StringBuilder();
        remarkYY.append("客户备注:");
        // Same 17-plus-13 split for the customer remark, on rows 1300 and 1330.
        String str = Utils.judgmentTxtValue(orderPrintBean.remark);//拿到文本
        String remarkY1 = "";
        String remarkY2 = "";
        if (str.length() > 17) {
          remarkY1 = str.substring(0, 17);
          remarkY2 = str.substring(17, str.length());
          if (str.length() > 30) {
            remarkY2 = str.substring(17, 30);
          }
        } else {
          remarkY1 = str;
        }
        remarkYY.append(remarkY1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1300", remarkYY.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1330", remarkY2, 0, false, 100);
        StringBuilder remarkCom = new StringBuilder();
        remarkCom.append("备注:");
        // Same 19-plus-11 split for the company remark, on rows 1370 and 1400.
        String comstr = Utils.judgmentTxtValue(orderPrintBean.companyRemark);//获取备注
        String remarkCom1 = "";
        String remarkCom2 = "";
        if (comstr.length() > 19) {
          remarkCom1 = comstr.substring(0, 19);
          remarkCom2 = comstr.substring(19, comstr.length());
          if (comstr.length() > 30) {
            remarkCom2 = comstr.substring(19, 30);
          }
        } else {
          remarkCom1 = comstr;
        }
        remarkCom.append(remarkCom1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1370", remarkCom.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1400", remarkCom2, 0, false, 100);
        StringBuilder payee = new StringBuilder();
        payee.append("收款人:");
        String payees = Utils.judgmentTxtValue(orderPrintBean.payee);
        // The payee, bank name and card number each get their own row, at 1440, 1475 and 1510.
        payee.append(Utils.textStar(payees, 1));
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1440", payee.toString(), 0, false, 100);
        String bankName = Utils.judgmentTxtValue(orderPrintBean.bankName);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1475", "银行:" + bankName, 0, false, 100);
        String bankCode = Utils.judgmentTxtValue(orderPrintBean.bankCode);
        bankCode = Utils.textStarBank(bankCode);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1510", "卡号:" + bankCode, 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1550", "开单时间:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "116", "1550", orderPrintBean.createTime, 0, false, 100);
        // Rows go at 1550 + (w+1)*50, so entry 0 lands at 1600, just below the creation time at
        // 1550.
        for (int w = 0; w < YJApplication.printListArrive.size(); w++) {
          int num = 1550 + ((w + 1) * 50);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", num + "", YJApplication.printListArrive.get(w), 13, false, 100);
        }
        // The closing rule sits 120 below the start of the last footer row. With n = 2, the rows
        // are at 1600 and 1650 and the rule at 1770. With an empty list, it is drawn at 1670.
        int num = 1670 + (YJApplication.printListArrive.size() * 50);
        PrinterHelper.Line("0", num + "", "568", num + "", "1");
        PrinterHelper.Print();
      } catch (Exception e) {
        // Any failure above is reported only as 打印失败.
        throw new Exception("打印失败");
      }
    }
  }

  /**
   * 存根联票据打印
   */
  class PrintOrderStub implements IPrintContent<WaybillPrint> {
    /**
     * Draws the 存根联 copy. Compared with the 发货联 copy, the header sits 20 higher, and a separate
     * 派送地址 band built from detailAddress moves the goods table from 808 to 878. It also adds the
     * line 您的签字意味着货物已完整签收 and puts the bank name on the payee row. Footer rows come from
     * YJApplication.printListStub.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // With n entries in printListStub, the page is n*50+1720 and the box n*50+1620. For n = 1,
        // that gives 1770 and 1670, with one footer row at 1620.
        int pageHeight = (YJApplication.printListStub.size() * 50) + 1720;
        PrinterHelper.printAreaSize("4", "200", "200", pageHeight + "", "1");
        int d = (YJApplication.printListStub.size() * 50) + 1620;
        PrinterHelper.Box("0", "0", "568", d + "", "2");
        PrinterHelper.Country("CHINA");
        // The contact text and the weChat value move up to 20 and 18, and the 优先 mark to 39, 20
        // higher than in the other copies.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "130", "20", "更改代收请加微信号：", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "275", "18", orderPrintBean.weChat, 12, false, 100);
        if ("PICKUP".equals(orderPrintBean.pickupType)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "10", "39", "优先", 12, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "114", "49", "示例速运-存根联", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "30", "100", "客服热线:" + orderPrintBean.customerServiceHotLine, 13, false, 100);
        // An orderNo over 12 characters starts its barcode at x 5 instead of 60. Both placements
        // use the row at 169, and the number text goes to 263.
        if (orderPrintBean.orderNo.length() > 12) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "5", "169", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "80", "263", orderPrintBean.orderNo, 13, false, 100);
        } else {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "60", "169", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "120", "263", orderPrintBean.orderNo, 13, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "432", "263", Utils.judgmentTxtValue(orderPrintBean.reprint), 0, false, 100);
        // Column rules at x 145 cover the station band (310 to 453) and the goods and fee area
        // (878 to 1214).
        PrinterHelper.Line("145", "310", "145", "453", "1");
        PrinterHelper.Line("145", "878", "145", "1214", "1");
        PrinterHelper.Line("0", "310", "568", "310", "1");
        // takeOrgPrintName replaces takeOrg when it is non-empty.
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "316", "始发站:", 12, false, 100);
        // With a driver name, the station goes to 316 and the driver plus phone to 350. Without
        // one, they go to 318 and 348.
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "316", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "350", Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        } else {
          // In this copy, the station name in the no-driver case is passed without
          // judgmentTxtValue.
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "318", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "348", Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        }

        PrinterHelper.Line("0", "380", "568", "380", "1");
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        // The destination caption and name are on row 388 and the phone on row 418, both with
        // option 12 rather than the 13 used in the 发货联 copy.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "388", String.format("目的站:  %s", Utils.judgmentTxtValue(arriveOrg_)), 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "418", Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 12, false, 100);
        PrinterHelper.Line("0", "453", "568", "453", "1");
        // The destination address keeps the 12/17/17 split, drawn at 458, 498 and 538.
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        if (address.length() >= 12) {
          address1 = address.substring(0, 12);
        } else {
          address1 = address;
        }
        if (address.length() > 12) {
          if (address.length() >= 29) {
            address2 = address.substring(12, 29);
          } else {
            address2 = address.substring(12, address.length());
          }
        }
        if (address.length() > 29) {
          if (address.length() >= 46) {
            address3 = address.substring(29, 46);
          } else {
            address3 = address.substring(29, address.length());
          }
        }

        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "458", "目的站地址:" + address1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "498", address2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "538", address3, 12, false, 100);
        // In this copy, the rule at 145 starts at 580, level with the band's top rule.
        PrinterHelper.Line("0", "580", "568", "580", "1");
        PrinterHelper.Line("145", "580", "145", "657", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "581", String.format("发货人:  %s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 12, false, 100);
        PrinterHelper.Line("0", "614", "568", "614", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "622", String.format("收货人:  %s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 12, false, 100);
        PrinterHelper.Line("0", "657", "568", "657", "1");
        // The caption 收货地址： is joined before splitting, so the cuts fall at 17, 34 and 51 of
        // caption plus address. Row one carries the five-character caption and 12 address
        // characters, and the next two rows hold 17 each. A 50-character address makes a
        // 55-character string and loses its last 4.
        String addr = "收货地址：" + Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        String addrLine1 = "";
        String addrLine2 = "";
        String addrLine3 = "";
        if (addr.length() >= 17) {
          addrLine1 = addr.substring(0, 17);
        } else {
          addrLine1 = addr;
        }
        if (addr.length() > 17) {
          if (addr.length() >= 34) {
            addrLine2 = addr.substring(17, 34);
          } else {
            addrLine2 = addr.substring(17, addr.length());
          }
        }
        if (addr.length() > 34) {
          if (addr.length() >= 51) {
            addrLine3 = addr.substring(34, 51);
          } else {
            addrLine3 = addr.substring(34, addr.length());
          }
        }
        // The rows are 35 apart here (665, 700, 735), closer than the 40 used for the destination
        // address.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "665", addrLine1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "700", addrLine2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "735", addrLine3, 12, false, 100);
        PrinterHelper.Line("0", "770", "568", "770", "1");
        // 派送地址 is built from detailAddress with the same caption-first 17/34/51 split, on rows
        // 775, 810 and 845, and the rule at 878 closes the band.
        String detailAddress = "派送地址：" + Utils.judgmentTxtValue(orderPrintBean.detailAddress);
        String detailAddress1 = "";
        String detailAddress2 = "";
        String detailAddress3 = "";
        if (detailAddress.length() >= 17) {
          detailAddress1 = detailAddress.substring(0, 17);
        } else {
          detailAddress1 = detailAddress;
        }
        if (detailAddress.length() > 17) {
          if (detailAddress.length() >= 34) {
            detailAddress2 = detailAddress.substring(17, 34);
          } else {
            detailAddress2 = detailAddress.substring(17, detailAddress.length());
          }
        }
        if (detailAddress.length() > 34) {
          if (detailAddress.length() >= 51) {
            detailAddress3 = detailAddress.substring(34, 51);
          } else {
            detailAddress3 = detailAddress.substring(34, detailAddress.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "775", detailAddress1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "810", detailAddress2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "845", detailAddress3, 12, false, 100);
        // The goods table starts at 878, 70 lower than in the 发货联 copy, because of the extra
        // delivery-address band.
        PrinterHelper.Line("0", "878", "568", "878", "1");
        PrinterHelper.Line("240", "878", "240", "963", "1");
        PrinterHelper.Line("360", "878", "360", "963", "1");
        PrinterHelper.Line("460", "878", "460", "963", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "891", "货物名称", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "891", "件数", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "891", "包装", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "891", "重量", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "891", "体积", 0, false, 100);
        PrinterHelper.Line("0", "922", "568", "922", "1");
        String goopName_ = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
        if (goopName_.length() >= 6) {
          goopName_ = goopName_.substring(0, 6);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "930", Utils.judgmentTxtValue(goopName_), 0, false, 100);
        // The piece count is at x 154 here, against 158 in the 发货联 and 收货联 copies.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "930", String.valueOf(orderPrintBean.numTotal), 1, false, 100);
        String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
        if (packagingTypeTotal.length() >= 4) {
          packagingTypeTotal = packagingTypeTotal.substring(0, 4);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "930", packagingTypeTotal, 0, false, 100);
        long weight = orderPrintBean.weightTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "930", weight + "Kg", 0, false, 100);
        double volume = orderPrintBean.volumeTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "930", volume + "m3", 0, false, 100);
        PrinterHelper.Line("0", "963", "568", "963", "1");
        // Fee grid columns run from 966 to 1214 at x 296 and 406.
        PrinterHelper.Line("296", "966", "296", "1214", "1");
        PrinterHelper.Line("406", "966", "406", "1214", "1");
        String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "971", "月结:        " + monthlyPayTotal, 0, false, 100);
        String returnPayTotal = orderPrintBean.returnPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "971", "回单付:   " + returnPayTotal, 0, false, 100);
        PrinterHelper.Line("0", "1005", "568", "1005", "1");
        String deliverFee = orderPrintBean.deliverFee + "元";
        // 送货费 and 接货费 share the row at 1013. There is a single rule, at 1005, above them.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1013", "送货费:      " + deliverFee, 0, false, 100);
        String receiveFee = orderPrintBean.receiveFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1013", "接货费:   " + receiveFee, 0, false, 100);
        PrinterHelper.Line("0", "1047", "568", "1047", "1");
        String premiumAmount = orderPrintBean.premiumAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1055", "声明价值:    " + premiumAmount, 0, false, 100);
        String premiumFee = orderPrintBean.premiumFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1055", "保价费:   " + premiumFee, 0, false, 100);
        PrinterHelper.Line("0", "1089", "568", "1089", "1");
        String advanceFreight = orderPrintBean.advanceFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1101", "垫付运费:    " + advanceFreight, 0, false, 100);
        String collectAmount = orderPrintBean.collectAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1101", "代收款:   " + collectAmount, 1, false, 100);
        PrinterHelper.Line("0", "1135", "568", "1135", "1");
        String agencyFreight = orderPrintBean.agencyFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1140", "代收运费:    " + agencyFreight, 0, false, 100);
        // transportCharge and receiptsFee combine under the same left-to-right + rule as in the
        // other copies.
        String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1140", "运费:     " + transportCharge, 0, false, 100);
        PrinterHelper.Line("0", "1174", "568", "1174", "1");
        String cashPayTotal = orderPrintBean.cashPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1180", "现付合计:    " + cashPayTotal, 0, false, 100);
        String deseTotal = orderPrintBean.destinationPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1180", "提付合计: " + deseTotal, 1, false, 100);
        PrinterHelper.Line("0", "1214", "568", "1214", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1230", "本人已阅读背部", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1270", "条款并完全理解 请签字 _____________", 0, false, 100);
        // This extra line pushes 是否带回单 down to 1340 and the remarks down to 1380 and 1440.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1300", "您的签字意味着货物已完整签收", 0, false, 100);

        String hdMode = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1340", "是否带回单:" + hdMode, 0, false, 100);
        StringBuilder remarkYY = new StringBuilder();
        remarkYY.append("客户备注:");
        // The customer remark keeps the 17-plus-13 split. Its second row is only 25 below the
        // first (1380 to 1405), against 30 in the 发货联 copy.
        String str = Utils.judgmentTxtValue(orderPrintBean.remark);//拿到文本
        String remarkY1 = "";
        String remarkY2 = "";
        if (str.length() > 17) {
          remarkY1 = str.substring(0, 17);
          remarkY2 = str.substring(17, str.length());
          if (str.length() > 30) {
            remarkY2 = str.substring(17, 30);
          }
        } else {
          remarkY1 = str;
        }
        remarkYY.append(remarkY1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1380", remarkYY.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1405", remarkY2, 0, false, 100);
        StringBuilder remarkCom = new StringBuilder();
        remarkCom.append("备注:");
        // The company remark keeps the 19-plus-11 split, on rows 1440 and 1470.
        String comstr = Utils.judgmentTxtValue(orderPrintBean.companyRemark);//获取备注
        String remarkCom1 = "";
        String remarkCom2 = "";
        if (comstr.length() > 19) {
          remarkCom1 = comstr.substring(0, 19);
          remarkCom2 = comstr.substring(19, comstr.length());
          if (comstr.length() > 30) {
            remarkCom2 = comstr.substring(19, 30);
          }
        } else {
          remarkCom1 = comstr;
        }
        remarkCom.append(remarkCom1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1440", remarkCom.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1470", remarkCom2, 0, false, 100);
        // The payee is built as a plain String. The bank name is drawn at x 200 on the same 1510
        // row instead of on its own row.
        String payee = Utils.judgmentTxtValue(orderPrintBean.payee);
        payee = "收款人:" + Utils.textStar(payee, 1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1510", payee, 0, false, 100);
        String bankName = Utils.judgmentTxtValue(orderPrintBean.bankName);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "200", "1510", "银行:" + bankName, 0, false, 100);
        String bankCode = Utils.judgmentTxtValue(orderPrintBean.bankCode);
        // The card number passes through Utils.textStarBank before printing and goes on row 1540.
        bankCode = Utils.textStarBank(bankCode);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1540", "卡号:" + bankCode, 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1570", "开单时间:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "116", "1570", orderPrintBean.createTime, 0, false, 100);
        // Footer rows start at 1620 for entry 0 (1570 + 50), below the creation time at 1570.
        for (int w = 0; w < YJApplication.printListStub.size(); w++) {
          int num = 1570 + ((w + 1) * 50);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", num + "", YJApplication.printListStub.get(w), 13, false, 100);
        }
        PrinterHelper.Print();
      } catch (Exception e) {
        // Any failure above is reported only as 打印失败.
        throw new Exception("打印失败");
      }
    }
  }

  /**
   * 发货联票据打印
   */
  class GZPrintOrderCustomer implements IPrintContent<WaybillPrint> {
    /**
     * Draws a 发货联 copy laid out like PrintOrderCustomer down to the creation time, which moves up
     * to 1540. Two fixed notice rows follow at 1580 and 1610, and the footer rows from
     * YJApplication.printList then start at 1660. Page and box grow to n*50+1800 and n*50+1700.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // For n = 2, the page is 1900 and the box ends at 1800, with footer rows at 1660 and 1710.
        int pageHeight = (YJApplication.printList.size() * 50) + 1800;
        PrinterHelper.printAreaSize("4", "200", "200", pageHeight + "", "1");
        int d = (YJApplication.printList.size() * 50) + 1700;
        PrinterHelper.Box("0", "0", "568", d + "", "2");
        PrinterHelper.Country("CHINA");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "130", "40", "更改代收请加微信号：", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "275", "35", orderPrintBean.weChat, 12, false, 100);
        if ("PICKUP".equals(orderPrintBean.pickupType)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "10", "59", "优先", 12, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "114", "72", "示例速运-发货联", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "30", "124", "客服热线:" + orderPrintBean.customerServiceHotLine, 13, false, 100);
        // Same orderNo placement rule as the 发货联 copy: more than 12 characters puts the text at x
        // 80, otherwise at x 120.
        if (orderPrintBean.orderNo.length() > 12) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "80", "283", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "80", "283", orderPrintBean.orderNo, 13, false, 100);
        } else {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "60", "189", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "120", "283", orderPrintBean.orderNo, 13, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "432", "283", Utils.judgmentTxtValue(orderPrintBean.reprint), 0, false, 100);
        PrinterHelper.Line("145", "330", "145", "470", "1");
        PrinterHelper.Line("145", "808", "145", "1166", "1");
        PrinterHelper.Line("0", "330", "568", "330", "1");
        // Station rows use the same driver-name branching and the same 336/370 and 338/368
        // positions.
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "336", "始发站:", 12, false, 100);
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "336", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "370", Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        } else {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "338", Utils.judgmentTxtValue(takeOrg_), 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "368", Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        }
        PrinterHelper.Line("0", "400", "568", "400", "1");
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "408", String.format("目的站:  %s", Utils.judgmentTxtValue(arriveOrg_)), 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "438", Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 13, false, 100);
        PrinterHelper.Line("0", "470", "568", "470", "1");
        // The destination address keeps the 12/17/17 split, drawn at 478, 518 and 558.
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        if (address.length() >= 12) {
          address1 = address.substring(0, 12);
        } else {
          address1 = address;
        }
        if (address.length() > 12) {
          if (address.length() >= 29) {
            address2 = address.substring(12, 29);
          } else {
            address2 = address.substring(12, address.length());
          }
        }
        if (address.length() > 29) {
          if (address.length() >= 46) {
            address3 = address.substring(29, 46);
          } else {
            address3 = address.substring(29, address.length());
          }
        }

        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "478", "目的站地址:" + address1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "518", address2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "558", address3, 12, false, 100);
        PrinterHelper.Line("0", "593", "568", "593", "1");
        PrinterHelper.Line("145", "597", "145", "674", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "601", String.format("发货人:  %s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 12, false, 100);
        PrinterHelper.Line("0", "634", "568", "634", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "642", String.format("收货人:  %s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 13, false, 100);
        PrinterHelper.Line("0", "676", "568", "676", "1");
        // The consignee address keeps the 12/17/17 split, drawn at 685, 725 and 765, with its
        // caption on row one.
        String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        String addrLine1 = "";
        String addrLine2 = "";
        String addrLine3 = "";
        if (addr.length() >= 12) {
          addrLine1 = addr.substring(0, 12);
        } else {
          addrLine1 = addr;
        }
        if (addr.length() > 12) {
          if (addr.length() >= 29) {
            addrLine2 = addr.substring(12, 29);
          } else {
            addrLine2 = addr.substring(12, addr.length());
          }
        }
        if (addr.length() > 29) {
          if (addr.length() >= 46) {
            addrLine3 = addr.substring(29, 46);
          } else {
            addrLine3 = addr.substring(29, addr.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "685", "收货地址:" + addrLine1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "725", addrLine2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "765", addrLine3, 12, false, 100);

        PrinterHelper.Line("0", "808", "568", "808", "1");
        PrinterHelper.Line("240", "808", "240", "893", "1");
        PrinterHelper.Line("360", "808", "360", "893", "1");
        PrinterHelper.Line("460", "808", "460", "893", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "821", "货物名称", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "821", "件数", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "821", "包装", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "821", "重量", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "821", "体积", 0, false, 100);
        PrinterHelper.Line("0", "853", "568", "853", "1");
        // The goods name is cut to 6 characters and the packaging type to 4.
        String goopName_ = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
        if (goopName_.length() >= 6) {
          goopName_ = goopName_.substring(0, 6);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "860", Utils.judgmentTxtValue(goopName_), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "158", "860", String.valueOf(orderPrintBean.numTotal), 1, false, 100);
        String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
        if (packagingTypeTotal.length() >= 4) {
          packagingTypeTotal = packagingTypeTotal.substring(0, 4);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "860", packagingTypeTotal, 0, false, 100);
        long weight = orderPrintBean.weightTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "860", weight + "Kg", 0, false, 100);
        double volume = orderPrintBean.volumeTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "860", volume + "m3", 0, false, 100);
        PrinterHelper.Line("0", "893", "568", "893", "1");
        PrinterHelper.Line("296", "896", "296", "1166", "1");
        PrinterHelper.Line("406", "896", "406", "1166", "1");
        String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "901", "月结:        " + monthlyPayTotal, 0, false, 100);
        String returnPayTotal = orderPrintBean.returnPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "901", "回单付:   " + returnPayTotal, 0, false, 100);
        PrinterHelper.Line("0", "939", "568", "939", "1");
        String deliverFee = orderPrintBean.deliverFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "947", "送货费:      " + deliverFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String receiveFee = orderPrintBean.receiveFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "947", "接货费:   " + receiveFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String premiumAmount = orderPrintBean.premiumAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "993", "声明价值:    " + premiumAmount, 0, false, 100);
        String premiumFee = orderPrintBean.premiumFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "993", "保价费:   " + premiumFee, 0, false, 100);
        PrinterHelper.Line("0", "1031", "568", "1031", "1");
        String advanceFreight = orderPrintBean.advanceFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1043", "垫付运费:    " + advanceFreight, 0, false, 100);
        String collectAmount = orderPrintBean.collectAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1043", "代收款:   " + collectAmount, 1, false, 100);
        PrinterHelper.Line("0", "1077", "568", "1077", "1");
        String agencyFreight = orderPrintBean.agencyFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1086", "代收运费:    " + agencyFreight, 0, false, 100);
        // The same left-to-right + rule applies to 运费.
        String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1086", "运费:     " + transportCharge, 0, false, 100);
        PrinterHelper.Line("0", "1120", "568", "1120", "1");
        String cashPayTotal = orderPrintBean.cashPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1126", "现付合计:    " + cashPayTotal, 0, false, 100);
        String deseTotal = orderPrintBean.destinationPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1126", "提付合计: " + deseTotal, 1, false, 100);
        PrinterHelper.Line("0", "1166", "568", "1166", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1180", "本人已阅读背部", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1220", "条款并完全理解 请签字 _____________________", 0, false, 100);

        String hdMode = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1260", "是否带回单:" + hdMode, 0, false, 100);
        StringBuilder remarkYY = new StringBuilder();
        remarkYY.append("客户备注:");
        // The customer remark uses the 17-plus-13 split, on rows 1300 and 1330.
        String str = Utils.judgmentTxtValue(orderPrintBean.remark);//拿到文本
        String remarkY1 = "";
        String remarkY2 = "";
        if (str.length() > 17) {
          remarkY1 = str.substring(0, 17);
          remarkY2 = str.substring(17, str.length());
          if (str.length() > 30) {
            remarkY2 = str.substring(17, 30);
          }
        } else {
          remarkY1 = str;
        }
        remarkYY.append(remarkY1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1300", remarkYY.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1330", remarkY2, 0, false, 100);
        StringBuilder remarkCom = new StringBuilder();
        remarkCom.append("备注:");
        // The company remark uses the 19-plus-11 split, on rows 1370 and 1400.
        String comstr = Utils.judgmentTxtValue(orderPrintBean.companyRemark);//获取备注
        String remarkCom1 = "";
        String remarkCom2 = "";
        if (comstr.length() > 19) {
          remarkCom1 = comstr.substring(0, 19);
          remarkCom2 = comstr.substring(19, comstr.length());
          if (comstr.length() > 30) {
            remarkCom2 = comstr.substring(19, 30);
          }
        } else {
          remarkCom1 = comstr;
        }
        remarkCom.append(remarkCom1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1370", remarkCom.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1400", remarkCom2, 0, false, 100);
        StringBuilder payee = new StringBuilder();
        payee.append("收款人:");
        // The payee passes through Utils.textStar with argument 1, and the card number below
        // passes through Utils.textStarBank.
        String payees = Utils.judgmentTxtValue(orderPrintBean.payee);
        payee.append(Utils.textStar(payees, 1));
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1440", payee.toString(), 0, false, 100);
        String bankName = Utils.judgmentTxtValue(orderPrintBean.bankName);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1475", "银行:" + bankName, 0, false, 100);
        String bankCode = Utils.judgmentTxtValue(orderPrintBean.bankCode);
        bankCode = Utils.textStarBank(bankCode);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1510", "卡号:" + bankCode, 0, false, 100);
        // The creation time sits at 1540 here, 10 higher than in PrintOrderCustomer, which leaves
        // room for the notice rows.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1540", "开单时间:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "116", "1540", orderPrintBean.createTime, 0, false, 100);
        // The notice text is fixed in the code and split over two rows 30 apart, with font value
        // 16 and option 13.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "1580", "为保证货物配运时效，市内营业部收货", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "1610", "时间截止21点整，敬请谅解！", 13, false, 100);
        // Row w sits at 1610 + (w+1)*50, so the first footer row is at 1660, 50 below the second
        // notice row.
        for (int w = 0; w < YJApplication.printList.size(); w++) {
          int num = 1610 + ((w + 1) * 50);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", num + "", YJApplication.printList.get(w), 13, false, 100);
        }
        PrinterHelper.Print();
      } catch (Exception e) {
        // Any failure above is reported only as 打印失败.
        throw new Exception("打印失败");
      }
    }
  }

  /**
   * 收货联票据打印
   */
  class GZPrintOrderDelivery implements IPrintContent<WaybillPrint> {
    /**
     * Draws a 收货联 copy with the creation time at 1540 and the two notice rows. The page is
     * n*50+1770 and the box n*50+1670, the footer rows from printListArrive start at 1660, and a
     * closing rule is drawn at 1720 + n*50.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // For n = 0, the page is 1770 and the box ends at 1670, so the closing rule at 1720 falls
        // between them.
        int pageHeight = (YJApplication.printListArrive.size() * 50) + 1770;
        PrinterHelper.printAreaSize("4", "200", "200", pageHeight + "", "1");
        int d = (YJApplication.printListArrive.size() * 50) + 1670;
        PrinterHelper.Box("0", "0", "568", d + "", "2");
        PrinterHelper.Country("CHINA");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "130", "40", "更改代收请加微信号：", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "275", "35", orderPrintBean.weChat, 12, false, 100);
        if ("PICKUP".equals(orderPrintBean.pickupType)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "10", "59", "优先", 12, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "114", "72", "示例速运-收货联", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "30", "124", "客服热线:" + orderPrintBean.customerServiceHotLine, 13, false, 100);
        // orderNo must be non-null, because its length picks the barcode placement.
        if (orderPrintBean.orderNo.length() > 12) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "80", "283", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "80", "283", orderPrintBean.orderNo, 13, false, 100);
        } else {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "60", "189", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "120", "283", orderPrintBean.orderNo, 13, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "432", "283", Utils.judgmentTxtValue(orderPrintBean.reprint), 0, false, 100);
        PrinterHelper.Line("145", "330", "145", "470", "1");
        PrinterHelper.Line("145", "808", "145", "1166", "1");
        PrinterHelper.Line("0", "330", "568", "330", "1");
        // The origin station uses the print-name override and the driver-name branching, as in the
        // other copies.
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "336", "始发站:", 12, false, 100);
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "336", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "370", Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        } else {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "338", Utils.judgmentTxtValue(takeOrg_), 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "368", Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        }

        PrinterHelper.Line("0", "400", "568", "400", "1");
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "408", String.format("目的站:  %s", Utils.judgmentTxtValue(arriveOrg_)), 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "438", Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 13, false, 100);
        PrinterHelper.Line("0", "470", "568", "470", "1");
        // The destination address uses the 12/17/17 split, and characters from index 46 on are
        // dropped.
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        if (address.length() >= 12) {
          address1 = address.substring(0, 12);
        } else {
          address1 = address;
        }
        if (address.length() > 12) {
          if (address.length() >= 29) {
            address2 = address.substring(12, 29);
          } else {
            address2 = address.substring(12, address.length());
          }
        }
        if (address.length() > 29) {
          if (address.length() >= 46) {
            address3 = address.substring(29, 46);
          } else {
            address3 = address.substring(29, address.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "478", "目的站地址:" + address1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "518", address2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "558", address3, 12, false, 100);
        PrinterHelper.Line("0", "593", "568", "593", "1");
        PrinterHelper.Line("145", "597", "145", "674", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "601", String.format("发货人:  %s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 12, false, 100);
        PrinterHelper.Line("0", "634", "568", "634", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "642", String.format("收货人:  %s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 13, false, 100);
        PrinterHelper.Line("0", "676", "568", "676", "1");
        // The consignee address uses the same split, with the caption added to row one only.
        String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        String addrLine1 = "";
        String addrLine2 = "";
        String addrLine3 = "";
        if (addr.length() >= 12) {
          addrLine1 = addr.substring(0, 12);
        } else {
          addrLine1 = addr;
        }
        if (addr.length() > 12) {
          if (addr.length() >= 29) {
            addrLine2 = addr.substring(12, 29);
          } else {
            addrLine2 = addr.substring(12, addr.length());
          }
        }
        if (addr.length() > 29) {
          if (addr.length() >= 46) {
            addrLine3 = addr.substring(29, 46);
          } else {
            addrLine3 = addr.substring(29, addr.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "685", "收货地址:" + addrLine1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "725", addrLine2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "765", addrLine3, 12, false, 100);
        PrinterHelper.Line("0", "808", "568", "808", "1");
        PrinterHelper.Line("240", "808", "240", "893", "1");
        PrinterHelper.Line("360", "808", "360", "893", "1");
        PrinterHelper.Line("460", "808", "460", "893", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "821", "货物名称", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "821", "件数", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "821", "包装", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "821", "重量", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "821", "体积", 0, false, 100);
        PrinterHelper.Line("0", "853", "568", "853", "1");
        // The goods name is truncated to six characters before printing.
        String goopName_ = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
        if (goopName_.length() >= 6) {
          goopName_ = goopName_.substring(0, 6);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "860", Utils.judgmentTxtValue(goopName_), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "158", "860", String.valueOf(orderPrintBean.numTotal), 1, false, 100);
        String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
        if (packagingTypeTotal.length() >= 4) {
          packagingTypeTotal = packagingTypeTotal.substring(0, 4);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "860", packagingTypeTotal, 0, false, 100);
        long weight = orderPrintBean.weightTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "860", weight + "Kg", 0, false, 100);
        double volume = orderPrintBean.volumeTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "860", volume + "m3", 0, false, 100);
        PrinterHelper.Line("0", "893", "568", "893", "1");
        PrinterHelper.Line("296", "896", "296", "1166", "1");
        PrinterHelper.Line("406", "896", "406", "1166", "1");
        String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "901", "月结:        " + monthlyPayTotal, 0, false, 100);
        String returnPayTotal = orderPrintBean.returnPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "901", "回单付:   " + returnPayTotal, 0, false, 100);
        PrinterHelper.Line("0", "939", "568", "939", "1");
        String deliverFee = orderPrintBean.deliverFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "947", "送货费:      " + deliverFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String receiveFee = orderPrintBean.receiveFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "947", "接货费:   " + receiveFee, 0, false, 100);
        PrinterHelper.Line("0", "985", "568", "985", "1");
        String premiumAmount = orderPrintBean.premiumAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "993", "声明价值:    " + premiumAmount, 0, false, 100);
        String premiumFee = orderPrintBean.premiumFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "993", "保价费:   " + premiumFee, 0, false, 100);
        PrinterHelper.Line("0", "1031", "568", "1031", "1");
        String advanceFreight = orderPrintBean.advanceFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1043", "垫付运费:    " + advanceFreight, 0, false, 100);
        String collectAmount = orderPrintBean.collectAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1043", "代收款:   " + collectAmount, 1, false, 100);
        PrinterHelper.Line("0", "1077", "568", "1077", "1");
        String agencyFreight = orderPrintBean.agencyFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1086", "代收运费:    " + agencyFreight, 0, false, 100);
        // 运费 combines transportCharge and receiptsFee under Java's left-to-right + evaluation.
        String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1086", "运费:     " + transportCharge, 0, false, 100);
        PrinterHelper.Line("0", "1120", "568", "1120", "1");
        String cashPayTotal = orderPrintBean.cashPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1126", "现付合计:    " + cashPayTotal, 0, false, 100);
        String deseTotal = orderPrintBean.destinationPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1126", "提付合计: " + deseTotal, 1, false, 100);
        PrinterHelper.Line("0", "1166", "568", "1166", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1180", "本人已阅读背部", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1220", "条款并完全理解 请签字 _____________________", 0, false, 100);

        String hdMode = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1260", "是否带回单:" + hdMode, 0, false, 100);
        StringBuilder remarkYY = new StringBuilder();
        remarkYY.append("客户备注:");
        // The customer remark uses the 17-plus-13 split. A 40-character remark prints 17, then 13,
        // and loses 10.
        String str = Utils.judgmentTxtValue(orderPrintBean.remark);//拿到文本
        String remarkY1 = "";
        String remarkY2 = "";
        if (str.length() > 17) {
          remarkY1 = str.substring(0, 17);
          remarkY2 = str.substring(17, str.length());
          if (str.length() > 30) {
            remarkY2 = str.substring(17, 30);
          }
        } else {
          remarkY1 = str;
        }
        remarkYY.append(remarkY1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1300", remarkYY.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1330", remarkY2, 0, false, 100);
        StringBuilder remarkCom = new StringBuilder();
        remarkCom.append("备注:");
        // The company remark uses the 19-plus-11 split.
        String comstr = Utils.judgmentTxtValue(orderPrintBean.companyRemark);//获取备注
        String remarkCom1 = "";
        String remarkCom2 = "";
        if (comstr.length() > 19) {
          remarkCom1 = comstr.substring(0, 19);
          remarkCom2 = comstr.substring(19, comstr.length());
          if (comstr.length() > 30) {
            remarkCom2 = comstr.substring(19, 30);
          }
        } else {
          remarkCom1 = comstr;
        }
        remarkCom.append(remarkCom1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1370", remarkCom.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1400", remarkCom2, 0, false, 100);
        StringBuilder payee = new StringBuilder();
        payee.append("收款人:");
        String payees = Utils.judgmentTxtValue(orderPrintBean.payee);
        payee.append(Utils.textStar(payees, 1));
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1440", payee.toString(), 0, false, 100);
        String bankName = Utils.judgmentTxtValue(orderPrintBean.bankName);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1475", "银行:" + bankName, 0, false, 100);
        String bankCode = Utils.judgmentTxtValue(orderPrintBean.bankCode);
        bankCode = Utils.textStarBank(bankCode);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1510", "卡号:" + bankCode, 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1540", "开单时间:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "116", "1540", orderPrintBean.createTime, 0, false, 100);
        // These are the same two fixed notice rows as in GZPrintOrderCustomer, at 1580 and 1610.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "1580", "为保证货物配运时效，市内营业部收货", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "1610", "时间截止21点整，敬请谅解！", 13, false, 100);
        // Footer rows from printListArrive start at 1660 and are spaced 50 apart.
        for (int w = 0; w < YJApplication.printListArrive.size(); w++) {
          int num = 1610 + ((w + 1) * 50);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", num + "", YJApplication.printListArrive.get(w), 13, false, 100);
        }
        // For n = 2, the rows are at 1660 and 1710, the closing rule at 1820, the box end at 1770
        // and the page end at 1870.
        int num = 1720 + (YJApplication.printListArrive.size() * 50);
        PrinterHelper.Line("0", num + "", "568", num + "", "1");
        PrinterHelper.Print();
      } catch (Exception e) {
        // Any failure above is reported only as 打印失败.
        throw new Exception("打印失败");
      }
    }
  }

  /**
   * 存根联票据打印
   */
  class GZPrintOrderStub implements IPrintContent<WaybillPrint> {
    /**
     * Draws a 存根联 copy laid out like PrintOrderStub. After the creation time at 1570 come the
     * notice rows at 1600 and 1630, and the footer rows from printListStub start at 1680. The page
     * is n*50+1780 and the box n*50+1700.
     */
    @Override public void print(WaybillPrint orderPrintBean) throws Exception {
      try {
        // For n = 2, the page is 1880 and the box ends at 1800, with footer rows at 1680 and 1730.
        int pageHeight = (YJApplication.printListStub.size() * 50) + 1780;
        PrinterHelper.printAreaSize("4", "200", "200", pageHeight + "", "1");
        int d = (YJApplication.printListStub.size() * 50) + 1700;
        PrinterHelper.Box("0", "0", "568", d + "", "2");
        PrinterHelper.Country("CHINA");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "130", "20", "更改代收请加微信号：", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "275", "18", orderPrintBean.weChat, 12, false, 100);
        if ("PICKUP".equals(orderPrintBean.pickupType)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "10", "39", "优先", 12, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "114", "49", "示例速运-存根联", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "30", "100", "客服热线:" + orderPrintBean.customerServiceHotLine, 13, false, 100);
        // As in PrintOrderStub, a long orderNo starts the barcode at x 5 and a short one at x 60,
        // both on the row at 169.
        if (orderPrintBean.orderNo.length() > 12) {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "5", "169", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "80", "263", orderPrintBean.orderNo, 13, false, 100);
        } else {
          PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "3", "1", "80", "60", "169", false, "7", "0", "5", orderPrintBean.orderNo);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "120", "263", orderPrintBean.orderNo, 13, false, 100);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "432", "263", Utils.judgmentTxtValue(orderPrintBean.reprint), 0, false, 100);
        PrinterHelper.Line("145", "310", "145", "453", "1");
        PrinterHelper.Line("145", "878", "145", "1214", "1");
        PrinterHelper.Line("0", "310", "568", "310", "1");
        String takeOrg_ = orderPrintBean.takeOrg;
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
          takeOrg_ = orderPrintBean.takeOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "316", "始发站:", 12, false, 100);
        if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "316", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "350", Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        } else {
          // The station name in the no-driver case is passed without judgmentTxtValue, as in
          // PrintOrderStub.
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "318", takeOrg_, 12, false, 100);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "348", Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 12, false, 100);
        }

        PrinterHelper.Line("0", "380", "568", "380", "1");
        String arriveOrg_ = orderPrintBean.arriveOrg;
        if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
          arriveOrg_ = orderPrintBean.arriveOrgPrintName;
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "388", String.format("目的站:  %s", Utils.judgmentTxtValue(arriveOrg_)), 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "150", "418", Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 12, false, 100);
        PrinterHelper.Line("0", "453", "568", "453", "1");
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        if (address.length() >= 12) {
          address1 = address.substring(0, 12);
        } else {
          address1 = address;
        }
        if (address.length() > 12) {
          if (address.length() >= 29) {
            address2 = address.substring(12, 29);
          } else {
            address2 = address.substring(12, address.length());
          }
        }
        if (address.length() > 29) {
          if (address.length() >= 46) {
            address3 = address.substring(29, 46);
          } else {
            address3 = address.substring(29, address.length());
          }
        }

        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "458", "目的站地址:" + address1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "498", address2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "538", address3, 12, false, 100);
        PrinterHelper.Line("0", "580", "568", "580", "1");
        PrinterHelper.Line("145", "580", "145", "657", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "581", String.format("发货人:  %s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 12, false, 100);
        PrinterHelper.Line("0", "614", "568", "614", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "622", String.format("收货人:  %s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 12, false, 100);
        PrinterHelper.Line("0", "657", "568", "657", "1");
        // The caption-first split at 17, 34 and 51: row one holds the five-character caption plus
        // 12 address characters.
        String addr = "收货地址：" + Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
        String addrLine1 = "";
        String addrLine2 = "";
        String addrLine3 = "";
        if (addr.length() >= 17) {
          addrLine1 = addr.substring(0, 17);
        } else {
          addrLine1 = addr;
        }
        if (addr.length() > 17) {
          if (addr.length() >= 34) {
            addrLine2 = addr.substring(17, 34);
          } else {
            addrLine2 = addr.substring(17, addr.length());
          }
        }
        if (addr.length() > 34) {
          if (addr.length() >= 51) {
            addrLine3 = addr.substring(34, 51);
          } else {
            addrLine3 = addr.substring(34, addr.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "665", addrLine1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "700", addrLine2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "735", addrLine3, 12, false, 100);
        PrinterHelper.Line("0", "770", "568", "770", "1");
        // The 派送地址 band from detailAddress uses the same caption-first split, on rows 775, 810 and
        // 845.
        String detailAddress = "派送地址：" + Utils.judgmentTxtValue(orderPrintBean.detailAddress);
        String detailAddress1 = "";
        String detailAddress2 = "";
        String detailAddress3 = "";
        if (detailAddress.length() >= 17) {
          detailAddress1 = detailAddress.substring(0, 17);
        } else {
          detailAddress1 = detailAddress;
        }
        if (detailAddress.length() > 17) {
          if (detailAddress.length() >= 34) {
            detailAddress2 = detailAddress.substring(17, 34);
          } else {
            detailAddress2 = detailAddress.substring(17, detailAddress.length());
          }
        }
        if (detailAddress.length() > 34) {
          if (detailAddress.length() >= 51) {
            detailAddress3 = detailAddress.substring(34, 51);
          } else {
            detailAddress3 = detailAddress.substring(34, detailAddress.length());
          }
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "775", detailAddress1, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "810", detailAddress2, 12, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "845", detailAddress3, 12, false, 100);
        PrinterHelper.Line("0", "878", "568", "878", "1");
        PrinterHelper.Line("240", "878", "240", "963", "1");
        PrinterHelper.Line("360", "878", "360", "963", "1");
        PrinterHelper.Line("460", "878", "460", "963", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "891", "货物名称", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "891", "件数", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "891", "包装", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "891", "重量", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "891", "体积", 0, false, 100);
        PrinterHelper.Line("0", "922", "568", "922", "1");
        String goopName_ = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
        if (goopName_.length() >= 6) {
          goopName_ = goopName_.substring(0, 6);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "930", Utils.judgmentTxtValue(goopName_), 0, false, 100);
        // The piece count is at x 154, matching PrintOrderStub.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "154", "930", String.valueOf(orderPrintBean.numTotal), 1, false, 100);
        String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
        if (packagingTypeTotal.length() >= 4) {
          packagingTypeTotal = packagingTypeTotal.substring(0, 4);
        }
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "244", "930", packagingTypeTotal, 0, false, 100);
        long weight = orderPrintBean.weightTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "364", "930", weight + "Kg", 0, false, 100);
        double volume = orderPrintBean.volumeTotal;
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "470", "930", volume + "m3", 0, false, 100);
        PrinterHelper.Line("0", "963", "568", "963", "1");
        PrinterHelper.Line("296", "966", "296", "1214", "1");
        PrinterHelper.Line("406", "966", "406", "1214", "1");
        String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "971", "月结:        " + monthlyPayTotal, 0, false, 100);
        String returnPayTotal = orderPrintBean.returnPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "971", "回单付:   " + returnPayTotal, 0, false, 100);
        PrinterHelper.Line("0", "1005", "568", "1005", "1");
        String deliverFee = orderPrintBean.deliverFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1013", "送货费:      " + deliverFee, 0, false, 100);
        String receiveFee = orderPrintBean.receiveFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1013", "接货费:   " + receiveFee, 0, false, 100);
        PrinterHelper.Line("0", "1047", "568", "1047", "1");
        String premiumAmount = orderPrintBean.premiumAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1055", "声明价值:    " + premiumAmount, 0, false, 100);
        String premiumFee = orderPrintBean.premiumFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1055", "保价费:   " + premiumFee, 0, false, 100);
        PrinterHelper.Line("0", "1089", "568", "1089", "1");
        String advanceFreight = orderPrintBean.advanceFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1101", "垫付运费:    " + advanceFreight, 0, false, 100);
        String collectAmount = orderPrintBean.collectAmount + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1101", "代收款:   " + collectAmount, 1, false, 100);
        PrinterHelper.Line("0", "1135", "568", "1135", "1");
        String agencyFreight = orderPrintBean.agencyFreight + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1140", "代收运费:    " + agencyFreight, 0, false, 100);
        // 运费 follows the same left-to-right + rule.
        String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1140", "运费:     " + transportCharge, 0, false, 100);
        PrinterHelper.Line("0", "1174", "568", "1174", "1");
        String cashPayTotal = orderPrintBean.cashPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1180", "现付合计:    " + cashPayTotal, 0, false, 100);
        String deseTotal = orderPrintBean.destinationPayTotal + "元";
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "300", "1180", "提付合计: " + deseTotal, 1, false, 100);
        PrinterHelper.Line("0", "1214", "568", "1214", "1");
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1230", "本人已阅读背部", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1270", "条款并完全理解 请签字 _____________", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1300", "您的签字意味着货物已完整签收", 0, false, 100);

        String hdMode = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1340", "是否带回单:" + hdMode, 0, false, 100);
        StringBuilder remarkYY = new StringBuilder();
        remarkYY.append("客户备注:");
        // The customer remark uses the 17-plus-13 split, on rows 1380 and 1405.
        String str = Utils.judgmentTxtValue(orderPrintBean.remark);//拿到文本
        String remarkY1 = "";
        String remarkY2 = "";
        if (str.length() > 17) {
          remarkY1 = str.substring(0, 17);
          remarkY2 = str.substring(17, str.length());
          if (str.length() > 30) {
            remarkY2 = str.substring(17, 30);
          }
        } else {
          remarkY1 = str;
        }
        remarkYY.append(remarkY1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1380", remarkYY.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1405", remarkY2, 0, false, 100);
        StringBuilder remarkCom = new StringBuilder();
        remarkCom.append("备注:");
        String comstr = Utils.judgmentTxtValue(orderPrintBean.companyRemark);//获取备注
        String remarkCom1 = "";
        String remarkCom2 = "";
        if (comstr.length() > 19) {
          remarkCom1 = comstr.substring(0, 19);
          remarkCom2 = comstr.substring(19, comstr.length());
          if (comstr.length() > 30) {
            remarkCom2 = comstr.substring(19, 30);
          }
        } else {
          remarkCom1 = comstr;
        }
        remarkCom.append(remarkCom1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1440", remarkCom.toString(), 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1470", remarkCom2, 0, false, 100);
        // The payee and the bank name share row 1510, and the card number goes on row 1540.
        String payee = Utils.judgmentTxtValue(orderPrintBean.payee);
        payee = "收款人:" + Utils.textStar(payee, 1);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1510", payee, 0, false, 100);
        String bankName = Utils.judgmentTxtValue(orderPrintBean.bankName);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "200", "1510", "银行:" + bankName, 0, false, 100);
        String bankCode = Utils.judgmentTxtValue(orderPrintBean.bankCode);
        bankCode = Utils.textStarBank(bankCode);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1540", "卡号:" + bankCode, 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", "1570", "开单时间:", 0, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "116", "1570", orderPrintBean.createTime, 0, false, 100);
        // The notice rows sit 30 and 60 below the creation time at 1570.
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "1600", "为保证货物配运时效，市内营业部收货", 13, false, 100);
        PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 16, "4", "1630", "时间截止21点整，敬请谅解！", 13, false, 100);
        // Entry w sits at 1630 + (w+1)*50, so the rows fall at 1680, 1730 and so on.
        for (int w = 0; w < YJApplication.printListStub.size(); w++) {
          int num = 1630 + ((w + 1) * 50);
          PrinterHelper.PrintTextCPCL(PrinterHelper.TEXT, 24, "4", num + "", YJApplication.printListStub.get(w), 13, false, 100);
        }
        PrinterHelper.Print();
      } catch (Exception e) {
        // Any failure above is reported only as 打印失败.
        throw new Exception("打印失败");
      }
    }
  }


}
