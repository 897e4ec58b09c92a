package com.vallania.yjwl_inside.network.observer;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.vallania.yjwl_inside.network.function.ServerResultFunction;
import com.vallania.yjwl_inside.network.retrofit.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a Retrofit call into the observable that presenters subscribe to: the request runs on the
 * io scheduler, the answer is unwrapped by ServerResultFunction (a code other than "0000" becomes
 * a ServerException) and is delivered on the main thread. With a lifecycle provider the request is
 * disposed when the host reaches the given event (or, without one, when it is destroyed).
 */
public class HttpRxObservable {

    public static Observable getObservable(Observable<HttpResponse> apiObservable) {
        return apiObservable
                .map(new ServerResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable getObservable(Observable<HttpResponse> apiObservable, LifecycleProvider lifecycle) {
        if (lifecycle == null) {
            return getObservable(apiObservable);
        }
        return apiObservable
                .map(new ServerResultFunction())
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable getObservable(Observable<HttpResponse> apiObservable, LifecycleProvider<ActivityEvent> lifecycle, ActivityEvent event) {
        if (lifecycle == null) {
            return getObservable(apiObservable);
        }
        return apiObservable
                .map(new ServerResultFunction())
                .compose(lifecycle.bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable getObservable(Observable<HttpResponse> apiObservable, LifecycleProvider<FragmentEvent> lifecycle, FragmentEvent event) {
        if (lifecycle == null) {
            return getObservable(apiObservable);
        }
        return apiObservable
                .map(new ServerResultFunction())
                .compose(lifecycle.bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
