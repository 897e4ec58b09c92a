/*
 * Builds and runs a full-screen filter pop-up for querying online payment records. The constructor
 * fills the fixed option lists and starts server requests for the company lists, the
 * department-type list and the waybill-status categories. builder() inflates the layout and
 * creates the window; it must run before show(), setOrgan() or any click. Tapping a field opens
 * one of three things: a single-choice menu that writes the picked name into the field's text and
 * the code into its tag, a multi-choice menu that rebuilds a list of checked codes, or a date
 * picker that updates a shared Calendar. The query button gathers those texts, tags and code lists
 * into an OnlinePayQueryFiltrateBean, lets Utils.checkTime reject it, hands it to the
 * OnQueryListener and closes the window.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 金额统计模块
 * 在线支付 pop筛选框工具类
 */
public class OnlinePayQueryFiltratePopWindow{

    private BaseFragmentActivity mContext;
    /**
     * Inflated content view, set by builder() and passed to Utils.setPastePop in show().
     */
    private View mView;
    private PopupWindow mPopWindow;
    /**
     * Set only by show(). The single-choice and route menus are placed relative to this view.
     */
    View mParentView;

    /**
     * Stays null until builder() runs. Every click handler and setOrgan read views through it.
     */
    ViewHolder holder;
    /**
     * Field names must match the binding class, which assigns them directly. For that reason they
     * are package-private and not private.
     */
    static class ViewHolder {
        //交易时间
        @BindView(R.id.pop_start_time_deal)
        LoginInputView pop_start_time_deal;
        @BindView(R.id.pop_end_time_deal)
        LoginInputView pop_end_time_deal;
        //开始时间
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTime;
        //结束时间
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTime;
        //单号
        @BindView(R.id.pop_order_no)
        EditText mOrderNo;
        //交易类型
        @BindView(R.id.pop_finance_type)
        TextView mFinanceType;
        //支付方式
        @BindView(R.id.pop_finance_type_pay)
        TextView pop_finance_type_pay;
        //操作类型
        @BindView(R.id.pop_operation_type)
        TextView mOperationType;
        //支付状态
        @BindView(R.id.pop_status_type)
        TextView mStatusView;
        //运单状态
        @BindView(R.id.pop_status_type_transport)
        TextView pop_status_type_transport;
        //结算公司
        @BindView(R.id.tv_company)
        TextView tv_company;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_company_filiale)
        TextView tv_company_filiale;
        @BindView(R.id.tv_operation_company)
        TextView tv_operation_company;
        //操作单号
        @BindView(R.id.pop_operation_no)
        EditText mOperationNo;
        //流水号
        @BindView(R.id.pop_pay_no)
        EditText pop_pay_no;
        //开票开始时间
        @BindView(R.id.pop_billing_start_time)
        LoginInputView mBillingStartTime;
        //开票结束时间
        @BindView(R.id.pop_billing_end_time)
        LoginInputView mBillingEndTime;
        //签收开始时间
        @BindView(R.id.pop_sign_start_time)
        LoginInputView mSignStartTime;
        //签收结束时间
        @BindView(R.id.pop_sign_end_time)
        LoginInputView mSignEndTime;
        //操作部门
        @BindView(R.id.organselect_org)
        OrganSelectTextView organselect_org;
        //查询
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        //pop外部
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            // ButterKnife.bind looks up the binding class for this holder and fills every
            // @BindView field from the given view.
            ButterKnife.bind(this, view);
        }
    }

    private boolean isOrganTextChange = true;

    /**
     * The view the multi-choice menu is shown against.
     */
    private View anchorView;

    /**
     * Each CategoryBean pairs a display name with an identification code. A single-choice pick
     * stores that code as the tapped view's tag.
     */
    List<CategoryBean> financeTypes = new ArrayList<>();
    List<CategoryBean> financeTypes_pay = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * Selected departments. setOrgan replaces the list, the delete button empties it, and it is
     * passed to the chooser listener and into the query bean.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Used for display text, for tags and for re-parsing in showCalendar, so every date field
     * carries yyyy-MM-dd with no time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 结算公司
     */
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    /**
     * notAllCompanyList feeds the operation-company menu and has no "全部" entry. allCompanyList
     * feeds the other three company menus and always begins with a "全部" entry whose code is "".
     */
    List<CategoryBean> allCompanyList = new ArrayList<>();

    public interface OnQueryListener {
        void queryListener(OnlinePayQueryFiltrateBean bean);
    }

    OnQueryListener queryListener;

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    //组织机构的监听
    OrganChooseListener mOrganChooseListener;

    /**
     * The department field's tap passes the label and the current mSelectDate to this listener.
     * setOrgan is the public way to push a selection back into the pop-up.
     */
    public void setOrganChooseListener(OrganChooseListener listener) {
        mOrganChooseListener = listener;
    }

    /**
     * Each start/end pair is the date its picker opens at. All start at the moment the pop-up is
     * created. The trade-time pair is also written into its fields at layout time, so the trade
     * range begins as today to today.
     */
    private Calendar selectedDateBegin_deal = Calendar.getInstance();
    private Calendar selectedDateEnd_deal = Calendar.getInstance();

    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    private Calendar selectedDateBillingBegin = Calendar.getInstance();
    private Calendar selectedDateBillingEnd = Calendar.getInstance();

    private Calendar selectedDateSignBegin = Calendar.getInstance();
    private Calendar selectedDateSignEnd = Calendar.getInstance();

    /**
     * Each multi-choice group has four parts: the option list, a map from list index to checked
     * flag, the codes of the checked options that the query sends, and the joined display text.
     * The map is keyed by position, so it needs an entry for every index before the menu reports a
     * choice.
     */
    List<CategoryBean> statusList = new ArrayList<>();
    HashMap<Integer, Boolean> statusIsSelected = new HashMap<Integer, Boolean>();
    List<String> statusSelectCodeList = new ArrayList<>();
    String statusSelect = "";

    /**
     * Waybill statuses come from the server, so this group stays empty until the "YDZT" request
     * succeeds.
     */
    List<CategoryBean> statusList_transport = new ArrayList<>();
    HashMap<Integer, Boolean> statusIsSelected_transport = new HashMap<Integer, Boolean>();
    List<String> statusSelectCodeList_transport = new ArrayList<>();
    String statusSelect_transport = "";

    List<CategoryBean> operationList = new ArrayList<>();
    HashMap<Integer, Boolean> operationIsSelected = new HashMap<Integer, Boolean>();
    List<String> operationSelectCodeList = new ArrayList<>();
    String operationSelect = "";

    /**
     * The most recent multi-choice menu, kept so the dismiss listener can close it.
     */
    BasicCodingMultiplePopWindow mMultiplePop;

    /**
     * mOrganPop is the latest single-choice menu and mRouterPop the latest route search menu; both
     * are closed when the filter window closes.
     */
    MeunPopWindow mOrganPop, mRouterPop;

    /**
     * The holder does not exist yet, so the requests here pass isOne=true and a null view: their
     * callbacks only fill lists and never open a menu. Replies arrive asynchronously, after the
     * fixed lists below are filled.
     */
    public OnlinePayQueryFiltratePopWindow(BaseFragmentActivity context, View anchorView) {
        mContext = context;
        this.anchorView = anchorView;

        //获取结算公司
        findFGSByStatus(null, true);

        //获取操作部门
        findOrgType(null, true);


        // "全部" maps to "", which is the same tag builder() gives the field, so an untouched or
        // "all" account type sends "".
        financeTypes.add(new CategoryBean("全部", ""));
        financeTypes.add(new CategoryBean("入账", "REVENUE"));
        financeTypes.add(new CategoryBean("出账", "PAY"));

        // Here "全部" maps to null, so an untouched or "all" payment method sends null, unlike the
        // account type above.
        financeTypes_pay.add(new CategoryBean("全部", null));
        financeTypes_pay.add(new CategoryBean("扫码支付", "ONLINE"));
        financeTypes_pay.add(new CategoryBean("预付款支付", "ADVANCE"));

        operationList.add(new CategoryBean("开单", "TAKE"));
        operationList.add(new CategoryBean("申请改单", "APPLY_CHANGE_ORDER"));
        operationList.add(new CategoryBean("改单", "CHANGE_ORDER"));
        operationList.add(new CategoryBean("签收", "SIGN"));
        operationList.add(new CategoryBean("批量签收", "BATCH_SIGN"));
        operationList.add(new CategoryBean("大客户结算", "BIG_CUSTOMER_REVIEWED"));
        operationList.add(new CategoryBean("作废", "VOID"));
        operationList.add(new CategoryBean("反签收", "BACK_SIGN"));
        // Every operation index starts unchecked. The multi-choice handler unboxes map.get(j) for
        // every index, so a missing key would throw a NullPointerException.
        for (int i = 0; i < operationList.size(); i++) {
            operationIsSelected.put(i, false);
        }

        statusList.add(new CategoryBean("待支付", "WAIT"));
        statusList.add(new CategoryBean("支付中", "PAYING"));
        statusList.add(new CategoryBean("已支付", "SUCCESS"));
        statusList.add(new CategoryBean("支付失败", "FAIL"));
        statusList.add(new CategoryBean("关闭中", "CLOSE_WAIT"));
        statusList.add(new CategoryBean("已关闭", "CLOSE"));
        statusList.add(new CategoryBean("退款中", "REFUNDING"));
        statusList.add(new CategoryBean("已退款", "REFUND"));
        statusList.add(new CategoryBean("退款失败", "REFUND_FAIL"));
        statusList.add(new CategoryBean("未知", "UNKNOWN"));

        for (int i = 0; i < statusList.size(); i++) {
            statusIsSelected.put(i, false);
        }

        // With isOne=true this only fills statusList_transport and marks each of its indices
        // unchecked.
        findOrgType(null, true, "YDZT");

        //获取结算公司
        findFGSByStatus(null, true);
    }

    /*
    创建筛选pop
     */
    public OnlinePayQueryFiltratePopWindow builder() {
        // The window is full size and focusable. A background drawable together with
        // setOutsideTouchable lets an outside touch close it.
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        // The loading dialog cannot be cancelled by the user; dismiss() is the only place that
        // closes it.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Child menus are separate windows, so they are closed here; otherwise they would stay on
        // screen after the filter is gone.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (mMultiplePop != null && mMultiplePop.isShow()) {
                    mMultiplePop.dismiss();
                }
            }
        });

        return this;
    }

    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_online_pay_query, null);
        holder = new ViewHolder(contentView);

        //初始化交易时间
        holder.pop_start_time_deal.setText(sdf.format(selectedDateBegin_deal.getTime()));
        holder.pop_end_time_deal.setText(sdf.format(selectedDateEnd_deal.getTime()));

        //获取登录信息的值
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The operation company defaults to the logged-in user's parent organisation name and
        // code. When no code is stored, a fixed name and code are used.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.tv_operation_company.setText(userInfo.getParentOrgName());
            holder.tv_operation_company.setTag(userInfo.getParentOrgCode());
        } else {
            holder.tv_operation_company.setText("云南分公司");
            holder.tv_operation_company.setTag("000001");
        }
        // Matches the "全部" entry of financeTypes, so an untouched account type sends "".
        holder.mFinanceType.setTag("");//全部

        /*
         结算公司
         */
        holder.tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached list once it has entries. Otherwise it requests the list again
                // with isOne=false, and the success callback opens the menu for v.
                if (allCompanyList != null && allCompanyList.size() > 0) {
                    getBasicsCodeSuccess(allCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        /*
        结算公司
         */
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCompanyList != null && allCompanyList.size() > 0) {
                    getBasicsCodeSuccess(allCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
       /*
        结算公司
         */
        holder.tv_company_filiale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCompanyList != null && allCompanyList.size() > 0) {
                    getBasicsCodeSuccess(allCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        /*
       操作公司
         */
        holder.tv_operation_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses notAllCompanyList, so only a real company can be picked here, never "全部".
                if (notAllCompanyList != null && notAllCompanyList.size() > 0) {
                    getBasicsCodeSuccess(notAllCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        // rlOutside is the part of the full-screen layout outside the panel, so tapping it closes
        // the filter.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.mFinanceType.setOnClickListener(v -> getBasicsCodeSuccess(financeTypes, v));

        holder.pop_finance_type_pay.setOnClickListener(v -> getBasicsCodeSuccess(financeTypes_pay, v));

        // Operation type is multi-choice and uses the fixed list built in the constructor.
        holder.mOperationType.setOnClickListener(v -> getBasicsCodeSuccessMuch(operationList, operationIsSelected, v));

        //交易时间
        holder.pop_start_time_deal.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBegin_deal));
        holder.pop_end_time_deal.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateEnd_deal));

        //创建开始时间
        holder.mStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBegin));
        //创建结束时间
        holder.mEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateEnd));
        //开票开始时间
        holder.mBillingStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingBegin));
        //开票结束时间
        holder.mBillingEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingEnd));
        //签收开始时间
        holder.mSignStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateSignBegin));
        //签收结束时间
        holder.mSignEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateSignEnd));

        //支付状态
        holder.mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuch(statusList, statusIsSelected, v);
            }
        });
        //运单状态
        holder.pop_status_type_transport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the waybill statuses have not loaded yet, the tap requests them with
                // isOne=false, and the callback opens the multi-choice menu.
                if (statusList_transport != null && statusList_transport.size() > 0) {
                    getBasicsCodeSuccessMuch(statusList_transport, statusIsSelected_transport, v);
                } else {
                    findOrgType(v, false, "YDZT");
                }
            }
        });
        //选择操作部门
        holder.organselect_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // The first entry of orgTypeList is the "全部" entry with a null code, which
                // findOrgType inserts at position 0.
                getBasicsCodeSuccess(orgTypeList, v);

            }
        });
        holder.organselect_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting departments is handed off to the external listener; nothing happens if
                // none is set.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("操作部门", mSelectDate);
                }
            }
        });
        holder.organselect_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list in place and blanks the field, so the next query sends an empty
                // department list.
                mSelectDate.clear();
                holder.organselect_org.setOrganViewText("");
            }
        });
        //查询
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the window stays open.
                if (queryListener != null) {
                    OnlinePayQueryFiltrateBean queryBean = new OnlinePayQueryFiltrateBean();
                    // Free-text fields go through setNoEmptyText, so blank input is sent as null,
                    // not as "".
                    queryBean.setOrderNo(setNoEmptyText(holder.mOrderNo));
                    queryBean.setAccountingType((String) holder.mFinanceType.getTag());
                    // This tag stays null until a payment method is picked.
                    queryBean.setPaymentType((String) holder.pop_finance_type_pay.getTag());
                    // Codes of the checked options in list order; the list is empty when nothing
                    // is checked, which the display shows as "全部".
                    queryBean.setOperationType(operationSelectCodeList);
                    queryBean.setOutTradeNo(setNoEmptyText(holder.mOperationNo));
                    queryBean.setPayNo(setNoEmptyText(holder.pop_pay_no));//流水号
                    queryBean.setPayStatus(statusSelectCodeList);//支付状态
                    queryBean.setStatus(statusSelectCodeList_transport);//运单状态

                    queryBean.setBillingStartDate(setNoEmptyText(holder.mBillingStartTime.getContentTv()));
                    queryBean.setBillingEndDate(setNoEmptyText(holder.mBillingEndTime.getContentTv()));
                    queryBean.setSignStartDate(setNoEmptyText(holder.mSignStartTime.getContentTv()));
                    queryBean.setSignEndDate(setNoEmptyText(holder.mSignEndTime.getContentTv()));
                    queryBean.setCreateStartDate(setNoEmptyText(holder.mStartTime.getContentTv()));
                    queryBean.setCreateEndDate(setNoEmptyText(holder.mEndTime.getContentTv()));
                    queryBean.setBusinessStartDate(setNoEmptyText(holder.pop_start_time_deal.getContentTv()));
                    queryBean.setBusinessEndDate(setNoEmptyText(holder.pop_end_time_deal.getContentTv()));

                    queryBean.setOrgIds(mSelectDate);
                    // setNoEmptyTag casts the tag to String and returns null when no tag is set.
                    queryBean.setOperationOrgTypeCode(setNoEmptyTag(holder.organselect_org.getTag()));

                    // A company tag stays null until a company is picked. Picking "全部" sets ""
                    // instead.
                    queryBean.setTakeBranchCode((String) holder.tv_company.getTag());
                    queryBean.setArriveBranchCode((String) holder.tv_company_arrive.getTag());
                    queryBean.setFilialeCode((String) holder.tv_company_filiale.getTag());
                    queryBean.setOperationBranchCode(setNoEmptyTag(holder.tv_operation_company.getTag()));

                    List<TimeCheckBean> timeBeanList = new ArrayList<>();
                    // The four date ranges are checked together, and each label names its range in
                    // any message.
                    timeBeanList.add(new TimeCheckBean("交易时间", queryBean.getBusinessStartDate(), queryBean.getBusinessEndDate()));
                    timeBeanList.add(new TimeCheckBean("创建时间", queryBean.getCreateStartDate(), queryBean.getCreateEndDate()));
                    timeBeanList.add(new TimeCheckBean("开单时间", queryBean.getBillingStartDate(), queryBean.getBillingEndDate()));
                    timeBeanList.add(new TimeCheckBean("签收时间", queryBean.getSignStartDate(), queryBean.getSignEndDate()));

                    //检查时间范围跨度
                    if (Utils.checkTime(mContext, timeBeanList, 31))
                        return;
                    queryListener.queryListener(queryBean);

                    // The window closes only after the query has been delivered.
                    mPopWindow.dismiss();
                }
            }
        });

        return contentView;
    }

    //初始化操作部门
    public void setOrgan(List<OrganItemBean> orgs) {

        // Keeps the given list as the selection. builder() must have run first, because the field
        // is written through holder.
        mSelectDate = orgs;
        showOrganText(mSelectDate, holder.organselect_org);
    }

    //显示操作部门
    private void showOrganText(List<OrganItemBean> mSelectDate, OrganSelectTextView organselect_org) {
        // Joins the item names with commas without a trailing comma: three items A, B and C give
        // "A,B,C", and an empty list gives "".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mSelectDate.size(); i++) {
            OrganItemBean item = mSelectDate.get(i);
            if (i != 0) ids.append(",");
            ids.append(item.getNameStr());
        }
        organselect_org.setOrganViewText(ids.toString());
    }

    public String setNoEmptyText(TextView text) {
        // Trims the text and maps an empty result to null: "  A1 " gives "A1", and "   " gives
        // null.
        String string = text.getText().toString().trim();
        if (TextUtils.isEmpty(string))
            string = null;
        return string;
    }

    public String setNoEmptyTag(Object object) {
        // A non-null tag must be a String; any other type throws ClassCastException.
        return object != null ? (String) object : null;
    }

    public void show(View rootview) {
        mParentView = rootview;
        // Utils.setPastePop receives both the content view and the root before the window appears.
        Utils.setPastePop(mView, mParentView);

        // On API 24 and above the height is set to ScreenUtils.getHasVirtualKey minus the bottom
        // of the root's visible rectangle, so the window fills the space below the root. For
        // example, 2000 - 300 gives a height of 1700.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            rootview.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }

        // The window opens directly below rootview.
        mPopWindow.showAsDropDown(rootview);
    }


    public void dismiss() {
        // Does nothing before builder() has run. Afterwards it also closes the loading dialog.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Input whose text getOrgListLocalSuc reads and fills. That method reads its screen position
     * and casts it to EditText.
     */
    View organView;

    //用本地拼音缩写进行查询(路由)
    public void getOrgListLocalSuc(String str, List<RouterOrgBean> orgList) {
        List<RouterOrgBean> result = new ArrayList<>();

        for (RouterOrgBean orgBean : orgList) {
            if (startsWithChinese(str)) {
                if (orgBean.getName().contains(str)) {
                    result.add(orgBean);
                }
            } else {
                if (orgBean.getJianpin().contains(str.toUpperCase())) {
                    result.add(orgBean);
                }
            }


        }
        if (result.size() > 0) {
            //初始化路由列表pop数据（PopWindow）
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> mOrgLists = new ArrayList<>();
            for (RouterOrgBean bean : result) {
                // Names are added in the order of result, so a menu position indexes result
                // directly.
                mOrgLists.add(bean.getName() );
            }
            // The previous route menu is closed before the reference is replaced; otherwise it
            // would stay on screen with no handle to close it.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, mOrgLists).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int itemPosition) {
                    RouterOrgBean bean = result.get(itemPosition);
                    Utils.hideKeyboard(mContext);
                    isOrganTextChange = false;
                    ((EditText)organView).setText(bean.getName() );
                    // Any exception from setSelection is printed and ignored, so the tag below is
                    // still set.
                    try{
                        ((EditText)organView).setSelection(bean.getName().length());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The tag holds the whole RouterOrgBean, not a code string.
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20, location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);


        }

    }

    //获取结算公司服务器接口
    public void findFGSByStatus(View view, boolean isOne) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // A failed request only shows a toast and leaves the cached lists unchanged.
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                // An empty reply string skips everything, leaving the lists as they were.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> beans = new Gson().fromJson(response.toString(),
                            new TypeToken<List<CompanyTypeBean>>() {
                            }.getType());
                    notAllCompanyList.clear();
                    allCompanyList.clear();
                    //添加全部
                    allCompanyList.add(new CategoryBean("全部", ""));
                    if (beans != null && beans.size() > 0) {
                        for (CompanyTypeBean bean : beans) {
                            notAllCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            allCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        // A menu is opened only when the reply held at least one company.
                        if (!isOne) {
                            /*操作公司没有全部*/
                            if (R.id.tv_operation_company == view.getId()) {
                                getBasicsCodeSuccess(notAllCompanyList, view);
                            } else {
                                /*结算公司*/
                                getBasicsCodeSuccess(allCompanyList, view);
                            }
                        }
                    }
                }
            }
        };

        // The request is tied to the activity's DESTROY lifecycle event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);

    }

    //获取操作部门类型下拉列表
    public void findOrgType(View view, boolean isOne) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    CommonParamsBean bean = new Gson().fromJson(response.toString(),
                            CommonParamsBean.class);
                    if (bean != null) {
                        orgTypeList = bean.getCurrentOrg();
                        orgTypeList.add(0, new CategoryBean("全部", null));
                        if (!isOne) {
                            getBasicsCodeSuccess(orgTypeList, view);
                        }
                    }


                }


            }
        };

        // Unlike the other two requests, no lifecycle event is passed here.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(observer);


    }

    //判断首个字符是否为中文
    public boolean startsWithChinese(String str) {
        String strNew;
        if (str.length() > 1) {
            strNew = str.substring(0, 1);
        } else {
            strNew = str;
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(strNew);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }

    }

    /*
      关闭pop
     */
    public void dismissPop(MeunPopWindow meunPopWindow) {
        // Accepts null and then does nothing.
        if (meunPopWindow != null) {
            meunPopWindow.dismiss();
        }
    }

    /**
     * Created in builder(). This field shares its name with the builder() method and with a local
     * in showCalendar, which Java allows.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    /**
     * Opens a date picker for one field. The selectable range runs from the first day of January
     * 2019 to one year from now, and the picker starts at selectedDate. Confirming writes the
     * yyyy-MM-dd text into the field's text and tag. Cancelling clears both, so the field sends
     * null, and resets selectedDate to now.
     */
    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day: a pick at 15:30 is stored
                    // as 00:00 of that day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true)
                .setDate(selectedDate).setRangDate(startDate, endDate);

        builder.build().show();
    }

    /*
         多选下拉列表（支付状态、操作类型、运单状态）
     */
    public void getBasicsCodeSuccessMuch(final List<CategoryBean> responses, HashMap<Integer, Boolean> isSelected, final View view) {
        if (responses == null || responses.size() <= 0) return;
        try {
            mMultiplePop = new BasicCodingMultiplePopWindow(mContext, responses, isSelected).builder();
            mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> isSelectedMap) {
                    if (view.getId() == R.id.pop_status_type) {
                        //支付状态
                        statusIsSelected = isSelectedMap;
                        statusSelect = "";
                        statusSelectCodeList.clear();
                        for (int j = 0; j < responses.size(); j++) {
                            // Unboxing requires a key for every index of responses.
                            if (statusIsSelected.get(j)) {
                                if (TextUtils.isEmpty(statusSelect)) {
                                    statusSelect += (" " + responses.get(j).getName());
                                } else {
                                    statusSelect += (", " + responses.get(j).getName());
                                }
                                statusSelectCodeList.add(responses.get(j).getIdentification());
                            }
                        }
                        if (!TextUtils.isEmpty(statusSelect)) {
                            holder.mStatusView.setText(statusSelect);
                        } else {
                            holder.mStatusView.setText("全部");
                        }
                    } else if (view.getId() == R.id.pop_operation_type) {
                        //操作类型
                        operationIsSelected = isSelectedMap;
                        operationSelect = "";
                        operationSelectCodeList.clear();
                        for (int j = 0; j < responses.size(); j++) {
                            if (operationIsSelected.get(j)) {
                                if (TextUtils.isEmpty(operationSelect)) {
                                    operationSelect += (" " + responses.get(j).getName());
                                } else {
                                    operationSelect += (", " + responses.get(j).getName());
                                }
                                operationSelectCodeList.add(responses.get(j).getIdentification());
                            }
                        }
                        if (!TextUtils.isEmpty(operationSelect)) {
                            holder.mOperationType.setText(operationSelect);
                        } else {
                            holder.mOperationType.setText("全部");
                        }

                    } else if (view.getId() == R.id.pop_status_type_transport) {
                        //运单状态
                        statusIsSelected_transport = isSelectedMap;
                        statusSelect_transport = "";
                        statusSelectCodeList_transport.clear();
                        for (int j = 0; j < responses.size(); j++) {
                            if (statusIsSelected_transport.get(j)) {
                                if (TextUtils.isEmpty(statusSelect_transport)) {
                                    statusSelect_transport += (" " + responses.get(j).getName());
                                } else {
                                    statusSelect_transport += (", " + responses.get(j).getName());
                                }
                                statusSelectCodeList_transport.add(responses.get(j).getIdentification());
                            }
                        }
                        if (!TextUtils.isEmpty(statusSelect_transport)) {
                            holder.pop_status_type_transport.setText(statusSelect_transport);
                        } else {
                            holder.pop_status_type_transport.setText("全部");
                        }
                    }
                }
            }).show(anchorView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取通用下拉列表（运单状态）
    public void findOrgType(View view, boolean isOne, String type) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "YDZT":
                            statusList_transport = new Gson().fromJson(response.toString(),
                                    new TypeToken<List<CategoryBean>>() {
                                    }.getType());
                            for (int i = 0; i < statusList_transport.size(); i++) {
                                statusIsSelected_transport.put(i, false);
                            }
                            if (!isOne) {
                                getBasicsCodeSuccessMuch(statusList_transport, statusIsSelected_transport, view);
                            }
                            break;
                    }
                }


            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);


    }

    /**
     * Shows a single-choice menu of the option names below view. Picking an entry writes its name
     * into view's text and its code into view's tag, with view cast to TextView. Names are added
     * in list order, so a menu position indexes responses directly. An empty or null list shows
     * nothing, and exceptions are printed and ignored.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses == null || responses.size() <= 0) return;
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //通用下拉菜单PopWindow
            List<String> mOrgLists = new ArrayList<>();
            for (CategoryBean bean : responses) {
                mOrgLists.add(bean.getName());
            }
            mOrganPop = new MeunPopWindow(mContext, mOrgLists).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int itemPosition) {
                    CategoryBean bean = responses.get(itemPosition);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(bean.getName());
                    view.setTag(bean.getIdentification());
                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
