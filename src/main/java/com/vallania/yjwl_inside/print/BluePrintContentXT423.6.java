package com.vallania.yjwl_inside.print;

import zpSDK.zpSDK.zpBluetoothPrinter;

class BluePrintContentXT423 {

	/**
	 * Non-static inner class, so each instance needs an enclosing BluePrintContentXT423.
	 */
	class PrintOrderStub implements IPrintContent<WaybillPrint> {

		/** 蓝牙打印实例 */
		private zpBluetoothPrinter zpBlueSDK;
		
		PrintOrderStub(zpBluetoothPrinter _zpBlueSDK) {
			this.zpBlueSDK = _zpBlueSDK;
		}
	}
}
