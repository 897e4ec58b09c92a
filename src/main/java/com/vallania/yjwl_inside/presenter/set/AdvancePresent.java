/*
 * Gathers what the advance screen needs before it acts: the button permissions for a fixed menu
 * code, and whether the organisation may make a withdrawal. The two requests are independent and
 * can be issued in either order. Each is tied to the activity's DESTROY event and checks that the
 * view is still attached before calling it.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceBean;
import com.vallania.yjwl_inside.iface.set.IAdvanceView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.MenuButtonAuthCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceActivity;

import io.reactivex.disposables.Disposable;

public class AdvancePresent extends BasePresenter<IAdvanceView,AdvanceActivity>{

    public AdvancePresent(IAdvanceView view,AdvanceActivity activity) {
        super(view,activity);
    }

    /**
     * 获取 点击按钮权限信息
     */
    public void getMenuButtonAuth() {
        // Loading and errors are both ignored here, so a failed permission lookup leaves the view
        // untouched; on success the raw response text is passed on unparsed for the view to
        // interpret.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            protected void onSuccess(Object t) {
                if (getView() != null) {
                   getView().getMenuButtonAuthSuccess(t.toString());
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getMenuButtonAuth(new MenuButtonAuthCmd("APPYFK").getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 判断是否有资格可以体现
     * @param orgId
     */
    public void findAdvance(int orgId){
        // Unlike the permission lookup, this shows loading, passes failures to findAdvanceError,
        // and parses the response into an AdvanceBean.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().findAdvanceError(e);
                }
            }

            @Override
            protected void onSuccess(Object t) {
                if (getView() != null) {
                    AdvanceBean result = gson.fromJson(t.toString(), AdvanceBean.class);
                    getView().findAdvanceSuccess(result);
                }
            }
        };
        // The presenter makes no eligibility decision of its own; it leaves reading the
        // AdvanceBean to findAdvanceSuccess.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).isOrgWithdrawAccount(new BaseIdCmd(orgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
