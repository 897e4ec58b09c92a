/*
 * Full-screen filter popup for the distribution in/out warehouse statistics query. The constructor
 * starts three network loads: the publishing-center list, the "LYLX" source types and the "ZZJGLX"
 * organisation types. These fill shared lists, and the first two preselect defaults. builder()
 * inflates the layout and wires every click handler, and show() then drops the window below an
 * anchor. Because success handlers and setOrgan write into holder, builder() has to run before
 * they do. The query button collects view texts, view tags and the chosen department lists into a
 * DistributionWarehouseStatisticsFiltrateBean for the OnQueryListener. isArrive selects which
 * block of fields is visible and which of them are sent.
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
import android.widget.ImageView;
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
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;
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

/**
 * description:配送出入库统计--筛选输入框
 */
public class DistributionWarehousePopWindow {
    /**
     * Activity used for inflation, toasts, hiding the keyboard and tying requests to its
     * lifecycle.
     */
    private BaseFragmentActivity mContext;
    private PopupWindow mPopWindow;
    /**
     * mParentView is set by show() and is the parent the single-choice menus are positioned
     * against. anchorView comes from the constructor and is where the multi-select popup opens.
     */
    private View mParentView, mView, anchorView, organView;
    ViewHolder holder;
    OrganChooseListener mOrganChooseListener;
    /**
     * Publishing centers from the last findFBZXList response, replaced on each response. Clicks
     * reuse it when it is non-empty instead of refetching.
     */
    List<IntoOrgBean> outOrgIds = new ArrayList<>();
    public LoadingDialog.Builder builder;
    /**
     * Created in builder() and closed together with the window in dismiss().
     */
    public LoadingDialog loadingDialog;
    /**
     * 时间格式
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Format for the loading-scan time, which unlike the billing date carries hours, minutes and
     * seconds.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Calendar the billing-date picker opens at and writes back to. A picker cancel resets it to
     * now.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mIntoTime = Calendar.getInstance();
    /**
     * Loading-scan time. getPopLayout and every billing-date pick reset it to the following day at
     * 08:00:00.
     */
    private Calendar mEndTime = Calendar.getInstance();
    /**
     * True shows the ll_more1 block and sends arrive-department fields. False shows ll_more and
     * sends source-type codes.
     */
    private boolean isArrive;
    /**
     * Child menus that the main window's dismiss listener also closes if they are showing.
     */
    MeunPopWindow mOrganPop, mRouterPop;
    BasicCodingMultiplePopWindow mMultiplePop;

    /**
     * The next four fields describe source-type state. List positions are the keys of
     * routerTypeCodeIsSelected, routerTypeCodeSelectCodeList holds the identifications of the
     * selected entries, and routerTypeCodeSelect is the comma-joined names shown in the view.
     */
    List<CategoryBean> routerTypeCodeList = new ArrayList<>();
    HashMap<Integer, Boolean> routerTypeCodeIsSelected = new HashMap<>();
    List<String> routerTypeCodeSelectCodeList = new ArrayList<>();
    String routerTypeCodeSelect = "";
    List<CategoryBean> companyList = new ArrayList<>();

    /**
     * Organisation types from "ZZJGLX" with a "全部" entry at index 0 whose identification is null.
     */
    List<CategoryBean> orgTypeList = new ArrayList<>();

    /**
     * The requests start here, before any layout exists. flag true means cache the data and apply
     * defaults without opening a picker.
     */
    public DistributionWarehousePopWindow(BaseFragmentActivity context, View anchorView, boolean isArrive) {
        this.mContext = context;
        this.anchorView = anchorView;
        this.isArrive = isArrive;
        //发布中心
        findFBZXList(true, null, null);
        //来源类型
        findOrgType(null, true, "LYLX");
        //组织类型
        findOrgType(null, true, "ZZJGLX");
    }

    /**
     * Has to be called before show(), setOrgan() or any response handler that touches holder,
     * since all of them use the views inflated here.
     */
    public DistributionWarehousePopWindow builder() {
        mView = getPopLayout();
        // Focusable window covering the full width and height. The background drawable is what
        // lets outside touches dismiss a PopupWindow on older Android versions.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        //加载中
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // 窗口关闭时同时关闭弹出的子窗口
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (mMultiplePop != null && mMultiplePop.isShow()) {
                    mMultiplePop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Example: opened on day D, the billing date shows D and the scan time shows D+1 followed by "
     * 08:00:00".
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_distribution_warehouse_query, null);

        holder = new ViewHolder(contentView);
        //显示点击选择时间
        holder.mSelTimeView.setText(sdf.format(mBeginTime.getTime()));
        // The day is added before formatting so the text shows tomorrow. The clock is then set to
        // 08:00:00 so the time picker opens at the same moment the text shows.
        mEndTime.add(Calendar.DATE, 1);
        holder.mEndInfoTimeView.setText(sdf.format(mEndTime.getTime()) + " 08:00:00");
        mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DATE), 8, 0, 0);
        // Only one of the two optional blocks is visible at a time.
        if (isArrive) {
            holder.ll_more.setVisibility(View.GONE);
            holder.ll_more1.setVisibility(View.VISIBLE);
        } else {
            holder.ll_more.setVisibility(View.VISIBLE);
            holder.ll_more1.setVisibility(View.GONE);
        }

        // rl_outside is the area around the form, so tapping it closes the filter.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.mSelTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true limits the picker to year, month and day.
                showCalendar(holder.mSelTimeView, mBeginTime, true);
            }
        });

        holder.mEndInfoTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mEndInfoTimeView, mEndTime, false);
            }
        });
        //发布中心
        holder.mOutOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty cache, findFBZXList is called with flag false so the menu opens once
                // the response arrives.
                if (outOrgIds != null && outOrgIds.size() > 0) {
                    getBasicsCodeSuccess_org(outOrgIds, v, holder.mOutOrgImageView);
                } else {
                    findFBZXList(false, v, holder.mOutOrgImageView);
                }
            }
        });

        // The menu writes the chosen type's name and identification onto the view passed to this
        // callback. Without cached types, the fetch opens the menu when it completes.
        holder.organ_select_into.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                //组织类型
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_into.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                // The label "入库部门" is how setOrgan later recognises the result for this field.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("入库部门", mSelectDateInto);
                }
            }
        });
        holder.organ_select_into.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the current list object in place. After setOrgan this is the same list
                // the caller passed in.
                mSelectDateInto.clear();
                holder.organ_select_into.setOrganViewText("");
            }
        });

        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                //组织类型
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });

        //来源类型
        holder.mRouterTypeCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routerTypeCodeList != null && routerTypeCodeList.size() > 0) {
                    getBasicsCodeSuccessMuch(routerTypeCodeList, routerTypeCodeIsSelected, v);
                } else {
                    findOrgType(v, false, "LYLX");
                }
            }
        });

        /*查询 */
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the window stays open.
                if (queryListener != null) {
                    //开单日期
                    String selTime = setNoEmptyText(holder.mSelTimeView);
                    //装车扫描时间
                    String endInfoTime = setNoEmptyText(holder.mEndInfoTimeView);
                    // A cancelled billing-date picker leaves the text empty, so this check blocks
                    // the query until a date is chosen again.
                    if (TextUtils.isEmpty(selTime)) {
                        Utils.shortToast(mContext, "请选择开单日期");
                        return;
                    }
                    DistributionWarehouseStatisticsFiltrateBean filtrateBean = new DistributionWarehouseStatisticsFiltrateBean();
                    //开单日期
                    filtrateBean.setSelTime(selTime);
                    //装车扫描时间
                    filtrateBean.setEndInfoTime(endInfoTime);
                    //发布中心
                    Object o = holder.mOutOrgView.getTag();
                    if (o != null) {
                        filtrateBean.setOutOrgIds((Long) o);
                    }
                    //入库部门
                    String organ_select_intoTag = (String) holder.organ_select_into.getTag();
                    // Sent even when empty, which happens after the delete button or before any
                    // department has been chosen.
                    filtrateBean.setIntoOrgIds(mSelectDateInto);
                    if (!TextUtils.isEmpty(organ_select_intoTag) && !"null".equals(organ_select_intoTag)){
                        List<String> organTypes = new ArrayList<>();
                        organTypes.add(organ_select_intoTag);
                        filtrateBean.setIntoOrgTypes(organTypes);
                    }

                    //传参数
                    if (isArrive) {
                        //运达部门 到达仓库
                        filtrateBean.setArriveOrgIds(mSelectDateArrive);
                        filtrateBean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    } else {
                        //配送 来源类型
                        if (routerTypeCodeSelectCodeList.size() > 0) {
                            filtrateBean.setRouterTypeCode(routerTypeCodeSelectCodeList);
                        }
                    }

                    // The listener receives the bean before the window closes, and dismissing also
                    // closes any child menus.
                    queryListener.queryListener(filtrateBean);
                    mPopWindow.dismiss();
                }
            }

        });

        return contentView;
    }

    /**
     * Returns the trimmed text, or null when it is blank, so empty fields reach the bean as null.
     */
    public String setNoEmptyText(TextView textView) {
        String taskEndTime = textView.getText().toString().trim();
        if (TextUtils.isEmpty(taskEndTime)) {
            taskEndTime = null;
        }
        return taskEndTime;
    }

    /**
     * A null tag stays null. Any other tag is cast to String.
     */
    public String setNoEmptyTag(Object orgObjec) {
        String organ_select_arrive = null;
        if (orgObjec != null) {
            organ_select_arrive = (String) orgObjec;
        }
        return organ_select_arrive;
    }

    /**
     * 向下展开
     */
    public void show(View anchor) {
        mParentView = anchor;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;

            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(anchor);
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // The loading dialog is only closed when the window was built.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /***
     * 发布中心
     */
    public void findFBZXList(boolean flag, View view, ImageView imageView) {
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
                // An empty response leaves the previous list and the view unchanged.
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    outOrgIds = gson.fromJson(response.toString(), new TypeToken<List<IntoOrgBean>>() {
                    }.getType());
                    if (!flag) {
                        getBasicsCodeSuccess_org(outOrgIds, view, imageView);
                    } else {
                        UserInfo mUserInfo = PreferencesService.getInstence(mContext).getUserInfo();
                        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getParentOrgCode())) {
                            // Codes shorter than six characters are skipped. If nothing matches,
                            // the view keeps no text and no tag, so no publishing center is sent.
                            for (IntoOrgBean outOrg : outOrgIds) {
                                if (!TextUtils.isEmpty(outOrg.getOrgCode()) && outOrg.getOrgCode().length() >= 6 && outOrg.getOrgCode().substring(0, 6).equals(mUserInfo.getParentOrgCode())) {
                                    holder.mOutOrgView.setText(outOrg.getName());
                                    holder.mOutOrgView.setTag(outOrg.getOrgId());
                                    break;
                                }
                            }
                        } else {
                            if (outOrgIds != null && outOrgIds.size() > 0) {
                                holder.mOutOrgView.setText(outOrgIds.get(0).getName());
                                holder.mOutOrgView.setTag(outOrgIds.get(0).getOrgId());
                            }
                        }
                    }
                }
            }
        };
        // The subscription is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                        .findFBZXList(new BaseNoParamCmd().getRequestBody()),
                mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /***
     * 组织类型
     */

    public void findOrgType(View view, boolean flag, String type) {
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
                    Gson gson = new Gson();
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean bean = gson.fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                orgTypeList = bean.getTakeOrg();
                                // Each fetch replaces the list, so only one "全部" entry is ever at
                                // the front.
                                orgTypeList.add(0, new CategoryBean("全部", null));
                                if (!flag) {
                                    getBasicsCodeSuccess(orgTypeList, view);
                                }
                            }
                            break;
                        case "LYLX":
                            routerTypeCodeList = gson.fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            //默认勾选正程路由
                            for (int i = 0; i < routerTypeCodeList.size(); i++) {
                                if (routerTypeCodeList.get(i).getName().equals("正程路由")) {
                                    routerTypeCodeIsSelected.put(i, true);
                                    routerTypeCodeSelectCodeList.add(routerTypeCodeList.get(i).getIdentification());
                                } else {
                                    routerTypeCodeIsSelected.put(i, false);
                                }
                            }
                            if (!flag) {
                                getBasicsCodeSuccessMuch(routerTypeCodeList, routerTypeCodeIsSelected, view);
                            }
                            break;

                    }
                }
            }
        };
        if ("ZZJGLX".equals(type)) {
            //组织类型
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                            .getCommonParams(new BaseNoParamCmd().getRequestBody()),
                    mContext)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                            .getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()),
                    mContext, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }

    /**
     * 关闭
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * 显示日历选择框
     * 默认当重日期为开始时间
     * 第一次默认为第二天08:00
     *
     * @param textView
     * @param selectedDate 重置选择选择时间
     * @param showDay      显示时间 返回true则显示日期，false则显示日期和时
     */
    private void showCalendar(TextView textView, Calendar selectedDate, boolean showDay) {
        Utils.hideKeyboard(mContext);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //最小时间 2019/1/1
        startDate.set(2019, 0, 1);
        //最大时间
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (textView.getId() == R.id.pop_distribution_warehouse_selTime || textView.getId() == R.id.pop_distribution_warehouse_intoTime) {
                    textView.setText(sdf.format(date));
                    textView.setTag(sdf.format(date));
                    mEndTime.setTime(date);
                    mEndTime.add(Calendar.DATE, 1);
                    holder.mEndInfoTimeView.setText(sdf.format(mEndTime.getTime()) + " 08:00:00");
                    mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DATE), 8, 0, 0);
                    try {
                        selectedDate.setTime(sdf.parse(sdf.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (textView.getId() == R.id.pop_distribution_warehouse_endInfoTime) {
                    // The scan time keeps whole seconds because the round trip through
                    // dateTimeFormat drops milliseconds.
                    textView.setText(dateTimeFormat.format(date));
                    textView.setTag(dateTimeFormat.format(date));
                    try {
                        selectedDate.setTime(dateTimeFormat.parse(dateTimeFormat.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("");
                textView.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // The flags stand for year, month, day, hour, minute and second, so the date-only picker
        // hides the clock columns.
        if (showDay) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
        } else {
            builder.setType(new boolean[]{true, true, true, true, true, true});
        }

        builder.build().show();
    }

    /**
     * 多选
     *
     * @param responses
     */
    public void getBasicsCodeSuccessMuch(List<CategoryBean> responses, HashMap<Integer, Boolean> orgSelected, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                mMultiplePop = new BasicCodingMultiplePopWindow(mContext, responses, orgSelected).builder();
                mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        if (view.getId() == R.id.pop_distribution_warehouse_routerTypeCode) {
                            //路由类型
                            routerTypeCodeIsSelected = orgSelected;
                            routerTypeCodeSelect = "";
                            routerTypeCodeSelectCodeList.clear();
                            for (int i = 0; i < responses.size(); i++) {
                                if (routerTypeCodeIsSelected.get(i)) {
                                    if (TextUtils.isEmpty(routerTypeCodeSelect)) {
                                        routerTypeCodeSelect = routerTypeCodeSelect + " " + responses.get(i).getName();
                                    } else {
                                        routerTypeCodeSelect = routerTypeCodeSelect + ", " + responses.get(i).getName();
                                    }
                                    //获取code
                                    routerTypeCodeSelectCodeList.add(responses.get(i).getIdentification());
                                }
                            }
                            if (!TextUtils.isEmpty(routerTypeCodeSelect)) {
                                holder.mRouterTypeCodeView.setText(routerTypeCodeSelect);
                            } else {
                                holder.mRouterTypeCodeView.setText("全部");
                            }
                        }
                    }
                }).show(anchorView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 基础编码
     * @param responses
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        CategoryBean o = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(o.getName());
                        view.setTag(o.getIdentification());

                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /***
     * 发布中心
     * @param responses
     */
    public void getBasicsCodeSuccess_org(List<IntoOrgBean> responses, View view, ImageView imageView) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                imageView.getLocationOnScreen(location);

                List<String> list = new ArrayList<>();
                for (IntoOrgBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        IntoOrgBean o = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(o.getName());
                        view.setTag(o.getOrgId());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + imageView.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * ButterKnife.bind fills these fields from the inflated layout by their ids.
     */
    class ViewHolder {
        @BindView(R.id.pop_distribution_warehouse_selTime)
        TextView mSelTimeView;//开单日期
        @BindView(R.id.organ_select_into)
        OrganSelectTextView organ_select_into;//入库部门
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;//运达部门
        @BindView(R.id.pop_distribution_warehouse_outOrg)
        TextView mOutOrgView;//发布中心
        @BindView(R.id.pop_distribution_warehouse_endInfoTime)
        TextView mEndInfoTimeView;//装车扫描日期
        @BindView(R.id.pop_distribution_warehouse_routerTypeCode)
        TextView mRouterTypeCodeView;//来源类型 多选，默认正程路由
        @BindView(R.id.pop_distribution_warehouse_company_take)
        TextView mCompanyTakeView;
        @BindView(R.id.pop_distribution_warehouse_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.ll_more1)
        LinearLayout ll_more1;
        @BindView(R.id.pop_distribution_warehouse_outOrg_iv)
        ImageView mOutOrgImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /***
     * 查询事件
     */
    OnQueryListener queryListener;

    public interface OnQueryListener {
        void queryListener(DistributionWarehouseStatisticsFiltrateBean mEntity);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        this.mOrganChooseListener = organChooseListener;
    }

    /**
     * Departments chosen through OrganChooseListener. setOrgan replaces them and the delete
     * buttons clear them.
     */
    List<OrganItemBean> mSelectDateInto = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();

    /**
     * The labels have to match the ones passed to chooseListener, and any other label is ignored.
     * The list is stored as given and its names are shown right away, which needs holder from
     * builder().
     */
    public void setOrgan(String type, List<OrganItemBean> organs) {
        if ("入库部门".equals(type)) {
            mSelectDateInto = organs;
            showOrganText(mSelectDateInto, holder.organ_select_into);
        } else if ("运达部门".equals(type)) {
            mSelectDateArrive = organs;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }
    }

    /**
     * Joins getNameStr values with a bare comma, so [a, b] gives "a,b" and an empty list gives an
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> listOrgan, OrganSelectTextView textView) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listOrgan.size(); i++) {
            OrganItemBean organItemBean = listOrgan.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(organItemBean.getNameStr());
        }

        textView.setOrganViewText(sb.toString());
    }

}
