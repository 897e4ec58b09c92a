/*
 * Reprints labels and paper copies for one waybill. The waybill number comes from the launching
 * Intent, the presenter fetches its details, and getDetailSuccess parses the JSON into mBean and
 * fills the sub-order list. The user picks what to print with the check-all, client and stub check
 * boxes, by tapping rows, or by typing a start and end label number; the focus listeners and the
 * check-all click keep a typed range and check-all from being active together. Tapping the title's
 * right text checks the input and calls print, which writes the choices into the shared mBean and
 * hands it to the print manager.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;
import com.vallania.yjwl_inside.bean.event.PrintLableSuccessEvent;
import com.vallania.yjwl_inside.iface.main.IWaybillReprintView;
import com.vallania.yjwl_inside.presenter.main.WaybillReprintPresent;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillReprintAdapter;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 运单补打
 */
public class WaybillReprintActivity extends BaseActivity implements IWaybillReprintView {
    @BindView(R.id.waybill_reprint_rv)
    RecyclerView mRecycle;
    @BindView(R.id.waybill_reprint_check_all_ck)
    CheckBox mCheckAllCk;
    @BindView(R.id.waybill_reprint_client_ck)
    CheckBox mClientCk;
    @BindView(R.id.waybill_reprint_stub_ck)
    CheckBox waybill_reprint_stub_ck;
    @BindView(R.id.app_title_right_txt)//右部
    TextView mRightTv;
    @BindView(R.id.waybill_reprint_start)
    EditText mStartView;
    @BindView(R.id.waybill_reprint_end)
    EditText mEndView;
    @BindView(R.id.waybill_reprint_orderNo)
    EditText mOrderNoView;

    /**
     * Waybill number read from the "orderNo" extra in initBundleData and passed to the presenter
     * in onCreate.
     */
    String orderNo;
    /*初始列表数据*/
    WaybillPrint mBean;
    /*列表适配*/
    WaybillReprintAdapter mAdapter;
    WaybillReprintPresent mPresent;
    /*运单下子单总数*/
    int numTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("运单补打");
        // The right-hand title text ("完成") is the print trigger handled in onViewClicked.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("完成");
        mRightTv.setTextColor(getResources().getColor(R.color.colorBlue));
        mPresent = new WaybillReprintPresent(this, this);
        // Passing true makes getDetailSuccess build the adapter; until that callback runs,
        // mAdapter and mBean are null.
        mPresent.getWaybillInfo(orderNo, true);
        listener();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_reprint;
    }

    /**
     * 初始列表
     */
    private void initAdapter() {
        mAdapter = new WaybillReprintAdapter(this, "无数据");
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setAdapter(mAdapter);
        // Needs mBean already parsed, so this runs only from getDetailSuccess.
        mAdapter.update(mBean.subs);
        mAdapter.setOnItemClickListener(new WaybillReprintAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped row's selection, then redraws only that row instead of the
                // whole list.
                if (!mAdapter.getList().get(position).isCheck()) {
                    mAdapter.select(position, true);
                } else {
                    mAdapter.select(position, false);
                }
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void listener() {
        // A range and check-all are alternative selections: when the end field loses focus holding
        // text, check-all is unchecked and every row is deselected. For example, with check-all
        // on, typing 5 and moving focus away clears the box.
        mEndView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Ignores focus changes that arrive while Utils.isActivityOnTop reports another
                // screen on top.
                if (!Utils.isActivityOnTop(WaybillReprintActivity.this)) {
                    return;
                }
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mEndView.getText())) {
                        if (mCheckAllCk.isChecked()) {
                            mCheckAllCk.setChecked(false);
                            mAdapter.checkNotAll();
                        }
                    }
                }
            }
        });
        mStartView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!Utils.isActivityOnTop(WaybillReprintActivity.this)) {
                    return;
                }
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mStartView.getText())) {
                        if (mCheckAllCk.isChecked()) {
                            mCheckAllCk.setChecked(false);
                            mAdapter.checkNotAll();
                        }
                    }
                }
            }
        });
        // Filters the list by sub-order number as the user types.
        mOrderNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String orderNo = s.toString();
                // Clearing the field restores the full list; the try keeps a call made before the
                // data has loaded (mBean still null) from crashing.
                if (TextUtils.isEmpty(orderNo)) {
                    KeyBoardUtils.hideSoftInput(mContext);
                    try {
                        mAdapter.update(mBean.subs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Filters only once more than two characters are typed and data is loaded,
                    // keeping just the first sub whose getNum equals the text exactly. Typing
                    // "001" shows the sub numbered "001"; text with no match shows an empty list.
                    if(orderNo.length()>2 && mBean != null){
                        List<WaybillSubsBean> list = new ArrayList<>();
                        for (WaybillSubsBean bean : mBean.subs) {
                            if (bean.getNum().equals(orderNo)) {
                                list.add(bean);
                                break;
                            }
                        }
                        KeyBoardUtils.hideSoftInput(mContext);
                        mAdapter.update(list);
                    }

                }
            }
        });
    }

    /**
     * 初始页面接受bundle数据
     */
    @Override
    protected void initBundleData() {
        try {
            orderNo = getIntent().getStringExtra("orderNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves the print trigger and the three check-box rows; the binding class wraps
     * each in a debouncing listener.
     */
    @OnClick({R.id.app_title_right_txt, R.id.waybill_reprint_check_all_rl, R.id.waybill_reprint_client_rl, R.id.waybill_reprint_stub_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_right_txt:
                if (Utils.isDoubleClick()) {
                    return;
                }
                // Returns null on a device with no Bluetooth hardware, which ends the attempt with
                // a toast.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    Utils.shortToast(mContext, "没有找到蓝牙适配器");
                    return;
                }
                if (!bluetoothAdapter.isEnabled()) {
                    // Asks the system to turn Bluetooth on; this tap never reaches print, so the
                    // user taps again once Bluetooth is enabled.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 2);
                } else {
                    // Empty fields become 0 through toIntForString; text that is not a number
                    // makes parseInt throw NumberFormatException.
                    int startInt = toIntForString("" + mStartView.getText());
                    int endInt = toIntForString("" + mEndView.getText());
                    // The range is checked only when both fields are filled. With numTotal 10,
                    // start 0 is rejected, 3..2 is rejected, 3..12 is rejected and 3..8 passes.
                    if (TextUtils.isEmpty("" + mStartView.getText()) || TextUtils.isEmpty("" + mEndView.getText())) {
                    } else {
                        if (startInt <= 0) {
                            Utils.shortToast(mContext, "打印区间应从1开始");
                            return;
                        }
                        if (startInt > endInt) {
                            Utils.shortToast(mContext, "请输入正确的打印区间");
                            return;
                        }
                        if (mBean != null) {
                            if (startInt > mBean.numTotal ||
                                    endInt > mBean.numTotal) {
                                Utils.shortToast(mContext, "请输入正确的打印区间");
                                return;
                            }
                        }
                    }
                    // At least one output must be chosen. A single filled range field counts here
                    // because its value is nonzero, but print uses a range only when both fields
                    // are filled.
                    if (mClientCk.isChecked() ||
                            waybill_reprint_stub_ck.isChecked() ||
                            mCheckAllCk.isChecked() ||
                            (mAdapter != null && mAdapter.getSelectDate().size() != 0) ||
                            startInt != 0 || endInt != 0) {
                    } else {
                        Utils.shortToast(mContext, "标签打印个数不能为空");
                        return;
                    }
                    print();
                }
                break;
            case R.id.waybill_reprint_check_all_rl:
                try {
                    if (!Utils.isActivityOnTop(this)) {
                        return;
                    }
                    // The whole row toggles its check box. Checking it empties both range fields
                    // and selects every row; unchecking deselects every row.
                    mCheckAllCk.setChecked(!mCheckAllCk.isChecked());
                    if (mCheckAllCk.isChecked()) {
                        mStartView.setText("");
                        mEndView.setText("");
                        mAdapter.checkAll();
                    } else {
                        mAdapter.checkNotAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.waybill_reprint_client_rl:
                mClientCk.setChecked(!mClientCk.isChecked());
                break;
            case R.id.waybill_reprint_stub_rl:
                waybill_reprint_stub_ck.setChecked(!waybill_reprint_stub_ck.isChecked());
                break;
        }
    }

    /**
     * Empty text maps to 0, which the callers read as "no range entered"; anything else goes to
     * Integer.parseInt.
     */
    private int toIntForString(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        } else {
            return Integer.parseInt(s);
        }
    }

    @Override
    public void getDetailSuccess(String result, boolean isRefreshAdapter) {
        loadingDialog.dismiss();
        // Parses the fetched JSON with the shared gson; a null result shows an error instead of
        // touching the list.
        mBean = gson.fromJson(result, WaybillPrint.class);
        if (mBean != null) {
            if (isRefreshAdapter) {
                initAdapter();
            }
        } else {
            showToast("数据错误");
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    /**
     * EventBus delivers this on the main thread, so the sub flags can change without further
     * synchronisation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upChangeTab(PrintLableSuccessEvent event) {
        String subNum = event.getSubNum();
        LogUtils.e("qqqqqqqq=subNum=" + subNum);
        // Only the last three characters of the printed sub number are compared with each sub's
        // getNum. For example, a subNum ending in "012" marks the sub numbered "012" with "B".
        String substring = subNum.substring(subNum.length() - 3, subNum.length());
        LogUtils.e("qqqqqqqq=substring=" + substring);
        for (WaybillSubsBean sub : mBean.subs) {
            if (substring.equals(sub.getNum())) {
                sub.setIsReplenish("B");
            }
        }
    }

    /**
     * mBean is reused across taps, so every flag is rewritten on each call instead of being left
     * from the previous print.
     */
    private void print() {
        try {
            if (!Utils.isActivityOnTop(this)) {
                return;
            }
            // Reset first so that a label print is requested only when one of the branches below
            // sets it again.
            mBean.isPrintLabel=false;
            if (mClientCk.isChecked()) {
                mBean.isPrintCustomer = true;
            } else {
                mBean.isPrintCustomer = false;
            }

            if (waybill_reprint_stub_ck.isChecked()) {
                mBean.isPrintDelivery = true;
            } else {
                mBean.isPrintDelivery = false;
            }
            // Maps the boolean receipt field to the "是"/"否" (yes/no) text the print layout
            // receives.
            if(mBean.receipt){
                mBean.hdModeValue="是";
            }else {
                mBean.hdModeValue="否";
            }
            // Label selection has a fixed priority: check-all, then tapped rows, then the typed
            // range. With 8 subs, check-all prints labels 1 to 8.
            if (mCheckAllCk.isChecked()) {
                mBean.isPrintLabel = true;
                mBean.startPrintLabel = 1;
                mBean.endPrintLabel = mBean.subs.size();
            } else if (mAdapter.getSelectDate().size() > 0) {
                mBean.isPrintLabel = true;
                // Selected rows are sent as a list instead of a numeric range.
                mBean.orderBarNoList = mAdapter.getSelectDate();
            } else {
                // If either range field is empty, no label is printed and only the client or stub
                // copy, if checked, goes out.
                if (TextUtils.isEmpty("" + mStartView.getText()) || TextUtils.isEmpty("" + mEndView.getText())) {

                }else {
                    int startInt = Integer.parseInt("" + mStartView.getText());
                    int endInt = Integer.parseInt("" + mEndView.getText());
                    mBean.isPrintLabel = true;
                    mBean.startPrintLabel = startInt;
                    mBean.endPrintLabel = endInt;
                }

            }
            mBean.reprint="补打";
            // Loads the saved printer settings. Labels need a Bluetooth or Wi-Fi label-printer
            // address, and the client and stub copies both need an order-printer address. If any
            // requested output lacks one, the user is offered the printer settings screen and
            // nothing prints.
            Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
            //可能键值对集合还未初始化
            if (print == null ||(mBean.isPrintLabel && TextUtils.isEmpty(print.printBlueLabelAddr) && TextUtils.isEmpty(print.printWifiLabelAddr)) ||
                    (mBean.isPrintCustomer && TextUtils.isEmpty(print.printBlueOrderAddr) && TextUtils.isEmpty(print.printWifiOrderAddr)) ||
            (mBean.isPrintDelivery && TextUtils.isEmpty(print.printBlueOrderAddr) && TextUtils.isEmpty(print.printWifiOrderAddr))) {
                new AlertDialog(mContext).builder()
                        .setTitle("您还没有设置打印机，请先设置打印机再打印。")
                        .setPositiveButton("去设置", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, SetPrintActivity.class));
                            }
                        }).setNegativeButton("取消").show();
                return;
            }

            Utils.shortToast(mContext, "打印中.....");
            try {
                // A failure thrown from the print manager shows "打印失败"; the outer catch only logs
                // everything else.
                WayBillPrintManager.getIntence(this).print(mBean);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.shortToast(mContext, "打印失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
