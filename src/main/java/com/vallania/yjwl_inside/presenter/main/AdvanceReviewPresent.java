/*
 * Presenter for reviewing an advance-recharge application. It can reject the application with a
 * reason or approve it with a periodic recharge date. Both calls build an AdvanceReviewCmd from
 * the id and one string, and bind the request to the activity's DESTROY event. Both report only
 * success or failure to the view and ignore the response body.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IAdvanceReviewView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.AdvanceReviewCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.AdvanceReviewActivity;

import io.reactivex.disposables.Disposable;

public class AdvanceReviewPresent extends BasePresenter<IAdvanceReviewView, AdvanceReviewActivity> {
    public AdvanceReviewPresent(IAdvanceReviewView iAdvanceReviewView, AdvanceReviewActivity advanceReviewActivity) {
        super(iAdvanceReviewView, advanceReviewActivity);
    }

    /**
     * 驳回提前充值申请
     * @param id 提前充值申请id
     * @param reason 驳回理由
     */
    public void reject(Long id,String reason){
        // Unlike review, reject shows no loading indicator on start.
        HttpRxObserver observer=new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null){
                    getView().rejectSuccess();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity())
                .reject(new AdvanceReviewCmd(id,reason).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * 审核通过提前充值申请
     * @param id 提前充值申请id
     * @param regularRechargeDate 周期充值日期
     */
    public void review(Long id,String regularRechargeDate){
        HttpRxObserver observer=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null){
                    getView().passSuccess();
                }
            }
        };
        // The same command type carries the recharge date in place of a reason.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).review(new AdvanceReviewCmd(id,regularRechargeDate).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
