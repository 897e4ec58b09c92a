/*
 * Presenter for the home screen that wraps a set of separate network calls for IHomeView. Each
 * public method builds an anonymous HttpRxObserver whose onStart, onError and onSuccess hooks
 * drive the view. It then subscribes that observer to a request built from ApiUtils.getUserApi and
 * a command object's request body, handed to HttpRxObservable with the activity as
 * LifecycleProvider and ActivityEvent.DESTROY. Responses arrive as objects whose toString() is
 * JSON, parsed with the inherited gson field. Two calls chain on success: a TAKE list fetch
 * triggers a SIGN fetch, and marking a notice read re-fetches the unread count.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.HomePerformanceBean;
import com.vallania.yjwl_inside.bean.NoticeListBean;
import com.vallania.yjwl_inside.bean.QrCodeBean;
import com.vallania.yjwl_inside.bean.UnreadNumBean;
import com.vallania.yjwl_inside.iface.main.IHomeView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.CurrentPerformanceListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetQrCodeCmd;
import com.vallania.yjwl_inside.network.cmd.main.LimitCmd;
import com.vallania.yjwl_inside.network.cmd.main.MeetingSignCmd;
import com.vallania.yjwl_inside.network.cmd.main.MenuButtonAuthCmd;
import com.vallania.yjwl_inside.network.cmd.main.NoticeListCmd;
import com.vallania.yjwl_inside.network.cmd.main.SetNoticeStatusCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Every request casts getActivity() to LifecycleProvider, so the activity given here must
 * implement that interface or subscribing throws ClassCastException.
 */
public class HomePresent extends BasePresenter<IHomeView, BaseFragmentActivity> {
    public HomePresent(IHomeView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * Fetches waybill details for ydh; unlike most calls here, the success hook hands the raw
     * response string to the view without parsing it, leaving decoding to getWaybillInfoSuccess.
     */
    public void getInfo(String ydh) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                // getView() is checked for null before each use; when it is null the hook does
                // nothing, so the loading indicator, toast or result is silently skipped.
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().getWaybillInfoSuccess(o.toString());
            }
        };
        // Nothing is sent until subscribe is called; the API call, the activity as provider and
        // the DESTROY event are all handed to HttpRxObservable together.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(ydh).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * menuButtonId is final so the anonymous observer can capture it; it is echoed back with the
     * raw response so the view can tell which button's answer arrived when several requests
     * overlap.
     */
    public void getMenuButtonAuth(final String menuButtonId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().getMenuButtonAuthSuccess(menuButtonId, o.toString());
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getMenuButtonAuth(new MenuButtonAuthCmd(menuButtonId).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Sends amount wrapped in LimitCmd and expects a CreditBean; unlike the other parsers here, a
     * body gson cannot read does not escape as an exception but reaches the view as
     * getOrgLimitSuccess(null), so the view must handle a null bean.
     */
    public void getOrgAccountByEmployeeId(int amount) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    CreditBean creditBean;
                    try {
                        creditBean = gson.fromJson(o.toString(), CreditBean.class);
                        getView().getOrgLimitSuccess(creditBean);
                    } catch (Exception e) {
                        getView().getOrgLimitSuccess(null);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOrgAccountByEmployeeId(new LimitCmd(amount).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
}

    /**
     * Loads notices quietly: onStart is empty so no loading indicator appears, while errors still
     * produce a toast. The parse is not wrapped in a try, so a body gson cannot read makes
     * fromJson throw inside onSuccess.
     */
    public void getLastNotice() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null){
                    NoticeListBean noticeListBean= gson.fromJson(o.toString(), NoticeListBean.class);
                    getView().getNoticeSuccess(noticeListBean);
            }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getNoticeList(new NoticeListCmd().getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Fetches the unread notice count without a loading indicator; setNoticeStatus also calls this
     * after a successful status change so the count shown is reloaded.
     */
    public void getUnreadNoticeNum() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    UnreadNumBean unreadNumBean = gson.fromJson(o.toString(), UnreadNumBean.class);
                    getView().getUnreadNoticeNumSuccess(unreadNumBean);
            }}
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getUnreadNoticeNum(new BaseNoParamCmd().getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * Requests a QR code for id through getFlexQrCode and passes the parsed QrCodeBean to the
     * view.
     */
    public void getQrCode(long id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().getQrCodeSuccess(gson.fromJson(o.toString(), QrCodeBean.class));
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getFlexQrCode(new GetQrCodeCmd(id).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取待揽派任务列表和签收任务列表
     *
     * @param type TAKE 揽件 SIGN 签收
     */
    public void getCurrentList(final boolean isShow, final String type) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                // isShow only controls the loading indicator; the chained SIGN request passes
                // false, so a TAKE-then-SIGN sequence shows at most one indicator.
                if (getView() != null && isShow)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {

                if (getView() != null) {
                    // The TypeToken anonymous subclass keeps the generic List<HomePerformanceBean>
                    // type at runtime, so gson builds bean objects rather than generic maps.
                    List<HomePerformanceBean> list = gson.fromJson(o.toString(), new TypeToken<List<HomePerformanceBean>>() {
                    }.getType());
                    getView().getCurrentSuccess(list, type);

                    // getCurrentList(true, "TAKE") delivers the TAKE list, then issues
                    // getCurrentList(false, "SIGN"); the SIGN call does not match this test, so
                    // the chain stops after one extra request. If TAKE fails or the view is null,
                    // SIGN is never requested.
                    if ("TAKE".equals(type))
                        getCurrentList(false, "SIGN");
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCurrentList(new CurrentPerformanceListCmd(type).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
    /**
     * Sends SetNoticeStatusCmd for notice id without touching the view on start or error; failure
     * is only logged, and success calls getUnreadNoticeNum so the unread count is fetched again.
     */
    public void setNoticeStatus(long id){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Log.e("message","标注已读失败");
            }

            @Override
            protected void onSuccess(Object o) {
                getUnreadNoticeNum();
                Log.e("message","标注已读成功");

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).setNoticeStatus(new SetNoticeStatusCmd(id).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 会议签到
     * @param meetingId 会议ID
     * @param qrCode 二维码
     */
    public void sign(int meetingId, String qrCode){
        // Meeting sign-in sends meetingId and qrCode in MeetingSignCmd; the response body is
        // ignored and the view only learns that the call succeeded.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().signSuccess();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).meetingSign(new MeetingSignCmd(meetingId, qrCode).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
