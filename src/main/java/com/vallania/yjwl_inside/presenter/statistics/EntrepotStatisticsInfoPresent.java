/*
 * Loads one page of warehouse statistics detail for an IEntrepotStatisticsInfoView. getDetailList
 * sends the filter, page and type through EntrepotStatisticsDetailCmd to
 * getStockStatisticsInfoList, with the stream bound to the activity's DESTROY event. Its observer
 * shows no loading indicator because onStart is empty. It is also created without the "cancel" tag
 * and is not cancelled before subscribing.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsInfoListBean;
import com.vallania.yjwl_inside.iface.statistics.IEntrepotStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.EntrepotStatisticsDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.EntrepotStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

public class EntrepotStatisticsInfoPresent extends BasePresenter<IEntrepotStatisticsInfoView, EntrepotStatisticsInfoActivity> {
    public EntrepotStatisticsInfoPresent(IEntrepotStatisticsInfoView view, EntrepotStatisticsInfoActivity context) {
        super(view, context);
    }

    /**
     * mType is forwarded unchanged to the command. There is no isShow flag, so callers cannot ask
     * for a loading indicator on this request.
     */
    public void getDetailList(EntrepotStatisticsFiltrateBean filtrate, int page, String mType) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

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
                    // Successful replies are parsed as EntrepotStatisticsInfoListBean, and the
                    // result is dropped when getView() returns null.
                    getView().getListSuccess(gson.fromJson(response.toString(), EntrepotStatisticsInfoListBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                getStockStatisticsInfoList(new EntrepotStatisticsDetailCmd(page, filtrate,mType).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
