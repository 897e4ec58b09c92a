package com.vallania.yjwl_inside.print;

import android.text.TextUtils;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/*
 * Builds Bluetooth label printouts for waybills. The nested label printer draws
 * barcodes, boxes, lines and the receiver, sender and address text on a page.
 */
class BluePrintContentXT423 {

    class PrintLabelNew implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK;
        private String name;

        PrintLabelNew(zpBluetoothPrinter sdk,String type) {
            this.zpBlueSDK = sdk;
            this.name = type;
        }

        @Override
        public void print(WaybillPrint data) throws Exception {
            // QR types get a taller page. The print call at the end branches on the same check.
            if(name.contains("QR")){
                zpBlueSDK.pageSetup(600, 664);
            }else{
                zpBlueSDK.pageSetup(600, 592);
            }
            //draw bar code, position depends on the bar code length
            if(data.barCodeNo!=null&&data.barCodeNo.length()==18){
                zpBlueSDK.drawBarCode(199, 58, data.barCodeNo, 1, false, 2, 98);
                // Only an 18-character barcode with a reservoir coding of 6+ characters uses the
                // alternate text size arguments.
                if(data.arriveOrgReservoirCoding!=null && data.arriveOrgReservoirCoding.length() >= 6) {
                    printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 7, 0, 0, false);
                }else {
                    printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                }
                zpBlueSDK.drawBarCode(0, 520, data.barCodeNo, 1, true, 2, 98);
            }else if(data.barCodeNo!=null&&data.barCodeNo.length()==17){
                zpBlueSDK.drawBarCode(219, 58, data.barCodeNo, 1, false, 2, 98);
                printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                zpBlueSDK.drawBarCode(0, 500, data.barCodeNo, 1, true, 2, 98);
            }else if(data.barCodeNo!=null&&data.barCodeNo.length()==16){
                zpBlueSDK.drawBarCode(239, 58, data.barCodeNo, 1, false, 2, 98);
                printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                zpBlueSDK.drawBarCode(0, 475, data.barCodeNo, 1, true, 2, 98);
            }else{
                zpBlueSDK.drawBarCode(287, 58, data.barCodeNo, 1, false, 2, 98);
                printText(zpBlueSDK, 0, 58, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 6, 0, 1, false);
                zpBlueSDK.drawBarCode(0, 435, data.barCodeNo, 1, true, 2, 98);
            }
            printText(zpBlueSDK, 287, 165, data.barCodeNo, 2, 0, 0, false);
            //draw box
            zpBlueSDK.drawBox(1, 109, 194, 558, 580);
            //draw content
            if(TextUtils.isEmpty(data.inAllocateCenterName) && TextUtils.isEmpty(data.inAllocateReservoirCoding)){
                printText(zpBlueSDK, 112, 204, Utils.judgmentTxtValue(data.arriveOrgReservoirCoding), 4, 0, 1, false);
            }else{
                printText(zpBlueSDK, 112, 204, Utils.judgmentTxtValue(data.inAllocateCenterName), 5, 0, 1, false);
                // With no center name, the coding takes its place at x=112. Otherwise it sits
                // beside the name at x=400.
                if(TextUtils.isEmpty(data.inAllocateCenterName)){
                    printText(zpBlueSDK, 112, 204, Utils.judgmentTxtValue(data.inAllocateReservoirCoding), 4, 0, 1, false);
                }else {
                    printText(zpBlueSDK, 400, 204, Utils.judgmentTxtValue(data.inAllocateReservoirCoding), 4, 0, 1, false);
                }
            }
            zpBlueSDK.drawLine(1, 110, 260, 558, 260, true);
            printText(zpBlueSDK, 112, 275, "单号:", 2, 0, 0, false);
            // barCodeNo must be non-null and at least 3 characters long, or substring throws. The
            // last three characters become the piece suffix.
            String smallNo = data.barCodeNo.substring(data.barCodeNo.length()-3,data.barCodeNo.length());
            // For example, orderNo "A1", 5 subs and a barcode ending "007" give "A1-5-007".
            printText(zpBlueSDK, 177, 270, Utils.judgmentTxtValue(data.orderNo)+"-"+data.subs.size()+"-"+smallNo, 3, 0, 1, false);
            printText(zpBlueSDK, 112, 326, "到站:", 2, 0, 0, false);
            String arriveOrg=data.arriveOrg;
            // A non-empty print name takes precedence over the raw station name.
            if(!TextUtils.isEmpty(data.arriveOrgPrintName)){
                arriveOrg=data.arriveOrgPrintName;
            }
            printText(zpBlueSDK, 170, 312, Utils.judgmentTxtValue(arriveOrg), 4, 0, 1, false);
            String takeOrgPrintName=data.takeOrg;
            if(!TextUtils.isEmpty(data.takeOrgPrintName)){
                takeOrgPrintName=data.takeOrgPrintName;
            }
            printText(zpBlueSDK, 112, 378, "开票:" + Utils.judgmentTxtValue(takeOrgPrintName), 2, 0, 0, false);
            if(data.isReplenish){
                printText(zpBlueSDK, 510, 378, "补", 3, 0, 0, false);
            }
            String receiptSub= Utils.judgmentTxtValue(data.receiptSub);
            // "优先" and the receipt sub share x=440, so at most one of them is printed.
            if(TextUtils.isEmpty(receiptSub)){
                if("PICKUP".equals(data.pickupType))
                {
                    printText(zpBlueSDK, 440, 378, "优先", 3, 0, 1, false);
                }
            }else{
                printText(zpBlueSDK, 440, 378, Utils.judgmentTxtValue(data.receiptSub), 3, 0, 1, false);
            }

            zpBlueSDK.drawLine(1, 110, 410, 558, 410, true);
            printText(zpBlueSDK, 112, 432, "收货人:", 2, 0, 0, false);
            printText(zpBlueSDK, 200, 420, data.receiveName, 4, 0, 1, false);

            String tempAddress = "收货地址：";
            if(!TextUtils.isEmpty(data.detailAddress)){
                tempAddress = tempAddress + Utils.judgmentTxtValue(data.detailAddress);
            }else {
                tempAddress = tempAddress + Utils.judgmentTxtValue(data.printReceiveAddress);
            }
            String subAddress1 = null;
            String subAddress2 = "";
            if (tempAddress.length() >= 18){
                subAddress1 = tempAddress.substring(0,18);
            }else {
                subAddress1 = tempAddress;
            }
            if (tempAddress.length() > 18){
                if (tempAddress.length() >= 36){
                    subAddress2 = tempAddress.substring(18,36);
                }else {
                    subAddress2 = tempAddress.substring(18,tempAddress.length());
                }
            }
            printText(zpBlueSDK, 112, 480, subAddress1, 2, 0, 0, false);
            printText(zpBlueSDK, 112, 510, subAddress2, 2, 0, 0, false);
            String isReceipt ="";
            if(data.receipt){
                isReceipt="(含回单)";
            }
            // For example, piece 1 of 3 with a receipt prints "第1件,共3件(含回单)".
            printText(zpBlueSDK, 112, 550, String.format("第%s件,共%s件%s",data.currentQty,data.subs.size(),isReceipt), 2, 0, 0, false);
            printText(zpBlueSDK, 380, 558, data.createTime, 1, 0, 0, false);
            if( name.contains("QR")){
                zpBlueSDK.print(0,0);
            }else{
                zpBlueSDK.print(0,1);
            }
        }
    }
}
