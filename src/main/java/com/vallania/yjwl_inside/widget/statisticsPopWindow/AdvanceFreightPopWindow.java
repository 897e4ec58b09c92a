/*
 * Full-screen drop-down filter panel for advance-freight records, in either a batch layout or a
 * single-record layout chosen at construction. The constructor starts three async lookups
 * (branches, organisation types, organisation list) and fills the fixed status lists; builder()
 * then inflates the layout, wires every click handler and creates the PopupWindow, and show()
 * places it under a parent view. Pickers write a chosen item's name into the clicked view and its
 * code into the view's tag, and date pickers write text and update a shared Calendar. The query
 * button reads those texts, tags and selected-organ lists into an AdvanceFreightQuaryBean, runs a
 * date-range check, hands the bean to the OnQueryListener and closes the panel.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.vallania.yjwl_inside.bean.AdvanceFreightQuaryBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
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

public class AdvanceFreightPopWindow {
    private BaseFragmentActivity mContext;
    View organView;
    MeunPopWindow mOrganPop, mRouterPop;
    BasicCodingMultiplePopWindow transPop,advanceStatusPop;
    View mParentView;
    /**
     * Set to false just before code writes a picked name into an organ EditText, so that MyWatcher
     * skips the search that setText would otherwise trigger; MyWatcher sets it back to true
     * afterwards.
     */
    private boolean isOrganTextChange = true;
    ViewHolder holder;
    private View mView;
    private PopupWindow mPopWindow;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;
    /**
     * Full organisation list cached by findOrgList; the organ search filters it locally instead of
     * asking the server again.
     */
    List<RouterOrgBean> orgList;
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> receiveOrgTypeList = new ArrayList<>();
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    List<CategoryBean> receiveCompanyList = new ArrayList<>();
    /**
     * Departments chosen through OrganChooseListener for the take, arrive and receive groups;
     * setOrgan replaces these references and the delete buttons clear them.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    List<OrganItemBean> mSelectDateReceive = new ArrayList<>();
    List<CategoryBean> advanceStatusList=new ArrayList<>();//垫付运费状态列表
    /**
     * Keys are indices into advanceStatusList, so position i in the multi-select popup and the
     * code at index i always refer to the same status.
     */
    HashMap<Integer, Boolean> advanceStatusIsSelected=new HashMap<>();//垫付运费状态选中
    /**
     * Codes of the checked statuses, in list order, and the label text shown for them; both are
     * rebuilt on every multi-select confirm.
     */
    List<String> advanceStatusSelectCodeList=new ArrayList<>();
    String advanceStatusSelect="";
    List<CategoryBean> issueTypeList=new ArrayList<>();//发放类型列表
    List<CategoryBean> issueStatusList=new ArrayList<>();//发放状态列表
    /**
     * Day-only format used for every date field, so a date shows and is sent as year-month-day
     * without a time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private boolean isBatch;//true是批量发放，false是单个
    private View anchorView;
    /**
     * Each date field has its own Calendar, which starts as now and is handed to the picker as its
     * initial date; the picker writes the chosen day back into it. The return-date pair is not
     * tied to any view here.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    private Calendar startSignDate = Calendar.getInstance();
    private Calendar endSignDate = Calendar.getInstance();
    private Calendar startReturnDate = Calendar.getInstance();
    private Calendar endReturnDate = Calendar.getInstance();
    private Calendar startIssueDate = Calendar.getInstance();
    private Calendar endIssueDate = Calendar.getInstance();
    /**
     * isBatch fixes the layout variant and the query fields for the life of this object;
     * anchorView is where the multi-select status popup is shown.
     */
    public AdvanceFreightPopWindow(BaseFragmentActivity context, View anchorView,boolean isBatch) {
        this.mContext = context;
        this.isBatch = isBatch;
        this.anchorView = anchorView;
        // Preloads with isOne set to true, so results only fill the cached lists and nothing
        // opens; a later click sees a non-empty list and opens its menu at once.
        findFGSByStatus(null,true);
        findOrgList("",true,null);
        findOrgType(null,true,"ZZJGLX");
        advanceStatusList.add(new CategoryBean("无垫付运费","NO_ADVANCE"));
        advanceStatusList.add(new CategoryBean("未收款","UNADVANCE"));
        advanceStatusList.add(new CategoryBean("未回款","NO_REFUND"));
        advanceStatusList.add(new CategoryBean("已回款","REFUND"));
        advanceStatusList.add(new CategoryBean("已发放","GRANT"));
        // Every status starts unchecked, one map entry per list position.
        for (int i = 0; i < advanceStatusList.size(); i++) {
            advanceStatusIsSelected.put(i,false);
        }
        // The leading entry has a null code, so picking it stores a null tag and the query sends
        // no filter for that field.
        issueTypeList.add(new CategoryBean("全部",null));
        issueTypeList.add(new CategoryBean("线下转账","OFFLINE_TRANSFER"));
        issueTypeList.add(new CategoryBean("自动发放","AUTO_ISSUE"));
        issueTypeList.add(new CategoryBean("部分自动发放","PART_OF_ISSUE"));

        issueStatusList.add(new CategoryBean("全部",null));
        issueStatusList.add(new CategoryBean("待发放","RETURNED"));
        issueStatusList.add(new CategoryBean("发放中","GRANT_ING"));
        issueStatusList.add(new CategoryBean("已发放","ISSUED"));
        issueStatusList.add(new CategoryBean("发放失败","GRANT_FAIL"));

    }

    /**
     * Must run before show() or dismiss() can open or close anything, because it creates mView and
     * mPopWindow; returns this so construction and building can be chained.
     */
    public AdvanceFreightPopWindow builder() {
        // 获取需要在PopuWindow中显示的view
        mView = getPopLayout();
        // 创建PopupWindow对象,其中:
        // 第一个参数是用于PopupWindow中的View,第二个参数是PopupWindow的宽度,
        // 第三个参数是PopupWindow的高度,第四个参数指定PopupWindow能否获得焦点
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        mPopWindow.setOutsideTouchable(true);

        // Loading dialog that cannot be cancelled by back press or outside touch.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closing the panel also closes any menu or multi-select popup it opened, so none is left
        // floating over the page.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop!=null&&mRouterPop.isShow()){
                    mRouterPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
                if (advanceStatusPop!=null&&advanceStatusPop.isShow()){
                    advanceStatusPop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Inflates the filter layout, binds the holder, picks the visible sections by isBatch and
     * attaches all click handlers; the holder must exist before the async preload results arrive,
     * because their handlers write into its views.
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_advance_freight, null);
        holder = new ViewHolder(contentView);
        // Batch mode hides the extra sections and the issue-status row and prefills only the
        // issue-date range with today; single mode shows them and prefills the billing-date range
        // instead.
        if (isBatch) {
            //批量发放查询单独的布局

            holder.ll_more_1.setVisibility(View.GONE);
            holder.ll_more_2.setVisibility(View.GONE);
            holder.tv_issueStatus_ll.setVisibility(View.GONE);
            holder.tv_issueStatus_line.setVisibility(View.GONE);
            // A height of 0 with weight 1.5 lets the parent LinearLayout size this section by
            // weight once the other rows are hidden.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1.5f);
            holder.rl_parent.setLayoutParams(layoutParams);
            holder.inputview_date_issue_start.setText(sdf.format(startIssueDate.getTime()));
            holder.inputview_date_issue_end.setText(sdf.format(endIssueDate.getTime()));
            holder.tv_company_take_tag.setText("分公司");
        } else {
            //单个发放查询单独的布局

            holder.ll_more_1.setVisibility(View.VISIBLE);
            holder.ll_more_2.setVisibility(View.VISIBLE);
            holder.tv_issueStatus_ll.setVisibility(View.VISIBLE);
            holder.tv_issueStatus_line.setVisibility(View.VISIBLE);
            holder.inputview_date_take_start.setText(sdf.format(startTakeDate.getTime()));
            holder.inputview_date_take_end.setText(sdf.format(endTakeDate.getTime()));
            holder.tv_company_take_tag.setText("开单分公司");
        }
        // Touching the area outside the form closes the panel.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Each organ selector's type button opens the cached type list, or fetches it first when
        // the list is still empty, for example when the constructor preload failed.
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeOrgTypeList!=null&&takeOrgTypeList.size()>0) {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                }else {
                    findOrgType(v,false,"ZZJGLX");
                }
            }
        });
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // The label sent here is the key that setOrgan matches when the chosen departments
                // come back, so the two strings must stay the same.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selected departments and their text; the type tag on the selector is
                // left as it was.
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveOrgTypeList!=null&&arriveOrgTypeList.size()>0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
                }else {
                    findOrgType(v,false,"ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        holder.organ_select_receive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveOrgTypeList!=null&&receiveOrgTypeList.size()>0) {
                    getBasicsCodeSuccess(receiveOrgTypeList, v);
                }else {
                    findOrgType(v,false,"ZZJGLX");
                }
            }
        });
        holder.organ_select_receive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("收款部门", mSelectDateReceive);
                }
            }
        });
        holder.organ_select_receive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateReceive.clear();
                holder.organ_select_receive.setOrganViewText("");
            }
        });
        // Branch pickers follow the same pattern: open the cached list when filled, otherwise
        // fetch it and open the menu for this view in the response handler.
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeCompanyList!=null&&takeCompanyList.size()>0) {
                    getBasicsCodeSuccess(takeCompanyList, v);
                }else {
                    findFGSByStatus(v,false);
                }
            }
        });
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveCompanyList!=null&&arriveCompanyList.size()>0) {
                    getBasicsCodeSuccess(arriveCompanyList, v);
                }else {
                    findFGSByStatus(v,false);
                }
            }
        });
        holder.tv_company_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveCompanyList!=null&&receiveCompanyList.size()>0) {
                    getBasicsCodeSuccess(receiveCompanyList, v);
                }else {
                    findFGSByStatus(v,false);
                }
            }
        });
        // The status field is the only multi-select; the others open single-choice menus.
        holder.tv_advanceAmountStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuchBillingStatus(advanceStatusList, v);
            }
        });
        holder.tv_issueType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(issueTypeList, v);
            }
        });
        holder.tv_issueStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(issueStatusList, v);
            }
        });
        // Each date field edits its own Calendar, so reopening the picker starts from the last day
        // chosen for that field.
        holder.inputview_date_take_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startTakeDate);

            }
        });
        holder.inputview_date_take_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endTakeDate);
            }
        });
        holder.inputview_date_sign_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startSignDate);

            }
        });
        holder.inputview_date_sign_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endSignDate);
            }
        });

        holder.inputview_date_issue_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startIssueDate);

            }
        });
        holder.inputview_date_issue_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endIssueDate);
            }
        });
        //检索记录
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the panel stays open.
                if (queryListener != null) {
                    AdvanceFreightQuaryBean bean = new AdvanceFreightQuaryBean();

                    // Empty or blank fields become null through setNoEmptyText, so unset filters
                    // are sent as null rather than as empty strings.
                    bean.setStartPayTime(setNoEmptyText(holder.inputview_date_issue_start.getContentTv()));
                    bean.setEndPayTime(setNoEmptyText(holder.inputview_date_issue_end.getContentTv()));
                    // Single mode also collects organ lists, type and branch codes, statuses and
                    // billing and sign dates; all three date pairs go to Utils.checkTime together.
                    if (!isBatch) {
                        bean.setTakeOrgIds(mSelectDateTake);
                        bean.setTakeTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                        bean.setArriveOrgIds(mSelectDateArrive);
                        bean.setArriveTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                        bean.setTakeBranchOrgCode(setNoEmptyTag(holder.tv_company_take.getTag()));
                        bean.setArriveBranchOrgCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                        bean.setAdvanceAmountStatus(advanceStatusSelectCodeList);
                        bean.setStartBillingDate(setNoEmptyText(holder.inputview_date_take_start.getContentTv()));
                        bean.setEndBillingDate(setNoEmptyText(holder.inputview_date_take_end.getContentTv()));
                        bean.setStartSignForDate(setNoEmptyText(holder.inputview_date_sign_start.getContentTv()));
                        bean.setEndSignForDate(setNoEmptyText(holder.inputview_date_sign_end.getContentTv()));
                        List<TimeCheckBean> list=new ArrayList<>();
                        list.add(new TimeCheckBean("开单时间",bean.getStartBillingDate(),bean.getEndBillingDate()));
                        list.add(new TimeCheckBean("签收时间",bean.getStartSignForDate(),bean.getEndSignForDate()));
                        list.add(new TimeCheckBean("发放时间",bean.getStartPayTime(),bean.getEndPayTime()));
                        // When checkTime returns true the query is dropped and the panel stays
                        // open, letting the user correct the dates.
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                    }else {
                        // Batch mode checks only the issue-date pair, since only that pair is
                        // visible there.
                        List<TimeCheckBean> list=new ArrayList<>();
                        list.add(new TimeCheckBean("发放时间",bean.getStartPayTime(),bean.getEndPayTime()));
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                    }
                    // Fields shared by both modes are filled after the check, so a rejected query
                    // never reaches them.
                    bean.setAdvanceFreightBankName(setNoEmptyText(holder.ed_bankname));
                    bean.setAdvanceFreightPayeeName(setNoEmptyText(holder.ed_payeename));
                    bean.setBatchNo(setNoEmptyText(holder.advance_query_batch));
                    bean.setIssueType(setNoEmptyTag(holder.tv_issueType.getTag()));
                    bean.setIssueStatus(setNoEmptyTag(holder.tv_issueStatus.getTag()));
                    bean.setOrderNo(setNoEmptyText(holder.advance_query_orderNo));
                    bean.setStartPayTime(setNoEmptyText(holder.inputview_date_issue_start.getContentTv()));


                    // These branch codes are set in both modes, so in batch mode the take branch
                    // chosen on screen is sent as well.
                    bean.setTakeBranchOrgCode(setNoEmptyTag(holder.tv_company_take.getTag()));
                    bean.setArriveBranchOrgCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                    bean.setReceiveBranchOrgCode(setNoEmptyTag(holder.tv_company_receive.getTag()));
                    bean.setReceiveOrgIds(mSelectDateReceive);
                    bean.setReceiveTypeCode(setNoEmptyTag(holder.organ_select_receive.getTag()));

                    // The listener gets the bean before the panel closes.
                    queryListener.queryListener(bean);

                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }
    /**
     * Returns the trimmed text, or null when nothing is left; for example "  A12 " gives "A12" and
     * "   " gives null.
     */
    public String setNoEmptyText(TextView text) {
        String str = null;
        String textStr = text.getText().toString().trim();
        if (!TextUtils.isEmpty(textStr)) {
            str = textStr;
        }
        return str;
    }

    /**
     * Tags on pickers hold the chosen code as a String, or null when none or a null-coded entry
     * was picked; null passes through unchanged.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null) {
            return (String) tag;
        }
        return null;
    }
    /**
     * Returns the organisation id, or null when no bean is given.
     */
    public Long setNoEmptyOrg(RouterOrgBean bean) {
        if (bean != null) {
            return bean.getOrgId();
        }
        return null;
    }


    /**
     * Requires builder() to have run first, since it uses mView and mPopWindow.
     */
    public void show(View parent) {
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // On Android 7.0 and later the height is set to the screen height minus the parent's
            // bottom edge, so the panel fills exactly the space below it; for example a 1920 px
            // screen and a bottom edge at 300 give 1620.
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        // mParentView, saved above, is also where the single-choice and organ menus are later
        // positioned.
        mPopWindow.showAsDropDown(parent);
    }

    /**
     * Safe to call before builder(); the loading dialog is only closed when the panel exists.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Views of the filter layout; ButterKnife.bind in the constructor fills every annotated field
     * and throws when an id is missing.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.advance_query_orderNo)
        EditText advance_query_orderNo;
        @BindView(R.id.advance_query_batch)
        EditText advance_query_batch;

        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_take_tag)
        TextView tv_company_take_tag;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_company_receive)
        TextView tv_company_receive;

        @BindView(R.id.tv_advanceAmountStatus)
        TextView tv_advanceAmountStatus;
        @BindView(R.id.tv_issueType)
        TextView tv_issueType;
        @BindView(R.id.tv_issueStatus)
        TextView tv_issueStatus;

        @BindView(R.id.ed_payeename)
        EditText ed_payeename;
        @BindView(R.id.ed_bankname)
        EditText ed_bankname;

        @BindView(R.id.inputview_date_take_start)
        LoginInputView inputview_date_take_start;
        @BindView(R.id.inputview_date_take_end)
        LoginInputView inputview_date_take_end;

        @BindView(R.id.inputview_date_sign_start)
        LoginInputView inputview_date_sign_start;
        @BindView(R.id.inputview_date_sign_end)
        LoginInputView inputview_date_sign_end;

        @BindView(R.id.inputview_date_issue_start)
        LoginInputView inputview_date_issue_start;
        @BindView(R.id.inputview_date_issue_end)
        LoginInputView inputview_date_issue_end;

        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.organ_select_receive)
        OrganSelectTextView organ_select_receive;

        @BindView(R.id.ll_more_1)
        LinearLayout ll_more_1;
        @BindView(R.id.ll_more_2)
        LinearLayout ll_more_2;

        @BindView(R.id.rl_parent)
        RelativeLayout rl_parent;
        @BindView(R.id.tv_issueStatus_ll)
        LinearLayout tv_issueStatus_ll;
        @BindView(R.id.tv_issueStatus_line)
        View tv_issueStatus_line;

        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Opens a dialog date picker seeded with selectedDate. Confirming writes the day into the
     * view's text and tag and moves selectedDate to that day; cancelling clears the text and tag
     * and resets selectedDate to now.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        final Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Month 0 is January in Calendar, so the earliest selectable day is 1 January 2019; the
        // latest is one year from today.
        startTime.set(2019,  0, 1);
        endTime.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and parsing again drops the time of day, so the Calendar holds
                    // midnight of the chosen day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setText("");
                        view.setTag(null);
                        selectedDate.setTime(new Date());
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startTime, endTime);
        builder.build().show();
    }

    /**
     * 基本编码列表
     */
    public void findOrgType(final View view, final boolean isOne , final String type) {
        // Errors are shown as a short toast and leave the cached lists as they were.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
                // Only the "ZZJGLX" type is parsed; any other type's response falls through the
                // switch and changes nothing.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type){
                        case "ZZJGLX":
                            // One response fills all three organisation-type lists at once, so a
                            // click on any selector refreshes them all.
                            CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                takeOrgTypeList = bean.getTakeOrg();
                                // Each list gets a leading entry with a null code, so choosing it
                                // clears the type filter.
                                takeOrgTypeList.add(0,new CategoryBean("全部",null));
                                arriveOrgTypeList = bean.getArriveOrg();
                                arriveOrgTypeList.add(0,new CategoryBean("全部",null));
                                receiveOrgTypeList = bean.getAllOrg();
                                receiveOrgTypeList.add(0,new CategoryBean("全部",null));
                                // On a click-triggered load, the menu opens for the clicked view:
                                // the take or arrive list when it is that selector's text view,
                                // otherwise the receive list.
                                if (!isOne){
                                    if (view == holder.organ_select_take.getTv()) {
                                        getBasicsCodeSuccess(takeOrgTypeList, view);
                                    } else if (view == holder.organ_select_arrive.getTv()) {
                                        getBasicsCodeSuccess(arriveOrgTypeList, view);
                                    }else {
                                        getBasicsCodeSuccess(receiveOrgTypeList, view);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
        // The "ZZJGLX" type uses the common-params endpoint; other types use the category-value
        // endpoint, bound to the activity's DESTROY event.
        if ("ZZJGLX".equals(type)){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
    /**
     * Loads the full organisation list into orgList; when isOne is false the list is then filtered
     * by text and shown under view.
     */
    public void findOrgList(String text,boolean isOne,View view) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
                // Replaces the whole cached list each time it is loaded.
                orgList = new Gson().fromJson(response.toString(), new TypeToken<List<RouterOrgBean>>() {
                }.getType());
                if (!isOne){
                    getOrgListLocalSuc(text,orgList,view);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findOrgList(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Filters result by text and shows the matches as a menu under view; when nothing matches, no
     * menu opens and any open one stays.
     */
    public void getOrgListLocalSuc(String text,final List<RouterOrgBean> result,View view) {
        organView = view;
        List<RouterOrgBean> list = new ArrayList<>();
        for (RouterOrgBean bean : result) {
            // Text that starts with a CJK ideograph is matched against names; other text is
            // upper-cased and matched against getJianpin(), so "ab" looks for "AB". Empty text
            // matches every entry on the getJianpin() side.
            if (startsWithChinese(text)) {
                if (bean.getName().contains(text)) {
                    list.add(bean);
                }
            } else {
                if (bean.getJianpin().contains(text.toUpperCase())) {
                    list.add(bean);
                }
            }
        }
        if (list.size() > 0) {
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> names = new ArrayList<>();
            for (RouterOrgBean routerOrgBean : list) {
                names.add(routerOrgBean.getName());
            }
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            // Any menu already open is closed first, so only one organisation menu shows at a
            // time.
            mRouterPop = new MeunPopWindow(mContext, names).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String str, int position) {
                    RouterOrgBean bean = list.get(position);
                    Utils.hideKeyboard(mContext);
                    // Blocks the search that the following setText would start through MyWatcher.
                    isOrganTextChange = false;
                    ((EditText) organView).setText(bean.getName());
                    try {
                        ((EditText) organView).setSelection(bean.getName().length());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Unlike the code pickers, the organisation view's tag holds the whole
                    // RouterOrgBean rather than a code string.
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20,
                    location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);

        }
    }
    /**
     * This loads branches into all three branch lists, replacing their entries. isOne separates the
     * preload from a click that is waiting for a popup.
     */
    public void findFGSByStatus(View view, boolean isOne) {
        // Errors show a toast; an empty or null list leaves all three branch lists unchanged.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
                        // Only the arrive and receive lists get a leading null-code entry; the
                        // take list holds branches only, so some take branch is always chosen.
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        receiveCompanyList.clear();
                        arriveCompanyList.add(new CategoryBean("全部",null));
                        receiveCompanyList.add(new CategoryBean("全部",null));
                        for (CompanyTypeBean bean : list) {
                            takeCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            receiveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        // A click-triggered load opens the menu for the clicked view's id, falling
                        // back to the receive list.
                        if (!isOne) {
                            if (view.getId() == R.id.tv_company_arrive) {
                                getBasicsCodeSuccess(arriveCompanyList, view);
                            } else if (view.getId() == R.id.tv_company_take) {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            }else {
                                getBasicsCodeSuccess(receiveCompanyList, view);
                            }
                        } else {
                            // On the preload, the take branch is preset to the first branch whose
                            // code's first six characters equal the user's parent organisation
                            // code; codes shorter than six characters are skipped, and when
                            // nothing matches the field stays unset.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean bean : takeCompanyList) {
                                    if (!TextUtils.isEmpty(bean.getIdentification())&&
                                            bean.getIdentification().length()>=6&&
                                            bean.getIdentification()
                                                    .substring(0,6).equals(userInfo.getParentOrgCode())){
                                        holder.tv_company_take.setText(bean.getName());
                                        holder.tv_company_take.setTag(bean.getIdentification());
                                        break;
                                    }
                                }
                            }else {
                                // Without stored user info or parent code, a fixed branch name and
                                // code are written in.
                                holder.tv_company_take.setText("云南分公司");
                                holder.tv_company_take.setTag("000001");
                            }
                        }
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * Shows the names of responses as a single-choice menu just below view; picking one writes its
     * name into view and its code, possibly null, into the tag. An empty or null list opens
     * nothing.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> names = new ArrayList<>();
                for (CategoryBean response : responses) {
                    names.add(response.getName());
                }
                // Closes the previous menu so only one single-choice menu is open at a time.
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                mOrganPop = new MeunPopWindow(mContext, names).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * 可多选的垫付运费状态
     *
     * @param responses 可多选的状态列表
     * @param view      被点击的view
     */
    public void getBasicsCodeSuccessMuchBillingStatus(final List<CategoryBean> responses, final View view) {
        // A new popup is built on each click from the current selection map, so the checks made
        // earlier are shown again.
        if (responses != null && responses.size() > 0) {
            try {
                advanceStatusPop = new BasicCodingMultiplePopWindow(mContext, responses, advanceStatusIsSelected).builder();
                advanceStatusPop.setOnclickListener(new BasicCodingMultiplePopWindow
                        .OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        // The popup's map replaces the stored one, and the label and code list are
                        // rebuilt from it in list order.
                        advanceStatusIsSelected = orgSelected;
                        advanceStatusSelect = "" ;
                        advanceStatusSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if(advanceStatusIsSelected.get(i)){
                                // The first checked name is prefixed with a space and later ones
                                // with ", "; checking positions 1 and 3 gives " <name1>, <name3>"
                                // and two codes in the list.
                                if (TextUtils.isEmpty(advanceStatusSelect)){
                                    advanceStatusSelect=advanceStatusSelect+" "+ responses.get(i).getName();
                                }else {
                                    advanceStatusSelect=advanceStatusSelect+", "+ responses.get(i).getName();
                                }
                                advanceStatusSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.tv_advanceAmountStatus.setText(advanceStatusSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // 判断首字符是否为汉字
    public boolean startsWithChinese(String str) {
        // Only the first character is tested; for an empty string the pattern cannot match, so the
        // result is false.
        String firstChar = "";
        if (str.length() > 1) {
            firstChar = str.substring(0, 1);
        } else {
            firstChar = str;
        }
        // The range is the basic CJK ideograph block.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(firstChar);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null is ignored.
     */
    public void dismissPop(MeunPopWindow p) {
        if (p != null) {
            p.dismiss();
        }
    }

    /**
     * Receives the filled query bean when the query button passes the date check.
     */
    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public interface OnQueryListener {
        void queryListener(AdvanceFreightQuaryBean bean);
    }

    /**
     * Text watcher for organisation search fields: strips spaces, clears the previous view's
     * selection when the text becomes empty, then searches the cached or freshly loaded
     * organisation list.
     */
    private class MyWatcher implements TextWatcher {
        EditText view;

        public MyWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void afterTextChanged(Editable s) {
            // After deleting at i the next character shifts down to i, so the loop skips it; two
            // spaces in a row leave one behind.
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    if (s.toString().substring(i, i + 1).equals(" ")) {
                        s.delete(i, i + 1);
                    }
                }
            }else {
                // Empty text clears the tag of the view tracked so far, which is set only by
                // earlier searches or selections.
                organView.setTag(null);
            }
            organView = view;
            // Searches only when the change came from typing, not from a menu pick, which turns
            // the flag off.
            if (isOrganTextChange) {
                if (orgList != null && orgList.size() > 0) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        getOrgListLocalSuc(s.toString(), orgList, view);
                    }
                } else {
                    findOrgList(s.toString(), false, view);
                }
            }
            // Re-armed so that the next edit searches again.
            isOrganTextChange = true;
        }
    }

    /**
     * Handles department-selector clicks; the chosen departments come back through setOrgan.
     */
    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * flag must be one of the three labels sent to chooseListener; any other value is ignored. The
     * given list is stored itself, not copied, so the delete button's clear() also empties the
     * caller's list.
     */
    public void setOrgan(String flag, List<OrganItemBean> organs) {
        if ("开单部门".equals(flag)) {
            mSelectDateTake = organs;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(flag)) {
            mSelectDateArrive = organs;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        } else if ("收款部门".equals(flag)) {
            mSelectDateReceive = organs;
            showOrganText(mSelectDateReceive, holder.organ_select_receive);
        }
    }

    /**
     * Joins the department names with commas and no spaces, so [A, B] shows as "A,B" and an empty
     * list shows empty text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

}
