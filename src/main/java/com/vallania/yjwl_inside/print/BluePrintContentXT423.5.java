package com.vallania.yjwl_inside.print;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Holds layout heights shared with the inner class. Every print call overwrites these fields, so
 * two pages laid out at the same time would overwrite each other's values.
 */
class BluePrintContentXT423 {
	
	private int hintAllHeight;
	private int hintHeight;
	private boolean isShowHint;
	/**
	 * Line pitch for one entry of YJApplication.printList. The big value below is the pitch for
	 * one entry of printListBig.
	 */
	private int bottomWriterHeight = 30;
	private int bottomWriterHeightBig = 53;
	private int hintAllWriterHeight = 30;
	
	/**
	 * zpBlueSDK must be set before print is called. A null field fails on the first draw call and
	 * ends up as the generic failure.
	 */
	class GZPrintOrderCustomer implements IPrintContent<WaybillPrint> {
		private zpBluetoothPrinter zpBlueSDK;

		@Override
		public void print(WaybillPrint orderPrintBean) throws Exception {
			try {
				// The discount note is printed only when freightDiscount is non-null. Its 40 dots
				// push the signature block and everything below it down.
				isShowHint = orderPrintBean.freightDiscount != null;
				if (isShowHint) {
					hintHeight = 40;
				} else {
					hintHeight = 0;
				}
				
				// At most two remarks and two company remarks are printed. The same cap is used
				// again where the lines are drawn, so change both places together.
				int remarkSize = orderPrintBean.remarks.size();
                if (remarkSize > 2) {
                	remarkSize = 2;
                }
                int companyRemarksSize = orderPrintBean.companyRemarks.size();
                if (companyRemarksSize > 2) {
                	companyRemarksSize = 2;
                }
                
				// Variable part of the page height. It must match the cursor advances made when
				// the bottom section is printed. Example: no discount, one remark, no company
				// remarks, zero payee and bank heights, two printList entries and no big entries
				// gives 30 + 60 = 90. Adding 20 gives 110, so the page height is 110 + 1480 =
				// 1590.
				hintAllHeight = hintHeight + hintAllWriterHeight * remarkSize + hintAllWriterHeight * companyRemarksSize +
						orderPrintBean.hintPayeeHeight + orderPrintBean.hintBankNameHeight + orderPrintBean.hintBankCodeHeight +
						YJApplication.printList.size() * bottomWriterHeight + YJApplication.printListBig.size() * bottomWriterHeightBig;
				// The extra bottomWriterHeightBig matches the gap left between the big and normal
				// lists further down. The 20 matches the two 10-dot steps taken around them.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					hintAllHeight = hintAllHeight + bottomWriterHeightBig + 20;
				} else {
					hintAllHeight = hintAllHeight + 20;
				}
				
				// Page height is a fixed 1480 plus the variable bottom section. The frame stops 94
				// dots short of the page end.
				this.zpBlueSDK.pageSetup(580, hintAllHeight + 1480);
				this.zpBlueSDK.drawBox(2, 0, 0, 568, hintAllHeight + 1386);
				
				// 更改代收 微信
				printText(zpBlueSDK, 130, 40, "更改代收请加微信号：", 1, 0,
						0, false);
				printText(zpBlueSDK, 285, 38, orderPrintBean.weChat, 2, 0,
						0, false);

				if ("PICKUP".equals(orderPrintBean.pickupType)) {
					printText(zpBlueSDK, 10, 59, "优先", 3, 0,
							1, false);
				}
				printText(zpBlueSDK, 114, 69, "示例快运-发货联", 4, 0,
						0, false);
				printText(zpBlueSDK, 30, 120, "客服热线:"+orderPrintBean.customerServiceHotLine, 4, 0,
						0, false);
				// Numbers longer than 12 characters give a wider bar code, so it and its caption
				// start further left to stay inside the 568-wide frame.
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

				zpBlueSDK.drawLine(1, 145, 330, 145, 470, true);
				zpBlueSDK.drawLine(1, 145, 808, 145, 1166, true);
				zpBlueSDK.drawLine(1, 0, 330, 568, 330, true);
				
				// A non-empty print name replaces the station name. The same rule applies to the
				// arrival station.
				String takeOrg = orderPrintBean.takeOrg;
                if (!TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                	takeOrg = orderPrintBean.takeOrgPrintName;
                }
				// 发站
				printText(zpBlueSDK, 4, 336, "发站:", 3, 0,
						0, false);
				// When a driver name is present, the station name stays on the first line. Driver
				// name and phone share the second line in the smaller font 2.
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
				// The address is split at 12, 29 and 46 characters. The first line is shorter
				// because it shares the row with the label. Example: 50 characters give lines of
				// 12, 17 and 17, and the last 4 characters are not printed.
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
				String addr = Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
				String add1 = "";
				String add2 = "";
				String add3 = "";
				// Same 12/29/46 split as the pickup address.
				if (addr.length() >= 12) {
					add1 = addr.substring(0, 12);
				} else {
					add1 = addr;
				}
				if (addr.length() > 12) {
					if (addr.length() >= 29) {
						add2 = addr.substring(12, 29);
					} else {
						add2 = addr.substring(12, addr.length());
					}
				}
				if (addr.length() > 29) {
					if (addr.length() >= 46) {
						add3 = addr.substring(29, 46);
					} else {
						add3 = addr.substring(29, addr.length());
					}
				}
				// 收货地址
				printText(zpBlueSDK, 4, 685, "收货地址:"
						+ add1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 725, add2, 3, 0,
						0, false);
				printText(zpBlueSDK, 4, 765, add3, 3, 0,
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
				String goodsName = Utils.judgmentTxtValue(orderPrintBean.goodsNameTotal);
				// Truncated to 6 characters to fit the column. Packaging type below is truncated
				// to 4.
				if (goodsName.length() >= 6) {
					goodsName = goodsName.substring(0, 6);
				}
				printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsName), 2,
						0, 0, false);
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
	
				// The printed freight includes receiptsFee. The discount note adds it to both the
				// original and the discounted freight.
				printText(zpBlueSDK, 300, 1086, "运费:     " + (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元", 2,
						0, 0, false);
				zpBlueSDK.drawLine(1, 0, 1120, 568, 1120, true);
				// 现付合计、提付合计
				printText(zpBlueSDK, 4, 1126, "现付合计:    " + orderPrintBean.cashPayTotal + "元", 2, 0, 0,
						false);
				printText(zpBlueSDK, 300, 1126, "提付合计: " + orderPrintBean.destinationPayTotal + "元", 2, 0, 1,
						false);
				zpBlueSDK.drawLine(1, 0, 1166, 568, 1166, true);
				if (isShowHint) {
					printText(zpBlueSDK, 4, 1175,
							"注：原运费"
									+ (orderPrintBean.originalFreight + orderPrintBean.receiptsFee) + "元，折后运费"
									+ (orderPrintBean.transportCharge + orderPrintBean.receiptsFee) + "元",
							2, 0, 0, false);
					zpBlueSDK.drawLine(1, 0, 1206, 568, 1206, true);
				}
				// Shifted by hintHeight so these lines sit below the discount note when it is
				// shown.
				printText(zpBlueSDK, 4, 1180 + hintHeight, "本人已阅读背部",
						2, 0, 0, false);
				printText(zpBlueSDK, 4, 1220 + hintHeight, "条款并完全理解 请签字 _____________________",
						2, 0, 0, false);
				printText(zpBlueSDK, 4, 1260 + hintHeight, "是否带回单:" + Utils.judgmentTxtValue(orderPrintBean.hdModeValue),
						2, 0, 0, false);
				
				// hintPublicHeight is the running y position. Each entry advances it before
				// drawing, so the value always points at the line just printed.
				int hintPublicHeight = 1260 + hintHeight;
				if (orderPrintBean.remarks.size() > 0) {
					int size = orderPrintBean.remarks.size();
	                if (size > 2) {
	                	size = 2;
	                }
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
	                hintPublicHeight = hintPublicHeight + 10;
	                for (int i = 0; i < size; i++) {
	                	hintPublicHeight = hintPublicHeight + hintAllWriterHeight;
	                	printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.companyRemarks.get(i),
								2, 0, 0, false);
	                }
				}

				// Payee, bank name and bank code each advance by their own height from the bean.
				// Those heights are also counted in hintAllHeight.
				if (orderPrintBean.isPayeeShowHint) {
					hintPublicHeight = hintPublicHeight + 10 + orderPrintBean.hintPayeeHeight;
					printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.payee,
							2, 0, 0, false);
				}
				
				if (orderPrintBean.isBankNameShowHint) {
					hintPublicHeight = hintPublicHeight + orderPrintBean.hintBankNameHeight;
					printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.bankName,
							2, 0, 0, false);
				}
				
				if (orderPrintBean.isBankCodeShowHint) {
					hintPublicHeight = hintPublicHeight + orderPrintBean.hintBankCodeHeight;
					printText(zpBlueSDK, 4, hintPublicHeight, orderPrintBean.bankCode,
							2, 0, 0, false);
				}
				
				hintPublicHeight = hintPublicHeight + 30;
				printText(zpBlueSDK, 4, hintPublicHeight, "开单时间:",
						2, 0, 0, false);
				printText(zpBlueSDK, 116, hintPublicHeight, orderPrintBean.createTime,
						2, 0, 0, false);
				
				hintPublicHeight = hintPublicHeight + 10;
				for (int i = 0; i < YJApplication.printListBig.size(); i++) {
					hintPublicHeight = hintPublicHeight + bottomWriterHeightBig;
	                printText(zpBlueSDK, 4, hintPublicHeight, YJApplication.printListBig.get(i),
							4, 0, 1, false);
	            }
				
				// Leaves one blank big line between the two lists, but only when both of them have
				// entries.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					hintPublicHeight = hintPublicHeight + bottomWriterHeightBig + 10;
				} else {
					hintPublicHeight = hintPublicHeight + 10;
				}
				for (int i = 0; i < YJApplication.printList.size(); i++) {
					hintPublicHeight = hintPublicHeight + bottomWriterHeight;
	                printText(zpBlueSDK, 4, hintPublicHeight, YJApplication.printList.get(i),
							2, 0, 1, false);
	            }
				
				// 打印结束
				for (int i = 0; i < 15; i++) {
					printText(zpBlueSDK, 2, hintPublicHeight, "",
							4, 0, 0, false);
				}
				// Nothing reaches the printer until this call sends the whole composed page.
				this.zpBlueSDK.print(0, 0);
			} catch (Exception e) {
				// Any failure, including a null remarks list or a null order number, surfaces as
				// this single message, and the original exception is not attached.
				throw new Exception("打印失败");
			}
		}
	}
}
