/*
 * Collects scanned order numbers and keeps a newest-first list of the records the server returns
 * for them, with running totals. A number arrives either from the built-in scanner callback
 * ScanSuccess or from the ScanCodeActivity result, and both are passed to the presenter's
 * transportOrder. The presenter answers through showLoading, then transportSuccess or showToast,
 * and the loading dialog is dismissed in either of the last two. Back, whether the system key or
 * the title button, finishes with RESULT_OK so the calling list screen can reload.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.TakeTransportBean;
import com.vallania.yjwl_inside.iface.main.ITakeTransportView;
import com.vallania.yjwl_inside.presenter.main.TakeTransportPresent;
import com.vallania.yjwl_inside.ui.main.adapter.TakeTransportListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到转运首页
 */
public class TakeTransportActivity extends BaseActivity implements ITakeTransportView {

    @BindView(R.id.recycle_take_transport)
    RecyclerView recycle_take_transport;
    @BindView(R.id.tv_transport_order_num)
    TextView tv_transport_order_num;
    @BindView(R.id.tv_transport_num)
    TextView tv_transport_num;
    @BindView(R.id.tv_transport_take_num)
    TextView tv_transport_take_num;

    private TakeTransportListAdapter takeTransportListAdapter;
    private TakeTransportPresent ltsTakeTransportPresent;

    /**
     * Records scanned on this screen, newest first. transportSuccess keeps at most one entry per
     * order number.
     */
    List<TakeTransportBean> datas = new ArrayList<>();

    @Override
    public void ScanSuccess() {
        // mScanManager comes from BaseActivity; an empty scan result is ignored, and a non-empty
        // one goes through Utils.replaceBlank before it is sent.
        if (mScanManager != null && !TextUtils.isEmpty(mScanManager.getScanResult())) {
            String result = Utils.replaceBlank(mScanManager.getScanResult());
            ltsTakeTransportPresent.transportOrder(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        recycle_take_transport.setLayoutManager(new LinearLayoutManager(this));

        // The same adapter class is used by the list screen, but there the third argument is
        // false.
        takeTransportListAdapter = new TakeTransportListAdapter(this, "", true);
        recycle_take_transport.setAdapter(takeTransportListAdapter);
        takeTransportListAdapter.setOnItemClickListener(new TakeTransportListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TakeTransportBean item) {
                {
                    // The order number is passed on its own and inside the whole record, so the
                    // detail screen can read either.
                    Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("TakeTransportBean", item);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // RESULT_OK is set unconditionally, so the list screen's request code 111 check always
        // triggers a reload when this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_transport;
    }

    @Override
    protected void initBundleData() {
        // The presenter must exist before ScanSuccess or onActivityResult call transportOrder, or
        // those calls hit a null field.
        ltsTakeTransportPresent = new TakeTransportPresent(this, this);
    }

    @OnClick({R.id.btn_scan, R.id.app_title_left_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_left_btn:
                onBackPressed();
                break;
            case R.id.btn_scan://扫描
                Intent intent = new Intent(this, ScanCodeActivity.class);
                // Request code 101 is not checked in onActivityResult; any RESULT_OK reply that
                // carries data is handled as a scan.
                startActivityForResult(intent, 101);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply with no Intent is ignored. The "codeNum" extra is forwarded as read, even if it
        // is null.
        if (data != null && resultCode == Activity.RESULT_OK) {
            String waybill = data.getStringExtra("codeNum");
            ltsTakeTransportPresent.transportOrder(waybill);
        }
    }


    @Override
    public void transportSuccess(TakeTransportBean takeTransportBean) {
        // The dialog is dismissed before the null check, so it closes even when no record comes
        // back.
        loadingDialog.dismiss();
        if (null == takeTransportBean) {
            return;
        }
        if (takeTransportBean != null) {

            // Finds the position of an existing record with the same order number; because
            // duplicates are never stored, at most one index matches.
            int index = -1;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getOrderNo().equals(takeTransportBean.getOrderNo())) {
                    index = i;
                }
            }

            // A repeated scan moves the record to the top rather than adding it again: with [A, B,
            // C], scanning B gives [B, A, C] and the order count stays 3.
            if (index == -1) {
                datas.add(0, takeTransportBean);
            } else {
                datas.remove(index);
                datas.add(0, takeTransportBean);
            }

            takeTransportListAdapter.update(datas);

            // Totals are recomputed over the whole list each time; records with totalNum 5 and 3
            // and alreadyNum 2 and 3 show 8 and 5.
            int totalNum = 0;
            int alreadyNum = 0;
            for (TakeTransportBean data : datas) {
                totalNum += data.getTotalNum();
                alreadyNum += data.getAlreadyNum();
            }

            tv_transport_order_num.setText(datas.size() + "");
            tv_transport_num.setText(totalNum + "");
            tv_transport_take_num.setText(alreadyNum + "");
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Error messages also close the dialog that showLoading opened.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
