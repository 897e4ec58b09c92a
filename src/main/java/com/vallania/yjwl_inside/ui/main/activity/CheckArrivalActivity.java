/*
 * Shows the paged list of arrival stock checks with four total counters, and records a waybill for
 * checking when one is scanned. Data flows through CheckArrivalPresent: refresh, load-more,
 * hardware scan and ScanCodeActivity results each start a query or create call, and the presenter
 * answers through getListSuccess or showToast. The page and loadingMore fields link a request to
 * its reply, so a reply for page 0 replaces the list and any later page is appended. Two
 * MediaPlayers, prepared in onCreate and released in onDestroy, give the success and error sounds,
 * unless the ringer mode is not normal.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CheckArrivalBean;
import com.vallania.yjwl_inside.iface.main.ICheckArrivalView;
import com.vallania.yjwl_inside.presenter.main.CheckArrivalPresent;
import com.vallania.yjwl_inside.ui.main.adapter.CheckArrivalAdapter;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalRecordActivity;
import com.vallania.yjwl_inside.utils.Utils;

import java.io.IOException;

public class CheckArrivalActivity extends BaseActivity implements ICheckArrivalView {

    /**
     * Request code passed when opening ScanCodeActivity; onActivityResult handles the reply by
     * resultCode alone.
     */
    private static final int SCAN_CODE = 101;
    @BindView(R.id.refreshlayout_carnumlist)
    SmartRefreshLayout refreshlayout_carnumlist;
    @BindView(R.id.check_recycler)
    RecyclerView check_recycler;
    @BindView(R.id.tv_repertory_order_num)
    TextView tv_repertory_order_num;
    @BindView(R.id.tv_repertory_num)
    TextView tv_repertory_num;
    @BindView(R.id.tv_check_order_num)
    TextView tv_check_order_num;
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.app_title_right_txt)
    TextView app_title_right_txt;
    private CheckArrivalAdapter checkArrivalAdapter;

    /**
     * Zero-based index of the most recently requested page; getListSuccess uses it to choose
     * between replacing and appending, and to decide whether load-more stays enabled.
     */
    private int page = 0;
    private int size = 10;
    /**
     * True from a load-more request until its reply or failure, so showToast can undo the page
     * increment when only that request failed.
     */
    private boolean loadingMore = false;
    private CheckArrivalPresent checkArrivalPresent;
    @Override
    public void ScanSuccess() {
        // The scan manager comes from the base class; an empty result is ignored. Blanks are
        // stripped before the code is sent, and page goes back to 0 so the reply replaces the
        // list.
        if (mScanManager != null && !TextUtils.isEmpty(mScanManager.getScanResult())){
            String result = Utils.replaceBlank(mScanManager.getScanResult());
            page = 0;
            checkArrivalPresent.checkArrivalCreate(result, size);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // 小于这个值，蜂鸣器不播放声音
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // playBeep must be settled before this call, because initBeepSound creates no players
        // while it is false, and playBeepSoundAndVibrate then skips the sound.
        initBeepSound();
    }

    private void initView() {
        refreshlayout_carnumlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from page 0, so the reply replaces the whole
                // list.
                page = 0;
                checkArrivalPresent.checkArrivalquery(page,size,false);
            }
        });
        refreshlayout_carnumlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with page at 1, the next request asks for page 2; if it fails,
                // showToast puts page back to 1.
                page ++;
                loadingMore = true;
                checkArrivalPresent.checkArrivalquery(page,size,false);
            }
        });

        check_recycler.setLayoutManager(new LinearLayoutManager(this));
        checkArrivalAdapter = new CheckArrivalAdapter(this);
        check_recycler.setAdapter(checkArrivalAdapter);
        checkArrivalAdapter.setOnItemClickLitener(new CheckArrivalAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(CheckArrivalBean.ContentBean itemData) {
                // Opens the waybill detail screen with both the order number and the whole tapped
                // item.
                Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                intent.putExtra("orderNo",itemData.getOrderNo());
                intent.putExtra("CheckArrivalContentBean",itemData);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_arrival;
    }

    @Override
    protected void initBundleData() {
        initTitle("到货盘点");

        app_title_right_txt.setText("盘点记录");
        app_title_right_txt.setVisibility(View.VISIBLE);
        app_title_right_txt.setTextColor(getResources().getColor(R.color.colorBlue));
        app_title_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,CheckArrivalRecordActivity.class);
                intent.putExtra("isFromCheckArrival",true);
                startActivity(intent);
            }
        });

        // The presenter is created here and the first query is sent at once; the refresh,
        // load-more, scan and result handlers all call checkArrivalPresent, so they depend on this
        // having run.
        checkArrivalPresent = new CheckArrivalPresent(this,this);
        checkArrivalPresent.checkArrivalquery(page,size,true);
    }

    @OnClick({R.id.btn_check_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_scan:
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(intent,SCAN_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the scanner is closed without a result, is ignored. Only
        // RESULT_OK triggers a create call with the "codeNum" extra.
        if (null==data) return;
        switch (resultCode) {
            case RESULT_OK:
                String waybill = data.getStringExtra("codeNum");
                // Resetting to page 0 makes the reply replace the list and scroll it to the top.
                page = 0;
                checkArrivalPresent.checkArrivalCreate(waybill,size);
                break;
        }
    }

    @Override
    public void getListSuccess(CheckArrivalBean checkArrivalBean, boolean isBeepSound) {
        loadingDialog.dismiss();
        loadingMore = false;

        // Only the success sound is requested here; no vibration goes with it.
        if (isBeepSound) {
            playBeepSoundAndVibrate(true);
        }

        if (null != checkArrivalBean){
            if (null != checkArrivalBean.getContent() && null != checkArrivalAdapter){
                // Example: after a refresh page is 0, so the list is replaced and scrolled to the
                // top; after two load-mores page is 2, so the new rows are added after the old
                // ones.
                if (page == 0){
                    checkArrivalAdapter.setDatas(checkArrivalBean.getContent());
                    check_recycler.scrollToPosition(0);
                }else{
                    checkArrivalAdapter.addDatas(checkArrivalBean.getContent());
                }
            }

            CheckArrivalBean.TotalObject totalObject = checkArrivalBean.getTotalObject();
            if (null != totalObject){
                // Appending "" turns each number into text; passing a bare int to setText would be
                // read as a string resource id.
                tv_repertory_order_num.setText(totalObject.getOrderNumSum()+"");
                tv_repertory_num.setText(totalObject.getInventoryNumSum()+"");
                tv_check_order_num.setText(totalObject.getStockOrderNumSum()+"");
                tv_check_num.setText(totalObject.getStockCheckNumSum()+"");
            }

            // Example: with totalPages 3, page 2 meets 2 >= 2 and load-more is turned off, while
            // page 1 leaves it on. A reply of 0 pages gives -1, so page 0 also turns it off.
            if (page >= checkArrivalBean.getTotalPages() - 1){
                refreshlayout_carnumlist.setEnableLoadMore(false);
            }else{
                refreshlayout_carnumlist.setEnableLoadMore(true);
            }
        }

        // Both indicators are stopped whichever gesture started the request, and this also runs
        // when the bean is null.
        refreshlayout_carnumlist.finishLoadMore();
        refreshlayout_carnumlist.finishRefresh();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Failure path. Example: a load-more for page 3 fails, so page returns to 2 and the next
     * load-more asks for 3 again. A failed refresh or scan leaves page at 0.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (loadingMore && page > 0) {
            page--;
        }
        loadingMore = false;
        refreshlayout_carnumlist.finishLoadMore();
        refreshlayout_carnumlist.finishRefresh();
        Utils.shortToast(mContext, msg);
    }


    /**
     * Both channels play at 10% volume; the vibration lasts 400 ms.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 400L;
    private MediaPlayer mediaPlayer_success,mediaPlayer_error;
    private boolean playBeep = true;

    /**
     * Each player is built at most once, from its own raw resource. If loading throws IOException,
     * the player is set back to null, and that sound is then skipped without an error.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer_success == null) {
            // Lets the hardware volume keys change the music stream that the beeps play on while
            // this screen is in front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer_success = new MediaPlayer();
            mediaPlayer_success.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer_success.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.success);
            try {
                mediaPlayer_success.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                file.close();
                mediaPlayer_success.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer_success.prepare();
            } catch (IOException e) {
                mediaPlayer_success = null;
            }
        }

        if (playBeep && mediaPlayer_error == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer_error = new MediaPlayer();
            mediaPlayer_error.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer_error.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.error);
            try {
                mediaPlayer_error.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                file.close();
                mediaPlayer_error.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer_error.prepare();
            } catch (IOException e) {
                mediaPlayer_error = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the players frees their native resources; the fields are set to null so
        // nothing calls start on a released player.
        if (mediaPlayer_success != null) {
            mediaPlayer_success.release();
            mediaPlayer_success = null;
        }
        if (mediaPlayer_error != null) {
            mediaPlayer_error.release();
            mediaPlayer_error = null;
        }
        super.onDestroy();
    }

    /**
     * With true it plays only the success sound. With false it plays the error sound when
     * available and always vibrates for VIBRATE_DURATION, whatever playBeep is.
     */
    private void playBeepSoundAndVibrate(boolean isSuccess) {

        if (isSuccess) {
            if (playBeep && mediaPlayer_success != null) {
                mediaPlayer_success.start();
            }
        } else {
            if (playBeep && mediaPlayer_error != null) {
                mediaPlayer_error.start();
            }
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each playback lets the same prepared player be started again without
            // another prepare.
            mediaPlayer.seekTo(0);
        }
    };
}
