/*
 * Builds a full-screen filter pop-up where the user picks a year and month, an outgoing branch
 * company and an incoming branch company. The choices are sent as a
 * DivideSettleStatisticsFiltrateListBean to the registered OnQueryListener. The constructor starts
 * fetching the company list at once, and builder() must run before show() because it inflates the
 * layout, creates the holder and creates the PopupWindow. Fetched companies are cached in
 * companyTypes, which both company fields share, and each choice is kept in its view's tag, where
 * the query reads it. A drop-down MeunPopWindow lists the company names and is closed together
 * with this pop-up.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DivideSettlePopWindow {

    private View mView;
    private PopupWindow mPopWindow;
    /**
     * Activity used for inflating, dialogs and preferences, and whose DESTROY event ends the
     * company request.
     */
    private BaseActivity mContext;
    private View anchorView;
    View mParentView;

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Company menu, rebuilt on each company tap; onDismiss closes it if it is still showing.
     */
    MeunPopWindow mOrganPop;
    /**
     * Company names paired with their org codes from the last non-empty fetch; while this is
     * empty, company taps fetch again.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    MeunPopWindow mRouterPop;

    /**
     * Day-precision format for the tag values, while the visible text goes through
     * DateUtil.formatDate1.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date shown in the time field, starting at now; the picker opens on it and writes the choice
     * back into it.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    View organView;

    public DivideSettlePopWindow(BaseActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        // Prefetches companies with is=true, so on success the outgoing field is prefilled; no
        // view is passed because no menu opens.
        findFGSByStatus(null, true);
    }

    public DivideSettlePopWindow builder() {
        this.mView = getPopLayout();
        this.mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background together with setOutsideTouchable lets touches outside the content dismiss
        // the window.
        this.mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        this.mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by back or an outside tap; dismiss() closes it
        // along with the pop-up.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closes the company menu when this pop-up goes away, so it is not left floating.
                if (mOrganPop != null) {
                    if (mOrganPop.isShow()) {
                        mOrganPop.dismiss();
                    }
                }
                if (mRouterPop != null) {
                    if (mRouterPop.isShow()) {
                        mRouterPop.dismiss();
                    }
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View mView = mContext.getLayoutInflater().inflate(R.layout.pop_divide_settle_query, null);
        holder = new ViewHolder(mView);
        // The text uses DateUtil.formatDate1, and the tag keeps the yyyy-MM-dd string.
        holder.mStartTimeView.setText(DateUtil.formatDate1(sdf.format(selectedDateBegin.getTime())));
        holder.mStartTimeView.setTag(sdf.format(selectedDateBegin.getTime()));
        // A tap on rlOutside closes the pop-up without running a query.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.mInCompanyView.setOnClickListener(v -> {
            // Uses the cached companies when present; otherwise fetches with is=false, so the menu
            // opens under this view once data arrives.
            if (companyTypes != null && companyTypes.size() > 0) {
                getBasicsCodeSuccess(companyTypes, v);
            } else {
                findFGSByStatus(v, false);
            }
        });
        // Same handling as the incoming field, and the chosen org code lands in the tapped view's
        // tag.
        holder.mOutCompanyView.setOnClickListener(v -> {
            if (companyTypes != null && companyTypes.size() > 0) {
                getBasicsCodeSuccess(companyTypes, v);
            } else {
                findFGSByStatus(v, false);
            }
        });
        holder.mStartTimeView.setOnClickListener(v -> showCalendar((TextView) v, selectedDateBegin));
        // With no listener set, the tap does nothing and the pop-up stays open.
        holder.mBtn.setOnClickListener(v -> {
            if (queryListener != null) {
                DivideSettleStatisticsFiltrateListBean filterBean = new DivideSettleStatisticsFiltrateListBean();
                // The tags hold org codes; each is null until a company is chosen, though the
                // outgoing one may be prefilled by the first fetch.
                String out = (String) holder.mOutCompanyView.getTag();
                String in = (String) holder.mInCompanyView.getTag();
                // The settle time is the visible formatted text, not the yyyy-MM-dd tag; an empty
                // field gives null.
                filterBean.setSettleTime(setNoEmptyText(holder.mStartTimeView));
                filterBean.setInBranchOrgNo(in);
                filterBean.setOutBranchOrgNo(out);
                queryListener.queryListener(filterBean);
                mPopWindow.dismiss();
            }

        });
        return mView;
    }

    /**
     * Returns the trimmed text, or null when it is empty or whitespace only, so "  " yields null.
     */
    public String setNoEmptyText(TextView editText) {
        String result = editText.getText().toString().trim();
        if (TextUtils.isEmpty(result)) result = null;
        return result;
    }

    /**
     * Needs builder() to have run. parentView is kept for placing the company menu. On API 24 and
     * above, the height becomes ScreenUtils.getHasVirtualKey minus the parent's visible bottom
     * edge, so 1920 and a bottom of 400 give 1520.
     */
    public void show(View parentView) {
        mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parentView);

    }

    /**
     * Does nothing before builder() has created the window, and it also closes the loading dialog.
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
     * Requests the branch company list. With is=false, the menu then opens under v. With is=true,
     * the outgoing field is prefilled instead. Errors show the server message as a toast.
     */
    public void findFGSByStatus(View v, boolean is) {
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
            protected void onSuccess(Object body) {
                // body is parsed from its toString as a JSON array of CompanyTypeBean; an empty
                // string skips all handling.
                if (!TextUtils.isEmpty(body.toString())) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CompanyTypeBean>>() {
                    }.getType();
                    List<CompanyTypeBean> responses = gson.fromJson(body.toString(), listType);
                    // A null or empty result leaves the cache as it was; otherwise the cache is
                    // replaced, with each entry becoming a name plus an org code.
                    if (responses != null && responses.size() > 0) {
                        companyTypes.clear();
                        for (CompanyTypeBean response : responses) {
                            companyTypes.add(new CategoryBean(response.getName(), response.getOrgCode()));
                        }
                        if (!is) {
                            getBasicsCodeSuccess(companyTypes, v);
                        } else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // Picks the first company whose org code has at least six characters
                            // and starts with the user's parent org code; if none matches, the
                            // field stays unchanged.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                Iterator<CategoryBean> iterator = companyTypes.iterator();
                                while (iterator.hasNext()) {
                                    CategoryBean item = iterator.next();
                                    if (!TextUtils.isEmpty(item.getIdentification()) && item.getIdentification().length() >= 6 &&
                                            item.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.mOutCompanyView.setText(item.getName());
                                        holder.mOutCompanyView.setTag(item.getIdentification());
                                        break;
                                    }
                                }
                            } else {
                                // Without a stored user or parent org code, the outgoing field
                                // falls back to a fixed company name and code.
                                holder.mOutCompanyView.setText("云南分公司");
                                holder.mOutCompanyView.setTag("000001");
                            }
                        }
                    }
                }

            }
        };

        // The subscription is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Lists the company names and opens the menu at v's screen x, with y at v's screen top plus
     * v.getBottom() minus 15 dp. Choosing position p writes responses[p]'s name into v and its org
     * code into v's tag. Any exception is caught and printed.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, View v) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] tagetView = new int[2];
                v.getLocationOnScreen(tagetView);
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        // Menu positions match responses, since the name list was built in the
                        // same order.
                        CategoryBean item = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) v).setText(item.getName());
                        v.setTag(item.getIdentification());

                    }
                }).showFiltrateLocation(mParentView, tagetView[0]
                        , tagetView[1] + v.getBottom() - Utils.dp2px(mContext, 15F), true);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens a year-and-month picker dialog, allowing the start of 2019 up to one year from now.
     */
    private void showCalendar(TextView dateTv, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        //控制起始年、月
        Calendar beginDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so 0 is January.
        beginDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dateTv.setText(DateUtil.formatDate1(sdf.format(date)));
                try {
                    dateTv.setTag(sdf.format(date));
                    // The round trip through sdf drops the time of day, so selectedDate holds
                    // midnight of the picked day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(beginDate, endDate);

        // The flags stand for year, month, day, hour, minute and second; only year and month are
        // offered.
        pickerView.setType(new boolean[]{true, true, false, false, false, false});
        pickerView.build().show();
    }

    /**
     * ButterKnife fills these from the inflated layout; getPopLayout creates the holder, and the
     * other methods read it through holder.
     */
    class ViewHolder {
        @BindView(R.id.pop_start_time)
        TextView mStartTimeView;
        @BindView(R.id.pop_out_company_type)
        TextView mOutCompanyView;
        @BindView(R.id.pop_in_company_type)
        TextView mInCompanyView;
        @BindView(R.id.pop_query_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set in getPopLayout, so it is null until builder() runs.
     */
    ViewHolder holder;

    OnQueryListener queryListener;

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Receives the filter bean when the query button is tapped, just before the pop-up closes.
     */
    public interface OnQueryListener {
        void queryListener(DivideSettleStatisticsFiltrateListBean filterBean);
    }
}
