package com.milatro.bluetooth;

import java.util.Date;

/**
 * One card read by HSBlueApi.Read_Card: the raw text block (header), photo (wlt) and fingerprint
 * data, and the fields Utility.PersonInfoUtoG takes out of the header. certType is " " for a
 * resident ID card, "J" for a Hong Kong, Macao or Taiwan residence permit and "I" for a foreigner's
 * permanent residence card.
 */
public class IDCardInfo {
	private byte[] header;
	private byte[] wltdata;
	private byte[] fpDate;
	private String peopleName = "";
	private String sex = "";
	private String people = "";
	private Date birthDay;
	private String addr = "";
	private String IDCard = "";
	private String department = "";
	private String strartDate = "";
	private String endDate = "";
	private String certType = "";
	private String passCheckID = "";
	private String issuesNum = "";
	private String strChineseName = "";
	private String strNationCode = "";

	public byte[] getHeader() {
		return header;
	}

	public void setHeader(byte[] header) {
		this.header = header;
	}

	public byte[] getwltdata() {
		return wltdata;
	}

	public void setwltdata(byte[] wltdata) {
		this.wltdata = wltdata;
	}

	public byte[] getFpDate() {
		return fpDate;
	}

	public void setFpDate(byte[] fpDate) {
		this.fpDate = fpDate;
	}

	public String getPeopleName() {
		return peopleName;
	}

	public void setPeopleName(String peopleName) {
		this.peopleName = peopleName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/** 民族 */
	public String getPeople() {
		return people;
	}

	public void setPeople(String people) {
		this.people = people;
	}

	public Date getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(Date birthDay) {
		this.birthDay = birthDay;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getIDCard() {
		return IDCard;
	}

	public void setIDCard(String IDCard) {
		this.IDCard = IDCard;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getStrartDate() {
		return strartDate;
	}

	public void setStrartDate(String strartDate) {
		this.strartDate = strartDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getcertType() {
		return certType;
	}

	public void setcertType(String certType) {
		this.certType = certType;
	}

	/** 通行证号码 (residence permit) */
	public String getPassCheckID() {
		return passCheckID;
	}

	public void setPassCheckID(String passCheckID) {
		this.passCheckID = passCheckID;
	}

	/** 签发次数 (residence permit) */
	public String getissuesNum() {
		return issuesNum;
	}

	public void setissuesNum(String issuesNum) {
		this.issuesNum = issuesNum;
	}

	/** 中文姓名 (foreigner's card) */
	public String getstrChineseName() {
		return strChineseName;
	}

	public void setstrChineseName(String strChineseName) {
		this.strChineseName = strChineseName;
	}

	/** 国籍代码 (foreigner's card) */
	public String getstrNationCode() {
		return strNationCode;
	}

	public void setstrNationCode(String strNationCode) {
		this.strNationCode = strNationCode;
	}
}
