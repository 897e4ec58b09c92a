/*
 * Builds a full-screen filter popup for collection-service statistics and hands the chosen filters
 * to an OnQueryListener. In detail mode it shows only an order-number field; otherwise it shows a
 * branch, departments, an organisation type, a payment type and two date ranges, and isTake
 * switches the labels and the bean fields between the billing side and the arrival side. The
 * constructor starts two requests that fill the branch and org-type lists, and their callbacks
 * write into holder, which builder() creates; show() then places the popup below a parent view.
 * Choice fields go through getBasicsCodeSuccess, which writes the chosen name into a view's text
 * and its identification into the view's tag, and the query button reads those tags back.
 * Departments are picked by the host through OrganChooseListener and come back through setOrgan.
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
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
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
import java.util.Iterator;
import java.util.List;

public class CollectionServicePopWindow {
    private BaseFragmentActivity mContext;
    private View mView;
    ViewHolder holder;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;
    /**
     * Fixed three options built in the constructor; the "all" option carries a null
     * identification.
     */
    List<CategoryBean> paymentTypeList = new ArrayList<>();
    /**
     * Filled from the findFGSByStatus response as name/org-code pairs, replaced on each non-empty
     * result.
     */
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    /**
     * Selected departments: replaced by setOrgan, cleared by the delete button, and sent as take
     * or arrive org ids depending on isTake.
     */
    List<OrganItemBean> mSelectData = new ArrayList<>();
    /**
     * Replaced by the list parsed in findOrgType, with an "all" entry inserted at index 0.
     */
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * The most recent choice menu created by getBasicsCodeSuccess; closed when the main popup is
     * dismissed.
     */
    MeunPopWindow mOrganPop;

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    View organView;
    View mParentView;
    /**
     * isDetail picks the order-number-only layout; isTake picks the billing-side labels and fields
     * over the arrival-side ones.
     */
    private boolean isDetail, isTake;

    private PopupWindow mPopWindow;
    /**
     * Every date field uses this pattern, e.g. 2019-01-01.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each of the four calendars backs one date field as the picker's start date and is updated
     * when that field is picked or cleared.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();
    private Calendar selectedDateBegin_collection = Calendar.getInstance();
    private Calendar selectedDateEnd_collection = Calendar.getInstance();

    public CollectionServicePopWindow(BaseFragmentActivity context, boolean isDetail, boolean isTake) {
        mContext = context;
        this.isDetail = isDetail;
        this.isTake = isTake;
        // Both requests run with isOne true, so results only fill the lists and the default
        // branch, and no menu opens.
        findOrgType(null, true, "ZZJGLX");
        findFGSByStatus(null, true);

        paymentTypeList.add(new CategoryBean("全部", null));
        paymentTypeList.add(new CategoryBean("线上回款", "ONLINE"));
        paymentTypeList.add(new CategoryBean("线下回款", "OFFLINE"));
    }

    /**
     * Must be called before show(), since it inflates the layout and creates the PopupWindow.
     * Returns this for chaining.
     */
    public CollectionServicePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // On older platform versions a PopupWindow needs a background drawable before touches
        // outside it can dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // 加载进度对话框
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog can't be closed by back or an outside touch; dismiss() closes it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closes any open choice menu together with the main popup, so it isn't left on screen.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow())
                    mOrganPop.dismiss();
            }
        });
        return this;
    }

    /**
     * Inflates with a null parent. Detail mode only toggles the two sections and wires the query
     * button; the other mode also wires every choice, date and department listener.
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_collection_service_query, null);
        holder = new ViewHolder(contentView);
        if (isDetail) {
            holder.ll_info.setVisibility(View.VISIBLE);
            holder.ll_all.setVisibility(View.GONE);
        } else {
            holder.ll_info.setVisibility(View.GONE);
            holder.ll_all.setVisibility(View.VISIBLE);
            if (isTake) {
                holder.tv_company_tag.setText("开单分公司");
                holder.organ_select_name.setShowText("开单部门");
            } else {
                holder.tv_company_tag.setText("运达分公司");
                holder.organ_select_name.setShowText("运达部门");
            }
            // Only the collection dates start filled in, with today's date; the billing dates stay
            // empty until picked.
            holder.pop_start_time_collection.setText(sdf.format(selectedDateBegin_collection.getTime()));
            holder.pop_end_time_collection.setText(sdf.format(selectedDateEnd_collection.getTime()));
            holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the branch list hasn't loaded yet, it is requested again with isOne
                    // false, so the result opens the menu on this view.
                    if (arriveCompanyList != null && arriveCompanyList.size() > 0)
                        getBasicsCodeSuccess(arriveCompanyList, v);
                    else
                        findFGSByStatus(v, false);
                }
            });
            holder.tv_paymentype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBasicsCodeSuccess(paymentTypeList, v);
                }
            });
            holder.pop_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCalendar(holder.pop_start_time, selectedDateBegin);
                }
            });
            holder.pop_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCalendar(holder.pop_end_time, selectedDateEnd);
                }
            });
            holder.pop_start_time_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCalendar(holder.pop_start_time_collection, selectedDateBegin_collection);
                }
            });
            holder.pop_end_time_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCalendar(holder.pop_end_time_collection, selectedDateEnd_collection);
                }
            });
            // Only wired in the non-detail mode.
            holder.rlOutside.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            holder.organ_select_name.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host gets this flag and the current selection; setOrgan accepts the
                    // result only when passed the same flag.
                    if (mOrganChooseListener != null)
                        mOrganChooseListener.chooseListener("所属部门", mSelectData);
                }
            });
            holder.organ_select_name.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same pattern as the branch field: show the cached list, or fetch it and open
                    // the menu when it arrives.
                    if (orgTypeList != null && orgTypeList.size() > 0)
                        getBasicsCodeSuccess(orgTypeList, view);
                    else
                        findOrgType(view, false, "ZZJGLX");
                }
            });
            holder.organ_select_name.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the list in place, so a list passed into setOrgan is emptied too.
                    mSelectData.clear();
                    holder.organ_select_name.setOrganViewText("");
                }
            });
        }

        // Wired in both modes; the click does nothing while no queryListener is set.
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    CollectionServiceStatisticsFiltrateBean bean = new CollectionServiceStatisticsFiltrateBean();
                    bean.setTakeOrArrive(isTake);
                    // Detail queries carry only the order number and the take/arrive flag.
                    if (isDetail) {
                        bean.setOrderNo(Utils.setNoEmptyText(holder.pop_waybill_change_orderNo));
                    } else {
                        if (isTake) {
                            // The branch code is the tag set by a menu choice or by the default
                            // pick in findFGSByStatus.
                            bean.setTakeBranchCode(Utils.setNoEmptyTag(holder.tv_company_arrive.getTag()));
                            bean.setTakeOrgIds(mSelectData);
                        } else {
                            bean.setArriveBranchCode(Utils.setNoEmptyTag(holder.tv_company_arrive.getTag()));
                            bean.setArriveOrgIds(mSelectData);
                        }
                        bean.setTypeCode(Utils.setNoEmptyTag(holder.organ_select_name.getTag()));
                        bean.setPaymentType(Utils.setNoEmptyTag(holder.tv_paymentype.getTag()));
                        bean.setStartBillingDate(Utils.setNoEmptyText(holder.pop_start_time.getContentTv()));
                        bean.setEndBillingDate(Utils.setNoEmptyText(holder.pop_end_time.getContentTv()));
                        bean.setStartCollectAmountPayDate(Utils.setNoEmptyText(holder.pop_start_time_collection.getContentTv()));
                        bean.setEndCollectAmountPayDate(Utils.setNoEmptyText(holder.pop_end_time_collection.getContentTv()));

                        // Both ranges go to Utils.checkTime with 31; when it returns true, the
                        // popup stays open and the listener is not called.
                        List<TimeCheckBean> list = new ArrayList<>();
                        list.add(new TimeCheckBean("开单时间", bean.getStartBillingDate(), bean.getEndBillingDate()));
                        list.add(new TimeCheckBean("代收款发放时间", bean.getStartCollectAmountPayDate(), bean.getEndCollectAmountPayDate()));
                        if (Utils.checkTime(mContext, list, 31)) return;

                    }
                    // The listener gets the bean first, then the popup closes.
                    queryListener.queryListener(bean);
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
     * Flags other than the department flag are ignored. The given list itself becomes mSelectData,
     * and holder must already exist.
     */
    public void setOrgan(String flag, List<OrganItemBean> organs) {
        if ("所属部门".equals(flag)) {
            mSelectData = organs;
            showOrganText(mSelectData, holder.organ_select_name);
        }
    }

    /**
     * With isOne true, the result fills the list and sets a default branch; with isOne false, it
     * opens the choice menu on tv.
     */
    public void findFGSByStatus(final View tv, final boolean isOne) {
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
            protected void onSuccess(Object dataJson) {
                // An empty response changes nothing; a response that parses to an empty list
                // leaves the previous list in place.
                if (!TextUtils.isEmpty(dataJson.toString())) {
                    List<CompanyTypeBean> beans = new Gson().fromJson(dataJson.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        arriveCompanyList.clear();
                        for (CompanyTypeBean bean : beans) {
                            arriveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne)
                            getBasicsCodeSuccess(arriveCompanyList, tv);
                        else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // The default is the first company whose identification starts with
                            // the user's six-character parent org code. For example,
                            // identification "100200300" matches parent code "100200". If no
                            // company matches, the field stays as it was.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : arriveCompanyList) {
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification().length() >= 6 && company.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.tv_company_arrive.setText(company.getName());
                                        holder.tv_company_arrive.setTag(company.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without a parent org code on the user, the first company becomes
                                // the default.
                                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                                    holder.tv_company_arrive.setText(arriveCompanyList.get(0).getName());
                                    holder.tv_company_arrive.setTag(arriveCompanyList.get(0).getIdentification());
                                }
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 显示部门
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        // Joins the names with commas, e.g. two departments A and B give "A,B"; an empty list
        // gives an empty text.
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
     * Stores the parent so that later choice menus are placed relative to it; requires builder()
     * first.
     */
    public void show(View parent) {
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        //解决popupWindow被遮挡的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取view的可见区域
            Rect outRect = new Rect();
            parent.getGlobalVisibleRect(outRect);
            //screenHeight为屏幕高度减去view的底部位置
            int screenHeight = ScreenUtils.getHasVirtualKey(mContext) - outRect.bottom;
            //设置PopupWindow的高度
            mPopWindow.setHeight(screenHeight);
        }
        mPopWindow.showAsDropDown(parent);
    }

    /**
     * The loading dialog is only closed when the popup was built.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /**
     * The type decides the endpoint, but only the "ZZJGLX" case parses a response, so results for
     * any other type are dropped.
     */
    public void findOrgType(final View tv, final boolean isOne, final String type) {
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
            protected void onSuccess(Object dataJson) {
                if (!TextUtils.isEmpty(dataJson.toString())) {
                    switch (type) {
                        case "ZZJGLX": {
                            CommonParamsBean bean = new Gson().fromJson(dataJson.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                // Because orgTypeList is replaced by a freshly parsed list each
                                // time, the "all" entry is inserted once per response rather than
                                // piling up.
                                if (isTake)
                                    orgTypeList = bean.getTakeOrg();
                                else
                                    orgTypeList = bean.getArriveOrg();
                                orgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne)
                                    getBasicsCodeSuccess(orgTypeList, tv);
                            }
                        }
                        break;
                    }
                }
            }
        };
        if ("ZZJGLX".equals(type)) {
            // Unlike the other request, this one is subscribed without an activity event.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }

    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null)
            popWindow.dismiss();
    }

    /**
     * The name list keeps the order of responses, so the clicked position maps back to the same
     * CategoryBean. The menu sits at the view's screen x and at its screen y plus getBottom()
     * minus 15dp. For example, y 400, bottom 60 and 45px for 15dp give 415. The view must be a
     * TextView; any exception is printed and leaves the field unchanged.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<String>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String object, int position) {
                        // The tag written below is what the query button later reads as the code
                        // for this field.
                        CategoryBean bean = responses.get(position);
                        {
                            Utils.hideKeyboard(mContext);
                            ((TextView) view).setText(bean.getName());
                            view.setTag(bean.getIdentification());
                        }
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15f), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a year/month/day picker limited to 1 January 2019 through one year from now, opening
     * at selectedDate.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        //时间选择器
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);//一年后
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v1) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and re-parsing drops the time of day, e.g. 2020-05-03 14:20
                    // becomes 2020-05-03 00:00.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears both the text and the tag, so the query sends no value for this
                // date, and resets the calendar to now.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        })
                .isDialog(true).setDate(selectedDate)
                .setRangDate(startDate, endDate);
//true为显示年月日 false为不显示年月日
        boolean[] type = {true, true, true, false, false, false};
        pvCustomTime.setType(type);
        pvCustomTime.build().show();
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    /**
     * Receives the filled filter bean when the query button passes its checks.
     */
    public interface OnQueryListener {
        void queryListener(CollectionServiceStatisticsFiltrateBean bean);
    }


    class ViewHolder {
        @BindView(R.id.tv_paymentype)
        TextView tv_paymentype;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.organ_select_name)
        OrganSelectTextView organ_select_name;
        @BindView(R.id.pop_start_time)
        LoginInputView pop_start_time;
        @BindView(R.id.pop_end_time)
        LoginInputView pop_end_time;
        @BindView(R.id.pop_waybill_change_orderNo)
        EditText pop_waybill_change_orderNo;
        @BindView(R.id.pop_start_time_collection)
        LoginInputView pop_start_time_collection;
        @BindView(R.id.pop_end_time_collection)
        LoginInputView pop_end_time_collection;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.tv_company_tag)
        TextView tv_company_tag;
        @BindView(R.id.pop_query_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        /**
         * Binding fails if any of the required views is missing from the inflated layout, so every
         * field is set once construction returns.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
