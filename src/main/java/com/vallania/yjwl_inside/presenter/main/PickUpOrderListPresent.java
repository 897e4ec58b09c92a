/*
 * Fetches pickup logistics orders page by page, and the pickup address options used as filters,
 * then hands each parsed result to the bound view. address adds a 全部 entry at the front of
 * non-empty area and building lists, and getList turns that same entry back into an empty filter,
 * so the two calls share that value. A phone filter of six or more characters overrides the area
 * and address filters. Both requests are tied to the activity's destroy event and show failures as
 * a toast.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.PickupAddressBean;
import com.vallania.yjwl_inside.bean.PickupLogisticsOrderListBean;
import com.vallania.yjwl_inside.iface.main.IPickUpOrderListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetPickupLogisticsOrderListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class PickUpOrderListPresent extends BasePresenter<IPickUpOrderListView, BaseFragmentActivity> {

    public PickUpOrderListPresent(IPickUpOrderListView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * phone must not be null, since its length is read before any other check. Example: phone
     * "123", area "B", adress "全部" sends "", "B", "". Phone "1234567" sends the phone and clears
     * both area and address, whatever they held.
     */
    public void getList(int page, String status, String phone, String area,
                        String adress) {
        String newPhone = phone;
        String newAtom = area;
        String newAdress = adress;
        if (phone.length() < 6) {
            newPhone = "";
        }
        // Only a phone kept by the previous check can reach six characters here, so a usable phone
        // search drops the location filters.
        if (newPhone.length() >= 6) {
            newAtom = "";
            newAdress = "";
        }
        if ("全部".equals(area)) {
            newAtom = "";
        }
        if ("全部".equals(adress)) {
            newAdress = "";
        }
        // Responses that arrive after the view is gone are ignored; onStart does nothing, so list
        // pages show no loading state.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    PickupLogisticsOrderListBean bean = gson.fromJson(o.toString(), PickupLogisticsOrderListBean.class);
                    getView().getListSuccess(bean);
                }
            }
        };

        GetPickupLogisticsOrderListCmd cmd = new GetPickupLogisticsOrderListCmd(page, status, newPhone, newAtom, newAdress);

        // The activity is cast to LifecycleProvider and bound to ActivityEvent.DESTROY so the
        // request follows the activity's lifecycle; the cast only works if the activity implements
        // that interface.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getPickupLogisticsOrderList(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * type is not sent to the server; it is only handed back with the result so the view can tell
     * which request the addresses answer.
     */
    public void address(int type) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    PickupAddressBean bean = gson.fromJson(o.toString(), PickupAddressBean.class);
                    // The 全部 entry goes first and only into lists that have items, so an empty or
                    // missing list is passed on as received.
                    if (bean.getPickupAddressArea()!=null&&bean.getPickupAddressArea().size()>0){
                        bean.getPickupAddressArea().add(0,"全部");
                    }
                    if (bean.getPickupAddressBuilding()!=null&&bean.getPickupAddressBuilding().size()>0){
                        bean.getPickupAddressBuilding().add(0,"全部");
                    }
                    getView().getAddressSuccess(bean,type);
                }
            }
        };

        BaseNoParamCmd cmd = new BaseNoParamCmd();

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).config(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
