/*
 * Drives the dispatch-confirmation screen for one vehicle. It reads permission identifiers and the
 * vehicle id from the launching intent, asks DepartSurePresent for the vehicle's order list, and
 * redraws totals and orders whenever a list-returning presenter callback hands back a fresh
 * VehicleOrderBean. Orders are loaded either by waybill number (typed, read from the device scan
 * manager, or returned from ScanCodeActivity) or by a list of selected order numbers, and are
 * unloaded one at a time from the swipe menu. Each of those callbacks stores the new bean and
 * reruns initView, which refills datas, clears selectDatas and sets the adapter listeners again.
 * Scan outcomes give sound feedback, with an error sound plus vibration on failure, and confirming
 * departure calls departCar and closes the screen on success.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;
import com.vallania.yjwl_inside.iface.main.IDepartSureView;
import com.vallania.yjwl_inside.presenter.main.DepartSurePresent;
import com.vallania.yjwl_inside.ui.main.adapter.DepartMultiAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.SlideRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发车确认
 */

public class DePartSureActivity extends BaseActivity implements IDepartSureView {

    @BindView(R.id.recycle_departsure)
    SlideRecyclerView recycle_departsure;
    @BindView(R.id.tv_depart_sure_install_num)
    TextView tv_depart_sure_install_num;
    @BindView(R.id.tv_depart_sure_install_order_num)
    TextView tv_depart_sure_install_order_num;
    @BindView(R.id.tv_depart_sure_install_weight)
    TextView tv_depart_sure_install_weight;
    @BindView(R.id.tv_depart_sure_install_piece)
    TextView tv_depart_sure_install_piece;
    @BindView(R.id.tv_depart_sure_install_order_piece_num)
    TextView tv_depart_sure_install_order_piece_num;
    @BindView(R.id.tv_depart_sure_install_volume)
    TextView tv_depart_sure_install_volume;
    @BindView(R.id.edit_waybill_no)
    EditText edit_waybill_no;// 运单号
    @BindView(R.id.btn_depart)
    Button btn_depart;


    private DepartMultiAdapter multiAdapter;
    /**
     * Orders currently shown. The adapter was given this same list instance, so initView refills
     * it in place rather than replacing it.
     */
    private List<VehicleOrderBean.OrdersBean> datas = new ArrayList<>();
    /**
     * Order numbers chosen for bulk loading. onItemClick, all and cancel keep it in step with the
     * adapter's isSelected flags, and every initView empties it.
     */
    private List<String> selectDatas = new ArrayList<>();
    private VehicleOrderBean vehicleOrderBean;
    /**
     * Vehicle id from the intent extra "id", or -1 when absent; it is sent with every presenter
     * request.
     */
    private int id_car;
    /**
     * Request code for ScanCodeActivity; onActivityResult checks only the result code and data,
     * not this value.
     */
    private static final int SCAN_CODE = 101;
    private DepartSurePresent departSurePresent;
    @BindView(R.id.item_text_header)
    TextView item_text_header;
    @BindView(R.id.checkbox_header)
    CheckBox checkbox_header;
    @BindView(R.id.item_header_load)
    TextView item_header_load;

    /**
     * Permission flags set by initBundleData: hasSingle lets rows be tapped to select them, and
     * hasAll shows the header select-all checkbox. Either flag also lets the load button submit
     * the selection.
     */
    private boolean hasSingle = false;
    private boolean hasAll = false;

    /**
     * Vibration length in milliseconds on a failed load.
     */
    private static final long VIBRATE_DURATION = 400L;
    /**
     * Full volume on both channels for the feedback sounds.
     */
    private static final float BEEP_VOLUME = 1.0F;
    private MediaPlayer mediaPlayer_success;
    private MediaPlayer mediaPlayer_error;
    /**
     * Cleared in onCreate when the ringer is silent or on vibrate; no players are then created,
     * and failures only vibrate.
     */
    private boolean playBeep = true;
    /**
     * Set once the waybill text watcher is attached, so initView adds it only once.
     */
    private boolean waybillWatcherAdded = false;

    /**
     * Handles a hardware scan. The field is emptied first, so the load button cannot resend a
     * stale typed waybill. Then the scan result, passed through Utils.replaceBlank, is submitted
     * with false as the last flag; the load button passes true. Nothing is sent when the scan
     * manager is null or its result is empty.
     */
    @Override
    public void ScanSuccess() {
        edit_waybill_no.setText("");
        if (mScanManager != null && !TextUtils.isEmpty(mScanManager.getScanResult())) {
            Log.e("dePart", mScanManager.getScanResult());
            String result = Utils.replaceBlank(mScanManager.getScanResult());
            departSurePresent.subOrderStowage(id_car, result, false);
        }
    }

    /**
     * Bound views are used right after super.onCreate, so the base class must have bound the
     * layout by then. The ringer mode is read only once here, so changing it later does not change
     * the feedback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("发车确认");
        recycle_departsure.setHasFixedSize(true);
        //布局管理器
        recycle_departsure.setLayoutManager(new LinearLayoutManager(this));
        // 判断是否静音
        final AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // 初始化声音
        initBeepSound();
    }

    /**
     * Redraws the screen from vehicleOrderBean after each list-returning callback. With a null
     * bean the totals keep their old text, but datas and the selection are emptied. The adapter is
     * created once with the permission flags and afterwards only refreshed. Row and header
     * listeners are set again on every run, replacing the previous ones, while the text watcher is
     * guarded so it is attached only once.
     */
    private void initView() {
        datas.clear();
        if (vehicleOrderBean != null) {
            tv_depart_sure_install_num.setText(vehicleOrderBean.getTotalInventoryOrders() + "");
            tv_depart_sure_install_order_num.setText(vehicleOrderBean.getTotalOrders() + "");
            tv_depart_sure_install_weight.setText(vehicleOrderBean.getTotalWeight() + "kg");
            tv_depart_sure_install_piece.setText(vehicleOrderBean.getTotalInventoryNum() + "");
            tv_depart_sure_install_order_piece_num.setText(vehicleOrderBean.getTotalNum() + "");
            tv_depart_sure_install_volume.setText(vehicleOrderBean.getTotalVolume() + "方");
            datas.addAll(vehicleOrderBean.getVehicleOrders());
        }
        selectDatas.clear();
        // 适配器操作
        if (multiAdapter == null) {
            multiAdapter = new DepartMultiAdapter(this, datas, hasSingle, hasAll);
            recycle_departsure.setAdapter(multiAdapter);
        } else {
            multiAdapter.updata();
        }

        // 单击事件
        multiAdapter.setOnItemClickLitener(new DepartMultiAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Toggles a row only with single-select permission. The order number is added on
                // select and removed on deselect, so selectDatas matches isSelected; List.remove
                // drops only the first equal entry.
                if (hasSingle) {
                    if (!multiAdapter.isSelected.get(position)) {
                        multiAdapter.isSelected.put(position, true);
                        multiAdapter.notifyItemChanged(position);
                        selectDatas.add(datas.get(position).getOrderNo());
                    } else {
                        multiAdapter.isSelected.put(position, false);
                        multiAdapter.notifyItemChanged(position);
                        selectDatas.remove(datas.get(position).getOrderNo());
                    }
                }
            }
        });
        // 点击详情
        multiAdapter.setOnItemInfoClickLitener(new DepartMultiAdapter.OnItemInfoClickLitener() {
            @Override
            public void onItemInfoClick(String orderNo) {
                // Opens the order's detail screen; the vehicle id is passed as a string extra.
                Intent intent = new Intent(DePartSureActivity.this, SubOrderActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("vehicleNumId", id_car + "");
                startActivity(intent);
            }
        });
        // 点击卸车
        multiAdapter.setOnItemUnloadClickLitener(new DepartMultiAdapter.OnItemUnloadClickLitener() {
            @Override
            public void onItemUnloadClick(String orderNo) {
                // The presenter's answer comes back through unloadSuccess, which closes the swipe
                // menu and redraws.
                departSurePresent.orderUnStowage(id_car, orderNo);
            }
        });

        // initView runs on every refresh, so without this flag each run would add another watcher
        // to the field.
        if (!waybillWatcherAdded) {
        waybillWatcherAdded = true;
        edit_waybill_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Typing a waybill clears every row selection, so typed text and a selection are
                // not both pending at that moment. Emptying the field fires this with empty text
                // and leaves selections alone.
                if (!TextUtils.isEmpty(text)) {
                    cancel();
                }
            }
        });
        }

        //表头全选和点击
        item_text_header.setText("全选");
        // Mirrors the adapter's isSelectAll, which persists across refreshes because the adapter
        // is reused.
        checkbox_header.setChecked(multiAdapter.isSelectAll);
        if (hasAll) {
            item_text_header.setVisibility(View.VISIBLE);
            checkbox_header.setVisibility(View.VISIBLE);
        }
        // Checking selects every row and unchecking clears them, but only with select-all
        // permission; the label toggles in either case.
        checkbox_header.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                multiAdapter.isSelectAll = isChecked;
                if (hasAll) {
                    if (multiAdapter.isSelectAll) {
                        all();
                    } else {
                        cancel();
                    }
                }
                if (multiAdapter.isSelectAll) {
                    item_text_header.setText("取消全选");
                } else {
                    item_text_header.setText("全选");
                }

            }
        });

        item_header_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击之后,就不能再点了,等请求回来之后再点
                item_header_load.setEnabled(false);
                String trim = edit_waybill_no.getText().toString().trim();
                // With a select permission, a typed waybill wins over the selection: for example,
                // typed "X" plus two checked rows sends only X through subOrderStowage. Without
                // permission only a typed waybill can be loaded. Branches that send nothing
                // re-enable the button here. Otherwise it waits for getListSuccess,
                // subLoadSuccess, subLoadError or showToast, each of which re-enables it.
                if (hasAll || hasSingle) {
                    if (!TextUtils.isEmpty(trim)) {
                        departSurePresent.subOrderStowage(id_car, trim, true);
                    } else {
                        if (selectDatas.size() > 0) {
                            departSurePresent.orderStowage(id_car, selectDatas);
                        } else {
                            item_header_load.setEnabled(true);
                            showToast("请选择运单装车");
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(trim)) {
                        item_header_load.setEnabled(true);
                        showToast("请输入运单号装车");
                    } else {
                        departSurePresent.subOrderStowage(id_car, trim, true);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_de_part_sure;
    }

    /**
     * Reads permission identifiers from the "resources" JSON extra, which must be present because
     * toString is called on it. Each of the three identifiers turns on select-all, single-select
     * or the depart button. This runs before the first fetch, so the flags are set by the time
     * getListSuccess builds the adapter.
     */
    @Override
    protected void initBundleData() {
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> list = gson.fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());
        for (ResourcesBean resourcesBean : list) {
            if ("FCGLQXZC".equals(resourcesBean.getIdentification())) {
                hasAll = true;
            }
            if ("FCGLDXZC".equals(resourcesBean.getIdentification())) {
                hasSingle = true;
            }
            if ("FCGLFCQR".equals(resourcesBean.getIdentification())) {
                btn_depart.setVisibility(View.VISIBLE);
            }
        }
        id_car = getIntent().getIntExtra("id", -1);
        departSurePresent = new DepartSurePresent(this, this);
        // The answer arrives through getListSuccess.
        departSurePresent.getDepartOrderList(id_car);
    }

    @OnClick({R.id.btn_depart, R.id.iv_depart_sure_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_depart:
                btn_depart.setEnabled(false);
                boolean isToastLoadAll = false;
                String toast = "是否确认发车";
                for (VehicleOrderBean.OrdersBean data : datas) {
                    // Warns when any order is partly loaded: alreadyNum 3 of totalNum 5 triggers
                    // the longer prompt, while 0 of 5 or 5 of 5 does not.
                    if (data.getAlreadyNum() != 0 && data.getAlreadyNum() < data.getTotalNum()) {
                        isToastLoadAll = true;
                    }
                }
                if (isToastLoadAll) {
                    toast = "有货物装在其他车次\n是否确认发车";
                }
                // show returns at once, so the button is re-enabled as soon as the dialog appears.
                // Only the positive button calls departCar, whose success ends in departSuccess.
                new AlertDialog(DePartSureActivity.this).builder()
                        .setTitle(toast)
                        .setNegativeButton("取消")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                departSurePresent.departCar(id_car);
                            }
                        })
                        .setCancelable(true).show();
                btn_depart.setEnabled(true);
                break;
            case R.id.iv_depart_sure_scan:
                Intent scanIntent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(scanIntent, SCAN_CODE);
                break;
        }
    }


    /**
     * Closes the open swipe menu before redrawing with the list returned after the unload.
     */
    @Override
    public void unloadSuccess(VehicleOrderBean vehicleOrderBean) {
        recycle_departsure.closeMenu();
        this.vehicleOrderBean = vehicleOrderBean;
        initView();
        loadingDialog.dismiss();
    }

    /**
     * Also re-enables the load button, which is disabled while a load request is pending.
     */
    @Override
    public void getListSuccess(VehicleOrderBean vehicleOrderBean) {
        this.vehicleOrderBean = vehicleOrderBean;
        item_header_load.setEnabled(true);
        initView();
        loadingDialog.dismiss();
    }

    /**
     * Plays the success sound, with no vibration, before redrawing.
     */
    @Override
    public void subLoadSuccess(VehicleOrderBean vehicleOrderBean) {
        this.vehicleOrderBean = vehicleOrderBean;
        item_header_load.setEnabled(true);
        playBeepSoundAndVibrate(true);
        initView();
        loadingDialog.dismiss();
    }

    /**
     * Every failure plays the error sound and vibrates, and code must be non-null. The "vehn008"
     * code gets a dialog the user must dismiss; any other code gets a toast.
     */
    @Override
    public void subLoadError(String code, String msg) {
        loadingDialog.dismiss();
        item_header_load.setEnabled(true);
        playBeepSoundAndVibrate(false);
        if (code.equals("vehn008")) {
            new AlertDialog(DePartSureActivity.this).builder()
                    .setTitle(msg)
                    .setPositiveButton("确定")
                    .setCancelable(true)
                    .show();
        } else {
            showToast(msg);
        }
    }

    /**
     * Closes the screen after a successful departure.
     */
    @Override
    public void departSuccess() {
        showToast("发车成功");
        btn_depart.setEnabled(true);
        finish();
    }


    /**
     * Accepts the scanner screen's answer only when it returned RESULT_OK (-1) with data; the
     * waybill is then submitted the same way as a hardware scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == -1) {
            String waybill = data.getStringExtra("codeNum");
            edit_waybill_no.setText("");
            departSurePresent.subOrderStowage(id_car, waybill, false);
        }
    }

    /**
     * Selects every row. selectDatas is cleared first, so pressing select-all twice does not
     * duplicate order numbers.
     */
    public void all() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            multiAdapter.isSelected.put(i, true);
            selectDatas.add(datas.get(i).getOrderNo());
        }
        multiAdapter.notifyDataSetChanged();
    }

    /**
     * Deselects only the rows currently selected and removes their order numbers. It is called by
     * the header checkbox and by the waybill watcher.
     */
    public void cancel() {
        for (int i = 0; i < datas.size(); i++) {
            if (multiAdapter.isSelected.get(i)) {
                multiAdapter.isSelected.put(i, false);
                selectDatas.remove(datas.get(i).getOrderNo());
            }
        }
        multiAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Besides the toast, this dismisses the loading dialog and re-enables both buttons, so an
     * error reported through here unlocks the screen.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        btn_depart.setEnabled(true);
        item_header_load.setEnabled(true);
        Utils.shortToast(this, msg);
    }

    /**
     * The null checks cover players that were never created because sound was off, or that were
     * dropped after an IOException.
     */
    @Override
    protected void onDestroy() {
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
     * Prepares the success and error players synchronously from raw resources, each only when
     * playBeep is set and it does not exist yet. If preparation throws IOException, that player
     * becomes null and playBeepSoundAndVibrate skips it. Hardware volume keys are pointed at the
     * music stream the players use.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer_success == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer_success = new MediaPlayer();
            mediaPlayer_success.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer_success.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.success);
            try {
                mediaPlayer_success.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has taken it.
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
                mediaPlayer_error.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer_error.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer_error.prepare();
            } catch (IOException e) {
                mediaPlayer_error = null;
            }
        }
    }

    /**
     * Success only plays a sound. Failure plays the error sound and vibrates for VIBRATE_DURATION,
     * and the vibration happens even when sound is off.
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
     * Rewinds each player when it finishes, so the next start replays the sound from the
     * beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
}
