/*
 * Builds and runs a full-screen filter popup for the freight-change report: a date range, a branch
 * company, a department type, and a department list chosen elsewhere. The constructor starts two
 * network loads that fill the branch list and three department-type lists. builder() then inflates
 * the layout and wires the listeners, and show() places the popup under an anchor view. builder()
 * has to run before show() or setOrgan(), because it creates holder and mPopWindow. The query
 * button packs the chosen values into a FreightChangesBean, checks the date span, and passes the
 * bean to the OnQueryListener.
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
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.FreightChangesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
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

/**
 * 运费变更表的弹窗
 */
public class FreightChangesPopWindow {
    /**
     * Anchor view stored by show(); getBasicsCodeSuccess uses it as the parent of the choice
     * menus.
     */
    View mParentView;
    private BaseFragmentActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;
    /**
     * Holds the most recent choice menu; each getBasicsCodeSuccess call replaces it, and the
     * dismiss listener closes it together with the popup.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    OnQueryListener queryListener;
    private boolean isOrganTextChange = true;
    /**
     * Filled by network callbacks: findFGSByStatus appends to companyTypes, and findOrgType
     * replaces the three department lists outright.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();        //分公司
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();      //开单部门
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();     //运达部门
    List<CategoryBean> changeOrgTypeList = new ArrayList<>();    //改单部门
    /**
     * "take" or "arrive" selects that list; the click and load code treats any other value like
     * "change".
     */
    String mType;
    /**
     * Current department selection: setOrgan replaces it, the delete button clears it, and it goes
     * both to the chooser and into the query bean.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Day-only format, used both for the displayed dates and to cut picked dates down to midnight.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both calendars start at the current moment, so the initial range is today to today.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * 部门选择框的标题文字
     */
    String mText;

    /**
     * Both loads pass isOne = true, so their results are only cached and no menu opens when they
     * arrive.
     */
    public FreightChangesPopWindow(BaseFragmentActivity mContext, String type) {
        this.mContext = mContext;
        this.mType = type;
        //加载分公司和 开单运达部门
        findFGSByStatus(null, true);
        findOrgType(null, true);
    }

    ViewHolder holder;

    /**
     * Creates the popup and the loading dialog; returns this so it can be chained after the
     * constructor.
     */
    public FreightChangesPopWindow builder() {
        // 获取弹窗布局的视图
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set along with outside-touchable, so touches outside the
        // content can close the window.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        // The loading dialog cannot be cancelled by the user or by touching outside; dismiss()
        // closes it.
        builder=new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog=builder.create();

        //当popwindow消失时关闭其上的选择弹窗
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

    /**
     * Inflates the layout, fills defaults, and attaches every listener.
     */
    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_freightchange, null);
        holder = new ViewHolder(view);
        /*设置默认的分公司*/
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The default branch comes from the stored user's parent org when it has a code; otherwise
        // a fixed name and code are used.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.pop_company_type.setText(userInfo.getParentOrgName());
            holder.pop_company_type.setTag(userInfo.getParentOrgCode());
        } else {
            holder.pop_company_type.setText("云南分公司");
            holder.pop_company_type.setTag("000001");
        }
        // mText feeds the department label and hint. "change" uses the same company label as
        // "take". A value outside the three cases leaves mText unset.
        switch (mType) {
            case "take":
                mText = "开单部门";
                holder.pop_company_type_tag.setText("开单分公司");
                break;
            case "arrive":
                mText = "运达部门";
                holder.pop_company_type_tag.setText("运达分公司");
                break;
            case "change":
                mText = "改单部门";
                holder.pop_company_type_tag.setText("开单分公司");
                break;
        }

        holder.organselect_org.setLabelText(mText);
        holder.organselect_org.setOrganHint("请选择" + mText);

        holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));

        // 起始时间
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast works because this listener is attached only to a LoginInputView; the
                // picked date is written into its inner text view.
                LoginInputView inputView = (LoginInputView) v;
                TextView textView = inputView.getContentTv();
                showCalendar(textView, selectedDateBegin);
            }
        });

        // 结束时间
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInputView inputView = (LoginInputView) v;
                TextView textView = inputView.getContentTv();
                showCalendar(textView, selectedDateEnd);
            }
        });

        // 分公司（基础代码）
        holder.pop_company_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the constructor load has not returned or has failed, companyTypes is empty
                // and no menu opens; unlike the department lists, it is not reloaded here.
                getBasicsCodeSuccess(companyTypes, v);
            }
        });
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();//点击空白处退出弹窗
            }
        });
        holder.organselect_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached list is used when it has entries. Otherwise the list is fetched with
                // isOne = false, and the menu opens when the response arrives.
                if ("take".equals(mType)) {
                    if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                        getBasicsCodeSuccess(takeOrgTypeList, v);
                    } else {
                        findOrgType(v, false);
                    }
                } else if ("arrive".equals(mType)) {
                    if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                        getBasicsCodeSuccess(arriveOrgTypeList, v);
                    } else {
                        findOrgType(v, false);
                    }
                } else {
                    if (changeOrgTypeList != null && changeOrgTypeList.size() > 0) {
                        getBasicsCodeSuccess(changeOrgTypeList, v);
                    } else {
                        findOrgType(v, false);
                    }
                }
            }
        });
        holder.organselect_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // The host picks the departments and sends them back through setOrgan.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener(mText, mSelectDate);
                }
            }
        });
        holder.organselect_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared in place, so a list passed earlier to setOrgan is emptied
                // too, because it is the same object.
                mSelectDate.clear();
                holder.organselect_org.setOrganViewText("");
            }
        });
        // 确定
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, and the popup stays open.
                if (null != queryListener) {
                    FreightChangesBean freightChangesBean = new FreightChangesBean();
                    freightChangesBean.setBillingStartDate(holder.mStartTimeView.getContentTv().getText().toString());
                    freightChangesBean.setBillingEndTime(holder.mEndTimeView.getContentTv().getText().toString());
                    // The tags hold the codes set by the choice menus, or the default branch code
                    // set above.
                    freightChangesBean.setTakeFgsCode(setNoEmptyTag(holder.pop_company_type.getTag()));
                    freightChangesBean.setOrgIds(mSelectDate);
                    freightChangesBean.setOrgTypeCode(setNoEmptyTag(holder.organselect_org.getTag()));

                    List<TimeCheckBean> timeCheckBeans = new ArrayList<>();
                    timeCheckBeans.add(new TimeCheckBean("开单时间", freightChangesBean.getBillingStartDate(), freightChangesBean.getBillingEndTime()));
                    // A true result from Utils.checkTime (with 31 as the limit) stops the query
                    // and leaves the popup open.
                    if (Utils.checkTime(mContext, timeCheckBeans, 31)) {
                        return;
                    }
                    queryListener.queryListener(freightChangesBean);
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    OrganChooseListener mOrganChooseListener;

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        this.mOrganChooseListener = organChooseListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws the department text from it.
     */
    public void setOrgan(List<OrganItemBean> list) {
        mSelectDate = list;
        showOrganText(mSelectDate, holder.organselect_org);
    }

    /**
     * Joins the names with commas, for example "A" and "B" become "A,B"; an empty list gives an
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> itemBeens, OrganSelectTextView organSelectTextView) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < itemBeens.size(); i++) {
            OrganItemBean itemBean = itemBeens.get(i);
            if (i != 0) {
                name.append(",");
            }
            name.append(itemBean.getNameStr());
        }
        organSelectTextView.setOrganViewText(name.toString());
    }

    /**
     * Opens a date-picker dialog that starts at selectedDate and allows 1 January 2019 (month 0 is
     * January) up to one year from now.
     */
    private void showCalendar(TextView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the calendar holds
                    // midnight of the picked date. The tag keeps the same string.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);

        TimePickerView pickerView = builder.build();
        pickerView.show();
    }

    /**
     * Returns the trimmed text, or null when it is empty; for example, "  " gives null.
     */
    public String setNoEmptyText(TextView textView) {
        String str = textView.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Casts the tag to String, so a tag of another type throws ClassCastException; a null tag
     * gives null.
     */
    public String setNoEmptyTag(Object object) {
        String str = null;
        if (object != null) {
            str = (String) object;
        }
        return str;
    }

    public void show(View parent) {
        mParentView = parent;
        // On API 24 and above, the height is the ScreenUtils.getHasVirtualKey value minus the
        // anchor's visible bottom edge; for example, 1920 − 300 = 1620. Below 24 the window keeps
        // MATCH_PARENT.
        Utils.setPastePop(mView, mParentView);
        //计算PopWindow高度
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);       //屏幕高度
            h -= rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parent);
    }

    /**
     * Has no effect before builder(); otherwise it closes the popup and the loading dialog.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 得到分公司
     */
    public void findFGSByStatus(final View view, final boolean isOne) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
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
                    List<CompanyTypeBean> companyTypeBeans = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (companyTypeBeans != null && companyTypeBeans.size() > 0) {
                        for (CompanyTypeBean companyTypeBean : companyTypeBeans) {
                            CategoryBean mTypeBean = new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode());
                            companyTypes.add(mTypeBean);
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * 判断首字符是否为汉字
     */
    public boolean startsWithChinese(String str) {
        String s = str.length() > 1 ? str.substring(0, 1) : str;
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(s);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 关闭传入的PopWindow
     */
    public void dismissPop(MeunPopWindow meunPopWindow) {
        if (meunPopWindow != null) {
            meunPopWindow.dismiss();
        }
    }

    /**
     * Shows a menu of the category names next to view. Item positions match responses because
     * itemData is built in the same order. Picking an item writes its name to the view, which must
     * be a TextView, and its identification to the view's tag. The menu is placed at view's screen
     * x and at y + getBottom() − 15dp, in relation to mParentView. Empty or null input shows
     * nothing.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int location[] = new int[2];
                view.getLocationOnScreen(location);
                List<String> itemData = new ArrayList<>();
                for (CategoryBean mTypeBean : responses) {
                    itemData.add(mTypeBean.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, itemData).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean mTypeBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(mTypeBean.getName());
                        view.setTag(mTypeBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 得到 开单部门 运达部门 改单部门
     * view:传入的view
     * isOne: boolean 是否是第一次
     */
    public void findOrgType(final View view, final boolean isOne) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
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
                    CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                    if (commonParamsBean != null) {
                        takeOrgTypeList = commonParamsBean.getTakeOrg();
                        // "全部" is put at index 0 with a null second argument, so it always heads
                        // each list.
                        takeOrgTypeList.add(0, new CategoryBean("全部", null));
                        arriveOrgTypeList = commonParamsBean.getArriveOrg();
                        arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                        changeOrgTypeList = commonParamsBean.getAllOrg();
                        changeOrgTypeList.add(0, new CategoryBean("全部", null));
                        // With isOne = false, the menu for the current mType opens on the view
                        // that asked for the load.
                        if (!isOne) {
                            if ("take".equals(mType)) {
                                getBasicsCodeSuccess(takeOrgTypeList, view);
                            } else if ("arrive".equals(mType)) {
                                getBasicsCodeSuccess(arriveOrgTypeList, view);
                            } else {
                                getBasicsCodeSuccess(changeOrgTypeList, view);
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(observer);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnQueryListener(OnQueryListener onQueryListener) {
        queryListener = onQueryListener;
    }

    //    表示查询的监听
    public interface OnQueryListener {

        /**
         * Receives the filled bean after the date check passes; the popup closes right after this
         * call.
         */
        void queryListener(FreightChangesBean freightChangesBean);
    }

    /**
     * Holds the layout's widgets; ButterKnife.bind fills the annotated fields from the inflated
     * view.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;  //透明区域，点击该区域隐藏pop
        @BindView(R.id.pop_company_type)
        TextView pop_company_type;   // 分公司

        @BindView(R.id.pop_company_type_tag)
        TextView pop_company_type_tag;    //分公司的左边标题栏（开单，运达，开单分公司）

        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;  // 开单时间—　开始

        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView; // 开单时间-　结束

        @BindView(R.id.organselect_org)
        OrganSelectTextView organselect_org;  // 部门选择

        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
