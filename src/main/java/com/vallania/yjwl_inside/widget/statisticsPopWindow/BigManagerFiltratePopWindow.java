/*
 * Runs a full-screen filter popup for customer queries and turns its inputs into one
 * BigManagerFiltrateBean. The constructor starts two network loads that cache the branch list and
 * the organization-type list. builder() must run before show() or setOrgan(), because it inflates
 * the layout, creates the holder and wires every click handler. Choice fields open a menu through
 * getBasicsCodeSuccess, which shows each entry's name and stores its identification in the tapped
 * view's tag. The query button reads those tags and the trimmed texts, passes the bean to
 * OnQueryListener and closes the popup. Department choice is handed to the host through
 * OrganChooseListener and comes back through setOrgan.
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
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.BigManagerFiltrateBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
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

public class BigManagerFiltratePopWindow {

    /**
     * mView and mPopWindow stay null until builder() runs, so show() and dismiss() depend on that
     * call.
     */
    private BaseActivity mContext;private PopupWindow mPopWindow;private View mView;
    ViewHolder holder;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    View organView;
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * One pattern serves both as the displayed date text and as the tag, so the query receives
     * dates as yyyy-MM-dd strings.
     */
    SimpleDateFormat sdf     = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Anchor passed to show(); getBasicsCodeSuccess reuses it as the parent when placing choice
     * menus.
     */
    View mParentView;
    /**
     * Cache of branch entries (name, org code) filled by findFGSByStatus; a tap on the branch
     * field reuses it when non-empty instead of fetching again.
     */
    List<CategoryBean> notAllCompanyList = new ArrayList<>();
    /**
     * The first entry has a null identification, so choosing it clears the status tag and the
     * query sends a null status.
     */
    List<CategoryBean> initiateModeList = new ArrayList<>();
    /**
     * The menu most recently opened by getBasicsCodeSuccess; it is closed when the filter popup is
     * dismissed.
     */
    MeunPopWindow mOrganPop;
    /**
     * Organization types from the common-params response, with a null-identified first entry
     * prepended; reused by the type selector once loaded.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    OrganChooseListener mOrganChooseListener;
    OnQueryListener queryListener;
    /**
     * Departments picked through the host; replaced by setOrgan, emptied by the delete button and
     * sent as takeOrgIds.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    /**
     * Both loads pass isOne true, so their results are only cached and no menu opens while the
     * popup is being constructed.
     */
    public BigManagerFiltratePopWindow(BaseActivity context) {
        mContext = context;
        findFGSByStatus(null,true);
        findOrgType(null, true,"ZZJGLX");
        initiateModeList.add(new CategoryBean("全部",null));
        initiateModeList.add(new CategoryBean("启用","NORMAL"));
        initiateModeList.add(new CategoryBean("停用","LOCK"));
    }

    /**
     * Each date field keeps its own Calendar so its picker reopens on that field's last chosen
     * date; both start at the current time.
     */
    private Calendar selectedDateBillingBegin;
    private Calendar selectedDateBillingEnd;
    {
        selectedDateBillingBegin = Calendar.getInstance();
        selectedDateBillingEnd = Calendar.getInstance();
    }
     

    /**
     * The third constructor argument makes the window focusable so its EditTexts can take input,
     * and the returned this allows chaining into show().
     */
    public BigManagerFiltratePopWindow builder(){
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                                     ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // The loading dialog cannot be cancelled by back or an outside tap; dismiss() closes it
        // along with the window.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Without this, a choice menu opened from the filter could stay on screen after the filter
        // itself closes.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                    if (mOrganPop != null) {
                        if (mOrganPop.isShow()) {
                            mOrganPop.dismiss();;
                        }
                    }
             }
        });
        return this;
    }

    private View getPopLayout() {
        View      view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_big_manager, null);
        holder = new ViewHolder(view);
        UserInfo  info = PreferencesService.getInstence(mContext).getUserInfo();
        // When the stored user has a parent org, that org's name is shown and its code becomes the
        // tag; otherwise a fixed branch name and code are used. The tag is later sent as
        // bigCustomerBranchCode.
        if (info != null && !TextUtils.isEmpty(info.getParentOrgCode())) {
            holder.tv_company.setText(info.getParentOrgName());
            holder.tv_company.setTag(info.getParentOrgCode());
        } else {
            holder.tv_company.setText("云南分公司");
            holder.tv_company.setTag("000001");
        }
        // If the branch cache is empty, a fetch with isOne false opens the menu itself once the
        // data arrives.
        holder.tv_company.setOnClickListener(v->{
              if(notAllCompanyList !=null && notAllCompanyList.size() > 0 ){
                  getBasicsCodeSuccess(notAllCompanyList,v);
              }else{
                  findFGSByStatus(v,false);
              }
        });
        holder.pop_big_initiate_mode.setOnClickListener(v->{
              getBasicsCodeSuccess(initiateModeList,v);
        });
        // rlOutside is the area around the form; tapping it closes the popup.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.mStartTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingBegin));
        holder.mEndTime.setOnClickListener(v -> showCalendar((LoginInputView) v, selectedDateBillingEnd));
        // Same cache-or-fetch pattern as the branch field, using the organization-type list.
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if(takeOrgTypeList !=null && takeOrgTypeList.size() > 0 ){
                    getBasicsCodeSuccess(takeOrgTypeList,view);
                }else{
                    findOrgType(view,false,"ZZJGLX");
                }
            }
        });
        // The host picks departments; it must answer through setOrgan with the same flag string
        // for the choice to show here.
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });

        // Nothing happens, and the popup stays open, unless a query listener is set. Blank text
        // fields become null. Choice fields send their tag, which is null until something is
        // picked or after an entry with a null identification is picked.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    BigManagerFiltrateBean bean = new BigManagerFiltrateBean();
                    bean.setBigCustomerBranchCode((String) holder.tv_company.getTag());
                    bean.setCustomerNo(setNoEmptyText(holder.pop_bigcustomer_no));
                    bean.setName(setNoEmptyText(holder.pop_bigcustomer_name));
                    bean.setCreator(setNoEmptyText(holder.pop_bigcustomer_creater));
                    // LoginInputView exposes its text through getContentTv(), so the date is read
                    // from that inner TextView.
                    bean.setBeginTime(setNoEmptyText(holder.mStartTime.getContentTv()));
                    bean.setEndTime(setNoEmptyText(holder.mEndTime.getContentTv()));
                    bean.setStatus(setNoEmptyTag(holder.pop_big_initiate_mode.getTag()));
                    bean.setTakeOrgIds(mSelectDateTake);
                    bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Trims and maps blank input to null, e.g. "  " becomes null and " A1 " becomes "A1".
     */
    public String setNoEmptyText(TextView textView){
        String trim = textView.getText().toString().trim();
        return TextUtils.isEmpty(trim) ? null :trim;
    }

    /**
     * Tags must be Strings or null; any other tag type makes the cast throw ClassCastException.
     */
    public String setNoEmptyTag(Object tag){
        return   tag != null ? (String) tag:null;
    }

    public void show(View parentView) {
        mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        // On API 24 and up, the height is set to what ScreenUtils.getHasVirtualKey returns minus
        // the anchor's bottom edge on screen. For example, 1920 − 300 gives 1620 px, so the window
        // fills the space below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * The loading dialog is closed only when the popup window exists, that is, after builder().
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
     * view is the menu anchor and is used only when isOne is false. Errors are shown as a toast.
     */
    public void findFGSByStatus(View view, boolean isOne){
        HttpRxObserver findFGSByStatusObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }
            @Override
            protected void onError(ApiException e) {
                // 业务失败
                Utils.shortToast(mContext, e.getMsg());
            }
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // The response is parsed as a JSON array of CompanyTypeBean and mapped to (name,
                // orgCode) entries. An empty response or empty array leaves the previous cache
                // untouched.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if(list !=null && list.size() > 0){
                        notAllCompanyList.clear();
                        for (CompanyTypeBean bean: list) {
                            notAllCompanyList.add(new CategoryBean(bean.getName(),bean.getOrgCode()));
                        }
                        if(!isOne){
                            getBasicsCodeSuccess(notAllCompanyList,view);
                        }
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(
                new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                        .subscribe(findFGSByStatusObserver);

    }
    /**
     * type selects how the common-params response is read; only "ZZJGLX" is handled, and any other
     * value ignores the response.
     */
    public void findOrgType(View view, boolean isOne,String type){

        HttpRxObserver commonParamsObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // 业务失败
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                                CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                                if (null != commonParamsBean) {
                                    // The field is replaced by the bean's own list rather than
                                    // copied into the existing one.
                                    takeOrgTypeList = commonParamsBean.getTakeOrg();
                                    // Inserting at index 0 makes the first menu entry the one that
                                    // clears the type tag.
                                    takeOrgTypeList.add(0,new CategoryBean("全部",null));
                                    if (!isOne) {
                                        getBasicsCodeSuccess(takeOrgTypeList,view);
                                    }
                                }
                            break;
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(
                new BaseNoParamCmd().getRequestBody()), mContext).subscribe(commonParamsObserver);

    }


    /***
     * 判断首字符是否为汉字
     */
    public boolean startsWithChinese(String str) {
        // A string of length 0 or 1 is tested whole; an empty string gives "", which cannot match
        // a single-character pattern, so the result is false.
        String firstChar = "";
        if (str.length() > 1)
            firstChar = str.substring(0, 1);
        else
            firstChar = str;
        // One character in the CJK Unified Ideographs range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(firstChar);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts null and then does nothing.
     */
    public void  dismissPop(MeunPopWindow pop){
        if(pop !=null){
            pop.dismiss();
        }
    }

    private void showCalendar(LoginInputView view,Calendar selectedDate) {
        Utils.hideKeyboard(mContext);// 收键盘
        Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are 0-based, so month 0 is January. Selectable dates run from that
            // start to one year after today.
            startDate.set(2019,0,1);
            endDate.add(Calendar.YEAR,1);
            // A pick writes the yyyy-MM-dd text and tag. It then parses the formatted text back,
            // so the stored Calendar lands at midnight of the chosen day; a pick at 14:20 becomes
            // 00:00.
            TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    view.setText(sdf.format(date));
                    try {
                        view.setTag(sdf.format(date));
                        selectedDate. setTime(sdf.parse(sdf.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            ).addOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.setText("");
                    view.setTag(null);
                    selectedDate. setTime(new Date());
                }
            }).isDialog(true).setDate(selectedDate).setRangDate(startDate,endDate);
            pvTime.build().show();
    }

    /**
     * A null or empty list does nothing. Otherwise view must be a TextView, since a pick casts it
     * to set the name and stores the entry's identification as its tag. Any exception is printed
     * and swallowed.
     */
    public  void getBasicsCodeSuccess(List<CategoryBean> list,View view) {
        if(list != null && list.size() >  0 ){
            try{
                int[] location = new int[2];
                view.getLocationOnScreen(location);//获取该按钮在屏幕中的位置
                List<String> dataList = new ArrayList<>();
                for (CategoryBean bean:list) {
                    dataList.add(bean.getName());
                }
                // Each call builds a new menu and overwrites mOrganPop, so only the latest menu is
                // closed by the dismiss listener.
                mOrganPop = new MeunPopWindow(mContext, dataList).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String name, int position) {
                        CategoryBean categoryBean = list.get(position);
                        Utils.hideKeyboard(mContext);// 收键盘
                        ((TextView)view).setText(categoryBean.getName());
                        view.setTag(categoryBean.getIdentification());
                    }
                });
                // The menu's left edge is the view's screen x. Its top is the view's screen y plus
                // getBottom() minus 15dp; for example, y 400, bottom 60 and 15dp = 45 px give 415.
                mOrganPop.showFiltrateLocation(mParentView,location[0],(location[1] +view.getBottom()) - Utils.dp2px(mContext,15.0F),true);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void setOnQueryListener(OnQueryListener listener){
        this.queryListener = listener;
    }
    public void setOrganChooseListener(OrganChooseListener listener) {
        mOrganChooseListener = listener;

    }

    /**
     * Requires builder() to have run, since it writes through holder. The caller's list object
     * itself is stored, so the delete button's clear() empties that same list.
     */
    public void setOrgan(String flag, List<OrganItemBean> organs) {
        if ("开单部门".equals(flag)) {
            mSelectDateTake = organs;
            showOrganText(mSelectDateTake,holder.organ_select_take);
        }
    }

    /**
     * 选择部门后设置显示
     * @param list
     * @param editText
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView editText) {
        // Joins the names with commas: [A, B] becomes "A,B", and an empty list gives "".
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) organName.append(",");
            organName.append(organItemBean.getNameStr());
        }

        editText.setOrganViewText(organName.toString());
    }


    /**
     * ButterKnife.bind fills these package-private fields through the binding class, so they must
     * stay non-private.
     */
    static class ViewHolder {
        @BindView(R.id.tv_company)              TextView               tv_company;
        @BindView(R.id.pop_big_initiate_mode)   TextView               pop_big_initiate_mode;
        @BindView(R.id.pop_bigcustomer_no)      EditText               pop_bigcustomer_no;
        @BindView(R.id.pop_bigcustomer_name)    EditText               pop_bigcustomer_name;
        @BindView(R.id.pop_bigcustomer_creater) EditText               pop_bigcustomer_creater;
        @BindView(R.id.pop_start_time)          LoginInputView         mStartTime;
        @BindView(R.id.pop_end_time)            LoginInputView         mEndTime;
        @BindView(R.id.pop_query_btn)           Button                 mQueryBtn;
        @BindView(R.id.rl_outside)              RelativeLayout         rlOutside;
        @BindView(R.id.organ_select_take)       OrganSelectTextView    organ_select_take;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives one bean per query tap, just before the popup is dismissed.
     */
    public interface OnQueryListener {
        void queryListener(BigManagerFiltrateBean bean);
    }

}
