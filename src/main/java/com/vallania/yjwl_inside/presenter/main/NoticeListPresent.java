/*
 * Loads paged notice lists and marks notices as read for the notice list screen. getNoticeList
 * picks one of two endpoints by whether a type is given and feeds the parsed NoticeListBean
 * content to the view. setNoticeStatus sends a read-status update whose outcome is only logged.
 * Both build an HttpRxObserver and subscribe it to an observable given the activity and its
 * DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.NoticeListBean;
import com.vallania.yjwl_inside.iface.main.INoticeListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetNoticeCmd;
import com.vallania.yjwl_inside.network.cmd.main.SetNoticeStatusCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.NoticeListActivity;

import io.reactivex.disposables.Disposable;

public class NoticeListPresent extends BasePresenter<INoticeListView, NoticeListActivity> {

    public NoticeListPresent(INoticeListView view, NoticeListActivity activity) {
        super(view, activity);
    }

    /**
     * page is final because the anonymous observer reads it. A null or empty type selects the
     * plain notice list, and any other value selects the claims and penalty list filtered by that
     * type.
     */
    public void getNoticeList(final int page, String type) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Only the first page (page 0) shows the loading indicator, so loading a later
                // page, such as page 2, does not cover the list already shown.
                if (getView() != null && page == 0) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    NoticeListBean bean = gson.fromJson(o.toString(), NoticeListBean.class);
                    // The view receives only the content part of the parsed page bean.
                    getView().getListSuccess(bean.getContent());
                }
            }
        };
        if (TextUtils.isEmpty(type)) {
            //普通消息列表
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(getActivity()).getNoticeList(new GetNoticeCmd(page).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(observer);
        } else {
            //违约罚金与理赔消息列表
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(getActivity()).getClaimsAndPenaltyLists(new GetNoticeCmd(page, type).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(observer);
        }
    }

    //根据id设置消息的已读状态
    public void setNoticeStatus(long id) {
        // No loading indicator is shown, and neither outcome reaches the view: success and failure
        // are only written to the log, so the screen never waits on this call.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Log.e("message", "标注已读失败");
            }

            @Override
            protected void onSuccess(Object o) {
                Log.e("message", "标注已读成功");
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(getActivity()).setNoticeStatus(new SetNoticeStatusCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
