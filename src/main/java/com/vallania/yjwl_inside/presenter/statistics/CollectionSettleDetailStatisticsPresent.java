/*
 * Loads one page of collected-payment settlement detail rows for any BaseActivity. getList writes
 * the page into the filter bean and wraps the bean in a command posted to
 * collectionSettleDetailStatisticsList. The observer shows loading when requested, toasts error
 * messages and passes a CollectionSettleDetailStatisticsListBean decoded by Gson to the view, each
 * step guarded by a null-view check. RxLifecycle ends the request when the activity is destroyed.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CollectionSettleDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionSettleDetailStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CollectionSettleStatisticsFiltrateListBeanCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class CollectionSettleDetailStatisticsPresent extends BasePresenter<ICollectionSettleDetailStatisticsView, BaseActivity> {

    public CollectionSettleDetailStatisticsPresent(ICollectionSettleDetailStatisticsView iView, BaseActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取代收款结算-明细列表
     * @param bean
     * @param refresh
     * @param isShowLoading
     */
    public void getList(CollectionSettleStatisticsFiltrateListBean bean, int refresh, boolean isShowLoading) {
        // The page is set on the caller's bean before the command reads it, so the bean keeps this
        // value afterwards; a refresh value of 1 asks for the first page.
        bean.setPage(refresh);
        // onStart shows loading only when isShowLoading is true and a view is present.
        HttpRxObserver httpRxObserver = new HttpRxObserver ("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShowLoading && getView()!=null){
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
                if (getView()!=null){
                    // Gson maps the response text onto the detail list bean that the view
                    // receives.
                    getView().getListSuccess(gson.fromJson(response.toString(), CollectionSettleDetailStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The cast requires the passed BaseActivity to implement LifecycleProvider so the request
        // can end on ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).collectionSettleDetailStatisticsList(new CollectionSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
