/*
 * Loads paged detail records for a big-customer account and delivers them to an
 * IBigCustomerAccountDetailStatisticsView. getList packs the page number, the isVoid flag, the
 * query filter and the account's ContentBean into a BigCustomerAccountDetailStatisticsCmd and
 * sends it to getbigCustomCountDetail. Its observer shows loading when asked, reports errors as
 * toasts, or parses the reply into a BigCustomerAccountDetailStatisticsListBean for the view.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.bean.socket.BigCustomerAccountDetailStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IBigCustomerAccountDetailStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.BigCustomerAccountDetailStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerAccountDetailStatisticsActivity;

import io.reactivex.disposables.Disposable;

/**
 * The host type is the concrete BigCustomerAccountDetailStatisticsActivity rather than a base
 * activity type, so only that activity can be passed in.
 */
public class BigCustomerAccountDetailStatisticsPresent extends BasePresenter<IBigCustomerAccountDetailStatisticsView, BigCustomerAccountDetailStatisticsActivity> {
    public BigCustomerAccountDetailStatisticsPresent(IBigCustomerAccountDetailStatisticsView iBaseView, BigCustomerAccountDetailStatisticsActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    //查询所有记录列表 params 页码 筛选条件 账号基本信息 是否显示loading
    //查询当前组织的大b账号详情
    public void getList(final boolean isShow, int pageNumber, boolean isVoid, BigCustomerAccountQueryBean statisticsFiltrateBean, BigCustomerAccountBean.ContentBean contentBean) {
        // Only isShow is final because only it is read inside the anonymous observer; pageNumber,
        // isVoid and the two beans are used right away when the command is built below.
        HttpRxObserver observer = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (getView() != null && isShow) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // The view may be null by the time a callback runs, so each callback checks it and
                // otherwise does nothing.
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // The raw payload is stringified and parsed by Gson, so the server reply must
                    // fit BigCustomerAccountDetailStatisticsListBean.
                    getView().getListSuccess(
                            gson.fromJson(o.toString(), BigCustomerAccountDetailStatisticsListBean.class)
                    );
                }
            }
        };
        observer.cancel();
        // The command takes its four inputs in this order: page number, isVoid, filter bean,
        // account bean.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getbigCustomCountDetail(
                        new BigCustomerAccountDetailStatisticsCmd(
                                pageNumber, isVoid, statisticsFiltrateBean, contentBean
                        ).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
