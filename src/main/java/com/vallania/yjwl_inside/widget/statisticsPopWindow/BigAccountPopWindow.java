/*
 * Builds a full-screen filter popup for a customer account query and hands the entered criteria to
 * a listener. The constructor fetches branch and organisation lists in the background, builder()
 * inflates the layout and wires every control, and show() places the popup under an anchor view.
 * The date fields each share a Calendar with a picker dialog, and the branch field keeps its
 * selected code in its view tag. The query button validates the date ranges, packs every field
 * into a BigCustomerAccountQueryBean with blanks as null, passes it on and closes the popup.
 * builder() must be called before show() or dismiss() does anything.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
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

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户对账筛选
 */
public class BigAccountPopWindow {

    /**
     * Created in builder(); show(), the outside-area click and the query button all use it, so
     * they need builder() to have run.
     */
    private PopupWindow mPopWindow;
    /**
     * Anchor given to show(); the branch and organisation menus also use it as their parent, so
     * they need show() to have run first.
     */
    View mParentView;
    private View mView;
    private BaseFragmentActivity mContext;
    BasicCodingMultiplePopWindow transPop;
    ViewHolder holder;
    /**
     * Menus for organisation and branch choices, rebuilt each time they are shown and closed
     * together with the main popup.
     */
    MeunPopWindow mRouterPop, mOrganPop;
    /**
     * Filled by findFGSByStatus. Each successful response replaces the entries of the previous
     * one.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * Replaced by each successful findOrgList response.
     */
    List<RouterOrgBean> orgList;
    /**
     * Day-precision format used both to display dates and to parse them back, which strips the
     * time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    View organView;
    /**
     * Six calendars, one per date field, each used as the picker's starting date and updated when
     * a date is chosen or cleared.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    private Calendar selectedDateBeginSign = Calendar.getInstance();
    private Calendar selectedDateEndSign = Calendar.getInstance();
    private Calendar selectedDateBeginSettle = Calendar.getInstance();
    private Calendar selectedDateEndSettle = Calendar.getInstance();
    OnQueryListener queryListener;
    /**
     * Chooses which date range gets defaults, whether the extra section is visible and whether the
     * settlement range is checked on query.
     */
    boolean isSettled;//是否已结算

    /**
     * Created in builder() and only ever dismissed in this class, from dismiss().
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    /**
     * Both fetches start here with isOne set, so the lists are loaded into memory without opening
     * a menu; they arrive asynchronously and may still be pending when the user first taps.
     */
    public BigAccountPopWindow(BaseFragmentActivity context, boolean isSettled) {
        mContext = context;
        this.isSettled = isSettled;
        findFGSByStatus(null, true);
        findOrgList("", true);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public BigAccountPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that the outside-touch setting takes effect and a touch
        // outside closes the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the main popup also closes any child menu it opened, so none is left floating.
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
            }
        });
        return this;
    }

    /**
     * Inflates the layout, fills default values and attaches every listener; it reads isSettled,
     * so that must be set first.
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_big_account, null);
        holder = new ViewHolder(contentView);

        if (isSettled) {//已结算默认时间 具体到天
            holder.ll_more.setVisibility(View.VISIBLE);
            // Default range is the whole previous month: on any day in March, start goes back one
            // month and then to day 1, giving 1 February; in January Calendar arithmetic rolls
            // into December of the previous year.
            selectedDateBeginSettle.add(Calendar.MONTH, -1);
            selectedDateBeginSettle.set(Calendar.DAY_OF_MONTH, 1);
            holder.pop_start_time_settle.setText(sdf.format(selectedDateBeginSettle.getTime()));
            selectedDateEndSettle.set(Calendar.DAY_OF_MONTH, 1);
            // Moving to day 1 of the current month and back one day gives the last day of the
            // previous month, 28, 29, 30 or 31 as the month needs.
            selectedDateEndSettle.add(Calendar.DAY_OF_MONTH, -1);
            holder.pop_end_time_settle.setText(sdf.format(selectedDateEndSettle.getTime()));
        } else {
            holder.ll_more.setVisibility(View.GONE);
            selectedDateBegin.add(Calendar.MONTH, -1);
            selectedDateBegin.set(Calendar.DAY_OF_MONTH, 1);
            holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
            selectedDateEnd.set(Calendar.DAY_OF_MONTH, 1);
            selectedDateEnd.add(Calendar.DAY_OF_MONTH, -1);
            holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));
        }

        // The branch field shows the user's parent organisation when one is stored; its tag, not
        // its text, is what the query sends.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.mCompanyTypeView.setText(userInfo.getParentOrgName());
            holder.mCompanyTypeView.setTag(userInfo.getParentOrgCode());
        } else {
            holder.mCompanyTypeView.setText("云南分公司");
            holder.mCompanyTypeView.setTag("000001");
        }

        // The root layout fills the screen, so a tap on it closes the popup.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached branch list when present; otherwise fetches it and opens the
                // menu once it arrives.
                if (companyTypes != null && companyTypes.size() > 0) {
                    getBasicsCodeSuccess(companyTypes, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateBegin);
            }
        });
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateEnd);
            }
        });
        holder.pop_start_time_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateBeginSign);
            }
        });
        holder.pop_end_time_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateEndSign);
            }
        });
        holder.pop_start_time_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateBeginSettle);
            }
        });
        holder.pop_end_time_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateEndSettle);
            }
        });
        holder.ed_customer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Maximum length depends on the first character: text starting with "1" is limited
                // to 11 characters, anything else to 12.
                if (s.toString().startsWith("1")) {
                    holder.ed_customer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    holder.ed_customer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the button does nothing and the popup stays open.
                if (queryListener != null) {
                    BigCustomerAccountQueryBean bean = new BigCustomerAccountQueryBean();

                    bean.setBigCustomerBranchCode(setNoEmptyTag(holder.mCompanyTypeView.getTag()));
                    bean.setBigCustomerNo(setNoEmptyText(holder.ed_customer));
                    bean.setBigCustomerName(setNoEmptyText(holder.ed_customer_name));
                    bean.setCreateStartTime(setNoEmptyText(holder.mStartTimeView.getContentTv()));
                    bean.setCreateEndTime(setNoEmptyText(holder.mEndTimeView.getContentTv()));

                    bean.setSignStartTime(setNoEmptyText(holder.pop_start_time_sign.getContentTv()));
                    bean.setSignEndTime(setNoEmptyText(holder.pop_end_time_sign.getContentTv()));

                    bean.setSettleStartTime(setNoEmptyText(holder.pop_start_time_settle.getContentTv()));
                    bean.setSettleEndTime(setNoEmptyText(holder.pop_end_time_settle.getContentTv()));

                    if (isSettled) {
                        List<TimeCheckBean> list = new ArrayList<>();
                        list.add(new TimeCheckBean("开单时间", bean.getCreateStartTime(), bean.getCreateEndTime()));
                        list.add(new TimeCheckBean("签收时间", bean.getSignStartTime(), bean.getSignEndTime()));
                        list.add(new TimeCheckBean("结算时间", bean.getSettleStartTime(), bean.getSettleEndTime()));
                        // Each start/end pair is checked against a limit of 31; a true result
                        // stops the query and leaves the popup open for correction.
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                    } else {
                        // Without settlement, only the order-creation and sign-off ranges are
                        // checked, though the settlement dates are still sent.
                        List<TimeCheckBean> list = new ArrayList<>();
                        list.add(new TimeCheckBean("开单时间", bean.getCreateStartTime(), bean.getCreateEndTime()));
                        list.add(new TimeCheckBean("签收时间", bean.getSignStartTime(), bean.getSignEndTime()));
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                    }
                    queryListener.queryListener(bean);
                    // The popup closes only after the listener has received the bean.
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * Returns the trimmed text, or null when it is empty or only whitespace, so blank fields are
     * left out of the query rather than sent as "".
     */
    public String setNoEmptyText(TextView text) {
        String trim = text.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            trim = null;
        }
        return trim;
    }

    /**
     * Returns the tag cast to String, or null when no tag is set; a tag of any other type throws
     * ClassCastException.
     */
    public String setNoEmptyTag(Object obj) {
        String str = null;
        if (obj != null) {
            str = (String) obj;
        }
        return str;
    }

    /**
     * Needs builder() first, since it uses mView and mPopWindow.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // On API 24 and above the height becomes the screen height from ScreenUtils minus the
            // anchor's bottom edge, so the popup fills only the space below it: for example 1920 -
            // 300 gives 1620.
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Safe before builder(): nothing happens while the popup is null, and the loading dialog is
     * then left alone as well.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    /**
     * Loads the organisation list into orgList; when isOne is false it then filters it by text and
     * shows the matches. The request is tied to the activity's lifecycle and ends when the
     * activity is destroyed.
     */
    public void findOrgList(String text, boolean isOne) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException exception) {
                // Failures only show a toast; orgList keeps its previous value.
                Utils.shortToast(mContext, exception.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                // The response string is parsed as a JSON array of RouterOrgBean, replacing the
                // whole list.
                orgList = new Gson().fromJson(o.toString(), new TypeToken<List<RouterOrgBean>>() {
                }.getType());
                if(!isOne)
                    getOrgListLocalSuc(text, orgList);
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findOrgList(
                new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 查询分公司
     */
    public void findFGSByStatus(final View view, boolean isOne) {
        // Failures only show a toast, leaving companyTypes unchanged.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException exception) {
                Utils.shortToast(mContext, exception.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                // An empty response or an empty array leaves the cached list as it was, and no
                // menu is shown.
                if (!TextUtils.isEmpty(o.toString())) {
                    List<CompanyTypeBean> datas = new Gson().fromJson(o.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (datas != null && datas.size() > 0) {
                        companyTypes.clear();
                        for (CompanyTypeBean data : datas) {
                            // Each entry keeps its name for display and its organisation code as
                            // the identification later stored in the field's tag.
                            companyTypes.add(new CategoryBean(data.getName(), data.getOrgCode()));
                        }
                        // The constructor passes a null view with isOne set, so the view is only
                        // touched on the tap path.
                        if (!isOne)
                            getBasicsCodeSuccess(companyTypes, view);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()),
                mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Filters orgList by the typed text and shows the matches in a menu; a pick writes the name
     * into organView and stores the chosen bean in its tag.
     */
    public void getOrgListLocalSuc(String text, final List<RouterOrgBean> orgList) {
        final List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean routerOrgBean : orgList) {
            // The first character decides the match. A Chinese character matches names by
            // substring; anything else matches the upper-cased text against getJianpin(). Empty
            // text matches every entry through the second branch, and null text throws in startsWithChinese.
            if (startsWithChinese(text)) {
                if (routerOrgBean.getName().contains(text)) {
                    result.add(routerOrgBean);
                }
            } else {
                if (routerOrgBean.getJianpin().contains(text.toUpperCase())) {
                    result.add(routerOrgBean);
                }
            }
        }
        // With no match nothing is shown, and any menu already open stays as it was.
        if (result.size() > 0) {
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> list = new ArrayList<>();
            for (RouterOrgBean item : result) {
                list.add(item.getName());
            }
            // An open menu is closed first so that only one result list is on screen.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, list).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    // Menu items are built in the same order as result, so the clicked position
                    // indexes straight back into it.
                    RouterOrgBean bean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    ((EditText) organView).setText(bean.getName());
                    try {
                        ((EditText) organView).setSelection(bean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20
                    , location[1] + organView.getBottom() - Utils.dp2px(mContext, 15.0F)
                    , false);
        }
    }

    /**
     * 首字符是否为汉字
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested: "北京" is cut to "北" and matches, while "bj" is cut to
        // "b" and does not. An empty string does not match and gives false.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        // The class spans the CJK Unified Ideographs block, U+4E00 to U+9FA5.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(txt);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow popWindow) {
        if (null != popWindow)
            popWindow.dismiss();
    }

    /**
     * Shows the branch names in a menu under the given view; a pick sets the view's text to the
     * name and its tag to the identification, which the query button reads as the branch code.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                // Names are added in list order, so a menu position maps directly to the same
                // index in responses.
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0]
                        , location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0F)
                        , true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 选择日历
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    // The tag holds the same formatted string as the text.
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing back sets the calendar to midnight of the chosen
                    // day, so it holds no time of day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling clears the field, which setNoEmptyText then reports as null,
                        // and resets the calendar so the next picker opens on today.
                        view.setText("");
                        view.setTag(null);
                        selectedDate.setTime(new Date());
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);

        TimePickerView timePickerView = builder.build();
        timePickerView.show();
    }

    /**
     * Fields are filled by the generated binding when the holder is built; the ids must exist in
     * the inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.ed_customer)
        EditText ed_customer;
        @BindView(R.id.ed_customer_name)
        EditText ed_customer_name;
        @BindView(R.id.pop_start_time_sign)
        LoginInputView pop_start_time_sign;
        @BindView(R.id.pop_end_time_sign)
        LoginInputView pop_end_time_sign;
        @BindView(R.id.pop_start_time_settle)
        LoginInputView pop_start_time_settle;
        @BindView(R.id.pop_end_time_settle)
        LoginInputView pop_end_time_settle;
        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the filled query bean; blank fields arrive as null.
     */
    public interface OnQueryListener {
        void queryListener(BigCustomerAccountQueryBean bigCustomerAccountQueryBean);
    }

    /**
     * Must be set before the query button is pressed, or that press is ignored.
     */
    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }


}
