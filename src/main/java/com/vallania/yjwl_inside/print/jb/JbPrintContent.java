/*
 * Turns a WaybillPrint record into printer command bytes and sends them to the first printer
 * connection. The receipt classes build ESC/POS text receipts with EscCommand, and the label
 * classes build TSPL piece labels with LabelCommand. Each print call starts a fresh command object
 * and appends formatting, text and barcodes in strict top-to-bottom order. It then reads the bytes
 * with getCommand and hands them to the DeviceConnFactoryManager at index 0 in one call, so a
 * failure while building sends nothing. The receipt classes share getPrintWords, which picks
 * closing text from static maps on YJApplication by a six-character organization prefix. Printer
 * style settings carry over from one command to the next, which is why the receipts re-select
 * modes before almost every line and the two-copy receipts reinitialize between copies.
 */
package com.vallania.yjwl_inside.print.jb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.print.IPrintContent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds no fields. An instance is still needed because every printer class below is a non-static
 * inner class, created as outer.new Name(), and each calls getPrintWords on that outer instance.
 */
public class JbPrintContent {
    /**
     * 将控件转变为Bitmap位图。
     */
    public static Bitmap convertViewToBitmap(View view) {

        // Measuring with UNSPECIFIED on both axes lets the view report the size it wants with no
        // parent limit. layout then places it at 0,0 with exactly the measured width and height,
        // so the cache built next covers the view's natural size rather than whatever bounds it
        // had before.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // buildDrawingCache has to come after layout, or the cache would be drawn with the old
        // bounds. The bitmap returned is the view's own drawing cache, not a copy, so it is
        // replaced or released whenever the view rebuilds or destroys that cache.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    //获得将要打印字符数组
    public List<String> getPrintWords(String orgNo, Map<String, List<String>> printMap){
        // Starts as a new empty list, so the callers' for-each loops run zero times instead of
        // failing when nothing matches.
        List<String> prints = new ArrayList<String>();
        // Only the first six characters of orgNo choose the key, for example orgNo "12345678"
        // looks up "123456". A six-or-longer orgNo whose key is absent returns the empty list and
        // does not fall back to "000001". That fallback is taken only when orgNo is null, empty or
        // shorter than six characters.
        if (!TextUtils.isEmpty(orgNo)&&orgNo.length()>=6) {
            //获取6位组织权限编码
            String orgType = orgNo.substring(0, 6);
            if (printMap != null && printMap.size() > 0 && printMap.get(orgType) != null) {
                // Returns the list stored in the map itself, not a copy, so the receipt loops only
                // read it. Adding to or removing from the result would change the entry that every
                // later print sees.
                prints = printMap.get(orgType);
            }
        } else if (printMap != null && printMap.get("000001") != null) {
            prints = printMap.get("000001");
        }
       return prints;
    }
    //打印收货联
    public class GZPrintOrderDelivery implements IPrintContent<WaybillPrint> {
        /**
         * Builds two copies in one command buffer: the receiving copy (收货联), then the stub (存根联),
         * separated by a row of underscores and cut once at the end. Nothing reaches the printer
         * until the single send at the bottom. Any exception while building, for instance from a
         * field that is null where length() is called, leaves the printer untouched and goes to
         * the caller.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            EscCommand esc = new EscCommand();
            // Initializing first clears any emphasis, size, justification or spacing left on the
            // printer by an earlier job. The spacing of 80 and the China character set chosen next
            // then apply until something below changes them.
            esc.addInitializePrinter();
            esc.addSetLineSpacing((byte) 80);
            esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);

            // Font A with the emphasized flag on and double-height off, plus double strike, styles
            // only the 优先 mark. The next mode selection turns emphasis off and double height on
            // for the WeChat prompt line.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            // Header positions 30, 120, 360, and later 80 and 400, count in the printer's default
            // horizontal unit. The motion unit is changed only when the goods table starts, so
            // these values must stay before that change.
            esc.addSetAbsolutePrintPosition((short) 30);
            // Putting the literal on the left of equals means a null pickupType just skips the
            // mark. The cursor has already moved to 30, so the text after it starts at the same
            // place either way.
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                esc.addText("优先");
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetFontForHRICharacter(EscCommand.FONT.FONTA);
            esc.addSetAbsolutePrintPosition((short) 120);
            // Font B is used only for the 更改代收 prompt and font A is restored before the WeChat
            // value. That value is placed at 360 no matter how wide the prompt prints.
            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
            esc.addText("更改代收请加微信号：");
            esc.addSetAbsolutePrintPosition((short) 360);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
            esc.addText(orderPrintBean.weChat);

            esc.addPrintAndLineFeed();
            // Center justification set here stays in force for the double-size title, the hotline,
            // the barcode and the order number row. It is switched back to left only after the
            // first separator.
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
            esc.addText("云聚物流-收货联");
            esc.addPrintAndLineFeed();
            esc.addText("客服热线：" + orderPrintBean.customerServiceHotLine);
            esc.addPrintAndLineFeed();

            esc.addPrintAndLineFeed();
            // Human-readable digits under the barcode are turned off. That is why orderNo is
            // printed again as plain text at position 80 right after the barcode.
            esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
            esc.addSetBarcodeHeight((byte) 108);
            esc.addSetBarcodeWidth((byte) 5);
            // genCode128 prepares orderNo as CODE128 data and addCODE128 wraps it with the height
            // and width set just before. The stub repeats the same call, so both copies carry the
            // same barcode.
            esc.addCODE128(esc.genCode128(orderPrintBean.orderNo));

            // Spacing drops from 80 to 60 for the order number row and goes to 70 after the
            // separator for the body lines.
            esc.addSetLineSpacing((byte) 60);
            esc.addSetAbsolutePrintPosition((short) 80);
            esc.addText(orderPrintBean.orderNo);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 400);
            // The reprint marker sits at 400 in double height, on the same printed line as the
            // order number, because no line feed comes between them.
            esc.addText(Utils.judgmentTxtValue(orderPrintBean.reprint));
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetLineSpacing((byte) 70);
            // takeOrgPrintName replaces takeOrg whenever it has text, and arriveOrgPrintName does
            // the same for arriveOrg below. Both locals are reused by the stub, so the two copies
            // always show the same station names.
            String takeOrg = orderPrintBean.takeOrg;
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                takeOrg = orderPrintBean.takeOrgPrintName;
            }
            // With a driver name, the line joins station, two spaces, driver and phone, with no
            // gap between the last two. For station "A", driver "B" and phone "1" it prints 始发站:
            // A  B1. Without a driver name it prints only the station and phone.
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                esc.addText("始发站:  " + takeOrg + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            } else {
                esc.addText("始发站:  " + Utils.judgmentTxtValue(takeOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            }
            esc.addPrintAndLineFeed();
            // Emphasis is turned on for the destination lines and stays on until the sender line
            // selects double height again.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            String arriveOrg = orderPrintBean.arriveOrg;
            if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                arriveOrg = orderPrintBean.arriveOrgPrintName;
            }
            esc.addText("目的站:  " + Utils.judgmentTxtValue(arriveOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone));
            esc.addPrintAndLineFeed();
            // The destination address is capped at 66 characters, so a 70-character value keeps
            // characters 0 to 65. The capped value is printed again on the stub.
            String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
            if (address.length() > 66) {
                address = address.substring(0, 66);
            }
            esc.addText("目的站地址:  " + address);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            // The sender line goes back to double height without emphasis. The receiver line after
            // it swaps to emphasis, and the address line returns to plain mode.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("发货人:  " + orderPrintBean.shipName + "  " + Utils.judgmentTxtValue(orderPrintBean.shipPhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("收货人:  " + orderPrintBean.receiveName + "  " + Utils.judgmentTxtValue(orderPrintBean.receivePhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            // addr is the receiver address capped at 66 characters. Besides being printed on both
            // copies, its length later decides how many blank lines pad the end of each copy.
            String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
            if (addr.length() > 66) {
                addr = addr.substring(0, 66);
            }
            esc.addText("收货地址:  " + addr);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("货物名称");
            // GS P with 7 makes later absolute positions count in steps of 1/7 inch. The column
            // starts 5, 8, 11 and 15 therefore fall about 5/7, 8/7, 11/7 and 15/7 inch from the
            // left edge, and the fee table's position 10 is about 10/7 inch. The unit stays active
            // until the printer is initialized again.
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("件数");
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addText("包装");
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText("重量");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText("体积");
            esc.addPrintAndLineFeed();
            // The goods name is cut to its first 6 characters and the packaging type to 4 below,
            // so each stays inside its column. A 10-character name keeps characters 0 to 5, and a
            // value of exactly 6 or 4 characters passes through unchanged.
            String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
            if (goodsName.length() >= 6) {
                goodsName = goodsName.substring(0, 6);
            }
            // goodsName already went through Utils.judgmentTxtValue, and the second call here is
            // applied to that result.
            esc.addText(Utils.judgmentTxtValue(goodsName));
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            // Only the piece count is emphasized in this row; the mode goes back to plain before
            // the packaging type.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText(String.valueOf(orderPrintBean.numTotal));
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
            if (packagingTypeTotal.length() >= 4) {
                packagingTypeTotal = packagingTypeTotal.substring(0, 4);
            }
            esc.addText(packagingTypeTotal);
            esc.addSetAbsolutePrintPosition((short) 11);
            // Weight and volume are joined by string concatenation, so they print in Java's
            // default text form for their field type, followed by Kg or m3.
            esc.addText(orderPrintBean.weightTotal + "Kg");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText(orderPrintBean.volumeTotal + "m3");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            // Each fee row holds two amounts: the left label starts at the line start and the
            // right one jumps to position 10 in the 1/7-inch unit. The motion unit is set again
            // before each jump, so the column does not depend on what came before.
            esc.addText("月结：      " + orderPrintBean.monthlyPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("回单付：   " + orderPrintBean.returnPayTotal + "元");
            esc.addPrintAndLineFeed();
            esc.addText("送货费：   " + orderPrintBean.deliverFee + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接货费：   " + orderPrintBean.receiveFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("声明价值： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("保价费：    " + orderPrintBean.premiumFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("垫付运费： " + orderPrintBean.agencyFreight + "元");
            // Emphasis and double strike go on just before 代收款 and a plain mode is selected for
            // the next row. The same pairing marks 提付合计.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("代收款：   " + orderPrintBean.collectAmount + "元");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("代收运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            // The parentheses make transportCharge and receiptsFee combine before the result is
            // joined to the label. If the fields are numeric, 10 and 5 print as 15; without the
            // parentheses the label concatenation would print 105.
            esc.addText("运费：      " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元");
            esc.addPrintAndLineFeed();
            esc.addText("现付合计： " + orderPrintBean.cashPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("提付合计：  " + orderPrintBean.destinationPayTotal + "元");
            esc.addPrintAndLineFeed();

            // No line feed follows the separator, so the plain-mode signature text continues from
            // where the dashes end. The separator itself still carries the emphasis left by 提付合计.
            esc.addText("------------------------------------------------");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("本人已阅读背部");
            esc.addPrintAndLineFeed();
            esc.addText("条款并完全理解 请签字__________________________");
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addText("是否带回单：" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue));
            esc.addPrintAndLineFeed();

            // remark and companyRemark are computed once and printed only when non-empty. The stub
            // reuses these same locals, so both copies list the same remarks.
            String remark = Utils.judgmentTxtValue(orderPrintBean.remark);
            if (!TextUtils.isEmpty(remark)) {
                esc.addText("客户备注：" + remark);
                esc.addPrintAndLineFeed();
            }
            String companyRemark = Utils.judgmentTxtValue(orderPrintBean.companyRemark);
            if (!TextUtils.isEmpty(companyRemark)) {
                esc.addText("备注：" + companyRemark);
                esc.addPrintAndLineFeed();
            }
            // payee and bankCode are tested on the raw fields, but what prints is the result of
            // Utils.textStar or Utils.textStarBank. Only these helpers decide the printed form of
            // those two values.
            if (!TextUtils.isEmpty(orderPrintBean.payee)) {
                esc.addText("收款人：" + Utils.textStar(Utils.judgmentTxtValue(orderPrintBean.payee), 1));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankName)) {
                esc.addText("银行：" + Utils.judgmentTxtValue(orderPrintBean.bankName));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankCode)) {
                esc.addText("卡号：" + Utils.textStarBank(Utils.judgmentTxtValue(orderPrintBean.bankCode)));
                esc.addPrintAndLineFeed();
            }
            esc.addText("开单时间：" + Utils.judgmentTxtValue(orderPrintBean.createTime));
            esc.addPrintAndLineFeed();
            // One extra blank line is added when the capped receiver address is under 19
            // characters. A 12-character address adds one; a 30-character address adds none.
            if (addr.length() < 19) {
                esc.addPrintAndLineFeed();
            }
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            // The closing text is printed emphasized. Each entry from printMapArrive, looked up by
            // the first six characters of arriveOrgNo, ends with "\n", so it starts a new line. An
            // empty list prints nothing here.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            List<String> printWords = getPrintWords(orderPrintBean.arriveOrgNo, YJApplication.printMapArrive);
            for (String string : printWords) {
                esc.addText(string + "\n");
            }

            // Four blank lines and a row of underscores separate the receiving copy from the stub
            // on the same strip. There is no cut between the two copies.
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("_____________________________________________");

            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();

            esc.addPrintAndLineFeed();
            // Reinitializing before the stub clears emphasis, size, justification, spacing and the
            // 1/7-inch motion unit. The stub's header positions 30, 120, 360, 80 and 400 then
            // count in the default unit again, exactly as on the first copy; without this call
            // they would be read in 1/7-inch steps and land far to the right.
            esc.addInitializePrinter();
            esc.addSetLineSpacing((byte) 80);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 30);
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                esc.addText("优先");
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            // The China character set is selected again, because initialization resets settings
            // chosen by earlier commands.
            esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);
            esc.addSetFontForHRICharacter(EscCommand.FONT.FONTA);
            esc.addSetAbsolutePrintPosition((short) 120);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
            esc.addText("更改代收请加微信号：");
            esc.addSetAbsolutePrintPosition((short) 360);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
            esc.addText(orderPrintBean.weChat);

            esc.addPrintAndLineFeed();
            // Double size is set before centering here, the reverse of the first copy; both stay
            // in effect together for the title and hotline.
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            // The stub title replaces 收货联 with 存根联; the rest of the header matches the first copy.
            esc.addText("云聚物流-存根联");
            esc.addPrintAndLineFeed();
            esc.addText("客服热线：" + orderPrintBean.customerServiceHotLine);

            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
            esc.addSetBarcodeHeight((byte) 108);
            esc.addSetBarcodeWidth((byte) 5);
            // Same barcode data as the first copy, with the height and width set again because
            // initialization cleared them.
            esc.addCODE128(esc.genCode128(orderPrintBean.orderNo));

            esc.addSetLineSpacing((byte) 60);
            esc.addSetAbsolutePrintPosition((short) 80);
            esc.addText(orderPrintBean.orderNo);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 400);
            esc.addText(Utils.judgmentTxtValue(orderPrintBean.reprint));
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetLineSpacing((byte) 70);

            // takeOrg, arriveOrg, address and addr come from the first copy. The stub repeats the
            // same names and capped addresses without reading the record again.
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                esc.addText("始发站:  " + takeOrg + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            } else {
                esc.addText("始发站:  " + Utils.judgmentTxtValue(takeOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            }
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("目的站:  " + Utils.judgmentTxtValue(arriveOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone));
            esc.addPrintAndLineFeed();
            esc.addText("目的站地址:  " + address);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("发货人:  " + orderPrintBean.shipName + "  " + Utils.judgmentTxtValue(orderPrintBean.shipPhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("收货人:  " + orderPrintBean.receiveName + "  " + Utils.judgmentTxtValue(orderPrintBean.receivePhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("收货地址:  " + addr);

            // Only the stub shows the delivery address (派送地址), taken from detailAddress and capped
            // at 66 characters like the others. In this class its length is not used for padding.
            String detailAddress = Utils.judgmentTxtValue(orderPrintBean.detailAddress);
            if (detailAddress.length() > 66) {
                detailAddress = detailAddress.substring(0, 66);
            }
            esc.addPrintAndLineFeed();
            esc.addText("派送地址:  " + detailAddress);

            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            // The stub has one more blank line before the goods table than the first copy.
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("货物名称");
            // The 1/7-inch motion unit must be set again here, because initialization before the
            // stub reset it. Without it, columns 5, 8, 11 and 15 would be read in the default unit
            // and crowd against the left edge.
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("件数");
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addText("包装");
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText("重量");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText("体积");
            esc.addPrintAndLineFeed();
            // goodsName and packagingTypeTotal are the values already cut to 6 and 4 characters
            // for the first copy.
            esc.addText(Utils.judgmentTxtValue(goodsName));
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText(String.valueOf(orderPrintBean.numTotal));
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

            esc.addText(packagingTypeTotal);
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText(orderPrintBean.weightTotal + "Kg");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText(orderPrintBean.volumeTotal + "m3");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            // The stub's fee table repeats the first copy's amounts and labels, row for row.
            esc.addText("月结：      " + orderPrintBean.monthlyPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("回单付：   " + orderPrintBean.returnPayTotal + "元");
            esc.addPrintAndLineFeed();
            esc.addText("送货费：   " + orderPrintBean.deliverFee + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接货费：   " + orderPrintBean.receiveFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("声明价值： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("保价费：    " + orderPrintBean.premiumFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("垫付运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("代收款：   " + orderPrintBean.collectAmount + "元");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("代收运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            // Same combined freight as on the first copy; with numeric fields, 10 and 5 print as
            // 15.
            esc.addText("运费：      " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元");
            esc.addPrintAndLineFeed();
            esc.addText("现付合计： " + orderPrintBean.cashPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("提付合计：  " + orderPrintBean.destinationPayTotal + "元");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("本人已阅读背部");
            esc.addPrintAndLineFeed();
            esc.addText("条款并完全理解 请签字__________________________");
            esc.addPrintAndLineFeed();
            // Only the stub adds the 您的签收意味着货物已完整签收 line under the signature prompt.
            esc.addText("您的签收意味着货物已完整签收");
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addText("是否带回单：" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue));
            esc.addPrintAndLineFeed();
            // These reuse the remark strings built for the first copy, so an empty remark is
            // skipped on both copies alike.
            if (!TextUtils.isEmpty(remark)) {
                esc.addText("客户备注：" + remark);
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(companyRemark)) {
                esc.addText("备注：" + companyRemark);
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.payee)) {
                esc.addText("收款人：" + Utils.textStar(Utils.judgmentTxtValue(orderPrintBean.payee), 1));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankName)) {
                esc.addText("银行：" + Utils.judgmentTxtValue(orderPrintBean.bankName));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankCode)) {
                esc.addText("卡号：" + Utils.textStarBank(Utils.judgmentTxtValue(orderPrintBean.bankCode)));
                esc.addPrintAndLineFeed();
            }
            esc.addText("开单时间：" + Utils.judgmentTxtValue(orderPrintBean.createTime));
            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            // The stub's closing text comes from printMapStub, still keyed by arriveOrgNo, so its
            // wording can differ from the receiving copy's.
            List<String> stubPrintWords = getPrintWords(orderPrintBean.arriveOrgNo, YJApplication.printMapStub);
            for (String string : stubPrintWords) {
                esc.addText(string + "\n");
            }

            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();

            // End padding depends on the capped addr length. Under 19 adds 1 + 2 = 3 lines, 19 to
            // 43 adds 2, exactly 44 adds none, and 45 to 66 adds 1. For example, a 50-character
            // address gets one line and a 10-character address gets three.
            if (addr.length() < 19) {
                esc.addPrintAndLineFeed();
            }
            if (addr.length() < 44) {
                esc.addPrintAndLineFeed();
                esc.addPrintAndLineFeed();
            }
            if (addr.length() > 44) {
                esc.addPrintAndLineFeed();
            }

            // The addGeneratePlus command and the single cut come after both copies, so they run
            // only once all text has printed.
            esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
            esc.addCutPaper();
            // getCommand returns every byte appended since this EscCommand was created. The whole
            // job goes to the manager at index 0 of getDeviceConnFactoryManagers, which must be
            // non-null at that point.
            Vector<Byte> datas = esc.getCommand();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
        }
    }

    //打印客户联
    public class GZPrintOrderCustomer implements IPrintContent<WaybillPrint> {
        /**
         * Prints one shipping copy (发货联) with the same header, body and fee layout as the
         * receiving copy, then pads, cuts and sends. It has no stub section, and its closing text
         * comes from printMap by the origin organization instead of the destination.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            EscCommand esc = new EscCommand();
            // A fresh initialize starts the copy from printer defaults, so no style from a
            // previous job leaks in.
            esc.addInitializePrinter();
            esc.addSetLineSpacing((byte) 80);
            esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 30);
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                esc.addText("优先");
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetFontForHRICharacter(EscCommand.FONT.FONTA);
            esc.addSetAbsolutePrintPosition((short) 120);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
            esc.addText("更改代收请加微信号：");
            esc.addSetAbsolutePrintPosition((short) 360);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
            esc.addText(orderPrintBean.weChat);

            esc.addPrintAndLineFeed();
            // Centering covers the title, hotline, barcode and order number, as on the receiving
            // copy.
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
            esc.addText("云聚物流-发货联");
            esc.addPrintAndLineFeed();
            esc.addText("客服热线：" + orderPrintBean.customerServiceHotLine);
            esc.addPrintAndLineFeed();

            esc.addPrintAndLineFeed();
            // Human-readable text under the barcode is off; orderNo is drawn as text at position
            // 80 just after it.
            esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
            esc.addSetBarcodeHeight((byte) 108);
            esc.addSetBarcodeWidth((byte) 5);
            esc.addCODE128(esc.genCode128(orderPrintBean.orderNo));

            esc.addSetLineSpacing((byte) 60);
            esc.addSetAbsolutePrintPosition((short) 80);
            esc.addText(orderPrintBean.orderNo);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 400);
            esc.addText(Utils.judgmentTxtValue(orderPrintBean.reprint));
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetLineSpacing((byte) 70);
            // Same fallback as the other receipts: a non-empty takeOrgPrintName or
            // arriveOrgPrintName replaces the raw station name.
            String takeOrg = orderPrintBean.takeOrg;
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                takeOrg = orderPrintBean.takeOrgPrintName;
            }
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                esc.addText("始发站:  " + takeOrg + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            } else {
                esc.addText("始发站:  " + Utils.judgmentTxtValue(takeOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            }
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            String arriveOrg = orderPrintBean.arriveOrg;
            if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                arriveOrg = orderPrintBean.arriveOrgPrintName;
            }
            esc.addText("目的站:  " + Utils.judgmentTxtValue(arriveOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone));
            esc.addPrintAndLineFeed();
            // Capped at 66 characters like every address on the receipts.
            String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
            if (address.length() > 66) {
                address = address.substring(0, 66);
            }
            esc.addText("目的站地址:  " + address);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("发货人:  " + orderPrintBean.shipName + "  " + Utils.judgmentTxtValue(orderPrintBean.shipPhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("收货人:  " + orderPrintBean.receiveName + "  " + Utils.judgmentTxtValue(orderPrintBean.receivePhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            // addr, capped at 66 characters, is printed here and also sets the padding at the end
            // of this copy.
            String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
            if (addr.length() > 66) {
                addr = addr.substring(0, 66);
            }
            esc.addText("收货地址:  " + addr);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("货物名称");
            // Switches later absolute positions to 1/7-inch steps for the goods columns and the
            // fee table.
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("件数");
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addText("包装");
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText("重量");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText("体积");
            esc.addPrintAndLineFeed();
            String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);

            // A goods name of 6 or more characters keeps only its first 6; the packaging type
            // below keeps its first 4.
            if (goodsName.length() >= 6) {
                goodsName = goodsName.substring(0, 6);
            }
            esc.addText(Utils.judgmentTxtValue(goodsName));
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText(String.valueOf(orderPrintBean.numTotal));
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
            if (packagingTypeTotal.length() >= 4) {
                packagingTypeTotal = packagingTypeTotal.substring(0, 4);
            }
            esc.addText(packagingTypeTotal);
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText(orderPrintBean.weightTotal + "Kg");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText(orderPrintBean.volumeTotal + "m3");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            // Fee rows follow the receiving copy's two-column layout, with the right column at
            // position 10.
            esc.addText("月结：      " + orderPrintBean.monthlyPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("回单付：   " + orderPrintBean.returnPayTotal + "元");
            esc.addPrintAndLineFeed();
            esc.addText("送货费：   " + orderPrintBean.deliverFee + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接货费：   " + orderPrintBean.receiveFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("声明价值： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("保价费：    " + orderPrintBean.premiumFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("垫付运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("代收款：   " + orderPrintBean.collectAmount + "元");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("代收运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            // With numeric fields, the parentheses print the sum of the two charges, for example
            // 10 and 5 as 15.
            esc.addText("运费：      " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元");
            esc.addPrintAndLineFeed();
            esc.addText("现付合计： " + orderPrintBean.cashPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("提付合计：  " + orderPrintBean.destinationPayTotal + "元");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("本人已阅读背部");
            esc.addPrintAndLineFeed();
            esc.addText("条款并完全理解 请签字__________________________");
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addText("是否带回单：" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue));
            esc.addPrintAndLineFeed();

            // Remark lines appear only when the helper's result is non-empty.
            String remark = Utils.judgmentTxtValue(orderPrintBean.remark);
            if (!TextUtils.isEmpty(remark)) {
                esc.addText("客户备注：" + remark);
                esc.addPrintAndLineFeed();
            }
            String companyRemark = Utils.judgmentTxtValue(orderPrintBean.companyRemark);
            if (!TextUtils.isEmpty(companyRemark)) {
                esc.addText("备注：" + companyRemark);
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.payee)) {
                esc.addText("收款人：" + Utils.textStar(Utils.judgmentTxtValue(orderPrintBean.payee), 1));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankName)) {
                esc.addText("银行：" + Utils.judgmentTxtValue(orderPrintBean.bankName));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankCode)) {
                esc.addText("卡号：" + Utils.textStarBank(Utils.judgmentTxtValue(orderPrintBean.bankCode)));
                esc.addPrintAndLineFeed();
            }
            esc.addText("开单时间：" + Utils.judgmentTxtValue(orderPrintBean.createTime));
            esc.addPrintAndLineFeed();
            // One blank line when addr is under 19 characters, followed by one unconditional line
            // before the closing text.
            if (addr.length() < 19) {
                esc.addPrintAndLineFeed();
            }

            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            // The shipping copy takes its closing text from printMap by the first six characters
            // of takeOrgNo, the origin organization. The receiving copy and stub use arriveOrgNo
            // instead.
            List<String> printWords = getPrintWords(orderPrintBean.takeOrgNo, YJApplication.printMap);
            for (String string : printWords) {
                esc.addText(string + "\n");
            }

            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();

            // After the closing text come 3 fixed lines, plus 2 when addr is under 44 or 1 when it
            // is over 44. Counting the lines before the text as well, a 10-character address gets
            // 1 + 1 + 3 + 2 = 7 feeds, a 50-character address gets 1 + 3 + 1 = 5, and a
            // 44-character address gets 1 + 3 = 4.
            if (addr.length() < 44) {
                esc.addPrintAndLineFeed();
                esc.addPrintAndLineFeed();
            }
            if (addr.length() > 44) {
                esc.addPrintAndLineFeed();
            }

            // The addGeneratePlus command and the cut are the last bytes, so they run after all
            // text has printed.
            esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
            esc.addCutPaper();
            // The complete job is sent in one call to the manager at index 0; nothing was sent
            // before this point.
            Vector<Byte> datas = esc.getCommand();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
        }
    }

    //普货打印
    public class PrintOrderDelivery implements IPrintContent<WaybillPrint> {
        /**
         * Prints the same receiving-copy-plus-stub strip as GZPrintOrderDelivery. It differs in
         * small label spacing, reselects the China character set right after the second
         * initialization, and counts the delivery address length in its end padding.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            EscCommand esc = new EscCommand();
            // Initialization resets the printer so this job starts from known defaults.
            esc.addInitializePrinter();
            esc.addSetLineSpacing((byte) 80);
            esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 30);
            // The 优先 mark appears only for pickupType "PICKUP"; a null value simply skips it.
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                esc.addText("优先");
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetFontForHRICharacter(EscCommand.FONT.FONTA);
            esc.addSetAbsolutePrintPosition((short) 120);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
            esc.addText("更改代收请加微信号：");
            esc.addSetAbsolutePrintPosition((short) 360);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
            esc.addText(orderPrintBean.weChat);

            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
            esc.addText("云聚物流-收货联");
            esc.addPrintAndLineFeed();
            esc.addText("客服热线：" + orderPrintBean.customerServiceHotLine);
            esc.addPrintAndLineFeed();

            esc.addPrintAndLineFeed();
            // No human-readable digits under the barcode; the number is printed as text at
            // position 80 afterward.
            esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
            esc.addSetBarcodeHeight((byte) 108);
            esc.addSetBarcodeWidth((byte) 5);
            esc.addCODE128(esc.genCode128(orderPrintBean.orderNo));

            esc.addSetLineSpacing((byte) 60);
            esc.addSetAbsolutePrintPosition((short) 80);
            esc.addText(orderPrintBean.orderNo);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 400);
            esc.addText(Utils.judgmentTxtValue(orderPrintBean.reprint));
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetLineSpacing((byte) 70);
            // takeOrg and arriveOrg prefer the print names when those have text, and both are
            // reused by the stub below.
            String takeOrg = orderPrintBean.takeOrg;
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                takeOrg = orderPrintBean.takeOrgPrintName;
            }
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                esc.addText("始发站:  " + takeOrg + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            } else {
                esc.addText("始发站:  " + Utils.judgmentTxtValue(takeOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            }
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            String arriveOrg = orderPrintBean.arriveOrg;
            if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                arriveOrg = orderPrintBean.arriveOrgPrintName;
            }
            esc.addText("目的站:  " + Utils.judgmentTxtValue(arriveOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone));
            esc.addPrintAndLineFeed();
            // The destination address is capped at 66 characters and reused on the stub.
            String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
            if (address.length() > 66) {
                address = address.substring(0, 66);
            }
            esc.addText("目的站地址:  " + address);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("发货人:  " + orderPrintBean.shipName + "  " + Utils.judgmentTxtValue(orderPrintBean.shipPhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("收货人:  " + orderPrintBean.receiveName + "  " + Utils.judgmentTxtValue(orderPrintBean.receivePhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            // The capped receiver address is reused on the stub and drives the end padding.
            String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
            if (addr.length() > 66) {
                addr = addr.substring(0, 66);
            }
            esc.addText("收货地址:  " + addr);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("货物名称");
            // Later positions now count in 1/7-inch steps until the next initialization.
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("件数");
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addText("包装");
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText("重量");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText("体积");
            esc.addPrintAndLineFeed();
            String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
            // The goods name keeps at most 6 characters and the packaging type at most 4.
            if (goodsName.length() >= 6) {
                goodsName = goodsName.substring(0, 6);
            }
            esc.addText(Utils.judgmentTxtValue(goodsName));
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText(String.valueOf(orderPrintBean.numTotal));
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
            if (packagingTypeTotal.length() >= 4) {
                packagingTypeTotal = packagingTypeTotal.substring(0, 4);
            }
            esc.addText(packagingTypeTotal);
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText(orderPrintBean.weightTotal + "Kg");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText(orderPrintBean.volumeTotal + "m3");
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addText("月结：     " + orderPrintBean.monthlyPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("回单付：   " + orderPrintBean.returnPayTotal + "元");
            esc.addPrintAndLineFeed();
            esc.addText("送货费：   " + orderPrintBean.deliverFee + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接货费：   " + orderPrintBean.receiveFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("声明价值： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("保价费：   " + orderPrintBean.premiumFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("垫付运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("代收款：   " + orderPrintBean.collectAmount + "元");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("代收运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            // With numeric fields, the freight shown is transportCharge plus receiptsFee; for
            // example 10 and 5 give 15.
            esc.addText("运费：     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元");
            esc.addPrintAndLineFeed();
            esc.addText("现付合计： " + orderPrintBean.cashPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("提付合计： " + orderPrintBean.destinationPayTotal + "元");
            esc.addPrintAndLineFeed();

            // Here the signature block starts on a new line after the separator. The empty addText
            // followed by a feed leaves one blank line before 是否带回单.
            esc.addText("------------------------------------------------");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addPrintAndLineFeed();
            esc.addText("本人已阅读背部");
            esc.addPrintAndLineFeed();
            esc.addText("条款并完全理解 请签字__________________________");
            esc.addPrintAndLineFeed();
            esc.addText("");
            esc.addPrintAndLineFeed();
            esc.addText("是否带回单：" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue));
            esc.addPrintAndLineFeed();
            // The remark locals are reused on the stub so both copies match.
            String remark = Utils.judgmentTxtValue(orderPrintBean.remark);
            if (!TextUtils.isEmpty(remark)) {
                esc.addText("客户备注：" + remark);
                esc.addPrintAndLineFeed();
            }
            String companyRemark = Utils.judgmentTxtValue(orderPrintBean.companyRemark);
            if (!TextUtils.isEmpty(companyRemark)) {
                esc.addText("备注：" + companyRemark);
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.payee)) {
                esc.addText("收款人：" + Utils.textStar(Utils.judgmentTxtValue(orderPrintBean.payee), 1));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankName)) {
                esc.addText("银行：" + Utils.judgmentTxtValue(orderPrintBean.bankName));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankCode)) {
                esc.addText("卡号：" + Utils.textStarBank(Utils.judgmentTxtValue(orderPrintBean.bankCode)));
                esc.addPrintAndLineFeed();
            }
            esc.addText("开单时间：" + Utils.judgmentTxtValue(orderPrintBean.createTime));
            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            // The receiving copy's closing text comes from printMapArrive, keyed by the first six
            // characters of arriveOrgNo.
            List<String> printWords = getPrintWords(orderPrintBean.arriveOrgNo, YJApplication.printMapArrive);
            for (String string : printWords) {
                esc.addText(string + "\n");
            }

            // Four blank lines and an underscore row separate the two copies; no cut happens here.
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("_____________________________________________");

            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();

            esc.addPrintAndLineFeed();
            // The second initialization resets the motion unit and all text modes, so the stub
            // header uses default-unit positions like the first copy.
            esc.addInitializePrinter();
            esc.addSetLineSpacing((byte) 80);
            // The China character set is chosen again straight after initialization, and once more
            // before the title.
            esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 30);
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                esc.addText("优先");
            }
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetFontForHRICharacter(EscCommand.FONT.FONTA);
            esc.addSetAbsolutePrintPosition((short) 120);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
            esc.addText("更改代收请加微信号：");
            esc.addSetAbsolutePrintPosition((short) 360);
            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
            esc.addText(orderPrintBean.weChat);

            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);
            // The stub title replaces 收货联 with 存根联; the rest of the header matches the first copy.
            esc.addText("云聚物流-存根联");
            esc.addPrintAndLineFeed();
            esc.addText("客服热线：" + orderPrintBean.customerServiceHotLine);

            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
            esc.addSetBarcodeHeight((byte) 108);
            esc.addSetBarcodeWidth((byte) 5);
            esc.addCODE128(esc.genCode128(orderPrintBean.orderNo));

            esc.addSetLineSpacing((byte) 60);
            esc.addSetAbsolutePrintPosition((short) 80);
            esc.addText(orderPrintBean.orderNo);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSetAbsolutePrintPosition((short) 400);
            esc.addText(Utils.judgmentTxtValue(orderPrintBean.reprint));
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetLineSpacing((byte) 70);

            // Station names and capped addresses come from the first copy's locals.
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                esc.addText("始发站:  " + takeOrg + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            } else {
                esc.addText("始发站:  " + Utils.judgmentTxtValue(takeOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
            }
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("目的站:  " + Utils.judgmentTxtValue(arriveOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone));
            esc.addPrintAndLineFeed();
            esc.addText("目的站地址:  " + address);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addText("发货人:  " + orderPrintBean.shipName + "  " + Utils.judgmentTxtValue(orderPrintBean.shipPhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("收货人:  " + orderPrintBean.receiveName + "  " + Utils.judgmentTxtValue(orderPrintBean.receivePhone));
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("收货地址:  " + addr);

            // The stub alone shows the delivery address, capped at 66 characters. Here its length
            // also adds end padding.
            String detailAddress = Utils.judgmentTxtValue(orderPrintBean.detailAddress);
            if (detailAddress.length() > 66) {
                detailAddress = detailAddress.substring(0, 66);
            }
            esc.addPrintAndLineFeed();
            esc.addText("派送地址:  " + detailAddress);
            esc.addPrintAndLineFeed();
            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("货物名称");
            // The motion unit is set again because the second initialization cleared it; otherwise
            // the stub's columns would shift.
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);
            esc.addText("件数");
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addText("包装");
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText("重量");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText("体积");
            esc.addPrintAndLineFeed();
            // goodsName and packagingTypeTotal are the values already shortened for the first
            // copy.
            esc.addText(Utils.judgmentTxtValue(goodsName));
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 5);

            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText(String.valueOf(orderPrintBean.numTotal));
            esc.addSetAbsolutePrintPosition((short) 8);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

            esc.addText(packagingTypeTotal);
            esc.addSetAbsolutePrintPosition((short) 11);
            esc.addText(orderPrintBean.weightTotal + "Kg");
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText(orderPrintBean.volumeTotal + "m3");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addPrintAndLineFeed();

            esc.addText("月结：     " + orderPrintBean.monthlyPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("回单付：   " + orderPrintBean.returnPayTotal + "元");
            esc.addPrintAndLineFeed();
            esc.addText("送货费：   " + orderPrintBean.deliverFee + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("接货费：   " + orderPrintBean.receiveFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("声明价值： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("保价费：   " + orderPrintBean.premiumFee + "元");
            esc.addPrintAndLineFeed();
            esc.addText("垫付运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText("代收款：   " + orderPrintBean.collectAmount + "元");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("代收运费： " + orderPrintBean.agencyFreight + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            // The same combined freight as on the first copy.
            esc.addText("运费：     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元");
            esc.addPrintAndLineFeed();
            esc.addText("现付合计： " + orderPrintBean.cashPayTotal + "元");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            esc.addText("提付合计： " + orderPrintBean.destinationPayTotal + "元");
            esc.addPrintAndLineFeed();

            esc.addText("------------------------------------------------");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("本人已阅读背部");
            esc.addPrintAndLineFeed();
            esc.addText("条款并完全理解 请签字__________________________");
            esc.addPrintAndLineFeed();
            // Stub-only confirmation line under the signature prompt.
            esc.addText("您的签收意味着货物已完整签收");
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addText("是否带回单：" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue));
            esc.addPrintAndLineFeed();
            if (!TextUtils.isEmpty(remark)) {
                esc.addText("客户备注：" + remark);
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(companyRemark)) {
                esc.addText("备注：" + companyRemark);
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.payee)) {
                esc.addText("收款人：" + Utils.textStar(Utils.judgmentTxtValue(orderPrintBean.payee), 1));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankName)) {
                esc.addText("银行：" + Utils.judgmentTxtValue(orderPrintBean.bankName));
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(orderPrintBean.bankCode)) {
                esc.addText("卡号：" + Utils.textStarBank(Utils.judgmentTxtValue(orderPrintBean.bankCode)));
                esc.addPrintAndLineFeed();
            }
            esc.addText("开单时间：" + Utils.judgmentTxtValue(orderPrintBean.createTime));
            esc.addPrintAndLineFeed();
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            // The stub's closing text comes from printMapStub by arriveOrgNo, so it can differ
            // from the receiving copy's.
            List<String> stubPrintWords = getPrintWords(orderPrintBean.arriveOrgNo, YJApplication.printMapStub);
            for (String string : stubPrintWords) {
                esc.addText(string + "\n");
            }
            // Four fixed blank lines here, one more than the GZ stub uses at this point.
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();

            // addr padding: under 19 adds 1 + 2 = 3 lines, 19 to 43 adds 2, exactly 44 adds none,
            // and 45 to 66 adds 1.
            if (addr.length() < 19) {
                esc.addPrintAndLineFeed();
            }
            if (addr.length() < 44) {
                esc.addPrintAndLineFeed();
                esc.addPrintAndLineFeed();
            }
            if (addr.length() > 44) {
                esc.addPrintAndLineFeed();
            }

            // detailAddress padding: under 19 adds 2 + 1 = 3 lines, 19 to 43 adds 1, and 44 or
            // more adds none. With a 10-character receiver address and a 30-character delivery
            // address, the end gets 4 + 3 + 1 = 8 feeds before the cut.
            if (detailAddress.length() < 19) {
                esc.addPrintAndLineFeed();
                esc.addPrintAndLineFeed();
            }
            if (detailAddress.length() < 44) {
                esc.addPrintAndLineFeed();
            }

            // The addGeneratePlus command and the single cut follow both copies.
            esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
            esc.addCutPaper();
            // One send for the whole strip, to the manager at index 0.
            Vector<Byte> datas = esc.getCommand();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
        }
    }

    //普货客户联
    public class PrintOrderCustomer implements IPrintContent<WaybillPrint> {
        /**
         * Prints one customer copy (发货联). The whole body is inside the try below, and a failure
         * is logged and then passed on to the caller.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
          // Any exception is caught before sendDataImmediately runs, so nothing is printed. The
          // failure is logged as a stack trace and rethrown.
          try {
              // The command object lives only inside the try, so a failure discards everything
              // built so far.
              EscCommand esc = new EscCommand();
              esc.addInitializePrinter();
              esc.addSetLineSpacing((byte) 80);
              esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA);

              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
              esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
              esc.addSetAbsolutePrintPosition((short) 30);
              // The 优先 mark prints only for pickupType "PICKUP".
              if ("PICKUP".equals(orderPrintBean.pickupType)) {
                  esc.addText("优先");
              }
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
              esc.addSetFontForHRICharacter(EscCommand.FONT.FONTA);
              esc.addSetAbsolutePrintPosition((short) 120);
              esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
              esc.addText("更改代收请加微信号：");
              esc.addSetAbsolutePrintPosition((short) 360);
              esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
              esc.addText(orderPrintBean.weChat);

              esc.addPrintAndLineFeed();
              esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
              esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
              esc.addText("云聚物流-发货联");
              esc.addPrintAndLineFeed();
              esc.addText("客服热线：" + orderPrintBean.customerServiceHotLine);
              esc.addPrintAndLineFeed();

              esc.addPrintAndLineFeed();
              // The barcode prints without digits; orderNo follows as text at position 80.
              esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
              esc.addSetBarcodeHeight((byte) 108);
              esc.addSetBarcodeWidth((byte) 5);
              esc.addCODE128(esc.genCode128(orderPrintBean.orderNo));

              esc.addSetLineSpacing((byte) 60);
              esc.addSetAbsolutePrintPosition((short) 80);
              esc.addText(orderPrintBean.orderNo);
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
              esc.addSetAbsolutePrintPosition((short) 400);
              esc.addText(Utils.judgmentTxtValue(orderPrintBean.reprint));
              esc.addPrintAndLineFeed();
              esc.addText("------------------------------------------------");
              esc.addPrintAndLineFeed();

              esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
              esc.addSetLineSpacing((byte) 70);
              // Print names replace the raw station names whenever they have text.
              String takeOrg = orderPrintBean.takeOrg;
              if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                  takeOrg = orderPrintBean.takeOrgPrintName;
              }
              if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                  esc.addText("始发站:  " + takeOrg + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
              } else {
                  esc.addText("始发站:  " + Utils.judgmentTxtValue(takeOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone));
              }
              esc.addPrintAndLineFeed();
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
              String arriveOrg = orderPrintBean.arriveOrg;
              if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                  arriveOrg = orderPrintBean.arriveOrgPrintName;
              }
              esc.addText("目的站:  " + Utils.judgmentTxtValue(arriveOrg) + "  " + Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone));
              esc.addPrintAndLineFeed();
              // The destination address is capped at 66 characters.
              String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
              if (address.length() > 66) {
                  address = address.substring(0, 66);
              }
              esc.addText("目的站地址:  " + address);
              esc.addPrintAndLineFeed();
              esc.addText("------------------------------------------------");
              esc.addPrintAndLineFeed();

              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
              esc.addText("发货人:  " + orderPrintBean.shipName + "  " + Utils.judgmentTxtValue(orderPrintBean.shipPhone));
              esc.addPrintAndLineFeed();
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
              esc.addText("收货人:  " + orderPrintBean.receiveName + "  " + Utils.judgmentTxtValue(orderPrintBean.receivePhone));
              esc.addPrintAndLineFeed();
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              // The receiver address is capped at 66 characters, and its length sets the end
              // padding.
              String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
              if (addr.length() > 66) {
                  addr = addr.substring(0, 66);
              }
              esc.addText("收货地址:  " + addr);
              esc.addPrintAndLineFeed();
              esc.addText("------------------------------------------------");
              esc.addPrintAndLineFeed();

              // No mode selection precedes this header, so the plain mode chosen before the
              // receiver address is still in effect.
              esc.addText("货物名称");
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 5);
              esc.addText("件数");
              esc.addSetAbsolutePrintPosition((short) 8);
              esc.addText("包装");
              esc.addSetAbsolutePrintPosition((short) 11);
              esc.addText("重量");
              esc.addSetAbsolutePrintPosition((short) 15);
              esc.addText("体积");
              esc.addPrintAndLineFeed();
              String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);

              // The goods name keeps at most 6 characters and the packaging type at most 4.
              if (goodsName.length() >= 6) {
                  goodsName = goodsName.substring(0, 6);
              }
              esc.addText(Utils.judgmentTxtValue(goodsName));
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 5);
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addText(String.valueOf(orderPrintBean.numTotal));
              esc.addSetAbsolutePrintPosition((short) 8);
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
              if (packagingTypeTotal.length() >= 4) {
                  packagingTypeTotal = packagingTypeTotal.substring(0, 4);
              }
              esc.addText(packagingTypeTotal);
              esc.addSetAbsolutePrintPosition((short) 11);
              esc.addText(orderPrintBean.weightTotal + "Kg");
              esc.addSetAbsolutePrintPosition((short) 15);
              esc.addText(orderPrintBean.volumeTotal + "m3");
              esc.addPrintAndLineFeed();

              esc.addText("------------------------------------------------");
              esc.addPrintAndLineFeed();

              esc.addText("月结：     " + orderPrintBean.monthlyPayTotal + "元");
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 10);
              esc.addText("回单付：   " + orderPrintBean.returnPayTotal + "元");
              esc.addPrintAndLineFeed();
              esc.addText("送货费：   " + orderPrintBean.deliverFee + "元");
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 10);
              esc.addText("接货费：   " + orderPrintBean.receiveFee + "元");
              esc.addPrintAndLineFeed();
              esc.addText("声明价值： " + orderPrintBean.agencyFreight + "元");
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 10);
              esc.addText("保价费：   " + orderPrintBean.premiumFee + "元");
              esc.addPrintAndLineFeed();
              esc.addText("垫付运费： " + orderPrintBean.agencyFreight + "元");
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 10);
              esc.addText("代收款：   " + orderPrintBean.collectAmount + "元");
              esc.addPrintAndLineFeed();
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addText("代收运费： " + orderPrintBean.agencyFreight + "元");
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 10);
              // With numeric fields, the freight is the sum of the two charges, for example 10 and
              // 5 print as 15.
              esc.addText("运费：     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元");
              esc.addPrintAndLineFeed();
              esc.addText("现付合计： " + orderPrintBean.cashPayTotal + "元");
              esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
              esc.addSetAbsolutePrintPosition((short) 10);
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
              esc.addText("提付合计：  " + orderPrintBean.destinationPayTotal + "元");
              esc.addPrintAndLineFeed();

              esc.addText("------------------------------------------------");
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              // The signature block starts on its own line, with one blank line from the empty
              // text before 是否带回单.
              esc.addPrintAndLineFeed();
              esc.addText("本人已阅读背部");
              esc.addPrintAndLineFeed();
              esc.addText("条款并完全理解 请签字__________________________");
              esc.addPrintAndLineFeed();
              esc.addText("");
              esc.addPrintAndLineFeed();
              esc.addText("是否带回单：" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue));
              esc.addPrintAndLineFeed();
              String remark = Utils.judgmentTxtValue(orderPrintBean.remark);
              if (!TextUtils.isEmpty(remark)) {
                  esc.addText("客户备注：" + remark);
                  esc.addPrintAndLineFeed();
              }
              String companyRemark = Utils.judgmentTxtValue(orderPrintBean.companyRemark);
              if (!TextUtils.isEmpty(companyRemark)) {
                  esc.addText("备注：" + companyRemark);
                  esc.addPrintAndLineFeed();
              }
              if (!TextUtils.isEmpty(orderPrintBean.payee)) {
                  esc.addText("收款人：" + Utils.textStar(Utils.judgmentTxtValue(orderPrintBean.payee), 1));
                  esc.addPrintAndLineFeed();
              }
              if (!TextUtils.isEmpty(orderPrintBean.bankName)) {
                  esc.addText("银行：" + Utils.judgmentTxtValue(orderPrintBean.bankName));
                  esc.addPrintAndLineFeed();
              }
              if (!TextUtils.isEmpty(orderPrintBean.bankCode)) {
                  esc.addText("卡号：" + Utils.textStarBank(Utils.judgmentTxtValue(orderPrintBean.bankCode)));
                  esc.addPrintAndLineFeed();
              }
              esc.addText("开单时间：" + Utils.judgmentTxtValue(orderPrintBean.createTime));
              esc.addPrintAndLineFeed();
              esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
              esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
              esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
              // Closing text comes from printMap by the first six characters of takeOrgNo, as on
              // the GZ shipping copy.
              List<String> printWords = getPrintWords(orderPrintBean.takeOrgNo, YJApplication.printMap);
              for (String string : printWords) {
                  esc.addText(string + "\n");
              }
              // After four fixed lines, addr adds 3 more when under 19, 2 when 19 to 43, none at
              // exactly 44 and 1 when 45 to 66. A 10-character address ends with 4 + 3 = 7 feeds.
              esc.addPrintAndLineFeed();
              esc.addPrintAndLineFeed();
              esc.addPrintAndLineFeed();
              esc.addPrintAndLineFeed();
              if (addr.length() < 19) {
                  esc.addPrintAndLineFeed();
              }
              if (addr.length() < 44) {
                  esc.addPrintAndLineFeed();
                  esc.addPrintAndLineFeed();
              }
              if (addr.length() > 44) {
                  esc.addPrintAndLineFeed();
              }

              // The addGeneratePlus command and the cut come last, after all text.
              esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
              esc.addCutPaper();
              Vector<Byte> datas = esc.getCommand();
              DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);


          }catch (Exception e){
              // The error is logged here and passed back to the caller.
              e.printStackTrace();
              throw e;
          }
        }
    }

    //打印装车标签
    public class PrintLabel1 implements IPrintContent<WaybillPrint> {
        /**
         * Draws one piece label: the destination code and a horizontal barcode on top, then a
         * framed block with stations, time, order number, receiver and piece count. A barcode
         * rotated 270 degrees runs along the left side. addCls clears the image buffer before
         * drawing, and nothing prints until addPrint near the end.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            LabelCommand tsc = new LabelCommand();
            tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
            tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                                        /*
                                         * DIRECTION.BACKWARD 方向 FORWARD 正向
                                         * MIRROR:镜像 NORMAL:正常 ENABLE:开 ON off DISABLE：关 OFF on
                                         */
            tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
            tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
            tsc.addReference(0, 0);// 设置原点坐标
            /* EscCommand.ENABLE.ON:撕纸模式开 OFF：关闭 */
            tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
            // 清除缓冲区数据
            tsc.addCls();
            // 速度
            tsc.addSpeed(LabelCommand.SPEED.SPEED4);
            // 浓度
            tsc.addDensity(LabelCommand.DENSITY.DNESITY8);
            // barCodeNo must be non-null with at least 3 characters. It is encoded twice, printed
            // as text twice, and its last three characters are cut off for the order line.
            String barCodeNo = orderPrintBean.barCodeNo;
            // 绘制简体中文,目的站三码
            tsc.addText(460, 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE
                    , LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
            // Readable text under the barcode is disabled, so the number is drawn separately at
            // (210,195) with the reprint marker beside it at 420.
            tsc.add1DBarcode(200, 110, LabelCommand.BARCODETYPE.CODE128, 75, LabelCommand.READABEL.DISABLE
                    , LabelCommand.ROTATION.ROTATION_0, orderPrintBean.barCodeNo);
            // 条形码文字
            tsc.addText(210, 195, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, barCodeNo);
            tsc.addText(420, 195, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, Utils.judgmentTxtValue(orderPrintBean.reprint));
            // 绘制图形
            tsc.addBox(96, 220, 620, 476, 2);

            //到站logo
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            // The canvas draws into the 300 x 200 ARGB bitmap created above, which starts fully
            // transparent. The red stroke paint writes 到站 at (20,60) in Paint's default text size,
            // and addBitmap then places the result with its corner at (100,300).
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText("到站", 20, 60, paint);
            tsc.addBitmap(100, 300, 400, bitmap);

            tsc.addText(100, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "到站：");

            // Same print-name fallback as the receipts, applied to the destination shown in double
            // size.
            String arriveOrg = orderPrintBean.arriveOrg;
            if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                arriveOrg = orderPrintBean.arriveOrgPrintName;
            }
            tsc.addText(180, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(arriveOrg));//到站

            tsc.addText(100, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "开票:");
            // takeOrg prefers takeOrgPrintName and is joined with one space to createTime on a
            // single line.
            String takeOrg = orderPrintBean.takeOrg;
            if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                takeOrg = orderPrintBean.takeOrgPrintName;
            }
            tsc.addText(180, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, takeOrg + " " + Utils.judgmentTxtValue(orderPrintBean.createTime));//开票站点+时间

            tsc.addText(100, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "单号：");
            // Takes the last three characters of barCodeNo. For "ABC0001" the suffix is "001", and
            // with orderNo "X9" and numTotal 4 the line reads X9-4-001. A barCodeNo shorter than 3
            // characters makes substring throw before anything is sent.
            String barCodeSuffix = barCodeNo.substring(barCodeNo.length() - 3, barCodeNo.length());
            tsc.addText(180, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.orderNo)+"-"+orderPrintBean.numTotal+"-"+barCodeSuffix);//单号

            tsc.addText(100, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "收货人：");
            tsc.addText(180, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.receiveName));//收货人
            // With receipt set, "(含1回单) " is inserted between the piece count and receivePhone,
            // trailing space included.
            String receiptString = "";
            if (orderPrintBean.receipt) {
                receiptString = "(含1回单) ";
            }
            tsc.addText(100, 420, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                    , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "第" + orderPrintBean.currentQty + "件,共" + orderPrintBean.numTotal + "件" + receiptString + orderPrintBean.receivePhone);//件数+电话

            // 条形码
            tsc.addSpeed(LabelCommand.SPEED.SPEED2);
            tsc.addDensity(LabelCommand.DENSITY.DNESITY5);
            //竖排条码
            tsc.add1DBarcode(0, 380, LabelCommand.BARCODETYPE.CODE128, 70, LabelCommand.READABEL.DISABLE
                                        , LabelCommand.ROTATION.ROTATION_270, barCodeNo);//条码打印使用条码
            tsc.addText(70, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_270
                                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, barCodeNo);
            // 打印标签
            tsc.addPrint(1, 1);
            Vector<Byte> datas = tsc.getCommand();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);

        }
    }

    //标签打印
    public class PrintLabelNew implements IPrintContent<WaybillPrint> {
        /**
         * A 76 x 80 mm label. Every failure is logged and then passed on to the caller, and
         * nothing prints if it happens before the send.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
           try {
               // The label stock here is 76 x 80 mm, taller than the 80 x 60 labels of the other
               // label classes.
               LabelCommand tsc = new LabelCommand();
               tsc.addSize(76, 80); // 设置标签尺寸，按照实际尺寸设置
               tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                                    /*
                                     * DIRECTION.BACKWARD 方向 FORWARD 正向
                                     * MIRROR:镜像 NORMAL:正常 ENABLE:开 ON off DISABLE：关 OFF on
                                     */
               tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
               tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
               // The origin moves 15 dots to the right, so every x below is measured from there.
               // The other label classes keep the origin at 0,0.
               tsc.addReference(15, 0);// 设置原点坐标
               /* EscCommand.ENABLE.ON:撕纸模式开 OFF：关闭 */
               tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
               // 清除缓冲区数据
               tsc.addCls();
               // 速度
               tsc.addSpeed(LabelCommand.SPEED.SPEED4);
               // 浓度
               tsc.addDensity(LabelCommand.DENSITY.DNESITY10);

               String barCodeNo = orderPrintBean.barCodeNo;
               // The length of barCodeNo picks the x of the top barcode and the y of the rotated
               // one: 18 gives 199 and 520, 17 gives 219 and 500, 16 gives 239 and 475, and any
               // other length gives 287 and 435. Each character fewer from 18 down to 16 moves the
               // top barcode 20 dots right.
               if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 18) {
                   tsc.add1DBarcode(199, 78, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_0, barCodeNo);//条码打印使用条码
                   //目的站标识绘制
                   if (orderPrintBean.arriveOrgReservoirCoding!=null&&orderPrintBean.arriveOrgReservoirCoding.length() >= 6) {
                       tsc.addText(0, 78, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                               , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
                   } else {
                       tsc.addText(0, 78, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                               , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
                   }

                   tsc.add1DBarcode(0, 520, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_270, barCodeNo);//条码打印使用条码
               } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 17) {
                   tsc.add1DBarcode(219, 78, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_0, barCodeNo);//条码打印使用条码
                   tsc.addText(0, 78, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站

                   tsc.add1DBarcode(0, 500, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_270, barCodeNo);//条码打印使用条码
               } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 16) {
                   tsc.add1DBarcode(239, 78, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_0, barCodeNo);//条码打印使用条码
                   tsc.addText(0, 78, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
                   tsc.add1DBarcode(0, 475, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_270, barCodeNo);//条码打印使用条码
               } else {
                   // A null barCodeNo also lands in this branch. It then fails at the substring
                   // below; the failure is logged and passed to the caller, and no label is printed.
                   tsc.add1DBarcode(287, 78, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_0, barCodeNo);//条码打印使用条码
                   tsc.addText(0, 78, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
                   tsc.add1DBarcode(0, 435, LabelCommand.BARCODETYPE.CODE128, 98, LabelCommand.READABEL.DISABLE
                           , LabelCommand.ROTATION.ROTATION_270, barCodeNo);//条码打印使用条码
               }

               // 绘制图形边框
               tsc.addBox(109, 184, 600, 620, 2);
               // For any barcode length other than 18, null included, the destination code is
               // drawn again at (0,78) in triple size. That is the same spot and size the branch
               // above already used.
               if (barCodeNo == null || barCodeNo.length() != 18) {
                   tsc.addText(0, 78, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
               }
               // inAllocateCenterName is drawn first in triple size. With a reservoir coding and
               // no center name, the coding takes the name's spot at (117,194) in double size.
               // With both present it sits at (400,194), and with no coding the destination code
               // arriveOrgReservoirCoding fills (400,194) instead.
               tsc.addText(117, 194, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.inAllocateCenterName));
               if (!TextUtils.isEmpty(orderPrintBean.inAllocateReservoirCoding)) {
                   if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)) {
                       tsc.addText(117, 194, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                               , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding));
                   } else {
                       tsc.addText(400, 194, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                               , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding));//库房编码
                   }
               } else {
                   tsc.addText(400, 194, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
               }
               // A box one dot tall acts as a horizontal rule between the header and the order
               // section; the later box at y 395 does the same above the receiver.
               tsc.addBox(110, 250, 600, 251, 1);
               //单号绘制
               tsc.addText(117, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：");//单号
               // Suffix of the last three characters, for example "001" from "ABC0001", giving
               // orderNo-numTotal-001. barCodeNo needs at least 3 characters here.
               String barCodeSuffix = barCodeNo.substring(barCodeNo.length() - 3, barCodeNo.length());
               tsc.addText(180, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.orderNo)+"-"+orderPrintBean.numTotal+"-"+barCodeSuffix);//单号
              //优先
               String receiptSub = Utils.judgmentTxtValue(orderPrintBean.receiptSub);
               // A non-empty receiptSub always takes the (470,260) slot. Only when it is empty
               // does pickupType "PICKUP" put 优先 there instead.
               if (TextUtils.isEmpty(receiptSub)) {
                   if ("PICKUP".equals(orderPrintBean.pickupType)) {
                       tsc.addText(470, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                               , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "优先");//优先
                   }
               } else {
                   tsc.addText(470, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.receiptSub));
               }
               //补
               if (orderPrintBean.isReplenish) {
                   // The 补 mark sits at the right end of the order row when isReplenish is true.
                   tsc.addText(570, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                           , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "补");//补
               }
               // The destination line is built as 到站: followed by the print name or raw name, and
               // drawn in double size.
               StringBuilder arriveOrgString = new StringBuilder();
               arriveOrgString.append("到站:");
               String arriveOrg = orderPrintBean.arriveOrg;
               if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                   arriveOrg = orderPrintBean.arriveOrgPrintName;
               }
               arriveOrgString.append(Utils.judgmentTxtValue(arriveOrg));
               tsc.addText(117, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, arriveOrgString.toString());//到站:

               // The issuing station uses the same print-name fallback and is drawn at normal
               // size, without the time that PrintLabel1 adds.
               StringBuilder takeOrgString=new StringBuilder();
               takeOrgString.append("开票:");
               String takeOrg = orderPrintBean.takeOrg;
               if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                   takeOrg = orderPrintBean.takeOrgPrintName;
               }
               takeOrgString.append(Utils.judgmentTxtValue(takeOrg));
               tsc.addText(117, 365, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, takeOrgString.toString());//开票:

               tsc.addBox(110, 395, 600, 396, 1);
              //收货人
               tsc.addText(117, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "收货人："+orderPrintBean.receiveName);//收货人
              //地址
               String addr = "收货地址：";
               // detailAddress wins over printReceiveAddress whenever it has text. Unlike on the
               // receipts it is not capped at 66; the three-line split below decides what prints.
               if (!TextUtils.isEmpty(orderPrintBean.detailAddress)) {
                   addr = addr + Utils.judgmentTxtValue(orderPrintBean.detailAddress);
               } else {
                   addr = addr + Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
               }
               String addrLine2="";
               String addrLine3="";
               String addrLine1;
               // The address text, including its 5-character prefix, is split into lines of 20
               // characters at y=450, 480 and 510. For example, a 30-character address gives 35
               // characters in total: addrLine1 holds characters 0 to 19, addrLine2 holds 20 to 34, and addrLine3
               // stays empty.
               if (addr.length() >= 20) {
                   addrLine1 = addr.substring(0, 20);
               } else {
                   addrLine1 = addr;
               }
               // addrLine2 exists only when the text is longer than 20 characters, and holds at most 20
               // characters.
               if (addr.length() > 20) {
                   if (addr.length() >= 40) {
                       addrLine2 = addr.substring(20, 40);
                   } else {
                       addrLine2 = addr.substring(20, addr.length());
                   }
               }
               // For totals of 41 to 56 characters, addrLine3 holds everything from index 40 onward.
               if (addr.length() > 40) {
                   if (addr.length() >= 57) {
                       addrLine3 = addr.substring(40, 57);
                   } else {
                       addrLine3 = addr.substring(40, addr.length());
                   }
               }

               // All three address lines are drawn every time; an unused line is an empty string.
               // They sit 30 dots apart at y 450, 480 and 510.
               tsc.addText(117, 450, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, addrLine1);
               tsc.addText(117, 480, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, addrLine2);
               tsc.addText(117, 510, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, addrLine3);

               // "(含1回单)" is appended to the piece count only when receipt is true, this time
               // without a trailing space.
               String receiptString = "";
               if (orderPrintBean.receipt) {
                   receiptString = "(含1回单)";
               }
               // The total comes from subs.size(), not numTotal, so subs must be non-null or the
               // label fails.
               tsc.addText(117, 560, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, String.format("第%s件,共%s件%s",orderPrintBean.currentQty,orderPrintBean.subs.size(),receiptString));//件数
               //开单时间
               tsc.addText(117, 590, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                       , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, orderPrintBean.createTime);


               // 打印标签
               tsc.addPrint(1, 1);
               // addCashdrwer is appended after the print command, so its bytes reach the printer
               // only after the label command in the same send.
               tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
               Vector<Byte> datas = tsc.getCommand();
               DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
           }catch (Exception e){
               // The log line joins the exception message and the exception's own text under the
               // tag jbPrint before the exception is rethrown.
               Log.e("jbPrint",e.getMessage()+"-------"+e);
               throw e;
           }

        }
    }

    //打印装车标签
    public class PrintLabel implements IPrintContent<WaybillPrint> {
        /**
         * An 80 x 60 mm label with the same layout as PrintLabel1, without the bitmap and phone
         * number. Every failure is logged and then passed on to the caller.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
              //80*60

            try {
                // A new LabelCommand per call, so nothing from an earlier label is carried over.
                LabelCommand tsc = new LabelCommand();
                tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
                tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                                           /*
                                            * DIRECTION.BACKWARD 方向 FORWARD 正向
                                            * MIRROR:镜像 NORMAL:正常 ENABLE:开 ON off DISABLE：关 OFF on
                                            */
                tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
                tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
                tsc.addReference(0, 0);// 设置原点坐标
                /* EscCommand.ENABLE.ON:撕纸模式开 OFF：关闭 */
                tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
                // 清除打印缓冲区
                tsc.addCls();
                // 速度
                tsc.addSpeed(LabelCommand.SPEED.SPEED4);
                // 浓度
                tsc.addDensity(LabelCommand.DENSITY.DNESITY8);

                // barCodeNo must be non-null with at least 3 characters for the suffix below;
                // otherwise the exception is logged and rethrown and nothing is sent.
                String barCodeNo = orderPrintBean.barCodeNo;

                // The destination code is drawn in triple size at the top right, above the
                // barcode.
                tsc.addText(460, 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));//到站 目的站
                // The readable line is disabled, so the number is drawn separately at (210,195).
                tsc.add1DBarcode(200, 110, LabelCommand.BARCODETYPE.CODE128, 75, LabelCommand.READABEL.DISABLE
                        , LabelCommand.ROTATION.ROTATION_0, orderPrintBean.barCodeNo);//条码打印使用条码

                tsc.addText(210, 195, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, barCodeNo);
                // In this layout receiptSub takes the (480,195) slot where PrintLabel1 shows the
                // reprint marker at 420.
                tsc.addText(480, 195, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, Utils.judgmentTxtValue(orderPrintBean.receiptSub));

                String receiptString = "";
                // 绘制图形
                tsc.addBox(96, 220, 620, 476, 2);
                tsc.addText(100, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "到站：");

                String arriveOrg = orderPrintBean.arriveOrg;
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                // Same print-name fallback as the receipts for the destination shown in double
                // size.
                tsc.addText(180, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(arriveOrg));//到站

                // For pickupType "PICKUP", 优先 is drawn to the right of the destination.
                if ("PICKUP".equals(orderPrintBean.pickupType)) {
                    tsc.addText(520, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                            , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "优先");
                }
                tsc.addText(100, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "开票:");
                // This label uses takeOrg directly and does not check takeOrgPrintName, unlike
                // PrintLabel1 and PrintLabelNew.
                tsc.addText(180, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, Utils.judgmentTxtValue(orderPrintBean.takeOrg) + " " + Utils.judgmentTxtValue(orderPrintBean.createTime));//开票站点+时间

                tsc.addText(100, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "单号：");
                // The last three characters of barCodeNo, for example "001" from "ABC0001", are
                // appended after orderNo and numTotal.
                String barCodeSuffix = barCodeNo.substring(barCodeNo.length() - 3, barCodeNo.length());
                tsc.addText(180, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.orderNo)+"-"+orderPrintBean.numTotal+"-"+barCodeSuffix);//单号

                tsc.addText(100, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "收货人：");
                tsc.addText(180, 360, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, Utils.judgmentTxtValue(orderPrintBean.receiveName));//收货人

                // receiptString is filled here, after it was declared empty further up, and goes
                // into the piece-count line.
                if (orderPrintBean.receipt) {
                    receiptString = "(含1回单) ";
                }
                tsc.addText(100, 420, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "第" + orderPrintBean.currentQty + "件,共" + orderPrintBean.numTotal + "件" + receiptString);//件数

                // 条形码
                tsc.addSpeed(LabelCommand.SPEED.SPEED2);
                tsc.addDensity(LabelCommand.DENSITY.DNESITY5);

                // Barcode rotated 270 degrees along the left side, with its readable text at
                // (70,330) in the same rotation.
                tsc.add1DBarcode(0, 380, LabelCommand.BARCODETYPE.CODE128, 70, LabelCommand.READABEL.DISABLE
                        , LabelCommand.ROTATION.ROTATION_270, barCodeNo);//条码打印使用条码

                tsc.addText(70, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_270
                        , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, barCodeNo);

                // 打印标签
                tsc.addPrint(1, 1);
                // The bytes for the whole label, including the print command, go out in one send
                // to the manager at index 0.
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
            }catch (Exception e){
                // The failure is logged and passed on to the caller.
                Log.e("jbPrint",e.getMessage()+"-------"+e);
                throw e;
            }

        }

    }
}
