/*
 * Loads one page of an organisation's advance detail list, writing the page number into the
 * caller's query command before sending it. No loading indicator is shown, and errors become a
 * toast. A parsed result reaches the view only when the view is still attached and parsing returns
 * non-null. The request is disposed when the activity is destroyed.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceInfoListBean;
import com.vallania.yjwl_inside.iface.main.IAdvanceInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.AdvanceInfoQueryCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceInfoActivity;

import io.reactivex.disposables.Disposable;

public class AdvanceInfoPresent extends BasePresenter<IAdvanceInfoView, AdvanceInfoActivity> {

    public AdvanceInfoPresent(IAdvanceInfoView view, AdvanceInfoActivity activity) {
        super(view, activity);
    }

    /**
     * 提现明细列表
     * cmd
     */
    public void getList(AdvanceInfoQueryCmd cmd, int page){
        // The page is written into the caller's cmd, so the same command object keeps its filters
        // across pages and still holds the last page set after the call.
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
                    AdvanceInfoListBean result = gson.fromJson(t.toString(), AdvanceInfoListBean.class);
                    if (result != null){
                        getView().getListSuccess(result);
                    }
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).orgAdvanceDetailList(cmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
