/*
 * Builds and runs a full-screen filter popup for collection settlement statistics, with start and
 * end settle dates, an origin company, a destination company and a query button. The constructor
 * fetches the company list into companyTypes at once. builder() must then be called to inflate the
 * layout and create the PopupWindow and loading dialog before show() places it below a parent
 * view. Tapping a company field opens a MeunPopWindow listing the cached companies and puts the
 * chosen org code in the field's tag; if the list is still empty, it is fetched first. The query
 * button builds a filter bean from the dates and tags, checks the date span, passes the bean to
 * the listener and closes the popup.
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
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsFiltrateListBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CollectionSettlePopWindow {

    private PopupWindow mPopWindow;
    ViewHolder holder;
    OnQueryListener queryListener;
    View organView;
    private BaseActivity mContext;
    private View mView;
    View mParentView;
    /**
     * Both are created in builder(), so they stay null until it runs.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private View anchorView;
    /**
     * Name and code pairs from the server, filled by findFGSByStatus and shared by the menus of
     * both company fields.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * Day-precision format used both to show dates and, in showCalendar, to cut picked dates down
     * to midnight.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both start at the current time; getPopLayout moves the start to the 1st of the month. Each
     * is then updated by its own picker, so reopening a picker shows the last pick.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    /**
     * Menu for the company field tapped last; it is replaced on each open and closed when the main
     * popup is dismissed.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    public interface OnQueryListener{
        void queryListener(CollectionSettleStatisticsFiltrateListBean filtrateListBean);
    }
    /**
     * isOne is true here, so the fetched list is only cached and no menu opens; builder() is still
     * needed before show().
     */
    public CollectionSettlePopWindow(BaseActivity mContext, final View anchorView) {
        this.mContext = mContext;
        this.anchorView = anchorView;
        findFGSByStatus(null,true);
    }

    /**
     * Must run before show(), which uses mPopWindow. The window is focusable and
     * outside-touchable, so a tap outside it or the back key dismisses it, and dismissing also
     * closes an open company menu.
     */
    public CollectionSettlePopWindow builder(){
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        // On older API levels, setOutsideTouchable only takes effect when a background is set.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop!=null && mOrganPop.isShow()) mOrganPop.dismiss();
                if (mRouterPop!=null && mRouterPop.isShow()) mRouterPop.dismiss();
            }
        });
        return this;
    }

    class ViewHolder{
        @BindView(R.id.pop_start_time_settle)
        LoginInputView pop_start_time_settle;
        @BindView(R.id.pop_end_time_settle)
        LoginInputView pop_end_time_settle;
        @BindView(R.id.pop_out_company_type)
        TextView mOutCompanyView;
        @BindView(R.id.pop_in_company_type)
        TextView mInCompanyView;
        @BindView(R.id.pop_query_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates the layout, binds the holder, fills in defaults and wires every click handler; the
     * query handler reads the same holder fields back.
     */
    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_collection_settle_query, null);
        holder = new ViewHolder(view);
        // The default range runs from the 1st of the current month to today, for example the 1st
        // to the 17th when the popup is built on the 17th.
        selectedDateBegin.set(Calendar.DATE,1);
        holder.pop_start_time_settle.setText(sdf.format(selectedDateBegin.getTime()));
        holder.pop_end_time_settle.setText(sdf.format(selectedDateEnd.getTime()));

        // The origin company defaults to the user's parent org when it has a code, and otherwise
        // to a fixed name and code. The code goes in the tag, which the query button reads.
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        if (userInfo!=null && !TextUtils.isEmpty(userInfo.getParentOrgCode())){
            holder.mOutCompanyView.setText(userInfo.getParentOrgName());
            holder.mOutCompanyView.setTag(userInfo.getParentOrgCode());
        }else{
            holder.mOutCompanyView.setText("云南分公司");
            holder.mOutCompanyView.setTag("000001");
        }
        holder.rlOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        //目的所属公司
        holder.mInCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu from the cached list. While the list is still empty,
                // the list is fetched again and the menu opens when it arrives.
                if (companyTypes!=null && !companyTypes.isEmpty()) getBasicsCodeSuccess(companyTypes,v);
                else findFGSByStatus(v,false);
            }
        });

        //始发所属公司
        holder.mOutCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyTypes!=null && !companyTypes.isEmpty()) getBasicsCodeSuccess(companyTypes,v);
                else findFGSByStatus(v,false);
            }
        });

        //结算开始日期
        holder.pop_start_time_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's text view and its own Calendar, so the picker opens on the
                // last chosen day and writes the result back into both.
                showCalendar(((LoginInputView)v).getContentTv(), selectedDateBegin);
            }
        });

        //结算结束日期
        holder.pop_end_time_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(((LoginInputView)v).getContentTv(), selectedDateEnd);
            }
        });

        //查询按钮
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the popup stays open.
                if (null != queryListener) {
                    CollectionSettleStatisticsFiltrateListBean filtrateListBean = new CollectionSettleStatisticsFiltrateListBean();
                    String outCompanyCode = (String) holder.mOutCompanyView.getTag();
                    // The destination field gets no default tag, so its org number is null until a
                    // company is picked.
                    String inCompanyCode = (String) holder.mInCompanyView.getTag();

                    // Blank date fields become null through setNoEmptyText.
                    filtrateListBean.setSettleStartTime(setNoEmptyText(holder.pop_start_time_settle.getContentTv()));
                    filtrateListBean.setSettleEndTime(setNoEmptyText(holder.pop_end_time_settle.getContentTv()));
                    filtrateListBean.setInBranchOrgNo(inCompanyCode);
                    filtrateListBean.setOutBranchOrgNo(outCompanyCode);

                    List<TimeCheckBean> checkBeanList = new ArrayList<>();
                    checkBeanList.add(new TimeCheckBean("结算时间",filtrateListBean.getSettleStartTime(),filtrateListBean.getSettleEndTime()));
                    // When checkTime returns true for the range, with 31 passed as its span limit,
                    // the query is dropped and the popup stays open.
                    if (Utils.checkTime(mContext,checkBeanList,31)) return;
                    queryListener.queryListener(filtrateListBean);
                    mPopWindow.dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Returns the trimmed text, or null when it is empty or only whitespace; for example "  "
     * gives null.
     */
    public String setNoEmptyText(TextView view){
        String text = view.getText().toString().trim();
        if (TextUtils.isEmpty(text))
            return null;
        else
            return text;
    }

    /**
     * Stores the parent for placing the company menus. On API 24 and above, the height is set to
     * the value from getHasVirtualKey minus the parent's visible bottom edge, so the popup fills
     * the space below the anchor; for example, 1920 minus a bottom at 300 gives 1620.
     */
    public void show(View parentView) {
        this.mParentView = parentView;
        if (Build.VERSION.SDK_INT >= 24){
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) -rect.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * Does nothing if builder() never ran; otherwise it closes the popup and then the loading
     * dialog.
     */
    public void dismiss(){
        if (mPopWindow!=null ) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    //获取公司名称
    public void findFGSByStatus(View view,boolean isOne){
        // Requests the company list; the subscription is tied to the activity's DESTROY event. A
        // non-empty JSON array replaces companyTypes with name and code pairs and, when isOne is
        // false, opens the menu under view. Errors show a toast, and an empty reply or an empty
        // list leaves the cache unchanged.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }
            @Override
            protected void onError(final ApiException e) {
                Utils.shortToast(mContext,e.getMsg());
            }
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object s) {
                if (!TextUtils.isEmpty(s.toString())){
                    List<CompanyTypeBean> bean = new Gson().fromJson(s.toString(),new TypeToken<List<CompanyTypeBean>>(){}.getType());
                    if (bean !=null && bean.size() > 0){
                        // The list is cleared only once a non-empty result has arrived, so a
                        // failed or empty fetch keeps the old entries.
                        companyTypes.clear();
                        for (CompanyTypeBean companyTypeBean: bean) {
                            companyTypes.add(new CategoryBean(companyTypeBean.getName(),companyTypeBean.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()),mContext,ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }


    /**
     * Opens a menu of company names below v. Picking index p writes that company's name as v's
     * text and its identification as v's tag. The indexes line up because names are added in list
     * order. Does nothing for a null or empty list.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View v) {
        if (responses != null && responses.size() > 0) {
            try {
                int location[] = new int[2];
                // location receives v's screen x and y. The menu's y is v.getBottom() plus the
                // screen y minus 15dp; for example, 120 + 400 - 45px gives 475.
                v.getLocationOnScreen(location);
                List<String> piantouList = new ArrayList<>();
                for (int i = 0; i < responses.size(); i++) {
                    CategoryBean itemBean = responses.get(i);;
                    piantouList.add(itemBean.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, piantouList).
                        builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int p) {
                        CategoryBean responseInfo = responses.get(p);
                        Utils.hideKeyboard(mContext);
                        ((TextView) v).setText(responseInfo.getName());
                        v.setTag(responseInfo.getIdentification());
                    }
                }).showFiltrateLocation(mParentView,location[0],v.getBottom() + location[1]- Utils.dp2px(mContext,15),true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a dialog picker that starts on selectedDate and runs from the fixed start set below to
     * one year after today. A pick updates the text view and selectedDate.
     */
    private void showCalendar(final TextView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2019,0,1);
        //endDate 的默认设定时第二年的今天
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the Calendar holds
                    // midnight of the picked day; the tag gets the same date string.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // Only the year, month and day columns are shown; the hour, minute and second columns are
        // off.
        boolean hasType[] = new boolean[]{true, true, true, false, false, false};
        timePickerBuilder.setType(hasType);
        TimePickerView traceTime = timePickerBuilder.build();
        traceTime.show();

    }


    /**
     * Sets the receiver of the filter bean; it can be replaced at any time, and the button reads
     * it on each tap.
     */
    public void setOnQueryListener(OnQueryListener onQueryListener){
        this.queryListener = onQueryListener;
    }

}
