package com.vallania.yjwl_inside.print;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

class BluePrintContentXT423 {

    private int hintHeight;
    private int hintAllHeight;
    private boolean isShowHint;

    //单行底部文字   每行30
    private int bottomWriterHeight = 30;
    //两行底部文字   每行53
    private int bottomWriterHeightBig = 53;

    //提示说明每行的高度
    private int hintAllWriterHeight = 30;

    /**
     * Prints the stub copy of a waybill on a 580-dot-wide page. It writes hintHeight,
     * hintAllHeight and isShowHint on the outer instance, so calls sharing one outer object share
     * that state.
     */
    class GZPrintOrderStub implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK;


        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try{
                // A non-null freightDiscount adds a 40-dot hint row with its own separator, and
                // every row from the signature text down moves by hintHeight.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                }else {
                    hintHeight = 0;
                }
                //备注最多两行
                int remarksSize = orderPrintBean.remarks.size();
                // Remarks are capped at two lines here and again when drawn; the two caps must
                // agree. A null list throws and ends up as the generic print failure.
                remarksSize = remarksSize > 2 ? 2 : remarksSize;

                //公司备注 最多两行
                int companyRemarksSize = orderPrintBean.companyRemarks.size();
                companyRemarksSize = companyRemarksSize > 2 ? 2 : companyRemarksSize;

                hintAllHeight = hintHeight + hintAllWriterHeight*remarksSize + hintAllWriterHeight*companyRemarksSize + orderPrintBean.hintPayeeHeight+ orderPrintBean.hintBankNameHeight+ orderPrintBean.hintBankCodeHeight + YJApplication.printListStub.size() * bottomWriterHeight
                        + YJApplication.printListStubBig.size() * bottomWriterHeightBig;
                // Mirrors the extra gap of bottomWriterHeightBig added between the big and small
                // stub lists further down; change both places together.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    hintAllHeight = hintAllHeight + bottomWriterHeightBig+40;
                } else {
                    hintAllHeight = hintAllHeight+40;
                }
                // The page is 80 dots taller than the outer box so the box closes above the
                // trailing stub lines and padding.
                zpBlueSDK.pageSetup(580, 1526 + hintAllHeight);
                zpBlueSDK.drawBox(2, 0, 0, 568, 1446+hintAllHeight);
                printText(zpBlueSDK, 130, 20, "更改代收请加微信号：", 1, 0, 0, false);
                printText(zpBlueSDK, 285, 18, orderPrintBean.weChat, 2, 0, 0, false);
				if("PICKUP".equals(orderPrintBean.pickupType)) {
					printText(zpBlueSDK, 10,  39, "优先",3, 0,1, false);
				}
                printText(zpBlueSDK, 114,  49, "示例物流-存根联",4, 0, 0, false);
                printText(zpBlueSDK, 30, 100, "客服热线:"+orderPrintBean.customerServiceHotLine, 4, 0, 0, false);
                // Longer order numbers start the barcode at x=5 instead of 60 so the wider code
                // stays inside the 568-dot box.
                if (orderPrintBean.orderNo.length() > 12) {
                    zpBlueSDK.drawBarCode(5, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                } else {
                    zpBlueSDK.drawBarCode(60, 169, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 263, orderPrintBean.orderNo, 4, 0, 0, false);
                }

                printText(zpBlueSDK, 412,  263, Utils.judgmentTxtValue(orderPrintBean.reprint),3, 0, 0, false);

                zpBlueSDK.drawLine(1, 145, 310, 145, 453, true);
                zpBlueSDK.drawLine(1, 145, 878, 145, 1214, true);
                zpBlueSDK.drawLine(1, 0, 310, 568, 310, true);
                String takeOrg = orderPrintBean.takeOrg;
                // A non-empty print name replaces the departure station name on the label.
                if(!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)){
                    takeOrg = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 316, "发站:", 3, 0, 0, false);
                // With a driver name, the driver and phone share one smaller-font line under the
                // station; otherwise the phone gets its own line in the larger font.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    printText(zpBlueSDK, 150, 316, takeOrg, 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 350, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 2, 0, 0, false);
                } else {
                    printText(zpBlueSDK, 150, 318, Utils.judgmentTxtValue(takeOrg), 3, 0, 0, false);
                    printText(zpBlueSDK, 150, 348, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone), 3, 0, 0, false);
                }
                zpBlueSDK.drawLine(1, 0, 380, 568, 380, true);
                String arriveOrg = orderPrintBean.arriveOrg;
                // A non-empty print name replaces the arrival station name on the label.
                if(!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)){
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                printText(zpBlueSDK, 4, 388, "到站:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 388, Utils.judgmentTxtValue(arriveOrg), 3, 0, 1, false);
                printText(zpBlueSDK, 150, 418, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 453, 568, 453, true);
                String arriveAddress = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
                String m1;
                String m2="";
                String m3="";
                // The first pickup address line holds only 12 characters because the "提货地址:" label
                // shares it; later lines hold 17. Example: a 40-character address splits into
                // 0–12, 12–29 and 29–40. Characters past 46 are not printed.
                if(arriveAddress.length() >= 12) {
                    m1 = arriveAddress.substring(0, 12);
                }else {
                    m1 = arriveAddress;
                }

                if(arriveAddress.length() > 12) {
                    if(arriveAddress.length() >= 29) {
                        m2 = arriveAddress.substring(12, 29);
                    }else{
                        m2 = arriveAddress.substring(12, arriveAddress.length());
                    }
                }

                if(arriveAddress.length() > 29) {
                    if(arriveAddress.length() >= 46) {
                        m3 = arriveAddress.substring(29, 46);
                    }else{
                        m3 = arriveAddress.substring(29, arriveAddress.length());
                    }
                }
                printText(zpBlueSDK, 4, 458, "提货地址:"+m1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 498, m2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 538, m3, 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 580, 568, 580, true);
                zpBlueSDK.drawLine(1, 145, 580, 145, 657, true);
                printText(zpBlueSDK, 4, 584, "发货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 584, String.format("%s %s", orderPrintBean.shipName, orderPrintBean.shipPhone), 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 614, 568, 614, true);
                printText(zpBlueSDK, 4, 622, "收货人:", 3, 0, 0, false);
                printText(zpBlueSDK, 150, 622, String.format("%s %s", orderPrintBean.receiveName, orderPrintBean.receivePhone), 3, 0, 1, false);
                zpBlueSDK.drawLine(1,0,657,568,657,true);
                String printReceiveAddress = "收货地址："+Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                String mm1;
                String mm2="";
                String mm3="";
                // Here the label is already part of the string, so all three lines hold 17
                // characters, label included. Text past 51 characters is dropped.
                if(printReceiveAddress.length() >= 17) {
                    mm1 = printReceiveAddress.substring(0, 17);
                }else {
                    mm1 = printReceiveAddress;
                }

                if(printReceiveAddress.length() > 17) {
                    if(printReceiveAddress.length() >= 34) {
                        mm2 = printReceiveAddress.substring(17, 34);
                    }else{
                        mm2 = printReceiveAddress.substring(17, printReceiveAddress.length());
                    }
                }

                if(printReceiveAddress.length() > 34) {
                    if(printReceiveAddress.length() >= 51) {
                        mm3 = printReceiveAddress.substring(34, 51);
                    }else{
                        mm3 = printReceiveAddress.substring(34, printReceiveAddress.length());
                    }
                }
                printText(zpBlueSDK, 4, 665, mm1, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 700, mm2, 3, 0, 0, false);
                printText(zpBlueSDK, 4, 735, mm3, 3, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 770, 568, 770, true);


                // Same 17/17/17 split as the receiving address, with the label counted in the
                // first line.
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
                String goodsNameTotal = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
                // Cut to 6 characters so the goods name stays inside its 150-dot column.
                if(goodsNameTotal.length() >= 6) {
                    goodsNameTotal = goodsNameTotal.substring(0, 6);
                }
                printText(zpBlueSDK, 4, 930, Utils.judgmentTxtValue(goodsNameTotal), 2, 0, 0, false);
                printText(zpBlueSDK, 154, 930, String.valueOf(orderPrintBean.numTotal), 2, 0, 1, false);
                String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
                // Cut to 4 characters to fit the packaging column between the lines at x=240 and
                // x=360.
                if(packagingTypeTotal.length() >= 4) {
                    packagingTypeTotal = packagingTypeTotal.substring(0, 4);
                }
                printText(zpBlueSDK, 244, 930, packagingTypeTotal, 2, 0, 0, false);
                printText(zpBlueSDK, 364, 930, orderPrintBean.weightTotal+"Kg", 2, 0, 0, false);
                printText(zpBlueSDK, 470, 930, orderPrintBean.volumeTotal+"m3", 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 963, 568, 963, true);
                zpBlueSDK.drawLine(1, 296, 966, 296, 1214, true);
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
                // The freight shown includes receiptsFee, the same sum used as the discounted
                // freight in the hint line.
                printText(zpBlueSDK, 300, 1140, "运费:     " + ((orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元"), 2, 0, 0, false);
                zpBlueSDK.drawLine(1, 0, 1174, 568, 1174, true);
                printText(zpBlueSDK, 4, 1180, "现付合计:    " + (orderPrintBean.cashPayTotal + "元"), 2, 0, 0, false);
                printText(zpBlueSDK, 300, 1180, "提付合计: " + (orderPrintBean.destinationPayTotal + "元"), 2, 0, 1, false);
                zpBlueSDK.drawLine(1, 0, 1214, 568, 1214, true);
                if (isShowHint) {
                    // The original and discounted freight both include receiptsFee, so the two
                    // figures compare like with like.
                    printText(zpBlueSDK, 4, 1225, "注：原运费" + (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费" + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元", 2, 0, 0, false);
                    zpBlueSDK.drawLine(1, 0, 1254, 568, 1254, true);
                }

                printText(zpBlueSDK, 4, 1230+hintHeight, "本人已阅读背部", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1270+hintHeight, "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1300+hintHeight, "您的签字意味着货物已完整签收", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1340+hintHeight, "是否带回单:"+ Utils.judgmentTxtValue(orderPrintBean.hdModeValue), 2, 0, 0, false);

                //备注
                int noteHeight = 1340+hintHeight;
                // Each note block starts 10 dots below the previous content, and each line then
                // advances by hintAllWriterHeight before it is drawn.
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
                    // Payee, bank name and account each advance by the height the bean supplies.
                    // Only the payee adds the extra 10-dot gap.
                    noteHeight = noteHeight + 10 + orderPrintBean.hintPayeeHeight;
                    printText(zpBlueSDK, 4, noteHeight, orderPrintBean.payee, 2, 0, 0, false);
                }
                //开户行
                if (orderPrintBean.isBankNameShowHint) {
                    noteHeight = noteHeight + orderPrintBean.hintBankNameHeight;
                    printText(zpBlueSDK, 4, noteHeight, orderPrintBean.bankName, 2, 0, 0, false);
                }
                //账号
                if (orderPrintBean.isBankCodeShowHint) {
                    noteHeight = noteHeight + orderPrintBean.hintBankCodeHeight;
                    printText(zpBlueSDK, 4, noteHeight, orderPrintBean.bankCode, 2, 0, 0, false);
                }
                // noteHeight is now the y of the creation-time line; everything below is placed
                // relative to it.
                noteHeight = noteHeight+30;
                printText(zpBlueSDK, 4, noteHeight, "开单时间:", 2, 0, 0, false);
                printText(zpBlueSDK, 116, noteHeight, orderPrintBean.createTime, 2, 0, 0, false);

                noteHeight = noteHeight+10;
                // Big stub lines advance 53 dots each and small ones 30, matching
                // bottomWriterHeightBig and bottomWriterHeight used in the height estimate.
                for (int i = 0; i < YJApplication.printListStubBig.size(); i++) {
                    noteHeight = noteHeight + bottomWriterHeightBig;
                    printText(zpBlueSDK, 4, noteHeight, YJApplication.printListStubBig.get(i), 4, 0, 1, false);
                }
                // The spacing here must stay in step with the height estimate above; with both
                // lists non-empty a full big-line gap separates them.
                if (YJApplication.printListStubBig.size() > 0 && YJApplication.printListStub.size() > 0) {
                    noteHeight = noteHeight + bottomWriterHeightBig + 10;
                } else {
                    noteHeight = noteHeight + 10;
                }
                for (int i = 0; i < YJApplication.printListStub.size(); i++) {
                    noteHeight = noteHeight + bottomWriterHeight;
                    printText(zpBlueSDK, 4, noteHeight, YJApplication.printListStub.get(i), 2, 0, 1, false);
                }

                for (int i = 0 ;i < 15;i++) {
                    printText(zpBlueSDK, 2, noteHeight, "", 4, 0, 0, false);
                }
                zpBlueSDK.print(0, 0);
            }catch (Exception e){
                // Every failure, including a null field or list on the bean, reaches the caller
                // only as this message; the original exception is not attached.
                throw new Exception("打印失败");
            }
        }
    }
}
