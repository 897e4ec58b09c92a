/*
 * Loads one page of balance detail records for the view. getList builds a BalanceInfoCmd request
 * body, sends it through the user API's pageListDetailInfo call, and reports back through an
 * inline HttpRxObserver. On success the observer parses the response's string form into a
 * BalanceInfoListBean with the inherited gson, and on failure it shows the exception message as a
 * toast.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;
import com.vallania.yjwl_inside.iface.set.IBalanceInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.set.BalanceInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.BalanceInfoActivity;

import io.reactivex.disposables.Disposable;

public class BalanceInfoPresent extends BasePresenter<IBalanceInfoView, BalanceInfoActivity> {
    public BalanceInfoPresent(IBalanceInfoView iView, BalanceInfoActivity activity) {
        super(iView, activity);
    }

    /**
     * page is forwarded unchanged into the request, and the arguments reach BalanceInfoCmd in the
     * order amountType, orgId, id, page, which differs from this method's own order.
     */
    public void getList(String amountType, long orgId, long id,int page){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Only the first page raises the loading indicator: page 0 calls showLoading,
                // while page 1 or later is fetched with no indicator.
                if(page == 0&&getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if(getView() !=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if(getView() !=null){
                    BalanceInfoListBean bean =gson.fromJson(response.toString(),BalanceInfoListBean.class);
                    getView().getListSuccess(bean);
                }
            }
        };
        // The request goes to HttpRxObservable together with the activity and
        // ActivityEvent.DESTROY, and the observer built above subscribes to the result.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).pageListDetailInfo(new BalanceInfoCmd(amountType,orgId,id,page).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
