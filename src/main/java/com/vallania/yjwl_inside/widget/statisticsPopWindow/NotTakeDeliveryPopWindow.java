/*
 * Shows a full-screen filter form in a PopupWindow and turns the user's choices into a
 * NotTakeDeliveryStatisticsFiltrateBean that is handed to an OnQueryListener. The constructor
 * fills the fixed choice lists and starts two network requests, one for organisation types and one
 * for companies. builder() must then be called to inflate the layout and create the window, before
 * show() places the window under a parent view. Single-choice fields open a MeunPopWindow and keep
 * the chosen code in the view's tag, multi-choice fields keep a position-to-checked map plus a
 * list of codes, and organ fields are filled back through setOrgan after an outside chooser
 * returns; dismissing the form also closes any child popup that is still showing.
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
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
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

public class NotTakeDeliveryPopWindow {
    /**
     * Set by show(); getBasicsCodeSuccess anchors its menu to this view, so single-choice menus
     * rely on show() having run.
     */
    View mParentView;
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;
    /**
     * Created in builder() as a loading dialog that cannot be cancelled by the back key or by an
     * outside touch.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Latest multi-select popups, kept so that the dismiss listener can close them.
     */
    BasicCodingMultiplePopWindow transPop, billingResourcePop;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;
    private View anchorView;
    /**
     * Bound views of the inflated layout; null until builder() runs, and every handler and
     * setOrgan reads it.
     */
    ViewHolder holder;
    private boolean isOrganTextChange = true;
    /**
     * Shared format for the date fields and the calendar picker, so dates are kept to the day
     * only.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    View organView;
    MeunPopWindow mOrganPop;
    BasicCodingMultiplePopWindow mMultiplePop;
    MeunPopWindow mRouterPop;
    /**
     * Transport status options. transIsSelected maps each list position to its checked state, and
     * transSelectCodeList holds the codes sent with the query, so the map's keys must line up with
     * this list's order.
     */
    List<CategoryBean> transPortationList = new ArrayList<>();
    HashMap<Integer, Boolean> transIsSelected = new HashMap<>();
    List<String> transSelectCodeList = new ArrayList<>();
    String transSelect="";
    /**
     * The same three-part state, used for the billing source multi-select.
     */
    List<CategoryBean> billingResourceList = new ArrayList<>();
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>();
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    String billingResourceSelect="";
    /**
     * Single-choice option lists; an entry with a null code means no filter for that field.
     */
    List<CategoryBean> orderTypeList = new ArrayList<>();
    List<CategoryBean> statusList = new ArrayList<>();
    List<CategoryBean> collectionStatusList = new ArrayList<>();
    List<CategoryBean> isOnlineList = new ArrayList<>();
    /**
     * Filled from the network in findOrgType and empty until that response arrives.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> currentOrgTypeList = new ArrayList<>();
    /**
     * Filled in findFGSByStatus; only the take list starts with the no-filter entry.
     */
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    /**
     * Organ selections for each field; setOrgan replaces them and the delete buttons clear them.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    List<OrganItemBean> mSelectDateCurrent = new ArrayList<>();


    /**
     * Both fetches start with isOne true, so their responses only fill lists (and, for companies,
     * preset the arrive company) instead of opening a menu.
     */
    public NotTakeDeliveryPopWindow(BaseActivity mContext, View anchorView) {
        this.mContext = mContext;
        this.anchorView = anchorView;
        findFGSByStatus(null,true);
        findOrgType(null, true, "ZZJGLX");
        // The first entry has a null code, so choosing it clears the filter.
        orderTypeList.add(new CategoryBean("全部", null));
        orderTypeList.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypeList.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypeList.add(new CategoryBean("退货运单", "BACK"));

        // There is no null entry here, and getPopLayout tags the status field NORMAL, so the query
        // always carries one of these three codes.
        statusList.add(new CategoryBean("正常运单", "NORMAL"));
        statusList.add(new CategoryBean("作废运单", "VOID"));
        statusList.add(new CategoryBean("退货运单", "BACK"));

        collectionStatusList.add(new CategoryBean("全部", null));
        collectionStatusList.add(new CategoryBean("有代收", "DSZT_YDS"));
        collectionStatusList.add(new CategoryBean("无代收", "DSZT_WDS"));

        isOnlineList.add(new CategoryBean("全部", null));
        isOnlineList.add(new CategoryBean("是", "ONLINE"));
        isOnlineList.add(new CategoryBean("否", "OFFLINE"));

        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
        // Every position starts unchecked; the multi-select popup reads this map by position.
        for (int i=0;i<billingResourceList.size();i++){
            billingResourceIsSelected.put(i,false);
        }

        transPortationList.add(new CategoryBean("未到站", "YDZT_WDZ"));
        transPortationList.add(new CategoryBean("部分抵达", "YDZT_BFDD"));
        transPortationList.add(new CategoryBean("到站待提", "YDZT_DZDT"));
        for (int i=0;i<transPortationList.size();i++){
            transIsSelected.put(i,false);
        }
    }

    /**
     * Must be called once before show(); it creates a focusable window that matches the parent's
     * size and returns this for chaining.
     */
    public NotTakeDeliveryPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        // A background drawable together with outside touchability lets taps outside the content
        // dismiss the window.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closes child menus that would otherwise stay on screen after the form is gone.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (null != mMultiplePop && mMultiplePop.isShow()) {
                    mMultiplePop.dismiss();
                }
                if (null != transPop && transPop.isShow()) {
                    transPop.dismiss();
                }
                if (null != billingResourcePop && billingResourcePop.isShow()){
                    billingResourcePop.dismiss();
                }
            }
        });
        return this;
    }

    //实例化界面
    private View getPopLayout() {
        final View mPopView = mContext.getLayoutInflater()
                .inflate(R.layout.pop_not_pickup_query, null);
        // The holder must exist before any field is read; the date fields start from the two
        // calendars, which both hold the construction time.
        holder = new ViewHolder(mPopView);
        holder.waybill_query_dateBegin.setText(sdf.format(startTakeDate.getTime()));
        holder.waybill_query_dateEnd.setText(sdf.format(endTakeDate.getTime()));
        // Default order status filter; the other single-choice tags stay null until a choice is
        // made.
        holder.tv_order_status.setTag("NORMAL");
        // A type click reuses the cached organisation types when there are any; otherwise it
        // fetches with isOne false, so the response opens the menu for this view.
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(final View view) {
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList,view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        // An organ click hands the label and the current selection list to the outside chooser,
        // which reports back through setOrgan with the same label.
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        // Clearing resets both the list sent with the query and the text that is shown.
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(final View view) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList,view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        holder.organ_select_current.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(final View view) {
                if (currentOrgTypeList != null && currentOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(currentOrgTypeList,view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_current.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("当前部门", mSelectDateCurrent);
                }
            }
        });
        holder.organ_select_current.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateCurrent.clear();
                holder.organ_select_current.setOrganViewText("");
            }
        });
        holder.tv_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getBasicsCodeSuccess(orderTypeList,view);
            }
        });
        holder.tv_order_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getBasicsCodeSuccess(statusList,view);
            }
        });
        holder.tv_collection_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getBasicsCodeSuccess(collectionStatusList,view);
            }
        });
        // Each date field passes its own calendar, so the picker opens on the last chosen day and
        // updates that calendar in place.
        holder.waybill_query_dateBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, startTakeDate);
            }
        });
        holder.waybill_query_dateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endTakeDate);
            }
        });
        // Companies are fetched only while the list is empty; the response then opens the menu for
        // this view.
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList,view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList,view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        holder.tv_has_payonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getBasicsCodeSuccess(isOnlineList,view);
            }
        });
        // Multi-select fields use their own popups and state maps instead of a view tag.
        holder.tv_selectorg_transtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccessMuch(transPortationList,view);
            }
        });
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccessMuchBillingResource(billingResourceList,view);
            }
        });
        // Acts only when a listener is set; otherwise a tap does nothing.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryListener != null) {
                    NotTakeDeliveryStatisticsFiltrateBean bean = new NotTakeDeliveryStatisticsFiltrateBean();
                    bean.setTakeOrgIds(mSelectDateTake);
                    // Type codes come from the organ pickers' tags, and a null tag stays null.
                    bean.setTakeTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    bean.setArriveOrgIds(mSelectDateArrive);
                    bean.setArriveTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    bean.setCurrentOrgIds(mSelectDateCurrent);
                    bean.setCurrentTypeCode(setNoEmptyTag(holder.organ_select_current.getTag()));
                    bean.setOrderType((String) holder.tv_order_type.getTag());
                    bean.setOrderStatus((String) holder.tv_order_status.getTag());
                    bean.setCollectionStatusCode((String) holder.tv_collection_status.getTag());
                    // Date strings are read from the fields' text, which the picker's cancel
                    // button can leave empty.
                    bean.setStartBillingDate(holder.waybill_query_dateBegin.getText());
                    bean.setEndBillingDate(holder.waybill_query_dateEnd.getText());
                    bean.setArriveBranchCode((String) holder.tv_company_arrive.getTag());
                    bean.setTakeBranchCode((String) holder.tv_company_take.getTag());
                    bean.setPaymentType((String) holder.tv_has_payonline.getTag());
                    bean.setStatusCodes(transSelectCodeList);
                    bean.setTakeChannels(billingResourceSelectCodeList);

                    // The billing date range goes to Utils.checkTime with the value 31; when that
                    // returns true, the query is abandoned and the form stays open.
                    List<TimeCheckBean> minuteList = new ArrayList<>();
                    minuteList.add(new TimeCheckBean("开单时间", bean.getStartBillingDate(), bean.getEndBillingDate()));
                    if (Utils.checkTime(mContext, minuteList, 31)) {
                        return;
                    }
                    // The window closes only after the listener has received the bean.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        // Tapping the outer layout closes the form.
        holder.rlOutside.setOnClickListener(view -> mPopWindow.dismiss());
        return mPopView;
    }

    /**
     * Casts a view tag to String, with null in giving null out; a tag that is not a String would
     * throw ClassCastException.
     */
    public String setNoEmptyTag(Object object) {
        if (object != null) {
            return (String) object;
        }
        return null;
    }


    /**
     * Trims the text and maps blank text to null, e.g. "  " gives null and " ab " gives "ab".
     */
    public String setNoEmptyText(TextView tv) {
        String str = tv.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    //显示在父界面
    public void show(View mParentView) {
        // Requires builder() to have run, since this uses mView and mPopWindow.
        this.mParentView = mParentView;
        Utils.setPastePop(mView, mParentView);
        // From API N on, the height is set to the space below the parent: if
        // ScreenUtils.getHasVirtualKey reports 1920 px and the parent ends at y 300, the window is
        // 1620 px tall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mParentView.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(mParentView);
    }

    //弹窗消失
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            // The loading dialog is dismissed only when the window exists, that is, after
            // builder().
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * With isOne true the lists are only filled; with false the menu for view is also opened. The
     * type decides the request: "ZZJGLX" calls getCommonParams, and any other value calls
     * getCategoryValue tied to the activity's destroy event.
     */
    public void findOrgType(final View view, final boolean isOne, final String type) {

        HttpRxObserver orgtypeobserver = new HttpRxObserver(

        ) {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException ex) {
                // A failure only shows a toast, and the lists keep their earlier contents.
                Utils.shortToast(mContext, ex.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                // The switch handles only the "ZZJGLX" case, so a response for any other type
                // changes nothing.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                takeOrgTypeList = commonParamsBean.getTakeOrg();
                                // Each of the three lists gets a null-code no-filter entry at the
                                // front; a later success replaces the lists rather than adding to
                                // them, so that entry is not doubled.
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = commonParamsBean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                currentOrgTypeList = commonParamsBean.getCurrentOrg();
                                currentOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    // The view's identity picks the list: take and arrive are
                                    // matched against their pickers' inner text views, and any
                                    // other view falls back to the current-organ list.
                                    if (view == holder.organ_select_take.getTv()) {
                                        getBasicsCodeSuccess(takeOrgTypeList,view);
                                    } else if (view == holder.organ_select_arrive.getTv()) {
                                        getBasicsCodeSuccess(arriveOrgTypeList,view);
                                    } else {
                                        getBasicsCodeSuccess(currentOrgTypeList,view);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(orgtypeobserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(orgtypeobserver);
        }
    }

    /**
     * Fills both company lists. Both lists are rebuilt on every success, and the click handlers
     * request only while the lists are empty.
     */
    public void findFGSByStatus(final View view, final boolean isOne) {
        HttpRxObserver findFGSByStatusObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException ex) {
                Utils.shortToast(mContext, ex.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    // Parsed as a JSON array of CompanyTypeBean; a null or empty result leaves
                    // both company lists as they were.
                    List<CompanyTypeBean> companyList = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (companyList != null && companyList.size() > 0) {
                        // The lists are cleared before refilling, so repeated fetches do not
                        // duplicate entries.
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        takeCompanyList.add(new CategoryBean("全部", null));
                        for (CompanyTypeBean title : companyList) {
                            takeCompanyList.add(new CategoryBean(title.getName(), title.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(title.getName(), title.getOrgCode()));
                        }
                        if(!isOne){
                            // With isOne false, view must be non-null, and its id chooses which
                            // list the menu shows.
                            if (view.getId() == R.id.tv_company_arrive){
                                getBasicsCodeSuccess(arriveCompanyList,view);
                            }else {
                                getBasicsCodeSuccess(takeCompanyList,view);
                            }
                        }else {
                            // On the first fetch the arrive company is preset from the stored
                            // user: the first company whose code's leading six characters equal
                            // the parent org code, so code "00000123" matches "000001". With no
                            // match, the field is left unchanged.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : arriveCompanyList) {
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification().length() >= 6 && company.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.tv_company_arrive.setText(company.getName());
                                        holder.tv_company_arrive.setTag(company.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without a stored parent org code, a fixed default name and code
                                // are used.
                                holder.tv_company_arrive.setText("云南分公司");
                                holder.tv_company_arrive.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(findFGSByStatusObserver);
    }

    // Checks whether the first character is a Chinese character
    public boolean startsWithChinese(String text) {
        // The class covers the common CJK unified ideograph range.
        String pattern = "[\u4e00-\u9fa5]";
        // Only the first character is tested; an empty string gives false and a null string
        // throws.
        if (text.length() > 1)
            text = text.substring(0, 1);
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);
        if (m.matches()) {
            return true;
        }
        return false;
    }


    /**
     * Closes the given menu popup and does nothing for null.
     */
    public void dismissPop(MeunPopWindow mPop) {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    /**
     * Start and end of the billing range; both begin at the current time and showCalendar updates
     * them.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();

    /**
     * Opens a dialog date picker for view, set to selectedDate. Choosing a day writes it to the
     * field's text and tag and moves selectedDate to midnight of that day, while cancelling clears
     * the field and resets selectedDate to now.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from a fixed lower bound to one year after today.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so a pick made at 14:30
                    // is stored as 00:00 of the same day.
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
                selectedDate.setTime(new Date());
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        timePickerView.build().show();
    }

    /**
     * Shows the billing source multi-select over anchorView, seeded with the stored checked map so
     * that earlier choices appear again.
     */
    public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> response, final View view) {
        if (response != null && response.size() > 0) {
            try {
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, response, billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSelected) {
                        // The popup's map replaces the stored one, and the summary text and code
                        // list are rebuilt from it by position.
                        billingResourceIsSelected = isSelected;
                        billingResourceSelect="";
                        billingResourceSelectCodeList.clear();
                        for (int i=0;i<response.size();i++) {
                            if(billingResourceIsSelected.get(i)){
                                // The first chosen name is prefixed with a space and each later
                                // one with a comma and space: checking positions 0 and 2 gives "
                                // name0, name2" and codes [code0, code2].
                                if (TextUtils.isEmpty(billingResourceSelect))
                                    billingResourceSelect += " " + response.get(i).getName();
                                else
                                    billingResourceSelect += ", " + response.get(i).getName();
                                billingResourceSelectCodeList.add(response.get(i).getIdentification());
                            }
                        }
                        holder.tv_billing_resource.setText(billingResourceSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as the billing source popup, but for transport statuses and their own
     * state.
     */
    public void getBasicsCodeSuccessMuch(final List<CategoryBean> response, final View view) {
        if (response != null && response.size() > 0) {
            try {
                transPop = new BasicCodingMultiplePopWindow(mContext, response, transIsSelected).builder();
                transPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSelected) {
                        transIsSelected = isSelected;
                        transSelect="";
                        transSelectCodeList.clear();
                        for (int i=0;i<response.size();i++) {
                            if(transIsSelected.get(i)){
                                if (TextUtils.isEmpty(transSelect))
                                    transSelect += " " + response.get(i).getName();
                                else
                                    transSelect += ", " + response.get(i).getName();
                                transSelectCodeList.add(response.get(i).getIdentification());
                            }
                        }
                        holder.tv_selectorg_transtype.setText(transSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-choice menu that lists the names. The picked entry's name goes into view's text and
     * its code into view's tag, which the query button reads, so view must be a TextView.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> response, final View view) {
        if (response != null && response.size() > 0) {
            try {
                // The menu is placed under the view: x is the view's screen x, and y is its screen
                // y plus its bottom minus 15 dp, so a screen y of 400, a bottom of 60 and 15 dp of
                // 45 px give 415.
                int mLocation[] = new int[2];
                view.getLocationOnScreen(mLocation);
                List<String> list = new ArrayList<>();
                for (CategoryBean organRecord : response) {
                    list.add(organRecord.getName());
                }
                // Each call makes a new menu, and mOrganPop keeps only the latest one for the
                // dismiss listener.
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        CategoryBean categoryBean = response.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(categoryBean.getName());
                        view.setTag(categoryBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, mLocation[0],
                        mLocation[1] + view.getBottom() - Utils.dp2px(mContext, 15f), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public void setOrganChooseListener(OrganChooseListener listener) {
        this.mOrganChooseListener = listener;
    }

    public interface OnQueryListener {
        void queryListener(NotTakeDeliveryStatisticsFiltrateBean bean);
    }

    /**
     * ButterKnife binds these through the generated binding class, and the fields stay
     * package-private so that class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.tv_collection_status)
        TextView tv_collection_status;
        @BindView(R.id.waybill_query_dateBegin)
        LoginInputView waybill_query_dateBegin;
        @BindView(R.id.waybill_query_dateEnd)
        LoginInputView waybill_query_dateEnd;

        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_has_payonline)
        TextView tv_has_payonline;
        @BindView(R.id.tv_selectorg_transtype)
        TextView tv_selectorg_transtype;
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.organ_select_current)
        OrganSelectTextView organ_select_current;
        @BindView(R.id.pop_quary_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Joins the names with commas and no spaces; an empty list gives empty text.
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
     * type must be one of the three labels passed to chooseListener, and any other value is
     * ignored. The given list object becomes the stored selection, so the delete buttons clear
     * that same list.
     */
    public void setOrgan(String type, List<OrganItemBean> organList) {
        if ("开单部门".equals(type)) {
            mSelectDateTake = organList;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(type)) {
            mSelectDateArrive = organList;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        } else if ("当前部门".equals(type)) {
            mSelectDateCurrent = organList;
            showOrganText(mSelectDateCurrent, holder.organ_select_current);
        }
    }
}
