/*
 * Queries return-money figures for any BaseFragmentActivity host, choosing among five user-API
 * endpoints from three inputs. showLoading chooses between the detail endpoints and the ...Count
 * endpoints, and DriverFlag chooses the driver variants. mType is consulted only for a non-driver
 * detail query. Whichever call is made, the JSON result is parsed into a ReturnInfoBean for
 * getListSuccess, and errors become a toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ReturnInfoBean;
import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnInfoStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ReturnInfoStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class ReturnStatisticsInfoPresent extends BasePresenter<IReturnInfoStatisticsInfoView, BaseFragmentActivity> {
    /**
     * 构造函数
     *
     * @param iZqbHomeView
     * @param mActivity
     */
    public ReturnStatisticsInfoPresent(IReturnInfoStatisticsInfoView iZqbHomeView, BaseFragmentActivity mActivity) {
        super(iZqbHomeView, mActivity);
    }


    /**
     * showLoading 为 true 时查询明细，否则查询合计
     */
    public void queryReturnMoneyDetail(StatisticsReturnSmsInfoBean smsBean, int page, boolean showLoading, boolean DriverFlag, String mType) {
        // This observer is built without the "cancel" argument, and cancel() is not called on it
        // before it is subscribed.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // onStart does nothing, so no loading indicator is shown even when showLoading is
            // true; here the flag only selects the endpoint.
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // Detail and count replies are both parsed into ReturnInfoBean, so both
                    // endpoints must return that shape.
                    getView().getListSuccess(gson.fromJson(json.toString(), ReturnInfoBean.class));
                }
            }
        };
        // Example: showLoading=true, DriverFlag=false and mType "当日应收" call returnMoneyDetail,
        // while the same inputs with showLoading=false call queryReturnMoneyDetailCount, because
        // mType is not checked in that branch.
        if (showLoading) {

            // DriverFlag is tested before mType, so a driver query ignores mType. The
            // constant-first equals means a null mType does not throw and falls through to
            // queryReturnMoneyDetail. DriverFlag is also passed into every
            // ReturnInfoStatisticsCmd.
            if(DriverFlag){
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).queryDriverReturnMoneyDetail(new ReturnInfoStatisticsCmd(page, smsBean,DriverFlag).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }else if("当日应收".equals(mType)){
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).returnMoneyDetail(new ReturnInfoStatisticsCmd(page, smsBean,DriverFlag).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }else{
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).queryReturnMoneyDetail(new ReturnInfoStatisticsCmd(page, smsBean,DriverFlag).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }

        }else{
            // Count queries use the driver endpoint when DriverFlag is set and the general count
            // endpoint otherwise; the page number is still sent in the command.
            if(DriverFlag){
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).queryDriverReturnMoneyDetailCount(new ReturnInfoStatisticsCmd(page, smsBean,DriverFlag).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }else{
                HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).queryReturnMoneyDetailCount(new ReturnInfoStatisticsCmd(page, smsBean,DriverFlag).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }

        }

    }

}
