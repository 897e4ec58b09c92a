/*
 * Loads one page of stock-count records for CheckArrivalRecordActivity and hands the decoded list
 * to the view. getCheckArrivalRecordList writes the page into the caller's filter bean, builds a
 * request body from that bean, and sends it to one of two user-API endpoints chosen by a flag. One
 * observer serves both endpoints. Its callbacks show loading, toast the error message, or deliver
 * a CheckArrivalRecordBean, and each skips the view when getView() returns null. The request
 * stream is bound to the activity so that RxLifecycle ends it on the DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordBean;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordPopBean;
import com.vallania.yjwl_inside.iface.statistics.ICheckArrivalRecordView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.ChechArrivalRecordCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalRecordActivity;

import io.reactivex.disposables.Disposable;

/**
 *  盘点记录
 */
public class CheckArrivalRecordPresent extends BasePresenter<ICheckArrivalRecordView, CheckArrivalRecordActivity> {

    public CheckArrivalRecordPresent(ICheckArrivalRecordView iView, CheckArrivalRecordActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取盘点记录
     * @param bean
     * @param refresh
     * @param isShowLoading
     * @param isFromCheckArrival
     */
    public void getCheckArrivalRecordList(CheckArrivalRecordPopBean bean,int refresh,boolean isShowLoading,boolean isFromCheckArrival) {
        // The refresh argument is used as the page number and is stored in the bean before the
        // command reads it, so the caller's bean keeps this page afterwards; passing 1 requests
        // the first page.
        bean.getPagingConfig().setPage(refresh);
        HttpRxObserver httpRxObserver  = new HttpRxObserver("cancel") {
            // onStart runs as the subscription begins, so the loading indicator appears only when
            // isShowLoading is true; a silent pull-to-refresh can pass false.
            @Override
            protected void onStart(Disposable d) {
                if (isShowLoading && getView()!=null){
                    getView().showLoading();
                }
            }
            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null){
                    // The raw response is turned back into text with toString() and parsed by Gson
                    // into a CheckArrivalRecordBean before it reaches the view.
                    getView().getListSuccess(gson.fromJson(response.toString(),CheckArrivalRecordBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // When true, the body goes to getAppStockPageList, and when false it goes to
        // getStockPageList; both paths use the same command, observer and response type.
        if (isFromCheckArrival) {
            // getActivity() is cast to LifecycleProvider so the request can be tied to
            // ActivityEvent.DESTROY; the activity must implement that interface or the cast throws
            // before any request is sent.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAppStockPageList(new ChechArrivalRecordCmd(bean).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getStockPageList(new ChechArrivalRecordCmd(bean).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);

        }
    }
}
