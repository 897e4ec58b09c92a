/*
 * Builds a full-screen filter form for salesman performance queries in two modes, "deliverer" and
 * "signer", and hands the finished query to an OnQueryListener. The constructor fills fixed option
 * lists and starts network loads for branch companies and category lists. builder() must then
 * inflate the form and create the PopupWindow before show() runs or any load result touches the
 * holder. Single-choice pickers write the chosen name into the clicked TextView and the code into
 * its tag, while multi-choice pickers keep an index-to-Boolean map plus a code list per field. The
 * query button reads those tags, texts and lists, validates the date ranges and then dismisses the
 * form.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceQuaryBean;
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

public class SalesmanPerformancePopWindow {
    private BaseFragmentActivity mContext;
    private View anchorView;
    private PopupWindow mPopWindow;
    ViewHolder holder;
    OnQueryListener queryListener;
    /**
     * Organization-type choices from the "ZZJGLX" load, with an all-entry at index 0 whose code is
     * null.
     */
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> hasSignList = new ArrayList<>();
    List<CategoryBean> routeTypeList = new ArrayList<>();
    /**
     * Selection state keyed by position in routeTypeList. Every index needs an entry because the
     * selection loop unboxes get(i). The map is replaced by the one the multi-choice popup
     * returns.
     */
    HashMap<Integer, Boolean> routeTypeIsSelected = new HashMap<>();
    /**
     * Codes of the chosen route types in list order. This is the list put on the query bean.
     */
    List<String> routeTypeSelectCodeList = new ArrayList<>();
    /**
     * Display text for the route field, rebuilt from empty on each selection.
     */
    String routeTypeSelect = "";
    List<CategoryBean> signPayTypeList = new ArrayList<>();
    HashMap<Integer, Boolean> signPayTypeIsSelected = new HashMap<>();
    List<String> signPayTypeSelectCodeList = new ArrayList<>();
    String signPayTypeSelect = "";
    List<CategoryBean> orderTypeList = new ArrayList<>();
    HashMap<Integer, Boolean> orderTypeIsSelected = new HashMap<>();
    List<String> orderTypeSelectCodeList = new ArrayList<>();
    String orderTypeSelect = "";

    /**
     * The most recent single-choice menu. Each pick creates a new one, and the form's dismiss
     * listener closes it.
     */
    MeunPopWindow mOrganPop;
    BasicCodingMultiplePopWindow routeTypePop;
    BasicCodingMultiplePopWindow signPayPop;
    BasicCodingMultiplePopWindow orderTypePop;
    List<RouterOrgBean> orgList = new ArrayList<>();
    /**
     * Branch companies as name/orgCode pairs. The list is refilled only when a load returns a
     * non-empty list.
     */
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    OrganChooseListener mOrganChooseListener;
    /**
     * Departments chosen for the arrival field. They are set through setOrgan, cleared by the
     * delete button and sent as the arrival org ids.
     */
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * The anchor passed to show(). It is also the parent for single-choice menus, so show() must
     * run before those menus open.
     */
    View mParentView;
    MeunPopWindow mRouterPop, mTfyjPop;
    private String mType;

    /**
     * Shared day-only format for the date fields, also used to trim picked times to midnight.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    View organView;
    /**
     * Each date field has its own Calendar. It starts at the current time, is updated by
     * showCalendar and serves as the picker's initial date.
     */
    private Calendar startArriveDate = Calendar.getInstance();
    private Calendar endArriveDate = Calendar.getInstance();
    private Calendar startSignDate = Calendar.getInstance();
    private Calendar endSignDate = Calendar.getInstance();

    public SalesmanPerformancePopWindow(BaseFragmentActivity context, String type, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        this.mType = type;
        // isOne is true for all four loads, so responses only fill the caches (and the default
        // branch) instead of opening a picker.
        findFGSByStatus(null, true);
        findOrgType(null, true, "YDZT");
        findOrgType(null, true, "ZZJGLX");
        findOrgType(null, true, "LYLX");

        orderTypeList.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypeList.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypeList.add(new CategoryBean("退货运单", "BACK"));
        // Puts one false entry per option index before the first pick, because the selection loop
        // unboxes get(i).
        for (int i = 0; i < orderTypeList.size(); i++) {
            orderTypeIsSelected.put(i, false);
        }

        // The all-entry has a null code, so choosing it leaves the tag null and the query sets no
        // sign flag.
        hasSignList.add(new CategoryBean("全部", null));
        hasSignList.add(new CategoryBean("是", "true"));
        hasSignList.add(new CategoryBean("否", "false"));

        signPayTypeList.add(new CategoryBean("无", "OTHER"));
        signPayTypeList.add(new CategoryBean("线下支付", "OFFLINE"));
        signPayTypeList.add(new CategoryBean("扫码支付", "ONLINE"));
        signPayTypeList.add(new CategoryBean("预付款支付", "ADVANCE"));

        for (int i = 0; i < signPayTypeList.size(); i++) {
            signPayTypeIsSelected.put(i, false);
        }

    }

    /**
     * Inflates the form and wraps it in a focusable full-screen PopupWindow. Returns this so the
     * call can be chained with show().
     */
    public SalesmanPerformancePopWindow builder() {

        mPopWindow = new PopupWindow(getPopLayout(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background lets setOutsideTouchable take effect on older platform versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // Resizes the form when the soft keyboard opens so the text inputs stay reachable.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by back or by touching outside it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Child pickers are separate popups, so each one still showing is closed here. Otherwise
        // they would stay on screen after the form goes away.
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
                if (signPayPop != null) {
                    if (signPayPop.isShow()) {
                        signPayPop.dismiss();
                    }
                }
                if (routeTypePop != null) {
                    if (routeTypePop.isShow()) {
                        routeTypePop.dismiss();
                    }
                }
                if (orderTypePop != null) {
                    if (orderTypePop.isShow()) {
                        orderTypePop.dismiss();
                    }
                }
                if (mTfyjPop != null) {
                    if (mTfyjPop.isShow()) {
                        mTfyjPop.dismiss();
                    }
                }
            }
        });
        return this;
    }

    /**
     * Inflates the layout, binds the holder, prefills fields for the current mode and attaches
     * every click handler.
     */
    private View getPopLayout() {

        View contentView = mContext.getLayoutInflater().inflate(R.layout.activity_salesman_performance_query, null);
        holder = new ViewHolder(contentView);

        // Only the date pair used by the mode is prefilled with today. Any other mType value
        // leaves the dates empty and the shared input labelled as in the layout.
        switch (mType) {
            case "deliverer":
                holder.input_arrivetime_start.setText(sdf.format(startArriveDate.getTime()));
                holder.input_arrivetime_end.setText(sdf.format(endArriveDate.getTime()));
                // ll_more is shown only in deliverer mode, which also reads arrival dates and the
                // sign flag at query time.
                holder.ll_more.setVisibility(View.VISIBLE);
                holder.tv_deliverer_tag.setText("派送员");
                holder.tv_deliverer.setHint("请输入派送员");
                break;
            case "signer":
                holder.input_signtime_start.setText(sdf.format(startSignDate.getTime()));
                holder.input_signtime_end.setText(sdf.format(endSignDate.getTime()));
                holder.ll_more.setVisibility(View.GONE);
                holder.tv_deliverer_tag.setText("签单员");
                holder.tv_deliverer.setHint("请输入签单员");
                break;
        }

        holder.input_arrivetime_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes focus off tv_deliverer before the picker opens, so the keyboard does not
                // stay up behind it.
                clearFouse();
                showCalendar((LoginInputView) v, startArriveDate);
            }
        });
        holder.input_arrivetime_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, endArriveDate);
            }
        });

        holder.tv_issign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag becomes "true", "false", or null for the all-entry. The query parses it
                // only when it is non-null.
                getBasicsCodeSuccess(hasSignList, v);
            }
        });

        holder.tv_waybill_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuchOrderType(orderTypeList, v);
            }
        });

        holder.tv_select_route_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // Route types normally arrive from the constructor's load. If that failed or
                // returned nothing, this loads again with isOne false, so the picker opens once
                // the data is in.
                if (routeTypeList != null && routeTypeList.size() > 0) {
                    getBasicsCodeSuccessMuch_route(routeTypeList, v);
                } else {
                    findOrgType(null, false, "LYLX");
                }
            }
        });

        holder.tv_select_signpay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                getBasicsCodeSuccessMuchSignPay(signPayTypeList, v);
            }
        });

        holder.input_signtime_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, startSignDate);
            }
        });
        holder.input_signtime_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, endSignDate);
            }
        });

        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // Same lazy path as route type. A non-empty cache opens the menu at once;
                // otherwise findFGSByStatus loads the data and then opens the menu on this view.
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser receives the current selection. setOrgan only accepts its result
                // under this same "运达部门" key.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the selection so the next query carries an empty arrival list and the
                // field shows no text.
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area around the form closes it, the same as an outside touch.
                mPopWindow.dismiss();
            }
        });
        holder.waybill_query_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener nothing is built, and the form stays open.
                if (queryListener != null) {
                    SalesmanPerformanceQuaryBean bean = new SalesmanPerformanceQuaryBean();
                    // Codes travel in view tags. setNoEmptyTag turns a missing tag into null.
                    bean.setBranchCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                    bean.setArriveOrgIds(mSelectDateArrive);
                    bean.setArriveOrgCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    bean.setOrderType(orderTypeSelectCodeList);
                    bean.setRouterTypeCode(routeTypeSelectCodeList);
                    bean.setSignPaymentType(signPayTypeSelectCodeList);
                    // Sign dates are read in both modes, though only signer mode prefills them.
                    bean.setSignForStartDate(setNoEmptyText(holder.input_signtime_start.getContentTv()));
                    bean.setSignForEndDate(setNoEmptyText(holder.input_signtime_end.getContentTv()));

                    switch (mType) {
                        case "deliverer": {
                            bean.setDeliveryman(setNoEmptyText(holder.tv_deliverer));
                            bean.setArrivedStartDate(setNoEmptyText(holder.input_arrivetime_start.getContentTv()));
                            bean.setArrivedEndDate(setNoEmptyText(holder.input_arrivetime_end.getContentTv()));
                            // Boolean.parseBoolean maps "true" to true and "false" to false. A
                            // null tag from the all-entry skips the setter.
                            Object tag = holder.tv_issign.getTag();
                            if (tag != null) {
                                bean.setSign(Boolean.parseBoolean((String) tag));
                            }

                            List<TimeCheckBean> timeList = new ArrayList<>();
                            timeList.add(new TimeCheckBean("到货时间", bean.getArrivedStartDate(), bean.getArrivedEndDate()));
                            timeList.add(new TimeCheckBean("签收时间", bean.getSignForStartDate(), bean.getSignForEndDate()));
                            // A true result from Utils.checkTime stops the query and leaves the
                            // form open. Both range pairs are checked here, with the same limit 31
                            // as the signer branch.
                            if (Utils.checkTime(mContext, timeList, 31)) {
                                return;
                            }
                            break;
                        }
                        case "signer": {
                            // The shared EditText holds the deliveryman in one mode and the
                            // creator in the other.
                            bean.setCreator(setNoEmptyText(holder.tv_deliverer));

                            List<TimeCheckBean> timeList = new ArrayList<>();
                            timeList.add(new TimeCheckBean("签收时间", bean.getSignForStartDate(), bean.getSignForEndDate()));
                            if (Utils.checkTime(mContext, timeList, 31)) {
                                return;
                            }
                            break;
                        }
                    }
                    // The form is dismissed only after the query is delivered. Dismissal also
                    // closes any open child pickers through the dismiss listener.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * Casts the tag to String, so a tag of another type throws ClassCastException. A null tag
     * stays null.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null) {
            return (String) tag;
        } else
            return null;
    }

    /**
     * Trims the text and maps empty or whitespace-only input to null. For example, "  " gives null
     * and " abc " gives "abc".
     */
    public String setNoEmptyText(TextView text) {
        String issign = text.getText().toString().trim();
        if (TextUtils.isEmpty(issign)) {
            issign = null;
        }
        return issign;
    }

    /**
     * On API 24 and later the height is set to the space below the anchor. If
     * ScreenUtils.getHasVirtualKey reports 1920 and the anchor's visible bottom is 300, the popup
     * gets 1620 px. Earlier versions keep MATCH_PARENT.
     */
    public void show(View view) {
        mParentView = view;
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);


    }

    /**
     * Does nothing when builder() never ran. The loading dialog is closed only when the popup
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

    //获取分公司列表
    public void findFGSByStatus(View view, boolean isOne) {
        // With isOne true this is a silent load that picks a default branch. With isOne false the
        // user tapped view, and the menu opens on that view once the data arrives.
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
                // An empty body leaves the cached list untouched. The cache is also kept when the
                // parsed list is null or empty.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> arriveOrgTypeBean = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (arriveOrgTypeBean != null && arriveOrgTypeBean.size() > 0) {
                        arriveCompanyList.clear();
                        for (CompanyTypeBean bean : arriveOrgTypeBean) {
                            arriveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(arriveCompanyList, view);
                        } else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // The default branch is the first company whose code's first six
                            // characters equal the user's parent org code; for example, parent
                            // code 110100 matches company code 110100001. No match leaves the
                            // field as it was.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : arriveCompanyList) {
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification().length() >= 6)
                                        if (company.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                            holder.tv_company_arrive.setText(company.getName());
                                            holder.tv_company_arrive.setTag(company.getIdentification());
                                            break;
                                        }
                                }
                            } else {
                                // Without a parent org code, the first company becomes the
                                // default.
                                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                                    holder.tv_company_arrive.setText(arriveCompanyList.get(0).getName());
                                    holder.tv_company_arrive.setTag(arriveCompanyList.get(0).getIdentification());
                                }
                            }
                        }
                    }
                }
            }
        };
        // Bound to the activity's DESTROY event, so the subscription ends with the activity.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //按类型获取基础数据：组织机构类型、路由类型等
    public void findOrgType(View view, boolean isOne, String type) {
        // The observer captures type, which decides both the request sent and how the response is
        // parsed.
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
            protected void onSuccess(Object resposnse) {
                if (!TextUtils.isEmpty(resposnse.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean arriveOrgTypeBean = new Gson().fromJson(resposnse.toString(), CommonParamsBean.class);
                            if (arriveOrgTypeBean != null) {
                                // The list comes fresh from each parsed response, so inserting the
                                // all-entry at index 0 never duplicates it.
                                arriveOrgTypeList = arriveOrgTypeBean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    getBasicsCodeSuccess(arriveOrgTypeList, view);
                                }
                            }
                            break;
                        case "LYLX":
                            // Replaces the route list and resets every index to unselected,
                            // keeping the map's keys in step with the new list.
                            routeTypeList = new Gson().fromJson(resposnse.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            for (int i = 0; i < routeTypeList.size(); i++) {
                                routeTypeIsSelected.put(i, false);
                            }
                            if (!isOne) {
                                getBasicsCodeSuccessMuch_route(routeTypeList, view);
                            }
                            break;
                    }
                }
            }
        };
        // Organization-type data comes from the common-params endpoint, which is subscribed
        // without the DESTROY event. Other types go through getCategoryValue with that event.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }

    //判断首字符是否为汉字
    public boolean startsWithChinese(String txt) {
        // Tests only the first character against the CJK range U+4E00 to U+9FA5. An empty string
        // gives false, and a null argument throws.
        String c;
        if (txt.length() > 1) {
            c = txt.substring(0, 1);
        } else {
            c = txt;
        }
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(c);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    //关闭弹窗
    public void dismissPop(MeunPopWindow routerPop) {
        if (routerPop != null) {
            routerPop.dismiss();
        }
    }

    //运单类型多选
    public void getBasicsCodeSuccessMuchOrderType(List<CategoryBean> responses, View view) {
        // A fresh popup is built on each tap and given the current selection map. It is shown at
        // anchorView, not at the tapped view.
        if (responses != null && responses.size() > 0) {
            try {
                orderTypePop = new BasicCodingMultiplePopWindow(mContext, responses, orderTypeIsSelected).builder();
                orderTypePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        // Adopts the returned map, then rebuilds text and codes from scratch in
                        // list order. Choosing indices 0 and 2 gives " 正常运单, 退货运单" (with a leading
                        // space) and codes [NORMAL, BACK]; choosing none gives an empty string and
                        // an empty list.
                        orderTypeIsSelected = orgSelected;
                        orderTypeSelect = "";
                        orderTypeSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            // get(i) is unboxed, so every index of responses needs an entry in the
                            // map.
                            if (orderTypeIsSelected.get(i)) {
                                if (TextUtils.isEmpty(orderTypeSelect)) {
                                    orderTypeSelect += " " + responses.get(i).getName();
                                } else {
                                    orderTypeSelect += ", " + responses.get(i).getName();
                                }
                                orderTypeSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.tv_waybill_type.setText(orderTypeSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                // Any failure while building or showing the popup is printed and swallowed, so the
                // tap has no visible effect.
                e.printStackTrace();
            }
        }
    }

    //路由类型多选
    public void getBasicsCodeSuccessMuch_route(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // Same flow as the order-type picker, applied to the route types loaded from the
                // server.
                routeTypePop = new BasicCodingMultiplePopWindow(mContext, responses, routeTypeIsSelected).builder();
                routeTypePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        routeTypeIsSelected = orgSelected;
                        routeTypeSelect = "";
                        routeTypeSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (routeTypeIsSelected.get(i)) {
                                if (TextUtils.isEmpty(routeTypeSelect)) {
                                    routeTypeSelect += " " + responses.get(i).getName();
                                } else {
                                    routeTypeSelect += ", " + responses.get(i).getName();
                                }
                                routeTypeSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.tv_select_route_type.setText(routeTypeSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //签收支付方式多选
    public void getBasicsCodeSuccessMuchSignPay(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // Same flow again for the fixed payment list, whose first option sends the code
                // OTHER.
                signPayPop = new BasicCodingMultiplePopWindow(mContext, responses, signPayTypeIsSelected).builder();
                signPayPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        signPayTypeIsSelected = orgSelected;
                        signPayTypeSelect = "";
                        signPayTypeSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (signPayTypeIsSelected.get(i)) {
                                if (TextUtils.isEmpty(signPayTypeSelect)) {
                                    signPayTypeSelect += " " + responses.get(i).getName();
                                } else {
                                    signPayTypeSelect += ", " + responses.get(i).getName();
                                }
                                signPayTypeSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.tv_select_signpay_type.setText(signPayTypeSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //单选列表，选中后把名称和编码写入点击的view
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        // view must be a TextView, since the pick is written into it. The code goes into its tag,
        // where the query later reads it.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // The menu is placed from the tapped view's screen position. With a y location of
                // 400, getBottom of 120 and 15dp at density 3 (45 px), the vertical offset is 475.
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                // Replaces mOrganPop, so the form's dismiss listener closes only the newest menu.
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean = responses.get(position);
                        // Hides the keyboard before writing the result, so the form is not left
                        // resized.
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

    /**
     * Holds the bound views. Fields stay package-private so the generated binding can assign them.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.waybill_query_btn)
        Button waybill_query_btn;
        @BindView(R.id.input_arrivetime_start)
        LoginInputView input_arrivetime_start;
        @BindView(R.id.input_arrivetime_end)
        LoginInputView input_arrivetime_end;
        @BindView(R.id.input_signtime_start)
        LoginInputView input_signtime_start;
        @BindView(R.id.input_signtime_end)
        LoginInputView input_signtime_end;
        @BindView(R.id.tv_waybill_type)
        TextView tv_waybill_type;//运单类型
        @BindView(R.id.tv_select_route_type)
        TextView tv_select_route_type;//路由类型
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;//所属公司
        @BindView(R.id.tv_issign)
        TextView tv_issign;//是否签收
        @BindView(R.id.tv_select_signpay_type)
        TextView tv_select_signpay_type;//支付方式
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;//运达部门
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.tv_deliverer_tag)
        TextView tv_deliverer_tag;
        @BindView(R.id.tv_deliverer)
        EditText tv_deliverer;


        /**
         * Binding throws if a required id is missing from the layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the finished query after the date checks pass, just before the form closes.
     */
    public interface OnQueryListener {
        void queryListener(SalesmanPerformanceQuaryBean query
        );
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * 父布局获取焦点，防止EditText抢占焦点
     */
    public void clearFouse() {
        holder.ll_parent.requestFocus();
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * Only the "运达部门" key updates state; any other from value is ignored. The passed list replaces
     * the current selection by reference.
     */
    public void setOrgan(String from, List<OrganItemBean> orgName) {
        if ("运达部门".equals(from)) {
            mSelectDateArrive = orgName;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }
    }

    /**
     * Joins the display names with commas, so names A, B and C give "A,B,C". An empty list gives
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> orgName, OrganSelectTextView organ_select_arrive) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < orgName.size(); i++) {
            OrganItemBean organItemBean = orgName.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(organItemBean.getNameStr());
        }
        organ_select_arrive.setOrganViewText(sb.toString());
    }


    /**
     * Opens a day picker for one date field, seeded from that field's Calendar.
     */
    private void showCalendar(final LoginInputView calendar, final Calendar date) {
        // 隐藏键盘
        Utils.hideKeyboard(mContext);
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, and 00 and 01 are octal literals equal to 0 and 1. The
        // upper bound is one year from now.
        startDate.set(2019, 00, 01);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dates, View v) {//选中事件回调
                // The picked time is formatted and then parsed back, which drops the time of day
                // so the Calendar holds midnight of that day.
                calendar.setText(sdf.format(dates));
                try {
                    calendar.setTag(sdf.format(dates));
                                date.setTime(sdf.parse(sdf.format(dates)));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the field so the query sends null, and resets the Calendar to now
                // for the next opening.
                calendar.setText("");
                calendar.setTag(null);
                date.setTime(new Date());
            }
        }).isDialog(true).setDate(date).setRangDate(startDate, endDate);


        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

}
