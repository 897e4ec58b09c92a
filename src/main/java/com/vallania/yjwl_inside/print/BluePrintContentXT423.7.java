package com.vallania.yjwl_inside.print;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * print stores its layout heights in this outer instance's fields and rewrites them on every call.
 * Two prints running at once on the same instance would overwrite each other's values.
 */
class BluePrintContentXT423 {

    /**
     * Vertical step for each line of printListStub. Lines of printListStubBig use
     * bottomWriterHeightBig instead.
     */
    private int bottomWriterHeight = 30;
    private int bottomWriterHeightBig = 53;
    private int hintAllHeight;
    private int hintHeight;
    private boolean isShowHint;
    /**
     * Vertical step for each remark and company remark line. It is used both to size the page and
     * to place those lines, so both uses change together.
     */
    private int hintAllWriterHeight = 30;

    /**
     * 存根联打印
     */
    class PrintOrderStub implements IPrintContent<WaybillPrint> {

        private zpBluetoothPrinter zpBlueSDK;

        /**
         * The page height has to be known before pageSetup, so it is summed before anything is
         * drawn. Any optional line added below the signature block must also be counted in
         * hintAllHeight, or it lands past the end of the page.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // Only whether freightDiscount is present decides if the discount note is printed.
                // The note's 40 units also push the signature block down by the same amount.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                } else {
                    hintHeight = 0;
                }
                // remarks and companyRemarks must be non-null. At most two of each are counted,
                // the same cap the printing loops below use.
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
                // This is the same condition as the gap before printListStub further down. When
                // both lists have entries, one extra big-line height separates them.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    hintAllHeight = hintAllHeight + bottomWriterHeightBig + 40;
                } else {
                    hintAllHeight = hintAllHeight + 40;
                }


                // Worked example: a discount note (40), three remarks capped to two (60), one
                // company remark (30), no payee or bank hints, two stub lines (60) and one big
                // line (53). Both lists are present, so 53 + 40 is added. That gives hintAllHeight
                // 336 and a page height of 1822.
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
                // orderNo must be non-null. Numbers longer than 12 characters start the barcode
                // and its text further left, so the wider code stays inside the 568-wide border.
                if (orderPrintBean.orderNo.length() > 12) {
                    //条形码
                    zpBlueSDK.drawBarCode(5, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                } else {
                    //条形码
                    zpBlueSDK.drawBarCode(60, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                }
                printText(zpBlueSDK, 412, 263, Utils.judgmentTxtValue(orderPrintBean.reprint), 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 145, 310, 145, 453, true);
                zpBlueSDK.drawLine(1, 145, 878, 145, 1214, true);
                zpBlueSDK.drawLine(1, 0, 310, 568, 310, true);

                String takeOrg = orderPrintBean.takeOrg;
                // A non-empty print name replaces takeOrg. arriveOrg below follows the same rule.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrg = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 316, "发站:", 3, 0, 0, false);
                // With a driver name, the station goes on one line and driver plus phone share a
                // second line in a smaller font. Otherwise the name and the phone each get their
                // own line.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    printText(zpBlueSDK, 150, 316, takeOrg, 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 350, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 2, 0, 0, false);
                } else {
                    printText(zpBlueSDK, 150, 318, Utils.judgmentTxtValue(takeOrg), 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 348, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 3, 0, 0, false);
                }
                zpBlueSDK.drawLine(1, 0, 380, 568, 380, true);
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
                String arriveString1 = "";
                String arriveString2 = "";
                String arriveString3 = "";
                // The first line takes 12 characters because the "提货地址:" label in front of it adds
                // five, making 17 like the other lines. The next two lines take 17 each, and
                // anything past 46 characters is not printed. Example: a 50-character address
                // prints characters 0-11, 12-28 and 29-45, and drops the last four. An empty
                // address prints only the label.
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
                if (arriveAddress.length() > 29) {
                    if (arriveAddress.length() >= 46) {
                        arriveString3 = arriveAddress.substring(29, 46);
                    } else {
                        arriveString3 = arriveAddress.substring(29, arriveAddress.length());
                    }
                }


                printText(zpBlueSDK, 4, 458, "提货地址:" + arriveString1, 3, 0, 0, false);
                //地址多余的显示
                printText(zpBlueSDK, 4, 498, arriveString2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 538, arriveString3, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 580, 568, 580, true);
                zpBlueSDK.drawLine(1, 145, 580, 145, 657, true);

                printText(zpBlueSDK, 4, 581, "发货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 581, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 614, 568, 614, true);
                printText(zpBlueSDK, 4, 622, "收货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 622, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 657, 568, 657, true);

                String head1 = "";
                String head2 = "";
                String head3 = "";

                // receive address split over up to three lines of 17 characters
                String address = "收货地址：" + Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);

                // Here the five-character label counts toward the 17-character lines. So the first
                // line holds 12 address characters, and the text is cut at 51 characters in total,
                // which is 46 of the address.
                if (address.length() >= 17) {
                    head1 = address.substring(0, 17);
                } else {
                    head1 = address;
                }

                if (address.length() > 17) {
                    if (address.length() >= 34) {
                        head2 = address.substring(17, 34);
                    } else {
                        head2 = address.substring(17, address.length());
                    }
                }
                if (address.length() > 34) {
                    if (address.length() >= 51) {
                        head3 = address.substring(34, 51);
                    } else {
                        head3 = address.substring(34, address.length());
                    }
                }

                printText(zpBlueSDK, 4, 665, head1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 700, head2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 735, head3, 3, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 770, 568, 770, true);

                String head4 = "";
                String head5 = "";
                String head6 = "";
                // delivery address split over up to three lines of 17 characters
                String deliveringAddress = "派送地址：" + Utils.judgmentTxtValue(orderPrintBean.detailAddress);
                // Split the same way as the receive address: 17 characters per line including the
                // label, cut at 51.
                if (deliveringAddress.length() >= 17) {
                    head4 = deliveringAddress.substring(0, 17);
                } else {
                    head4 = deliveringAddress;
                }

                if (deliveringAddress.length() > 17) {
                    if (deliveringAddress.length() >= 34) {
                        head5 = deliveringAddress.substring(17, 34);
                    } else {
                        head5 = deliveringAddress.substring(17, deliveringAddress.length());
                    }
                }
                if (deliveringAddress.length() > 34) {
                    if (deliveringAddress.length() >= 51) {
                        head6 = deliveringAddress.substring(34, 51);
                    } else {
                        head6 = deliveringAddress.substring(34, deliveringAddress.length());
                    }
                }

                printText(zpBlueSDK, 4, 775, head4, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 810, head5, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 845, head6, 3, 0, 0, false);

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
                // The goods name is cut to 6 characters and the packaging (below) to 4, so each
                // fits its column between the vertical lines.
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
                printText(zpBlueSDK, 300, 1140, "运费:     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee + "元"), 2, 0, 0, false);

                zpBlueSDK.drawLine(1, 0, 1174, 568, 1174, true);
                printText(zpBlueSDK, 4, 1180, "现付合计:    " + (orderPrintBean.cashPayTotal + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1180, "提付合计: " + (orderPrintBean.destinationPayTotal + "元"), 2, 0, 1, false);

                zpBlueSDK.drawLine(1, 0, 1214, 568, 1214, true);
                if (isShowHint) {
                    printText(zpBlueSDK, 4, 1225, "注：原运费" + (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费"
                            + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元"
                            , 2, 0, 0, false);
                    zpBlueSDK.drawLine(1, 0, 1254, 568, 1254, true);
                }

                // hintHeight is 40 when the discount note sits above this block and 0 otherwise,
                // so the block moves down only when the note is printed.
                printText(zpBlueSDK, 4, 1230 + hintHeight, "本人已阅读背部", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1270 + hintHeight, "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1300 + hintHeight, "您的签字意味着货物已完整签收", 2, 0, 0, false);


                // From here on, printY only grows. Each optional line first advances printY and
                // then prints at the new position.
                int printY = 1340 + hintHeight;
                printText(zpBlueSDK, 4, printY, "是否带回单:" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue), 2, 0, 0, false);
                if (orderPrintBean.remarks.size() > 0) {
                    int remarkSize = orderPrintBean.remarks.size();
                    if (remarkSize > 2) {
                        remarkSize = 2;
                    }
                    // Each non-empty remark group starts with a 10-unit gap, then advances 30 per
                    // line, for at most two lines.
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
                // Payee, bank name and bank code each advance by their own height from the bean,
                // the same heights added into hintAllHeight. Only the payee line gets an extra
                // 10-unit gap.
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

                printY = printY + 30;
                printText(zpBlueSDK, 4, printY, "开单时间:", 2, 0, 0, false);
                printText(zpBlueSDK, 116, printY, orderPrintBean.createTime, 2, 0, 0, false);
                printY = printY + 10;
                // Big-font lines come first, 53 apart. The normal stub lines follow 30 apart after
                // the gap below.
                for (int i = 0; i < YJApplication.printListStubBig.size(); i++) {
                    printY = printY + bottomWriterHeightBig;
                    printText(zpBlueSDK, 4, printY, YJApplication.printListStubBig.get(i), 4, 0, 1, false);
                }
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
                    printText(zpBlueSDK, 2, printY, "", 4, 0, 0, false);
                }
                zpBlueSDK.print(0, 0);
            } catch (Exception e) {
                throw new Exception("打印失败");
            }
        }

    }

}
