package com.vallania.yjwl_inside.print;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * The layout state lives on the outer instance and is rewritten at the start of each print, so
 * print calls sharing one outer instance share these fields.
 */
class BluePrintContentXT423 {
    private boolean isShowHint;
    private int hintHeight;
    private int hintAllHeight;
    private int bottomWriterHeight = 30;
    private int bottomWriterHeightBig = 53;
    private int hintAllWriterHeight = 30;


    // 发货单
    class GZPrintOrderDelivery implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK;

        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // Only a non-null freightDiscount adds the discount note, which shifts the
                // signature block and everything below it down by hintHeight (40).
                isShowHint = orderPrintBean.freightDiscount != null;
                if (isShowHint) {
                    hintHeight = 40;
                } else {
                    hintHeight = 0;
                }
                // At most two remarks and two company remarks are printed. These caps must match
                // the loops below, or the page height will not fit the text. A null list throws
                // here and surfaces as the generic print failure.
                int remarks = orderPrintBean.remarks.size();
                if (remarks > 2) {
                    remarks = 2;
                }
                int companyRemarks = orderPrintBean.companyRemarks.size();
                if (companyRemarks > 2) {
                    companyRemarks = 2;
                }
                // This sum mirrors how y advances below, so the page grows with the content.
                // Example: with a discount (40), one remark (30), no company remarks, zero payee
                // and bank heights, two printListArrive lines (60) and one big line (53), the sum
                // is 183.
                hintAllHeight = hintHeight
                        + (hintAllWriterHeight * remarks)
                        + (hintAllWriterHeight * companyRemarks)
                        + orderPrintBean.hintPayeeHeight
                        + orderPrintBean.hintBankNameHeight
                        + orderPrintBean.hintBankCodeHeight
                        + (YJApplication.printListArrive.size() * bottomWriterHeight)
                        + (YJApplication.printListArriveBig.size() * bottomWriterHeightBig);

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
                    zpBlueSDK.drawBarCode(5, 189, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 80, 283, orderPrintBean.orderNo, 4, 0, 0, false);
                } else {
                    zpBlueSDK.drawBarCode(60, 189, orderPrintBean.orderNo, 1, false, 4, 84);
                    printText(zpBlueSDK, 120, 283, orderPrintBean.orderNo, 4, 0, 0, false);
                }


                printText(zpBlueSDK, 432, 283, Utils.judgmentTxtValue(orderPrintBean.reprint), 3, 0, 0, false);

                //左侧数据分隔线
                zpBlueSDK.drawLine(1, 145, 330, 145, 470, true);
                zpBlueSDK.drawLine(1, 145, 808, 145, 1166, true);

                //↓↓↓↓ 发站，到站部分
                zpBlueSDK.drawLine(1, 0, 330, 568, 330, true);
                //发站
                String takeOrgValue = orderPrintBean.takeOrg;
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrgValue = orderPrintBean.takeOrgPrintName;
                }
                printText(zpBlueSDK, 4, 336, "发站:", 3, 0, 0, false);
                // 发站信息
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintDriverName)) {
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
                String arriveAddress = Utils.judgmentTxtValue(orderPrintBean.arriveAddress);
                String arriveAddressOne = "";
                String arriveAddressTwo = "";
                String arriveAddressThree = "";
                // The address is split into rows of 12, 17 and 17 characters, with the first row
                // sharing space with its label. A 50-character address prints characters 0–11,
                // 12–28 and 29–45, and the last 4 are dropped. Short or empty addresses leave the
                // later rows blank.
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
                String address = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                String addressOne = "";
                String addressTwo = "";
                String addressThree = "";
                // This uses the same 12/17/17 split as the pickup address.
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
                if (goodsNameTotal.length() >= 6) {
                    goodsNameTotal = goodsNameTotal.substring(0, 6);
                }
                printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsNameTotal), 2, 0, 0, false);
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
                    printText(zpBlueSDK, 4, 1175, "注：原运费" + (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费" + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元", 2, 0, 0, false);
                    zpBlueSDK.drawLine(1, 0, 1206, 568, 1206, true);
                }
                // 签收
                printText(zpBlueSDK, 4, 1180 + hintHeight, "本人已阅读背部", 2, 0, 0, false);
                printText(zpBlueSDK, 4, 1220 + hintHeight, "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
                String hdModeValue = Utils.judgmentTxtValue(orderPrintBean.hdModeValue);
                // y is the running cursor for the variable-length tail. Each step here must have a
                // matching term in hintAllHeight.
                int y = 1260 + hintHeight;
                int x = 4;
                printText(zpBlueSDK, x, y, "是否带回单:" + hdModeValue, 2, 0, 0, false);

                // 自定义的备注信息
                if (orderPrintBean.remarks.size() > 0) {
                    int remarksLength = orderPrintBean.remarks.size();
                    if (remarksLength > 2) {
                        remarksLength = 2;
                    }
                    // The 10-dot gap is added only when the list is non-empty.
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
                    // Only the payee line gets the extra 10-dot gap. The bank name and bank code
                    // lines advance by their own heights alone.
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
                printText(zpBlueSDK, x, y, "开单时间:", 2, 0, 0, false);
                printText(zpBlueSDK, 116, y, orderPrintBean.createTime, 2, 0, 0, false);

                y += 10;

                for (int i = 0; i < YJApplication.printListArriveBig.size(); i++) {
                    y += bottomWriterHeightBig;
                    printText(zpBlueSDK, x, y, YJApplication.printListArriveBig.get(i), 4, 0, 1, false);
                }
                if (YJApplication.printListArriveBig.size() > 0 && YJApplication.printListArrive.size() > 0) {
                    y += bottomWriterHeightBig;
                }
                y += 10;

                for (int i = 0; i < YJApplication.printListArrive.size(); i++) {
                    y += bottomWriterHeight;
                    printText(zpBlueSDK, x, y, YJApplication.printListArrive.get(i), 2, 0, 1, false);
                }

                for (int i = 0; i < 15; i++) {
                    printText(zpBlueSDK, 2, y, "", 4, 0, 0, false);
                }


                // The closing rule sits 140 dots below the last text line.
                zpBlueSDK.drawLine(1, 0, y + 140, 568, y + 140, true);

                zpBlueSDK.print(0, 0);

            } catch (Exception e) {
                // Any failure, including SDK errors and null fields, reaches the caller only as
                // this message, and the cause is not attached.
                throw new Exception("打印失败");
            }
        }
    }

}
