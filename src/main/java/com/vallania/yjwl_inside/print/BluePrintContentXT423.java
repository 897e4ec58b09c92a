/*
 * Sends waybill printouts to a zpBluetoothPrinter. Six inner classes draw full order copies with
 * the titles 存根联, 收货联 and 发货联, and three draw parcel labels. Each print call sets up a page, draws
 * lines, boxes, barcodes and text at fixed pixel positions, and ends with zpBlueSDK.print. Before
 * drawing, the order copies rewrite hintHeight, isShowHint and hintAllHeight on the shared outer
 * instance, so print calls that share one outer instance must run one at a time. The copies then
 * move a y cursor down past remarks, payee and bank rows and footer lists held in YJApplication,
 * using the same row heights that sized the page.
 */
package com.vallania.yjwl_inside.print;

import android.text.TextUtils;
import android.util.Log;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 蓝牙打印机xt423
 */
// Builds Bluetooth print layouts: layout size fields, a font-size helper, a text-drawing helper
// and the inner classes for the order copies and the labels.
//
// The layout state lives on the outer instance and is rewritten at the start of each print, so
// print calls sharing one outer instance share these fields.
class BluePrintContentXT423 {

    /**
     * Extra vertical room for the discount note. Each order copy sets it to 40 when
     * freightDiscount is non-null and to 0 otherwise. Every sign-off and note row below the fee
     * table is drawn at its base y plus this value.
     */
    private int hintHeight;
    /**
     * Height added to each order copy's fixed base page height. It sums hintHeight, the capped
     * remark rows, the bean's payee and bank heights and the footer-list rows, plus a flat gap. It
     * is rewritten at the start of every order print, so its value only means anything during that
     * call.
     */
    private int hintAllHeight;
    /**
     * Set to true exactly when the bean's freightDiscount is non-null. It controls whether the
     * 注：原运费 note and its rule are drawn under the fee table. The note shows amounts from
     * originalFreight and transportCharge, not the discount value itself.
     */
    private boolean isShowHint;

    /**
     * Vertical step for each line of printListStub. Lines of printListStubBig use
     * bottomWriterHeightBig instead.
     */
    //单行底部文字   每行30
    private int bottomWriterHeight = 30;
    /**
     * Row height for the font-4 footer lines. The smaller footer lines use 30.
     */
    //两行底部文字   每行53
    private int bottomWriterHeightBig = 53;

    /**
     * Vertical step for each remark and company remark line. It is used both to size the page and
     * to place those lines, so both uses change together.
     */
    //提示说明每行的高度
    private int hintAllWriterHeight = 30;

    /**
     * Integer division by 4, so the result truncates: 10 gives 2 and 3 gives 0.
     */
    private int fontSize(int size){
        return size / 4;
    }

    /**
     * Forwards to drawText in the same argument order and inserts a literal false between rotate
     * and bold. No caller can change that slot, so every text item in these layouts gets false
     * there.
     */
    private void printText(zpBluetoothPrinter zpBlueSDK,int x,int y,String text,int font,int length,int rotate,boolean bold){
        zpBlueSDK.drawText(x,y,text,font,length,rotate,false,bold);

    }


    /**
     * Draws the 存根联 order copy on a 580-wide page. The barcode sits at y 169, the address blocks
     * end at y 878 and the fee table runs to y 1214. Its footer text comes from
     * YJApplication.printListStub and printListStubBig.
     */
    class GZPrintOrderStub implements IPrintContent<WaybillPrint> {

        /**
         * Set once by the constructor. Every page setup, draw and print call in print goes to this
         * printer.
         */
        private zpBluetoothPrinter zpBlueSDK;

        /**
         * Stores the printer only. All layout state lives on the enclosing instance.
         */
        GZPrintOrderStub(zpBluetoothPrinter zpBlueSDK){
            this.zpBlueSDK = zpBlueSDK;
        }


        /**
         * Sizes the page from the bean and the footer lists, then draws the fixed grid from top to
         * bottom. After that it moves a running y through the variable rows and sends the page.
         * Any exception along the way becomes a new Exception with message 打印失败, with the original
         * not attached. A null remarks or companyRemarks list, or a null orderNo, fails this way
         * before the page is printed.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try{
                // Only the presence of freightDiscount matters here; its value is never read.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                }else {
                    hintHeight = 0;
                }
                //备注最多两行
                int remarksSize = orderPrintBean.remarks.size();
                // Capped at two because the drawing loops below print at most the first two
                // remarks. Reserving rows for more would leave blank space at the bottom.
                remarksSize = remarksSize > 2 ? 2 : remarksSize;

                //公司备注 最多两行
                int companyRemarksSize = orderPrintBean.companyRemarks.size();
                companyRemarksSize = companyRemarksSize > 2 ? 2 : companyRemarksSize;

                // Worked example: discount present (40), 3 remarks capped to 2 (60), 1 company
                // remark (30), all three bean hint heights 0, two printListStub lines (60) and one
                // printListStubBig line (53). That gives 243 before the gap is added below.
                hintAllHeight = hintHeight + hintAllWriterHeight*remarksSize + hintAllWriterHeight*companyRemarksSize + orderPrintBean.hintPayeeHeight+ orderPrintBean.hintBankNameHeight+ orderPrintBean.hintBankCodeHeight + YJApplication.printListStub.size() * bottomWriterHeight
                        + YJApplication.printListStubBig.size() * bottomWriterHeightBig;
                // When both footer lists have lines, the drawing code inserts one extra big-row
                // step between them, so the page reserves 53 more. Continuing the example: 243 +
                // 53 + 40 = 336.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    hintAllHeight = hintAllHeight + bottomWriterHeightBig+40;
                } else {
                    hintAllHeight = hintAllHeight+40;
                }
                // Page height is the fixed layout height 1526 plus the variable part. With the
                // example's 336 the page is 1862 tall and the outer box, 80 shorter, ends at 1782.
                zpBlueSDK.pageSetup(580, 1526 + hintAllHeight);
                zpBlueSDK.drawBox(2, 0, 0, 568, 1446+hintAllHeight);
                // The header row sits at y 20 on this copy. The 收货联 and 发货联 copies place the same
                // row at y 40.
                printText(zpBlueSDK, 130, 20, "更改代收请加微信号：", 1, 0, 0, false);
                printText(zpBlueSDK, 285, 18, orderPrintBean.weChat, 2, 0, 0, false);
				// The literal is written first so a null pickupType simply skips the 优先 mark
				// instead of throwing.
				if("PICKUP".equals(orderPrintBean.pickupType)) {
					printText(zpBlueSDK, 10,  39, "优先",3, 0,1, false);
				}
                printText(zpBlueSDK, 114,  49, "示例物流-存根联",4, 0, 0, false);
                printText(zpBlueSDK, 30, 100, "客服热线:"+orderPrintBean.customerServiceHotLine, 4, 0, 0, false);
                // orderNo must be non-null. Numbers longer than 12 characters shift the barcode
                // left to x 5 and the digits to x 80. Shorter ones start at x 60 and x 120, for
                // example a 10-character number.
                if (orderPrintBean.orderNo.length() > 12) {
                    zpBlueSDK.drawBarCode(5, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                } else {
                    zpBlueSDK.drawBarCode(60, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                }

                // judgmentTxtValue wraps every optional string before it is drawn, and its result
                // is also used for length checks and substring calls further down.
                printText(zpBlueSDK, 412,  263, Utils.judgmentTxtValue(orderPrintBean.reprint),3, 0, 0, false);

                // The x 145 vertical rules divide the label column from the values, in the station
                // block (y 310–453) and in the goods and fee area (y 878–1214).
                zpBlueSDK.drawLine(1, 145, 310, 145, 453, true);
                zpBlueSDK.drawLine(1, 145, 878, 145, 1214, true);
                zpBlueSDK.drawLine(1, 0, 310, 568, 310, true);
                String takeOrg = orderPrintBean.takeOrg;
                // A non-empty print name replaces the organisation name for both the station row
                // and its fallback path below.
                if(!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)){
                    takeOrg = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 316, "发站:", 3, 0, 0, false);
                // With a driver name, the station name stays at y 316 and driver name plus phone
                // are joined with no separator in the smaller font 2 at y 350. Without one, name
                // and phone each get a font 3 row at y 318 and 348.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    printText(zpBlueSDK, 150, 316, takeOrg, 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 350, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 2, 0, 0, false);
                } else {
                    printText(zpBlueSDK, 150, 318, Utils.judgmentTxtValue(takeOrg), 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 348, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 3, 0, 0, false);
                }
                zpBlueSDK.drawLine(1, 0, 380, 568, 380, true);
                String arriveOrg = orderPrintBean.arriveOrg;
                if(!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)){
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                printText(zpBlueSDK, 4, 388, "到站:", 3, 0, 0, false);
                // The arrival station name is not passed through judgmentTxtValue before the
                // print-name check, only when drawn, so an empty print name falls back to
                // arriveOrg as it stands.
                printText(zpBlueSDK, 150, 388, Utils.judgmentTxtValue(arriveOrg), 3, 0, 1, false);
                printText(zpBlueSDK, 150, 418, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 453, 568, 453, true);
                // The pickup address is cut into three pieces of 12, 17 and 17 characters, so up
                // to 46 characters appear and any more are dropped. A 20-character address gives
                // characters 0–11 and 12–19, and the third piece stays empty.
                String arriveAddress = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
                String arriveAddressLine1;
                String arriveAddressLine2="";
                String arriveAddressLine3="";
                // The >= test lets an address of exactly 12 characters take the substring path. It
                // gives the same result as using the whole string.
                if(arriveAddress.length() >= 12) {
                    arriveAddressLine1 = arriveAddress.substring(0, 12);
                }else {
                    arriveAddressLine1 = arriveAddress;
                }

                // The second piece only exists past 12 characters. It ends at 29 or at the
                // string's end, whichever comes first, so substring never runs past the length.
                if(arriveAddress.length() > 12) {
                    if(arriveAddress.length() >= 29) {
                        arriveAddressLine2 = arriveAddress.substring(12, 29);
                    }else{
                        arriveAddressLine2 = arriveAddress.substring(12, arriveAddress.length());
                    }
                }

                // For a 50-character address this takes characters 29–45; characters 46–49 never
                // print.
                if(arriveAddress.length() > 29) {
                    if(arriveAddress.length() >= 46) {
                        arriveAddressLine3 = arriveAddress.substring(29, 46);
                    }else{
                        arriveAddressLine3 = arriveAddress.substring(29, arriveAddress.length());
                    }
                }
                // The label is prepended after splitting, so the first row shows the label plus up
                // to 12 address characters. The three rows are 40 apart, and empty pieces are
                // still drawn as empty text.
                printText(zpBlueSDK, 4, 458, "提货地址:"+arriveAddressLine1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 498, arriveAddressLine2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 538, arriveAddressLine3, 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 580, 568, 580, true);
                zpBlueSDK.drawLine(1, 145, 580, 145, 657, true);
                printText(zpBlueSDK, 4, 584, "发货人:", 3, 0, 0, false);
                // String.format prints a null name or phone as the text null.
                printText(zpBlueSDK, 150, 584, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 614, 568, 614, true);
                printText(zpBlueSDK, 4, 622, "收货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 622, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1,0,657,568,657,true);
                // Here the label is prepended before splitting, so it takes 5 of the first 17
                // characters. The rows therefore hold 12, 17 and 17 address characters, the same
                // capacity as the pickup address above.
                String printReceiveAddress = "收货地址："+Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                String receiveAddressLine1;
                String receiveAddressLine2="";
                String receiveAddressLine3="";
                if(printReceiveAddress.length() >= 17) {
                    receiveAddressLine1 = printReceiveAddress.substring(0, 17);
                }else {
                    receiveAddressLine1 = printReceiveAddress;
                }

                // Pieces break at 17 and 34, so a 40-character string (label included) fills row 1
                // with 0–16, row 2 with 17–33 and row 3 with 34–39.
                if(printReceiveAddress.length() > 17) {
                    if(printReceiveAddress.length() >= 34) {
                        receiveAddressLine2 = printReceiveAddress.substring(17, 34);
                    }else{
                        receiveAddressLine2 = printReceiveAddress.substring(17, printReceiveAddress.length());
                    }
                }

                if(printReceiveAddress.length() > 34) {
                    if(printReceiveAddress.length() >= 51) {
                        receiveAddressLine3 = printReceiveAddress.substring(34, 51);
                    }else{
                        receiveAddressLine3 = printReceiveAddress.substring(34, printReceiveAddress.length());
                    }
                }
                // Receiving-address rows are 35 apart (665, 700, 735), tighter than the 40 used
                // for the pickup address.
                printText(zpBlueSDK, 4, 665, receiveAddressLine1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 700, receiveAddressLine2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 735, receiveAddressLine3, 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 770, 568, 770, true);


                // Splits the delivery address exactly as the receiving address above: the label is
                // included and breaks fall at 17, 34 and 51.
                String detailAddress = "派送地址："+Utils.judgmentTxtValue(orderPrintBean.detailAddress);
                String detailAddress1;
                String detailAddress2="";
                String detailAddress3="";
                if(detailAddress.length() >= 17) {
                    detailAddress1 = detailAddress.substring(0, 17);
                }else {
                    detailAddress1 = detailAddress;
                }

                if(detailAddress.length() > 17) {
                    if(detailAddress.length() >= 34) {
                        detailAddress2 = detailAddress.substring(17, 34);
                    }else{
                        detailAddress2 = detailAddress.substring(17, detailAddress.length());
                    }
                }

                if(detailAddress.length() > 34) {
                    if(detailAddress.length() >= 51) {
                        detailAddress3 = detailAddress.substring(34, 51);
                    }else{
                        detailAddress3 = detailAddress.substring(34, detailAddress.length());
                    }
                }
                printText(zpBlueSDK, 4, 775, detailAddress1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 810, detailAddress2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 845, detailAddress3, 3, 0, 0, false);

                // The x 145, 240, 360 and 460 verticals split the goods header and value rows into
                // five columns that match the text x positions 4, 154, 244, 364 and 470.
                zpBlueSDK.drawLine(1, 0, 878, 568, 878, true);
                zpBlueSDK.drawLine(1, 240, 878, 240, 963, true);
                zpBlueSDK.drawLine(1, 360, 878, 360, 963, true);
                zpBlueSDK.drawLine(1, 460, 878, 460, 963, true);
                printText(zpBlueSDK, 4, 891, "货物名称", 2, 0, 0, false);
                printText(zpBlueSDK, 154, 891, "件数", 2, 0, 0, false);
                printText(zpBlueSDK, 244, 891, "包装", 2, 0, 0, false);
                printText(zpBlueSDK, 364, 891, "重量", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 891, "体积", 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 922, 568, 922, true);
                // Truncated to 6 characters so the name fits in the first column. 货物名称甲乙丙 (7
                // characters) prints as its first 6.
                String goodsNameTotal = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
                if(goodsNameTotal.length() >= 6) {
                    goodsNameTotal = goodsNameTotal.substring(0, 6);
                }
                printText(zpBlueSDK, 4, 930, Utils.judgmentTxtValue(goodsNameTotal), 2, 0, 0, false);
                // String.valueOf turns numTotal into text whatever its type, so a null object
                // would print as null.
                printText(zpBlueSDK, 154, 930, String.valueOf(orderPrintBean.numTotal), 2, 0, 1, false);
                String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
                // Packaging text is cut to 4 characters to fit between the x 240 and 360 rules.
                if(packagingTypeTotal.length() >= 4) {
                    packagingTypeTotal = packagingTypeTotal.substring(0, 4);
                }
                printText(zpBlueSDK, 244, 930, packagingTypeTotal, 2, 0, 0, false);
                printText(zpBlueSDK, 364, 930, orderPrintBean.weightTotal+"Kg", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 930, orderPrintBean.volumeTotal+"m3", 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 963, 568, 963, true);
                // Two verticals at x 296 and 406 run through every fee row. Each row holds a left
                // pair starting at x 4 and a right pair starting at x 300.
                zpBlueSDK.drawLine(1, 296, 966, 296, 1214, true);
                zpBlueSDK.drawLine(1, 406, 966, 406, 1214, true);

                // Each amount is joined with 元 inside parentheses before it is appended to the
                // label, so the label and the amount join as plain text.
                printText(zpBlueSDK, 4, 971, "月结:        " + (orderPrintBean.monthlyPayTotal + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 971, "回单付:   " + (orderPrintBean.returnPayTotal + "元"), 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 1005, 568, 1005, true);
                printText(zpBlueSDK, 4, 1013, "送货费:      " + (orderPrintBean.deliverFee + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1013, "接货费:   " + (orderPrintBean.receiveFee + "元"), 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 1047, 568, 1047, true);
                printText(zpBlueSDK, 4, 1055, "声明价值:    " + (orderPrintBean.premiumAmount + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1055, "保价费:   " + (orderPrintBean.premiumFee + "元"), 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 1089, 568, 1089, true);
                printText(zpBlueSDK, 4, 1101, "垫付运费:    " + (orderPrintBean.advanceFreight + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1101, "代收款:   " + (orderPrintBean.collectAmount + "元"), 2, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 1135, 568, 1135, true);
                printText(zpBlueSDK, 4, 1140, "代收运费:    " + (orderPrintBean.agencyFreight + "元"), 2, 0, 0, false);
                // The freight shown is transportCharge plus receiptsFee. The discount note below
                // uses the same sum as its discounted figure.
                printText(zpBlueSDK, 300, 1140, "运费:     " + ((orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元"), 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 1174, 568, 1174, true);
                printText(zpBlueSDK, 4, 1180, "现付合计:    " + (orderPrintBean.cashPayTotal + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1180, "提付合计: " + (orderPrintBean.destinationPayTotal + "元"), 2, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 1214, 568, 1214, true);
                // Drawn only when freightDiscount is set. The note sits at y 1225 with a rule at
                // 1254, and hintHeight (40) pushes every later row down so nothing overlaps it.
                if (isShowHint) {
                    printText(zpBlueSDK, 4, 1225, "注：原运费" + (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费" + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元", 2, 0, 0, false);
                    zpBlueSDK.drawLine(1, 0, 1254, 568, 1254, true);
                }

                // The sign-off rows use fixed offsets from hintHeight. With a discount, the 是否带回单
                // row lands at 1380 instead of 1340.
                printText(zpBlueSDK, 4, 1230+hintHeight, "本人已阅读背部", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1270+hintHeight, "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1300+hintHeight, "您的签字意味着货物已完整签收", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1340+hintHeight, "是否带回单:"+ Utils.judgmentTxtValue(orderPrintBean.hdModeValue), 2, 0, 0, false);

                //备注
                int noteHeight = 1340+hintHeight;
                // The cursor starts on the 是否带回单 row. Each remark block adds a 10 gap and then 30
                // per row. Without a discount and with two remarks it goes 1340, 1350, 1380, 1410,
                // so rows print at 1380 and 1410.
                if (orderPrintBean.remarks.size() > 0){
                    noteHeight = noteHeight + 10;
                    int size = orderPrintBean.remarks.size();
                    size = size > 2 ? 2 : size;
                    for(int i=0;i<size;i++){
                        noteHeight = noteHeight + hintAllWriterHeight;
                        printText(zpBlueSDK, 4, noteHeight, orderPrintBean.remarks.get(i), 2, 0, 0, false);
                    }
                }
                //公司备注
                if (orderPrintBean.companyRemarks.size() > 0){
                    // Company remarks continue from wherever the remark block stopped, so with no
                    // remarks they start 10 below the 是否带回单 row.
                    noteHeight = noteHeight + 10;
                    int size = orderPrintBean.companyRemarks.size();
                    size = size > 2 ? 2 : size;
                    for(int i=0;i<size;i++){
                        noteHeight = noteHeight + hintAllWriterHeight;
                        printText(zpBlueSDK, 4, noteHeight, orderPrintBean.companyRemarks.get(i), 2, 0, 0, false);
                    }
                }

                //收款人
                if (orderPrintBean.isPayeeShowHint) {
                    // The payee row adds a 10 gap plus hintPayeeHeight. The page height always
                    // includes hintPayeeHeight, while this row is only drawn when isPayeeShowHint
                    // is true.
                    noteHeight = noteHeight + 10 + orderPrintBean.hintPayeeHeight;
                    printText(zpBlueSDK, 4, noteHeight, orderPrintBean.payee, 2, 0, 0, false);
                }
                //开户行
                if (orderPrintBean.isBankNameShowHint) {
                    // Bank name and bank code rows step by their own bean heights and add no gap.
                    noteHeight = noteHeight + orderPrintBean.hintBankNameHeight;
                    printText(zpBlueSDK, 4, noteHeight, orderPrintBean.bankName, 2, 0, 0, false);
                }
                //账号
                if (orderPrintBean.isBankCodeShowHint) {
                    noteHeight = noteHeight + orderPrintBean.hintBankCodeHeight;
                    printText(zpBlueSDK, 4, noteHeight, orderPrintBean.bankCode, 2, 0, 0, false);
                }
                // The creation time goes 30 below the last drawn row. With the earlier trace
                // (1410, then 1 company remark to 1450, then payee height 30 to 1490) it lands at
                // 1520.
                noteHeight = noteHeight+30;
                printText(zpBlueSDK, 4, noteHeight, "开单时间:", 2, 0, 0, false);
                printText(zpBlueSDK, 116, noteHeight, orderPrintBean.createTime, 2, 0, 0, false);

                noteHeight = noteHeight+10;
                // Big footer lines use font 4 and step 53 each. From 1520 + 10 = 1530, one big
                // line prints at 1583.
                for (int i = 0; i < YJApplication.printListStubBig.size(); i++) {
                    noteHeight = noteHeight + bottomWriterHeightBig;
                    printText(zpBlueSDK, 4, noteHeight, YJApplication.printListStubBig.get(i), 4, 0, 1, false);
                }
                // With both lists non-empty, a full big row plus 10 separates them, matching the
                // extra 53 reserved in the page height. From 1583 the cursor moves to 1646.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    noteHeight = noteHeight + bottomWriterHeightBig + 10;
                } else {
                    noteHeight = noteHeight + 10;
                }
                // Small footer lines step 30 in font 2, so two lines after 1646 print at 1676 and
                // 1706.
                for (int i = 0; i < YJApplication.printListStub.size(); i++) {
                    noteHeight = noteHeight + bottomWriterHeight;
                    printText(zpBlueSDK, 4, noteHeight, YJApplication.printListStub.get(i), 2, 0, 1, false);
                }

                // Fifteen empty strings are drawn at the final cursor position in font 4 before
                // the page is sent.
                for (int i = 0 ;i < 15;i++) {
                    printText(zpBlueSDK, 2, noteHeight, "", 4, 0, 0, false);
                }
                // Nothing reaches the printer until this call; all earlier calls only build the
                // page.
                zpBlueSDK.print(0, 0);
            }catch (Exception e){
                // The caller only ever sees 打印失败; the original exception and its stack trace are
                // not kept.
                throw new Exception("打印失败");
            }
        }
    }

    /**
     * Non-static inner class, so creating it needs a BluePrintContentXT423 instance.
     */
    // 发货单
    class GZPrintOrderDelivery implements IPrintContent<WaybillPrint> {
        /**
         * Set once by the constructor; the whole 收货联 layout draws to this printer.
         */
        private zpBluetoothPrinter zpBlueSDK;

        /**
         * Stores the printer only. Page size and shared layout fields are computed anew in each
         * print call.
         */
        GZPrintOrderDelivery(zpBluetoothPrinter zpBluetoothPrinter) {
            zpBlueSDK = zpBluetoothPrinter;
        }


        /**
         * Lays out the 收货联 copy. The header starts at y 40 and the barcode at 189, and the goods
         * and fee area spans y 808–1166. The footer text comes from YJApplication.printListArrive
         * and printListArriveBig.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // Rewrites the outer instance's discount state, which the note and the sign-off
                // offsets below read back.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                } else {
                    hintHeight = 0;
                }
                // The caps match the drawing loops further down, which print only the first two of
                // each remark list.
                int remarks = orderPrintBean.remarks.size();
                if (remarks > 2) {
                    remarks = 2;
                }
                int companyRemarks = orderPrintBean.companyRemarks.size();
                if (companyRemarks > 2) {
                    companyRemarks = 2;
                }
                // Worked example: no discount, one remark (30), no company remarks, zero bean hint
                // heights, three printListArrive lines (90) and no big lines. That gives 120.
                hintAllHeight = hintHeight
                        + (hintAllWriterHeight * remarks)
                        + (hintAllWriterHeight * companyRemarks)
                        + orderPrintBean.hintPayeeHeight
                        + orderPrintBean.hintBankNameHeight
                        + orderPrintBean.hintBankCodeHeight
                        + (YJApplication.printListArrive.size() * bottomWriterHeight)
                        + (YJApplication.printListArriveBig.size() * bottomWriterHeightBig);

                // This copy's flat gap is 20 rather than 40. In the example only one list is
                // non-empty, so 120 + 20 = 140, the page is 1476 + 140 = 1616 tall and the box
                // ends at 1516.
                if (YJApplication.printListArriveBig.size() > 0 && YJApplication.printListArrive.size() > 0) {
                    hintAllHeight += bottomWriterHeightBig + 20;
                } else {
                    hintAllHeight += 20;
                }

                // x方向 长度 y方向 长度
                zpBlueSDK.pageSetup(580, hintAllHeight + 1476);

                /*↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓上侧标题部分↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓*/
                // 最外层边框
                zpBlueSDK.drawBox(2, 0, 0, 568, hintAllHeight + 1376);
                // 更改代收

                printText(zpBlueSDK, 130, 40, "更改代收请加微信号：", 1, 0, 0, false);
                // The WeChat value is drawn as given; only the 发货联 copy with the 星 title passes it
                // through judgmentTxtValue.
                printText(zpBlueSDK, 285, 38, orderPrintBean.weChat, 2, 0, 0, false);
                //优先
                if ("PICKUP".equals(orderPrintBean.pickupType)) {
                    printText(zpBlueSDK, 10, 59, "优先", 3, 0, 1, false);
                }
                // 收货联 标题
                printText(zpBlueSDK, 114, 69, "示例快运-收货联", 4, 0, 0, false);
                printText(zpBlueSDK, 30, 120, "客服热线:" + orderPrintBean.customerServiceHotLine, 4, 0, 0, false);
                // 条形码
                // 根据位数设置位置 大于12位 自动向左移动
                if (orderPrintBean.orderNo.length() > 12) {
                    // The barcode here starts 20 lower than on the stub (189 against 169), because
                    // the whole header block sits 20 lower on this copy.
                    zpBlueSDK.drawBarCode(5, 189, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 283, orderPrintBean.orderNo, 4, 0, 0, false);
                } else {
                    zpBlueSDK.drawBarCode(60, 189, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 283, orderPrintBean.orderNo, 4, 0, 0, false);
                }


                // The reprint marker sits at x 432, 20 right of its place on the stub copy.
                printText(zpBlueSDK, 432, 283, Utils.judgmentTxtValue(orderPrintBean.reprint), 3, 0, 0, false);

                //左侧数据分隔线
                zpBlueSDK.drawLine(1, 145, 330, 145, 470, true);
                // The lower x 145 rule stops at 1166, the bottom of this copy's fee table.
                zpBlueSDK.drawLine(1, 145, 808, 145, 1166, true);

                //↓↓↓↓ 发站，到站部分
                zpBlueSDK.drawLine(1, 0, 330, 568, 330, true);
                //发站
                String takeOrgValue = orderPrintBean.takeOrg;
                // The print name wins over takeOrg when non-empty. The driver branch below then
                // decides between the one-row and two-row layouts.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrgValue = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 336, "发站:", 3, 0, 0, false);
                // 发站信息
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    // In the driver branch the station name is drawn without judgmentTxtValue,
                    // unlike the fallback branch.
                    printText(zpBlueSDK, 150, 336, takeOrgValue, 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 370, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 2, 0, 0, false);
                } else {
                    printText(zpBlueSDK, 150, 338, Utils.judgmentTxtValue(takeOrgValue), 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 368, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 3, 0, 0, false);
                }

                zpBlueSDK.drawLine(1, 0, 400, 568, 400, true);
                //到站
                String arriveOrgValue = orderPrintBean.arriveOrg;
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrgValue = orderPrintBean.arriveOrgPrintName;
                }
                printText(zpBlueSDK, 4, 408, "到站:", 3, 0, 0, false);
                // 到站信息
                printText(zpBlueSDK, 150, 408, Utils.judgmentTxtValue(arriveOrgValue), 3, 0, 1, false);
                printText(zpBlueSDK, 150, 438, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 3, 0, 1, false);

                zpBlueSDK.drawLine(1, 0, 470, 568, 470, true);
                // Same 12/17/17 split as the stub's pickup address, with the label prepended to
                // the first piece after splitting, so at most 46 characters print.
                String arriveAddress = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
                String arriveAddressOne = "";
                String arriveAddressTwo = "";
                String arriveAddressThree = "";
                if (arriveAddress.length() >= 12) {
                    arriveAddressOne = arriveAddress.substring(0, 12);
                } else {
                    arriveAddressOne = arriveAddress;
                }
                if (arriveAddress.length() > 12) {
                    if (arriveAddress.length() >= 29) {
                        arriveAddressTwo = arriveAddress.substring(12, 29);
                    } else {
                        arriveAddressTwo = arriveAddress.substring(12, arriveAddress.length());
                    }

                }
                if (arriveAddress.length() > 29) {
                    if (arriveAddress.length() >= 46) {
                        arriveAddressThree = arriveAddress.substring(29, 46);
                    } else {
                        arriveAddressThree = arriveAddress.substring(29, arriveAddress.length());
                    }
                }
                // 提货地址
                printText(zpBlueSDK, 4, 478, "提货地址:" + arriveAddressOne, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 518, arriveAddressTwo, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 558, arriveAddressThree, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 593, 568, 593, true);


                // 收货开始
                zpBlueSDK.drawLine(1, 145, 597, 145, 674, true);

                printText(zpBlueSDK, 4, 601, "发货人:", 3, 0, 0, false);
                // 发货信息
                printText(zpBlueSDK, 150, 601, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 634, 568, 634, true);

                printText(zpBlueSDK, 4, 642, "收货人:", 3, 0, 0, false);
                // 收货信息
                printText(zpBlueSDK, 150, 642, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 3, 0, 1, false);

                zpBlueSDK.drawLine(1, 0, 676, 568, 676, true);
                // Unlike the stub copy, the receiving address here is split before the label is
                // added, so the first row carries 12 address characters behind 收货地址: and rows are
                // 40 apart.
                String address = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                String addressOne = "";
                String addressTwo = "";
                String addressThree = "";
                if (address.length() >= 12) {
                    addressOne = address.substring(0, 12);
                } else {
                    addressOne = address;
                }
                if (address.length() > 12) {
                    if (address.length() >= 29) {
                        addressTwo = address.substring(12, 29);
                    } else {
                        addressTwo = address.substring(12, address.length());
                    }
                }
                if (address.length() > 29) {
                    if (address.length() >= 46) {
                        addressThree = address.substring(29, 46);
                    } else {
                        addressThree = address.substring(29, address.length());
                    }
                }
                // 收货地址
                printText(zpBlueSDK, 4, 685, "收货地址:" + addressOne, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 725, addressTwo, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 765, addressThree, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 808, 568, 808, true);
                //货物分隔线
                zpBlueSDK.drawLine(1, 240, 808, 240, 893, true);
                zpBlueSDK.drawLine(1, 360, 808, 360, 893, true);
                zpBlueSDK.drawLine(1, 460, 808, 460, 893, true);
                // 货物名称 件数 包装 重量 体积
                printText(zpBlueSDK, 4, 821, "货物名称", 2, 0, 0, false);
                printText(zpBlueSDK, 154, 821, "件数", 2, 0, 0, false);
                printText(zpBlueSDK, 244, 821, "包装", 2, 0, 0, false);
                printText(zpBlueSDK, 364, 821, "重量", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 821, "体积", 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 853, 568, 853, true);
                // 货物数据 件数 包装 重量 体积
                String goodsNameTotal = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
                // Six-character cap on the goods name and four on packaging, the same column
                // limits as on the stub.
                if (goodsNameTotal.length() >= 6) {
                    goodsNameTotal = goodsNameTotal.substring(0, 6);
                }
                printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsNameTotal), 2, 0, 0, false);
                // The count is drawn at x 158 here, 4 right of the 154 used on the stub copy.
                printText(zpBlueSDK, 158, 860, String.valueOf(orderPrintBean.numTotal), 2, 0, 1, false);
                String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
                if (packagingTypeTotal.length() >= 4) {
                    packagingTypeTotal = packagingTypeTotal.substring(0, 4);
                }
                printText(zpBlueSDK, 244, 860, packagingTypeTotal, 2, 0, 0, false);
                printText(zpBlueSDK, 364, 860, orderPrintBean.weightTotal + "Kg", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 860, orderPrintBean.volumeTotal + "m3", 2, 0, 0, false);


                zpBlueSDK.drawLine(1, 0, 893, 568, 893, true);

                // 费用分隔线
                zpBlueSDK.drawLine(1, 296, 896, 296, 1166, true);
                zpBlueSDK.drawLine(1, 406, 896, 406, 1166, true);

                // 费用信息 月结 、回单付
                String monthlyPayTotal = orderPrintBean.monthlyPayTotal + "元";
                printText(zpBlueSDK, 4, 901, "月结:        " + monthlyPayTotal, 2, 0, 0, false);
                String returnPayTotal = orderPrintBean.returnPayTotal + "元";
                printText(zpBlueSDK, 300, 901, "回单付:   " + returnPayTotal, 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 939, 568, 939, true);

                // 送货费 接货费
                String deliverFee = orderPrintBean.deliverFee + "元";
                printText(zpBlueSDK, 4, 947, "送货费:      " + deliverFee, 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);
                String receiveFee = orderPrintBean.receiveFee + "元";
                printText(zpBlueSDK, 300, 947, "接货费:   " + receiveFee, 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);

                //声明价值  保价费
                String premiumAmount = orderPrintBean.premiumAmount + "元";
                printText(zpBlueSDK, 4, 993, "声明价值:    " + premiumAmount, 2, 0, 0, false);
                String premiumFee = orderPrintBean.premiumFee + "元";
                printText(zpBlueSDK, 300, 993, "保价费:   " + premiumFee, 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 1031, 568, 1031, true);

                // 垫付运费 代收款
                String advanceFreight = orderPrintBean.advanceFreight + "元";
                printText(zpBlueSDK, 4, 1043, "垫付运费:    " + advanceFreight, 2, 0, 0, false);
                String collectAmount = orderPrintBean.collectAmount + "元";
                printText(zpBlueSDK, 300, 1043, "代收款:   " + collectAmount, 2, 0, 1, false);

                zpBlueSDK.drawLine(1, 0, 1077, 568, 1077, true);
                // 代收运费  运费
                String agencyFreight = orderPrintBean.agencyFreight + "元";
                printText(zpBlueSDK, 4, 1086, "代收运费:    " + agencyFreight, 2, 0, 0, false);
                // Java evaluates the + chain from left to right, so transportCharge and
                // receiptsFee are combined before 元 is appended.
                String transportCharge = orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元";
                printText(zpBlueSDK, 300, 1086, "运费:     " + transportCharge, 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 1120, 568, 1120, true);
                // 提付合计 现付合计
                String cashPayTotal = orderPrintBean.cashPayTotal + "元";
                printText(zpBlueSDK, 4, 1126, "现付合计:    " + cashPayTotal, 2, 0, 0, false);
                String destinationPayTotal = orderPrintBean.destinationPayTotal + "元";
                printText(zpBlueSDK, 300, 1126, "提付合计: " + destinationPayTotal, 2, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 1166, 568, 1166, true);
                //提示信息 注：原运费 XX元，折后运费XX元
                if (isShowHint) {
                    // The discount note sits 9 below the fee table's last rule, and its own rule
                    // at 1206 closes the 40-high band that hintHeight reserves.
                    printText(zpBlueSDK, 4, 1175, "注：原运费" + (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费" + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元", 2, 0, 0, false);
                    zpBlueSDK.drawLine(1, 0, 1206, 568, 1206, true);
                }
                // 签收
                printText(zpBlueSDK, 4, 1180 + hintHeight, "本人已阅读背部", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1220 + hintHeight, "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
                String hdModeValue = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
                // The sign-off rows are not preceded by the extra 您的签字 line the stub copies draw,
                // so the cursor starts at 1260 rather than 1340.
                int y = 1260 + hintHeight;
                int x = 4;
                printText(zpBlueSDK, x, y, "是否带回单:" + hdModeValue, 2, 0, 0, false);

                // 自定义的备注信息
                if (orderPrintBean.remarks.size() > 0) {
                    // Only the first two remarks are drawn, matching the two rows reserved in
                    // hintAllHeight.
                    int remarksLength = orderPrintBean.remarks.size();
                    if (remarksLength > 2) {
                        remarksLength = 2;
                    }
                    // Worked trace with a discount and one remark: y goes 1300, 1310, 1340, and
                    // the remark prints at 1340.
                    y += 10;
                    for (int i = 0; i < remarksLength; i++) {
                        y += hintAllWriterHeight;
                        printText(zpBlueSDK, x, y, orderPrintBean.remarks.get(i), 2, 0, 0, false);
                    }
                }

                //公司自定义备注
                if (orderPrintBean.companyRemarks.size() > 0) {
                    int companyRemarksLength = orderPrintBean.companyRemarks.size();
                    if (companyRemarksLength > 2) {
                        companyRemarksLength = 2;
                    }
                    y += 10;
                    for (int i = 0; i < companyRemarksLength; i++) {
                        y += hintAllWriterHeight;
                        printText(zpBlueSDK, x, y, orderPrintBean.companyRemarks.get(i), 2, 0, 0, false);
                    }
                }

                // 收款方
                if (orderPrintBean.isPayeeShowHint) {
                    // Payee gets a 10 gap plus its bean height. Bank name and code below only add
                    // their own heights.
                    y += 10;
                    y += orderPrintBean.hintPayeeHeight;
                    printText(zpBlueSDK, x, y, orderPrintBean.payee, 2, 0, 0, false);
                }

                // 开户行
                if (orderPrintBean.isBankNameShowHint) {
                    y += orderPrintBean.hintBankNameHeight;
                    printText(zpBlueSDK, x, y, orderPrintBean.bankName, 2, 0, 0, false);
                }

                // 银行账号
                if (orderPrintBean.isBankCodeShowHint) {
                    y += orderPrintBean.hintBankCodeHeight;
                    printText(zpBlueSDK, x, y, orderPrintBean.bankCode, 2, 0, 0, false);
                }


                // 开单时间
                y += 30;
                // Continuing the trace with no payee or bank rows, the creation time prints at
                // 1370.
                printText(zpBlueSDK, x, y, "开单时间:", 2, 0, 0, false);
                printText(zpBlueSDK, 116, y, orderPrintBean.createTime, 2, 0, 0, false);

                y += 10;

                // Each big footer line adds 53 before drawing, so the first one prints 53 below
                // the start point.
                for (int i = 0; i < YJApplication.printListArriveBig.size(); i++) {
                    y += bottomWriterHeightBig;
                    printText(zpBlueSDK, x, y, YJApplication.printListArriveBig.get(i), 4, 0, 1, false);
                }
                // The 53 and the 10 are added in two steps here, reaching the same total as the
                // single bottomWriterHeightBig + 10 used on the stub copies.
                if (YJApplication.printListArriveBig.size() > 0 && YJApplication.printListArrive.size() > 0) {
                    y += bottomWriterHeightBig;
                }
                y += 10;

                // Continuing the trace: 1370 + 10 = 1380, no big lines, +10 = 1390, and three
                // arrive lines print at 1420, 1450 and 1480.
                for (int i = 0; i < YJApplication.printListArrive.size(); i++) {
                    y += bottomWriterHeight;
                    printText(zpBlueSDK, x, y, YJApplication.printListArrive.get(i), 2, 0, 1, false);
                }

                // Draws the empty string 15 times at the last cursor position in font 4, as every
                // order copy does before sending.
                for (int i = 0; i < 15; i++) {
                    printText(zpBlueSDK, 2, y, "", 4, 0, 0, false);
                }


                // A horizontal rule is drawn 140 below the last footer row, at 1620 in the trace.
                // The stub and 发货联 copies draw no such rule.
                zpBlueSDK.drawLine(1, 0, y + 140, 568, y + 140, true);

                // Sends the finished page; nothing is printed if any earlier call threw.
                zpBlueSDK.print(0, 0);

            } catch (Exception e) {
                // Any failure, from a null bean list to a printer error, reaches the caller as
                // 打印失败 with no cause attached.
                throw new Exception("打印失败");
            }
        }
    }

	/**
	 * zpBlueSDK is handed in by the constructor; every draw call in print goes to it.
	 */
	class GZPrintOrderCustomer implements IPrintContent<WaybillPrint> {
		/**
		 * Set once in the constructor. The 发货联 layout below draws only to this printer.
		 */
		private zpBluetoothPrinter zpBlueSDK;

		/**
		 * Stores the printer and nothing else; the layout values come from the outer fields set in
		 * print.
		 */
		GZPrintOrderCustomer(zpBluetoothPrinter zpBluetoothPrinter) {
			zpBlueSDK = zpBluetoothPrinter;
		}

		/**
		 * Draws the 发货联 copy. Its grid matches the 收货联 copy line for line down to the fee table,
		 * but its page base is 1480 and its footer comes from YJApplication.printList and
		 * printListBig.
		 */
		@Override
		public void print(WaybillPrint orderPrintBean) throws Exception {
			try {
				// Rewrites the shared discount flag and hintHeight that every later y offset in
				// this method depends on.
				isShowHint = orderPrintBean.freightDiscount != null;
				if (isShowHint) {
					hintHeight = 40;
				} else {
					hintHeight = 0;
				}
				
				// Caps both remark counts at two, matching the loops that draw at most two rows
				// each.
				int remarkSize = orderPrintBean.remarks.size();
                if (remarkSize > 2) {
                	remarkSize = 2;
                }
                int companyRemarksSize = orderPrintBean.companyRemarks.size();
                if (companyRemarksSize > 2) {
                	companyRemarksSize = 2;
                }
                
				// Worked example: discount (40), 2 remarks (60), 2 company remarks (60), payee 30,
				// bank name 30, bank code 30, one printList line (30) and two printListBig lines
				// (106). The total is 386.
				hintAllHeight = hintHeight + hintAllWriterHeight * remarkSize + hintAllWriterHeight * companyRemarksSize +
						orderPrintBean.hintPayeeHeight + orderPrintBean.hintBankNameHeight + orderPrintBean.hintBankCodeHeight +
						YJApplication.printList.size() * bottomWriterHeight + YJApplication.printListBig.size() * bottomWriterHeightBig;
				// Both lists are non-empty in the example, so 386 + 53 + 20 = 459. The page is
				// 1480 + 459 = 1939 tall and the box ends at 1386 + 459 = 1845.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					hintAllHeight = hintAllHeight + bottomWriterHeightBig + 20;
				} else {
					hintAllHeight = hintAllHeight + 20;
				}
				
				// The box is 94 shorter than the page, leaving blank paper below the frame.
				this.zpBlueSDK.pageSetup(580, hintAllHeight + 1480);
				this.zpBlueSDK.drawBox(2, 0, 0, 568, hintAllHeight + 1386);
				
				// 更改代收 微信
				printText(zpBlueSDK, 130, 40, "更改代收请加微信号：", 1, 0,
						0, false);
				// The WeChat value is drawn as given, without judgmentTxtValue.
				printText(zpBlueSDK, 285, 38, orderPrintBean.weChat, 2, 0,
						0, false);

				// Literal-first equals keeps a null pickupType from throwing and simply omits the
				// 优先 mark.
				if ("PICKUP".equals(orderPrintBean.pickupType)) {
					printText(zpBlueSDK, 10, 59, "优先", 3, 0,
							1, false);
				}
				printText(zpBlueSDK, 114, 69, "示例快运-发货联", 4, 0,
						0, false);
				printText(zpBlueSDK, 30, 120, "客服热线:"+orderPrintBean.customerServiceHotLine, 4, 0,
						0, false);
				// Numbers over 12 characters move the barcode to x 5 and the digits to x 80;
				// otherwise 60 and 120. A 13-character number takes the left position.
				if (orderPrintBean.orderNo.length() > 12) {
					zpBlueSDK.drawBarCode(5, 189,
							orderPrintBean.orderNo, 1, false, 4, 84);
					printText(zpBlueSDK, 80, 283, orderPrintBean.orderNo, 4, 0,
							0, false);
				} else {
					zpBlueSDK.drawBarCode(60, 189,
							orderPrintBean.orderNo, 1, false, 4, 84);
					printText(zpBlueSDK, 120, 283, orderPrintBean.orderNo, 4, 0,
							0, false);
				}

				// 补打
				printText(zpBlueSDK, 432, 283,
						Utils.judgmentTxtValue(orderPrintBean.reprint), 3,
						0, 0, false);

				// Vertical rules at x 145 separate labels from values in the station block
				// (330–470) and the goods and fee block (808–1166).
				zpBlueSDK.drawLine(1, 145, 330, 145, 470, true);
				zpBlueSDK.drawLine(1, 145, 808, 145, 1166, true);
				zpBlueSDK.drawLine(1, 0, 330, 568, 330, true);
				
				// The print name replaces takeOrg only when it is non-empty.
				String takeOrg = orderPrintBean.takeOrg;
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                	takeOrg = orderPrintBean.takeOrgPrintName;
                }
				// 发站
				printText(zpBlueSDK, 4, 336, "发站:", 3, 0,
						0, false);
				// With a driver name, the station name goes at 336 and the driver name plus phone
				// at 370 in font 2. Otherwise the name and phone are drawn at 338 and 368 in font
				// 3.
				if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
					printText(zpBlueSDK, 150, 336,
							takeOrg, 3, 0, 0,
							false);
					printText(zpBlueSDK, 150, 370, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 2, 0, 0,
							false);
				} else {
					printText(zpBlueSDK, 150, 338,
							Utils.judgmentTxtValue(takeOrg), 3, 0, 0,
							false);
					printText(zpBlueSDK, 150, 368,
							Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 3, 0,
							0, false);
				}

				zpBlueSDK.drawLine(1, 0, 400, 568, 400, true);
				
				// The arrival print name, when present, replaces arriveOrg on the 到站 row.
				String arriveOrg = orderPrintBean.arriveOrg;
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                	arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
				// 到站
				printText(zpBlueSDK, 4, 408, "到站:", 3, 0, 0,
						false);
				printText(zpBlueSDK, 150, 408,
						Utils.judgmentTxtValue(arriveOrg),
						3, 0, 1, false);
				printText(zpBlueSDK, 150, 438, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 3, 0,
						1, false);
				
				zpBlueSDK.drawLine(1, 0, 470, 568, 470, true);
				// 提货地址
				String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
				String address1 = "";
				String address2 = "";
				String address3 = "";
				// Pickup address pieces are 12, 17 and 17 characters. A 30-character address gives
				// 0–11, 12–28 and 29, so its last row holds a single character.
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

				printText(zpBlueSDK, 4, 478, "提货地址:"
						+ address1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 518, address2, 3, 0,
						0, false);
				printText(zpBlueSDK, 4, 558, address3, 3, 0,
						0, false);

				zpBlueSDK.drawLine(1, 0, 593, 568, 593, true);
				
				zpBlueSDK.drawLine(1, 145, 597, 145, 674, true);
				// 发货人
				printText(zpBlueSDK, 4, 601, "发货人:", 3, 0, 0, false);
				printText(zpBlueSDK, 150, 601, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 634, 568, 634, true);
				// 收货人
				printText(zpBlueSDK, 4, 642, "收货人:", 3, 0, 0, false);
				printText(zpBlueSDK, 150, 642, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 3, 0,
						1, false);

				zpBlueSDK.drawLine(1, 0, 676, 568, 676, true);
				// The receiving address uses the same 12/17/17 split, with the label added to the
				// first piece afterwards. The rows print 40 apart at 685, 725 and 765.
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
				// 收货地址
				printText(zpBlueSDK, 4, 685, "收货地址:"
						+ addrLine1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 725, addrLine2, 3, 0,
						0, false);
				printText(zpBlueSDK, 4, 765, addrLine3, 3, 0,
						0, false);

				zpBlueSDK.drawLine(1, 0, 808, 568, 808, true);
				// 货物、价值、运费
				zpBlueSDK.drawLine(1, 240, 808, 240, 893, true);
				zpBlueSDK.drawLine(1, 360, 808, 360, 893, true);
				zpBlueSDK.drawLine(1, 460, 808, 460, 893, true);

				printText(zpBlueSDK, 4, 821, "货物名称", 2, 0, 0,
						false);
				printText(zpBlueSDK, 154, 821, "件数", 2, 0, 0,
						false);
				printText(zpBlueSDK, 244, 821, "包装", 2, 0, 0,
						false);
				printText(zpBlueSDK, 364, 821, "重量", 2, 0, 0,
						false);
				printText(zpBlueSDK, 470, 821, "体积", 2, 0, 0,
						false);
				zpBlueSDK.drawLine(1, 0, 853, 568, 853, true);
				// The goods name is cut to six characters and packaging to four so each fits its
				// column between the x 240, 360 and 460 rules.
				String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
				if (goodsName.length() >= 6) {
					goodsName = goodsName.substring(0, 6);
				}
				printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsName), 2,
						0, 0, false);
				// The piece count is drawn at x 158, the same spot as on the 收货联 copy.
				printText(zpBlueSDK, 158, 860, String.valueOf(orderPrintBean.numTotal), 2, 0, 1, false);
				String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
				if (packagingTypeTotal.length() >= 4) {
					packagingTypeTotal = packagingTypeTotal.substring(0, 4);
				}
				printText(zpBlueSDK, 244, 860, packagingTypeTotal,
						2, 0, 0, false);
				printText(zpBlueSDK, 364, 860, orderPrintBean.weightTotal+"Kg",
						2, 0, 0, false);
				printText(zpBlueSDK, 470, 860, orderPrintBean.volumeTotal+"m3",
						2, 0, 0, false);
				// 月结、回单付
				zpBlueSDK.drawLine(1, 0, 893, 568, 893, true);
				zpBlueSDK.drawLine(1, 296, 896, 296, 1166, true);
				zpBlueSDK.drawLine(1, 406, 896, 406, 1166, true);
	
				// The amount is appended straight after the label text, so both are joined into
				// one string before 元.
				printText(zpBlueSDK, 4, 901, "月结:        " + orderPrintBean.monthlyPayTotal + "元", 2,
						0, 0, false);
				printText(zpBlueSDK, 300, 901, "回单付:   " + orderPrintBean.returnPayTotal + "元", 2,
						0, 0, false);
				zpBlueSDK.drawLine(1, 0, 939, 568, 939, true);
				// 送货费、接货费、声明价值、保价费、垫付运费、代收款
				
				printText(zpBlueSDK, 4, 947, "送货费:      " + orderPrintBean.deliverFee + "元",
						2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);
	
				printText(zpBlueSDK, 300, 947, "接货费:   " + orderPrintBean.receiveFee + "元",
						2, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);

				printText(zpBlueSDK, 4, 993, "声明价值:    " + orderPrintBean.premiumAmount + "元",
						2, 0, 0, false);
				printText(zpBlueSDK, 300, 993, "保价费:   " + orderPrintBean.premiumFee + "元",
						2, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 1031, 568, 1031, true);
				printText(zpBlueSDK, 4, 1043, "垫付运费:    " + orderPrintBean.advanceFreight
						+ "元", 2, 0, 0, false);
	
				printText(zpBlueSDK, 300, 1043, "代收款:   " + orderPrintBean.collectAmount + "元",
						2, 0, 1, false);
	
				zpBlueSDK.drawLine(1, 0, 1077, 568, 1077, true);
				// 代收运费、运费
	
				printText(zpBlueSDK, 4, 1086, "代收运费:    " + orderPrintBean.agencyFreight + "元", 2, 0, 0, false);
	
				// The parentheses make transportCharge and receiptsFee combine before any text is
				// attached. Without them each value would be appended to the label as separate
				// text.
				printText(zpBlueSDK, 300, 1086, "运费:     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元", 2,
						0, 0, false);
				zpBlueSDK.drawLine(1, 0, 1120, 568, 1120, true);
				// 现付合计、提付合计
				printText(zpBlueSDK, 4, 1126, "现付合计:    " + orderPrintBean.cashPayTotal + "元", 2, 0, 0,
						false);
				printText(zpBlueSDK, 300, 1126, "提付合计: " + orderPrintBean.destinationPayTotal + "元", 2, 0, 1,
						false);
				zpBlueSDK.drawLine(1, 0, 1166, 568, 1166, true);
				// The note and the rule at 1206 appear only with a discount. hintHeight, set to 40
				// in that case, moves every later row clear of them.
				if (isShowHint) {
					printText(zpBlueSDK, 4, 1175,
							"注：原运费"
									+ (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费"
									+ (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元",
							2, 0, 0, false);
					zpBlueSDK.drawLine(1, 0, 1206, 568, 1206, true);
				}
				printText(zpBlueSDK, 4, 1180 + hintHeight, "本人已阅读背部",
						2, 0, 0, false);
				printText(zpBlueSDK, 4, 1220 + hintHeight, "条款并完全理解 请签字 _____________________",
						2, 0, 0, false);
				printText(zpBlueSDK, 4, 1260 + hintHeight, "是否带回单:" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue),
						2, 0, 0, false);
				
				// The cursor starts on the 是否带回单 row: 1260, or 1300 with a discount.
				int hintPublicHeight = 1260 + hintHeight;
				if (orderPrintBean.remarks.size() > 0) {
					int size = orderPrintBean.remarks.size();
	                if (size > 2) {
	                	size = 2;
	                }
	                // Each remark block adds a 10 gap before its rows. With no discount and two
	                // remarks the rows print at 1300 and 1330.
	                hintPublicHeight = hintPublicHeight + 10;
	                for (int i = 0; i < size; i++) {
	                	hintPublicHeight = hintPublicHeight + hintAllWriterHeight;
	                	printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.remarks.get(i),
								2, 0, 0, false);
	                }
				}
				
				if (orderPrintBean.companyRemarks.size() > 0) {
					int size = orderPrintBean.companyRemarks.size();
	                if (size > 2) {
	                	size = 2;
	                }
	                // Company remarks continue from the remark block's end. With both blocks
	                // holding two rows, they print at 1370 and 1400.
	                hintPublicHeight = hintPublicHeight + 10;
	                for (int i = 0; i < size; i++) {
	                	hintPublicHeight = hintPublicHeight + hintAllWriterHeight;
	                	printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.companyRemarks.get(i),
								2, 0, 0, false);
	                }
				}

				if (orderPrintBean.isPayeeShowHint) {
					// Payee adds 10 plus hintPayeeHeight; only this row carries the extra 10 gap
					// among the three bank-related rows.
					hintPublicHeight = hintPublicHeight + 10 + orderPrintBean.hintPayeeHeight;
					printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.payee,
							2, 0, 0, false);
				}
				
				if (orderPrintBean.isBankNameShowHint) {
					// Bank name steps by hintBankNameHeight alone. That is 0 when the bean
					// reserves no height, which would draw it on the payee row.
					hintPublicHeight = hintPublicHeight + orderPrintBean.hintBankNameHeight;
					printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.bankName,
							2, 0, 0, false);
				}
				
				if (orderPrintBean.isBankCodeShowHint) {
					hintPublicHeight = hintPublicHeight + orderPrintBean.hintBankCodeHeight;
					printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.bankCode,
							2, 0, 0, false);
				}
				
				// The creation time always prints 30 below the last row, whether or not any
				// optional rows were drawn.
				hintPublicHeight = hintPublicHeight + 30;
				printText(zpBlueSDK, 4, hintPublicHeight, "开单时间:",
						2, 0, 0, false);
				printText(zpBlueSDK, 116, hintPublicHeight, orderPrintBean.createTime,
						2, 0, 0, false);
				
				// A 10 gap, then one 53 step per big footer line in font 4.
				hintPublicHeight = hintPublicHeight + 10;
				for (int i = 0; i < YJApplication.printListBig.size(); i++) {
					hintPublicHeight = hintPublicHeight + bottomWriterHeightBig;
	                printText(zpBlueSDK, 4, hintPublicHeight, YJApplication.printListBig.get(i),
							4, 0, 1, false);
	            }
				
				// Inserts a full big row plus 10 between the lists only when both have lines. This
				// matches the extra 53 added to hintAllHeight.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					hintPublicHeight = hintPublicHeight + bottomWriterHeightBig + 10;
				} else {
					hintPublicHeight = hintPublicHeight + 10;
				}
				for (int i = 0; i < YJApplication.printList.size(); i++) {
					// Small footer lines are 30 apart in font 2.
					hintPublicHeight = hintPublicHeight + bottomWriterHeight;
	                printText(zpBlueSDK, 4, hintPublicHeight, YJApplication.printList.get(i),
							2, 0, 1, false);
	            }
				
				// 打印结束
				for (int i = 0; i < 15; i++) {
					// Draws the empty string fifteen times at the final cursor position in font 4.
					printText(zpBlueSDK, 2, hintPublicHeight, "",
							4, 0, 0, false);
				}
				// Sends the composed page; every draw before this only builds it.
				this.zpBlueSDK.print(0, 0);
			} catch (Exception e) {
				// The original exception is dropped and replaced by 打印失败.
				throw new Exception("打印失败");
			}
		}
	}

    /**
     * 存根联打印
     * Non-static inner class, so each instance needs an enclosing BluePrintContentXT423.
     */
	class PrintOrderStub implements IPrintContent<WaybillPrint> {

		/** 蓝牙打印实例 */
		private zpBluetoothPrinter zpBlueSDK;
		
		/**
		 * Stores the printer; each print call recomputes the layout fields on the enclosing
		 * instance.
		 */
		PrintOrderStub(zpBluetoothPrinter _zpBlueSDK) {
			this.zpBlueSDK = _zpBlueSDK;
		}

        /**
         * Draws the same 存根联 grid as GZPrintOrderStub, with a 640-wide page, page base 1486 and
         * box base 1406. The only other difference in the grid is the shipper row at y 581 instead
         * of 584.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // The discount flag and hintHeight go onto the outer instance and are read back by
                // the sign-off offsets further down.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                } else {
                    hintHeight = 0;
                }
                // Both counts are capped at two to match the loops that draw the rows.
                int remarksSize = orderPrintBean.remarks.size();
                if (remarksSize > 2) {
                    remarksSize = 2;
                }
                int companyRemarkSize = orderPrintBean.companyRemarks.size();
                if (companyRemarkSize > 2) {
                    companyRemarkSize = 2;
                }
                // extra page height needed below the fixed layout
                hintAllHeight = hintHeight + hintAllWriterHeight * remarksSize + hintAllWriterHeight * companyRemarkSize
                        + orderPrintBean.hintPayeeHeight
                        + orderPrintBean.hintBankNameHeight
                        + orderPrintBean.hintBankCodeHeight
                        + YJApplication.printListStub.size() * bottomWriterHeight
                        + YJApplication.printListStubBig.size() * bottomWriterHeightBig
                ;
                // Worked example: nothing optional and both footer lists empty give 0 + 40 = 40.
                // The page is then 1486 + 40 = 1526 tall and the box ends at 1446.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    hintAllHeight = hintAllHeight + bottomWriterHeightBig + 40;
                } else {
                    hintAllHeight = hintAllHeight + 40;
                }


                // The box width stays 568 while the page width is 640, so the frame covers the
                // left 568 of the page.
                zpBlueSDK.pageSetup(640, 1486 + hintAllHeight);
                //边框线
                zpBlueSDK.drawBox(2, 0, 0, 568, 1406 + hintAllHeight);
                printText(zpBlueSDK, 130, 20, "更改代收请加微信号：", 1, 0, 0, false);
                printText(zpBlueSDK, 285, 18, orderPrintBean.weChat, 2, 0, 0, false);

                if ("PICKUP".equals(orderPrintBean.pickupType)) {
                    printText(zpBlueSDK, 10, 39, "优先", 3, 0, 1, false);
                }
                printText(zpBlueSDK, 114, 49, "示例快运-存根联", 4, 0, 0, false);
                printText(zpBlueSDK, 30, 100, "客服热线:" + orderPrintBean.customerServiceHotLine, 4, 0, 0, false);
                // The cutoff is the same 12 characters as on every order copy: longer numbers move
                // the barcode to x 5 and the digits to x 80.
                if (orderPrintBean.orderNo.length() > 12) {
                    //条形码
                    zpBlueSDK.drawBarCode(5, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                } else {
                    //条形码
                    zpBlueSDK.drawBarCode(60, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                }
                // The reprint marker sits at x 412, y 263, right of the order number digits.
                printText(zpBlueSDK, 412, 263, Utils.judgmentTxtValue(orderPrintBean.reprint), 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 145, 310, 145, 453, true);
                zpBlueSDK.drawLine(1, 145, 878, 145, 1214, true);
                zpBlueSDK.drawLine(1, 0, 310, 568, 310, true);

                // The print name replaces takeOrg when non-empty; the driver check below then
                // picks the one-row or two-row station layout.
                String takeOrg = orderPrintBean.takeOrg;
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrg = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 316, "发站:", 3, 0, 0, false);
                // With a driver name, driver and phone are joined with no separator into one font
                // 2 row at y 350.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    printText(zpBlueSDK, 150, 316, takeOrg, 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 350, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 2, 0, 0, false);
                } else {
                    printText(zpBlueSDK, 150, 318, Utils.judgmentTxtValue(takeOrg), 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 348, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 3, 0, 0, false);
                }
                zpBlueSDK.drawLine(1, 0, 380, 568, 380, true);
                // arriveOrgPrintName, when non-empty, replaces arriveOrg on the 到站 row.
                String arriveOrg = orderPrintBean.arriveOrg;
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                printText(zpBlueSDK, 4, 388, "到站:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 388, Utils.judgmentTxtValue(arriveOrg), 3, 0, 1, false);
                printText(zpBlueSDK, 150, 418, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 453, 568, 453, true);
                // pickup address split over up to three lines
                String arriveAddress = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
                // The three pieces start empty so that short addresses leave the second and third
                // rows blank.
                String arriveString1 = "";
                String arriveString2 = "";
                String arriveString3 = "";
                // The first piece takes 12 characters. Exactly 12 goes through substring and gives
                // the whole string.
                if (arriveAddress.length() >= 12) {
                    arriveString1 = arriveAddress.substring(0, 12);
                } else {
                    arriveString1 = arriveAddress;
                }

                if (arriveAddress.length() > 12) {
                    //大于12
                    if (arriveAddress.length() >= 29) {
                        arriveString2 = arriveAddress.substring(12, 29);
                    } else {
                        arriveString2 = arriveAddress.substring(12, arriveAddress.length());
                    }
                }
                // The third piece covers characters 29–45, and anything past 46 is never printed.
                if (arriveAddress.length() > 29) {
                    if (arriveAddress.length() >= 46) {
                        arriveString3 = arriveAddress.substring(29, 46);
                    } else {
                        arriveString3 = arriveAddress.substring(29, arriveAddress.length());
                    }
                }


                // The label is added to the first piece after splitting, so row 1 holds the label
                // plus up to 12 address characters.
                printText(zpBlueSDK, 4, 458, "提货地址:" + arriveString1, 3, 0, 0, false);
                //地址多余的显示
                printText(zpBlueSDK, 4, 498, arriveString2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 538, arriveString3, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 580, 568, 580, true);
                zpBlueSDK.drawLine(1, 145, 580, 145, 657, true);

                // The shipper row is at y 581 here, 3 above its place on the GZ stub copy.
                printText(zpBlueSDK, 4, 581, "发货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 581, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 614, 568, 614, true);
                printText(zpBlueSDK, 4, 622, "收货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 622, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 657, 568, 657, true);

                String receiveAddressLine1 = "";
                String receiveAddressLine2 = "";
                String receiveAddressLine3 = "";

                // receive address split over up to three lines of 17 characters
                String address = "收货地址：" + Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);

                // The label is part of the string being split, so row 1 shows it plus 12 address
                // characters. A 30-character string gives pieces 0–16 and 17–29.
                if (address.length() >= 17) {
                    receiveAddressLine1 = address.substring(0, 17);
                } else {
                    receiveAddressLine1 = address;
                }

                if (address.length() > 17) {
                    if (address.length() >= 34) {
                        receiveAddressLine2 = address.substring(17, 34);
                    } else {
                        receiveAddressLine2 = address.substring(17, address.length());
                    }
                }
                if (address.length() > 34) {
                    if (address.length() >= 51) {
                        receiveAddressLine3 = address.substring(34, 51);
                    } else {
                        receiveAddressLine3 = address.substring(34, address.length());
                    }
                }

                printText(zpBlueSDK, 4, 665, receiveAddressLine1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 700, receiveAddressLine2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 735, receiveAddressLine3, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 770, 568, 770, true);

                String deliveringAddressLine1 = "";
                String deliveringAddressLine2 = "";
                String deliveringAddressLine3 = "";
                // delivery address split over up to three lines of 17 characters
                String deliveringAddress = "派送地址：" + Utils.judgmentTxtValue(orderPrintBean.detailAddress);
                // The delivery address uses the same 17/17/17 split with its label inside the
                // first piece, printed at y 775, 810 and 845.
                if (deliveringAddress.length() >= 17) {
                    deliveringAddressLine1 = deliveringAddress.substring(0, 17);
                } else {
                    deliveringAddressLine1 = deliveringAddress;
                }

                if (deliveringAddress.length() > 17) {
                    if (deliveringAddress.length() >= 34) {
                        deliveringAddressLine2 = deliveringAddress.substring(17, 34);
                    } else {
                        deliveringAddressLine2 = deliveringAddress.substring(17, deliveringAddress.length());
                    }
                }
                if (deliveringAddress.length() > 34) {
                    if (deliveringAddress.length() >= 51) {
                        deliveringAddressLine3 = deliveringAddress.substring(34, 51);
                    } else {
                        deliveringAddressLine3 = deliveringAddress.substring(34, deliveringAddress.length());
                    }
                }

                printText(zpBlueSDK, 4, 775, deliveringAddressLine1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 810, deliveringAddressLine2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 845, deliveringAddressLine3, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 878, 568, 878, true);
                //t形框
                zpBlueSDK.drawLine(1, 240, 878, 240, 963, true);
                zpBlueSDK.drawLine(1, 360, 878, 360, 963, true);
                zpBlueSDK.drawLine(1, 460, 878, 460, 963, true);
                //货物名称
                printText(zpBlueSDK, 4, 891, "货物名称", 2, 0, 0, false);
                printText(zpBlueSDK, 154, 891, "件数", 2, 0, 0, false);
                printText(zpBlueSDK, 244, 891, "包装", 2, 0, 0, false);
                printText(zpBlueSDK, 364, 891, "重量", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 891, "体积", 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 922, 568, 922, true);

                String goodsNameTotal = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
                // Six-character cap on the goods name and four-character cap on packaging keep
                // each value inside its column.
                if (goodsNameTotal.length() >= 6) {
                    goodsNameTotal = goodsNameTotal.substring(0, 6);
                }
                printText(zpBlueSDK, 4, 930, Utils.judgmentTxtValue(goodsNameTotal), 2, 0, 0, false);
                printText(zpBlueSDK, 154, 930, String.valueOf(orderPrintBean.numTotal), 2, 0, 1, false);

                String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
                if (packagingTypeTotal.length() >= 4) {
                    packagingTypeTotal = packagingTypeTotal.substring(0, 4);
                }
                printText(zpBlueSDK, 244, 930, packagingTypeTotal, 2, 0, 0, false);

                printText(zpBlueSDK, 364, 930, orderPrintBean.weightTotal + "Kg", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 930, orderPrintBean.volumeTotal + "m3", 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 963, 568, 963, true);
                // Verticals at x 296 and 406 span the fee rows from 966 to 1214.
                zpBlueSDK.drawLine(1, 296, 966, 296, 1214, true);
                //竖
                zpBlueSDK.drawLine(1, 406, 966, 406, 1214, true);

                printText(zpBlueSDK, 4, 971, "月结:        " + (orderPrintBean.monthlyPayTotal + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 971, "回单付:   " + (orderPrintBean.returnPayTotal + "元"), 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 1005, 568, 1005, true);
                printText(zpBlueSDK, 4, 1013, "送货费:      " + (orderPrintBean.deliverFee + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1013, "接货费:   " + (orderPrintBean.receiveFee + "元"), 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 1047, 568, 1047, true);
                printText(zpBlueSDK, 4, 1055, "声明价值:    " + (orderPrintBean.premiumAmount + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1055, "保价费:   " + (orderPrintBean.premiumFee + "元"), 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 1089, 568, 1089, true);
                printText(zpBlueSDK, 4, 1101, "垫付运费:    " + (orderPrintBean.advanceFreight + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1101, "代收款:   " + (orderPrintBean.collectAmount + "元"), 2, 0, 1, false);

                zpBlueSDK.drawLine(1, 0, 1135, 568, 1135, true);
                printText(zpBlueSDK, 4, 1140, "代收运费:    " + (orderPrintBean.agencyFreight + "元"), 2, 0, 0, false);
                // transportCharge and receiptsFee are combined left to right before 元 is appended
                // inside the parentheses.
                printText(zpBlueSDK, 300, 1140, "运费:     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元"), 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 1174, 568, 1174, true);
                printText(zpBlueSDK, 4, 1180, "现付合计:    " + (orderPrintBean.cashPayTotal + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1180, "提付合计: " + (orderPrintBean.destinationPayTotal + "元"), 2, 0, 1, false);

                zpBlueSDK.drawLine(1, 0, 1214, 568, 1214, true);
                // Only drawn with a discount. The note is at y 1225 and its rule at 1254, and
                // hintHeight shifts the sign-off block below them.
                if (isShowHint) {
                    printText(zpBlueSDK, 4, 1225, "注：原运费" + (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费"
                            + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元"
                            , 2, 0, 0, false);
                    zpBlueSDK.drawLine(1, 0, 1254, 568, 1254, true);
                }

                printText(zpBlueSDK, 4, 1230 + hintHeight, "本人已阅读背部", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1270 + hintHeight, "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1300 + hintHeight, "您的签字意味着货物已完整签收", 2, 0, 0, false);


                // The stub copies draw the extra 您的签字意味着货物已完整签收 row, so the cursor starts at 1340
                // rather than the 1260 used on the other copies.
                int printY = 1340 + hintHeight;
                printText(zpBlueSDK, 4, printY, "是否带回单:" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue), 2, 0, 0, false);
                // Remark rows start after a 10 gap and step 30. Two remarks without a discount
                // print at 1380 and 1410.
                if (orderPrintBean.remarks.size() > 0) {
                    int remarkSize = orderPrintBean.remarks.size();
                    if (remarkSize > 2) {
                        remarkSize = 2;
                    }
                    printY = printY + 10;
                    for (int i = 0; i < remarkSize; i++) {
                        printY = printY + hintAllWriterHeight;
                        printText(zpBlueSDK, 4, printY, orderPrintBean.remarks.get(i), 2, 0, 0, false);
                    }
                }
                if (orderPrintBean.companyRemarks.size() > 0) {
                    int remarkSize = orderPrintBean.companyRemarks.size();
                    if (remarkSize > 2) {
                        remarkSize = 2;
                    }
                    printY = printY + 10;
                    for (int i = 0; i < remarkSize; i++) {
                        printY = printY + hintAllWriterHeight;
                        printText(zpBlueSDK, 4, printY, orderPrintBean.companyRemarks.get(i), 2, 0, 0, false);
                    }
                }
                // Payee steps by 10 plus hintPayeeHeight. Bank name and bank code then add only
                // their own heights.
                if (orderPrintBean.isPayeeShowHint) {
                    printY = printY + 10 + orderPrintBean.hintPayeeHeight;
                    printText(zpBlueSDK, 4, printY, orderPrintBean.payee, 2, 0, 0, false);
                }
                if (orderPrintBean.isBankNameShowHint) {
                    printY = printY + orderPrintBean.hintBankNameHeight;
                    printText(zpBlueSDK, 4, printY, orderPrintBean.bankName, 2, 0, 0, false);
                }
                if (orderPrintBean.isBankCodeShowHint) {
                    printY = printY + orderPrintBean.hintBankCodeHeight;
                    printText(zpBlueSDK, 4, printY, orderPrintBean.bankCode, 2, 0, 0, false);
                }

                // The creation time goes 30 below the last drawn row, then a 10 gap precedes the
                // footer lines.
                printY = printY + 30;
                printText(zpBlueSDK, 4, printY, "开单时间:", 2, 0, 0, false);
                printText(zpBlueSDK, 116, printY, orderPrintBean.createTime, 2, 0, 0, false);
                printY = printY + 10;
                // Big stub lines step 53 in font 4, and the gap check below adds 53 + 10 when
                // small lines follow.
                for (int i = 0; i < YJApplication.printListStubBig.size(); i++) {
                    printY = printY + bottomWriterHeightBig;
                    printText(zpBlueSDK, 4, printY, YJApplication.printListStubBig.get(i), 4, 0, 1, false);
                }
                // This single step of bottomWriterHeightBig + 10 matches the 53 extra that the
                // page height reserves when both lists have lines.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    printY = printY + bottomWriterHeightBig + 10;
                } else {
                    printY = printY + 10;
                }
                for (int i = 0; i < YJApplication.printListStub.size(); i++) {
                    printY = printY + bottomWriterHeight;
                    printText(zpBlueSDK, 4, printY, YJApplication.printListStub.get(i), 2, 0, 1, false);
                }
                // blank lines to feed the paper
                for (int i = 0; i < 15; i++) {
                    // Fifteen empty strings are drawn at the last cursor position before the page
                    // is sent.
                    printText(zpBlueSDK, 2, printY, "", 4, 0, 0, false);
                }
                // Sends the finished page to the printer.
                zpBlueSDK.print(0, 0);
            } catch (Exception e) {
                // Callers get only the message 打印失败; the cause is discarded.
                throw new Exception("打印失败");
            }
        }

    }

    /**
     * Draws the 收货联 copy with the same grid as GZPrintOrderDelivery on a 640-wide page. The page
     * base is 1456 and the box base 1370, and it ends with the same rule 140 below the footer.
     */
    class PrintOrderDelivery implements IPrintContent<WaybillPrint> {
        /**
         * Set once by the constructor; all drawing in print goes here.
         */
        private zpBluetoothPrinter zpBlueSDK;

        /**
         * Stores the printer; page size and layout fields are worked out in print.
         */
        PrintOrderDelivery(zpBluetoothPrinter zpBluetoothPrinter) {
            zpBlueSDK = zpBluetoothPrinter;
        }

        /**
         * Computes hintAllHeight from the bean and the arrive footer lists, draws the fixed grid,
         * and moves curHeith through the optional rows. It prints the stack trace before
         * rethrowing as 打印失败.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // The shared discount flag and hintHeight are set here and read by the note and
                // sign-off rows.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                } else {
                    hintHeight = 0;
                }


                // Capped at two rows per remark list, matching the drawing loops.
                int remarkSize = orderPrintBean.remarks.size();
                if (remarkSize>2) {
                    remarkSize = 2;
                }

                int companyRemarksSize = orderPrintBean.companyRemarks.size();
                if (companyRemarksSize>2) {
                    companyRemarksSize = 2;
                }

                // Worked example: discount (40), one remark (30), one company remark (30), zero
                // bean heights, one printListArrive line (30) and one printListArriveBig line
                // (53). That gives 183.
                hintAllHeight = hintHeight+hintAllWriterHeight*remarkSize + hintAllWriterHeight*companyRemarksSize+orderPrintBean.hintPayeeHeight+orderPrintBean.hintBankNameHeight+orderPrintBean.hintBankCodeHeight+YJApplication.printListArrive.size()*bottomWriterHeight+YJApplication.printListArriveBig.size()*bottomWriterHeightBig;

                // Both lists have lines in the example, so 183 + 53 + 20 = 256. The page is 1456 +
                // 256 = 1712 tall and the box ends at 1626.
                if (YJApplication.printListArriveBig.size()>0&&YJApplication.printListArrive.size()>0) {
                    hintAllHeight = hintAllHeight+bottomWriterHeightBig+20;
                }else {
                    hintAllHeight = hintAllHeight+20;
                }

                /*页面横向纵向*/
                 zpBlueSDK.pageSetup(640,1456+hintAllHeight);
                    /*画图形*/
                zpBlueSDK.drawBox(2,0,0,568,1370+hintAllHeight);

                /*打印文字*/
                /*微信号*/
                printText(zpBlueSDK, 130, 40, "更改代收请加微信号：",1,0,0,false);
                // The WeChat value is drawn as given, beside the fixed prompt at x 130.
                printText(zpBlueSDK, 285, 38, orderPrintBean.weChat,2,0,0,false);

                // Literal-first comparison, so a null pickupType just omits 优先.
                if ("PICKUP".equals(orderPrintBean.pickupType)) {
                    /*优先*/
                    printText(zpBlueSDK, 10, 59, "优先",3,0,1,false);
                }
                /*收货联 标题*/
                printText(zpBlueSDK, 114, 69, "示例货运-收货联",4,0,0,false);
                printText(zpBlueSDK, 30, 120, "客服热线:" + orderPrintBean.customerServiceHotLine,4,0,0,false);
                /*运货单号 barCode*/
                if (orderPrintBean.orderNo.length()>12) {
                    // A number longer than 12 characters takes the left barcode position at x 5,
                    // with its digits at x 80.
                    zpBlueSDK.drawBarCode(5, 189,orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 283, orderPrintBean.orderNo,4,0,0,false);
                }else {
                    zpBlueSDK.drawBarCode(60, 189,orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 283, orderPrintBean.orderNo,4,0,0,false);
                }
                /*重印次数*/
                printText(zpBlueSDK, 432, 283, Utils.judgmentTxtValue(orderPrintBean.reprint),3,0,0,false);

                /*分割线*/
                zpBlueSDK.drawLine(1, 145, 330, 145, 470,true);
                // The lower x 145 divider stops at 1166, the last fee rule on this copy.
                zpBlueSDK.drawLine(1, 145, 808, 145, 1166,true);
                zpBlueSDK.drawLine(1, 0, 330, 568, 330,true);

                /*收发件人清单*/
                String takeOrg = orderPrintBean.takeOrg;
                // The print name, when non-empty, replaces takeOrg.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrg = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 336, "发站:",3,0,0,false);
                // A driver name switches to two rows: the station at 336, then driver and phone
                // joined in font 2 at 370.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    printText(zpBlueSDK, 150, 336, takeOrg,3,0,0,false);
                    printText(zpBlueSDK, 150, 370, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone),2,0,0,false);
                }else {
                    printText(zpBlueSDK, 150, 338, Utils.judgmentTxtValue(takeOrg),3,0,0,false);
                    printText(zpBlueSDK, 150, 368, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone),3,0,0,false);
                }



                // Closes the sending-station block; the arrival block runs from 400 to 470.
                zpBlueSDK.drawLine(1, 0, 400, 568, 400,true);
             // arriveOrgPrintName wins over arriveOrg when non-empty.
             String arriveOrg = orderPrintBean.arriveOrg;
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                printText(zpBlueSDK, 4, 408, "到站:",3,0,0,false);
                printText(zpBlueSDK, 150, 408, Utils.judgmentTxtValue(arriveOrg ),3,0,1,false);
                printText(zpBlueSDK, 150, 438, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone),3,0,1,false);
                zpBlueSDK.drawLine(1, 0, 470, 568, 470,true);
        // Pickup address is split into 12/17/17-character pieces with the label added to the first
        // piece afterwards. A 12-character address fills only row 1.
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        if (address.length()>=12) {
            address1 = address.substring(0,12);
        }else{
            address1 = address;
        }
        if (address.length()>12) {
            if (address.length()>=29) {
                address2 = address.substring(12,29);
            }else {
                address2 = address.substring(12,address.length());
            }
        }
        if (address.length()>29) {
            if (address.length()>=46) {
                address3 = address.substring(29,46);
            }else {
                address3 = address.substring(29,address.length());
            }
        }
        printText(zpBlueSDK, 4, 478, "提货地址:"+address1,3,0,0,false);
                printText(zpBlueSDK, 4, 518, address2,3,0,0,false);
                printText(zpBlueSDK, 4, 558, address3,3,0,0,false);
                zpBlueSDK.drawLine(1, 0, 593, 568, 593,true);
                zpBlueSDK.drawLine(1, 145, 597, 145, 674,true);
                printText(zpBlueSDK, 4, 601, "发货人:",3,0,0,false);
                printText(zpBlueSDK, 150, 601, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone),3,0,0,false);
                zpBlueSDK.drawLine(1, 0, 634, 568, 634,true);
                printText(zpBlueSDK, 4, 642, "收货人:",3,0,0,false);
                printText(zpBlueSDK, 150, 642, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone),3,0,1,false);
                zpBlueSDK.drawLine(1, 0, 676, 568, 676,true);
                // Same 12/17/17 split for the receiving address, printed 40 apart at 685, 725 and
                // 765.
                String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                String addrLine1 = "";
                String addrLine2 = "";
                String addrLine3 = "";
                if (addr.length()>=12) {
                    addrLine1 = addr.substring(0,12);
                }else{
                    addrLine1 = addr;
                }
                if (addr.length()>12) {
                    if (addr.length()>=29) {
                        addrLine2 = addr.substring(12,29);
                    }else {
                        addrLine2 = addr.substring(12,addr.length());
                    }
                }
                if (addr.length()>29) {
                    if (addr.length()>=46) {
                        addrLine3 = addr.substring(29,46);
                    }else {
                        addrLine3 = addr.substring(29,addr.length());
                    }
                }
                printText(zpBlueSDK, 4, 685, "收货地址:"+addrLine1,3,0,0,false);
                printText(zpBlueSDK, 4, 725, addrLine2,3,0,0,false);
                printText(zpBlueSDK, 4, 765, addrLine3,3,0,0,false);
                zpBlueSDK.drawLine(1, 0, 808, 568, 808,true);
                zpBlueSDK.drawLine(1, 240, 808, 240, 893,true);
                zpBlueSDK.drawLine(1, 360, 808, 360, 893,true);
                zpBlueSDK.drawLine(1, 460, 808, 460, 893,true);
                /*货物清单*/
                printText(zpBlueSDK, 4, 821, "货物名称", 2,0,0,false);
                printText(zpBlueSDK, 154, 821, "件数", 2,0,0,false);
                printText(zpBlueSDK, 244, 821, "包装", 2,0,0,false);
                printText(zpBlueSDK, 364, 821, "重量", 2,0,0,false);
                printText(zpBlueSDK, 470, 821, "体积", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 853, 568, 853,true);
                // The goods name is limited to 6 characters for its column.
                String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
                if (goodsName.length()>=6) {
                    goodsName = goodsName.substring(0,6);
                }
                printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsName), 2,0,0,false);
                printText(zpBlueSDK, 158, 860, String.valueOf(orderPrintBean.numTotal), 2,0,1,false);
                // Packaging text is limited to 4 characters.
                String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
                if (packagingTypeTotal.length()>=4) {
                    packagingTypeTotal = packagingTypeTotal.substring(0,4);
                }
                printText(zpBlueSDK, 244, 860, packagingTypeTotal, 2,0,0,false);
                printText(zpBlueSDK, 364, 860, orderPrintBean.weightTotal + "Kg", 2,0,0,false);
                printText(zpBlueSDK, 470, 860, orderPrintBean.volumeTotal + "m3", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 893, 568, 893,true);
                zpBlueSDK.drawLine(1, 296, 896, 296, 1166, true);
                zpBlueSDK.drawLine(1, 406, 896, 406, 1166, true);
                /*费用明细*/
                /*月付*/
                printText(zpBlueSDK, 4, 901, "月结:        " + orderPrintBean.monthlyPayTotal + "元", 2,0,0,false);
                /*回单付*/
                printText(zpBlueSDK, 300, 901, "回单付:   " + orderPrintBean.returnPayTotal + "元", 2,0,0,false);
                // Separates the 月结 row from the fee rows below; the fee verticals at x 296 and 406
                // run from 896 to 1166.
                zpBlueSDK.drawLine(1, 0, 939, 568, 939,true);
                /*送货费*/
                printText(zpBlueSDK, 4, 947, "送货费:      " + orderPrintBean.deliverFee + "元", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 985, 568, 985,true);
                /*接货费*/
                printText(zpBlueSDK, 300, 947, "接货费:   " + orderPrintBean.receiveFee + "元", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 985, 568, 985,true);
                /*声明价值*/
                printText(zpBlueSDK, 4, 993, "声明价值:    " + orderPrintBean.premiumAmount + "元", 2,0,0,false);
                /*保价费*/
                printText(zpBlueSDK, 300, 993, "保价费:   " + orderPrintBean.premiumFee + "元", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 1031, 568, 1031,true);
                /*垫付运费*/
                printText(zpBlueSDK, 4, 1043, "垫付运费:    " + orderPrintBean.advanceFreight + "元", 2,0,0,false);
                /*代收款*/
                printText(zpBlueSDK, 300, 1043, "代收款:   " + orderPrintBean.collectAmount+"元", 2,0,1,false);
                zpBlueSDK.drawLine(1, 0, 1077, 568, 1077,true);

                printText(zpBlueSDK, 4, 1086, "代收运费:    " + orderPrintBean.agencyFreight + "元", 2,0,0,false);
                // The parentheses combine transportCharge and receiptsFee before 元 is appended.
                printText(zpBlueSDK, 300, 1086, "运费:     " + (orderPrintBean.transportCharge+orderPrintBean.receiptsFee)+"元", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 1120, 568, 1120,true);

                // The totals row sits at y 1130 on this copy, against 1126 on
                // GZPrintOrderDelivery.
                printText(zpBlueSDK, 4, 1130, "现付合计:    " + orderPrintBean.cashPayTotal + "元", 2,0,0,false);
                printText(zpBlueSDK, 300, 1130, "提付合计: " + orderPrintBean.destinationPayTotal + "元", 2,0,1,false);
                zpBlueSDK.drawLine(1, 0, 1166, 568, 1166,true);

                /*运费折扣提示*/
                if (isShowHint) {
                    // Drawn only with a discount; hintHeight then moves the sign-off rows 40
                    // lower.
                    printText(zpBlueSDK, 4, 1175, "注：原运费"+(orderPrintBean.originalFreight+orderPrintBean.receiptsFee)+"元，折后运费"+(orderPrintBean.transportCharge+orderPrintBean.receiptsFee)+"元",2,0,0,false);
                    zpBlueSDK.drawLine(1, 0, 1206, 568, 1206,true);
                }
                // The sign-off rows are at 1180, 1220 and 1260 plus hintHeight.
                printText(zpBlueSDK, 4, 1180+hintHeight, "本人已阅读背部", 2,0,0,false);
                printText(zpBlueSDK, 4, 1220+hintHeight, "条款并完全理解 请签字 _____________________", 2,0,0,false);
                printText(zpBlueSDK, 4, 1260+hintHeight, "是否带回单:" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue), 2,0,0,false);
               // The running y starts on the 是否带回单 row and only grows from here.
               int curHeith = 1260+hintHeight;
               // A 10 gap, then 30 per remark. Without a discount and with one remark the row
               // prints at 1300.
               if (orderPrintBean.remarks.size()>0) {
                   int size = orderPrintBean.remarks.size();
                   if (size>2) {
                       size = 2;
                   }
                   curHeith = curHeith+10;
                   for (int i = 0;i<size;i++) {
                       curHeith = hintAllWriterHeight+curHeith;
                       printText(zpBlueSDK, 4, curHeith, orderPrintBean.remarks.get(i), 2,0,0,false);
                   }

               }
                // Company remarks follow directly after the remark rows with their own 10 gap.
                if (orderPrintBean.companyRemarks.size()>0) {
                    int size = orderPrintBean.companyRemarks.size();
                    if (size>2) {
                        size = 2;
                    }
                    curHeith = curHeith+10;
                    for (int i = 0;i<size;i++) {
                        curHeith = curHeith+hintAllWriterHeight;
                        printText(zpBlueSDK, 4, curHeith, orderPrintBean.companyRemarks.get(i), 2,0,0,false);
                    }
                }

                // Payee adds 10 plus its bean height; bank rows add only their heights.
                if (orderPrintBean.isPayeeShowHint) {
                    curHeith = curHeith+10+orderPrintBean.hintPayeeHeight;
                    printText(zpBlueSDK, 4, curHeith, orderPrintBean.payee, 2,0,0,false);
                }

                if (orderPrintBean.isBankNameShowHint) {
                    curHeith = curHeith+orderPrintBean.hintBankNameHeight;
                    printText(zpBlueSDK, 4, curHeith, orderPrintBean.bankName, 2,0,0,false);
                }

                if (orderPrintBean.isBankCodeShowHint) {
                    curHeith = curHeith+orderPrintBean.hintBankCodeHeight;
                    printText(zpBlueSDK, 4, curHeith, orderPrintBean.bankCode, 2,0,0,false);
                }
                // The creation time prints 30 below the last row, and 10 more precedes the footer.
                curHeith = curHeith+30;
                printText(zpBlueSDK, 4, curHeith, "开单时间:", 2,0,0,false);
                printText(zpBlueSDK, 116, curHeith, orderPrintBean.createTime, 2,0,0,false);
                curHeith = curHeith+10;

                // Each big arrive line steps 53 and is drawn in font 4.
                for (int i = 0;i<YJApplication.printListArriveBig.size();i++) {
                    curHeith = curHeith+bottomWriterHeightBig;
                    printText(zpBlueSDK, 4, curHeith, YJApplication.printListArriveBig.get(i),4,0,1,false);
                }

                // With both lists non-empty, a 53 + 10 step separates them; otherwise only 10.
                if (YJApplication.printListArriveBig.size()>0&&YJApplication.printListArrive.size()>0) {
                    curHeith = curHeith+ bottomWriterHeightBig+10;
                }else{
                    curHeith = curHeith+10;
                }
                // Small arrive lines step 30 in font 2.
                for (int i = 0;i<YJApplication.printListArrive.size();i++) {
                    curHeith = curHeith+bottomWriterHeight;
                    printText(zpBlueSDK, 4, curHeith, YJApplication.printListArrive.get(i),2,0,1,false);
                }
                /*底部留白*/
                for (int i = 0;i<15;i++) {
                    // Draws the empty string fifteen times at the final cursor position.
                    printText(zpBlueSDK, 2, curHeith, "",4,0,0,false);
                }
                // The closing rule goes 140 below the last footer row. With the page sized from
                // hintAllHeight this can fall below the box's bottom edge.
                zpBlueSDK.drawLine(1, 0, curHeith+140, 568, curHeith+140,true);
                zpBlueSDK.print(0,0);
            } catch (Exception e) {
                // Prints the stack trace before wrapping, so the cause reaches the log even though
                // the rethrown exception drops it.
                e.printStackTrace();
                throw new Exception("打印失败");
            }
        }
    }

	/**
	 * 打印客户联
	 */
	class PrintOrderCustomer implements IPrintContent<WaybillPrint> {
		/**
		 * Set once by the constructor; print draws the 发货联 copy through it.
		 */
		private zpBluetoothPrinter zpBlueSDK;

		/**
		 * Stores the printer only.
		 */
		PrintOrderCustomer(zpBluetoothPrinter zpBluetoothPrinter) {
			zpBlueSDK = zpBluetoothPrinter;
		}

		/**
		 * Draws a 发货联 copy with the same grid as GZPrintOrderCustomer. The differences are a page
		 * base of 1446, a box base of 1346, 2 extra units per footer list in the height, and
		 * sign-off and note rows starting at 1255.
		 */
		@Override
		public void print(WaybillPrint info) throws Exception {
			try {
				// Sets the shared discount flag and hintHeight that the note and the later y
				// offsets depend on.
				isShowHint = info.freightDiscount != null;
				if (isShowHint) {
					hintHeight = 40;
				} else {
					hintHeight = 0;
				}
				// Both remark counts are capped at two, matching the drawing loops.
				int remarksSize = info.remarks.size();
				if (remarksSize > 2) {
					remarksSize = 2;
				}

				int companyRemarks = info.companyRemarks.size();
				if (companyRemarks > 2) {
					companyRemarks = 2;
				}

				// Each footer product gets 2 added, so even empty lists contribute 4. With nothing
				// optional and no discount the sum is 4, then +20 gives 24. The page is 1446 + 24
				// = 1470 tall and the box ends at 1370.
				hintAllHeight = hintHeight + (hintAllWriterHeight * remarksSize)
						+ (hintAllWriterHeight * companyRemarks) + info.hintPayeeHeight
						+ info.hintBankNameHeight + info.hintBankCodeHeight
						+ ((YJApplication.printList.size() * bottomWriterHeight) + 2) +
						((YJApplication.printListBig.size() * bottomWriterHeightBig) + 2);
				// When both footer lists have lines, another 53 is reserved for the big row the
				// cursor skips between them.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					hintAllHeight += bottomWriterHeightBig + 20;
				} else {
					hintAllHeight += 20;
				}
				// The box is 100 shorter than the page.
				zpBlueSDK.pageSetup(580, hintAllHeight + 1446);
				zpBlueSDK.drawBox(2, 0, 0, 568, hintAllHeight + 1346);
				printText(zpBlueSDK, 130, 40, "更改代收请加微信号：", 1, 0, 0, false);
				// The WeChat value passes through judgmentTxtValue here, unlike the other order
				// copies.
				printText(zpBlueSDK, 285, 38, Utils.judgmentTxtValue(info.weChat), 2, 0, 0, false);
				if ("PICKUP".equals(info.pickupType)) {
					printText(zpBlueSDK, 10, 59, "优先", 3, 0, 1, false);
				}
				printText(zpBlueSDK, 114, 69, "星辰快运-发货联", 4, 0, 0, false);
				printText(zpBlueSDK, 30, 120, "客服热线:" + info.customerServiceHotLine, 4, 0, 0, false);
				// More than 12 characters moves the barcode to x 5 and the digits to x 80;
				// otherwise they start at 60 and 120.
				if (info.orderNo.length() > 12) {
					zpBlueSDK.drawBarCode(5, 189, info.orderNo, 1, false, 4, 84);
					printText(zpBlueSDK, 80, 283, info.orderNo, 4, 0, 0, false);
				} else {
					zpBlueSDK.drawBarCode(60, 189, info.orderNo, 1, false, 4, 84);
					printText(zpBlueSDK, 120, 283, info.orderNo, 4, 0, 0, false);
				}

				printText(zpBlueSDK, 432, 283, Utils.judgmentTxtValue(info.reprint), 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 145, 330, 145, 470, true);
				zpBlueSDK.drawLine(1, 145, 808, 145, 1166, true);
				// The top rule of the station block passes 2 as its first argument, where the
				// other rules pass 1.
				zpBlueSDK.drawLine(2, 0, 330, 568, 330, true);
				// advance holds the sending station's name: takeOrg, or takeOrgPrintName when that
				// is non-empty.
				String advance = info.takeOrg;
				if (!TextUtils.isEmpty(info.takeOrgPrintName)) {
					advance = info.takeOrgPrintName;
				}
				printText(zpBlueSDK, 4, 336, "发站:", 3, 0, 0, false);

				// A driver name gives a station row at 336 and a font 2 driver-plus-phone row at
				// 370. Otherwise name and phone take font 3 rows at 338 and 368.
				if (!TextUtils.isEmpty(info.takeOrgPrintDriverName)) {
					printText(zpBlueSDK, 150, 336, advance, 3, 0, 0, false);
					printText(zpBlueSDK, 150, 370, Utils.judgmentTxtValue(info.takeOrgPrintDriverName) +
							Utils.judgmentTxtValue(info.takeOrgPhone), 2, 0, 0, false);
				} else {
					printText(zpBlueSDK, 150, 338, Utils.judgmentTxtValue(advance), 3, 0, 0, false);
					printText(zpBlueSDK, 150, 368, Utils.judgmentTxtValue(info.takeOrgPhone), 3, 0, 0, false);
				}

				zpBlueSDK.drawLine(1, 0, 400, 568, 400, true);
				// receipt holds the arrival station's name: arriveOrg, or arriveOrgPrintName when
				// that is non-empty.
				String receipt = info.arriveOrg;
				if (!TextUtils.isEmpty(info.arriveOrgPrintName)) {
					receipt = info.arriveOrgPrintName;
				}
				printText(zpBlueSDK, 4, 408, "到站:", 3, 0, 0, false);
				printText(zpBlueSDK, 150, 408, Utils.judgmentTxtValue(receipt), 3, 0, 1, false);
				printText(zpBlueSDK, 150, 438, Utils.judgmentTxtValue(info.arriveOrgPhone), 3, 0, 1, false);

				zpBlueSDK.drawLine(1, 0, 470, 568, 470, true);
				String takeAddress = Utils.judgmentTxtValue(info.arriveAddress);
				String takeAddressLine1 = "";
				String takeAddressLine2 = "";
				String takeAddressLine3 = "";
				// Pickup address pieces are 12, 17 and 17 characters. For a 46-character address
				// that is 0–11, 12–28 and 29–45, filling every row.
				if (takeAddress.length() >= 12) {
					takeAddressLine1 = takeAddress.substring(0, 12);
				} else {
					takeAddressLine1 = takeAddress;
				}

				if (takeAddress.length() > 12) {
					if (takeAddress.length() >= 29) {
						takeAddressLine2 = takeAddress.substring(12, 29);
					} else {
						takeAddressLine2 = takeAddress.substring(12, takeAddress.length());
					}
				}

				if (takeAddress.length() > 29) {
					if (takeAddress.length() >= 46) {
						takeAddressLine3 = takeAddress.substring(29, 46);
					} else {
						takeAddressLine3 = takeAddress.substring(29, takeAddress.length());
					}
				}
				printText(zpBlueSDK, 4, 478, "提货地址:" + takeAddressLine1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 518, takeAddressLine2, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 558, takeAddressLine3, 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 593, 568, 593, true);
				zpBlueSDK.drawLine(1, 145, 597, 145, 674, true);
				printText(zpBlueSDK, 4, 601, "发货人:", 3, 0, 0, false);

				printText(zpBlueSDK, 150, 601, String.format("%s %s", info.shipName, info.shipPhone),
						3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 634, 568, 634, true);
				printText(zpBlueSDK, 4, 642, "收货人:", 3, 0, 0, false);
				printText(zpBlueSDK, 150, 642, String.format("%s %s", info.receiveName, info.receivePhone),
						3, 0, 1, false);

				zpBlueSDK.drawLine(1, 0, 676, 568, 676, true);
				// Receiving address pieces are 12, 17 and 17 characters. The label is added to row
				// 1 after splitting.
				String receiveAddress = Utils.judgmentTxtValue(info.printReceiveAddress);
				String receiveAddressLine1 = "";
				String receiveAddressLine2 = "";
				String receiveAddressLine3 = "";
				if (receiveAddress.length() >= 12) {
					receiveAddressLine1 = receiveAddress.substring(0, 12);
				} else {
					receiveAddressLine1 = receiveAddress;
				}

				if (receiveAddress.length() > 12) {
					if (receiveAddress.length() >= 29) {
						receiveAddressLine2 = receiveAddress.substring(12, 29);
					} else {
						receiveAddressLine2 = receiveAddress.substring(12, receiveAddress.length());
					}
				}

				if (receiveAddress.length() > 29) {
					if (receiveAddress.length() >= 46) {
						receiveAddressLine3 = receiveAddress.substring(29, 46);
					} else {
						receiveAddressLine3 = receiveAddress.substring(29, receiveAddress.length());
					}
				}

				printText(zpBlueSDK, 4, 685, "收货地址:" + receiveAddressLine1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 725, receiveAddressLine2, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 765, receiveAddressLine3, 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 808, 568, 808, true);
				zpBlueSDK.drawLine(1, 240, 808, 240, 893, true);
				zpBlueSDK.drawLine(1, 360, 808, 360, 893, true);
				zpBlueSDK.drawLine(1, 460, 808, 460, 893, true);

				printText(zpBlueSDK, 4, 821, "货物名称", 2, 0, 0, false);
				printText(zpBlueSDK, 154, 821, "件数", 2, 0, 0, false);
				printText(zpBlueSDK, 244, 821, "包装", 2, 0, 0, false);
				printText(zpBlueSDK, 364, 821, "重量", 2, 0, 0, false);
				printText(zpBlueSDK, 470, 821, "体积", 2, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 853, 568, 853, true);

				String goodsNameTotalStr = Utils.judgmentTxtValue(info.goodsNameTotal);
				// Goods name is kept to 6 characters and packaging to 4, as on the other copies.
				if (goodsNameTotalStr.length() >= 6) {
					goodsNameTotalStr = goodsNameTotalStr.substring(0, 6);
				}
				printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsNameTotalStr), 2, 0, 0, false);
				// The count is drawn at x 158, 4 right of the column's 154 header.
				printText(zpBlueSDK, 158, 860, String.valueOf(info.numTotal), 2, 0, 1, false);
				String packagingTypeTotalStr = Utils.judgmentTxtValue(info.packagingTypeTotal);
				if (packagingTypeTotalStr.length() >= 4) {
					packagingTypeTotalStr = packagingTypeTotalStr.substring(0, 4);
				}
				printText(zpBlueSDK, 244, 860, packagingTypeTotalStr, 2, 0, 0, false);
				printText(zpBlueSDK, 364, 860, info.weightTotal + "Kg", 2, 0, 0, false);
				printText(zpBlueSDK, 470, 860, info.volumeTotal + "m3", 2, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 893, 568, 893, true);
				zpBlueSDK.drawLine(1, 296, 896, 296, 1166, true);
				zpBlueSDK.drawLine(1, 406, 896, 406, 1166, true);

				printText(zpBlueSDK, 4, 901, "月结:        " + info.monthlyPayTotal + "元", 2, 0, 0, false);
				printText(zpBlueSDK, 300, 901, "回单付:   " + info.returnPayTotal + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 939, 568, 939, true);
				printText(zpBlueSDK, 4, 947, "送货费:      " + info.deliverFee + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);
				printText(zpBlueSDK, 300, 947, "接货费:   " + info.receiveFee + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);
				printText(zpBlueSDK, 4, 993, "声明价值:    " + info.premiumAmount + "元", 2, 0, 0, false);
				printText(zpBlueSDK, 300, 993, "保价费:   " + info.premiumFee + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 1031, 568, 1031, true);
				printText(zpBlueSDK, 4, 1043, "垫付运费:    " + info.advanceFreight + "元", 2,
						0, 0, false);
				printText(zpBlueSDK, 300, 1043, "代收款:   " + info.collectAmount + "元", 2, 0, 1, false);
				zpBlueSDK.drawLine(1, 0, 1077, 568, 1077, true);
				printText(zpBlueSDK, 4, 1086, "代收运费:    " + info.agencyFreight + "元", 2, 0, 0, false);
				// transportCharge and receiptsFee are combined inside the parentheses before 元 is
				// added.
				printText(zpBlueSDK, 300, 1086, "运费:     " + (info.transportCharge + info.receiptsFee) + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 1120, 568, 1120, true);
				// Totals are at y 1130, 4 below GZPrintOrderCustomer's 1126.
				printText(zpBlueSDK, 4, 1130, "现付合计:    " + info.cashPayTotal + "元", 2, 0, 0, false);
				printText(zpBlueSDK, 300, 1130, "提付合计: " + info.destinationPayTotal + "元", 2, 0, 1, false);
				zpBlueSDK.drawLine(1, 0, 1166, 568, 1166, true);

				// The note and its rule at 1206 appear only with a discount; hintHeight then moves
				// the sign-off rows 40 lower.
				if (isShowHint) {
					printText(zpBlueSDK, 4, 1175, "注：原运费" + (info.originalFreight + info.receiptsFee) + "元，折后运费" + (info.transportCharge + info.receiptsFee) + "元", 2, 0, 0,
							false);
					zpBlueSDK.drawLine(1, 0, 1206, 568, 1206, true);
				}

				printText(zpBlueSDK, 4, 1180 + (hintHeight), "本人已阅读背部", 2, 0, 0, false);
				printText(zpBlueSDK, 4, 1220 + (hintHeight), "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
				// The 是否带回单 row sits at 1255 plus hintHeight, 5 above its place on the other 发货联
				// copy.
				printText(zpBlueSDK, 4, 1255 + (hintHeight), "是否带回单:" + Utils.judgmentTxtValue(info.hdModeValue), 2, 0, 0, false);
				// The cursor starts on the 是否带回单 row and grows down through the optional rows.
				int heightAdd = 1255 + (hintHeight);
				// A 10 gap, then 30 per remark. Two remarks without a discount print at 1295 and
				// 1325.
				if (info.remarks.size() > 0) {
					int remarksSizeAl = info.remarks.size();
					if (remarksSizeAl > 2) {
						remarksSizeAl = 2;
					}
					heightAdd += 10;
					for (int i = 0; i < remarksSizeAl; i++) {
						heightAdd += hintAllWriterHeight;
						printText(zpBlueSDK, 4, heightAdd, info.remarks.get(i), 2, 0, 0, false);
					}
				}

				if (info.companyRemarks.size() > 0) {
					int companyRemarksAl = info.companyRemarks.size();
					if (companyRemarksAl > 2) {
						companyRemarksAl = 2;
					}
					heightAdd += 10;
					for (int i = 0; i < companyRemarksAl; i++) {
						heightAdd += hintAllWriterHeight;
						printText(zpBlueSDK, 4, heightAdd, info.companyRemarks.get(i), 2, 0, 0, false);
					}
				}

				// Payee adds a 10 gap and hintPayeeHeight. The bank rows after it add only their
				// own heights.
				if (info.isPayeeShowHint) {
					heightAdd += 10;
					heightAdd += info.hintPayeeHeight;
					printText(zpBlueSDK, 4, heightAdd, info.payee, 2, 0, 0, false);
				}

				if (info.isBankNameShowHint) {
					heightAdd += info.hintBankNameHeight;
					printText(zpBlueSDK, 4, heightAdd, info.bankName, 2, 0, 0, false);
				}

				if (info.isBankCodeShowHint) {
					heightAdd += info.hintBankCodeHeight;
					printText(zpBlueSDK, 4, heightAdd, info.bankCode, 2, 0, 0, false);
				}

				// The creation time goes 30 below the last drawn row.
				heightAdd += 30;
				printText(zpBlueSDK, 4, heightAdd, "开单时间:", 2, 0, 0, false);
				printText(zpBlueSDK, 116, heightAdd, info.createTime, 2, 0, 0, false);
				heightAdd += 10;
				// Big footer lines from printListBig are 53 apart in font 4.
				for (int i = 0; i < YJApplication.printListBig.size(); i++) {
					heightAdd += bottomWriterHeightBig;
					printText(zpBlueSDK, 4, heightAdd, YJApplication.printListBig.get(i), 4, 0, 1, false);
				}

				// The 53 separator and the 10 gap are added in two steps. They reach the same
				// total as the single-step form on the other copies.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					heightAdd += bottomWriterHeightBig;
				}
				heightAdd += 10;

				// Small footer lines from printList are 30 apart in font 2.
				for (int i = 0; i < YJApplication.printList.size(); i++) {
					heightAdd += bottomWriterHeight;
					printText(zpBlueSDK, 4, heightAdd, YJApplication.printList.get(i), 2, 0, 1, false);
				}

				// blank lines to feed the paper past the tear-off edge
				for (int i = 0; i < 15; i++) {
					// Draws the empty string fifteen times at the last cursor position before
					// printing.
					printText(zpBlueSDK, 2, heightAdd, "", 4, 0, 0, false);
				}
				// Sends the composed page.
				zpBlueSDK.print(0, 0);
			} catch (Exception e) {
				// Logs the stack trace, then rethrows a plain 打印失败 exception without the cause.
				e.printStackTrace();
				throw new Exception("打印失败");
			}
		}
	}

    /*
     * Builds Bluetooth label printouts for waybills. The nested label printer draws
     * barcodes, boxes, lines and the receiver, sender and address text on a page.
     */
    class PrintLabelNew implements IPrintContent<WaybillPrint> {
        /**
         * Set once by the constructor; every label element is drawn to this printer.
         */
        private zpBluetoothPrinter zpBlueSDK;
        /**
         * Holds the type string from the constructor. Containing QR selects the taller 664 page
         * and print(0, 0); anything else gives 592 and print(0, 1).
         */
        private String name;

        /**
         * type must be non-null, because print calls contains on it before drawing anything.
         */
        PrintLabelNew(zpBluetoothPrinter sdk,String type) {
            this.zpBlueSDK = sdk;
            this.name = type;
        }

        /**
         * Draws one parcel label: a barcode and storage code header, a boxed block of routing,
         * order and receiver text, and a piece counter. This print does no exception wrapping, so
         * any failure propagates as thrown. barCodeNo must be non-null with at least three
         * characters, because its last three characters are taken below.
         */
        @Override
        public void print(WaybillPrint data) throws Exception {
            // The QR check is a substring test, so any type containing QR anywhere gets the taller
            // page.
            if(name.contains("QR")){
                zpBlueSDK.pageSetup(600, 664);
            }else{
                zpBlueSDK.pageSetup(600, 592);
            }
            //draw bar code, position depends on the bar code length
            if(data.barCodeNo!=null&&data.barCodeNo.length()==18){
                // For 18-character numbers the horizontal barcode starts at x 199 and the vertical
                // one at y 520. Each shorter length shifts them right by 20 and up respectively,
                // matching the barcode's width.
                zpBlueSDK.drawBarCode(199, 58, data.barCodeNo, 1, false, 2, 98);
                // A storage code of six or more characters uses font 7. Shorter or null codes use
                // font 6 with a different trailing value. This branch only applies to 18-character
                // barcodes.
                if(data.arriveOrgReservoirCoding!=null && data.arriveOrgReservoirCoding.length() >= 6) {
                    printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 7, 0, 0, false);
                }else {
                    printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                }
                // The second barcode passes true where the top one passes false, and sits at the
                // left edge with its start y chosen per length.
                zpBlueSDK.drawBarCode(0, 520, data.barCodeNo, 1, true, 2, 98);
            }else if(data.barCodeNo!=null&&data.barCodeNo.length()==17){
                // 17-character numbers: top barcode at x 219 and the second barcode at y 500.
                zpBlueSDK.drawBarCode(219, 58, data.barCodeNo, 1, false, 2, 98);
                printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                zpBlueSDK.drawBarCode(0, 500, data.barCodeNo, 1, true, 2, 98);
            }else if(data.barCodeNo!=null&&data.barCodeNo.length()==16){
                // 16-character numbers: top barcode at x 239 and the second barcode at y 475.
                zpBlueSDK.drawBarCode(239, 58, data.barCodeNo, 1, false, 2, 98);
                printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                zpBlueSDK.drawBarCode(0, 475, data.barCodeNo, 1, true, 2, 98);
            }else{
                // Any other length lands here, including a null barCodeNo, with the top barcode at
                // x 287 and the second at y 435.
                zpBlueSDK.drawBarCode(287, 58, data.barCodeNo, 1, false, 2, 98);
                printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                zpBlueSDK.drawBarCode(0, 435, data.barCodeNo, 1, true, 2, 98);
            }
            // The number's digits are always drawn at x 287, whatever barcode position was chosen
            // above.
            printText(zpBlueSDK, 287, 165, data.barCodeNo, 2, 0, 0, false);
            //draw box
            zpBlueSDK.drawBox(1, 109, 194, 558, 580);
            //draw content
            if(TextUtils.isEmpty(data.inAllocateCenterName) && TextUtils.isEmpty(data.inAllocateReservoirCoding)){
                // With neither allocation field set, the arrival storage code takes the box's top
                // row in font 4.
                printText(zpBlueSDK, 112, 204, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 4, 0, 1, false);
            }else{
                // Draws the allocation centre name first, so an empty name still gets drawn as
                // empty text.
                printText(zpBlueSDK, 112, 204, Utils.judgmentTxtValue(data.inAllocateCenterName), 5, 0, 1, false);
                // Without a centre name, the allocation storage code goes at x 112, where the
                // empty name was drawn. With one, it moves to x 400 beside the name.
                if(TextUtils.isEmpty(data.inAllocateCenterName)){
                    printText(zpBlueSDK, 112, 204, Utils.judgmentTxtValue(data.inAllocateReservoirCoding), 4, 0, 1, false);
                }else {
                    printText(zpBlueSDK, 400, 204, Utils.judgmentTxtValue(data.inAllocateReservoirCoding), 4, 0, 1, false);
                }
            }
            // Closes the top row of the box at y 260; the order-number row follows.
            zpBlueSDK.drawLine(1, 110, 260, 558, 260, true);
            printText(zpBlueSDK, 112, 275, "单号:", 2, 0, 0, false);
            // Takes the last three characters of the barcode number. For a number ending in 007
            // the suffix is 007.
            String smallNo = data.barCodeNo.substring(data.barCodeNo.length()-3,data.barCodeNo.length());
            // Builds orderNo-pieceCount-suffix. An order A100 with 5 sub-items and a barcode
            // ending 007 prints A100-5-007.
            printText(zpBlueSDK, 177, 270, Utils.judgmentTxtValue(data.orderNo)+"-"+data.subs.size()+"-"+smallNo, 3, 0, 1, false);
            printText(zpBlueSDK, 112, 326, "到站:", 2, 0, 0, false);
            // arriveOrgPrintName, when non-empty, replaces arriveOrg on the large 到站 line.
            String arriveOrg=data.arriveOrg;
            if(!TextUtils.isEmpty(data.arriveOrgPrintName)){
                arriveOrg=data.arriveOrgPrintName;
            }
            printText(zpBlueSDK, 170, 312, Utils.judgmentTxtValue(arriveOrg), 4, 0, 1, false);
            // takeOrgPrintName, when non-empty, replaces takeOrg after the 开票 prefix.
            String takeOrgPrintName=data.takeOrg;
            if(!TextUtils.isEmpty(data.takeOrgPrintName)){
                takeOrgPrintName=data.takeOrgPrintName;
            }
            printText(zpBlueSDK, 112, 378, "开票:" + Utils.judgmentTxtValue(takeOrgPrintName), 2, 0, 0, false);
            // The 补 mark at x 510 appears only when isReplenish is true.
            if(data.isReplenish){
                printText(zpBlueSDK, 510, 378, "补", 3, 0, 0, false);
            }
            // A receipt marker takes the x 440 slot. Only when it is empty does 优先 appear there,
            // and then only for PICKUP orders.
            String receiptSub= Utils.judgmentTxtValue(data.receiptSub);
            if(TextUtils.isEmpty(receiptSub)){
                if("PICKUP".equals(data.pickupType))
                {
                    printText(zpBlueSDK, 440, 378, "优先", 3, 0, 1, false);
                }
            }else{
                printText(zpBlueSDK, 440, 378, Utils.judgmentTxtValue(data.receiptSub), 3, 0, 1, false);
            }

            // Separates the routing rows from the receiver block that starts at y 420.
            zpBlueSDK.drawLine(1, 110, 410, 558, 410, true);
            printText(zpBlueSDK, 112, 432, "收货人:", 2, 0, 0, false);
            // The receiver name is drawn as given, without judgmentTxtValue.
            printText(zpBlueSDK, 200, 420, data.receiveName, 4, 0, 1, false);

            // detailAddress is preferred; printReceiveAddress is used only when detailAddress is
            // empty.
            String tempAddress = "收货地址：";
            if(!TextUtils.isEmpty(data.detailAddress)){
                tempAddress = tempAddress + Utils.judgmentTxtValue(data.detailAddress);
            }else {
                tempAddress = tempAddress + Utils.judgmentTxtValue(data.printReceiveAddress);
            }
            String subAddress1 = null;
            String subAddress2 = "";
            // The label is part of the 18-character first row, leaving 13 address characters. Row
            // 2 takes the next 18, and anything past 36 characters is dropped.
            if (tempAddress.length() >= 18){
                subAddress1 = tempAddress.substring(0,18);
            }else {
                subAddress1 = tempAddress;
            }
            // A 25-character string gives rows 0–17 and 18–24.
            if (tempAddress.length() > 18){
                if (tempAddress.length() >= 36){
                    subAddress2 = tempAddress.substring(18,36);
                }else {
                    subAddress2 = tempAddress.substring(18,tempAddress.length());
                }
            }
            // The two address rows are 30 apart at y 480 and 510 inside the box.
            printText(zpBlueSDK, 112, 480, subAddress1, 2, 0, 0, false);
            printText(zpBlueSDK, 112, 510, subAddress2, 2, 0, 0, false);
            // Stays empty unless the bean's receipt flag is set, and then adds (含回单) after the
            // count.
            String isReceipt ="";
            if(data.receipt){
                isReceipt="(含回单)";
            }
            // For the third of 5 pieces with a receipt this prints 第3件,共5件(含回单). The total is the
            // size of subs, not a separate field.
            printText(zpBlueSDK, 112, 550, String.format("第%s件,共%s件%s",data.currentQty,data.subs.size(),isReceipt), 2, 0, 0, false);
            // The creation time goes at x 380, y 558 in font 1, below and right of the piece
            // count.
            printText(zpBlueSDK, 380, 558, data.createTime, 1, 0, 0, false);
            // Uses the same QR test as the page size, so the page size and the print arguments
            // always change together.
            if( name.contains("QR")){
                zpBlueSDK.print(0,0);
            }else{
                zpBlueSDK.print(0,1);
            }
        }
    }

    /**
     * 打印运单XT423
     */
    class PrintLabel implements IPrintContent<WaybillPrint> {
        /**
         * Starts as null and is replaced in the constructor; print uses it without a null check.
         */
        private zpBluetoothPrinter zpBlueSDK = null;

        /**
         * Stores the printer only; this label touches none of the outer layout fields.
         */
        PrintLabel(zpBluetoothPrinter zpBlueSDK) {
            this.zpBlueSDK = zpBlueSDK;
        }

        /**
         * Draws a compact 640-by-400 label with a hand-drawn frame, one horizontal and one
         * vertical barcode, and routing and receiver text. barCodeNo must be non-null with at
         * least three characters for the suffix below.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            // Unlike the other labels, this page size does not depend on barcode length or type.
            zpBlueSDK.pageSetup(640, 400);
            // Four lines form the outer frame from (8, 8) to (552, 368) in place of a single
            // drawBox call.
            zpBlueSDK.drawLine(1, 8, 8, 552, 8, true);
            zpBlueSDK.drawLine(1, 8, 8, 8, 368, true);
            zpBlueSDK.drawLine(1, 552, 8, 552, 368, true);
            zpBlueSDK.drawLine(1, 8, 368, 552, 368, true);

            // The storage code is drawn at (72, 24) in font 6 with no length-based font switch.
            printText(zpBlueSDK, 72, 24, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0, 1, false);
            //一维条码
            zpBlueSDK.drawBarCode(182, 8, orderPrintBean.barCodeNo, 1, false, 2, 64);
            //运单号
            printText(zpBlueSDK, 188, 80, Utils.judgmentTxtValue(orderPrintBean.barCodeNo), 2,0,0, false);
            // 回单标识
            printText(zpBlueSDK, 412, 80, Utils.judgmentTxtValue(orderPrintBean.receiptSub), 2,0,1, false);
            // 竖向条码
            zpBlueSDK.drawBarCode(8, 355, orderPrintBean.barCodeNo, 1, true, 2, 64);
            // 竖向运单号
            printText(zpBlueSDK, 88, 340, Utils.judgmentTxtValue(orderPrintBean.barCodeNo), 2,1,0, false);
            // 框
            zpBlueSDK.drawLine(1, 128, 120, 552, 120, true);
            // The vertical rule at x 128 keeps the text block clear of the vertical barcode at the
            // left edge.
            zpBlueSDK.drawLine(1, 128, 120, 128, 368, true);

            //到达网点
            printText(zpBlueSDK, 136, 136, "到站:" + Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)?orderPrintBean.arriveOrg:orderPrintBean.arriveOrgPrintName), 3,0,1, false);
            // 优先 is drawn beside the station for PICKUP orders regardless of the receipt marker,
            // unlike PrintLabelNew.
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                printText(zpBlueSDK, 472, 136, "优先", 3, 0,1,false);
            }
            //开单网点
            printText(zpBlueSDK, 136, 184, "开票:" + Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)?orderPrintBean.takeOrg:orderPrintBean.takeOrgPrintName) + orderPrintBean.createTime,2,0,0,false);

            // Separates the station and issuing rows from the order-number row.
            zpBlueSDK.drawLine(1, 128, 216, 552, 216, true);
            //包件号
            printText(zpBlueSDK, 136, 232, "单号:", 2, 0,1,false);
            // Last three characters of the barcode number become the piece suffix, as in
            // PrintLabelNew.
            String unit = orderPrintBean.barCodeNo.substring(orderPrintBean.barCodeNo.length() - 3, orderPrintBean.barCodeNo.length());
            printText(zpBlueSDK, 208, 232, Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-" + orderPrintBean.subs.size() + "-" + unit, 3,0,1,false);
            //收货人
            printText(zpBlueSDK, 136, 280, "收货人:", 2, 0,1,false);
            // The receiver name is drawn as given in font 4.
            printText(zpBlueSDK, 232, 280, orderPrintBean.receiveName, 4, 0,1,false);
            //包件数，合计数
            String message = "";
            // This label's receipt text reads (含1回单), unlike the other two labels.
            if (orderPrintBean.receipt) {
                message = "(含1回单)";
            }
            // The piece count reads 第current件,共subs.size()件 plus the optional receipt text.
            printText(zpBlueSDK, 136, 336, String.format("第%s件,共%s件%s",
                    orderPrintBean.currentQty, orderPrintBean.subs.size(), message), 2, 0,0, false);
            // This label is always sent with print(0, 1), the same call PrintLabelNew makes for
            // non-QR types.
            zpBlueSDK.print(0, 1);
            // Writes a log entry at error level after every send.
            Log.e("day", "print");
        }
    }

    /**
     * 打印新运单XT423
     */
    class PrintLabelNewUp implements IPrintContent<WaybillPrint> {
        /**
         * Starts as null and is set by the constructor; print uses it without a null check.
         */
        private zpBluetoothPrinter zpBlueSDK = null;

        /**
         * Stores the printer only; this label reads no outer layout fields.
         */
        PrintLabelNewUp(zpBluetoothPrinter zpBlueSDK) {
            this.zpBlueSDK = zpBlueSDK;
        }

        /**
         * Draws the same label as PrintLabelNew with every element 30 higher, on a fixed
         * 600-by-660 page. It always sends with print(0, 0). barCodeNo must be non-null with at
         * least three characters, and no exception is wrapped.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {

                // Barcode position depends on the number's length: x moves 20 right per digit
                // fewer (199, 219, 239), and the vertical barcode starts higher. Every length
                // places the top barcode at y=28.
                zpBlueSDK.pageSetup(600, 660);
                //条码位置按运单号位数调整
                if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 18) {
                    //如果是18位 直接创建条码
                    zpBlueSDK.drawBarCode(199, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    //target 目标库房编码 标题
                    if (orderPrintBean.arriveOrgReservoirCoding != null && orderPrintBean.arriveOrgReservoirCoding.length() >= 6) {
                        // An 18-character barcode with a storage code of at least six characters
                        // uses font 7; everything else uses font 6.
                        printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 7, 0,0,false);
                    } else {
                        printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    }
                    // 竖向条码
                    zpBlueSDK.drawBarCode(0, 520, orderPrintBean.barCodeNo, 1, true, 2, 98);
                } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 17) {
                    //如果是17位
                    zpBlueSDK.drawBarCode(219, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    // 17-character numbers: top barcode at x 219 and the second barcode at y 500.
                    printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    zpBlueSDK.drawBarCode(0, 500, orderPrintBean.barCodeNo, 1, true, 2, 98);
                } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 16) {
                    //如果是16位
                    zpBlueSDK.drawBarCode(239, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    // 16-character numbers: top barcode at x 239 and the second barcode at y 475.
                    printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    zpBlueSDK.drawBarCode(0, 475, orderPrintBean.barCodeNo, 1, true, 2, 98);
                } else {
                    //其他位数
                    zpBlueSDK.drawBarCode(287, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    // All other lengths, including a null number, use x 287 and y 435.
                    printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    zpBlueSDK.drawBarCode(0, 435, orderPrintBean.barCodeNo, 1, true, 2, 98);
                }
                //运单号
                printText(zpBlueSDK, 287, 135, orderPrintBean.barCodeNo, 2, 0,0,false);
                //框
                zpBlueSDK.drawBox(1, 109, 164, 558, 550);

                // With no allocation data, the arrival storage code fills the box's top row.
                if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)
                        && TextUtils.isEmpty(orderPrintBean.inAllocateReservoirCoding)) {
                    printText(zpBlueSDK, 112, 174, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 4, 0,1,false);

                } else {
                    //分拨中心名称
                    printText(zpBlueSDK, 112, 174, Utils.judgmentTxtValue(orderPrintBean.inAllocateCenterName), 5, 0,1,false);
                    // If only the storage code exists, it takes x 112 over the empty centre name.
                    // Otherwise it sits at x 400 next to the name.
                    if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)) {
                        printText(zpBlueSDK, 112, 174, Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding), 4, 0,1,false);
                    } else {
                        //库房号
                        printText(zpBlueSDK, 400, 174, Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding), 4, 0,1,false);
                    }
                }

                // Rule at y 230 closes the top box row, 30 above PrintLabelNew's 260.
                zpBlueSDK.drawLine(1, 110, 230, 558, 230, true);

                //包件号
                printText(zpBlueSDK, 112, 245, "单号:", 2, 0,0,false);
                // Suffix of the last three barcode characters, joined as
                // orderNo-subs.size()-suffix on the next line.
                String unit = orderPrintBean.barCodeNo.substring(orderPrintBean.barCodeNo.length() - 3, orderPrintBean.barCodeNo.length());
                printText(zpBlueSDK, 177, 240, Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-" + orderPrintBean.subs.size() + "-" + unit, 3, 0,1,false);

                //到达部
                printText(zpBlueSDK, 112, 296, "到站:", 2, 0,0,false);
                // The print name wins over arriveOrg when non-empty.
                printText(zpBlueSDK, 170, 282, Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)?orderPrintBean.arriveOrg:orderPrintBean.arriveOrgPrintName), 4, 0,1,false);

                //开单部
                printText(zpBlueSDK, 112, 348, "开票:" + Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)?orderPrintBean.takeOrg:orderPrintBean.takeOrgPrintName), 2, 0,0,false);
                // The 補 mark is not used; the 补 mark appears at x 510 only for replenished items.
                if (orderPrintBean.isReplenish) {
                    //补
                    printText(zpBlueSDK, 510, 348, "补", 3, 0,0,false);
                }


                //显示 优先
                String receiptSub = Utils.judgmentTxtValue(orderPrintBean.receiptSub);
                // A non-empty receipt marker takes the x 440 slot. 优先 is shown there only when the
                // marker is empty and the order is PICKUP.
                if (TextUtils.isEmpty(receiptSub)) {
                    if ("PICKUP".equals(orderPrintBean.pickupType)) {
                        printText(zpBlueSDK, 440, 348, "优先", 3, 0,1,false);
                    }
                } else {
                    printText(zpBlueSDK, 440, 348, Utils.judgmentTxtValue(orderPrintBean.receiptSub), 3, 0,1,false);
                }


                // Separates routing rows from the receiver block.
                zpBlueSDK.drawLine(1, 110, 380, 558, 380, true);
                //收货人填写
                printText(zpBlueSDK, 112, 402, "收货人:", 2, 0,0,false);
                // The receiver name is drawn without judgmentTxtValue, so a null value goes
                // straight to drawText.
                printText(zpBlueSDK, 200, 390, orderPrintBean.receiveName, 4, 0,1,false);
                //收货地址填写
                String addr = "收货地址：";
                // detailAddress takes precedence; printReceiveAddress is only the fallback when it
                // is empty.
                if (!TextUtils.isEmpty(orderPrintBean.detailAddress)) {
                    addr += Utils.judgmentTxtValue(orderPrintBean.detailAddress);
                } else {
                    addr += Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                }
                // Splits the address into two printed lines of at most 18 characters each. The
                // 5-character "收货地址：" prefix counts toward the first line. A 40-character addr
                // gives addrLine1 = chars 0–17 and addrLine2 = chars 18–35, and the last 4 are dropped.
                String addrLine1 = "", addrLine2 = "";
                if (addr.length() >= 18) {
                    addrLine1 = addr.substring(0, 18);
                } else {
                    addrLine1 = addr;
                }
                if (addr.length() > 18) {
                    if (addr.length() >= 36) {
                        addrLine2 = addr.substring(18, 36);
                    } else {
                        addrLine2 = addr.substring(18, addr.length());
                    }
                }

                // Address rows go at y 450 and 480, 30 apart; an empty second piece is drawn as
                // empty text.
                printText(zpBlueSDK, 112, 450, addrLine1, 2, 0,0,false);
                printText(zpBlueSDK, 112, 480, addrLine2, 2, 0,0,false);

                //包件数，合计数
                String message = "";
                // Receipt orders get (含回单) appended to the piece count.
                if (orderPrintBean.receipt) {
                    message = "(含回单)";
                }
                // The third of 4 pieces without a receipt prints 第3件,共4件.
                printText(zpBlueSDK, 112, 520, String.format("第%s件,共%s件%s",
                        orderPrintBean.currentQty, orderPrintBean.subs.size(), message), 2, 0,0,false);

                //打印 发件时间
                printText(zpBlueSDK, 380, 528, orderPrintBean.createTime, 1, 0,0,false);

                // Always sent with print(0, 0), whatever the type, unlike PrintLabelNew.
                zpBlueSDK.print(0, 0);
        }
    }

}
