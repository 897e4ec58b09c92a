/*
 * Presenter for choosing a destination, keeping the activity as a Context. getDestination defines
 * an observer that shows loading on start, toasts error messages and parses a RouterOrgBean for
 * the view.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;

import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.ILtsChoiceAddressView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.LtsChoiceAddressActivity;

import io.reactivex.disposables.Disposable;

/**
 * Binds ILtsChoiceAddressView to LtsChoiceAddressActivity through BasePresenter.
 */
public class LtsChoiceAddressPresent extends BasePresenter<ILtsChoiceAddressView, LtsChoiceAddressActivity> {
    /**
     * The same activity given to the base class, held here as a plain Context.
     */
    private Context mcontext;

    public LtsChoiceAddressPresent(ILtsChoiceAddressView view, LtsChoiceAddressActivity activity) {
        super(view, activity);
        mcontext = activity;
    }

    /**
     * 获取目的地信息
     * adcode = ""; 如果地址信息上传了adcode,adcode也有值，则可根据adcode去匹配。目前不用。
     * shipLatY = "";          发件纬度
     * shipLngX = "";          发件经度
     **/
    public void getDestination(String adcode, double shipLatY, double shipLngX) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object objec) {
                // The response's toString() is parsed as a single RouterOrgBean object, not as a
                // list.
                getView().getDestinationSuccess(gson.fromJson(objec.toString(), RouterOrgBean.class));
            }
        };
    }


}
