/*
 * Fetches one page of meetings that match a query bean and passes the page's content list to the
 * view. Only the first page shows a loading indicator, and errors show a toast. The request is
 * disposed when the activity reaches DESTROY.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.MeetingSignListBean;
import com.vallania.yjwl_inside.bean.MeetingSignListQuaryBean;
import com.vallania.yjwl_inside.iface.main.IMeetingSignView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MeetingSignQueryCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.MeetingSignListActivity;

import io.reactivex.disposables.Disposable;

public class MeetingSignListPresent extends BasePresenter<IMeetingSignView, MeetingSignListActivity> {
    public MeetingSignListPresent(IMeetingSignView iView, MeetingSignListActivity activity) {
        super(iView, activity);
    }

    /**
     * Page numbers start at 0, which is the page that shows loading; the query bean goes into the
     * command along with the page.
     */
    public void getList(int page,MeetingSignListQuaryBean meetingSignListQuaryBean){
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Loading appears only for page 0, so fetching more pages while scrolling does not
                // cover the list: page=0 shows it, page=2 does not.
                if (getView() != null&&page==0) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object value) {
                if (getView() != null){
                    MeetingSignListBean bean=gson.fromJson(value.toString(), MeetingSignListBean.class);
                    // Only the content list reaches the view; any paging data in
                    // MeetingSignListBean is dropped here, so the view has to judge the end of the
                    // list from what it receives.
                    getView().getListSuccess(bean.getContent());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                        .meetingSignList(new MeetingSignQueryCmd(page,meetingSignListQuaryBean).getRequestBody())
                , provider
                , ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }
}
