/*
 * Requests the batch-sign history list and gives it to the history view. signHistoryList packs the
 * page, organ id and sign-time range into a BatchSignHistoryCmd, posts it through the user API,
 * and subscribes an observer tied to the activity's DESTROY event. The observer shows loading on
 * start and toasts ApiException messages. On success it turns the body into a BatchSignHistoryBean
 * for getBatchSignListSuccess.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BatchSignHistoryBean;
import com.vallania.yjwl_inside.iface.main.ISignbatchHistoryView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.BatchSignHistoryCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BatchSignHistoryActivity;

import io.reactivex.disposables.Disposable;

public class BatchSignHistoryPresent extends BasePresenter<ISignbatchHistoryView, BatchSignHistoryActivity> {
    public BatchSignHistoryPresent(ISignbatchHistoryView view, BatchSignHistoryActivity activity) {
        super(view, activity);
    }

    /**
     * 批量签收记录
     *
     * @param page
     */
    public void signHistoryList(int page, Long organIds, String startSignTime, String endSignTime) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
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
                // Parsing happens only while a view is attached; a late response is dropped
                // without being parsed.
                if (getView() != null) {
                    BatchSignHistoryBean batchSignBean = gson.fromJson(response.toString(), BatchSignHistoryBean.class);
                    getView().getBatchSignListSuccess(batchSignBean);
                }
            }
        };
        // organIds is a boxed Long and both time strings are passed through as given, so null
        // values reach the command unchanged.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .signHistoryList(new BatchSignHistoryCmd(page, organIds, startSignTime, endSignTime).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
