/*
 * Builds and runs a full-screen filter popup for salesman statistics. The constructor starts two
 * requests, for organization types and employees, whose results are cached in fields; builder()
 * inflates the layout and wires its controls; show() drops it below a view. The type and employee
 * dropdowns use those caches when filled and otherwise fetch, then open the menu from the success
 * callback. Department choice is handed to an external OrganChooseListener, which reports back
 * through setOrgan. The query button gathers the fields into a SalesmanStatisticsFiltrateBean,
 * checks the time span, passes the bean to the OnQueryListener and closes; builder() must run
 * before show() or setOrgan().
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsFiltrateBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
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

public class SalesmanPopWindow {
    private PopupWindow mPopWindow;
    private View mView;
    public LoadingDialog.Builder builder;

    public LoadingDialog loadingDialog;
    private BaseActivity mContext;
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    /**
     * Set to false just before the employee menu writes a chosen name into the name field, so the
     * watcher skips clearing the tag and refiltering for that one change; the watcher sets it back
     * to true at its end.
     */
    private boolean isOrganTextChange = true;
    View mParentView;
    OnQueryListener queryListener;
    private View anchorView;
    /**
     * sdf gives the date part of the time fields. dateTimeFormat is the full timestamp written back
     * by the picker.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    ViewHolder holder;
    OrganChooseListener mOrganChooseListener;
    /**
     * Starts empty; after a load it holds the server list with a CategoryBean("全部", null) put at
     * index 0, and the type click handler treats an empty list as not loaded yet.
     */
    List<CategoryBean> orgTypeList=new ArrayList<>();
    /**
     * Null until getEmployee succeeds; the arrow handler and the watcher fetch when it is null or
     * empty.
     */
    List<RouterOrgBean> employeeList;
    /**
     * Chosen departments, sent as the org ids of the query; replaced by setOrgan and cleared by
     * the delete button.
     */
    List<OrganItemBean> mSelectDate =new ArrayList<>();
    View organView;

    /**
     * Both requests start with isFirstLoad true, so their callbacks only fill orgTypeList and
     * employeeList and open no menu.
     */
    public SalesmanPopWindow(BaseActivity context, View mView) {
        this.mContext = context;
        this.anchorView = mView;
        findOrgType(null,true,"ZZJGLX");
        getEmployee("",true,null);
    }

    /**
     * Returns this so show() can be chained. The dismiss listener also closes an open type or
     * employee menu, so neither outlives the filter panel.
     */
    public SalesmanPopWindow builder() {
        // 获取自定义布局文件的视图
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow外部区域是否可触摸
        mPopWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        // The loading dialog ignores back and outside taps; only dismiss() below closes it.
        builder=new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog=builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        final View layout = mContext.getLayoutInflater().inflate(R.layout.pop_salesman_query, null);
        // Binding must happen before any listener is set, since every handler below reaches the
        // views through holder.
        holder = new ViewHolder(layout);
        holder.mNameView.addTextChangedListener(new MyWatcher(holder.mNameView));
        //设置机构类型监听器
        holder.organ_select_name.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached type list when it is filled; otherwise findOrgType with
                // isFirstLoad false opens the menu once the response arrives.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        //设置部门名称监听器
        holder.organ_select_name.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    // The chooser gets the live selection list, and its result is expected back
                    // through setOrgan with the same "部门名称" key.
                    mOrganChooseListener.chooseListener("部门名称",mSelectDate);
                }
            }
        });
        //清空已选部门
        holder.organ_select_name.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDate.clear();
                holder.organ_select_name.setOrganViewText("");
            }
        });
        // Both calendars start at the current moment; begin moves to 00:00:00 and end to 23:59:59,
        // so for a day D the default range reads "D 00:00:00" to "D 23:59:59".
        mBeginTime.set(mBeginTime.get(Calendar.YEAR),mBeginTime.get(Calendar.MONTH) , mBeginTime.get(Calendar.DAY_OF_MONTH), 0,0,0);
        mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH) , mEndTime.get(Calendar.DAY_OF_MONTH), 23,59,59);
        // The date part plus a fixed time gives the same pattern as dateTimeFormat, which the
        // picker writes later.
        holder.mCreateStartTimeView.setText(sdf.format(mBeginTime.getTime())+" 00:00:00");
        holder.mCreateEndTimeView.setText(sdf.format(mEndTime.getTime())+" 23:59:59");
        holder.rlOutside.setOnClickListener(view -> {
            mPopWindow.dismiss();
        });
        holder.mCreateStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDate is false, so the picker shows all six columns, and the shared Calendar
                // makes it reopen at the last chosen start.
                showCalendar(holder.mCreateStartTimeView, mBeginTime,false);
            }
        });
        holder.mCreateEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mCreateEndTimeView, mEndTime,false);
            }
        });
        //显示员工选择列表
        holder.pop_salesman_name_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (employeeList != null && employeeList.size() > 0) {
                    // An empty filter text lists every cached employee.
                    getOrgListLocalSuc(holder.mNameView, "", employeeList);
                } else {
                    getEmployee("", false, holder.mNameView);
                }
            }
        });
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, and the popup stays open.
                if (null != queryListener) {
                    // Blank fields become null rather than "", so unset filters stay absent from
                    // the bean.
                    String startTime=setNoEmptyText(holder.mCreateStartTimeView.getContentTv());
                    String endTime=setNoEmptyText(holder.mCreateEndTimeView.getContentTv());
                    SalesmanStatisticsFiltrateBean queryBean=new SalesmanStatisticsFiltrateBean();
                    queryBean.setEndTime(endTime);
                    queryBean.setStartTime(startTime);
                    queryBean.setLoginName(setNoEmptyText(holder.mLoginName));
                    queryBean.setOrgIds(mSelectDate);//机构id集合
                    // The tag is null until a type is picked, then holds that category's
                    // identification; setNoEmptyTag casts it to String.
                    queryBean.setTypeCode(setNoEmptyTag(holder.organ_select_name.getTag()));//机构类型代码
                    //员工id
                    RouterOrgBean orgBean= (RouterOrgBean) holder.mNameView.getTag();
                    if(orgBean!=null){
                        queryBean.setEmpId(orgBean.getId());
                    }
                    // When checkTime returns true the query is dropped and the popup stays open.
                    if(Utils.checkTime(mContext,startTime,endTime, 31)){
                        return;
                    }
                    queryListener.queryListener(queryBean);
                    mPopWindow.dismiss();
                }
            }
        });
        return layout;
    }

    //非空校验
    public String setNoEmptyText(TextView contentTv){
        String text= contentTv.getText().toString().trim();
        if(TextUtils.isEmpty(text)){
            return null;
        }else {
            return text;
        }
    }
    //非空校验
    public String setNoEmptyText(EditText contentTv){
        String text= contentTv.getText().toString().trim();
        if(TextUtils.isEmpty(text)){
            return null;
        }else {
            return text;
        }
    }

    //非空校验
    public String setNoEmptyTag(Object object){
        // A non-null tag must be a String, or the cast throws ClassCastException.
        if(object!=null){
            return (String)object;
        }else {
            return null;
        }
    }

    public void show(View view) {
        // Stored as the parent for the type and employee menus, so menus opened before show() get
        // a null parent.
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            // On API 24 and above the height becomes the ScreenUtils value minus the anchor's
            // visible bottom, e.g. 1920 - 300 = 1620, so the popup fills the space below the
            // anchor.
            int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(view);

    }

    /**
     * Does nothing before builder() runs; the loading dialog is closed only together with the
     * popup.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * code picks how the response is parsed; only "ZZJGLX" is handled, and any other code ignores
     * the response. Errors show a toast, and with isFirstLoad false a successful load opens the
     * type menu at view.
     */
    public void findOrgType(View view,boolean isFirstLoad,String code) {
        HttpRxObserver observer=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {


            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext,e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object responses) {
                if (!TextUtils.isEmpty(responses.toString())) {
                    switch (code){
                        case "ZZJGLX":
                            CommonParamsBean paramsBean = new Gson().fromJson(responses.toString(), CommonParamsBean.class);
                            if(paramsBean!=null){
                                orgTypeList = paramsBean.getCurrentOrg();
                                // Each success parses a fresh list, so the leading entry is added
                                // only once per list.
                                orgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isFirstLoad) {
                                    getBasicsCodeSuccess(orgTypeList, view);
                                }
                            }
                            break;
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()),mContext)
                .subscribe(observer);
    }


    //初始化员工信息
    public void getEmployee(String value,boolean isFirstLoad,View view){
        HttpRxObserver observer=new HttpRxObserver() {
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
                employeeList=new Gson().fromJson(response.toString(),new TypeToken<List<RouterOrgBean>>(){}.getType());
                if(!isFirstLoad){
                    getOrgListLocalSuc(view,value,employeeList);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getEmployee(new BaseNoParamCmd().getRequestBody()),mContext, ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //加载员工信息选择弹窗
    public void getOrgListLocalSuc(View view,String text,List<RouterOrgBean> orgList){
        List<RouterOrgBean> result=new ArrayList<>();
        if(!TextUtils.isEmpty(text)){
            for (RouterOrgBean routerOrgBean : orgList) {
                if(startsWithChinese(text)){
                    if(routerOrgBean.getName().contains(text)){
                        result.add(routerOrgBean);
                    }
                }else {
                    if(routerOrgBean.getJianpin().contains(text.toUpperCase())){
                        result.add(routerOrgBean);
                    }
                }
            }
        }else {
            for (RouterOrgBean routerOrgBean : orgList) {
                result.add(routerOrgBean);
            }
        }
        if (result.size() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            List<String> list = new ArrayList<>();
            for (RouterOrgBean item : result) {
                list.add(item.getName());
            }
            // The old menu is closed before a new one is made, so quick typing replaces the menu
            // instead of stacking menus.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, list).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    // position indexes result, whose order matches the names list given to the
                    // menu.
                    RouterOrgBean bean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    // The flag is cleared before setText so the watcher treats this change as not
                    // typed; the watcher still strips spaces.
                    isOrganTextChange = false;
                    ((EditText) view).setText(bean.getName());
                    try {
                        ((EditText) view).setSelection(bean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tag is set after setText, so the watcher's clearing cannot wipe the
                    // chosen bean.
                    view.setTag(bean);
                }
            }).showFiltrateLocation(mParentView,  location[0] + view.getWidth() - 20,location[1] + view.getBottom() - Utils.dp2px(mContext, 15), false);
        }
    }

    //首字符是否为汉字
    public boolean startsWithChinese(String txt) {
        String str = txt.length() > 1 ? txt.substring(0, 1) : txt;
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        }
        return false;
    }


    /**
     * Null-safe helper; unlike show/dismiss it works on any given menu.
     */
    public void dismissPop(MeunPopWindow pop) {
        if (null != pop) {
            pop.dismiss();
        }
    }

    class ViewHolder {
        @BindView(R.id.organ_select_name)
        OrganSelectTextView organ_select_name;
        @BindView(R.id.pop_salesman_name)
        EditText mNameView;
        @BindView(R.id.pop_salesman_login_name)
        EditText mLoginName;
        @BindView(R.id.pop_salesman_createEndTime)
        LoginInputView mCreateEndTimeView;
        @BindView(R.id.pop_salesman_createStartTime)
        LoginInputView mCreateStartTimeView;
        @BindView(R.id.pop_salesman_name_iv)
        ImageView pop_salesman_name_iv;
        @BindView(R.id.pop_salesman_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            // Binding fails if the layout lacks one of the ids above.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared with the picker: they seed it and keep the last chosen start and end; getPopLayout
     * sets their times of day.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();

    /**
     * The range runs from the fixed lower bound to one year after now. A selection writes the full
     * timestamp as text and tag and stores it back into selectedDate.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate, final boolean isDate) {
        Utils.hideKeyboard(mContext);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder  builder=new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(dateTimeFormat.format(date));
                view.setTag(dateTimeFormat.format(date));
                try {
                    // The format/parse round trip through dateTimeFormat drops milliseconds before
                    // storing the time in the shared Calendar.
                    selectedDate.setTime(dateTimeFormat.parse(dateTimeFormat.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)//设置选择器为dialog
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);//起始终止年月日设定


        // The flags turn the year, month, day, hour, minute and second columns on or off.
        if (isDate) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
        } else {
            builder.setType(new boolean[]{true, true, true, true, true, true});
        }
        builder.build().show();

    }

    /**
     * Each call builds a new menu; a pick writes the category name as text and its identification
     * as the tag that the query reads. Any exception while placing the menu is printed and
     * ignored, and view must be a TextView.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];    //保存控件左上角距离屏幕左上角的相对位置
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());

                    }
                }).showFiltrateLocation(mParentView, location[0],location[1] +view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public interface OnQueryListener {
        void queryListener(SalesmanStatisticsFiltrateBean queryBean);
    }

    //设置接口回调
    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener= mOrganChooseListener;
    }

    //选择部门
    public void setOrgan(String type, List<OrganItemBean> item) {
        // Only the "部门名称" key is handled. mSelectDate then refers to the caller's list itself, so
        // the delete button's clear() empties that list too; holder must exist.
        if ("部门名称".equals(type)) {
            mSelectDate =item;
            showOrganText(mSelectDate,holder.organ_select_name);
        }
    }

    //设置部门名称的值
    private void showOrganText(List<OrganItemBean> list,OrganSelectTextView organ_select_name) {

        // Joins names with commas, e.g. A, B, C gives "A,B,C"; an empty list gives "".
        StringBuilder organName=new StringBuilder();
        for (int i = 0; i < list.size(); i++) {

            OrganItemBean organItemBean= list.get(i);
            if(i!=0){
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        organ_select_name.setOrganViewText(organName.toString());
    }

    /**
     * Watches the employee name field: strips spaces and, for typed edits, drops the picked
     * employee and refilters the menu.
     */
    private class MyWatcher implements TextWatcher {
        EditText view;

        public MyWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void afterTextChanged(Editable s) {
            // Deleting from s edits the field in place; an emptied field also loses its stored
            // employee tag.
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    if (s.toString().substring(i, i + 1).equals(" ")) {
                        s.delete(i, i + 1);
                    }
                }
            } else {
                view.setTag(null);
            }

            organView = view;

            // Typed edits clear the tag, then filter the cached list or fetch with the text as
            // filter; empty text with a cached list opens nothing.
            if(isOrganTextChange){
                view.setTag(null);
                if (view.getId() == R.id.pop_salesman_name) {
                    if (employeeList != null && employeeList.size() > 0) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            getOrgListLocalSuc(view,s.toString(),employeeList);
                        }
                    } else {
                        getEmployee(s.toString(), false, view);
                    }
                }

            }
            // Reset so that the next change counts as typed input again.
            isOrganTextChange = true;
        }
    }
}
