/*
 * Shows the details of one big-customer settlement passed in the intent and pages through its
 * waybills in a list. initView fills the header from the serialized bean and asks the presenter
 * for page 0. The refresh layout's load-more callback asks for later pages, and the presenter
 * reports back through getListSuccess or showToast. Loaded rows are appended to allData and
 * voidData, so the void checkbox can switch the list between all rows and voided rows without a
 * new request. For reviewed settlements, tapping an item's remark opens a dialog whose confirm
 * button saves the remark, and a successful save reloads from page 0.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceInfoView;
import com.vallania.yjwl_inside.presenter.main.BigCustomerBalanceInfoPresent;
import com.vallania.yjwl_inside.ui.main.adapter.BigCustomerBalanceAffirmAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BigCustomerBalanceInfoActivity extends BaseActivity implements IBigCustomerBalanceInfoView {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_item_balance_no)
    TextView mNo;
    @BindView(R.id.tv_item_balance_status)
    TextView mStatus;
    @BindView(R.id.tv_item_balance_customer_account)
    TextView mCustomerAccount;
    @BindView(R.id.tv_item_balance_customer_name)
    TextView mCustomerName;
    @BindView(R.id.tv_item_balance_create_name)
    TextView mCreateName;
    @BindView(R.id.tv_item_balance_create_organ)
    TextView mCreateOrgan;
    @BindView(R.id.tv_item_balance_create_time)
    TextView mCreateTime;
    @BindView(R.id.bc_balance_singular)
    TextView mSingular;
    @BindView(R.id.bc_balance_total_fee)
    TextView mTotalFee;
    @BindView(R.id.tv_item_balance_name)
    TextView mNameView;//复核人姓名
    @BindView(R.id.tv_item_balance_time)
    TextView mTimeView;//复核时间
    @BindView(R.id.tv_item_balance_remark)
    TextView mRemarkView;//备注


    @BindView(R.id.tv_item_balance_takeCompany)
    TextView mTakeCompanyView;//揽件公司

    @BindView(R.id.checkbox_big_customer_void)
    CheckBox checkbox_big_customer_void;

    @BindView(R.id.tv_item_balance_remark_ll)
    LinearLayout mRemarkLlView;//备注
    BigCustomerBalanceInfoPresent mPresent;
    /**
     * Settlement read from the intent extra "bean"; its id is the key for every list and remark
     * request.
     */
    BigCustomerBalanceListBean.ContentBean bean;
    /**
     * Zero-based index of the last requested page; it is incremented before a load-more request
     * and stepped back in showToast if that request fails.
     */
    private int page = 0;
    /**
     * True only while a load-more request is outstanding; it tells showToast whether to undo the
     * page increment.
     */
    private boolean loadingMore;
    BigCustomerBalanceAffirmAdapter mAdapter;
    /**
     * Both caches collect the rows of every successfully loaded page. voidData keeps
     * only entries with a non-empty void date.
     */
    private List<BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean> allData = new ArrayList<>();
    private List<BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean> voidData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initView runs, because initView issues the first list
        // request through it.
        mPresent = new BigCustomerBalanceInfoPresent(this, this);
        // Pull-to-refresh is off, so the list only grows by load-more, and a full reload happens
        // only after a remark save.
        refreshlayout.setEnableRefresh(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BigCustomerBalanceAffirmAdapter(this, "暂无运单", true);
        recycle.setAdapter(mAdapter);
        initView();
    }

    /**
     * 根据bean填充布局数据
     */
    private void initView() {
        // If the extra is missing, no header field is filled and no first request is made.
        bean = (BigCustomerBalanceListBean.ContentBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {

            mPresent.getList(page, bean.getId());
            mNo.setText(bean.getSettleNo());
            mTakeCompanyView.setText(bean.getTakeBranch());
            mCustomerAccount.setText(bean.getCustomerPhone());
            mCustomerName.setText(bean.getCustomerName());
            mCreateName.setText(bean.getCreator());
            mCreateOrgan.setText(bean.getSettleOrg());
            mCreateTime.setText(DateUtil.formatYDateAndTime(bean.getCreateTime()));
            mNameView.setText(bean.getSettleModifier());
            mTimeView.setText(DateUtil.formatYDateAndTime(bean.getSettleModifierTime()));

            //含有线上支付，后面带一串  （包含线上支付：1000）
            String fee = "¥" + bean.getTotalFee();
            // The online part is appended only when it is positive. For example, a total of 500
            // with 100 paid online renders ¥500（包含线上支付：100元） with the amount in orange, and
            // Html.fromHtml below turns the colour markup into spans.
            if (bean.getOnlineAmount() > 0) {
                fee += "<font color='#3B3F41'>（包含线上支付：</font><font color='#E98D1A'>" + bean.getOnlineAmount() + "</font><font color='#3B3F41'>元）</font>";
            }

            mRemarkView.setText(bean.getComment());
            // The remark row is hidden when the comment is null or empty.
            if (!TextUtils.isEmpty(bean.getComment())) {
                mRemarkLlView.setVisibility(View.VISIBLE);
            } else {
                mRemarkLlView.setVisibility(View.GONE);
            }


            mTotalFee.setText(Html.fromHtml(fee));
            // The adapter is told whether the settlement is settled; only in that case does the
            // activity show the void filter and react to remark taps.
            mAdapter.setisSellet("REVIEWED".equals(bean.getStatus()));
            if ("REVIEWED".equals(bean.getStatus())) {
                mStatus.setText("已结算");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                mStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_blue_16));
                checkbox_big_customer_void.setVisibility(View.VISIBLE);
                checkbox_big_customer_void.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Switches the adapter between the cached lists without a request, so only
                        // pages that are already loaded can be shown.
                        if (isChecked) {
                            mAdapter.update(voidData);
                        } else {
                            mAdapter.update(allData);
                        }
                    }
                });

                mAdapter.setOnItemRemarkClickListener(new BigCustomerBalanceAffirmAdapter.OnItemRemarkClickListener() {
                    @Override
                    public void onItemClick(int position, String remark, long id) {
                        showDeleteDialog(remark, id);
                    }
                });
            } else {
                mStatus.setText("未结算");
                mStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_red_16));
                mStatus.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                checkbox_big_customer_void.setVisibility(View.GONE);
            }


        }


        initTitle("详情");
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, and showToast steps it back on failure so
                // that the same page is requested again next time.
                page++;
                loadingMore = true;
                mPresent.getList(page, bean.getId());
            }
        });
    }

    private Dialog dialog;

    /**
     * Builds a dialog from the shared delete layout, retitled as a remark prompt, with the red
     * text hidden and the current remark prefilled.
     */
    private void showDeleteDialog(String remark, long id) {
        dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_waybill_list_delete, null);
        view.findViewById(R.id.tv_red).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_hint)).setText("请输入结算备注");
        TextView btn_affirm = (TextView) view.findViewById(R.id.tv_btn_affirm);
        btn_affirm.setText("确认");
        EditText editText = (EditText) view.findViewById(R.id.et_content);

        editText.setText(remark);
        // Confirm sends the trimmed text. The dialog stays open until setSettleRemarkSuccess
        // dismisses it, so a failed save keeps the text for another try.
        btn_affirm.setOnClickListener(v -> {
            String voidReason = editText.getText().toString().trim();
            mPresent.setSettleRemark(voidReason, id);
        });
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The dialog width is 80% of the display width, so a 1080 px display gives 864 px; the
        // attributes are applied after show().
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void setSettleRemarkSuccess() {
        // Reloads from the first page after the remark is saved.
        page = 0;
        // Page 0 makes getListSuccess replace the adapter contents and clear both caches instead
        // of appending.
        mPresent.getList(page, bean.getId());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_customer_balance_info;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void getListSuccess(BigCustomerBalanceWaybillListBean bean) {
        loadingDialog.dismiss();
        loadingMore = false;
        // refreshlayout becomes null once the view bindings are cleared, so a response that
        // arrives after that returns here. The loading dialog is dismissed first in either case.
        if (refreshlayout == null) {
            return;
        }
        refreshlayout.finishLoadMore();
        // A null response or null content leaves the list and the load-more state unchanged.
        if (bean != null && bean.getContent() != null) {
            // Page 0 replaces the list and scrolls to the top; later pages are appended.
            if (page == 0) {
                mAdapter.update(bean.getContent());
                recycle.scrollToPosition(0);
            } else {
                mAdapter.addData(bean.getContent());
            }
            refreshlayout.setEnableLoadMore(true);
            // The count is shown only when the response carries a total object, and it uses
            // totalElements.
            if (bean.getTotalObject() != null) {
                String text = "<font color='#999999'>结算运单（合计</font><font color='#E98D1A'>" + bean.getTotalElements() + "</font><font color='#999999'>单）</font>";
                mSingular.setText(Html.fromHtml(text));
            }
            // Turns off load-more on the last page. With totalPages 3, page 2 meets totalPages ==
            // page + 1. An empty result, where totalElements is 0, also turns it off.
            if (bean == null || bean.getTotalPages() == page + 1 || (bean.getContent() == null) || bean.getTotalElements() == 0) {
                refreshlayout.setEnableLoadMore(false);
            }

            if (page == 0) {
                allData.clear();
                voidData.clear();
            }
            // Adds the rows just loaded, so the caches hold every loaded page.
            for (BigCustomerBalanceWaybillListBean.BigCustomerSettleOrderViewsBean allDatum : bean.getContent()) {
                if (!TextUtils.isEmpty(allDatum.getVoidDate())) {
                    voidData.add(allDatum);
                }
                allData.add(allDatum);
            }

            // With the filter on, the page just appended is replaced by the void cache, so the
            // list stays filtered.
            if (checkbox_big_customer_void.isChecked()) {
                mAdapter.update(voidData);
            }
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Only a failure during load-more undoes the page step, while a failed first load or
        // reload leaves page unchanged. finishLoadMore(false) ends the load-more as failed.
        if (loadingMore) {
            loadingMore = false;
            if (page > 0) {
                page--;
            }
            if (refreshlayout != null) {
                refreshlayout.finishLoadMore(false);
            }
        }
        Utils.shortToast(mContext, msg);
    }
}
