/*
 * Builds and drives a full-screen search filter form shown in a PopupWindow. It inflates the form
 * and wires every field to a choice menu, a date picker or history suggestions; the search button
 * packs the inputs into a SignSearchBean for the OnQueryListener. The constructor loads per-login
 * deliverer and signer history from preferences and starts network loads of organisation-type and
 * company lists. builder() must run next to create the view and the popup, then show() to anchor
 * it, because every menu is placed on the anchor stored there. The lists, the six Calendar fields
 * and holder are shared state, changed both by listeners and by asynchronous network callbacks.
 */
package com.vallania.yjwl_inside.widget;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.vallania.yjwl_inside.bean.SignSearchBean;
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

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is not a View itself. It owns a PopupWindow and exposes builder, show and dismiss,
 * plus setters for callbacks and for values the host chooses.
 */
public class SignSearchPopWindow {


    private PopupWindow mPopWindow;
    private View mView;
    private BaseActivity mContext;
    /**
     * The loading dialog is created in builder(), and dismiss() closes it together with the popup.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private boolean isOrganTextChange = true;
    /**
     * holder is created in getPopLayout(), and every listener and network callback that touches a
     * view goes through it. It is therefore null until builder() has run.
     */
    ViewHolder holder;
    /**
     * These menus are opened from the form. The dismiss listener in builder() closes whichever of
     * them are still showing when the popup goes away.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    MeunPopWindow mStutasPop;
    MeunPopWindow mTfyjPop;
    /**
     * This is the anchor passed to show(), and also the parent for every MeunPopWindow opened from
     * the form.
     */
    View mParentView;
    View organView;
    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;

    /**
     * This one day-precision yyyy-MM-dd format is used for every date shown, every date stored as
     * a tag, and the round trip in showCalendar.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * These lists cache menu data. findOrgType replaces the two org-type lists wholesale, and
     * findFGSByStatus clears and refills the two company lists in place. While a list is empty,
     * clicking its field fetches again instead of opening a menu.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    /**
     * These hold the organisations picked through OrganChooseListener for the 开单部门 and 运达部门
     * fields. setOrgan replaces these references, and the search sends the lists as they are.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();

    //派送员与签收人的历史记录
    MeunPopWindow personPop;
    /**
     * These per-login history maps are loaded from the preference keys "deliverer" and "signer".
     * They stay null when no user is stored, which is why each later use checks userInfo first.
     */
    private Map<String, List<String>> delivererMap;
    private Map<String, List<String>> signerMap;
    private UserInfo userInfo;
    /**
     * These are the suggestion lists for the current login. They are the same objects held in the
     * maps, or are put into the maps on the first save, so updates made in the search handler show
     * up in later suggestions.
     */
    List<String> delivererList = new ArrayList<>();
    List<String> signerList = new ArrayList<>();
    private boolean flag;
    OnScanListener scanListener;

    /**
     * Loads the history lists and starts the background list loads. No view exists yet, so these
     * loads pass isOne=true: they fill the caches without opening menus, and the company load also
     * preselects an arrive company through holder once it answers.
     */
    public SignSearchPopWindow(BaseActivity context, boolean flag) {
        this.mContext = context;
        this.flag = flag;
        userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null) {
            Gson gson = new Gson();
            String json = PreferencesService.getInstence(mContext).getInfoByKey("deliverer");
            Type type = new TypeToken<Map<String, List<String>>>() {
            }.getType();
            // Gson returns null for a missing or empty JSON string, so each map, and each list
            // below, falls back to an empty one.
            delivererMap = gson.fromJson(json, type);
            if (delivererMap == null) {
                delivererMap = new HashMap<>();
            }
            // History is keyed by login name, so each login keeps a separate list.
            delivererList = delivererMap.get(userInfo.getLoginName());
            if (delivererList == null) {
                delivererList = new ArrayList<>();
            }
            String signerJson = PreferencesService.getInstence(mContext).getInfoByKey("signer");
            Type signerMapType = new TypeToken<Map<String, List<String>>>() {
            }.getType();
            signerMap = gson.fromJson(signerJson, signerMapType);
            if (signerMap == null) {
                signerMap = new HashMap<>();
            }

            signerList = signerMap.get(userInfo.getLoginName());
            if (signerList == null) {
                signerList = new ArrayList<>();
            }
        }


        // This call passes isOne=true and no view, so its response only fills takeOrgTypeList and
        // arriveOrgTypeList.
        findOrgType(null, true, "ZZJGLX");
        findOrgType(null, true, "ZZJGLX");
        findFGSByStatus(null, true);
    }


    /**
     * Must be called once before show(). It inflates the form, creates the PopupWindow and the
     * loading dialog, and returns this for chaining.
     */
    public SignSearchPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup is full screen and focusable. A background drawable is set together with
        // outside-touchable, which older Android versions need before an outside touch dismisses a
        // PopupWindow.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the form also closes any of the four menus still on screen, so none of them
        // outlives it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (mStutasPop != null && mStutasPop.isShow()) {
                    mStutasPop.dismiss();
                }
                if (mTfyjPop != null && mTfyjPop.isShow()) {
                    mTfyjPop.dismiss();
                }
            }
        });

        return this;
    }


    /**
     * Inflates the form, fills the default arrive dates and installs every listener. It runs from
     * builder() and returns the root view for the PopupWindow.
     */
    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.activity_sign_search, null);
        holder = new ViewHolder(view);
        //到货开始时间默认为前10天
        arriveStartDate.set(Calendar.DAY_OF_MONTH, arriveStartDate.get(Calendar.DAY_OF_MONTH) - 10);
        // arriveStartDate was just moved 10 days back through DAY_OF_MONTH. Calendar's default
        // lenient mode normalises out-of-range days: on day 5, 5 - 10 = -5, which is read as 10
        // days earlier in the previous month. This changes the shared field, so the picker and the
        // status reset also start from that day.
        holder.tv_arrive_start_date.setText(sdf.format(arriveStartDate.getTime()));
        holder.tv_arrive_end_date.setText(sdf.format(arriveEndDate.getTime()));

        /* 点击外部区域主动关闭pop */
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        /* 状态*/
        holder.rl_sign_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new menu is built on every click. It is placed at the status text's screen x
                // plus its width minus 20 px, and at its y plus its bottom minus 15 dp. For
                // example, x=100 and width=300 give 380.
                int[] location = new int[2];
                holder.tv_sign_seach_type.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                list.add("部分抵达");
                list.add("到站待提");
                list.add("客户签收");
                mStutasPop = new MeunPopWindow(mContext, list).builder();
                mStutasPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        holder.tv_sign_seach_type.setText(itemData);
                        // Only one of the two date ranges is kept per status. Other statuses clear
                        // the sign dates and restore the default arrive dates when those are
                        // empty. "客户签收" clears the arrive dates and fills the sign dates. This
                        // matches the search handler, which rejects sign dates for any other
                        // status.
                        if (!"客户签收".equals(itemData)) {
                            //清空签收时间，到货时间为空时填入默认值
                            holder.tv_sign_start_date.setText("");
                            holder.tv_sign_end_date.setText("");
                            if (TextUtils.isEmpty(holder.tv_arrive_start_date.getText())) {
                                holder.tv_arrive_start_date.setText(sdf.format(arriveStartDate.getTime()));
                                holder.tv_arrive_end_date.setText(sdf.format(arriveEndDate.getTime()));
                            }
                        } else {
                            //清空到货时间，填入签收时间
                            holder.tv_arrive_start_date.setText("");
                            holder.tv_arrive_end_date.setText("");
                            if (TextUtils.isEmpty(holder.tv_arrive_start_date.getText())) {
                                // The sign dates come from signStartDate and signEndDate, which
                                // start at the current time and then follow the last pick or
                                // cancel in the date picker.
                                holder.tv_sign_start_date.setText(sdf.format(signStartDate.getTime()));
                                holder.tv_sign_end_date.setText(sdf.format(signEndDate.getTime()));
                            }
                        }
                    }
                }).showFiltrateLocation(mParentView, location[0] + holder.tv_sign_seach_type.getWidth() - 20, location[1] + holder.tv_sign_seach_type.getBottom() - Utils.dp2px(mContext, 15), false);
            }
        });
        /*扫一扫*/
        holder.iv_sign_seach_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan itself happens in the host, which is expected to send the result back
                // through setScanResult.
                if (scanListener != null) {
                    scanListener.scanListener();
                }
            }
        });
        /*派送员*/
        holder.tv_deliverer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // History suggestions open only while the field is empty. They are triggered both
                // here and when the field gains focus, because a first tap on an unfocused
                // EditText gives it focus instead of firing a click.
                if (TextUtils.isEmpty(holder.tv_deliverer.getText().toString().trim())) {
                    showCarPop((EditText) view, delivererList);
                }

            }
        });
        holder.tv_deliverer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == true && TextUtils.isEmpty(holder.tv_deliverer.getText().toString().trim())) {
                    showCarPop((EditText) view, delivererList);
                }
            }
        });
        /*签收人*/

        holder.tv_sign_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signer history follows the same empty-field rule.
                if (TextUtils.isEmpty(holder.tv_sign_man.getText().toString().trim())) {
                    showCarPop((EditText) view, signerList);
                }

            }
        });
        holder.tv_sign_man.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == true && TextUtils.isEmpty(holder.tv_sign_man.getText().toString().trim())) {
                    showCarPop((EditText) view, signerList);
                }
            }
        });


        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to ll_parent first. The menu opens at once from the cached list when
                // it is loaded; otherwise findOrgType fetches with isOne=false and opens the menu
                // from its callback.
                clearFouse();
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking departments is left to the host. It receives this label and the current
                // selection, and setOrgan accepts an answer only under the same label.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared in place, so the list last given to setOrgan is emptied too.
                // The search then sends an empty list.
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });

        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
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
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        /*提货所属公司*/

        holder.pop_sign_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both company fields follow the same pattern. They use the cached list, or
                // otherwise fetch with isOne=false so that the callback opens the menu for this
                // view.
                clearFouse();
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }


            }
        });
        /*运达所属公司*/
        holder.pop_sign_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    getBasicsCodeSuccess(arriveCompanyList, view);
                } else {
                    findFGSByStatus(view, false);
                }


            }
        });

        /* 开单时间*/
        holder.pop_waybill_change_billdate_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each date field has its own Calendar, which the picker opens at and then
                // updates.
                showCalendar((LoginInputView) view, billingStartDate);

            }
        });
        holder.pop_waybill_change_billdate_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, billingEndDate);

            }
        });
        /*到货时间*/
        holder.tv_arrive_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, arriveStartDate);
            }
        });
        holder.tv_arrive_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, arriveEndDate);
            }
        });
        /*签收时间*/
        holder.tv_sign_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, signStartDate);
            }
        });
        holder.tv_sign_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar((LoginInputView) view, signEndDate);
            }
        });

        /*确定*/
        holder.btn_search_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener nothing is built or checked, and the popup stays open.
                if (queryListener != null) {
                    SignSearchBean bean = new SignSearchBean();
                    // setNoEmptyText turns blank input into null, so unused filters are left out
                    // instead of being sent as empty strings.
                    bean.setOrderNo(setNoEmptyText(holder.iv_sign_seach_orderno));//运单编号
                    bean.setRelationOrderNo(setNoEmptyText(holder.ed_search_order_relevance));//关联单号
                    bean.setTakeOrgIds(mSelectDateTake);
                    // The org-type codes come from the tags set by getBasicsCodeSuccess. "全部" was
                    // stored with a null identification, so choosing it gives null here.
                    bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    bean.setArriveOrgIds(mSelectDateArrive);
                    bean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    // The status is sent as the displayed text, which is empty when nothing was
                    // chosen.
                    bean.setStatusCode((holder.tv_sign_seach_type.getText().toString()).trim());//签收状态
                    bean.setStartArrivedDate(setNoEmptyText(holder.tv_arrive_start_date.getContentTv()));//到货开始时间
                    bean.setEndArrivedDate(setNoEmptyText(holder.tv_arrive_end_date.getContentTv()));//到货结束时间
                    bean.setConsignee(setNoEmptyText(holder.iv_sign_seach_client_name));//收货人名称
                    bean.setConsigneePhone(setNoEmptyText(holder.iv_sign_seach_client_phone));//收货人电话
                    bean.setDeliveryman(setNoEmptyText(holder.tv_deliverer));
                    bean.setBillingStartTime(setNoEmptyText(holder.pop_waybill_change_billdate_start.getContentTv()));
                    bean.setBillingEndTime(setNoEmptyText(holder.pop_waybill_change_billdate_end.getContentTv()));


                    bean.setStartOrderSignCreateTime(setNoEmptyText(holder.tv_sign_start_date.getContentTv()));//签收开始时间
                    bean.setEndOrderSignCreateTime(setNoEmptyText(holder.tv_sign_end_date.getContentTv()));//签收结束时间

                    bean.setShipper(setNoEmptyText(holder.ed_ship_name));//发货人名称
                    bean.setShipperPhone(setNoEmptyText(holder.ed_ship_phone));//发货人电话
                    bean.setSignEmp(setNoEmptyText(holder.tv_sign_man));//签收人


                    // This is a three-way filter. "是" sends true, "否" sends false, and "全部" or an
                    // untouched field leaves the value unset.
                    String tfyj = (holder.tv_sign_seach_tfyj.getText().toString()).trim();
                    if (tfyj.equals("是")) {
                        bean.setDestinationMonthly(true);
                    } else if (tfyj.equals("否")) {
                        bean.setDestinationMonthly(false);
                    }
                    // An unchecked box sends null rather than false, so the payment filter is
                    // dropped instead of filtering on false.
                    if (holder.cb_sign_sure_signPaymentStatus.isChecked()) {
                        bean.setSignPaymentStatus(true);
                    } else {
                        bean.setSignPaymentStatus(null);
                    }

                    // The company codes are cast straight from the tags without the blank-to-null
                    // step. "全部" on the take side therefore sends its empty string, and an
                    // untouched field sends null.
                    bean.setArriveBranchCode((String) holder.pop_sign_company_arrive.getTag());
                    bean.setTakeBranchCode((String) holder.pop_sign_company_take.getTag());


                    // The billing and arrival ranges are always checked, and the sign range is
                    // added only for "客户签收". When Utils.checkTime, called with 31 as its third
                    // argument, returns true, the search stops.
                    List<TimeCheckBean> timeList = new ArrayList<>();
                    timeList.add(new TimeCheckBean("开单时间", bean.getBillingStartTime(), bean.getBillingEndTime()));
                    timeList.add(new TimeCheckBean("到货时间", bean.getStartArrivedDate(), bean.getEndArrivedDate()));

                    if ("客户签收".equals(holder.tv_sign_seach_type.getText().toString().trim())) {
                        timeList.add(new TimeCheckBean("签收时间", bean.getStartOrderSignCreateTime(), bean.getEndOrderSignCreateTime()));
                        if (Utils.checkTime(mContext, timeList, 31)) {
                            return;
                        }
                    } else {
                        // For any other status, a sign date aborts the search with a toast before
                        // the range check runs.
                        if (!TextUtils.isEmpty(bean.getStartOrderSignCreateTime()) || !TextUtils.isEmpty(bean.getEndOrderSignCreateTime())) {
                            Utils.shortToast(mContext, "签收状态\"到站待提、部分抵达\"不能选择签收时间");
                            return;
                        }
                        if (Utils.checkTime(mContext, timeList, 31)) {
                            return;
                        }
                    }

                    // History is saved only after the checks pass. The list is kept most recent
                    // first and capped at 20. With 20 names, a new one makes 21 and the last is
                    // dropped; a name already present is removed and reinserted at index 0.
                    if (userInfo != null && !TextUtils.isEmpty(bean.getDeliveryman())) {
                        List<String> dList = delivererMap.get(userInfo.getLoginName());
                        if (dList == null) {
                            dList = delivererList;
                        }
                        String deliveryman = bean.getDeliveryman();
                        if (!dList.contains(deliveryman)) {
                            dList.add(0, deliveryman);
                            if (dList.size() > 20) {
                                dList.remove(dList.size() - 1);
                            }
                        } else {
                            dList.remove(deliveryman);
                            dList.add(0, deliveryman);
                        }
                        delivererMap.put(userInfo.getLoginName(), dList);
                        // The whole map, with every login's list, is written back under the same
                        // key it was loaded from.
                        PreferencesService.getInstence(mContext).saveInfoByKey(new Gson().toJson(delivererMap), "deliverer");
                    }
                    // The signer history gets the same capped, most-recent-first update.
                    if (userInfo != null && !TextUtils.isEmpty(bean.getSignEmp())) {
                        List<String> sList = signerMap.get(userInfo.getLoginName());
                        if (sList == null) {
                            sList = signerList;
                        }
                        String signEmp = bean.getSignEmp();
                        if (!sList.contains(signEmp)) {
                            sList.add(0, signEmp);
                            if (sList.size() > 20) {
                                sList.remove(sList.size() - 1);
                            }
                        } else {
                            sList.remove(signEmp);
                            sList.add(0, signEmp);
                        }
                        signerMap.put(userInfo.getLoginName(), sList);
                        PreferencesService.getInstence(mContext).saveInfoByKey(new Gson().toJson(signerMap), "signer");
                    }

                    // The listener receives the bean before the popup closes. The form keeps its
                    // values for the next show().
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });

        holder.rl_sign_tfyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the status menu, this menu is built fresh on every click and placed with
                // the same offsets.
                int[] location = new int[2];
                holder.tv_sign_seach_tfyj.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("是");
                list.add("否");
                mTfyjPop = new MeunPopWindow(mContext, list).builder();
                mTfyjPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        holder.tv_sign_seach_tfyj.setText(itemData);
                    }
                }).showFiltrateLocation(mParentView, location[0] + holder.tv_sign_seach_tfyj.getWidth() - 20, location[1] + holder.tv_sign_seach_tfyj.getBottom() - Utils.dp2px(mContext, 15), false);
            }
        });
        return view;
    }

    /**
     * Trims the text and returns null when it is blank. For example, "  12 " gives "12" and "   "
     * gives null.
     */
    public String setNoEmptyText(TextView view) {
        String s = view.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            s = null;
        }
        return s;
    }

    /**
     * A tag that is not a String throws ClassCastException here.
     */
    public String setNoEmptyTag(Object s) {
        return s != null ? (String) s : null;
    }

    /**
     * Shows at most one history menu. A null or empty list shows none, and an open menu is
     * dismissed before the next one opens. Choosing an item writes it into v.
     */
    private void showCarPop(EditText v, List<String> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (personPop != null) {
            personPop.dismiss();
            personPop = null;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        personPop = new MeunPopWindow(mContext, list).builder().setOnclickListener(new MeunPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String itemData, int position) {
                v.setText(itemData);
            }
        });
        personPop.showFiltrateLocation(mParentView, location[0] + v.getWidth() - 20, location[1] + v.getBottom() - Utils.dp2px(mContext, 15), false);
    }


    /**
     * Stores the anchor used by every menu, then shows the popup below it; builder() must have run
     * first. On API 24 and up, the height is set to ScreenUtils.getHasVirtualKey's value minus the
     * anchor's bottom edge, for example 1920 - 300 = 1620 px.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect outRect = new Rect();
            view.getGlobalVisibleRect(outRect);
            int virtualKey = ScreenUtils.getHasVirtualKey(mContext);
            int popFrameHeight = virtualKey - outRect.bottom;
            mPopWindow.setHeight(popFrameHeight);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Does nothing when builder() has not run. Otherwise it also closes the loading dialog.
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
     * Field initialisers run before the constructor body, so these hold the current time when
     * builder() first reads them. Each one backs one date field, and showCalendar updates it.
     */
    private Calendar billingStartDate = Calendar.getInstance();
    private Calendar billingEndDate = Calendar.getInstance();
    private Calendar arriveStartDate = Calendar.getInstance();
    private Calendar arriveEndDate = Calendar.getInstance();
    private Calendar signStartDate = Calendar.getInstance();
    private Calendar signEndDate = Calendar.getInstance();

    /**
     * Loads the org-type lists. isOne=true only fills the cache. isOne=false also opens the menu
     * for view, using the take list when view's id is R.id.organ_select_take and the arrive list
     * otherwise, so view must be non-null in that case. On success only "ZZJGLX" is handled; other
     * types request getCategoryValue and their results are not used.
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
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(o.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(o.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                takeOrgTypeList = commonParamsBean.getTakeOrg();
                                // A "全部" entry with a null identification goes first in each list,
                                // so choosing it clears that filter's tag.
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));

                                arriveOrgTypeList = commonParamsBean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    if (view.getId() == R.id.organ_select_take) {
                                        getBasicsCodeSuccess(takeOrgTypeList, view);
                                    } else {
                                        getBasicsCodeSuccess(arriveOrgTypeList, view);
                                    }


                                }
                            }
                            break;
                    }
                }

            }
        };
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);

        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }

    /**
     * Loads the company list that both company fields share.
     */
    public void findFGSByStatus(View view, boolean isOne) {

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
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(o.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> beans = gson.fromJson(o.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        // Both lists are rebuilt from the same response, but only the take list
                        // gets a leading "全部" with an empty code. The same company therefore sits
                        // one position further down in the take list than in the arrive list.
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        takeCompanyList.add(new CategoryBean("全部", ""));
                        for (CompanyTypeBean item : beans) {
                            takeCompanyList.add(new CategoryBean(item.getName(), item.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(item.getName(), item.getOrgCode()));
                        }
                        // isOne=false opens the menu for the clicked view. isOne=true, used by the
                        // constructor's load, preselects the arrive company instead.
                        if (!isOne) {
                            if (view.getId() == R.id.pop_sign_company_take) {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            } else {
                                getBasicsCodeSuccess(arriveCompanyList, view);
                            }

                        } else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // Picks the first company whose code's first six characters equal the
                            // user's parent org code; for example, code "ABC123XY" matches parent
                            // "ABC123". Codes shorter than six characters are skipped, and when
                            // none match the field is left as it is.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean item : arriveCompanyList) {
                                    if (!TextUtils.isEmpty(item.getIdentification()) && item.getIdentification().length() >= 6) {
                                        if (item.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                            holder.pop_sign_company_arrive.setText(item.getName());
                                            holder.pop_sign_company_arrive.setTag(item.getIdentification());
                                            break;

                                        }
                                    }
                                }
                            } else {
                                // Without a parent code, a fixed company name and code are used.
                                holder.pop_sign_company_arrive.setText("云南分公司");
                                holder.pop_sign_company_arrive.setTag("000001");
                            }
                        }

                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * Shows a menu of the item names at view's position. The chosen entry's name becomes view's
     * text and its identification becomes view's tag, which the search reads back. The menu
     * position indexes responses directly, because the names are added in the same order. A null
     * or empty list does nothing.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            List<String> list = new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    CategoryBean baseBean = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(baseBean.getName());
                    view.setTag(baseBean.getIdentification());
                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
        } catch (Exception e) {
            // Any exception while measuring or showing is printed, and the menu does not appear.
            e.printStackTrace();
        }

    }

    /**
     * Opens a date picker for one field and keeps the field and its Calendar in step. The picker
     * starts at selectedDate and is limited to the range built below.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here is the first month. The upper bound is one
        // year after the current time.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // On a pick, both the text and the tag get yyyy-MM-dd. The format-then-parse round
                // trip sets selectedDate to midnight of that day, dropping the time of day.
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
                // Cancel clears the field and resets its Calendar to now, so the next picker opens
                // at the current date.
                view.setText("");
                view.setTag("");
                selectedDate.setTime(new Date());
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        builder.build().show();
    }


    /**
     * Field holder bound by ButterKnife against the inflated form. Its fields must match those
     * that the binding class sets and clears.
     */
    class ViewHolder {
        @BindView(R.id.ed_search_order_relevance)
        TextView ed_search_order_relevance;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.iv_sign_seach_orderno)
        TextView iv_sign_seach_orderno;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        //-------状态（签收状态）-----
        @BindView(R.id.tv_sign_seach_type)
        TextView tv_sign_seach_type;
        //-------到货时间----
        @BindView(R.id.tv_arrive_start_date)
        LoginInputView tv_arrive_start_date;
        @BindView(R.id.tv_arrive_end_date)
        LoginInputView tv_arrive_end_date;
        //-------派送员----
        @BindView(R.id.tv_deliverer)
        EditText tv_deliverer;
        //-------收货人姓名----
        //-------收货人手机号----
        @BindView(R.id.iv_sign_seach_client_name)
        EditText iv_sign_seach_client_name;
        @BindView(R.id.iv_sign_seach_client_phone)
        EditText iv_sign_seach_client_phone;
        @BindView(R.id.pop_sign_company_take)
        TextView pop_sign_company_take;
        @BindView(R.id.pop_sign_company_arrive)
        TextView pop_sign_company_arrive;
        @BindView(R.id.ed_ship_phone)
        EditText ed_ship_phone;
        @BindView(R.id.ed_ship_name)
        EditText ed_ship_name;
        @BindView(R.id.tv_sign_man)
        EditText tv_sign_man;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        //-------签收时间----
        @BindView(R.id.tv_sign_start_date)
        LoginInputView tv_sign_start_date;
        @BindView(R.id.tv_sign_end_date)
        LoginInputView tv_sign_end_date;
        @BindView(R.id.iv_sign_seach_scan)
        ImageView iv_sign_seach_scan;
        @BindView(R.id.btn_search_sign)
        Button btn_search_sign;
        @BindView(R.id.rl_sign_type)
        RelativeLayout rl_sign_type;
        @BindView(R.id.rl_sign_tfyj)
        RelativeLayout rl_sign_tfyj;
        @BindView(R.id.tv_sign_seach_tfyj)
        TextView tv_sign_seach_tfyj;
        @BindView(R.id.cb_sign_sure_signPaymentStatus)
        CheckBox cb_sign_sure_signPaymentStatus;
        @BindView(R.id.pop_waybill_change_billdate_start)
        LoginInputView pop_waybill_change_billdate_start;
        @BindView(R.id.pop_waybill_change_billdate_end)
        LoginInputView pop_waybill_change_billdate_end;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnQueryListener(OnQueryListener onQueryListener) {
        queryListener = onQueryListener;
    }

    /**
     * Stores the callback fired by the scan icon.
     */
    public void setOnScanListenerr(OnScanListener scanResultListener) {
        this.scanListener = scanResultListener;
    }

    public interface OnQueryListener {
        void queryListener(SignSearchBean bean);
    }

    public interface OnScanListener {
        void scanListener();
    }

    /**
     * Fills the order number field. holder must exist, so this must be called after builder().
     */
    public void setScanResult(String s) {
        holder.iv_sign_seach_orderno.setText(s);
    }

    /**
     * Moves focus to ll_parent, so no text field keeps focus while a menu is open.
     */
    public void clearFouse() {
        holder.ll_parent.requestFocus();
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * Accepts the host's department choice. The label must be "开单部门" or "运达部门", the same labels
     * sent through OrganChooseListener; any other label is ignored. The given list replaces the
     * stored one and is shown comma-joined.
     */
    public void setOrgan(String flag, List<OrganItemBean> organs) {
        if ("开单部门".equals(flag)) {
            mSelectDateTake = organs;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(flag)) {
            mSelectDateArrive = organs;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);

        }
    }

    /**
     * Joins the display names with commas, for example [A, B] gives "A,B". An empty list gives
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean bean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(bean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }
}
