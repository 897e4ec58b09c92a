/*
 * Builds a full-screen popup of filter fields for a profit query and hands the chosen values to a
 * listener as a ProfitListBean. The constructor fills the option lists: org types from the saved
 * common params, payment types and billing channels. It also starts the company-list request.
 * builder() must run next to inflate the layout, wire every click handler through the ViewHolder
 * and create the PopupWindow, because show(), setOrgan() and the handlers all use holder and
 * mPopWindow. Choices live in view tags, mSelectDate and the billing-channel fields, and the query
 * button collects them.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.ProfitListBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.LogUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利润查询条件
 */
public class ProfitPopWindow {

    /**
     * Created in builder(); dismiss() checks for null so it is harmless before that.
     */
    private PopupWindow mPopWindow;

    private View mView;

    /**
     * Set by show() and used as the reference view when placing the single-choice menus.
     */
    private View mParentView;

    private BaseActivity mContext;
    /**
     * Anchor for the billing-channel multi-select popup.
     */
    private View anchorView;
    ViewHolder holder;
    /**
     * Replaced in the constructor by the list parsed from the saved params, then gets a "全部" entry
     * with an empty code at index 0.
     */
    List<CategoryBean> organTypes = new ArrayList<>();

    /**
     * Selected org items, replaced by setOrgan, cleared by the delete button and sent as orgIds.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();

    List<CategoryBean> arrivalStartTime = new ArrayList<>();
    List<CategoryBean> arrivalEndTime = new ArrayList<>();
    /**
     * Empty until findFGSByStatus succeeds; while empty, tapping the company view fetches the list
     * instead of opening the menu.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    List<CategoryBean> paymentTypes = new ArrayList<>();

    /**
     * Gives the yyyy-MM-dd form used for tags, defaults and the date round trip in showCalendar.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The most recent single-choice menu; the popup's dismiss listener closes it if it is still
     * showing.
     */
    MeunPopWindow mOrganPop;
    View organView;
    OrganChooseListener mOrganChooseListener;

    MeunPopWindow mRouterPop;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Starts at the current time, is updated by each calendar pick and seeds the picker's initial
     * date.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    public ProfitPopWindow(BaseActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;

        // A null view with isOne true only stores the company list and the default company; it
        // opens no menu.
        findFGSByStatus(null,true);
        PreferencesService preferencesService =PreferencesService.getInstence(mContext);
        String commonParamsStr = preferencesService.getCommonParamsStr();
        try {
            // The "currentOrg" value is a JSON array string of name/code items. If the key is
            // absent or the params fail to parse, organTypes stays the empty list it started as.
            JSONObject jsonObject =new JSONObject(commonParamsStr);
            if (jsonObject.has("currentOrg")) {
                String organName = jsonObject.getString("currentOrg");
                organTypes = new Gson().fromJson(organName.toString(), new TypeToken<List<CategoryBean>>() {
                }.getType());
            }
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        // Index 0 is the "all" choice, and its empty code means no org-type filter.
        organTypes.add(0,new CategoryBean("全部", ""));

        final String nowTime = sdf.format(selectedDateBegin.getTime());
        final String lastTime =getTime();
        arrivalStartTime.add(new CategoryBean(nowTime, nowTime));
        arrivalStartTime.add(new CategoryBean(lastTime, lastTime));
        arrivalEndTime.add(new CategoryBean(nowTime, nowTime));
        arrivalEndTime.add(new CategoryBean(lastTime, lastTime));

        // The empty code again stands for all; the others send ONLINE or OFFLINE.
        paymentTypes.add(new CategoryBean("全部", ""));
        paymentTypes.add(new CategoryBean("线上", "ONLINE"));
        paymentTypes.add(new CategoryBean("线下", "OFFLINE"));
        // The position in this list is the key used in billingResourceIsSelected, and
        // getIdentification gives the code sent in takeChannels.
        billingResourceList.add(new CategoryBean("货滴司机","DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统","PC"));
        billingResourceList.add(new CategoryBean("内部APP","MOBILE"));

        // Every index starts unselected, so the multi-select callback finds a key for each
        // position it reads.
        for (int i=0;i<billingResourceList.size();i++){
            billingResourceIsSelected.put(i,false);
        }
    }

    /**
     * Returns yesterday as yyyy-MM-dd; Calendar.add carries across month and year ends.
     */
    private String getTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        String lastTime = sdf.format(c.getTime());
        return lastTime;
    }

    /**
     * Returns this so a caller can chain builder() straight after the constructor.
     */
    public ProfitPopWindow builder() {
        mView = getPopLayout();


        // Full screen and focusable, so the popup receives touches and the back key.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background lets PopupWindow close on outside touches on older platform
        // versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        // The loading dialog can't be cancelled by the user; in the code here only dismiss()
        // closes it.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closes any child menu still open so none of them outlives the filter popup.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (billingResourcePop != null && billingResourcePop.isShow()) {
                    billingResourcePop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_profit, null);
        holder = new ViewHolder(view);
        // The view shows today through DateUtil.formatDate1, while the tag set below keeps the raw
        // yyyy-MM-dd form.
        holder.mStartTimeView.setText(DateUtil.formatDate1(sdf.format(selectedDateBegin.getTime())));
        // The company view starts with this name but no tag, so a query before the company list
        // loads sends a null branch code.
        holder.mCompanyTypeView.setText("云南分公司");
        // The payment row starts hidden and is shown only after a menu pick whose code is not
        // "000001".
        holder.pop_paymentType_rl.setVisibility(View.GONE);

        // The big-customer name row and its divider line follow the checkbox state.
        holder.mBigCustomerType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.mBigCustomerLine.setVisibility(View.VISIBLE);
                    holder.mBigCustomerRl.setVisibility(View.VISIBLE);
                } else {
                    holder.mBigCustomerLine.setVisibility(View.GONE);
                    holder.mBigCustomerRl.setVisibility(View.GONE);
                }
            }
        });
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the multi-select with the shared selection map, so earlier picks appear
                // checked.
                getBasicsCodeSuccessMuchBillingResource(billingResourceList);
            }
        });

        holder.mStartTimeView.setTag(sdf.format(selectedDateBegin.getTime()));
        // rl_outside is tapped to close the popup without running a query.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.organselect_devide.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick's name and code are written to the view passed in as v.
                getBasicsCodeSuccess(organTypes, v);
            }
        });
        holder.organselect_devide.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The host opens its own chooser and is expected to return the selection
                    // through setOrgan.
                    mOrganChooseListener.chooseListener("开单部门", mSelectDate);

                }
            }
        });
        holder.organselect_devide.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the selected items and their shown names.
                mSelectDate.clear();
                holder.organselect_devide.setOrganViewText("");
            }
        });
        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached list is used when present; otherwise the fetch runs with isOne false,
                // so its success callback opens the menu anchored at v.
                if (companyTypes != null && companyTypes.size() > 0) {
                    getBasicsCodeSuccess(companyTypes, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        //选择开始时间
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker updates this view and selectedDateBegin together.
                showCalendar((TextView) v, selectedDateBegin);
            }
        });
        holder.mPaymentTypeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(paymentTypes, v);
            }
        });

        // Without a listener a tap does nothing and the popup stays open.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    ProfitListBean profitListBean = new ProfitListBean();
                    // The month comes from the displayed text, not from the raw tag, and is null
                    // when blank.
                    profitListBean.setMonth(setNoEmptyText(holder.mStartTimeView));
                    profitListBean.setOrgIds(mSelectDate);
                    // Null when no org type has been picked.
                    profitListBean.setOrgTypeCode(setNoEmptyTag(holder.organselect_devide.getTag()));
                    String org = (String) holder.mCompanyTypeView.getTag();
                    profitListBean.setFgsOrgCode(org);
                    // Only the code "000004" sets copy to true; any other code, null included,
                    // sets it to false.
                    if ("000004".equals(org)) {
                        profitListBean.setCopy(true);
                    } else {
                        profitListBean.setCopy(false);
                    }
                    // The payment type is sent unless the company code is "000001"; a null tag,
                    // meaning no pick, leaves it unset.
                    if (!"000001".equals(org)) {
                        Object paymentType = holder.mPaymentTypeView.getTag();
                        if (paymentType != null) {
                            profitListBean.setPaymentType(paymentType + "");
                        }
                    }
                    profitListBean.setBigCustomerOrder(holder.mBigCustomerType.isChecked());
                    // The trimmed name is sent even when the checkbox is unchecked, possibly as an
                    // empty string.
                    profitListBean.setBigCustomerNo(holder.mBigCustomerName.getText().toString().trim());

                    // Codes from the last confirmed multi-select, in list order; empty if none was
                    // confirmed.
                    profitListBean.setTakeChannels(billingResourceSelectCodeList);
                    queryListener.queryListener(profitListBean);
                    // Closes only after the listener has received the bean.
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        this.mOrganChooseListener = organChooseListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, and needs builder() to have run because
     * it uses holder.
     */
    public void setOrgan(List<OrganItemBean> mActChooseItems) {
        mSelectDate = mActChooseItems;
        showOrganText(mSelectDate, holder.organselect_devide);
    }

    /**
     * Joins the item names with "," and no spaces; items A, B and C give "A,B,C", and an empty
     * list gives "".
     */
    private void showOrganText(List<OrganItemBean> mActChooseItems, OrganSelectTextView view) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mActChooseItems.size(); i++) {
            OrganItemBean organItemBean = mActChooseItems.get(i);
            if (i == 0) {
                stringBuilder.append(organItemBean.getNameStr());
            } else {
                stringBuilder.append(",").append(organItemBean.getNameStr());
            }
        }
        view.setOrganViewText(stringBuilder.toString());
    }

    /**
     * Returns the tag cast to String, or null for a null tag; an empty-string tag comes back as
     * "".
     */
    public String setNoEmptyTag(Object tag) {
        String text = null;
        if (tag != null) {
            text = (String) tag;
        }
        return text;
    }

    /**
     * Returns the trimmed text, or null when that text is empty.
     */
    public String setNoEmptyText(TextView view) {
        String text = view.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = null;
        }
        return text;
    }

    public void show(View parentView) {
        this.mParentView = parentView;

        Utils.setPastePop(mView, mParentView);
        // On API 24 and later the height becomes the value from ScreenUtils.getHasVirtualKey minus
        // the parent's visible bottom edge; for 1920 and a bottom of 300 that gives 1620, the
        // space below the parent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            h -= rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * The loading dialog is closed only when the popup has been built.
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
     * view is the anchor for the menu opened when isOne is false; the response is a JSON list of
     * companies.
     */
    public void findFGSByStatus(final View view, final boolean isOne) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException ex) {
                // On failure the message is shown as a short toast and companyTypes keeps its
                // earlier contents.
                Utils.shortToast(mContext, ex.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                // The response's string form is parsed as a JSON array of CompanyTypeBean.
                if (!TextUtils.isEmpty(o.toString())) {
                    List<CompanyTypeBean> conmpanys = new Gson().fromJson(o.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (conmpanys != null && conmpanys.size() > 0) {
                        CompanyTypeBean companyTypeBean = conmpanys.get(0);
                        if (companyTypeBean != null) {
                            // The first company's name is shown and its code is put in the tag.
                            holder.mCompanyTypeView.setText(companyTypeBean.getName());
                            holder.mCompanyTypeView.setTag(companyTypeBean.getOrgCode());
                        }
                    }
                    if (conmpanys != null && conmpanys.size() > 0) {
                        // Each successful call replaces the contents of companyTypes.
                        companyTypes.clear();
                        for (CompanyTypeBean datum : conmpanys) {
                            CategoryBean categoryBean = new CategoryBean(datum.getName(), datum.getOrgCode());
                            companyTypes.add(categoryBean);
                        }
                        // After a tap on an empty list the fresh list is shown right away.
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        }
                    }
                }


            }
        };
        // The request is bound to the activity lifecycle up to DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * Filters orgList by text: if text starts with a Chinese character, names are matched by
     * substring; otherwise getJianpin is matched against the upper-cased text, so "km" looks for
     * "KM". No matches means no new menu and an already open one stays.
     */
    public void getOrgListLocalSuc(String text, List<RouterOrgBean> orgList) {
        final List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean routerOrgBean : orgList) {
            if (startsWithChinese(text)) {
                if (routerOrgBean.getName().contains(text)) {
                    result.add(routerOrgBean);
                }
            } else if (routerOrgBean.getJianpin().contains(text.toUpperCase())) {
                result.add(routerOrgBean);
            }
        }
        if (result.size() > 0) {
            int[] location = new int[2];
            // The menu is placed near organView's right edge, 20 px in from it, and just below its
            // bottom less 15 dp.
            organView.getLocationOnScreen(location);
            List<String> list = new ArrayList<>();
            for (RouterOrgBean bean : result) {
                list.add(bean.getName());
            }
            // Any previous result menu is closed before it is replaced.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, list).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemText, int position) {
                    // The position indexes result directly because the name list was built in the
                    // same order.
                    RouterOrgBean routerOrgBean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    ((EditText) organView).setText(routerOrgBean.getName());
                    // Moves the cursor to the end of the new text; a failure is only printed.
                    try {
                        ((EditText) organView).setSelection(routerOrgBean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tag keeps the whole RouterOrgBean rather than only its name.
                    organView.setTag(routerOrgBean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20, location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
        }
    }

    /**
     * 判断首字符是否为汉字
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is checked against the range U+4E00 to U+9FA5; an empty string
        // matches nothing and gives false.
        String first = txt.length() > 1 ? txt.substring(0, 1) : txt;
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(first);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * The parameter shadows the field of the same name, so only the menu passed in is closed and
     * the field is left unchanged.
     */
    public void dismissPop(MeunPopWindow mRouterPop) {
        if (mRouterPop != null) {
            mRouterPop.dismiss();
        }

    }

    /******************************************多选发货渠道START**************************************************/
    BasicCodingMultiplePopWindow billingResourcePop;
    /**
     * Channel options; a position in this list is the key in billingResourceIsSelected.
     */
    List<CategoryBean> billingResourceList = new ArrayList<>();//发货渠道
    /**
     * Maps each channel position to whether it is currently selected.
     */
    HashMap<Integer,Boolean> billingResourceIsSelected =new HashMap<>();
    /**
     * Codes of the selected channels; this list is cleared and refilled on every confirm.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    /**
     * Text shown for the selected channels, rebuilt on every confirm.
     */
    String billingResourceSelect="";
    /**
     * 发货渠道
     * @param responses
     */
    public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> responses) {
        // A null or empty list opens nothing.
        if (responses != null && responses.size() > 0) {
            try {
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses,billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        // The popup's map becomes the new selection state and is passed back in
                        // the next time the popup opens.
                        billingResourceIsSelected=orgSelected;
                        //初始化为空，避免重复叠加
                        billingResourceSelect="";
                        billingResourceSelectCodeList.clear();

                        // Picking the first and third channels gives a leading space, the first
                        // name, ", " and the third name.
                        for (int i = 0; i < responses.size(); i++) {
                            if (billingResourceIsSelected.get(i)){
                                //拼接渠道名称
                                if (TextUtils.isEmpty(billingResourceSelect)){
                                    billingResourceSelect=billingResourceSelect+" "+responses.get(i).getName();
                                }else{
                                    billingResourceSelect=billingResourceSelect+", "+responses.get(i).getName();
                                }
                                //选中渠道code集合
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
    }
    /******************************************多选发货渠道END**************************************************/

    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        // A single-choice menu for any option list: a pick writes the name to view's text and the
        // identification to its tag.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean bean : responses) {
                    list.add(bean.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        CategoryBean categoryBean = responses.get(position);
                        // This rule runs for every list shown here, so any pick with code "000001"
                        // hides the payment row and any other pick shows it.
                        if ("000001".equals(categoryBean.getIdentification())) {
                            holder.pop_paymentType_rl.setVisibility(View.GONE);
                        } else {
                            holder.pop_paymentType_rl.setVisibility(View.VISIBLE);
                        }
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(categoryBean.getName());
                        view.setTag(categoryBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 显示日历选择时间dialog
     *
     * @param view
     * @param selectedDate
     */
    private void showCalendar(final TextView view, final Calendar selectedDate) {
       Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The lower bound is fixed by set(), where month 0 is January because the month is
        // zero-based; the upper bound is one year from now.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);//明年
        //控制时间范围
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text gets the formatted date and the tag the raw yyyy-MM-dd form.
                view.setText(DateUtil.formatDate1(sdf.format(date)));
                try {
                    view.setTag(sdf.format(date));
                    // The format-then-parse round trip resets selectedDate to midnight of the
                    // picked day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        //是否显示年月日时分秒
        boolean[] type = new boolean[6];
        // Only the year and month columns are shown; day, hour, minute and second stay hidden.
        type[0] = true;
        type[1] = true;
        type[2] = false;
        type[3] = false;
        type[4] = false;
        type[5] = false;

        pvTime.setType(type);
        pvTime.build().show();
    }


    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class.
     */
    class ViewHolder {
        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;
        @BindView(R.id.organselect_devide)
        OrganSelectTextView organselect_devide;
        @BindView(R.id.pop_start_time)
        TextView mStartTimeView;

        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_paymentType)
        TextView mPaymentTypeView;
        @BindView(R.id.checkbox_big_customer)
        CheckBox mBigCustomerType;
        @BindView(R.id.big_customer_name_rl)
        RelativeLayout mBigCustomerRl;
        @BindView(R.id.big_customer_name_line)
        View mBigCustomerLine;
        @BindView(R.id.big_customer_name)
        EditText mBigCustomerName;
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        @BindView(R.id.pop_paymentType_rl)
        RelativeLayout pop_paymentType_rl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnQueryListener is called, and while null the query button does nothing.
     */
    OnQueryListener queryListener;

    public void setOnQueryListener(OnQueryListener query) {
        this.queryListener = query;
    }

    /**
     * Receives the finished ProfitListBean before the popup closes.
     */
    public interface OnQueryListener {
        void queryListener(ProfitListBean profitListBean);
    }
}
