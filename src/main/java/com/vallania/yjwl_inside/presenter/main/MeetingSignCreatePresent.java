/*
 * Sends requests that create a meeting or update an existing one. Both methods build the same
 * command type, and update passes an extra id to name the meeting. Each shows loading when the
 * request starts, shows a toast on error and calls a separate success callback, so the activity
 * can tell the two outcomes apart. Subscriptions are tied to the activity and end at DESTROY.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IMeetingSignCreateView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MeetingSignCreateCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.MeetingSignCreateActivity;

import io.reactivex.disposables.Disposable;

public class MeetingSignCreatePresent extends BasePresenter<IMeetingSignCreateView, MeetingSignCreateActivity> {
    public MeetingSignCreatePresent(IMeetingSignCreateView iView, MeetingSignCreateActivity activity) {
        super(iView, activity);
    }

    /**
     * All five fields are passed on unchanged, with no checks here; the format of start and end is
     * whatever the caller and MeetingSignCreateCmd agree on.
     */
    public void create(String name, String address, String start, String end, String des) {
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Each callback checks the view first, so a reply that arrives after the view is
                // detached is dropped without error.
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object value) {
                if (getView() != null) getView().createSuccess();
            }
        };
        // The command builds the request body, and the lifecycle provider disposes the call if the
        // activity reaches DESTROY before the reply.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingCreate(new MeetingSignCreateCmd(name, address, start, end, des).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }

    /**
     * Same flow as create, but the command gets the meeting id as well, and success calls
     * updateSuccess instead of createSuccess.
     */
    public void update( String name, String address, String start, String end, String des, int id) {
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object value) {
                if (getView() != null) getView().updateSuccess();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingUpdate(new MeetingSignCreateCmd(name, address, start, end, des,id).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }
}
