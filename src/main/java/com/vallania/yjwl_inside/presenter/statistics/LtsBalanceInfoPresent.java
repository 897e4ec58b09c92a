/*
 * Loads paged balance detail entries for one business number and passes them to an
 * ILtsBalanceInfoView shown by DriverBalanceInfoActivity. getList fills a GetLtsBalanceInfoCmd
 * through setters and subscribes an observer to getDriverBalanceInfoList, bound to the activity's
 * DESTROY event. The reply is parsed into a BalanceInfoListBean for getListSuccess, and errors are
 * shown as a toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;
import com.vallania.yjwl_inside.iface.statistics.ILtsBalanceInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.GetLtsBalanceInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverBalanceInfoActivity;

import io.reactivex.disposables.Disposable;

/**
 * 司机余额详情 Present
 */
public class LtsBalanceInfoPresent extends BasePresenter<ILtsBalanceInfoView, DriverBalanceInfoActivity> {

    public LtsBalanceInfoPresent(ILtsBalanceInfoView view, DriverBalanceInfoActivity context) {
        super(view, context);
    }



    /**
     * ltsId is sent as the command's business number, and page also decides whether the loading
     * indicator appears.
     */
    public void getList(String ltsId, int page) {
        GetLtsBalanceInfoCmd cmd = new GetLtsBalanceInfoCmd();
        cmd.setBusinessNo(ltsId);
        cmd.setPage(page);

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // The indicator appears only for page 0, so the first load shows it and requests
                // for page 1, 2 and so on do not.
                if (page == 0 && getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    BalanceInfoListBean bean = gson.fromJson(response.toString(), BalanceInfoListBean.class);
                    getView().getListSuccess(bean);
                }
            }
        };
        // The user API comes from getActivity(), the same activity that bounds the request to its
        // DESTROY event, and the body is the command filled above.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).
                getDriverBalanceInfoList(cmd.getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
