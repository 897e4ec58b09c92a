/*
 * Builds and runs a full-screen filter popup for warehouse arrival statistics and turns the user's
 * choices into an EntrepotStatisticsFiltrateBean for an OnQueryListener. Calls must come in this
 * order: construct, then builder(), then show(). builder() inflates the layout and creates the
 * ViewHolder, and show() records the parent view that every drop-down menu is positioned against.
 * Single-choice fields store the chosen item's code in the clicked view's tag, and the query
 * button reads those tags back. Company and organization-type lists are fetched in the
 * constructor, cached in fields, and fetched again on first click if still empty. Organization
 * selections are made elsewhere through OrganChooseListener and are returned through setOrgan.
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
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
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

public class EntrepotArriveFiltratePopWindow {
    private BaseFragmentActivity mContext;
    private View mView;
    private PopupWindow mPopWindow;

    /**
     * Assigned in show() and passed as the parent to every MeunPopWindow, so menus opened before
     * show() get a null parent.
     */
    View mParentView;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Receives a label together with the live selection list. The chosen organizations must come
     * back through setOrgan with the same label.
     */
    OrganChooseListener mOrganChooseListener;

    OnQueryListener queryListener;

    /**
     * Fixed option lists whose codes end up in the view tags. The first order-type entry has an
     * empty code.
     */
    List<CategoryBean> orderTypes = new ArrayList<>();
    List<CategoryBean> statusTypes = new ArrayList<>();

    /**
     * Organization-type options per field. findOrgType replaces these lists wholesale, so they are
     * not the same objects after a successful fetch.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> currentOrgTypeList = new ArrayList<>();

    /**
     * Company options per field, refilled by findFGSByStatus. Only the take and current lists get
     * a leading entry with an empty code.
     */
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    List<CategoryBean> currentCompanyList = new ArrayList<>();

    /**
     * Selected organizations per field. setOrgan can replace each one with the caller's own list
     * object.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    List<OrganItemBean> mSelectDateCurrent = new ArrayList<>();
    /**
     * Used both to display picked dates and to parse them back, so tags and texts always have the
     * yyyy-MM-dd form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Field initializers, including the billing-source collections declared further down, run
     * before this body, so those lists already exist here.
     */
    public EntrepotArriveFiltratePopWindow(BaseFragmentActivity context, View view, String type) {
        mContext = context;
        mType = type;
        anchorView = view;
        // Both requests run with isOne true, so their results only fill the caches and the arrival
        // company default; no menu opens.
        findFGSByStatus(null, true);
        findOrgType(null, true,"ZZJGLX", null);

        orderTypes.add(new CategoryBean("全部",""));
        orderTypes.add(new CategoryBean("正常运单","NORMAL"));
        orderTypes.add(new CategoryBean("回单运单","RECEIPT"));
        orderTypes.add(new CategoryBean("退货运单","BACK"));
        statusTypes.add(new CategoryBean("正常运单","NORMAL"));
        statusTypes.add(new CategoryBean("退货运单","BACK"));

        //运单来源
        billingResourceList.add(new CategoryBean("货滴司机","DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统","PC"));
        billingResourceList.add(new CategoryBean("内部APP","MOBILE"));
        // Every billing source starts unselected. The keys are list positions 0..2, which the
        // multi-select popup and the query both rely on.
        for (int i=0;i<billingResourceList.size();i++){
            billingResourceIsSelected.put(i,false);
        }
    }

    ViewHolder holder;
    private String mType;

    /**
     * Must be called before show() or any menu method, since it creates mPopWindow and, through
     * getPopLayout(), the holder.
     */
    public EntrepotArriveFiltratePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The window is created focusable and given a background, and it also closes on outside
        // touches and on a tap on rl_outside.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击弹窗外隐藏自身
        mPopWindow.setOutsideTouchable(true);

        //loding显示
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be dismissed by back or by touching outside; dismiss() closes
        // it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closes any open child menu together with the filter, so no menu is left floating over
        // the screen.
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
        // Inflated with no root, so the root's own layout params come only from the PopupWindow
        // size.
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_entrepot_arrive, null);
        holder = new ViewHolder(contentView);

        //默认值放入view的tag中
        holder.mOrderTypeView.setTag("");
        holder.mOrderStatusView.setTag("NORMAL");

        //到发量列表显示到货时间
        if ("ARRIVE_STOCK_COUNT".equals(mType)) {
            holder.ll_arrive_date.setVisibility(View.VISIBLE);
            holder.v_line_arrive_date.setVisibility(View.VISIBLE);
            holder.pop_arrive_start_time.setText(sdf.format(selectedArriveDateBegin.getTime()));
            holder.pop_arrive_end_time.setText(sdf.format(selectedArriveDateEnd.getTime()));
        } else {
            holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
            holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));
            holder.ll_arrive_date.setVisibility(View.GONE);
            holder.v_line_arrive_date.setVisibility(View.GONE);
        }

        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


        // Uses the cached org-type list when it has entries; otherwise it fetches with isOne
        // false, and the response then opens the menu for this view.
        holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                //设置部门类型
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX", "take");
                }
            }
        });
        holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // This label must match the one that setOrgan checks, otherwise the returned
                    // selection is ignored.
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current list object; after setOrgan this is the caller's list.
                mSelectDateTake.clear();
                holder.organselect_take.setOrganViewText("");
            }
        });

        holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                //设置部门类型
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX", "arrive");
                }
            }
        });
        holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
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
                //设置部门类型
                if (currentOrgTypeList != null && currentOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(currentOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX", "current");
                }
            }
        });
        holder.organselect_current.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("当前部门", mSelectDateCurrent);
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

        //运单类型
        holder.mOrderTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu writes the chosen name and code onto this view; the query reads the
                // code back from its tag.
                getBasicsCodeSuccess(orderTypes, v);
            }
        });

        //运单状态
        holder.mOrderStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(statusTypes, v);
            }
        });

        //开单公司类型
        holder.mTakeCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with org types, an empty cache triggers a fetch, and findFGSByStatus then
                // opens the menu for whichever company view was clicked.
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        //到货公司类型
        holder.mArrivalCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        //当前公司类型
        holder.mCurrentCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentCompanyList!=null&&currentCompanyList.size()>0){
                    getBasicsCodeSuccess(currentCompanyList,v);
                }else {
                    findFGSByStatus(v, false);
                }
            }
        });

        //开单开始时间
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen day back into this shared Calendar, so reopening it
                // starts from the last pick.
                showCalendar((LoginInputView) v, selectedDateBegin);
            }
        });
        //开单结束时间
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateEnd);
            }
        });

        //到货开始时间
        holder.pop_arrive_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedArriveDateBegin);
            }
        });
        //到货结束时间
        holder.pop_arrive_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedArriveDateEnd);
            }
        });

        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-select, unlike the other fields; its result is kept in
                // billingResourceSelectCodeList rather than in a tag.
                getBasicsCodeSuccessMuchBillingResource(billingResourceList,v);
            }
        });

        //查询按钮
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing and the popup stays open.
                if (queryListener != null) {

                    EntrepotStatisticsFiltrateBean bean = new EntrepotStatisticsFiltrateBean();
                    // Tags hold codes from the menus, or null when a choice was never made or was
                    // reset to an all entry with a null code.
                    bean.setTakeBranchCode(setNoEmptyTag(holder.mTakeCompanyTypeView.getTag()));
                    bean.setArriveBranchCode(setNoEmptyTag(holder.mArrivalCompanyTypeView.getTag()));
                    bean.setCurrentBranchCode(setNoEmptyTag(holder.mCurrentCompanyTypeView.getTag()));
                    bean.setTakeOrgIds(mSelectDateTake);
                    bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organselect_take.getTag()));
                    bean.setArriveOrgIds(mSelectDateArrive);
                    bean.setArriveTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag()));
                    bean.setCurrentOrgIds(mSelectDateCurrent);
                    bean.setCurrentTypeCode(setNoEmptyTag(holder.organselect_current.getTag()));
                    bean.setOrderTypeCode(setNoEmptyTag(holder.mOrderTypeView.getTag()));
                    bean.setOrderStatus(setNoEmptyTag(holder.mOrderStatusView.getTag()));
                    // Dates come from the visible text. A picker cancel empties that text, so the
                    // bean gets null for that bound.
                    bean.setStartTime(setNoEmptyText(holder.mStartTimeView.getContentTv()));
                    bean.setEndTime(setNoEmptyText(holder.mEndTimeView.getContentTv()));


                    // The billing range is always checked; the arrival range is added only in
                    // arrival-count mode.
                    List<TimeCheckBean> list=new ArrayList<>();
                    list.add(new TimeCheckBean("开单时间",bean.getStartTime(),bean.getEndTime()));
                    //判断是否是到发量进入
                    if ("ARRIVE_STOCK_COUNT".equals(mType)) {
                        bean.setArriveStartTime(setNoEmptyText(holder.pop_arrive_start_time.getContentTv()));
                        bean.setArriveEndTime(setNoEmptyText(holder.pop_arrive_end_time.getContentTv()));
                        list.add(new TimeCheckBean("到货时间",bean.getArriveStartTime(),bean.getArriveEndTime()));
                    }

                    // When Utils.checkTime returns true, the query is dropped and the popup stays
                    // open for correction.
                    if(Utils.checkTime(mContext,list,31)){
                        return;
                    }

                    //运单来源
                    bean.setTakeChannels(billingResourceSelectCodeList);

                    queryListener.queryListener(bean);
                    // Dismissing also triggers the dismiss listener, which closes any open child
                    // menu.
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;

    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * Matches the same labels used in the organ click listeners. It keeps the passed list itself
     * instead of a copy, so later clears or edits act on the caller's list. Any other label is
     * ignored.
     */
    public void setOrgan(String showType, List<OrganItemBean> dateList) {
        if ("开单部门".equals(showType)) {
            mSelectDateTake = dateList;
            showOrganText(mSelectDateTake, holder.organselect_take);
        } else if ("运达部门".equals(showType)) {
            mSelectDateArrive = dateList;
            showOrganText(mSelectDateArrive, holder.organselect_arrive);
        } else if ("当前部门".equals(showType)) {
            mSelectDateCurrent = dateList;
            showOrganText(mSelectDateCurrent, holder.organselect_current);
        }
    }

    /**
     * Joins names with commas and no spaces, for example two items A and B give "A,B". An empty
     * list clears the text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organSelectTextView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        organSelectTextView.setOrganViewText(organName.toString());
    }


    /**
     * From API 24 on, the height is limited to the space below the anchor; on earlier versions the
     * MATCH_PARENT height from builder() stays.
     */
    public void show(View view) {
        mParentView = view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // For example, if getHasVirtualKey returns 1920 and the anchor's bottom is at 300, the
            // popup is 1620 pixels tall.
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Whitespace-only text counts as empty, so "  " gives null.
     */
    public String setNoEmptyText(TextView textView) {
        String text = textView.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Only null maps to null; an empty-string tag, such as the company all entry, passes through
     * as "". A non-String tag would fail the cast.
     */
    public String setNoEmptyTag(Object tag) {
        return tag!=null?(String)tag:null;
    }

    /**
     * Fields are filled by ButterKnife.bind from the matching ids in pop_filtrate_entrepot_arrive.
     */
    class ViewHolder {
        @BindView(R.id.organselect_take)
        OrganSelectTextView organselect_take;
        @BindView(R.id.organselect_arrive)
        OrganSelectTextView organselect_arrive;
        @BindView(R.id.organselect_current)
        OrganSelectTextView organselect_current;
        @BindView(R.id.pop_order_type)
        TextView mOrderTypeView;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;
        @BindView(R.id.pop_arrive_start_time)
        LoginInputView pop_arrive_start_time;
        @BindView(R.id.pop_arrive_end_time)
        LoginInputView pop_arrive_end_time;
        @BindView(R.id.ll_arrive_date)
        LinearLayout ll_arrive_date;
        @BindView(R.id.v_line_arrive_date)
        View v_line_arrive_date;

        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.pop_order_type_rl)
        RelativeLayout mOrderTypeRl;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_order_status_rl)
        RelativeLayout mOrderStatusRl;
        @BindView(R.id.pop_order_status)
        TextView mOrderStatusView;
        @BindView(R.id.pop_company_type_rl)
        RelativeLayout mCompanyRl;
        @BindView(R.id.pop_company_type_tag)
        TextView mCompanyTypeTagView;
        @BindView(R.id.pop_take_company_type)
        TextView mTakeCompanyTypeView;
        @BindView(R.id.pop_current_company_type)
        TextView mCurrentCompanyTypeView;
        @BindView(R.id.pop_arrival_company_type)
        TextView mArrivalCompanyTypeView;

        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The loading dialog is closed only when the popup was built, since both are created in
     * builder().
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 查询
     * 公司信息
     */
    public void findFGSByStatus(final View responses, final boolean isOne) {
        // With isOne true, a response only refills the caches and sets the arrival company
        // default. With isOne false, the matching menu opens at responses, which must then be the
        // clicked view.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // Failures only show a toast; the caches stay as they were, so the next click
                // fetches again.
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object data) {
                // An empty body is ignored. A non-empty one must be a JSON array of
                // CompanyTypeBean.
                if (!TextUtils.isEmpty(data.toString())) {
                    List<CompanyTypeBean> fgsBeans = new Gson().fromJson(data.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());

                    // An empty array leaves the old caches untouched.
                    if (fgsBeans != null && fgsBeans.size() > 0) {
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        currentCompanyList.clear();
                        // The all entry carries an empty code, so choosing it sets the view's tag
                        // to "".
                        takeCompanyList.add(new CategoryBean("全部", ""));
                        currentCompanyList.add(new CategoryBean("全部", ""));
                        for (CompanyTypeBean comp : fgsBeans) {
                            takeCompanyList.add(new CategoryBean(comp.getName(), comp.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(comp.getName(), comp.getOrgCode()));
                            currentCompanyList.add(new CategoryBean(comp.getName(), comp.getOrgCode()));
                        }
                        if (!isOne) {
                            // The clicked view's id selects the list; any id other than take or
                            // current gets the arrival list.
                            if (responses.getId() == R.id.pop_take_company_type) {
                                getBasicsCodeSuccess(takeCompanyList, responses);
                            } else if (responses.getId() == R.id.pop_current_company_type) {
                                getBasicsCodeSuccess(currentCompanyList, responses);
                            } else {
                                getBasicsCodeSuccess(arriveCompanyList, responses);
                            }
                        } else {
                            //赋值真实的
                            UserInfo mUserInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // The default arrival company is the first one whose code starts with
                            // the user's six-character parent org code. For example, "123456789"
                            // matches a parent code of "123456", while a code shorter than six
                            // characters is skipped.
                            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getParentOrgCode())) {
                                //遍历下拉选择的到货公司，获取当前用户的所属公司
                                for (CategoryBean company : arriveCompanyList) {
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification().length() >= 6 && company.getIdentification().substring(0, 6).equals(mUserInfo.getParentOrgCode())) {
                                        holder.mArrivalCompanyTypeView.setText(company.getName());
                                        holder.mArrivalCompanyTypeView.setTag(company.getIdentification());
                                        break;
                                    }
                                }

                            } else {
                                // Used when no user info or parent code is stored: a fixed name
                                // and code are shown as the arrival company.
                                holder.mArrivalCompanyTypeView.setText("云南分公司");
                                holder.mArrivalCompanyTypeView.setTag("000001");
                            }
                        }
                    }
                }
            }
        };

        // The request body is empty, and ActivityEvent.DESTROY is passed to tie the call to the
        // activity lifecycle.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Used by getOrgListLocalSuc both as the menu anchor and as the EditText that receives the
     * pick, so it must hold an EditText when that method runs.
     */
    View organView;
    /**
     * Each is replaced whenever a new menu of its kind opens, so at most one of each is open at a
     * time.
     */
    MeunPopWindow mRouterPop, mOrganPop;

    /**
     * Filters locally: a query starting with a CJK character matches on name, and anything else
     * matches on getJianpin() against the upper-cased query. For example, "ab" is looked up as
     * "AB".
     */
    public void getOrgListLocalSuc(String str, final List<RouterOrgBean> responses) {
        final List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean bean : responses) {
            if (startsWithChinese(str)) {//中文
                if (bean.getName().contains(str)) {
                    result.add(bean);
                }
            } else {//英文字母
                if (bean.getJianpin().contains(str.toUpperCase())) {
                    result.add(bean);
                }
            }
        }
        // When nothing matches, no menu opens and any previous route menu stays as it was.
        if (result == null || result.size() <= 0) {
            return;
        }

        // Screen coordinates of the input. The menu is placed near its right edge, below its
        // bottom.
        int[] location = new int[2];
        organView.getLocationOnScreen(location);

        List<String> list = new ArrayList<>();
        for (RouterOrgBean item : result) {
            list.add(item.getName());
        }

        if (mRouterPop != null && mRouterPop.isShow()) {
            mRouterPop.dismiss();
        }
        mRouterPop = new MeunPopWindow(mContext, list).builder();
        mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        // The position indexes result, which has the same order as the name list
                        // shown in the menu.
                        RouterOrgBean bean = result.get(position);
                        Utils.hideKeyboard(mContext);
                        ((EditText) organView).setText(bean.getName());
                        try {
                            ((EditText) organView).setSelection(bean.getName().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The whole RouterOrgBean is kept in the tag, not just a code.
                        organView.setTag(bean);
                    }
                }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20, location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
    }

    /**
     * 首字母是否是中文
     */
    public boolean startsWithChinese(String str) {
        // Only the first character is tested. An empty string yields no match and so returns
        // false.
        String fstChar = str;
        if (str.length() > 1) {
            fstChar = str.substring(0, 1);
        }
        // Matches one character in the CJK Unified Ideographs range U+4E00 to U+9FA5.
        String regExp = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(fstChar);

        if (m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 部门类型接口
     */
    public void findOrgType(final View responses, final boolean isOne, final String type, final String organType) {
        // The request depends on type: "ZZJGLX" calls getCommonParams, and any other type calls
        // getCategoryValue. Only a "ZZJGLX" response is parsed, so other types fetch but change
        // nothing. organType picks which cached list opens when isOne is false.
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
            protected void onSuccess(Object data) {
                if (!TextUtils.isEmpty(data.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean params = new Gson().fromJson(data.toString(), CommonParamsBean.class);
                            if (params != null) {
                                // The three lists are replaced by the server's lists. Each then
                                // gets an all entry with a null code at index 0, so choosing it
                                // makes the tag null.
                                takeOrgTypeList = params.getTakeOrg();
                                takeOrgTypeList.add(0,new CategoryBean("全部",null));
                                arriveOrgTypeList = params.getArriveOrg();
                                arriveOrgTypeList.add(0,new CategoryBean("全部",null));
                                currentOrgTypeList = params.getCurrentOrg();
                                currentOrgTypeList.add(0,new CategoryBean("全部",null));
                                // organType values other than take, arrive or current fall back to
                                // the current-org list.
                                if (!isOne) {
                                    switch (organType) {
                                        case "take":
                                            getBasicsCodeSuccess(takeOrgTypeList, responses);
                                            break;
                                        case "arrive":
                                            getBasicsCodeSuccess(arriveOrgTypeList, responses);
                                            break;
                                        case "current":
                                            getBasicsCodeSuccess(currentOrgTypeList, responses);
                                            break;
                                        default:
                                            getBasicsCodeSuccess(currentOrgTypeList, responses);
                                            break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
        // Only the getCategoryValue path passes ActivityEvent.DESTROY to the observable.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                    .getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                    .getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }

    }

    /**
     * 关闭弹窗
     */
    public void dismissPop(MeunPopWindow mOrganPop) {
        // Closes only the menu passed in, which may differ from the field of the same name.
        if (mOrganPop != null) {
            mOrganPop.dismiss();
        }
    }

    /**
     * 赋值
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        // Shows a single-choice menu of names below view. A pick writes the name as view text and
        // the item's code as view tag. A null or empty list opens nothing.
        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            List<String> list = new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }
            // An already open menu is closed before a new one takes the field, so only one menu is
            // open at a time.
            if (mOrganPop != null && mOrganPop.isShow()) {
                mOrganPop.dismiss();
            }
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String itemData, int position) {
                            // position indexes responses directly, which matches because the names
                            // were added in list order.
                            CategoryBean bean = responses.get(position);
                            Utils.hideKeyboard(mContext);
                            ((TextView) view).setText(bean.getName());
                            view.setTag(bean.getIdentification());
                        }
                    }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View anchorView;
    BasicCodingMultiplePopWindow billingResourcePop;

    public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> responses, final View view) {
        // Opens a multi-select list at the constructor's anchor view, starting from the saved
        // selection map, and on confirm rebuilds the shown text and the code list from the
        // returned map.
        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {
            billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
            billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                            // The returned map replaces the saved one and is also the start state
                            // the next time the list opens.
                            billingResourceIsSelected = orgSelected;
                            billingResourceSelect = "";
                            billingResourceSelectCodeList.clear();
                            // Keys must cover 0..size-1. For example, a map {0:true, 1:false,
                            // 2:true} gives the codes [DRIVER, MOBILE] and text that starts with a
                            // space, then the first name, ", ", and the third name. No selection
                            // gives "" and an empty list.
                            for (int i = 0; i < responses.size(); i++) {
                                if (billingResourceIsSelected.get(i)) {

                                    if(TextUtils.isEmpty(billingResourceSelect)){
                                        billingResourceSelect += " " + responses.get(i).getName();
                                    }else {
                                        billingResourceSelect += ", " + responses.get(i).getName();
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


    //TimePicker日历选择框
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        //时间选择器
        Utils.hideKeyboard(mContext);
        // The range runs from a fixed start day set below up to one year after today. The chosen
        // day is shown as text and tag and copied into selectedDate.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);//+1、-1表示加、减一年,同样currentMonth,Day也可以+X,-X
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so selectedDate holds
                    // midnight of the chosen day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the field, so the query sends null for it, and resets the
                        // shared Calendar to now for the next opening.
                        view.setText("");
                        view.setTag(null);
                        selectedDate.setTime(new Date());
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // isDialog(true) shows the picker as a dialog over the popup instead of inside a layout.
        pickerBuilder.build().show();
    }

    /**
     * Without a listener the query button does nothing.
     */
    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public interface OnQueryListener {
        void queryListener(EntrepotStatisticsFiltrateBean response);
    }

    /**
     * Selected billing dates. They start at today, prefill the fields in getPopLayout(), and are
     * updated in place by showCalendar.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    /**
     * Same for the arrival range, which is shown only in arrival-count mode.
     */
    private Calendar selectedArriveDateBegin = Calendar.getInstance();
    private Calendar selectedArriveDateEnd = Calendar.getInstance();

    //运单来源
    List<CategoryBean> billingResourceList = new ArrayList<>();
    /**
     * Selection state keyed by position in billingResourceList. It is replaced whenever the
     * multi-select list is confirmed.
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>();
    /**
     * Codes of the selected billing sources, rebuilt on each confirmation and sent with the query.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    String billingResourceSelect = "";
}
