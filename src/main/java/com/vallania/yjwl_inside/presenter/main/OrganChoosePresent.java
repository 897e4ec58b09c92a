/*
 * Loads organisation trees filtered by a flag, caches them in static YJApplication fields, and
 * shows either the top level or the first root's children in the chooser view. findOrgAll first
 * turns the flag into request filters and stores the current time under a flag-specific preference
 * key. It then sends the request, and the success callback stores the parsed list in the matching
 * cache field before updating the view.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.iface.main.IOrganChooseView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindOrgAllCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

public class OrganChoosePresent extends BasePresenter<IOrganChooseView, BaseActivity> {

    public OrganChoosePresent(IOrganChooseView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * flag must not be null, since equals is called on it. When the request is built, notBusiness,
     * notLock, notBusinessLock and driverOrgList have their own branches, and any other value
     * takes the all-units branch.
     */
    public void findOrgAll(final String flag, final boolean isShowFirst) {

        //获取组织列表时的参数以及时间记录
        FindOrgAllCmd cmd = new FindOrgAllCmd();

        if (flag.equals("notBusiness")) {
            cmd.setDptAttribute("BMSX_ZNBM");
            // The fetch time is stored as epoch milliseconds in text form before the request is
            // sent, so it is recorded even if the request then fails.
            preferencesService.saveInfoByKey(new Date().getTime() + "", preferencesService.lastGetOrganTimeNotBusiness);
        } else if (flag.equals("notLock")) {//正常单元
            cmd.setStatus("NORMAL");
            preferencesService.saveInfoByKey(new Date().getTime() + "", preferencesService.lastGetOrganTimeNotLock);
        } else if (flag.equals("notBusinessLock")) {
            cmd.setStatus("NORMAL");
            cmd.setDptAttribute("BMSX_ZNBM");
            preferencesService.saveInfoByKey(new Date().getTime() + "", preferencesService.lastGetOrganTimeNotBusinessLock);
        } else if (flag.equals("driverOrgList")) {
            preferencesService.saveInfoByKey(new Date().getTime() + "", preferencesService.lastGetDriverOrg);
        } else {//全部单元
            preferencesService.saveInfoByKey(new Date().getTime() + "", preferencesService.lastGetOrganTimeAll);
        }

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    List<OrganItemBean> list = gson.fromJson(o.toString(), new TypeToken<List<OrganItemBean>>() {
                    }.getType());
                    if (list != null) {
                        // This cache chain differs from the request chain: all is matched by name
                        // here, and notLock shares the final else with any unmatched flag.
                        if (flag.equals("all")) {
                            YJApplication.allOrgan = list;
                        } else if (flag.equals("notBusiness")) {
                            YJApplication.notBusinessOrgan = list;
                        } else if (flag.equals("notBusinessLock")) {
                            YJApplication.notBusinessLockOrgan = list;
                        } else if (flag.equals("driverOrgList")) {
                            YJApplication.driverOrgList = list;
                        } else YJApplication.notLockOrgan = list;

                        // The emptiness test also keeps list.get(0) from running on an empty list.
                        // For example, with isShowFirst false and a list holding one root, the
                        // view receives that root's children.
                        if (isShowFirst || list.isEmpty()) {
                            getView().getListSuccess(list); //显示第一级
                        } else {
                            getView().getListSuccess(list.get(0).getChildren());
                        }
                    }
                }
            }
        };
        // The driver list has its own endpoint and takes an empty-parameter command, so the
        // filters set above only apply to the other flags.
        if (flag.equals("driverOrgList")) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDriverOrgList(new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(observer);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findAllOrg(cmd.getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(observer);
        }
    }
}
