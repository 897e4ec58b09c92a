/*
 * Builds and drives a full-screen filter popup for waybill change statistics. The constructor
 * starts background loads of option lists and fills a fixed billing-channel list; builder() must
 * then run to inflate the layout and create the PopupWindow before show() or setOrgan() are used.
 * Clicks on type and company fields open a single-choice MeunPopWindow from a cached list, or
 * fetch the list first when it is empty; the chosen name goes into the view's text and its code
 * into the view's tag. Date fields open a time picker that writes into both the view and a
 * Calendar field. The query button gathers texts, tags and selected organ lists into a
 * WaybillChangeStatisticsFiltrateBean, checks the two time ranges and passes the bean to the
 * OnQueryListener.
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsFiltrateBean;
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
import com.vallania.yjwl_inside.widget.DecimalEditText;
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

public class WaybillChangePopWindow {
    /**
     * Date-only pattern, used just for the initial text of the two change-time fields; the fixed
     * time of day is appended by hand in getPopLayout.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Full timestamp pattern used by the picker for the shown text, the tag and the reparse into a
     * Calendar, so all three agree to the second.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Null until builder() runs getPopLayout. setOrgan and the list callbacks read it, so
     * builder() must come first.
     */
    ViewHolder holder;
    private PopupWindow mPopWindow;
    OnQueryListener queryListener;
    /**
     * Set only by show(). getBasicsCodeSuccess uses it as the anchor for single-choice menus, so
     * those menus rely on show() having run.
     */
    View mParentView;
    private View mView;
    /**
     * Given to the constructor and used only as the anchor of the multi-select billing-channel
     * popup.
     */
    private View anchorView;
    private BaseActivity mContext;
    /**
     * These four calendars hold each date field's current value. The picker opens at this value
     * and writes the chosen time back into it.
     */
    private Calendar mBeginBillingTime = Calendar.getInstance(); // 计费时间
    private Calendar mEndBillingTime = Calendar.getInstance();
    private Calendar mBeginTime = Calendar.getInstance();// 改单时间
    private Calendar mEndTime = Calendar.getInstance();
    //计费渠道
    List<CategoryBean> billingResourceList = new ArrayList();
    /**
     * Keyed by position in billingResourceList. The constructor seeds each index with false, and
     * the map is swapped for the one the multi-select popup returns on confirm.
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>();
    /**
     * Codes of the ticked channels in list order. They are sent with the query only when at least
     * one is ticked.
     */
    List<String> billingResourceSelectCodeList = new ArrayList<>();//选中的渠道编码
    String billingResourceSelect = "";


    List<CategoryBean> takeCompanyList = new ArrayList<>();//所属公司
    /**
     * The same companies as takeCompanyList, but with a leading "全部" entry whose code is null. The
     * change and arrive company fields share this list.
     */
    List<CategoryBean> otherCompanyList = new ArrayList<>();//所属公司
    List<CategoryBean> changeOrgTypeList = new ArrayList<>();//改单机构
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();//开单机构
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();//到达机构
    List<CategoryBean> editTypeList = new ArrayList<>();//改单类型

    View organView;//机构控件
    /**
     * The three selection lists are replaced wholesale by setOrgan, cleared in place by the delete
     * buttons and passed by reference both to the organ chooser and to the filter bean.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();//选中开单机构
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();//到达机构
    List<OrganItemBean> mSelectDateEdit = new ArrayList<>();//改单机构

    /**
     * mOrganPop holds the most recent single-choice menu; each getBasicsCodeSuccess call replaces
     * it, and the popup's dismiss listener closes whichever one is current.
     */
    MeunPopWindow mOrganPop, mRouterPop;//机构选择popwindow
    BasicCodingMultiplePopWindow mMultiplePop;
    /**
     * 回调给主界面，用于设置页面参数
     */
    OrganChooseListener mOrganChooseListener;

    //dialog
    public LoadingDialog.Builder builder;
    /**
     * Created in builder() as non-cancellable and closed by dismiss().
     */
    public LoadingDialog loadingDialog;


    /**
     * Runs three loads with isOne true, which only caches results and opens no menu. That matters
     * here because holder does not exist yet. The replies arrive later, so a click before they
     * land triggers a fresh fetch.
     */
    public WaybillChangePopWindow(BaseActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        findOrgType(null, true, "GDLX");
        findOrgType(null, true, "ZZJGLX");
        findFGSByStatus(null, true,false);
        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
        // Marks each fixed channel as unticked, so the selection map always has an entry for each
        // list index.
        for (int i = 0; i < billingResourceList.size(); i++) {
            billingResourceIsSelected.put(i, false);
        }
    }


    /**
     * Must run once after construction. It inflates and wires the layout, wraps it in a focusable
     * full-screen PopupWindow and prepares the loading dialog. It returns this so calls can be
     * chained.
     */
    public WaybillChangePopWindow builder() {
        mPopWindow = new PopupWindow(mView = getPopLayout(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set together with outside-touchable so that outside touches and
        // back presses can close the popup on older Android releases.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closes any child menu still open when the filter popup goes away, so none is left
        // floating over the host screen.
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
        // Inflated with no parent, since the PopupWindow supplies the size. The ViewHolder binds
        // its fields right after.
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_waybill_change_query, null);
        holder = new ViewHolder(view);
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // The take-company field starts with the user's parent organization name and code when a
        // code is stored; otherwise it starts with a fixed name and code.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.pop_company_type.setText(userInfo.getParentOrgName());
            holder.pop_company_type.setTag(userInfo.getParentOrgCode());
        } else {
            holder.pop_company_type.setText("云南分公司");
            holder.pop_company_type.setTag("000001");
        }

        holder.mEditTypeCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached list when it has entries. Otherwise it fetches the list with
                // isOne false, so the menu opens at v once the reply arrives. The other type
                // fields below follow the same pattern.
                if (editTypeList != null && editTypeList.size() > 0) {
                    getBasicsCodeSuccess(editTypeList, v);
                } else {
                    findOrgType(v, false, "GDLX");
                }
            }
        });
        //点击改单机构类型
        holder.organ_select_edit.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // All three organ selectors fetch the same response on a miss; findOrgType then
                // picks which of its lists to show from the selector's id.
                if (changeOrgTypeList != null && changeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(changeOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        //选择改单机构
        holder.organ_select_edit.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a label and the live selection list. setOrgan matches on these exact
                // label strings, so both places must use the same text.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("改单部门", mSelectDateEdit);
                }
            }
        });
        //删除改单机构
        holder.organ_select_edit.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place rather than replacing it, so any holder of this list
                // reference also sees it empty.
                mSelectDateEdit.clear();
                holder.organ_select_edit.setOrganViewText("");
            }
        });
        //点击开单机构类型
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
        //选择开单机构
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }

            }
        });
        //删除开单机构
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });
        //点击运达机构类型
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
        //选择运达机构
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        //删除运达机构
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        // Billing calendars are reset through Utils.setTime, with false for the start and true for
        // the end. The change-time calendars are set here directly to 00:00:00 and 23:59:59 of
        // today.
        Utils.setTime(mBeginBillingTime, false);
        Utils.setTime(mEndBillingTime, true);
        mBeginTime.set(mBeginTime.get(Calendar.YEAR), mBeginTime.get(Calendar.MONTH), mBeginTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        // Only the change-time fields get starting text. It is the date part plus a fixed time,
        // the same shape dateTimeFormat produces, so the text checked on query has one format
        // either way.
        holder.mCreateStartTimeView.setText(sdf.format(mBeginTime.getTime()) + " 00:00:00");
        holder.mCreateEndTimeView.setText(sdf.format(mEndTime.getTime()) + " 23:59:59");

        //开单机构
        holder.pop_company_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The take-company menu uses takeCompanyList, which has no "全部" entry. On a miss,
                // isTake true makes findFGSByStatus show that same list once loaded.
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, v);
                } else {
                    findFGSByStatus(v, false,true);
                }
            }
        });
        //改单机构
        holder.pop_company_type_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change and arrive company fields share otherCompanyList, so one fetch serves
                // both.
                if (otherCompanyList != null && otherCompanyList.size() > 0) {
                    getBasicsCodeSuccess(otherCompanyList, v);
                } else {
                    findFGSByStatus(v, false,false);
                }
            }
        });
        //运达机构
        holder.pop_company_type_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherCompanyList != null && otherCompanyList.size() > 0) {
                    getBasicsCodeSuccess(otherCompanyList, v);
                } else {
                    findFGSByStatus(v, false,false);
                }
            }

        });

        // Taps on the dimmed outer area close the popup, and that runs the dismiss listener.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.mCreateStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start pickers pass isEnd false and end pickers true. The flag only matters on
                // cancel, where the calendar is reset through Utils.setTime.
                showCalendar(holder.mCreateStartTimeView, mBeginTime, false);
            }
        });

        holder.mCreateEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mCreateEndTimeView, mEndTime, true);
            }
        });
        //开单时间
        holder.pop_waybill_change_billdate_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.pop_waybill_change_billdate_start, mBeginBillingTime, false);
            }
        });
        holder.pop_waybill_change_billdate_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.pop_waybill_change_billdate_end, mEndBillingTime, true);
            }
        });

        //计费渠道
        holder.mResourceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the multi-select popup over the fixed channels with the current tick map,
                // so earlier choices show as ticked.
                if (billingResourceList != null && billingResourceList.size() > 0) {
                    getBasicsCodeSuccessMuch(billingResourceList, billingResourceIsSelected, v);
                } else {
                    findOrgType(v, false, "LYLX");
                }
            }
        });

        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the button does nothing and the popup stays open.
                if (queryListener != null) {
                    WaybillChangeStatisticsFiltrateBean statisticsFiltrate = new WaybillChangeStatisticsFiltrateBean();
                    statisticsFiltrate.setCreateEndTime(setNoEmptyText(holder.mCreateEndTimeView.getContentTv()));
                    statisticsFiltrate.setCreateStartTime(setNoEmptyText(holder.mCreateStartTimeView.getContentTv()));
                    statisticsFiltrate.setBillingStartTime(setNoEmptyText(holder.pop_waybill_change_billdate_start.getContentTv()));
                    statisticsFiltrate.setBillingEndTime(setNoEmptyText(holder.pop_waybill_change_billdate_end.getContentTv()));
                    statisticsFiltrate.setCreator(setNoEmptyText(holder.mCreatorView));

                    // The tag holds the chosen code. The "全部" entry stores null, and a null, empty
                    // or literal "null" tag leaves the type filter unset.
                    String typeCode = (String) holder.mEditTypeCodeView.getTag();
                    if (!TextUtils.isEmpty(typeCode) && !"null".equals(typeCode)) {
                        statisticsFiltrate.setEditTypeCode(typeCode);
                    }
                    statisticsFiltrate.setOrderNo(setNoEmptyText(holder.mOrderNOView));

                    // The organ lists go in by reference, not copied, so later edits to them reach
                    // this bean as well.
                    statisticsFiltrate.setEditOrgIds(mSelectDateEdit);
                    statisticsFiltrate.setEditOrgTypeCode(setNoEmptyTag(holder.organ_select_edit.getTag()));
                    statisticsFiltrate.setTakeOrgIds(mSelectDateTake);
                    statisticsFiltrate.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    statisticsFiltrate.setArriveOrgIds(mSelectDateArrive);
                    statisticsFiltrate.setDestinationOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    // With no channel ticked the field is left unset instead of receiving an empty
                    // list.
                    if (billingResourceSelectCodeList.size() > 0) {
                        statisticsFiltrate.setTakeChannels(billingResourceSelectCodeList);
                    }
                    statisticsFiltrate.setMinChangeAmount(setNoEmptyText(holder.mMinChangeAmountView));
                    statisticsFiltrate.setMaxChangeAmount(setNoEmptyText(holder.mMaxChangeAmountView));
                    statisticsFiltrate.setTakeBranchCode(setNoEmptyTag(holder.pop_company_type.getTag()));
                    statisticsFiltrate.setEditBranchCode(setNoEmptyTag(holder.pop_company_type_change.getTag()));
                    statisticsFiltrate.setArriveBranchCode(setNoEmptyTag(holder.pop_company_type_arrive.getTag()));
                    statisticsFiltrate.setShipName(setNoEmptyText(holder.pop_waybill_change_shipper));
                    statisticsFiltrate.setReceiveName(setNoEmptyText(holder.pop_waybill_change_receiver));
                    // Both ranges go to Utils.checkTime with a limit of 31. When it returns true
                    // the method returns early, so no query is sent and the popup stays open for
                    // correction.
                    List<TimeCheckBean> timeCheckBeans = new ArrayList<>();
                    timeCheckBeans.add(new TimeCheckBean("改单时间", statisticsFiltrate.getCreateStartTime(), statisticsFiltrate.getCreateEndTime()));
                    timeCheckBeans.add(new TimeCheckBean("开单时间", statisticsFiltrate.getBillingStartTime(), statisticsFiltrate.getBillingEndTime()));
                   if(Utils.checkTime(mContext,timeCheckBeans,31)){
                       return;
                   }
                    // The popup closes only after the listener has received the bean.
                    queryListener.queryListener(statisticsFiltrate);
                    mPopWindow.dismiss();
                }
            }
        });


        return view;
    }

    /**
     * 取去除首尾空白后的文本，为空时返回null
     */

    public String setNoEmptyText(TextView view) {
        // Whitespace-only input counts as empty: for example, "  " trims to "" and becomes null,
        // so that filter field stays unset.
        String id = view.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            id = null;
        }
        return id;
    }

    /**
     * Same trimming for EditText. Because EditText is the more specific type, Java picks this
     * overload for EditText arguments.
     */
    public String setNoEmptyText(EditText view) {
        String id = view.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            id = null;
        }
        return id;
    }

    /**
     * The tag is cast to String. A null tag, including the one stored by a "全部" choice, passes
     * through as null.
     */
    public String setNoEmptyTag(Object tag) {
        if (tag != null) {
            return (String) tag;
        } else {
            return null;
        }
    }

    /**
     * 支持模拟器辅助解决虚拟键不对齐问题
     *
     * @param parent
     */
    public void show(View parent) {
        // Keeps parent as the anchor for later single-choice menus.
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        // 解决虚拟键不对齐问题
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            h = h - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parent);
    }

    /**
     * Safe to call before builder(). The loading dialog is only closed when the popup exists.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }


    /**
     * target is the view to fill. isOne true only caches the results; false also opens the menu at
     * target once data arrives. The ZZJGLX type calls getCommonParams and other types call
     * getCategoryValue; only the latter is bound to ActivityEvent.DESTROY.
     */
    public void findOrgType(final View target, final boolean isOne, final String type) {
        HttpRxObserver baseCategoryObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // On failure a short toast shows the message and the cached lists stay as they
                // were.
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // A blank reply leaves every list unchanged and opens nothing.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "GDLX":
                            // The reply replaces editTypeList and gets a "全部" entry with a null
                            // code at index 0, so picking it clears the type filter.
                            editTypeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            editTypeList.add(0, new CategoryBean("全部", null));
                            if (!isOne) {
                                getBasicsCodeSuccess(editTypeList, target);
                            }
                            break;
                        case "ZZJGLX":
                            // One reply yields three lists, and each gets its own leading "全部"
                            // entry.
                            CommonParamsBean beans = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (beans != null) {
                                changeOrgTypeList = beans.getAllOrg();
                                changeOrgTypeList.add(0, new CategoryBean("全部", null));
                                takeOrgTypeList = beans.getTakeOrg();
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = beans.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    // The id of the selector holding target decides which of the three
                                    // lists is shown. Any other id shows nothing.
                                    switch (((View) target.getParent().getParent()).getId()) {
                                        case R.id.organ_select_edit:
                                            getBasicsCodeSuccess(changeOrgTypeList, target);
                                            break;
                                        case R.id.organ_select_take:
                                            getBasicsCodeSuccess(takeOrgTypeList, target);
                                            break;
                                        case R.id.organ_select_arrive:
                                            getBasicsCodeSuccess(arriveOrgTypeList, target);
                                            break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }

        };
        // The same observer handles both endpoints; only the parsing branch in onSuccess differs
        // by type.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(baseCategoryObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(baseCategoryObserver);
        }
    }

    /**
     * isTake picks which company list opens once loading finishes; isOne true skips opening any
     * menu.
     */
    public void findFGSByStatus(final View target, final boolean isOne,final boolean isTake) {
        HttpRxObserver baseCategoryObserver = new HttpRxObserver() {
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
                    List<CompanyTypeBean> beans = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    // A null or empty result keeps the previous lists and opens no menu.
                    if (beans != null && beans.size() > 0) {
                        // Results replace the existing lists. Only otherCompanyList gets
                        // the leading "全部" entry.
                        takeCompanyList.clear();
                        otherCompanyList.clear();
                        otherCompanyList.add(new CategoryBean("全部", null));
                        // Each company becomes two separate CategoryBean objects, one per list,
                        // each carrying its name and org code.
                        for (CompanyTypeBean bean : beans) {
                            takeCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            otherCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            if(isTake){
                                getBasicsCodeSuccess(takeCompanyList, target);
                            }else {
                                getBasicsCodeSuccess(otherCompanyList, target);
                            }
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(baseCategoryObserver);
    }

    /**
     * 关闭pop
     */
    public void dismissPop(MeunPopWindow mPopWin) {
        // Tolerates null, so callers need not check whether the menu was ever built.
        if (mPopWin != null) {
            mPopWin.dismiss();
        }
    }


    /**
     * 显示时间选择器
     *
     * @param view
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate, final boolean isEnd) {
        // The lower bound is fixed by the set call below; the upper bound is exactly one year
        // after the current moment.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Text and tag get the same formatted string. Parsing that string back into
                // selectedDate drops milliseconds, so the Calendar matches what is shown.
                view.setText(dateTimeFormat.format(date));
                view.setTag(dateTimeFormat.format(date));
                try {
                    selectedDate.setTime(dateTimeFormat.parse(dateTimeFormat.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel empties the field and its tag and resets the Calendar to now, adjusted by
                // Utils.setTime, so the next picker opens there.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
                Utils.setTime(selectedDate, isEnd);
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        // All six flags are true, so the picker shows year, month, day, hour, minute and second.
        boolean[] type = new boolean[]{true, true, true, true, true, true};
        timePickerBuilder.setType(type);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }


    //多选的
    public void getBasicsCodeSuccessMuch(List<CategoryBean> response, HashMap<Integer, Boolean> isSelected, final View target) {
        // A null or empty list opens nothing.
        if (response == null || response.size() <= 0)
            return;
        try {
            // The popup gets the current tick map. On confirm its map replaces
            // billingResourceIsSelected, and the text and code list are rebuilt from scratch in
            // list order.
            mMultiplePop = new BasicCodingMultiplePopWindow(mContext, response, isSelected).builder();
            mMultiplePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(HashMap<Integer, Boolean> isSelected) {
                    billingResourceIsSelected = isSelected;
                    billingResourceSelect = "";
                    billingResourceSelectCodeList.clear();
                    for (int position = 0; position < response.size(); position++) {
                        // For example, with indices 1 and 2 ticked, the codes become PC then
                        // MOBILE and the text is a leading space followed by both names joined by
                        // ", ". With none ticked the field shows "全部".
                        if (billingResourceIsSelected.get(position)) {
                            if (TextUtils.isEmpty(billingResourceSelect)) {
                                billingResourceSelect += " " + response.get(position).getName();
                            } else {
                                billingResourceSelect += ", " + response.get(position).getName();
                            }
                            billingResourceSelectCodeList.add(response.get(position).getIdentification());
                        }
                    }
                    if (!TextUtils.isEmpty(billingResourceSelect)) {
                        holder.mResourceView.setText(billingResourceSelect);
                    } else {
                        holder.mResourceView.setText("全部");
                    }
                }
            }).show(anchorView);
        } catch (Exception e) {
            // Any exception here is only printed, and no popup appears.
            e.printStackTrace();
        }


    }


    /**
     * Places a single-choice menu below target. x is target's screen x; y is its screen y plus
     * target.getBottom() minus 15dp. For example, y 400, bottom 120 and 15dp as 45px give 475.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> response, final View target) {
        if (response == null || response.size() <= 0)
            return;
        try {
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            List<String> mList = new ArrayList<>();
            int location_x = location[0];
            int location_y = location[1] + target.getBottom() - Utils.dp2px(mContext, 15);
            for (CategoryBean bean : response) {
                mList.add(bean.getName());
            }
            mOrganPop = new MeunPopWindow(mContext, mList).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemText, int position) {
                    // The position maps back to response because mList was built from it in the
                    // same order. The name goes into target's text and the code into its tag,
                    // which the query button reads later.
                    CategoryBean billingResourceBean = response.get(position);
                    Utils.hideKeyboard(mContext);
                    ((TextView) target).setText(billingResourceBean.getName());
                    target.setTag(billingResourceBean.getIdentification());
                }
            }).showFiltrateLocation(mParentView, location_x, location_y, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The callback that receives the filled filter bean when the query button passes the time
     * check.
     */
    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }


    public interface OnQueryListener {
        void queryListener(WaybillChangeStatisticsFiltrateBean bean);
    }


    /**
     * 设置机构选择监听器
     *
     * @param organChooseListener 选择监听器
     */
    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        // Without this listener, the organ fields' choose buttons do nothing.
        this.mOrganChooseListener = organChooseListener;
    }

    /**
     * 设置选中的机构
     *
     * @param busiType    机构类别
     * @param organItemBeans 选中的机构
     */
    public void setOrgan(String busiType, List<OrganItemBean> organItemBeans) {
        // Unknown labels are ignored. The passed list replaces the field itself, so later delete
        // clicks clear the caller's list.
        if ("改单部门".equals(busiType)) {
            mSelectDateEdit = organItemBeans;
            showOrganText(mSelectDateEdit, holder.organ_select_edit);
        } else if ("开单部门".equals(busiType)) {
            mSelectDateTake = organItemBeans;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(busiType)) {
            mSelectDateArrive = organItemBeans;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }
    }

    /**
     * 显示机构文本
     * @param organItemBeans  选中的机构list
     * @param view 显示控件
     */
    private void showOrganText(List<OrganItemBean> organItemBeans, OrganSelectTextView view) {

        // Joins names with a bare comma, so A and B give "A,B". An empty list gives empty text.
        StringBuilder organNameBuilder = new StringBuilder();
        for (int i = 0; i < organItemBeans.size(); i++) {
            OrganItemBean itemBean = organItemBeans.get(i);
            if (i != 0) {
                organNameBuilder.append(",");
            }
            organNameBuilder.append(itemBean.getNameStr());

        }
        view.setOrganViewText(organNameBuilder.toString());
    }

    class ViewHolder {
        @BindView(R.id.pop_waybill_change_creator)
        EditText mCreatorView;
        @BindView(R.id.pop_waybill_change_orderNO)
        EditText mOrderNOView;
        @BindView(R.id.pop_waybill_change_editTypeCode)
        TextView mEditTypeCodeView;
        @BindView(R.id.pop_waybill_change_createendtime)
        LoginInputView mCreateEndTimeView;
        @BindView(R.id.pop_waybill_change_createstarttime)
        LoginInputView mCreateStartTimeView;
        @BindView(R.id.pop_waybill_change_billdate_start)
        LoginInputView pop_waybill_change_billdate_start;
        @BindView(R.id.pop_waybill_change_billdate_end)
        LoginInputView pop_waybill_change_billdate_end;
        @BindView(R.id.pop_waybill_change_resource)
        TextView mResourceView;
        @BindView(R.id.pop_waybill_change_minChangeAmount)
        DecimalEditText mMinChangeAmountView;
        @BindView(R.id.pop_waybill_change_maxChangeAmount)
        DecimalEditText mMaxChangeAmountView;
        @BindView(R.id.pop_waybill_change_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        @BindView(R.id.pop_company_type)
        TextView pop_company_type;
        @BindView(R.id.pop_company_type_change)
        TextView pop_company_type_change;
        @BindView(R.id.pop_company_type_arrive)
        TextView pop_company_type_arrive;
        @BindView(R.id.pop_waybill_change_shipper)
        EditText pop_waybill_change_shipper;
        @BindView(R.id.pop_waybill_change_receiver)
        EditText pop_waybill_change_receiver;
        @BindView(R.id.organ_select_edit)
        OrganSelectTextView organ_select_edit;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
