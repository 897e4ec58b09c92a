/*
 * Maps each tag to the Disposable of its running request in one map for the whole process. Every
 * method locks the instance, so observers on any thread can add, remove and cancel entries.
 */
package com.vallania.yjwl_inside.network.retrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The app's one RxActionManager: the running requests of tagged HttpRxObservers, by tag.
 */
public class RxActionManagerImpl implements RxActionManager<Object> {

    private static RxActionManagerImpl mInstance;
    private final Map<Object, Disposable> mMaps = new HashMap<>();

    public static synchronized RxActionManagerImpl getInstance() {
        if (mInstance == null) {
            mInstance = new RxActionManagerImpl();
        }
        return mInstance;
    }

    @Override
    public synchronized void add(Object tag, Disposable disposable) {
        // A second add under the same tag replaces the first entry without disposing it. After
        // that, the first request can no longer be cancelled by its tag.
        mMaps.put(tag, disposable);
    }

    @Override
    public synchronized void remove(Object tag) {
        mMaps.remove(tag);
    }

    @Override
    public synchronized void cancel(Object tag) {
        // The entry is removed before it is disposed, so cancelling a tag twice disposes at most
        // once.
        Disposable disposable = mMaps.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
