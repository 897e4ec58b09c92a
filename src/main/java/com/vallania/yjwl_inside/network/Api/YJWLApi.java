/*
 * Declares the Retrofit service interface that the app uses to reach its logistics backend. Every
 * method is an HTTP POST to a fixed path under /tms, takes an OkHttp RequestBody and returns an
 * RxJava Observable of the shared HttpResponse type. Callers build the body, get an implementation
 * from a Retrofit instance, and subscribe; the request is sent only when the Observable is
 * subscribed. The interface holds no state: everything a request carries comes from the body
 * passed in and from whatever the Retrofit and OkHttp setup adds. Endpoints are grouped by path
 * prefix, such as orders, signing, big customers, balances, statistics, vehicle loading and
 * unloading, stock checks and meetings.
 */
package com.vallania.yjwl_inside.network.Api;

import com.vallania.yjwl_inside.network.retrofit.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface YJWLApi {

    /**
     * 登录接口
     */
    @POST("/tms/emp/login")
    Observable<HttpResponse> login(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("/tms/emp/updatePassword")
    Observable<HttpResponse> changePwd(@Body RequestBody body);


    //临时邀请码登录
    @POST("/tms/emp/applyLogin")
    Observable<HttpResponse> applyLogin(@Body RequestBody body);

    //历史收货人列表
    @POST("/tms/receive/findHistoryReceiveList")
    Observable<HttpResponse> findHistoryReceiveList(@Body RequestBody body);

    //签收列表
    @POST("/tms/orderSign/pageList")
    Observable<HttpResponse> signSearch(@Body RequestBody body);

    //签收历史
    @POST("/tms/orderSign/signHistoryList")
    Observable<HttpResponse> signHistoryList(@Body RequestBody body);

    //签收历史线上支付详情
    @POST("/tms/orderSign/signHistoryOnlinePayDetail")
    Observable<HttpResponse> signHistoryOnlinePayDetail(@Body RequestBody body);

    //签收历史运单数详情
    @POST("/tms/orderSign/signHistoryOrderNumDetail")
    Observable<HttpResponse> signHistoryOrderNumDetail(@Body RequestBody body);

    //查询机构
    @POST("/tms/org/findOne")
    Observable<HttpResponse> findOne(@Body RequestBody body);

    /**
     * 获取客户列表
     */
    @POST("/tms/bigCustomer/pageList")
    Observable<HttpResponse> getBigCustomerPage(@Body RequestBody body);

    /**
     * 查询我的大客户
     */
    @POST("/tms/bigCustomer/findByUserBigCustomer")
    Observable<HttpResponse> isBigCustomer(@Body RequestBody body);

    /**
     * 查询当前机构账号是否授权提现账户
     */
    @POST("/tms/orgBalance/isOrgWithdrawAccount")
    Observable<HttpResponse> isOrgWithdrawAccount(@Body RequestBody body);

    /**
     * 查询历史大客户
     */
    @POST("/tms/bigCustomer/findByUserBigCustomerHistrory")
    Observable<HttpResponse> findHistoryShipperList(@Body RequestBody body);

    /**
     * 根据大客户id查询明细
     */
    @POST("/tms/bigCustomer/findByBigId")
    Observable<HttpResponse> findByBigId(@Body RequestBody body);

    /**
     * 根据机构id查询授信额度
     */
    @POST("/tms/cashDeposit/getCreditLineByOrgId")
    Observable<HttpResponse> getCreditLineByOrgId(@Body RequestBody body);

    /**
     * 根据大客户id查询授信额度明细
     */
    @POST("/tms/bigCustomer/creditLine/detailList")
    Observable<HttpResponse> getCreditLineList(@Body RequestBody body);

    /**
     * 根据orgid查询机构配置
     */
    @POST("/tms/org/orgInformation")
    Observable<HttpResponse> getOrgInformation(@Body RequestBody body);

    /**
     * 获取可用运单
     */
    @POST("/tms/order/v2/getAvailableOrder")
    Observable<HttpResponse> getAvailableOrder(@Body RequestBody body);

    /**
     * 垫付运费查询
     */
    @POST("/tms/advance/V2/query")
    Observable<HttpResponse> getAdvanceFreightList(@Body RequestBody body);

    /**
     * 垫付批次运单详情
     */
    @POST("/tms/advance/V2/findOrderDetail")
    Observable<HttpResponse> getAdvanceBatchInfoList(@Body RequestBody body);

    /**
     * 垫付金额发放批次
     */
    @POST("/tms/advance/V2/queryAdvanceAmountGrant")
    Observable<HttpResponse> getAdvanceBatchList(@Body RequestBody body);

    /**
     * 保存运单
     */
    @POST("/tms/order/v3/create")
    Observable<HttpResponse> waybillSave(@Body RequestBody body);

    /**
     * 提交垫付支付
     */
    @POST("/tms/order/v3/submitAdvancePay")
    Observable<HttpResponse> submitAdvancePay(@Body RequestBody body);

    /**
     * 获取功能权限
     */
    @POST("/tms/tail/findOrderPermissions")
    Observable<HttpResponse> findOrderPermissions(@Body RequestBody body);

    /**
     * 获取待处理运单列表
     */
    @POST("/tms/order/v2/getWaitOrder")
    Observable<HttpResponse> getWaitOrder(@Body RequestBody body);

    /**
     * 获取失败运单列表
     */
    @POST("/tms/order/v2/errorBilling")
    Observable<HttpResponse> getErrorBilling(@Body RequestBody body);

    /**
     * 保留字段解密接口
     */
    @POST("/tms/order/getOrderEncryptionMsg")
    Observable<HttpResponse> getOrderEncryptionMsg(@Body RequestBody body);

    /**
     * 机构余额列表
     */
    @POST("/tms/orgBalance/getAppPageList")
    Observable<HttpResponse> getAppPageList(@Body RequestBody body);

    /**
     * 获取运单子单列表
     */
    @POST("/tms/logisticsOrderItem/v3/pageList")
    Observable<HttpResponse> getOrderList(@Body RequestBody body);

    /**
     * 获取待取件运单详情
     */
    @POST("/tms/logisticsOrderItem/pickup/pageList")
    Observable<HttpResponse> getOrderAllList(@Body RequestBody body);

    /**
     * 获取运单详情
     */
    @POST("/tms/order/orderDetail")
    Observable<HttpResponse> getWaybillDetail(@Body RequestBody body);

    /**
     * 获取运单列表
     */
    @POST("/tms/order/orderList")
    Observable<HttpResponse> getWaybillList(@Body RequestBody body);

    /**
     * 获取运单权限
     */
    @POST("/tms/order/permission")
    Observable<HttpResponse> getWaybillPermission(@Body RequestBody body);

    /**
     * 作废运单
     */
    @POST("/tms/order/toVoid")
    Observable<HttpResponse> deleteWaybill(@Body RequestBody body);

    /**
     * 作废新运单
     */
    @POST("/tms/order/toVoidNewOrder")
    Observable<HttpResponse> deleteNewWaybill(@Body RequestBody body);

    /**
     * 获取运输段列表
     */
    @POST("/tms/tail/findOrderRouter")
    Observable<HttpResponse> getWaybillRouters(@Body RequestBody body);

    /**
     * 申请退货
     */
    @POST("/tms/returnCoods/applyOrder")
    Observable<HttpResponse> waybillReturnApplyFor(@Body RequestBody body);

    /**
     * 退回
     */
    @POST("/tms/returnCoods/back")
    Observable<HttpResponse> waybillReturnBank(@Body RequestBody body);

    /**
     * 撤销
     */
    @POST("/tms/returnCoods/delete")
    Observable<HttpResponse> waybillReturnCancel(@Body RequestBody body);

    /**
     * 验货
     */
    @POST("/tms/returnCoods/update")
    Observable<HttpResponse> waybillReturnCheck(@Body RequestBody body);

    /**
     * 退货列表
     */
    @POST("/tms/returnCoods/appPageList")
    Observable<HttpResponse> getWaybillReturnList(@Body RequestBody body);

    /**
     * 修改运单
     */
    @POST("/tms/orderUpdate/update")
    Observable<HttpResponse> waybillUpdate(@Body RequestBody body);

    /**
     * 修改运单时匹配目的网点
     */
    @POST("/tms/dotMatching/v2/matchesOrgUpdateOrder")
    Observable<HttpResponse> getDestinationUpdate(@Body RequestBody body);

    /**
     * 匹配目的网点
     */
    @POST("/tms/dotMatching/v2/appMatchesOrg")
    Observable<HttpResponse> getDestination(@Body RequestBody body);

    /**
     * 中转扫描
     */
    @POST("/tms/pda/transportOrgScanWD")
    Observable<HttpResponse> transportOrder(@Body RequestBody body);

    /**
     * 获取区域列表
     */
    @POST("/tms/dotMatching/matchingRegion/v2/jsonStr")
    Observable<HttpResponse> getCityList(@Body RequestBody body);

    /**
     * 查询修改订单历史
     */
    @POST("/tms/orderUpdate/orderUpdateDetail")
    Observable<HttpResponse> orderUpdateDetail(@Body RequestBody body);

    /**
     * 根据区域搜索
     */
    @POST("/tms/dotMatching/v2/searchMatchingRegion")
    Observable<HttpResponse> searchDestination(@Body RequestBody body);

    /**
     * 根据区域获取到达机构
     */
    @POST("/tms/dotMatching/getArriveOrgByRegion")
    Observable<HttpResponse> getArriveOrgByRegion(@Body RequestBody body);

    /**
     * 更新子单目的地信息
     */
    @POST("/tms/dotMatching/updateItemDestinationInfo")
    Observable<HttpResponse> updateItemDestinationInfo(@Body RequestBody body);

    /**
     * 计算运费
     */
    @POST("/tms/suggest/freight")
    Observable<HttpResponse> calculateFreight(@Body RequestBody body);

    /**
     * 获取员工
     */
    @POST("/tms/achievements/getEmployee")
    Observable<HttpResponse> getEmployee(@Body RequestBody body);

    /**
     * 获取绩效统计
     */
    @POST("/tms/achievements/achievementPageList")
    Observable<HttpResponse> getAchievementPageList(@Body RequestBody body);

    /**
     * 获取绩效统计签收
     */
    @POST("/tms/achievements/achievementSignPageList")
    Observable<HttpResponse> getAchievementSignPageList(@Body RequestBody body);

    /**
     * 获取绩效统计详情
     */
    @POST("/tms/achievements/achievementDetail")
    Observable<HttpResponse> getAchievementDetail(@Body RequestBody body);

    /**
     * 获取推付订单列表
     */
    @POST("/tms/orderProfit/findProfitList")
    Observable<HttpResponse> findProfitList(@Body RequestBody body);

    /**
     * 获取推付订单批量状态列表
     */
    @POST("/tms/orderProfit/findProfitBatchList")
    Observable<HttpResponse> findProfitBatchList(@Body RequestBody body);

    /**
     * 获取推付订单批量明细列表
     */
    @POST("/tms/orderProfit/findProfitBatchDetailList")
    Observable<HttpResponse> findProfitBatchDetailLis(@Body RequestBody body);

    /**
     * 批量推付
     */
    @POST("/tms/order/v2/batchWaitPayList")
    Observable<HttpResponse> getBatchWaitPayList(@Body RequestBody body);

    /**
     * 批量推付列表
     */
    @POST("/tms/order/v2/batchWaitPayListDetails")
    Observable<HttpResponse> getBatchWaitPayListDetails(@Body RequestBody body);

    /**
     * 取消订单
     */
    @POST("/tms/order/v2/cancelOrder")
    Observable<HttpResponse> cancelOrder(@Body RequestBody body);

    /**
     * 取消待支付申请
     */
    @POST("/tms/apply/cancleWaitPayApply")
    Observable<HttpResponse> cancleApplyUpdate(@Body RequestBody body);

    /**
     * 取消批量支付
     */
    @POST("/tms/order/v2/cancelBatchPay")
    Observable<HttpResponse> cancelBatchPay(@Body RequestBody body);

    /**
     * 批量签收
     */
    @POST("/tms/orderSign/batchSigns")
    Observable<HttpResponse> batchSigns(@Body RequestBody body);

    /**
     * 大客户结算列表
     */
    @POST("/tms/bigCustomerSettle/pageList")
    Observable<HttpResponse> getBigCustomerSettleList(@Body RequestBody body);

    /**
     * 账户详情
     */
    @POST("/tms/bigCustomerSettle/achieveOrder")
    Observable<HttpResponse> achieveOrder(@Body RequestBody body);

    /**
     * 账户大客户详情
     */
    @POST("/tms/bigCustomerSettle/achieveBigCustomerOrder")
    Observable<HttpResponse> achieveBigCustomerOrder(@Body RequestBody body);

    /**
     * 获取发车运单列表
     */
    @POST("/tms/managementVehicle/appQueryVehicleOrder")
    Observable<HttpResponse> getDepartOrderList(@Body RequestBody body);

    /**
     * 获取业绩统计
     */
    @POST("/tms/performanceQuery/getPageList")
    Observable<HttpResponse> getPerformanceList(@Body RequestBody body);

    /**
     * 获取业绩统计二级页面
     */
    @POST("/tms/performanceQuery/getChildOrgList")
    Observable<HttpResponse> getChildOrgList(@Body RequestBody body);

    /**
     * 未提货明细统计
     */
    @POST("/tms/undelivered/pageList")
    Observable<HttpResponse> getNotPickupList(@Body RequestBody body);

    /**
     * 未提货详情
     */
    @POST("/tms/undelivered/detailPageList")
    Observable<HttpResponse> getNotPickupDetailList(@Body RequestBody body);

    /**
     * 代收服务费统计
     */
    @POST("/tms/chargeReport/pageList/export")
    Observable<HttpResponse> getCollectionServiceList(@Body RequestBody body);

    /**
     * 代收服务费统计详情
     */
    @POST("/tms/chargeReport/detailPageList")
    Observable<HttpResponse> getCollectionServiceInfo(@Body RequestBody body);

    /**
     * 发件流量统计
     */
    @POST("/tms/receivingCount/pageList/export")
    Observable<HttpResponse> getTakeStatisticsList(@Body RequestBody body);

    /**
     * 发件流量统计详情
     */
    @POST("/tms/receivingCount/detailPageList/export")
    Observable<HttpResponse> getTakeDetailList(@Body RequestBody body);

    /**
     * 到件统计
     */
    @POST("/tms/arrivalStatistics/pageList/export")
    Observable<HttpResponse> getArrivalStatisticsList(@Body RequestBody body);

    /**
     * 到件统计按接货机构
     */
    @POST("/tms/arrivalStatistics/detailGroupByTakeOrg/export")
    Observable<HttpResponse> getArrivalTakeStatisticsList(@Body RequestBody body);

    /**
     * 发件统计增长
     */
    @POST("/tms/MonthOrderGrowth/pageList")
    Observable<HttpResponse> getTakeGrowStatisticsList(@Body RequestBody body);

    /**
     * 到件统计增长
     */
    @POST("/tms/ArrivalGrowth/pageList")
    Observable<HttpResponse> getArrivalGrowStatisticsList(@Body RequestBody body);

    /**
     * 到件统计详情
     */
    @POST("/tms/arrivalStatistics/detailPageList")
    Observable<HttpResponse> getArrivalStatisticsDetail(@Body RequestBody body);

    /**
     * 校验银行信息
     */
    @POST("/tms/sms/checkBank")
    Observable<HttpResponse> checkBank(@Body RequestBody body);

    /**
     * 获取大客户短信code
     */
    @POST("/tms/sms/bankInfoUpdateSmsCode")
    Observable<HttpResponse> getCode(@Body RequestBody body);

    /**
     * 校验短信验证码
     */
    @POST("/tms/sms/verifySmsCode")
    Observable<HttpResponse> verifyCode(@Body RequestBody body);

    /**
     * 查询当前机构余额账户余额总和
     */
    @POST("/tms/orgBalance/findBalanceByOrgId")
    Observable<HttpResponse> findBalanceByOrgId(@Body RequestBody body);

    /**
     * 创建大客户
     */
    @POST("/tms/bigCustomer/add")
    Observable<HttpResponse> createBigCustomer(@Body RequestBody body);

    /**
     * 删除大客户
     */
    @POST("/tms/bigCustomer/delete")
    Observable<HttpResponse> deleteBigCustomer(@Body RequestBody body);

    /**
     * 修改大客户
     */
    @POST("/tms/bigCustomer/update")
    Observable<HttpResponse> updateBigCustomer(@Body RequestBody body);

    /**
     * 申请提现
     */
    @POST("/tms/orgBalance/orgWithdrawSubmit")
    Observable<HttpResponse> orgWithdrawSubmit(@Body RequestBody body);

    /**
     * 提现账户详情
     */
    @POST("/tms/orgBalance/appPageListDetail")
    Observable<HttpResponse> pageListDetailInfo(@Body RequestBody body);

    /**
     * 获取目的地月结余额
     */
    @POST("/tms/orderSign/getDestinationMonthlyBalance")
    Observable<HttpResponse> getDestinationMonthlyBalance(@Body RequestBody body);

    /**
     * 签收查询
     */
    @POST("/tms/orderSign/query")
    Observable<HttpResponse> query(@Body RequestBody body);

    /**
     * 获取银行列表
     */
    @POST("/tms/bank")
    Observable<HttpResponse> getBanks(@Body RequestBody body);

    /**
     * 派件余额明细详情
     */
    @POST("/tms/orgBalance/pageListDetail")
    Observable<HttpResponse> orgBalanceInfoList(@Body RequestBody body);

    /**
     * 派件余额明细
     */
    @POST("/tms/orgBalance/pageList")
    Observable<HttpResponse> orgBalanceList(@Body RequestBody body);

    /**
     * 计算提现手续费
     */
    @POST("/tms/orgBalance/computingCharge")
    Observable<HttpResponse> getWithdrawServiceFee(@Body RequestBody body);

    /**
     * 充值申请审核
     */
    @POST("/tms/orgAdvanceRechargeApply/review")
    Observable<HttpResponse> review(@Body RequestBody body);

    /**
     * 充值申请驳回
     */
    @POST("/tms/orgAdvanceRechargeApply/reject")
    Observable<HttpResponse> reject(@Body RequestBody body);

    /**
     * 查询路由机构
     */
    @POST("/tms/org/findRouterOrgListRouter")
    Observable<HttpResponse> findRouterOrgListRouter(@Body RequestBody body);

    /**
     * 充值申请反审核
     */
    @POST("/tms/orgAdvanceRechargeApply/unreview")
    Observable<HttpResponse> unReview(@Body RequestBody body);

    /**
     * 一键提现详情
     */
    @POST("/tms/orgBalance/getWithdrawDetail")
    Observable<HttpResponse> getWithdrawDetail(@Body RequestBody body);

    /**
     * 客户签收查询
     */
    @POST("/tms/orderSign/queryDetail")
    Observable<HttpResponse> queryDetail(@Body RequestBody body);

    /**
     * 签收锁定
     */
    @POST("/tms/orderSign/locked")
    Observable<HttpResponse> locked(@Body RequestBody body);

    /**
     * 删除签收
     */
    @POST("/tms/orderSign/deleteSign")
    Observable<HttpResponse> deleteSign(@Body RequestBody body);

    /**
     * 客户签收
     */
    @POST("/tms/orderSign/appSignPay")
    Observable<HttpResponse> clientSign(@Body RequestBody body);

    /**
     * 空单签收
     */
    @POST("/tms/orderSign/emptySign")
    Observable<HttpResponse> emptySign(@Body RequestBody body);


    /**
     * 获取派送员列表
     */
    @POST("/tms/orderSign/getEmployee")
    Observable<HttpResponse> findDelivererList(@Body RequestBody body);

    /**
     * 签收员工扫码
     */
    @POST("/tms/orderSign/deliverymanScan")
    Observable<HttpResponse> deliverymanScan(@Body RequestBody body);

    /**
     * 检查是否在电子围栏内
     */
    @POST("/tms/geo/checkInFencing")
    Observable<HttpResponse> checkInFencing(@Body RequestBody body);

    /**
     * 测试路由规则
     */
    @POST("/tms/order/v2/testRouter")
    Observable<HttpResponse> testRouter(@Body RequestBody body);

    /**
     * 获取支付状态
     */
    @POST("/tms/order/v2/getPaymentV2Status")
    Observable<HttpResponse> getPaymentV2Status(@Body RequestBody body);

    /**
     * 切换支付方式
     */
    @POST("/tms/order/v3/switchPayType")
    Observable<HttpResponse> switchPayType(@Body RequestBody body);

    /**
     * 获取待支付页面
     */
    @POST("/tms/order/v3/getStayPayView")
    Observable<HttpResponse> getStayPayView(@Body RequestBody body);

    /**
     * 获取外部车辆
     */
    @POST("/tms/order/v2/getOutSideVehicle")
    Observable<HttpResponse> getOutSideVehicle(@Body RequestBody body);

    /**
     * 根据标识获取分类值
     */
    @POST("/tms/cate/getCategoryValueByIdentification")
    Observable<HttpResponse> getCategoryValue(@Body RequestBody body);

    /**
     * 首次登录
     */
    @POST("/tms/loginDetail/firstLogin")
    Observable<HttpResponse> firstLogin(@Body RequestBody body);

    /**
     * 修改订单信息
     */
    @POST("/tms/apply/createForOrderApply")
    Observable<HttpResponse> createForUpdateOrder(@Body RequestBody body);

    /**
     * 运单修改申请详情
     */
    @POST("/tms/apply/detailForUpdateOrder")
    Observable<HttpResponse> getDetailForUpdateOrder(@Body RequestBody body);

    /**
     * 推付待修改审批列表
     */
    @POST("/tms/apply/webPageListForUpdateOrder")
    Observable<HttpResponse> getListForUpdateOrder(@Body RequestBody body);

    /**
     * 推付修改审批
     */
    @POST("/tms/apply/approvalForOrderApply")
    Observable<HttpResponse> approvalForUpdateOrder(@Body RequestBody body);

    /**
     * 不通过
     */
    @POST("/tms/apply/notPassForUpdateOrder")
    Observable<HttpResponse> notPassForUpdateOrder(@Body RequestBody body);

    /**
     * 取消订单修改
     */
    @POST("/tms/apply/cancelForUpdateOrder")
    Observable<HttpResponse> cancelForUpdateOrder(@Body RequestBody body);

    /**
     * 运单修改历史
     */
    @POST("/tms/orderEditHistory/pageList")
    Observable<HttpResponse> orderEditHistory(@Body RequestBody body);
    /**
     * 回佣比例
     */
    @POST("/tms/proportionV2/pageListV2")
    Observable<HttpResponse> getProportionList(@Body RequestBody body);
    /**
     * 批量卸车扫描
     */
    @POST("/tms/pda/appScanSubs")
    Observable<HttpResponse> subUnloads(@Body RequestBody body);
    /**
     * 库存统计
     */
    @POST("/tms/stockStatistics/pageList")
    Observable<HttpResponse> getStockStatisticsList(@Body RequestBody body);
    /**
     * 到达异常件列表
     */
    @POST("/tms/exceptionTracking/pageList")
    Observable<HttpResponse> exceptionTrackingList(@Body RequestBody body);
    /**
     * 异常件处理
     */
    @POST("/tms/exceptionTracking/process")
    Observable<HttpResponse> exceptionTrackingProcess(@Body RequestBody body);
    /**
     * 回佣明细到达页面
     */
    @POST("/tms/proportionV2/pageDetailList")
    Observable<HttpResponse> getProportionDetailList(@Body RequestBody body);
    /**
     * 暂存详情到达页面
     */
    @POST("/tms/stockStatistics/detailPageList")
    Observable<HttpResponse> getStockStatisticsInfoList(@Body RequestBody body);
    /**
     * 分成比例统计
     */
    @POST("/tms/proportionStatistics/pageList")
    Observable<HttpResponse> getProfitStatisticsList(@Body RequestBody body);
    /**
     * 回佣明细
     */
    @POST("/tms/returnMoney/queryReturnMoney")
    Observable<HttpResponse> getReturnMoneyList(@Body RequestBody body);
    /**
     * 回佣明细点击list某一item
     */
    @POST("/tms/returnMoney/v2/returnMoneyDetail")
    Observable<HttpResponse> returnMoneyDetail(@Body RequestBody body);
    /**
     * 业务员回佣明细内容
     */
    @POST("/tms/driver/pageList")
    Observable<HttpResponse> getDriverReturnMoneyList(@Body RequestBody body);
    /**
     * 业务员返利明细内容
     */
    @POST("/tms/returnMoney/rebateFeeDetail")
    Observable<HttpResponse> returnRebateFeeDetail(@Body RequestBody body);
    /**
     * 恢复正常
     */
    @POST("/tms/orderQuestion/dealQuestionOrder")
    Observable<HttpResponse> dealQuestionOrder(@Body RequestBody body);
    /**
     * 问题仓
     */
    @POST("/tms/orderQuestion/orderQuestionList")
    Observable<HttpResponse> orderQuestionList(@Body RequestBody body);

    /**
     * 回佣明细获取短信
     */
    @POST("/tms/returnMoney/querySmsDetail")
    Observable<HttpResponse> querySmsDetail(@Body RequestBody body);

    /**
     * 业务员回佣明细
     */
    @POST("/tms/driver/queryReturnMoneyDetail")
    Observable<HttpResponse> queryDriverReturnMoneyDetail(@Body RequestBody body);

    /**
     * 回佣明细
     */
    @POST("/tms/returnMoney/v2/queryReturnMoneyDetail")
    Observable<HttpResponse> queryReturnMoneyDetail(@Body RequestBody body);

    /**
     * 业务员回佣明细统计
     */
    @POST("/tms/driver/queryReturnMoneyDetailCount")
    Observable<HttpResponse> queryDriverReturnMoneyDetailCount(@Body RequestBody body);

    /**
     * 回佣明细统计
     */
    @POST("/tms/returnMoney/v2/queryReturnMoneyDetailCount")
    Observable<HttpResponse> queryReturnMoneyDetailCount(@Body RequestBody body);

    /**
     * 代收发放运单明细
     */
    @POST("/tms/collect/collectAmountGrantOrderDetail")
    Observable<HttpResponse> getCollectAmountGrantOrderDetail(@Body RequestBody body);

    /**
     * 代收汇总
     */
    @POST("/tms/collect/getAllCollectAmountReport")
    Observable<HttpResponse> getAllCollectAmountReport(@Body RequestBody body);

    /**
     * 代收批次汇总
     */
    @POST("/tms/collect/getAllCollectAmountBatchReport")
    Observable<HttpResponse> getAllCollectAmountBatchReport(@Body RequestBody body);

    /**
     * 获取实时业绩
     */
    @POST("/tms/performanceQuery/getCurrentList")
    Observable<HttpResponse> getCurrentList(@Body RequestBody body);

    /**
     * 获取历史业绩
     */
    @POST("/tms/performanceQuery/getHistoryList")
    Observable<HttpResponse> getHistoryList(@Body RequestBody body);

    /**
     * 根据订单获取历史送货地址记录
     */
    @POST("/tms/historyAddressInner/inner/getHistoryAddressInnerByOrderNo")
    Observable<HttpResponse> getDeliveryUpdateInfo(@Body RequestBody body);

    /**
     * 修改送货地址
     */
    @POST("/tms/historyAddressInner/inner/update")
    Observable<HttpResponse> deliveryUpdate(@Body RequestBody body);

    /**
     * 历史送货地址记录及筛选接口
     */
    @POST("/tms/historyAddressInner/deliveryAddress")
    Observable<HttpResponse> getDeliveryAddress(@Body RequestBody body);

    /**
     * 签收率列表
     */
    @POST("/tms/orderSign/signingRatePageListV2")
    Observable<HttpResponse> signingRatePageList(@Body RequestBody body);
    /**
     * 发车列表
     */
    @POST("/tms/managementVehicle/appPageList")
    Observable<HttpResponse> getDepartCarList(@Body RequestBody body);
    /**
     * 送货地址列表
     */
    @POST("/tms/historyAddressInner/inner/pageList")
    Observable<HttpResponse> deliveryList(@Body RequestBody body);
    /**
     * 删除与添加+修改公用接口
     */
    @POST("/tms/historyAddressInner/inner/saveOrUpdate")
    Observable<HttpResponse> deliverySaveOrUpdate(@Body RequestBody body);
    /**
     * 新增送货地址
     */
    @POST("/tms/historyAddressInner/inner/create")
    Observable<HttpResponse> deliveryAdd(@Body RequestBody body);

    /**
     * 获取全部机构
     */
    @POST("/tms/org/findAllOrg")
    Observable<HttpResponse> findAllOrg(@Body RequestBody body);

    /**
     * 获取我的评价
     */
    @POST("/tms/emp/myEvaluation")
    Observable<HttpResponse> getEvluateList(@Body RequestBody body);
    /**
     *首页公告获取总的通知消息条数
     */
    @POST("/tms/notice/noticeStatusNums")
    Observable<HttpResponse> getUnreadNoticeNum(@Body RequestBody body);

    /**
     * 公告列表
     */
    @POST("/tms/notice/pageLists")
    Observable<HttpResponse> getNoticeList(@Body RequestBody body);

    /**
     * 首页公告详细里面：点击一条数据进行的已读未读操作
     */
    @POST("/tms/notice/setNoticeStatus")
    Observable<HttpResponse> setNoticeStatus(@Body RequestBody body);

    /**
     * 获取底层人员的通知列表的点击详情里面的索赔和处罚通知
     */
    @POST("/tms/notice/pageClaimsAndPenaltyLists")
    Observable<HttpResponse> getClaimsAndPenaltyLists(@Body RequestBody body);

    /**
     * 机构地址查询
     */
    @POST("/tms/org/getOrgAddress")
    Observable<HttpResponse> getOrgAddress(@Body RequestBody body);

    /**
     * 机构地址编辑
     */
    @POST("/tms/org/setOrgAddress")
    Observable<HttpResponse> setOrgAddress(@Body RequestBody body);

    /**
     * 机构地址修改历史
     */
    @POST("/tms/org/getOrgAddressEditHistory")
    Observable<HttpResponse> getOrgAddressEditHistory(@Body RequestBody body);

    /**
     * 查询所有的异常件列表的数据签收扫码派件管理页面
     */
    @POST("/tms/scanRate/V2/pageListFB")
    Observable<HttpResponse> pageListFB(@Body RequestBody body);

    /**
     * 三个异常件首页的占比统计接口
     */
    @POST("/tms/scanRate/V2/exceptionListInfo")
    Observable<HttpResponse> exceptionListInfo(@Body RequestBody body);
    /**
     * 三个异常件首页的占比统计接口
     */
    @POST("/tms/scanRate/V2/exceptionListInfoFB")
    Observable<HttpResponse> exceptionListInfoFB(@Body RequestBody body);

    /**
     * 查询所有的异常件列表的数据-从反馈管理页面所有的信息都需要进行查看
     */
    @POST("/tms/scanRate/V2/pageListInfoFB")
    Observable<HttpResponse> pageListInfoFB(@Body RequestBody body);

    /**
     * 查询所有的异常件列表(收货异常/揽件异常/派件异常)
     */
    @POST("/tms/scanRate/V2/pageListInfo")
    Observable<HttpResponse> pageListFBCKInfo(@Body RequestBody body);

    /**
     * 查询所有的司机账户列表
     */
    @POST("/tms/driverAccount/queryPageList")
    Observable<HttpResponse> driverAccountList(@Body RequestBody body);

    /**
     * 设置司机额度
     */
    @POST("/tms/driverAccount/addDriverLimit")
    Observable<HttpResponse> driverAccountOperation(@Body RequestBody body);

    /**
     * 司机账户详情
     */
    @POST("/tms/driverAccount/findDriverAccount")
    Observable<HttpResponse> driverAccountInfo(@Body RequestBody body);
    /**
     * 创建账户
     */
    @POST("/tms/driverAccount/addTakeDriver")
    Observable<HttpResponse> driverAccountAdd(@Body RequestBody body);
    /**
     * 码单接单修改
     */
    @POST("/tms/driverAccount/updateTakeDriver")
    Observable<HttpResponse> driverAccountUpdate(@Body RequestBody body);

    /**
     * 查询所有的异常件列表(发货异常/揽件异常/派件异常)
     */
    @POST("/tms/scanRate/V2/pageList")
    Observable<HttpResponse> pageListFBCK(@Body RequestBody body);

    /**
     * 分成统计列表接口
     */
    @POST("/tms/orderProfitStatistic/statisticByTakeOrg")
    Observable<HttpResponse> divideStatisticByTakeOrg(@Body RequestBody body);

    /**
     * 分成统计列表中某一行点击详情显示
     */
    @POST("/tms/orderProfitStatistic/statisticDetail")
    Observable<HttpResponse> divideStatisticDetail(@Body RequestBody body);

    /**
     * 分成统计到达接口
     */
    @POST("/tms/orderProfitStatistic/statisticByArriveOrg")
    Observable<HttpResponse> divideStatisticByArriveOrg(@Body RequestBody body);

    /**
     * 获取线上支付列表
     */
    @POST("/tms/onlinePaymentQuery/pageList")
    Observable<HttpResponse> getOnlinePayQueryList(@Body RequestBody body);

    /**
     * 按运单号统计线上支付
     */
    @POST("/tms/onlinePaymentQuery/statisticByOrderNo")
    Observable<HttpResponse> getOnlinePayQueryByOrderNoList(@Body RequestBody body);

    /**
     * 按交易号查询支付明细
     */
    @POST("/tms/onlinePaymentQuery/statisticByOutTradeNoDetail")
    Observable<HttpResponse> getOnlinePayByOutTradeNoDetailList(@Body RequestBody body);

    /**
     * 按运单号查询支付明细
     */
    @POST("/tms/onlinePaymentQuery/statisticByOrderNoDetail")
    Observable<HttpResponse> getOnlinePayByOrderNoDetailList(@Body RequestBody body);

    /**
     * 按交易号统计线上支付
     */
    @POST("/tms/onlinePaymentQuery/statisticByOutTradeNo")
    Observable<HttpResponse> getOnlineOutTradeNoList(@Body RequestBody body);

    /**
     * 发件统计按到达机构
     */
    @POST("/tms/receivingCount/detailGroupByArriveOrg/export")
    Observable<HttpResponse> getDetailGroupByArriveOrg(@Body RequestBody body);

    /**
     * 是否获取权限
     */
    @POST("/tms/emp/needApply")
    Observable<HttpResponse> needApply(@Body RequestBody body);

    /**
     * 稍后支付下单
     */
    @POST("/tms/order/v2/create/laterPay")
    Observable<HttpResponse> laterPay(@Body RequestBody body);

    /**
     * 未提货列表
     */
    @POST("/tms/pickupGoods/findNotPickGoods")
    Observable<HttpResponse> findNotPickGoods(@Body RequestBody body);

    /**
     * 已提货列表
     */
    @POST("/tms/pickupGoods/findPickGoods")
    Observable<HttpResponse> findPickGoods(@Body RequestBody body);

    /**
     * 超时提货列表
     */
    @POST("/tms/pickupGoods/findOverTimePickGoods")
    Observable<HttpResponse> findOverTimePickGoods(@Body RequestBody body);

    /**
     * 提货
     */
    @POST("/tms/pickupGoods/orderNumCheck")
    Observable<HttpResponse> orderNumCheck(@Body RequestBody body);

    /**
     * 送货件数校验
     */
    @POST("/tms/pickupGoods/delieverOrderNumCheck")
    Observable<HttpResponse> delieverOrderNumCheck(@Body RequestBody body);

    /**
     * 接货件数校验
     */
    @POST("/tms/pickupGoods/takeOrderNumCheck")
    Observable<HttpResponse> takeOrderNumCheck(@Body RequestBody body);

    /**
     * 回单费用
     */
    @POST("/tms/param/findReceiptsFee")
    Observable<HttpResponse> findReceiptsFee(@Body RequestBody body);

    /**
     * 非财务机构列表
     */
    @POST("/tms/org/notFinanceOrgAll")
    Observable<HttpResponse> findOrgList(@Body RequestBody body);

    /**
     * 分拨中心列表
     */
    @POST("/tms/org/findFBZXList")
    Observable<HttpResponse> findFBZXList(@Body RequestBody body);

    /**
     * 按状态查询分公司
     */
    @POST("/tms/org/findFGSByStatus")
    Observable<HttpResponse> findFGSByStatus(@Body RequestBody body);

    /**
     * 发货量统计，查询
     */
    @POST("/tms/orderFreightStatistical/pageList")
    Observable<HttpResponse> getOrderFreightStatistical(@Body RequestBody body);

    /**
     * 发货量统计，查询
     */
    @POST("/tms/orderFreightStatistical/changeOrg/pageList")
    Observable<HttpResponse> getOrderFreightChangeStatistical(@Body RequestBody body);

    /**
     * 发货量统计，查询
     */
    @POST("/tms/orderFreightStatistical/detailPageList")
    Observable<HttpResponse> getOrderFreightStatisticalDetail(@Body RequestBody body);


    /**
     * 发货量统计，查询
     */
    @POST("/tms/orderFreightStatistical/detailGroupByPageList")
    Observable<HttpResponse> getOrderFreightStatisticalDetailGroup(@Body RequestBody body);


    /**
     * 预览图片
     */
    @POST("/tms/file/query")
    Observable<HttpResponse> imgQuery(@Body RequestBody body);

    /**
     * 删除图片
     */
    @POST("/tms/file/delete")
    Observable<HttpResponse> imgDelete(@Body RequestBody body);

    /**
     * 获取文件上传凭证
     */
    @POST("/tms/file/credential")
    Observable<HttpResponse> getCredential(@Body RequestBody body);

    /**
     * APP 配置
     */
    @POST("/tms/app/config")
    Observable<HttpResponse> getUpdate(@Body RequestBody body);

    /**
     * 获取随机key
     */
    @POST("/tms/complaint/randomKeys")
    Observable<HttpResponse> getRandomKeys(@Body RequestBody body);

    /**
     * 查询罚款二维码
     */
    @POST("/tms/penalty/query")
    Observable<HttpResponse> refreshQrCode(@Body RequestBody body);

    /**
     * 创建二维码接口
     */
    @POST("/tms/penalty/createQrCode")
    Observable<HttpResponse> getQrCode(@Body RequestBody body);

    /**
     * 获取二维码详情
     */
    @POST("/tms/penalty/getFlexQrCode")
    Observable<HttpResponse> getFlexQrCode(@Body RequestBody body);

    /**
     *获取个人信息
     */
    @POST("/tms/org/getOrgAccountByEmployeeId")
    Observable<HttpResponse> getOrgAccountByEmployeeId(@Body RequestBody body);

    /**
     *司机机构列表
     */
    @POST("/tms/org/findDriverOrgList")
    Observable<HttpResponse> getDriverOrgList(@Body RequestBody body);

    /**
     *装车子单详情
     */
    @POST("/tms/managementVehicle/appQueryVehicleOrderDetail")
    Observable<HttpResponse> getSubInfo(@Body RequestBody body);

    /**
     *卸车子单详情
     */
    @POST("/tms/backManagementVehicle/appQuerySubOrderDetail")
    Observable<HttpResponse> getSubInfo_unload(@Body RequestBody body);


    /**
     * 下一站机构
     */
    @POST("/tms/org/nextOrg")
    Observable<HttpResponse> getNextOrg(@Body RequestBody body);

    /**
     * Posts the body to /tms/vehicle/add, the only path under the vehicle prefix in this
     * interface. createCar below goes to managementVehicle/appCreate instead, so a caller must
     * choose by path rather than by the two near-identical method names. The Observable emits one
     * HttpResponse for a 2xx reply and then completes. A non-2xx status arrives at onError as an
     * HttpException, and a network failure arrives there as an IOException, so error handling
     * belongs in the subscriber rather than in the returned value.
     */
    @POST("/tms/vehicle/add")
    Observable<HttpResponse> createNewCar(@Body RequestBody body);

    /**
     * Shares the managementVehicle prefix with appQueryVehicleOrder, appQueryVehicleOrderDetail,
     * appPageList, findByVehicleV1, appStowage, appStowageAll, appCancelStowageAll and appDepart.
     * It therefore sits in the same server route group as the stowage and depart calls further
     * down. Nothing in this interface enforces an order among these calls, because each method
     * sends only its own body. Any sequence the server expects, such as creating before stowing or
     * stowing before departing, has to be kept by the calling code, for example by chaining the
     * Observables with flatMap.
     */
    @POST("/tms/managementVehicle/appCreate")
    Observable<HttpResponse> createCar(@Body RequestBody body);
    /**
     * Sits under /tms/emp together with login, applyLogin, tokenAppLogin, logoutApp,
     * updatePassword, needApply, menuButtonAuth and myEvaluation. Like every method here it takes
     * no token or header parameter. Any identification the server needs must therefore be inside
     * the body, or be added to each request by the Retrofit or OkHttp setup that built this
     * implementation. Each subscription posts again, so a periodic caller sends one request per
     * subscription.
     */
    @POST("/tms/emp/updateLastUsedTime")
    Observable<HttpResponse> updateLastUsedTime(@Body RequestBody body);

    /**
     * Posts to /tms/order/bigCustomBillList. It lives under the order prefix, not under
     * bigCustomer or bigCustomerSettle, where the other big-customer list and settlement calls are
     * routed. Like every method it returns the untyped HttpResponse wrapper. The layout of the
     * bill list is therefore known only to the code that reads the response, and a change on the
     * server side shows up there rather than in this signature.
     */
    @POST("/tms/order/bigCustomBillList")
    Observable<HttpResponse> getbigCustomBillList(@Body RequestBody body);
    /**
     * Companion path to bigCustomBillList under the same /tms/order prefix, asking for count
     * details rather than the list. Both method names begin with lower-case getbig, unlike the
     * camel-case getBigCustomerPage and getBigCustomerSettleList. A case-sensitive search for
     * getBig will miss these two. As with the list call, any page or filter fields travel only
     * inside the caller-built body.
     */
    @POST("/tms/order/bigCustomCountDetail")
    Observable<HttpResponse> getbigCustomCountDetail(@Body RequestBody body);

    /**
     * Posts to /tms/pda/appQueryWdOrder under the pda prefix. The same prefix also hosts
     * transportOrgScanWD (transportOrder), appScanSub (subUnload), appScanSubs (subUnloads) and
     * v2/appScanSelectOrg (getScanSelectOrg). The method name getTransportList does not match the
     * path, so use the path, not the name, when matching this call against server routes or
     * request logs.
     */
    @POST("/tms/pda/appQueryWdOrder")
    Observable<HttpResponse> getTransportList(@Body RequestBody body);

    //库存列表
    @POST("/tms/stockList/appStockPageList")
    Observable<HttpResponse> getAppStockPageList(@Body RequestBody body);
    //库存盘点
    @POST("/tms/stockCheck/create")
    Observable<HttpResponse> checkArrivalCreate(@Body RequestBody body);

    /**
     * /tms/stockList backs five methods in this interface: appStockPageList, stockPageList,
     * subCheckDetails, inventoryDetails and appPageList. This method and getAppStockPageList take
     * the same parameter type but reach different routes. Swapping one for the other changes which
     * server handler answers without any compile error. The body layout each route reads has to be
     * matched by the caller, since Retrofit never inspects body contents.
     */
    @POST("/tms/stockList/stockPageList")
    Observable<HttpResponse> getStockPageList(@Body RequestBody body);

    /**
     * Reads under /tms/stockCheck, the prefix that checkArrivalCreate posts to at
     * stockCheck/create; these two are the only stockCheck paths here. Retrofit imposes no
     * ordering between separate subscriptions. If a query must run after a create has finished,
     * the caller has to chain it on the create's emission, for example with flatMap; subscribing
     * to both at once lets them race.
     */
    @POST("/tms/stockCheck/query")
    Observable<HttpResponse> checkArrivalquery(@Body RequestBody body);

    /**
     * Posts to /tms/stockList/subCheckDetails. The returned Observable is bound to a single HTTP
     * call, and disposing the subscription before the reply arrives cancels that call. Disposing
     * when the owning screen goes away therefore keeps a late result from reaching a subscriber
     * that no longer exists. Each new subscription starts a fresh call, so retries re-send the
     * body.
     */
    @POST("/tms/stockList/subCheckDetails")
    Observable<HttpResponse> subCheckDetails(@Body RequestBody body);

    @POST("/tms/stockList/inventoryDetails")
    Observable<HttpResponse> getCheckArrivalStatisticsInfoList(@Body RequestBody body);

    /**
     * Posts a single stowage request to managementVehicle/appStowage. orderStowage posts to
     * appStowageAll and orderUnStowage to appCancelStowageAll. The sub prefix in this method name
     * matches the single-item path, and the order-level names match the All paths. Which
     * identifiers select the item is decided entirely by the body the caller builds.
     */
    @POST("/tms/managementVehicle/appStowage")
    Observable<HttpResponse> subOrderStowage(@Body RequestBody body);

    /**
     * Order-level counterpart of subOrderStowage, posting to appStowageAll. Each subscription
     * sends a new POST, so a retry operator on this Observable re-sends the whole stowage request.
     * Whether a repeated request changes server state a second time depends on the server, so
     * retry and resubscribe policies on write endpoints like this one should be chosen
     * deliberately.
     */
    @POST("/tms/managementVehicle/appStowageAll")
    Observable<HttpResponse> orderStowage(@Body RequestBody body);

    /**
     * Reverses appStowageAll through appCancelStowageAll under the same managementVehicle prefix.
     * It takes the same kind of raw body as the stow call, and the caller must send whatever
     * identifiers the cancel route reads. Retrofit passes the body through without validating it,
     * so a malformed body is detected only by the server's reply, which arrives as a 2xx
     * HttpResponse or as an HttpException in onError.
     */
    @POST("/tms/managementVehicle/appCancelStowageAll")
    Observable<HttpResponse> orderUnStowage(@Body RequestBody body);

    /**
     * Posts one scan to /tms/pda/appScanSub, while subUnloads posts to /tms/pda/appScanSubs and
     * subUnloadAll posts to /tms/backManagementVehicle/appScanSubAll. The single and plural pda
     * paths differ only by a trailing s, and the All variant sits under a different prefix. The
     * three therefore reach separate route groups, so a change to one does not carry over to the
     * others.
     */
    @POST("/tms/pda/appScanSub")
    Observable<HttpResponse> subUnload(@Body RequestBody body);

    /**
     * Shares the backManagementVehicle prefix with appQuerySubOrderDetail (getSubInfo_unload),
     * appList (getArriveCarList) and appBackCar (getUnloadOrderList). The bulk unload scan is
     * therefore routed with the arrival and unload listing calls rather than with the single pda
     * scans. Its response comes back in the same HttpResponse wrapper as every other method.
     */
    @POST("/tms/backManagementVehicle/appScanSubAll")
    Observable<HttpResponse> subUnloadAll(@Body RequestBody body);

    /**
     * Posts to managementVehicle/appDepart. Retrofit Observables are cold, so subscribing twice,
     * for instance once for a progress indicator and once for the result, sends two depart
     * requests. When several consumers need the result, subscribe once or share the Observable,
     * for example with share or replay.
     */
    @POST("/tms/managementVehicle/appDepart")
    Observable<HttpResponse> departCar(@Body RequestBody body);

    /**
     * Posts to /tms/print/create, the only print path in this interface. Like every method, the
     * call runs on the thread it is subscribed on unless the Retrofit setup makes calls
     * asynchronous. Callers normally apply subscribeOn for network work and observeOn for
     * delivering the HttpResponse to the UI thread.
     */
    @POST("/tms/print/create")
    Observable<HttpResponse> printCreate(@Body RequestBody body);

    /**
     * 筛选对象 org信息
     */
    @POST("/tms/org/findRouterOrgList")
    Observable<HttpResponse> findRouterOrgList(@Body RequestBody body);

    /**
     * 预付款充值申请
     */
    @POST("/tms/orgAdvanceRechargeApply/apply")
    Observable<HttpResponse> AdvanceApply(@Body RequestBody body);

    /**
     * 预付款充值申请列表
     */
    @POST("/tms/orgAdvanceRechargeApply/appPageList")
    Observable<HttpResponse> advanceApplyList(@Body RequestBody body);

    /**
     * 预付款充值申请分页列表
     */
    @POST("/tms/orgAdvanceRechargeApply/pageList")
    Observable<HttpResponse> getAdvanceRechargeApplyList(@Body RequestBody body);

    /**
     * 获取可充值机构
     */
    @POST("/tms/orgAdvanceRechargeApply/getRechargeOrg")
    Observable<HttpResponse> getRechargeOrg(@Body RequestBody body);

    /**
     * 预付款余额充值
     */
    @POST("/tms/orgBalance/advanceRecharge")
    Observable<HttpResponse> advanceBalanceRecharge(@Body RequestBody body);

    /**
     * 预付款明细
     */
    @POST("/tms/orgAdvanceDetail/pageList")
    Observable<HttpResponse> orgAdvanceDetailList(@Body RequestBody body);

    /**
     * 预付款明细详情
     */
    @POST("/tms/orgAdvanceDetail/pageList")
    Observable<HttpResponse> orgAdvanceInfoList(@Body RequestBody body);

    /**
     * 预付款余额列表
     */
    @POST("/tms/orgAdvanceBalance/pageList")
    Observable<HttpResponse> orgAdvanceList(@Body RequestBody body);

    /**
     * 绩效列表
     */
    @POST("/tms/achievements/achievementList")
    Observable<HttpResponse> achievementList(@Body RequestBody body);

    /**
     * 大客户结算删除
     */
    @POST("/tms/bigCustomerSettle/appDelete")
    Observable<HttpResponse> appDelete(@Body RequestBody body);

    /**
     * 新增大客户结算
     */
    @POST("/tms/bigCustomerSettle/add")
    Observable<HttpResponse> bigCustomerSettleAdd(@Body RequestBody body);

    /**
     * 删除大客户结算
     */
    @POST("/tms/bigCustomerSettle/delete")
    Observable<HttpResponse> bigCustomerSettleDelete(@Body RequestBody body);

    /**
     * 大客户结算保存
     */
    @POST("/tms/bigCustomerSettle/rightSave")
    Observable<HttpResponse> rightSave(@Body RequestBody body);

    /**
     * 大客户结算备注
     */
    @POST("/tms/bigCustomerSettle/settleRemark")
    Observable<HttpResponse> setSettleRemark(@Body RequestBody body);

    /**
     * 大客户线下结算
     */
    @POST("/tms/bigCustomerSettle/v2/settle/offline")
    Observable<HttpResponse> settle(@Body RequestBody body);

    /**
     * 大客户结算
     */
    @POST("/tms/bigCustomerSettle/v2/settle")
    Observable<HttpResponse> settleV2(@Body RequestBody body);

    /**
     * 查询大客户
     */
    @POST("/tms/bigCustomer/findByBig")
    Observable<HttpResponse> findByBig(@Body RequestBody body);

    /**
     * 大客户用户列表
     */
    @POST("/tms/bigCustomer/pageListUser")
    Observable<HttpResponse> queryUser(@Body RequestBody body);

    /**
     * 解除接货限制
     */
    @POST("/tms/bigCustomer/relieveTakeLimit")
    Observable<HttpResponse> relieveTakeLimit(@Body RequestBody body);

    /**
     * 修改授信额度
     */
    @POST("/tms/cashDeposit/updateCreditLine")
    Observable<HttpResponse> updateCreditLine(@Body RequestBody body);

    /**
     * 保证金列表
     */
    @POST("/tms/cashDeposit/pageList")
    Observable<HttpResponse> depositMoneyList(@Body RequestBody body);

    /**
     * 保证金明细
     */
    @POST("/tms/cashDeposit/detailPageList")
    Observable<HttpResponse> depositMoneyInfoList(@Body RequestBody body);

    /**
     * 取消运单修改
     */
    @POST("/tms/orderUpdate/cancleUpdate")
    Observable<HttpResponse> cancleUpdate(@Body RequestBody body);

    /**
     * 获取运单修改费用
     */
    @POST("/tms/orderUpdate/getUpdatePay")
    Observable<HttpResponse> getUpdatePay(@Body RequestBody body);

    /**
     * 获取修改申请费用
     */
    @POST("/tms/apply/getUpdatePay")
    Observable<HttpResponse> getApplyUpdatePay(@Body RequestBody body);

    /**
     * 代收结算列表
     */
    @POST("/tms/branchCollectSettle/pageList")
    Observable<HttpResponse> collectionSettleStatisticsList(@Body RequestBody body);

    /**
     * 代收结算运单明细
     */
    @POST("/tms/branchCollectSettle/orderDetail")
    Observable<HttpResponse> collectionSettleDetailStatisticsList(@Body RequestBody body);

    /**
     * 分成结算列表
     */
    @POST("/tms/branchSettle/pageList")
    Observable<HttpResponse> divideSettleStatisticsList(@Body RequestBody body);

    /**
     * 分成结算月度列表
     */
    @POST("/tms/branchSettle/settleMonth/pageList")
    Observable<HttpResponse> divideSettleMonthStatisticsList(@Body RequestBody body);

    /**
     * 分成结算支出明细
     */
    @POST("/tms/branchSettle/outAmount/Detail")
    Observable<HttpResponse> divideSettleAmountInfoStatisticsList(@Body RequestBody body);

    /**
     * 分成结算支出按运单
     */
    @POST("/tms/branchSettle/outAmount/byOrder")
    Observable<HttpResponse> divideSettleAmountOrderStatisticsList(@Body RequestBody body);

    /**
     * 分成结算余额明细
     */
    @POST("/tms/branchSettle/balanceAmount/Detail")
    Observable<HttpResponse> divideSettleBalanceAmountInfoStatisticsList(@Body RequestBody body);

    /**
     * 分成结算余额按运单
     */
    @POST("/tms/branchSettle/balanceAmount/byOrder")
    Observable<HttpResponse> divideSettleBalanceAmountOrderStatisticsList(@Body RequestBody body);

    /**
     * 司机分成余额列表
     */
    @POST("/tms/driverShareBalance/pagelist")
    Observable<HttpResponse> driverBalanceList(@Body RequestBody body);

    /**
     * 司机分成余额明细
     */
    @POST("/tms/driverShareBalanceDetail/pagelist")
    Observable<HttpResponse> driverBalanceListInfo(@Body RequestBody body);

    /**
     * 司机分成余额明细详情
     */
    @POST("/tms/driverShareBalanceDetail/getDetailInfo")
    Observable<HttpResponse> getDriverBalanceInfoList(@Body RequestBody body);

    /**
     * APP 配置
     */
    @POST("/tms/app/config")
    Observable<HttpResponse> config(@Body RequestBody body);

    /**
     * 获取公共参数
     */
    @POST("/tms/common/getCommonParams")
    Observable<HttpResponse> getCommonParams(@Body RequestBody body);

    /**
     * 获取菜单按钮权限
     */
    @POST("/tms/emp/menuButtonAuth")
    Observable<HttpResponse> getMenuButtonAuth(@Body RequestBody body);

    /**
     * token登录
     */
    @POST("/tms/emp/tokenAppLogin")
    Observable<HttpResponse> loginByToken(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("/tms/emp/logoutApp")
    Observable<HttpResponse> logout(@Body RequestBody body);

    /**
     * 附近机构
     */
    @POST("/tms/org/nearOrgs")
    Observable<HttpResponse> getNearOrgsPage(@Body RequestBody body);

    /**
     * 机构列表
     */
    @POST("/tms/org/pageList")
    Observable<HttpResponse> getOrgList(@Body RequestBody body);

    /**
     * 查询车辆
     */
    @POST("/tms/managementVehicle/findByVehicleV1")
    Observable<HttpResponse> findByVehicle(@Body RequestBody body);

    /**
     * 到车列表
     */
    @POST("/tms/backManagementVehicle/appList")
    Observable<HttpResponse> getArriveCarList(@Body RequestBody body);

    /**
     * 卸车运单列表
     */
    @POST("/tms/backManagementVehicle/appBackCar")
    Observable<HttpResponse> getUnloadOrderList(@Body RequestBody body);

    /**
     * 扫描选择机构
     */
    @POST("/tms/pda/v2/appScanSelectOrg")
    Observable<HttpResponse> getScanSelectOrg(@Body RequestBody body);

    /**
     * 到达发货量统计详情
     */
    @POST("/tms/orderFreightStatistical/arrive/detailPageList")
    Observable<HttpResponse> getArriveOrderFreightStatisticalDetail(@Body RequestBody body);

    /**
     * 到达发货量统计分组详情
     */
    @POST("/tms/orderFreightStatistical/arrive/detailGroupByPageList")
    Observable<HttpResponse> getArriveOrderFreightStatisticalDetailGroup(@Body RequestBody body);

    /**
     * 变更机构发货量明细
     */
    @POST("/tms/orderFreightStatistical/change/detailPageList")
    Observable<HttpResponse> getChangeorgList(@Body RequestBody body);

    /**
     * 库存盘点统计列表
     */
    @POST("/tms/stockList/appPageList")
    Observable<HttpResponse> getCheckArrivalStatisticsList(@Body RequestBody body);

    /**
     * 提货子单列表
     */
    @POST("/tms/logisticsOrderItem/findPickupLogisticsOrder")
    Observable<HttpResponse> getPickupLogisticsOrderList(@Body RequestBody body);

    /**
     * 匹配子单到达机构
     */
    @POST("/tms/logisticsOrderItem/matchItemArriveOrg")
    Observable<HttpResponse> matchItemArriveOrg(@Body RequestBody body);

    /**
     * 问题件详情
     */
    @POST("/tms/orderQuestion/getQuestionOrderDetail")
    Observable<HttpResponse> getQuestionOrderDetail(@Body RequestBody body);

    /**
     * 上报问题件
     */
    @POST("/tms/orderQuestion/reportQuestionOrder")
    Observable<HttpResponse> reportException(@Body RequestBody body);

    /**
     * 根据原运单获取替换机构
     */
    @POST("/tms/order/v2/getReplaceOrgFromOldOrder")
    Observable<HttpResponse> getReplaceOrgFromOldOrder(@Body RequestBody body);

    /**
     * 删除运单货物图片
     */
    @POST("/tms/file/orderGoodsDelete")
    Observable<HttpResponse> orderGoodsDelete(@Body RequestBody body);

    /**
     * 冲红列表
     */
    @POST("/tms/reverse/findList")
    Observable<HttpResponse> getReverseList(@Body RequestBody body);

    /**
     * 运单是否已支付
     */
    @POST("/tms/reverse/orderIsPay")
    Observable<HttpResponse> orderIsPay(@Body RequestBody body);

    /**
     * 冲红申请
     */
    @POST("/tms/reverse/apply")
    Observable<HttpResponse> reverseApply(@Body RequestBody body);

    /**
     * 冲红申请审批
     */
    @POST("/tms/reverse/applyFor")
    Observable<HttpResponse> reverseApplyFor(@Body RequestBody body);

    /**
     * 取消冲红
     */
    @POST("/tms/reverse/cancel")
    Observable<HttpResponse> reverseCancel(@Body RequestBody body);

    /**
     * 扫码签收
     */
    @POST("/tms/orderSign/sweepCodeSigns")
    Observable<HttpResponse> sweepCodeSigns(@Body RequestBody body);

    /**
     * 扫码签收列表
     */
    @POST("/tms/orderSign/sweepCodeSignsPageList")
    Observable<HttpResponse> sweepCodeSignsPageList(@Body RequestBody body);

    /**
     * 创建会议
     */
    @POST("/tms/meeting/create")
    Observable<HttpResponse> meetingCreate(@Body RequestBody body);

    /**
     * 会议详情
     */
    @POST("/tms/meeting/meetingDetail")
    Observable<HttpResponse> meetingInfo(@Body RequestBody body);

    /**
     * 会议签到
     */
    @POST("/tms/meeting/sign")
    Observable<HttpResponse> meetingSign(@Body RequestBody body);

    /**
     * 会议列表
     */
    @POST("/tms/meeting/pageList")
    Observable<HttpResponse> meetingSignList(@Body RequestBody body);

    /**
     * 会议签到人员列表
     */
    @POST("/tms/meeting/pageListRecord")
    Observable<HttpResponse> meetingSignPersonList(@Body RequestBody body);

    /**
     * 修改会议
     */
    @POST("/tms/meeting/update")
    Observable<HttpResponse> meetingUpdate(@Body RequestBody body);

    /**
     * 修改会议状态
     */
    @POST("/tms/meeting/updateStatus")
    Observable<HttpResponse> meetingUpdateStatus(@Body RequestBody body);
}
