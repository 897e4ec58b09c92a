/*
 * Carries everything a waybill print needs: which copies to print, the parties, network points,
 * package totals, fees and per-label state. WayBillPrintManager reads the four isPrint flags to
 * decide what to print. UpPrint reads the network point numbers to pick templates and uses the
 * label range, reprint list and subs to choose pieces; it overwrites currentQty, barCodeNo,
 * receiptSub and isReplenish before each label. Java serialization of a bean fails if any non-null
 * field holds a type that does not implement Serializable.
 */
package com.vallania.yjwl_inside.print;

import com.vallania.yjwl_inside.bean.DeliverType;
import com.vallania.yjwl_inside.bean.GoodsDetailBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WaybillPrint implements Serializable {

    public String batchNo; // 批次号
    public Long id;
    public Long applyId;
    public long preOrderId;
    public String orderNo;
    public boolean isPrintCustomer; // 货记单-发货客户联
    public boolean isPrintDelivery; // 货记单-送货联
    /**
     * Any of the customer, delivery or stub flags makes WayBillPrintManager run order printing.
     */
    public boolean isPrintStub;//存根
    public boolean isPrintLabel; // 标签
    public String orderStatus;
    public String orderType;
    public String routerTypeCode;
    public boolean newPrint;    // true新货记单 false旧货记单
    public boolean isPayeeShowHint;
    public String payee;
    public String bankName;
    public String bankCode;
    public boolean isBankNameShowHint;
    public boolean isBankCodeShowHint;
    public int hintBankNameHeight; // 收款人银行提示高度
    public int hintBankCodeHeight; // 银行账号提示高度
    public int hintPayeeHeight; // 收款人提示高度
    public String receiveName;
    public String receivePhone;
    public String bigCustomerNo; // 客户账号
    public String bigCustomerPhone;
    public String shipName;
    public String shipPhone;
    public String shipIdCard;
    public String takeOrgPhone;
    public String takeOrg; //揽货网点
    /**
     * UpPrint compares the first six characters with "000004" to choose the customer-copy
     * template.
     */
    public String takeOrgNo; //揽货网点编号
    public String takeOrgPrintName;  //印章名称
    public String takeOrgManualAddress; // 揽货网点手工录入地址
    public long takeOrgId;
    public String takeOrgPrintDriverName; // 修改后揽货司机名
    public String arriveOrg; //送货网点
    /**
     * Same six-character prefix test, used to choose the delivery-copy template.
     */
    public String arriveOrgNo; //送货网点编号
    public String arriveOrgPhone;
    public String arriveOrgPrintName; //修改后送货网点印章名称
    public String arriveOrgManualAddress; // 送货网点手工录入地址
    public long arriveOrgId;
    public String arriveOrgPrint; // 修改后打印的送货网点
    public String currentOrg; // 下一网点
    public String discPrintName; // 下一网点印章名称
    public String currentOrgNo; // 下一网点编号
    public long currentOrgId;
    /**
     * Inclusive 1-based last piece number; it must not exceed subs.size() because UpPrint reads
     * subs at index number minus one.
     */
    public long endPrintLabel; // 标签结束序号
    /**
     * Inclusive 1-based first piece number of the range printed when orderBarNoList is empty.
     */
    public int startPrintLabel; //标签起始序号
    public long weightTotal; // 包裹总重
    public double volumeTotal; // 包裹总体积
    public long numTotal; // 共多少包
    public String packagingTypeTotal; // 包裹类型（纸箱包裹等）
    public String goodsNameTotal; // 物品名称
    public List<GoodsDetailBean> goodsDetail; //货物详情
    public String goodsImg1,goodsImg2,goodsImg3,goodsImg4,goodsImg5; // 货物图片
    public String remark;
    public OssCreadentialInfo oss;
    /**
     * Overwritten per label: true when that piece's replenish marker is non-empty.
     */
    public boolean isReplenish;
    /**
     * Overwritten per label with the order number plus three-digit index, e.g. "A1007", with any
     * replenish marker in front.
     */
    public String barCodeNo; // 标签条码编号
    /**
     * Starts as an empty list, unlike the other list fields, which stay null until assigned.
     */
    public List<String> remarks = new ArrayList<>();
    public String companyRemark;
    public List<String> companyRemarks = new ArrayList<>();
    public double premiumProportion; // 保费比例
    public String createTime; // 订单创建日期
    public String printDate; // 打印时间
    public Long userId; // 操作人id
    public String creator; // 操作人
    /**
     * Null or empty means the full range is printed; otherwise each entry must equal order number
     * plus three-digit index to select a piece.
     */
    public List<String> orderBarNoList; // 需要补打标签条码
    /**
     * One entry per piece, ordered so that piece number n sits at index n-1.
     */
    public List<WaybillSubsBean> subs;
    public int tagPrintNum; // 标签份数
    public String relationOrderNo; // 关联运单号
    public String quondamOrderNo; // 原运单号
    /**
     * Set per label to the piece number as text, e.g. "7".
     */
    public String currentQty; // 当前序号
    /**
     * Set per label to "回单" for a receipt piece and to "" otherwise.
     */
    public String receiptSub;
    public int returnPayTotal;
    public int receiptFreight;
    public int prepaidFreight;
    public int cashPayTotal;
    public int destinationPayTotal;
    public boolean isThreeUnite; // 是否三联单
    public boolean specialPremiumProportion;  // 是否是特殊费率
    public PayType deliverFeeType; // 送货费支付类型
    public PayType receiptsFeeType; // 回单费支付类型
    public DeliverType deliverType; // 送货方式
    public PayType visitFeeType; // 上门费支付类型
    public PaymentBaseView view;
    public String hdModeValue; // 回单方式名称
    public String voidDate; // 作废时间
    public String voidOperater; // 作废操作人
    public String voidReason; // 作废原因
    public String statusCode; // 订单状态码
    public boolean receipt; // 是否回单
    public String qrCode; // 二维码
    public String detailAddress; // 寄件人详细地址
    public String shipProvince; // 寄件人省
    public String shipCity; // 寄件人市
    public String shipDistrict; // 寄件人区县
    public String shipAdcode; // 寄件人Adcode
    public String shipSubAddress; // 寄件人地址简称
    public String shipMapAddress; // 寄件人地址简称(编辑)
    public String shipDetailAddress; // 寄件人详细地址（编辑）
    public String receiveDetailAddress; // 收件人详细地址
    public String receiveProvince; // 收件人省
    public String receiveCity; // 收件人市
    public String receiveDistrict; // 收件人区县
    public String receiveAdcode; // 收件人Adcode
    public String receiveSubAddress; // 收件人地址简称
    public String receiveMapAddress; // 收件人地址简称(编辑)
    public String printReceiveAddress;
    public double receiveLngX; // 收件人经度
    public double receiveLatY; // 收件人纬度
    public double shipLngX; // 寄件人经度
    public double shipLatY;
    public String pickupType;  // 提货方式
    public String status; // 订单状态
    public int originalFreight; // 原运费
    public String arrivedDate; // 到货时间
    public String backDate; // 返厂时间
    public String takeOrgTypeCode; // 揽货网点类型
    public String arriveOrgTypeCode; // 送货网点类型
    public String settleNo; // 结算单号
    public String settleStatus; // 结算状态
    public String arriveOrgReservoirCoding; //送货网点所在库区编码
    public String weChat; // 微信号
    public String customerServiceHotLine; // 客服热线
    public String inAllocateCenterName; // 分拨中心
    public String arriveAddress; // 送货地址
    public String inAllocateReservoirCoding; // 分拨所在库区编码
    public int agencyFreight; // 代收货款
    public int transportCharge; // 运费
    public int deliverFee; // 送货费
    public int receiveFee; // 提成扣款
    public int receiptsFee; // 回单费
    public int advanceFreight; // 提前点运费
    public int destinationFreight; // 目的地运费
    public int premiumFee; // 保价费
    public int collectAmount; // 到付
    public int premiumAmount; // 保价费用
    public int totalFreight; // 回单运费（议价运费）
    public int monthlyFreight; // 月结运费
    public int monthlyPayTotal; // 月结金额
    public BigDecimal freightDiscount; // 优惠金额
    public String reprint; // 是否打印过
    public String orderSales;
}
