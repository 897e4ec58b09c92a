/*
 * Builds and runs a full-screen filter popup for waybill queries and hands the chosen filters to
 * an OnQueryListener as a TakeGoodsBean. The constructor fills fixed option lists and starts
 * background loads of branch companies, organisation types and route types. builder() must then
 * create holder and the PopupWindow before show(), setOrgan() or any callback that writes to
 * holder. Single-choice fields open a MeunPopWindow through getBasicsCodeSuccess and keep the
 * shown name as text and the code as the view's tag. Multi-choice fields keep index-to-selected
 * maps, and the query button reads all of these back.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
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

/**
 * One instance serves repeated show() and dismiss() calls on the window made by builder(), and the
 * option lists and selections persist between showings.
 */
public class TakeGoodsPopWindow { //筛选
    /**
     * mView is the inflated filter layout; it is the content of mPopWindow and is passed with the
     * anchor to Utils.setPastePop on every show().
     */
    private PopupWindow mPopWindow; private android.view.View mView;
    private BaseActivity mContext;
    /**
     * Created in builder(); dismiss() closes loadingDialog along with the popup.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Each of the four calendars is the initial date of its own picker and is overwritten with the
     * day picked there; the billing pair starts at construction time, which is also the default
     * text of the two billing date fields.
     */
    private Calendar selectedDateBegin = Calendar.getInstance(); //开单开始时间
    private Calendar selectedDateEnd = Calendar.getInstance(); //开单结束时间
    private Calendar selectedDateBeginSign = Calendar.getInstance(); //签收开始时间
    private Calendar selectedDateEndSign = Calendar.getInstance(); //签收结束时间
    /**
     * mParentView is the view last passed to show() and is the parent the menu pops are placed in;
     * organView is where getOrgListLocalSuc reads a screen position and writes the chosen
     * department.
     */
    View mParentView; View organView; //部门选择框的对象
    ViewHolder holder;
    /**
     * These three lists are replaced wholesale by the ZZJGLX response, each with a leading "全部"
     * entry whose code is null.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>(); //开单部门(开单部门类型)
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>(); //到达部门(到达部门类型)
    List<CategoryBean> currentOrgTypeList = new ArrayList<>(); //当前部门(当前部门类型)
    /**
     * Both are filled from one branch-company response; only the arrive list gets a leading "全部"
     * entry, and its code is empty.
     */
    List<CategoryBean> takeCompanyList = new ArrayList<>(); //开单分公司
    List<CategoryBean> arriveCompanyList = new ArrayList<>(); //到达分公司
    /**
     * Each CategoryBean pairs a display name with a code; when picked, the name becomes the view's
     * text and the code its tag, so a null code such as that of "全部" leaves the tag null.
     */
    List<CategoryBean> orderTypes = new ArrayList<>(); //订单类型
    List<CategoryBean> statusTypes = new ArrayList<>(); //订单状态
    /**
     * Every entry here has a null code, so the query sends the picked label itself, read from the
     * view's text.
     */
    List<CategoryBean> signStatusTypes = new ArrayList<>(); //签收状态
    List<CategoryBean> deliverFeeTypes = new ArrayList<>(); //运费状态
    List<CategoryBean> paymentTypes = new ArrayList<>(); //支付状态
    List<CategoryBean> arrivalStartTime = new ArrayList<>(); //到达开始时间
    List<CategoryBean> arrivalEndTime = new ArrayList<>(); //到达结束时间
    /**
     * One yyyy-MM-dd formatter serves display text, tags and the parse in showCalendar, so every
     * date string in this class has that form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //时间转换
    List<CategoryBean> billingResourceList=new ArrayList<>();  //开单渠道
    /**
     * Keyed by position in billingResourceList; the constructor puts false for every index, and
     * each confirm in the multi-choice popup replaces the whole map.
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<Integer, Boolean>(); // 多选框选中状态
    /**
     * Rebuilt from scratch on each confirm; the query passes this list as the take channels.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>(); //开单渠道code集合
    String billingResourceSelect="" ;
    List<CategoryBean> routeTypeList=new ArrayList<>();  //货单资源类型
    /**
     * Keyed by position in routeTypeList and set to false for each index whenever an LYLX response
     * arrives.
     */
    HashMap<Integer, Boolean> routeTypeIsSelected = new HashMap<Integer, Boolean>(); // 多选框选中状态
    List<String> routeTypeSelectCodeList = new ArrayList<>(); //货单资源类型code集合
    String routeTypeSelect="" ;
    //弹出框
    MeunPopWindow mOrganPop; //弹出框Pop对象
    /**
     * mRouterPop holds the department suggestion menu from getOrgListLocalSuc, mOrganPop the
     * latest single-choice menu; dismissing the filter closes both.
     */
    MeunPopWindow mRouterPop; //路由pop
    BasicCodingMultiplePopWindow transPop; //弹框
    /**
     * The two multi-choice popups are rebuilt on every opening and shown at anchorView.
     */
    BasicCodingMultiplePopWindow billingResourcePop; //开单渠道
    BasicCodingMultiplePopWindow routeTypePop; //货单资源类型
    //选择部门
    OrganChooseListener mOrganChooseListener;
    /**
     * Current department selections; setOrgan replaces each with the list it is given, the
     * matching delete button clears it, and the query sends whichever list is held at that moment.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>(); //开单部门选择
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>(); //到达部门选择
    List<OrganItemBean> mSelectDateCurrent = new ArrayList<>(); //当前部门选择
    /**
     * anchorView is the view given to the constructor and is where both multi-choice popups
     * appear.
     */
    OnQueryListener queryListener; private View anchorView; //点击监听类

    /**
     * Runs the three background loads with isOne true, so their responses only fill lists (and,
     * for branch companies, preselect the take branch) without opening any menu.
     */
    public TakeGoodsPopWindow(BaseActivity mContext, View   view) {
        this.mContext = mContext; this.anchorView=view;
        // This response writes to holder, which builder() creates.
        findFGSByStatus(null, true); //分公司类型
        findOrgType(null, true, "ZZJGLX", null); //部门组织类型
        findOrgType(null, true, "LYLX", null); //货单资源类型
        orderTypes.add(new CategoryBean("全部", null)); //开单类型
        orderTypes.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypes.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypes.add(new CategoryBean("退货运单", "BACK"));
        statusTypes.add(new CategoryBean("正常运单", "NORMAL")); //运单状态
        statusTypes.add(new CategoryBean("作废运单", "VOID"));
        statusTypes.add(new CategoryBean("退货运单", "BACK"));
        signStatusTypes.add(new CategoryBean("全部", null)); //签收状态
        signStatusTypes.add(new CategoryBean("已签收", null));
        signStatusTypes.add(new CategoryBean("未签收", null));
        deliverFeeTypes.add(new CategoryBean("全部", null)); //运费状态
        deliverFeeTypes.add(new CategoryBean("现付", "JSFS_XF"));
        deliverFeeTypes.add(new CategoryBean("提付", "JSFS_TF"));
        deliverFeeTypes.add(new CategoryBean("月结", "JSFS_YJ"));
        deliverFeeTypes.add(new CategoryBean("回单付", "JSFS_HDF"));
        deliverFeeTypes.add(new CategoryBean("双方付", "JSFS_SFF"));
        paymentTypes.add(new CategoryBean("全部", null)); //支付状态
        paymentTypes.add(new CategoryBean("无", "OTHER"));
        paymentTypes.add(new CategoryBean("线下支付", "OFFLINE"));
        paymentTypes.add(new CategoryBean("扫码支付", "ONLINE"));
        paymentTypes.add(new CategoryBean("预付款支付", "ADVANCE"));
        billingResourceList.add(new CategoryBean("货滴司机","DRIVER")); //开单渠道
        billingResourceList.add(new CategoryBean("TMS系统","PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
        // All three billing channels start unselected, at indices 0 to 2.
        for (int i = 0; i < billingResourceList.size(); i++) {
            billingResourceIsSelected.put(i, false);
        }
        // selectedDateBegin was just created, so nowTime is today's date and lastTime, from
        // getTime(), the day before, both as yyyy-MM-dd.
        String nowTime = sdf.format(selectedDateBegin.getTime());
        String lastTime = getTime();
        arrivalStartTime.add(new CategoryBean(nowTime, nowTime));
        arrivalStartTime.add(new CategoryBean(lastTime, lastTime));
        arrivalEndTime.add(new CategoryBean(nowTime, nowTime));
        arrivalEndTime.add(new CategoryBean(lastTime, lastTime));
    }
    /**
     * Moves a fresh calendar back one day and formats it; Calendar rolls month and year over, so
     * on the first of a month this yields the last day of the previous month.
     */
    private String getTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return sdf.format(cal.getTime());
    }
    /**
     * Creates the window around getPopLayout(), which also creates holder, and returns this so the
     * call can be chained after the constructor.
     */
    public TakeGoodsPopWindow builder() {
        //需要添加window.LayoutParams.MATCH_PARENT 否则不在全屏显示，popwindow对输入法的不是自动适应的机制
        mPopWindow = new PopupWindow(mView = getPopLayout(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // The background drawable lets the focusable window respond to outside touches and the
        // back key on platform versions that need one for that.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable()); mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // Neither back nor an outside tap closes the loading dialog; only dismiss() does.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        //关闭popWindow旁边的pop对象
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the filter popup also closes any single-choice menu, suggestion menu or
                // transPop still open over it.
                if (mOrganPop != null && mOrganPop.isShow()) { mOrganPop.dismiss(); }
                if (mRouterPop != null && mRouterPop.isShow()) { mRouterPop.dismiss(); }
                if (transPop != null && transPop.isShow()) { transPop.dismiss(); }
            }
        });
        return this;
    }
    /**
     * Inflates the layout, binds it through ViewHolder, sets defaults and attaches every listener;
     * across all option views the text is the shown name and the tag is the code the query sends.
     */
    private View getPopLayout() { //自定义布局
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate, null);
        holder = new ViewHolder(view); //初始化选项
        // Empty-string tags until a choice is made; the query passes the payment tag on
        // unconverted as "".
        holder.mOrderTypeView.setTag(""); holder.mPaymentTypeView.setTag("");
        // The default status code matches the first statusTypes entry.
        holder.mOrderStatusView.setTag("NORMAL");  //默认 正常状态
        // Both billing date fields start at the construction day; the query reads their text, not
        // their tags.
        holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));
        holder.mStartTimeView.setTag(sdf.format(selectedDateBegin.getTime())); //存储时间

        //1. 货单资源
        holder.tv_select_route_type.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // If the route types have loaded, the multi-choice list opens at once; otherwise
                // they are requested with isOne false so that the response opens it.
                if (routeTypeList != null && routeTypeList.size() > 0) {
                    getBasicsCodeSuccessMuch_route(routeTypeList,v);
                } else {
                    findOrgType(null, false, "LYLX",null); //查询货单资源类型
                }
            }
        });
        //1. 关闭当前pop
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { mPopWindow.dismiss(); }});
        //2.   开单部门(类型)
        holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // The three department-type selectors share this lazy pattern: use the loaded list
                // or fetch it, with the last argument telling the response which list to show.
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, view);
                } else { findOrgType(view, false, "ZZJGLX", "take"); }
            }
        });
        //3. 开单部门 （部门）
        holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is expected to call setOrgan back with this same title, which must
                // match the string tested there, passing the new selection.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        //4. 开单部门删除标签
        holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            // Clears the chosen departments and their text; the type chosen beside them is kept.
            @Override
            public void onClick(View view) { mSelectDateTake.clear(); holder.organselect_take.setOrganViewText(""); }
        });
        //5. 到达部门 类型
        holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, view);
                } else {findOrgType(view, false, "ZZJGLX", "arrive"); }
            }
        });
        //6. 到达部门 部门
        holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        //7. 删除到达部门
        holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) { mSelectDateArrive.clear(); holder.organselect_arrive.setOrganViewText(""); }
        });
        //8. 当前部门 类型
        holder.organselect_current.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentOrgTypeList != null && currentOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(currentOrgTypeList, view);
                } else {findOrgType(view, false, "ZZJGLX", "current"); }
            }
        });
        //9. 当前部门 部门
        holder.organselect_current.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("当前部门", mSelectDateCurrent);
                }
            }
        });
        //10. 删除当前部门
        holder.organselect_current.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) { mSelectDateCurrent.clear(); holder.organselect_current.setOrganViewText("");}
        });
        //1. 订单类型
        holder.mOrderTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(orderTypes, v); }});
        //2. 运单状态
        holder.mOrderStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(statusTypes, v); }});
        //3. 开单分公司
        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, v);
                } else { findFGSByStatus(v, false); }}});
        //4. 到达分公司
        holder.mArriveCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, v);
                } else { findFGSByStatus(v, false); } }});
        //5. 运费类型
        holder.tv_over_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(deliverFeeTypes, v); }});
        //6. 支付情况
        holder.mPaymentTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(paymentTypes, v); }});
        //7. 签收支付情况 选择
        holder.tv_has_payonline_sign.setOnClickListener(new View.OnClickListener() {
            // The same paymentTypes list backs three views; each keeps its own text and tag, so a
            // pick in one leaves the others unchanged.
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(paymentTypes, v); }
        });
        //8 大客户支付情况
        holder.tv_has_payonline_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(paymentTypes, v); }
        });
        //9. 签收状态
        holder.tv_sign_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { getBasicsCodeSuccess(signStatusTypes, v); }});
        //10. 开单时间
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            // Each date field has its own calendar, so reopening a picker starts from the day last
            // chosen in that field.
            @Override
            public void onClick(View v) { showCalendar((LoginInputView) v, selectedDateBegin); }});
        //11. 结束时间
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { showCalendar((LoginInputView) v, selectedDateEnd); }});
        //12. 签收开始时间
        holder.pop_start_time_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { showCalendar((LoginInputView) v, selectedDateBeginSign); }});
        //13. 签收结束时间
        holder.pop_end_time_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { showCalendar((LoginInputView) v, selectedDateEndSign); } });
        //14. 快递单号/大客户编号选择
        holder.ed_customer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
               // After every edit the length limit is replaced: text starting with "1" may hold at
               // most 11 characters, anything else 12. E.g. typing "1" caps the field at 11;
               // deleting back to empty lifts it to 12.
               if(edit.startsWith("1")) {
                   holder.ed_customer.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
               } else {
                   holder.ed_customer.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
               }
            }
        });
        //16. 开单渠道
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) { getBasicsCodeSuccessMuchBillingResource(billingResourceList,v); }
        });
        //15.  查询按钮
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the popup stays open.
                if (queryListener != null) {
                    TakeGoodsBean takeGoodsBean = new TakeGoodsBean(); //开单分公司编号
                    // Branch codes live in the tags; an unset tag (null), the empty code of "全部"
                    // and the literal string "null" all leave the branch unset.
                    String takeFgsOrgCode = (String) holder.mCompanyTypeView.getTag();
                    String arriveFgsOrgCode = (String) holder.mArriveCompanyTypeView.getTag();
                    if (!TextUtils.isEmpty(takeFgsOrgCode) && !"null".equals(takeFgsOrgCode)) {
                        takeGoodsBean.setTakeBranchCode(takeFgsOrgCode); }
                    if (!TextUtils.isEmpty(arriveFgsOrgCode) && !"null".equals(arriveFgsOrgCode)) {
                        takeGoodsBean.setArriveBranchCode(arriveFgsOrgCode); }
                    takeGoodsBean.setTakeOrgIds(mSelectDateTake); //开单部门ID
                    // setNoEmptyTag keeps a null tag null, so "全部" or no choice sends no type
                    // code.
                    takeGoodsBean.setTakeTypeCode(setNoEmptyTag(holder.organselect_take.getTag())); //开单部门编号
                    takeGoodsBean.setArriveOrgIds(mSelectDateArrive); //运达部门ID
                    takeGoodsBean.setArriveTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag())); //运达部门编号
                    takeGoodsBean.setCurrentOrgIds(mSelectDateCurrent); //当前部门ID
                    takeGoodsBean.setCurrentTypeCode(setNoEmptyTag(holder.organselect_current.getTag())); //当前部门编号
                    takeGoodsBean.setBigCustomerNo(setNoEmptyText(holder.ed_customer)); //大客户/快递编号
                    takeGoodsBean.setDeliverFeeType(setNoEmptyTag(holder.tv_over_type.getTag())); //运费类型
                    takeGoodsBean.setOrderType(setNoEmptyTag(holder.mOrderTypeView.getTag()));  //订单类型
                    takeGoodsBean.setOrderStatus(setNoEmptyTag(holder.mOrderStatusView.getTag())); //运单状态
                    // Dates come from the fields' visible text; a field cleared with its picker's
                    // cancel button sends null.
                    takeGoodsBean.setStartBillingDate(setNoEmptyText(holder.mStartTimeView.getContentTv())); //开始时间
                    takeGoodsBean.setEndBillingDate(setNoEmptyText(holder.mEndTimeView.getContentTv())); //结束时间
                    takeGoodsBean.setStartSignForDate(setNoEmptyText(holder.pop_start_time_sign.getContentTv())); //开始签收时间
                    takeGoodsBean.setEndSignForDate(setNoEmptyText(holder.pop_end_time_sign.getContentTv())); //签收结束时间
                    // Sends the visible sign-status label, since those options carry no codes.
                    takeGoodsBean.setOrderSignStatus(setNoEmptyText(holder.tv_sign_type)); //订单签收状态
                    takeGoodsBean.setRouterTypeCodes(routeTypeSelectCodeList); //货单资源集合
                    // These three tags go through unconverted: null for "全部" or no pick on the
                    // sign and big-customer views, "" by default on the main payment view.
                    takeGoodsBean.setPaymentType((String) holder.mPaymentTypeView.getTag()); //支付编号
                    takeGoodsBean.setSignPaymentType((String) holder.tv_has_payonline_sign.getTag()); //签收支付编号
                    takeGoodsBean.setBigCustomPaymentType((String) holder.tv_has_payonline_big.getTag()); //大客户支付编号
                    takeGoodsBean.setTakeChannels(billingResourceSelectCodeList); //开单渠道编号
                    takeGoodsBean.setTakeOrgIsOut(holder.checkbox_takeOrg.isChecked());
                    takeGoodsBean.setArriveOrgIsOut(holder.checkbox_arriveOrg.isChecked());
                    // Both ranges go to Utils.checkTime with the limit 31; a true result means the
                    // check failed, so nothing is sent and the popup stays open.
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("开单时间", takeGoodsBean.getStartBillingDate(), takeGoodsBean.getEndBillingDate()));
                    list.add(new TimeCheckBean("签收时间", takeGoodsBean.getStartSignForDate(), takeGoodsBean.getEndSignForDate()));
                    if (Utils.checkTime(mContext, list, 31)) {
                        return; //时间校验
                    }
                    queryListener.queryListener(takeGoodsBean);
                    // Dismissing fires the listener set in builder(), which also closes any open
                    // menus.
                    mPopWindow.dismiss(); //关闭当前选项卡
                }}});
        return view;
    }
    public void setOrganChooseListener(OrganChooseListener listener) { mOrganChooseListener = listener; }
    //1.1 设置选择部门 (开单部门、到达部门、当前部门)标题
    public void setOrgan(String title, List<OrganItemBean> organs) {
        // Routes a department choice back to its selector by title; any title other than the three
        // tested is ignored. Needs builder() to have run, since it writes to holder.
        if("开单部门".equals(title)) { //开单部门
            mSelectDateTake = organs;
            showOrganText(mSelectDateTake, holder.organselect_take);
        } else if("运达部门".equals(title)) { //到达部门
            mSelectDateArrive = organs;
            showOrganText(mSelectDateArrive, holder.organselect_arrive);
        } else if ("当前部门".equals(title)) { //当前部门
            mSelectDateCurrent = organs;
            showOrganText(mSelectDateCurrent, holder.organselect_current); }
    }
    //1.2 显示所有的部门
    private void showOrganText(List<OrganItemBean> mSelectDate, OrganSelectTextView textView) {
        // Joins the names with commas and no spaces, e.g. names A and B give "A,B"; an empty list
        // clears the text.
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < mSelectDate.size(); i++) {OrganItemBean itemBean = mSelectDate.get(i);
            if (i != 0) { name.append(","); }
            name.append(itemBean.getNameStr()); } textView.setOrganViewText(name.toString());
    }
    //去除空格后的文本，为空时返回null
    public String setNoEmptyText(TextView textView) {
        // E.g. "  X1 " gives "X1" and "   " gives null.
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) { text = null; }
        return text;
    }
    //标签转为字符串，为null时返回null
    public String setNoEmptyTag(Object tag) { String text = null;
        if (tag != null) { text = (String) tag; }
        return text;
    }
    //2.显示pop
    public void show(View view) {
        // Must follow builder(). From Android 7.0 on, the height is set to the
        // ScreenUtils.getHasVirtualKey value minus the anchor's visible bottom, e.g. 1920 minus
        // 300 gives 1620, so the window fills the space below the anchor.
        mParentView = view; Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //安卓7.0及以上
            Rect visibleFrame = new Rect(); view.getGlobalVisibleRect(visibleFrame);
            int heightZjt = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(heightZjt); }
        mPopWindow.showAsDropDown(view); //自定义弹出框
    }
    //3. 关闭pop
    public void dismiss() {
        // Does nothing before builder(); otherwise closes the popup and the loading dialog.
        if (mPopWindow != null) {
            mPopWindow.dismiss(); if (loadingDialog != null) { loadingDialog.dismiss(); } }
    }
    //1. 获取分公司信息
    public void findFGSByStatus(View view , boolean isOne) {
        // Loads branch companies. With isOne true the response only fills the lists and preselects
        // the take branch; with isOne false, view must be the clicked company field, and its list
        // is opened. The request is tied to the activity's DESTROY event, so it stops with the
        // activity.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) { }
            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                // Parses the response text as a JSON array of CompanyTypeBean; an empty array
                // leaves both lists unchanged.
                if (!TextUtils.isEmpty(response.toString())) { //返回结果集合
                    Gson gson = new Gson();
                    List<CompanyTypeBean> beans = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        // Both lists are cleared before refilling, so repeated loads do not
                        // duplicate entries.
                        takeCompanyList.clear(); arriveCompanyList.clear(); //压入数据
                        arriveCompanyList.add(new CategoryBean("全部", ""));
                        for (CompanyTypeBean bean : beans) {
                            takeCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) { //非第一次请求
                            // Picks the list by the clicked view's id: the take field gets the
                            // list without "全部", any other view the arrive list.
                            if (view.getId() == R.id.pop_takegoods_company_take) {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            } else {getBasicsCodeSuccess(arriveCompanyList, view); }
                        } else { //读取用户信息中的上级部门
                            // Preselects as take branch the first company whose code's first six
                            // characters equal the user's parent org code, e.g. parent "AB1234"
                            // matches code "AB1234XY". The "全部" entry and codes shorter than six
                            // characters are skipped, and with no match the field is left as it
                            // was.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            //选择一级部门
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean item: arriveCompanyList) {
                                    if (!TextUtils.isEmpty(item.getIdentification()) && item.getIdentification().length() >= 6
                                            && item.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.mCompanyTypeView.setText(item.getName()); holder.mCompanyTypeView.setTag(item.getIdentification());
                                        break; }
                                }
                            } else { //默认选择"云南分公司"
                                // Without a parent org code, the take branch falls back to this
                                // fixed name and code.
                                holder.mCompanyTypeView.setText("云南分公司");
                                holder.mCompanyTypeView.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
    //1. 加载本地回调
    public void getOrgListLocalSuc(String contact, List<RouterOrgBean> orgList) {
        // Filters orgList against the typed text: by name when its first character is a CJK
        // ideograph, otherwise by jianpin against the upper-cased text, so "bj" matches a jianpin
        // containing "BJ". With no match nothing is shown; otherwise a new suggestion menu
        // replaces any open one, and a pick writes the name into organView, puts the cursor at its
        // end and stores the RouterOrgBean as the tag.
        List<RouterOrgBean> result = new ArrayList<>();  //筛选匹配的部门
        for (RouterOrgBean itemBeen : orgList) {
            if (startsWithChinese(contact)) {
                if (itemBeen.getName().contains(contact)) {
                    result.add(itemBeen);
                }
            } else { if (itemBeen.getJianpin().contains(contact.toUpperCase())) { result.add(itemBeen); }
            } }
        if (result.size() > 0) {
            // The menu's x is organView's screen left plus its width less 20 pixels, its y the
            // screen top plus getBottom() less 15 dp.
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> mOrderList = new ArrayList<>();
            for (RouterOrgBean homeMenuBean : result) { mOrderList.add(homeMenuBean.getName()); }
            if (mRouterPop != null && mRouterPop.isShow()) { mRouterPop.dismiss(); }
            mRouterPop = new MeunPopWindow(mContext, mOrderList).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String str, int index) {
                    RouterOrgBean itemBean = result.get(index);
                    Utils.hideKeyboard(mContext);
                    ((EditText)organView).setText(itemBean.getName()); //设置部门名称
                    try {
                        ((EditText)organView).setSelection(itemBean.getName().length());
                    } catch (Exception e) { e.printStackTrace(); }
                    organView.setTag(itemBean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20, location[1] + organView.getBottom() - Utils.dp2px(mContext, 15.0F), false);
        }
    }
    //首字符是否为汉字
    public boolean startsWithChinese(String str) {
        // Tests only the first character against the range U+4E00 to U+9FA5, e.g. "北京" gives true
        // and "bj" false; an empty string gives false, since the pattern needs one character.
        String firStr = str;
        if (str.length() > 1) {
            firStr = str.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(firStr);
        if (m.matches()) {
            return true; } return false;
    }
    //查询基础类型数据，ZZJGLX：组织机构类型，LYLX：货单资源类型
    public void findOrgType(View view, boolean isOne, String type, String idType) {
        // Fetches basic codes. ZZJGLX goes to getCommonParams and fills the three department-type
        // lists; any other type goes to getCategoryValue, but only an LYLX response is handled.
        // With isOne false the response opens a list at view, chosen by idType as take, arrive or
        // current, with current as the fallback.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) { }
            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) { //返回结果集合
                    switch (type) {
                        case "ZZJGLX":
                            Gson gson = new Gson();
                            CommonParamsBean bean = gson.fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                takeOrgTypeList = bean.getTakeOrg();
                                // Each list gets "全部" with a null code at index 0, so choosing it
                                // sends no type code.
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = bean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                currentOrgTypeList = bean.getCurrentOrg();
                                currentOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    switch (idType) {
                                        case "take":
                                            getBasicsCodeSuccess(takeOrgTypeList, view);
                                            break; case "arrive":
                                            getBasicsCodeSuccess(arriveOrgTypeList, view);
                                            break; case "current":
                                            getBasicsCodeSuccess(currentOrgTypeList, view);
                                            break;
                                        default: getBasicsCodeSuccess(currentOrgTypeList,view);
                                    }}
                            }
                            break;
                            case "LYLX":
                            Gson routeGson = new Gson();
                            // The response is parsed as a JSON array of CategoryBean that replaces
                            // the list, and every index is then marked unselected.
                            routeTypeList=routeGson.fromJson(response.toString(),new TypeToken<List<CategoryBean>>(){}.getType());
                            for (int i = 0; i < routeTypeList.size(); i++) {
                                routeTypeIsSelected.put(i, false);
                            }
                            if (!isOne) {
                                getBasicsCodeSuccessMuch_route(routeTypeList,view);
                            }
                            break;
                    }
                }
            }
        };
        if ("ZZJGLX".equals(type)) {
            // Unlike the other two requests, this one is subscribed without the DESTROY lifecycle
            // event.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }
    /**
     * Closes the given menu; null is ignored.
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) { pop.dismiss(); }  //1.2 关闭pop
    }
    /**
     * Shows listBeans as a single-choice menu under view inside mParentView, so show() must have
     * run; a pick sets view's text to the name and its tag to the code. The menu is kept in
     * mOrganPop so dismissing the filter closes it, a null or empty list does nothing, and
     * exceptions while building it are printed and swallowed.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> listBeans, android.view.View view) {
        if (listBeans != null && listBeans.size() > 0) {
            try {
                // x is view's screen left; y is its screen top plus getBottom() less 15 dp.
                int[] location = new int[2]; view.getLocationOnScreen(location);
                List<String> mOrderList = new ArrayList<>();
                for (CategoryBean item : listBeans) {mOrderList.add(item.getName()); }
                mOrganPop = new MeunPopWindow(mContext, mOrderList).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str, int index) {
                        CategoryBean itemBean = listBeans.get(index); Utils.hideKeyboard(mContext);
                        //设置选中项的名称及编码
                        ((TextView)view).setText(itemBean.getName()); view.setTag(itemBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0F), true);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }
    //显示时间
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        // Opens a date picker on selectedDate, bounded below by the fixed day set on startDate
        // (month index 0 is January) and above by one year from now.
        Utils.hideKeyboard(mContext); Calendar startDate = Calendar.getInstance(); Calendar endDate = Calendar.getInstance();
        startDate.set(2019,0,1);
        endDate.add(Calendar.YEAR,1); //最大值为1年以后
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting and reparsing leaves the calendar at midnight of the picked day,
                // matching the shown text.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date))); //设置选择时间
                } catch (ParseException e) {
                    e.printStackTrace(); }
            } }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel empties the field, so the query sends null for it, and resets the
                // calendar to now for the next opening.
                view.setText(""); view.setTag(null);
                selectedDate.setTime(new Date()); //设置当前时间
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        timePickerBuilder.build().show(); //新建选择时间对话框
    }
    public void setOnQueryListener(OnQueryListener listener) { queryListener = listener; }
    // 多选框
    public  void  getBasicsCodeSuccessMuch_route(List<CategoryBean> listBeans, android.view.View view) {
        // Opens the route types as a multi-choice popup at anchorView, seeded with
        // routeTypeIsSelected; view is not used for placement. On confirm the returned map
        // replaces the stored one, and the label and codes are rebuilt in list order, e.g. picks 0
        // and 2 named A and C give " A, C" with a leading space and their two codes.
        if (listBeans != null && listBeans.size() > 0) {
            try {
                routeTypePop = new BasicCodingMultiplePopWindow(mContext, listBeans,routeTypeIsSelected).builder();
                routeTypePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer,Boolean> isSelected) {
                        routeTypeIsSelected=isSelected;
                        //判断哪些item处于选中状态
                        routeTypeSelect="";
                        routeTypeSelectCodeList.clear();
                        for (int i=0;i<listBeans.size();i++){
                            if(routeTypeIsSelected.get(i)){
                                if(TextUtils.isEmpty(routeTypeSelect)){
                                    routeTypeSelect += " "+listBeans.get(i).getName();
                                }else {
                                    routeTypeSelect += ", " +listBeans.get(i).getName();
                                }
                                routeTypeSelectCodeList.add(listBeans.get(i).getIdentification());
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
    //开单渠道选择
    public  void getBasicsCodeSuccessMuchBillingResource(List<CategoryBean> listBeans, android.view.View view) {
        // Same flow for billing channels: the returned map replaces billingResourceIsSelected, the
        // label becomes a leading space plus names joined by ", ", and
        // billingResourceSelectCodeList gets the matching codes the query sends as take channels.
        if (listBeans != null && listBeans.size() > 0) {
            try {
               billingResourcePop = new BasicCodingMultiplePopWindow(mContext, listBeans,billingResourceIsSelected).builder();
               billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer,Boolean> isSelected) {
                        billingResourceIsSelected=isSelected;
                        //判断哪些item处于选中状态
                        billingResourceSelect="";
                        billingResourceSelectCodeList.clear();
                        for (int i=0;i<listBeans.size();i++){
                            if(billingResourceIsSelected.get(i)){
                                if(TextUtils.isEmpty(billingResourceSelect)){
                                    billingResourceSelect += " "+listBeans.get(i).getName();
                                }else {
                                    billingResourceSelect += ", " +listBeans.get(i).getName();
                                }
                                billingResourceSelectCodeList.add(listBeans.get(i).getIdentification());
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
     * Receives the assembled filter once the date check passes; the popup closes right after.
     */
    public interface OnQueryListener { void queryListener(TakeGoodsBean tgBea); }
    //1. 弹出框
     class ViewHolder { //进货信息选择
         /**
          * ButterKnife.bind fills every annotated field through
          * TakeGoodsPopWindow$ViewHolder_ViewBinding, and a missing id or wrong view type throws
          * there.
          */
         @BindView(R.id.organselect_take)
         OrganSelectTextView organselect_take;//开单部门
         @BindView(R.id.organselect_arrive)
         OrganSelectTextView organselect_arrive; //到达部门
         @BindView(R.id.organselect_current)
         OrganSelectTextView organselect_current; //当前部门
        @BindView(R.id.pop_order_type)
        TextView mOrderTypeView; //订单类型
         @BindView(R.id.pop_start_time)
         LoginInputView mStartTimeView; //开始时间
         @BindView(R.id.pop_end_time)
         LoginInputView mEndTimeView; //结束时间
         @BindView(R.id.pop_query_btn)
         Button mQueryBtn; //查询按钮
         @BindView(R.id.rl_outside)
         RelativeLayout rl_outside; //外部布局控件
         @BindView(R.id.pop_order_status)
         TextView mOrderStatusView; //运单状态
         @BindView(R.id.ed_customer)
         EditText ed_customer;// 大客户编号输入
         @BindView(R.id.tv_over_type)
         TextView tv_over_type; //运费类型
         @BindView(R.id.pop_start_time_sign)
         LoginInputView pop_start_time_sign; //签收开始时间
         @BindView(R.id.pop_end_time_sign)
         LoginInputView pop_end_time_sign; //签收结束时间
         @BindView(R.id.tv_sign_type)
         TextView tv_sign_type; //签收状态
         @BindView(R.id.tv_select_route_type)
         TextView tv_select_route_type;// 货单资源
         @BindView(R.id.pop_paymentType)
         TextView mPaymentTypeView; //支付方式
         @BindView(R.id.tv_has_payonline_sign)
         TextView tv_has_payonline_sign; //签收支付方式
         @BindView(R.id.tv_has_payonline_big)
         TextView tv_has_payonline_big; //大客户支付
         @BindView(R.id.pop_takegoods_company_take)
         TextView mCompanyTypeView; //开单分公司
         @BindView(R.id.pop_takegoods_company_arrive)
         TextView mArriveCompanyTypeView; //到达分公司
         /**
          * Shows the chosen billing channel names.
          */
         @BindView(R.id.tv_billing_resource)
         TextView tv_billing_resource;
         /**
          * The two checkbox states are sent through setTakeOrgIsOut and setArriveOrgIsOut.
          */
         @BindView(R.id.checkbox_takeOrg)
         CheckBox checkbox_takeOrg;
         @BindView(R.id.checkbox_arriveOrg)
         CheckBox checkbox_arriveOrg;
         /**
          * Binding happens here, so every field is set as soon as getPopLayout creates the holder.
          */
         ViewHolder(View view) {
             ButterKnife.bind(this, view);
         }
    }
}
