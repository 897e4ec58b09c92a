/*
 * Loads one page of pickup-statistics detail for the view behind a PickupStatisticsInfoActivity.
 * findOverTimePickGoods builds one HttpRxObserver whose callbacks report back to the view. It then
 * uses an integer type code to pick one of five user-API endpoints, and to decide whether
 * PickupStatisticsInfoCmd gets true or false as its third argument. The request body comes from
 * that command, built from the page number and the filter bean. On success the JSON is parsed into
 * a PickupStatisticsInfoListBean and handed to getListSuccess, and each callback first checks
 * getView() for null.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsInfoListBean;
import com.vallania.yjwl_inside.iface.statistics.IPickupStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.PickupStatisticsInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.PickupStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

/**
 * The presenter is typed by its view interface and its concrete activity; mActivity is used to
 * reach the user API, and getActivity() is cast to LifecycleProvider on each request, so an
 * activity that does not implement it would throw ClassCastException.
 */
public class PickupStatisticsInfoPresent extends BasePresenter<IPickupStatisticsInfoView, PickupStatisticsInfoActivity> {
    /**
     * 构造函数
     *
     * @param iZqbHomeView
     * @param mActivity
     */
    public PickupStatisticsInfoPresent(IPickupStatisticsInfoView iZqbHomeView, PickupStatisticsInfoActivity mActivity) {
        super(iZqbHomeView, mActivity);
    }


    /**
     * 按类型查询提货统计明细（1-5 与 7-11 对应同一组接口，区别在于构造命令时的标志位）
     */
    public void findOverTimePickGoods(PickupStatisticsFiltrateBean statisticsFiltrateBean, int page, boolean showLoading, int type) {
        // One observer serves whichever endpoint the switch picks, so every type code shares the
        // same loading, toast and parsing behaviour.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // The loading indicator appears only when the caller passes showLoading as true
                // and a view is still attached.
                if (showLoading && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // Errors reach the user only as a toast with the ApiException message;
                    // getListSuccess is not called, so the view's current list is not replaced.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // The response object is turned back into a JSON string and parsed into
                    // PickupStatisticsInfoListBean; if the body does not fit that shape, Gson
                    // throws here.
                    getView().getListSuccess(gson.fromJson(json.toString(), PickupStatisticsInfoListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // Codes 1-5 and 7-11 map to the same five endpoints in the same order, with true for 1-5
        // and false for 7-11. Any other code, including 6, sends no request, and the view gets no
        // callback. Example: type 9 calls findOverTimePickGoods with a command built as (page,
        // filter, false).
        switch (type){
            case 1:
                // Each request passes the activity as an RxLifecycle LifecycleProvider together
                // with ActivityEvent.DESTROY, which ties the stream to the activity's destroy
                // event.
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderNumCheck(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,true).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 2:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).delieverOrderNumCheck(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,true).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 3:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findOverTimePickGoods(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,true).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 4:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).takeOrderNumCheck(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,true).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 5:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findNotPickGoods(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,true).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 7:
                // From here on the same endpoints repeat with the flag set to false; type 7
                // mirrors type 1, type 8 mirrors type 2, and so on.
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderNumCheck(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,false).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 8:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).delieverOrderNumCheck(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,false).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 9:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findOverTimePickGoods(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,false).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 10:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).takeOrderNumCheck(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,false).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
            case 11:
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findNotPickGoods(new PickupStatisticsInfoCmd(page,statisticsFiltrateBean,false).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
                break;
        }

    }

}
