/*
 * Shows the app-update prompt as a full-screen dialog and, when confirmed, downloads the new APK
 * and hands it to InstallUtil. builder() must run first: it inflates the layout, binds views with
 * ButterKnife, fills in the description and creates the dialog, and show() does nothing while
 * dialog is null. doUpdate() swaps the buttons for the progress bar and blocks cancelling. The
 * download callbacks send progress through mHandler and bring the buttons back on completion or
 * error. When forceUpdate is true, the cancel button and its line are hidden, and neither the back
 * key nor an outside touch can close the dialog.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;
import com.vallania.yjwl_inside.utils.DensityUtils;
import com.vallania.yjwl_inside.utils.FileDownloadUtils;
import com.vallania.yjwl_inside.utils.InstallUtil;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.numberprogressbar.NumberProgressBar;

import java.io.File;

/**
 * 更新提示对话框
 */
public class UpdateDialog {

    @BindView(R.id.update_desc)
    TextView updateDesc;
    @BindView(R.id.update_cancel)
    View updateCancelBtn;
    @BindView(R.id.update_vertical_line)
    View updateVLine;
    @BindView(R.id.progress_layout)
    View progress_layout;
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.update_progress)
    NumberProgressBar mProgressbar;

    private View mRootDialog;
    private Dialog dialog;
    private AppUpdateInfo mUpdateInfo;
    private boolean mForceUpdate;
    private Context mContext;

    OnCancelClick onCancelClick;

    public UpdateDialog(Context ctx) {
        this.mContext = ctx;
        // Initialises the FileDownloader library with this context before any download is started.
        FileDownloader.setup(mContext);
    }

    public UpdateDialog builder(AppUpdateInfo info, boolean forceUpdate, OnCancelClick onCancel) {
        this.mUpdateInfo = info;
        this.mForceUpdate = forceUpdate;

        this.onCancelClick = onCancel;

        mRootDialog = LayoutInflater.from(mContext).inflate(R.layout.update_dialog, null);

        initViews();//填充控件与初始化
        bindListeners();//绑定监听

        // The size and fullscreen flags are applied after super.show() has displayed the window;
        // this stretches it to the screen size from DensityUtils and hides the status bar.
        dialog = new Dialog(mContext, R.style.UpdateDialog) {
            @Override
            public void show() {
                super.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = DensityUtils.SCREEN_WIDTH(mContext);
                params.height = DensityUtils.SCREEN_HEIGHT(mContext);
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        };
        dialog.setCancelable(!forceUpdate);
        dialog.setCanceledOnTouchOutside(!forceUpdate);// 强制更新时点击外部不可dismiss
        dialog.setContentView(mRootDialog);
        return this;
    }


    private void initViews() {
        ButterKnife.bind(this, mRootDialog);
        StringBuilder sb = new StringBuilder();

        // Joins the description lines with a newline between each pair and none at the end, so
        // ["Fix A", "Fix B"] becomes two lines. A null or empty list leaves the text empty.
        if (mUpdateInfo.getUpdateDesc() != null && mUpdateInfo.getUpdateDesc().size() > 0) {

            for (int i = 0; i < mUpdateInfo.getUpdateDesc().size(); i++) {

                if (i == 0) {
                    sb.append(mUpdateInfo.getUpdateDesc().get(i));
                }else {
                    sb.append("\n" + mUpdateInfo.getUpdateDesc().get(i));
                }
            }
        }

        updateDesc.setText(sb.toString());
        if (mForceUpdate) {
            updateCancelBtn.setVisibility(View.GONE);
            updateVLine.setVisibility(View.GONE);
        }

        // The bar counts in percent, matching the 0 to 100 value computed in downLoadProgress.
        mProgressbar.setMax(100);
        mProgressbar.setProgress(0);
    }

    private void bindListeners() {
    }

    @OnClick(R.id.update_cancel)
    public void cancel() {

        if (onCancelClick != null) {
            onCancelClick.cancelClick();
        }
        dissmiss();
    }


    @OnClick(R.id.update_ok)
    public void doUpdate() {

        // Deletes any earlier APK at this path, and the file with the same name plus .temp, so the
        // download starts from nothing.
        File file = new File(baseFolder()
                + "yjwl_inside"
                + ".apk");
        if (file.exists()) {
       boolean is_delete =  file.delete();
       Log.e("yjwl_inside",is_delete + "删除");
        }
        File tmpfile = new File(baseFolder()
                + "yjwl_inside"
                + ".apk"+".temp");

        if (tmpfile.exists()) {
            tmpfile.delete();
        }

        // The target path is the same file just deleted, so a finished download takes its place.
        FileDownloadUtils.getInstance(mContext).startDownLoadFileSingle(mUpdateInfo.getDownloadUrl(), baseFolder()
                + "yjwl_inside"
                + ".apk", new FileDownloadUtils.FileDownLoaderCallBack() {
            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
        //下载完毕安装
        InstallUtil.install(mContext, task.getTargetFilePath());

        //更新按钮恢复至最初样式
        bottom_layout.setVisibility(View.VISIBLE);
        progress_layout.setVisibility(View.GONE);
        mProgressbar.setProgress(0);
        // Completion and error both set cancelability back to the forceUpdate setting that
        // builder() applied.
        dialog.setCancelable(!mForceUpdate);
            }

            @Override
            public void downLoadError(BaseDownloadTask task, Throwable e) {
                Utils.shortToast(mContext, "下载出错, 请重试");

                bottom_layout.setVisibility(View.VISIBLE);
                progress_layout.setVisibility(View.GONE);
                dialog.setCancelable(!mForceUpdate);
            }

            @Override
            public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                //更新下载进度
                int progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                // Progress goes through mHandler, so the bar is set on the thread whose Looper the
                // handler was created with.
                Message msg = new Message();
                msg.arg1 = progress;
                mHandler.sendMessage(msg);
            }
        });

        //更新进度条上显示的进度
        bottom_layout.setVisibility(View.GONE);
        progress_layout.setVisibility(View.VISIBLE);
        mProgressbar.setProgress(0);
        // Cancelling is blocked for the whole download, even when the update is not forced; the
        // callbacks above lift this again.
        dialog.setCancelable(false);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            int progress = msg.arg1;
            mProgressbar.setProgress(progress);
        }
    };

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only dismisses a dialog that is showing, so repeated calls do nothing.
     */
    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    public boolean isShow(){
        return dialog != null && dialog.isShowing();
    }

    /**
     * 安装包保存在应用自己的文件夹: 其他应用无法在安装前替换它, 安装器经 FileProvider 读取
     */
    private String baseFolder() {
        return mContext.getFilesDir().toString()
                + File.separator;
    }

    /**
     * cancel() calls this before it dismisses the dialog.
     */
    public interface OnCancelClick {
        void cancelClick();
    }
}
