/*
 * Loads the order details of one collected-payment grant batch, page by page and sorted as
 * requested. getList sends the batch id, page, sort field and direction to
 * getCollectAmountGrantOrderDetail through a command. The observer shows loading only when b is
 * true, toasts errors and passes a Gson-decoded CollectionBatchInfoStatisticsListBean to the view.
 * It checks for a null view before each of these steps, and the stream ends on the activity's
 * DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CollectionBatchInfoStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionBatchInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CollectionBatchInfoStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionBatchInfoStatisticsActivity;

import io.reactivex.disposables.Disposable;

/**
 *  快递-代收款批次统计-详情
 */
public class CollectionBatchInfoStatisticsPresent extends BasePresenter<ICollectionBatchInfoStatisticsView, CollectionBatchInfoStatisticsActivity> {

    public CollectionBatchInfoStatisticsPresent(ICollectionBatchInfoStatisticsView iView, CollectionBatchInfoStatisticsActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取列表
     * @param collectAmountGrantId
     * @param page
     * @param b
     * @param sortby
     * @param direction
     */
    public void getList(Long collectAmountGrantId, int page, boolean b, String sortby, String direction) {
        HttpRxObserver httpRxObserver = new  HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // b decides whether loading is shown: true shows it, as on first entry, and false
                // does not, as on load-more.
                if (b && getView()!=null){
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
                    // The whole response text is parsed as CollectionBatchInfoStatisticsListBean;
                    // the view gets one page per call.
                    getView().getListSuccess(gson.fromJson(response.toString(),CollectionBatchInfoStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // sortby and direction are forwarded to the command as given, so the server's ordering
        // follows whatever strings the caller passes.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCollectAmountGrantOrderDetail(new CollectionBatchInfoStatisticsCmd(collectAmountGrantId, page, sortby, direction).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
