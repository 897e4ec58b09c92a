/*
 * Shows a full-screen filter panel for sign-rate statistics and turns the user's choices into a
 * SignRateStatisticsFiltrateBean for an OnQueryListener. The constructor starts three network
 * lookups (waybill router types, arrival organ types, branch companies); their results fill shared
 * lists and preset defaults on the holder views. builder() inflates and wires the layout and must
 * run before those lookups answer, since the callbacks write into holder, and show() must run
 * before any single-choice picker opens, since the picker is placed relative to mParentView.
 * Single-choice pickers store the chosen name as the view text and its code as the view tag. The
 * query button reads those texts and tags, the selected router codes and the checkbox.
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
import android.widget.CheckBox;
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
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.SignRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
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

public class SignRatePopWindow {
    /**
     * Created in builder() so that neither the back key nor an outside tap cancels it; dismiss()
     * closes it together with the panel.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    ViewHolder holder;
    View organView;
    OrganChooseListener mOrganChooseListener;
    OnQueryListener queryListener;
    /**
     * Most recent single-choice menu, shared by the arrival type and company pickers; kept so
     * closing the panel also closes it.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    /**
     * Most recent multi-select picker for router types, closed with the panel.
     */
    BasicCodingMultiplePopWindow mMultiplePop;
    private PopupWindow mPopWindow;
    private View mView;
    private boolean isOrganTextChange = true;
    private BaseActivity mContext;
    private View anchorView;
    /**
     * Set by show(); getBasicsCodeSuccess uses it as the anchor for its menu.
     */
    View mParentView;
    /**
     * Day-only format for the start field; dateTimeFormat below is used for the end field after
     * the user picks a time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Organs picked through OrganChooseListener; sent as orgIds in every query, empty when nothing
     * is chosen.
     */
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    /**
     * Current values for the two pickers, each opened at its value; getPopLayout sets the defaults
     * and showCalendar's callback overwrites them.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();

    List<CategoryBean> routerTypeCodeList = new ArrayList<>();
    /**
     * Keyed by position in routerTypeCodeList, so both must come from the same response to stay
     * aligned.
     */
    HashMap<Integer, Boolean> routerTypeCodeIsSelected = new HashMap<>();
    /**
     * Codes of the selected router types in list order; the query sends the router filter only
     * when this list is not empty.
     */
    List<String> routerTypeCodeSelectCodeList = new ArrayList<>();
    /**
     * Comma-joined names of the selected router types, shown on mRouterTypeCodeView.
     */
    String routerTypeCodeSelect = "";
    List<CategoryBean> companyList = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();

    /**
     * The isOne=true calls only cache data and set defaults; they open no picker.
     */
    public SignRatePopWindow(BaseActivity context, View anchorView) {
        mContext = context;
        this.anchorView = anchorView;
        findOrgType(null, true, "LYLX"); // 获取运单类型数据
        findOrgType(null, true, "ZZJGLX");  // 获取到达机构类型
        findFGSByStatus(null, true);    // 获取所属分公司数据
    }

    /**
     * Must be called once before show(); it creates the window, the loading dialog and the holder
     * that every lookup callback writes into.
     */
    public SignRatePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable together with outside-touchable lets taps outside the window
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        //点击返回键不可取消
        builder.setCancelable(false);
        //点击加载框以外的区域不可取消
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // 添加pop窗口关闭事件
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
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_sign_rate_query, null);
        holder = new ViewHolder(view);
        // Calendar is lenient, so subtracting days crosses month ends: on day 10 the start shows
        // day 8 and the end shows day 9; on day 1 both fall in the previous month.
        mBeginTime.set(Calendar.DATE, mBeginTime.get(Calendar.DATE) - 2);
        mEndTime.set(Calendar.DATE, mEndTime.get(Calendar.DATE) - 1);
        holder.mBillTimeView.setText(sdf.format(mBeginTime.getTime()));
        holder.mEndInfoTimeView.setText(sdf.format(mEndTime.getTime()) + " 23:59:59");
        // Moves the end value to 23:59:59 so the picker opens at the same time the text shows;
        // mBeginTime keeps the current time of day.
        mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH) , mEndTime.get(Calendar.DATE), 23, 59, 59);

        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.mBillTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mBillTimeView, mBeginTime, true);
            }
        });
        holder.mEndInfoTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mEndInfoTimeView, mEndTime, false);
            }
        });
        // 到达机构类型
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached list when the prefetch succeeded; otherwise it fetches with
                // isOne=false, which opens the picker once data arrives.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        // 部门名称
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("部门名称", mSelectDateArrive);
                }
            }
        });
        // 删除选择过的到达机构
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared in place, so the query then sends an empty orgIds list.
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        holder.mCompanyTakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.mRouterTypeCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routerTypeCodeList != null && routerTypeCodeList.size() > 0) {
                    getBasicsCodeSuccessMuch(routerTypeCodeList, routerTypeCodeIsSelected, v);
                } else {
                    findOrgType(v, false, "LYLX");
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( queryListener != null ) {
                    // Empty fields become null in the bean rather than empty strings.
                    String billingDate = setNoEmptyText(holder.mBillTimeView);
                    String signEndTime = setNoEmptyText(holder.mEndInfoTimeView);
                    SignRateStatisticsFiltrateBean signRateStatisticsFiltrateBean = new SignRateStatisticsFiltrateBean();
                    signRateStatisticsFiltrateBean.setBillingDate(billingDate);
                    signRateStatisticsFiltrateBean.setSignEndTime(signEndTime);
                    signRateStatisticsFiltrateBean.setOrgIds(mSelectDateArrive);

                    // The tag is null when "全部" was chosen, because that entry has a null code, so
                    // no type filter is set.
                    String intoOrgType = (String)holder.organ_select_arrive.getTag();   // 到达机构类型
                    if ( !TextUtils.isEmpty(intoOrgType) && !"null".equals(intoOrgType) ) {
                        List<String> intoOrgTypes = new ArrayList<>();
                        intoOrgTypes.add(intoOrgType);
                        signRateStatisticsFiltrateBean.setTypeCode(intoOrgType);
                    }

                    // 所属分公司
                    String companyTake = (String)holder.mCompanyTakeView.getTag();
                    if (!TextUtils.isEmpty(companyTake) && !"null".equals(companyTake)) {
                        signRateStatisticsFiltrateBean.setBranchOrg(companyTake);
                    }
                    // 运单类型
                    if (routerTypeCodeSelectCodeList.size() > 0) {
                        signRateStatisticsFiltrateBean.setRouterTypeCode(routerTypeCodeSelectCodeList);
                    }
                    // 过滤库存
                    signRateStatisticsFiltrateBean.setFilterInventory(holder.mFilterInventoryView.isChecked());
                    queryListener.queryListener(signRateStatisticsFiltrateBean);
                    // The panel closes only when a listener is set; without one the button does
                    // nothing.
                    mPopWindow.dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Trims the view text and returns null for empty results, e.g. "  " gives null and " 2020 "
     * gives "2020".
     */
    public String setNoEmptyText(TextView view) {
        String text = view.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = null;
        }
        return text;
    }

    public void show(View parentView) {
        mParentView = parentView;
        // Runs before the height is adjusted and the window is shown.
        Utils.setPastePop(mView, parentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上，需要单独处理
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            //获取屏幕可用高度
            int h = ScreenUtils.getHasVirtualKey(mContext);
            //锚点下方的剩余高度
            int keyHeight = h - rect.bottom;
            // The window is cut to the height left below parentView, e.g. a usable height of 1920
            // and a parent bottom at 400 give 1520.
            mPopWindow.setHeight(keyHeight);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * The loading dialog is closed only when the panel has been built.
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
     * 获取基础代码中的代码
     * @param type
     */
    public void findOrgType(View view, boolean isOne, final String type) {
        /**
         * 1. 到达机构类型
         * 2. 运单类型
         */
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            // On failure the cached list stays empty, so the next click on that field tries the
            // fetch again.
            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object t) {
                // type selects how the JSON is read: "LYLX" is a plain CategoryBean list and
                // "ZZJGLX" is an object whose arriveOrg list is used.
                if (!TextUtils.isEmpty(t.toString())) {
                    switch (type) {
                        case "LYLX":    // 运单类型
                            routerTypeCodeList = new Gson().fromJson(t.toString(), new TypeToken<List<CategoryBean>>(){}.getType());
                            // Every type except LYLX_SJLY starts selected, e.g. names A, B, C with
                            // B excluded give the text " A, C", codes for A and C, and the map
                            // {0:true, 1:false, 2:true}.
                            for (int i = 0; i < routerTypeCodeList.size(); i++) {
                                // 将除了LYLX_SJLY以外的类型全部默认为选中
                                if (!"LYLX_SJLY".equals(routerTypeCodeList.get(i).getIdentification())) {
                                    routerTypeCodeIsSelected.put(i, true);
                                    routerTypeCodeSelectCodeList.add(routerTypeCodeList.get(i).getIdentification());
                                    // The first name is prefixed with a space and later ones with
                                    // ", ".
                                    if (TextUtils.isEmpty(routerTypeCodeSelect)) {
                                        routerTypeCodeSelect = routerTypeCodeSelect + " " + routerTypeCodeList.get(i).getName();
                                    } else {
                                        routerTypeCodeSelect = routerTypeCodeSelect + ", " + routerTypeCodeList.get(i).getName();
                                    }
                                } else {
                                    routerTypeCodeIsSelected.put(i, false);
                                }
                            }
                            if (!TextUtils.isEmpty(routerTypeCodeSelect)) {
                                holder.mRouterTypeCodeView.setText(routerTypeCodeSelect);
                            }
                            // isOne=false means the user clicked before data arrived, so the
                            // picker opens now with the fresh list.
                            if (!isOne) {
                                getBasicsCodeSuccessMuch(routerTypeCodeList, routerTypeCodeIsSelected, view);
                            }
                            break;
                        case "ZZJGLX":  // 到达机构类型
                            CommonParamsBean commonParamsBean = new Gson().fromJson(t.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                orgTypeList = commonParamsBean.getArriveOrg();   // 到达机构类型
                                // Adds a "全部" entry at position 0 with a null code; choosing it
                                // clears the type tag, so no type filter is sent.
                                orgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    getBasicsCodeSuccess(orgTypeList, view);
                                }
                            }
                            break;
                    }
                }
            }
        };
        // Arrival types come from the common-params endpoint; the other codes come from the
        // category endpoint keyed by type, and that call is tied to the activity's DESTROY event.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }

    /**
     * 查找所属分公司的数据
     */
    public void findFGSByStatus(View view, boolean isOne) {
        // Loads the branch companies into companyList as name/code pairs. When isOne is true it
        // presets mCompanyTakeView; otherwise it opens the company picker.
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
            protected void onSuccess(Object json) {
                // An empty or missing list leaves companyList and the company field unchanged.
                if ( !TextUtils.isEmpty(json.toString()) ) {
                    List<CompanyTypeBean> companyTypeBeans = new Gson().fromJson(json.toString(), new TypeToken<List<CompanyTypeBean>>(){}.getType());
                    if ( companyTypeBeans != null && companyTypeBeans.size() > 0 ) {
                        // 添加所有分公司
                        for (CompanyTypeBean companyTypeBean : companyTypeBeans) {
                            companyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyList, view);
                        } else {
                            // 根据当前用户，默认选中当前用户的所属公司
                            UserInfo user = PreferencesService.getInstence(mContext).getUserInfo();
                            // The first company whose code starts with the user's six-character
                            // parent code is preselected, e.g. a parent code "530100" matches a
                            // code "530100xx"; if none matches, the field is left as is.
                            if (user != null && !TextUtils.isEmpty(user.getParentOrgCode())) {
                                for (CategoryBean companyCategoryBean : companyList) {
                                    // 按标识的前六位匹配当前用户的所属公司
                                    if (!TextUtils.isEmpty(companyCategoryBean.getIdentification()) && companyCategoryBean.getIdentification().length() >= 6) {
                                        if (companyCategoryBean.getIdentification().substring(0, 6).equals(user.getParentOrgCode())) {
                                            holder.mCompanyTakeView.setText(companyCategoryBean.getName());
                                            holder.mCompanyTakeView.setTag(companyCategoryBean.getIdentification());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // When no user or parent code is stored, a fixed company name and
                                // code are set instead.
                                holder.mCompanyTakeView.setText("云南分公司");
                                holder.mCompanyTakeView.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 判断字符串是否以汉字开头
     * 提取字符串第一个字符，
     * 利用正则匹配第一个字符是否为汉字，是返回true，否则返回false
     */
    public boolean startsWithChinese(String text){
        // Only the first character is tested, e.g. "中a" gives true, "a中" gives false; an empty
        // string does not match and gives false.
        if(text.length() > 1){// 如果字符串长度大于1才取第一个字符，否则第一个字符为整个字符串
            text = text.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");// 汉字
        Matcher m = p.matcher(text);
        if (m.matches()) {// 以汉字开头
            return true;
        } else {// 不以汉字开头
            return false;
        }
    }

    /**
     * Accepts null, in which case it does nothing.
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * 显示日历
     * @param view
     * @param selectedDate      需要传递选中的时间
     * @param isDate
     */
    private void showCalendar(TextView view, Calendar selectedDate, boolean isDate) {
        // Opens a date picker that writes into view and updates selectedDate. The start field
        // picks whole days and the end field picks down to the second.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range runs from a fixed first day in code up to one year after now.
        startDate.set(2019, 0,1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is chosen by view id, so only the two date fields are handled; any
                // other view is left unchanged.
                if (view.getId() == R.id.pop_sign_rate_billTime) {
                    view.setText(sdf.format(date));
                    view.setTag(sdf.format(date));
                    try {
                        // Formatting and re-parsing drops the time, so the start value is midnight
                        // of the chosen day.
                        selectedDate.setTime(sdf.parse(sdf.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (view.getId() == R.id.pop_sign_rate_endInfoTime){
                    view.setText(dateTimeFormat.format(date));
                    view.setTag(dateTimeFormat.format(date));
                    try {
                        // The same round trip through dateTimeFormat keeps whole seconds and drops
                        // milliseconds.
                        selectedDate.setTime(dateTimeFormat.parse(dateTimeFormat.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // The six flags turn picker columns on or off; the start field shows only the first three,
        // the date parts.
        if ( isDate ) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
        } else {
            builder.setType(new boolean[]{true, true, true, true, true, true});
        }
        builder.build().show();
    }

    /**
     * Opens a multi-select list over responses with the current flags. Only picks made on the
     * router-type field update the shared router state. An empty or null list opens nothing.
     */
    public void getBasicsCodeSuccessMuch(List<CategoryBean> responses, HashMap<Integer, Boolean> isSelected, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                mMultiplePop = new BasicCodingMultiplePopWindow(mContext, responses, isSelected).builder();
                mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSelected) {
                        if (view.getId() == R.id.pop_sign_rate_routerTypeCode) {
                            // Adopts the picker's map and rebuilds the text and code list from it,
                            // so the three stay in step; each position of responses must have an
                            // entry in the map.
                            routerTypeCodeIsSelected = isSelected;
                            routerTypeCodeSelect = "";
                            routerTypeCodeSelectCodeList.clear();
                            for (int i = 0; i < responses.size(); i++) {
                                if (routerTypeCodeIsSelected.get(i)) {
                                    if ( TextUtils.isEmpty(routerTypeCodeSelect) ) {
                                        routerTypeCodeSelect = routerTypeCodeSelect + " " + responses.get(i).getName();
                                    } else {
                                        routerTypeCodeSelect = routerTypeCodeSelect + ", " + responses.get(i).getName();
                                    }
                                    routerTypeCodeSelectCodeList.add(responses.get(i).getIdentification());
                                }
                            }
                            if (!TextUtils.isEmpty(routerTypeCodeSelect)) {
                                holder.mRouterTypeCodeView.setText(routerTypeCodeSelect);
                            } else {
                                // Nothing selected shows "全部", and the empty code list makes the
                                // query omit the router filter.
                                holder.mRouterTypeCodeView.setText("全部");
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
     * Shows a single-choice menu of the names in responses just below view, offset upward by 15dp.
     * A pick puts the name into view, which must be a TextView, and the code into its tag.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // location holds view's top-left corner on screen; adding getBottom() places the
                // menu near the view's lower edge.
                view.getLocationOnScreen(location);
                List<String> organTypeStr = new ArrayList<>();
                for (CategoryBean organ : responses) {
                    organTypeStr.add(organ.getName());
                }

                mOrganPop = new MeunPopWindow(mContext, organTypeStr).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, int position) {
                        // position indexes responses directly, because the menu lists names in the
                        // same order.
                        CategoryBean organ = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView)view).setText(organ.getName());
                        view.setTag(organ.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener (OnQueryListener listener) {
        queryListener = listener;
    }

    /**
     * Fields are filled by ButterKnife through the generated binding class when the holder is
     * created; each id must exist in pop_sign_rate_query.
     */
    class ViewHolder {
        @BindView(R.id.pop_sign_rate_billTime)
        TextView mBillTimeView;
        @BindView(R.id.pop_sign_rate_endInfoTime)
        TextView mEndInfoTimeView;
        @BindView(R.id.pop_sign_rate_routerTypeCode)
        TextView mRouterTypeCodeView;
        @BindView(R.id.pop_sign_rate_company_take)
        TextView mCompanyTakeView;
        @BindView(R.id.pop_sign_rate_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.checkbox_filterInventory)
        CheckBox mFilterInventoryView;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener gets the flag "部门名称" and the current selection, and the result is expected back
     * through setOrgan with the same flag.
     */
    public void setOrganChooseListener(OrganChooseListener OrganChooseListener) {
        mOrganChooseListener = OrganChooseListener;
    }

    /**
     * Other flags are ignored. The given list replaces the selection as a reference, not a copy.
     */
    public void setOrgan(String flag, List<OrganItemBean> ol) {
        if ("部门名称".equals(flag)) {
            mSelectDateArrive = ol;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }
    }

    /**
     * Joins organ names with commas, e.g. [A, B] gives "A,B"; an empty list clears the text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView txt) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                names.append(",");
            }
            names.append(organItemBean.getNameStr());
        }
        txt.setOrganViewText(names.toString());
    }

    /**
     * Called once per query-button press with the bean built from the current filter state.
     */
    public interface OnQueryListener {
        void queryListener(SignRateStatisticsFiltrateBean bean);
    }

}
