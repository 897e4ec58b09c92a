/*
 * Runs actions on a single big-customer account from its detail screen: deleting the account and
 * lifting its take limit. Each method sends the id in a command body, shows loading whenever a
 * view is attached, toasts errors, and on success reports a ContentBean to
 * IBigDetailStatisticsView.changeSuccess. The two endpoints are parsed in different shapes: the
 * delete reply is read as a JSON array whose first element is forwarded, and the relieve reply is
 * read as a single object.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.iface.statistics.IBigDetailStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.LockedSignCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigManagerDetailPresent extends BasePresenter<IBigDetailStatisticsView, BaseActivity> {

    public BigManagerDetailPresent(IBigDetailStatisticsView iBaseView, BaseActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    /**
     * 账号删除
     *
     * @param id
     */
    public void delete(Long id) {
        // There is no isShow flag here, so loading is shown on every call while a view exists.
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
                    // The reply is parsed through a TypeToken because Gson needs the full generic
                    // type to build ContentBean elements rather than untyped maps.
                    List<BigManagerListBean.PageResultBean.ContentBean> list = gson.fromJson(o.toString(), new TypeToken<List<BigManagerListBean.PageResultBean.ContentBean>>() {
                    }.getType());
                    // Only the first element is forwarded: a reply with three entries sends entry
                    // 0, while a null or empty list sends nothing, so the view gets no success
                    // callback at all.
                    if (null != list && list.size() > 0) {
                        getView().changeSuccess(list.get(0));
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
    public void relieve(Long id) {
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
                    // The relieveTakeLimit reply is parsed as one ContentBean rather than as a
                    // list, unlike the delete reply.
                    getView().changeSuccess(gson.fromJson(o.toString(), BigManagerListBean.PageResultBean.ContentBean.class));
                }
            }
        };
        httpRxObserver.cancel();

        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).relieveTakeLimit(new BaseIdCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
