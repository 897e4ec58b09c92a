/*
 * Filter popup for check and arrival records: it inflates a layout into a match-parent
 * PopupWindow, loads company and organization-type choices from two server calls, and lets the
 * user pick companies, department types, departments, a date, an order number and a name. On query
 * it packs every selection into a CheckArrivalRecordPopBean for the OnQueryListener and closes.
 * The constructor starts both loads, builder() must run before show(), and department picks come
 * back through setOrgan using the same flag strings this class passes to OrganChooseListener.
 * Choices live in view text, view tags and three department lists. isFromCheckArrival hides three
 * extra rows, changes which company field is preselected, and leaves out the leading "全部" company
 * entry.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordPopBean;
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
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckArrivalRecordPopWindow {

    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;

    /**
     * Pattern yyyy-MM-dd is used for the date text, its tag and the round-trip parse in
     * showCalendar.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    View organView;
    /**
     * Holds only the most recently opened dropdown; each getBasicsCodeSuccess call replaces it,
     * and closing the main popup dismisses it.
     */
    MeunPopWindow mOrganPop;

    /**
     * Set only in show(); dropdowns opened by getBasicsCodeSuccess are positioned relative to it.
     */
    View mParentView;

    ViewHolder holder;
    OnQueryListener queryListener;
    OnScanListener scanListener;
    OrganChooseListener mOrganChooseListener;

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * Department selections for the check, take and arrive rows; setOrgan replaces them wholesale,
     * the delete buttons clear them in place, and the query bean receives these same list objects.
     */
    List<OrganItemBean> mSelectDataCheck = new ArrayList<>();
    List<OrganItemBean> mSelectDataTake = new ArrayList<>();
    List<OrganItemBean> mSelectDataArrive = new ArrayList<>();
    /**
     * Holds the companies without the "全部" entry and is the list shown for the check-company
     * field.
     */
    List<CategoryBean> checkCompanyList = new ArrayList<>();
    /**
     * Holds the same companies, with "全部" at index 0 unless isFromCheckArrival; it is used for the
     * take and arrive fields.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    /**
     * Starts at the current time; after a pick in showCalendar it is reset to midnight of the
     * chosen day and is the picker's start date next time.
     */
    private Calendar selectedDateCheck = Calendar.getInstance();

    /**
     * True hides the three optional rows, preselects the take company instead of the check
     * company, and omits "全部" from companyList.
     */
    private boolean isFromCheckArrival;

    /**
     * Both requests start here with isOne true, so nothing opens; the company response preselects
     * a company into holder's fields, so builder() must already have run when that response
     * arrives.
     */
    public CheckArrivalRecordPopWindow(BaseActivity context,boolean isFromCheckArrival) {
        mContext = context;
        this.isFromCheckArrival=isFromCheckArrival;
        findFGSByStatus(null, true);
        findOrgType(null, true);
    }

    /**
     * The popup is focusable; the background drawable together with setOutsideTouchable lets a
     * touch outside the window dismiss it. The loading dialog can't be cancelled by back or an
     * outside touch.
     */
    public CheckArrivalRecordPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the main popup also closes an open company or type dropdown so it doesn't stay
        // on screen alone.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(mOrganPop!=null&& mOrganPop.isShow()){
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        LayoutInflater mInflater = mContext.getLayoutInflater();
        // 1.得到contentView
        View mContentView = mInflater.inflate(
                R.layout.pop_check_arrival_record, null);
        holder = new ViewHolder(mContentView);

        // Toggles only the three optional rows; the same views and listeners are set up either
        // way.
        if(isFromCheckArrival){
            holder.ll_more_1.setVisibility(View.GONE);
            holder.ll_more_2.setVisibility(View.GONE);
            holder.ll_more_3.setVisibility(View.GONE);
        }else {
            holder.ll_more_1.setVisibility(View.VISIBLE);
            holder.ll_more_2.setVisibility(View.VISIBLE);
            holder.ll_more_3.setVisibility(View.VISIBLE);
        }

        // The date field shows today until a pick is made; the query reads this text, not the tag,
        // so the date is always sent unless the text is blank.
        holder.tv_check_date.setText(sdf.format(selectedDateCheck.getTime()));

        // The area around the form dismisses the popup, which cancels the filter without calling
        // the query listener.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Reuses the cached list when it has entries; otherwise it fetches again with isOne false,
        // so the response opens the dropdown under this view.
        holder.tv_company_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCompanyList != null && checkCompanyList.size() > 0) {
                    getBasicsCodeSuccess(checkCompanyList, v);
                } else {
                    findFGSByStatus(v, false);
                }

            }
        });

        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false);
                }

            }
        });


        holder.tv_check_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((TextView) v, selectedDateCheck);
            }
        });

        // The scan result has to come back through setScanResult, which fills the order number
        // field.
        holder.ic_check_orderno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanListener != null) {
                    scanListener.scanListener();
                }
            }
        });


        // The organization-type list is fetched on demand when the constructor's load has not
        // filled it yet.
        holder.organselect_org_check.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    findOrgType(v, false);
                }
            }
        });

        // The flag string identifies the row; setOrgan expects the same string back to know which
        // list and view to update.
        holder.organselect_org_check.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("盘点部门",mSelectDataCheck);
                }
            }
        });

        holder.organselect_org_check.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing in place also empties any list object already handed to the chooser or
                // to a query bean.
                mSelectDataCheck.clear();
                holder.organselect_org_check.setOrganViewText("");
            }
        });



        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });


        holder.organselect_org_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    findOrgType(v, false);
                }
            }
        });

        holder.organselect_org_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门",mSelectDataTake);
                }
            }
        });

        holder.organselect_org_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDataTake.clear();
                holder.organselect_org_take.setOrganViewText("");
            }
        });



        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                    return;
                } else {
                    findFGSByStatus(v, false);
                }

            }
        });


        holder.organselect_org_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    findOrgType(v, false);
                }
            }
        });

        holder.organselect_org_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门",mSelectDataArrive);
                }
            }
        });

        holder.organselect_org_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDataArrive.clear();
                holder.organselect_org_arrive.setOrganViewText("");
            }
        });


        // Blank text becomes null through setNoEmptyText, and a missing tag becomes null through
        // setNoEmptyTag, so a company or type left unpicked or set to "全部" (null code) is sent as
        // null. With no listener set, the button does nothing and the popup stays open.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    CheckArrivalRecordPopBean bean = new CheckArrivalRecordPopBean();
                    bean.setStockBranchCode(setNoEmptyTag(holder.tv_company_check.getTag()));
                    bean.setStockDate(setNoEmptyText(holder.tv_check_date));
                    bean.setOrderNo(setNoEmptyText(holder.ed_check_orderno));

                    bean.setStockCreator(setNoEmptyText(holder.ed_check_name));
                    bean.setStockOrgTypeCode(setNoEmptyTag(holder.organselect_org_check.getTag()));
                    bean.setStockOrgIds(mSelectDataCheck);
                    bean.setTakeBranchCode(setNoEmptyTag(holder.tv_company_take.getTag()));
                    bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organselect_org_take.getTag()));
                    bean.setTakeOrgIds(mSelectDataTake);
                    bean.setArriveBranchCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                    bean.setArriveOrgTypeCode(setNoEmptyTag(holder.organselect_org_arrive.getTag()));
                    bean.setArriveOrgIds(mSelectDataArrive);
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return mContentView;
    }

    public void setOrganChooseListener(OrganChooseListener listener){
        mOrganChooseListener=listener;

    }

    /**
     * A flag other than the three row strings is ignored. The passed list becomes the row's
     * selection by reference, so a later delete clears the caller's list too.
     */
    public void setOrgan(String flag,List<OrganItemBean> organs){

        if("盘点部门".equals(flag)){
            mSelectDataCheck=organs;
            showOrganText(mSelectDataCheck,holder.organselect_org_check);
        }else if ("开单部门".equals(flag)){
            mSelectDataTake=organs;
            showOrganText(mSelectDataTake,holder.organselect_org_take);
        }else  if("运达部门".equals(flag)){
            mSelectDataArrive=organs;
            showOrganText(mSelectDataArrive,holder.organselect_org_arrive);
        }


    }

    /**
     * Joins the names with commas; for items named A and B the row shows "A,B", and an empty list
     * shows "".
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
     * Trims the text and returns null for an empty result; "  12 " gives "12", "   " gives null.
     */
    public String setNoEmptyText(TextView text) {
        String str = text.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }

        return str;
    }

    /**
     * A null tag gives null; a tag of any type other than String throws ClassCastException.
     */
    public String setNoEmptyTag(Object obj) {
        String tag = null;
        if (obj != null) {
            tag = (String) obj;
        }

        return tag;
    }

    /**
     * On API 24 and up the height becomes the value from ScreenUtils.getHasVirtualKey minus the
     * anchor's bottom edge, e.g. 1920 − 300 = 1620, so the popup fills the space below the anchor
     * instead of matching the parent.
     */
    public void show(View parent) {
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parent);
    }

    /**
     * The loading dialog is dismissed only when the popup exists, which means after builder() has
     * run.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) loadingDialog.dismiss();
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are only valid after
     * getPopLayout creates it.
     */
    class ViewHolder {
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.tv_company_check)
        TextView tv_company_check;
        @BindView(R.id.tv_check_date)
        TextView tv_check_date;
        @BindView(R.id.ed_check_orderno)
        EditText ed_check_orderno;
        @BindView(R.id.ed_check_name)
        EditText ed_check_name;
        @BindView(R.id.ic_check_orderno)
        ImageView ic_check_orderno;

        @BindView(R.id.organselect_org_check)
        OrganSelectTextView organselect_org_check;


        @BindView(R.id.tv_company_take)
        TextView tv_company_take;

        @BindView(R.id.organselect_org_take)
        OrganSelectTextView organselect_org_take;


        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;

        @BindView(R.id.organselect_org_arrive)
        OrganSelectTextView organselect_org_arrive;

        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.ll_more_1)
        LinearLayout ll_more_1;
        @BindView(R.id.ll_more_2)
        LinearLayout ll_more_2;
        @BindView(R.id.ll_more_3)
        LinearLayout ll_more_3;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Loads the company list. With isOne the user's own company is preselected; otherwise the list
     * opens as a dropdown under view. Each success replaces the contents of both lists.
     */
    public void findFGSByStatus(final View view, final boolean isOne) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                // The response body is expected to be a JSON array of CompanyTypeBean.
                if (!TextUtils.isEmpty(o.toString())) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CompanyTypeBean>>() {
                    }.getType();
                    List<CompanyTypeBean> result = gson.fromJson(o.toString(), type);
                    if (result != null && result.size() > 0) {
                        // The lists are cleared only when the response has entries, so an empty or
                        // unparseable response keeps the previous choices.
                        companyList.clear();
                        checkCompanyList.clear();
                        for (CompanyTypeBean data : result) {
                            companyList.add(new CategoryBean(data.getName(), data.getOrgCode()));
                            checkCompanyList.add(new CategoryBean(data.getName(), data.getOrgCode()));
                        }
                        // Only companyList gets the "全部" entry, so its positions are shifted by
                        // one against checkCompanyList.
                        if(!isFromCheckArrival){
                            companyList.add(0,new CategoryBean("全部",null));
                        }

                        if (!isOne) {
                            // The check field gets the list without "全部"; every other view gets
                            // companyList.
                            getBasicsCodeSuccess(view == holder.tv_company_check ? checkCompanyList : companyList, view);
                        } else {
                            //盘点选择机构
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // A company matches when the first six characters of its code equal
                            // the user's parent org code; code "ABCDEF01" matches parent "ABCDEF".
                            // Codes shorter than six characters are skipped, the first match wins,
                            // and no match leaves the field unchanged.
                            if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
                                for( CategoryBean data:checkCompanyList){
                                    if(!TextUtils.isEmpty(data.getIdentification())&&data.getIdentification().length()>=6){
                                       if(data.getIdentification().substring(0,6).equals(userInfo.getParentOrgCode())){
                                           if(isFromCheckArrival){
                                               holder.tv_company_take.setText(data.getName());
                                               holder.tv_company_take.setTag(data.getIdentification());
                                           }else{
                                               holder.tv_company_check.setText(data.getName());
                                               holder.tv_company_check.setTag(data.getIdentification());
                                           }
                                           break;
                                       }
                                    }
                                }
                            }else{
                                // Without a parent org code the field gets a fixed name and code
                                // instead of one from the response.
                                if(isFromCheckArrival){
                                    holder.tv_company_take.setText("云南分公司");
                                    holder.tv_company_take.setTag("000001");
                                }else{
                                    holder.tv_company_check.setText("云南分公司");
                                    holder.tv_company_check.setTag("000001");
                                }

                            }
                        }
                    }
                }

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);
    }

    // Whether the first character of the text is a Chinese character
   public boolean startsWithChinese(String txt){

        // Only one character is tested against U+4E00–U+9FA5; a one-character string is used as
        // is, and an empty string gives false.
        String  first=txt.length()>1?txt.substring(0,1):txt;
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(first);
        if (m.matches()) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * With isOne true the response only fills orgTypeList; otherwise it also opens the dropdown
     * under view.
     */
    public void findOrgType(final View view, final boolean isOne) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(o.toString())) {
                    Gson gson = new Gson();
                    CommonParamsBean result = gson.fromJson(o.toString(), CommonParamsBean.class);
                    if (result != null) {
                        // The list from the response replaces the field, and "全部" with a null code
                        // goes at index 0, so picking it clears the type filter.
                        orgTypeList = result.getArriveOrg();
                        orgTypeList.add(0,new CategoryBean("全部",null));

                        if (!isOne) {
                            getBasicsCodeSuccess(orgTypeList, view);
                        }
                    }
                }

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(observer);
    }

    public void dismissPop(MeunPopWindow menuPopWindow) {
        if (menuPopWindow != null) {
            menuPopWindow.dismiss();
        }
    }

    /**
     * An empty or null list does nothing. The dropdown shows names in the same order as responses,
     * so the clicked position indexes responses directly. The click writes the name into view,
     * which must be a TextView, and the code into its tag. Any exception during setup is printed
     * and swallowed.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // The dropdown's y is the view's screen top plus its bottom minus 15dp, which
                // places it near the lower edge of the view.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean data : responses) {
                    list.add(data.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str, int position) {
                        CategoryBean billType = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(billType.getName());
                        view.setTag(billType.getIdentification());
                    }
                }).showFiltrateLocation
                        (mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The picker allows dates from five months ago through now and opens on selectedDate. Both
     * text and tag get the chosen day as yyyy-MM-dd.
     */
    private void showCalendar(final TextView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -5);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and parsing back drops the time of day, so selectedDate holds
                    // midnight of the chosen day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setOnScanListenerr(OnScanListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * Fills the order number field, which the query reads through setNoEmptyText.
     */
    public void setScanResult(String code) {
        holder.ed_check_orderno.setText(code);
    }

    /**
     * Receives the filled bean just before the popup closes.
     */
    public interface OnQueryListener {
        void queryListener(CheckArrivalRecordPopBean bean);
    }

    /**
     * Called when the scan icon is tapped; the result is returned through setScanResult.
     */
    public interface OnScanListener {
        void scanListener();
    }
}
