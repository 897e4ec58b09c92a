/*
 * Builds and runs a full-screen filter popup for big-customer balance queries. It inflates the
 * form, fills in default dates and a default branch, and on submit packs the inputs into a
 * BigCustomerBalanceListSearchBean for the registered OnQueryListener. The constructor requests
 * the branch list at once. Its response fills the shared companyList and companyTypes, which the
 * two branch fields use as menu sources; a later tap fetches them again only while they are empty.
 * builder() must run before show(), because it creates the view, holder, popup window and loading
 * dialog that show() uses. show() also records the anchor that the nested menus are positioned
 * against.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListSearchBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BigCustomerBalancePopWindow {

    public LoadingDialog.Builder builder;
    /**
     * Created with cancel and outside-cancel both disabled. Besides creating it, this class only
     * closes it, in dismiss().
     */
    public LoadingDialog loadingDialog;
    private PopupWindow mPopWindow;
    View mParentView;
    /**
     * mOrganPop is the branch menu and mStutasPop the status menu. Each is replaced on every open,
     * and both are closed when the main popup closes.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mStutasPop;
    ViewHolder holder;
    OnQueryListener queryListener;
    private View mView;
    private BaseActivity mContext;
    /**
     * A single formatter shared by the default dates, the picker output and the parse in
     * showCalendar, so every date text has the form 2024-03-05.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each Calendar holds the date last picked for one field and is handed to the picker as its
     * starting date, so reopening a field starts where it left off.
     */
    private Calendar createStartDate = Calendar.getInstance();
    private Calendar createEndDate = Calendar.getInstance();
    private Calendar settleStartDate = Calendar.getInstance();
    private Calendar settleEndDate = Calendar.getInstance();
    /**
     * companyList holds only the fetched branches. companyTypes holds the same branches with a
     * leading "全部" entry whose code is null, which lets the take-company field be cleared.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    List<CategoryBean> companyTypes = new ArrayList<>();

    /**
     * Starts the branch request with isOne true, so its response only settles the default branch
     * shown in tv_company_take.
     */
    public BigCustomerBalancePopWindow(BaseActivity context) {
        mContext = context;
        findFGSByStatus(null, true, false);
    }

    /**
     * Returns this so calls can be chained, such as new
     * BigCustomerBalancePopWindow(a).builder().show(v).
     */
    public BigCustomerBalancePopWindow builder() {
        mView = getPopLayout();

        mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow弹出窗体的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false)
                .setCancelOutside(false);
        loadingDialog = builder.create();

        // Closing the main popup also closes any open branch or status menu, so none is left on
        // screen without its form.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 设置PopupWindow弹出窗体消失监听器
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mStutasPop != null && mStutasPop.isShow()) {
                    mStutasPop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Inflates the form, binds the holder, sets default values and attaches every click handler.
     * holder stays null until this runs.
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.view_big_customer_balance, null);
        holder = new ViewHolder(contentView);
        // 设置默认时间
        holder.balance_create_end_date.setText(sdf.format(createEndDate.getTime()));
        // The default creation range runs from the first of the current month to today. For
        // example, on 2024-03-17 it is 2024-03-01 to 2024-03-17.
        createStartDate.set(Calendar.DAY_OF_MONTH, 1);
        holder.balance_create_start_date.setText(sdf.format(createStartDate.getTime()));
        // The stored user's parent org code is preferred; without one, a fixed name and code pair
        // are used. The tag carries the code that is sent on submit.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.tv_company_take.setText(userInfo.getParentOrgName());
            holder.tv_company_take.setTag(userInfo.getParentOrgCode());

        } else {
            holder.tv_company_take.setText("云南分公司");
            holder.tv_company_take.setTag("000001");

        }
        holder.tv_company_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached branch list is used when it has entries. Otherwise it is fetched with
                // isBig true, and the menu opens from companyList once the response arrives.
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);

                } else {
                    findFGSByStatus(v, false, true);
                }
            }
        });
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.balance_status_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status menu is placed from the label's screen position. It is shifted by the
                // label width minus 20 px horizontally and by its bottom minus 15 dp vertically.
                int[] location = new int[2];
                holder.balance_status.getLocationOnScreen(location);
                List<String> list = new ArrayList<String>();
                list.add("全部");
                list.add("未结算");
                list.add("待支付");
                list.add("已结算");

                // A new menu is built on every tap. The chosen text becomes the status value read
                // on submit.
                mStutasPop = new MeunPopWindow(mContext, list).builder();
                mStutasPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        holder.balance_status.setText(itemData);
                    }
                }).showFiltrateLocation(mParentView, location[0] + holder.balance_status.getWidth() - 20, location[1] + holder.balance_status.getBottom() - Utils.dp2px(mContext, 15), false);
            }
        });


        holder.balance_create_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, createStartDate);//1、创建开始时间
            }
        });
        holder.balance_create_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, createEndDate);//2、创建结束时间
            }
        });

        // Same lazy pattern as the branch field, but it uses companyTypes, so the "全部" entry with
        // its null code is offered first.
        holder.mTakeCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyTypes != null && companyTypes.size() > 0) {
                    getBasicsCodeSuccess(companyTypes, v);

                } else {
                    findFGSByStatus(v, false, false);
                }
            }
        });
        holder.balance_settle_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, settleStartDate);//4、结算开始时间
            }
        });
        holder.balance_settle_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, settleEndDate);//5、结算结束时间
            }
        });
        holder.balance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set through setOnQueryListener, the button does nothing and
                // the popup stays open.
                if (queryListener != null) {
                    BigCustomerBalanceListSearchBean bean = new BigCustomerBalanceListSearchBean();
                    String companyTake = (String) holder.tv_company_take.getTag();
                    // A missing tag, an empty code or the literal text "null" leaves the branch
                    // code unset in the bean.
                    if (!TextUtils.isEmpty(companyTake) && !"null".equals(companyTake)) {
                        bean.setBigCustomerBranchCode(companyTake);
                    }
                    bean.setBeginTime(setNoEmptyText(holder.balance_create_start_date.getContentTv()));
                    bean.setEndTime(setNoEmptyText(holder.balance_create_end_date.getContentTv()));
                    bean.setSettleStartTime(setNoEmptyText(holder.balance_settle_start_date.getContentTv()));
                    bean.setSettleEndTime(setNoEmptyText(holder.balance_settle_end_date.getContentTv()));
                    bean.setConsigneeName(setNoEmptyText(holder.balance_customer_name));
                    bean.setCustomerNo(setNoEmptyText(holder.balance_customer_account));
                    // The status is sent as the displayed label and is not converted to a code.
                    bean.setStatus(holder.balance_status.getText().toString().trim());
                    // Picking "全部" stores a null tag, so the take branch code is sent as null.
                    bean.setTakeBranchCode(setNoEmptyTag(holder.mTakeCompanyView.getTag()));
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("创建时间", bean.getBeginTime(), bean.getEndTime()));
                    // Only the creation range is checked, with limit 31. When checkTime returns
                    // true, the query is not sent and the popup stays open.
                    if (Utils.checkTime(mContext, list, 31)) {
                        return;
                    }
                    queryListener.queryListener(bean);
                    // The popup closes only after the listener has received the bean.
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * isOne true only picks the default branch. With isOne false, isBig chooses which list opens
     * as a menu under view: true opens companyList and false opens companyTypes.
     */
    public void findFGSByStatus(View view, boolean isOne, boolean isBig) {
        HttpRxObserver httpObserver = new HttpRxObserver() {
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
                // An empty response body leaves both lists and all fields as they were.
                if (!TextUtils.isEmpty(response.toString())) {
                    Gson gson = new Gson();
                    List<CompanyTypeBean> list = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        // Both lists are rebuilt from scratch, so repeated fetches do not add
                        // duplicate entries.
                        companyTypes.clear();
                        companyList.clear();
                        companyTypes.add(new CategoryBean("全部", null));
                        for (CompanyTypeBean bean : list) {
                            companyTypes.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                            companyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            if (isBig) {
                                getBasicsCodeSuccess(companyList, view);
                            } else {
                                getBasicsCodeSuccess(companyTypes, view);
                            }

                        } else {
                            // This branch writes into holder, which exists only after builder()
                            // has run.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean companyBean : companyList) {
                                    // A branch matches when the first six characters of its code
                                    // equal the parent org code. For example, code "ABCDEF01"
                                    // matches parent code "ABCDEF". Codes shorter than six
                                    // characters are skipped, and the first match wins.
                                    if (!TextUtils.isEmpty(companyBean.getIdentification()) && companyBean.getIdentification().length() >= 6 && companyBean.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.tv_company_take.setText(companyBean.getName());
                                        holder.tv_company_take.setTag(companyBean.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                holder.tv_company_take.setText("云南分公司");
                                holder.tv_company_take.setTag("000001");
                            }
                        }
                    }
                }
            }
        };
        // The subscription is tied to the activity's DESTROY event, so a response arriving after
        // destroy is not handled.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpObserver);
    }

    /**
     * Opens a menu of names under view. A pick writes the chosen name as the view's text and its
     * code as the view's tag. Nothing happens for a null or empty list.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                List<String> list = new ArrayList<String>();
                for (CategoryBean category : responses) {
                    list.add(category.getName());
                }

                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        // position indexes responses directly, because the menu rows were built
                        // from responses in the same order.
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                // Any failure while building or showing the menu is only printed, and no menu
                // appears.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the tag as a String, or null when no tag is set.
     */
    public String setNoEmptyTag(Object obj) {
        if (obj != null) {
            return (String) obj;
        }
        return null;
    }


    /**
     * Trims the field text. Blank or whitespace-only input becomes null, so the bean field is left
     * empty.
     */
    public String setNoEmptyText(TextView text) {
        String trim = text.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            trim = null;
        }
        return trim;
    }

    /**
     * 显示popWindow
     *
     * @param view
     */
    public void show(View view) {
        // Stored for the nested menus, which are shown relative to this anchor.
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // The height left below the anchor's visible area. For example, a 1920 px screen with
            // an anchor bottom of 300 gives 1620 px. Below API 24 the popup keeps MATCH_PARENT.
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //设置弹窗的高度为除开可见区的高度
            mPopWindow.setHeight(h);
        }
        // Drops down directly below the anchor, filling the remaining height.
        mPopWindow.showAsDropDown(view);
    }

    /**
     * 销毁popWindow
     */
    public void dismiss() {
        // Safe to call before builder(): nothing happens while mPopWindow is null.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 判断字符串是否开始于中文
     *
     * @param txt
     * @return
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested; an empty string is tested as is and gives false.
        String s = txt;
        if (txt.length() > 1) {
            s = txt.substring(0, 1);
        }
        // The class covers the CJK unified ideographs from U+4E00 to U+9FA5.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(s);
        if (m.matches()) {
            return true;
        }
        return false;
    }


    /**
     * Opens a date picker for one field. A chosen date updates the field's text, its tag and the
     * Calendar passed in; cancelling clears the field.
     */
    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable dates run from 2019-01-01 to one year after today. Month 0 is January in
        // Calendar.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the Calendar is set to
                    // midnight of the chosen date.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling empties the field, which is then sent as null, and resets its
                // Calendar to now for the next opening.
                view.setText("");
                view.setTag("");
                selectedDate.setTime(new Date());

            }
        }) .isDialog(true)
                .setDate(selectedDate).setRangDate(startDate, endDate);
        builder.build().show();
    }

    /**
     * This two-argument form appends to companyList without clearing it and never touches
     * companyTypes. With isOne false, it opens the branch menu under view.
     */
    public void findFGSByStatus(View view, boolean isOne) {
        HttpRxObserver httpObserver = new HttpRxObserver() {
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
                    Gson gson = new Gson();
                    List<CompanyTypeBean> list = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {

                        for (CompanyTypeBean bean : list) {
                            companyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyList, view);
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpObserver);
    }

    /**
     * Views of view_big_customer_balance, bound by id when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.balance_create_start_date)
        LoginInputView balance_create_start_date;
        @BindView(R.id.balance_create_end_date)
        LoginInputView balance_create_end_date;
        @BindView(R.id.balance_settle_start_date)
        LoginInputView balance_settle_start_date;
        @BindView(R.id.balance_settle_end_date)
        LoginInputView balance_settle_end_date;
        @BindView(R.id.balance_customer_account)
        EditText balance_customer_account;
        @BindView(R.id.balance_customer_name)
        EditText balance_customer_name;
        @BindView(R.id.balance_status)
        TextView balance_status;
        @BindView(R.id.pop_take_company_type)
        TextView mTakeCompanyView;
        @BindView(R.id.balance_status_rl)
        RelativeLayout balance_status_rl;
        @BindView(R.id.balance_btn)
        Button balance_btn;
        @BindView(R.id.balance_btn_ll)
        LinearLayout balance_btn_ll;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.tv_company_take)
        TextView tv_company_take;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the built search bean when the query button passes the time check.
     */
    public interface OnQueryListener {
        void queryListener(BigCustomerBalanceListSearchBean bigCustomerBalanceSearchBean);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }
}
