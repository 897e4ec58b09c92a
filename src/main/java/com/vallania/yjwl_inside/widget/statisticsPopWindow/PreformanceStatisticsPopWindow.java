/*
 * Builds a match-parent filter popup for performance statistics and hands the chosen filters to an
 * OnQueryListener as a PerformanceBean. The user picks a company, a month, order types, order
 * statuses, two letter levels, and an organ type or an externally chosen organ list. The
 * constructor fills the option lists and starts a background company fetch. builder() must then
 * run once to inflate the layout and create the PopupWindow, and show(view) must run after it,
 * because show needs mView and records mParentView, which the single-choice menus use for
 * placement. The filter state lives partly in fields (selection maps, code lists, summary strings,
 * mSelectDate) and partly in each TextView's text and tag, which the query button reads back.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.PerformanceBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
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
 * Not a View itself: it owns a PopupWindow plus the small menus opened from it, and keeps their
 * last instances in fields so one dismiss listener can close them.
 */
public class PreformanceStatisticsPopWindow {
    List<CategoryBean> orderTypes = new ArrayList<>();
    /**
     * Keyed by index into orderTypes; true means selected. The multi-choice popup receives this
     * map and returns the replacement map.
     */
    HashMap<Integer, Boolean> orderTypesIsSelected = new HashMap<>();
    /**
     * Identification codes of the selected order types, in list order, sent as-is in the query.
     */
    List<String> orderTypesSelectCodeList = new ArrayList<>();
    /**
     * Display summary of the selection, built with a leading space for the first name and ", "
     * before each later one.
     */
    String orderTypesSelect = "";
    List<CategoryBean> statusTypes = new ArrayList<>();
    HashMap<Integer, Boolean> statusTypesIsSelected = new HashMap<>();
    List<String> statusTypesSelectCodeList = new ArrayList<>();
    String statusTypesSelect = "";
    /**
     * mOrganPop holds whichever single-choice menu was opened last, since every
     * getBasicsCodeSuccess call replaces it.
     */
    MeunPopWindow mOrganPop, mRouterPop;
    List<CategoryBean> preformanceLevels = new ArrayList<>();
    List<CategoryBean> ticketLevels = new ArrayList<>();
    /**
     * Year-month only, so formatting and parsing through it drops the day of any date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    List<CategoryBean> companyTypes = new ArrayList<>();
    List<CategoryBean> organTypes = new ArrayList<>();
    ViewHolder holder;
    View mParentView;
    OrganChooseListener mOrganChooseListener;
    BasicCodingMultiplePopWindow transPop;
    /**
     * Shared by the order-type and order-status pickers; the later one opened overwrites the
     * earlier reference.
     */
    BasicCodingMultiplePopWindow channelPop;
    /**
     * Organs chosen through mOrganChooseListener; it is cleared by the delete action and sent as
     * orgIds in the query.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /***
     * 加载进入
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View anchorView;
    private View mView;
    private String orgType;
    /**
     * Starts at the current time and is moved back one month in getPopLayout, so the default month
     * shown is the previous month.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();

    /**
     * anchorView is where the multi-choice pickers are shown; orgType decides in getPopLayout
     * whether the organ-type selector is visible.
     */
    public PreformanceStatisticsPopWindow(BaseActivity context, View view, String orgType) {
        this.mContext = context;
        this.anchorView = view;
        this.orgType = orgType;
        // isOne=true only fills companyTypes and shows no menu. Until the response arrives the
        // company list is empty, and tapping the company field fetches it again.
        findFGSByStatus(null, true);

        // The entry at index 0 becomes the default organ type shown in getPopLayout.
        organTypes.add(new CategoryBean("收揽网点", "ZZJGLX_SLWD"));
        organTypes.add(new CategoryBean("地州网点", "ZZJGLX_DZWD"));


        orderTypes.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypes.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypes.add(new CategoryBean("退货运单", "BACK"));
        // Index 1 starts unselected and the rest start selected. Traced: i=0 gives " 正常运单", i=2
        // appends ", 退货运单", and the code list becomes [NORMAL, BACK].
        for (int i = 0; i < orderTypes.size(); i++) {
            if (i == 1) {
                orderTypesIsSelected.put(i, false);
            } else {
                orderTypesIsSelected.put(i, true);
                orderTypesSelectCodeList.add(orderTypes.get(i).getIdentification());
                if (TextUtils.isEmpty(orderTypesSelect)) {
                    orderTypesSelect = orderTypesSelect + " " + orderTypes.get(i).getName();
                } else {
                    orderTypesSelect = orderTypesSelect + ", " + orderTypes.get(i).getName();
                }
            }
        }

        statusTypes.add(new CategoryBean("正常运单", "NORMAL"));
        statusTypes.add(new CategoryBean("作废运单", "VOID"));
        statusTypes.add(new CategoryBean("退货运单", "BACK"));
        // Same defaults as order types: VOID is left out, and the codes become [NORMAL, BACK].
        for (int i = 0; i < statusTypes.size(); i++) {
            if (i == 1) {
                statusTypesIsSelected.put(i, false);
            } else {
                statusTypesIsSelected.put(i, true);
                statusTypesSelectCodeList.add(statusTypes.get(i).getIdentification());
                if (TextUtils.isEmpty(statusTypesSelect)) {
                    statusTypesSelect = statusTypesSelect + " " + statusTypes.get(i).getName();
                } else {
                    statusTypesSelect = statusTypesSelect + ", " + statusTypes.get(i).getName();
                }
            }
        }
        // A null identification means "all". Picking it sets a null tag, which setNoEmptyTag
        // passes through as null.
        preformanceLevels.add(new CategoryBean("全部", null));
        preformanceLevels.add(new CategoryBean("A", "A"));
        preformanceLevels.add(new CategoryBean("B", "B"));
        preformanceLevels.add(new CategoryBean("C", "C"));
        preformanceLevels.add(new CategoryBean("D", "D"));
        preformanceLevels.add(new CategoryBean("E", "E"));

        ticketLevels.add(new CategoryBean("全部", null));
        ticketLevels.add(new CategoryBean("A", "A"));
        ticketLevels.add(new CategoryBean("B", "B"));
        ticketLevels.add(new CategoryBean("C", "C"));
        ticketLevels.add(new CategoryBean("D", "D"));
        ticketLevels.add(new CategoryBean("E", "E"));
    }

    /**
     * Call once per instance: getPopLayout moves selectedDateBegin back a month on every run, and
     * show depends on mView and mPopWindow made here.
     */
    public PreformanceStatisticsPopWindow builder() {
        // 获取自定义布局文件的视图
        mView = getPopLayout();
        // 创建PopupWindow实例,尺寸
        mPopWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 点击外部消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // The non-null background is what lets outside touches dismiss the window.
        mPopWindow.setOutsideTouchable(true);
        // The loading dialog is created here but only dismissed in this class, in dismiss().
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closing the main window also closes any child menu it still has open, so no orphan menu
        // stays on screen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //关闭弹出框时，如果其它弹出框是开启状态，则关闭其它弹出框
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
                if (channelPop != null && channelPop.isShow()) {
                    channelPop.dismiss();
                }
            }
        });
        return this;
    }


    /**
     * 获取自定义布局文件pop_preformance_filtrate.xml的视图
     */
    private View getPopLayout() {
        View customView = mContext.getLayoutInflater().inflate(R.layout.pop_preformance_filtrate, null);
        holder = new ViewHolder(customView);
        // Runs before the text is set, so a build in a given month shows the previous month,
        // formatted as yyyy-MM.
        selectedDateBegin.add(Calendar.MONTH,-1);
        holder.tv_mouth.setText(sdf.format(selectedDateBegin.getTime()));
         // The organ-type selector is shown only when orgType is none of the three listed codes,
         // including when orgType is null.
         if (!"ZZJGLX_SLWD".equals(orgType)&&!"ZZJGLX_GXCK".equals(orgType)&&!"ZZJGLX_DZWD".equals(orgType)){
            holder.organselect_performance.getTv().setVisibility(View.VISIBLE);
             CategoryBean categoryBean = organTypes.get(0);
            holder.organselect_performance.getTv().setText(categoryBean.getName());
            holder.organselect_performance.getTv().setTag(categoryBean.getIdentification());
        }else {
            holder.organselect_performance.getTv().setVisibility(View.GONE);
        }




        // The company tag is the code sent as fgsCode; the user's parent org is the default, with
        // a fixed name and code used when it is missing or empty.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.pop_company_type.setText(userInfo.getParentOrgName());
            holder.pop_company_type.setTag(userInfo.getParentOrgCode());

        } else {
            holder.pop_company_type.setText("云南分公司");
            holder.pop_company_type.setTag("000001");
        }

        // Shows the summaries built in the constructor.
        holder.pop_order_status.setText(statusTypesSelect);
        holder.pop_order_type.setText(orderTypesSelect);

        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.pop_company_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the background fetch has not filled companyTypes yet, the tap fetches again,
                // and the menu opens from onSuccess instead.
                if (companyTypes != null && companyTypes.size() > 0) {
                    getBasicsCodeSuccess(companyTypes, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.tv_mouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((TextView) v,selectedDateBegin);
            }
        });
        holder.pop_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuch_type(orderTypes);
            }
        });
        holder.pop_order_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuch_status(statusTypes);
            }
        });
        holder.tv_preformance_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(preformanceLevels, v);
            }
        });
        holder.tv_ticket_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(ticketLevels, v);
            }
        });
        // The type part picks from organTypes, while the organ part asks the host through
        // mOrganChooseListener and expects setOrgan to be called back.
        holder.organselect_performance.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(organTypes,view);
            }
        });

        holder.organselect_performance.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("考核部门", mSelectDate);
                }
            }
        });
        holder.organselect_performance.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                //清空已选数据
                mSelectDate.clear();
                holder.organselect_performance.setOrganViewText("");
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the window stays open.
                if (null != queryListener) {
                    PerformanceBean performaceBean = new PerformanceBean();
                    // Level and company values come from tags, not text, so a level never picked
                    // stays null.
                    performaceBean.setFgsCode(setNoEmptyTag(holder.pop_company_type.getTag()));
                    performaceBean.setAchievementsLevel(setNoEmptyTag(holder.tv_preformance_level.getTag()));
                    performaceBean.setTicketNumLevel(setNoEmptyTag(holder.tv_ticket_level.getTag()));
                    // The organ type is sent only when the selector is visible; otherwise orgType
                    // stays unset.
                    if (holder.organselect_performance.getTv().getVisibility() == View.VISIBLE) {
                        performaceBean.setOrgType(setNoEmptyTag(holder.organselect_performance.getTag()));
                    }
                    // The month is read from the displayed text, which is always in yyyy-MM form.
                    performaceBean.setMonth(holder.tv_mouth.getText().toString());
                    // The lists are passed by reference, so a later picker change would alter them
                    // in place through clear() and add().
                    performaceBean.setOrderType(orderTypesSelectCodeList);
                    performaceBean.setOrderStatus(statusTypesSelectCodeList);
                    performaceBean.setOrgIds(mSelectDate);
                    queryListener.queryListener(performaceBean);
                    mPopWindow.dismiss();
                }
            }
        });
        return customView;
    }

    /**
     * 设置选择部门监听
     *
     * @param l
     */
    public void setOrganChooseListener(OrganChooseListener l) {
        this.mOrganChooseListener = l;
    }

    /**
     * 设置选为返回的部门数据
     *
     * @param organs
     */
    public void setOrgan(List<OrganItemBean> organs) {
        // Needs builder() to have run, because holder is created there.
        this.mSelectDate = organs;
        showOrganText(mSelectDate, holder.organselect_performance);
    }

    /**
     * Joins names with "," and no spaces; an empty list clears the text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView editText) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean bean = list.get(i);
            if (i != 0) {
                builder.append(",");
            }
            builder.append(bean.getNameStr());
        }
        editText.setOrganViewText(builder.toString());
    }

    /**
     * Tests only the first character: "" gives false, and "中a" gives true.
     */
    public boolean startsWithChinese(String txt) {
        String firstCh;
        if (txt.length() > 1) {
            firstCh = txt.substring(0, 1);
        } else {
            firstCh = txt;
        }
        // The range covers the basic CJK unified ideographs.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(firstCh);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Trims first, so whitespace-only text also returns null.
     */
    public String setNoEmptyText(TextView textView) {
        String txt = textView.getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            txt = null;
        }
        return txt;
    }

    /**
     * The tag is expected to be a String; null stays null.
     */
    public String setNoEmptyTag(Object tag) {
        String tx = null;
        if (null != tag) {
            tx = (String) tag;
        }
        return tx;
    }

    /**
     * Must follow builder(). The view becomes both the drop-down anchor and the parent the
     * single-choice menus are placed against.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        //Android 7.0及以上按锚点位置重新设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            // On API 24 and later the height is cut to the space below the anchor. For example, a
            // value of 1920 and a rect bottom of 300 give a height of 1620.
            int height = h - rect.bottom;
            mPopWindow.setHeight(height);
        }



        mPopWindow.showAsDropDown(view);
    }

    /**
     * The loading dialog is dismissed only when the popup has been built.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
        }
    }

    public void dismissPop(MeunPopWindow pop) {
        if (null != pop) {
            pop.dismiss();
        }
    }

    /**
     * Opens a single-choice menu just below view and writes the picked name to its text and the
     * identification to its tag. An empty or null list shows nothing.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (null == responses || responses.size() <= 0) {
            return;
        }
        try {
            int[] location = new int[2];
            // The y position is the view's screen top plus getBottom() minus 15dp, so the menu
            // sits slightly over the field's lower edge.
            view.getLocationOnScreen(location);
            List<String> datas = new ArrayList<>();
            for (CategoryBean bean : responses) {
                datas.add(bean.getName());
            }
            mOrganPop = new MeunPopWindow(mContext, datas).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String model, int position) {
                    // The position indexes the same list the names were copied from, so names and
                    // beans line up.
                    CategoryBean bean = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    TextView textView = (TextView) view;
                    textView.setText(bean.getName());
                    view.setTag(bean.getIdentification());
                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a year-month picker starting at selectedDate and writes the choice back to the view
     * and to selectedDate.
     */
    private void showCalendar(final TextView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from January 1, 2019 to one year after now; the month field is
        // zero-based.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting then parsing pins the date to the first of the month; for
                    // example, a pick of 2020-05-17 stores 2020-05-01.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);

        // Only the first two fields, year and month, are enabled.
        boolean[] type = new boolean[]{true, true, false, false, false, false};
        pvTime.setType(type);

        pvTime.build().show();

    }

    public interface OnQueryListener {
        void queryListener(PerformanceBean bean);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    OnQueryListener queryListener;

    /**
     * Opens the multi-choice order-type picker at anchorView, seeded with the current selection
     * map.
     */
    public void getBasicsCodeSuccessMuch_type(List<CategoryBean> responses) {
        if (null == responses || responses.size() <= 0) {
            return;
        }
        try {
            channelPop = new BasicCodingMultiplePopWindow(mContext, responses, orderTypesIsSelected).builder();
            channelPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> statusBeans) {
                    // The returned map replaces the field, so the next opening starts from this
                    // choice. The summary and codes are rebuilt in list order.
                    orderTypesIsSelected = statusBeans;
                    orderTypesSelect = "";
                    orderTypesSelectCodeList.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        if (orderTypesIsSelected.get(i)) {
                            if (TextUtils.isEmpty(orderTypesSelect)) {

                                orderTypesSelect = orderTypesSelect + " " + responses.get(i).getName();
                            } else {
                                orderTypesSelect = orderTypesSelect + ", " + responses.get(i).getName();
                            }
                            orderTypesSelectCodeList.add(responses.get(i).getIdentification());
                        }
                    }
                    // When nothing is selected the text shows "全部" and the code list is sent
                    // empty.
                    if (TextUtils.isEmpty(orderTypesSelect)) {
                        holder.pop_order_type.setText("全部");
                    } else {
                        holder.pop_order_type.setText(orderTypesSelect);
                    }
                }
            }).show(anchorView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the company list. With isOne false, view is required, because the menu opens on it
     * after the load.
     */
    public void findFGSByStatus(final View view, boolean isOne) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {

                // On failure only a toast appears; companyTypes keeps its previous contents.
                Utils.shortToast(mContext, e.getMsg());

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object object) {
                // Each successful response replaces the contents of companyTypes. With
                // isOne=false the company menu opens on view once the data is in.
                if (!TextUtils.isEmpty(object.toString())) {
                    // The response's string form is parsed as a JSON array of CompanyTypeBean. An
                    // empty or null result leaves companyTypes unchanged.
                    List<CompanyTypeBean> companyTypeBeanList = new Gson().fromJson(object.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (companyTypeBeanList != null && companyTypeBeanList.size() > 0) {
                        companyTypes.clear();
                        for (CompanyTypeBean bean : companyTypeBeanList) {
                            companyTypes.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        }
                    }
                }
            }
        };
        // The subscription is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * Same flow as getBasicsCodeSuccessMuch_type, but for order statuses and their own map, code
     * list and summary.
     */
    public void getBasicsCodeSuccessMuch_status(List<CategoryBean> responses) {
        if (null == responses || responses.size() <= 0) {
            return;
        }
        try {
            channelPop = new BasicCodingMultiplePopWindow(mContext, responses, statusTypesIsSelected).builder();
            channelPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> statusBeans) {
                    statusTypesIsSelected = statusBeans;
                    statusTypesSelect = "";
                    statusTypesSelectCodeList.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        if (statusTypesIsSelected.get(i)) {
                            if (TextUtils.isEmpty(statusTypesSelect)) {

                                statusTypesSelect = statusTypesSelect + " " + responses.get(i).getName();
                            } else {
                                statusTypesSelect = statusTypesSelect + ", " + responses.get(i).getName();
                            }
                            statusTypesSelectCodeList.add(responses.get(i).getIdentification());
                        }
                    }
                    // When no status is selected the text shows "全部" and the code list is empty.
                    if (TextUtils.isEmpty(statusTypesSelect)) {
                        holder.pop_order_status.setText("全部");
                    } else {
                        holder.pop_order_status.setText(statusTypesSelect);
                    }
                }
            }).show(anchorView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder {
        @BindView(R.id.organselect_performance)
        OrganSelectTextView organselect_performance;
        @BindView(R.id.tv_mouth)
        TextView tv_mouth;
        @BindView(R.id.pop_order_type)
        TextView pop_order_type;
        @BindView(R.id.pop_order_status)
        TextView pop_order_status;
        @BindView(R.id.tv_preformance_level)
        TextView tv_preformance_level;
        @BindView(R.id.tv_ticket_level)
        TextView tv_ticket_level;
        @BindView(R.id.pop_company_type)
        TextView pop_company_type;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            // The Unbinder returned here is not kept, so these bindings are never cleared from
            // this class.
            ButterKnife.bind(this, view);
        }
    }
}
