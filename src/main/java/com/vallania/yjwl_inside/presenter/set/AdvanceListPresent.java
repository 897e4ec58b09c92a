/*
 * Fetches one page of advance apply records for the list screen, using the caller's command with
 * its page field overwritten. The response text is parsed into an AdvanceListBean with the
 * inherited gson. A null parse result is dropped silently, and request errors are shown as a toast
 * with the ApiException's message.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceListBean;
import com.vallania.yjwl_inside.iface.main.IAdvanceListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.AdvanceListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceListActivity;

import io.reactivex.disposables.Disposable;

public class AdvanceListPresent extends BasePresenter<IAdvanceListView, AdvanceListActivity> {

    public AdvanceListPresent(IAdvanceListView view, AdvanceListActivity activity) {
        super(view, activity);
    }

    /**
     * 获取提现记录
     * cmd
     */
    public void getList(AdvanceListCmd cmd,int page){
        // Mutates the passed cmd in place, so a caller that reuses it for paging, e.g. page 1 then
        // page 2, sends the same filters each time.
        cmd.setPage(page);
        HttpRxObserver observer = new HttpRxObserver(){

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null){
                    getView().showToast(e.getMsg());
                }
            }
            @Override
            protected void onSuccess(Object t) {
                if (getView() != null){
                    AdvanceListBean result = gson.fromJson(t.toString(), AdvanceListBean.class);
                    if (result != null){
                        getView().getListSuccess(result);
                    }
                }
            }
        };
        // Bound to ActivityEvent.DESTROY, so no callback reaches the view after the screen is torn
        // down.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).advanceApplyList(cmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
