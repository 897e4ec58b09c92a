/*
 * Builds and runs an advanced filter pop window whose result is a DivideProfitQuaryBean. The
 * constructor fills fixed option lists and starts server requests for branch companies, org
 * records and org types; builder() inflates the layout and wires every control; show() places the
 * window under an anchor. Choice controls open MeunPopWindow menus through getBasicsCodeSuccess,
 * which write a display name as the text and a code as the view's tag, while date fields use a
 * time picker that keeps a per-field Calendar in step. Pressing the query button gathers texts,
 * tags and the selected org lists into the bean, checks the date ranges and hands the bean to the
 * OnQueryListener, with isBatch deciding which sections are shown and which fields are sent.
 * builder() must run before show(), and before the first branch-company response arrives, since
 * both use holder and the window it creates.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.vallania.yjwl_inside.bean.DivideProfitQuaryBean;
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

/**
 * @Description:高级筛选
 */


public class DivideProfitPopWindow {
    /**
     * 查询监听
     */
    OnQueryListener queryListener;
    /**
     * 筛选下拉
     */
    BasicCodingMultiplePopWindow billingResourcePop, transPop;
    /**
     * 菜单项
     */
    MeunPopWindow mOrganPop, mRouterPop;
    /**
     * Created in getPopLayout. Every listener and server callback that touches a view goes through
     * it, so it is null until builder() has run.
     */
    ViewHolder holder;
    private View mView;
    private BaseFragmentActivity mContext;
    /**
     * Fixed at construction. True hides ll_more1, ll_more2 and the divide-org row, and limits the
     * query to batch, order number, branch, type, grant dates and the second divide-org selection.
     */
    private boolean isBatch;
    /**
     * Used only as the position for the billing-source multi-select pop; show() takes its own
     * anchor.
     */
    private View anchorView;
    private PopupWindow mPopWindow;
    /**
     * Set by show(). It is the parent for every menu placed with showFiltrateLocation, so menus
     * opened before show() have no parent view.
     */
    View mParentView;
    /**
     * When false, the next afterTextChanged in MyWatcher skips the org search once and then sets
     * the flag back to true. The menu choice in getOrgListLocalSuc clears it just before writing
     * the chosen name into the field.
     */
    private boolean isOrganTextChange = true;
    /**
     * Cache of org records filled by findOrgList. A non-empty cache lets typed text be filtered
     * locally without another request.
     */
    List<RouterOrgBean> orgList;
    /**
     * The field the current org search belongs to. The search menu's click handler writes the
     * chosen name and RouterOrgBean tag back into it.
     */
    View organView;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    OrganChooseListener mOrganChooseListener;
    /**
     * 开单公司 运达公司 分成公司
     */
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    List<CategoryBean> divideCompanyList = new ArrayList<>();
    /**
     * Replaced wholesale by findOrgType's response. Until then they are empty, and a type click
     * starts a request instead of opening a menu.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>(), arriveOrgTypeList = new ArrayList<>(), divideOrgTypeList = new ArrayList<>();
    List<CategoryBean> payTypeList = new ArrayList<>();
    List<CategoryBean> issueStatusList = new ArrayList<>();
    /**
     * Every date shown, stored in a tag or sent in the query uses this day-only text form, so the
     * time of day is dropped.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    List<CategoryBean> billingResourceList = new ArrayList<>();
    /**
     * 筛选默认不选中
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>();
    /**
     * Codes of the checked billing sources, in list order; sent to the query bean as take
     * channels.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    String billingResourceSelect = "";//筛选的名称
    /**
     * 选择组织的对象
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>(), mSelectDateArrive = new ArrayList<>(), mSelectDateDrvide = new ArrayList<>(), mSelectDateDrvideOther = new ArrayList<>();
    /**
     * 开单时间范围
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    /**
     * 签收时间范围
     */
    private Calendar startSignDate = Calendar.getInstance();
    private Calendar endSignDate = Calendar.getInstance();
    /**
     * 大客户结算时间范围
     */
    private Calendar startReturnDate = Calendar.getInstance();
    private Calendar endReturnDate = Calendar.getInstance();
    /**
     * 发放时间范围
     */
    private Calendar startIssueDate = Calendar.getInstance();
    private Calendar endIssueDate = Calendar.getInstance();
    /**
     * 分成时间范围
     */
    private Calendar startProportionDate = Calendar.getInstance();
    private Calendar endProportionDate = Calendar.getInstance();

    /**
     * Starts the three requests with isOne true, so their responses only fill caches and set the
     * default divide branch. It then fills the fixed issue-status, payment and billing-source
     * lists.
     */
    public DivideProfitPopWindow(BaseFragmentActivity context, View anchorView, boolean isBatch) {
        mContext = context;
        this.isBatch = isBatch;
        this.anchorView = anchorView;
        //默认调一下
        findFGSByStatus(null, true);
        findOrgList("", true, null);
        findOrgType(null, true, "ZZJGLX");
        //发放状态
        issueStatusList.add(new CategoryBean("全部", null));
        issueStatusList.add(new CategoryBean("未分成", "WAIT_PROPORTION"));
        issueStatusList.add(new CategoryBean("已分成", "FINISH_PROPORTION"));
        issueStatusList.add(new CategoryBean("已发放", "GRANT_PROPORTION"));
        //支付方式
        payTypeList.add(new CategoryBean("全部", null));
        payTypeList.add(new CategoryBean("线上", "ONLINE"));
        payTypeList.add(new CategoryBean("线下", "OFFLINE"));
        //账单来源下拉数据
        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
        // Marks each of the three sources unchecked; the billing pop reads this map for its
        // initial state.
        for (int i = 0; i < billingResourceList.size(); i++) {
            billingResourceIsSelected.put(i, false);
        }
    }

    /**
     * Inflates the layout, creates the full-screen focusable window and a non-cancelable loading
     * dialog, and returns this so construction and building can be chained. Call it once, before
     * show().
     */
    public DivideProfitPopWindow builder() {
        // 加载布局
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that the outside-touch setting below can close the
        // window on older platform versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 在mWindow外面能否被touch
        mPopWindow.setOutsideTouchable(true);
        //初始化loadingDialog

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Dismissing the filter window also closes any of the four child pops still open, so none
        // stays on screen without its parent.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
                if (billingResourcePop != null && billingResourcePop.isShow()) {
                    billingResourcePop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Inflates the layout, fills holder, adapts the layout to isBatch and attaches every listener.
     * The returned view becomes the window's content.
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_divideprofit, null);
        holder = new ViewHolder(contentView);
        if (isBatch) {
            //批次
            holder.ll_more1.setVisibility(View.GONE);
            holder.ll_more2.setVisibility(View.GONE);
            // measure(0, 0) passes UNSPECIFIED for both sizes, so the scroll child's measured
            // height is its full content height. Adding 74 dp gives rl_parent a fixed height; for
            // example, 500 px of content at density 2 yields 500 + 148 = 648 px.
            holder.scrollview.measure(0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, holder.scrollview.getChildAt(0).getMeasuredHeight() + Utils.dp2px(mContext, 74));
            holder.rl_parent.setLayoutParams(layoutParams);
            holder.rl_divide_org.setVisibility(View.GONE);
            holder.rl_batch_org.setVisibility(View.VISIBLE);
            //默认时间
            holder.inputview_date_issue_start.setText(sdf.format(startIssueDate.getTime()));
            holder.inputview_date_issue_end.setText(sdf.format(endIssueDate.getTime()));
        } else {
            holder.ll_more1.setVisibility(View.VISIBLE);
            holder.ll_more2.setVisibility(View.VISIBLE);
            holder.rl_divide_org.setVisibility(View.VISIBLE);
            holder.rl_batch_org.setVisibility(View.GONE);
            //默认时间
            holder.inputview_date_proportion_start.setText(sdf.format(startProportionDate.getTime()));
            holder.inputview_date_proportion_end.setText(sdf.format(endProportionDate.getTime()));
        }
        // Tapping the area outside the panel closes the whole window.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.mBigCustomerType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the customer-number row and scrolls to the bottom so the row is
                // visible. Unchecking only hides the row; its typed text is still sent with the
                // query.
                if (isChecked) {
                    holder.mBigCustomerLine.setVisibility(View.VISIBLE);
                    holder.mBigCustomerRl.setVisibility(View.VISIBLE);
                    // 将ScrollView滚动到底
                    holder.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    holder.mBigCustomerLine.setVisibility(View.GONE);
                    holder.mBigCustomerRl.setVisibility(View.GONE);
                }
            }
        });
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // The billing-source list is fixed, so this pop always opens without a request.
                getBasicsCodeSuccessMuchBillingResource(billingResourceList);
            }
        });
        //开单部门类型
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // If org types have not arrived yet, a request is made, and its response opens the
                // menu that belongs to this view. Otherwise the cached list is shown at once.
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                // The label string tells the outside chooser which field was tapped. setOrgan must
                // receive the same label back to route the result.
                if (mOrganChooseListener != null)
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
            }
        });
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the current list in place. After a setOrgan call, that is the list object
                // the caller passed in.
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });
        //运达部门类型
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null)
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        holder.organ_select_divide.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (divideOrgTypeList != null && divideOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(divideOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_divide.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null)
                    mOrganChooseListener.chooseListener("分成部门", mSelectDateDrvide);
            }
        });
        holder.organ_select_divide.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateDrvide.clear();
                holder.organ_select_divide.setOrganViewText("");
            }
        });
        holder.organ_select_divide_other.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // The second divide selector shares the divide type list with the first one.
                if (divideOrgTypeList != null && divideOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(divideOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_divide_other.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null)
                    mOrganChooseListener.chooseListener("分成部门2", mSelectDateDrvideOther);
            }
        });
        holder.organ_select_divide_other.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateDrvideOther.clear();
                holder.organ_select_divide_other.setOrganViewText("");
            }
        });
        //开单公司
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Company menus fall back to a new request when the cache is empty.
                // findFGSByStatus then picks the list to show by the clicked view's id.
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        //分成公司
        holder.tv_company_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (divideCompanyList != null && divideCompanyList.size() > 0) {
                    getBasicsCodeSuccess(divideCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        //运达公司
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        //支付方式
        holder.tv_paytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment and issue-status menus use the fixed lists filled in the constructor.
                getBasicsCodeSuccess(payTypeList, view);
            }
        });
        //发放状态
        holder.tv_issueStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(issueStatusList, view);
            }
        });
        holder.inputview_date_take_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each date field edits its own Calendar, which is also the picker's starting date
                // the next time that field opens.
                showCalendar((LoginInputView) view, startTakeDate);
            }
        });
        holder.inputview_date_take_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endTakeDate);
            }
        });
        holder.inputview_date_sign_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, startSignDate);
            }
        });
        holder.inputview_date_sign_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endSignDate);
            }
        });
        holder.inputview_date_return_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, startReturnDate);
            }
        });
        holder.inputview_date_return_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endReturnDate);
            }
        });
        holder.inputview_date_issue_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, startIssueDate);
            }
        });
        holder.inputview_date_issue_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endIssueDate);
            }
        });
        holder.inputview_date_proportion_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, startProportionDate);
            }
        });
        holder.inputview_date_proportion_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endProportionDate);
            }
        });

        // Does nothing when no query listener is set. Otherwise it gathers the common fields, adds
        // the full set in non-batch mode, validates the date ranges, and only then hands the bean
        // on and closes the window.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryListener != null) {
                    DivideProfitQuaryBean bean = new DivideProfitQuaryBean();
                    // Blank text becomes null through setNoEmptyText, and an unset tag becomes
                    // null through setNoEmptyTag.
                    bean.setBatchNo(setNoEmptyText(holder.advance_query_batch));
                    bean.setBranchCode(setNoEmptyTag(holder.tv_company_divide.getTag()));

                    bean.setEndGrantTime(setNoEmptyText(holder.inputview_date_issue_end.getContentTv()));
                    bean.setOrderNo(setNoEmptyText(holder.advance_query_orderNo));
                    bean.setStartGrantTime(setNoEmptyText(holder.inputview_date_issue_start.getContentTv()));
                    // In non-batch mode, this value is replaced further down by the first divide
                    // selector's tag.
                    bean.setType(setNoEmptyTag(holder.organ_select_divide_other.getTag()));
                    if (!isBatch) {
                        bean.setEndBigCustomTime(setNoEmptyText(holder.inputview_date_return_end.getContentTv()));
                        bean.setEndSignTime(setNoEmptyText(holder.inputview_date_sign_end.getContentTv()));
                        bean.setEndTaketTime(setNoEmptyText(holder.inputview_date_take_end.getContentTv()));
                        bean.setProportionStatus(setNoEmptyTag(holder.tv_issueStatus.getTag()));
                        bean.setStartBigCustomTime(setNoEmptyText(holder.inputview_date_return_start.getContentTv()));
                        bean.setStartSignTime(setNoEmptyText(holder.inputview_date_sign_start.getContentTv()));
                        bean.setStartTakeTime(setNoEmptyText(holder.inputview_date_take_start.getContentTv()));
                        bean.setPaymentType(setNoEmptyTag(holder.tv_paytype.getTag()));

                        bean.setTakeOrgIds(mSelectDateTake);
                        bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                        bean.setArriveOrgIds(mSelectDateArrive);
                        bean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                        bean.setNodeOrgIds(mSelectDateDrvide);
                        bean.setType(setNoEmptyTag(holder.organ_select_divide.getTag()));

                        bean.setArriveBranchCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                        bean.setTakeBranchCode(setNoEmptyTag(holder.tv_company_take.getTag()));

                        bean.setEndProportionTime(setNoEmptyText(holder.inputview_date_proportion_end.getContentTv()));
                        bean.setStartProportionTime(setNoEmptyText(holder.inputview_date_proportion_start.getContentTv()));
                        //查询大客户订单传true  查询非大客户传false
                        bean.setBigCustomerOrder(holder.mBigCustomerType.isChecked());
                        // Both checkboxes are sent as plain booleans, so unchecked means false
                        // rather than absent. The customer number below is sent as trimmed text
                        // even when it is empty or its row is hidden, unlike the other text
                        // fields, which become null when empty.
                        bean.setRebateFee(holder.mRebateType.isChecked());
                        //大客户编号
                        bean.setBigCustomerNo(holder.mBigCustomerName.getText().toString().trim());
                        //账单来源
                        bean.setTakeChannels(billingResourceSelectCodeList);
                        //判断更多筛选时间 分成，开单，发放，签收，大客户
                        List<TimeCheckBean> list = new ArrayList<>();
                        // Ranges are checked in this order. Each entry carries a label and the
                        // start and end texts, either of which may be null.
                        list.add(new TimeCheckBean("分成时间", bean.getStartProportionTime(), bean.getEndProportionTime()));
                        list.add(new TimeCheckBean("开单时间", bean.getStartTakeTime(), bean.getEndTaketTime()));
                        list.add(new TimeCheckBean("发放时间", bean.getStartGrantTime(), bean.getEndGrantTime()));
                        list.add(new TimeCheckBean("签收时间", bean.getStartSignTime(), bean.getEndSignTime()));
                        list.add(new TimeCheckBean("大客户结算时间", bean.getStartBigCustomTime(), bean.getEndBigCustomTime()));
                        // Utils.checkTime returns true when it rejects a range. The handler then
                        // returns, leaving the window open with the user's input intact.
                        if (Utils.checkTime(mContext, list, 31))
                            return;
                    } else {
                        //只校验发放时间
                        List<TimeCheckBean> list = new ArrayList<>();
                        list.add(new TimeCheckBean("发放时间", bean.getStartGrantTime(), bean.getEndGrantTime()));
                        // In batch mode only the grant range is checked. When it passes, the
                        // divide org list is taken from the second selector, which is the one
                        // visible in this mode.
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                        //分成部门
                        bean.setNodeOrgIds(mSelectDateDrvideOther);
                    }
                    //请求
                    queryListener.queryListener(bean);
                    // The window closes only after the listener has received the bean.
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * Returns the trimmed text, or null when nothing is left; for example, "  A12 " gives "A12"
     * and "   " gives null.
     */
    public String setNoEmptyText(TextView textView) {
        String s = textView.getText().toString().trim();
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Tags read here are set as either a code String or null; a tag of any other type would fail
     * the cast.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null) {
            return (String) tag;
        }
        return null;
    }

    /**
     * Maps a missing org to null instead of reading its id.
     */
    public Long setNoEmptyOrg(RouterOrgBean org) {
        return org != null ? org.getOrgId() : null;
    }

    /**
     * On API 24 and above, the height is set to the value from ScreenUtils.getHasVirtualKey minus
     * the anchor's bottom edge; for example, 2000 minus a bottom of 300 gives 1700. On older
     * versions, the full-height size from builder() is kept.
     */
    public void show(View anchorView) {
        mParentView = anchorView;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchorView.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(anchorView);
    }

    /**
     * The loading dialog is dismissed only when the window has been built.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    //日历控件
    private void showCalendar(LoginInputView inputView, Calendar calendar) {
        // The picker's range runs from the fixed start set below to one year after today, and it
        // opens at the field's own Calendar.
        Utils.hideKeyboard(mContext);
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.set(2019, 0, 1);
        // 设置PickerView 的终止时间
        endCalendar.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // On pick, the text and tag get the formatted day. Parsing that text back resets
                // the Calendar to midnight of the chosen day.
                inputView.setText(sdf.format(date));
                try {
                    inputView.setTag(sdf.format(date));
                    calendar.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the field and its tag, and resets the Calendar to now, so the next
                // opening starts at today.
                inputView.setText("");
                inputView.setTag(null);
                calendar.setTime(new Date());
            }
        }).isDialog(true).setDate(calendar).setRangDate(startCalendar, endCalendar);
        builder.build().show();
    }


    /**
     * Fetches the full org list and stores it in orgList. With isOne false, it then filters the
     * list by s and shows the matches for view; with isOne true, it only fills the cache.
     */
    public void findOrgList(String s, boolean isOne, View view) {
        HttpRxObserver httpObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // A failure shows the server message as a toast and leaves the cache as it was.
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                orgList = new Gson().fromJson(response.toString(), new TypeToken<List<RouterOrgBean>>() {
                }.getType());
                if (!isOne) getOrgListLocalSuc(s, orgList, view);
            }
        };
        BaseNoParamCmd cmd = new BaseNoParamCmd();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findOrgList(cmd.getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpObserver);
    }

    /**
     * Filters result by key and shows the matches in a menu next to view; no menu appears when
     * nothing matches. A key starting with a Chinese character matches names by substring; any
     * other key is upper-cased and matched against getJianpin(), so "kd" matches a value
     * containing "KD".
     */
    public void getOrgListLocalSuc(String key, List<RouterOrgBean> result, View view) {
        organView = view;
        List<RouterOrgBean> list = new ArrayList<>();
        for (RouterOrgBean bean : result) {
            //中文按名称匹配，否则按简拼匹配
            if (startsWithChinese(key)) {
                if (bean.getName().contains(key))
                    list.add(bean);
            } else {
                if (bean.getJianpin().contains(key.toUpperCase()))
                    list.add(bean);
            }
        }
        if (list.size() > 0) {
            int[] mLocation = new int[2];
            // The menu's x is the field's screen left plus its width minus 20 px. Its y is the
            // field's screen top plus its getBottom() minus 15 dp.
            organView.getLocationOnScreen(mLocation);
            List<String> strings = new ArrayList<>();
            for (RouterOrgBean bean : list) strings.add(bean.getName());
            // Only one search menu is kept; an open one is closed before the new one replaces it.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, strings).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String item, int position) {
                    RouterOrgBean bean = list.get(position);
                    Utils.hideKeyboard(mContext);
                    // Cleared before setText so that the text watcher does not start a new search
                    // for the name just chosen.
                    isOrganTextChange = false;
                    ((EditText) organView).setText(bean.getName());
                    // Places the cursor after the chosen name; any exception here is only logged.
                    try {
                        ((EditText) organView).setSelection(bean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tag holds the whole RouterOrgBean, unlike the single-choice menus, which
                    // store a code String.
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView, mLocation[0] + organView.getWidth() - 20, mLocation[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
        }
    }

    /**
     * 获取分公司列表
     */
    public void findFGSByStatus(View view, boolean isOne) {
        // With isOne false, which is the click path, the response opens the menu for view. With
        // isOne true, the constructor path, it sets the default divide branch on holder instead.
        // Empty responses or empty lists leave all three lists unchanged.
        HttpRxObserver httpObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        // The lists are cleared and refilled here. 全部 goes into take and
                        // arrive only, so the divide menu lists concrete companies.
                        arriveCompanyList.clear();
                        takeCompanyList.clear();
                        divideCompanyList.clear();
                        arriveCompanyList.add(new CategoryBean("全部", null));
                        takeCompanyList.add(new CategoryBean("全部", null));
                        //循环转存
                        for (CompanyTypeBean bean : list) {
                            takeCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            divideCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            // Any view other than the arrive and take fields gets the divide list.
                            if (view.getId() == R.id.tv_company_arrive) {
                                getBasicsCodeSuccess(arriveCompanyList, view);
                            } else if (view.getId() == R.id.tv_company_take) {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            } else {
                                getBasicsCodeSuccess(divideCompanyList, view);
                            }
                        } else {
                            //默认选中用户所属分公司，无上级机构时默认云南分公司
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // The first divide company whose code starts with the user's parent
                            // org code is chosen, comparing six characters; for example, a code
                            // 123456789 matches a parent code 123456. Codes shorter than six
                            // characters are skipped, and if none matches, the field stays as it
                            // was.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean bean : divideCompanyList) {
                                    if (!TextUtils.isEmpty(bean.getIdentification()) && bean.getIdentification().length() >= 6) {
                                        if (bean.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                            holder.tv_company_divide.setText(bean.getName());
                                            holder.tv_company_divide.setTag(bean.getIdentification());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Without a parent org code, a fixed branch name and code are
                                // written as the default.
                                holder.tv_company_divide.setText("云南分公司");
                                holder.tv_company_divide.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpObserver);
    }


    //账单来源
    public void getBasicsCodeSuccessMuchBillingResource(List<CategoryBean> responses) {
        // Opens the multi-select pop for the given sources, positioned at anchorView. On confirm,
        // it replaces the selection map with the one returned and rebuilds the label and the code
        // list from it. Null or empty input does nothing.
        if (responses != null && responses.size() > 0) {
            try {
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> option) {
                        //更新选中项
                        billingResourceIsSelected = option;
                        // The label gets a leading space before the first name and ", " before
                        // each later one; checking the first and third entries gives " name1,
                        // name3", with their codes in the same order.
                        billingResourceSelect = "";
                        billingResourceSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (billingResourceIsSelected.get(i)) {
                                if (TextUtils.isEmpty(billingResourceSelect)) {
                                    billingResourceSelect = billingResourceSelect + " " + responses.get(i).getName();
                                } else {
                                    billingResourceSelect = billingResourceSelect + ", " + responses.get(i).getName();
                                }
                                billingResourceSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.tv_billing_resource.setText(billingResourceSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                // Any failure while building or showing the pop is logged, and the click then has
                // no visible effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a single-choice menu of the entries' names under view; choosing one writes its name as
     * view's text and its code as view's tag. view must be a TextView. Null or empty input shows
     * nothing.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] mLocation = new int[2];
                view.getLocationOnScreen(mLocation);
                List<String> strings = new ArrayList<>();
                for (CategoryBean bean : responses) strings.add(bean.getName());
                // Only one such menu exists at a time; the previous one is closed before being
                // replaced.
                if (mOrganPop != null)
                    mOrganPop.dismiss();
                mOrganPop = new MeunPopWindow(mContext, strings).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, mLocation[0], mLocation[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 首字符是否为汉字
    public boolean startsWithChinese(String str) {
        // Checks only the first character against the range U+4E00 to U+9FA5. An empty string
        // yields false.
        if (str.length() > 1) {
            str = str.substring(0, 1);
        }
        String regex = "[\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        }

        return false;
    }

    /**
     * Closes the given menu if there is one; null is ignored.
     */
    public void dismissPop(MeunPopWindow meunPopWindow) {
        if (meunPopWindow != null)
            meunPopWindow.dismiss();
    }

    /**
     * Requests org type data, and only the ZZJGLX type is parsed in onSuccess. For that type, the
     * response replaces the take, arrive and divide type lists and puts a 全部 entry with a null
     * code at the front of the take and arrive lists. With isOne false, it then opens the menu
     * that belongs to view.
     */
    public void findOrgType(View view, boolean isOne, String type) {

        HttpRxObserver httpObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object t) {
                if (!TextUtils.isEmpty(t.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean response = new Gson().fromJson(t.toString(), CommonParamsBean.class);
                            if (response != null) {
                                takeOrgTypeList = response.getTakeOrg();
                                arriveOrgTypeList = response.getArriveOrg();
                                divideOrgTypeList = response.getTakeOrg();
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                //分成部门和运达部门类型分开
                                if (!isOne) {
                                    // view is compared by identity with each selector's inner text
                                    // view. Either divide selector gets the divide list, the take
                                    // selector gets the take list, and any other view gets the
                                    // arrive list.
                                    if (view == holder.organ_select_divide.getTv() || view == holder.organ_select_divide_other.getTv()) {
                                        getBasicsCodeSuccess(divideOrgTypeList, view);
                                    } else if (view == holder.organ_select_take.getTv()) {
                                        getBasicsCodeSuccess(takeOrgTypeList, view);
                                    } else {
                                        getBasicsCodeSuccess(arriveOrgTypeList, view);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
        // The ZZJGLX request is not bound to ActivityEvent.DESTROY, unlike the request in the
        // other branch.
        if ("ZZJGLX".equals(type)) {
            BaseNoParamCmd cmd = new BaseNoParamCmd();
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(cmd.getRequestBody()), mContext).subscribe(httpObserver);
        } else {
            GetCategoryValueCmd cmd = new GetCategoryValueCmd(type, "");
            //类型字典
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(cmd.getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpObserver);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }

    /**
     * Text watcher for an org search field. It strips spaces, then passes the text to the local
     * filter or, when the cache is empty, to a new request.
     */
    private class MyWatcher implements TextWatcher {
        EditText view;

        public MyWatcher(EditText tv) {
            view = tv;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void afterTextChanged(Editable editable) {
            //去除空格
            if (editable.length() > 0) {
                for (int i = 0; i < editable.length(); i++) {
                    if (editable.toString().substring(i, i + 1).equals(" ")) {
                        editable.delete(i, i + 1);
                    }
                }
            } else {
                //内容清空时清除选中
                organView.setTag(null);
            }
            // organView is switched to this field only after the empty-text branch has cleared the
            // tag of the previous organView.
            organView = view;
            // The flag skips one search after a menu choice and is set back to true after every
            // call.
            if (isOrganTextChange) {
                if (orgList != null && orgList.size() > 0) {
                    // Empty text with a filled cache starts no search, while an empty cache makes
                    // a request even for empty text.
                    if (!TextUtils.isEmpty(editable.toString())) getOrgListLocalSuc(editable.toString(), orgList, view);
                } else findOrgList(editable.toString(), false, view);
            }
            isOrganTextChange = true;
        }
    }

    class ViewHolder {
        @BindView(R.id.advance_query_orderNo)
        EditText advance_query_orderNo;
        @BindView(R.id.advance_query_batch)
        EditText advance_query_batch;
        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_divide)
        TextView tv_company_divide;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_issueStatus)
        TextView tv_issueStatus;
        @BindView(R.id.inputview_date_issue_start)
        LoginInputView inputview_date_issue_start;
        @BindView(R.id.inputview_date_issue_end)
        LoginInputView inputview_date_issue_end;
        @BindView(R.id.inputview_date_proportion_start)
        LoginInputView inputview_date_proportion_start;
        @BindView(R.id.inputview_date_proportion_end)
        LoginInputView inputview_date_proportion_end;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.inputview_date_take_start)
        LoginInputView inputview_date_take_start;
        @BindView(R.id.inputview_date_take_end)
        LoginInputView inputview_date_take_end;
        @BindView(R.id.inputview_date_sign_start)
        LoginInputView inputview_date_sign_start;
        @BindView(R.id.inputview_date_sign_end)
        LoginInputView inputview_date_sign_end;
        /**
         * The ids are spelled retrun while the fields are spelled return.
         */
        @BindView(R.id.inputview_date_retrun_start)
        LoginInputView inputview_date_return_start;
        @BindView(R.id.inputview_date_retrun_end)
        LoginInputView inputview_date_return_end;
        @BindView(R.id.tv_paytype)
        TextView tv_paytype;
        @BindView(R.id.rl_parent)
        RelativeLayout rl_parent;
        @BindView(R.id.ll_more1)
        LinearLayout ll_more1;
        @BindView(R.id.ll_more2)
        LinearLayout ll_more2;
        @BindView(R.id.rl_divide_org)
        RelativeLayout rl_divide_org;
        @BindView(R.id.rl_batch_org)
        RelativeLayout rl_batch_org;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.organ_select_divide)
        OrganSelectTextView organ_select_divide;
        @BindView(R.id.organ_select_divide_other)
        OrganSelectTextView organ_select_divide_other;
        @BindView(R.id.checkbox_big_customer)
        CheckBox mBigCustomerType;
        @BindView(R.id.checkbox_rebate)
        CheckBox mRebateType;
        @BindView(R.id.big_customer_name_rl)
        RelativeLayout mBigCustomerRl;
        @BindView(R.id.big_customer_name_line)
        View mBigCustomerLine;
        @BindView(R.id.big_customer_name)
        EditText mBigCustomerName;
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        @BindView(R.id.scrollview)
        ScrollView scrollview;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the finished bean after validation passes; the window closes right after this call.
     */
    public interface OnQueryListener {
        void queryListener(DivideProfitQuaryBean bean);
    }

    /**
     * The chooser is given a field label and the list currently held for that field. Without a
     * chooser, tapping an org field does nothing.
     */
    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * Routes a chooser result by the same label strings used in the click handlers; an unknown
     * label is ignored. The list is stored by reference, so the delete handlers later clear this
     * same list object.
     */
    public void setOrgan(String organViewFlag, List<OrganItemBean> organList) {
        if ("开单部门".equals(organViewFlag)) {
            mSelectDateTake = organList;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(organViewFlag)) {
            mSelectDateArrive = organList;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        } else if ("分成部门".equals(organViewFlag)) {
            mSelectDateDrvide = organList;
            showOrganText(mSelectDateDrvide, holder.organ_select_divide);
        } else if ("分成部门2".equals(organViewFlag)) {
            mSelectDateDrvideOther = organList;
            showOrganText(mSelectDateDrvideOther, holder.organ_select_divide_other);
        }
    }

    /**
     * Joins the names with "," and no spaces, so three items give "A,B,C". An empty list writes
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> organSelectDate, OrganSelectTextView organSelectTextView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < organSelectDate.size(); i++) {
            OrganItemBean organItemBean = organSelectDate.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        organSelectTextView.setOrganViewText(organName.toString());
    }
}
