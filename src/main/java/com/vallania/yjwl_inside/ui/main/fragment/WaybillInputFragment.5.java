package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.milatro.bluetooth.HSBlueApi;
import com.milatro.bluetooth.IDCardInfo;
import com.obdeLor.ActiveCallBack;
import com.obdeLor.OTGReadCardAPI;
import com.obdeLor.Serverinfo;
import com.obdeLor.eCardType;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.IDConnectEvent;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.ui.main.activity.ChooseAddressActivity;
import com.vallania.yjwl_inside.ui.main.activity.OrgInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.ltsCityListActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import java.util.ArrayList;
import java.util.List;

public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {

    private OTGReadCardAPI ReadCardAPI;
    @BindView(R.id.iv_btn_clean)
    ImageView iv_btn_clean;
    MeunPopWindow mCayTypePop;
    RouterOrgBean mCurrentRouterOrg;
    private Address mReceiveAddress;
    private Address mShipAddress;
    @BindView(R.id.tv_btn_org_info)
    TextView tv_btn_org_info;
    @BindView(R.id.waybill_input_clean)
    Button waybill_input_clean;
    @BindView(R.id.waybill_input_other_carType)
    TextView waybill_input_other_carType;
    @BindView(R.id.waybill_input_other_deliverFee)
    EditText mDeliverFeeView;
    @BindView(R.id.waybill_input_shipIdCard_iv)
    Button waybill_input_shipIdCard_iv;
    List<CategoryBean> mCayTypeList = new ArrayList<>();


    @Override
    public void readProgress(int arg0) {
    }

    //主线程Handler
    private final Handler readCardHandler = new MyHandler() ;

    @Override
    public void DeviceOpenFailed(boolean bConnectSuc, boolean bCameraOpen) {
    }
    @Override
    public void setUserInfo(String info){

    }


    /**
     * 点击事件
     */
    @OnClick({R.id.waybill_input_other_carType, R.id.iv_btn_clean, R.id.waybill_input_save_print, R.id.waybill_input_save,
            2131297529, R.id.waybill_input_clean, R.id.waybill_input_shipMapAddr, R.id.waybill_input_shipIdCard_iv,
            R.id.waybill_input_city, R.id.tv_btn_org_info})
    public void onViewClicked(View view) {
        Intent intent  = null;
        switch (view.getId()) {
            case R.id.tv_btn_org_info:
                if (Utils.isDoubleClick())
                    return;

                // Organisation info needs a selected destination branch to supply its name and
                // code.
                if(mCurrentRouterOrg == null) {
                    showToast("请先选择运达网点");
                    return;
                }

                intent = new Intent(getActivity(), OrgInfoActivity.class);
                intent.putExtra("orgName", mCurrentRouterOrg.getName());
                intent.putExtra("orgCode", mCurrentRouterOrg.getOrgCode());
                startActivity(intent);
                break;



            case R.id.waybill_input_shipMapAddr:    // 发货地址
                intent = new Intent(getActivity(), ChooseAddressActivity.class);
                intent.putExtra("address", mShipAddress);
                // Each chooser gets the current address so it can start from it. Request codes 102
                // and 292 tell the two results apart.
                startActivityForResult(intent, 102);
                break;

            case R.id.waybill_input_city:
                intent = new Intent(getActivity(), ltsCityListActivity.class);
                intent.putExtra("address", mReceiveAddress);
                startActivityForResult(intent, 292);
                break;

            case R.id.iv_btn_clean:
                waybill_input_other_carType.setText("");
                waybill_input_other_carType.setTag("");
                mDeliverFeeView.setText("");
                iv_btn_clean.setVisibility(View.GONE);
                break;
            case R.id.waybill_input_other_carType:
                if (mCayTypeList != null && mCayTypeList.size() > 0) {
                    List<String> typeStr = new ArrayList<>();
                    for (CategoryBean typeBean : mCayTypeList) {
                        typeStr.add(typeBean.getName());
                    }
                    mCayTypePop = new MeunPopWindow(getActivity(), typeStr).builder();
                    mCayTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            // The popup position indexes mCayTypeList directly, because typeStr
                            // was built in the same order.
                            CategoryBean selected = mCayTypeList.get(position);
                            Utils.hideKeyboard(getActivity());
                            waybill_input_other_carType.setText(selected.getName());
                            // The tag holds the category's identification, not its name. The clean
                            // button resets it to "" together with the text.
                            waybill_input_other_carType.setTag(selected.getIdentification());
                            // The delivery fee field is prefilled from the chosen category.
                            mDeliverFeeView.setText("" + selected.getDeliverFee());
                            iv_btn_clean.setVisibility(View.VISIBLE);
                        }
                    }).showRight(waybill_input_other_carType, true);
                }
                break;
            case R.id.waybill_input_save:
            case R.id.waybill_input_save_print:     //保存打印用户信息
                if (Utils.isDoubleClick())
                    return;
                // The button stays disabled until a path re-enables it. Here that happens after
                // requesting Bluetooth and after choosing to open printer settings.
                setBtnEnabled(false);

                SharedPreferencesPrint sp = new SharedPreferencesPrint();
                final Print print = sp.getPrint(YJApplication.getContext());
                // Any of the four stored addresses counts as a configured printer. Even so, a
                // Bluetooth adapter must exist and be switched on before printing goes ahead.
                if (print != null && (!TextUtils.isEmpty(print.printBlueLabelAddr) || !TextUtils.isEmpty(print.printWifiLabelAddr)
                        || !TextUtils.isEmpty(print.printBlueOrderAddr) || !TextUtils.isEmpty(print.printWifiOrderAddr))) {
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter == null) {
                        showToast("没有找到蓝牙适配器");
                        return;
                    }
                    if (!mBluetoothAdapter.isEnabled()) {
                        //没打开蓝牙
                        Intent intent2 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent2, 2);
                        setBtnEnabled(true);
                    } else {
                        saveAndPrint(view, true);
                    }
                } else {
                    //打开提示打印机
                    new AlertDialog(getActivity()).builder().setMsg("您还没有设置打印机，请先设置打印机再打印。").setPositiveButton("去设置", new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), SetPrintActivity.class));
                            setBtnEnabled(true);
                        }
                    }).setNegativeButton("暂不设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining setup still saves, but passes false instead of true.
                            saveAndPrint(view, false);
                        }
                    }).show();
                }
                break;
            case R.id.waybill_input_clean:
                clearUiDate();
                break;

            case R.id.waybill_input_shipIdCard_iv:

                if (Utils.isDoubleClick()) {
                    return;
                }
                String id_name = preferencesService.getInfoByKey("ID_NAME");
                final String id_addr = preferencesService.getInfoByKey("ID_ADDR");
                // With no saved reader name, the OTG reader path is used.
                if (TextUtils.isEmpty(id_name)){
                    startReadCard(null);
                    return;
                }
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Utils.shortToast(getActivity(), "没有找到蓝牙适配器");
                    return;
                }
                if (!mBluetoothAdapter.isEnabled()) {
                    //没打开蓝牙
                    Intent intent2 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent2, 2);
                    return;
                }

                if (id_name.contains("CVR")) {
                    // When already connected, the card is read directly. Otherwise the handler
                    // connects first and reads straight after (isGet true).
                    if (YJApplication.api != null && YJApplication.api.GetBlueState() == 0) {
                        Utils.shortToast(getActivity(), "扫描中，请稍等...");
                        getIdCard();
                    } else {
                        Utils.shortToast(getActivity(), "连接中，请稍等...");
                        connectHs(new IDConnectEvent(id_addr, id_name), true);
                    }
                }else{
                    startReadCard(null);
                }

                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private void initSFZ() {
        final String id_name = preferencesService.getInfoByKey("ID_NAME");
        final String id_addr = preferencesService.getInfoByKey("ID_ADDR");

        // A saved reader name containing "CVR" selects the HSBlueApi Bluetooth reader. Otherwise
        // the OTG reader is used. ReadCardAPI is created only on this branch, which matches the
        // cases where the click handler calls startReadCard.
        if (TextUtils.isEmpty(id_name) || !id_name.contains("CVR")) {
            ReadCardAPI = new OTGReadCardAPI(getActivity(), this, false);
            //设置认证服务器
            ArrayList<Serverinfo> twoCardServerlist = new ArrayList<Serverinfo>();
            twoCardServerlist.add(new Serverinfo("id.yzfuture.cn", 8848));
            ReadCardAPI.setServerInfo(twoCardServerlist, null, false);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A GetBlueState of 0 is taken to mean already connected, so no reconnect is
                    // made.
                    if (YJApplication.api != null && YJApplication.api.GetBlueState() == 0) {
                        return;
                    }
                    connectHs(new IDConnectEvent(id_addr, id_name), false);
                }
            }).start();
        }
    }

    int ret;

    private void connectHs(final IDConnectEvent result, final boolean isGet) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The HSBlueApi instance lives in YJApplication and is built only once, but ret is
                // a field of this fragment that starts at 0. If the api already exists, init is
                // not re-run here unless an earlier init in this instance returned -1.
                if (YJApplication.api == null) {
                    YJApplication.api = new HSBlueApi(getActivity(), "/mnt/sdcard/wltlib");
                    ret = YJApplication.api.init();
                }
                //“wltlib”目录需自行下载到SDCARD上
                if (ret == -1) {
                    ret = YJApplication.api.init();
                }

                if (ret != -1) {
                    // A connect result of 0 means connected. Get_SAM is called before any read,
                    // and when isGet is true a read follows at once on its own thread.
                    int connect = YJApplication.api.connect(result.getMac());
                    if (connect == 0) {
                        YJApplication.api.Get_SAM(500L);
                        if (isGet) {
                            getIdCard();
                        }
                    } else {
                        // Every init or connect failure reaches myReadHandler as the same -1
                        // message.
                        myReadHandler.sendEmptyMessage(-1);
                    }
                } else {
                    myReadHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }


    /**
     * idcard
     */
    private void getIdCard() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                IDCardInfo idInfo = new IDCardInfo();
                YJApplication.api.Authenticate(500L);
                // Read_Card returns 1 on success. A failed read is retried once after a 500 ms
                // pause, so there are at most two read attempts.
                int iRet = YJApplication.api.Read_Card(idInfo, 2000L);
                if (iRet != 1) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    iRet = YJApplication.api.Read_Card(idInfo, 2000L);
                }

                if (iRet == 1) {
                    idInfo.getFpDate();
                    // A card is only handed on, as message 10000 carrying the IDCardInfo, when its
                    // cert type is a single space. Other successful reads post no message at all.
                    if (" ".equals(idInfo.getcertType())) {
                        Message m = Message.obtain();
                        m.obj = idInfo;
                        m.what = 10000;
                        myReadHandler.sendMessage(m);
                    }
                } else {
                    myReadHandler.sendEmptyMessage(-1);
                }
            }
        }).start();
    }

    private String m_szAppKey = "YOUR_APP_KEY"; //动态库锁 请写上自己的

    /**
     * 读二代证，结果交给 readCardHandler 处理
     * 41 为失败，错误码为 -24997 时单独处理
     */
    private void startReadCard(final Intent intent) {
        // With an empty key no read thread starts, and the click gives no feedback.
        if (!m_szAppKey.isEmpty()) {
            new Thread(new Runnable() {
                public void run() {
                    int result = ReadCardAPI.NfcReadCard(m_szAppKey, null, intent, eCardType.eTwoGeneralCard, m_szAppKey, false);
                    // Result 41 is a failed read. Error code -24997 is posted as its own message
                    // code, and every other error is posted as -1234.
                    if (result == 41) {
                        if (ReadCardAPI.GetErrorCode() == -24997) {
                            Message msg1 = Message.obtain();
                            msg1.what = -24997;
                            readCardHandler.sendMessageDelayed(msg1, 0);
                        } else {
                            readCardHandler.sendEmptyMessageDelayed(-1234, 0);
                        }
                    }
                    if (result == 90) {
                        Message msg1 = Message.obtain();
                        msg1.what = 1;
                        // Result 90 posts 1 and then -1234, both with no delay, so the handler
                        // sees them in that order. Any result other than 41 or 90 posts nothing.
                        readCardHandler.sendMessageDelayed(msg1, 0);
                        readCardHandler.sendEmptyMessageDelayed(-1234, 0);
                    }
                }
            }).start();
        }
    }
}
