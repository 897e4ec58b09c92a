/*
 * Shows one large customer's record, passed in through the launching Intent, and offers change,
 * disable and lift-limit actions according to a JSON permission list also passed in.
 * initBundleData sets the title, creates the presenter and reads the permission JSON and the
 * record; initView reads both of those fields, so they must be filled before onCreate calls it.
 * The change action opens BigCustomerCreateActivity for a result, while disable and lift-limit ask
 * for confirmation and then call BigManagerDetailPresent. Whenever the record is replaced,
 * isChange is set and initView renders again, and onBackPressed then hands the updated record back
 * to the caller.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.iface.statistics.IBigDetailStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.BigManagerDetailPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.List;

public class BigCustomerDetailActivity extends BaseActivity implements IBigDetailStatisticsView {

    @BindView(R.id.ll_btn_bottom)
    LinearLayout ll_btn_bottom;

    @BindView(R.id.btn_big_change)
    Button btn_big_change;
    @BindView(R.id.btn_big_shop)
    Button btn_big_shop;
    @BindView(R.id.btn_big_unfreeze)
    Button btn_big_unfreeze;

    /**
     * Set once the shown record has been replaced by changeSuccess or an edit result, so
     * onBackPressed returns mItemData with RESULT_OK instead of only finishing.
     */
    private boolean isChange = false;

    @BindView(R.id.tv_big_customer_no)
    TextView tv_big_customer_no;
    @BindView(R.id.tv_big_customer_name)
    TextView tv_big_customer_name;
    @BindView(R.id.tv_big_customer_idcard)
    TextView tv_big_customer_idcard;
    @BindView(R.id.tv_big_customer_status)
    TextView tv_big_customer_status;
    @BindView(R.id.tv_big_customer_org)
    TextView tv_big_customer_org;
    @BindView(R.id.tv_big_customer_limit)
    TextView tv_big_customer_limit;
    @BindView(R.id.tv_big_customer_blance)
    TextView tv_big_customer_blance;
    @BindView(R.id.tv_big_customer_used)
    TextView tv_big_customer_used;
    @BindView(R.id.tv_big_customer_billing_restrict)
    TextView tv_big_customer_billing_restrict;
    @BindView(R.id.tv_big_customer_settle_cycle)
    TextView tv_big_customer_settle_cycle;
    @BindView(R.id.tv_big_customer_settle_date)
    TextView tv_big_customer_settle_date;
    @BindView(R.id.tv_big_customer_monthly)
    TextView tv_big_customer_monthly;
    @BindView(R.id.tv_big_customer_receiptpay)
    TextView tv_big_customer_receiptpay;
    @BindView(R.id.tv_big_customer_nonservicecharge)
    TextView tv_big_customer_nonservicecharge;
    @BindView(R.id.tv_big_customer_collectproportion)
    TextView tv_big_customer_collectproportion;
    @BindView(R.id.tv_big_customer_addr)
    TextView tv_big_customer_addr;
    @BindView(R.id.tv_big_customer_creater)
    TextView tv_big_customer_creater;
    @BindView(R.id.tv_big_customer_createtime)
    TextView tv_big_customer_createtime;
    @BindView(R.id.tv_big_customer_modifier)
    TextView tv_big_customer_modifier;
    @BindView(R.id.tv_big_customer_modifietime)
    TextView tv_big_customer_modifietime;

    /**
     * Record being displayed, first read from the "itemData" extra and later replaced by
     * changeSuccess or onActivityResult; initView dereferences it directly, so the extra must be
     * present.
     */
    private BigManagerListBean.PageResultBean.ContentBean mItemData;
    /**
     * JSON array of ResourcesBean permission entries from the "resources" extra; when it is null
     * or empty, no action button and no bottom bar are shown.
     */
    private String resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Can be called again after mItemData changes, because it first hides every button and then
     * shows only the ones allowed now, so visibility from an earlier record never carries over.
     */
    private void initView() {
        ll_btn_bottom.setVisibility(View.GONE);
        btn_big_change.setVisibility(View.GONE);
        btn_big_shop.setVisibility(View.GONE);
        btn_big_unfreeze.setVisibility(View.GONE);
        // Records whether any button became visible, so the bottom bar is shown only when it holds
        // at least one button; for example, a LOCK record whose only permission is "APPDKHGL_TY"
        // shows no buttons and keeps the bar hidden.
        boolean isShowLayout = false;
        if (!TextUtils.isEmpty(resources)) {
            List<ResourcesBean> list = gson.fromJson(resources, new TypeToken<List<ResourcesBean>>() {
            }.getType());
            for (ResourcesBean resourcesBean : list) {
                // Each identification can enable at most one button; identifications not listed
                // match no case and are ignored, and a repeated entry just sets the same
                // visibility again.
                switch (resourcesBean.getIdentification()) {
                    case "APPDKHGL_TY":

                        // The disable button needs both this permission and a status other than
                        // LOCK, so an already disabled record never offers it.
                        if (!"LOCK".equals(mItemData.getStatus())) {
                            btn_big_shop.setVisibility(View.VISIBLE);
                            isShowLayout = true;
                        }
                        break;
                    case "APPDKHGL_XG":
                        btn_big_change.setVisibility(View.VISIBLE);
                        isShowLayout = true;
                        break;

                    case "APPDKHGL_JCXZ":
                        // Lifting the limit needs both the permission and the record's take-limit
                        // flag being true at render time.
                        if (mItemData.isTakeLimit()) {// 是否大客户限
                            btn_big_unfreeze.setVisibility(View.VISIBLE);
                            isShowLayout = true;
                        }
                        break;

                }
            }
            if (isShowLayout) {
                ll_btn_bottom.setVisibility(View.VISIBLE);
            }
        }
        tv_big_customer_no.setText(Utils.setString(mItemData.getCustomerNo()));
        tv_big_customer_name.setText(Utils.setString(mItemData.getName()));
        tv_big_customer_idcard.setText(Utils.setString(mItemData.getIdCardNo()));
        // Status text and colour depend only on whether the status equals LOCK: LOCK shows the red
        // label, and any other value, null included, shows the green one.
        if ("LOCK".equals(mItemData.getStatus())) {
            tv_big_customer_status.setText("已停用");
            tv_big_customer_status.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            tv_big_customer_status.setText("已启用");
            tv_big_customer_status.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
        }
        tv_big_customer_org.setText(Utils.setString(mItemData.getTakeOrg()));
        tv_big_customer_limit.setText(Utils.setString(mItemData.getCreditLine()));
        tv_big_customer_blance.setText(Utils.setString(mItemData.getRemainAmount()));
        tv_big_customer_used.setText(Utils.setString(mItemData.getConsumeAmount()));
        tv_big_customer_billing_restrict.setText(Utils.setString(mItemData.getTakeLimitAsString()));
        tv_big_customer_settle_cycle.setText(Utils.setString(mItemData.getSettlementPeriod()));
        tv_big_customer_settle_date.setText(Utils.setString(mItemData.getSettlementDate()));
        tv_big_customer_settle_date.setText(Utils.setString(mItemData.getSettlementDate()));
        tv_big_customer_monthly.setText(Utils.setString(mItemData.isMonthly()));
        tv_big_customer_receiptpay.setText(Utils.setString(mItemData.isReceiptPay()));
        tv_big_customer_nonservicecharge.setText(Utils.setString(mItemData.isNonServiceCharge()));
        // The per-mille sign is appended after the value returned by Utils.setString.
        tv_big_customer_collectproportion.setText(Utils.setString(mItemData.getCollectProportion()) + "‰");
        tv_big_customer_addr.setText(Utils.setString(mItemData.getAddr()));
        tv_big_customer_creater.setText(Utils.setString(mItemData.getCreator()));
        tv_big_customer_createtime.setText(Utils.setString(mItemData.getCreateTime()));
        tv_big_customer_modifier.setText(Utils.setString(mItemData.getModifier()));
        tv_big_customer_modifietime.setText(Utils.setString(mItemData.getModifyTime()));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_customer_detail;
    }

    /**
     * The presenter gets this activity as its view, so its callbacks arrive in changeSuccess,
     * showLoading and showToast.
     */
    @Override
    protected void initBundleData() {
        ((TextView) findViewById(R.id.app_title_txt)).setText("详情");

        mPresent = new BigManagerDetailPresent(this, this);

        resources = getIntent().getStringExtra("resources");
        mItemData = (BigManagerListBean.PageResultBean.ContentBean) getIntent().getSerializableExtra("itemData");


    }

    private BigManagerDetailPresent mPresent;

    /**
     * Request code that lets onActivityResult recognise the result of the edit screen opened by
     * the change button.
     */
    private final int CHANGE_BIGCUSTOMER = 112;


    /**
     * Both branches finish; only after a change does the caller receive the current record under
     * "contentBean" with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (isChange) {
            Intent intent = new Intent();
            intent.putExtra("contentBean", mItemData);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * The title back button goes through onBackPressed, so it also returns a changed record.
     */
    @OnClick({R.id.app_title_left_btn, R.id.btn_big_change, R.id.btn_big_shop, R.id.btn_big_unfreeze})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_left_btn:
                onBackPressed();
                break;
            case R.id.btn_big_change:
                // Opens the create screen in edit mode with the current record; the edited record
                // comes back through onActivityResult under CHANGE_BIGCUSTOMER.
                Intent intent_info = new Intent(mContext, BigCustomerCreateActivity.class);
                intent_info.putExtra("isChange", true);
                intent_info.putExtra("itemData", mItemData);
                startActivityForResult(intent_info, CHANGE_BIGCUSTOMER);
                break;
            case R.id.btn_big_shop:
                // Disabling requires confirmation: only the positive button calls mPresent.delete
                // with the record id, and cancelling does nothing.
                new AlertDialog(mContext).builder().setMsg("是否确认停用？").setNegativeButton("取消").
                        setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresent.delete(mItemData.getId());
                            }
                        }).show();
                break;
            case R.id.btn_big_unfreeze:
                // Same confirmation pattern for relieve; the message warns that the release lasts
                // only for the current day.
                new AlertDialog(mContext).builder().setMsg("解除后仅当天有效，是否确认解除？").setNegativeButton("取消").
                        setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresent.relieve(mItemData.getId());
                            }
                        }).show();
                break;
        }
    }

    /**
     * Adopts the presenter's copy of the record, marks the screen as changed and renders again,
     * which also recomputes the buttons, for example hiding the disable button once the status is
     * LOCK.
     */
    @Override
    public void changeSuccess(BigManagerListBean.PageResultBean.ContentBean contentBean) {
        loadingDialog.dismiss();
        mItemData = contentBean;
        isChange = true;
        initView();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Closes the loading dialog before showing the message, so a message path also ends the
     * loading state.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the extra is read from data before the request code is
        // checked, so any OK result must carry an Intent.
        if (resultCode == Activity.RESULT_OK) {
            BigManagerListBean.PageResultBean.ContentBean contentBean = (BigManagerListBean.PageResultBean.ContentBean) data.getSerializableExtra("contentBean");
            if (requestCode == CHANGE_BIGCUSTOMER) {
                mItemData = contentBean;
                isChange = true;
                initView();
            }
        }
    }
}
