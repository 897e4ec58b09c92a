package com.vallania.yjwl_inside.network.observer;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.exception.ExceptionEngine;
import com.vallania.yjwl_inside.network.retrofit.HttpRequestListener;
import com.vallania.yjwl_inside.network.retrofit.RxActionManagerImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request made through HttpRxObservable. Subclasses get onStart when the request
 * is subscribed, then either onSuccess with the unwrapped data (a JSON string) or onError with the
 * failure that ExceptionEngine made of it.
 * <p>
 * An observer built with a tag keeps its request under that tag: cancel() disposes the request
 * still running under the same tag, so callers call it before they send the next one.
 */
public abstract class HttpRxObserver<T> implements Observer<T>, HttpRequestListener {

    private String mTag;

    public HttpRxObserver() {
    }

    public HttpRxObserver(String tag) {
        this.mTag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().add(mTag, d);
        }
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        removeTag();
        onError(ExceptionEngine.handleException(e));
    }

    @Override
    public void onComplete() {
        removeTag();
    }

    @Override
    public void cancel() {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().cancel(mTag);
        }
    }

    private void removeTag() {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
        }
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T response);
}
