/*
 * Presenter that loads the city list for ltsCityListActivity. getCityList sends a request with no
 * parameters. Its success hook undoes Java-style escaping and strips one layer of surrounding
 * quotes before gson parses the text as a list of CityTownBean.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CityTownBean;
import com.vallania.yjwl_inside.iface.main.ILtsCityListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.ltsCityListActivity;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class LtsCityListPresent extends BasePresenter<ILtsCityListView, ltsCityListActivity> {
    public LtsCityListPresent(ILtsCityListView view, ltsCityListActivity activity) {
        super(view, activity);
    }

    /**
     * 获取城市列表
     */
    public void getCityList() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }
            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // On failure the view is told twice: getCityListfial first, then the error
                    // toast.
                    getView().getCityListfial();
                    getView().showToast(e.getMsg());
                }
            }
            @Override
            protected void onSuccess(Object o) {
                LogUtils.e("qqq==start");
                // The body may be a JSON string that itself contains escaped JSON. For example the
                // text "[{\"k\":1}]" unescapes to "[{"k":1}]", and stripping the outer quotes then
                // leaves [{"k":1}], which gson can read as a list.
                String ss = StringEscapeUtils.unescapeJava(o.toString());
                if (ss.startsWith("\"")&&ss.endsWith("\"")) {
                    ss = ss.substring(1, ss.length()-1);
                }
                LogUtils.e("qqq==end");
                // The unescaping above runs even when the view is gone; only the delivery of the
                // parsed list is guarded.
                if (getView()!=null) {getView().getCityListSuccess(gson.fromJson(ss,new TypeToken<List<CityTownBean>>(){}.getType()));}
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).getCityList(new BaseNoParamCmd().getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
