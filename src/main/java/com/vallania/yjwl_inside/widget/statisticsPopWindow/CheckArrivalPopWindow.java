/*
 * Drives a drop-down filter panel for check-arrival statistics and turns its inputs into a
 * CheckArrivalStatisticsPopBean for an OnQueryListener. The constructor starts two network loads
 * that fill the company list and the org-type list, which later back tap-to-pick menus. builder()
 * inflates the layout, wires every click handler and creates the PopupWindow, so it must run
 * before show(), setOrgan() and before the company response arrives, since that response writes
 * into holder. Picked menu items store their display name as text and their code as the view's
 * tag, and the query button reads those tags back.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.app.ActionBar;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsPopBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckArrivalPopWindow {
    private BaseActivity mContext;

    /**
     * One formatter serves both display and round-trip parsing, so texts and tags always hold
     * year-month-day with no time part.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private View mView;
    private PopupWindow mPopWindow;
    View mParentView;
    View organView;
    ViewHolder holder;
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    BasicCodingMultiplePopWindow transPop;
    /**
     * Replaced wholesale by each org-type response, with an "all" entry carrying a null code
     * inserted first.
     */
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * Departments picked through the external chooser; replaced by setOrgan(), emptied by the
     * delete button and passed into the query bean as is.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Every successful company load appends to this list; the company click handler only reloads
     * while it is empty.
     */
    List<CategoryBean> arriveCompanyList = new ArrayList<>();//所有公司
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;

    /**
     * Each date starts at yesterday; the pickers pre-select it and their callbacks update the same
     * Calendar in place.
     */
    private Calendar selectedDateBegin = getTime();
    private Calendar selectedDateEnd = getTime();
    private Calendar selectedBillingDateBegin = getTime();
    private Calendar selectedBillingDateEnd = getTime();
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;

    /**
     * Both loads run with isOne true, so their results fill the lists without opening a menu; the
     * company load also presets the default company.
     */
    public CheckArrivalPopWindow(BaseActivity context) {
        mContext = context;
        findFGSByStatus(null, true);
        findOrgType(null, true);

    }

    public CheckArrivalPopWindow builder() {
        // 获取需要在PopuWindow中显示的试图
        mView = getPopLayout();
        // Full-size and focusable, so the panel covers the area below the anchor and takes input.
        mPopWindow = new PopupWindow(mView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable()); // 不设置无法点击外部取消
        mPopWindow.setOutsideTouchable(true);
        // The loading dialog cannot be cancelled by the user; dismiss() is what closes it.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the panel also closes any of the three child menus still showing, so none is
        // left floating on screen.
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

    /***
     * 获取今天的前一天时间
     */
    private Calendar getTime() {
        // Calendar.add normalises across month ends, so on the first of a month this yields the
        // last day of the previous month.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DAY_OF_MONTH, -1);
        return instance;
    }

    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_check_arrival, null);
        holder = new ViewHolder(contentView);
        // Only the check date is pre-filled; the billing fields start empty and are sent as null
        // until a date is picked.
        holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        // The outer layout area acts as the tap-outside region that closes the panel.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu from the cached list; otherwise reloads with isOne false so the
                // menu opens, anchored at v, once the response arrives.
                if(arriveCompanyList!=null&&arriveCompanyList.size()>0){
                    getBasicsCodeSuccess(arriveCompanyList,v);
                }else{
                    findFGSByStatus(v,false);
                }
            }
        });

        holder.organselect_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // getBasicsCodeSuccess writes the chosen type's name and code into the view passed
                // here.
                getBasicsCodeSuccess(orgTypeList, view);
            }
        });

        holder.organselect_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current selection to the listener; the chosen departments are expected
                // back through setOrgan().
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("部门", mSelectDate);
                }

            }
        });

        holder.organselect_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the same list the query sends, so the next query carries no departments.
                mSelectDate.clear();
                holder.organselect_org.setOrganViewText("");

            }
        });
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView overload used here offers no cancel action, unlike the
                // LoginInputView overload used for the billing dates.
                showCalendar((TextView) v, selectedDateBegin);
            }
        });

        holder.mBillingStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedBillingDateBegin);
            }
        });

        holder.mBillingEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedBillingDateEnd);
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    CheckArrivalStatisticsPopBean requestParamsBean = new CheckArrivalStatisticsPopBean();
                    requestParamsBean.setCheckArrivalOrgId(mSelectDate);
                    // Null when no type was picked or when the "all" entry was picked, since that
                    // entry's code is null.
                    requestParamsBean.setCheckArrivalTypeCode(setNoEmptyTag(holder.organselect_org.getTag()));
                    // Blank fields turn into null, so empty inputs reach the listener as absent
                    // values rather than empty strings.
                    requestParamsBean.setCheckDate(setNoEmptyText(holder.mStartTimeView));
                    requestParamsBean.setBillingDateStart(setNoEmptyText(holder.mBillingStartTimeView.getContentTv()));
                    requestParamsBean.setBillingDateEnd(setNoEmptyText(holder.mBillingEndTimeView.getContentTv()));
                    // Null until the startup load preset a company or the user picked one.
                    requestParamsBean.setBranchCode((String) holder.tv_company_arrive.getTag());
                    queryListener.queryListener(requestParamsBean);
                    // The panel closes only after a query is sent; with no listener set, the
                    // button does nothing.
                    mPopWindow.dismiss();
                }
            }
        });

        return contentView;
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    public void setOrgan(List<OrganItemBean> organs) {
        // The list is kept by reference, so the delete button later clears the caller's list too.
        mSelectDate = organs;
        showOrganText(mSelectDate, holder.organselect_org);
    }

    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        // Joins names with commas, e.g. A and B give "A,B"; an empty list gives an empty text.
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean itemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(itemBean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

    public String setNoEmptyText(TextView textView) {
        // Trimming first means a text of only spaces also becomes null.
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = null;
        }
        return text;
    }

    public String setNoEmptyTag(Object object) {
        String s = null;
        // A null tag stays null; any other tag is cast to String.
        if (object != null) {
            s = (String) object;
        }
        return s;
    }

    public void show(View view) {
        mParentView = view;

        Utils.setPastePop(mView,mParentView);
        //7.0以上系统，动态设置弹窗高度，防止被遮挡
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(view);
    }

    public void dismiss() {
        // The loading dialog is closed only when the panel was built.
        if (mPopWindow != null) {
            mPopWindow.dismiss();

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind() from the layout ids in the annotations; the binding
     * class above lists the same seven views.
     */
    class ViewHolder {
        @BindView(R.id.pop_start_time)
        TextView mStartTimeView;
        @BindView(R.id.pop_billing_start_time)
        LoginInputView mBillingStartTimeView;
        @BindView(R.id.pop_billing_end_time)
        LoginInputView mBillingEndTimeView;
        @BindView(R.id.organselect_org)
        OrganSelectTextView organselect_org;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void findFGSByStatus(final View view, final boolean isOne) {
        HttpRxObserver rxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {

                // The response's string form is parsed as a JSON array of CompanyTypeBean; an
                // empty string or empty array changes nothing.
                if (!TextUtils.isEmpty(o.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> beans = gson.fromJson(o.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        for (CompanyTypeBean company : beans) {
                            arriveCompanyList.add(new CategoryBean(company.getName(), company.getOrgCode()));
                        }
                        // isOne false means a user tap is waiting, so the menu opens; isOne true
                        // means startup, so a company is preset instead.
                        if (!isOne) {
                            getBasicsCodeSuccess(arriveCompanyList, view);
                        } else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : arriveCompanyList) {
                                    // Picks the first company whose code starts with the user's
                                    // six-character parent org code, e.g. "ABCDEF12" matches
                                    // "ABCDEF"; codes shorter than six characters are skipped, and
                                    // with no match the field is left unchanged.
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification().length() >= 6 && company.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.tv_company_arrive.setText(company.getName());
                                        holder.tv_company_arrive.setTag(company.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without stored user info or parent org code, a fixed default
                                // name and code are shown.
                                holder.tv_company_arrive.setText("云南分公司");
                                holder.tv_company_arrive.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        // The request is tied to the activity's DESTROY event, unlike the org-type request further
        // down.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * Filters by name when txt starts with a Chinese character, otherwise by the upper-cased txt
     * against each entry's jianpin; organView must already reference an EditText anchor and
     * mParentView must be set by show().
     */
    public void getOrgListLocalSuc(String txt, List<RouterOrgBean> list) {
        final List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean orgBean : list) {
            if (startsWithChinese(txt)) {
                if (orgBean.getName().contains(txt))
                    result.add(orgBean);
            } else {
                if (orgBean.getJianpin().contains(txt.toUpperCase())) {
                    result.add(orgBean);
                }
            }

        }

        if (result.size() > 0) {
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> strings = new ArrayList<>();
            for (RouterOrgBean bean : result) {
                strings.add(bean.getName());
            }
            // Any menu still open from an earlier filter is closed before a new one is built.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, strings).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String item, int position) {
                    // position indexes result directly because strings was built from result in
                    // the same order.
                    RouterOrgBean bean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    ((EditText) organView).setText(bean.getName());
                    try {
                        ((EditText) organView).setSelection(bean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The whole bean goes into the tag, unlike the code-only tags set by
                    // getBasicsCodeSuccess.
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20, location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);

        }
    }

    /**
     * 判断字符串是以中文开头
     */
    public boolean startsWithChinese(String str) {
        // Only the first character is tested against the CJK range U+4E00 to U+9FA5, e.g. "北京"
        // gives true and "bj" false; an empty string gives false.
        String regex = "[\u4e00-\u9fa5]";
        String txt;
        if (str.length() > 1) {
            txt = str.substring(0, 1);
        } else {
            txt = str;
        }
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(txt);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void findOrgType(final View view, final boolean isOne) {
        HttpRxObserver rxObserver = new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)


            @Override
            protected void onSuccess(Object o) {

                if (!TextUtils.isEmpty(o.toString())) {
                    Gson gson = new Gson();
                    CommonParamsBean commonParamsBean = gson.fromJson(o.toString(), CommonParamsBean.class);
                    if (commonParamsBean != null) {
                        // Replaces the list reference, so a menu opened earlier keeps the list it
                        // was given.
                        orgTypeList = commonParamsBean.getArriveOrg();
                        orgTypeList.add(0, new CategoryBean("全部", null));
                        if (!isOne) {
                            getBasicsCodeSuccess(orgTypeList, view);
                        }
                    }
                }
            }
        };
        // This call passes no lifecycle event, unlike the company request.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(rxObserver);
    }



    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {

        // A null or empty list shows nothing; any exception while building or placing the menu is
        // printed and swallowed.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> strings = new ArrayList<>();
                for (CategoryBean bean : responses) {
                    strings.add(bean.getName());
                }
                // The field is overwritten without closing a menu that may still be showing.
                mOrganPop = new MeunPopWindow(mContext, strings).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // The clicked view must be a TextView; it receives the name as text and
                        // the code as tag, which the query button reads back.
                        CategoryBean bean = responses.get(position);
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

    private void showCalendar(final TextView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker allows dates from a fixed start day up to one year after the current time.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and reparsing drops the time of day, so the Calendar holds
                    // midnight of the picked day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        TimePickerView timePickerView = pickerBuilder.build();
        timePickerView.show();
    }

    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        TimePickerView timePickerView = pickerBuilder.build();
        timePickerView.show();
    }

    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }

    /**
     * Called by the query button with the assembled filter bean just before the panel closes.
     */
    public interface OnQueryListener {
        void queryListener(CheckArrivalStatisticsPopBean bean);
    }
}
