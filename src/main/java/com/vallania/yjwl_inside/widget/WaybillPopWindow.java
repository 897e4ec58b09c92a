/*
 * Builds a full-screen filter popup for waybill searches and turns the user's choices into a
 * WaybillQueryCmd. The constructor fills fixed option lists and starts background loads of
 * company, waybill-status, department-type and route-type options. builder() must run before
 * show(), setScanResult(), clearFouse() or setOrgan(), because it inflates the layout and sets
 * holder. Single-choice selectors store the chosen code in the view's tag, and multi-choice
 * selectors keep index-to-boolean maps plus code lists. The search button reads all of this,
 * checks both date ranges, hands the command to OnQueryListener and then closes the popup.
 */
package com.vallania.yjwl_inside.widget;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.cmd.main.WaybillQueryCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/*
 * 运单查询框
 */
public class WaybillPopWindow {
    /**
     * The activity is used for layout inflation, toasts, the loading dialog, pickers, and for
     * tying network subscriptions to its lifecycle.
     */
    private BaseActivity mContext;

    OnQueryListener queryListener;
    OnScanListener scanListener;

    /**
     * Holds the most recent single-choice menu opened by getBasicsCodeSuccess. Each new menu
     * replaces the reference, and the dismiss listener closes only the one held here.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    /**
     * The most recent 是/否 menu for the direct-claim field. The dismiss listener closes it with the
     * main popup.
     */
    MeunPopWindow mTfyjPop;

    BasicCodingMultiplePopWindow routeTypePop;
    BasicCodingMultiplePopWindow billingResourcePop;

    /**
     * A fixed list built in the constructor. Its first entry carries a null code, so choosing it
     * clears the waybill-type filter.
     */
    List<CategoryBean> orderTypeList = new ArrayList<>();
    List<CategoryBean> statusList = new ArrayList<>();
    /**
     * The department-type lists are replaced as a whole when the ZZJGLX response arrives. Each
     * then gets a leading 全部 entry with a null code.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    /**
     * Every entry here has a null code. This is harmless because the search sends the receipt
     * field's visible text, not its tag.
     */
    List<CategoryBean> hasReceiptList = new ArrayList<>();

    // 路由类型
    List<CategoryBean> routeTypeList = new ArrayList<>();
    /**
     * Maps each position in routeTypeList to its checked state. It is reseeded to false for every
     * index on each LYLX load, and it is replaced by the map the multi-select popup returns.
     */
    HashMap<Integer, Boolean> routeTypeIsSelected = new HashMap<Integer, Boolean>();// 记录你选择的数据
    /**
     * The codes of the checked route types, in list order. This list is sent as-is in the query.
     */
    List<String> routeTypeSelectCodeList = new ArrayList<>();
    /**
     * The text shown for the selection. It is built with a leading space, then ", " between names.
     */
    String routeTypeSelect = "";

    // 运单状态,可以复选
    BasicCodingMultiplePopWindow transPop;
    /**
     * Replaced with the parsed YDZT response. Its positions must line up with the keys of
     * transIsSelected.
     */
    List<CategoryBean> transPortationList = new ArrayList<>();
    HashMap<Integer, Boolean> transIsSelected = new HashMap<Integer, Boolean>();// 记录你选择的数据
    List<String> transSelectCodeList = new ArrayList<>();
    String transSelect = "";

    // 开单来源,可以复选
    List<CategoryBean> billingResourceList = new ArrayList<>();
    /**
     * Seeded in the constructor with false for indexes 0 to 2, matching the three fixed billing
     * sources.
     */
    HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<Integer, Boolean>();// 记录你选择的数据
    List<String> billingResourceSelectCodeList = new ArrayList<>();
    String billingResourceSelect = "";

    // 公司类型
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();

    //已选部门
    List<OrganItemBean> mSelectDateTake=new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive=new ArrayList<>();

    //部门选择回调
    OrganChooseListener mOrganChooseListener;

    View organView;

    /**
     * The parent passed to show(). The menu popups are positioned relative to it, so it is null
     * until show() has run.
     */
    View mParentView;

    private PopupWindow mPopWindow;
    private View mView;
    private View anchorView;

    /**
     * One formatter is used for date text, date tags and Calendar round-trips. The query therefore
     * receives dates such as 2024-03-05.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * 初始化下拉列表弹出框填充的数据
     */
    public WaybillPopWindow(BaseActivity context, View anchorViews) {
        // Any work that touches holder can only happen after builder(). The constructor itself
        // touches only lists and maps.
        this.mContext = context;
        this.anchorView = anchorViews;

        // Starts the company load and three category loads with isQueryAll true and no view. Their
        // responses only fill lists, except that the company response also picks a default company
        // into holder.
        findFGSByStatus(null,true);
        findOrgType(null,true,"YDZT");//运单状态
        findOrgType(null,true,"ZZJGLX");//部门类型
        findOrgType(null,true,"LYLX");//路由类型

        // 运单类型
        orderTypeList.add(new CategoryBean("全部", null));
        // The 全部 entry above has a null code. Picking it stores a null tag, and orderType then
        // goes out as null.
        orderTypeList.add(new CategoryBean("正常运单", "NORMAL"));
        orderTypeList.add(new CategoryBean("回单运单", "RECEIPT"));
        orderTypeList.add(new CategoryBean("退货运单", "BACK"));

        //运单状态
        statusList.add(new CategoryBean("正常运单", "NORMAL"));
        statusList.add(new CategoryBean("作废运单", "VOID"));
        statusList.add(new CategoryBean("退货运单", "BACK"));

        //开单来源
        billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
        billingResourceList.add(new CategoryBean("TMS系统", "PC"));
        billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
        // The multi-select callback unboxes get(i) for every index. Each position needs an entry
        // before the first selection.
        for (int i = 0; i < billingResourceList.size(); i++) {
            billingResourceIsSelected.put(i, false);
        }

        // 是否有回单
        hasReceiptList.add(new CategoryBean("全部", null));
        hasReceiptList.add(new CategoryBean("是", null));
        hasReceiptList.add(new CategoryBean("否", null));

        // 付款状态
        paymentList.add(new CategoryBean("全部", null));
        // paymentList is declared near the end of the class, but field initializers run before
        // this constructor body, so it is already a live list. The payment, sign and big-customer
        // selectors all share it.
        paymentList.add(new CategoryBean("无", "OTHER"));
        paymentList.add(new CategoryBean("线下支付", "OFFLINE"));
        paymentList.add(new CategoryBean("扫码支付", "ONLINE"));
        paymentList.add(new CategoryBean("预付款支付", "ADVANCE"));
    }

    /**
     * 设置窗口的相关属性
     */
    public WaybillPopWindow builder() {
        // Inflating the layout creates holder and wires every listener. This is why builder() has
        // to come before show() and the holder-based setters.
        mView = getPopLayout();

        // Full screen and focusable, so the text fields can take keyboard input. show() may shrink
        // the height on API 24 and later.
        mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        // 点击外部关闭
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside-touch dismissal relies on a background drawable being set, which is why an empty
        // BitmapDrawable is installed first.
        mPopWindow.setOutsideTouchable(true);
        // With ADJUST_RESIZE the content area shrinks when the keyboard opens, which keeps lower
        // fields reachable.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The loading dialog cannot be cancelled by touch or back. Nothing in this class shows it;
        // dismiss() closes it.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // 监听隐藏
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Closes the child menus that may still be open, so they do not float over the
            // activity once the filter popup is gone.
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
                if (mTfyjPop != null && mTfyjPop.isShow()) {
                    mTfyjPop.dismiss();
                }

            }
        });

        // Returns this so the caller can chain builder() with show().
        return this;
    }

    /**
     * Null until builder() has run. It is shared by every listener and by the network callbacks.
     */
    ViewHolder holder;

    private View getPopLayout() {
        View in_Root_view = mContext.getLayoutInflater().inflate(R.layout.activity_waybill_query, null);
        holder = new ViewHolder(in_Root_view);
        // Both Calendars were taken at construction time, so the take-date range starts as today
        // to today. The sign dates start empty.
        holder.waybill_query_dateBegin.setText(sdf.format(startTakeDate.getTime()));
        holder.waybill_query_dateEnd.setText(sdf.format(endTakeDate.getTime()));

        /*
           扫码
         */
        holder.waybill_query_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared first so any open text field loses focus. The scan result comes
                // back later through setScanResult().
                clearFouse();
                if (scanListener != null) {
                    scanListener.scanListener();
                }
            }
        });

        /*
           起运部门
         */
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached list if it has entries. Otherwise it refetches ZZJGLX with this
                // view, and the response handler opens the menu by checking whether the view id
                // equals organ_select_take.
                clearFouse();
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, view);
                } else {
                    findOrgType(view,false,"ZZJGLX");
                }
            }
        });
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current list together with the label 开单部门. setOrgan() only accepts a
                // result back under that same label.
                if(mOrganChooseListener!=null) {
                    mOrganChooseListener.chooseListener("开单部门",mSelectDateTake);
                }
            }
        });
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the department selection and its text are cleared. The department-type tag
                // read at search time is left as it was.
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });


        /*
           运达部门
         */
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOrganChooseListener!=null) {
                    // The label 运达部门 must match the one setOrgan() checks for the arrive side.
                    mOrganChooseListener.chooseListener("运达部门",mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });




        /*
           日期
         */
        holder.waybill_query_dateBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // The picker writes back into the same Calendar it opens with. A chosen date
                // becomes the default the next time this field is opened.
                showCalendar((LoginInputView) view, startTakeDate);
            }
        });
        holder.waybill_query_dateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                showCalendar((LoginInputView) view, endTakeDate);
            }
        });



        /*
           运单状态
         */
        holder.tv_selectorg_transtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                if (transPortationList != null && transPortationList.size() > 0) {
                    // If the list is empty, YDZT is refetched with a null view. This works because
                    // the multi-select method never uses its view parameter.
                    getBasicsCodeSuccessMuch(transPortationList, view);
                } else {
                    findOrgType(null, false, "YDZT");
                }
            }
        });

        /*
           运单类型
         */
        holder.tv_waybill_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // A fixed list, so no network call is needed. The chosen code lands in this view's
                // tag.
                getBasicsCodeSuccess(orderTypeList, view);
            }
        });

        /*
           当前状态
         */
        holder.tv_waybill_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                getBasicsCodeSuccess(statusList, view);
            }
        });

        /*
          路由类型
         */
        holder.tv_select_route_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                if (routeTypeList != null && routeTypeList.size() > 0) {
                    // Route types are multi-select, so the result goes to routeTypeSelectCodeList,
                    // not to a tag.
                    getBasicsCodeSuccessMuch_route(routeTypeList, view);
                } else {
                    findOrgType(null, false, "LYLX");
                }
            }
        });
        /*
          签收时间
         */
        holder.waybill_sign_datebegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // The sign dates start blank. Until one is picked, the query gets null for them,
                // while the Calendar still defaults the picker to the construction time.
                showCalendar((LoginInputView) view, startSignDate);
            }
        });

        holder.waybill_sign_dateend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                showCalendar((LoginInputView) view, endSignDate);
            }
        });


        /*
           起运公司
         */
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // If the list is empty, the companies are refetched with this view. The response
                // then opens the take list because the view id equals tv_company_take.
                if (takeCompanyList != null && takeCompanyList.size() > 0) {
                    getBasicsCodeSuccess(takeCompanyList, view);
                } else {
                    findFGSByStatus(view,false);
                }

            }
        });

        /*
           运达公司
         */
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
                    // Any view whose id is not tv_company_take gets the arrive list, which begins
                    // with 全部 and has code "".
                    getBasicsCodeSuccess(arriveCompanyList, view);
                } else {
                    findFGSByStatus(view,false);
                }

            }
        });

        /*
           开单来源
         */
        holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // Billing sources are fixed, so this always opens the multi-select with the three
                // seeded entries.
                getBasicsCodeSuccessMuchBillingResource(billingResourceList, view);
            }
        });

        /*
           是否有回单
         */
        holder.tv_has_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                getBasicsCodeSuccess(hasReceiptList, view);
            }
        });

        /*
           支付状态
         */
        holder.tv_has_payonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // The payment, sign and big-customer fields share one option list. Each keeps its
                // own choice in its own tag.
                getBasicsCodeSuccess(paymentList, view);
            }
        });
        /*
           签收状态
         */
        holder.tv_has_payonline_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                getBasicsCodeSuccess(paymentList, view);
            }
        });
        /*
           大客户状态
         */
        holder.tv_has_payonline_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                getBasicsCodeSuccess(paymentList, view);
            }
        });

        /*
           关闭
         */
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the outer area closes the popup, and the dismiss listener also closes
                // any child menus.
                mPopWindow.dismiss();
            }
        });

        /*
          搜索
         */
        holder.waybill_query_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing at all, and the popup stays open.
                if (queryListener != null) {
                    WaybillQueryCmd bean = new WaybillQueryCmd();
                    // Blank or whitespace-only text becomes null, so an unused field is omitted
                    // rather than sent as "".
                    bean.setOrderNo(setNoEmptyText(holder.waybill_query_orderNo));
                    bean.setShipName(setNoEmptyText(holder.waybill_query_shipName));
                    bean.setShipPhone(setNoEmptyText(holder.waybill_query_shipPhone));
                    bean.setReceiveName(setNoEmptyText(holder.waybill_query_receiveName));
                    bean.setReceivePhone(setNoEmptyText(holder.waybill_query_receivePhone));

                    //组织机构
                    bean.setTakeOrgIds(mSelectDateTake);
                    // The department-type code comes from the selector's tag. setNoEmptyTag casts
                    // it, so that tag must be a String or null.
                    bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    bean.setArriveOrgIds(mSelectDateArrive);
                    bean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));

                    // 日期
                    bean.setDateBegin(setNoEmptyText(holder.waybill_query_dateBegin.getContentTv()));
                    // Dates are read from the displayed text, not the tag or the Calendar.
                    // Cancelling a picker blanks the text, which gives null here.
                    bean.setDateEnd(setNoEmptyText(holder.waybill_query_dateEnd.getContentTv()));

                    //运单状态
                    bean.setStatus(transSelectCodeList);

                    // A null tag means either nothing was picked or 全部 was picked, and the filter
                    // is then left unset.
                    bean.setOrderType((String) holder.tv_waybill_type.getTag());
                    bean.setOrderStatus((String) holder.tv_waybill_status.getTag());

                    // 路由类型
                    bean.setRouterTypeCode(routeTypeSelectCodeList);

                    //签收时间
                    bean.setSignForDateBegin(setNoEmptyText(holder.waybill_sign_datebegin.getContentTv()));
                    bean.setSignForDateEnd(setNoEmptyText(holder.waybill_sign_dateend.getContentTv()));
                    bean.setOverTimeSign(holder.waybill_overTime_ck.isChecked());

                    // The take company defaults to a code set in findFGSByStatus. Picking 全部 on
                    // the arrive side sends "", not null.
                    bean.setTakeOrgCode((String) holder.tv_company_take.getTag());
                    bean.setArriveOrgCode((String) holder.tv_company_arrive.getTag());

                    // 开单来源
                    bean.setTakeChannels(billingResourceSelectCodeList);

                    // 是否有回单
                    bean.setReceipt(setNoEmptyText(holder.tv_has_receipt));
                    bean.setGoThrough(holder.checkbox_gothrough.isChecked());
                    bean.setTakeOrgIsOut(holder.checkbox_takeOrg.isChecked());
                    bean.setArriveOrgIsOut(holder.checkbox_arriveOrg.isChecked());
                    // 中转运单
                    bean.setWhetherTransport(holder.checkbox_whetherTransport.isChecked());
                    // 返点运单
                    bean.setRebate(holder.checkbox_rebate.isChecked());

                    // 付款状态
                    bean.setPaymentType((String) holder.tv_has_payonline.getTag());

                    // 签收状态
                    bean.setSignPaymentType((String) holder.tv_has_payonline_sign.getTag());

                    // 大客户状态
                    bean.setBigCustomPaymentType((String) holder.tv_has_payonline_big.getTag());

                    //直赔预警
                    if (holder.tv_waybill_query_tfyj.getText().toString().trim().equals("是"))
                        bean.setDestinationMonthly(true);
                    else if (holder.tv_waybill_query_tfyj.getText().toString().trim().equals("否"))
                        bean.setDestinationMonthly(false);

                    // 开单来源
                    bean.setTakeChannels(billingResourceSelectCodeList);


                    // Both ranges go to Utils.checkTime together with 31. When it returns true the
                    // search is abandoned, and the popup stays open for correction.
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("开单时间", bean.getDateBegin(), bean.getDateEnd()));
                    list.add(new TimeCheckBean("签收时间", bean.getSignForDateBegin(), bean.getSignForDateEnd()));
                    if (Utils.checkTime(mContext, list, 31)) {
                        return;
                    }

                    // The listener receives the command before the popup closes, so it still sees
                    // the filled holder views.
                    queryListener.queryListener(bean);

                    mPopWindow.dismiss();
                }
            }
        });

        /*
           直赔预警
         */
        holder.rl_waybill_query_tfyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu is placed from screen coordinates. For example, with x=100 and width
                // 200 the menu's x is 100+200-20=280, and its y is the view's y plus its bottom
                // minus 15dp.
                int[] location = new int[2];
                holder.tv_waybill_query_tfyj.getLocationOnScreen(location);

                List<String> mlist = new ArrayList<>();
                // Only 是 and 否 change the query, to true and false. 全部 leaves destinationMonthly
                // unset.
                mlist.add("全部");
                mlist.add("是");
                mlist.add("否");
                // A fresh menu is built on every tap, and the reference is kept so the dismiss
                // listener can close it.
                mTfyjPop = new MeunPopWindow(mContext, mlist).builder();
                mTfyjPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        holder.tv_waybill_query_tfyj.setText(content);

                    }
                }).showFiltrateLocation(mParentView, location[0] + holder.tv_waybill_query_tfyj.getWidth() - 20, location[1] + holder.tv_waybill_query_tfyj.getBottom() - Utils.dp2px(mContext, 15.0F), false);
            }
        });

        return in_Root_view;
    }

    public String setNoEmptyText(TextView tv) {
        // Trims before testing, so "  " gives null and " A12 " gives "A12".
        String content = tv.getText().toString().trim();
        return TextUtils.isEmpty(content) ? null : content;
    }

    public String setNoEmptyTag(Object tag) {
        // Any tag that is not a String causes a ClassCastException here.
        return tag == null ? null : (String) tag;
    }
    public void setScanResult(String content){
        // Uses holder, so it only works after builder().
        holder.waybill_query_orderNo.setText(content);
    }

    /*
        显示
     */
    public void show(View parent) {
        // Stored first, because every menu opened later is positioned relative to this parent.
        mParentView = parent;

        Utils.setPastePop(mView, mParentView);
        // On API 24 and later the height is set to the value from ScreenUtils.getHasVirtualKey
        // minus the parent's visible bottom edge. For example, 1920 minus 300 gives 1620.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect frame = new Rect();
            parent.getGlobalVisibleRect(frame);
            int mHeight = ScreenUtils.getHasVirtualKey(mContext) - frame.bottom;
            mPopWindow.setHeight(mHeight);
        }

        // The popup is shown directly below the parent view.
        mPopWindow.showAsDropDown(parent);
    }

    /*
         Dismiss
     */
    public void dismiss() {
        // The loading dialog is only closed when the popup exists, which means after builder().
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * With isQueryAll true it picks a default take company. With it false it opens the company
     * menu for view, which must then be non-null.
     */
    public void findFGSByStatus(View view,boolean isQueryAll){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                // A failed load only shows a toast, and the lists keep their previous contents.
                Utils.shortToast(mContext,e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                if(!TextUtils.isEmpty(response.toString())){
                    // The response's string form is parsed as a JSON array of companies.
                    List<CompanyTypeBean> mList=new Gson().fromJson(response.toString(),new TypeToken<List<CompanyTypeBean>>(){}.getType());
                    // An empty or missing list leaves both company lists as they were.
                    if(mList!=null&&mList.size()>0){
                        // Both lists are cleared before refilling, so repeated loads do not
                        // duplicate entries.
                        takeCompanyList.clear();
                        arriveCompanyList.clear();
                        arriveCompanyList.add(new CategoryBean("全部", ""));

                        for(CompanyTypeBean bean:mList){
                            takeCompanyList.add(new CategoryBean(bean.getName(),bean.getOrgCode()));
                            arriveCompanyList.add(new CategoryBean(bean.getName(),bean.getOrgCode()));
                        }


                        if(!isQueryAll){
                            if(view.getId()==R.id.tv_company_take){
                                //起运公司
                                getBasicsCodeSuccess(takeCompanyList,view);
                            }else{
                                //运达公司
                                getBasicsCodeSuccess(arriveCompanyList,view);
                            }
                        }else{
                            // Picks the first company whose code starts with the user's parent org
                            // code. For example, code 310101001 with parent 310101 matches. Codes
                            // shorter than six characters are skipped.
                            UserInfo userInfo=PreferencesService.getInstence(mContext).getUserInfo();
                            //默认获取用户所在公司
                            if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode())){
                                // If no company matches, the take company text and tag stay unset.
                                for(CategoryBean item:takeCompanyList){
                                    //编码前6位与用户上级机构编码相同
                                    if(!TextUtils.isEmpty(item.getIdentification())&&item.getIdentification().length()>=6
                                            &&item.getIdentification().substring(0,6).equals(userInfo.getParentOrgCode()))
                                    {
                                        holder.tv_company_take.setText(item.getName());
                                        holder.tv_company_take.setTag(item.getIdentification());
                                        break;
                                    }
                                }
                            }else{
                                //展示第一个
                                if(takeCompanyList!=null&&takeCompanyList.size()>0){
                                    // Without a parent org code, the first company is shown and
                                    // its code is stored in the tag.
                                    holder.tv_company_take.setText(takeCompanyList.get(0).getName());
                                    holder.tv_company_take.setTag(takeCompanyList.get(0).getIdentification());
                                }
                            }


                        }
                    }
                }
            }
        };

        // The subscription is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /*
       统一获取基础数据方法,更改具体的分类
    *
    */
    public void findOrgType(View view,boolean isQueryAll,String type) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // The type string decides how the response is parsed and which list it replaces.
                if(!TextUtils.isEmpty(response.toString())){
                    switch (type) {
                        case "YDZT":
                            //运单状态
                            transPortationList = new Gson().fromJson(response.toString(),new TypeToken<List<CategoryBean>>(){}.getType());
                            for (int i = 0; i < transPortationList.size(); i++) {
                                transIsSelected.put(i, false);
                            }
                            if(!isQueryAll) {
                                getBasicsCodeSuccessMuch(transPortationList, view);
                            }
                            break;
                        case "LYLX":
                            //路由类型
                            routeTypeList = new Gson().fromJson(response.toString(),new TypeToken<List<CategoryBean>>(){}.getType());
                            for (int i = 0; i < routeTypeList.size(); i++) {
                                routeTypeIsSelected.put(i, false);
                            }
                            if(!isQueryAll) {
                                getBasicsCodeSuccessMuch_route(routeTypeList, view);
                            }
                            break;
                        case "ZZJGLX":
                            //组织机构类型
                            CommonParamsBean bean = new Gson().fromJson(response.toString(),CommonParamsBean.class);
                            if(bean!=null){
                                takeOrgTypeList = bean.getTakeOrg();
                                // A 全部 entry with a null code is put at position 0. Menu positions
                                // therefore line up with the list once it is included.
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = bean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                if(!isQueryAll){
                                    // The list is chosen by view id. Any view that is not
                                    // organ_select_take gets the arrive list.
                                    if(view.getId()==R.id.organ_select_take){
                                        //起运部门
                                        getBasicsCodeSuccess(takeOrgTypeList, view);
                                    }else{
                                        //运达部门
                                        getBasicsCodeSuccess(arriveOrgTypeList, view);
                                    }
                                }

                            }
                            break;
                    }
                }
            }
        };
        // ZZJGLX is fetched from the common-params endpoint without the DESTROY argument. All
        // other types go to the category endpoint with the type code.
        if("ZZJGLX".equals(type)){
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        }else{
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }

    }


    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;

    /**
     * 关闭dialog
     *
     * @param iosDialog
     */
    public void dismissPop(MeunPopWindow iosDialog) {
        if (iosDialog != null) {
            iosDialog.dismiss();
        }
    }

/**
 * 开单来源 多选
 */
    public void getBasicsCodeSuccessMuchBillingResource(List<CategoryBean> responses, View view) {
        // A new popup is built on each open from the current selection map. Its callback replaces
        // that map and rebuilds the text and codes in list order.
        if (responses != null && responses.size() > 0) {
            try {
                // The popup is shown at the anchorView from the constructor, not at the tapped
                // view, and the view parameter is unused.
                billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
                billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> selected) {
                        billingResourceIsSelected = selected;
                        billingResourceSelect = "";
                        billingResourceSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            // Selecting indexes 0 and 2 gives the text " 货滴司机, 内部APP" and the
                            // codes [DRIVER, MOBILE]. Every index needs a map entry, because a
                            // missing one cannot be unboxed.
                            if (billingResourceIsSelected.get(i)) {
                                if (TextUtils.isEmpty(billingResourceSelect)) {
                                    billingResourceSelect = billingResourceSelect + " " + responses.get(i).getName();
                                } else {
                                    billingResourceSelect = billingResourceSelect + ", " + responses.get(i).getName();
                                }
                                billingResourceSelectCodeList.add(responses.get(i).getIdentification());

                            }
                        }
                        holder.tv_billing_resource.setText(billingResourceSelect);
                    }

                }).show(anchorView);
            } catch (Exception e) {
                // Any exception is printed and swallowed, so a failure simply leaves no popup
                // showing.
                e.printStackTrace();
            }
        }
    }

    /*
        运单状态  多选
     */
    public void getBasicsCodeSuccessMuch(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // Works like the billing-source version, using the status map, whose entries are
                // seeded when YDZT loads.
                transPop = new BasicCodingMultiplePopWindow(mContext, responses, transIsSelected).builder();
                transPop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> selected) {
                        transIsSelected = selected;
                        transSelect = "";
                        transSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (transIsSelected.get(i)) {
                                if (TextUtils.isEmpty(transSelect)) {
                                    transSelect = transSelect + " " + responses.get(i).getName();
                                } else {
                                    transSelect = transSelect + ", " + responses.get(i).getName();
                                }
                                transSelectCodeList.add(responses.get(i).getIdentification());

                            }
                        }
                        // The status codes are not written to a tag; the search sends
                        // transSelectCodeList.
                        holder.tv_selectorg_transtype.setText(transSelect);
                    }

                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
        路由类型  多选
     */
    public void getBasicsCodeSuccessMuch_route(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                // Works like the billing-source version, using the route map seeded when LYLX
                // loads.
                routeTypePop = new BasicCodingMultiplePopWindow(mContext, responses, routeTypeIsSelected).builder();
                routeTypePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> selected) {
                        routeTypeIsSelected = selected;
                        routeTypeSelect = "";
                        routeTypeSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (routeTypeIsSelected.get(i)) {
                                if (TextUtils.isEmpty(routeTypeSelect)) {
                                    routeTypeSelect = routeTypeSelect + " " + responses.get(i).getName();
                                } else {
                                    routeTypeSelect = routeTypeSelect + ", " + responses.get(i).getName();
                                }
                                routeTypeSelectCodeList.add(responses.get(i).getIdentification());

                            }
                        }
                        holder.tv_select_route_type.setText(routeTypeSelect);
                    }

                }).show(anchorView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
      通用单选
    */
    public void getBasicsCodeSuccess(List<CategoryBean> responses,View view) {
        // An empty or null list opens nothing.
        if (responses != null && responses.size() > 0) {
            try {
                int[] loc = new int[2];
                // The menu goes at the tapped view's screen x, and at its y plus its bottom minus
                // 15dp, relative to mParentView.
                view.getLocationOnScreen(loc);
                List<String> list = new ArrayList<String>();
                for (CategoryBean item : responses
                        ) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        // Position indexes responses directly, because the names list was built in
                        // the same order.
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        // The tag holds the code that the search reads. A null code, as on 全部,
                        // clears it.
                        view.setTag(bean.getIdentification());

                    }
                }).showFiltrateLocation(mParentView, loc[0], loc[1] + view.getBottom() - Utils.dp2px(mContext, 15.0F), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 展示时间
     *
     * @param view        控件
     * @param defaultDate 默认显示得内容
     */
    private void showCalendar(final LoginInputView view, final Calendar defaultDate) {
        // The selectable range runs from 1 January 2019, where Calendar months count from 0, to
        // one year after now.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);// 年份，+1就表示当前时间的后一年，-1就是当前前一年
        // 时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Text and tag both get the formatted date. Parsing that string back into
                // defaultDate drops the time of day, so the Calendar holds midnight.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    defaultDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel blanks the field, so the query sends null for it, and resets the Calendar
                // to the current time.
                view.setText("");
                view.setTag(null);
                defaultDate.setTime(new Date());
            }
        }).isDialog(true)//默认设置false ，内部实现将DecorView 作为它的父控件。
                .setDate(defaultDate)
                .setRangDate(startDate, endDate);


        // The picker is shown as a dialog, starting at defaultDate.
        builder.build().show();
    }

    /**
     * 付款状态与时间业务逻辑数据
     */
    List<CategoryBean> paymentList = new ArrayList<>();
    /**
     * Taken when the object is created, since field initializers run before the constructor body.
     * These values give the initial take-date text and the picker defaults.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    private Calendar startSignDate = Calendar.getInstance();
    private Calendar endSignDate = Calendar.getInstance();

    /*
       筛选回调
    */
    public interface OnQueryListener {
        void queryListener(WaybillQueryCmd bean);
    }

    public void setOnQueryListener(OnQueryListener onQueryListener) {
        // Only one listener is kept, and a later call replaces it.
        queryListener = onQueryListener;
    }

    /*
       扫码回调
    */
    public interface OnScanListener {
        void scanListener();
    }

    public void setOnScanListenerr(OnScanListener onScanListener) {
        scanListener = onScanListener;
    }
    /*
       清除焦点
     */
    public void clearFouse() {
        // Moving focus to the container takes it away from any text field. This needs holder, so
        // builder() must have run.
        holder.ll_parent.requestFocus();
    }


    /**
     * ButterKnife fills these fields through the matching ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.waybill_query_orderNo)
        EditText waybill_query_orderNo;
        @BindView(R.id.waybill_query_shipName)
        EditText waybill_query_shipName;
        @BindView(R.id.waybill_query_shipPhone)
        EditText waybill_query_shipPhone;
        @BindView(R.id.waybill_query_receiveName)
        EditText waybill_query_receiveName;
        @BindView(R.id.waybill_query_receivePhone)
        EditText waybill_query_receivePhone;
        @BindView(R.id.waybill_query_dateBegin)
        LoginInputView waybill_query_dateBegin;
        @BindView(R.id.waybill_query_dateEnd)
        LoginInputView waybill_query_dateEnd;
        @BindView(R.id.waybill_query_btn)
        Button waybill_query_btn;
        @BindView(R.id.waybill_query_scan)
        ImageView waybill_query_scan;
        @BindView(R.id.tv_selectorg_transtype)
        TextView tv_selectorg_transtype;
        @BindView(R.id.tv_waybill_status)
        TextView tv_waybill_status;
        @BindView(R.id.tv_select_route_type)
        TextView tv_select_route_type;
        @BindView(R.id.tv_waybill_type)
        TextView tv_waybill_type;
        @BindView(R.id.waybill_sign_datebegin)
        LoginInputView waybill_sign_datebegin;
        @BindView(R.id.waybill_sign_dateend)
        LoginInputView waybill_sign_dateend;
        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_billing_resource)
        TextView tv_billing_resource;
        @BindView(R.id.tv_has_receipt)
        TextView tv_has_receipt;
        @BindView(R.id.tv_has_payonline)
        TextView tv_has_payonline;
        @BindView(R.id.tv_has_payonline_sign)
        TextView tv_has_payonline_sign;
        @BindView(R.id.tv_has_payonline_big)
        TextView tv_has_payonline_big;
        @BindView(R.id.waybill_overTime_ck)
        CheckBox waybill_overTime_ck;
        @BindView(R.id.checkbox_gothrough)
        CheckBox checkbox_gothrough;
        @BindView(R.id.checkbox_whetherTransport)
        CheckBox checkbox_whetherTransport;
        @BindView(R.id.checkbox_rebate)
        CheckBox checkbox_rebate;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;

        @BindView(R.id.rl_waybill_query_tfyj)
        RelativeLayout rl_waybill_query_tfyj;
        @BindView(R.id.tv_waybill_query_tfyj)
        TextView tv_waybill_query_tfyj;

        @BindView(R.id.checkbox_takeOrg)
        CheckBox checkbox_takeOrg;
        @BindView(R.id.checkbox_arriveOrg)
        CheckBox checkbox_arriveOrg;

        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;

        ViewHolder(View itemView) {
            // Binds every annotated field from itemView. The returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOrganChooseListener(OrganChooseListener listener){
        mOrganChooseListener=listener;
    }

    /**
     * The type must be 开单部门 or 运达部门, and any other label is ignored. The given list replaces the
     * stored one, and the delete buttons later clear that same list.
     */
    public void setOrgan(String type,List<OrganItemBean> mList){
        if("开单部门".equals(type)){
            mSelectDateTake=mList;
            showOrganText(mSelectDateTake,holder.organ_select_take);
        }else if("运达部门".equals(type)){
            mSelectDateArrive=mList;
            showOrganText(mSelectDateArrive,holder.organ_select_arrive);
        }
    }

    private void showOrganText(List<OrganItemBean> mList,OrganSelectTextView organSelectTextView){
        StringBuilder sb=new StringBuilder();
        // The department names are joined with commas, so [A, B, C] gives "A,B,C". An empty list
        // gives "".
        for(int i=0;i<mList.size();i++){
            OrganItemBean item=mList.get(i);
            if(i!=0) sb.append(",");
            sb.append(item.getNameStr());

        }
        organSelectTextView.setOrganViewText(sb.toString());
    }

}
