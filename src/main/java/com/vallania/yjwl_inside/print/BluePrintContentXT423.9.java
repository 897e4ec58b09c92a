package com.vallania.yjwl_inside.print;

import android.text.TextUtils;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.utils.Utils;

import zpSDK.zpSDK.zpBluetoothPrinter;

class BluePrintContentXT423 {
	
	private int bottomWriterHeight = 30;
	private int bottomWriterHeightBig = 53;
	private int hintAllHeight;
	private int hintHeight;
	private int hintAllWriterHeight = 30;
	private boolean isShowHint;

	/**
	 * 打印客户联
	 */
	class PrintOrderCustomer implements IPrintContent<WaybillPrint> {
		private zpBluetoothPrinter zpBlueSDK;

		@Override
		public void print(WaybillPrint info) throws Exception {
			try {
				// A non-null freightDiscount turns on the discount note row, which takes 40 dots
				// and pushes everything from the signature lines downward by the same amount.
				isShowHint = info.freightDiscount != null;
				if (isShowHint) {
					hintHeight = 40;
				} else {
					hintHeight = 0;
				}
				// remarks and companyRemarks must be non-null. At most two of each are printed,
				// and the loops further down cap them at two in the same way, so both caps must
				// change together.
				int remarksSize = info.remarks.size();
				if (remarksSize > 2) {
					remarksSize = 2;
				}

				int companyRemarks = info.companyRemarks.size();
				if (companyRemarks > 2) {
					companyRemarks = 2;
				}

				// This is the height of the variable-length bottom section, and it must match what
				// the cursor below advances through. For example, with the note shown (40), one
				// remark (30), no company remarks, zero payee and bank heights, two printList
				// lines (2*30+2=62) and one printListBig line (53+2=55), the total is 187. Both
				// lists being non-empty then adds 53+20, giving 260.
				hintAllHeight = hintHeight + (hintAllWriterHeight * remarksSize)
						+ (hintAllWriterHeight * companyRemarks) + info.hintPayeeHeight
						+ info.hintBankNameHeight + info.hintBankCodeHeight
						+ ((YJApplication.printList.size() * bottomWriterHeight) + 2) +
						((YJApplication.printListBig.size() * bottomWriterHeightBig) + 2);
				// This mirrors the extra bottomWriterHeightBig gap that the drawing code inserts
				// between the big and the normal bottom lines when both are present.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					hintAllHeight += bottomWriterHeightBig + 20;
				} else {
					hintAllHeight += 20;
				}
				// The page is 580 dots wide. The fixed layout ends at about 1166 plus the
				// signature block, so 1446 covers it, and the outer box stops 100 dots short of
				// the page end.
				zpBlueSDK.pageSetup(580, hintAllHeight + 1446);
				zpBlueSDK.drawBox(2, 0, 0, 568, hintAllHeight + 1346);
				printText(zpBlueSDK, 130, 40, "更改代收请加微信号：", 1, 0, 0, false);
				printText(zpBlueSDK, 285, 38, Utils.judgmentTxtValue(info.weChat), 2, 0, 0, false);
				if ("PICKUP".equals(info.pickupType)) {
					printText(zpBlueSDK, 10, 59, "优先", 3, 0, 1, false);
				}
				printText(zpBlueSDK, 114, 69, "星辰快运-发货联", 4, 0, 0, false);
				printText(zpBlueSDK, 30, 120, "客服热线:" + info.customerServiceHotLine, 4, 0, 0, false);
				// Order numbers longer than 12 characters start the barcode and its text further
				// left so the wider code still fits inside the 568-dot box.
				if (info.orderNo.length() > 12) {
					zpBlueSDK.drawBarCode(5, 189, info.orderNo, 1, false, 4, 84);
					printText(zpBlueSDK, 80, 283, info.orderNo, 4, 0, 0, false);
				} else {
					zpBlueSDK.drawBarCode(60, 189, info.orderNo, 1, false, 4, 84);
					printText(zpBlueSDK, 120, 283, info.orderNo, 4, 0, 0, false);
				}

				printText(zpBlueSDK, 432, 283, Utils.judgmentTxtValue(info.reprint), 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 145, 330, 145, 470, true);
				zpBlueSDK.drawLine(1, 145, 808, 145, 1166, true);
				zpBlueSDK.drawLine(2, 0, 330, 568, 330, true);
				String advance = info.takeOrg;
				if (!TextUtils.isEmpty(info.takeOrgPrintName)) {
					advance = info.takeOrgPrintName;
				}
				printText(zpBlueSDK, 4, 336, "发站:", 3, 0, 0, false);

				// When a driver name is present, the second line combines the driver and phone in
				// a smaller font; otherwise only the phone is printed.
				if (!TextUtils.isEmpty(info.takeOrgPrintDriverName)) {
					printText(zpBlueSDK, 150, 336, advance, 3, 0, 0, false);
					printText(zpBlueSDK, 150, 370, Utils.judgmentTxtValue(info.takeOrgPrintDriverName) +
							Utils.judgmentTxtValue(info.takeOrgPhone), 2, 0, 0, false);
				} else {
					printText(zpBlueSDK, 150, 338, Utils.judgmentTxtValue(advance), 3, 0, 0, false);
					printText(zpBlueSDK, 150, 368, Utils.judgmentTxtValue(info.takeOrgPhone), 3, 0, 0, false);
				}

				zpBlueSDK.drawLine(1, 0, 400, 568, 400, true);
				String receipt = info.arriveOrg;
				if (!TextUtils.isEmpty(info.arriveOrgPrintName)) {
					receipt = info.arriveOrgPrintName;
				}
				printText(zpBlueSDK, 4, 408, "到站:", 3, 0, 0, false);
				printText(zpBlueSDK, 150, 408, Utils.judgmentTxtValue(receipt), 3, 0, 1, false);
				printText(zpBlueSDK, 150, 438, Utils.judgmentTxtValue(info.arriveOrgPhone), 3, 0, 1, false);

				zpBlueSDK.drawLine(1, 0, 470, 568, 470, true);
				String takeAddress = Utils.judgmentTxtValue(info.arriveAddress);
				String takeAddressLine1 = "";
				String takeAddressLine2 = "";
				String takeAddressLine3 = "";
				// Addresses are split into lines of 12, 17 and 17 characters, and anything after
				// character 46 is not printed. A 30-character address gives lines of 12, 17 and 1
				// characters.
				if (takeAddress.length() >= 12) {
					takeAddressLine1 = takeAddress.substring(0, 12);
				} else {
					takeAddressLine1 = takeAddress;
				}

				if (takeAddress.length() > 12) {
					if (takeAddress.length() >= 29) {
						takeAddressLine2 = takeAddress.substring(12, 29);
					} else {
						takeAddressLine2 = takeAddress.substring(12, takeAddress.length());
					}
				}

				if (takeAddress.length() > 29) {
					if (takeAddress.length() >= 46) {
						takeAddressLine3 = takeAddress.substring(29, 46);
					} else {
						takeAddressLine3 = takeAddress.substring(29, takeAddress.length());
					}
				}
				printText(zpBlueSDK, 4, 478, "提货地址:" + takeAddressLine1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 518, takeAddressLine2, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 558, takeAddressLine3, 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 593, 568, 593, true);
				zpBlueSDK.drawLine(1, 145, 597, 145, 674, true);
				printText(zpBlueSDK, 4, 601, "发货人:", 3, 0, 0, false);

				printText(zpBlueSDK, 150, 601, String.format("%s %s", info.shipName, info.shipPhone),
						3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 634, 568, 634, true);
				printText(zpBlueSDK, 4, 642, "收货人:", 3, 0, 0, false);
				printText(zpBlueSDK, 150, 642, String.format("%s %s", info.receiveName, info.receivePhone),
						3, 0, 1, false);

				zpBlueSDK.drawLine(1, 0, 676, 568, 676, true);
				String receiveAddress = Utils.judgmentTxtValue(info.printReceiveAddress);
				String receiveAddressLine1 = "";
				String receiveAddressLine2 = "";
				String receiveAddressLine3 = "";
				if (receiveAddress.length() >= 12) {
					receiveAddressLine1 = receiveAddress.substring(0, 12);
				} else {
					receiveAddressLine1 = receiveAddress;
				}

				if (receiveAddress.length() > 12) {
					if (receiveAddress.length() >= 29) {
						receiveAddressLine2 = receiveAddress.substring(12, 29);
					} else {
						receiveAddressLine2 = receiveAddress.substring(12, receiveAddress.length());
					}
				}

				if (receiveAddress.length() > 29) {
					if (receiveAddress.length() >= 46) {
						receiveAddressLine3 = receiveAddress.substring(29, 46);
					} else {
						receiveAddressLine3 = receiveAddress.substring(29, receiveAddress.length());
					}
				}

				printText(zpBlueSDK, 4, 685, "收货地址:" + receiveAddressLine1, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 725, receiveAddressLine2, 3, 0, 0, false);
				printText(zpBlueSDK, 4, 765, receiveAddressLine3, 3, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 808, 568, 808, true);
				zpBlueSDK.drawLine(1, 240, 808, 240, 893, true);
				zpBlueSDK.drawLine(1, 360, 808, 360, 893, true);
				zpBlueSDK.drawLine(1, 460, 808, 460, 893, true);

				printText(zpBlueSDK, 4, 821, "货物名称", 2, 0, 0, false);
				printText(zpBlueSDK, 154, 821, "件数", 2, 0, 0, false);
				printText(zpBlueSDK, 244, 821, "包装", 2, 0, 0, false);
				printText(zpBlueSDK, 364, 821, "重量", 2, 0, 0, false);
				printText(zpBlueSDK, 470, 821, "体积", 2, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 853, 568, 853, true);

				// The goods name is cut to 6 characters and the packaging type to 4 so that each
				// fits its table column.
				String goodsNameTotalStr = Utils.judgmentTxtValue(info.goodsNameTotal);
				if (goodsNameTotalStr.length() >= 6) {
					goodsNameTotalStr = goodsNameTotalStr.substring(0, 6);
				}
				printText(zpBlueSDK, 4, 860, Utils.judgmentTxtValue(goodsNameTotalStr), 2, 0, 0, false);
				printText(zpBlueSDK, 158, 860, String.valueOf(info.numTotal), 2, 0, 1, false);
				String packagingTypeTotalStr = Utils.judgmentTxtValue(info.packagingTypeTotal);
				if (packagingTypeTotalStr.length() >= 4) {
					packagingTypeTotalStr = packagingTypeTotalStr.substring(0, 4);
				}
				printText(zpBlueSDK, 244, 860, packagingTypeTotalStr, 2, 0, 0, false);
				printText(zpBlueSDK, 364, 860, info.weightTotal + "Kg", 2, 0, 0, false);
				printText(zpBlueSDK, 470, 860, info.volumeTotal + "m3", 2, 0, 0, false);

				zpBlueSDK.drawLine(1, 0, 893, 568, 893, true);
				zpBlueSDK.drawLine(1, 296, 896, 296, 1166, true);
				zpBlueSDK.drawLine(1, 406, 896, 406, 1166, true);

				printText(zpBlueSDK, 4, 901, "月结:        " + info.monthlyPayTotal + "元", 2, 0, 0, false);
				printText(zpBlueSDK, 300, 901, "回单付:   " + info.returnPayTotal + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 939, 568, 939, true);
				printText(zpBlueSDK, 4, 947, "送货费:      " + info.deliverFee + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);
				printText(zpBlueSDK, 300, 947, "接货费:   " + info.receiveFee + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 985, 568, 985, true);
				printText(zpBlueSDK, 4, 993, "声明价值:    " + info.premiumAmount + "元", 2, 0, 0, false);
				printText(zpBlueSDK, 300, 993, "保价费:   " + info.premiumFee + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 1031, 568, 1031, true);
				printText(zpBlueSDK, 4, 1043, "垫付运费:    " + info.advanceFreight + "元", 2,
						0, 0, false);
				printText(zpBlueSDK, 300, 1043, "代收款:   " + info.collectAmount + "元", 2, 0, 1, false);
				zpBlueSDK.drawLine(1, 0, 1077, 568, 1077, true);
				printText(zpBlueSDK, 4, 1086, "代收运费:    " + info.agencyFreight + "元", 2, 0, 0, false);
				// The freight shown includes receiptsFee, and the discount note below adds it to
				// both the original and the discounted freight in the same way.
				printText(zpBlueSDK, 300, 1086, "运费:     " + (info.transportCharge + info.receiptsFee) + "元", 2, 0, 0, false);
				zpBlueSDK.drawLine(1, 0, 1120, 568, 1120, true);
				printText(zpBlueSDK, 4, 1130, "现付合计:    " + info.cashPayTotal + "元", 2, 0, 0, false);
				printText(zpBlueSDK, 300, 1130, "提付合计: " + info.destinationPayTotal + "元", 2, 0, 1, false);
				zpBlueSDK.drawLine(1, 0, 1166, 568, 1166, true);

				if (isShowHint) {
					printText(zpBlueSDK, 4, 1175, "注：原运费" + (info.originalFreight + info.receiptsFee) + "元，折后运费" + (info.transportCharge + info.receiptsFee) + "元", 2, 0, 0,
							false);
					zpBlueSDK.drawLine(1, 0, 1206, 568, 1206, true);
				}

				printText(zpBlueSDK, 4, 1180 + (hintHeight), "本人已阅读背部", 2, 0, 0, false);
				printText(zpBlueSDK, 4, 1220 + (hintHeight), "条款并完全理解 请签字 _____________________", 2, 0, 0, false);
				printText(zpBlueSDK, 4, 1255 + (hintHeight), "是否带回单:" + Utils.judgmentTxtValue(info.hdModeValue), 2, 0, 0, false);
				// heightAdd is the running y cursor for the variable section. Each row advances it
				// before it is drawn, so the first row sits one row height below the start.
				int heightAdd = 1255 + (hintHeight);
				if (info.remarks.size() > 0) {
					int remarksSizeAl = info.remarks.size();
					if (remarksSizeAl > 2) {
						remarksSizeAl = 2;
					}
					heightAdd += 10;
					for (int i = 0; i < remarksSizeAl; i++) {
						heightAdd += hintAllWriterHeight;
						printText(zpBlueSDK, 4, heightAdd, info.remarks.get(i), 2, 0, 0, false);
					}
				}

				if (info.companyRemarks.size() > 0) {
					int companyRemarksAl = info.companyRemarks.size();
					if (companyRemarksAl > 2) {
						companyRemarksAl = 2;
					}
					heightAdd += 10;
					for (int i = 0; i < companyRemarksAl; i++) {
						heightAdd += hintAllWriterHeight;
						printText(zpBlueSDK, 4, heightAdd, info.companyRemarks.get(i), 2, 0, 0, false);
					}
				}

				// Only the payee line adds the extra 10-dot gap; the bank name and code lines
				// follow it directly.
				if (info.isPayeeShowHint) {
					heightAdd += 10;
					heightAdd += info.hintPayeeHeight;
					printText(zpBlueSDK, 4, heightAdd, info.payee, 2, 0, 0, false);
				}

				if (info.isBankNameShowHint) {
					heightAdd += info.hintBankNameHeight;
					printText(zpBlueSDK, 4, heightAdd, info.bankName, 2, 0, 0, false);
				}

				if (info.isBankCodeShowHint) {
					heightAdd += info.hintBankCodeHeight;
					printText(zpBlueSDK, 4, heightAdd, info.bankCode, 2, 0, 0, false);
				}

				heightAdd += 30;
				printText(zpBlueSDK, 4, heightAdd, "开单时间:", 2, 0, 0, false);
				printText(zpBlueSDK, 116, heightAdd, info.createTime, 2, 0, 0, false);
				heightAdd += 10;
				for (int i = 0; i < YJApplication.printListBig.size(); i++) {
					heightAdd += bottomWriterHeightBig;
					printText(zpBlueSDK, 4, heightAdd, YJApplication.printListBig.get(i), 4, 0, 1, false);
				}

				// This inserts a blank big-line gap between the two bottom lists, matching the
				// allowance made when the page height was computed.
				if (YJApplication.printListBig.size() > 0 && YJApplication.printList.size() > 0) {
					heightAdd += bottomWriterHeightBig;
				}
				heightAdd += 10;

				for (int i = 0; i < YJApplication.printList.size(); i++) {
					heightAdd += bottomWriterHeight;
					printText(zpBlueSDK, 4, heightAdd, YJApplication.printList.get(i), 2, 0, 1, false);
				}

				// blank lines to feed the paper past the tear-off edge
				for (int i = 0; i < 15; i++) {
					printText(zpBlueSDK, 2, heightAdd, "", 4, 0, 0, false);
				}
				zpBlueSDK.print(0, 0);
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception("打印失败");
			}
		}
	}

}
