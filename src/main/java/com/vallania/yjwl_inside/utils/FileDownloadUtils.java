/*
 * Keeps one instance, created on the first getInstance call, whose constructor sets up the
 * FileDownloader library with the application context when there is one. startDownLoadFileSingle
 * then creates and starts a task for a URL and path, and forwards its progress, completion and
 * error events to the caller's callback. Pending, paused and warn events go nowhere.
 */
package com.vallania.yjwl_inside.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Downloads one file to a path with the FileDownloader library and reports progress, completion
 * or the error to the caller's callback.
 */
public class FileDownloadUtils {

    /**
     * Set once under the class lock; later getInstance calls ignore their context.
     */
    private static FileDownloadUtils mInstance;

    private FileDownloadUtils(Context context) {
        // Prefers the application context, so the library keeps no reference to a short-lived
        // activity.
        FileDownloader.setup(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized FileDownloadUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FileDownloadUtils(context);
        }
        return mInstance;
    }

    public void startDownLoadFileSingle(String url, String path, final FileDownLoaderCallBack callBack) {
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // callBack is called without a null check, so it must not be null.
                callBack.downLoadProgress(task, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                callBack.downLoadCompleted(task);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                callBack.downLoadError(task, e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    /**
     * Implemented by callers of startDownLoadFileSingle; only these three events reach it.
     */
    public interface FileDownLoaderCallBack {
        void downLoadCompleted(BaseDownloadTask task);

        void downLoadError(BaseDownloadTask task, Throwable e);

        void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);
    }
}
