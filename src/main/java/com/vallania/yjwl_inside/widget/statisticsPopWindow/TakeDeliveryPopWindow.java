/*
 * Builds and runs a full-screen filter popup for waybill statistics, then hands the choices to
 * OnQueryListener as a TakeDeliveryStatisticsFiltrateBean. Each single-choice field keeps its
 * label in the text and its code in the view tag, and the query button reads the tags back, a null
 * tag meaning "全部". Organisation types and companies come from the server, fetched in the
 * constructor and again on demand while a list is empty. Callers construct, call builder(), then
 * show(); builder() creates the holder that server callbacks and setOrgan write into.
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
import com.vallania.yjwl_inside.bean.TakeDeliveryStatisticsFiltrateBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 列表查询弹窗
 */

public class TakeDeliveryPopWindow {
    /**
     * Created in builder(); show() and dismiss() depend on it.
     */
    private PopupWindow mPopWindow;
    private View mView;
    View mParentView;
    private BaseActivity mContext;
    View organView;
    MeunPopWindow mOrganPop;
    /**
     * Each picker popup is rebuilt on every open and stored here so the dismiss listener can close
     * whichever one is still showing.
     */
    BasicCodingMultiplePopWindow transPop, billingResourcePop;
    /**
     * Null until builder() runs, so anything touching the views must happen after that call.
     */
    ViewHolder holder;
    OnQueryListener queryListener;
    /**
     * One format used for displayed dates, for date tags and for round-tripping picked dates, so
     * every date text has the form 2024-03-05.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    List<CategoryBean> billingResourceList = new ArrayList<>();
    /**
     * Checked state keyed by position in billingResourceList; the constructor seeds one false
     * entry per item, and the multi-select popup later replaces the whole map.
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>();
    /**
     * Codes of the currently ticked billing sources, rebuilt on each multi-select confirmation and
     * passed to the query bean.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    String billingResourceSelect = "";
    OrganChooseListener mOrganChooseListener;//添加组织列表
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();   //开单部门类型
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();   //运达部门类型
    /**
     * Replaced by the caller's list in setOrgan, so these may be lists the organisation chooser
     * also holds.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();   //开单部门
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();   //运达部门
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    List<CategoryBean> orderTypeList = new ArrayList<>();   //运单类型
    List<CategoryBean> paymentTypes = new ArrayList<>();    //付款方式
    /**
     * Each calendar remembers the last picked day and is handed to the date picker as its starting
     * value.
     */
    private Calendar startTakeDate = Calendar.getInstance(), endTakeDate = Calendar.getInstance();
    private Calendar startSignDate = Calendar.getInstance(), endSignDate = Calendar.getInstance();

    /**
     * Both fetches run with their quiet flags set, so they only fill the caches and make no popup
     * appear.
     */
    public TakeDeliveryPopWindow(BaseActivity mContext, View anchorView) {
        this.mContext = mContext;
        this.anchorView = anchorView;
        findFGSByStatus(null, true);
        findOrgType(null, true, "ZZJGLX", null);
        // Every "全部" entry has a null code, so picking it leaves a null tag and no filter is sent
        // for that field.
        orderTypeList.add(new CategoryBean("全部", null));
        orderTypeList.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypeList.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypeList.add(new CategoryBean("退货运单", "BACK"));

        paymentTypes.add(new CategoryBean("全部", null));
        paymentTypes.add(new CategoryBean("无", "OTHER"));
        paymentTypes.add(new CategoryBean("线下支付", "OFFLINE"));
        paymentTypes.add(new CategoryBean("扫码支付", "ONLINE"));
        paymentTypes.add(new CategoryBean("预付款支付", "ADVANCE"));

        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));

        // One unticked entry per billing source; the multi-select popup reads this map on its
        // first open.
        for (int i = 0; i < billingResourceList.size(); i++) {
            billingResourceIsSelected.put(i, false);
        }

    }

    /**
     * Must run before show(), because it inflates the layout, creates the holder and builds the
     * PopupWindow.
     */
    public TakeDeliveryPopWindow builder() {
        //加载布局
        mView = getPopLayout();
        // Full-size and focusable, so the popup takes the whole area below the anchor and receives
        // key and touch input.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background is set so that outside touches can close the window on older platform
        // releases.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true); //设置点击区域外可关闭菜单
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the main popup also closes any picker that was opened from it, so no child popup
        // stays on screen after it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
                if (billingResourcePop != null && billingResourcePop.isShow()) {
                    billingResourcePop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Inflates the layout, binds the holder and attaches a listener to every control; the
     * sign-date fields start filled with today, while the billing-date fields start empty.
     */
    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_pickup_query, null);
        holder = new ViewHolder(view);

        holder.waybill_query_dateBegin_sign.setText(sdf.format(startSignDate.getTime()));
        holder.waybill_query_dateEnd_sign.setText(sdf.format(endSignDate.getTime()));
        holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached types when present, otherwise fetches them and opens the picker
                // from the response with the "take" flag.
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX", "take");
                }
            }
        });
        holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the list in place, so a list handed over through setOrgan is emptied for
                // the caller too.
                mSelectDateTake.clear();
                holder.organselect_take.setOrganViewText("");
            }
        });
        holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX", "arrive");
                }
            }
        });
        holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateArrive.clear();
                holder.organselect_arrive.setOrganViewText("");
            }
        });
        holder.tv_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(orderTypeList, view);
            }
        });

        holder.waybill_query_dateBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calendar passed here is the one the picker starts from and the one it
                // updates on selection.
                showCalendar((LoginInputView) view, startTakeDate);
            }
        });
        holder.waybill_query_dateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endTakeDate);
            }
        });

        holder.waybill_query_dateBegin_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, startSignDate);
            }
        });
        holder.waybill_query_dateEnd_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, endSignDate);
            }
        });
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list triggers a fetch. Each fetch refills both company lists.
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        holder.tv_has_payonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(paymentTypes, view);
            }
        });

        holder.tv_has_payonline_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(paymentTypes, view);
            }
        });
        holder.tv_has_payonline_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(paymentTypes, view);
            }
        });
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccessMuchBillingResource(billingResourceList, view);
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryListener != null) {
                    TakeDeliveryStatisticsFiltrateBean bean = new TakeDeliveryStatisticsFiltrateBean();
                    bean.setTakeOrgIds(mSelectDateTake);
                    // Department type codes come from the tags set by the type pickers; an
                    // untouched picker yields null.
                    String takeCode = setNoEmptyTag(holder.organselect_take.getTag());
                    bean.setTakeTypeCode(takeCode);
                    bean.setArriveOrgIds(mSelectDateArrive);
                    String arriveCode = setNoEmptyTag(holder.organselect_arrive.getTag());
                    bean.setArriveTypeCode(arriveCode);
                    String orderTypevalue = (String) holder.tv_order_type.getTag();
                    bean.setOrderType(orderTypevalue);
                    // Date filters are taken from the displayed text, so a cleared date field
                    // sends an empty value.
                    bean.setStartBillingDate(holder.waybill_query_dateBegin.getText());
                    bean.setEndBillingDate(holder.waybill_query_dateEnd.getText());
                    bean.setStartSignForDate(holder.waybill_query_dateBegin_sign.getText());
                    bean.setEndSignForDate(holder.waybill_query_dateEnd_sign.getText());
                    String accCode = (String) holder.tv_company_arrive.getTag();
                    String orCode = (String) holder.tv_company_take.getTag();
                    bean.setArriveBranchCode(accCode);
                    bean.setTakeBranchCode(orCode);
                    bean.setPaymentType((String) holder.tv_has_payonline.getTag());
                    bean.setSignPaymentType((String) holder.tv_has_payonline_sign.getTag());
                    bean.setBigCustomPaymentType((String) holder.tv_has_payonline_big.getTag());
                    // Sends the live code list, which the billing-source picker clears and refills
                    // on its next confirmation.
                    bean.setTakeChannels(billingResourceSelectCodeList);
                    List<TimeCheckBean> timeCheckBeans = new ArrayList<>();
                    timeCheckBeans.add(new TimeCheckBean("开单时间", bean.getStartBillingDate(), bean.getEndBillingDate()));
                    timeCheckBeans.add(new TimeCheckBean("提货时间", bean.getStartSignForDate(), bean.getEndSignForDate()));
                    // A true result from the shared time check means a range was rejected; the
                    // query is abandoned and the popup stays open for correction.
                    if (Utils.checkTime(mContext, timeCheckBeans, 31)) {
                        return;
                    }
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        holder.rlOutside.setOnClickListener(v->mPopWindow.dismiss());
        return view;
    }


    /**
     * Casts a tag to String, passing null through; any non-String tag throws ClassCastException.
     */
    public String setNoEmptyTag(Object object) {
        return object != null ? (String) object : null;
    }

    //设置回调监听
    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    //回填组织构架
    public void setOrgan(String organTag, List<OrganItemBean> organList) {
        if ("开单部门".equals(organTag)) {
            // Stores the given list itself, not a copy, and shows its names.
            mSelectDateTake = organList;
            showOrganText(mSelectDateTake, holder.organselect_take);
        } else if ("运达部门".equals(organTag)) {
            mSelectDateArrive = organList;
            showOrganText(mSelectDateArrive, holder.organselect_arrive);
        }
    }

    /**
     * Joins the names with commas, for example items A and B give "A,B"; an empty list clears the
     * text.
     */
    private void showOrganText(List<OrganItemBean> organList, OrganSelectTextView organSelectTextView) {
        StringBuilder orgStringBuilder = new StringBuilder();
        for (int i = 0; i < organList.size(); i++) {
            OrganItemBean organItemBean = organList.get(i);
            if (i == 0) {
                orgStringBuilder.append(organItemBean.getNameStr());
            } else {
                orgStringBuilder.append(",").append(organItemBean.getNameStr());
            }
        }
        organSelectTextView.setOrganViewText(orgStringBuilder.toString());
    }

    /**
     * Returns the trimmed text, or null when it is empty after trimming.
     */
    public String setNoEmptyText(TextView textView) {
        String s = textView.getText().toString().trim();
        return TextUtils.isEmpty(s) ? null : s;
    }

    private View anchorView;

    /**
     * The anchor view becomes the parent used to place every picker popup.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        // From API 24 on, the height is set explicitly to the value from
        // ScreenUtils.getHasVirtualKey minus the anchor's bottom edge on screen; for example 2000
        // and 300 give a 1700-pixel popup.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            int b = rect.bottom;
            int height = h - b;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(view);
    }

    //弹窗关闭
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Fetches organisation types; view and flag matter only when onlyUseData is false, when the
     * matching picker opens from the response.
     */
    public void findOrgType(final View view, boolean onlyUseData,
                            final String type, final String flag) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                // Only the "ZZJGLX" type is parsed; any other type returns without changing state.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                // Both lists are replaced by the parsed ones, and a null-coded
                                // "全部" entry is put first so every fetch yields a list that leads
                                // with it.
                                takeOrgTypeList = commonParamsBean.getTakeOrg();
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = commonParamsBean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!onlyUseData) {
                                    switch (flag) {
                                        case "take":
                                            getBasicsCodeSuccess(takeOrgTypeList, view);
                                            break;
                                        case "arrive":
                                            getBasicsCodeSuccess(arriveOrgTypeList, view);
                                            break;
                                        // Any flag other than "take" opens the arrive list.
                                        default:
                                            getBasicsCodeSuccess(arriveOrgTypeList, view);
                                            break;
                                    }
                                }
                            }
                            break;


                    }
                }
            }
        };
        // Organisation types come from the common-params call; other types go to the
        // category-value call, which is tied to the activity's DESTROY event.
        if ("ZZJGLX".equals(type)) {  //部门
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }

    /**
     * Fetches the company list; isOrNo true only fills lists and preselects the arrive company,
     * while false opens the picker on the given view, which must then be non-null.
     */
    public void findFGSByStatus(final View view, boolean isOrNo) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    // An empty or null response leaves both lists and the views unchanged.
                    if (list != null && list.size() > 0) {
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        // Only the take list gets "全部", so the arrive list holds just companies.
                        takeCompanyList.add(new CategoryBean("全部", null));
                        for (CompanyTypeBean companyTypeBean : list) {
                            takeCompanyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                        }
                        if (!isOrNo) {
                            // The picker is chosen by the clicked view's id, so any view other
                            // than the arrive company opens the take list.
                            if (view.getId() == R.id.tv_company_arrive) {
                                getBasicsCodeSuccess(arriveCompanyList, view);
                            } else {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            }
                        } else {
                            // Preselection writes to holder, so it relies on builder() having run
                            // before the response arrives.
                            UserInfo user = PreferencesService.getInstence(mContext).getUserInfo();
                            if (user != null && !TextUtils.isEmpty(user.getParentOrgCode())) {
                                for (CategoryBean bean : arriveCompanyList) {
                                    // Matches when the first six characters of a company code
                                    // equal the user's parent organisation code, as with code
                                    // "ABCDEF01" and parent "ABCDEF"; the first match wins.
                                    if (!TextUtils.isEmpty(bean.getIdentification()) && bean.getIdentification().length() >= 6) {
                                        if (bean.getIdentification().substring(0, 6).equals(user.getParentOrgCode())) {
                                            holder.tv_company_arrive.setText(bean.getName());
                                            holder.tv_company_arrive.setTag(bean.getIdentification());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Without a parent organisation code the arrive company is set to
                                // a fixed name and code.
                                holder.tv_company_arrive.setText("云南分公司");
                                holder.tv_company_arrive.setTag("000001");
                            }

                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }


    public boolean startsWithChinese(String txt) {
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]"); //判断中文的正则表达式
        Matcher mStr = pattern.matcher(txt); //首字符的匹配器
        if (mStr.matches()) {//matches()：将一个字符串全部去匹配正则表达式。
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    //时间
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        // The keyboard is hidden first so it does not cover the picker dialog.
        Utils.hideKeyboard(mContext);//影藏软键盘
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The selectable range runs from a fixed start date set in code to one year after today.
        startCalendar.set(2019, 0, 1);
        endCalendar.add(Calendar.YEAR, 1);
        TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and parsing back drops the time of day, so the calendar holds
                    // midnight of the picked day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        view.setText("");
                        view.setTag(null);
                        // After a cancel, the picker's next opening starts from the current
                        // moment.
                        selectedDate.setTime(new Date());
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startCalendar, endCalendar)    //设置时间可选范围
                .build();
        pickerView.show();
    }

    /**
     * Opens a multi-select picker over the given list, seeded with the current tick map, and on
     * confirmation rebuilds the label and the code list.
     */
    public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> selectResult) {
                        // The popup's result map becomes the state used on the next open.
                        billingResourceIsSelected = selectResult;
                        billingResourceSelect = "";
                        billingResourceSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (billingResourceIsSelected.get(i)) {
                                // The first name is prefixed with a space, later ones with ", ";
                                // ticking DRIVER and MOBILE gives " 货滴司机, 内部APP" and codes
                                // [DRIVER, MOBILE].
                                if (TextUtils.isEmpty(billingResourceSelect)) {
                                    billingResourceSelect = billingResourceSelect + " " + responses.get(i).getName();
                                } else {
                                    billingResourceSelect = billingResourceSelect + ", " + responses.get(i).getName();
                                }
                                billingResourceSelectCodeList.add(responses.get(i).getIdentification());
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
     * Opens a single-choice menu of the names in the list below the clicked view; choosing a row
     * writes its name to the view's text and its code to the view's tag.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // Screen position of the clicked view, used to place the menu under it.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> names = new ArrayList<>();
                for (CategoryBean item : responses) {
                    names.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, names).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(String itemText, int position) {
                        // The menu's position indexes the same list, because names were added in
                        // list order.
                        CategoryBean resultBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(resultBean.getName());
                        view.setTag(resultBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Holds the popup's controls, filled from the inflated layout by ButterKnife when constructed.
     */
    class ViewHolder {

        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.organselect_take)
        OrganSelectTextView organselect_take;
        @BindView(R.id.organselect_arrive)
        OrganSelectTextView organselect_arrive;
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.waybill_query_dateBegin)
        LoginInputView waybill_query_dateBegin;
        @BindView(R.id.waybill_query_dateEnd)
        LoginInputView waybill_query_dateEnd;
        @BindView(R.id.waybill_query_dateBegin_sign)
        LoginInputView waybill_query_dateBegin_sign;
        @BindView(R.id.waybill_query_dateEnd_sign)
        LoginInputView waybill_query_dateEnd_sign;
        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_has_payonline)
        TextView tv_has_payonline;
        @BindView(R.id.tv_has_payonline_sign)
        TextView tv_has_payonline_sign;
        @BindView(R.id.tv_has_payonline_big)
        TextView tv_has_payonline_big;
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        @BindView(R.id.pop_quary_btn)
        Button mQueryBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the filled filter bean when the query button passes the date check.
     */
    public interface OnQueryListener {
        void queryListener(TakeDeliveryStatisticsFiltrateBean bean);
    }
}
