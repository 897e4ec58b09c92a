/*
 * Shows a paged, pull-to-refresh list of waybills for customer sign-off and routes each row action
 * to address editing, lock cancelling, detail, sign confirmation or label printing. initBundleData
 * reads the permission list from the intent and builds the default search: the last ten days, with
 * the arrival branch taken from the stored user. It then creates SignSearchPresent and starts a
 * refresh. The refresh and load-more listeners drive page, and the presenter answers through the
 * ISignSearchView callbacks: getListSuccess replaces or appends rows, and showToast rolls back a
 * failed load-more. Printing has to pass checkBluetooth first, and results from the scan, organ
 * and detail screens come back through onActivityResult.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.DestinationMonthlyBalanceBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.SignSearchBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.event.SignSuccessEvent;
import com.vallania.yjwl_inside.iface.main.ISignSearchView;
import com.vallania.yjwl_inside.presenter.main.SignSearchPresent;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.ClientSignListAdapter;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.SignSearchPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能说明:客户签收功能
 */
public class ClientSignActivity extends BaseActivity implements ISignSearchView {


    /**
     * Request code for ScanCodeActivity; its codeNum result is passed to the search pop-up.
     */
    private final static int SCAN_CODE = 102;
    /**
     * Request code for OrganChooseActivity; the selected organs and their type are handed back to
     * the pop-up.
     */
    private final static int REQUEST_SELECT_ORGAN = 103;
    @BindView(R.id.refreshlayout_clientsign)
    SmartRefreshLayout refreshlayout_clientsign;//刷新
    @BindView(R.id.recycle_clientsign)
    RecyclerView recycle_clientsign;//列表
    @BindView(R.id.btn_assign_deliverer)
    Button btn_assign_deliverer;//分配配送员按钮
    /**
     * Created on the first title-right click and reused afterwards, so its listeners are installed
     * only once.
     */
    private SignSearchPopWindow popWindow;//列表查询框

    SignSearchPresent signSearchPresent;
    /**
     * Zero-based page of the current search. Refresh resets it to 0, load-more increments it, and
     * showToast decrements it again if that load fails.
     */
    private int page = 0;
    /**
     * Tells showToast whether the failing request was a load-more, so only that case rolls the
     * page back.
     */
    private boolean loadingMore = false;//是否正在加载更多
    private ClientSignListAdapter clientSignListAdapter;
    private SignSearchBean signSearchBean;
    /**
     * These flags start false and are switched on only by initBundleData; canSign and mDAddress
     * are passed to the adapter in initView, after the flags are set.
     */
    private boolean canSign = false;//是否拥有签收权限
    private boolean mDAddress = false;
    private boolean mSignHistory = false;//是否可以查看签收历史

    /**
     * Latest destination-monthly result from the presenter; while it is null, rows are opened
     * without their destination-monthly flag being changed.
     */
    DestinationMonthlyBalanceBean mDestinationMonthlyBalanceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_client_sign;
    }

    @Override
    protected void initBundleData() {
        // Requires the "resources" extra, a JSON array of ResourcesBean.
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> list = gson.fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());
        // Each recognised identification switches on one capability or shows the assign button;
        // unknown identifications are ignored, and duplicates just set the same flag again.
        for (ResourcesBean resourcesBean : list) {
            if ("KHQSQS".equals(resourcesBean.getIdentification())) {
                canSign = true;
            } else if ("KHQSPSDZ".equals(resourcesBean.getIdentification())) {
                mDAddress = true;
            } else if ("APPKHQSLSPLQS".equals(resourcesBean.getIdentification())) {
                mSignHistory = true;
            } else if ("KHQSPSY".equals(resourcesBean.getIdentification())) {
                btn_assign_deliverer.setVisibility(View.VISIBLE);
            }
        }

        signSearchBean = new SignSearchBean();
        // The start date is ten days back. Calendar is lenient by default, so a negative day rolls
        // into the previous month: on March 3 the day becomes -7, which lands on February 21 in a
        // non-leap year.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH)-10;
        calendar.set(Calendar.DAY_OF_MONTH, day);
        signSearchBean.setStartArrivedDate(sdf.format(calendar.getTime()));
        // The end date is today; both dates are formatted by sdf as yyyy-MM-dd.
        signSearchBean.setEndArrivedDate(sdf.format(Calendar.getInstance().getTime()));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Uses the stored user's parent organisation as the arrival branch, falling back to a
        // fixed default code when no user or code is stored.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            signSearchBean.setArriveBranchCode(userInfo.getParentOrgCode());//到达网点
        } else {
            signSearchBean.setArriveBranchCode("000001");//到达网点
        }

        // The presenter must exist before autoRefresh, because the refresh listener installed in
        // initListener calls it.
        signSearchPresent = new SignSearchPresent(this, this);
        initView();
        initListener();
        // Fires the refresh listener, which loads page 0 of the default search.
        refreshlayout_clientsign.autoRefresh();//自动刷新
    }

    /**
     * An instance field initialised at construction, so it is ready when initBundleData runs even
     * though it is declared after that method.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt, R.id.btn_scan_sign, R.id.btn_assign_deliverer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn://返回
                finish();
                break;
            case R.id.app_title_right_txt:
                if (popWindow == null) {
                    popWindow = new SignSearchPopWindow((BaseActivity) mContext, canSign).builder();
                    // A query replaces the whole search bean and refreshes, so paging restarts at
                    // page 0 with the new criteria.
                    popWindow.setOnQueryListener(signSearchBean -> {
                        //查询
                        ClientSignActivity.this.signSearchBean = signSearchBean;
                        refreshlayout_clientsign.autoRefresh();//自动刷新
                    });

                    popWindow.setOnScanListenerr(() -> {
                        //扫码查询
                        Intent intent_scan = new Intent(ClientSignActivity.this, ScanCodeActivity.class);
                        ClientSignActivity.this.startActivityForResult(intent_scan, SCAN_CODE);
                    });

                    // The chosen type is sent as both type and title; the selection comes back in
                    // onActivityResult under REQUEST_SELECT_ORGAN.
                    popWindow.setOrganChooseListener((type, selectDate) -> {
                        Intent intent = new Intent(mContext, OrganChooseActivity.class);
                        intent.putExtra("flag", "notBusiness");
                        intent.putExtra("type", type);
                        intent.putExtra("selectDate", (Serializable) selectDate);
                        intent.putExtra("title", type);
                        startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                    });
                }
                popWindow.show(view);
                break;
            case R.id.btn_scan_sign://扫码签收
                // Returns under SCAN_CODE_INTO_INFO, and an OK result with data refreshes the
                // list.
                Intent intent = new Intent(this, SignScanActivity.class);
                intent.putExtra("signHistory", mSignHistory);
                startActivityForResult(intent, SCAN_CODE_INTO_INFO);
                break;
            case R.id.btn_assign_deliverer://分配
                Intent intentAssign = new Intent(this, AssignDelivererActivity.class);
                startActivity(intentAssign);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        recycle_clientsign.setLayoutManager(new LinearLayoutManager(this));
        clientSignListAdapter = new ClientSignListAdapter(this, "暂无运单", canSign, mDAddress);
        recycle_clientsign.setAdapter(clientSignListAdapter);
        // The listener receives the row, whether it was already reprinted, an action flag and the
        // row's position. A quick second tap is ignored through isDoubleClick.
        clientSignListAdapter.setClickItemListener((itemData, isReprint, flag, position) -> {
            if(Utils.isDoubleClick()) return;
            if ("deliveryAddressUpdate".equals(flag)) {
                DeliveryAddressAddActivity.openActivityForResult((Activity) mContext, itemData.getOrderNo(), position);
            } else if ("locked".equals(flag)) {
                // Asks for confirmation first; the presenter's locked call reports back through
                // lockedSuccess with the same position.
                new AlertDialog(mContext).builder().setMsg("取消签收锁定后，会导致签收失败。如有支付成功的费用，将自动退款至客户的付款账户中，是否取消签收锁定？")
                        .setNegativeButton("取消").setPositiveButton("确定", v -> signSearchPresent.locked(itemData.getId(), position)).show();
            } else if ("info".equals(flag)) {
                // Copies the latest destination-monthly value onto the row before it is passed to
                // the detail screen.
                if (mDestinationMonthlyBalanceBean != null) {
                    itemData.setDestinationMonthly(mDestinationMonthlyBalanceBean.isDestinationMonthly());
                }
                Intent infoIntent = new Intent(ClientSignActivity.this, WaybillInfoActivity.class);
                infoIntent.putExtra("isSign", true);
                infoIntent.putExtra("itemData", itemData);
                startActivityForResult(infoIntent, SCAN_CODE_INTO_INFO);
            } else {
                // For these two status codes, a row not yet reprinted fetches waybill info for
                // printing once the printer check passes, while a reprinted row opens
                // SignSureActivity. Any other status fetches waybill info with isReprint true.
                if ("YDZT_DZDT".equals(itemData.getStatusCode()) || "YDZT_BFDD".equals(itemData.getStatusCode())) {
                    if (!isReprint) {//未补打
                        if (checkBluetooth()) {
                            signSearchPresent.getWaybillInfo(itemData.getOrderNo(), isReprint);
                        }
                    } else {
                        if (mDestinationMonthlyBalanceBean != null) {
                            itemData.setDestinationMonthly(mDestinationMonthlyBalanceBean.isDestinationMonthly());
                        }

                        Intent signSureIntent = new Intent(ClientSignActivity.this, SignSureActivity.class);
                        signSureIntent.putExtra("itemData", itemData);
                        startActivityForResult(signSureIntent, SCAN_CODE_INTO_INFO);
                    }

                } else {
                    if (checkBluetooth()) {
                        signSearchPresent.getWaybillInfo(itemData.getOrderNo(), true);
                    }
                }
            }
        });
    }

    /**
     * 校验打印机设置及蓝牙状态
     */
    final boolean checkBluetooth() {
        // Checks in order for a saved printer with a Bluetooth or Wi-Fi address, a Bluetooth
        // adapter on the device, and Bluetooth switched on. The first check that fails shows a
        // prompt and returns false, so the caller skips printing.
        Print printWayBill = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (printWayBill == null || (TextUtils.isEmpty(printWayBill.printBlueOrderAddr) && TextUtils.isEmpty(printWayBill.printWifiOrderAddr))) {
            new AlertDialog(mContext).builder().setMsg("您还没有设置打印机，请先设置打印机再打印。").setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, SetPrintActivity.class));
                }
            }).setNegativeButton("取消").show();
            return false;
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            showToast("没有找到蓝牙适配器");
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Asks the system to enable Bluetooth and returns false, so the user has to start
            // printing again. Request code 2 has no branch of its own in onActivityResult, so an
            // OK result with data reaches the refresh branch.
            startActivityForResult(intent, 2);
            return false;
        }

        return true;
    }

    private static final int SCAN_CODE_INTO_INFO = 101;

    private void initListener() {
        refreshlayout_clientsign.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 0 and clears loadingMore, so getListSuccess
                // replaces the rows.
                page = 0;
                loadingMore = false;
                signSearchBean.getPagingConfig().setPage(page);
                signSearchPresent.signSearch(signSearchBean);
            }
        });
        refreshlayout_clientsign.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent; showToast lowers it again if this
                // load fails, for example from 2 back to 1.
                page++;
                loadingMore = true;
                signSearchBean.getPagingConfig().setPage(page);
                signSearchPresent.signSearch(signSearchBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signSuccess(SignSuccessEvent signSuccessEvent) {
        // Refreshes only when the signed order is among the loaded rows. Each matching row calls
        // autoRefresh.
        if (signSuccessEvent != null) {
            List<ClientSignBean.ContentBean> lists = clientSignListAdapter.getList();
            for (ClientSignBean.ContentBean clientSignSubBean : lists) {
                if (clientSignSubBean.getOrderNo().equals(signSuccessEvent.getOrderNo())) {
                    refreshlayout_clientsign.autoRefresh();
                }
            }
        }
    }

    @Override
    public void getListSuccess(ClientSignBean clientSignBean) {
        loadingDialog.dismiss();
        // Stops here when the list view has already been released, after the loading dialog is
        // closed.
        if (refreshlayout_clientsign == null) {
            return;
        }
        refreshlayout_clientsign.finishLoadMore();
        refreshlayout_clientsign.finishRefresh();
        loadingMore = false;
        // A null result keeps the current rows and turns load-more off.
        if (clientSignBean == null) {
            refreshlayout_clientsign.setEnableLoadMore(false);
            return;
        }
        // Page 0 replaces the rows and scrolls back to the top; later pages are appended.
        if (page == 0) {
            clientSignListAdapter.update(clientSignBean.getContent());
            recycle_clientsign.scrollToPosition(0);
        } else {
            clientSignListAdapter.addData(clientSignBean.getContent());
        }
        refreshlayout_clientsign.setEnableLoadMore(true);
        // Load-more stays on only while pages remain. With totalPages 3, pages 0 and 1 keep it on
        // and page 2 turns it off; null content or zero total elements also turn it off.
        if (clientSignBean.getTotalPages() == (page + 1) || clientSignBean.getContent() == null || clientSignBean.getTotalElements() == 0) {
            refreshlayout_clientsign.setEnableLoadMore(false);
        }
    }

    @Override
    public void getDetailSuccess(String response, boolean isReprint) {
        loadingDialog.dismiss();
        // The printer is checked again here, so a printer removed or Bluetooth switched off since
        // the row was clicked still stops printing.
        if (checkBluetooth()) {
            Utils.shortToast(mContext, "打印中...");
            WaybillPrint waybillPrint = gson.fromJson(response, WaybillPrint.class);
            waybillPrint.isPrintDelivery = true;
            if (isReprint) {
                waybillPrint.reprint = "补打";
            }
            if (waybillPrint.receipt) {
                waybillPrint.hdModeValue = "是";
            } else {
                waybillPrint.hdModeValue = "否";
            }
            // Labels run from tagPrintNum to numTotal, or from 1 when tagPrintNum is not positive.
            // For example, with tagPrintNum 0 and numTotal 5, labels 1 to 5 are set.
            if (waybillPrint.tagPrintNum > 0) {
                waybillPrint.startPrintLabel = waybillPrint.tagPrintNum;
            } else {
                waybillPrint.startPrintLabel = 1;
            }
            waybillPrint.endPrintLabel = waybillPrint.numTotal;
            try {
                // Print failures are logged and the user is told printing failed.
                WayBillPrintManager.getIntence(ClientSignActivity.this).print(waybillPrint);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.shortToast(mContext, "打印失败");
            }
        }
    }

    @Override
    public void getDestinationMonthlyBalanceSuccess(DestinationMonthlyBalanceBean destinationMonthlyBalanceBean) {
        mDestinationMonthlyBalanceBean = destinationMonthlyBalanceBean;
    }

    @Override
    public void getDestinationMonthlyBalanceError(String msg) {
        Utils.shortToast(mContext, msg);
    }

    @Override
    public void lockedSuccess(int position) {
        loadingDialog.dismiss();
        // position is the one captured when the dialog was confirmed; the row is updated in place
        // by clearing its payment status flag.
        ClientSignBean.ContentBean contentBean = clientSignListAdapter.getList().get(position);
        contentBean.setSignPaymentStatusFlag(false);
        clientSignListAdapter.notifyItemChanged(position);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Handles presenter messages and errors. It closes the dialog and both refresh animations and
     * undoes a pending load-more increment, for example from page 3 back to 2.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        if (loadingMore && page > 0) {
            loadingMore = false;
            page--;
        }
        refreshlayout_clientsign.finishLoadMore();
        refreshlayout_clientsign.finishRefresh();
        Utils.shortToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, whatever their request or result code.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == SCAN_CODE) {
                String codeNum = data.getStringExtra("codeNum");//接收数据
                popWindow.setScanResult(codeNum);
            } else if (requestCode == REQUEST_SELECT_ORGAN) {
                List<OrganItemBean> selectDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");

                if (popWindow != null) {
                    popWindow.setOrgan(type, selectDate);
                }
            } else {
                // Any other OK result, such as one from the detail, sign-confirm or scan-sign
                // screens under SCAN_CODE_INTO_INFO, reloads the list from page 0.
                refreshlayout_clientsign.autoRefresh();
            }
        }
    }
}
