/*
 * Shows a full-screen filter popup with start and end date fields, a multi-select type chooser and
 * an order-number field, and hands the chosen values to an OnQueryListener. Callers construct it,
 * call builder() to inflate the layout and create the PopupWindow and loading dialog, then call
 * show(). The date fields write picked dates into selectedDateBegin and selectedDateEnd. The type
 * chooser keeps its ticks in handleIsSelected and the chosen codes in handleSelectCodeList. All of
 * this state lives on the instance, so it carries over to the next opening of the same popup.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AdcanceInfoPopWindow {
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    View mParentView;
    ViewHolder holder;
    private View mView;
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    OnQueryListener queryListener;
    private View anchorView;
    BasicCodingMultiplePopWindow handlePop;

    /**
     * Display names paired with codes; index i here matches key i in handleIsSelected and the
     * index the chooser reports back.
     */
    List<CategoryBean> handleTypes = new ArrayList<>();
    /**
     * Tick state per handleTypes index; seeded all false in the constructor and replaced whole by
     * the map the chooser returns.
     */
    HashMap<Integer, Boolean> handleIsSelected = new HashMap<>();
    /**
     * Codes of the ticked types, rebuilt on each chooser confirmation; this same list object is
     * passed to queryListener, so a later rebuild changes what a receiver holding it sees.
     */
    List<String> handleSelectCodeList = new ArrayList<>();
    String handleSelect = "";

    /**
     * Date-only pattern, so picked values carry no time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");;
    /**
     * Both start at the current time, so both fields open showing today; the picker reads and
     * updates them in place.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    public AdcanceInfoPopWindow(BaseActivity context, View view) {
        mContext = context;
        anchorView = view;
        handleTypes.add(new CategoryBean("开单支付","ORDER_CREATE"));
        handleTypes.add(new CategoryBean("开单批量支付","ORDER_CREATE_BATCH"));
        handleTypes.add(new CategoryBean("作废运单冲抵","ORDER_NULLIFY"));
        handleTypes.add(new CategoryBean("改单支付","ORDER_UPDATE"));
        handleTypes.add(new CategoryBean("改单冲抵","ORDER_UPDATE_OFFSET"));
        handleTypes.add(new CategoryBean("申请改单支付","ORDER_UPDATE_APPLY"));
        handleTypes.add(new CategoryBean("申请改单冲抵","ORDER_UPDATE_APPLY_OFFSET"));
        handleTypes.add(new CategoryBean("签收支付","ORDER_SIGN"));
        handleTypes.add(new CategoryBean("签收批量支付","ORDER_SIGN_BATCH"));
        handleTypes.add(new CategoryBean("反签收运单冲抵","ORDER_SIGN_COUNTER"));
        handleTypes.add(new CategoryBean("大客户结算支付","BIG_CUSTOMER_SETTLE"));
        handleTypes.add(new CategoryBean("余额充值","BALANCE_RECHARGE"));
        handleTypes.add(new CategoryBean("申请充值","APPLY_RECHARGE"));
        handleTypes.add(new CategoryBean("充值反审核扣减","DE_AUDIT_DEDUCT"));
        handleTypes.add(new CategoryBean("预付款退款","REFUND"));
        // Start with nothing ticked, one entry per type index.
        for (int i = 0; i < handleTypes.size(); i++) {
            handleIsSelected.put(i, false);
        }
    }

    /**
     * Must run before show(); it creates mView, the popup and the loading dialog, and returns this
     * for chaining.
     */
    public AdcanceInfoPopWindow builder() {
        mView = getPopLayout();
        // Full-size, focusable popup; the empty BitmapDrawable background together with
        // setOutsideTouchable lets outside touches dismiss it.
        mPopWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closing the filter also closes the type chooser if it is still open.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(handlePop != null && handlePop.isShow()) {
                    handlePop.dismiss();
                }
            }
        });
        return this;
    }
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater()
                .inflate(R.layout.pop_filtrate_advance_info, null);
        // Binds the inflated views; every listener below reaches them through holder.
        holder = new ViewHolder(contentView);

        holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
        holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));

        // A tap on rl_outside closes the popup without querying.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's inner TextView and its matching Calendar, so the picker both
                // shows the new date and keeps it for the next opening.
                showCalendar(((LoginInputView) v).getContentTv(),selectedDateBegin);
            }
        });
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(((LoginInputView) v).getContentTv(),selectedDateEnd);
            }
        });

        holder.pop_ordertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccessMuch(handleTypes,v);
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, pressing query does nothing, not even dismiss.
                if (queryListener != null) {
                    // Empty fields become null rather than empty strings.
                    String startOrderCreateTime = setNoEmptyText(holder.mStartTimeView.getContentTv());
                    String endOrderCreateTime = setNoEmptyText(holder.mEndTimeView.getContentTv());


                    // When Utils.checkTime returns true for these two values (with 31 as its last
                    // argument), the query is abandoned and the popup stays open.
                    if(Utils.checkTime(mContext,startOrderCreateTime,endOrderCreateTime,31)){
                        return;
                    }

                    // Sends the code list rather than the display names, plus the trimmed order
                    // number; the popup closes only after the listener returns.
                    queryListener.queryListener(startOrderCreateTime,
                            endOrderCreateTime,handleSelectCodeList,holder.pop_orderno.getText().toString().trim());
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }
    /**
     * A null or empty list opens nothing; otherwise a new chooser is built each time, seeded with
     * the current tick map and shown at anchorView.
     */
    public void getBasicsCodeSuccessMuch(List<CategoryBean> responses, View view){
        if (responses != null && responses.size() > 0) {
            try {
                handlePop = new BasicCodingMultiplePopWindow(mContext, responses, handleIsSelected).builder();
                handlePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
                        // Adopts the returned map, then rebuilds the label and code list from
                        // scratch in index order: ticking indexes 0 and 3 gives a space, name 0,
                        // ", ", name 3, and codes ORDER_CREATE then ORDER_UPDATE.
                        handleIsSelected = orgSelected;
                        handleSelect = "";
                        handleSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            // get(i) is unboxed, so the map must hold a value for every index
                            // below responses.size().
                            if (handleIsSelected.get(i)) {
                                if (TextUtils.isEmpty(handleSelect)) {
                                    handleSelect = handleSelect + " " + responses.get(i).getName();
                                } else {
                                    handleSelect = handleSelect + ", " + responses.get(i).getName();
                                }
                                handleSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.pop_ordertype.setText(handleSelect);
                    }
                }).show(anchorView);
            } catch (Exception e) {
                // Any exception while building or showing the chooser is printed, and the field
                // keeps its previous text.
                e.printStackTrace();
            }
        }
    }
    /**
     * 选择日期和时间
     */
    private void showCalendar(TextView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The lower bound is fixed by these arguments (Calendar months count from zero); the upper
        // bound is one year after the current time.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, +1);

        TimePickerBuilder builder =
                new TimePickerBuilder(mContext,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                // The chosen date is shown, stored as the view's tag and, after a
                                // format and parse round trip, written into selectedDate with the
                                // time of day dropped.
                                view.setText(sdf.format(date));
                                try {
                                    view.setTag(sdf.format(date));
                                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .isDialog(true)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate);
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * Returns the trimmed text, or null when it is empty or only whitespace.
     */
    public String setNoEmptyText(TextView text) {
        String result = text.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            result = null;
        }
        return result;
    }

    /**
     * Casts a non-null value to String, so an object of another type throws ClassCastException;
     * null is returned as is.
     */
    public String setNoEmptyTag(Object obj) {
        if (obj != null) {
            return (String) obj;
        }
        return null;
    }
    /**
     * Requires builder() first. On API 24 and later the height becomes the value from
     * ScreenUtils.getHasVirtualKey minus the anchor's bottom edge on screen, e.g. 1920 minus 300
     * gives 1620, so the popup fills the space below the anchor.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);

        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Does nothing when builder() has not run; otherwise closes the popup and then the loading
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

    public void dismissPop(final MeunPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    };

    public void setOnQueryListener(OnQueryListener control) {
        queryListener = control;
    }

    /**
     * The times are null when their fields are empty, and transType may be an empty list when no
     * type is ticked.
     */
    public interface OnQueryListener {
        void queryListener(String startTime, String endTime, List<String> transType, String holdBillNo);
    }

    class ViewHolder {
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.pop_ordertype)
        TextView pop_ordertype;
        @BindView(R.id.pop_orderno)
        TextView pop_orderno;

        /**
         * Fills the annotated fields from the inflated view by id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
