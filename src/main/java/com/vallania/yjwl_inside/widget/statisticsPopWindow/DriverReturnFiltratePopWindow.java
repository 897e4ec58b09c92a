/*
 * Builds and runs a full-screen filter popup with company, start and end date, driver name, driver
 * phone and department fields. Its query button sends a DriverReturnQuaryBean to a registered
 * OnQueryListener. The constructor starts two network requests that fill the company and
 * organisation-type caches. builder() must then inflate the layout, bind the ViewHolder and create
 * the PopupWindow before show() anchors the popup under a view. Picker views keep the display name
 * as their text and the code as their tag, and the query handler reads those tags back. Department
 * selections come from outside through setOrgan(), after an OrganChooseListener request.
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
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.DriverReturnQuaryBean;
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

public class DriverReturnFiltratePopWindow {
    /**
     * Receives the department-selection request. The chosen list comes back later through
     * setOrgan().
     */
    OrganChooseListener mOrganChooseListener;
    /**
     * The most recent menu popup opened by getBasicsCodeSuccess. Each call replaces it, and
     * onDismiss closes it if it is still showing.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Anchor passed to the last show() call. Menu popups position themselves relative to it.
     */
    View mParentView;
    /**
     * listener
     */
    OnQueryListener queryListener;
    /**
     * Created in builder(), so show() and the click handlers expect builder() to have run first.
     */
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View mView;
    /**
     * Cached organisation types. findOrgType replaces the whole list, and a non-empty cache lets
     * later clicks skip the request.
     */
    List<CategoryBean> organTypes=new ArrayList<>();
    /**
     * Cached companies as name/code pairs. The instance is refilled in place, never replaced.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * Currently chosen departments. The delete button clears it in place, while setOrgan swaps in
     * the caller's list.
     */
    List<OrganItemBean> mSelectDate=new ArrayList<>();
    View organView;
    /**
     * 日历
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date each picker opens on. showCalendar updates it when the user picks a date, so reopening
     * a picker starts at the last choice.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();



    /**
     * Both lookups run with isOne true. Company results then preset a default company, and
     * organisation results only fill the cache without opening a menu.
     */
    public DriverReturnFiltratePopWindow(BaseActivity context) {
        mContext = context;
        findFGSByStatus(null, true);
        findOrgType(null, true,"ZZJGLX");
    }

    /**
     * 初始化pop
     *
     * @return
     */
    public DriverReturnFiltratePopWindow builder() {
        mView = getPopLayout();
        // The final true makes the popup focusable, so the driver name and phone EditTexts can
        // take keyboard input.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background lets setOutsideTouchable take effect, so touches outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(this.mContext);
        // The loading dialog is built so that neither back presses nor outside taps close it. Only
        // dismiss() closes it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the filter popup also closes any menu popup still showing, so no menu is
                // left floating without its parent.
                if (mOrganPop!=null
                        &&mOrganPop.isShow()){
                    mOrganPop.dismiss();
                }
                if (mRouterPop!=null
                        &&mRouterPop.isShow()){
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 生成布局pop
     *
     */
    private View getPopLayout() {
        // Inflating with a null parent is fine here because the PopupWindow supplies its own
        // MATCH_PARENT layout params.
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_driver_return, null);
        holder = new ViewHolder(contentView);

        //初始化时间
        holder.mEndTimeView.setText(sdf.format((selectedDateBegin.getTime())));
        // Both date fields start on the current day, from selectedDateBegin, in yyyy-MM-dd form.
        // The tag copy is the value the query handler reads.
        holder.mEndTimeView.setTag(sdf.format((selectedDateBegin.getTime())));
        holder.mStartTimeView.setText(sdf.format((selectedDateBegin.getTime())));
        holder.mStartTimeView.setTag(sdf.format((selectedDateBegin.getTime())));
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // rl_outside is the area around the form, so tapping it closes the popup the same
                // way an outside touch does.
                mPopWindow.dismiss();
            }
        });
        //弹出选择组织
        holder.organ_select_name.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cache when it has entries. Otherwise it fetches the types with isOne
                // false, so the menu opens at v once the response arrives.
                if (organTypes != null && organTypes.size() > 0) {
                    getBasicsCodeSuccess(organTypes, v);
                } else {
                    findOrgType(v, false,"ZZJGLX");

                }
            }
        });

        //跳入选择
        holder.organ_select_name.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOrganChooseListener != null) {
                    // The literal key sent here must match the one setOrgan checks, or the
                    // returned selection is ignored.
                    mOrganChooseListener.chooseListener("所属部门", mSelectDate);
                }

            }

        });
        //清除
        holder.organ_select_name.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the existing list instead of replacing it, so a query built afterwards
                // sends an empty department list.
                mSelectDate.clear();
                holder.organ_select_name.setOrganViewText("");
            }
        });

        //选择提交车队
        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果为null则查询
                if (companyTypes != null && companyTypes.size() > 0) {
                    // Same cache-or-fetch rule as the organisation-type picker, using the company
                    // list.
                    getBasicsCodeSuccess(companyTypes, v);
                } else {
                    findFGSByStatus(v, false);
                }

            }
        });
        //开始时间
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateBegin);
            }
        });
        //结束时间
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateEnd);
            }
        });

        //筛选查询
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the button does nothing, and the popup stays open.
                if (queryListener != null) {
                    DriverReturnQuaryBean bean = new DriverReturnQuaryBean();

                    //提车车队
                    Object orgCode = holder.mCompanyTypeView.getTag();
                    if (orgCode != null)
                        bean.setReturnOrgCode((String) orgCode);
                    if (holder.mStartTimeView.getTag() != null)
                        bean.setStartTime(holder.mStartTimeView.getTag() + "");
                    if (holder.mEndTimeView.getTag() != null)
                        bean.setEndTime(holder.mEndTimeView.getTag() + "");
                    bean.setDriver(holder.ed_drivername.getText().toString());
                    bean.setDriverPhone(holder.ed_driverphone.getText().toString());
                    bean.setDepartmentOrgId(mSelectDate);
                    // Reads the organisation-type code from the tag. The leading entry in the type
                    // list has a null code, which comes through here as null.
                    bean.setDepartmentTypeCode(setNoEmptyTag(holder.organ_select_name.getTag()));
                    // checkTime gets both date strings and the value 31. A true result returns
                    // early, so no query is sent and the popup stays open for correction.
                    boolean days = Utils.checkTime(mContext, bean.getStartTime(), bean.getEndTime(), 31);
                    if (days) return;
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }
    /**
     * Casts a tag to String, passing null through unchanged. Any non-String tag would fail the
     * cast.
     */
    public String setNoEmptyTag(Object tag) {

        if (tag != null) {
            return (String) tag;
        }
        return null;
    }


    /**
     * 弹出筛选pop
     *
     * @param view 父容器
     */
    public void show ( View view) {
        mParentView = view;
        // Utils.setPastePop receives the content view and the anchor before the popup is shown.
        Utils.setPastePop(mView, mParentView);
        // On API 24 and later the height is set explicitly to the space below the anchor. For
        // example, a height of 1920 from getHasVirtualKey and an anchor bottom of 300 give 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            int dis = h - rect.bottom;
            mPopWindow.setHeight(dis);
        }
        mPopWindow.showAsDropDown(view);
    }


    /**
     * 隐藏筛选pop
     */
    public void dismiss () {
        // The loading dialog is dismissed only when the popup exists, meaning builder() has run.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    ViewHolder holder;

    /**
     * 查询提车车队
     */
    public void findFGSByStatus(View view, boolean isOne) {
        HttpRxObserver observer = new HttpRxObserver() {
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
                // An empty response body leaves the cache untouched, so a later click will try the
                // request again.
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> tmpCompanyTypes = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    // Only a non-empty parsed list replaces the cache. An empty array keeps the
                    // previous entries.
                    if (tmpCompanyTypes != null && tmpCompanyTypes.size() > 0) {
                        companyTypes.clear();
                        for (CompanyTypeBean categoryBean : tmpCompanyTypes) {
                            // This refills companyTypes. The click path only fetches when the
                            // list is empty.
                            companyTypes.add(new CategoryBean(categoryBean.getName(), categoryBean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        } else {
                            //将自己的公司编码设置为默认选择的车队
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // Picks the first company whose code starts with the user's
                            // six-character parent org code. For example, with parent code 000123,
                            // a company code of 000123045 matches. If nothing matches, the field
                            // keeps its current text and tag.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : companyTypes) {
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification() != null && company.getIdentification().length() >= 6) {
                                        String substring = company.getIdentification().substring(0, 6);
                                        if (substring.equals(userInfo.getParentOrgCode())) {
                                            holder.mCompanyTypeView.setText(company.getName());
                                            holder.mCompanyTypeView.setTag(company.getIdentification());
                                            break;
                                        }
                                    }
                                }

                            } else {
                                // With no user info or an empty parent org code, a fixed label and
                                // code are used as the default.
                                holder.mCompanyTypeView.setText("云南分公司");
                                holder.mCompanyTypeView.setTag("000001");

                            }
                        }

                    }

                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()),
                mContext, ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Checks only the first character against the CJK range. An empty string does not match and
     * returns false.
     */
    public boolean startsWithChinese(String str) {
        str =str.length()>1? str.substring(0,1):str;
        // 汉字的Unicode编码在[\u4e00,\u9fa5]之间
        final Pattern cnPattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = cnPattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询出车组织类型
     * type ZZJGLX
     */
    public void findOrgType(View view, boolean isOne,String type) {
        // Type ZZJGLX is parsed as a CommonParamsBean. Any other type falls through the switch, so
        // the response is ignored.
        HttpRxObserver observer = new HttpRxObserver() {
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
                    Gson gson = new Gson();
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = gson.fromJson(response.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                // The list from getAllOrg replaces the cache. Putting an entry
                                // with a null code at index 0 gives the user an option that sends
                                // no type code.
                                organTypes = commonParamsBean.getAllOrg();
                                organTypes.add(0,new CategoryBean("全部",null));
                                if (!isOne) {
                                    getBasicsCodeSuccess(organTypes, view);
                                }
                            }
                            break;

                    }
                }

            }
        };
        // ZZJGLX uses the common-params request. Any other type is sent as a category-value query
        // carrying that type.
        if ("ZZJGLX".equals(type)){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()),
                    mContext)
                    .subscribe(observer);
        }else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()),
                    mContext, ActivityEvent.DESTROY)
                    .subscribe(observer);

        }

    }

    /**
     * Null-safe close for a given menu popup.
     */
    public void dismissPop(MeunPopWindow mOrganPop) {
        if (mOrganPop != null)
            mOrganPop.dismiss();
    }

    //弹出选择view
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {

        if (responses != null && responses.size() > 0) {
            try {
                //获取点击控件左边像素位置
                int[] location = new int[2];
                // The screen position of view sets where the menu appears. The menu top is at
                // location y plus getBottom minus 15 dp; for example, y 400 and bottom 120 at 3 px
                // per dp give 475.
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean categoryBean : responses) {
                    list.add(categoryBean.getName());
                }

                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        // The menu position indexes the original list, so menu names and entries
                        // stay aligned by building list in the same order.
                        CategoryBean categoryBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(categoryBean.getName());
                        view.setTag(categoryBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom()- Utils.dp2px(mContext,15), true);


            } catch (Exception e) {
                // Any failure while building or showing the menu is only logged, and no menu
                // appears.
                e.printStackTrace();
            }
        }
    }

    //弹出日历
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is the first month. Selectable dates run from
        // then until one year after today.
        startDate.set(2013,0,1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing again drops the time of day, so the stored
                    // calendar keeps the date at midnight.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。

                .setDate(selectedDate)
                .setRangDate(startDate, endDate);

        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();

    }

    /**
     * 设置 筛选监听
     *
     * @param listener
     */
    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    //筛选监听回调
    public interface OnQueryListener {
        void queryListener(DriverReturnQuaryBean bean);
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * Ignores any key other than the one sent to chooseListener. It keeps the given list itself
     * and shows the names.
     */
    public void setOrgan(String organChooseCode, List<OrganItemBean> organs) {
        if ("所属部门".equals(organChooseCode)) {
            this.mSelectDate = organs;
            showOrganText(mSelectDate,holder.organ_select_name);
        }
    }
    /**
     * Joins the names with commas, with no trailing separator; A and B give "A,B". An empty list
     * shows an empty string.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organSelectTextView) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean item = list.get(i);
            if (i!=0){
                sb.append(",");
            }
            sb.append(item.getNameStr());
        }
        organSelectTextView.setOrganViewText(sb.toString());
    }

    /**
     * Bound by ButterKnife when getPopLayout creates it. The fields are non-null only after
     * builder() has run.
     */
    class ViewHolder {

        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;

        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;

        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;

        @BindView(R.id.ed_drivername)
        EditText ed_drivername;
        @BindView(R.id.ed_driverphone)
        EditText ed_driverphone;
        @BindView(R.id.organ_select_name)
        OrganSelectTextView organ_select_name;


        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
