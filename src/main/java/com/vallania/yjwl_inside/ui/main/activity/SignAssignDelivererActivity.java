/*
 * Assigns waybills to one chosen deliverer. The deliverer comes from the intent extra or from
 * AssignDelivererActivity. Waybill numbers arrive three ways: the hardware scanner (ScanSuccess),
 * the keyboard search action, and a camera scan result. Each path builds an OrderDelivererBean
 * from the order number and the deliverer's name and id, then passes it to the presenter's
 * getDelivererList. The presenter replies through signAssignSuccess, which merges the bean into
 * orderList by order number, or through showToast. While no deliverer is set, all three paths drop
 * the number without any message.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DelivererBean;
import com.vallania.yjwl_inside.bean.OrderDelivererBean;
import com.vallania.yjwl_inside.iface.main.ISignAssignDelivererDetailView;
import com.vallania.yjwl_inside.presenter.main.SignAssignDelivererPresent;
import com.vallania.yjwl_inside.ui.main.adapter.SignDelivererActivityAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：签到指定派送员
 */
public class SignAssignDelivererActivity extends BaseActivity implements ISignAssignDelivererDetailView {

    @BindView(R.id.ed_deliverer)
    EditText ed_deliverer;
    @BindView(R.id.recycle_deliverer)
    RecyclerView recycle_deliverer;
    @BindView(R.id.tv_deliverer_name)
    TextView tv_deliverer_name;
    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;

    private SignDelivererActivityAdapter signDelivererActivityAdapter;
    private SignAssignDelivererPresent signAssignDelivererPresent;
    /**
     * Null until one is passed in or chosen; while null, scanned or typed numbers are ignored.
     */
    private DelivererBean delivererBean;

    /**
     * Holds at most one entry per order number; its size is shown in tv_ordernum.
     */
    private List<OrderDelivererBean> orderList = new ArrayList<>();

    @Override

    public void ScanSuccess() {
        // Reads the result from the inherited mScanManager; empty results are ignored, and the
        // number is passed through Utils.replaceBlank before use.
        if (mScanManager != null && !TextUtils.isEmpty(mScanManager.getScanResult())) {
            String orderNo = Utils.replaceBlank(mScanManager.getScanResult());
            if (delivererBean != null) {
                OrderDelivererBean bean = new OrderDelivererBean(orderNo, delivererBean.getName(), delivererBean.getId());
                signAssignDelivererPresent.getDelivererList(bean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_assign_deliverer;
    }

    @Override
    protected void initBundleData() {
        initTitle("扫码指定派送员");
        // Created here, so the three input paths depend on initBundleData having run first.
        signAssignDelivererPresent = new SignAssignDelivererPresent(this, this);
        delivererBean = (DelivererBean) getIntent().getSerializableExtra("DelivererBean");
        if (delivererBean != null) {
            tv_deliverer_name.setText(delivererBean.getName());
        }
        signDelivererActivityAdapter = new SignDelivererActivityAdapter();
        recycle_deliverer.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_deliverer.setAdapter(signDelivererActivityAdapter);
        ed_deliverer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; it is consumed by returning true even when
                // the field is empty. The field is cleared later by signAssignSuccess or
                // showToast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String orderNo = "" + v.getText();
                    if (!TextUtils.isEmpty(orderNo)) {
                        if (delivererBean != null) {
                            OrderDelivererBean bean = new OrderDelivererBean(orderNo, delivererBean.getName(), delivererBean.getId());
                            signAssignDelivererPresent.getDelivererList(bean);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.ll_choice_deliverer, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_deliverer:
                Intent intentnull = new Intent(this, AssignDelivererActivity.class);
                intentnull.putExtra("DelivererBean", delivererBean);
                // 111 marks a deliverer choice; onActivityResult replaces delivererBean with the
                // returned one.
                startActivityForResult(intentnull, 111);
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(this, ScanCodeActivity.class);
                // 101 marks a camera scan whose codeNum result is assigned straight away.
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // Unlike the other two input paths, the camera result is sent without an emptiness
                // check.
                String waybill = data.getStringExtra("codeNum");
                if (delivererBean != null) {
                    OrderDelivererBean bean = new OrderDelivererBean(waybill, delivererBean.getName(), delivererBean.getId());
                    signAssignDelivererPresent.getDelivererList(bean);
                }
            } else if (requestCode == 111) {
                // Only later numbers use the new deliverer; entries already in orderList are not
                // rebuilt.
                delivererBean = (DelivererBean) data.getSerializableExtra("DelivererBean");
                if (delivererBean != null) {
                    tv_deliverer_name.setText(delivererBean.getName());
                }

            }
        }
    }

    @Override
    public void signAssignSuccess(OrderDelivererBean data) {
        loadingDialog.dismiss();
        boolean isUpdate = false;
        int position = -1;
        // A matching order number replaces the old entry in place, and an unmatched one is
        // appended. For example, with list [A, B], a reply for B overwrites index 1 and the count
        // stays 2, while a reply for C appends it and the count becomes 3.
        for (int i = 0; i < orderList.size(); i++) {
            OrderDelivererBean bean = orderList.get(i);
            if (bean.getOrderNo().equals(data.getOrderNo())) {
                isUpdate = true;
                position = i;
            }
        }
        if (isUpdate) {
            //替换list中的单号
            orderList.set(position, data);
        } else {
            orderList.add(data);
        }
        tv_ordernum.setText("" + orderList.size());
        // The adapter receives the same list instance after every merge.
        signDelivererActivityAdapter.setDatas(orderList);
        //清空输入框
        ed_deliverer.setText("");
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Clears the input after an error so the next number starts from an empty field.
        ed_deliverer.setText("");
    }


}
