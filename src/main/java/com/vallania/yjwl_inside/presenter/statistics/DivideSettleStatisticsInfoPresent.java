/*
 * Loads one page of settlement amount statistics, choosing among four endpoints with two string
 * switches. intoType picks settled amount or balance, and type picks detail rows or order rows.
 * The page number is written into the caller's filter bean before the request, and every branch
 * sends that same bean through DivideSettleStatisticsFiltrateListBeanCmd. Whichever endpoint
 * answers, the response is parsed as DivideSettleAmoutInfoStatisticsListBean and passed to the
 * view's getListSuccess.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideSettleAmoutInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideSettleAmountStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideSettleStatisticsFiltrateListBeanCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class DivideSettleStatisticsInfoPresent extends BasePresenter<IDivideSettleAmountStatisticsInfoView, BaseFragmentActivity> {
    public DivideSettleStatisticsInfoPresent(IDivideSettleAmountStatisticsInfoView view, BaseFragmentActivity activity) {
        super(view, activity);
    }


    /**
     * 结算金额明细统计查询列表
     *
     * @param intoType "outAmount" 查询结算金额，否则查询余额
     * @param type     "info" 查询明细，否则查询订单
     */
    public void getList(String intoType, String type,DivideSettleStatisticsFiltrateListBean bean, int currentPage, boolean isShow) {
        // setPage mutates the caller's bean, so the filter keeps this page number after the call.
        // A null bean throws here, before any request is built.
        bean.setPage(currentPage);
        // One observer serves all four branches, so each endpoint has to return JSON that fits the
        // same result bean type.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null) {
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
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideSettleAmoutInfoStatisticsListBean.class));
                }
            }
        };
        // Putting the literal first makes a null intoType or type fall to the else branches
        // instead of throwing. For example, intoType "outAmount" with type "info" calls
        // divideSettleAmountInfoStatisticsList, and intoType null with type "order" calls
        // divideSettleBalanceAmountOrderStatisticsList.
        if ("outAmount".equals(intoType)) {
            if ("info".equals(type)) {
                HttpRxObservable
                        .getObservable(ApiUtils.getUserApi(mActivity).divideSettleAmountInfoStatisticsList(new DivideSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }else{
                // Any type other than "info", including null, selects the order list of settled
                // amounts.
                HttpRxObservable
                        .getObservable(ApiUtils.getUserApi(mActivity).divideSettleAmountOrderStatisticsList(new DivideSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                        .subscribe(httpRxObserver);
            }
        }else if("info".equals(type)){
            // Every intoType other than "outAmount" lands in the balance branches; this one
            // handles type "info".
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(mActivity).divideSettleBalanceAmountInfoStatisticsList(new DivideSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }else{
            // This branch runs when intoType is not "outAmount" and type is not "info".
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(mActivity).divideSettleBalanceAmountOrderStatisticsList(new DivideSettleStatisticsFiltrateListBeanCmd(bean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }

    }


}
