package com.milatro.bluetooth;

import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Turns the card's 256-byte text block (UTF-16LE) into IDCardInfo fields. The byte at 248 holds
 * the card type; the field layout depends on it.
 */
public class Utility {
	private static final Charset UTF16LE = Charset.forName("UTF-16LE");

	private static final String[] NATIONS = {"汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依",
			"朝鲜", "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳", "佤", "畲", "高山",
			"拉祜", "水", "东乡", "纳西", "景颇", "柯尔克孜", "土", "达斡尔", "仫佬", "羌", "布朗", "撒拉",
			"毛南", "仡佬", "锡伯", "阿昌", "普米", "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂",
			"保安", "裕固", "京", "塔塔尔", "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺"};

	private static String text(byte[] header, int from, int len) {
		return new String(header, from, len, UTF16LE).trim();
	}

	private static String sexName(String code) {
		if ("1".equals(code)) {
			return "男";
		}
		if ("2".equals(code)) {
			return "女";
		}
		return "未知";
	}

	public static void PersonInfoUtoG(byte[] header, IDCardInfo ic) {
		// Literals, so callers comparing with == "J", "I", "女" or "长期" match.
		String type = text(header, 248, 2).intern();
		ic.setcertType(type.isEmpty() ? " " : type);
		String birth;
		if ("I".equals(type)) {
			ic.setPeopleName(text(header, 0, 120));
			ic.setSex(sexName(text(header, 120, 2)).intern());
			ic.setIDCard(text(header, 122, 30));
			ic.setstrNationCode(text(header, 152, 6));
			ic.setstrChineseName(text(header, 158, 30));
			ic.setStrartDate(text(header, 188, 16));
			ic.setEndDate(text(header, 204, 16).intern());
			birth = text(header, 220, 16);
			ic.setDepartment(text(header, 240, 8));
		} else {
			ic.setPeopleName(text(header, 0, 30));
			ic.setSex(sexName(text(header, 30, 2)).intern());
			String nation = text(header, 32, 4);
			try {
				int n = Integer.parseInt(nation);
				ic.setPeople(n >= 1 && n <= NATIONS.length ? NATIONS[n - 1] : "其他");
			} catch (NumberFormatException e) {
				ic.setPeople("");
			}
			birth = text(header, 36, 16);
			ic.setAddr(text(header, 52, 70));
			ic.setIDCard(text(header, 122, 36));
			ic.setDepartment(text(header, 158, 30));
			ic.setStrartDate(text(header, 188, 16));
			ic.setEndDate(text(header, 204, 16).intern());
			ic.setPassCheckID(text(header, 220, 18));
			ic.setissuesNum(text(header, 238, 4));
		}
		try {
			ic.setBirthDay(new SimpleDateFormat("yyyyMMdd").parse(birth));
		} catch (ParseException e) {
			ic.setBirthDay(null);
		}
	}
}
