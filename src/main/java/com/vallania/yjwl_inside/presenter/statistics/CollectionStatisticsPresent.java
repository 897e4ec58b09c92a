/*
 * Fetches one page of the collection amount report for a BaseFragmentActivity screen.
 * getAllCollectAmountReport packs the query bean and the page into CollectionStatisticsCmd and
 * posts the body to getAllCollectAmountReport on the user API. One observer reports the outcome:
 * optional loading, a toast on failure, and a parsed CollectionStatisticsListBean on success.
 * Unlike the settlement presenter, the page travels only in the command and is never stored in the
 * query bean.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CollectionQuaryBean;
import com.vallania.yjwl_inside.bean.CollectionStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CollectionStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class CollectionStatisticsPresent extends BasePresenter<ICollectionStatisticsView, BaseFragmentActivity> {
    public CollectionStatisticsPresent(ICollectionStatisticsView iPublicView, BaseFragmentActivity activity) {
        super(iPublicView, activity);
    }

    /**
     * The query bean is left unchanged, so the same bean can be reused for page 1 and then page 2
     * with only the page argument changing.
     */
    public void getAllCollectAmountReport(CollectionQuaryBean collectionQuaryBean,int page, final boolean isShow) {
        // This observer is built without the "cancel" tag, and no cancel call comes before its
        // subscription.
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // Parsing and delivery happen only while a view is attached; otherwise the
                // response is discarded.
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(data.toString(), CollectionStatisticsListBean.class));
                }
            }
        };
        // The request is tied to the activity through RxLifecycle with ActivityEvent.DESTROY; the
        // activity has to implement LifecycleProvider for the cast to succeed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAllCollectAmountReport(
                new CollectionStatisticsCmd(collectionQuaryBean,page).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
