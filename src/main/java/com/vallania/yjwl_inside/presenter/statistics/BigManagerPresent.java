/*
 * Drives the big-customer management list: it loads pages of accounts filtered by a
 * BigManagerFiltrateBean, deletes an account and lifts an account's take limit. Every method
 * builds an anonymous HttpRxObserver, subscribes it to one endpoint, and guards its callbacks
 * against a missing view. delete and relieve take a row index from the caller and return it
 * unchanged with the result bean through changeSuccess(index, bean), which ties each result to the
 * row the caller named. getList passes on only the page result, not the whole response bean.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigManagerFiltrateBean;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.iface.statistics.IBigManagerStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.LockedSignCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.BigManagerCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigManagerPresent extends BasePresenter<IBigManagerStatisticsView, BaseActivity> {

    public BigManagerPresent(IBigManagerStatisticsView iBaseView, BaseActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    /**
     * 获取大B管理列表
     *
     * @param searchParams
     * @param pageNumber
     */
    public void getList(BigManagerFiltrateBean searchParams, final int pageNumber, final boolean isShow) {
        // isShow is final so onStart can read it; a false value loads the page without the loading
        // indicator.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (isShow && null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Each callback checks getView() for null, so a reply that arrives after the view
                // is detached is ignored.
                if (null != getView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (null != getView()) {
                    // Gson returns null when the payload text is empty, so the check below keeps
                    // getPageResult() from being called on a null bean.
                    BigManagerListBean bigManagerListBean = gson.fromJson(o.toString(), BigManagerListBean.class);
                    if (null != bigManagerListBean) {
                        // Only the inner page result is handed to the view; any other fields in
                        // the response bean are dropped here.
                        getView().getListSuccess(bigManagerListBean.getPageResult());
                    }
                }
            }
        };
        httpRxObserver.cancel();

        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getBigCustomerPage(new BigManagerCmd(pageNumber, searchParams).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 账号删除
     *
     * @param id
     */
    public void delete(Long id, final int index) {
        // index is final so the success callback can return it; it never goes into the request
        // body.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (null != getView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (null != getView()) {
                    // The delete reply is read as a list through a TypeToken, so Gson builds typed
                    // ContentBean elements.
                    List<BigManagerListBean.PageResultBean.ContentBean> list = gson.fromJson(o.toString(), new TypeToken<List<BigManagerListBean.PageResultBean.ContentBean>>() {
                    }.getType());
                    if (null != list && list.size() > 0) {
                        // For delete(42L, 5) with a two-entry reply, the view gets
                        // changeSuccess(5, entry 0); an empty or null reply produces no callback.
                        getView().changeSuccess(index, list.get(0));
                    }
                }
            }
        };
        httpRxObserver.cancel();

        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).deleteBigCustomer(
                        new LockedSignCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 账号解除限制
     *
     * @param id
     */
    public void relieve(Long id, final int index) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable disposable) {
                if (null != getView()) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (null != getView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (null != getView()) {
                    // relieve parses a single object instead, so it calls changeSuccess whenever a
                    // view exists, with whatever bean Gson returns.
                    getView().changeSuccess(index, gson.fromJson(o.toString(), BigManagerListBean.PageResultBean.ContentBean.class));
                }
            }
        };
        httpRxObserver.cancel();

        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).relieveTakeLimit(new BaseIdCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
