/*
 * Shows one big-customer settlement sheet, which arrives in the intent as "bean". The page lists
 * the sheet's waybills page by page through the presenter, and from there the user can remove
 * waybills, delete the sheet or settle it. The presenter reports back through the view callbacks:
 * getListSuccess, the delete and settle success methods, and showToast for errors. Search text is
 * debounced by a Handler message that reloads from page 0. Settling online opens a QR payment
 * dialog. Four sources can then confirm payment: its refresh button, its poll, a socket event and
 * a payment event. Each source checks outTradeNo or settleNo before closing the page.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.CommonParamsCallback;
import com.vallania.yjwl_inside.base.GetPaymentStatusCallback;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.bean.BigCustomerSettleV2SuccessBean;
import com.vallania.yjwl_inside.bean.BigCustomerWaybillRightSaveBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.bean.event.BigCustomerBalanceEvent;
import com.vallania.yjwl_inside.bean.event.SocketGetDataEvent;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceAffirmView;
import com.vallania.yjwl_inside.presenter.main.BigCustomerBalanceAffirmPresent;
import com.vallania.yjwl_inside.ui.main.adapter.BigCustomerBalanceAffirmAdapter;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MyQrcodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大客户结算单确认页面
 */
public class BigCustomerBalanceAffirmActivity extends BaseActivity implements IBigCustomerBalanceAffirmView {

    /**
     * Header views are filled once from the intent bean in initView. List responses never rewrite
     * them.
     */
    @BindView(R.id.tv_item_balance_no)
    TextView mNo;
    @BindView(R.id.tv_item_balance_customer_account)
    TextView mCustomerAccount;
    @BindView(R.id.tv_item_balance_customer_name)
    TextView mCustomerName;
    @BindView(R.id.tv_item_balance_status)
    TextView mStatus;
    @BindView(R.id.tv_item_balance_create_name)
    TextView mCreateName;
    @BindView(R.id.tv_item_balance_create_organ)
    TextView mCreateOrgan;
    @BindView(R.id.tv_item_balance_create_time)
    TextView mCreateTime;
    /**
     * Delete and save visibility depends on isUpdate and on the sheet status; see onCreate and
     * initStatusView.
     */
    @BindView(R.id.bc_balance_delete)
    Button mDelete;
    @BindView(R.id.bc_balance_save)
    Button mSave;

    @BindView(R.id.tv_item_balance_takeCompany)
    TextView mTakeCompanyView;

    @BindView(R.id.home_orderNo_search_ll)
    LinearLayout mOrderLl;
    @BindView(R.id.balance_waybill_no)
    EditText mOrderTv;

    /**
     * Only load-more is used on this list, because pull-to-refresh is switched off in onCreate.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.bc_balance_waybill_add)
    TextView mWaybillAdd;

    /**
     * Count and fee come from the list response's totalObject. settleV2Success overwrites the fee
     * with the online amount.
     */
    @BindView(R.id.bc_balance_singular)
    TextView mSingular;
    @BindView(R.id.bc_balance_total_fee)
    TextView mTotalFee;

    @BindView(R.id.bc_balance_settle)
    Button bc_balance_settle;

    /**
     * The settlement sheet taken from the intent. The item listener, search, load-more and every
     * button dereference its id, so they rely on the intent having carried it.
     */
    BigCustomerBalanceListBean.ContentBean bean;


    @BindView(R.id.bc_balance_no_data)
    LinearLayout mNoData;

    BigCustomerBalanceAffirmAdapter mAdapter;

    BigCustomerBalanceAffirmPresent mPresent;

    /**
     * Zero-based page index. Load-more increments it, search, resume and waybill deletion reset it
     * to 0, and showToast steps it back after a failed load-more.
     */
    private int page = 0;
    /**
     * The current waybill-number filter. It stays null until the search box first changes, and it
     * is passed unchanged to every getList call.
     */
    private String orderNo;
    /**
     * Read from the intent, defaulting to true. When false, adding, saving and per-item deletion
     * are hidden.
     */
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because initView and onResume both call into it.
        mPresent = new BigCustomerBalanceAffirmPresent(this,this);
        refreshlayout.setEnableRefresh(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        isUpdate = getIntent().getBooleanExtra("isUpdate", true);

        // Common parameters arrive asynchronously. Only the online pay date list is kept from
        // them.
        mPresent.getCommonParams(new CommonParamsCallback() {
            @Override
            public void callback(CommonParamsBean bean) {
                onlinePayDateArray = bean.getOnlinePayDateArray();
            }
        }, false);
        boolean hideDelete = false;
        if (!isUpdate) {
            mWaybillAdd.setVisibility(View.GONE);
            mSave.setVisibility(View.GONE);
            hideDelete = true;
        }
        // hideDelete has to be decided before this line because the adapter takes it in its
        // constructor. initStatusView can still switch it on later for TO_BE_PAID sheets.
        mAdapter = new BigCustomerBalanceAffirmAdapter(this,"暂无运单", hideDelete);
        recycle.setAdapter(mAdapter);

        // This must run after mAdapter is set, since it registers the item listener and
        // initStatusView calls mAdapter.setHideDelete.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bean is read in initView during onCreate, so the first list load happens here. The list
        // is loaded again from the first page every time the page returns to the foreground, with
        // the current filter. No list is loaded when the intent carried no bean.
        if (bean != null) {
            page = 0;
            mPresent.getList(page, bean.getId(), orderNo);
        }
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        bean = (BigCustomerBalanceListBean.ContentBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            mNo.setText(bean.getSettleNo());
            mCustomerAccount.setText(bean.getCustomerPhone());
            mCustomerName.setText(bean.getCustomerName());
            mCreateName.setText(bean.getCreator());
            mCreateOrgan.setText(bean.getSettleOrg());
            mCreateTime.setText(DateUtil.formatYDateAndTime(bean.getCreateTime()));
            mTakeCompanyView.setText(bean.getTakeBranch());
            initStatusView();
        }

        initTitle(title);


        // Removing an item sends a one-element list holding that waybill's id, together with the
        // sheet id. On success, deleteWaybillSuccess reloads from page 0, so the position is only
        // passed along.
        mAdapter.setOnItemClickListener(new BigCustomerBalanceAffirmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, long id) {
                List<BigCustomerWaybillRightSaveBean> list = new ArrayList<>();
                list.add(new BigCustomerWaybillRightSaveBean(id));
                mPresent.appDelete(bean.getId(), list, postion);
            }
        });


        /*运单号搜索，输入停止1秒后刷新列表*/
        mOrderTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce example: typing "1", "12", "123" within a second removes the pending
                // message each time and schedules a new one. Only when 1000 ms pass with no change
                // does the list reload with "123".
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                }
                orderNo = s.toString();
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        /*加载更多*/
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If the load fails, showToast
                // steps it back.
                page++;
                mPresent.getList(page, bean.getId(), orderNo);

            }

        });


    }

    /**
     * This Handler is created during field initialisation on the UI thread, so handleMessage runs
     * there. Any message reloads page 0 with the current filter.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            page = 0;
            mPresent.getList(page, bean.getId(), orderNo);
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing queued messages stops a pending search from calling the presenter after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Maps the status string to a label, colours and buttons. Anything other than REVIEWED or
     * TO_BE_PAID, including null, falls into the unsettled branch. The REVIEWED branch changes no
     * button visibility.
     */
    private void initStatusView() {
        if ("REVIEWED".equals(bean.getStatus())) {
            mStatus.setText("已结算");
            mStatus.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            mStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_blue_16));
        } else if ("TO_BE_PAID".equals(bean.getStatus())) {
            mStatus.setText("待支付");
            mStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_orange));
            mStatus.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
            if ("TO_BE_PAID".equals(bean.getStatus())) {
                mAdapter.setHideDelete(true);
                mWaybillAdd.setVisibility(View.GONE);
            }
            if (isUpdate){
                mDelete.setVisibility(View.VISIBLE);
                mSave.setVisibility(View.GONE);
            }
        } else {
            // For an unsettled sheet, delete is hidden and save follows isUpdate.
            mStatus.setText("未结算");
            mStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_red_16));
            mStatus.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            mDelete.setVisibility(View.GONE);
            mSave.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_customer_balance_affirm;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void getListSuccess(BigCustomerBalanceWaybillListBean bean) {
        // The loading dialog is dismissed before the null check so it never stays up after an
        // early return.
        loadingDialog.dismiss();

        if (refreshlayout == null) {
            return;
        }
        // This ends the load-more spinner for first-page and later-page results alike. A null
        // response also turns load-more off.
        refreshlayout.finishLoadMore();
        if (bean == null) {
            refreshlayout.setEnableLoadMore(false);
            return;
        }

        /*运单号搜索结果*/
        if (!TextUtils.isEmpty(orderNo)){
            mNoData.setVisibility(View.GONE);
            mOrderLl.setVisibility(View.VISIBLE);
            refreshlayout.setVisibility(View.VISIBLE);
            if (bean.getContent() != null) {
                mNoData.setVisibility(View.GONE);
                refreshlayout.setVisibility(View.VISIBLE);
                // Page 0 replaces the adapter contents and scrolls to the top. Later pages are
                // appended.
                if (page == 0) {
                    mAdapter.update(bean.getContent());
                    recycle.scrollToPosition(0);
                } else {
                    mAdapter.addData(bean.getContent());

                }
                refreshlayout.setEnableLoadMore(true);
                if (bean.getTotalObject() != null) {
                    mTotalFee.setText("¥" + bean.getTotalObject().getFeeNum());
                    mSingular.setText(bean.getTotalObject().getCount() + "");
                }
            }
            // Load-more stops on the last page. For example, with totalPages 3 and page 2, 2 + 1
            // == 3 switches it off. It also stops when content is null or totalElements is 0.
            if (bean == null || bean.getTotalPages() == page + 1 || bean.getContent() == null || bean.getTotalElements() == 0) {
                refreshlayout.setEnableLoadMore(false);
            }
            return;
        }

        /*未按运单号搜索的列表结果*/
        if (bean.getContent() != null && bean.getContent().size() != 0) {
            if (bean.getContent() != null) {
                mNoData.setVisibility(View.GONE);
                refreshlayout.setVisibility(View.VISIBLE);
                if (page == 0) {
                    mAdapter.update(bean.getContent());
                    recycle.scrollToPosition(0);
                } else {
                    mAdapter.addData(bean.getContent());
                }
                refreshlayout.setEnableLoadMore(true);
                if (bean.getTotalObject() != null) {
                    mTotalFee.setText("¥" + bean.getTotalObject().getFeeNum());
                    mSingular.setText(bean.getTotalObject().getCount() + "");
                }
            }
            if (bean == null || bean.getTotalPages() == page + 1 || bean.getContent() == null || bean.getTotalElements() == 0) {
                refreshlayout.setEnableLoadMore(false);
            }
        } else {/*暂无运单*/
            // On an editable page an empty sheet shows the clickable placeholder, which opens the
            // waybill picker through onViewClicked. INVISIBLE keeps the list's layout space.
            if (isUpdate) {
                mNoData.setVisibility(View.VISIBLE);
                mOrderLl.setVisibility(View.GONE);
                refreshlayout.setVisibility(View.INVISIBLE);
            } else {
                mNoData.setVisibility(View.GONE);
                mOrderLl.setVisibility(View.VISIBLE);
                refreshlayout.setVisibility(View.VISIBLE);
            }
            // Totals reset to zero so earlier figures do not linger on an empty sheet.
            mTotalFee.setText("¥0");
            mSingular.setText("0");
        }

    }


    @Override
    public void deleteWaybillSuccess(int postion) {
        // After one waybill is removed, the list and totals are reloaded from page 0 with the
        // current filter.
        loadingDialog.dismiss();
        Utils.shortToast(mContext,"删除成功");
        page = 0;
        mPresent.getList(page, bean.getId(), orderNo);
    }

    @Override
    public void deleteSuccess() {
        loadingDialog.dismiss();
        // Buttons are re-enabled before the page closes, because delete() disabled them.
        setBtnEnable(true);
        Utils.shortToast(mContext,"删除成功");
        finish();
    }

    @Override
    public void settleSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext,"结算成功");
        // An offline settle starts from the remark dialog, so that dialog is closed before
        // finishing.
        if (mRemarkDialog != null && mRemarkDialog.isShowing()) {
            mRemarkDialog.dismiss();
        }
        finish();
    }

    private String outTradeNo, settleNo;
    private MyQrcodeDialog myQrcodeDialog;
    private Dialog mRemarkDialog;
    private List<String> onlinePayDateArray = new ArrayList<>();

    /**
     * A non-online result takes the plain settleSuccess path. An online result updates the sheet
     * status locally, reruns initStatusView, and keeps settleNo and outTradeNo so later payment
     * notices can be matched to this payment.
     */
    @Override
    public void settleV2Success(BigCustomerSettleV2SuccessBean successBean) {
        setBtnEnable(true);
        if (!successBean.isOnline()){
            settleSuccess();
        } else {
            loadingDialog.dismiss();
            bean.setStatus(successBean.getStatus());
            initStatusView();
            settleNo = successBean.getSettleNo();
            outTradeNo = successBean.getOutTradeNo();
            // The QR dialog is built only once per activity, so its big title keeps the total
            // amount from the first online result. Later results only update the amount, the QR
            // code and the listeners. Its offline button opens the remark dialog.
            if (myQrcodeDialog == null) {
                myQrcodeDialog =  new MyQrcodeDialog(BigCustomerBalanceAffirmActivity.this)
                        .builder()
                        .setOnClickOffline(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                    }
                })
                        .setOnClickCancel()
                        .setTitleText("结算费用")
                        .setHintTextGone()
                        .setBigTitleText("线上结算费用（总金额：<font color='#FF8D00'>¥" + successBean.getTotalAmount() + "</font>）");
            }
            // The fee view now shows the amount returned for this online settlement instead of the
            // list total.
            mTotalFee.setText("¥" + successBean.getAmount());
            myQrcodeDialog.setTitle(successBean.getAmount() + "");
            myQrcodeDialog.setQrCode(successBean.getQrCode());
            myQrcodeDialog.setRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh queries the payment status for the stored outTradeNo. A success
                    // whose number matches, with the dialog still showing, finishes the page. A
                    // success with a different number does nothing. Anything else asks the user to
                    // pay first.
                    mPresent.getPaymentV2Status("BIG_CUSTOMER",outTradeNo, new GetPaymentStatusCallback() {
                        @Override
                        public void callback(PaymentStatusBean bean) {
                            loadingDialog.dismiss();
                            if (bean != null && bean.isSuccess()) {
                                if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                    if (outTradeNo.equals(bean.getOutTradeNo())) {
                                        myQrcodeDialog.paySuccess();
                                        showToast("结算成功");
                                        finish();
                                    }
                                }
                            } else {
                                showToast("请支付后操作");
                            }
                        }
                    },true);
                }
            });
            // The dialog's own poll uses the same type and outTradeNo and the same matching.
            // Unsuccessful results are ignored without a message.
            myQrcodeDialog.setCreatePollListener(new MyQrcodeDialog.OnPollListener() {
                @Override
                public void getStatusSuccess(PaymentStatusBean bean) {
                    if (bean != null && bean.isSuccess()) {
                        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                            if (outTradeNo.equals(bean.getOutTradeNo())) {
                                myQrcodeDialog.paySuccess();
                                showToast("结算成功");
                                finish();
                            }
                        }
                    }
                }
            },"BIG_CUSTOMER",outTradeNo);
            myQrcodeDialog.show();
        }
    }

    /**
     * Runs on the main thread. It matches by settleNo rather than outTradeNo and acts only while
     * the QR dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(BigCustomerBalanceEvent event){
        if (event != null && event.getSettleNo().equals(settleNo)){
            if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                myQrcodeDialog.paySuccess();
                showToast("结算成功");
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketGetData(SocketGetDataEvent event) {
        if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
            mPresent.getPaymentV2Status("BIG_CUSTOMER",outTradeNo, new GetPaymentStatusCallback() {
                @Override
                public void callback(PaymentStatusBean bean) {
                    if (bean != null && bean.isSuccess()) {
                        if (outTradeNo.equals(bean.getOutTradeNo())) {
                            if (myQrcodeDialog != null && myQrcodeDialog.isShowing()) {
                                myQrcodeDialog.paySuccess();
                                showToast("结算成功");
                                finish();
                            }
                        }
                    }
                }
            },false);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // A failed load-more steps the page back, so the next load-more asks for the same page.
        if (refreshlayout != null && refreshlayout.getState() == RefreshState.Loading) {
            if (page > 0) {
                page--;
            }
            refreshlayout.finishLoadMore(false);
        }
        Utils.shortToast(mContext,msg);
        // showToast also serves as the error path, so it re-enables the settle and delete buttons;
        // a failed request can then be retried.
        setBtnEnable(true);
    }

    @OnClick({R.id.bc_balance_delete, R.id.bc_balance_settle, R.id.bc_balance_waybill_add, R.id.bc_balance_save, R.id.bc_balance_no_data})
    public void onViewClicked(View view) {
        // Settle disables the buttons first. A TO_BE_PAID sheet calls settleV2 directly, while
        // other statuses must be confirmed in a dialog, and cancelling re-enables the buttons.
        switch (view.getId()) {
            case R.id.bc_balance_delete:
                setBtnEnable(false);
                delete();
                break;
            case R.id.bc_balance_settle:
                setBtnEnable(false);
                if ("TO_BE_PAID".equals(bean.getStatus())) {
                    mPresent.settleV2(bean.getId());
                }else {
                    new AlertDialog(mContext).builder().setMsg("结算后将无法回退，确认结算？").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresent.settleV2(bean.getId());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setBtnEnable(true);
                        }
                    }).show();
                }
                break;
            case R.id.bc_balance_waybill_add:
            // Both the add link and the empty placeholder open the waybill list with the same
            // sheet and title, then finish this page.
            case R.id.bc_balance_no_data:
                Intent intent = new Intent(mContext, BigCustomerBalanceWaybillListActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);
                finish();
                break;
            case R.id.bc_balance_save:
                // Save sends no request here; it only closes the page.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only the settle and delete buttons are toggled. They are turned off while a settle or delete
     * is pending, and turned back on by cancel, showToast and the success callbacks.
     */
    private void setBtnEnable(boolean enable) {
        bc_balance_settle.setEnabled(enable);
        mDelete.setEnabled(enable);
    }


    /**
     * Deleting the whole sheet sends a one-element id list. On success, deleteSuccess closes the
     * page; cancelling re-enables the buttons.
     */
    private void delete() {
        new AlertDialog(mContext).builder().setMsg("确认删除该结算单").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> list = new ArrayList<>();
                list.add(bean.getId());
                mPresent.delete(list);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnEnable(true);
            }
        }).show();
    }

    //线下结算备注弹窗
    private void showDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        // The dialog is kept in mRemarkDialog so that settleSuccess can dismiss it.
        mRemarkDialog = dialog;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bcb_affirm_dialog, null);

        TextView labelView = view.findViewById(R.id.view_label);
        String html = "<font color='#FF4848'>*</font>备注：";
        labelView.setText(Html.fromHtml(html));

        final EditText contentView = view.findViewById(R.id.et_content);

        view.findViewById(R.id.tv_btn_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A remark is required. An empty field shows a prompt and keeps the dialog open;
                // otherwise the offline settle request goes to the presenter, and success lands in
                // settleSuccess.
                String comment = contentView.getText() + "";
                if (TextUtils.isEmpty(comment)) {
                    Utils.shortToast(mContext,"请输入备注");
                    return;
                }
                mPresent.settle(bean.getId(),comment);
            }
        });
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Width example: on a 1080 px display, 1080 * 0.8 = 864 px.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 宽度80%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        // The layout attributes are set only after show(), once the dialog window has been created
        // with its content.
        dialog.getWindow().setAttributes(lp);
    }

}
