/*
 * Shows a full-screen popup where the user enters an order number and picks a start and end date,
 * then copies those values into the shared statistics bean and notifies a query listener. Call
 * builder() before show(), since show() uses the view and popup window that builder() creates.
 * setOnQueryListener must also be set, or the query button does nothing. Each date field keeps its
 * own Calendar, which presets its picker and is updated by selections and cancels.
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
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsPopBean;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BigCustomerInfoPopWindow {

    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    ViewHolder holder;
    private View mView;
    View mParentView;
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    View organView;
    private BigCustomerInfoStatisticsPopBean bean;
    /**
     * Day-only format used both to display a picked date and to drop its time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both calendars start at the current time until a date is picked.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();



    public BigCustomerInfoPopWindow(BaseActivity activity, BigCustomerInfoStatisticsPopBean bean) {
        this.mContext = activity;
        this.bean = bean;
    }

    /**
     * Inflates and binds the layout, creates the focusable full-screen window, and prepares a
     * non-cancelable loading dialog that dismiss() also closes.
     */
    public BigCustomerInfoPopWindow builder() {

        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // On older Android releases outside touches have no effect unless a background drawable is
        // set.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_big_customer_info, null);
        holder = new ViewHolder(view);

        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });


        // Each field passes its own calendar, so reopening a picker starts at that field's last
        // choice.
        holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateBegin);
            }
        });
        holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar((LoginInputView) v, selectedDateEnd);
            }
        });


        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping query leaves the bean untouched and the popup
                // open.
                if (queryListener != null) {

                    // Blank fields are stored as null rather than an empty string.
                    bean.setBeginTime(setNoEmptyText(holder.mStartTimeView.getContentTv()));
                    bean.setEndTime(setNoEmptyText(holder.mEndTimeView.getContentTv()));
                    bean.setOrderNo(setNoEmptyText(holder.ed_big_orderno));
                    queryListener.queryListener();
                    mPopWindow.dismiss();
                }
            }
        });

        return view;
    }


    /**
     * Trims the text and maps an empty result to null, for example " A12 " gives "A12" and "  "
     * gives null.
     */
    public String setNoEmptyText(TextView view) {
        String str = view.getText().toString().trim();
        return TextUtils.isEmpty(str) ? null : str;
    }

    public String setNoEmptyTag(Object tag) {
        // A non-String tag throws ClassCastException here.
        return tag != null ? (String) tag : null;
    }

    public void show(View parentView) {
        mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取可见区域高度
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            // Gives the popup only the space below the anchor. For example, if getHasVirtualKey
            // returns 1920 and the anchor's visible bottom is 300, the height is 1620.
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }


        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * Does nothing if builder() never ran.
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
     * Tests only the first character against the CJK range U+4E00 to U+9FA5. "中文" gives true, "A中"
     * gives false, and an empty string gives false.
     */
    public boolean startsWithChinese(String keyStr) {

        String first = keyStr.length() > 1 ? keyStr.substring(0, 1) : keyStr;
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(first);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }


    private void showCalendar(LoginInputView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        startDate.set(2019, 0, 1);
        // The picker allows dates from 1 January 2019 (month 0 is January) through one year after
        // today.
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder startTimePvBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View vl) {//选中事件回调
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Parsing the formatted string sets the calendar to midnight of the picked
                    // day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Cancel clears the field and resets its calendar to now, so the query later reads
                // it as null.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        startTimePvBuilder.build().show();
    }

    OnQueryListener queryListener;

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public interface OnQueryListener {
        void queryListener();
    }

    /**
     * The fields are filled by ButterKnife through the generated binding, which throws if any id
     * is absent from the inflated layout.
     */
    class ViewHolder {


        @BindView(R.id.ed_big_orderno)
        EditText ed_big_orderno;
        @BindView(R.id.pop_start_time)
        LoginInputView mStartTimeView;
        @BindView(R.id.pop_end_time)
        LoginInputView mEndTimeView;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
