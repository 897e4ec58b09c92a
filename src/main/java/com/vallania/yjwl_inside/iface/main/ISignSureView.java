/*
 * Extends IBaseView with callbacks for confirming one sign. Query and sign results arrive as
 * single ContentBean items. It also has a sign error, image upload and removal by Uri, a lock, an
 * advance payment list and pay types.
 */
package com.vallania.yjwl_inside.iface.main;

import android.net.Uri;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.network.exception.ApiException;

import java.util.List;

public interface ISignSureView extends IBaseView {
    void querySuccess(ClientSignBean.ContentBean data);
    void signSuccess(ClientSignBean.ContentBean data);
    void signError(ApiException exception);
    void uploadHeadImgSuccess(String headImgUrl);
    void uploadImdFaild();
    void removeSuccess(Uri uri);
    /**
     * Unlike lockedSuccess in ISignSearchView, this version takes no position.
     */
    void lockedSuccess();
    void submitAdvancePaySuccess(List<ClientSignBean.ContentBean> list);

    void getSwitchPayTypeSuccess(PaymentBaseView payWays, String waybillNo);
}
