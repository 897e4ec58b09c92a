/*
 * Displays one advance record passed in through the serializable "itemData" extra. initBundleData
 * reads the record and sets the title from its type text. The rest of onCreate after
 * super.onCreate relies on that record already being set. onCreate fills the common fields, then
 * hides the reason row, order-number row and list container, and lets a switch on the record's
 * type string pick the amount label and show again only the rows that type uses. initView then
 * fills the embedded list from the record's business view list.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceInfoListItemBean;
import com.vallania.yjwl_inside.ui.set.adapter.AdvanceInfoDetailListAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;

public class AdvanceInfoDetailActivity extends BaseActivity {

    /**
     * The record shown, read from the intent in initBundleData; it must be non-null before
     * onCreate's body runs.
     */
    AdvanceInfoListItemBean bean;

    @BindView(R.id.tv_advancedetail_type)
    TextView tv_advancedetail_type;
    @BindView(R.id.tv_advancedetail_fright)
    TextView tv_advancedetail_fright;
    @BindView(R.id.rl_advancedetail_reason)//退款原因显示
    RelativeLayout rl_advancedetail_reason;
    @BindView(R.id.tv_return_reason)
    TextView tv_return_reason;
    @BindView(R.id.rl_advancedetail_outtradeno)//外部交易号显示
    RelativeLayout rl_advancedetail_outtradeno;
    @BindView(R.id.tv_advancedetail_outtradeno)
    TextView tv_advancedetail_outtradeno;
    @BindView(R.id.rl_advancedetail_orderno)//运单号显示
    RelativeLayout rl_advancedetail_orderno;
    @BindView(R.id.tv_advancedetail_orderno)
    TextView tv_advancedetail_orderno;
    @BindView(R.id.tv_advancedetail_time)
    TextView tv_advancedetail_time;
    @BindView(R.id.tv_advancedetail_name)
    TextView tv_advancedetail_name;
    @BindView(R.id.ll_advancedetail_list)//获取列表布局
    LinearLayout ll_advancedetail_list;
    @BindView(R.id.recycler_advancedetail)//获取列表recyclerview
    RecyclerView recycler_advancedetail;

    private AdvanceInfoDetailListAdapter advanceInfoDetailListAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_info_detail;
    }

    @Override
    protected void initBundleData() {
        // Casts the "itemData" extra set by AdvanceInfoActivity, and calls getTypeAsStr on it at
        // once, so a missing extra fails here.
        bean = (AdvanceInfoListItemBean) getIntent().getSerializableExtra("itemData");
        initTitle(bean.getTypeAsStr());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three start hidden so that the switch only has to show what a type needs; the
        // external trade number row is never hidden here.
        rl_advancedetail_reason.setVisibility(View.GONE);
        rl_advancedetail_orderno.setVisibility(View.GONE);
        ll_advancedetail_list.setVisibility(View.GONE);
        // The amount is shown with a "元" suffix appended to its string form.
        tv_advancedetail_fright.setText(bean.getAppAmount()+"元");
        tv_return_reason.setText(bean.getRemark());
        tv_advancedetail_outtradeno.setText(bean.getTradeNo());
        tv_advancedetail_time.setText(DateUtil.formatYearDateAndTime(bean.getCreateTime()));
        tv_advancedetail_name.setText(bean.getCreator());

        // 按类型决定金额标题及运单号、列表、原因的显示
        switch (bean.getType()){
            case "ORDER_CREATE":
            case "ORDER_UPDATE":
                tv_advancedetail_type.setText("支付金额");
                rl_advancedetail_orderno.setVisibility(View.VISIBLE);
                tv_advancedetail_orderno.setText(bean.getOrderNo());
                break;
            // Batch and settlement types show the line list instead of a single order number.
            case "ORDER_SIGN_BATCH":
            case "ORDER_CREATE_BATCH":
            case "BIG_CUSTOMER_SETTLE":
                tv_advancedetail_type.setText("支付金额");
                ll_advancedetail_list.setVisibility(View.VISIBLE); // 列表展示
                break;
            // Recharge types get the recharge-amount label and no extra rows.
            case "BALANCE_RECHARGE":
            case "APPLY_RECHARGE"://充值
                tv_advancedetail_type.setText("充值金额");
                break;
            case "ORDER_UPDATE_APPLY":
            case "ORDER_SIGN":
                tv_advancedetail_type.setText("支付金额");
                rl_advancedetail_orderno.setVisibility(View.VISIBLE);
                tv_advancedetail_orderno.setText(bean.getOrderNo());
                break;
            // Offset and nullify types show the offset-amount label together with the order
            // number.
            case "ORDER_NULLIFY":
            case "ORDER_UPDATE_OFFSET":
            case "ORDER_UPDATE_APPLY_OFFSET":
            case "ORDER_SIGN_COUNTER":
                tv_advancedetail_type.setText("冲抵金额");
                rl_advancedetail_orderno.setVisibility(View.VISIBLE);
                tv_advancedetail_orderno.setText(bean.getOrderNo());
                break;
            // Only refunds show the reason row, whose text was already set from getRemark.
            case "REFUND":

                tv_advancedetail_type.setText("退款金额");
                rl_advancedetail_reason.setVisibility(View.VISIBLE);

                break;
            // Deductions get the deduction-amount label and no extra rows.
            case "DE_AUDIT_DEDUCT":
                tv_advancedetail_type.setText("扣减金额");
                break;
        }
        initView();
    }

    private void initView() {
        recycler_advancedetail.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is always attached, even when the list container stays hidden for this type.
        advanceInfoDetailListAdapter = new AdvanceInfoDetailListAdapter(this,"");
        recycler_advancedetail.setAdapter(advanceInfoDetailListAdapter);
        // A null business view list leaves the adapter empty instead of calling update.
        if (bean.getBussinessViewList() != null){
            advanceInfoDetailListAdapter.update(bean.getBussinessViewList());
        }
    }
}
