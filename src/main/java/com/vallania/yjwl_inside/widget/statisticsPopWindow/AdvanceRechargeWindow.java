/*
 * Builds a full-screen filter popup for pre-recharge records and turns the user's choices into an
 * AdvanceRechangeFiltrateBean for OnQueryListener. The constructor starts fetching the
 * department-type and company lists; builder() inflates the layout and wires every handler, and
 * show() must come after it. Choice lists open as a MeunPopWindow through getBasicsCodeSuccess,
 * which writes the picked name into the clicked view and its code into that view's tag; the query
 * button reads those tags and texts back. Departments are picked elsewhere through
 * OrganChooseListener, and the caller hands them back with setOrgan.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.AdvanceRechangeFiltrateBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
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

/**
 * 预充值筛选Pop
 */
public class AdvanceRechargeWindow {
    /**
     * Owning activity, used for inflating, the loading dialog, the network calls, toasts and the
     * date picker.
     */
    private BaseActivity mContext;
    /**
     * Every date shown in the form or sent in the query bean is formatted by this yyyy-MM-dd
     * pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The review range calendars serve as the picker's preselected dates. They are updated on a
     * pick and reset on cancel, while the review fields themselves start with no text.
     */
    private Calendar mReviewStartTime = Calendar.getInstance();//筛选日期开始时间
    private Calendar mReviewEndTime = Calendar.getInstance();//筛选日期结束时间

    /**
     * getPopLayout moves the apply start calendar to day 1 of the current month, while the end
     * calendar stays at the moment of construction.
     */
    private Calendar mApplyStartTime = Calendar.getInstance();//筛选日期开始时间
    private Calendar mApplyEndTime = Calendar.getInstance();//筛选日期结束时间

    private View mView;
    private View anchorView;
    /**
     * Created in builder() and null until then, which dismiss() checks.
     */
    private PopupWindow mPopWindow;
    ViewHolder holder;
    /**
     * Anchor passed to show(). getBasicsCodeSuccess uses it as the parent when placing choice
     * menus, so menus are positioned relative to the anchor last shown.
     */
    View mParentView;

    OnQueryListener queryListener;
    View organView;
    /**
     * Most recently opened choice menu. Each opening replaces it, and dismissing this popup closes
     * it if it is still shown.
     */
    MeunPopWindow mOrganPop;
    /**
     * Filled only by findFGSByStatus, which replaces the contents on every successful call.
     */
    List<CategoryBean> rechargeCompanyList = new ArrayList<>();//充值公司类型列表

    /**
     * Fixed status choices. The first entry has a null code, so picking it leaves the status tag
     * null and no status filter is sent.
     */
    List<CategoryBean> status = new ArrayList<>();//状态

    List<CategoryBean> applyorgTypeList = new ArrayList<>();//申请部门类型
    List<CategoryBean> rechargeOrgTypeList = new ArrayList<>();//充值部门类型
    /**
     * After a successful ZZJGLX fetch, the apply and review type lists are the same list object.
     * Each type list then starts with a 全部 entry whose code is null.
     */
    List<CategoryBean> reviewOrgTypeList = new ArrayList<>();//审核部门类型
    List<CategoryBean> editOrgTypeList = new ArrayList<>();//编辑选择部门类型

    /**
     * Selected departments for each selector. setOrgan replaces these references with the caller's
     * lists, and the delete buttons clear whichever list is held at that moment.
     */
    List<OrganItemBean> mSelectDateApply = new ArrayList<>();//申请部门数据
    List<OrganItemBean> mSelectDateRecharge = new ArrayList<>();//充值部门数据
    List<OrganItemBean> mSelectDateReview = new ArrayList<>();//审核部门数据
    OrganChooseListener mOrganChooseListener;

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    /**
     * Both fetches run with isOne true, so their results are only stored, and they may arrive
     * before or after builder(). If either fetch fails, the matching click handler later fetches
     * again and opens its menu.
     */
    public AdvanceRechargeWindow(final BaseActivity context, View view) {
        this.mContext = context;
        this.anchorView = view;
        findOrgType(null, true, "ZZJGLX");//查询申请/充值/审核部门类型
        findFGSByStatus(null, true, false);//查询充值公司列表
        status.add(new CategoryBean("全部", null));
        status.add(new CategoryBean("已申请", "APPLY"));
        status.add(new CategoryBean("已通过", "CHECKED"));
        status.add(new CategoryBean("已驳回", "REJECT"));
    }

    /**
     * Must be called before show() or setOrgan(), since it creates mView, mPopWindow and holder.
     * The popup is focusable and fills its parent, and a background is set together with outside
     * touch so that touches outside it dismiss it.
     */
    public AdvanceRechargeWindow builder() {
        // 获取自定义布局文件的视图
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closing the filter also closes an open choice menu, which would otherwise stay on
        // screen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        // 获取自定义布局文件的视图
        @SuppressLint("InflateParams")
        View popView = mContext.getLayoutInflater().inflate(
                R.layout.pop_advance_recharge_query, null);
        holder = new ViewHolder(popView);
        // The recharge company defaults to the user's parent organisation. If no such code is
        // stored, the fixed name and code below are used instead, so the company tag is never null
        // at first.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.pop_company_type.setText(userInfo.getParentOrgName());
            holder.pop_company_type.setTag(userInfo.getParentOrgCode());
        } else {
            holder.pop_company_type.setText("云南分公司");
            holder.pop_company_type.setTag("000001");
        }

        // The apply range starts on day 1 of the current month and ends on the day of
        // construction. The review dates are left blank.
        mApplyStartTime.set(Calendar.DAY_OF_MONTH, 1);
        holder.pop_apply_starttime.setText(sdf.format(mApplyStartTime.getTime()));
        holder.pop_apply_endtime.setText(sdf.format(mApplyEndTime.getTime()));

        holder.organ_apply.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached list when it has entries. Otherwise it fetches with isOne false,
                // so the menu opens for v once the data arrives. The recharge and review selectors
                // below follow the same pattern with their own lists.
                if (applyorgTypeList != null && applyorgTypeList.size() > 0) {
                    getBasicsCodeSuccess(applyorgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_apply.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("申请部门", mSelectDateApply);
                }
            }
        });
        holder.organ_apply.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the held list in place; after setOrgan, that is the list object the
                // caller passed in.
                mSelectDateApply.clear();
                holder.organ_apply.setOrganViewText("");
            }
        });

        holder.organ_recharge.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (rechargeOrgTypeList != null && rechargeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(rechargeOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_recharge.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("充值部门", mSelectDateRecharge);
                }
            }
        });
        holder.organ_recharge.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateRecharge.clear();
                holder.organ_recharge.setOrganViewText("");
            }
        });
        holder.organ_review.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewOrgTypeList != null && reviewOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(reviewOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_review.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("审核部门", mSelectDateReview);
                }
            }
        });
        holder.organ_review.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateReview.clear();
                holder.organ_review.setOrganViewText("");
            }
        });
        //充值公司类型按钮点击
        holder.pop_company_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the company list cached by the constructor's fetch. An empty list triggers
                // a new fetch that opens the menu on success.
                if (rechargeCompanyList != null && rechargeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(rechargeCompanyList, v);
                } else {
                    findFGSByStatus(v, false, true);
                }
            }
        });
        //状态按钮点击
        holder.pop_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(status, v);
            }
        });
        //关闭弹窗
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.pop_apply_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start pickers pass isEnd false and end pickers pass true. The flag matters only
                // on cancel, where it is handed to Utils.setTime.
                showCalendar(holder.pop_apply_starttime, mApplyStartTime, false);
            }
        });
        holder.pop_apply_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.pop_apply_endtime, mApplyEndTime, true);
            }
        });
        holder.pop_reviewdate_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.pop_reviewdate_start, mReviewStartTime, false);
            }
        });
        holder.pop_reviewdate_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.pop_reviewdate_end, mReviewEndTime, true);
            }
        });
        //查询按钮点击
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or dismissed when no query listener is set.
                if (null != queryListener) {
                    AdvanceRechangeFiltrateBean bean = new AdvanceRechangeFiltrateBean();
                    // Blank texts and null tags become null, so unset filters are sent as null
                    // rather than as empty strings. For example, choosing 全部 for status leaves its
                    // tag null.
                    bean.setRechargeBranchCode(setNoEmptyTag(holder.pop_company_type.getTag()));
                    bean.setStartDate(setNoEmptyText(holder.pop_apply_starttime.getContentTv()));
                    bean.setEndDate(setNoEmptyText(holder.pop_apply_endtime.getContentTv()));
                    bean.setCreator(setNoEmptyText(holder.pop_apply_name));
                    bean.setOrgIds(mSelectDateApply);
                    bean.setApplyOrgTypeCode(setNoEmptyTag(holder.organ_apply.getTag()));
                    bean.setRechargeOrgIds(mSelectDateRecharge);
                    bean.setRechargeOrgTypeCode(setNoEmptyTag(holder.organ_recharge.getTag()));
                    bean.setApplyStatus(setNoEmptyTag(holder.pop_status.getTag()));
                    bean.setReviewStartDate(setNoEmptyText(holder.pop_reviewdate_start.getContentTv()));
                    bean.setReviewEndDate(setNoEmptyText(holder.pop_reviewdate_end.getContentTv()));
                    bean.setReviewer(setNoEmptyText(holder.pop_review_name));
                    bean.setReviewOrgIds(mSelectDateReview);
                    bean.setReviewOrgTypeCode(setNoEmptyTag(holder.organ_review.getTag()));

                    // Both date ranges go to Utils.checkTime with the limit 31. When it returns
                    // true, the query is abandoned and the popup stays open so the dates can be
                    // changed.
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("申请时间", bean.getStartDate(), bean.getEndDate()));
                    list.add(new TimeCheckBean("审核时间", bean.getReviewStartDate(), bean.getReviewEndDate()));
                    if (Utils.checkTime(mContext, list,31)) {
                        return;
                    }

                    // The listener receives the bean before the popup closes.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return popView;
    }

    /**
     * Returns the trimmed text, or null when it is empty or only spaces. For example, "  " gives
     * null and " ab " gives "ab".
     */
    public String setNoEmptyText(TextView view) {
        String str = view.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Java picks this overload for EditText arguments; it behaves like the TextView version.
     */
    public String setNoEmptyText(EditText view) {
        String str = view.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Casts the tag object to String and returns null for a null tag.
     */
    public String setNoEmptyTag(Object view) {
        String str = null;
        if (view != null) str = (String) view;
        return str;
    }

    /**
     * Stores the anchor for later menus. On API 24 and above, it sets the height to
     * ScreenUtils.getHasVirtualKey minus the anchor's visible bottom so the drop-down fits below
     * the anchor; for example, 1920 and a bottom of 300 give 1620. Older versions keep
     * MATCH_PARENT.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView,mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Does nothing before builder(); otherwise it closes the popup and the loading dialog.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    /**
     * Views of the inflated pop_advance_recharge_query layout, filled by ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder {

        @BindView(R.id.pop_company_type)
        TextView pop_company_type;
        @BindView(R.id.pop_apply_endtime)
        LoginInputView pop_apply_endtime;
        @BindView(R.id.pop_apply_starttime)
        LoginInputView pop_apply_starttime;

        @BindView(R.id.pop_apply_name)
        EditText pop_apply_name;
        @BindView(R.id.organ_apply)
        OrganSelectTextView organ_apply;
        @BindView(R.id.organ_recharge)
        OrganSelectTextView organ_recharge;
        @BindView(R.id.organ_review)
        OrganSelectTextView organ_review;

        @BindView(R.id.pop_status)
        TextView pop_status;

        @BindView(R.id.pop_reviewdate_start)
        LoginInputView pop_reviewdate_start;
        @BindView(R.id.pop_reviewdate_end)
        LoginInputView pop_reviewdate_end;
        @BindView(R.id.pop_review_name)
        EditText pop_review_name;
        @BindView(R.id.pop_waybill_change_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Requests the type lists named by type. With isOne true, results are only stored; with false,
     * the menu also opens for view, so view must then be non-null. Every call in this class passes
     * ZZJGLX.
     */
    public void findOrgType(View view, boolean isOne, String type) {
        HttpRxObserver rxObserver = new HttpRxObserver() {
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
                // An empty response string leaves every list unchanged and opens nothing.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                applyorgTypeList = bean.getAllOrg();
                                applyorgTypeList.add(0, new CategoryBean("全部", null));
                                rechargeOrgTypeList = bean.getCurrentOrg();
                                rechargeOrgTypeList.add(0, new CategoryBean("全部", null));
                                // Freshly parsed lists replace the old ones, so the prepended 全部
                                // entry appears once. Review shares the apply list object, so the
                                // one insert above serves both.
                                reviewOrgTypeList = applyorgTypeList;
                                if (!isOne) {
                                    // The id of the selector holding the clicked type view decides
                                    // which list is shown. An id other than these three shows nothing.
                                    switch (((View) view.getParent().getParent()).getId()) {
                                        case R.id.organ_review:
                                            getBasicsCodeSuccess(reviewOrgTypeList, view);
                                            break;
                                        case R.id.organ_apply:
                                            getBasicsCodeSuccess(applyorgTypeList, view);
                                            break;
                                        case R.id.organ_recharge:
                                            getBasicsCodeSuccess(rechargeOrgTypeList, view);
                                            break;
                                    }
                                }
                            }
                            break;
                        case "GDLX":
                            // GDLX responses are a plain list of categories, shown directly for
                            // view when isOne is false.
                            editOrgTypeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            editOrgTypeList.add(0, new CategoryBean("全部", null));
                            if (!isOne) {
                                getBasicsCodeSuccess(editOrgTypeList, view);
                            }
                            break;
                    }
                }
            }
        };
        // ZZJGLX calls getCommonParams without a lifecycle event, while other types call
        // getCategoryValue and pass ActivityEvent.DESTROY.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                    .getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                    .subscribe(rxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                            .getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()),
                    mContext, ActivityEvent.DESTROY)
                    .subscribe(rxObserver);
        }
    }

    /**
     * isOne has the same meaning as in findFGSByStatus's sibling findOrgType. Each success replaces
     * the contents of rechargeCompanyList, so every company is listed once.
     */
    public void findFGSByStatus(View view, boolean isOne, boolean isTake) {
        HttpRxObserver rxObserver = new HttpRxObserver() {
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
                    // A null or empty list keeps the previous companies and opens no menu.
                    if (list != null && list.size() > 0) {
                        rechargeCompanyList.clear();
                        for (CompanyTypeBean companyTypeBean : list) {
                            // The company name becomes the menu label, and its org code becomes
                            // the tag written to pop_company_type. The query sends that tag as the
                            // recharge branch code.
                            rechargeCompanyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(rechargeCompanyList, view);
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(rxObserver);
    }

    /**
     * Dismisses the given menu when it is non-null.
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) pop.dismiss();
    }

    /**
     * Opens a year-month-day picker preselected on selectedDate, limited to the range from the
     * fixed start below to one year after today.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate, final boolean isEnd) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero based, so month 0 here is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Text and tag receive the same formatted day. The format-and-parse round trip
                // sets selectedDate to that day at midnight, so the next picker opens on it.
                view.setText(sdf.format(date));
                view.setTag(sdf.format(date));
                try {
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })

                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel empties the field, so the query sends null for it. It then resets
                        // selectedDate to now, adjusted by Utils.setTime with isEnd.
                        view.setText("");
                        view.setTag(null);
                        selectedDate.setTime(new Date());
                        Utils.setTime(selectedDate, isEnd);
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // Only the year, month and day columns are shown.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    /**
     * Shows the names in responses in a new menu below view; a null or empty list shows nothing.
     * Picking an entry writes its name into view, which must be a TextView, and its identification
     * into view's tag.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // Screen location of view. The menu's y is point[1] plus view.getBottom() minus
                // Utils.dp2px(mContext, 15f); for example, 400 + 60 - 30 = 430 when the conversion
                // gives 30.
                int[] point = new int[2];
                view.getLocationOnScreen(point);
                List<String> data = new ArrayList<>();
                for (CategoryBean response : responses) {
                    data.add(response.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, data).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, point[0], point[1] + view.getBottom() - Utils.
                        dp2px(mContext, 15f), true);
            } catch (Exception e) {
                // Any failure while building or showing the menu is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the filled filter bean once the query passes the date check.
     */
    public interface OnQueryListener {
        void queryListener(AdvanceRechangeFiltrateBean bean);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * sender must equal one of the labels passed to chooseListener; any other value changes
     * nothing. This needs builder() to have run, since it writes into holder.
     */
    public void setOrgan(String sender, List<OrganItemBean> beans) {
        if ("申请部门".equals(sender)) {
            this.mSelectDateApply = beans;
            showOrganText(mSelectDateApply, holder.organ_apply);
        } else if ("充值部门".equals(sender)) {
            this.mSelectDateRecharge = beans;
            showOrganText(mSelectDateRecharge, holder.organ_recharge);
        } else if ("审核部门".equals(sender)) {
            this.mSelectDateReview = beans;
            showOrganText(mSelectDateReview, holder.organ_review);
        }
    }

    /**
     * Joins the names with commas, so A, B and C give "A,B,C", and an empty list clears the text.
     */
    private void showOrganText(List<OrganItemBean> beans, OrganSelectTextView view) {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            OrganItemBean bean = beans.get(i);
            if (i != 0) {
                re.append(",");
            }
            re.append(bean.getNameStr());
        }
        view.setOrganViewText(re.toString());
    }
}
