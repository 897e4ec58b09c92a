/*
 * Shows a full-screen popup query form for the deposit-money info list, with begin and end date
 * fields, an order number field and a query button. Call builder() before show(), because show
 * uses the view and popup that builder creates. Tapping a date field opens a date picker; the
 * chosen date is written into the field and into the matching Calendar field, so the picker
 * reopens on that day next time. Tapping Query builds a DepositMoneyInfoListCmd, runs it through
 * Utils.checkTime, and on success hands it to the OnQueryListener and closes the popup.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyInfoListCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DepositMoneyInfoListPopWindow {

    private BaseActivity mContext;
    private View anchorView;
    private PopupWindow mPopWindow;
    private View mView;
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    View mParentView;
    /**
     * The same pattern is used to display picked dates and to parse them back, so field text
     * always has the form 2024-03-05.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    ViewHolder holder;
    /**
     * Both calendars start at the current moment. They set the picker's first selection and are
     * updated by a pick or a cancel.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();

    public DepositMoneyInfoListPopWindow(BaseActivity mContext,
                                         View anchorView) {
        super();
        this.mContext = mContext;
        this.anchorView = anchorView;
    }
    /**
     * While this is null, the query button does nothing.
     */
    OnQueryListener queryListener;
    public DepositMoneyInfoListPopWindow builder() {
        mView = getPopLayout();
        // The popup is focusable and fills the screen. The empty background drawable is what lets
        // outside touches dismiss it on older Android versions.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by the user; dismiss() is what closes it.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(
                R.layout.activity_deposit_money_info_list_query, null);
        holder = new ViewHolder(view);
        // Both date fields start out showing today's date.
        holder.mDateBegin.setText(sdf.format(startTakeDate.getTime()));
        holder.mDateEnd.setText(sdf.format(endTakeDate.getTime()));
        holder.mDateBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving focus to the parent layout takes it away from the order number field
                // before the picker opens.
                clearFouse();
                showCalendar((LoginInputView) v, startTakeDate);
            }
        });
        holder.mDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, endTakeDate);
            }
        });
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (queryListener != null) {
                    // A blank date field becomes null here, for example after the picker was
                    // cancelled and cleared it.
                    String beginTime =  setNoEmptyText(holder.mDateBegin.getContentTv());
                    String endTime =  setNoEmptyText(holder.mDateEnd.getContentTv());
                    DepositMoneyInfoListCmd bean = new DepositMoneyInfoListCmd();
                    bean.setStartTime(beginTime);
                    bean.setEndTime(endTime);
                    // Appending an empty string turns the Editable into a String; an empty field
                    // gives "".
                    bean.setOrderNo(holder.mOrderNo.getText() + "");
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("创建时间", bean.getStartTime(),bean.getEndTime()));
                    boolean check = Utils.checkTime(mContext, list, 31);
                    // A true result from checkTime stops the query, and the popup stays open for
                    // corrections.
                    if(check)
                        return;
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }

            }
        });
        return view;
    }


    /**
     * Returns the trimmed text, or null when nothing is left; for example "  " gives null and "
     * 2024-01-02 " gives "2024-01-02".
     */
    public String setNoEmptyText(TextView textView) {
        String str = textView.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Casts a non-null object to String, so a non-String argument throws ClassCastException; null
     * gives null.
     */
    public String setNoEmptyTag(Object textView) {
        String str = null;
        if (textView != null) {
            str = (String) textView;
        }
        return str;
    }

    public void show(View v) {
        mParentView = v;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            // On API 24 and above, the height is the screen height value minus the anchor's bottom
            // edge. For example, 1920 minus 300 gives a 1620-pixel popup below the anchor.
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(v);

    }

    /**
     * Does nothing if builder() was never called, because mPopWindow is still null then.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void dismissPop(MeunPopWindow menuPopWindow) {
        if (menuPopWindow != null) {
            menuPopWindow.dismiss();
        }

    }

    private void showCalendar(final LoginInputView view, final Calendar cal) {
        // The keyboard is hidden first so it does not cover the picker dialog.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range: 2019-01-01 up to one year from today
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(
                mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so cal holds midnight of
                    // the chosen date.
                    cal.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel empties the field, so the next query sends null for that date. The
                // calendar is reset to now.
                view.setText("");
                view.setTag(null);
                cal.setTime(new Date());
            }
        }).isDialog(true).setDate(cal).setRangDate(startDate, endDate);
        builder.build().show();

    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    /**
     * The fields are filled by ButterKnife in the constructor from the inflated popup layout.
     */
    class ViewHolder {
        @BindView(R.id.deposit_money_pop_dateBegin)
        LoginInputView mDateBegin;
        @BindView(R.id.deposit_money_pop_dateEnd)
        LoginInputView mDateEnd;
        @BindView(R.id.deposit_money_pop_orderNo)
        EditText mOrderNo;
        @BindView(R.id.deposit_money_pop_btn)
        Button mQueryBtn;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnQueryListener {

        /**
         * Receives only a command that has passed the time check; the popup is dismissed right
         * after this call.
         */
        void queryListener(DepositMoneyInfoListCmd bean);
    }

    /**
     * Needs builder() to have run first, since holder is only set when the layout is inflated.
     */
    public void clearFouse() {
        holder.ll_parent.requestFocus();
    }
}
