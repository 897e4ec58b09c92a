/*
 * Loads one page of return SMS detail for the view behind ReturnInfoSmsStatisticsActivity.
 * querySmsDetail builds an observer that reports to the view and subscribes it to the
 * querySmsDetail user-API call, with a body from ReturnInfoSmsStatisticsCmd. On success the JSON
 * becomes a ReturnSmsInfoBean passed to getListSuccess; on failure the error message is shown as a
 * toast.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ReturnSmsInfoBean;
import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.iface.statistics.IReturnStatisticsInfoSmsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ReturnInfoSmsStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnInfoSmsStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class ReturnInfoSmsStatisticsPresent extends BasePresenter<IReturnStatisticsInfoSmsView, ReturnInfoSmsStatisticsActivity> {
    /**
     * 构造函数
     *
     * @param iReturnStatisticsInfoSmsView
     */
    public ReturnInfoSmsStatisticsPresent(IReturnStatisticsInfoSmsView iReturnStatisticsInfoSmsView, ReturnInfoSmsStatisticsActivity iReturnMoneyStatisticsInfoActivity) {
        super(iReturnStatisticsInfoSmsView, iReturnMoneyStatisticsInfoActivity);
    }

    /**
     * It takes the same filter type and arguments as the rebate presenter's method, but calls a
     * different endpoint and parses into ReturnSmsInfoBean.
     */
    public void querySmsDetail(StatisticsReturnSmsInfoBean returnSmsInfoBean, int page, boolean showLoading) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // The indicator is shown only when showLoading is true and a view is attached.
                if (showLoading && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // Failures surface only as a toast; the list in the view is left unchanged.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object json) {
                if (getView() != null) {
                    // The response object is turned into a string and parsed with Gson into
                    // ReturnSmsInfoBean.
                    getView().getListSuccess(gson.fromJson(json.toString(), ReturnSmsInfoBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The request body is ReturnInfoSmsStatisticsCmd(page, bean), and the call is tied to the
        // activity's DESTROY event through the LifecycleProvider cast.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).querySmsDetail(new ReturnInfoSmsStatisticsCmd(page, returnSmsInfoBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
