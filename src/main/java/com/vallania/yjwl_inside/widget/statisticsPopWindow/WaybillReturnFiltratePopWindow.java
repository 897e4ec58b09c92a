/*
 * Shows a full-screen filter popup for waybill-return queries and passes the filled
 * WaybillReturnjQuaryBean to an OnQueryListener. The filters are an order number, two start/end
 * date pairs, two department pickers and a branch choice. Calls must run in order: the
 * constructor, then builder(), then show(). builder inflates the layout and wires every click
 * handler, and show() places the window under a parent view that the dropdown pickers also use as
 * their anchor. The branch and organization-type lists come from two network requests started in
 * the constructor and are cached in fields. A picker click uses the cache, or fetches first and
 * then opens a MeunPopWindow. Department selection is handed out through OrganChooseListener, and
 * the result comes back through setOrgan.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillReturnjQuaryBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaybillReturnFiltratePopWindow {
    private PopupWindow mPopWindow;
    //窗口view
    private View mView;
    View mParentView;
    private BaseFragmentActivity mContext;
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    ViewHolder holder;
    OnQueryListener queryListener;
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    List<CategoryBean> financeTypes_pay = new ArrayList<>();
    List<CategoryBean> changeStatus = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * One shared yyyy-MM-dd format prints dates into the fields and also reparses the picked date,
     * which drops its time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    /**
     * Each of the four calendars remembers the date its picker last chose and seeds that picker
     * next time. The billing pair also fills the start and end fields with today when the popup is
     * built.
     */
    private Calendar selectedDateBillingBegin = Calendar.getInstance();
    private Calendar selectedDateBillingEnd = Calendar.getInstance();
    private Calendar selectedDateApproveBegin = Calendar.getInstance();
    private Calendar selectedDateApproveEnd = Calendar.getInstance();
    private WaybillReturnjQuaryBean bean;

    /**
     * type is stored as text, which labels the second department picker and decides which
     * organization list findOrgType keeps. It is assigned first because both uses depend on it.
     */
    public WaybillReturnFiltratePopWindow(BaseFragmentActivity context, WaybillReturnjQuaryBean bean, String type) {
        this.text = type;
        mContext = context;
        this.bean = bean;
        // mark true prefetches the branch and organization-type lists without opening a picker, so
        // the first click can use the cache.
        findFGSByStatus(null, true);
        findOrgType(null, true);
        // The first entry of each fixed list has a null code, so choosing it leaves that filter
        // unset.
        financeTypes_pay.add(new CategoryBean("全部", null));
        financeTypes_pay.add(new CategoryBean("扫码支付", "ONLINE"));
        financeTypes_pay.add(new CategoryBean("线下支付", "OFFLINE"));
        financeTypes_pay.add(new CategoryBean("预付款支付", "ADVANCE"));
        financeTypes_pay.add(new CategoryBean("无", "OTHER"));

        changeStatus.add(new CategoryBean("全部", null));
        changeStatus.add(new CategoryBean("已申请", "PENDING_APPROVAL"));
        changeStatus.add(new CategoryBean("已审核", "APPROVAL"));
        changeStatus.add(new CategoryBean("已驳回", "NOT_PASS"));
        changeStatus.add(new CategoryBean("已撤销", "CANCEL"));
    }

    /**
     * Must run before show() or setOrgan(), because it creates mView, mPopWindow and the holder
     * they use. It returns this so calls can be chained.
     */
    public WaybillReturnFiltratePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter also closes any dropdown picker opened from it, so none is left
        // floating over the parent screen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View mView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_return_list, null);
        holder = new ViewHolder(mView);
        // Both billing dates start as today's date, taken from the freshly created calendars.
        holder.mStartTime.setText(sdf.format(selectedDateBillingBegin.getTime()));
        holder.mEndTime.setText(sdf.format(selectedDateBillingEnd.getTime()));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The branch view's tag holds the org code that the query later sends as the arrive
        // branch. The user's parent org is used when it has a code; otherwise a fixed name and
        // code pair is used.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.tv_company.setText(userInfo.getParentOrgName());
            holder.tv_company.setTag(userInfo.getParentOrgCode());
        } else {
            holder.tv_company.setText("云南分公司");
            holder.tv_company.setTag("000001");
        }
        holder.pop_org_return.setShowText(text+"部门");
        // Uses the cached branch list when it has entries. Otherwise it fetches with mark false,
        // so the picker opens when the response arrives.
        holder.tv_company.setOnClickListener(view -> {
            if (notAllCompanyList != null && notAllCompanyList.size() > 0) {
                getBasicsCodeSuccess(notAllCompanyList, view);
            } else {
                findFGSByStatus(view, false);
            }
        });
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        // Each date field is paired with its own calendar, and showCalendar updates that calendar
        // in place on selection or cancel.
        holder.mStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingBegin));
        holder.mEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingEnd));
        holder.pop_start_time_approve.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateApproveBegin));
        holder.pop_end_time_approve.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateApproveEnd));
        // Department selection happens outside this class. The listener receives a label and the
        // current list, and the result must come back through setOrgan with the same label.
        holder.pop_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("申请部门", mSelectData);
                }
            }
        });
        // Clearing empties the list in place and blanks the text, so the next query sends an empty
        // selection.
        holder.pop_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectData.clear();
                holder.pop_org.setOrganViewText("");
            }
        });
        // Both department pickers share one cached organization-type list.
        holder.pop_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false);
                }
            }
        });
        holder.pop_org_return.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener(text+"部门", mSelectDataReturn);
                }
            }
        });
        holder.pop_org_return.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDataReturn.clear();
                holder.pop_org_return.setOrganViewText("");
            }
        });
        holder.pop_org_return.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false);
                }
            }
        });
        // Nothing happens unless an OnQueryListener is set. The bean passed to the constructor is
        // overwritten and reused on every query.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    // setNoEmptyText turns blank inputs into null, so an untouched field sends no
                    // value instead of an empty string.
                    bean.setOrderNo(setNoEmptyText(holder.mOrderNo));
                    bean.setApplyOrgNo(mSelectData);
                    bean.setReturnOrgAS(mSelectDataReturn);
                    bean.setStartTime(setNoEmptyText(holder.mStartTime.getContentTv()));
                    bean.setEndTime(setNoEmptyText(holder.mEndTime.getContentTv()));
                    bean.setStartApproveTime(setNoEmptyText(holder.pop_start_time_approve.getContentTv()));
                    bean.setEndApproveTime(setNoEmptyText(holder.pop_end_time_approve.getContentTv()));
                    // Type codes are read from each picker's tag. An unset tag, or the null-coded
                    // first entry, gives null.
                    bean.setApplyOrgTypeCode(setNoEmptyTag(holder.pop_org.getTag()));
                    bean.setReturnOrgTypeCode(setNoEmptyTag(holder.pop_org_return.getTag()));
                    // The value comes straight from the branch view's tag, which getPopLayout sets
                    // before any choice is made.
                    bean.setArriveBranchCode((String) holder.tv_company.getTag());

                    // Both ranges are passed to Utils.checkTime together with 31. A true result
                    // stops the query and keeps the window open.
                    List<TimeCheckBean> timeCheckList = new ArrayList<>();
                    timeCheckList.add(new TimeCheckBean("申请时间", bean.getStartTime(), bean.getEndTime()));
                    timeCheckList.add(new TimeCheckBean("审批时间", bean.getStartApproveTime(), bean.getEndApproveTime()));
                    boolean timeCheck = Utils.checkTime(mContext, timeCheckList, 31);
                    if (timeCheck) {
                        return;
                    }

                    // The listener receives the bean first, and only then does the window close.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });

        return mView;
    }

    /**
     * Receives department-pick requests from both department pickers. If it is left null, those
     * clicks do nothing.
     */
    OrganChooseListener mOrganChooseListener;

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    public interface OrganChooseListener {
        void chooseListener(String from, List<OrganItemBean> response);
    }

    /**
     * These hold the current selections of the two department pickers. setOrgan replaces these
     * references with the caller's lists.
     */
    List<OrganItemBean> mSelectData = new ArrayList<>();

    List<OrganItemBean> mSelectDataReturn = new ArrayList<>();
    String text;

    /**
     * tag must equal the label that was sent through chooseListener, and any other tag is ignored.
     * This writes to holder, so builder() must have run first.
     */
    public void setOrgan(String tag, List<OrganItemBean> data) {
        if ("申请部门".equals(tag)) {
            mSelectData = data;
            showOrganText(mSelectData, holder.pop_org);
        } else if ((text+"部门").equals(tag)) {
            mSelectDataReturn = data;
            showOrganText(mSelectDataReturn, holder.pop_org_return);
        }
    }

    /**
     * Joins item names with commas and no spaces, so items A, B and C give "A,B,C". An empty list
     * clears the text.
     */
    private void showOrganText(List<OrganItemBean> mSelectData, OrganSelectTextView mView) {
        StringBuilder showOrgan = new StringBuilder();
        for (int i = 0; i < mSelectData.size(); i++) {
            OrganItemBean organItemBean = mSelectData.get(i);
            if (i != 0) {
                showOrgan.append(",");
            }
            showOrgan.append(organItemBean.getNameStr());
        }
        mView.setOrganViewText(showOrgan.toString());
    }

    public interface OnQueryListener {
        void queryListener(WaybillReturnjQuaryBean jQuaryBean);
    }

    /**
     * The text is trimmed first, so "  " or "" returns null while " 12 " returns "12".
     */
    public String setNoEmptyText(TextView text) {
        String str = text.getText().toString().trim();
        return TextUtils.isEmpty(str) ? null : str;
    }

    /**
     * A non-null tag must be a String for the cast to succeed.
     */
    public String setNoEmptyTag(Object tag) {
        return tag != null ? (String) tag : null;
    }

    /**
     * Stores parentView as the anchor that getBasicsCodeSuccess later shows pickers against.
     */
    public void show(View parentView) {
        mParentView = parentView;

        Utils.setPastePop(mView, mParentView);

        // From API 24 the height becomes the value from ScreenUtils.getHasVirtualKey minus the
        // parent's visible bottom. For example, 1920 - 400 gives 1520 pixels, so the window covers
        // only the space below the parent.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            parentView.getGlobalVisibleRect(visibleFrame);
            int remainHeight = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(remainHeight);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * Does nothing before builder() has run. The loading dialog is closed only when the window
     * exists.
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
     * Results replace notAllCompanyList. The request is tied to the activity's DESTROY
     * event. An empty response or empty list opens no picker, even when mark is false.
     */
    public void findFGSByStatus(View view, boolean mark) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            // A failure only shows a toast with the error message, and the cached list stays as it
            // was.
            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // The response text is parsed as a JSON array of CompanyTypeBean, and each entry
                // becomes a CategoryBean holding its name and org code.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> companyList = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (companyList != null && companyList.size() > 0) {
                        // The cache is cleared only once a non-empty list arrives, so an empty
                        // fetch keeps the previous entries.
                        notAllCompanyList.clear();
                        for (CompanyTypeBean bean : companyList) {
                            notAllCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        // mark true is the silent prefetch; false opens the picker on the clicked
                        // view.
                        if (!mark) {
                            getBasicsCodeSuccess(notAllCompanyList, view);
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Follows the same request pattern as findFGSByStatus but subscribes without a lifecycle
     * event. Each success replaces orgTypeList with a newly parsed list.
     */
    public void findOrgType(View view, boolean mark) {
        HttpRxObserver observer = new HttpRxObserver() {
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
                    CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);

                    if (commonParamsBean != null) {
                        // text decides which list in the response is kept, so the constructor's
                        // type changes the choices in both type pickers.
                        if ("审批".equals(text)) {
                            orgTypeList = commonParamsBean.getAllOrg();
                        } else {
                            orgTypeList = commonParamsBean.getCurrentOrg();
                        }

                        // A null-coded entry is put at the front of each fresh list so the picker
                        // can reset the filter.
                        orgTypeList.add(0, new CategoryBean("全部", null));
                        if (!mark) {
                            getBasicsCodeSuccess(orgTypeList, view);
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(observer);
    }


    // Whether the first character of the text is a Chinese character
    public boolean startsWithChinese(String cha) {
        // Only the first character is tested. An empty string stays empty and returns false, and
        // cha must not be null.
        String checkFirst = cha;
        if (checkFirst.length() > 1) {
            checkFirst = checkFirst.substring(0, 1);
        }
        // The character class covers the basic CJK Unified Ideographs range, U+4E00 to U+9FA5.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(checkFirst);

        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * Hides the keyboard, then opens a dialog date picker preset to selectedDate. The picker is
     * limited to dates from 1 January 2019 through one year after today.
     */
    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 means January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    // The formatted date is also stored as the tag, and the calendar is reset from
                    // that string so its time of day becomes midnight.
                    view.setTag(sdf.format(date));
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
                // Cancel empties the field and resets its calendar to now, so the next open starts
                // from today.
                selectedDate.setTime(new Date());
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        builder.build().show();
    }

    /**
     * Opens a MeunPopWindow listing the item names below view. Picking an item writes its name
     * into view and its code into view's tag. A null or empty list opens nothing, and any
     * exception is printed rather than thrown.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                List<String> values = new ArrayList<>();
                for (CategoryBean bean : responses) {
                    values.add(bean.getName());
                }
                // Each call builds a new picker and stores it in mOrganPop, so the window's
                // dismiss listener closes the latest one.
                mOrganPop = new MeunPopWindow(mContext, values).builder();
                mOrganPop.setOnclickListener((itemData, position) -> {
                    CategoryBean bean = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(bean.getName());
                    // The picker's y position is view's screen y, plus its bottom, minus
                    // Utils.dp2px(mContext, 15). For example, with y 300, bottom 120 and a dp2px
                    // result of 45, the picker sits at 375.
                    view.setTag(bean.getIdentification());
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    static class ViewHolder {
        @BindView(R.id.pop_order_no)
        EditText mOrderNo;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTime;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTime;
        @BindView(R.id.pop_start_time_approve)
        LoginInputView pop_start_time_approve;
        @BindView(R.id.pop_end_time_approve)
        LoginInputView pop_end_time_approve;
        @BindView(R.id.pop_org)
        OrganSelectTextView pop_org;
        @BindView(R.id.pop_org_return)
        OrganSelectTextView pop_org_return;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.tv_company)
        TextView tv_company;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
