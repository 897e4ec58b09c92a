/*
 * Carries one notice record with message, penalty, organisation and attachment details. Nearly
 * every field is read-only here. Only qrCode, noticeType and noticeUrl have setters, so the rest
 * must be written through field access. The one piece of logic is a counter: setNoticeStatus
 * raises noticeStatus, and getNoticeStatus reduces it to a yes/no flag. Attachments are inner
 * AttachmentBean objects, each bound to an enclosing notice instance.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class NoticebBean implements Serializable {
    /**
     * A primitive long that reads 0 when never set. penaltyId below is a boxed Long that reads
     * null, so only penaltyId can show that a value is absent.
     */
    private long id;
    private Long penaltyId;
    private String title;
    private String content;
    private String minorOrg;
    private String dutyOrg;
    private int exceptionNum;
    private String dealRemark;
    private String textContent;
    private String exceptionType;
    private String orderNo;
    private String msgNo;
    private String fineTypeStr;
    private String msgSendTime;
    private String msgOrg;
    private String msgPenaltyOrg;
    private String msgReason;
    private String msgTip;
    private String penaltyStatus;
    private String msgContent;
    private String msgAmount;
    private String noticeType;
    private String noticeUrl;
    //彩信金额
    private String colorfulMsgAmount;
    private String colorfulMsgContent;
    /**
     * Both lists are null when absent. Their getters return the stored list itself, so a caller
     * that modifies it changes this bean.
     */
    private List<String> imgs;
    private List<AttachmentBean> attachments;

    private String penaltyNo;
    private String penaltyName;

    private String orgName;//单位名称
    private String orgNo;//单位编号
    private String orgNameStr;//录入部门或单位名称
    private String orgNoStr;//录入部门或单位编号

    private String createTime;
    private String modifyTime;
    private String creator;
    private String modifier;
    private String penaltyOrgName;
    private String penaltyReason;
    private String penaltyTime;
    private String penaltyExpiryDate;
    /**
     * Boxed Integer that is null when absent. Unboxing it to an int then throws
     * NullPointerException.
     */
    private Integer penaltyAmount;
    private String remark;

    /**
     * False until setQrCode is called.
     */
    private boolean qrCode;

    public String getDutyOrg() {
        return dutyOrg;
    }

    public String getMinorOrg() {
        return minorOrg;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public String getFineTypeStr() {
        return fineTypeStr;
    }

    public String getPenaltyStatus() {
        return penaltyStatus;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }


    public String getNoticeType() {
        return noticeType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getMsgAmount() {
        return msgAmount;
    }

    public String getMsgReason() {
        return msgReason;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgNo() {
        return msgNo;
    }

    public String getMsgOrg() {
        return msgOrg;
    }

    public String getMsgPenaltyOrg() {
        return msgPenaltyOrg;
    }

    public String getMsgSendTime() {
        return msgSendTime;
    }

    public String getMsgTip() {
        return msgTip;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }


    public Long getPenaltyId() {
        return penaltyId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public String getOrgNameStr() {
        return orgNameStr;
    }

    public String getOrgNoStr() {
        return orgNoStr;
    }

    public boolean isQrCode() {
        return qrCode;
    }

    public void setQrCode(boolean qrCode) {
        this.qrCode = qrCode;
    }

    public String getPenaltyNo() {
        return penaltyNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getModifier() {
        return modifier;
    }

    public Integer getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getPenaltyExpiryDate() {
        return penaltyExpiryDate;
    }

    public String getPenaltyTime() {
        return penaltyTime;
    }

    public String getPenaltyReason() {
        return penaltyReason;
    }

    public String getPenaltyOrgName() {
        return penaltyOrgName;
    }

    /**
     * Starts null. No setter takes a value, and setNoticeStatus only adds one, so the count never
     * goes down.
     */
    private Integer noticeStatus;

    /**
     * Takes no argument: null becomes 1 and any other value goes up by one. For example, three
     * calls give null, then 1, 2, 3. At Integer.MAX_VALUE the increment wraps to
     * Integer.MIN_VALUE, after which getNoticeStatus returns false.
     */
    public void setNoticeStatus() {
        if (this.noticeStatus != null) {
            this.noticeStatus++;
        } else {
            this.noticeStatus = 1;
        }
    }

    /**
     * True only for a positive count, so false before the first setNoticeStatus call (null) and
     * for zero or negative values. The raw count is never exposed.
     */
    public boolean getNoticeStatus() {
        return noticeStatus != null && noticeStatus > 0;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }

    public String getPenaltyName() {
        return penaltyName;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getRemark() {
        return remark;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getColorfulMsgContent() {
        return colorfulMsgContent;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to its NoticebBean and can
     * only be created through an enclosing notice. Serializing an attachment also serializes that
     * notice, which works because NoticebBean is Serializable too.
     */
    public class AttachmentBean implements Serializable {
        private long id;
        private long noticeId;
        private String attachmentName;
        private String attachmentUrl;
        private long attachmentSize;

        /**
         * False by default and changed only through setHasDownload. Nothing in this class links it
         * to attachmentUrl or attachmentSize.
         */
        private boolean hasDownload;

        public boolean isHasDownload() {
            return hasDownload;
        }

        public void setHasDownload(boolean hasDownload) {
            this.hasDownload = hasDownload;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(long noticeId) {
            this.noticeId = noticeId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public long getAttachmentSize() {
            return attachmentSize;
        }

        public void setAttachmentSize(long attachmentSize) {
            this.attachmentSize = attachmentSize;
        }
    }
}
