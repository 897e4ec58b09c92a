package com.vallania.yjwl_inside.print;

import zpSDK.zpSDK.zpBluetoothPrinter;

// Builds Bluetooth print layouts: layout size fields, a font-size helper, a text-drawing helper
// and a print-order inner class.
class BluePrintContentXT423 {

    private int bottomWriterHeight = 30;
    private int bottomWriterHeightBig = 53;
    private int hintHeight;
    private int hintAllHeight;
    private int hintAllWriterHeight = 30;
    private boolean isShowHint;
    private int fontSize(int size){
        // Integer division truncates toward zero, so 30 gives 7 and sizes below 4 give 0.
        return size / 4;
    }

    private void printText(zpBluetoothPrinter zpBlueSDK,int x,int y,String text,int font,int length,int rotate,boolean bold){
        // The argument before bold is always false here; callers cannot set it.
        zpBlueSDK.drawText(x,y,text,font,length,rotate,false,bold);

    }


    class GZPrintOrderStub implements IPrintContent<WaybillPrint> {

        private zpBluetoothPrinter zpBlueSDK;

        GZPrintOrderStub(zpBluetoothPrinter zpBlueSDK){
            this.zpBlueSDK = zpBlueSDK;
        }
    }
}
