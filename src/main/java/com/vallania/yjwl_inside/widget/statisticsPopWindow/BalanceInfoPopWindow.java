/*
 * Shows a full-screen filter window for balance records, with a start date, end date, amount type
 * and trade number, and hands the chosen criteria to an OnQueryListener. The constructor picks the
 * amount-type list, builder() inflates the layout and wires its click handlers, and show() places
 * the window under an anchor. builder() has to run before show() or dismiss() do anything. The
 * date fields share mBeginTime and mEndTime with the date picker, and the amount-type field keeps
 * its chosen code in its view tag, which the query button reads back.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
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
import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BalanceInfoPopWindow {

    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View mView;
    View mParentView;
    private View anchorView;
    ViewHolder holder;
    MeunPopWindow mOrganPop;
    View organView;
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    OnQueryListener queryListener;

    /**
     * One pattern serves both display and parsing, so the field text and the Calendar values stay
     * in the same day-only form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both start at the current moment, so the date fields first show today's date; later the
     * picker opens on the last chosen day.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();
    /**
     * Order matters: the menu's item position is used as an index into this list.
     */
    List<CategoryBean> amountTypes = new ArrayList<>();

    public BalanceInfoPopWindow(BaseActivity context, View anchorView, boolean isDriver) {
        this.mContext = context;
        this.anchorView = anchorView;
        // Drivers and others get different code lists. In both, the first entry '全部' carries a
        // null code, which leaves the amount type out of the criteria.
        if (!isDriver) {
            amountTypes.add(new CategoryBean("全部", null));
            amountTypes.add(new CategoryBean("分成发放", "DISTRIBUTION"));
            amountTypes.add(new CategoryBean("垫付运费发放", "ADVANCE"));
            amountTypes.add(new CategoryBean("提现", "WITHDRAW"));
            amountTypes.add(new CategoryBean("提现失败冲抵", "WITHDRAW_FAIL"));
            amountTypes.add(new CategoryBean("预付款充值", "ADVANCE_PREPAID"));
            amountTypes.add(new CategoryBean("预付款退款", "ADVANCE_BACK"));
            amountTypes.add(new CategoryBean("系统扣减", "SYSTEM_DEDUCTION"));
            amountTypes.add(new CategoryBean("系统扣减撤销", "SYSTEM_DEDUCTION_CANCEL"));
        } else {
            amountTypes.add(new CategoryBean("全部", null));
            amountTypes.add(new CategoryBean("分成发放", "SHARE_GRANT"));
            amountTypes.add(new CategoryBean("提现", "WITHDRAWAL"));
            amountTypes.add(new CategoryBean("提现失败冲抵", "WITHDRAW_FAIL"));
            amountTypes.add(new CategoryBean("系统扣减", "SYSTEM_DEDUCTION"));
            amountTypes.add(new CategoryBean("系统扣减撤销", "SYSTEM_DEDUCTION_CANCEL"));
        }

    }

    /**
     * 根据实现构建弹出层
     */
    public BalanceInfoPopWindow builder() {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        mView = getPopLayout();
        // Focusable window that fills its parent; show() may shrink the height on newer platforms.
        mPopWindow = new PopupWindow(mView, width, height, true);
        // 设置弹出窗体的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗体外响应事件,即点击窗口外.取消PopWindow
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closes the amount-type menu, if it is open, whenever this window closes, including by an
        // outside touch.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //点击外部关闭二级选项
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }

    // 获取PopWindow布局
    private View getPopLayout() {

        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_balance_info_query, null);
        holder = new ViewHolder(contentView);
        holder.mAmountTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(amountTypes, v);
            }
        });

        // With both fields filled from the Calendars, an untouched form sends today's date as both
        // start and end.
        holder.mCreateStartTimeView.setText(sdf.format(mBeginTime.getTime()));
        holder.mCreateEndTimeView.setText(sdf.format(mEndTime.getTime()));

        // A tap on rlOutside closes the window.
        holder.rlOutside.setOnClickListener(view -> mPopWindow.dismiss());

        // Each date field opens the picker in date-only mode on its own Calendar.
        holder.mCreateStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mCreateStartTimeView, mBeginTime, true);
            }
        });

        holder.mCreateEndTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mCreateEndTimeView, mEndTime, true);
            }
        });
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing.
                if (queryListener != null) {
                    BalanceStatisticsFiltrateBean criteria = new BalanceStatisticsFiltrateBean();
                    // Blank fields become null so they are left out of the filter; for example, a
                    // trade number of '  ' is sent as null.
                    criteria.setStartDate(setNoEmptyText(holder.mCreateStartTimeView.getContentTv()));
                    criteria.setEndDate(setNoEmptyText(holder.mCreateEndTimeView.getContentTv()));
                    criteria.setOutTradeNo(setNoEmptyText(holder.mOutTradeNoView));
                    // The tag is null until an item is picked, and it is null again after picking
                    // '全部', so in both cases no amount type is set.
                    String amountType = (String) holder.mAmountTypeView.getTag();
                    if (!TextUtils.isEmpty(amountType) && !"null".equals(amountType)) {
                        criteria.setAmountType(amountType);
                    }
                    // When Utils.checkTime returns true for the two dates and the limit 31, the
                    // handler returns before calling the listener, and the window stays open.
                    if (Utils.checkTime(mContext, criteria.getStartDate(), criteria.getEndDate(), 31)) {
                        return;
                    }
                    queryListener.queryListener(criteria);
                    mPopWindow.dismiss();
                }

            }
        });

        return contentView;
    }

    /**
     * Trims the text and returns null for an empty result; ' A12 ' gives 'A12' and '   ' gives
     * null.
     */
    public String setNoEmptyText(TextView view) {
        String text = view.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Same rule as the TextView overload; this one is chosen for the EditText trade-number field.
     */
    public String setNoEmptyText(EditText view) {
        String text = view.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * 显示弹出窗口
     */
    public void show(View anchor) {
        // Stored for the amount-type menu, which is placed inside this view.
        mParentView = anchor;
        Utils.setPastePop(mView, mParentView);
        // On API 24 and above, the height becomes ScreenUtils.getHasVirtualKey minus the anchor's
        // bottom edge on screen; for example, 1920 minus 300 gives 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(anchor);
    }

    /**
     * 销毁弹出窗口
     */
    public void dismiss() {
        // Does nothing before builder() has run; the loading dialog is closed only together with
        // the window.
        if (mPopWindow != null) {
            // 关闭窗口
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean startsWithChinese(String checkStr) {
        // Only the first character is tested. An empty string gives no match and false; checkStr
        // must not be null.
        checkStr = checkStr.length() > 1 ? checkStr.substring(0, 1) : checkStr;//获取字符串的首字符
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");//匹配中文
        Matcher matcher = pattern.matcher(checkStr);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * selectedDate is both the picker's starting value and where the chosen day is written back,
     * so each field reopens on its own last choice.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate, boolean isDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();
        // 设置开始 结束时间
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                view.setTag(sdf.format(date));
                try {
                    // Formatting and parsing again drops the time of day, so selectedDate holds
                    // midnight of the chosen day. A parse failure is only printed and leaves
                    // selectedDate unchanged.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        // The flags switch the year, month, day, hour, minute and second columns; date mode shows
        // only the first three.
        if (isDate) {
            builder.setType(new boolean[]{true, true, true, false, false, false});
        } else {
            builder.setType(new boolean[]{true, true, true, true, true, true});
        }
        builder.build().show();


    }

    /**
     * Holds the layout's views; binding fills these fields when the constructor runs.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        @BindView(R.id.pop_balance_info_createEndTime)
        LoginInputView mCreateEndTimeView;
        @BindView(R.id.pop_balance_info_createStartTime)
        LoginInputView mCreateStartTimeView;
        @BindView(R.id.pop_balance_info_amountType)
        TextView mAmountTypeView;
        @BindView(R.id.pop_balance_info_outTradeNo)
        EditText mOutTradeNoView;
        @BindView(R.id.pop_balance_info_btn)
        Button mBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens a menu of the given categories below view. On a pick, it writes the category name as
     * the view's text and its code as the view's tag. Nothing happens for a null or empty list,
     * and any exception while building the menu is only printed.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, View view) {

        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                // Names are added in list order so a menu position maps back through
                // responses.get(position).
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                // The menu is shown inside mParentView, so show() must have run first. Its y
                // position is view's screen y plus view.getBottom() minus 15 dp.
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        CategoryBean itemData = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(itemData.getName());
                        view.setTag(itemData.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier listener; null makes the query button do nothing.
     */
    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public interface OnQueryListener {
        void queryListener(BalanceStatisticsFiltrateBean criteria);
    }


}
