package com.vallania.yjwl_inside.print;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 蓝牙打印机xt423
 */
class BluePrintContentXT423 {

    /**
     * Non-static inner class, so creating it needs a BluePrintContentXT423 instance.
     */
    class GZPrintOrderDelivery implements IPrintContent<WaybillPrint> {
        private zpBluetoothPrinter zpBlueSDK;

        GZPrintOrderDelivery(zpBluetoothPrinter zpBluetoothPrinter) {
            zpBlueSDK = zpBluetoothPrinter;
        }

    }


}
