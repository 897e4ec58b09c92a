/*
 * Shows a full-screen PopupWindow of filter fields and hands a ReturnFiltrateBean to an
 * OnQueryListener when the query button is pressed. The filter fields are organization type,
 * selected outlets, company, and start and end date. The constructor starts two network loads that
 * fill companyTypes and organTypes. builder() must then inflate the layout and create the window
 * before show() or setOrgan() is used, because those use mView, mPopWindow and holder. Each chosen
 * value is kept in its view's tag rather than its text, and the query handler reads the tags back.
 * Dropdown menus come from getBasicsCodeSuccess, which writes the picked item's name and
 * identification onto the clicked view.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.vallania.yjwl_inside.bean.ReturnFiltrateBean;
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

public class ReturnFiltratePopWindow {
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    ViewHolder holder;
    View mParentView;
    MeunPopWindow mOrganPop;
    OrganChooseListener mOrganChooseListener;
    private View mView;
    View organView;
    OnQueryListener queryListener;
    /**
     * Replaced by each organization-type reply, with an extra first entry whose identification is
     * null.
     */
    List<CategoryBean> organTypes = new ArrayList<>();
    /**
     * Menu entries for the company field; each holds a company name and its org code as
     * identification.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * Outlets currently selected. setOrgan swaps in the caller's list, and the delete action
     * empties it in place.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * One format is used for both displayed text and tags, so the query receives dates as
     * yyyy-MM-dd strings.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date the start picker opens on; the picker callback overwrites it with the chosen day.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    /**
     * Both loads run with isOne set to true. Their replies only fill the lists, and the company
     * load also preselects a default, instead of opening a menu.
     */
    public ReturnFiltratePopWindow(BaseActivity context) {
        this.mContext = context;
        findFGSByStatus(null,true);
        findOrgType(null,true,"ZZJGLX");
    }

    public ReturnFiltratePopWindow builder() {
        mView = getPopLayout();
        // Focusable and MATCH_PARENT in both directions; on API 24 and up, show() shrinks the
        // height to fit below the anchor.
        mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that setOutsideTouchable takes effect and outside
        // touches can dismiss the window.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dropdown menu is shown against mParentView rather than inside this window,
                // so it has to be closed separately when the filter closes.
                if (null != mOrganPop && mOrganPop.isShow()){
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_return, null);
        holder = new ViewHolder(contentView);
        // Both date fields start with the current day, taken from selectedDateBegin, and the tag
        // holds the same string because the query reads tags, not text.
        holder.mEndTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        holder.mEndTimeView.setTag(sdf.format(selectedDateBegin.getTime()));
        holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        holder.mStartTimeView.setTag(sdf.format(selectedDateBegin.getTime()));
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.organselect_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // While organTypes is still empty, the types are fetched again and the menu opens
                // when they arrive.
                if (organTypes != null && organTypes.size() > 0) {
                    getBasicsCodeSuccess(organTypes, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organselect_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOrganChooseListener){
                    // Only passes the current selection out; the chosen outlets reach this popup
                    // again only when the caller calls setOrgan.
                    mOrganChooseListener.chooseListener("网点名称", mSelectDate);
                }
            }
        });

        holder.organselect_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the list in place, so a list given to setOrgan is emptied for its caller
                // too.
                mSelectDate.clear();
                holder.organselect_org.setOrganViewText("");
            }
        });
        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cache-or-fetch pattern as the organization type; with isOne false the reply
                // opens the menu on v.
                if (null != companyTypes && companyTypes.size() > 0){
                    getBasicsCodeSuccess(companyTypes, v);
                }else {
                    findFGSByStatus(v,false);
                }
            }
        });
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the field's own Calendar makes the picker reopen on the last date chosen
                // for that field.
                showCalendar((LoginInputView) view, selectedDateBegin);
            }
        });
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, selectedDateEnd);
            }
        });

                holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing and the popup stays open.
                if (null != queryListener){
                    ReturnFiltrateBean bean = new ReturnFiltrateBean();
                    bean.setOrgIds(mSelectDate);
                    // The organization type code is read from organselect_org's tag, which stays
                    // null until a value is set there.
                    bean.setOrgTypeCode(setNoEmptyTag(holder.organselect_org.getTag()));
                    Object mCompanyTypeCode = holder.mCompanyTypeView.getTag();
                    // A company tag exists whenever a default was preselected or a menu item was
                    // picked.
                    if (mCompanyTypeCode != null){
                        bean.setTakeBranchCode((String) mCompanyTypeCode);
                    }
                    if (holder.mStartTimeView.getTag() != null){
                        bean.setStartTime("" + holder.mStartTimeView.getTag());
                    }
                    if (holder.mEndTimeView.getTag() != null){
                        bean.setEndTime("" + holder.mEndTimeView.getTag());
                    }
                    List<TimeCheckBean> checkBeanList = new ArrayList<>();
                    checkBeanList.add(new TimeCheckBean("回款时间",bean.getStartTime(),bean.getEndTime()));
                    // Passes 31 to Utils.checkTime and returns early when it reports true, so
                    // neither the listener nor the dismiss runs.
                    if (Utils.checkTime(mContext,checkBeanList,31))return;
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * 返回组织
     */
    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * 回显的组织
     */
    public void setOrgan(List<OrganItemBean> organs) {
        // Keeps the caller's list itself rather than a copy, so later changes by either side are
        // shared.
        mSelectDate = organs;
        showOrganText(mSelectDate, holder.organselect_org);
    }

    /**
     * 为控件显示网点名
     */
    private void showOrganText(List<OrganItemBean> organBeans, OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        // Names are joined with commas, for example outlets A, B and C give "A,B,C"; an empty list
        // gives empty text.
        for (int i = 0; i < organBeans.size(); i++) {
            OrganItemBean organBean = organBeans.get(i);
            if (i != 0){
                organName.append(",");
            }
            organName.append(organBean.getNameStr());
        }

        textView.setOrganViewText(organName.toString());
    }

    /**
     * Casts the tag directly, so any non-String tag raises ClassCastException; a missing tag gives
     * null.
     */
    public String setNoEmptyTag(Object tagData)
    {
        if(null != tagData){
            return (String) tagData;
        }
        return null;
    }

    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView,mParentView);
        // 重新设置popupWindow高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up the height becomes ScreenUtils.getHasVirtualKey minus the anchor's
            // visible bottom, for example 1920 - 300 = 1620 pixels.
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        //展示
        mPopWindow.showAsDropDown(view);
    }

    public void dismiss() {
        // Does nothing when builder() was never called; the loading dialog is only closed
        // alongside the popup.
        if (null != mPopWindow) {
            mPopWindow.dismiss();
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 查询公司类型
     */
    public void findFGSByStatus(View view,boolean isOne) {
        // Every successful reply replaces the contents of companyTypes.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext,e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // An empty reply, or a parsed list that is null or empty, leaves the previous
                // companyTypes untouched.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> fgsByStatusList = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {}.getType());
                    if (fgsByStatusList != null && fgsByStatusList.size() > 0){
                        companyTypes.clear();
                        for (CompanyTypeBean companyTypeBean : fgsByStatusList) {
                            companyTypes.add(new CategoryBean(companyTypeBean.getName(),companyTypeBean.getOrgCode()));
                        }
                        // When the user asked for the menu, it opens on the clicked view; the
                        // first load instead picks a default company.
                        if (!isOne){
                            getBasicsCodeSuccess(companyTypes,view);
                        }else {
                            // The default is the first company whose identification starts with
                            // the user's six-character parent org code, for example "123456"
                            // matches "123456789". If none matches, nothing is set.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (null != userInfo && !TextUtils.isEmpty(userInfo.getParentOrgCode())){
                                for (CategoryBean companyType : companyTypes) {
                                    if (!TextUtils.isEmpty(companyType.getIdentification())){
                                        if (companyType.getIdentification().length() >= 6
                                                && companyType.getIdentification().substring(0,6).equals(userInfo.getParentOrgCode())){
                                            holder.mCompanyTypeView.setText(companyType.getName());
                                            holder.mCompanyTypeView.setTag(companyType.getIdentification());
                                            return;
                                        }
                                    }
                                }
                            }else {
                                // Without user info or a parent code, a fixed name and tag are
                                // applied.
                                holder.mCompanyTypeView.setText("云南分公司");
                                holder.mCompanyTypeView.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()),
                mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 判断是否为汉字
     */
    public boolean startsWithChinese(String txt){
        // Only the first character is tested, so "网点" is true and "A网" is false; an empty string
        // matches nothing and gives false.
        if(txt.length() > 1){
            txt = txt.substring(0,1);
        }
        // The range covers the basic CJK Unified Ideographs block, from U+4E00 to U+9FA5.
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(txt);
        if(m.matches()){
            return true;
        }
        return false;
    }

    /**
     * 网点性质
     */
    public void findOrgType(View view,boolean isOne,String type) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext,e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    // Only the "ZZJGLX" reply is parsed; replies for any other type are received
                    // but ignored.
                    switch (type){
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if ( null != commonParamsBean){
                                // The parsed list itself becomes organTypes, and an entry with
                                // null identification goes first, so picking it sets the view's
                                // tag to null.
                                organTypes = commonParamsBean.getAllOrg();
                                organTypes.add(0,new CategoryBean("全部",null));
                                if (!isOne){
                                    getBasicsCodeSuccess(organTypes, view);
                                }
                            }
                            break;
                        default:break;
                    }
                }
            }
        };
        // "ZZJGLX" reads getCommonParams without a lifecycle event. Any other type asks
        // getCategoryValue and is tied to ActivityEvent.DESTROY.
        if ("ZZJGLX".equals(type)){
            HttpRxObservable.getObservable(
                    ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()),
                    mContext).subscribe(httpRxObserver);
        }else {
            HttpRxObservable.getObservable(
                    ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type,"").getRequestBody()),
                    mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }

    public void dismissPop(MeunPopWindow menuPop){
        if (null != menuPop){
            menuPop.dismiss();
        }
    }

    /**
     * 显示菜单
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        // A null or empty list shows no menu at all.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // The menu is placed at the view's screen x and at its screen y plus getBottom
                // minus 15dp. For example, 400 + 120 - 30 at density 2 gives 490.
                view.getLocationOnScreen(location);
                List<String> data = new ArrayList<>();
                // Labels are built in the same order as responses, which lets the click position
                // index responses directly.
                for (CategoryBean response : responses) {
                    data.add(response.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, data).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(String string, int position) {
                                CategoryBean categoryBean = responses.get(position);
                                Utils.hideKeyboard(mContext);
                                ((TextView) view).setText(categoryBean.getName());
                                // The identification goes into the tag, which is what the query
                                // button later reads as the code.
                                view.setTag(categoryBean.getIdentification());
                            }
                        }).showFiltrateLocation(mParentView, location[0],
                        location[1]+view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                // Any failure while building or placing the menu is only printed, and no menu
                // appears.
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示日历控件
     */
    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so the earliest selectable day is the first of January of
        // that year.
        startDate.set(2013, 0, 1);
        endDate.add(Calendar.YEAR, 1);//所有年份加一年
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view1) {  //选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and reparsing drops the time of day, leaving selectedDate at
                    // midnight of the chosen day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        timePickerBuilder.build().show();
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated ViewBinding, so every id must
     * exist in pop_filtrate_return.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.organselect_org)
        OrganSelectTextView organselect_org;
        @BindView(R.id.pop_company_type_rl)
        RelativeLayout mCompanyRl;
        @BindView(R.id.pop_company_type_tag)
        TextView mCompanyTypeTagView;
        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnQueryListener {
        void queryListener(ReturnFiltrateBean bean);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }
}
