/*
 * Handles one meeting through three requests: loading its details, signing in with a code and
 * changing its status. getInfo and updateStatus both parse their reply as a MeetingSignBean, so
 * the view can refresh the same display from either one, while sign parses a SignBean. Each
 * request shows loading when it starts and is disposed when the activity reaches DESTROY.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.MeetingSignBean;
import com.vallania.yjwl_inside.bean.SignBean;
import com.vallania.yjwl_inside.iface.main.IMeetingSignInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MeetingSignCmd;
import com.vallania.yjwl_inside.network.cmd.main.MeetingSignInfoCmd;
import com.vallania.yjwl_inside.network.cmd.main.MeetingUpdateStatusCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.MeetingSignInfoActivity;

import io.reactivex.disposables.Disposable;

public class MeetingSignInfoPresent extends BasePresenter<IMeetingSignInfoView, MeetingSignInfoActivity>{
    public MeetingSignInfoPresent(IMeetingSignInfoView iView, MeetingSignInfoActivity activity) {
        super(iView, activity);
    }

    /**
     * Loads the details of the meeting with this id.
     */
    public void getInfo(int id){
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();

            }

            @Override
            protected void onError(ApiException e) {
                // Unlike the other two requests, a failed load goes to getInfoError rather than a
                // toast, so the screen can react when no details are available.
                if (getView() != null) getView().getInfoError(e.getMsg());
            }

            @Override
            protected void onSuccess(Object value) {
                if (getView() != null) {
                    // The whole reply is parsed with the presenter's shared gson; a reply that
                    // does not match MeetingSignBean produces whatever fields Gson can fill.
                    MeetingSignBean bean = gson.fromJson(value.toString(), MeetingSignBean.class);
                    getView().getInfoSuccess(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingInfo(new MeetingSignInfoCmd(id).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }

    /**
     * Sends the sign-in for meeting id with the code unchanged; the parsed SignBean reply goes to
     * signSuccess.
     */
    public void sign(int id, String code){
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
                if (getView() != null){
                    SignBean bean=gson.fromJson(value.toString(),SignBean.class);
                    getView().signSuccess(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingSign(new MeetingSignCmd(id, code).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }

    /**
     * The status string is passed through as given; the reply is parsed as the updated meeting and
     * handed to updateStatusSuccess.
     */
    public void updateStatus(int id, String status){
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
                if (getView() != null){
                    MeetingSignBean bean=gson.fromJson(value.toString(),MeetingSignBean.class);
                    getView().updateStatusSuccess(bean);
                }
            }
        };
        // As in the other methods, the call is disposed if the activity reaches DESTROY before the
        // reply arrives.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingUpdateStatus(new MeetingUpdateStatusCmd(id, status).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }
}
