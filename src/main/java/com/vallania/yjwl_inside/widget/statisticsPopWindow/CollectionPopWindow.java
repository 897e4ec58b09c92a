/*
 * Builds a full-screen filter popup and turns its inputs into a CollectionQuaryBean. The
 * constructor starts requests that fill option caches, builder() inflates and wires the layout,
 * and show() drops the popup below an anchor. Option fields open a MeunPopWindow menu via
 * getBasicsCodeSuccess, which stores the chosen name as the view's text and its code as the tag.
 * Date fields open a picker via showCalendar. The query button reads those texts and tags, checks
 * the date ranges and passes the bean to OnQueryListener. builder() must run before show() and
 * before the company request answers, because that answer writes into holder.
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
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CollectionQuaryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CollectionPopWindow {
    /**
     * Option caches for the menus. Each CategoryBean pairs a shown name with a code that becomes
     * the chosen view's tag. An entry with a null code, the leading 全部, makes setNoEmptyTag return
     * null, so picking it drops that filter from the query.
     */
    List<CategoryBean> takeCompanyList = new ArrayList<>();
    List<CategoryBean> arriveCompanyList = new ArrayList<>();
    List<CategoryBean> bankList = new ArrayList<>();
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    /**
     * Organisations chosen through OrganChooseListener. setOrgan replaces these references, the
     * delete buttons clear them in place, and the query bean receives these same list objects.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    List<CategoryBean> issueStatusList = new ArrayList<>();
    List<CategoryBean> issueTypeList = new ArrayList<>();
    List<CategoryBean> collectStatusList = new ArrayList<>();
    /**
     * The single open option menu. getBasicsCodeSuccess dismisses it before creating a new one,
     * and the popup's dismiss listener closes it too.
     */
    MeunPopWindow mOrganPop;//选项菜单pop
    MeunPopWindow mRouterPop;
    // 日历
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private BaseFragmentActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;
    View mParentView;
    OrganChooseListener mOrganChooseListener;
    ViewHolder holder;
    /**
     * Selected dates, each starting at construction time. showCalendar opens its picker on the
     * matching Calendar and writes the pick back into it, so reopening a field shows its last
     * choice.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    private Calendar startSignDate = Calendar.getInstance();
    private Calendar endSignDate = Calendar.getInstance();
    private Calendar startReturnDate = Calendar.getInstance();
    private Calendar endReturnDate = Calendar.getInstance();
    private Calendar startIssueDate = Calendar.getInstance();
    private Calendar endIssueDate = Calendar.getInstance();
    public LoadingDialog.Builder builder;

    //菜单
    BasicCodingMultiplePopWindow transPop;
    /**
     * True for the batch variant. It hides the extra sections, pre-fills only the issue dates, and
     * validates only the issue range on query.
     */
    private boolean isBatch;

    private View anchorView;

    /**
     * Only stores the arguments and starts loading. The three requests answer asynchronously and
     * may arrive before or after builder(). The status lists are fixed, each led by a catch-all
     * entry with a null code, and their codes end up in the query bean's status fields unchanged.
     */
    public CollectionPopWindow(BaseFragmentActivity mContext, View anchorView, boolean isBatch) {
        this.mContext = mContext;
        this.isBatch = isBatch;
        this.anchorView = anchorView;
        findOrgType(null, true, "ZZJGLX");
        //承运公司信息
        findFGSByStatus(null, true);
        //银行信息
        getBanks(null, true);
        //issueStatus
        issueStatusList.add(new CategoryBean("全部", null));
        issueStatusList.add(new CategoryBean("待发放", "RETURNED"));
        issueStatusList.add(new CategoryBean("发放中", "GRANT_ING"));
        issueStatusList.add(new CategoryBean("已发放", "ISSUED"));
        issueStatusList.add(new CategoryBean("发放失败", "GRANT_FAIL"));
        //issueType
        issueTypeList.add(new CategoryBean("全部", null));
        issueTypeList.add(new CategoryBean("线下转账", "OFFLINE_TRANSFER"));
        issueTypeList.add(new CategoryBean("部分自动发放", "PART_OF_ISSUE"));
        issueTypeList.add(new CategoryBean("自动发放", "AUTO_ISSUE"));
        //collectStatus
        collectStatusList.add(new CategoryBean("全部", null));
        collectStatusList.add(new CategoryBean("未收款", "UNCOLLECTED"));
        collectStatusList.add(new CategoryBean("未回款", "NO_REFUND"));
        collectStatusList.add(new CategoryBean("无代收", "NO_COLLECT"));
        collectStatusList.add(new CategoryBean("已回款", "REFUND"));
        collectStatusList.add(new CategoryBean("已发放", "GRANT"));

    }

    /**
     * Must be called once before show(). It inflates and wires the content and wraps it in a
     * focusable MATCH_PARENT PopupWindow. It also creates the non-cancelable loading dialog. It
     * returns this so the call can be chained after the constructor.
     */
    public CollectionPopWindow builder() {
        // 设置pop的布局和大小
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background set together with outside-touchable lets touches outside the window dismiss
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        this.builder = new LoadingDialog.Builder(mContext);
        this.builder.setCancelable(false);
        this.builder.setCancelOutside(false);
        loadingDialog = this.builder.create();


        // Closing the filter also closes any menu popups it opened, so none stays on screen
        // without its owner.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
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
            }
        });
        return CollectionPopWindow.this;
    }

    /**
     * Inflates the layout, binds the holder and applies the batch or full variant before attaching
     * listeners. holder is assigned here, so any code that reads holder only works after this has
     * run.
     */
    private View getPopLayout() {
        View view = null;
        view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_collection, null);
        holder = new ViewHolder(view);
        // Batch mode hides the three extra sections and gives rl_parent a weight of 1.5 with zero
        // height, so it fills that share of its parent LinearLayout. Only the issue dates get
        // today's date; full mode pre-fills the take dates instead.
        if (isBatch) {
            holder.ll_more1.setVisibility(View.GONE);
            holder.ll_more2.setVisibility(View.GONE);
            holder.ll_more3.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.5f);
            holder.rl_parent.setLayoutParams(layoutParams);

            holder.inputview_date_issue_start.setText(sdf.format(startIssueDate.getTime()));
            holder.inputview_date_issue_end.setText(sdf.format(endIssueDate.getTime()));

        } else {
            holder.ll_more1.setVisibility(View.VISIBLE);
            holder.ll_more2.setVisibility(View.VISIBLE);
            holder.ll_more3.setVisibility(View.VISIBLE);
            holder.inputview_date_take_start.setText(sdf.format(startTakeDate.getTime()));
            holder.inputview_date_take_end.setText(sdf.format(endTakeDate.getTime()));
        }
        // rl_outside surrounds the panel, so tapping it closes the popup.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Each option field loads its list on the first tap if the cache is still empty, and
        // otherwise opens the menu straight away. The loader opens the menu itself when its answer
        // arrives.
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (takeOrgTypeList == null || takeOrgTypeList.size() <= 0) {
                    findOrgType(v, false, "ZZJGLX");
                } else {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                }

            }
        });

        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // The host screen receives this tag string and the current list. setOrgan
                // recognises the same string when the choice comes back.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });

        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the chosen list in place and blanks the label, so the next query sends an
                // empty take list.
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });


        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveOrgTypeList == null || arriveOrgTypeList.size() <= 0) {
                    findOrgType(v, false, "ZZJGLX");
                } else {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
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

        //承运公司
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both company fields share one request. findFGSByStatus tells them apart by view
                // id when it answers.
                if (takeCompanyList == null || takeCompanyList.size() <= 0) {
                    findFGSByStatus(v, false);
                } else {
                    getBasicsCodeSuccess(takeCompanyList, v);
                }
            }
        });
        //到达公司
        holder.tv_company_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveCompanyList == null || arriveCompanyList.size() <= 0) {
                    findFGSByStatus(v, false);
                } else {
                    getBasicsCodeSuccess(arriveCompanyList, v);
                }
            }
        });
        //银行
        holder.ed_bankname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank menu puts the bank name in the text. The query reads ed_bankname's
                // text, so the bank name rather than its code goes into the bean.
                if (bankList == null || bankList.size() <= 0) {
                    getBanks(v, false);
                } else {
                    getBasicsCodeSuccess(bankList, v);
                }
            }
        });
        // The three status menus use the fixed lists built in the constructor, so they never need
        // a request.
        holder.tv_issueType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(issueTypeList, v);
            }
        });
        holder.tv_issueStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(issueStatusList, v);
            }
        });
        holder.tv_collectionStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(collectStatusList, v);
            }
        });


        //发放状态
        holder.tv_issueStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(issueStatusList, v);
            }
        });


        // Each date field passes its own Calendar, so the picker opens on that field's last value.
        holder.inputview_date_take_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startTakeDate);
            }
        });

        holder.inputview_date_take_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endTakeDate);
            }
        });

        holder.inputview_date_sign_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startSignDate);
            }
        });

        holder.inputview_date_sign_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endSignDate);
            }
        });

        holder.inputview_date_issue_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, startIssueDate);
            }
        });

        holder.inputview_date_issue_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, endIssueDate);
            }
        });


        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no OnQueryListener is set, nothing happens and the popup stays open.
                if (queryListener != null) {
                    CollectionQuaryBean bean = new CollectionQuaryBean();
                    // Free-text fields are trimmed, and blank ones become null through
                    // setNoEmptyText, so unused filters stay unset rather than being sent as empty
                    // strings.
                    bean.setBigCustomerNo(setNoEmptyText(holder.ed_bigno));
                    bean.setShipPhone(setNoEmptyText(holder.ed_ship_phone));
                    bean.setPayee(setNoEmptyText(holder.ed_payeename));
                    bean.setBankName(setNoEmptyText(holder.ed_bankname));
                    bean.setOrderNo(setNoEmptyText(holder.advance_query_orderNo));
                    bean.setBatchNo(setNoEmptyText(holder.advance_query_batch));

                    //选项
                    bean.setCollectAmountStatus(setNoEmptyTag(holder.tv_collectionStatus.getTag()));
                    // Choice fields contribute their tag, which is the code stored by the menu. An
                    // untouched field or a 全部 pick has a null tag and yields null.
                    bean.setIssueType(setNoEmptyTag(holder.tv_issueType.getTag()));
                    bean.setIssueStatus(setNoEmptyTag(holder.tv_issueStatus.getTag()));
                    bean.setTakeBranchOrgCode(setNoEmptyTag(holder.tv_company_take.getTag()));
                    bean.setArriveBranchOrgCode(setNoEmptyTag(holder.tv_company_arrive.getTag()));
                    // The organisation lists are passed by reference, not copied.
                    bean.setTakeOrgIds(mSelectDateTake);
                    bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));
                    bean.setArriveOrgIds(mSelectDateArrive);
                    bean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));


                    //日期
                    bean.setOrderStartTime(setNoEmptyText(holder.inputview_date_take_start.getContentTv()));
                    // Dates come from each field's displayed text in yyyy-MM-dd form. A field
                    // cleared with the picker's cancel button yields null.
                    bean.setOrderEndTime(setNoEmptyText(holder.inputview_date_take_end.getContentTv()));
                    bean.setSignForStartTime(setNoEmptyText(holder.inputview_date_sign_start.getContentTv()));
                    bean.setSignForEndTime(setNoEmptyText(holder.inputview_date_sign_end.getContentTv()));
                    bean.setPayStartTime(setNoEmptyText(holder.inputview_date_issue_start.getContentTv()));
                    bean.setPayEndTime(setNoEmptyText(holder.inputview_date_issue_end.getContentTv()));


                    // Full mode validates three start/end pairs; batch mode validates only the
                    // issue pair. When Utils.checkTime returns true the handler returns early, so
                    // the listener is not called and the popup stays open for correction.
                    List<TimeCheckBean> list = new ArrayList<>();
                    if (!isBatch) {
                        list.add(new TimeCheckBean("开单时间", bean.getOrderStartTime(), bean.getOrderEndTime()));
                        list.add(new TimeCheckBean("签收时间", bean.getSignForStartTime(), bean.getSignForEndTime()));
                        list.add(new TimeCheckBean("发放时间", bean.getPayStartTime(), bean.getPayEndTime()));
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                    } else {
                        list.add(new TimeCheckBean("发放时间", bean.getPayStartTime(), bean.getPayEndTime()));
                        if (Utils.checkTime(mContext, list, 31)) {
                            return;
                        }
                    }

                    // On success the bean is handed over and the popup closes, which also closes
                    // any open menu.
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }

            }
        });
        return view;
    }

    /**
     * Returns the trimmed text, or null when it is empty or only whitespace. For example, "  12 "
     * gives "12" and "   " gives null.
     */
    public String setNoEmptyText(TextView test) {
        String str = test.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str;
    }

    /**
     * Casts the tag to String. A null tag gives null, and a tag of any other type would throw
     * ClassCastException.
     */
    public String setNoEmptyTag(Object test) {
        if (test != null) {
            return (String) test;
        }
        return null;
    }

    /**
     * Maps an org bean to its id, or to null for a null bean.
     */
    public Long setNoEmptyOrg(RouterOrgBean test) {
        if (test != null) {
            return test.getOrgId();
        }
        return null;
    }

    /**
     * Shows the popup under view and remembers view as mParentView, which getBasicsCodeSuccess
     * uses as the parent for its menus. builder() must have run first.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        //7.0及以上：高度设为锚点下方可见区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, if ScreenUtils.getHasVirtualKey returns 2000 and the anchor's visible
            // bottom is at 300, the height becomes 1700. Below that platform version the window
            // keeps its MATCH_PARENT height.
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int mPopHeight = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(mPopHeight);
        }
        mPopWindow.showAsDropDown(view);

    }

    //显示日期控件
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        // Hides the keyboard so it does not cover the picker. The picker is limited to the fixed
        // start set just below through one year from today, and it opens on selectedDate.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1); //起始时间
        endDate.add(Calendar.YEAR, 1);//延后一年
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A pick is shown and tagged as yyyy-MM-dd text. selectedDate is then set by
                // parsing that text, which drops the time of day, so the stored value is midnight
                // of the picked day.
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel clears the field and its tag and resets selectedDate to now. The
                        // query then treats the field as unset, and the next opening starts at
                        // today.
                        view.setText("");
                        view.setTag(null);
                        selectedDate.setTime(new Date());
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        pvTime.build().show();
    }

    /**
     * With isOne = true it only fills the caches and sets the default take company. With isOne =
     * false it opens the menu for view, which must then be non-null. Each response replaces the
     * lists' items. Only the arrive list gets a leading "全部". An
     * empty or null result leaves both lists empty.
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
                // The response's string form is parsed as a JSON array of companies. When it is
                // empty or the array has no items, neither list is touched, so any earlier
                // contents remain.
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> beans = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        arriveCompanyList.clear();
                        takeCompanyList.clear();
                        arriveCompanyList.add(new CategoryBean("全部", null));
                        // Both lists hold the same companies in response order. The arrive list is
                        // offset by one because of its leading entry.
                        for (CompanyTypeBean bean : beans) {
                            arriveCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            takeCompanyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            // view must be one of the two company fields; any id other than
                            // tv_company_take is treated as the arrive field.
                            if (view.getId() == R.id.tv_company_take) {
                                getBasicsCodeSuccess(takeCompanyList, view);
                            } else {
                                getBasicsCodeSuccess(arriveCompanyList, view);
                            }
                        } else {//设置默认值
                            // The default take company is the first company whose code's first six
                            // characters equal the user's parent org code. For example, parent
                            // code 123456 matches a company coded 123456789. Codes shorter than
                            // six characters are skipped, and when nothing matches the field stays
                            // as it was.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : takeCompanyList) {
                                    if (!TextUtils.isEmpty(company.getIdentification()) &&
                                            company.getIdentification().length() >= 6 &&
                                            company.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.tv_company_take.setText(company.getName());
                                        holder.tv_company_take.setTag(company.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without a stored user or parent org code, a fixed name and code
                                // are written instead.
                                holder.tv_company_take.setText("云南分公司");
                                holder.tv_company_take.setTag("000001");
                            }
                        }
                    }
                }
            }
        };

        // The request is bound to the activity's DESTROY lifecycle event, after which rxlifecycle
        // stops delivering the response. Each call creates a new observer, so every tap on an
        // empty cache starts a new request.
        BaseNoParamCmd cmd = new BaseNoParamCmd();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(cmd.getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Loads the bank menu with the same isOne contract as findFGSByStatus: true only fills
     * bankList, while false also opens the menu on view. A non-empty answer replaces bankList with
     * a null-coded catch-all followed by each bank's name and code; an empty answer leaves it
     * unchanged.
     */
    public void getBanks(final View view, final boolean isOne) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {

                // Errors are only shown as a toast. The cache stays empty, so the next tap retries
                // the request.
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    List<BankBean> beans = gson.fromJson(response.toString(), new TypeToken<List<BankBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        bankList.clear();
                        bankList.add(new CategoryBean("全部", null));
                        for (BankBean bean : beans) {
                            bankList.add(new CategoryBean(bean.getBankName(), bean.getBankCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(bankList, view);
                        }
                    }
                }
            }
        };
        BaseNoParamCmd cmd = new BaseNoParamCmd();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getBanks(cmd.getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    //响应弹出框
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        // A null or empty list shows nothing, which also covers a cache that is still loading.
        if (responses == null || responses.size() <= 0)
            return;
        try {
            int[] location = new int[2];
            // The menu is placed from the tapped view's screen position: x is its left edge, and y
            // is its top plus getBottom() minus 15dp. For example, a top of 400, getBottom() of 60
            // and 15dp of 45 px give y = 415.
            view.getLocationOnScreen(location);
            List<String> list = new ArrayList<>();
            for (CategoryBean item : responses) {
                list.add(item.getName());
            }
            // Only one menu exists at a time; the previous one is closed before the new one
            // replaces it.
            if (mOrganPop != null) {
                mOrganPop.dismiss();
            }
            mOrganPop = new MeunPopWindow(mContext, list).builder();
            mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String str, int pos) {
                    // pos indexes responses directly, so the menu rows must keep the list's order.
                    // The view is cast to TextView, so only text views may open a menu.
                    CategoryBean bean = responses.get(pos);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(bean.getName());
                    view.setTag(bean.getIdentification());
                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0f), true);
        } catch (Exception e) {
            // Any exception while building or showing the menu is caught and printed, so the tap
            // simply shows nothing.
            e.printStackTrace();
        }
    }

    public boolean startsWithChinese(String txt) {

        String s = "";
        if (txt.length() > 1) {
            s = txt.substring(0, 1);
        } else {
            s = txt;
        }

        String regex = "[\u4e00-\u9fa5]";//首字符是否为汉字
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes the given menu popup if it is not null.
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Does nothing before builder() has created the window. The loading dialog is closed only
     * together with the popup.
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
     * Loads the organisation type lists. With isOne false, view must be the type text of one of
     * the two organisation selectors. It is compared by identity with the take selector's text
     * view, and anything else is treated as the arrive one.
     */
    public void findOrgType(final View view, final boolean isOne, final String list_key) {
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
                    Gson gson = new Gson();
                    switch (list_key) {
                        case "ZZJGLX":
                            CommonParamsBean bean = gson.fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                // The lists are replaced by the objects from the response rather
                                // than refilled, and each gets a null-coded catch-all inserted at
                                // index 0.
                                takeOrgTypeList = bean.getTakeOrg();
                                arriveOrgTypeList = bean.getArriveOrg();
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    if (view == holder.organ_select_take.getTv()) {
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
        // This key is fetched from the common parameters endpoint without a lifecycle event. Every
        // other key goes to the category value endpoint, bound to DESTROY.
        if ("ZZJGLX".equals(list_key)) {
            BaseNoParamCmd cc = new BaseNoParamCmd();
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(cc.getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            GetCategoryValueCmd categoryValueCmd = new GetCategoryValueCmd(list_key, "");
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(categoryValueCmd.getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }


    }

    /**
     * Receives the built bean when the query button passes validation. While it is null the button
     * does nothing.
     */
    OnQueryListener queryListener;

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public interface OnQueryListener {
        void queryListener(CollectionQuaryBean bean);
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * Called with the tag string from chooseListener and the picked organisations. It stores the
     * given list itself, not a copy, and shows its names; any other tag is ignored.
     */
    public void setOrgan(String mOrgTag, List<OrganItemBean> list) {
        if ("开单部门".equals(mOrgTag)) {
            mSelectDateTake = list;
            showOrganText(mSelectDateTake, holder.organ_select_take);
        } else if ("运达部门".equals(mOrgTag)) {
            mSelectDateArrive = list;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }
    }

    /**
     * Joins the names with commas and no spaces. A list named A and B shows "A,B", and an empty
     * list shows an empty label.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organ_select) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean bean = list.get(i);
            if (i != 0) {
                str.append(",");
            }
            str.append(bean.getNameStr());

        }
        organ_select.setOrganViewText(str.toString());
    }

    /**
     * Holds the views of the popup layout. The constructor binds them all through ButterKnife,
     * which throws if a required id is missing.
     */
    class ViewHolder {
        @BindView(R.id.rl_parent)
        RelativeLayout rl_parent;
        @BindView(R.id.advance_query_orderNo)
        EditText advance_query_orderNo;
        @BindView(R.id.advance_query_batch)
        EditText advance_query_batch;
        @BindView(R.id.ed_bigno)
        EditText ed_bigno;
        @BindView(R.id.ed_ship_phone)
        EditText ed_ship_phone;
        @BindView(R.id.ed_payeename)
        EditText ed_payeename;
        @BindView(R.id.tv_collectionStatus)
        TextView tv_collectionStatus;
        @BindView(R.id.ll_more1)
        LinearLayout ll_more1;
        @BindView(R.id.ll_more2)
        LinearLayout ll_more2;
        @BindView(R.id.ll_more3)
        LinearLayout ll_more3;
        @BindView(R.id.ed_bankname)
        TextView ed_bankname;
        @BindView(R.id.tv_company_take)
        TextView tv_company_take;
        @BindView(R.id.tv_company_arrive)
        TextView tv_company_arrive;
        @BindView(R.id.tv_issueType)
        TextView tv_issueType;
        @BindView(R.id.tv_issueStatus)
        TextView tv_issueStatus;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.inputview_date_take_start)
        LoginInputView inputview_date_take_start;
        @BindView(R.id.inputview_date_take_end)
        LoginInputView inputview_date_take_end;
        @BindView(R.id.inputview_date_sign_start)
        LoginInputView inputview_date_sign_start;
        @BindView(R.id.inputview_date_sign_end)
        LoginInputView inputview_date_sign_end;
        @BindView(R.id.inputview_date_issue_start)
        LoginInputView inputview_date_issue_start;
        @BindView(R.id.inputview_date_issue_end)
        LoginInputView inputview_date_issue_end;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created by builder() and dismissed together with the popup in dismiss().
     */
    public LoadingDialog loadingDialog;

}
