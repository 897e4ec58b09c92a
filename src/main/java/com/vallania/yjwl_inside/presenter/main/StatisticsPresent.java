/*
 * Asks the server which menu buttons the user may use for a given identification. The raw response
 * goes back to the view together with that identification, and errors are shown as toasts. The
 * request is tied to the host activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MenuButtonAuthCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class StatisticsPresent extends BasePresenter<IStatisticsView, BaseFragmentActivity> {

    public StatisticsPresent(IStatisticsView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * Works with any BaseFragmentActivity host; the loading indicator is shown only while a view
     * is attached.
     */
    public void getMenuButtonAuth(String identification) {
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

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // Returning identification with the response lets one view tell apart answers
                    // to several requests made with different identifications.
                    getView().getMenuButtonAuthSuccess(identification, response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getMenuButtonAuth(new MenuButtonAuthCmd(identification).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
