/*
 * Requests the QR code for one notice id and hands the parsed result to the notice detail view.
 * getQrCode builds an anonymous HttpRxObserver, sends a GetQrCodeCmd body through the user API and
 * subscribes the observer. Loading, the error toast and success all reach the view through the
 * observer's callbacks, and each callback first checks that a view is still attached.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.QrCodeBean;
import com.vallania.yjwl_inside.iface.main.INoticeDetailView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetQrCodeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.NoticeDetailActivity;

import io.reactivex.disposables.Disposable;

public class NoticeDetailPresent extends BasePresenter<INoticeDetailView, NoticeDetailActivity> {
    public NoticeDetailPresent(INoticeDetailView view, NoticeDetailActivity activity) {
        super(view, activity);
    }

    public void getQrCode(long id) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // The response object is turned back into JSON text with toString and parsed
                    // as a QrCodeBean by the inherited gson instance.
                    getView().getQrCodeSuccess(gson.fromJson(o.toString(), QrCodeBean.class));
                }
            }
        };
        // The activity and the DESTROY event are passed along so the request can be bound to the
        // activity's lifecycle.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getFlexQrCode(new GetQrCodeCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
