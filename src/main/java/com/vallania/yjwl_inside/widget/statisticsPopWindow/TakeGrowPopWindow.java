/*
 * Builds and shows a full-screen filter popup for statistics queries, then hands the choices to an
 * OnQueryListener as a TakeGrowBean. The choices are organisation, order type and status, route
 * types, billing source and channels, company, and a date range. The constructor fills fixed
 * option lists and starts loads of organisation types, route types and companies. builder()
 * inflates the layout and wires the handlers; it must run before show() and before the company
 * load returns, since both use holder. Single-choice views keep the picked code in their tag,
 * multi-choice fields keep an index-to-boolean map plus a code list, and the query button reads
 * all of these.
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
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.TakeGrowBean;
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
 * 接单成长值统计筛选弹窗
 */
public class TakeGrowPopWindow {

    /**
     * Activity that supplies the inflater and dialogs, and whose DESTROY event bounds the network
     * calls.
     */
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;
    /**
     * Set by show(); single-choice menus are placed against it, so it is null until show() has
     * run.
     */
    View mParentView;
    /**
     * The latest single-choice menu; replaced on each opening and closed when the main popup is
     * dismissed.
     */
    MeunPopWindow mOrganPop;
    BasicCodingMultiplePopWindow transPop;
    BasicCodingMultiplePopWindow channelPop;
    ViewHolder holder;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;
    /**
     * Organisation types from the ZZJGLX lookup; once loaded, a "全部" entry with a null code sits
     * at index 0.
     */
    List<CategoryBean> organTypes = new ArrayList<>();
    List<CategoryBean> orderTypes = new ArrayList<>();
    List<CategoryBean> statusTypes = new ArrayList<>();

    List<CategoryBean> routeTypeList = new ArrayList<>();
    /**
     * Checked state of routeTypeList keyed by list index; given to the multi-select popup and
     * replaced by the map it returns.
     */
    HashMap<Integer, Boolean> routeTypeIsSelected = new HashMap<>();

    /**
     * Codes of the checked routes in list order, sent as the route filter; routeTypeSelect holds
     * the matching display text.
     */
    List<String> routeTypeSelectCodeList = new ArrayList<>();
    String routeTypeSelect = "";
    /**
     * Organisations chosen through mOrganChooseListener and setOrgan; sent as the organisation ids
     * and emptied by the delete button.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    List<CategoryBean> billingResourceList = new ArrayList<>();

    private View anchorView;

    /**
     * Formats and parses every date in the time fields as year-month-day, with no time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    List<CategoryBean> orderChannelsList = new ArrayList<>();
    /**
     * The constructor puts one false entry per channel here, so the channel picker first opens
     * with nothing checked.
     */
    HashMap<Integer, Boolean> orderChannelsIsSelected = new HashMap<>();
    List<String> orderChannelsSelectCodeList = new ArrayList<>();
    String orderChannelsSelect = "";
    /**
     * 机构列表
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * 机构标签名称
     */
    String hint = "开单部门";

    /**
     * hint replaces the default label only when non-empty; the value "运达部门" also changes the
     * company label and which bean field receives the company code.
     */
    public TakeGrowPopWindow(BaseActivity context, View view, final String hint) {
        mContext = context;
        anchorView = view;
        if (!TextUtils.isEmpty(hint)) {
            this.hint = hint;
        }
        // Both loads run with isOne true, so they only store their lists; a later click opens the
        // picker at once or loads again if the list is still empty.
        findOrgType(null, true, "ZZJGLX");
        findOrgType(null, true, "LYLX");

        // A null code, as on the "全部" entries, reaches the bean as null through setNoEmptyTag,
        // leaving that filter unset.
        orderTypes.add(new CategoryBean("全部", null));
        orderTypes.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypes.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypes.add(new CategoryBean("退货运单", "BACK"));

        // Status has no "全部" option; getPopLayout tags the status view with "NORMAL", matching the
        // first entry.
        statusTypes.add(new CategoryBean("正常运单", "NORMAL"));
        statusTypes.add(new CategoryBean("作废运单", "VOID"));
        statusTypes.add(new CategoryBean("退货运单", "BACK"));

        billingResourceList.add(new CategoryBean("全部", null)); //开单来源
        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));

        //开单渠道
        orderChannelsList.add(new CategoryBean("苹果", "IOS"));
        orderChannelsList.add(new CategoryBean("安卓", "ANDRIOD"));
        orderChannelsList.add(new CategoryBean("微信", "WX"));
        orderChannelsList.add(new CategoryBean("网页", "WEB"));
        orderChannelsList.add(new CategoryBean("电脑开单", "PC"));
        orderChannelsList.add(new CategoryBean("手机开单", "MOBILE"));

        for (int i = 0; i < orderChannelsList.size(); i++) {
            orderChannelsIsSelected.put(i, false);
        }

        // Company preload; with isOne true its response also preselects a company in
        // mCompanyTypeView, which needs the holder created by builder().
        findFGSByStatus(null, true);

    }

    /**
     * Call once and before show(): it creates holder and the popup, and a second call would move
     * the default date range back another month.
     */
    public TakeGrowPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(
                mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // 设置背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        mPopWindow.setOutsideTouchable(true);
        // The loading dialog ignores back presses and outside touches; in this class only
        // dismiss() closes it.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        //popupWindow消失的时候监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the main popup also closes any open single- or multi-choice popup, so
                // none is left on screen.
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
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
     * 初始化界面控件的显示数据
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(
                R.layout.pop_take_grow_filtrate, null);
        // Fills holder's fields from the inflated layout through the generated ViewHolder binding.
        holder = new ViewHolder(contentView);

        holder.organselect_take.setLabelText(hint);
        holder.organselect_take.setOrganHint("请输入" + hint);

        if ("运达部门".equals(hint))
            holder.pop_company_type_tag.setText("运达分公司");

        // Tags carry the selected code: order type starts as an empty string and status as NORMAL.
        holder.pop_order_type.setTag("");
        holder.pop_order_status.setTag("NORMAL");

        // selectedDateBegin holds the time this object was built; one month back and day 1 gives
        // the first day of the previous month.
        selectedDateBegin.add(Calendar.MONTH, -1);
        selectedDateBegin.set(Calendar.DAY_OF_MONTH, 1);
        holder.pop_start_time.setText(sdf.format(selectedDateBegin.getTime()));

        // getActualMaximum is read after the month step, so the end is that month's real last day,
        // e.g. 30 for a 30-day month and 28 or 29 for February.
        selectedDateEnd.add(Calendar.MONTH, -1);
        selectedDateEnd.set(Calendar.DAY_OF_MONTH, selectedDateEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        holder.pop_end_time.setText(sdf.format(selectedDateEnd.getTime()));

        // Clicks on rl_outside close the whole popup.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        //机构类型
        holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the loaded types if present; otherwise loads them with isOne false so the
                // picker opens when they arrive.
                if (organTypes != null && organTypes.size() > 0) {
                    getBasicsCodeSuccess(organTypes, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });

        //开单部门
        holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    // Hands the current selection to the caller; setOrgan is the method that
                    // stores a new selection and updates the shown text.
                    mOrganChooseListener.chooseListener("部门名称", mSelectDate);
                }
            }
        });

        holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared in place, so a list passed earlier to setOrgan is emptied as
                // well.
                mSelectDate.clear();
                holder.organselect_take.setOrganViewText("");
            }
        });

        //运单类型
        holder.pop_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(orderTypes, v);
            }
        });

        //运单状态
        holder.pop_order_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(statusTypes, v);
            }
        });

        //开单渠道
        holder.tv_sign_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel list is fixed in the constructor, so the multi-select opens without
                // a network load.
                getBasicsCodeSuccessMuch_Channel(orderChannelsList);
            }
        });

        //开单来源
        holder.tv_billingresource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccess(billingResourceList, view);
            }
        });

        holder.pop_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field edits its own Calendar, so the picker reopens on the date last chosen
                // for that field.
                showCalendar(((LoginInputView) v).getContentTv(), selectedDateBegin);
            }
        });

        holder.pop_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(((LoginInputView) v).getContentTv(), selectedDateEnd);
            }
        });

        holder.tv_select_route_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with organisation types, an empty route list triggers a load with isOne false
                // that opens the picker on success.
                if (routeTypeList != null && routeTypeList.size() > 0) {
                    getBasicsCodeSuccessMuch(routeTypeList);
                } else {
                    findOrgType(null, false, "LYLX");
                }
            }
        });

        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company list is only requested while empty. findFGSByStatus replaces its
                // contents on each response, so entries are never added twice.
                if (companyTypes != null && companyTypes.size() > 0) {
                    getBasicsCodeSuccess(companyTypes, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click does nothing and the popup stays open.
                if (queryListener == null) return;
                TakeGrowBean bean = new TakeGrowBean();

                // Dates come from the shown text, so the previous-month defaults are sent unless
                // the user picks other days.
                bean.setStartBillingTime(holder.pop_start_time.getContentTv().getText().toString());
                bean.setEndBillingTime(holder.pop_end_time.getContentTv().getText().toString());

                bean.setOrgIds(mSelectDate);
                bean.setOrgTypeCode(setNoEmptyTag(holder.organselect_take.getTag()));
                bean.setTakeChannel(setNoEmptyTag(holder.tv_billingresource.getTag()));
                bean.setChannel(orderChannelsSelectCodeList);
                bean.setRouterTypeCode(routeTypeSelectCodeList);
                bean.setOrderType(setNoEmptyTag(holder.pop_order_type.getTag()));
                bean.setOrderStatus(setNoEmptyTag(holder.pop_order_status.getTag()));

                // The company code goes to the arrival or the take branch field depending on hint;
                // a null tag leaves both unset.
                Object tag = holder.mCompanyTypeView.getTag();
                if (tag != null) {
                    if ("运达部门".equals(hint))
                        bean.setArriveBranchCode((String) tag);
                    else
                        bean.setTakeBranchCode((String) tag);
                }

                // checkTime gets both dates and a limit of 31; when it returns true the query is
                // dropped and the popup stays open.
                boolean flag = Utils.checkTime(mContext, bean.getStartBillingTime(), bean.getEndBillingTime(), 31);
                if (flag) return;

                // The listener runs before the popup closes.
                queryListener.queryListener(bean);
                mPopWindow.dismiss();
            }
        });

        return contentView;
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * Replaces the selection and writes its names into the organisation field; holder must exist,
     * so builder() has to have run.
     */
    public void setOrgan(List<OrganItemBean> organBean) {
        mSelectDate = organBean;
        showOrganText(mSelectDate, holder.organselect_take);
    }

    /**
     * Joins names with commas and no trailing comma: A, B, C give "A,B,C"; an empty list gives
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> organs, OrganSelectTextView ost) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < organs.size(); i++) {
            OrganItemBean organ = organs.get(i);
            if (i != 0)
                sb.append(",");
            sb.append(organ.getNameStr());
        }
        ost.setOrganViewText(sb.toString());
    }

    /**
     * Trimmed text, or null when that is empty, so a blank field counts as unset.
     */
    public String setNoEmptyText(TextView tv) {
        String str = tv.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Casts the tag to String; null stays null and an empty string is returned as it is.
     */
    public String setNoEmptyTag(Object obj) {
        if (obj != null) {
            return (String) obj;
        }
        return null;
    }

    /**
     * 控制popupWindow弹框显示的位置
     *
     * @param mParentView 显示的位置
     */

    public void show(View mParentView) {

        // Kept for later single-choice menus, which are placed relative to this view.
        this.mParentView = mParentView;
        Utils.setPastePop(mView, this.mParentView);

        // On API 24 and above the height is the value from ScreenUtils.getHasVirtualKey minus the
        // anchor's bottom edge, e.g. 1920 minus 300 gives 1620, so the window fills the space
        // below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            mParentView.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(mParentView);
    }

    /**
     * 关闭popupWindow弹窗
     */
    public void dismiss() {

        // Does nothing before builder(); the loading dialog closes together with the popup.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }

    }

    /**
     * Loads the category list for type; isOne true only stores it, false also opens the matching
     * picker, placed on view for ZZJGLX.
     */
    public void findOrgType(View view, boolean isOne, String type) {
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
                // An empty response leaves the current list as it was.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":  //机构类型
                            // The parsed list replaces organTypes as a new object, and "全部" with a
                            // null code is inserted first.
                            organTypes = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            organTypes.add(0, new CategoryBean("全部", null));
                            if (!isOne) {
                                getBasicsCodeSuccess(organTypes, view);
                            }
                            break;

                        case "LYLX": //线路列表
                            routeTypeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            // Every route starts unchecked, keyed by its index in routeTypeList.
                            for (int i = 0; i < routeTypeList.size(); i++) {
                                routeTypeIsSelected.put(i, false);
                            }

                            if (!isOne) {
                                getBasicsCodeSuccessMuch(routeTypeList);
                            }
                            break;
                    }
                }

            }
        };
        // The request is bound to the activity's DESTROY event, so it ends when the activity is
        // destroyed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 多选线路popupWindow弹窗
     */
    public void getBasicsCodeSuccessMuch(final List<CategoryBean> responses) {
        // A null or empty list opens nothing.
        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {
            // The popup starts from the current checked map, so earlier choices show as checked.
            transPop = new BasicCodingMultiplePopWindow(mContext, responses, routeTypeIsSelected).builder();
            transPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> map) {
                    // The returned map becomes the new state; text and codes are rebuilt from
                    // scratch in list order.
                    routeTypeIsSelected = map;
                    routeTypeSelect = "";
                    routeTypeSelectCodeList.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        if (routeTypeIsSelected.get(i)) {
                            if (TextUtils.isEmpty(routeTypeSelect)) {
                                // The first name gets a leading space and later ones ", ":
                                // checking indexes 0 and 2 with names A and C shows " A, C" and
                                // stores A's code, then C's.
                                routeTypeSelect += " " + responses.get(i).getName();
                            } else {
                                routeTypeSelect += ", " + responses.get(i).getName();
                            }
                            routeTypeSelectCodeList.add(responses.get(i).getIdentification());
                        }
                    }
                    holder.tv_select_route_type.setText(routeTypeSelect);
                }
            }).show(anchorView);
        } catch (Exception e) {
            // Errors while building or showing are printed and the click has no other effect.
            e.printStackTrace();
        }
    }

    /**
     * 多选开单渠道popupWindow弹窗
     */
    public void getBasicsCodeSuccessMuch_Channel(final List<CategoryBean> responses) {
        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {
            // Same flow as the route picker, but over orderChannelsIsSelected,
            // orderChannelsSelectCodeList and the tv_sign_type text.
            channelPop = new BasicCodingMultiplePopWindow(mContext, responses, orderChannelsIsSelected).builder();
            channelPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> map) {
                    orderChannelsIsSelected = map;
                    orderChannelsSelect = "";
                    orderChannelsSelectCodeList.clear();
                    for (int i = 0; i < responses.size(); i++) {
                        if (orderChannelsIsSelected.get(i)) {
                            if (TextUtils.isEmpty(orderChannelsSelect)) {
                                orderChannelsSelect += " " + responses.get(i).getName();
                            } else {
                                orderChannelsSelect += ", " + responses.get(i).getName();
                            }
                            orderChannelsSelectCodeList.add(responses.get(i).getIdentification());
                        }
                    }
                    holder.tv_sign_type.setText(orderChannelsSelect);
                }
            }).show(anchorView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断首字符是否为中文
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested; for an empty string nothing matches and the result
        // is false.
        String flag = txt;
        if (txt.length() > 1) {
            flag = txt.substring(0, 1);
        }
        // The class covers code points U+4E00 to U+9FA5, and matches() requires exactly one such
        // character.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(flag);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    /**
     * 单选列表弹窗，选中项的名称和编码写入所点的控件
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, View view) {

        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {
            // The clicked view's screen position places the menu: x at its left edge, y at its top
            // plus its bottom offset minus 15 dp.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Menu rows show names only; the clicked row's position picks the bean, so both lists
            // must keep the same order.
            List<String> list = new ArrayList<>();
            for (CategoryBean cb : responses) {
                list.add(cb.getName());
            }
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String name, int position) {
                    CategoryBean cb = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(cb.getName());
                    // The tag holds the picked entry's code; picking "全部" stores null, which
                    // clears that filter.
                    view.setTag(cb.getIdentification());
                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0f), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 选择时间
     */
    private void showCalendar(final TextView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Days before this fixed lower bound or more than one year ahead cannot be picked.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder mTimePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Text and tag get the formatted day, and the calendar is reset by parsing that
                // text, so it holds that day at midnight rather than the picker's time.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);

        TimePickerView mTimePickerView = mTimePickerBuilder.build();
        mTimePickerView.show();
    }

    /**
     * Field initializers run before the constructor body, so both hold the construction time until
     * getPopLayout moves them to the previous month.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    /**
     * Views bound from pop_take_grow_filtrate; the single-choice text views keep their picked code
     * in their tag.
     */
    class ViewHolder {
        @BindView(R.id.organselect_take)
        OrganSelectTextView organselect_take;
        @BindView(R.id.pop_order_type)
        TextView pop_order_type;
        @BindView(R.id.pop_order_status)
        TextView pop_order_status;
        @BindView(R.id.tv_select_route_type)
        TextView tv_select_route_type;
        @BindView(R.id.tv_billingresource)
        TextView tv_billingresource;  //开单来源
        @BindView(R.id.pop_start_time)
        LoginInputView pop_start_time;
        @BindView(R.id.pop_end_time)
        LoginInputView pop_end_time;
        @BindView(R.id.tv_sign_type)
        TextView tv_sign_type; //开单渠道
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;
        @BindView(R.id.pop_company_type_tag)
        TextView pop_company_type_tag;

        ViewHolder(View view) {
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the collected filters once the query button passes the date check.
     */
    public interface OnQueryListener {
        void queryListener(TakeGrowBean bean);
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Results replace the contents of companyTypes. With isOne false the picker opens. With isOne true a
     * default company is preselected.
     */
    public void findFGSByStatus(final View view, final boolean isOne) {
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
                    List<CompanyTypeBean> bean = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    // A null or empty result leaves companyTypes and the company view unchanged.
                    if (bean != null && bean.size() > 0) {
                        companyTypes.clear();
                        for (CompanyTypeBean item : bean) {
                            companyTypes.add(new CategoryBean(item.getName(), item.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        } else {
                            UserInfo user = PreferencesService.getInstence(mContext).getUserInfo();
                            if (user != null && !TextUtils.isEmpty(user.getParentOrgCode())) {
                                // Picks the first company whose code's first six characters equal
                                // the user's parent org code; shorter codes are skipped, and with
                                // no match the view keeps its text.
                                for (CategoryBean company : companyTypes) {
                                    if (!TextUtils.isEmpty(company.getIdentification())
                                            && company.getIdentification().length() >= 6
                                            && company.getIdentification().substring(0, 6).equals(user.getParentOrgCode())) {
                                        holder.mCompanyTypeView.setText(company.getName());
                                        holder.mCompanyTypeView.setTag(company.getIdentification());
                                        return;
                                    }
                                }
                            } else {
                                // Without a user or parent org code, a fixed company name and code
                                // are set.
                                holder.mCompanyTypeView.setText("云南分公司");
                                holder.mCompanyTypeView.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
