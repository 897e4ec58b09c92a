/*
 * Loads one page of the transport list, filtered by time range and phone. The response is parsed
 * into a TakeTransportListBean for getListSuccess, and errors go to showToast. The request is
 * bound to the activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.TakeTransportListBean;
import com.vallania.yjwl_inside.iface.main.TakeTransportListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetTakeTransportListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.TakeTransportListActivity;

import io.reactivex.disposables.Disposable;

public class TakeTransportListPresent extends BasePresenter<TakeTransportListView, TakeTransportListActivity> {
    public TakeTransportListPresent(TakeTransportListView view, TakeTransportListActivity activity) {
        super(view, activity);
    }

    /**
     * The command takes the fields in a different order than this method: phone, beginTime,
     * endTime, then page. Take care when changing either signature.
     */
    public void getList(int page, String beginTime, String endTime, String phone) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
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
                    // Parsing happens only when a view is attached, so a response that arrives
                    // after the view is gone is dropped unread.
                    TakeTransportListBean takeTransportListBean = gson.fromJson(response.toString(), TakeTransportListBean.class);
                    getView().getListSuccess(takeTransportListBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getTransportList(new GetTakeTransportListCmd(phone, beginTime, endTime, page).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
