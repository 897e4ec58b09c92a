package com.vallania.yjwl_inside.print;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Layout state shared with the inner printer class. Every print call rewrites hintHeight,
 * isShowHint and hintAllHeight, so a second print must not overlap one that is still running.
 */
class BluePrintContentXT423 {
    private int hintHeight;

    private boolean isShowHint;



    /**
     * Draws the receiving-copy waybill on a 640-dot-wide page. The page height grows with the
     * optional hint, remarks, bank lines and footer lists.
     */
    class PrintOrderDelivery implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK;

        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // A non-null freightDiscount adds the discount note at y=1175. Every line from the
                // signature down then moves 40 dots lower.
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                } else {
                    hintHeight = 0;
                }


                // Capped at 2 to match the remark loop further down. A null remarks list throws
                // here and surfaces as "打印失败".
                int remarkSize = orderPrintBean.remarks.size();
                if (remarkSize>2) {
                    remarkSize = 2;
                }

                int companyRemarksSize = orderPrintBean.companyRemarks.size();
                if (companyRemarksSize>2) {
                    companyRemarksSize = 2;
                }

                // Extra height added to the 1456 page and the 1370 box. It must count exactly the
                // rows printed below. Example: discount shown, 2 remarks, 1 company remark, no
                // payee or bank rows, 1 small and 1 big footer line gives 40+60+30+30+53 = 213.
                hintAllHeight = hintHeight+hintAllWriterHeight*remarkSize + hintAllWriterHeight*companyRemarksSize+orderPrintBean.hintPayeeHeight+orderPrintBean.hintBankNameHeight+orderPrintBean.hintBankCodeHeight+YJApplication.printListArrive.size()*bottomWriterHeight+YJApplication.printListArriveBig.size()*bottomWriterHeightBig;

                // Reserves the extra big-line gap that is inserted between the two footer lists
                // when both are non-empty. In the example above: 213+53+20 = 286, so the page
                // height is 1742.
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
                // Font 2 sits 2 dots higher than the font-1 label so both share a baseline area.
                printText(zpBlueSDK, 285, 38, orderPrintBean.weChat,2,0,0,false);

                if ("PICKUP".equals(orderPrintBean.pickupType)) {
                    /*优先*/
                    printText(zpBlueSDK, 10, 59, "优先",3,0,1,false);
                }
                /*收货联 标题*/
                printText(zpBlueSDK, 114, 69, "示例货运-收货联",4,0,0,false);
                printText(zpBlueSDK, 30, 120, "客服热线:" + orderPrintBean.customerServiceHotLine,4,0,0,false);
                /*运货单号 barCode*/
                if (orderPrintBean.orderNo.length()>12) {
                    // Order numbers longer than 12 characters start the barcode at x=5 instead of
                    // 60, leaving room for the wider code inside the 568-dot box.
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
                zpBlueSDK.drawLine(1, 145, 808, 145, 1166,true);
                zpBlueSDK.drawLine(1, 0, 330, 568, 330,true);

                /*收发件人清单*/
                String takeOrg = orderPrintBean.takeOrg;
                // The print name replaces takeOrg only when it is non-empty.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrg = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 336, "发站:",3,0,0,false);
                // With a driver name, the second row shows driver name and phone in the smaller
                // font 2. Without one it shows only the phone in font 3.
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
                    printText(zpBlueSDK, 150, 336, takeOrg,3,0,0,false);
                    printText(zpBlueSDK, 150, 370, Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintDriverName) + Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone),2,0,0,false);
                }else {
                    printText(zpBlueSDK, 150, 338, Utils.judgmentTxtValue(takeOrg),3,0,0,false);
                    printText(zpBlueSDK, 150, 368, Utils.judgmentTxtValue(orderPrintBean.takeOrgPhone),3,0,0,false);
                }



                zpBlueSDK.drawLine(1, 0, 400, 568, 400,true);
             String arriveOrg = orderPrintBean.arriveOrg;
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                printText(zpBlueSDK, 4, 408, "到站:",3,0,0,false);
                printText(zpBlueSDK, 150, 408, Utils.judgmentTxtValue(arriveOrg ),3,0,1,false);
                printText(zpBlueSDK, 150, 438, Utils.judgmentTxtValue(orderPrintBean.arriveOrgPhone),3,0,1,false);
                zpBlueSDK.drawLine(1, 0, 470, 568, 470,true);
        String address = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
        String address1 = "";
        String address2 = "";
        String address3 = "";
        // The address wraps into three rows: 12 characters after the label, then 17, then 17.
        // Anything past character 46 is dropped. Example: 35 characters gives [0,12), [12,29) and
        // [29,35).
        if (address.length()>=12) {
            address1 = address.substring(0,12);
        }else{
            address1 = address;
        }
        // The length checks keep every substring end within the string, so short addresses leave
        // the later rows empty.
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
                String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                String add1 = "";
                String add2 = "";
                String add3 = "";
                // Same 12/17/17 wrapping as the pickup address. Characters past 46 are dropped.
                if (addr.length()>=12) {
                    add1 = addr.substring(0,12);
                }else{
                    add1 = addr;
                }
                if (addr.length()>12) {
                    if (addr.length()>=29) {
                        add2 = addr.substring(12,29);
                    }else {
                        add2 = addr.substring(12,addr.length());
                    }
                }
                if (addr.length()>29) {
                    if (addr.length()>=46) {
                        add3 = addr.substring(29,46);
                    }else {
                        add3 = addr.substring(29,addr.length());
                    }
                }
                printText(zpBlueSDK, 4, 685, "收货地址:"+add1,3,0,0,false);
                printText(zpBlueSDK, 4, 725, add2,3,0,0,false);
                printText(zpBlueSDK, 4, 765, add3,3,0,0,false);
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
                String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
                // Cut to 6 characters so the name stays left of the divider at x=145.
                if (goodsName.length()>=6) {
                    goodsName = goodsName.substring(0,6);
                }
                printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsName), 2,0,0,false);
                printText(zpBlueSDK, 158, 860, String.valueOf(orderPrintBean.numTotal), 2,0,1,false);
                String packagingTypeTotal = Utils.judgmentTxtValue(orderPrintBean.packagingTypeTotal);
                // Cut to 4 characters to fit the packaging column between x=240 and x=360.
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
                // The freight shown includes receiptsFee. It uses the same sum as the discounted
                // figure in the hint note.
                printText(zpBlueSDK, 300, 1086, "运费:     " + (orderPrintBean.transportCharge+orderPrintBean.receiptsFee)+"元", 2,0,0,false);
                zpBlueSDK.drawLine(1, 0, 1120, 568, 1120,true);

                printText(zpBlueSDK, 4, 1130, "现付合计:    " + orderPrintBean.cashPayTotal + "元", 2,0,0,false);
                printText(zpBlueSDK, 300, 1130, "提付合计: " + orderPrintBean.destinationPayTotal + "元", 2,0,1,false);
                zpBlueSDK.drawLine(1, 0, 1166, 568, 1166,true);

                /*运费折扣提示*/
                if (isShowHint) {
                    printText(zpBlueSDK, 4, 1175, "注：原运费"+(orderPrintBean.originalFreight+orderPrintBean.receiptsFee)+"元，折后运费"+(orderPrintBean.transportCharge+orderPrintBean.receiptsFee)+"元",2,0,0,false);
                    zpBlueSDK.drawLine(1, 0, 1206, 568, 1206,true);
                }
                // hintHeight pushes these rows below the discount note when that note is printed.
                printText(zpBlueSDK, 4, 1180+hintHeight, "本人已阅读背部", 2,0,0,false);
                printText(zpBlueSDK, 4, 1220+hintHeight, "条款并完全理解 请签字 _____________________", 2,0,0,false);
                printText(zpBlueSDK, 4, 1260+hintHeight, "是否带回单:" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue), 2,0,0,false);
               // Y cursor for the variable part. Each row adds its height before printing, so the
               // cursor always holds the y of the row just drawn.
               int curHeith = 1260+hintHeight;
               if (orderPrintBean.remarks.size()>0) {
                   int size = orderPrintBean.remarks.size();
                   if (size>2) {
                       size = 2;
                   }
                   // A 10-dot gap comes before each non-empty block only.
                   curHeith = curHeith+10;
                   for (int i = 0;i<size;i++) {
                       curHeith = hintAllWriterHeight+curHeith;
                       printText(zpBlueSDK, 4, curHeith, orderPrintBean.remarks.get(i), 2,0,0,false);
                   }

               }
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

                if (orderPrintBean.isPayeeShowHint) {
                    // The payee row alone gets the extra 10-dot gap. The bank rows follow
                    // directly.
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
                // Leaves 30 dots before the issue-time row.
                curHeith = curHeith+30;
                printText(zpBlueSDK, 4, curHeith, "开单时间:", 2,0,0,false);
                printText(zpBlueSDK, 116, curHeith, orderPrintBean.createTime, 2,0,0,false);
                curHeith = curHeith+10;

                for (int i = 0;i<YJApplication.printListArriveBig.size();i++) {
                    curHeith = curHeith+bottomWriterHeightBig;
                    printText(zpBlueSDK, 4, curHeith, YJApplication.printListArriveBig.get(i),4,0,1,false);
                }

                // When both lists are present, one big-line height plus 10 separates them. The
                // height reserved at the top counts this gap.
                if (YJApplication.printListArriveBig.size()>0&&YJApplication.printListArrive.size()>0) {
                    curHeith = curHeith+ bottomWriterHeightBig+10;
                }else{
                    curHeith = curHeith+10;
                }
                for (int i = 0;i<YJApplication.printListArrive.size();i++) {
                    curHeith = curHeith+bottomWriterHeight;
                    printText(zpBlueSDK, 4, curHeith, YJApplication.printListArrive.get(i),2,0,1,false);
                }
                /*底部留白*/
                for (int i = 0;i<15;i++) {
                    // All 15 calls use the same y, so they leave the cursor unchanged.
                    printText(zpBlueSDK, 2, curHeith, "",4,0,0,false);
                }
                // The closing line sits 140 dots below the last text row.
                zpBlueSDK.drawLine(1, 0, curHeith+140, 568, curHeith+140,true);
                zpBlueSDK.print(0,0);
            } catch (Exception e) {
                // Any failure, including null fields or SDK errors, is turned into one generic
                // message. The original cause appears only in the stack trace output.
                e.printStackTrace();
                throw new Exception("打印失败");
            }
        }
    }

    /*底部提醒每行高度*/
    private int bottomWriterHeight = 30;

    /**
     * Row height for the font-4 footer lines. The smaller footer lines use 30.
     */
    private int bottomWriterHeightBig = 53;
    /*高度*/
    private int hintAllWriterHeight = 30;

    /**
     * Recomputed at the start of every print, before the page is set up.
     */
    private int hintAllHeight;


}
