/*
 * Loads one page of the collection-on-delivery settlement report and passes it to the view.
 * getList writes the page number into the filter bean and builds the request body with
 * CollectionSettleStatisticsFiltrateListBeanCmd. It then posts the body to
 * collectionSettleStatisticsList on the user API. An HttpRxObserver receives the outcome and
 * drives the view: it shows loading on start, a toast on error, and the parsed
 * CollectionSettleStatisticsListBean on success.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionSettleStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CollectionSettleStatisticsFiltrateListBeanCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

//代收货款结算 报表
public class CollectionSettleStatisticsPresent extends BasePresenter<ICollectionSettleStatisticsView, BaseActivity> {
    /**
     * Hands the view and activity to BasePresenter, which supplies the getView(), getActivity(),
     * mActivity and gson members used below.
     */
    public CollectionSettleStatisticsPresent(ICollectionSettleStatisticsView iPublicView, BaseActivity activity) {
        super(iPublicView, activity);
    }

    public void getList(final CollectionSettleStatisticsFiltrateListBean bean, int page, final boolean isShow) {
        // The page is written into the caller's own bean, so that object keeps the last requested
        // page; for example, getList(bean, 3, false) leaves bean holding page 3 before the command
        // reads it.
        bean.setPage(page);
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading appears only when isShow is true, so a silent refresh passes false; the
                // null check skips the call once the view is detached.
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The payload's toString text is parsed by gson into the list bean; if the view is
                // gone, the result is dropped.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), CollectionSettleStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // The activity is cast to RxLifecycle's LifecycleProvider and paired with
        // ActivityEvent.DESTROY, so it must implement that interface or the cast throws
        // ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).collectionSettleStatisticsList(new CollectionSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
