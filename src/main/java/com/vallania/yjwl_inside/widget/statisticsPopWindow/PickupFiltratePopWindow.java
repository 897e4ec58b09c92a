/*
 * Runs a full-screen filter popup for pickup statistics with four inputs: a branch company picker,
 * an organisation type and department selector, and a start and an end date. A query button packs
 * these into a PickupStatisticsFiltrateBean and hands it to an OnQueryListener. The constructor
 * starts two network requests that fill the company and organisation type lists, and the company
 * response can preset the company field from the stored user info. builder() must run before
 * show() or setOrgan(), since it inflates the layout and creates the holder. show() must run
 * before a dropdown opens, because dropdowns anchor to the parent view it stores, and chosen codes
 * travel as view tags that the query handler reads back.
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
import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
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

/**
 * 揽件——筛选弹窗
 */

public class PickupFiltratePopWindow {
    /**
     * Created by getPopLayout() during builder() and null until then.
     */
    ViewHolder holder;
    private PopupWindow mPopWindow;
    private View mView;
    /**
     * Set by show(). getBasicsCodeSuccess anchors its menu popup to it.
     */
    View mParentView;

    private BaseActivity mContext;
    private View anchorView;

    /**
     * Replaced as a whole by the organisation type response, whose first entry is then an added
     * all-entry with no identification.
     */
    List<CategoryBean> orgTypeList=new ArrayList<>();
    /**
     * Holds the most recent dropdown menu, which the dismiss listener closes together with the
     * filter window.
     */
    MeunPopWindow mOrganPop;

    /**
     * setOrgan stores the caller's own list here, so the delete action's clear() also empties that
     * list.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();

    OrganChooseListener mOrganChooseListener;
    OnQueryListener queryListener;

    public LoadingDialog.Builder builder; // 加载中
    public LoadingDialog loadingDialog;


    /**
     * findFGSByStatus only appends to this list, and the company click fetches again only while it
     * is empty.
     */
    List<CategoryBean> companyTypes=new ArrayList<>();
    /**
     * This day format is used for the end date and for picker results, and its parse trims picked
     * times to midnight.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Both calendars start at the current time and afterwards hold the last picked day, which the
     * picker opens on.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();


    public PickupFiltratePopWindow(BaseActivity context, View view) {
        mContext = context;
        anchorView = view;
        // With isOne set to true, the responses only fill the lists and preset the company field,
        // without opening a menu.
        findFGSByStatus(null,true);
        findOrgType(null,true,"ZZJGLX");

    }

    public PickupFiltratePopWindow builder() {
        // 获取自定义布局文件的视图
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        // A non-null background is what lets the PopupWindow react to outside touches and the back
        // key.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow外部区域是否可触摸
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter also closes any open dropdown, so that it is not left on screen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });

        return this;
    }


    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_pickup, null);
        holder = new ViewHolder(view);
        // The start defaults to day 1 of the current month without zero padding, so a month format
        // of Y-05 gives Y-05-1. The end shows today as yyyy-MM-dd.
        holder.mStartTimeView.setText(monthFormat.format(selectedDateBegin.getTime())+"-1");
        holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));

        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopWindow.dismiss();
        }
        });

        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached companies when there are any, and otherwise fetches them with
                // isOne false so that the response opens the menu at v.
                if(companyTypes!=null&&companyTypes.size()>0) {
                    getBasicsCodeSuccess(companyTypes, v);
                }else{
                    findFGSByStatus(v,false);
                }
            }
        });


        holder.organselect_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(orgTypeList, v);
            }
        });
        holder.organselect_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener(
                            "部门名称",
                            mSelectDate);

                }
            }
        });

        holder.organselect_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDate.clear();
                holder.organselect_org.setOrganViewText("");
            }
        });

        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes into the inner content TextView and updates the calendar that
                // belongs to that field.
                showCalendar(((LoginInputView)v).getContentTv(),selectedDateBegin);
            }
        });

        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(((LoginInputView)v).getContentTv(),selectedDateEnd);
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener == null) {
                    return;
                }
                PickupStatisticsFiltrateBean bean = new PickupStatisticsFiltrateBean();
                // The company code is kept in the view tag, set either by the preset in
                // findFGSByStatus or by a menu choice. With no tag, the bean's org code stays
                // unset.
                Object orgCode = holder.mCompanyTypeView.getTag();
                if(orgCode!=null){
                    bean.setOrgCode((String) orgCode);
                }
                bean.setOrgIds(mSelectDate);
                bean.setDepartmentOrgTypeCode(setNoEmptyTag(holder.organselect_org.getTag()));
                bean.setStartTime(holder.mStartTimeView.getText().trim());
                bean.setEndTime(holder.mEndTimeView.getText().trim());

                // A true result from Utils.checkTime, called here with 31, cancels the query and
                // keeps the popup open.
                if(Utils.checkTime(mContext,bean.getStartTime(),bean.getEndTime(),31)){
                    return;
                }

                queryListener.queryListener(bean);
                mPopWindow.dismiss();
            }
        });

        return view;
    }

    public void setOrganChooseListener(OrganChooseListener listener) {
        mOrganChooseListener = listener;
    }

    /**
     * Requires builder() to have run first, because it writes into holder.
     */
    public void setOrgan(List<OrganItemBean> organs) {
        mSelectDate = organs;
        showOrganText(mSelectDate, holder.organselect_org);
    }

    /**
     * Joins the names with commas and no spaces, so items A and B show as "A,B". An empty list
     * sets empty text.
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
     * Returns the tag cast to String, so a tag that is not a String throws ClassCastException. A
     * null tag stays null.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null) {
            return (String) tag;
        }
        return null;
    }

    /**
     * 在锚点下方显示弹窗
     *  @param view 锚点view
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);

        // From N onward the height is set to the space below the anchor: the value from
        // ScreenUtils.getHasVirtualKey minus the anchor's visible bottom, for example 1920 − 400 =
        // 1520 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int ll = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(ll);
        }
        mPopWindow.showAsDropDown(view);
    }


    public void dismiss() {
        // The loading dialog is dismissed only when the window exists, which means after builder()
        // has run.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void findOrgType(View view, boolean isOne, String cmd){
        HttpRxObserver callback = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.shortToast(mContext, ex.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // An empty response returns here and leaves the previous list as it was.
                if (TextUtils.isEmpty(response.toString())) {
                    return;
                }switch (cmd){
                    case "ZZJGLX":
                        CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                        if (commonParamsBean != null) {
                            orgTypeList = commonParamsBean.getTakeOrg();
                            // Index 0 becomes the all-entry with a null identification. Choosing
                            // it sets a null tag, and the query then sends no type code.
                            orgTypeList.add(0,new CategoryBean("全部", null));
                            if(!isOne) {
                                getBasicsCodeSuccess(orgTypeList, view);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Other commands go through getCategoryValue, bound to the activity's DESTROY event.
        // ZZJGLX instead uses getCommonParams, without that event.
        if ("ZZJGLX".equals(cmd)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                    .getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(callback);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                    .getCategoryValue(new GetCategoryValueCmd(cmd, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(callback);
        }
    }

    public void findFGSByStatus(View view, boolean isOne){
        HttpRxObserver callback = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.shortToast(mContext, ex.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (TextUtils.isEmpty(response.toString())) {
                    return;
                }
                // Each company becomes a CategoryBean whose label is its name and whose
                // identification is its org code.
                List<CompanyTypeBean> list= new Gson().fromJson(response.toString(),new TypeToken<List<CompanyTypeBean>>(){}.getType());
                if(list!=null&&list.size()>0){
                    for (CompanyTypeBean bean : list) {
                        companyTypes.add(new CategoryBean(bean.getName(),bean.getOrgCode()));
                    }
                    if(!isOne) {
                        getBasicsCodeSuccess(companyTypes, view);
                    }else {
                        // In the startup call the company field is preset to the first company
                        // whose identification begins with the user's six-character parent org
                        // code. If there is no user or no parent code, a fixed name and code are
                        // used instead.
                        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                        if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
                            // 按机构编码前6位匹配当前用户所属分公司
                            for (CategoryBean company : companyTypes) {
                                String orgId = company.getIdentification();
                                // For example, identification 53010012 with parent code 530100
                                // matches, and identifications shorter than six characters are
                                // skipped.
                                if(!TextUtils.isEmpty(orgId)&&orgId.length()>=6&&orgId.substring(0,6).equals(userInfo.getParentOrgCode())){
                                    holder.mCompanyTypeView.setText(company.getName());
                                    holder.mCompanyTypeView.setTag(company.getIdentification());
                                    break;
                                }
                            }
                        }else {
                            holder.mCompanyTypeView.setText("云南分公司");
                            holder.mCompanyTypeView.setTag("000001");
                        }
                    }
                }

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(callback);

    }


    /**
     * Tests only the first character against the CJK unified ideograph range, so "北京" gives true
     * and "A1" gives false. An empty string gives false, and null throws.
     */
    public boolean startsWithChinese(String text) {
        String ch = "";
        if (text.length() > 1) {
            ch = text.substring(0, 1);
        } else {
            ch = text;
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(ch);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so every bound id must exist
     * in the inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;
        @BindView(R.id.organselect_org)
        OrganSelectTextView organselect_org;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }
    /**
     * Shows a menu of the entries' names under view. The chosen entry's name becomes the view's
     * text and its identification becomes the view's tag. The menu's y is the view's screen top
     * plus its bottom within its parent minus 15 dp, for example 300 + 120 − 45 = 375 when 15 dp
     * is 45 px. Any exception is printed and not rethrown.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view){
        try {
            if (responses != null && responses.size() > 0) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> orgPopStr = new ArrayList<>();
                for (CategoryBean dictBean : responses) {
                    orgPopStr.add(dictBean.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, orgPopStr).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int pos) {
                        // pos indexes responses directly, which relies on the menu listing the
                        // names in the same order.
                        CategoryBean bean = responses.get(pos);
                        Utils.hideKeyboard(mContext);
                        ((TextView)view).setText(bean.getName());
                        // view must be a TextView, or the cast on the previous line throws.
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0],location[1]+view.getBottom()- Utils.dp2px(mContext,15), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface OnQueryListener{
        public void queryListener(PickupStatisticsFiltrateBean filtrateBean);
    }

    public void setOnQueryListener(OnQueryListener listener){
        queryListener = listener;
    }


    /**
     * Opens a dialog date picker on selectedDate, limited to the range from a fixed start through
     * one year from today. Calendar months are zero-based, so month 0 is January.
     */
    private void showCalendar(TextView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing again drops the time of day, so the calendar
                    // holds midnight of the chosen day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        TimePickerView pv = pvTime.build();
        pv.show();
    }



}
