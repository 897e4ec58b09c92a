package com.quanetia.id310.ble.meta;

import java.nio.charset.Charset;

/**
 * One card from the reader's read command. The data starts with big-endian lengths (text, photo,
 * and with unPacketExt fingerprint), then the 256-byte UTF-16LE text block (name 30, sex 2,
 * nation 4, birth 16, address 70, number 36, issuing office 30, valid from 16, valid to 16) and
 * the photo.
 */
public class IDCardInfo {
	private static final Charset UTF16LE = Charset.forName("UTF-16LE");
	private static final String[] NATIONS = {"汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依",
			"朝鲜", "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳", "佤", "畲", "高山",
			"拉祜", "水", "东乡", "纳西", "景颇", "柯尔克孜", "土", "达斡尔", "仫佬", "羌", "布朗", "撒拉",
			"毛南", "仡佬", "锡伯", "阿昌", "普米", "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂",
			"保安", "裕固", "京", "塔塔尔", "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺"};

	private String name = "";
	private String sex = "";
	private String nation = "";
	private String birth = "";
	private String address = "";
	private String id = "";
	private String depart = "";
	private String validityTime = "";
	private byte[] photo = new byte[0];

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getNation() {
		return nation;
	}

	/** yyyyMMdd */
	public String getBirth() {
		return birth;
	}

	public String getAddress() {
		return address;
	}

	public String getId() {
		return id;
	}

	public String getDepart() {
		return depart;
	}

	/** valid from, "-", valid to */
	public String getValidityTime() {
		return validityTime;
	}

	public byte[] getPhoto() {
		return photo;
	}

	public int getPhotolength() {
		return photo.length;
	}

	/** Text and photo. */
	public boolean unPacket(byte[] data, int len) {
		return parse(data, len, false);
	}

	/** Text, photo and fingerprint. */
	public boolean unPacketExt(byte[] data, int len) {
		return parse(data, len, true);
	}

	private boolean parse(byte[] data, int len, boolean withFingerprint) {
		int head = withFingerprint ? 6 : 4;
		if (data == null || len < head) {
			return false;
		}
		int textLen = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
		int photoLen = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
		if (textLen < 256 || head + textLen + photoLen > len) {
			return false;
		}
		int t = head;
		name = text(data, t, 30);
		String sexCode = text(data, t + 30, 2);
		sex = "1".equals(sexCode) ? "男" : "2".equals(sexCode) ? "女" : "未知";
		try {
			int n = Integer.parseInt(text(data, t + 32, 4));
			nation = n >= 1 && n <= NATIONS.length ? NATIONS[n - 1] : "其他";
		} catch (NumberFormatException e) {
			nation = "";
		}
		birth = text(data, t + 36, 16);
		address = text(data, t + 52, 70);
		id = text(data, t + 122, 36);
		depart = text(data, t + 158, 30);
		validityTime = text(data, t + 188, 16) + "-" + text(data, t + 204, 16);
		photo = new byte[photoLen];
		System.arraycopy(data, head + textLen, photo, 0, photoLen);
		return true;
	}

	private static String text(byte[] data, int from, int len) {
		return new String(data, from, len, UTF16LE).trim();
	}
}
