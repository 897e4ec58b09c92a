/*
 * Downloads an APK through Android's DownloadManager and, when the download finishes, opens the
 * package installer on the file. One shared instance keeps the context, download id, manager and
 * file path in fields. downloadAPK must run first: it sets those fields, enqueues the request and
 * registers the receiver, which reads them when the completion broadcast arrives. The receiver
 * unregisters itself once the download has either succeeded or failed.
 */
package com.obdeLor;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class UpdateUtils {
    private static Context mContext;
    private static UpdateUtils instance = new UpdateUtils();

    private UpdateUtils() {
    }

    public static UpdateUtils getInstance(Context context) {
        // Every call replaces the static context, so the receiver and later downloads use
        // whichever context was passed last.
        mContext = context;
        return instance;
    }

    /**
     * Only the newest download is tracked, because each call to downloadAPK overwrites this id.
     */
    private long downloadId;
    private DownloadManager downloadManager;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent receivedIntent) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // Looks up only the tracked download; if the cursor is empty, nothing happens and the
            // receiver stays registered.
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        // For in-progress states the receiver stays registered and waits for a
                        // later broadcast.
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
//下载完成

                        Uri downloadedUri = downloadManager.getUriForDownloadedFile(downloadId);
                        if (downloadedUri != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 24) {
                                intent.setDataAndType(downloadedUri, "application/vnd.android.package-archive");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
                            }
                            mContext.startActivity(intent);
                        }
                        mContext.unregisterReceiver(UpdateUtils.this.receiver);
                        break;
                    case DownloadManager.STATUS_FAILED:
//下载失败
                        Toast.makeText(mContext, "下载更新失败", Toast.LENGTH_SHORT).show();
                        mContext.unregisterReceiver(UpdateUtils.this.receiver);
                        break;
                }
            }
            c.close();
        }
    };

    private String path;
    private String name;

    public void downloadAPK(String url, String name, String description) {
        // Built to name the same file that the request saves under the public directory set below.
        // This lets a stale copy be deleted first and lets the pre-24 install branch open the file
        // by path.
        path = Environment.getExternalStorageDirectory().getPath() + "/com.android.obdelor.myapplication/" + name;
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
        this.name = name;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
// 在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(description);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir("com.android.obdelor.myapplication", name);
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        // Registered after enqueue, so downloadId and downloadManager are already set when the
        // completion broadcast reaches the receiver.
        mContext.registerReceiver(receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }
}
