/*
 * Shows a notice's web page and lets that page download its attachments through a JavaScript
 * bridge named appNotification. initBundleData checks the passed notice and flags attachments
 * already saved on disk, and onCreate configures the WebView and loads the notice URL. The page
 * calls downFile with an attachment as JSON. downLoadFile then either opens a file that is already
 * present, or downloads it while posting progress codes to mHandler, and on success tells the page
 * through alreadyDown. The disk check and the download both use the folder from baseFolderSdcard,
 * so a finished download is found as present on the next visit.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.utils.FileDownloadUtils;
import com.vallania.yjwl_inside.utils.FileOpenUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.CircularProgressView;

import org.json.JSONObject;

import java.io.File;
import java.text.DecimalFormat;

public class NoticeWebViewActivity extends BaseActivity {

    @BindView(R.id.webView_notice)
    WebView webView_notice;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private NoticebBean noticebBean;

    @BindView(R.id.circularprogressview)
    CircularProgressView circularprogressview;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    /**
     * Built without a Looper, this handler uses the looper of the thread that constructs the
     * activity, and it applies progress codes to the views there. Code 0 shows the ring at 0, 1
     * fills it to 100, 2 sets arg1 as the percent, 3 resets it after an error, and 4 hides it.
     * Codes 1 and 3 both post code 4 one second later, so the finished or failed state stays
     * visible briefly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ll_progress.setVisibility(View.VISIBLE);
                    circularprogressview.setProgress(0);
                    break;
                case 1:
                    circularprogressview.setProgress(100);
                    mHandler.sendEmptyMessageDelayed(4, 1000);
                    break;
                case 2:
                    int progress = msg.arg1;
                    LogUtils.e("progress===" + progress);
                    circularprogressview.setProgress(progress);
                    break;
                case 3:
                    mHandler.sendEmptyMessageDelayed(4, 1000);
                    circularprogressview.setProgress(0);
                    break;
                case 4:
                    ll_progress.setVisibility(View.GONE);
                    break;

            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_web_view;
    }

    @Override
    protected void initBundleData() {
        initTitle("");
        noticebBean = (NoticebBean) getIntent().getSerializableExtra("NoticebBean");
        // A missing notice or an empty URL closes the screen at once with a toast.
        if (noticebBean == null || TextUtils.isEmpty(noticebBean.getNoticeUrl())) {
            Utils.shortToast(this, "页面路径错误");
            finish();
            return;
        }
        // Flagging attachments already on disk lets getContent report them to the page as
        // downloaded. The path is built the same way as in downLoadFile, so both agree on where a
        // file lives.
        if (noticebBean.getAttachments() != null) {
            for (NoticebBean.AttachmentBean attachmentBean : noticebBean.getAttachments()) {
                String path = baseFolderSdcard() + attachmentBean.getAttachmentName();
                File file = new File(path);
                if (file.exists()) {
                    LogUtils.e("HasDownload==" + attachmentBean.getAttachmentName());
                    attachmentBean.setHasDownload(true);
                }
            }

        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WebSettings settings = webView_notice.getSettings();
        webView_notice.setWebViewClient(new WebViewClient());
        //设置是否支持缩放
        settings.setBuiltInZoomControls(true);//support zoom
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        // JavaScript must be enabled for the appNotification bridge and the page's alreadyDown
        // call to work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JS交互
        webView_notice.addJavascriptInterface(new AndroidtoJs(), "appNotification");

        webView_notice.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != progressBar) {
                    progressBar.setProgress(newProgress);
                    // The top progress bar is hidden once loading reports 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // 无公告数据时页面已关闭
        if (noticebBean == null) {
            return;
        }

        webView_notice.loadUrl(noticebBean.getNoticeUrl());
        LogUtils.e("loadUrl==" + noticebBean.getNoticeUrl());

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }



    public class AndroidtoJs {

        @JavascriptInterface
        public void downFile(String s) {
            LogUtils.e("downFile==" + s);
            // The page sends one attachment as JSON. If parsing gives null or the attachment URL
            // is empty, nothing is downloaded.
            NoticebBean.AttachmentBean attachmentBean = gson.fromJson(s, NoticebBean.AttachmentBean.class);
            if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getAttachmentUrl())) {
                downLoadFile(attachmentBean);
            }
        }

        @JavascriptInterface
        public String getContent() {
            LogUtils.e("getContent==");
            // Returns the whole notice as JSON, including the hasDownload flags set in
            // initBundleData, so the page can show each attachment's state.
            return gson.toJson(noticebBean);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void downLoadSuccess(String name) {
        // For a name report.pdf the page receives javascript:alreadyDown("report.pdf").
        // JSONObject.quote escapes double quotes and backslashes, so such characters stay inside
        // the string.
        LogUtils.e("javascript:alreadyDown('" + name + "')");
        // 文件名作为字符串字面量转义后传给页面
        webView_notice.loadUrl("javascript:alreadyDown(" + JSONObject.quote(name) + ")");

    }

    /**
     * 下载文件
     */
    private void downLoadFile(final NoticebBean.AttachmentBean attachmentBean) {
        LogUtils.e("name===" + attachmentBean.getAttachmentName());
        // Names with a directory part are rejected before any path is built, so the file goes
        // directly into the download folder.
        if (!isPlainFileName(attachmentBean.getAttachmentName())) {
            Utils.shortToast(mContext, "下载出错, 请重试");
            return;
        }

        final String path = baseFolderSdcard() + attachmentBean.getAttachmentName();
        LogUtils.e("path===" + path);
        File file = new File(path);
        // An existing file is opened with the intent built by FileOpenUtils instead of being
        // downloaded again.
        if (file.exists()) {
            LogUtils.e("已下载 打开文件");
            startActivity(FileOpenUtils.openFile(path, this));
            return;
        }

        mHandler.sendEmptyMessage(0);

        FileDownloadUtils.getInstance(mContext)
                .startDownLoadFileSingle(attachmentBean.getAttachmentUrl(), path, new FileDownloadUtils.FileDownLoaderCallBack() {
                    @Override
                    public void downLoadCompleted(BaseDownloadTask task) {
                        Utils.shortToast(mContext, "文件已下载到文件夹" + path);
                        downLoadSuccess(attachmentBean.getAttachmentName());
                        // The ring is completed only after the page has been told which file
                        // finished.
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void downLoadError(BaseDownloadTask task, Throwable e) {
                        Utils.shortToast(mContext, "下载出错, 请重试");
                        LogUtils.e("eeeee==" + e.getMessage());
                        mHandler.sendEmptyMessage(3);
                    }

                    @Override
                    public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Progress is rounded to two decimals and then scaled: 512 of 2048 bytes
                        // gives 0.25 and then 25, and 1 of 3 gives 0.33 and then 33.
                        String s = df.format((float) soFarBytes / totalBytes);
                        int progress = (int) (Double.parseDouble(s) * 100);
                        Message msg = new Message();
                        msg.what = 2;
                        msg.arg1 = progress;
                        mHandler.sendMessage(msg);
                    }
                });

    }

    /**
     * 文件名不含目录部分
     */
    private boolean isPlainFileName(String name) {
        // A name equal to its own File.getName has no separator, so a/b.pdf (whose getName is
        // b.pdf) is rejected while b.pdf passes. The names . and .. are excluded as well.
        return !TextUtils.isEmpty(name)
                && name.equals(new File(name).getName())
                && !".".equals(name)
                && !"..".equals(name);
    }

    /**
     * 文件保存路径
     */
    private String baseFolderSdcard() {
        String _BASE_FOLDER_SDCARD = "";
        // Mounted external storage gets a folder named after the package. Without it, the app's
        // internal files directory is used. Both paths end with a separator, so callers append the
        // file name directly.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { // check if
            // sdcard is mounted
            _BASE_FOLDER_SDCARD = Environment.getExternalStorageDirectory().toString() + File.separator + "com.vallania.yjwl_inside" + File.separator;
        } else {
            _BASE_FOLDER_SDCARD = mContext.getFilesDir().toString() + File.separator;
        }
        return _BASE_FOLDER_SDCARD;
    }
}
