/*
 * Query-filter popup for the abnormal tracking list, shown full width below an anchor view.
 * builder() inflates the layout, binds it through ViewHolder and wires every listener, so it must
 * run before show() or any click. Companies, department types and status are each chosen from a
 * MeunPopWindow list, and the chosen code is stored as the field's view tag. Department choices go
 * out through OrganChooseListener and come back through setOrgan. The query button reads texts and
 * tags into an AbnormalTrackingListCmd and hands it to OnQueryListener.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.AbnormalTrackingListCmd;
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
import java.util.Iterator;
import java.util.List;

/**
 * @description:异常追踪列表查询弹窗控件
 */
public class AbnormalTrackingListPopWindow {
    /**
     * Root of the inflated layout, created in builder() and handed to Utils.setPastePop in show().
     */
    private View mView;
    /**
     * Assigned in getPopLayout; every listener and server callback reads views through it, so it
     * must not be used before builder().
     */
    ViewHolder holder;
    /**
     * Most recent list menu opened by getBasicsCodeSuccess; the popup's dismiss listener closes it
     * if it is still showing.
     */
    MeunPopWindow mOrganPop;
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    public LoadingDialog.Builder builder;
    /**
     * Built non-cancelable in builder(); dismiss() closes it together with the popup.
     */
    public LoadingDialog loadingDialog;
    /**
     * Anchor saved by show(); getBasicsCodeSuccess uses it as the parent when positioning list
     * menus.
     */
    View mParentView;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;

    /**
     * Fixed options; the null tag of "全部" reaches the command as a null status, meaning no status
     * filter.
     */
    List<CategoryBean> statusList = new ArrayList<>();//状态集合
    List<CategoryBean> scanCompanyList = new ArrayList<>();//扫描公司集合
    /**
     * Unlike the null tags elsewhere, its leading "全部" entry carries an empty string, which
     * setNoEmptyTag passes through unchanged.
     */
    List<CategoryBean> arriveCompanyList = new ArrayList<>();//到达公司集合
    /**
     * These three lists are replaced wholesale by setOrgan, emptied in place by the delete
     * buttons, and passed into the command as they are.
     */
    List<OrganItemBean> mSelectDateScan = new ArrayList<>();//选到的扫描部门
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>(); //选到的到达部门
    List<OrganItemBean> mSelectDateDispose = new ArrayList<>(); //选到的处理部门
    /**
     * Empty until findOrgType succeeds, which replaces each list with the server's list plus "全部"
     * at index 0.
     */
    List<CategoryBean> scanOrgTypeList = new ArrayList<>();//扫描部门类型集合
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();//到达部门类型集合
    List<CategoryBean> disposeOrgTypeList = new ArrayList<>();//处理部门类型集合

    /**
     * Minute-precision pattern shared by the date fields' text, their tags, and the re-parse in
     * showCalendar.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * These two Calendars back the begin and end fields; showCalendar opens the picker at them and
     * writes each chosen time back into them.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    /**
     * Starts the company request with isOne set to true, so on success the scan company field is
     * preselected instead of a menu opening.
     */
    public AbnormalTrackingListPopWindow(BaseActivity context) {
        this.mContext = context;
        findFGSByStatus(null, true);//第一次获取
        statusList.add(new CategoryBean("全部",null));
        statusList.add(new CategoryBean("已处理","DEAL"));
        statusList.add(new CategoryBean("待处理","NORMAL"));
    }

    /**
     * Returns this so creation and show can be chained; the popup is focusable, so its edit fields
     * can take keyboard input.
     */
    public AbnormalTrackingListPopWindow builder() {
        mView = getPopLayout();
        // 宽高设置
        mPopWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 点击外部关闭
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        //设置键盘的弹出方式，防止遮住输入框
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);//不可点击返回
        builder.setCancelOutside(false);//不可点击外部
        loadingDialog = builder.create();
        // Closes any list menu left open, so it does not outlive the filter popup.
        mPopWindow.setOnDismissListener(()->{
            if (mOrganPop != null && mOrganPop.isShow()){
               mOrganPop.dismiss();
            }
        });
        return this;
    }

    /**
     * Sets the defaults (the last 24 hours, status 待处理) and installs each field's listener.
     */
    private View getPopLayout() {
        // 获取需要添加的内容
        View rootView = mContext.getLayoutInflater().inflate(R.layout.activity_abnormal_tracking_list_query, null);
        holder = new ViewHolder(rootView);
        //默认设置24小时
        startDate.set(Calendar.HOUR_OF_DAY, startDate.get(Calendar.HOUR_OF_DAY) - 24);
        holder.mDateBeginView.setText(sdf.format(startDate.getTime()));
        holder.mDateEndView.setText(sdf.format(endDate.getTime()));
        holder.mStatusView.setText("待处理");
        // The tag, not the text, is what the query reads, so text and tag are set together.
        holder.mStatusView.setTag("NORMAL");
        //设置扫描部门类型
        holder.organ_select_scan.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // Reuses the cached type list when it holds entries; otherwise it fetches with
                // isOne set to false, and the "scan" flag makes the success callback open this
                // list.
                if (scanOrgTypeList != null && scanOrgTypeList.size() > 0){
                    getBasicsCodeSuccess(scanOrgTypeList,v);
                }else {
                    findOrgType(v, false, "ZZJGLX", "scan");
                }
            }
        });
        //设置扫描部门
        holder.organ_select_scan.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The label must match the string setOrgan compares against, so the chosen
                    // departments return to this field.
                    mOrganChooseListener.chooseListener("扫描部门", mSelectDateScan);
                }
            }
        });
        //设置删除扫描部门
        holder.organ_select_scan.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties in place the very list last given to setOrgan, so a caller still holding
                // it sees it emptied too.
                mSelectDateScan.clear();
                holder.organ_select_scan.setOrganViewText("");
            }
        });
        //设置到达部门类型
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0){
                    getBasicsCodeSuccess(arriveOrgTypeList,v);
                }else {
                    findOrgType(v, false, "ZZJGLX", "arrive");
                }
            }
        });
        //设置到达部门
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        //设置删除到达部门
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        //设置处理部门类型
        holder.organ_select_dispose.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                if (disposeOrgTypeList != null && disposeOrgTypeList.size() > 0){
                    getBasicsCodeSuccess(disposeOrgTypeList,v);
                }else {
                    findOrgType(v, false, "ZZJGLX", "dispose");
                }
            }
        });
        //设置处理部门
        holder.organ_select_dispose.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("处理部门", mSelectDateDispose);
                }
            }
        });
        //设置删除处理部门
        holder.organ_select_dispose.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateDispose.clear();
                holder.organ_select_dispose.setOrganViewText("");
            }
        });
        //设置时间选择
        holder.mDateBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // Passing the shared Calendar makes the picker open at the current begin time and
                // write the choice back into it.
                showCalendar((LoginInputView) v, startDate);
            }
        });
        holder.mDateEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, endDate);
            }
        });
        //设置查询状态选择
        holder.mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // The statuses are fixed, so no request is needed.
                getBasicsCodeSuccess(statusList, v);
            }
        });
        //设置扫描公司选择
        holder.tv_company_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                if (scanCompanyList != null && scanCompanyList.size() > 0){
                    getBasicsCodeSuccess(scanCompanyList,v);
                }else {
                    // With isOne set to false, the success callback uses this view's id to decide
                    // which list to open.
                    findFGSByStatus(holder.tv_company_scan, false);
                }
            }
        });
        //设置到达公司选择
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                if (arriveCompanyList != null && arriveCompanyList.size() > 0){
                    getBasicsCodeSuccess(arriveCompanyList,v);
                }else {
                    findFGSByStatus(holder.tv_company_arrive, false);
                }
            }
        });
        //设置弹窗外点击关闭
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rl_outside fills the area around the form, so a tap there closes the popup.
                mPopWindow.dismiss();
            }
        });
        //设置查询点击事件
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a query listener the button does nothing, not even closing the popup.
                if (queryListener != null) {
                    AbnormalTrackingListCmd cmd = new AbnormalTrackingListCmd();
                    cmd.setDealOrgIds(mSelectDateDispose);
                    // Codes come from view tags set by the list menus; setNoEmptyTag turns an
                    // unset tag into null.
                    cmd.setDealTypeCode(setNoEmptyTag(holder.organ_select_dispose.getTag()));
                    cmd.setScanOrgIds(mSelectDateScan);
                    cmd.setScanTypeCode(setNoEmptyTag(holder.organ_select_scan.getTag()));
                    cmd.setScanBranchCode(setNoEmptyTag(holder.tv_company_scan.getTag()));
                    cmd.setScan(setNoEmptyText(holder.mScanNameView));
                    cmd.setArriveOrgIds(mSelectDateArrive);
                    cmd.setArriveTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    cmd.setArriveBranchCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                    cmd.setExceptionOrderSubNo(setNoEmptyText(holder.mOrderNoView));
                    cmd.setStatus(setNoEmptyTag(holder.mStatusView.getTag()));
                    cmd.setDeal(setNoEmptyText(holder.mDisposeNameView));
                    // Dates are read from the displayed text, which showCalendar keeps in the same
                    // pattern as the tags.
                    cmd.setDateBegin(setNoEmptyText(holder.mDateBeginView.getContentTv()));
                    cmd.setDateEnd(setNoEmptyText(holder.mDateEndView.getContentTv()));
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("开始时间", cmd.getDateBegin(), cmd.getDateEnd()));
                    // A true result from Utils.checkTime stops the query and leaves the popup open
                    // for correction.
                    if (Utils.checkTime(mContext, list, 31)){
                        return;
                    }
                    queryListener.queryListener(cmd);
                    // Closes only after the command has been handed over.
                    mPopWindow.dismiss();
                }
            }
        });
        return rootView;
    }

    /**
     * 取输入内容，去除空白后为空则返回null
     * */
    public String setNoEmptyText(TextView textView){
        // A non-blank value is returned trimmed, so " 123 " becomes "123".
        String content = textView.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            content = null;
        }
        return content;
    }

    /**
     * 标签转字符串，为空则返回null
     * */
    public String setNoEmptyTag(Object tag){
        String content = null;
        if (tag != null){
            // The cast throws ClassCastException for any non-String tag; every tag this class sets
            // is a String.
            content = (String) tag;
        }
        return content;
    }

    /**
     * Records the anchor for later menu placement, then shows the popup dropped down below it.
     */
    public void show(View parent) {
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // 获取控件的坐标，比如Button控件
            parent.getGlobalVisibleRect(rect);
            // 设置弹窗的高度
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }
        //设置弹窗显示
        mPopWindow.showAsDropDown(parent);
    }
    /**
     * 带控件的弹框消失
     */
    public void dismiss() {
        // The loading dialog is closed only when the popup exists, meaning after builder().
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 获取所有公司
     * */
    public void findFGSByStatus(View view, boolean isOne){
        // Errors only show a toast; the lists keep their previous contents.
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
                // A blank response or an empty list leaves both company lists unchanged.
                if (!TextUtils.isEmpty(response.toString())){
                    List<CompanyTypeBean> datas = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {}.getType());
                    if (datas != null && datas.size() > 0){
                        //清空并重新填充list，防止数据重复
                        scanCompanyList.clear();
                        arriveCompanyList.clear();
                        //手动加上全部
                        arriveCompanyList.add(new CategoryBean("全部",""));
                        for (CompanyTypeBean data:datas){
                            scanCompanyList.add(new CategoryBean(data.getName(),data.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(data.getName(),data.getOrgCode()));
                        }
                        //判断是否是第一次获取数据，如果是第一次获取数据，那么就不需要跳转到下拉列表，而是默认选中当前用户所属公司
                        if (!isOne){
                            // The clicked view's id picks the list; any view other than the scan
                            // company field opens the arrive list.
                            if (view.getId() == R.id.tv_company_scan){
                                getBasicsCodeSuccess(scanCompanyList,view);
                            }else {
                                getBasicsCodeSuccess(arriveCompanyList,view);
                            }
                        }else {
                            // Preselects the first company whose code's first six characters equal
                            // the user's parent org code: a code of "310100001" matches "310100".
                            // With no match the field stays unchanged.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())){
                                for (CategoryBean data:scanCompanyList){
                                    if (!TextUtils.isEmpty(data.getIdentification()) && data.getIdentification().length()>=6
                                            && data.getIdentification().substring(0,6).equals(userInfo.getParentOrgCode())){
                                        holder.tv_company_scan.setText(data.getName());
                                        holder.tv_company_scan.setTag(data.getIdentification());
                                        break;
                                    }
                                }
                            }else {
                                // Without a user or parent code, the first company is taken.
                                if (scanCompanyList != null && scanCompanyList.size() > 0){
                                    holder.tv_company_scan.setText(scanCompanyList.get(0).getName());
                                    holder.tv_company_scan.setTag(scanCompanyList.get(0).getIdentification());
                                }
                            }
                        }
                    }
                }
            }
        };
        // The request is tied to the activity's DESTROY event, so it ends when the activity is
        // destroyed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()),
                mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取部门类型
     */
    public void findOrgType(View view, boolean isOne, String type, String flag) {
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
                if (!TextUtils.isEmpty(response.toString())) {
                    // Only type "ZZJGLX" is handled; any other type ignores the response.
                    switch (type) {
                        case "ZZJGLX":
                            // The three getters must return mutable, non-null lists, since "全部" is
                            // inserted into each of them.
                            CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null){
                                //获取扫描部门类型
                                scanOrgTypeList = bean.getCurrentOrg();
                                //手动加上全部
                                scanOrgTypeList.add(0,new CategoryBean("全部",null));
                                //获取到达部门类型
                                arriveOrgTypeList = bean.getArriveOrg();
                                //手动加上全部
                                arriveOrgTypeList.add(0,new CategoryBean("全部",null));
                                //获取处理部门类型
                                disposeOrgTypeList = bean.getAllOrg();
                                //手动加上全部
                                disposeOrgTypeList.add(0,new CategoryBean("全部",null));
                                // When isOne is false the flag picks which list to open; any flag
                                // other than "scan" or "dispose" opens the arrive list.
                                if (!isOne){
                                    if ("scan".equals(flag)){
                                        //不是第一次获取，就直接进入列表选择
                                        getBasicsCodeSuccess(scanOrgTypeList,view);
                                    }else if ("dispose".equals(flag)){
                                        //不是第一次获取，就直接进入列表选择
                                        getBasicsCodeSuccess(disposeOrgTypeList,view);
                                    }else {
                                        //不是第一次获取，就直接进入列表选择
                                        getBasicsCodeSuccess(arriveOrgTypeList,view);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // Unlike findFGSByStatus, this request is not tied to an activity event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                .subscribe(httpRxObserver);
    }

    /**
     * 取消弹框
     */
    public void dismissPop(MeunPopWindow mOrganPop) {
        // Closes the menu passed in, not the mOrganPop field.
        if (mOrganPop != null) {
            mOrganPop.dismiss();
        }
    }

    /**
     * 进入列表选择
     * */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, final View view) {
        // A null or empty list opens nothing.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // The menu's y is the view's screen top plus view.getBottom() minus 15dp: a top of
                // 500, a bottom of 120 and 15dp at density 2 (30px) give 590.
                view.getLocationOnScreen(location);
                List<String> items = new ArrayList<>();
                for (CategoryBean data:responses){
                    items.add(data.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, items).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        // The menu items were built from responses in the same order, so the
                        // position picks the matching bean.
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView)view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0]
                        , location[1] + view.getBottom()-Utils.dp2px(mContext, 15.0F), true);
            } catch (Exception e) {
                // Any failure while building or showing the menu is printed and swallowed, so the
                // click simply has no effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示时间选择器
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        // These locals shadow the fields and only bound the picker's range, a fixed start set in
        // code up to one year from now.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //设置开始时间
        startDate.set(2019, 0, 1);
        //设置结束时间
        endDate.add(Calendar.YEAR, 1); //本年加1年

        //时间选择器
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and parsing again drops the seconds, so a pick at 14:35:47 is
                    // stored as 14:35:00.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // Flags are year, month, day, hour, minute and second; seconds are hidden, matching the
        // minute pattern.
        boolean[] booleans = {true, true, true, true, true, false};
        pvCustomTime.setType(booleans);
        pvCustomTime.build().show();
    }

    /**
     * 设置查询监听
     * */
    public void setOnQueryListener(OnQueryListener listener) {
        // Until this is set, the query button does nothing.
        this.queryListener = listener;
    }

    /**
     * 监听查询点击事件
     * */
    public interface OnQueryListener {
        /**
         * Called with a fully filled command; the popup closes afterwards.
         */
        void queryListener(AbnormalTrackingListCmd abnormalTrackingListCmd);
    }

    //清除弹窗里面出现的所有焦点
    public void clearFouse(){
        //设置弹框焦点，防止输入框一直存在焦点影响体验
        holder.ll_parent.requestFocus();
    }

    /**
     * 设置选择部门监听
     * */
    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener){
        // Without this listener, tapping a department field opens nothing.
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * 设置选到的部门
     * */
    public void setOrgan(String type, List<OrganItemBean> beans) {
        // type must equal the label given to chooseListener; any other string is ignored. The list
        // reference itself is stored, not a copy.
        if ("扫描部门".equals(type)) {
            mSelectDateScan = beans;
            showOrganText(mSelectDateScan, holder.organ_select_scan);
        } else if ("运达部门".equals(type)) {
            mSelectDateArrive = beans;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        } else if ("处理部门".equals(type)){
            mSelectDateDispose = beans;
            showOrganText(mSelectDateDispose, holder.organ_select_dispose);
        }
    }

    /**
     * 展示选择的部门
     * */
    private void showOrganText(List<OrganItemBean> datas, OrganSelectTextView view) {
        // Joins the names with commas: two beans named A and B display as "A,B", and an empty list
        // clears the text.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            OrganItemBean bean = datas.get(i);
            if (i != 0) {
                builder.append(",");
            }
            builder.append(bean.getNameStr());
        }
        view.setOrganViewText(builder.toString());
    }

    /**
     * Fields are package-private so that AbnormalTrackingListPopWindow$ViewHolder_ViewBinding, in
     * the same package, can assign them.
     */
    class ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.abnormal_tracking_query_dateBegin)
        LoginInputView mDateBeginView;//开始日期
        @BindView(R.id.abnormal_tracking_query_dateEnd)
        LoginInputView mDateEndView;//完成日期
        @BindView(R.id.abnormal_tracking_query_scanName)
        EditText mScanNameView;//扫描人员
        @BindView(R.id.organ_select_scan)
        OrganSelectTextView organ_select_scan;//扫描部门组件
        @BindView(R.id.abnormal_tracking_query_orderNo)
        EditText mOrderNoView;//运单号
        @BindView(R.id.abnormal_tracking_query_status)
        TextView mStatusView;//状态
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;//到达部门组件
        @BindView(R.id.abnormal_tracking_query_disposeName)
        EditText mDisposeNameView;//处理人
        @BindView(R.id.organ_select_dispose)
        OrganSelectTextView organ_select_dispose;//处理部门组件
        @BindView(R.id.abnormal_tracking_query_btn)
        Button mBtn;//查询按钮
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;//选择公司到达
        @BindView(R.id.tv_company_scan)
        TextView tv_company_scan;//选择公司扫描
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            // ButterKnife finds the matching ViewBinding class by name and fills every field here,
            // or fails if any view is missing.
            ButterKnife.bind(this, view);
        }
    }

}
