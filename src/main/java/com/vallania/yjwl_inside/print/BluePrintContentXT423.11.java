package com.vallania.yjwl_inside.print;

import android.text.TextUtils;
import android.util.Log;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Holds the two XT423 label layouts. The inner classes are non-static, so they need an enclosing
 * instance.
 */
class BluePrintContentXT423 {

    /**
     * 打印运单XT423
     */
    class PrintLabel implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK = null;

        /**
         * The printer is handed in ready to use; every draw call in print goes to this one
         * instance.
         */
        PrintLabel(zpBluetoothPrinter zpBlueSDK) {
            this.zpBlueSDK = zpBlueSDK;
        }

        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            // The four lines below draw the border rectangle from (8,8) to (552,368), inside the
            // 640×400 page.
            zpBlueSDK.pageSetup(640, 400);
            zpBlueSDK.drawLine(1, 8, 8, 552, 8, true);
            zpBlueSDK.drawLine(1, 8, 8, 8, 368, true);
            zpBlueSDK.drawLine(1, 552, 8, 552, 368, true);
            zpBlueSDK.drawLine(1, 8, 368, 552, 368, true);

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
            // Divider lines mark off the area right of x=128, keeping the vertical barcode and
            // number on the left.
            zpBlueSDK.drawLine(1, 128, 120, 128, 368, true);

            //到达网点
            printText(zpBlueSDK, 136, 136, "到站:" + Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)?orderPrintBean.arriveOrg:orderPrintBean.arriveOrgPrintName), 3,0,1, false);
            // Constant-first equals, so a null pickupType just skips the "优先" mark.
            if ("PICKUP".equals(orderPrintBean.pickupType)) {
                printText(zpBlueSDK, 472, 136, "优先", 3, 0,1,false);
            }
            //开单网点
            printText(zpBlueSDK, 136, 184, "开票:" + Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)?orderPrintBean.takeOrg:orderPrintBean.takeOrgPrintName) + orderPrintBean.createTime,2,0,0,false);

            zpBlueSDK.drawLine(1, 128, 216, 552, 216, true);
            //包件号
            printText(zpBlueSDK, 136, 232, "单号:", 2, 0,1,false);
            // Takes the last 3 characters of barCodeNo, so "...000123" gives "123". barCodeNo must
            // be non-null and at least 3 characters long, or this throws.
            String unit = orderPrintBean.barCodeNo.substring(orderPrintBean.barCodeNo.length() - 3, orderPrintBean.barCodeNo.length());
            printText(zpBlueSDK, 208, 232, Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-" + orderPrintBean.subs.size() + "-" + unit, 3,0,1,false);
            //收货人
            printText(zpBlueSDK, 136, 280, "收货人:", 2, 0,1,false);
            printText(zpBlueSDK, 232, 280, orderPrintBean.receiveName, 4, 0,1,false);
            //包件数，合计数
            String message = "";
            if (orderPrintBean.receipt) {
                message = "(含1回单)";
            }
            // Prints currentQty out of subs.size(), e.g. "第2件,共5件" plus the receipt note when
            // receipt is true.
            printText(zpBlueSDK, 136, 336, String.format("第%s件,共%s件%s",
                    orderPrintBean.currentQty, orderPrintBean.subs.size(), message), 2, 0,0, false);
            zpBlueSDK.print(0, 1);
            Log.e("day", "print");
        }
    }

    /**
     * 打印新运单XT423
     */
    class PrintLabelNewUp implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK = null;

        PrintLabelNewUp(zpBluetoothPrinter zpBlueSDK) {
            this.zpBlueSDK = zpBlueSDK;
        }

        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {

                // Barcode position depends on the number's length: x moves 20 right per digit
                // fewer (199, 219, 239), and the vertical barcode starts higher. Only 18-digit
                // codes push the top barcode down to y=58.
                zpBlueSDK.pageSetup(600, 660);
                //条码位置按运单号位数调整
                if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 18) {
                    //如果是18位 直接创建条码
                    zpBlueSDK.drawBarCode(199, 58, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    //target 目标库房编码 标题
                    if (orderPrintBean.arriveOrgReservoirCoding != null && orderPrintBean.arriveOrgReservoirCoding.length() >= 6) {
                        // Only in the 18-digit case does a reservoir code of 6 or more characters
                        // get size 7.
                        printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 7, 0,0,false);
                    } else {
                        printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    }
                    // 竖向条码
                    zpBlueSDK.drawBarCode(0, 520, orderPrintBean.barCodeNo, 1, true, 2, 98);
                } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 17) {
                    //如果是17位
                    zpBlueSDK.drawBarCode(219, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    zpBlueSDK.drawBarCode(0, 500, orderPrintBean.barCodeNo, 1, true, 2, 98);
                } else if (orderPrintBean.barCodeNo != null && orderPrintBean.barCodeNo.length() == 16) {
                    //如果是16位
                    zpBlueSDK.drawBarCode(239, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    zpBlueSDK.drawBarCode(0, 475, orderPrintBean.barCodeNo, 1, true, 2, 98);
                } else {
                    //其他位数
                    zpBlueSDK.drawBarCode(287, 28, orderPrintBean.barCodeNo, 1, false, 2, 98);
                    printText(zpBlueSDK, 0, 28, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 6, 0,1,false);
                    zpBlueSDK.drawBarCode(0, 435, orderPrintBean.barCodeNo, 1, true, 2, 98);
                }
                //运单号
                printText(zpBlueSDK, 287, 135, orderPrintBean.barCodeNo, 2, 0,0,false);
                //框
                zpBlueSDK.drawBox(1, 109, 164, 558, 550);

                // When both allocate-center fields are empty, the arrival reservoir code fills
                // this row instead.
                if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)
                        && TextUtils.isEmpty(orderPrintBean.inAllocateReservoirCoding)) {
                    printText(zpBlueSDK, 112, 174, Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding), 4, 0,1,false);

                } else {
                    //分拨中心名称
                    printText(zpBlueSDK, 112, 174, Utils.judgmentTxtValue(orderPrintBean.inAllocateCenterName), 5, 0,1,false);
                    // With no center name, the coding goes at x=112, where the name would be;
                    // otherwise it moves right to x=400 beside the name.
                    if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)) {
                        printText(zpBlueSDK, 112, 174, Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding), 4, 0,1,false);
                    } else {
                        //库房号
                        printText(zpBlueSDK, 400, 174, Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding), 4, 0,1,false);
                    }
                }

                zpBlueSDK.drawLine(1, 110, 230, 558, 230, true);

                //包件号
                printText(zpBlueSDK, 112, 245, "单号:", 2, 0,0,false);
                // Same last-3-character rule as the older layout. This runs after every branch
                // above, so even the "other length" branch needs a non-null barCodeNo of at least
                // 3 characters.
                String unit = orderPrintBean.barCodeNo.substring(orderPrintBean.barCodeNo.length() - 3, orderPrintBean.barCodeNo.length());
                printText(zpBlueSDK, 177, 240, Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-" + orderPrintBean.subs.size() + "-" + unit, 3, 0,1,false);

                //到达部
                printText(zpBlueSDK, 112, 296, "到站:", 2, 0,0,false);
                printText(zpBlueSDK, 170, 282, Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)?orderPrintBean.arriveOrg:orderPrintBean.arriveOrgPrintName), 4, 0,1,false);

                //开单部
                printText(zpBlueSDK, 112, 348, "开票:" + Utils.judgmentTxtValue(TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)?orderPrintBean.takeOrg:orderPrintBean.takeOrgPrintName), 2, 0,0,false);
                if (orderPrintBean.isReplenish) {
                    //补
                    printText(zpBlueSDK, 510, 348, "补", 3, 0,0,false);
                }


                //显示 优先
                String receiptSub = Utils.judgmentTxtValue(orderPrintBean.receiptSub);
                // A non-empty receiptSub takes the same spot (440,348) and replaces "优先"; "优先"
                // only shows when receiptSub is empty.
                if (TextUtils.isEmpty(receiptSub)) {
                    if ("PICKUP".equals(orderPrintBean.pickupType)) {
                        printText(zpBlueSDK, 440, 348, "优先", 3, 0,1,false);
                    }
                } else {
                    printText(zpBlueSDK, 440, 348, Utils.judgmentTxtValue(orderPrintBean.receiptSub), 3, 0,1,false);
                }


                zpBlueSDK.drawLine(1, 110, 410, 528, 410, true);
                //收货人填写
                printText(zpBlueSDK, 112, 402, "收货人:", 2, 0,0,false);
                printText(zpBlueSDK, 200, 390, orderPrintBean.receiveName, 4, 0,1,false);
                //收货地址填写
                String addr = "收货地址：";
                if (!TextUtils.isEmpty(orderPrintBean.detailAddress)) {
                    addr += Utils.judgmentTxtValue(orderPrintBean.detailAddress);
                } else {
                    addr += Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                }
                // Splits the address into two printed lines of at most 18 characters each. The
                // 5-character "收货地址：" prefix counts toward the first line. A 40-character addr
                // gives add1 = chars 0–17 and add2 = chars 18–35, and the last 4 are dropped.
                String add1 = "", add2 = "";
                if (addr.length() >= 18) {
                    add1 = addr.substring(0, 18);
                } else {
                    add1 = addr;
                }
                if (addr.length() > 18) {
                    if (addr.length() >= 36) {
                        add2 = addr.substring(18, 36);
                    } else {
                        add2 = addr.substring(18, addr.length());
                    }
                }

                printText(zpBlueSDK, 112, 450, add1, 2, 0,0,false);
                printText(zpBlueSDK, 112, 480, add2, 2, 0,0,false);

                //包件数，合计数
                String message = "";
                if (orderPrintBean.receipt) {
                    message = "(含回单)";
                }
                printText(zpBlueSDK, 112, 520, String.format("第%s件,共%s件%s",
                        orderPrintBean.currentQty, orderPrintBean.subs.size(), message), 2, 0,0,false);

                //打印 发件时间
                printText(zpBlueSDK, 380, 528, orderPrintBean.createTime, 1, 0,0,false);

                zpBlueSDK.print(0, 0);
        }
    }
}
