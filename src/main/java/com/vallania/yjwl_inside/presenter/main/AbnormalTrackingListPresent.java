/*
 * Presenter for the abnormal-tracking list. It loads a page of entries and marks a single entry as
 * processed. Each call builds an HttpRxObserver whose callbacks reach the view only while
 * getView() is non-null. The observable is then subscribed with a lifecycle bound to the
 * activity's DESTROY event. Success responses are parsed from their string form into beans with
 * gson, and a null bean is not passed on.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AbnormalTrackingItemBean;
import com.vallania.yjwl_inside.bean.AbnormalTrackingListBean;
import com.vallania.yjwl_inside.iface.main.IAbnormalTrackingListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.AbnormalTrackingListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.AbnormalTrackingListActivity;

import io.reactivex.disposables.Disposable;

public class AbnormalTrackingListPresent extends BasePresenter<IAbnormalTrackingListView, AbnormalTrackingListActivity> {
    public AbnormalTrackingListPresent(IAbnormalTrackingListView iAbnormalTrackingListView, AbnormalTrackingListActivity abnormalTrackingListActivity) {
        super(iAbnormalTrackingListView, abnormalTrackingListActivity);
    }

    public void getList(AbnormalTrackingListCmd cmd, final int page) {
        // Writes the page into the caller's cmd before its body is built, so the same cmd object
        // carries the last requested page afterwards.
        cmd.setPage(page);
        HttpRxObserver observer = new HttpRxObserver() {

            // No loading indicator is shown for list loads.
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // response.toString() is parsed as JSON; if the data is JSON null, fromJson
                    // returns null and the view callback is skipped.
                    AbnormalTrackingListBean bean = gson.fromJson(response.toString(), AbnormalTrackingListBean.class);
                    if (bean != null) {
                        getView().getListSuccess(bean);
                    }
                }
            }
        };
        // Binding to ActivityEvent.DESTROY ends the subscription when the activity is destroyed,
        // so no callbacks arrive afterwards.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).exceptionTrackingList(cmd.getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }


    /**
     * position is not sent to the server; it is handed back unchanged in processSuccess so the
     * view knows which row to update.
     */
    public void process(final int id, final int position){
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    AbnormalTrackingItemBean bean = gson.fromJson(response.toString(), AbnormalTrackingItemBean.class);
                    if (bean != null) {
                        getView().processSuccess(bean,position);
                    }
                }
            }
        };
        // The id is wrapped in BaseIdCmd to form the request body.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).exceptionTrackingProcess(new BaseIdCmd(id).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
