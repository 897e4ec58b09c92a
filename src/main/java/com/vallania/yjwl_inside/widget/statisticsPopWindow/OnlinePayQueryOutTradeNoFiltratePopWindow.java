/*
 * Builds a full-screen filter popup for online payment queries, gathers the chosen criteria into
 * an OnlinePayQueryFiltrateBean and passes it to an OnQueryListener. The constructor fills the
 * fixed option lists and starts two network requests that cache the company list and the
 * operation-company-type list. builder() must then inflate the layout, wire the click handlers and
 * create the PopupWindow before show() or setOrgan() is used. Single-choice fields open a
 * MeunPopWindow and keep the chosen code in the view's tag. Multi-choice fields open a
 * BasicCodingMultiplePopWindow and keep their choices in per-field maps and code lists, which the
 * query button reads back.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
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

/**
 * 支付查询 依据外部单号 筛选
 */
public class OnlinePayQueryOutTradeNoFiltratePopWindow {
    /**
     * Created in builder(). It stays null until then, which is why dismiss() checks it.
     */
    private PopupWindow mPopWindow;
    private BaseFragmentActivity mContext;
    private View mParentView;
    private View mView;
    /**
     * Receives the finished filter bean. While it is null, the query button does nothing.
     */
    OnQueryListener queryListener;
    MeunPopWindow mOrganPop;
    BasicCodingMultiplePopWindow mMultiplePop;
    MeunPopWindow mRouterPop;
    View organView;
    private boolean isOrganTextChange = true;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private View anchorView;
    ViewHolder holder;
    OrganChooseListener mOrganChooseListener;
    List<CategoryBean> financeTypes = new ArrayList<>(); // 结算状态
    List<CategoryBean> orgTypeList = new ArrayList<>(); // 操作公司类型
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both company lists are rebuilt together from one findFGSByStatus response. allCompanyList
     * carries an extra leading 全部 entry with an empty code, so its indexes are shifted by one
     * against notAllCompanyList.
     */
    List<CategoryBean> notAllCompanyList= new ArrayList<>(); // 操作公司  不带全部
    List<CategoryBean> allCompanyList = new ArrayList<>(); // 操作公司  带全部（除了操作公司 其他公司）

    /**
     * Each date field keeps its own Calendar so that reopening the picker starts on the last
     * picked day. All four start at the current time. Only the two transaction fields are also
     * pre-filled with today's text.
     */
    private Calendar selectedDateBegin_deal = Calendar.getInstance();  // 交易开始时间
    private Calendar selectedDateEnd_deal = Calendar.getInstance(); // 交易结束时间
    private Calendar selectedDateBegin = Calendar.getInstance();  // 创建开始时间
    private Calendar selectedDateEnd = Calendar.getInstance(); // 创建结束时间

    List<CategoryBean> statusList = new ArrayList<>(); // 支付状态
    /**
     * Maps each index of statusList to whether it is checked. Every entry starts false, and the
     * whole map is replaced by the multi-select popup's result on each confirm.
     */
    HashMap<Integer,Boolean> statusIsSelected = new HashMap<>();
    /**
     * Payment-status codes sent with the query. The list is cleared and refilled on every confirm
     * of the status picker.
     */
    List<String> statusSelectCodeList = new ArrayList<String>();
    /**
     * Display text built from the checked status names.
     */
    String statusSelect = "";

    List<CategoryBean> operationList=new ArrayList<>(); //操作类型
    HashMap<Integer,Boolean> operationIsSelected = new HashMap<>();
    List<String> operationSelectCodeList = new ArrayList<String>();
    String operationSelect = "";

    /**
     * Departments chosen through the external chooser. setOrgan replaces the list, the delete
     * button clears it in place, and the query passes it as org ids.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    public OnlinePayQueryOutTradeNoFiltratePopWindow(BaseFragmentActivity context, View anchorView) {
        mContext = context;
        this.anchorView = anchorView;

        //结算状态（全部，入账，出账）
        financeTypes.add(new CategoryBean("全部","")); //结算状态代码传""即可
        financeTypes.add(new CategoryBean("入账","REVENUE"));
        financeTypes.add(new CategoryBean("出账","PAY"));

        //操作类型
        operationList.add(new CategoryBean("开单","TAKE"));
        operationList.add(new CategoryBean("申请改单","APPLY_CHANGE_ORDER"));
        operationList.add(new CategoryBean("改单","CHANGE_ORDER"));
        operationList.add(new CategoryBean("签收","SIGN"));
        operationList.add(new CategoryBean("批量签收","BATCH_SIGN"));
        operationList.add(new CategoryBean("大客户结算","BIG_CUSTOMER_REVIEWED"));
        operationList.add(new CategoryBean("作废","VOID"));
        operationList.add(new CategoryBean("反签收","BACK_SIGN"));
        // The selection map is keyed by list index, so each position must have an entry before the
        // picker reads it. All operation types start unchecked.
        for(int i = 0 ; i < operationList.size(); i ++){
            operationIsSelected.put(i,false);
        }

        // 支付状态
        statusList.add(new CategoryBean("已支付","SUCCESS"));
        statusList.add(new CategoryBean("已退款","REFUND"));
        for(int i = 0 ; i < statusList.size(); i ++){
            statusIsSelected.put(i,false);
        }

        // Fetch with isOne true so that only the caches are filled and no picker opens; the null
        // view is never touched on that path. The requests are asynchronous, so a click that
        // arrives before they finish triggers a fresh fetch.
        findFGSByStatus(null,true);
        findOrgType(null,true);
    }


    /**
     * Must run before show(), setOrgan() or any click handling, because it creates mView, the
     * holder, the PopupWindow and the loading dialog. It returns this so the calls can be chained.
     */
    public OnlinePayQueryOutTradeNoFiltratePopWindow builder() {
        mView = getPopLayout();
        // The popup fills its parent and is focusable. Setting a background drawable together with
        // setOutsideTouchable lets touches outside the content close it.
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter popup also closes any child picker that is still showing, so none is
        // left above the activity.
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

    private View getPopLayout() {
        // Inflated without a parent. The MATCH_PARENT size comes from the PopupWindow constructor
        // instead.
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_online_pay_byouttradeno, null);
        holder = new ViewHolder(view);
        // 交易开始时间
        holder.pop_start_time_deal.setText(sdf.format(selectedDateBegin_deal.getTime()));
        // 交易结束时间
        holder.pop_end_time_deal.setText(sdf.format(selectedDateEnd_deal.getTime()));

        // The operation company defaults to the user's parent org name, with its code as the tag.
        // A fixed name and code are used when there is no user info or the parent code is empty.
        // The query reads the tag, not the text.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();

        if (userInfo != null){
            if (!TextUtils.isEmpty(userInfo.getParentOrgCode())){
                holder.tv_operation_company.setText(userInfo.getParentOrgName());
                holder.tv_operation_company.setTag(userInfo.getParentOrgCode());
            } else {
                holder.tv_operation_company.setText("云南分公司");
                holder.tv_operation_company.setTag("000001");
            }
        } else {
            holder.tv_operation_company.setText("云南分公司");
            holder.tv_operation_company.setTag("000001");
        }

        // 结算状态
        holder.mFinanceType.setTag("");
        // The settlement-state tag was just set to "", matching the code of financeTypes' 全部
        // entry. The company fields below use the cached list when it is filled. Otherwise they
        // request it again with this view, so the picker opens once the data arrives.
        holder.tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allCompanyList != null && allCompanyList.size() > 0){
                    getBasicsCodeSuccess(allCompanyList,view);
                } else {
                    findFGSByStatus(view,false);
                }

            }
        });

        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allCompanyList != null && allCompanyList.size() > 0){
                    getBasicsCodeSuccess(allCompanyList,view);
                } else {
                    findFGSByStatus(view,false);
                }
            }
        });

        holder.tv_company_filiale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allCompanyList != null && allCompanyList.size() > 0){
                    getBasicsCodeSuccess(allCompanyList,view);
                } else {
                    findFGSByStatus(view,false);
                }
            }
        });

        // The operation company picks from the list without 全部, so its tag always holds a specific
        // org code.
        holder.tv_operation_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notAllCompanyList != null && notAllCompanyList.size() > 0){
                    getBasicsCodeSuccess(notAllCompanyList,view);
                } else {
                    findFGSByStatus(view,false);
                }
            }
        });

        // The full-screen root acts as a backdrop, and tapping it closes the popup.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.mFinanceType.setOnClickListener(v -> getBasicsCodeSuccess(financeTypes, v));


        // Multi-choice fields pass their current selection map, so the picker opens with the
        // previous choices already checked.
        holder.mOperationType.setOnClickListener(v -> getBasicsCodeSuccessMuch(operationList,operationIsSelected,v)); // 操作码
        // Each date field passes its own Calendar, which the picker both starts from and updates.
        holder.pop_start_time_deal.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBegin_deal)); // 交易开始时间
        holder.pop_end_time_deal.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateEnd_deal)); // 交易结束时间
        holder.mStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBegin)); // 创建开始时间
        holder.mEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateEnd));  // 创建结束时间

        holder.mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccessMuch(statusList, statusIsSelected, view);
            }
        });

        // Same cache-or-fetch pattern as the company fields, using the operation-company-type
        // list.
        holder.organselect_org.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgTypeList != null && orgTypeList.size() > 0){
                    getBasicsCodeSuccess(orgTypeList,view);
                } else {
                    findOrgType(view,false);
                }
            }
        });

        // Department choice is left to the external listener, which is given the current
        // selection. The result comes back through setOrgan.
        holder.organselect_org.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("操作部门", mSelectDate);
                }
            }
        });

        // Clears the shared selection list in place and blanks the shown text, so the next query
        // sends an empty org id list.
        holder.organselect_org.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDate.clear();
                holder.organselect_org.setOrganViewText("");
            }
        });


        // Collects every filter into one bean. Tags hold codes and texts hold free input, and
        // setNoEmptyText turns blank input into null.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryListener != null) {
                    OnlinePayQueryFiltrateBean bean = new OnlinePayQueryFiltrateBean();
                    bean.setAccountingType((String)holder.mFinanceType.getTag()); // 结算状态
                    bean.setOperationType(operationSelectCodeList); //操作类型
                    bean.setOutTradeNo(setNoEmptyText(holder.mOperationNo)); // 运单号
                    bean.setPayNo(setNoEmptyText(holder.pop_pay_no)); // 支付单号
                    bean.setPayStatus(statusSelectCodeList); //支付状态
                    bean.setCreateStartDate(setNoEmptyText(holder.mStartTime.getContentTv())); // 创建开始时间
                    bean.setCreateEndDate(setNoEmptyText(holder.mEndTime.getContentTv())); // 创建结束时间
                    bean.setBusinessStartDate(setNoEmptyText(holder.pop_start_time_deal.getContentTv())); // 交易开始时间
                    bean.setBusinessEndDate(setNoEmptyText(holder.pop_end_time_deal.getContentTv())); // 交易结束时间
                    bean.setOrgIds(mSelectDate); // 操作部门数组的集合

                    // 操作部门类型
                    String s = setNoEmptyTag(holder.organselect_org.getTag());
                    // setNoEmptyTag turns a missing tag into null, meaning no type filter.
                    bean.setOperationOrgTypeCode(s);
                    bean.setCreator(setNoEmptyText(holder.pop_creator));
                    // Company tags are null until a pick is made and "" after choosing 全部. Only
                    // the operation company always starts with a code.
                    bean.setTakeBranchCode((String) holder.tv_company.getTag()); //开单公司
                    bean.setArriveBranchCode((String) holder.tv_company_arrive.getTag()); // 到达公司
                    bean.setFilialeCode((String) holder.tv_company_filiale.getTag()); // 过程公司
                    bean.setOperationBranchCode((String) holder.tv_operation_company.getTag()); // 操作公司



                    // Both date ranges go to Utils.checkTime with the value 31. The query is sent
                    // and the popup closed only when it returns false; otherwise the popup stays
                    // open with its inputs kept.
                    List<TimeCheckBean> list = new ArrayList<>();
                    //交易时间
                    list.add(new TimeCheckBean("交易时间",bean.getBusinessStartDate(),bean.getBusinessEndDate()));
                    // 创建时间
                    list.add(new TimeCheckBean("创建时间",bean.getCreateStartDate(),bean.getCreateEndDate()));
                    boolean result = Utils.checkTime(mContext, list, 31);
                    if (!result){
                        queryListener.queryListener(bean);
                        mPopWindow.dismiss();
                    }
                }
            }
        });
        return view;
    }

    public void setOrganChooseListener(OrganChooseListener listener) {
        mOrganChooseListener = listener;
    }

    /**
     * Replaces the selection with the caller's list and refreshes the text. It needs builder() to
     * have run, because it uses holder.
     */
    public void setOrgan(List<OrganItemBean> item){
        mSelectDate = item;
        showOrganText(mSelectDate,holder.organselect_org);
    }

    /**
     * Joins the item names with commas and no spaces, so names A and B give "A,B" and an empty
     * list gives "".
     */
    private void showOrganText(List<OrganItemBean> items, OrganSelectTextView input){
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < items.size(); i++){
            OrganItemBean item = items.get(i);
            if(i != 0){
                result.append(",");
            }
            result.append(item.getNameStr());
        }
        input.setOrganViewText(result.toString());
    }

    /**
     * 查询操作公司类型
     */
    public void findOrgType(View view,boolean isOne){
        // With isOne true the response only refills orgTypeList. With false it also opens the
        // picker on view once the response arrives.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // On failure the error message is toasted and the cache stays as it was, so the
                // next click tries again.
                Utils.shortToast(mContext,e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // The response text is parsed as CommonParamsBean, and orgTypeList is replaced by
                // its current-org list. A 全部 entry with a null code is inserted first, so choosing
                // it sends no type filter.
                if (!TextUtils.isEmpty(response.toString())){
                    CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                    if (bean != null){
                        orgTypeList = bean.getCurrentOrg();
                        orgTypeList.add(0, new CategoryBean("全部", null));
                        if (!isOne){
                            getBasicsCodeSuccess(orgTypeList,view);
                        }
                    }
                }
            }
        };
        // Subscribing starts the request. The result only arrives through the observer callbacks,
        // never as a return value.
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody())
                , mContext).subscribe(httpRxObserver);
    }
    /**
     * Casts the tag to String, so a tag of any other type throws ClassCastException. A null tag
     * gives null.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null){
            return (String)tag;
        } else {
            return null;
        }

    }


    /**
     * 查询分公司
     */
    public void findFGSByStatus(View view,boolean isOne){
        // Same isOne contract as findOrgType: true only fills the caches, while false also opens
        // the picker on view.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
                if (!TextUtils.isEmpty(response.toString())){
                    List<CompanyTypeBean> bean =  new Gson().
                            fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>(){}.getType());
                    // Only a non-empty list replaces the caches, so an empty response keeps the
                    // old entries. Both lists are cleared and refilled in the same order; for
                    // example, 3 companies give 3 entries and 4 entries.
                    if (bean != null && bean.size() > 0){
                        notAllCompanyList.clear();
                        allCompanyList.clear();
                        allCompanyList.add(new CategoryBean("全部",""));
                        if (bean != null && bean.size() > 0){
                            for (CompanyTypeBean b : bean) {
                                notAllCompanyList.add(new CategoryBean(b.getName(),b.getOrgCode()));
                                allCompanyList.add(new CategoryBean(b.getName(),b.getOrgCode()));
                            }

                            if (!isOne){
                                // The operation-company field gets the list without 全部, and every
                                // other company field gets the full list.
                                if (R.id.tv_operation_company == view.getId()){
                                    getBasicsCodeSuccess(notAllCompanyList,view);
                                } else {
                                    getBasicsCodeSuccess(allCompanyList,view);
                                }
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()),
                mContext,ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Trims before checking, so "  " gives null and " 123 " gives "123".
     */
    public String setNoEmptyText(TextView tv) {
        String s = tv.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            s = null;
        }
        return s;
    }


    /**
     * Needs builder() first. On API 24 and later, the height is set to
     * ScreenUtils.getHasVirtualKey's value minus the anchor's visible bottom. For example, 1920
     * and a bottom of 300 give 1620, so the popup fills only the space below the anchor.
     */
    public void show(View v) {
        mParentView = v;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int hasAndroNavigation = ScreenUtils.getHasVirtualKey(mContext);
            int h = hasAndroNavigation - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(v);
    }

    /**
     * The loading dialog is dismissed only when the popup has been built.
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
     * 查询本地公司
     */
    public void getOrgListLocalSuc(String s, List<RouterOrgBean> response) {
        // Matches by name when s starts with a Chinese character, and otherwise matches the
        // upper-cased s against getJianpin. For example, "km" matches any jianpin that contains
        // "KM".
        final List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean b : response) {
            if (startsWithChinese(s)) {
                if (b.getName().contains(s)) {
                    result.add(b);
                }
            } else {
                if (b.getJianpin().contains(s.toUpperCase())) {
                    result.add(b);
                }
            }
        }
        // Nothing is shown when no entry matches. Otherwise any router popup already open is
        // closed and replaced.
        if (result.size() > 0) {
            int[] organcoordinate = new int[2];
            organView.getLocationOnScreen(organcoordinate);
            List<String> list = new ArrayList<>();
            for (RouterOrgBean b : result) {
                list.add(b.getName());
            }
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, list).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemText, int position) {
                    // The position indexes result, which was built in the same order as the shown
                    // names. The picked name goes into organView with the cursor at its end, and
                    // the whole bean becomes its tag.
                    RouterOrgBean bean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    isOrganTextChange = false;
                    ((EditText) organView).setText(bean.getName());
                    try {
                        ((EditText) organView).setSelection(bean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    organView.setTag(bean);
                }
            }).showFiltrateLocation(mParentView,
                    organcoordinate[0] + organView.getWidth() - 20, organcoordinate[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
        }
    }

    /**
     * 首字符是否为汉字
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested, against the range U+4E00–U+9FA5. An empty string
        // returns false, because the single-character pattern cannot match empty input.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(txt);
        if (m.matches()) {
            return true;
        }
        return false;
    }


    /**
     * Null-safe close for a MeunPopWindow that may never have been built.
     */
    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }


    static class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.pop_operation_no)
        EditText mOperationNo; // 运单号
        @BindView(R.id.pop_pay_no)
        EditText pop_pay_no;  // 支付单号
        @BindView(R.id.tv_company)
        TextView tv_company;  // 开单公司
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive; // 到达公司
        @BindView(R.id.tv_company_filiale)
        TextView tv_company_filiale; // 过程公司
        @BindView(R.id.tv_operation_company)
        TextView tv_operation_company; // 操作公司
        @BindView(R.id.pop_start_time_deal)
        LoginInputView pop_start_time_deal; // 交易开始时间
        @BindView(R.id.pop_end_time_deal)
        LoginInputView pop_end_time_deal; // 交易结束时间


        @BindView(R.id.pop_start_time)
        LoginInputView mStartTime;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTime;
        @BindView(R.id.pop_status_type)
        TextView mStatusView;
        @BindView(R.id.pop_finance_type)
        TextView mFinanceType;
        @BindView(R.id.pop_operation_type)
        TextView mOperationType;
        @BindView(R.id.pop_creator)
        EditText pop_creator;

        @BindView(R.id.organselect_org)
        OrganSelectTextView organselect_org;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选择时间
     *
     * @param view
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        // The keyboard is hidden first so it does not cover the dialog picker.
        Utils.hideKeyboard(mContext);
        Calendar mindate = Calendar.getInstance();
        Calendar maxdate = Calendar.getInstance();
        // Selection is limited to a fixed earliest day through one year after today.
        mindate.set(2019, 0, 1);
        maxdate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View vv) {
                // Confirm writes the formatted day as both text and tag. Parsing the formatted
                // string back resets the Calendar to midnight, so 14:30 on a day becomes 00:00 of
                // that day.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the field, so the query sends null for it. The Calendar resets to
                // now.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(mindate, maxdate);
        builder.build().show();
    }


    public void getBasicsCodeSuccessMuch(final List<CategoryBean> responses, final HashMap<Integer, Boolean> isSelected,final View view) {
        // An empty or null option list opens nothing.
        if ((responses == null || responses.size() <= 0)) {
            return;
        }
        try {
            // A new picker is built on each click from the map currently held for that field.
            mMultiplePop = new BasicCodingMultiplePopWindow(mContext, responses, isSelected).builder();
            mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> result) {
                    // The tapped view's id decides which field's map, code list and text are
                    // updated. Any other id is ignored.
                    switch (view.getId()){
                        case R.id.pop_status_type:
                            // The map is replaced by the popup's result and the text and codes are
                            // rebuilt from scratch. With both statuses checked, the text is " 已支付,
                            // 已退款" (note the leading space). With none checked, it shows 全部 and
                            // the code list is empty.
                            statusIsSelected = result;
                            statusSelect = "";

                            statusSelectCodeList.clear();
                            for(int i = 0 ; i < responses.size(); i ++){
                                if(statusIsSelected.get(i)){

                                    if(TextUtils.isEmpty(statusSelect)){
                                        statusSelect = statusSelect + " " + responses.get(i).getName();
                                    }else{
                                        statusSelect = statusSelect + ", " + responses.get(i).getName();
                                    }
                                    statusSelectCodeList.add(responses.get(i).getIdentification());
                                }
                            }
                            if(!TextUtils.isEmpty(statusSelect)){
                                holder.mStatusView.setText(statusSelect);
                            }else{
                                holder.mStatusView.setText("全部");
                            }
                            break;
                        case R.id.pop_operation_type:
                            // Same rebuild as for status, applied to the operation-type map, text
                            // and code list.
                            operationIsSelected = result;
                            operationSelect = "";

                            operationSelectCodeList.clear();
                            for(int i = 0 ; i < responses.size(); i ++){
                                if(operationIsSelected.get(i)){

                                    if(TextUtils.isEmpty(operationSelect)){
                                        operationSelect = operationSelect + " " + responses.get(i).getName();
                                    }else{
                                        operationSelect = operationSelect + ", " + responses.get(i).getName();
                                    }
                                    operationSelectCodeList.add(responses.get(i).getIdentification());
                                }
                            }
                            if(!TextUtils.isEmpty(operationSelect)){
                                holder.mOperationType.setText(operationSelect);
                            }else{
                                holder.mOperationType.setText("全部");
                            }
                            break;
                    }


                }
            }).show(anchorView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        // An empty or null list shows nothing. This is also why callers fetch first when a cache
        // is empty.
        if ((responses == null || responses.size() <= 0)) {
            return;
        }
        try {
            // The menu is placed at the view's screen x, and at its screen y plus its bottom minus
            // 15dp. The position is relative to mParentView, so show() must have run.
            int[] organcoordinate = new int[2];
            view.getLocationOnScreen(organcoordinate);
            List<String> list = new ArrayList<>();
            for (CategoryBean b : responses) {
                list.add(b.getName());
            }
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String result, int position) {
                    // The position indexes responses in the same order as the shown names. The
                    // name becomes the text and the code becomes the tag, so view must be a
                    // TextView.
                    CategoryBean bean = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    TextView tv = (TextView) view;
                    tv.setText(bean.getName());
                    view.setTag(bean.getIdentification());
                }
            }).showFiltrateLocation(mParentView,
                    organcoordinate[0], organcoordinate[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callback that receives the completed filter when the query passes the time check.
     */
    public interface OnQueryListener {
        void queryListener(OnlinePayQueryFiltrateBean filtrateBean);
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }

}
