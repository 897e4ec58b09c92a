/*
 * Runs one screen in two modes chosen by the "isScan" intent extra. In vehicle mode it lists a
 * vehicle's arrival orders, lets the user select rows, and unloads either one typed number or the
 * selected batch. In inbound-scan mode it asks for one or more organisations and collects each
 * scanned order into a local list. Codes arrive from the hardware scanner (ScanSuccess), the
 * camera scan screen (onActivityResult) or the text box, and go to the presenter's subUnload or
 * subUnloads. The presenter's callbacks update the shared datas, selectDatas and counter fields,
 * call initView to redraw, and give sound or vibration feedback.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.ScanSelectOrgBean;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;
import com.vallania.yjwl_inside.iface.main.IUnloadManagerView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.UnloadManagerPresent;
import com.vallania.yjwl_inside.ui.main.adapter.UnloadScanMultiAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.OrgListPopWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 到车卸货 or 入库扫描
 */
public class UnloadManagerActivity extends BaseActivity implements IUnloadManagerView {

    @BindView(R.id.recycle_unload)
    RecyclerView recycle_unload;
    @BindView(R.id.checkbox_header)
    CheckBox checkbox_header;
    @BindView(R.id.item_text_header)
    TextView item_text_header;
    @BindView(R.id.item_text_header_rl)
    RelativeLayout item_text_header_rl;
    @BindView(R.id.btn_over_unload)
    Button btn_over_unload;
    @BindView(R.id.btn_unload_inport)
    TextView btn_unload_inport;
    @BindView(R.id.item_header_load)
    TextView item_header_load;
    @BindView(R.id.tv_unload_num)
    TextView tv_unload_num;
    @BindView(R.id.tv_install_order_piece_num)
    TextView tv_install_order_piece_num;
    @BindView(R.id.tv_install_piece)
    TextView tv_install_piece;
    @BindView(R.id.tv_install_order_num)
    TextView tv_install_order_num;
    @BindView(R.id.edit_import)
    EditText edit_import;

    @BindView(R.id.ll_selectorg)
    LinearLayout ll_selectorg;
    @BindView(R.id.tv_selectorg)
    TextView tv_selectorg;


    /**
     * Request code used when opening ScanCodeActivity from the scan icon.
     */
    private static final int SCAN_CODE = 101;
    private boolean isScan = false;//入库扫描
    private UnloadScanMultiAdapter unloadScanListAdapter;
    /**
     * initView runs after every list refresh, so this flag keeps the TextWatcher from being
     * attached to edit_import more than once.
     */
    private boolean importWatcherAdded = false;
    /**
     * The adapter keeps this same list instance, so it is always refilled in place (clear, addAll,
     * add, set) and never reassigned.
     */
    private List<VehicleOrderBean.OrdersBean> datas = new ArrayList<>();
    /**
     * Order numbers of selected rows that still have pieces outstanding; sent as the batch in
     * subUnloadAll.
     */
    private List<String> selectDatas = new ArrayList<>();
    private UnloadManagerPresent unloadManagerPresent;
    private VehicleOrderBean vehicleOrderBean;
    String vehicleNumId;
    /**
     * Passed to the adapter when it is created; set to false in inbound-scan mode before the first
     * initView.
     */
    private boolean isShowMulti = true; //默认
    /**
     * Both permission flags are set from the resource identifiers in initBundleData, before the
     * adapter is created with hasSingle.
     */
    private boolean hasSingle = false;// 到车单单卸货
    private boolean hasAll = false;// 到车整车卸货
    private boolean isSelectAll = false;//全选标志

    /**
     * Maps a position in orgList to whether that organisation is selected; it is replaced by the
     * map the popup returns.
     */
    HashMap<Integer, Boolean> orgIsSelected = new HashMap<Integer, Boolean>();
    List<RouterOrgBean> orgList = new ArrayList<RouterOrgBean>();
    /**
     * Ids of the selected organisations, rebuilt on every selection change and passed to subUnload
     * with each inbound scan.
     */
    List<Long> orgSelectListId = new ArrayList<>();
    String orgSelect = "";

    /**
     * Hardware scanner callback. Blanks are stripped from the result, which then goes to the call
     * for the current mode. The false third argument marks scanner input; typed input from the
     * buttons passes true.
     */
    @Override
    public void ScanSuccess() {
        if (mScanManager == null || TextUtils.isEmpty(mScanManager.getScanResult())) {
            return;
        }
        String result = Utils.replaceBlank(mScanManager.getScanResult());
        if (isScan) {
            unloadManagerPresent.subUnload(orgSelectListId, result, false);//入库扫描到车卸货
        } else {
            unloadManagerPresent.subUnloads(vehicleNumId, result, false);//到车卸货
        }
    }

    /**
     * Counters used only in inbound-scan mode; subUnloadSuccess(OrdersBean) recomputes them from
     * datas and initView shows them.
     */
    private int unloadOrders = 0;
    private int unloadNum = 0;
    private int arrivalNum = 0;
    private int arrivalOrders = 0;

    /**
     * Both players play at 0.10 on each channel; failures also vibrate for 400 ms.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 400L;
    private boolean playBeep = true;
    private MediaPlayer mediaPlayer_success;
    private MediaPlayer mediaPlayer_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any ringer mode other than normal, such as silent or vibrate, clears playBeep before
        // initBeepSound runs, so no players are created at all.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
    }

    @Override
    protected void onDestroy() {
        // Players are nulled after release so that playBeepSoundAndVibrate skips them.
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

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unload_manager;
    }

    @Override
    protected void initBundleData() {
        // "resources" holds a JSON list of ResourcesBean. Two identifiers grant whole-vehicle
        // unloading (hasAll) and single-number unloading (hasSingle).
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> list = gson.fromJson(resources.toString(),
                new TypeToken<List<ResourcesBean>>() {
                }.getType());
        for (ResourcesBean resourcesBean : list) {
            if ("DCGLQXXC".equals(resourcesBean.getIdentification())) {
                hasAll = true;//有整车卸货权限
            }
            if ("DCGLDXXC".equals(resourcesBean.getIdentification())) {
                hasSingle = true;//有单号卸货
            }
        }

        // The presenter must exist before either mode issues its first request below.
        unloadManagerPresent = new UnloadManagerPresent(this, this);
        isScan = getIntent().getBooleanExtra("isScan", false);
        recycle_unload.setHasFixedSize(true);
        recycle_unload.setLayoutManager(new LinearLayoutManager(this));//纵向布局
        // Vehicle mode hides the organisation selector and the manual inbound button, then
        // requests the order list. initView waits for getListSuccess, because it reads
        // vehicleOrderBean. The select-all header appears only with whole-vehicle permission.
        if (!isScan) {//到车卸货
            initTitle("到车卸货");
            ll_selectorg.setVisibility(View.GONE);
            vehicleNumId = getIntent().getStringExtra("vehicleNumId");
            unloadManagerPresent.getUnloadOrderList(vehicleNumId);//获取到车卸货运单列表
            btn_unload_inport.setVisibility(View.GONE);
            if (hasAll) {//有整车卸货权限
                item_text_header.setVisibility(View.VISIBLE);
                checkbox_header.setVisibility(View.VISIBLE);
            }
        } else {//入库扫描
            // Inbound mode calls initView at once with zero counters and an empty list, so the
            // adapter exists before the first scan. The organisation list is then fetched.
            initTitle("入库扫描");
            edit_import.setHint("请扫描标签条码");
            isShowMulti = false;
            item_text_header_rl.setVisibility(View.GONE);
            initView();

            //获取出发地列表
            unloadManagerPresent.getScanSelectOrg();

        }
    }

    /**
     * Fills the four counters, whose meaning depends on the mode (see the trailing comments), and
     * creates the adapter on the first call or calls updata later. The click listeners are set
     * again on every call. In vehicle mode it needs a non-null vehicleOrderBean.
     */
    private void initView() {

        if (!isScan) {//到车卸货
            tv_unload_num.setText(vehicleOrderBean.getTotalInventoryOrders() + "");//卸货单量
            tv_install_order_piece_num.setText(vehicleOrderBean.getTotalNum() + "");//运单件数
            tv_install_piece.setText(vehicleOrderBean.getTotalInventoryNum() + "");//卸货件数
            tv_install_order_num.setText(vehicleOrderBean.getTotalPut() + "");//装车单量

            // Rows are replaced wholesale from the server response, so the previous selection of
            // order numbers is dropped with them.
            datas.clear();
            datas.addAll(vehicleOrderBean.getVehicleOrders());
            selectDatas.clear();
        } else {//入库扫描
            tv_unload_num.setText(arrivalOrders + "");//到货单量
            tv_install_order_num.setText(unloadOrders + "");//扫码单量
            tv_install_piece.setText(arrivalNum + "");//到货件数
            tv_install_order_piece_num.setText(unloadNum + "");//扫码件数

            btn_over_unload.setVisibility(View.GONE);
        }

        if (unloadScanListAdapter == null) {
            unloadScanListAdapter = new UnloadScanMultiAdapter(this, datas, isShowMulti, hasSingle);
            recycle_unload.setAdapter(unloadScanListAdapter);
        } else {
            unloadScanListAdapter.updata();
        }

        // A tap toggles the adapter's isSelected flag for that position. A row whose remaining
        // count equals its already-unloaded count is shown as selected but not added to
        // selectDatas. For example, remaining 4 and already 4 is skipped, while remaining 4 and
        // already 1 is added.
        unloadScanListAdapter.setOnItemClickLitener(new UnloadScanMultiAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                if (!unloadScanListAdapter.isSelected.get(position)) {
                    unloadScanListAdapter.isSelected.put(position, true);
                    unloadScanListAdapter.notifyItemChanged(position);
                    if (datas.get(position).getRemainingNum() != datas.get(position).getAlreadyNum()) {
                        selectDatas.add(datas.get(position).getOrderNo());
                    }
                } else {
                    unloadScanListAdapter.isSelected.put(position, false);
                    unloadScanListAdapter.notifyItemChanged(position);
                    // The order number is removed only if it was added, since fully unloaded rows
                    // were never put in.
                    if (selectDatas.contains(datas.get(position).getOrderNo())) {
                        selectDatas.remove(datas.get(position).getOrderNo());
                    }
                }
            }
        });

        unloadScanListAdapter.setOnItemInfoClickLitener(new UnloadScanMultiAdapter.OnItemInfoClickLitener() {
            @Override
            public void onItemInfoClick(String orderNo) {
                Intent intent = new Intent(UnloadManagerActivity.this, SubOrderActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("vehicleNumId", vehicleNumId + "");
                intent.putExtra("isunload", true);
                startActivity(intent);
            }
        });

        unloadScanListAdapter.setOnItemUnloadClickLitener(new UnloadScanMultiAdapter.OnItemUnloadClickLitener() {
            @Override
            public void onItemUnloadClick(String orderNo) {
                Intent intent = new Intent(UnloadManagerActivity.this, ReportExceptionActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        });

        // Any non-empty text clears the row selection. A typed number and a batch selection are
        // then not both pending when item_header_load decides between a single and a batch unload.
        if (!importWatcherAdded) {
        importWatcherAdded = true;
        edit_import.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    cancel();
                }
            }
        });
        }
    }

    /**
     * 扫码回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and an Intent are used; the "codeNum" extra is routed
        // exactly as in ScanSuccess.
        if (data != null && resultCode == RESULT_OK) {
            final String waybill = data.getStringExtra("codeNum");
            if (isScan) {
                unloadManagerPresent.subUnload(orgSelectListId, waybill, false);//入库扫描到车卸货
            } else {
                //到车卸货
                unloadManagerPresent.subUnloads(vehicleNumId, waybill, false);
            }

        }
    }

    /**
     * Vehicle-mode list response. The load button is re-enabled and the view redrawn. Because
     * initView cleared selectDatas, the select-all state and header text are reset to match.
     */
    @Override
    public void getListSuccess(VehicleOrderBean vehicleOrderBean) {
        UnloadManagerActivity.this.vehicleOrderBean = vehicleOrderBean;//到货列表

        item_header_load.setEnabled(true);
        initView();
        loadingDialog.dismiss();
        //清空选 择
        isSelectAll = false;
        checkbox_header.setChecked(isSelectAll);
        item_text_header.setText("全选");
    }

    /**
     * Vehicle-mode unload response carrying the whole refreshed list. If isNotTrainOrder() is
     * true, the success sound plays. Otherwise the error sound and vibration play and a dialog
     * says the waybill belongs to another department.
     */
    @Override
    public void subUnloadSuccess(VehicleOrderBean vehicleOrderBean) {
        loadingDialog.dismiss();
        item_header_load.setEnabled(true);
        UnloadManagerActivity.this.vehicleOrderBean = vehicleOrderBean;//到货列表
        initView();
        if (vehicleOrderBean.isNotTrainOrder()) {
            playBeepSoundAndVibrate(true);
        } else {
            playBeepSoundAndVibrate(false);

            new AlertDialog(this).builder()
                    .setTitle("非本部门运单请通知实际运达部门处理")
                    .setPositiveButton("确定").setCancelable(true)
                    .show();
        }

    }

    /**
     * Inbound-scan response carrying one order. It re-enables the manual button, gives the same
     * feedback as the vehicle variant, and then merges the order into datas by order number.
     */
    @Override
    public void subUnloadSuccess(VehicleOrderBean.OrdersBean ordersBean) {
        btn_unload_inport.setEnabled(true);//入库扫描

        if (ordersBean.isNotTrainOrder()) {
            playBeepSoundAndVibrate(true);
        } else {
            playBeepSoundAndVibrate(false);
            new AlertDialog(this).builder()
                    .setTitle("非本部门运单请通知实际运达部门处理")
                    .setPositiveButton("确定").setCancelable(true)
                    .show();
        }

        // If several rows had the same order number, the loop keeps the last match. A new order is
        // inserted at position 0, so the latest scan shows at the top.
        int index = -1;
        for (int i = 0; i < datas.size(); i++) {
            VehicleOrderBean.OrdersBean tempBean = datas.get(i);
            //同一量即修改
            if (tempBean != null && tempBean.getOrderNo() != null && tempBean.getOrderNo().equals(ordersBean.getOrderNo())) {
                index = i;
            }
        }
        if (index == -1) {
            datas.add(0, ordersBean);
        } else {
            datas.set(index, ordersBean);
        }
        // Totals are rebuilt from the whole list after each merge. For example, two orders with
        // totalNum 5 and 3 and alreadyNum 2 and 3 give arrivalOrders 2, unloadOrders 2, arrivalNum
        // 8 and unloadNum 5.
        arrivalOrders = datas.size();
        unloadOrders = datas.size();
        arrivalNum = 0;
        unloadNum = 0;
        for (VehicleOrderBean.OrdersBean data : datas) {
            arrivalNum = arrivalNum + data.getTotalNum();
            unloadNum = unloadNum + data.getAlreadyNum();
        }
        initView();
        loadingDialog.dismiss();

    }

    /**
     * With no organisations the selector stays hidden. With exactly one, it is selected
     * automatically and its id is filled in, so scanning can start without a popup. With several,
     * all start unselected and the popup opens at once, anchored to the title's left text.
     */
    @Override
    public void getOrgListSuccess(ScanSelectOrgBean scanSelectOrgBean) {
        loadingDialog.dismiss();
        if (scanSelectOrgBean != null && scanSelectOrgBean.getOrgViews() != null
                && scanSelectOrgBean.getOrgViews().size() > 0) {
            ll_selectorg.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_selectorg_line).setVisibility(View.VISIBLE);
            orgList = scanSelectOrgBean.getOrgViews();
            if (orgList.size() == 1) {
                for (int i = 0; i < orgList.size(); i++) {
                    orgIsSelected.put(i, true);
                }

                orgSelect = "";
                orgSelectListId.clear();
                for (int i = 0; i < orgList.size(); i++) {
                    if (orgIsSelected.get(i)) {//如果对应位置为true,则获取数组中对应的值
                        // Names are joined with a leading space each; selecting organisations
                        // named A and B shows " A B".
                        orgSelect = orgSelect + " " + orgList.get(i).getName();
                        orgSelectListId.add(Long.valueOf(orgList.get(i).getId()));//id
                    }
                }
                tv_selectorg.setText(orgSelect);
            } else {
                for (int i = 0; i < orgList.size(); i++) {
                    orgIsSelected.put(i, false);
                }

                new OrgListPopWindow(this, orgList, orgIsSelected,true).builder()
                        .setOnclickListener(new OrgListPopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                                orgIsSelected = orgSelected;

                                orgSelect = "";
                                orgSelectListId.clear();
                                for (int i = 0; i < orgList.size(); i++) {
                                    if (orgIsSelected.get(i)) {//如果对应位置为true,则获取数组中对应的值
                                        orgSelect = orgSelect + " " + orgList.get(i).getName();
                                        orgSelectListId.add(Long.valueOf(orgList.get(i).getId()));//id
                                    }
                                }
                                tv_selectorg.setText(orgSelect);
                            }
                        })
                        .show(findViewById(R.id.app_title_left_txt));
            }
        } else {
            ll_selectorg.setVisibility(View.GONE);
        }
    }

    /**
     * Re-enables both submit buttons that were disabled while the request was pending, then gives
     * error feedback. Code "err001" shows a short toast; any other code shows a dialog with the
     * message.
     */
    @Override
    public void subUnloadError(ApiException e) {
        loadingDialog.dismiss();
        btn_unload_inport.setEnabled(true);
        item_header_load.setEnabled(true);

        playBeepSoundAndVibrate(false);
        if (e.getCode().equals("err001")) {
            showToast(e.getMsg());
        } else {
            new AlertDialog(this).builder()
                    .setTitle(e.getMsg())
                    .setPositiveButton("确定").setCancelable(true)
                    .show();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog first, so validation messages shown from onClick also clear any
     * visible loader.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
    }

    @OnClick({R.id.item_text_header_rl, R.id.item_header_load,
            R.id.btn_over_unload, R.id.btn_unload_inport,R.id.iv_unload_manager_scan,
            R.id.ll_selectorg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectorg://选择装卸车组织
                // Reopens the organisation popup with the current selection map and rebuilds the
                // names and ids the same way as in getOrgListSuccess.
                new OrgListPopWindow(this, orgList, orgIsSelected,true).builder()
                        .setOnclickListener(new OrgListPopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                                orgIsSelected = orgSelected;

                                orgSelect = "";
                                orgSelectListId.clear();
                                for (int i = 0; i < orgList.size(); i++) {
                                    if (orgIsSelected.get(i)) {//如果对应位置为true,则获取数组中对应的值
                                        orgSelect = orgSelect + " " + orgList.get(i).getName();
                                        orgSelectListId.add(Long.valueOf(orgList.get(i).getId()));//id
                                    }
                                }
                                tv_selectorg.setText(orgSelect);
                            }
                        })
                        .show(findViewById(R.id.app_title_left_txt));
                break;
            case R.id.btn_over_unload://结束本车次
                // Confirming only closes this screen; no request is sent from here.
                new AlertDialog(this).builder()
                        .setTitle("是否结束本车次")
                        .setMsg("此操作不会把运单到货入库，只结束当前车次，结束后不可再次操作车次，如有未入库运单，请点击【入库扫描】输入标签号到货入库。")
                        .setNegativeButton("取消")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setCancelable(true)
                        .show();
                break;

            case R.id.btn_unload_inport://入库扫描单号
                // The button stays disabled until subUnloadSuccess(OrdersBean) or subUnloadError
                // re-enables it, which prevents a second submit while one is pending.
                String singleNo = edit_import.getText().toString().trim();
                if (!TextUtils.isEmpty(singleNo)) {
                    btn_unload_inport.setEnabled(false);
                    unloadManagerPresent.subUnload(orgSelectListId, singleNo, true);//入库扫描
                } else {
                    showToast("请输入单号入库");
                }
                break;

            // Toggles between selecting and clearing every row, and keeps the checkbox and the
            // header text in step with isSelectAll.
            case R.id.item_text_header_rl://全选当前的
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    all();
                } else {
                    cancel();
                }
                checkbox_header.setChecked(isSelectAll);
                if (isSelectAll) {
                    item_text_header.setText("取消全选");
                } else {
                    item_text_header.setText("全选");
                }

                break;
            case R.id.iv_unload_manager_scan://扫码
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_CODE);
                break;
            // The button stays disabled until a response arrives. With either permission, a typed
            // number unloads that single order, and an empty box sends selectDatas as a batch with
            // vehicleNumId parsed as an int. Without permission only a typed number is accepted.
            // An empty box re-enables the button because no request is made.
            case R.id.item_header_load://到车卸货
                item_header_load.setEnabled(false);

                String inNo = edit_import.getText().toString().trim();
                if (hasAll || hasSingle) {//单个运单，或者批量运单
                    if (!TextUtils.isEmpty(inNo)) {
                        //单个车次运单卸货
                        unloadManagerPresent.subUnloads(vehicleNumId, inNo, true);
                    } else {
                        //批量车次运单卸货
                        unloadManagerPresent.subUnloadAll(Integer.parseInt(vehicleNumId), selectDatas);
                    }
                } else {//单个车次运单卸货
                    if (!TextUtils.isEmpty(inNo)) {
                        //单个车次运单卸货
                        unloadManagerPresent.subUnloads(vehicleNumId, inNo, true);
                    } else {
                        showToast("请输入单号入库");

                        item_header_load.setEnabled(true);
                    }
                }

                break;
        }
    }


    /**
     * Marks every row selected and rebuilds selectDatas from scratch, using the same rule as a
     * single tap that skips fully unloaded rows.
     */
    public void all() {
        selectDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            unloadScanListAdapter.isSelected.put(i, true);
            VehicleOrderBean.OrdersBean ordersBean = datas.get(i);
            if (ordersBean.getRemainingNum() != ordersBean.getAlreadyNum()) {
                selectDatas.add(datas.get(i).getOrderNo());
            }
        }

        if (unloadScanListAdapter != null) {
            unloadScanListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears only rows that are currently selected and drops their order numbers, then redraws the
     * whole list.
     */
    public void cancel() {
        for (int i = 0; i < datas.size(); i++) {
            if (unloadScanListAdapter.isSelected.get(i)) {
                unloadScanListAdapter.isSelected.put(i, false);
                if (selectDatas.contains(datas.get(i).getOrderNo())) {
                    selectDatas.remove(datas.get(i).getOrderNo());
                }
            }
        }
        unloadScanListAdapter.notifyDataSetChanged();
    }


    /**
     * Rewinds a finished player so the next start() plays the sound from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Prepares one player per raw sound (success and error) on the music stream, so the hardware
     * volume keys control it. If loading fails, that player is set to null and its sound is
     * skipped later.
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
     * On success in inbound mode the input box is emptied, ready for the next label. On failure
     * the error sound plays only if it is enabled, but the 400 ms vibration always runs.
     */
    private void playBeepSoundAndVibrate(boolean isSuccess) {
        if (isSuccess) {
            if (isScan) {//入库扫描成功清空输入框
                edit_import.setText("");
                edit_import.setSelection(0);
            }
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
}
