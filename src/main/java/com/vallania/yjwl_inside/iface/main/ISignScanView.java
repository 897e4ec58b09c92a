/*
 * Extends IBaseView with callbacks for scan-based signing: a scan list bean, a no-argument empty
 * result, a batch sign result, a list of advance payments and pay types tied to a waybill number.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.ScanSignBean;

import java.util.List;

public interface ISignScanView extends IBaseView {

    void getScanSignListSuccess(ScanSignBean scanSignBean);

    void emptySuccess();

    void batchSignsSuccess(PaymentBaseView paymentSucView);

    /**
     * Receives ContentBean items from ClientSignBean, the same item type that ISignSureView passes
     * singly.
     */
    void submitAdvancePaySuccess(List<ClientSignBean.ContentBean> list);

    /**
     * 支付方式获取成功
     *
     * @param payWays
     */
    void getSwitchPayTypeSuccess(PaymentBaseView payWays, String waybillNo);
}
