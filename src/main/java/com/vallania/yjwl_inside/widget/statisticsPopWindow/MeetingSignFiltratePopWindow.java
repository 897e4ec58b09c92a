/*
 * Builds and shows a full-screen filter pop-up for a meeting sign list, and writes the chosen
 * dates, status, organization type and organization id into the query bean passed to the
 * constructor. The constructor starts two network requests that fill the organization lists and
 * sets up the fixed status choices. builder() must run next to inflate the layout and create the
 * window, because show(), setOrgan() and the click handlers all use mView, holder and mPopWindow.
 * Each choice field opens a menu pop-up below the tapped view; the menu stores the item's name as
 * the view's text and its identification as the view's tag. The query button reads those texts and
 * tags back into the bean, checks the dates, hands the bean to the query listener and closes the
 * window.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.MeetingSignListQuaryBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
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

public class MeetingSignFiltratePopWindow {
    private View mView;
    /**
     * Holds the latest menu made by getBasicsCodeSuccess, which replaces it on every call; the
     * window's dismiss listener closes it.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    ViewHolder holder;
    View organView;
    /**
     * Set by show() and used as the anchor for menus, so menus can only be placed after show() has
     * run.
     */
    View mParentView;
    private final BaseActivity mContext;
    private PopupWindow mPopWindow;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Menu positions index this list, so its order is the order shown; the first entry has a null
     * identification, which clears the status filter.
     */
    List<CategoryBean> financeTypes_pay = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * One pattern is used to display dates, to store them as tags and to parse them back, so the
     * three always agree.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * findFGSByStatus appends to this list on each successful call and never clears it.
     */
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    /**
     * The caller's query object, changed in place; the query listener receives this same instance.
     */
    private MeetingSignListQuaryBean bean;

    /**
     * Both requests pass isOne as true, so their callbacks only store data and never open a menu;
     * that is why a null view is acceptable here, before any layout exists.
     */
    public MeetingSignFiltratePopWindow(BaseActivity context, MeetingSignListQuaryBean bean) {
        super();
        mContext = context;
        this.bean = bean;
        findFGSByStatus(null, true);
        findOrgType(null, true);
        financeTypes_pay.add(new CategoryBean("全部", null));
        financeTypes_pay.add(new CategoryBean("已创建", "CREATED"));
        financeTypes_pay.add(new CategoryBean("进行中", "BEGINNING"));
        financeTypes_pay.add(new CategoryBean("已取消", "CANCEL"));
        financeTypes_pay.add(new CategoryBean("已结束", "END"));
    }

    @SuppressWarnings("deprecation")
    public MeetingSignFiltratePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by the user; only dismiss() closes it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter window also closes any open menu, so a menu never outlives the window
        // it belongs to.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null) {
                    if (mOrganPop.isShow()) {
                        mOrganPop.dismiss();
                    }
                }
                if (mRouterPop != null) {
                    if (mRouterPop.isShow()) {
                        mRouterPop.dismiss();
                    }
                }
            }
        });
        return this;
    }

    @SuppressWarnings("deprecation")
    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_meeting_list, null);
        holder = new ViewHolder(view);
        // Moves the begin calendar to day 1 of the current month, so the default range runs from
        // the 1st to today; for example, on the 15th the fields show the 1st and the 15th of the
        // same month.
        selectedDateBillingBegin.set(Calendar.DAY_OF_MONTH, 1);
        holder.mStartTime.setText(sdf.format(selectedDateBillingBegin.getTime()));
        holder.mEndTime.setText(sdf.format(selectedDateBillingEnd.getTime()));
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.pop_finance_type_pay.setOnClickListener(v -> getBasicsCodeSuccess(financeTypes_pay, v));
        // Each date field shares its Calendar with the picker, so the picker reopens on the last
        // date chosen for that field.
        holder.mStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingBegin));
        holder.mEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingEnd));
        holder.pop_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("所属机构");
                }
            }
        });
        holder.pop_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the organization resets both the bean's id and the shown text, so the
                // next query drops the organization filter.
                bean.setOrgId(null);
                holder.pop_org.setOrganViewText("");
            }
        });
        holder.pop_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // The list can still be empty if the constructor's request has not returned or has
                // failed; in that case it is fetched again with isOne false, so the menu opens
                // once the data arrives.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    findOrgType(v, false);
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    // Blank text becomes null, and tags stay null until a menu choice is made (or
                    // after choosing an entry with a null identification), so unset filters reach
                    // the bean as null.
                    bean.setBeginTime(setNoEmptyText(holder.mStartTime.getContentTv()));
                    bean.setEndTime(setNoEmptyText(holder.mEndTime.getContentTv()));
                    bean.setStatus(setNoEmptyTag(holder.pop_finance_type_pay.getTag()));
                    bean.setBranchOrgTypeCode(setNoEmptyTag(holder.pop_org.getTag()));
                    // When Utils.checkTime returns true, the query stops and the window stays
                    // open, but the bean already holds the new values set above.
                    if (Utils.checkTime(mContext, bean.getBeginTime(), bean.getEndTime(), 31)) return;
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    public void setOrganChooseListener(OrganChooseListener chooseListener) {
        mOrganChooseListener = chooseListener;
    }

    public void setOrgan(List<OrganItemBean> responses) {
        // Only the first organization's id is kept, while the text lists every name. For example,
        // items A and B show "A,B", but orgId becomes A's id.
        if (responses != null && responses.size() > 0) {
            bean.setOrgId(responses.get(0).getId());
        } else {
            bean.setOrgId(null);
        }
        showOrganText(responses, holder.pop_org);
    }

    private void showOrganText(List<OrganItemBean> responses, OrganSelectTextView organView) {
        StringBuilder orgName = new StringBuilder();
        for (int j = 0; j < responses.size(); j++) {
            OrganItemBean organItemBean = responses.get(j);
            // Names are joined with a bare comma and no spaces.
            if (j != 0) orgName.append(",");
            orgName.append(organItemBean.getNameStr());
        }
        organView.setOrganViewText(orgName.toString());
    }

    public String setNoEmptyText(TextView textView) {
        // Trimming first means text made only of spaces also counts as empty and becomes null.
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) text = null;
        return text;
    }

    public String setNoEmptyTag(Object obj) {
        return obj != null ? (String) obj : null;
    }

    public void show(View mParentView) {
        this.mParentView = mParentView;
        Utils.setPastePop(mView, this.mParentView);
        // On API 24 and above, the height is set to the value from ScreenUtils.getHasVirtualKey
        // minus the anchor's bottom edge. For example, 1920 minus 300 gives a height of 1620. On
        // older versions the full-parent height from builder() is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mParentView.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            int y = h - rect.bottom;
            mPopWindow.setHeight(y);
        }
        mPopWindow.showAsDropDown(mParentView);
    }

    public void dismiss() {
        // The loading dialog is only closed when the window exists, that is, after builder() has
        // run.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Parses the response text as a JSON list of CompanyTypeBean and appends each entry's name and
     * orgCode to notAllCompanyList. With isOne false it then opens the menu under view. The
     * request is tied to the activity's DESTROY event, and any error is shown as a short toast.
     */
    public void findFGSByStatus(View view, boolean isOne) {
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
            protected void onSuccess(Object responseData) {
                if (!TextUtils.isEmpty(responseData.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> companyTypeBeanList = gson.fromJson(responseData.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (companyTypeBeanList != null && companyTypeBeanList.size() > 0) {
                        for (CompanyTypeBean bean : companyTypeBeanList) {
                            notAllCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) getBasicsCodeSuccess(notAllCompanyList, view);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * On success, orgTypeList is replaced by the response's current-org list, and an "all" entry
     * with a null identification is put at index 0. Each call therefore rebuilds the list rather
     * than adding to the old one.
     */
    public void findOrgType(View view, boolean isOne) {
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
            protected void onSuccess(Object responseData) {
                if (!TextUtils.isEmpty(responseData.toString())) {
                    Gson gson = new Gson();
                    CommonParamsBean bean = gson.fromJson(responseData.toString(), CommonParamsBean.class);
                    if (bean != null) {
                        orgTypeList = bean.getCurrentOrg();
                        orgTypeList.add(0, new CategoryBean("全部", null));
                        if (!isOne) getBasicsCodeSuccess(orgTypeList, view);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
    }

    public boolean startsWithChinese(String cs) {
        // Only the first character is tested, against the CJK ideograph range U+4E00 to U+9FA5. An
        // empty string returns false, because the pattern needs exactly one character to match.
        cs = cs.length() > 1 ? cs.substring(0, 1) : cs;
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(cs);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    public void dismissPop(MeunPopWindow mPopwindow) {
        if (mPopwindow != null) mPopwindow.dismiss();
    }

    /**
     * Dates can be picked from the fixed start set on startDate up to one year after now. In
     * Calendar, month index 0 is January.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View vw) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing removes the time of day, so the shared Calendar
                    // holds midnight of the chosen day; the tag gets the same formatted string.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                ;
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * These two are set when the object is created, before the constructor body runs, and
     * getPopLayout then reads and adjusts them.
     */
    private Calendar selectedDateBillingBegin = Calendar.getInstance();
    private Calendar selectedDateBillingEnd = Calendar.getInstance();

    /**
     * Builds a list of names, shows a new menu and, when an item is picked, writes that item's
     * name and identification onto view, which must be a TextView. The menu's y position is the
     * view's screen y plus its bottom, minus 15dp: for example, 400 plus 80 minus 45 (15dp at
     * density 3) gives 435. An empty or null list shows nothing, and any exception is printed
     * rather than thrown.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> six = new ArrayList<>();
                for (CategoryBean orgBean : responses) {
                    six.add(orgBean.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, six).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String txt, int position) {
                        CategoryBean orgBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        TextView tv = (TextView) view;
                        tv.setText(orgBean.getName());
                        view.setTag(orgBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener onclick) {
        this.queryListener = onclick;
    }

    /**
     * Called only from the query button, after the date check passes, and receives the shared
     * bean.
     */
    public interface OnQueryListener {
        void queryListener(MeetingSignListQuaryBean bean);
    }

    /**
     * Called with a title string when the organization field is tapped; the window itself does
     * nothing else in that case.
     */
    public interface OrganChooseListener {
        void chooseListener(String title);
    }

    /**
     * Fields are package-private so that the binding class can assign them and later set them to
     * null.
     */
    static class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTime;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTime;
        @BindView(R.id.pop_finance_type_pay)
        TextView pop_finance_type_pay;
        @BindView(R.id.pop_org)
        OrganSelectTextView pop_org;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;

        ViewHolder(View view) {
            // Fills every field annotated with BindView from the given layout; this happens once,
            // when getPopLayout inflates the view.
            ButterKnife.bind(this, view);
        }
    }
}
