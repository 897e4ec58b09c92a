/*
 * Backs the sign-rate statistics screen with two independent requests. getList fetches one page of
 * sign-rate rows for a filter and page number, delivers them as a SignRateStatisticsListBean and
 * shows a toast on failure. findOrgType fetches the category values under the code "LYLX" and
 * hands them to the view as a list of CategoryBean. Its failures go to a dedicated error callback
 * rather than a toast. Each request builds its own observer.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ISignRateStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.SignRateStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SignRateStatisticsPresent extends BasePresenter<ISignRateStatisticsView,BaseActivity> {
    public SignRateStatisticsPresent(ISignRateStatisticsView view, BaseActivity mActivity) {
        super(view, mActivity);
    }

    /**
     * 获取列表
     * @param statisticsFiltrateBean
     * @param pageNum
     * @param isShow
     */

    public void getList(SignRateStatisticsFiltrateBean statisticsFiltrateBean, int pageNum, boolean isShow) {
        // Each call builds a new observer whose callbacks skip the view whenever getView() returns
        // null.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading appears here only when isShow is true, whereas findOrgType below always
                // requests it.
                if (isShow && getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null) {
                    // The row page is reparsed from the response's text with the presenter's gson
                    // into SignRateStatisticsListBean.
                    getView().getListSuccess(gson.fromJson(response.toString(), SignRateStatisticsListBean.class));
                }
            }
        };
        //取消请求
        httpRxObserver.cancel();
        // SignRateStatisticsCmd takes the page number before the filter. Its body goes to
        // signingRatePageList, and the subscription is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .signingRatePageList(new SignRateStatisticsCmd(pageNum,statisticsFiltrateBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 查询所有网点类型
     */
    public void findOrgType(){
        // Unlike getList, this observer has no tag and no cancel call. Its failure goes to
        // findOrgTypeError rather than showToast, which leaves the reaction up to the view.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // The loading indicator is requested unconditionally because this method takes no
                // isShow flag.
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().findOrgTypeError(e.getMsg());
            }
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // An empty response string skips parsing, so in that case the view receives
                // neither a success nor an error callback.
                if (!TextUtils.isEmpty(response.toString())) {
                    // The body is a JSON array, so a TypeToken is needed. Its anonymous subclass
                    // keeps the List<CategoryBean> element type that a plain class literal would
                    // lose. A new Gson instance is built here instead of the shared gson field.
                    List<CategoryBean> routerTypeCodeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                    }.getType());
                    // The view check comes after parsing, so the parse runs even when the view is
                    // gone.
                    if (getView() != null)
                        getView().findOrgTypeSuccess(routerTypeCodeList);
                }
            }
        };
        // The category code "LYLX" selects which values come back. This call casts mActivity
        // directly instead of using getActivity(), and binds to the same DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getCategoryValue(new GetCategoryValueCmd("LYLX","").getRequestBody()),(LifecycleProvider)mActivity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
