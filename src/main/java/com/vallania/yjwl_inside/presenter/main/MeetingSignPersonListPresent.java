/*
 * Fetches one page of the people attached to a meeting and gives the view the page's content list.
 * Only page 0 shows loading, errors show a toast, and the request is disposed when the activity
 * reaches DESTROY.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.MeetingSignPersonListBean;
import com.vallania.yjwl_inside.iface.main.IMeetingSignPersonView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MeetingSignPersonCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.MeetingSignPersonListActivity;

import io.reactivex.disposables.Disposable;

public class MeetingSignPersonListPresent extends BasePresenter<IMeetingSignPersonView, MeetingSignPersonListActivity> {
    public MeetingSignPersonListPresent(IMeetingSignPersonView iView, MeetingSignPersonListActivity activity) {
        super(iView, activity);
    }

    /**
     * The meeting is identified by meetingId; the page number goes into the command unchanged.
     */
    public void getList(int page, int meetingId){
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Later pages load without the loading indicator: page=0 shows it, page=1 does
                // not.
                if (getView() != null && page==0) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object value) {
                if (getView() != null){
                    MeetingSignPersonListBean bean=gson.fromJson(value.toString(), MeetingSignPersonListBean.class);
                    // Only the content list is passed on, so the view appends or replaces rows by
                    // itself, using the page it asked for.
                    getView().getListSuccess(bean.getContent());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingSignPersonList(new MeetingSignPersonCmd(page, meetingId).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }
}
