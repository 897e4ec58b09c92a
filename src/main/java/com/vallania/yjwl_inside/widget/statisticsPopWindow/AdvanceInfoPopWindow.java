/*
 * Shows a full-screen popup where the user sets filters for advance-payment statistics: a creation
 * time range, multi-selected amount types, an out trade number and a creator. builder() must run
 * before show(), because it inflates the layout, wires the listeners and creates the PopupWindow
 * and the loading dialog. Amount-type choices are kept in handleIsSelected and
 * handleSelectCodeList, keyed by position in amountTypes, so they carry over each time the
 * multi-select popup is reopened. When the query button is pressed, the filters are packed into an
 * AdvanceStatisticsFiltrateBean and checked with Utils.checkTime. If the check accepts them, they
 * are passed to the OnQueryListener and the popup closes.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsFiltrateBean;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdvanceInfoPopWindow {

    private View mView;
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View anchorView;
    ViewHolder holder;
    View mParentView;
    OnQueryListener queryListener;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Second-precision format shared by the time views and the picker callback; what it writes is
     * what is shown and read back as the query's start and end.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * mBeginTime and mEndTime hold the current range; they seed the picker's initial date and the
     * picker updates them in place.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();
    /**
     * The order of this list defines the integer keys of handleIsSelected and the order of codes
     * in handleSelectCodeList.
     */
    List<CategoryBean> amountTypes = new ArrayList<>();
    HashMap<Integer, Boolean> handleIsSelected = new HashMap<Integer, Boolean>();
    /**
     * Codes of the selected amount types; the list is emptied and rebuilt on every selection in
     * the multi-select popup.
     */
    List<String> handleSelectCodeList = new ArrayList<>();
    String handleSelect = "";
    BasicCodingMultiplePopWindow handlePop;
    View organView;
    public AdvanceInfoPopWindow(BaseActivity context,View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        amountTypes.add(new CategoryBean("开单支付","ORDER_CREATE"));
        amountTypes.add(new CategoryBean("开单批量支付","ORDER_CREATE_BATCH"));
        amountTypes.add(new CategoryBean("作废运单冲抵","ORDER_NULLIFY"));
        amountTypes.add(new CategoryBean(" 改单支付","ORDER_UPDATE"));
        amountTypes.add(new CategoryBean("改单冲抵","ORDER_UPDATE_OFFSET"));
        amountTypes.add(new CategoryBean("申请改单支付","ORDER_UPDATE_APPLY"));
        amountTypes.add(new CategoryBean("申请改单冲抵","ORDER_UPDATE_APPLY_OFFSET"));
        amountTypes.add(new CategoryBean("签收支付","ORDER_SIGN"));
        amountTypes.add(new CategoryBean("签收批量支付","ORDER_SIGN_BATCH"));
        amountTypes.add(new CategoryBean("反签收运单冲抵","ORDER_SIGN_COUNTER"));
        amountTypes.add(new CategoryBean("大客户结算支付","BIG_CUSTOMER_SETTLE"));
        amountTypes.add(new CategoryBean("余额充值","BALANCE_RECHARGE"));
        amountTypes.add(new CategoryBean("申请充值","APPLY_RECHARGE"));
        amountTypes.add(new CategoryBean("充值反审核扣减","DE_AUDIT_DEDUCT"));
        amountTypes.add(new CategoryBean("预付款退款","REFUND"));
        // Seeds every index with false, so the unboxing lookup in onItemClick finds a value for
        // each position.
        for (int i = 0; i < amountTypes.size(); i++) {
            handleIsSelected.put(i, false);
        }
    }

    public AdvanceInfoPopWindow builder() {
        mView = getPopLayout();
        // The fourth argument makes the window focusable; together with the non-null background,
        // this lets outside touches and the back key dismiss it.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by the user; only dismiss() closes it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closes the amount-type popup along with this one, so it is not left on screen by
                // itself.
                if (handlePop != null && handlePop.isShow()){
                    handlePop.dismiss();
                }
            }
        });
        return this;
    }


    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_advance_info_query, null);
        holder = new ViewHolder(contentView);

        holder.mAmountTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccessMuch(amountTypes,view);
            }
        });

        // The default range runs from the first day of the current month to the end of today. For
        // example, on the 17th the start becomes the 1st at 00:00:00 and the end becomes the 17th
        // at 23:59:59.
        mBeginTime.set(Calendar.DATE, 1);
        mBeginTime.set(mBeginTime.get(Calendar.YEAR), mBeginTime.get(Calendar.MONTH), mBeginTime.get(Calendar.DATE), 0, 0, 0);
        mEndTime.set(mEndTime.get(Calendar.YEAR), mEndTime.get(Calendar.MONTH), mEndTime.get(Calendar.DATE), 23, 59, 59);

        holder.mCreateStartTimeView.setText(sdf.format(mBeginTime.getTime()));
        holder.mCreateEndTimeView.setText(sdf.format(mEndTime.getTime()));

        // rlOutside covers the area around the form, so a tap there closes the popup.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.mCreateStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false asks for the full date-and-time picker.
                showCalendar(holder.mCreateStartTimeView, mBeginTime,false);
            }
        });
        holder.mCreateEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar(holder.mCreateEndTimeView, mEndTime,false);
            }
        });

        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != queryListener) {
                    // Blank fields become null rather than an empty string.
                    String StartTime = setNoEmptyText(holder.mCreateStartTimeView.getContentTv());
                    String endTime = setNoEmptyText(holder.mCreateEndTimeView.getContentTv());
                    AdvanceStatisticsFiltrateBean requestBean = new AdvanceStatisticsFiltrateBean();
                    requestBean.setStartDate(StartTime);
                    requestBean.setEndDate(endTime);
                    requestBean.setOutTradeNo(setNoEmptyText(holder.mOutTradeNoView));
                    requestBean.setCreator(setNoEmptyText(holder.mCreatorView));
                    requestBean.setAmountType(handleSelectCodeList);
                    // When the check returns true, the range is rejected: the listener is not
                    // called and the popup stays open.
                    if (Utils.checkTime(mContext, StartTime, endTime, 31)){
                        return;
                    }
                    queryListener.queryListener(requestBean);
                    mPopWindow.dismiss();
                }
            }
        });

        return contentView;
    }

    /**
     * Returns the trimmed text, or null when it is empty after trimming; "  " gives null and " A1
     * " gives "A1".
     */
    public String setNoEmptyText(TextView tv){
        String text = tv.getText().toString().trim();
        if (TextUtils.isEmpty(text)){
            text = null;
        }
        return text;
    }

    /**
     * Same rule as the TextView overload: trimmed text, or null when blank.
     */
    public String setNoEmptyText(EditText editText){
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)){
            text = null;
        }
        return text;
    }

    /**
     * The fields are filled by ButterKnife.bind through the companion ViewBinding class, so each
     * id must exist in pop_advance_info_query.
     */
    class ViewHolder {
        @BindView(R.id.pop_advance_info_createEndTime)
        LoginInputView mCreateEndTimeView;
        @BindView(R.id.pop_advance_info_createStartTime)
        LoginInputView mCreateStartTimeView;

        @BindView(R.id.pop_advance_info_amountType)
        TextView mAmountTypeView;
        @BindView(R.id.pop_advance_info_outTradeNo)
        EditText mOutTradeNoView;
        @BindView(R.id.pop_advance_info_creator)
        EditText mCreatorView;
        @BindView(R.id.pop_advance_info_btn)
        Button mBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * On Android N and later, the height is set to the space below the parent. For example, if
     * ScreenUtils.getHasVirtualKey returns 1920 and the parent's visible bottom is 300, the height
     * is 1620. The window then drops down under the parent.
     */
    public void show(View parent){
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parent);
    }
    /**
     * Also closes the loading dialog; does nothing if builder() has not been called.
     */
    public void dismiss(){
        if (mPopWindow != null){
            mPopWindow.dismiss();
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Tests only the first character against the range U+4E00 to U+9FA5. An empty string does not
     * match and returns false.
     */
    public boolean startsWithChinese(String str) {
        if (str.length()>1){
            str = str.substring(0,1);
        }
        String regex="[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        if(m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null-safe helper for closing a menu popup.
     */
    public void dismissPop(MeunPopWindow pop){
        if (pop != null){
            pop.dismiss();
        }
    }

    private void showCalendar(final LoginInputView view, final Calendar selectedDate,boolean isData) {
        Utils.hideKeyboard(mContext);
        // The picker range runs from the fixed start set below to one year after the current
        // moment.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.set(2019, 0, 01);
        endTime.add(Calendar.YEAR, 1);//年份增加1
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen time is written as both text and tag of the view. It is then
                // formatted and parsed again, so selectedDate keeps whole seconds: a pick carrying
                // 500 ms is stored with 0 ms.
                view.setText(sdf.format(date));
                view.setTag(sdf.format(date));
                try {
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startTime, endTime);
        // isData limits the picker to year, month and day; otherwise all six fields, down to
        // seconds, are shown.
        if (isData){
            timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        }else {
            timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true});
        }
        timePickerBuilder.build().show();
    }

    public interface OnQueryListener {
        void queryListener(AdvanceStatisticsFiltrateBean requestStatistics);
    }

    /**
     * Builds a new multi-select popup on each call and passes the current handleIsSelected, so
     * earlier choices show as checked. A null or empty list does nothing, and any exception is
     * printed and swallowed.
     */
    public void getBasicsCodeSuccessMuch(final List<CategoryBean> responses, View organView) {
        if (responses != null && responses.size() > 0) {
            try {
                handlePop = new BasicCodingMultiplePopWindow(mContext, responses, handleIsSelected).builder();
                handlePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSelectedMap) {
                        // Adopts the popup's map, then rebuilds both the label and the codes from
                        // it in list order. For example, selecting items named A and C gives the
                        // label " A, C", with a leading space from the first append.
                        handleIsSelected = isSelectedMap;
                        handleSelect = "";
                        handleSelectCodeList.clear();
                        for (int i = 0; i < responses.size(); i++) {
                            if (handleIsSelected.get(i)) {
                                if (TextUtils.isEmpty(handleSelect)) {
                                    handleSelect += " " + responses.get(i).getName();
                                } else {
                                    handleSelect += ", " + responses.get(i).getName();
                                }
                                handleSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        holder.mAmountTypeView.setText(handleSelect);
                    }
                }).show(anchorView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a listener, the query button does nothing.
     */
    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }
}
