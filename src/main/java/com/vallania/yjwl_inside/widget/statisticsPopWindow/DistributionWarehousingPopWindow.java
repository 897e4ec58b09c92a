/*
 * Builds a full-screen filter window for distribution-warehousing statistics and hands the chosen
 * filters to a listener. The constructor starts four background requests that cache receiving
 * organizations, route types, organization types and the organization list. builder() must run
 * before show(), because it inflates the layout, creates the PopupWindow and creates the loading
 * dialog. Clicking a field opens a menu from the cached list; when that cache is still empty, the
 * field repeats the request with isOne false, so the request's success callback opens the menu.
 * Chosen values live in view tags and in the route-type and outgoing-department lists, and the
 * query button collects them into one filter bean.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 配送库存统计分析查询
 */

public class DistributionWarehousingPopWindow {

    /**
     * The activity used to inflate views, show toasts and bind every request to its lifecycle.
     */
    private BaseActivity mContext;
    private View anchorView;
    /**
     * Created in builder(); it is null before that, and dismiss() checks for this.
     */
    private PopupWindow mPopWindow;
    private View mView;

    ViewHolder holder;

    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;

    /**
     * mOrganPop is reused by both single-choice menus (organization type and receiving
     * organization); mRouterPop shows organization-list matches.
     */
    MeunPopWindow mOrganPop, mRouterPop;
    BasicCodingMultiplePopWindow mMultiplePop;
    /**
     * getOrgListLocalSuc sets this to false just before it writes the chosen name into organView.
     */
    private boolean isOrganTextChange = true;
    /**
     * The EditText that organization-list matches are positioned beside; a picked RouterOrgBean is
     * stored as its tag.
     */
    View organView;
    List<RouterOrgBean> orgList;

    /**
     * Cache of receiving organizations; while it is non-empty, clicks open the menu without a new
     * request.
     */
    List<IntoOrgBean> intoOrgIds = new ArrayList<>();

    /**
     * Date-only format for the begin date and for the date part of the default end time;
     * dateTimeFormat is used for an end time picked in full.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Both calendars start at the current time; getPopLayout moves mEndTime to 08:00:00 on the
     * next day.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();
    List<CategoryBean> routerTypeCodeList = new ArrayList<>();
    /**
     * Keyed by position in routerTypeCodeList and true when that entry is checked, so the keys
     * must follow that list's order.
     */
    HashMap<Integer, Boolean> routerTypeCodeIsSelected = new HashMap<>();
    /**
     * Identifications of the checked route types; the query sends them only when the list is
     * non-empty.
     */
    List<String> routerTypeCodeSelectCodeList = new ArrayList<>();
    /**
     * Display text that is rebuilt on each multi-select confirm.
     */
    String routerTypeCodeSelect = "";
    List<CategoryBean> orgTypeList = new ArrayList<>();


    /**
     * Each request here passes isOne true, so its success only caches the data (and, for receiving
     * organizations, pre-fills a default) without opening a menu.
     */
    public DistributionWarehousingPopWindow(BaseActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;

        findFBZXList(true, null, null);
        findType(null, true, "LYLX");
        findType(null, true, "ZZJGLX");
        findOrgList("", true);

    }

    /**
     * Call once before show(); returns this so it can be chained, as in new ...(ctx,
     * anchor).builder().show(parent).
     */
    public DistributionWarehousingPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // PopupWindow honours outside touches only when a background is set, which is why an empty
        // drawable is used here.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popupWindow外可点击
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        // The loading dialog cannot be cancelled by back or by an outside touch; dismiss() closes
        // it together with the window.
        loadingDialog = builder.create();

        // Closing the filter window also closes any child menu that is still open, so no menu
        // outlives its parent.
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
     * Set by show(); the child menus position themselves against it, so they depend on show()
     * having run.
     */
    View mParentView;

    /**
     * Inflates the form, fills the default dates and wires every click handler; only builder()
     * calls it.
     */
    private View getPopLayout() {
        View popView = mContext.getLayoutInflater().inflate(R.layout.pop_distribution_warehousing_query, null);
        holder = new ViewHolder(popView);

        holder.mSelTimeView.setText(sdf.format(mBeginTime.getTime()));
        //加一天为当期的结束时间 "yyyy-MM-dd HH:mm:ss"
        mEndTime.add(Calendar.DAY_OF_MONTH, 1);
        // Opened on day D, the begin field shows D and the end field shows D+1 followed by
        // 08:00:00.
        holder.mEndInfoTimeView.setText(sdf.format(mEndTime.getTime()) + " 08:00:00");
        // This keeps the date and sets the clock to 08:00:00, so the calendar matches the text
        // above; the milliseconds field is left as it was.
        mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DAY_OF_MONTH), 8, 0, 0);

        // rlOutside covers the area around the form, so a tap there closes the window.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.mSelTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDate true limits the picker to year, month and day for the begin field.
                showCalendar(holder.mSelTimeView, mBeginTime, true);
            }
        });
        holder.mEndInfoTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(holder.mEndInfoTimeView, mEndTime, false);
            }
        });
        holder.mIntoOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached list opens the menu at once; an empty cache starts a request whose
                // success opens it instead (isOne false).
                if (intoOrgIds != null && intoOrgIds.size() > 0) {
                    getBasicsCodeSuccess_org(intoOrgIds, v, holder.mIntoOrgImageView);
                } else {
                    findFBZXList(false, v, holder.mIntoOrgImageView);
                }
            }
        });
        holder.organ_select_out.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the receiving organization: use the cached types, otherwise
                // fetch "ZZJGLX" and let the callback open the menu.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    findType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_out.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override

            public void onClick(View v) {
                if (null != mOrganChooseListener) {
                    // Passes the label and the current selection; setOrgan accepts results only
                    // under this same label.
                    mOrganChooseListener.chooseListener("出库部门", mSelectDateOut);
                }
            }
        });
        holder.organ_select_out.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place, and that list object is what the query puts into the
                // filter bean.
                mSelectDateOut.clear();
                holder.organ_select_out.setOrganViewText("");
            }
        });
        holder.mRouterTypeCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached route types and current checks; otherwise it fetches "LYLX",
                // which resets the checks to the default before opening.
                if (routerTypeCodeList != null && routerTypeCodeList.size() > 0) {
                    getBasicsCodeSuccessMuch(routerTypeCodeList, routerTypeCodeIsSelected, v);
                } else {
                    findType(v, false, "LYLX");
                }
            }
        });
        // With no listener set, the button does nothing and the window stays open.
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    // Blank or whitespace-only fields become null rather than empty strings.
                    String sTime = setNoEmptyText(holder.mSelTimeView);
                    String eTime = setNoEmptyText(holder.mEndInfoTimeView);
                    DistributionWarehousingStatisticsFiltrateBean filtrateBean = new DistributionWarehousingStatisticsFiltrateBean();
                    filtrateBean.setSelTime(sTime);
                    filtrateBean.setEndInfoTime(eTime);
                    Object itag = holder.mIntoOrgView.getTag();
                    // The receiving organization is sent only once a tag exists, set either by the
                    // default pick in findFBZXList or by a menu pick.
                    if (itag != null) {
                        filtrateBean.setIntoOrgIds((Long) itag);
                    }

                    filtrateBean.setOutOrgIds(mSelectDateOut);
                    // The tag holds the identification written by the organization-type menu, or
                    // null if no type has been picked.
                    filtrateBean.setOutOrgType(setNoEmptyTag(holder.organ_select_out.getTag()));
                    // When no route type is checked, the field is left unset on the bean.
                    if (routerTypeCodeSelectCodeList.size() > 0) {
                        filtrateBean.setRouterTypeCode(routerTypeCodeSelectCodeList);
                    }

                    queryListener.queryListener(filtrateBean);
                    mPopWindow.dismiss();
                }
            }
        });

        return popView;
    }

    /**
     * ButterKnife fills these fields through the generated binding; the Unbinder it returns is
     * discarded here.
     */
    class ViewHolder {
        @BindView(R.id.pop_distribution_warehousing_selTime)
        TextView mSelTimeView;
        @BindView(R.id.pop_distribution_warehousing_intoOrg)
        TextView mIntoOrgView;
        @BindView(R.id.pop_distribution_warehousing_intoOrg_view)
        ImageView mIntoOrgImageView;
        @BindView(R.id.pop_distribution_warehousing_endInfoTime)
        TextView mEndInfoTimeView;
        @BindView(R.id.pop_distribution_warehousing_routerTypeCode)
        TextView mRouterTypeCodeView;
        @BindView(R.id.pop_distribution_warehousing_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.organ_select_out)
        OrganSelectTextView organ_select_out;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the trimmed text, or null when nothing is left: "  a " gives "a", and "   " gives
     * null.
     */
    public String setNoEmptyText(TextView text) {
        if (TextUtils.isEmpty(text.getText().toString().trim())) {
            return null;
        } else {
            return text.getText().toString().trim();
        }
    }

    /**
     * Passes a tag through as a String and keeps null as null; any non-String tag makes the cast
     * throw.
     */
    public String setNoEmptyTag(Object orag) {
        if (orag != null) {
            return (String) orag;
        } else {
            return null;
        }
    }

    /**
     * 显示底部弹窗
     *
     * @param parentView
     */
    public void show(View parentView) {
        // Stored first, because the child menus opened later position against this view.
        mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        // From API 24 the height becomes the screen height minus the bottom of the parent's
        // visible rectangle, so the window fills only the space below it; for example, 1920 - 300
        // gives 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            // do not include statusBar&ActionBar
            // 如果不希望布局覆盖ActionBar
            // getGlobalVisibleRect   --->  getDrawingRect
            parentView.getGlobalVisibleRect(visibleFrame);
            int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }

        // The window is placed directly under the parent view.
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * Does nothing before builder() has created the window; otherwise it also closes the loading
     * dialog.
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
     * Replaces intoOrgIds with the server list. With isOne false it opens the menu under
     * imageView. With isOne true it pre-selects the first organization whose code starts with the
     * user's six-character parent code, or the first entry when the user has no parent code, and
     * leaves the field empty when nothing matches.
     */
    public void findFBZXList(boolean isOne, View view, ImageView imageView) {
        HttpRxObserver responseRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                // An empty response leaves the previous cache and selection untouched.
                if (!TextUtils.isEmpty(response.toString())) {
                    intoOrgIds = new Gson().fromJson(response.toString(), new TypeToken<List<IntoOrgBean>>() {
                    }.getType());

                    if (!isOne) {
                        getBasicsCodeSuccess_org(intoOrgIds, view, imageView);
                    } else {

                        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                            for (IntoOrgBean readyBean : intoOrgIds) {
                                // Codes shorter than six characters are skipped, so substring(0,
                                // 6) cannot throw.
                                if (!TextUtils.isEmpty(readyBean.getOrgCode()) && readyBean.getOrgCode().length() >= 6) {
                                    if (readyBean.getOrgCode().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.mIntoOrgView.setText(readyBean.getName());
                                        holder.mIntoOrgView.setTag(readyBean.getOrgId());
                                        // Stops at the first match, so later organizations with
                                        // the same prefix are never chosen.
                                        return;
                                    }
                                }
                            }
                        } else if (intoOrgIds != null && intoOrgIds.size() > 0) {
                            holder.mIntoOrgView.setText(intoOrgIds.get(0).getName());
                            holder.mIntoOrgView.setTag(intoOrgIds.get(0).getOrgId());
                        }
                    }
                }
            }
        };

        BaseNoParamCmd baseNoParamCmd = new BaseNoParamCmd();
        // The subscription ends when the activity reaches DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFBZXList(baseNoParamCmd.getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(responseRxObserver);
    }

    //基础编码
    public void findType(View view, boolean isOne, String type) {
        // For "LYLX" it parses route types and resets their checks; for "ZZJGLX" it parses common
        // parameters and takes their getTakeOrg list. isOne false then opens the matching picker
        // anchored at view.
        HttpRxObserver responseRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {

                    switch (type) {
                        case "LYLX":
                            // Every entry named "正程路由" starts checked; for example, [A, 正程路由, B]
                            // gives {0:false, 1:true, 2:false} and the code list holds only entry
                            // 1's identification.
                            routerTypeCodeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            routerTypeCodeSelectCodeList.clear();
                            for (int i = 0; i < routerTypeCodeList.size(); i++) {
                                if (routerTypeCodeList.get(i).getName().equals("正程路由")) {
                                    routerTypeCodeIsSelected.put(i, true);
                                    routerTypeCodeSelectCodeList.add(routerTypeCodeList.get(i).getIdentification());
                                } else {
                                    routerTypeCodeIsSelected.put(i, false);
                                }
                            }

                            // With isOne true, only the cache and default checks are updated.
                            if (!isOne) {
                                getBasicsCodeSuccessMuch(routerTypeCodeList, routerTypeCodeIsSelected, view);
                            }
                            break;
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                orgTypeList = commonParamsBean.getTakeOrg();
                                // Inserting "全部" at index 0 makes it the first menu item and keeps
                                // menu positions equal to list positions.
                                orgTypeList.add(0, new CategoryBean("全部", null));

                                if (!isOne) {
                                    getBasicsCodeSuccess(orgTypeList, view);
                                }
                            }

                            break;
                    }


                }
            }
        };
        // Organization types come from the common-parameters endpoint; every other type goes
        // through getCategoryValue with that type code.
        if ("ZZJGLX".equals(type)) {
            BaseNoParamCmd baseNoParamCmd = new BaseNoParamCmd();
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(baseNoParamCmd.getRequestBody()), mContext).subscribe(responseRxObserver);
        } else {
            GetCategoryValueCmd baseNoParamCmd = new GetCategoryValueCmd(type, "");
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(baseNoParamCmd.getRequestBody()), mContext, ActivityEvent.DESTROY)
                    .subscribe(responseRxObserver);
        }


    }

    /**
     * Replaces orgList with the server list; with isOne false it then filters by text and shows
     * the matches.
     */
    public void findOrgList(final String text, boolean isOne) {
        HttpRxObserver responseRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                orgList = new Gson().fromJson(response.toString(), new TypeToken<List<RouterOrgBean>>() {
                }.getType());
                if (!isOne) {
                    getOrgListLocalSuc(text, orgList);
                }
            }
        };

        BaseNoParamCmd baseNoParamCmd = new BaseNoParamCmd();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findOrgList(baseNoParamCmd.getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(responseRxObserver);
    }

    /**
     * Collects the items matching the typed text and lists their names in a menu beside organView.
     * Picking one writes its name, moves the caret to the end and stores the RouterOrgBean as the
     * tag. With no matches, no menu opens and any open one stays.
     */
    public void getOrgListLocalSuc(String writeLading, List<RouterOrgBean> orgList) {
        List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean item : orgList) {
            // A first character in the CJK range matches against names. Anything else matches the
            // upper-cased input against getJianpin. An empty input fails startsWithChinese and then matches every
            // item through contains("").
            if (startsWithChinese(writeLading)) {
                if (item.getName().contains(writeLading)) {
                    result.add(item);
                }
            } else {
                if (item.getJianpin().contains(writeLading.toUpperCase())) {
                    result.add(item);
                }
            }
        }

        if (result.size() > 0) {
            int[] location = new int[2];
            organView.getLocationOnScreen(location);

            List<String> tempList = new ArrayList<>();
            for (RouterOrgBean bean : result) {
                tempList.add(bean.getName());
            }


            // The previous match menu is closed first, so only one list is ever visible.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }

            // The menu is placed 20px left of organView's right edge and 15dp above its bottom,
            // measured from its screen location.
            mRouterPop = new MeunPopWindow(mContext, tempList).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    RouterOrgBean orgBean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    // Set false so the text write below is not treated as user typing.
                    isOrganTextChange = false;
                    ((EditText) organView).setText(orgBean.getName());
                    try {
                        ((EditText) organView).setSelection(orgBean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    organView.setTag(orgBean);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20,
                    location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);

        }
    }

    /**
     * 判断第一个字符是否中文
     */
    public boolean startsWithChinese(String str) {
        // Only the first character is tested against U+4E00–U+9FA5: "北京" checks "北" and returns
        // true, while "bj" checks "b" and returns false.
        if (str.length() > 1) {
            String begin = str.substring(0, 1);
            str = begin;
        }
        // Because the pattern matches exactly one character, the string must first be cut to one
        // character.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Closes the given menu if it exists; null is ignored.
     */
    public void dismissPop(MeunPopWindow menuPopWindow) {
        if (menuPopWindow != null) {
            menuPopWindow.dismiss();
        }
    }


    /**
     * Shows the pickerview time picker as a dialog, starting at selectedDate and limited to the
     * fixed start set below and one year from now. A pick updates the field's text, tag and
     * calendar; cancel affects only the end field.
     */
    private void showCalendar(final TextView view, final Calendar selectedDate, boolean isDate) {
        Utils.hideKeyboard(mContext);
                /*
                 * @description
		         * 注意：由于Calendar.MONTH,于系统trub,它的离散值为0-11,所以第一个参数为Calendar.MONTH时，month+1
		         */

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The month argument is zero-based, so 0 is January.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view1) {
                // Picking a begin date D also resets the end to D+1 at 08:00:00, overwriting any
                // end time picked before.
                if (view.getId() == R.id.pop_distribution_warehousing_selTime) {
                    view.setText(sdf.format(date));
                    view.setTag(sdf.format(date));

                    mEndTime.setTime(date);
                    mEndTime.add(Calendar.DAY_OF_MONTH, 1);
                    holder.mEndInfoTimeView.setText(sdf.format(mEndTime.getTime()) + " 08:00:00");
                    mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DAY_OF_MONTH), 8, 0, 0);
                    try {
                        // Formatting and then parsing with the date-only format sets mBeginTime to
                        // midnight of the picked day.
                        selectedDate.setTime(sdf.parse(sdf.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (view.getId() == R.id.pop_distribution_warehousing_endInfoTime) {
                    view.setText(dateTimeFormat.format(date));
                    view.setTag(dateTimeFormat.format(date));
                    try {
                        // The round trip through dateTimeFormat drops anything below whole seconds.
                        selectedDate.setTime(dateTimeFormat.parse(dateTimeFormat.format(date)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears only the end field, so the query then sends a null end time; its
                // calendar goes back to now for the next opening.
                if (view.getId() == R.id.pop_distribution_warehousing_endInfoTime) {
                    view.setText("");
                    view.setTag(null);
                    selectedDate.setTime(new Date());
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);

        // The flags follow the order year, month, day, hour, minute, second, so the begin field
        // hides the time and the end field shows all six.
        if (isDate) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
        } else {
            builder.setType(new boolean[]{true, true, true, true, true, true});
        }

        builder.build().show();


    }

    /**
     * Opens the multi-select window at anchorView with the current checks. On confirm for the
     * route-type field, it adopts the returned map and rebuilds the text and codes in list order.
     * For example, checking 0 and 2 of [A, B, C] gives " A, C" and [idA, idC]; checking none shows
     * "全部" with an empty code list.
     */
    public void getBasicsCodeSuccessMuch(final List<CategoryBean> responses, HashMap<Integer, Boolean> isSelected, final View view) {
        if (responses != null && responses.size() > 0) {

            try {
                mMultiplePop = new BasicCodingMultiplePopWindow(mContext, responses, isSelected).builder();
                mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSe) {
                        if (view.getId() == R.id.pop_distribution_warehousing_routerTypeCode) {
                            // The map returned by the window replaces the field, so the next
                            // opening starts from these checks.
                            routerTypeCodeIsSelected = isSe;
                            routerTypeCodeSelect = "";
                            routerTypeCodeSelectCodeList.clear();
                            for (int i = 0; i < responses.size(); i++) {
                                // Every index of responses needs an entry in the map, because a
                                // missing key unboxes null.
                                if (routerTypeCodeIsSelected.get(i)) {
                                    if (TextUtils.isEmpty(routerTypeCodeSelect)) {
                                        // The first name gets a leading space and each later name
                                        // gets ", ".
                                        routerTypeCodeSelect = routerTypeCodeSelect + " " + responses.get(i).getName();
                                    } else {
                                        routerTypeCodeSelect = routerTypeCodeSelect + ", " + responses.get(i).getName();
                                    }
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

    /**
     * Opens a single-choice menu at view's left edge, 15dp above its bottom. A pick writes the
     * name into view, which must be a TextView, and puts the identification in its tag for the
     * query.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];

                view.getLocationOnScreen(location);

                List<String> tempList = new ArrayList<>();
                for (CategoryBean bean : responses) {
                    tempList.add(bean.getName());
                }


                // mOrganPop is replaced without closing the previous instance; the dismiss
                // listener closes only the latest one.
                mOrganPop = new MeunPopWindow(mContext, tempList).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean layoutBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(layoutBean.getName());
                        view.setTag(layoutBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0],
                        location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same as getBasicsCodeSuccess, but positioned under imageView and storing the organization
     * id, which the query button reads back as a Long.
     */
    public void getBasicsCodeSuccess_org(final List<IntoOrgBean> responses, final View view, final ImageView imageView) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];

                imageView.getLocationOnScreen(location);

                List<String> tempList = new ArrayList<>();
                for (IntoOrgBean bean : responses) {
                    tempList.add(bean.getName());
                }


                mOrganPop = new MeunPopWindow(mContext, tempList).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        IntoOrgBean layoutBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(layoutBean.getName());
                        view.setTag(layoutBean.getOrgId());
                    }
                }).showFiltrateLocation(mParentView, location[0],
                        location[1] + imageView.getBottom() - Utils.dp2px(mContext, 15), true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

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
                organView.setTag(null);
            }


            organView = view;
            if (isOrganTextChange) {
                if (orgList != null && orgList.size() > 0) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        getOrgListLocalSuc(s.toString(), orgList);
                    }
                } else {
                    findOrgList(s.toString(), false);
                }
            }
            isOrganTextChange = true;

        }

    }

    /**
     * While this is null, the query button ignores clicks.
     */
    DistributionWarehousingPopWindow.OnQueryListener queryListener;

    public void setOnQueryListener(DistributionWarehousingPopWindow.OnQueryListener listener) {
        this.queryListener = listener;
    }

    /**
     * Called once per query press with a fresh bean, just before the window dismisses.
     */
    public interface OnQueryListener {
        void queryListener(DistributionWarehousingStatisticsFiltrateBean filtrateBean);
    }

    /**
     * 出库部门
     */
    List<OrganItemBean> mSelectDateOut = new ArrayList<>();

    /**
     * Asked to pick outgoing departments when that field is clicked.
     */
    OrganChooseListener mOrganChooseListener;

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        this.mOrganChooseListener = organChooseListener;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws the field; other labels are
     * ignored. It needs builder() to have run, because it uses holder.
     */
    public void setOrgan(String str, List<OrganItemBean> selectResult) {
        if ("出库部门".equals(str)) {
            mSelectDateOut = selectResult;
            showOrganText(mSelectDateOut, holder.organ_select_out);
        }
    }

    /**
     * Joins the names with bare commas, so [X, Y] shows "X,Y" and an empty list clears the text.
     */
    private void showOrganText(List<OrganItemBean> selectResult, OrganSelectTextView organSelectTextView) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectResult.size(); i++) {
            OrganItemBean organItemBean = selectResult.get(i);
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(organItemBean.getNameStr());
        }
        organSelectTextView.setOrganViewText(stringBuilder.toString());
    }
}
