/*
 * Drives a full-screen filter popup for a waybill change list. The caller creates it with an
 * activity and a query bean, calls builder() to inflate the layout and create the PopupWindow,
 * then calls show() to drop it below an anchor. Inputs, date pickers and drop-down menus leave
 * their choices as text and tags on the holder's views; pressing query copies these into the
 * shared bean and passes it to OnQueryListener. Company and organisation-type options come from
 * two network requests started in the constructor; they are cached in lists and fetched again on
 * tap while still empty. builder() must run before show() or setOrgan(), which use the views it
 * creates, and the menus use the anchor saved by show().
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
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillChangeListQuaryBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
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

public class ChangeListFiltratePopWindow {

    /**
     * Anchor saved by show(); getBasicsCodeSuccess positions its menus against it, so the menus
     * need show() to have run.
     */
    View mParentView;
    ViewHolder holder;
    private PopupWindow mPopWindow;
    private View mView;
    /**
     * Most recent menu from getBasicsCodeSuccess, kept so the popup's dismiss listener can close
     * it as well.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    OnQueryListener queryListener;
    View organView;
    private BaseFragmentActivity mContext;
    /**
     * Payment-type choices: each name appears in the menu and its code becomes the field's tag,
     * and the leading entry's null code clears that filter.
     */
    List<CategoryBean> financeTypes_pay = new ArrayList<>();
    List<CategoryBean> changeStatus = new ArrayList<>();
    OrganChooseListener mOrganChooseListener;
    /**
     * Organisations picked for the applying-department filter; sent as applyOrgIds and replaced
     * wholesale by setOrgan.
     */
    List<OrganItemBean> mSelectData = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * One pattern serves the display text, the tags and the date round-trip in showCalendar, so
     * the query always carries day-only strings.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    /**
     * Query bean from the caller; the query button overwrites its fields in place and hands the
     * same object back.
     */
    private WaybillChangeListQuaryBean bean;

    //loading框
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Dates the two pickers open at; both start at the current moment, which getPopLayout also
     * shows as the initial text.
     */
    private Calendar selectedDateBillingBegin = Calendar.getInstance();
    private Calendar selectedDateBillingEnd = Calendar.getInstance();

    public ChangeListFiltratePopWindow(BaseFragmentActivity context, WaybillChangeListQuaryBean waybillChangeListQuaryBean) {
        this.mContext = context;
        this.bean = waybillChangeListQuaryBean;
        // Prefetch with isOne true only fills the caches; no menu is shown because there is no
        // view to anchor it to.
        findFGSByStatus(null, true);
        findOrgType(null, true);

        financeTypes_pay.add(new CategoryBean("全部",null));
        financeTypes_pay.add(new CategoryBean("扫码支付", "ONLINE"));
        financeTypes_pay.add(new CategoryBean("线下支付", "OFFLINE"));
        financeTypes_pay.add(new CategoryBean("预付款支付", "ADVANCE"));
        financeTypes_pay.add(new CategoryBean("无", "OTHER"));

        changeStatus.add(new CategoryBean("全部",null));
        changeStatus.add(new CategoryBean("已申请", "PENDING_APPROVAL"));
        changeStatus.add(new CategoryBean("已审核", "APPROVAL"));
        changeStatus.add(new CategoryBean("已驳回", "NOT_PASS"));
        changeStatus.add(new CategoryBean("已撤销", "CANCEL"));

    }

    /**
     * Creates the views, the PopupWindow and the loading dialog; call once before show(). Returns
     * this so creation and show() can be chained.
     */
    public ChangeListFiltratePopWindow builder() {
        mView = getPopLayout();
        // 创建pop
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Giving the PopupWindow a non-null background lets the outside-touch setting below close
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the filter also closes any menu still open on top of it.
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
        View mView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_change_list, null);
        holder = new ViewHolder(mView);
        // Both date fields start with today's date, matching the calendars the pickers open at.
        holder.mStartTime.setText(sdf.format(selectedDateBillingBegin.getTime()));
        holder.mEndTime.setText(sdf.format(selectedDateBillingEnd.getTime()));

        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Without a stored parent org code, the company field falls back to a fixed name and code;
        // on query its tag becomes takeBranchCode.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.tv_company.setText("云南分公司");
            holder.tv_company.setTag("000001");
        }else{
            holder.tv_company.setText(userInfo.getParentOrgName());
            holder.tv_company.setTag(userInfo.getParentOrgCode());
        }

        holder.tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the constructor's prefetch has not filled the list, fetch again and show the
                // menu on success; otherwise show the cached list at once.
                if (notAllCompanyList == null || notAllCompanyList.size() <= 0) {
                    findFGSByStatus(v, false);

                } else {
                    getBasicsCodeSuccess(notAllCompanyList, v);
                }
            }
        });
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.pop_finance_type_pay.setOnClickListener(v -> getBasicsCodeSuccess(financeTypes_pay, v));
        holder.mStartTime.setOnClickListener(v ->
                showCalendar((LoginInputView) v, selectedDateBillingBegin));

        holder.mEndTime.setOnClickListener(v ->
                showCalendar((LoginInputView) v, selectedDateBillingEnd));
        // The chooser lives outside this class: the listener receives the current selection and
        // the same flag string that setOrgan checks, and the result comes back through setOrgan.
        holder.pop_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("申请部门", mSelectData);
                }
            }
        });

        holder.pop_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing in place also empties whatever list setOrgan stored, which may be the
                // caller's own list.
                mSelectData.clear();
                holder.pop_org.setOrganViewText("");
            }
        });
        holder.pop_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lazy path as the company field, using the organisation-type cache.
                if (orgTypeList == null || orgTypeList.size() <= 0) {
                    findOrgType(v, false);
                } else {
                    getBasicsCodeSuccess(orgTypeList, v);
                }
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {


                    // Every text input goes through setNoEmptyText, so blank inputs reach the bean
                    // as null.
                    bean.setOrderNo(setNoEmptyText(holder.mOrderNo));
                    bean.setApplyStartTime(setNoEmptyText(holder.mStartTime.getContentTv()));
                    bean.setApplyEndTime(setNoEmptyText(holder.mEndTime.getContentTv()));
                    // Tags hold codes set from user info or a menu choice; a choice with a null
                    // code sends null.
                    bean.setTakeBranchCode((String) holder.tv_company.getTag());
                    bean.setPaymentType(setNoEmptyTag(holder.pop_finance_type_pay.getTag()));
                    bean.setApplyOrgIds(mSelectData);
                    bean.setApplyOrgTypeCode(setNoEmptyTag(holder.pop_org.getTag()));
                    bean.setApprover(setNoEmptyText(holder.pop_approver));

                    //判断 时间跨度
                    if (Utils.checkTime(mContext, bean.getApplyStartTime(), bean.getApplyEndTime(), 31)) {
                        return;
                    }
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();

                }

            }
        });
        return mView;
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }


    /**
     * Only results tagged with the flag this class sends are applied; the list is stored by
     * reference, not copied.
     */
    public void setOrgan(String flag, List<OrganItemBean> organs) {
        if ("申请部门".equals(flag)) {
            this.mSelectData = organs;
            showOrganText(mSelectData, holder.pop_org);
        }
    }

    /**
     * Joins the names with commas, e.g. A, B, C gives "A,B,C"; an empty list shows an empty
     * string.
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

    /**
     * Holds the form's views; ButterKnife.bind fills each field from the inflated layout through
     * the matching _ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.pop_order_no)
        EditText mOrderNo;
        @BindView(R.id.tv_company)
        TextView tv_company;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTime;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTime;
        @BindView(R.id.pop_org)
        OrganSelectTextView pop_org;
        @BindView(R.id.pop_finance_type_pay)
        TextView pop_finance_type_pay;
        @BindView(R.id.pop_approver)
        EditText pop_approver;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Trims the text and returns null when nothing remains, e.g. "  A12 " gives "A12" and "   "
     * gives null.
     */
    public String setNoEmptyText(TextView text) {
        String s = text.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return s;
    }

    /**
     * Returns the tag cast to String, or null when no tag was set or a null code was chosen.
     */
    public String setNoEmptyTag(Object str) {
        if (str != null) {
            return (String) str;
        }
        return null;
    }

    /**
     * 判断首字符是否为汉字
     */
    public boolean startsWithChinese(String txt) {
        String str = txt;
        // Only the first character is tested. A string starting with an ideograph in U+4E00–U+9FA5
        // returns true, and an empty string matches nothing and returns false.
        if (txt.length() > 1) {
            str = txt.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");// 正则表达式
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        }
        return false;
    }


    public void show(View parentView) {
        this.mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        // From API 24 the height is set to the space below the anchor, e.g. 2160 from
        // ScreenUtils.getHasVirtualKey minus a visible bottom of 400 gives 1760 px.
        if (Build.VERSION.SDK_INT >= 24) {
            //获取锚点控件在屏幕上的可见区域
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parentView);
    }


    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Does nothing before builder() has created the popup; otherwise it closes the popup and then
     * the loading dialog.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void dismissPop(MeunPopWindow mpop) {
        if (mpop != null) {
            mpop.dismiss();
        }
    }

    /***
     *  日历控件
     * @param view
     */
    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 设置时间选择的范围
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);// 所有可选的最后时间就是到当前时间的下一年
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The view shows the formatted day and keeps it as its tag. selectedDate is reset
                // from the reparsed string, which drops the time, so a pick at 14:20 reopens at
                // 00:00 that day.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        });
        // Opening at selectedDate keeps the picker on the last chosen day, while the range limits
        // which days can be picked.
        builder.isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        builder.build().show();
    }

    public interface OnQueryListener {
        public void queryListener(WaybillChangeListQuaryBean bean);
    }

    public interface OrganChooseListener {
        void chooseListener(String reason, List<OrganItemBean> data);
    }


    /**
     * Shows the category names in a menu placed at view's screen x and at its screen y plus
     * getBottom() minus 15 dp, e.g. y 300, bottom 48 and 45 px give 303. Picking an item sets
     * view's text to the name and its tag to the code. Null or empty lists do nothing, and
     * failures while building the menu are only logged.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses == null || responses.size() <= 0) {
            return;
        }

        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location); //获取在整个屏幕内的绝对坐标
            List<String> list = new ArrayList<>();
            for (CategoryBean s : responses) {
                list.add(s.getName());
            }
            // Replacing mOrganPop means the popup's dismiss listener closes only the newest menu.
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {

                    CategoryBean mCategoryBean = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(mCategoryBean.getName());
                    view.setTag(mCategoryBean.getIdentification());

                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0F), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Results replace notAllCompanyList, and each org code becomes an entry's tag. The
     * request is bound to the activity's DESTROY event.
     */
    public void findFGSByStatus(View view, boolean isOne) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // With isOne false, the refreshed list is shown in a menu at view. An empty
                // response or empty array leaves the old list untouched, and errors only show a
                // toast.
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> beans = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {

                        notAllCompanyList.clear();
                        for (CompanyTypeBean bean : beans) {
                            notAllCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(notAllCompanyList, view);
                        }

                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void findOrgType(View view, boolean isOne) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    CommonParamsBean bean = gson.fromJson(response.toString(), CommonParamsBean.class);
                    if (bean != null) {
                        // The list from the response replaces the cache, then the null-code entry
                        // is put first so choosing it clears the type filter.
                        orgTypeList = bean.getCurrentOrg();
                        orgTypeList.add(0, new CategoryBean("全部", null));
                        if (!isOne) {
                            getBasicsCodeSuccess(orgTypeList, view);
                        }

                    }
                }

            }
        };

        // Unlike findFGSByStatus, no lifecycle event is passed here.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                .subscribe(httpRxObserver);
    }
}
