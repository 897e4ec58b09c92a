/*
 * Loads the detail rows of one batch-sign history record for the view. signHistoryDetailList wraps
 * its four arguments in a BatchSignHistoryInfoCmd and sends it to one of two endpoints. It then
 * subscribes an observer that shows loading on start and toasts the error message on failure. On
 * success the observer parses the body into a BatchSignHistoryInfoBean for
 * getBatchSignListSuccess. The request is bound to the activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BatchSignHistoryInfoBean;
import com.vallania.yjwl_inside.iface.main.ISignbatchHistoryInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.BatchSignHistoryInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BatchSignHistoryInfoActivity;

import io.reactivex.disposables.Disposable;

public class BatchSignHistoryInfoPresent extends BasePresenter<ISignbatchHistoryInfoView, BatchSignHistoryInfoActivity> {
    public BatchSignHistoryInfoPresent(ISignbatchHistoryInfoView view, BatchSignHistoryInfoActivity activity) {
        super(view, activity);
    }

    /**
     * 批量签收记录详情列表
     *
     * @param page
     */
    public void signHistoryDetailList(int mCurrentPage, int page, String searchContent, String uuid) {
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
                // The null check also guards parsing, so a response that arrives after the view
                // detaches is dropped unparsed.
                if (getView() != null) {
                    BatchSignHistoryInfoBean batchSignBean = gson.fromJson(response.toString(), BatchSignHistoryInfoBean.class);
                    getView().getBatchSignListSuccess(batchSignBean);
                }
            }
        };
        // mCurrentPage picks the endpoint: a value of 1 queries signHistoryOrderNumDetail, and any
        // other value queries signHistoryOnlinePayDetail, so 2 goes to the online-pay detail. Both
        // branches send the same command built from the same arguments and share one observer.
        if (mCurrentPage == 1){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                    .signHistoryOrderNumDetail(new BatchSignHistoryInfoCmd(mCurrentPage,page, searchContent, uuid).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                    .signHistoryOnlinePayDetail(new BatchSignHistoryInfoCmd(mCurrentPage,page, searchContent, uuid).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }
}
