/*
 * Builds and runs a full-screen filter popup for the online-pay query by order number, then hands
 * the chosen criteria to a listener. The constructor starts three background loads: the
 * organization list, the waybill status category and the branch list. Their results are cached in
 * fields so the pickers can open without waiting. builder() must run before show(), because it
 * inflates the layout, wires every control and creates the PopupWindow. Date fields open a
 * calendar picker backed by their own Calendar, and branch and status fields open menu popups that
 * write the picked code into the view's tag or into a code list. The query button turns the fields
 * into an OnlinePayQueryFiltrateBean, rejects it if Utils.checkTime reports a problem with the
 * date ranges, and otherwise passes it to OnQueryListener and closes the popup.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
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

public class OnlinePayQueryByOrderNoFiltratePopWindow {

    private BaseFragmentActivity mContext;
    private View mView, mParentView;
    View organView;
    private PopupWindow mPopWindow;
    private boolean isOrganTextChange = true;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Filled by findOrgList from the server response; getOrgListLocalSuc filters it by typed text.
     */
    List<RouterOrgBean> orgList;
    MeunPopWindow mRouterPop, mOrganPop;
    BasicCodingMultiplePopWindow mMultiplePop;
    OnQueryListener queryListener;
    ViewHolder holder;
    /**
     * The multi-select status popup is shown against this view, not against the field that was
     * tapped.
     */
    private View anchorView;//基准view
    /**
     * Date-only pattern used both to display picked dates and to parse them back, so any stored
     * time of day is dropped.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Same branches as allCompanyList but without the leading "all" entry; the operation-branch
     * picker uses this list.
     */
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    List<CategoryBean> allCompanyList = new ArrayList<>();

    // 初始化开始结束时间
    private Calendar selectedDateBegin_deal = Calendar.getInstance();
    /**
     * Each date field has its own Calendar, which is both where the picker opens and where its
     * last pick is stored; all start at the current time.
     */
    private Calendar selectedDateEnd_deal = Calendar.getInstance();
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    private Calendar selectedDateBillingBegin = Calendar.getInstance();
    private Calendar selectedDateBillingEnd = Calendar.getInstance();
    private Calendar selectedDateSignBegin = Calendar.getInstance();
    private Calendar selectedDateSignEnd = Calendar.getInstance();


    /**
     * Waybill status options; their positions are the keys of statusIsSelected_transport.
     */
    List<CategoryBean> statusList_transport = new ArrayList<>(); //运单状态列表
    /**
     * Maps a position in statusList_transport to whether that status is ticked.
     */
    HashMap<Integer, Boolean> statusIsSelected_transport = new HashMap<>();
    /**
     * Codes of the ticked statuses, sent as-is in the query bean; empty means no status filter.
     */
    List<String> statusSelectCodeList_transport = new ArrayList<>();


    /**
     * Display text for the ticked statuses, rebuilt on each pick.
     */
    String statusSelect_transport = "";


    /**
     * All three loads pass isOne = true, so their results are only cached and no picker opens; a
     * picker tapped before a load finishes triggers its own fetch.
     */
    public OnlinePayQueryByOrderNoFiltratePopWindow(BaseFragmentActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;

        findOrgList("", true);

        findOrgType(null, true, "YDZT");
        findFGSByStatus(null, true);
    }


    /**
     * 初始化注入布局
     *
     * @return OnlinePayQueryByOrderNoFiltratePopWindow
     */
    public OnlinePayQueryByOrderNoFiltratePopWindow builder() {
        // mView and mPopWindow are created here, so show() and the dismiss listener depend on this
        // call coming first.
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // The loading dialog is built non-cancelable; the only shown code that closes it is
        // dismiss().
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Child menus are closed with the main popup so none stays on screen without its parent.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            /**
             * 当PopupWindow消失的时候，该方法会被系统调用
             */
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

    /**
     * 获取分公司列表
     */
    public void findFGSByStatus(View v,boolean isOne) {
        // Loads the branch list; with isOne false it then opens the picker for v, choosing the
        // list by which view v is.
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
            protected void onSuccess(Object response) {
                // An empty response leaves both cached lists unchanged.
                String value = response.toString();
                if (!TextUtils.isEmpty(value)) {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<CompanyTypeBean>>() {
                    }.getType();
                    List<CompanyTypeBean> beans = gson.fromJson(response.toString(), type);

                    notAllCompanyList.clear();
                    allCompanyList.clear();
                    // The first "all" entry has an empty code, so picking it sends an empty branch
                    // code rather than none.
                    allCompanyList.add(new CategoryBean("全部", ""));
                    // Both lists are replaced on each load.
                    if (beans != null && beans.size() > 0) {

                        for (CompanyTypeBean bean : beans) {
                            notAllCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            allCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));

                        }
                        // Only on-demand fetches open a picker; the operation-branch field gets
                        // the list without the "all" entry.
                        if (!isOne) {
                            if (R.id.tv_operation_company == v.getId()) {
                                getBasicsCodeSuccess(notAllCompanyList, v);
                            } else {
                                getBasicsCodeSuccess(allCompanyList, v);
                            }
                        }
                    }


                }
            }
        };

        // The request is bound to the activity lifecycle so it ends at ACTIVITY DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody())
                , mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }







    /**
     * 初始化注入布局
     *
     * @return View
     */
    private View getPopLayout() {
        // Inflates the filter layout; ViewHolder binds every field before any of the setup below
        // touches it.
        View contentView = mContext.getLayoutInflater().inflate(
                R.layout.pop_filtrate_online_pay_query_byorderno, null);
        holder = new ViewHolder(contentView);

        // Only the two transaction dates start filled, with today's date; the other date fields
        // start empty.
        holder.pop_start_time_deal.setText(sdf.format(selectedDateBegin_deal.getTime()));//交易开始时间
        holder.pop_end_time_deal.setText(sdf.format(selectedDateEnd_deal.getTime()));//交易结束时间


        // The operation-branch tag holds the code read when the query runs; the user's parent org
        // is used when it has a code.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.tv_operation_company.setText(userInfo.getParentOrgName());
            holder.tv_operation_company.setTag(userInfo.getParentOrgCode());
        } else {
            // Fallback name and code used when no user info or parent org code is stored.
            holder.tv_operation_company.setText("云南分公司");
            holder.tv_operation_company.setTag("000001");
        }


        // Uses the cached branch list when present; otherwise fetches it and opens the picker on
        // arrival.
        holder.tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (allCompanyList != null && allCompanyList.size() > 0) {
                    getBasicsCodeSuccess(allCompanyList, view);
                } else {

                    findFGSByStatus(view, false);
                }

            }
        });

        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (allCompanyList != null && allCompanyList.size() > 0) {
                    getBasicsCodeSuccess(allCompanyList, view);
                } else {

                    findFGSByStatus(view, false);
                }

            }
        });

        holder.tv_operation_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (notAllCompanyList != null && notAllCompanyList.size() > 0) {
                    getBasicsCodeSuccess(notAllCompanyList, view);

                } else {

                    findFGSByStatus(view, false);
                }

            }
        });


        // The outer layout fills the popup, so a tap outside the form closes the window.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());


        // Each date field passes its own Calendar, so reopening the picker starts from that
        // field's last pick.
        holder.pop_start_time_deal.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateBegin_deal);
        });
        holder.pop_end_time_deal.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateEnd_deal);
        });

        holder.mStartTime.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateBegin);
        });
        holder.mEndTime.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateEnd);
        });
        holder.mBillingStartTime.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateBillingBegin);
        });
        holder.mBillingEndTime.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateBillingEnd);
        });
        holder.mSignStartTime.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateSignBegin);
        });
        holder.mSignEndTime.setOnClickListener(v -> {
            showCalendar((LoginInputView) v, selectedDateSignEnd);
        });
        // Opens the multi-select status picker from the cache, or loads the statuses first when
        // none are cached.
        holder.pop_status_type_transport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (statusList_transport != null && statusList_transport.size() > 0)
                {
                    getBasicsCodeSuccessMuch(statusList_transport, statusIsSelected_transport, v);
                } else
                {

                    findOrgType(v, false, "YDZT");
                }

            }
        });


        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the popup stays open.
                if (queryListener != null) {

                    OnlinePayQueryFiltrateBean bean = new OnlinePayQueryFiltrateBean();

                    // Blank inputs become null through setNoEmptyText, so unused filters go out as
                    // null instead of empty strings.
                    bean.setOrderNo(setNoEmptyText(holder.mOrderNo));
                    bean.setStatus(statusSelectCodeList_transport);
                    bean.setBillingStartDate(setNoEmptyText(holder.mBillingStartTime.getContentTv()));
                    bean.setBillingEndDate(setNoEmptyText(holder.mBillingEndTime.getContentTv()));
                    bean.setSignStartDate(setNoEmptyText(holder.mSignStartTime.getContentTv()));
                    bean.setSignEndDate(setNoEmptyText(holder.mSignEndTime.getContentTv()));
                    bean.setCreateStartDate(setNoEmptyText(holder.mStartTime.getContentTv()));
                    bean.setCreateEndDate(setNoEmptyText(holder.mEndTime.getContentTv()));


                    bean.setBusinessStartDate(setNoEmptyText(holder.pop_start_time_deal.getContentTv()));
                    bean.setBusinessEndDate(setNoEmptyText(holder.pop_end_time_deal.getContentTv()));

                    // 搜索的时候，查询分公司都是公司code

                    bean.setTakeBranchCode((String) holder.tv_company.getTag());
                    // Branch fields send the code stored in their tag by the branch picker, not
                    // their visible text.
                    bean.setArriveBranchCode((String) holder.tv_company_arrive.getTag());
                    bean.setOperationBranchCode((String) holder.tv_operation_company.getTag());


                    // Each start/end pair is checked under its label; when Utils.checkTime returns
                    // true the query is abandoned and the popup stays open.
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("交易时间", bean.getBusinessStartDate(), bean.getBusinessEndDate()));
                    list.add(new TimeCheckBean("创建时间", bean.getCreateStartDate(), bean.getCreateEndDate()));
                    list.add(new TimeCheckBean("开单时间", bean.getBillingStartDate(), bean.getBillingEndDate()));
                    list.add(new TimeCheckBean("签收时间", bean.getSignStartDate(), bean.getSignEndDate()));

                    if (Utils.checkTime(mContext, list, 31))  return;

                    queryListener.queryListener(bean);


                    // The popup closes only after the listener has received the bean.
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
    public String setNoEmptyText(TextView textView) {
        String trim = textView.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            trim = null;
        }
        return trim;
    }


    /**
     * Requires builder() to have run; the anchor is also stored as the parent view that later
     * menus are placed against.
     */
    public void show(View view) {
        this.mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect mRect = new Rect();//弹窗高度取锚点下方到屏幕底部的距离
            view.getGlobalVisibleRect(mRect);
            // Height is the value from ScreenUtils.getHasVirtualKey minus the anchor's bottom
            // edge; for example 1920 and a bottom of 300 give 1620 pixels.
            int dialogHigh = ScreenUtils.getHasVirtualKey(mContext) - mRect.bottom;
            mPopWindow.setHeight(dialogHigh);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * dissmiss
     */
    public void dismiss() {
        // The loading dialog is only closed when the popup window exists.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Fields are set by ButterKnife.bind through the matching ViewBinding class; each one must
     * exist in the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.pop_start_time_deal)
        LoginInputView pop_start_time_deal; //交易开始时间
        @BindView(R.id.pop_end_time_deal)
        LoginInputView pop_end_time_deal; //交易结束时间
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTime; //创建开始时间
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTime; //创建的结束时间
        @BindView(R.id.pop_order_no)
        EditText mOrderNo;
        @BindView(R.id.pop_status_type_transport)
        TextView pop_status_type_transport;
        @BindView(R.id.tv_company)
        TextView tv_company; //开单分公司
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;//目的地分公司
        @BindView(R.id.tv_operation_company)
        TextView tv_operation_company; //操作分公司
        @BindView(R.id.pop_billing_start_time)
        LoginInputView mBillingStartTime;
        @BindView(R.id.pop_billing_end_time)
        LoginInputView mBillingEndTime;
        @BindView(R.id.pop_sign_start_time)
        LoginInputView mSignStartTime;
        @BindView(R.id.pop_sign_end_time)
        LoginInputView mSignEndTime;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces orgList with the parsed response; with isOne false it then shows suggestions that
     * match content.
     */
    public void findOrgList(String content, boolean isOne) {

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
            protected void onSuccess(Object response) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<RouterOrgBean>>() {
                }.getType();
                orgList = gson.fromJson(response.toString(), type);
                if (!isOne) {
                    getOrgListLocalSuc(content, orgList);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findOrgList(new BaseNoParamCmd().getRequestBody())
                , mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }



    /**
     * Text starting with a CJK character is matched against names; other text is upper-cased and
     * matched against getJianpin, so "km" looks for "KM".
     */
    public void getOrgListLocalSuc(String content, List<RouterOrgBean> list) {
        List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean bean : list) {
            if (startsWithChinese(content)) {
                if (bean.getName().contains(content)) {
                    result.add(bean);
                }
            } else {
                if (bean.getJianpin().contains(content.toUpperCase())) {
                    result.add(bean);
                }
            }
        }
        int[] location = new int[2];
        if (result.size() > 0) {
            // The suggestion menu is positioned from organView's screen location.
            organView.getLocationOnScreen(location);
            List<String> temp = new ArrayList<>();
            for (RouterOrgBean bean : result) {
                temp.add(bean.getName());
            }
            // Any previous suggestion menu is closed first so only one is shown at a time.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, temp).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    // Menu positions match result, because temp was built from result in the same
                    // order.
                    RouterOrgBean bean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    isOrganTextChange = false;
                    ((EditText) organView).setText(bean.getName());
                    try {
                        ((EditText) organView).setSelection(bean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tag keeps the whole RouterOrgBean, not just its name.
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20,
                    location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
        }
    }

    /**
     * 判断首字符是否为汉字
     */
    public boolean startsWithChinese(String str) {
        // Checks only the first character against the range U+4E00 to U+9FA5; "昆明" gives true,
        // "km" gives false, and an empty string fails the match.
        String firstChar = str;
        if (str.length() > 1) {
            firstChar = str.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(firstChar);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null-tolerant close for a menu popup.
     */
    public void dismissPop(MeunPopWindow menuPop) {
        if (menuPop != null) {
            menuPop.dismiss();
        }
    }

    /**
     * 日历弹窗
     */
    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        // Hides the keyboard first so the picker dialog is not covered.
        Utils.hideKeyboard(mContext);


        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The lower bound is fixed in code; month index 0 is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);//结束日期为当前时间加一年


        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting and then parsing with sdf stores the date at midnight, so only the
                // day is kept.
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
            public void onClick(View v) {//点击清空时间
                // Clearing empties the field and its tag and moves the Calendar back to now, so
                // the next pick starts from today.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);


        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();


    }

    //运单状态
    public void getBasicsCodeSuccessMuch(List<CategoryBean> responses, HashMap<Integer, Boolean> isSelected, View v) {
        // Does nothing for a null or empty list; any exception while building the popup is only
        // printed.
        if (responses != null && responses.size() > 0) {
            try {
                mMultiplePop = new BasicCodingMultiplePopWindow(mContext, responses, isSelected).builder();
                mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSelected) {

                        if (v.getId() == R.id.pop_status_type_transport) {
                            // The popup's map replaces the stored one, so later opens show these
                            // ticks.
                            statusIsSelected_transport = isSelected;

                            statusSelect_transport = "";

                            statusSelectCodeList_transport.clear();

                            // Ticked names are joined with ", " after a leading space; ticking
                            // items 0 and 2 gives " A, C" and codes [codeA, codeC].
                            for (int i = 0; i < responses.size(); i++) {
                                if (statusIsSelected_transport.get(i)) {

                                    if (TextUtils.isEmpty(statusSelect_transport)) {
                                        statusSelect_transport += " " + responses.get(i).getName();
                                    } else {
                                        statusSelect_transport += ", " + responses.get(i).getName();
                                    }
                                    statusSelectCodeList_transport.add(responses.get(i).getIdentification());
                                }
                            }
                            // When nothing is ticked the field shows "all" and the code list stays
                            // empty.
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
    }


    /**
     * 运单状态
     */
    public void findOrgType(View view, boolean isOne, String type) {
        // Loads category values for the given type; only "YDZT" is handled, and each reload marks
        // every status unticked.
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
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {

                    switch (type) {
                        case "YDZT":
                            statusList_transport = (List<CategoryBean>) new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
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
        // The type string is sent together with an empty second argument.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody())
                , mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    //分公司选择弹框
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View v) {
        // Lists names in a menu below v; picking an item sets v's text to the name and its tag to
        // the code that the query button reads.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                List<String> temp = new ArrayList<>();
                for (CategoryBean bean : responses) {
                    temp.add(bean.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, temp).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) v).setText(bean.getName());
                        v.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0],
                        location[1] + v.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Must be set before the query button is used, or queries are dropped.
     */
    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Receives the filter bean once the date checks pass.
     */
    public interface OnQueryListener {
        void queryListener(OnlinePayQueryFiltrateBean bean);
    }
}
