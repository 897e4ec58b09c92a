/*
 * Builds and drives a full-screen filter popup for arrival waybill queries. builder() inflates the
 * layout and wires every field, show() places the popup below a parent view, and the query button
 * packs the selections into an ArriveFiltrateBean for the OnQueryListener. Single-choice fields
 * open a MeunPopWindow and store the chosen entry's name as their text and its code as their tag;
 * billing-source and route-type fields use BasicCodingMultiplePopWindow with index-to-boolean
 * selection maps. Branch, department-type and route-type options come from the server: the
 * constructor preloads them, and they are fetched again on demand if still empty when a field is
 * tapped.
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
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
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

public class ArrivalFiltratePopWindow {
    private BaseActivity mContext;
    private View mView;
    /**
     * Set by getPopLayout. Every listener, and the server callbacks that fill default values,
     * reach the views through it.
     */
    ViewHolder holder;
    private PopupWindow mPopWindow;
    private View anchorView;
    /**
     * The most recent single-choice menu. Each getBasicsCodeSuccess call replaces it, and the
     * popup's dismiss listener closes it if it is still showing.
     */
    MeunPopWindow mOrganPop;
    /**
     * Assigned in show() and used as the parent when positioning single-choice menus, so those
     * menus need show() to have run.
     */
    View mParentView;
    View organView;



    /**
     * Fixed single-choice options built in the constructor; each CategoryBean identification ends
     * up as the tag of the view it was picked for.
     */
    List<CategoryBean> orderTypes = new ArrayList<>();
    List<CategoryBean> statusList = new ArrayList<>();
    List<CategoryBean> paymentTypes = new ArrayList<>();
    /**
     * Every date string the popup shows or sends uses this yyyy-MM-dd pattern, including the start
     * and end texts handed to the bean.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Created in builder() as a dialog that cannot be cancelled by the user; only dismiss()
     * touches it afterwards.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    List<CategoryBean> billingResourceList=new ArrayList<>();
    /**
     * Billing-source selection keyed by list index. The multi-select window reads this map when it
     * opens and its callback replaces it; the callback unboxes get(i) for each index, so every
     * index needs an entry.
     */
    HashMap<Integer,Boolean> billingResourceIsSelected=new HashMap<>();
    BasicCodingMultiplePopWindow  billingResourcePop;
   //制单渠道
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    /**
     * Display text rebuilt from the selection on each callback; the code list above it is what
     * goes into the query.
     */
    String billingResourceSelect = "";

    //开单部门类型 分为 起运部门 运达部门，当前部门
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    /**
     * Each ZZJGLX response replaces these three lists wholesale and inserts a "全部" entry with a
     * null code at the front of each.
     */
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> currentOrgTypeList = new ArrayList<>();


    //选择的开单部门
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    //选择的运达部门
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    //当前部门
    List<OrganItemBean> mSelectDateCurrent = new ArrayList<>();

    /**
     * Filled from the branch response. Only takeCompanyList gets a leading "全部" entry, so the
     * arrival branch field offers no such option.
     */
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    //选择部门 组织 （多选）
    OrganChooseListener mOrganChooseListener;

    /**
     * Route types from the LYLX category. routeTypeIsSelected maps each index to its checked
     * state, and routeTypeSelectCodeList holds the codes sent with the query.
     */
    List<CategoryBean> routeTypeList=new ArrayList<>();
    BasicCodingMultiplePopWindow  routeTypePop;
    HashMap<Integer,Boolean> routeTypeIsSelected=new HashMap<>();
    List<String> routeTypeSelectCodeList=new ArrayList<>();
    String routeTypeSelect="";

    /**
     * Starts three requests before any view exists: the branch list with isOne true, the
     * department types, and the route types. The branch reply also writes the default arrival
     * branch into holder, so builder() has to inflate the layout before that reply lands.
     */
    public ArrivalFiltratePopWindow(final BaseActivity context, View anchorView) {
        super();
        this.mContext = context;
        this.anchorView = anchorView;
        findFGSByStatus(null,true);
        findOrgType(null,true,"ZZJGLX",null);
        findOrgType(null,true,"LYLX",null);


        // The order-type "全部" entry has an empty code, whereas the payment "全部" below uses null;
        // setNoEmptyTag passes both through, so the bean receives "" or null accordingly.
        orderTypes.add(new CategoryBean("全部", ""));
        orderTypes.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypes.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypes.add(new CategoryBean("退货运单", "BACK"));

        // There is no "全部" entry here, so waybill status always holds one of these codes, starting
        // from the NORMAL tag set in getPopLayout.
        statusList.add(new CategoryBean("正常运单", "NORMAL"));
        statusList.add(new CategoryBean("作废运单", "VOID"));
        statusList.add(new CategoryBean("退货运单", "BACK"));

        paymentTypes.add(new CategoryBean("全部",null));
        paymentTypes.add(new CategoryBean("无", "OTHER"));
        paymentTypes.add(new CategoryBean("线下支付", "OFFLINE"));
        paymentTypes.add(new CategoryBean("扫码支付", "ONLINE"));
        paymentTypes.add(new CategoryBean("预付款支付", "ADVANCE"));

      //制单渠道
        billingResourceList.add(new CategoryBean("货滴司机","DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统","PC"));
        billingResourceList.add(new CategoryBean("内部APP","MOBILE"));

        // Gives each billing source an explicit false entry, because the selection callback
        // unboxes billingResourceIsSelected.get(i) for every index and a missing key would throw.
        for (int i=0;i<billingResourceList.size();i++) {
            billingResourceIsSelected.put(i,false);
        }


    }


    /**
     * Returns the day before the current date as yyyy-MM-dd. Moving the calendar back one day of
     * month also rolls the month and year, so the first of a month yields the last day of the
     * previous month.
     */
    private String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return sdf.format(calendar.getTime());
    }

    /**
     * Must run before show(). It inflates and wires the layout, creates the focusable match-parent
     * popup and the loading dialog, and returns this so calls can be chained.
     */
    public ArrivalFiltratePopWindow builder() {

        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background together with outside-touchable lets the PopupWindow close on
        // touches outside its content.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter also closes any child selector still open, so no menu is left over
        // the screen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (billingResourcePop != null && billingResourcePop.isShow()) {
                    billingResourcePop.dismiss();
                }
                if (routeTypePop != null && routeTypePop.isShow()) {
                    routeTypePop.dismiss();
                }

            }
        });

        return this;
    }

    /**
     * Both calendars start at the current moment, so the range is initially today to today.
     * showCalendar overwrites the matching calendar when a date is picked and reopens the picker
     * at that date.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    private View getPopLayout() {

        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_arrival, null);
        holder = new ViewHolder(contentView);
        //默认值
        holder.mOrderTypeView.setTag("");
        holder.mPaymentTypeView.setTag("");
        holder.tv_waybill_status.setTag("NORMAL");



        //时间赋初始值
        holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        // Text and tag get the same formatted date, but the query button reads the text of both
        // time fields.
        holder.mStartTimeView.setTag(sdf.format(selectedDateBegin.getTime()));

        holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));
        holder.mEndTimeView.setTag(sdf.format(selectedDateEnd.getTime()));

        // The outer area of the full-screen layout acts as the backdrop; tapping it closes the
        // popup.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // 开单部门等信息
        holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the cached take-department types, or first fetches the ZZJGLX parameters
                // and lets findOrgType open the menu for "take" once they arrive.
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList,v);
                } else {
                    findOrgType(v,false,"ZZJGLX","take");
                }
            }
        });
        holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // Hands the flag text and the current selection to the external chooser.
                    // setOrgan later matches the same flag text to store the result, so the two
                    // strings must stay identical.
                    mOrganChooseListener.chooseListener("开单部门",mSelectDateTake);
                }
            }
        });
        holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the chosen departments and their text but leaves the department-type tag
                // as it was.
                mSelectDateTake.clear();
                holder.organselect_take.setOrganViewText("");
            }
        });

        holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList,v);
                } else {
                    findOrgType(v,false,"ZZJGLX","arrive");
                }
            }
        });
        holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门",mSelectDateArrive);
                }
            }
        });
        holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organselect_arrive.setOrganViewText("");
            }
        });

        holder.organselect_current.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentOrgTypeList != null && currentOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(currentOrgTypeList, v);
                } else {
                    findOrgType(v,false,"ZZJGLX","current");
                }
            }
        });
        holder.organselect_current.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("当前部门",mSelectDateCurrent);
                }
            }
        });
        holder.organselect_current.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateCurrent.clear();
                holder.organselect_current.setOrganViewText("");
            }
        });
        holder.mOrderTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order type and payment type use fixed local lists, so these clicks need no
                // request.
                getBasicsCodeSuccess(orderTypes, view);

            }
        });

        holder.mPaymentTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(paymentTypes, view);

            }
        });
        //有份在线支付
        holder.tv_has_payonline_sign.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // Both online-payment fields reuse paymentTypes.
                                                                // Their tags get no default, so they stay null until
                                                                // a value is picked.
                                                                getBasicsCodeSuccess(paymentTypes, view);

                                                            }
                                                        }
        );

        //大客户在线支付
        holder.tv_has_payonline_big.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {
                                                               getBasicsCodeSuccess(paymentTypes, view);

                                                           }
                                                       }
        );


        holder.mArrivalCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached branches if present. Otherwise findFGSByStatus fetches them and,
                // since this view is not the take field, opens the arrival list.
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }
            }
        });
        holder.mTakeCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, view);
                } else {
                    findFGSByStatus(view,false);
                }
            }
        });

        holder.tv_select_route_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route type is multi-select. If the list is still empty, the LYLX category is
                // fetched and findOrgType opens the window afterwards.
                if (routeTypeList != null && routeTypeList.size() > 0) {
                    getBasicsCodeSuccessMuch_route(routeTypeList,v);
                } else {
                    findOrgType(v,false,"LYLX",null);
                }
            }
        });


        holder.tv_waybill_status.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            getBasicsCodeSuccess(statusList, v);

                                                        }
                                                    }
        );
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginInputView inputView = (LoginInputView) view;
                // Passes the inner content TextView, so the picked date becomes its text and tag,
                // and selectedDateBegin, so the picker opens at the last chosen start.
                showCalendar(inputView.getContentTv(), selectedDateBegin);

            }
        });
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInputView inputView = (LoginInputView) v;
                showCalendar(inputView.getContentTv(), selectedDateEnd);

            }
        });

        //渠道制单来源
        holder.tv_billing_resource .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Billing sources are the fixed local list, so this multi-select window always
                // opens without a request.
                getBasicsCodeSuccessMuchBillingResource(billingResourceList,v);
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing and the popup stays open.
                if (queryListener != null) {
                    ArriveFiltrateBean bean = new ArriveFiltrateBean();
                    bean.setArriveBranchCode(setNoEmptyTag(holder.mArrivalCompanyTypeView.getTag()));
                    bean.setTakeBranchCode(setNoEmptyTag(holder.mTakeCompanyTypeView.getTag()));
                    bean.setTakeOrgIdsObj(mSelectDateTake);
                    // Department-type codes come from each OrganSelectTextView's own tag.
                    bean.setTakeTypeCode(setNoEmptyTag(holder.organselect_take.getTag()));
                    bean.setArriveOrgIdsObj(mSelectDateArrive);
                    bean.setArriveTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag()));
                    bean.setCurrentOrgIdsObj(mSelectDateCurrent);
                    bean.setCurrentTypeCode(setNoEmptyTag(holder.organselect_current.getTag()));
                    bean.setOrderStatus(setNoEmptyTag(holder.tv_waybill_status.getTag()));
                    bean.setOrderTypeCode(setNoEmptyTag(holder.mOrderTypeView.getTag()));
                    bean.setPaymentType(setNoEmptyTag(holder.mPaymentTypeView.getTag()));
                    bean.setSignPaymentType(setNoEmptyTag(holder.tv_has_payonline_sign.getTag()));
                    bean.setBigCustomPaymentType(setNoEmptyTag(holder.tv_has_payonline_big.getTag()));
                    // Dates are taken from the displayed text, trimmed, not from the tags.
                    bean.setStartTime(holder.mStartTimeView.getText().trim());
                    bean.setEndTime(holder.mEndTimeView.getText().trim());
                    bean.setTakeChannels(billingResourceSelectCodeList);
                    List<TimeCheckBean> checkBeans = new ArrayList<>();
                    checkBeans.add(new TimeCheckBean("开单时间", bean.getStartTime(), bean.getEndTime()));
                    // When Utils.checkTime returns true, the query stops here, before the route
                    // codes are set, and the popup stays open.
                    if (Utils.checkTime(mContext, checkBeans, 31)) {
                        return;
                    }
                    bean.setRouterTypeCodes(routeTypeSelectCodeList);
                    // The bean is delivered before the popup closes; closing also closes child
                    // selectors through the dismiss listener.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;

    }



    /**
     * Stores the list from the external chooser by reference under the department matching flag,
     * then redraws its names; an unknown flag changes nothing. It reads holder, so builder() must
     * have run.
     */
    public void setOrgan( String flag,List<OrganItemBean> organs){
        if ("开单部门".equals(flag)){
            mSelectDateTake = organs;
            showOrganText(mSelectDateTake,holder.organselect_take);

        } else if ("运达部门".equals(flag)){
            mSelectDateArrive = organs;
            showOrganText(mSelectDateArrive,holder.organselect_arrive);

        } else if("当前部门".equals(flag)){
            mSelectDateCurrent = organs;
            showOrganText(mSelectDateCurrent,holder.organselect_current);

        }
    }
    /**
     * Joins the names with commas and no spaces, e.g. departments A and B give "A,B"; an empty
     * list clears the text.
     */
    private void showOrganText(List<OrganItemBean> list,OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        for (int i=0;i<list.size();i++){
            OrganItemBean bean = list.get(i);
            if (i != 0){
                organName.append(",");
            }
            organName.append(bean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

    /**
     * Returns null for a missing tag and otherwise casts the tag, so every tag read for the query
     * must be a String or the cast throws ClassCastException.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null) {
            return (String) tag;
        } else {
            return null;
        }
    }


    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    public void show(View parent) {
        // Records the parent for later menu placement, then drops the popup directly below it.
        this.mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        // On Android N and later, the height becomes the value from ScreenUtils.getHasVirtualKey
        // minus the parent's visible bottom, e.g. 1920 - 300 = 1620 pixels, so the popup fills the
        // area below the parent; earlier versions keep the match-parent height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);

            int popheight = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(popheight);
        }
        mPopWindow.showAsDropDown(parent);
    }

    public void dismiss() {
        // Safe to call before builder(); the loading dialog closes together with the popup.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    OnQueryListener queryListener;


   /**
    * ButterKnife.bind in the constructor fills each annotated field from the view with the given
    * id, so a missing id fails as soon as the holder is created.
    */
   class ViewHolder {
        @BindView(R.id.pop_order_type)
        TextView mOrderTypeView;

        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;

        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.pop_paymentType)
        TextView mPaymentTypeView;
        //有份在线支付
        @BindView(R.id.tv_has_payonline_sign)
        TextView tv_has_payonline_sign;

        //大客户在线支付
        @BindView(R.id.tv_has_payonline_big)
        TextView tv_has_payonline_big;

        @BindView(R.id.organselect_arrive)
        OrganSelectTextView organselect_arrive;
        @BindView(R.id.organselect_take)
        OrganSelectTextView organselect_take;

        @BindView(R.id.organselect_current)
        OrganSelectTextView organselect_current;

        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;


        @BindView(R.id.pop_arrival_company_type)
        TextView mArrivalCompanyTypeView;

        @BindView(R.id.pop_arrival_take_company_type)
        TextView mTakeCompanyTypeView;

        //运单状态
        @BindView(R.id.tv_waybill_status)
        TextView tv_waybill_status;
        //制单来源
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        //路由类型
        @BindView(R.id.tv_select_route_type)
        TextView tv_select_route_type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Closes the given menu if there is one; null is ignored.
     */
    public void dismissPop(MeunPopWindow orderChoosePop) {
        if (orderChoosePop != null) {
            orderChoosePop.dismiss();
        }
    }

    /**
     * 设置查询接口
     */
    public void setOnQueryListener(OnQueryListener onQueryListener) {
        queryListener = onQueryListener;
    }

    /**
     * Receives the filled ArriveFiltrateBean once the query button has passed the time check.
     */
    public interface OnQueryListener {
        public void queryListener(ArriveFiltrateBean bean);
    }

    //获取分公司列表



    public void findFGSByStatus(final View view, final boolean isOne) {

        // Fetches the branch company list. With isOne false it opens the picker for the tapped
        // view. With isOne true, as in the constructor's preload, it only sets the default arrival
        // branch, and view may then be null.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // Empty replies are ignored and the existing lists are kept.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> bean = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    // The lists are cleared only when at least one branch comes back, so an empty
                    // result leaves earlier data intact.
                    if (bean != null && bean.size() > 0) {
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        takeCompanyList.add(new CategoryBean("全部", ""));
                        for (CompanyTypeBean data : bean) {
                            takeCompanyList.add(new CategoryBean(data.getName(), data.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(data.getName(), data.getOrgCode()));
                        }
                        if (!isOne) {
                            // The take-branch field is recognised by its id; any other view gets
                            // the arrival list.
                            if (view.getId() == R.id.pop_arrival_take_company_type) {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            } else {
                                getBasicsCodeSuccess(arriveCompanyList, view);
                            }
                        } else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // The default arrival branch is the first entry whose code's first six
                            // characters equal the user's parent org code, e.g. code "12345601"
                            // matches parent "123456". Codes shorter than six characters are
                            // skipped, and no match leaves the field unchanged.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                // 按编码前6位匹配上级机构
                                for (CategoryBean categoryBean : arriveCompanyList) {
                                    if (!TextUtils.isEmpty(categoryBean.getIdentification()) && categoryBean.getIdentification().length() >= 6 && categoryBean.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.mArrivalCompanyTypeView.setText(categoryBean.getName());
                                        holder.mArrivalCompanyTypeView.setTag(categoryBean.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without user info or a parent code, a fixed branch name and code
                                // are shown instead.
                                holder.mArrivalCompanyTypeView.setText("云南分公司");
                                holder.mArrivalCompanyTypeView.setTag("000001");
                            }
                        }
                    }
                }
            }

            @Override
            protected void onError(ApiException exception) {
                // Errors only show a toast and leave the lists as they were, so the next tap
                // fetches again if they are empty.
                Utils.shortToast(mContext, exception.getMsg());
            }
        };
        BaseNoParamCmd cmd = new BaseNoParamCmd();
        // This request passes ActivityEvent.DESTROY to HttpRxObservable, tying it to the
        // activity's destroy event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(cmd.getRequestBody()), mContext
                , ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }



    /**
     * 初始化制单来源多选框
     */
    public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> responses, final View view) {
        // Opens the billing-source multi-select at anchorView with the current selection map. A
        // null or empty list shows nothing, and any exception is printed and swallowed.
        if (responses != null && responses.size() > 0) {
            try {
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> selected) {
                        // Adopts the map returned by the window, then rebuilds text and codes from
                        // scratch. For example, picking indices 0 and 2 gives " 货滴司机, 内部APP" and
                        // the codes DRIVER and MOBILE; a space precedes each name.
                        billingResourceIsSelected = selected;
                        billingResourceSelect = "";
                        // The code list is cleared in place rather than replaced, so this same
                        // list object is the one the query button passes to setTakeChannels.
                        billingResourceSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            boolean flag = billingResourceIsSelected.get(i);
                            if (flag) {
                                if (TextUtils.isEmpty(billingResourceSelect)) {
                                    billingResourceSelect += " " + responses.get(i).getName();
                                } else {

                                    billingResourceSelect += "," + " " + responses.get(i).getName();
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
     * Reports whether the first character lies in the range U+4E00 to U+9FA5, e.g. "运单" gives true
     * and "A单" false. An empty string gives false because the pattern needs exactly one character,
     * and null throws.
     */
    public boolean startsWithChinese(String txt) {
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        String chinesePattern = "[\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(chinesePattern);
        Matcher m = p.matcher(txt);
        if (m.matches()) {
            return true;
        }
        return false;
    }






    /**
     * Opens a date picker dialog that starts at selectedDate. Its range runs from the fixed start
     * set on startDate (month 0 is January in Calendar) to one year after now.
     */
    private void showCalendar(TextView view, Calendar selectedDate) {

        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, +1);
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and parsing again drops the time of day, so selectedDate holds
                    // midnight of the picked day; parse declares ParseException, hence the catch.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        pvTime.build().show();
    }


    /**
     * Same flow as the billing-source window but for route types: the map chosen in the window
     * replaces routeTypeIsSelected, and the text and code list are rebuilt in list order.
     */
    public void getBasicsCodeSuccessMuch_route(final List<CategoryBean> responses,  final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                routeTypePop = new BasicCodingMultiplePopWindow(mContext, responses, routeTypeIsSelected).builder();
                routeTypePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> selected) {
                        routeTypeIsSelected = selected;
                        routeTypeSelect = "";
                        routeTypeSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            // Unboxes the entry for each index, so routeTypeIsSelected needs a key
                            // for every route type; findOrgType puts one there when the list
                            // loads.
                            boolean flag = routeTypeIsSelected.get(i);
                            if (flag) {
                                if (TextUtils.isEmpty(routeTypeSelect)) {
                                    routeTypeSelect += " " + responses.get(i).getName();
                                } else {

                                    routeTypeSelect += "," + " " + responses.get(i).getName();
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

    /**
     * Single-choice menu for any field. It shows the names in list order and, on a pick, sets the
     * view's text to the name and its tag to the identification, so the view must be a TextView.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int [] location = new int[2];
                // The menu is placed at the view's screen x and at its screen y plus getBottom()
                // minus 15 dp. For example, y 400, bottom 120 and 15 dp as 45 px give 475.
                view.getLocationOnScreen(location);
                List<String> strings = new ArrayList<>();
                for (CategoryBean bean : responses) {
                    strings.add(bean.getName());
                }
                // Each call builds a new menu and stores it in mOrganPop, so the popup's dismiss
                // listener closes only the latest one.
                mOrganPop = new MeunPopWindow(mContext, strings).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string, int position) {
                        CategoryBean address = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        TextView tv = (TextView) view;
                        tv.setText(address.getName());
                        view.setTag(address.getIdentification());
                    }
                }).showFiltrateLocation(mParentView,location[0],location[1]+view.getBottom()- Utils.dp2px(mContext,15),true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取部门类型或路由类型
     *
     * @param view 点击的控件
     * @param preload true 初始化时预加载  false 加载后弹出选择框
     * @param type 类别编码
     * @param orgType 部门类别：take、arrive、current
     */
    public void findOrgType(final View view ,final boolean preload, final String type ,final String orgType) {

        // Fetches department types (ZZJGLX) or route types (LYLX) and stores them. When preload is
        // false, it then opens the matching selector for view.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type){
                        case "ZZJGLX":{
                            CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if(bean !=null){
                                // Each reply replaces all three department-type lists and puts a
                                // "全部" entry with a null code first; the server entries keep their
                                // order after it.
                                takeOrgTypeList = bean.getTakeOrg();
                                takeOrgTypeList.add(0,new CategoryBean("全部",null));

                                arriveOrgTypeList = bean.getArriveOrg();
                                arriveOrgTypeList.add(0,new CategoryBean("全部",null));

                                currentOrgTypeList = bean.getCurrentOrg();
                                currentOrgTypeList.add(0,new CategoryBean("全部",null));
                                if (!preload) {
                                    // orgType picks the list to show; any other value falls back
                                    // to the current-department types.
                                    switch (orgType) {
                                        case "take":
                                            getBasicsCodeSuccess(takeOrgTypeList, view);
                                            break;
                                        case "arrive":
                                            getBasicsCodeSuccess(arriveOrgTypeList, view);
                                            break;
                                        case "current":
                                            getBasicsCodeSuccess(currentOrgTypeList, view);
                                            break;
                                        default:
                                            getBasicsCodeSuccess(currentOrgTypeList, view);
                                            break;

                                    }

                                }
                            }
                            break;
                        }
                        case "LYLX":{

                            // The route types are replaced and each index is marked unselected,
                            // since the multi-select callback unboxes an entry for every index.
                            routeTypeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            for (int i=0;i<routeTypeList.size();i++){
                                routeTypeIsSelected.put(i,false);
                            }
                            if (!preload) {
                                getBasicsCodeSuccessMuch_route(routeTypeList, view);
                            }

                            break;
                        }
                    }





                }
            }

            @Override
            protected void onError(ApiException exception) {
                Utils.shortToast(mContext, exception.getMsg());
            }
        };
        // Department types come from getCommonParams with no request parameters. Every other type
        // goes through getCategoryValue with the type code and an empty second argument, and only
        // that branch passes ActivityEvent.DESTROY.
        if ("ZZJGLX".equals(type)){
            BaseNoParamCmd cmd = new BaseNoParamCmd();
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(cmd.getRequestBody()), mContext)
                    .subscribe(httpRxObserver);
        } else {
            GetCategoryValueCmd cmd = new GetCategoryValueCmd(type,"");
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(cmd.getRequestBody()), mContext
                    , ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
}
