/*
 * Sends big-customer data and phone-number lookups to the user API and hands the parsed results to
 * an ICreateCustomerView. Each public method builds an HttpRxObserver whose onStart, onError and
 * onSuccess callbacks drive the view. It then subscribes that observer to an observable that
 * HttpRxObservable builds from the activity and ActivityEvent.DESTROY. Every callback checks
 * getView() for null first, so a reply that arrives with no view attached is dropped. commit picks
 * the update or create endpoint by its flag; both paths send the same CreateBigCustomerCmd body
 * and parse the reply the same way.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.bean.CreateBigCustomerBean;
import com.vallania.yjwl_inside.iface.main.ICreateCustomerView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.CreateBigCustomerCmd;
import com.vallania.yjwl_inside.network.cmd.main.HuodiUserInfoBean;
import com.vallania.yjwl_inside.network.cmd.main.QueryUserInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/*
 * Presenter:创建大客户的控制层
 */
public class CreateBigCustomerPresent extends BasePresenter<ICreateCustomerView, BaseActivity> {

    /**
     * Both collaborators go to BasePresenter, which supplies the getView(), getActivity(),
     * mActivity and gson members used below.
     */
    public CreateBigCustomerPresent(ICreateCustomerView view, BaseActivity activity) {
        super(view, activity);
    }

    /*提交大客户信息*/
    public void commit(CreateBigCustomerBean createBigCustomerBean ,boolean isChange) {
        // One observer serves both endpoints, so create and update get identical loading, toast
        // and success handling.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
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
                    // The reply's string form is parsed by gson into a single ContentBean nested
                    // in BigManagerListBean, which commitSuccess receives for both create and
                    // update.
                    getView().commitSuccess(gson.fromJson(response.toString(), BigManagerListBean.PageResultBean.ContentBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // When isChange is true the bean goes to updateBigCustomer, otherwise to
        // createBigCustomer; the request body is built from the bean the same way in both cases.
        if (isChange){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).updateBigCustomer
                    (new CreateBigCustomerCmd(createBigCustomerBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).createBigCustomer
                    (new CreateBigCustomerCmd(createBigCustomerBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }

      /*根据手机号查找货滴用户信息*/
    public void getUserInfo(String phone) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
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
                    // The lookup result is parsed into HuodiUserInfoBean for getUserSuccess; a
                    // failed lookup shows the API message as a toast instead.
                    getView().getUserSuccess(gson.fromJson(response.toString(), HuodiUserInfoBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The phone string goes into QueryUserInfoCmd unchanged, with no format check here, so an
        // empty or malformed number reaches the server and any rejection returns through onError.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).queryUser
                (new QueryUserInfoCmd(phone).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
