/*
 * Loads the paged warehousing statistics list and an organisation list (IntoOrgBean) for its
 * filter, and reports each result or error to the view. Both methods build an HttpRxObserver whose
 * callbacks show loading on start, toast the ApiException message on error, and parse the response
 * string with Gson into a bean for the view. Requests go through HttpRxObservable with the
 * activity and ActivityEvent.DESTROY, which ties them to that RxLifecycle event. Every callback
 * checks getView() for null, so a result that arrives with no view attached is dropped rather than
 * dereferenced.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsListBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;
import com.vallania.yjwl_inside.iface.statistics.IDistributionWarehousingStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.DistributionWarehousingStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehousingStatisticsActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DistributionWarehousingStatisticsPresent extends BasePresenter<IDistributionWarehousingStatisticsView, DistributionWarehousingStatisticsActivity> {
    public DistributionWarehousingStatisticsPresent(IDistributionWarehousingStatisticsView view, DistributionWarehousingStatisticsActivity activity) {
        super(view, activity);
    }


    /**
     * 分拨入库统计查询列表
     */
    public void getList(DistributionWarehousingStatisticsFiltrateBean bean, int currentPage, boolean isShow) {
        // The "cancel" tag and the cancel() call below are used together here, while findFBZXList
        // builds a plain observer without either.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // isShow only gates the loading indicator, so a refresh or next-page load can pass
                // false to fetch silently. Errors and results still reach the view either way.
                if (isShow && getView() != null) {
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
                    // This local bean is the parsed response and shadows the filter parameter of
                    // the same name. response.toString() has to hold the JSON of one
                    // DistributionWarehousingStatisticsListBean.
                    DistributionWarehousingStatisticsListBean bean = gson.fromJson(response.toString(), DistributionWarehousingStatisticsListBean.class);
                    getView().getListSuccess(bean);
                }
            }
        };
        // cancel() runs on the new observer before subscribe, so whatever it does happens before
        // this page's request starts.
        httpRxObserver.cancel();
        // DistributionWarehousingStatisticsCmd packs currentPage and the filter bean into the
        // request body, and this method never modifies the filter.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).pageListFB(new DistributionWarehousingStatisticsCmd(currentPage, bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    /**
     * 查询分拨中心列表
     */
    public void findFBZXList() {
        // There is no isShow flag here: loading always shows when this request starts, as long as
        // a view is attached.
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

            // RequiresApi only informs lint; it does not check the device API level at runtime.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The anonymous TypeToken subclass keeps the generic type List<IntoOrgBean>,
                    // which a plain class literal would lose to erasure. A fresh Gson is built
                    // here instead of using the gson that getList uses.
                    List<IntoOrgBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<IntoOrgBean>>() {
                    }.getType());
                    getView().getOrgListSuccess(list);
                }
            }
        };
        // BaseNoParamCmd supplies the request body, so this query carries no filter and no page.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .findFBZXList(new BaseNoParamCmd().getRequestBody()), mActivity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


}
