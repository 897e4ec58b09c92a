/*
 * Builds a full-screen filter popup that collects settlement query conditions into a
 * DivideQuaryBean and hands it to an OnQueryListener. The constructor starts two server loads for
 * branch and organization-type options and fills fixed option lists; builder() then inflates the
 * layout and wires all handlers, and it must run before show(), setOrgan or any handler can work.
 * Single-choice fields open a menu through getBasicsCodeSuccess that writes the chosen name as the
 * field's text and its code as the view tag. Department choices leave through OrganChooseListener
 * and come back through setOrgan. The query button reads the tags and texts back into the bean.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.app.ActionBar;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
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

public class DividePopWindow {

    /**
     * Set by show(); getBasicsCodeSuccess uses it as the parent for the single-choice menu, so
     * those menus can only open after show() has run.
     */
    View mParentView;
    private PopupWindow mPopWindow;
    private View mView;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private BaseFragmentActivity mContext;
    /**
     * Created in getPopLayout and null until builder() runs, so setOrgan and every handler that
     * reads it need builder() first.
     */
    ViewHolder holder;
    /**
     * mOrganPop holds the single-choice menu currently open; getBasicsCodeSuccess dismisses the
     * previous one before replacing it, and the popup's dismiss listener closes it too.
     */
    MeunPopWindow mOrganPop, mRouterPop;
    private boolean isOrganTextChange = true;
    View organView;
    OnQueryListener queryListener;
    /**
     * Branch options for the take and arrive fields, starting with a 全部 (all) entry whose code is
     * null; companyList_divide holds the same branches without that entry, so a divide branch
     * chosen from it always carries a code.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    List<CategoryBean> companyList_divide = new ArrayList<>();
    /**
     * The three organization-type lists start empty and are replaced as a whole by findOrgType
     * with the server's lists, each with an all entry inserted at index 0.
     */
    List<CategoryBean> divideOrgTypeList = new ArrayList<>();
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();

    List<CategoryBean> payTypeList = new ArrayList<>();

    List<RouterOrgBean> orgList;
    List<CategoryBean> issueStatusList = new ArrayList<>();
    /**
     * Formats picked dates as year-month-day; showCalendar also parses this text back, which drops
     * the time of day from the stored Calendar.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used only to build the first-of-month default by appending -01 to the year-month text.
     */
    SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");
    List<CategoryBean> billingResourceList = new ArrayList<>();
    /**
     * Keyed by index into billingResourceList; the constructor seeds every index with false, and
     * each confirm in the multi-select popup replaces the whole map.
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>();
    /**
     * Codes of the ticked billing channels in list order, sent as takeChannels; an empty list
     * means none picked.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    /**
     * Display text for the ticked channels, rebuilt from scratch on every confirm.
     */
    String billingResourceSelect = "";
    BasicCodingMultiplePopWindow billingResourcePop, transPop;

    /**
     * 开单部门
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    /**
     * 运达部门
     */
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    /**
     * 分成部门
     */
    List<OrganItemBean> mSelectDateDrvide = new ArrayList<>();
    /**
     * Receives the field label and current selection list when a department field is tapped; the
     * chosen items are expected back through setOrgan with the same label.
     */
    OrganChooseListener mOrganChooseListener;
    /**
     * Each date field's last picked day, used as the picker's starting date; all hold the creation
     * time until a day is picked, and a cancel resets them to the current time.
     */
    private Calendar startTakeDate = Calendar.getInstance(), endTakeDate = Calendar.getInstance(),
            startSignDate = Calendar.getInstance(), endSignDate = Calendar.getInstance(),
            startReturnDate = Calendar.getInstance(), endReturnDate = Calendar.getInstance(),
            startIssueDate = Calendar.getInstance(), endIssueDate = Calendar.getInstance(),
            startProportionDate = Calendar.getInstance(), endProportionDate = Calendar.getInstance();
    /**
     * The view given to the constructor; the channel multi-select popup is shown against it rather
     * than against mParentView.
     */
    private View anchorView;
    /**
     * Chooses between the take and the arrive section, both for which block is visible and for
     * which fields the query sends.
     */
    private boolean isTake;

    /**
     * Both loads start before any view exists; passing isOne as true makes their callbacks only
     * fill the option lists without opening a menu, which is why a null view is allowed here.
     */
    public DividePopWindow(BaseFragmentActivity context, View view, boolean isTake) {
        mContext = context;
        this.isTake = isTake;
        anchorView = view;
        findOrgType(null, true, "ZZJGLX");
        findFGSByStatus(null, true, false);
        // Each fixed list puts an all entry with a null code first; choosing it sets the field's
        // tag to null, which setNoEmptyTag passes on as an absent condition.
        issueStatusList.add(new CategoryBean("全部", null));
        issueStatusList.add(new CategoryBean("未分成", "WAIT_PROPORTION"));
        issueStatusList.add(new CategoryBean("已分成", "FINISH_PROPORTION"));
        issueStatusList.add(new CategoryBean("已发放", "GRANT_PROPORTION"));

        payTypeList.add(new CategoryBean("全部", null));
        payTypeList.add(new CategoryBean("是", "ONLINE"));
        payTypeList.add(new CategoryBean("否", "OFFLINE"));

        // The channel list has no all entry and starts with nothing selected.
        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
        for (int i = 0; i < billingResourceList.size(); i++) {
            billingResourceIsSelected.put(i,
                    false);
        }
    }

    /**
     * Creates mView and mPopWindow and returns this so it can be chained before show(); the true
     * flag makes the popup focusable so its text fields can take input.
     */
    public DividePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        // PopupWindow needs a background drawable for outside touches to take effect on older
        // platform versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // The loading dialog is created here but not shown; dismiss() is the only place in this
        // class that closes it.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter panel also closes any child menu or multi-select popup still open, so
        // none outlives it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow())
                    mOrganPop.dismiss();
                if (mRouterPop != null && mRouterPop.isShow())
                    mRouterPop.dismiss();
                if (transPop != null && transPop.isShow())
                    transPop.dismiss();
                if (billingResourcePop != null && billingResourcePop.isShow())
                    billingResourcePop.dismiss();
            }
        });
        return this;
    }

    /**
     * Inflates the layout, binds the holder, sets defaults and wires every handler; the holder is
     * created first because all the listeners below read its fields.
     */
    private View getPopLayout() {
        View mView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_divide, null);
        holder = new ViewHolder(mView);
        // Both Calendars still hold the creation time here, so the proportion range defaults to
        // the first day of the current month through today, with the -01 suffix turning the
        // yyyy-MM text into that month's first day.
        holder.inputview_date_proportion_start.setText(sdf_month.format(startIssueDate.getTime())+"-01");
        holder.inputview_date_proportion_end.setText(sdf.format(endIssueDate.getTime()));
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Only one of the two sections is visible, matching the fields the query button reads for
        // isTake.
        if (isTake) {//开单结算
            holder.ll_more_take.setVisibility(View.VISIBLE);
            holder.ll_more_arrive.setVisibility(View.GONE);
        } else {//收件结算
            holder.ll_more_take.setVisibility(View.GONE);
            holder.ll_more_arrive.setVisibility(View.VISIBLE);
        }
        // The divide branch defaults to the user's parent organization, with its name as text and
        // its code as tag; without one, a fixed name and code are used.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.tv_company_divide.setText(userInfo.getParentOrgName());
            holder.tv_company_divide.setTag(userInfo.getParentOrgCode());
        } else {//默认
            holder.tv_company_divide.setText("云南分公司");
            holder.tv_company_divide.setTag("000001");
        }
        // Tapping the dimmed outer area dismisses the popup, which also runs the dismiss listener
        // set in builder().
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Ticking the checkbox reveals the customer-number row and scrolls to the bottom so the
        // newly shown row is in view; unticking hides it again.
        holder.mBigCustomerType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.mBigCustomerLine.setVisibility(View.VISIBLE);
                    holder.mBigCustomerRl.setVisibility(View.VISIBLE);
                    holder.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    holder.mBigCustomerLine.setVisibility(View.GONE);
                    holder.mBigCustomerRl.setVisibility(View.GONE);
                }
            }
        });
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuchBillingResource(billingResourceList);
            }
        });
        // Uses the cached type list when it has entries; otherwise it refetches, and findOrgType
        // then opens the menu on the same view once the response arrives.
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        // Hands the label and the current take selection to the outside chooser; nothing happens
        // if no chooser has been set.
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOrganChooseListener)
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
            }
        });
        // Clears the list in place, so the same list object that setOrgan stored becomes empty as
        // well.
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOrganChooseListener)
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        // The divide selector follows the same cached-or-fetch pattern as the take and arrive
        // selectors, using divideOrgTypeList.
        holder.organ_select_divide.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (divideOrgTypeList != null && divideOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(divideOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_divide.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOrganChooseListener)
                    mOrganChooseListener.chooseListener("分成部门", mSelectDateDrvide);
            }
        });
        holder.organ_select_divide.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateDrvide.clear();
                holder.organ_select_divide.setOrganViewText("");
            }
        });
        // The divide branch menu uses the list without an all entry; the fetch passes isDivide as
        // true so the callback opens that same list.
        holder.tv_company_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList_divide != null && companyList_divide.size() > 0) {
                    getBasicsCodeSuccess(companyList_divide, v);
                } else {
                    findFGSByStatus(v, false, true);
                }
            }
        });
        // Take and arrive branch fields share companyList and both fetch with isDivide false.
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false, false);
                }
            }
        });
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false, false);
                }
            }
        });
        // Payment type and issue status use fixed lists, so they open directly without a fetch.
        holder.tv_paytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(payTypeList, v);
            }
        });
        holder.tv_issueStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(issueStatusList, v);
            }
        });
        // Each date field is paired with its own Calendar so the picker reopens on the day last
        // chosen for that field.
        holder.inputview_date_take_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startTakeDate);
            }
        });
        holder.inputview_date_take_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endTakeDate);
            }
        });
        holder.inputview_date_sign_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startSignDate);
            }
        });
        holder.inputview_date_sign_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endSignDate);
            }
        });
        holder.inputview_date_return_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startReturnDate);
            }
        });
        holder.inputview_date_return_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endReturnDate);
            }
        });
        holder.inputview_date_proportion_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startProportionDate);
            }
        });
        holder.inputview_date_proportion_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endProportionDate);
            }
        });
        holder.inputview_date_issue_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startIssueDate);
            }
        });
        holder.inputview_date_issue_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endIssueDate);
            }
        });
        // Without a registered listener the tap does nothing; otherwise the bean is filled from
        // the current tags and texts.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    DivideQuaryBean bean = new DivideQuaryBean();
                    // Only the active section's branch, department and type are set; the other
                    // section's fields stay unset in the bean.
                    if (isTake) {//开单
                        bean.setTakeOrgCode(setNoEmptyTag(holder.tv_company_take.getTag()));
                        bean.setTakeOrgIds(mSelectDateTake);
                        bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    } else {
                        bean.setArriveOrgCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                        bean.setArriveOrgIds(mSelectDateArrive);
                        bean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    }
                    //分成信息
                    bean.setBranchCode(setNoEmptyTag(holder.tv_company_divide.getTag()));
                    // The divide department list object itself is passed, not a copy made here.
                    bean.setNodeOrgIds(mSelectDateDrvide);
                    bean.setType(setNoEmptyTag(holder.organ_select_divide.getTag()));
                    bean.setProportionStatus(setNoEmptyTag(holder.tv_issueStatus.getTag()));
                    // Dates come from the visible text, so a cleared field becomes null through
                    // setNoEmptyText.
                    bean.setEndGrantTime(setNoEmptyText(holder.inputview_date_issue_end.getContentTv()));
                    bean.setStartGrantTime(setNoEmptyText(holder.inputview_date_issue_start.getContentTv()));

                    bean.setEndBigCustomTime(setNoEmptyText(holder.inputview_date_return_end.getContentTv()));
                    bean.setEndSignTime(setNoEmptyText(holder.inputview_date_sign_end.getContentTv()));
                    bean.setEndTaketTime(setNoEmptyText(holder.inputview_date_take_end.getContentTv()));
                    bean.setStartTakeTime(setNoEmptyText(holder.inputview_date_take_start.getContentTv()));
                    bean.setStartBigCustomTime(setNoEmptyText(holder.inputview_date_return_start.getContentTv()));
                    bean.setStartSignTime(setNoEmptyText(holder.inputview_date_sign_start.getContentTv()));
                    bean.setStartProportionTime(setNoEmptyText(holder.inputview_date_proportion_start.getContentTv()));
                    bean.setEndProportionTime(setNoEmptyText(holder.inputview_date_proportion_end.getContentTv()));
                    bean.setPaymentType(setNoEmptyTag(holder.tv_paytype.getTag()));
                    // The customer number is read from the text field whether or not the checkbox
                    // is ticked.
                    bean.setBigCustomerOrder(holder.mBigCustomerType.isChecked());
                    bean.setBigCustomerNo(holder.mBigCustomerName.getText().toString().trim());
                    // Passes the live code list, which later channel confirms clear and refill.
                    bean.setTakeChannels(billingResourceSelectCodeList);
                    // The five start and end pairs go to Utils.checkTime together with 31; when it
                    // returns true the query is abandoned and the popup stays open.
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("分成时间", bean.getStartProportionTime(), bean.getEndProportionTime()));
                    list.add(new TimeCheckBean("开单时间", bean.getStartTakeTime(), bean.getEndTaketTime()));
                    list.add(new TimeCheckBean("发放时间", bean.getStartGrantTime(), bean.getEndGrantTime()));
                    list.add(new TimeCheckBean("签收时间", bean.getStartSignTime(), bean.getEndSignTime()));
                    list.add(new TimeCheckBean("大客户结算时间", bean.getStartBigCustomTime(), bean.getEndBigCustomTime()));
                    if (Utils.checkTime(mContext, list, 31)) {
                        return;
                    }
                    // The listener receives the bean before the popup is closed.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return mView;
    }

    /**
     * Returns the trimmed text, or null when it is empty; for example, a field holding only spaces
     * yields null.
     */
    public String setNoEmptyText(TextView textView) {
        String tText = textView.getText().toString().trim();
        if (TextUtils.isEmpty(tText))
            tText = null;
        return tText;
    }

    /**
     * Expects a String tag and returns null for a null tag; a tag of any other type would throw
     * ClassCastException at the cast.
     */
    public String setNoEmptyTag(Object object) {
        String tText = null;
        if (object != null)
            tText = (String) object;
        return tText;
    }

    /**
     * Returns the bean's organization id, or null when the bean itself is null.
     */
    public Long setNoEmptyOrg(RouterOrgBean bean) {
        Long tText = null;
        if (bean != null)
            tText = bean.getOrgId();
        return tText;
    }

    /**
     * 展示
     *
     * @param view
     */
    public void show(View view) {
        // Stored for getBasicsCodeSuccess, which places its menus relative to this view.
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        //Android 7.0 及以上按锚点下方的剩余高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            // For example, a usable height of 2000 px with the anchor's bottom at 300 px gives a
            // 1700 px tall popup.
            int realHeight = h - rect.bottom;
            mPopWindow.setHeight(realHeight);
        }
        // Shows the popup directly below the anchor view.
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Before builder() has run, mPopWindow is null and nothing happens; otherwise the loading
     * dialog is closed along with the popup.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    public interface OnQueryListener {
        /**
         * 查询返回结果
         *
         * @param data 查询条件
         */
        void queryListener(DivideQuaryBean data);
    }

    public void setOnQueryListener(DividePopWindow.OnQueryListener listener) {
        this.queryListener = listener;
    }

    class ViewHolder {
        @BindView(R.id.ll_more_arrive)
        LinearLayout ll_more_arrive;
        @BindView(R.id.ll_more_take)
        LinearLayout ll_more_take;
        @BindView(R.id.big_customer_name_line)
        View mBigCustomerLine;
        @BindView(R.id.big_customer_name)
        EditText mBigCustomerName;
        @BindView(R.id.big_customer_name_rl)
        RelativeLayout mBigCustomerRl;
        @BindView(R.id.checkbox_big_customer)
        CheckBox mBigCustomerType;
        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_issueStatus)
        TextView tv_issueStatus;
        @BindView(R.id.inputview_date_issue_start)
        LoginInputView inputview_date_issue_start;
        @BindView(R.id.inputview_date_issue_end)
        LoginInputView inputview_date_issue_end;
        @BindView(R.id.inputview_date_take_start)
        LoginInputView inputview_date_take_start;
        @BindView(R.id.inputview_date_take_end)
        LoginInputView inputview_date_take_end;
        @BindView(R.id.inputview_date_sign_start)
        LoginInputView inputview_date_sign_start;
        @BindView(R.id.inputview_date_sign_end)
        LoginInputView inputview_date_sign_end;
        @BindView(R.id.inputview_date_retrun_start)
        LoginInputView inputview_date_return_start;
        @BindView(R.id.inputview_date_retrun_end)
        LoginInputView inputview_date_return_end;
        @BindView(R.id.inputview_date_proportion_start)
        LoginInputView inputview_date_proportion_start;
        @BindView(R.id.inputview_date_proportion_end)
        LoginInputView inputview_date_proportion_end;
        @BindView(R.id.tv_paytype)
        TextView tv_paytype;
        @BindView(R.id.tv_company_divide)
        TextView tv_company_divide;
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        @BindView(R.id.scrollview)
        ScrollView scrollview;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.organ_select_divide)
        OrganSelectTextView organ_select_divide;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 时间选择
     *
     * @param view
     * @param selectedDate
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so month 0 here is January; the latest selectable day is
        // one year after now.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder timepickerview = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Text and tag both get the formatted day, and the Calendar is set by parsing that
                // text, which leaves it at the start of the day.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Cancel clears the field and its tag and resets the Calendar to now, so the cleared field
        // is sent as null and the next opening starts at today.
        timepickerview.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        });
        // Shown as a dialog, starting on the field's last picked day and limited to the range
        // computed above.
        timepickerview.isDialog(true)
                .setDate(selectedDate).setRangDate(startDate, endDate).build().show();

    }


    /**
     * Loads the branch list; with isOne true it only refills the caches, otherwise it opens the
     * menu on view, taking companyList_divide when isDivide is true and companyList when false.
     */
    public void findFGSByStatus(View view, boolean isOne, boolean isDivide) {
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
                // An empty response leaves the current lists untouched.
                if (TextUtils.isEmpty(response.toString()))
                    return;
                List<CompanyTypeBean> beans = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                }.getType());
                // An empty or null list also leaves the previous lists as they were.
                if (beans != null && beans.size() > 0) {
                    // This replaces both lists. Click handlers fetch only while their
                    // list is empty.
                    companyList.clear();
                    companyList_divide.clear();
                    // Only the take and arrive list gets the all entry; both lists then get each
                    // branch's name and code in server order.
                    companyList.add(new CategoryBean("全部", null));
                    for (CompanyTypeBean companyTypeBean : beans) {
                        companyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                        companyList_divide.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                    }
                    if (!isOne) {
                        if (isDivide) {
                            getBasicsCodeSuccess(companyList_divide, view);
                        } else {
                            getBasicsCodeSuccess(companyList, view);
                        }
                    }

                }

            }
        };
        // The request is tied to the activity lifecycle so its subscription ends when the activity
        // is destroyed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(
                new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Builds a new multi-select popup on each tap, seeded with the current selection map so
     * earlier ticks reappear.
     */
    public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> mList) {
        if (mList != null && mList.size() > 0) {
            try {
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, mList, billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(
                        new BasicCodingMultiplePopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(HashMap<Integer, Boolean> isSelected) {
                                // Takes the popup's map as the new state and rebuilds the text and
                                // code list from it in list order; for example, ticking entries 0
                                // and 2 named A and C gives the text " A, C", since the first name
                                // is appended after a single space, and both codes in that order.
                                DividePopWindow.this.billingResourceIsSelected = isSelected;
                                billingResourceSelect = "";
                                billingResourceSelectCodeList.clear();
                                for (int i = 0; i < mList.size(); i++) {
                                    if (DividePopWindow.this.billingResourceIsSelected.get(i)) {
                                        if (TextUtils.isEmpty(billingResourceSelect))
                                            billingResourceSelect += " " + mList.get(i).getName();
                                        else
                                            billingResourceSelect += ", " + mList.get(i).getName();
                                        billingResourceSelectCodeList.add(mList.get(i).getIdentification());
                                    }
                                }
                                holder.tv_billing_resource.setText(billingResourceSelect);
                            }
                        }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a single-choice menu below the view; the pick writes the name as text and the code as
     * tag, so view must be a TextView and responses must be in the same order as the names shown.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // 获取目标view控件的坐标
                view.getLocationOnScreen(location);
                List<String> statusList = new ArrayList<>();
                for (CategoryBean statusBean : responses) {
                    statusList.add(statusBean.getName());
                }
                // Only one menu is open at a time: the previous one is closed before a new one
                // replaces it.
                dismissPop(mOrganPop);
                mOrganPop = new MeunPopWindow(mContext, statusList).builder();
                mOrganPop.setOnclickListener(
                        new MeunPopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(String str, int position) {
                                // position indexes responses directly because statusList was built
                                // from it in the same order.
                                CategoryBean bean = responses.get(position);
                                Utils.hideKeyboard(mContext);
                                ((TextView) view).setText(bean.getName());
                                view.setTag(bean.getIdentification());
                            }
                        }).showFiltrateLocation(mParentView, location[0],
                        location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0F), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 判断首字符是否中文
     *
     * @param txt
     * @return
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested against the Unicode range 4E00 to 9FA5; an empty
        // string has no match, so it returns false.
        String tStr = txt;
        if (txt.length() > 1)
            tStr = txt.substring(0, 1);
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(tStr);
        if (m.matches())
            return true;
        return false;
    }

    /**
     * Ignores a null menu, so it can be called before any menu has been created.
     */
    public void dismissPop(MeunPopWindow meunPopWindow) {
        if (meunPopWindow != null)
            meunPopWindow.dismiss();
    }


    /**
     * 查找组织机构类型
     */
    public void findOrgType(final View view, final boolean isOne, final String type) {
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
                if (TextUtils.isEmpty(response.toString()))
                    return;
                switch (type) {
                    case "ZZJGLX":
                        CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                        if (bean != null) {
                            // The parsed bean's own lists are kept and changed in place by
                            // inserting the all entry at index 0.
                            takeOrgTypeList = bean.getTakeOrg();
                            takeOrgTypeList.add(0, new CategoryBean("全部", null));
                            arriveOrgTypeList = bean.getArriveOrg();
                            arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                            divideOrgTypeList = bean.getCurrentOrg();
                            divideOrgTypeList.add(0, new CategoryBean("全部", null));
                            // The list is chosen by comparing view with each selector's inner text
                            // view; any other view, including the divide selector's, gets
                            // divideOrgTypeList.
                            if (!isOne) {
                                if (view == holder.organ_select_take.getTv()) {
                                    getBasicsCodeSuccess(takeOrgTypeList, view);
                                } else if (view == holder.organ_select_arrive.getTv()) {
                                    getBasicsCodeSuccess(arriveOrgTypeList, view);
                                } else {
                                    getBasicsCodeSuccess(divideOrgTypeList, view);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(
                new BaseNoParamCmd().getRequestBody()), mContext)
                .subscribe(httpRxObserver);
    }

    /**
     * Must be set before department fields are tapped, or those taps do nothing.
     */
    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * Replaces the stored list with the caller's object and refreshes that field's text; a label
     * that matches none of the three fields is ignored.
     */
    public void setOrgan(String organType, List<OrganItemBean> mSelectDate) {
        if ("开单部门".equals(organType)) {
            this.mSelectDateTake = mSelectDate;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(organType)) {
            this.mSelectDateArrive = mSelectDate;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        } else if ("分成部门".equals(organType)) {
            this.mSelectDateDrvide = mSelectDate;
            showOrganText(mSelectDateDrvide, holder.organ_select_divide);
        }
    }

    /**
     * 设置选择的部门
     *
     * @param mSelectDate
     */
    private void showOrganText(List<OrganItemBean> mSelectDate, OrganSelectTextView textView) {
        // Joins the item names with commas and no spaces, for example "A,B" for two items; an
        // empty list clears the text.
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < mSelectDate.size(); i++) {
            OrganItemBean organItemBean = mSelectDate.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

}
