/*
 * Builds a full-screen filter panel for the exception-report list and hands the chosen criteria to
 * a listener. The constructor starts background requests that fill company, organization-type,
 * exception-type and organization lists. builder() inflates the layout and wires every field, and
 * show() drops the panel below a parent view. A selector either opens a MeunPopWindow over a list
 * already loaded or fetches the list and opens the menu in the response handler. A pick writes the
 * name to the view's text and its code to the view's tag, and the query button gathers those tags,
 * texts and four selected-organization lists into a ReportExceptionListFiltrateBean.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.ReportExceptionListFiltrateBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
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
import com.vallania.yjwl_inside.widget.PastePopWindow;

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
 * description： 异常上报列表筛选
 */
public class ReportExceptionListPopWindow {

    /**
     * The bound views of the inflated panel. This is null until builder() runs, and every
     * listener, setScanResult, setOrgan and the startup company handler dereference it.
     */
    ViewHolder        holder;
    private BaseActivity mContext;
    private View         mView;
    private View         anchorView;
    private PopupWindow  mPopWindow;

    private PastePopWindow pastePopWindow;

     OnQueryListener queryListener;

     OnScanListener        scanListener;
     OrganChooseListener   mOrganChooseListener;
     /**
      * The menu of organization-name matches for MyWatcher searches. It is replaced on each search
      * and closed together with the panel.
      */
     MeunPopWindow mOrganPop;
     /**
      * The view passed to show(). Every pick menu is positioned against it, so show() must run
      * before any menu opens.
      */
     View         mParentView;
    /**
     * Cleared just before a pick writes text into organView, so MyWatcher skips one search pass.
     * MyWatcher then sets it back to true.
     */
    private boolean isOrganTextChange = true;
    /**
     * The full organization list from findOrgList. Once it is non-empty, MyWatcher searches it
     * locally instead of calling the server.
     */
    List<RouterOrgBean> orgList = new ArrayList<>();
    /**
     * The organization input last edited through MyWatcher. Search results are placed below it,
     * and a pick is written into it.
     */
    View organView;
    /* 选择类型窗口 */
    MeunPopWindow mTypePop;
    /**
     * The company choices filled by findFGSByStatus. Both lists hold the same companies in the
     * same order, but allCompanyList starts with a "全部" entry whose code is the empty string.
     */
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    List<CategoryBean> allCompanyList = new ArrayList<>();
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> dutyOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> typeList = new ArrayList<>();
    /**
     * statusList and reportedTypeList are filled only in the constructor. Their "全部" entries carry
     * a null code, so that criterion reaches the filter as null.
     */
    List<CategoryBean> statusList = new ArrayList<>();
    List<CategoryBean> reportedTypeList = new ArrayList<>();

    /**
     * A day-only pattern. It is used both to display dates and to cut the time of day from picked
     * dates.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The selected organizations for each department field. setOrgan replaces them, each delete
     * button empties them, and the query passes them to the filter as they are.
     */
    List<OrganItemBean> mSelectOrganDuty = new ArrayList<>();
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    //上报部门
    List<OrganItemBean> mSelectDateReported = new ArrayList<>();

    /**
     * Both fields start at the moment of construction, so a fresh panel filters from today to
     * today. showCalendar updates them in place on each pick.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar         endDate                 = Calendar.getInstance();


    /**
     * Starts four requests with isOne true, so their handlers only store data and preselect the
     * default company, and open no menu. The responses arrive later, after the constructor has
     * returned.
     */
    public ReportExceptionListPopWindow(BaseActivity mContext, View anchorView) {
        this.mContext = mContext;
        this.anchorView = anchorView;
        findFGSByStatus(null, true);

        findType(null, true, "YCLX", null);
        findType(null, true, "ZZJGLX", null);
        statusList.add(new CategoryBean("全部", null));
        statusList.add(new CategoryBean("已上报", "NORMAL"));
        statusList.add(new CategoryBean("已处理", "DEAL"));
        statusList.add(new CategoryBean("已取消", "CANCEL"));
        statusList.add(new CategoryBean("已结束", "FINISH"));
        reportedTypeList.add(new CategoryBean("全部", null));
        reportedTypeList.add(new CategoryBean("手动上报", "0"));
        reportedTypeList.add(new CategoryBean("自动上报", "1"));
        //查询所有的机构
        findOrgList("", true);
    }


    /**
     * Call this once, before show() and before the startup responses arrive. show(), dismiss(),
     * the listeners and the company handler all use mPopWindow or holder.
     */
    public ReportExceptionListPopWindow builder() {
        // 获取自定义布局的视图
        mView = getPopLayout();
        // Passing true makes the window focusable, so the order-number and organization inputs
        // inside it can receive keyboard input.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        // 设置PopupWindow弹出窗体的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true); //外部可点击
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Pick menus are separate windows. Closing the panel therefore also closes any type or
        // organization menu still open.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mTypePop != null && mTypePop.isShow()) {
                    mTypePop.dismiss();
                }
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_report_exception_list, null);
        holder = new ViewHolder(view);
        // Both date fields start with today's date. The query reads these texts, not the Calendar
        // fields.
        holder.mDateBeginView.setText(sdf.format(startDate.getTime()));
        holder.mDateEndView.setText(sdf.format(endDate.getTime()));
        holder.mScanView.setOnClickListener(new View.OnClickListener() { //扫码
            @Override
            public void onClick(View v) {
                clearFouse();
                if ( scanListener != null) {
                    scanListener.scanListener();
                }
            }
        });

        // Organization fields do not pick here. They pass a tag string and the current selection
        // to OrganChooseListener, and the result comes back through setOrgan with that same tag.
        holder.mTakeOrgView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener () { //开单部门
            @Override
            public void onClick(View v) {
                clearFouse();
                if ( mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门",mSelectDateTake);
                }
            }
        });
        holder.mTakeOrgView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener () { //开单部门
            @Override
            public void onClick(View v) {
                clearFouse();
                // The delete button empties the list in place, so a list handed over earlier
                // through setOrgan is emptied as well.
                mSelectDateTake.clear();
                holder.mTakeOrgView.setOrganViewText("");
            }
        });
        holder.mArriveOrgView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener () { //运达部门
            @Override
            public void onClick(View v) {
                clearFouse();
                if ( mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门",mSelectDateArrive);
                }
            }
        });
        holder.mArriveOrgView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener () { //运达部门
            @Override
            public void onClick(View v) {

                clearFouse();
                mSelectDateArrive.clear();
                holder.mArriveOrgView.setOrganViewText("");
            }
        });
        holder.mDutyOrgView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener () { //责任部门
            @Override
            public void onClick(View v) {
                clearFouse();
                if ( mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("责任部门",mSelectOrganDuty);
                }

            }
        });
        holder.mDutyOrgView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener () { //责任部门
            @Override
            public void onClick(View v) {

                clearFouse();
                mSelectOrganDuty.clear();
                holder.mDutyOrgView.setOrganViewText("");
            }
        });
        holder.mReportedOrgView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener () { //上报部门
            @Override
            public void onClick(View v) {

                clearFouse();
                if ( mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("上报部门",mSelectDateReported);
                }
            }
        });
        holder.mReportedOrgView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener () { //上报部门
            @Override
            public void onClick(View v) {
                clearFouse();
                mSelectDateReported.clear();
                holder.mReportedOrgView.setOrganViewText("");
            }
        });

        // Uses the list loaded at startup if present. Otherwise it fetches "ZZJGLX" and opens the
        // menu in the response, with "take" selecting which list findType shows.
        holder.mTakeOrgView.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener () { //开单部门类型
            @Override
            public void onClick(View v) {
                clearFouse();
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                } else {
                    findType(v, false, "ZZJGLX", "take");
                }
            }
        });
        holder.mArriveOrgView.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener () { //运达部门类型
            @Override
            public void onClick(View v) {
                clearFouse();
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
                } else {
                    findType(v, false, "ZZJGLX", "arrive");
                }
            }
        });
        holder.mDutyOrgView.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener () {  //责任部门类型
            @Override
            public void onClick(View v) {
                clearFouse();
                if (dutyOrgTypeList != null && dutyOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(dutyOrgTypeList, v);
                } else {
                    findType(v, false, "ZZJGLX", "duty");
                }
            }
        });
        // The reported-organization type shows dutyOrgTypeList, the list built from getAllOrg.
        // findType's default branch does the same for "report".
        holder.mReportedOrgView.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener () {  //上报部门类型
            @Override
            public void onClick(View v) {
                clearFouse();
                if (dutyOrgTypeList != null && dutyOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(dutyOrgTypeList, v);
                } else {
                    findType(v, false, "ZZJGLX", "report");
                }
            }
        });
        holder.mDateBeginView.setOnClickListener(new View.OnClickListener() { //开始日期
            @Override
            public void onClick(View v) {
                clearFouse();
               // The start and end fields each pass their own Calendar. A pick therefore moves
               // only that field's date, and the picker reopens on it.
               showCalendar((LoginInputView) v,startDate);
            }
        });
        holder.mDateEndView.setOnClickListener(new View.OnClickListener() { //结束日期
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, endDate);
            }
        });
        holder.mExceptionStatusView.setOnClickListener(new View.OnClickListener() { //异常状态
            @Override
            public void onClick(View v) {
                clearFouse();
                // The status and reported-type lists are fixed, so these menus open with no
                // request.
                getBasicsCodeSuccess(statusList, v);
            }
        });
        holder.mExceptionTypeView.setOnClickListener(new View.OnClickListener() { //异常类型
            @Override
            public void onClick(View v) {
                clearFouse();
                if (typeList != null && typeList.size() > 0) {
                    getBasicsCodeSuccess(typeList, v);
                } else {
                    findType(v, false, "YCLX", null);
                }

            }
        });

        holder.mReportedTypeView.setOnClickListener(new View.OnClickListener() { //上报类型
            @Override
            public void onClick(View v) {
                clearFouse();
                getBasicsCodeSuccess(reportedTypeList, v);
            }
        });

        /* 选择开单公司 */
        holder.mCompanyTakeView.setOnClickListener(new View.OnClickListener() { //开单公司
            @Override
            public void onClick(View v) {
                clearFouse();
                // The take company uses the list without "全部", so it always holds one concrete
                // company once one is picked.
                if (notAllCompanyList != null && notAllCompanyList.size() > 0) {
                    getBasicsCodeSuccess(notAllCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });

        /* 选择运达公司 */
        holder.mCompanyArriveView.setOnClickListener(new View.OnClickListener() { //运达公司
            @Override
            public void onClick(View v) {
                clearFouse();
                // The arrive company uses allCompanyList, whose "全部" entry sets the tag to "". If
                // that list is empty, both company lists are fetched together.
                if (allCompanyList != null && allCompanyList.size() > 0) {
                    getBasicsCodeSuccess(allCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }

            }
        });

        // Tapping the area around the form closes the panel without querying.
        holder.rlOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.mBtnView.setOnClickListener(new View.OnClickListener() { //查询
            @Override
            public void onClick(View v) {
                // Nothing is collected when no query listener is set.
                if (queryListener != null) {
                    ReportExceptionListFiltrateBean filtrateBean = new ReportExceptionListFiltrateBean();
                    // Blank texts and missing tags become null through the two helper methods. An
                    // empty-string code stays "".
                    filtrateBean.setOrderNo(setNoEmptyText(holder.mOrderNoView));
                    filtrateBean.setTakeBranchCode(setNoEmptyTag(holder.mCompanyTakeView.getTag()));
                    filtrateBean.setStatus(setNoEmptyTag(holder.mExceptionStatusView.getTag()));
                    filtrateBean.setExceptionTypeCode(setNoEmptyTag(holder.mExceptionTypeView.getTag()));
                    filtrateBean.setDateBegin(setNoEmptyText(holder.mDateBeginView.getContentTv()));
                    filtrateBean.setDateEnd(setNoEmptyText(holder.mDateEndView.getContentTv()));
                    // The selection lists go into the bean by reference, not as copies.
                    filtrateBean.setTakeOrgIds(mSelectDateTake);
                    filtrateBean.setTakeOrgTypeCode(setNoEmptyTag(holder.mTakeOrgView.getTag()));
                    filtrateBean.setTakeBranchCode(setNoEmptyTag(holder.mCompanyTakeView.getTag()));
                    filtrateBean.setArriveOrgIds(mSelectDateArrive);
                    filtrateBean.setArriveOrgTypeCode(setNoEmptyTag(holder.mArriveOrgView.getTag()));
                    filtrateBean.setArriveBranchCode(setNoEmptyTag(holder.mCompanyArriveView.getTag()));
                    filtrateBean.setDutyOrgIds(mSelectOrganDuty);
                    filtrateBean.setDutyOrgTypeCode(setNoEmptyTag(holder.mDutyOrgView.getTag()));
                    filtrateBean.setReportOrgIds(mSelectDateReported);
                    filtrateBean.setReportOrgTypeCode(setNoEmptyTag(holder.mReportedOrgView.getTag()));
                    filtrateBean.setAutomaticReport(setNoEmptyTag(holder.mReportedTypeView.getTag()));
                    // When Utils.checkTime returns true for the two date strings with the limit
                    // 31, the method returns early. No query is sent and the panel stays open.
                    if (Utils.checkTime(mContext, filtrateBean.getDateBegin(), filtrateBean.getDateEnd(), 31)){
                        return;
                    }
                    queryListener.queryListener(filtrateBean);
                    // The panel is closed only after the listener has received the filter.
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Trims the text and returns null when nothing is left. For example, " SF123 " gives "SF123"
     * and "   " gives null.
     */
    public String setNoEmptyText(TextView textView) {
        String content = textView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) content = null;
        return content;
    }

    /**
     * Casts the tag to String, which holds for every tag the selectors in this class store. null
     * passes through as null.
     */
    public String setNoEmptyTag(Object o) {
        return o == null ? null : (String) o;
    }


    /**
     * Writes a scanned value into the order-number field, which the query trims and sends as
     * orderNo. builder() must have run first.
     */
    public void setScanResult(String result) {
        holder.mOrderNoView.setText(result);
    }

    //机构选择
    public void setOrgan(String tag, List<OrganItemBean> list) {

        // The tag must equal one of the four strings the panel passed to OrganChooseListener, and
        // any other tag is ignored. The list is stored by reference, so the matching delete button
        // later empties the caller's list too.
        if ("开单部门".equals(tag)) {
            mSelectDateTake = list;
            showOrganText(mSelectDateTake,holder.mTakeOrgView);
        } else if ("运达部门".equals(tag)) {

            mSelectDateArrive = list;
            showOrganText(mSelectDateArrive,holder.mArriveOrgView);
        } else if ("责任部门".equals(tag)) {
            mSelectOrganDuty = list;
            showOrganText(mSelectOrganDuty,holder.mDutyOrgView);
        } else if ("上报部门".equals(tag)) {
            mSelectDateReported = list;
            showOrganText(mSelectDateReported,holder.mReportedOrgView);
        }

    }

    /**
     * Joins the names with commas, so names A and B give "A,B" and an empty list gives "". The
     * text is set even when the list is empty.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organView) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean mBean = list.get(i);
            if (i != 0) {
                builder.append(",");
            }
            builder.append(mBean.getNameStr());
        }
        organView.setOrganViewText(builder.toString());
    }

    public void show(View parent) {
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        // On API 24 and above, the height is set to the ScreenUtils.getHasVirtualKey value minus
        // the parent's bottom edge on screen. For example, 1920 − 300 gives 1620 px, which fills
        // the space below the parent. Lower levels keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parent);
    }

    /**
     * Does nothing before builder(). The loading dialog is closed only when the panel exists.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public LoadingDialog.Builder builder;

    public LoadingDialog loadingDialog;


    //查询所有机构信息
    public void findOrgList(final String organName, final boolean isOne) {
        HttpRxObserver rxObserver = new HttpRxObserver( ) {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException exception) {
                Utils.shortToast(mContext, exception.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                orgList = new Gson().fromJson(o.toString(), new TypeToken<List<RouterOrgBean>>() {}.getType());
                if (!isOne) getOrgListLocalSuc(organName, orgList);

            }

        };
        // The request is bound to the activity's DESTROY event through HttpRxObservable, like the
        // company request.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findOrgList(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(rxObserver);
    }


    public void findFGSByStatus(View v, boolean isOne) {
        HttpRxObserver rxObserver = new HttpRxObserver( ) {
            @Override
            protected void onStart(Disposable d) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                // An empty response, or an empty parsed list, leaves both company lists as they
                // were.
                if (!TextUtils.isEmpty(o.toString())) {

                    List<CompanyTypeBean> list = new Gson().fromJson(o.toString(), new TypeToken<List<CompanyTypeBean>>() {}.getType());
                    if (list != null && list.size() > 0) {
                        // Both lists are cleared before refilling, so a second fetch does not add
                        // duplicates.
                        notAllCompanyList.clear();
                        allCompanyList.clear();
                        allCompanyList.add(new CategoryBean("全部", ""));
                        for (int i = 0; i < list.size(); i++) {
                            CompanyTypeBean bean = list.get(i);
                            notAllCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            allCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }

                        if (!isOne) {
                            // On the menu path, the take-company view gets the list without "全部".
                            // Any other view, in this class the arrive company, gets
                            // allCompanyList.
                            if (v.getId() == R.id.pop_company_take) {
                                getBasicsCodeSuccess(notAllCompanyList, v);
                            } else {
                                getBasicsCodeSuccess(allCompanyList, v);
                            }
                        } else {
                            //默认选中公司
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // On the startup path, the first company whose code begins with the
                            // user's parent org code is preselected. For example, parent "310000"
                            // matches "3100001", while codes shorter than six characters are
                            // skipped. With no match, nothing is preselected.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean categoryBean : notAllCompanyList) {
                                    if (!TextUtils.isEmpty(categoryBean.getIdentification()) && categoryBean.getIdentification().length() >= 6 && categoryBean.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.mCompanyTakeView.setText(categoryBean.getName());
                                        holder.mCompanyTakeView.setTag(categoryBean.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without user info or a parent org code, the first company is
                                // preselected.
                                if (notAllCompanyList != null && notAllCompanyList.size() > 0) {
                                    holder.mCompanyTakeView.setText(notAllCompanyList.get(0).getName());
                                    holder.mCompanyTakeView.setTag(notAllCompanyList.get(0).getIdentification());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onError(ApiException exception) {
                Utils.shortToast(mContext, exception.getMsg());
            }

        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    public void findType(View v, boolean isOne, String type, String listType) {
        HttpRxObserver rxObserver = new HttpRxObserver( ) {
            @Override
            protected void onStart(Disposable d) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(o.toString())) {
                    switch (type) {
                        case "ZZJGLX": //组织机构
                            // Each "ZZJGLX" response replaces the three lists with freshly parsed
                            // ones and puts a "全部" entry with a null code at index 0. Because the
                            // lists are replaced, each one holds only a single "全部".
                            CommonParamsBean commonParamsBean = new Gson().fromJson(o.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                takeOrgTypeList = commonParamsBean.getTakeOrg();
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = commonParamsBean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                dutyOrgTypeList = commonParamsBean.getAllOrg();
                                dutyOrgTypeList.add(0, new CategoryBean("全部", null));

                                if (!isOne) {
                                    // "take" and "arrive" show their own lists. Any other
                                    // listType, such as "duty" or "report", shows the
                                    // all-organization list.
                                    switch (listType) {
                                        case "take":
                                            getBasicsCodeSuccess(takeOrgTypeList, v);
                                            break;
                                        case "arrive":
                                            getBasicsCodeSuccess(arriveOrgTypeList, v);
                                            break;
                                        default:
                                            getBasicsCodeSuccess(dutyOrgTypeList, v);
                                            break;

                                    }
                                }

                            }
                            break;
                        case "YCLX": //异常类型
                            // Unlike the organization types, the exception-type "全部" entry carries
                            // "" rather than null, so that criterion reaches the filter as an
                            // empty string.
                            typeList = new Gson().fromJson(o.toString(), new TypeToken<List<CategoryBean>>() {}.getType());
                            typeList.add(0, new CategoryBean("全部", ""));
                            if (!isOne) getBasicsCodeSuccess(typeList, v);
                            break;
                    }
                }
            }

            @Override
            protected void onError(ApiException exception) {
                Utils.shortToast(mContext, exception.getMsg());
            }

        };
        // "ZZJGLX" is loaded from getCommonParams and subscribed without the ActivityEvent.DESTROY
        // argument. Every other type goes to getCategoryValue with the type code.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(rxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(rxObserver);
        }
    }

    //机构查询成功返回本地查询
    public void getOrgListLocalSuc(String s, final List<RouterOrgBean> responses) {
        //存放匹配到的机构
        final List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean p : responses) {
            // Input whose first character is Chinese matches names containing it. Other input is
            // upper-cased and matched against getJianpin(), so "gz" is searched as "GZ".
            if (startsWithChinese(s)) {
                if (!TextUtils.isEmpty(p.getName()) && p.getName().contains(s)) {
                    result.add(p);
                }
            } else {
                if (p.getJianpin().contains(s.toUpperCase())) {
                    result.add(p);
                }
            }
        }
        // With no match, no menu is shown, and a menu from an earlier search stays open.
        if (result.size() > 0) {
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> list = new ArrayList<>();
            for (RouterOrgBean routerOrgBean : result) {
                list.add(routerOrgBean.getName());
            }
            // Only one organization menu is open at a time. The old one is closed before the new
            // one is built.
            if (mOrganPop != null && mOrganPop.isShow()) {
                mOrganPop.dismiss();
            }
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String str, int position) {
                    // Names were added in result order, so the menu position indexes result
                    // directly.
                    RouterOrgBean paperworkPersonBean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    // The flag is turned off before setText, so the text change this causes does
                    // not start another search.
                    isOrganTextChange = false;
                    ((EditText) organView).setText(paperworkPersonBean.getName());
                    try {
                        ((EditText) organView).setSelection(paperworkPersonBean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This tag holds the whole RouterOrgBean, not a String code.
                    organView.setTag(paperworkPersonBean);
                }
            })
                    .showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20,
                            location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
        }

    }

    //判断输入的首字符是否是汉字
    public boolean startsWithChinese(String txt) {
        String str = txt;
        if (txt.length() > 1) {
            str = txt.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");

        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow mPop) {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    /**
     * 显示选项列表弹窗，选中后回填到视图
     *
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, final View v) {
        // A null or empty list opens nothing.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Names are listed in the same order as responses, so the clicked position maps
                // back to its CategoryBean.
                List<String> list = new ArrayList<>();
                for (CategoryBean categoryBean : responses) {
                    list.add(categoryBean.getName());
                }
                // Each call builds a new menu and replaces the mTypePop reference, which
                // builder()'s dismiss listener closes.
                mTypePop = new MeunPopWindow(mContext, list).builder();
                mTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str, int position) {
                        CategoryBean categoryBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) v).setText(categoryBean.getName());
                        // The code goes into the tag, and the query button reads it back through
                        // setNoEmptyTag.
                        v.setTag(categoryBean.getIdentification());
                    }
                })
                        .showFiltrateLocation(mParentView, location[0],
                                location[1] + v.getBottom() - Utils.dp2px(mContext, 15), true);

            } catch (Exception e) {
                // Any exception while building or placing the menu is printed, and no menu opens.
                e.printStackTrace();
            }
        }

    }


    //选中日历
    private void showCalendar(final    LoginInputView view,final Calendar selectedDate) {
        // The picker starts at selectedDate and allows dates from 1 January 2019 up to one year
        // after today. Month 0 means January in Calendar.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener () {
            @Override
            public void onTimeSelect(final Date date, View v1) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and re-parsing drops the time of day. For example, 2020-05-03
                    // 14:22 becomes 2020-05-03 00:00. The tag holds the same day string as the
                    // text.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);

       builder.build().show();

    }


    public void setOnQueryListener(OnQueryListener onQueryListener) {
        this.queryListener = onQueryListener;
    }

    public void setOnScanListenerr(OnScanListener onScanListenerr) {
        this.scanListener = onScanListenerr;
    }
    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    public interface OnQueryListener {
        void queryListener(ReportExceptionListFiltrateBean filtrateBean);

    }

    public interface OnScanListener {
        void scanListener();
    }

    public interface OrganChooseListener {
        void chooseListener(String tag, List<OrganItemBean> list);
    }


    /**
     * Moves focus to the layout root, so a focused input loses focus before a selector or picker
     * runs.
     */
    public void clearFouse() {
        holder.llParent.requestFocus();
    }

    /**
     * The fields are filled by ButterKnife.bind from their ids, and the binding fails if a view is
     * missing or of the wrong class.
     */
    class ViewHolder {
        @BindView(R.id.waybill_query_scan)
        ImageView          mScanView;
        @BindView(R.id.waybill_query_orderNo)
        EditText           mOrderNoView;
        @BindView(R.id.pop_dutyOrg)
        OrganSelectTextView mDutyOrgView;
        @BindView(R.id.pop_company_take)
        TextView              mCompanyTakeView;
        @BindView(R.id.pop_takeOrg)
        OrganSelectTextView mTakeOrgView;
        @BindView(R.id.pop_company_arrive)
        TextView              mCompanyArriveView;
        @BindView(R.id.pop_arriveOrg)
        OrganSelectTextView mArriveOrgView;
        @BindView(R.id.pop_exception_status)
        TextView              mExceptionStatusView;
        @BindView(R.id.pop_exception_type)
        TextView              mExceptionTypeView;
        @BindView(R.id.waybill_query_dateBegin)
        LoginInputView           mDateBeginView;
        @BindView(R.id.waybill_query_dateEnd)
        LoginInputView           mDateEndView;
        @BindView(R.id.pop_reportedOrg)
        OrganSelectTextView mReportedOrgView;
        @BindView(R.id.pop_reported_type)
        TextView              mReportedTypeView;
        @BindView(R.id.ll_parent)
        LinearLayout          llParent;
        @BindView(R.id.waybill_query_btn)
        Button                mBtnView;
        @BindView(R.id.rl_outside)
        RelativeLayout        rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Watches an organization-name EditText. Each edit strips spaces, records the field as
     * organView and, unless a pick wrote the text, searches orgList locally or fetches the list
     * first.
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
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    if (s.toString().substring(i, i + 1).equals(" ")) {
                        s.delete(i, i + 1);
                    }
                }
            } else {
                // Emptied text clears the tag of the organization field tracked before this edit,
                // which drops an earlier pick.
                organView.setTag(null);
            }
            organView = view;
            // When orgList is still empty, the fetch runs even for empty text. findOrgList then
            // searches with it once the list arrives.
            if (isOrganTextChange) {
                if (orgList != null && orgList.size() > 0) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        getOrgListLocalSuc(s.toString(), orgList);
                    }
                } else {
                    findOrgList(s.toString(), false);
                }
            }
            // The flag is restored after every edit, so only the one edit written by a pick is
            // skipped.
            isOrganTextChange = true;
        }

    }

}
