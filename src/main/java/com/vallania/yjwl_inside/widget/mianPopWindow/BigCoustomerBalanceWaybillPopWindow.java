/*
 * Shows a full-screen filter popup that collects a billing date range and a signing date range and
 * hands them to a listener as a search bean. builder() inflates the layout through getPopLayout,
 * binds the views with ViewHolder, and wires each date field to showCalendar. showCalendar opens a
 * picker and writes the chosen day into both the field's text and its Calendar. The query button
 * reads the four texts, turns blanks into null, and checks them through Utils.checkTime with a
 * limit of 31. If that check does not stop it, the button calls OnQueryListener and closes the
 * popup. builder() must run before show() or dismiss() can act.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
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
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListSearchBean;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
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

public class BigCoustomerBalanceWaybillPopWindow {

    /**
     * Set in getPopLayout; the query handler reads the date fields through it.
     */
    ViewHolder holder;
    private PopupWindow mPopWindow;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private BaseActivity mContext;
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    MeunPopWindow mStutasPop;

    private View mView;
    OnQueryListener queryListener;
    View mParentView;

    /**
     * One pattern serves both for showing dates and for parsing them back in showCalendar, so the
     * text and the Calendar fields agree on format.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Each Calendar starts at the current moment and is the picker's opening date for its field.
     * The picker writes back into it, so reopening a field shows the last choice.
     */
    private Calendar createStartDate =  Calendar.getInstance();    // 创建开始时间
    private Calendar createEndDate = Calendar.getInstance();      // 创建结束时间

    private Calendar signStartDate =   Calendar.getInstance();     // 签收开始时间
    private Calendar signEndDate =  Calendar.getInstance();        // 签收结束时间

    public BigCoustomerBalanceWaybillPopWindow(BaseActivity context) {
        this.mContext = context;
    }

    public BigCoustomerBalanceWaybillPopWindow builder() {
        // The -1 sizes are MATCH_PARENT in both directions. The last argument makes the popup
        // focusable, so the date fields and button receive input.
        mPopWindow = new PopupWindow(mView = getPopLayout(), -1, -1, true);
        // A background drawable lets touches outside the popup be handled, which
        // setOutsideTouchable relies on to close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false)
                .setCancelOutside(false);
        // The loading dialog is created here but only dismissed in this class; callers may show it
        // through the public field.
        loadingDialog = builder.create();
        // 消失监听
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (mStutasPop != null && mStutasPop.isShow()) {
                    mStutasPop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 创建PopWindow布局
     *
     * @return View
     */
    private View getPopLayout() {
        View v = mContext.getLayoutInflater().inflate(R.layout.view_pop_big_customer_balance_waybill, null);
        holder = new ViewHolder(v);

        // Only the billing range gets defaults. For example, if today is the 20th, the end shows
        // today and the start shows the 1st of this month. The signing fields start empty, though
        // their Calendars still open the picker on today.
        holder.balance_create_end_date.setText(sdf.format(createEndDate.getTime()));
        createStartDate.set(Calendar.DATE, 1);
        holder.balance_create_start_date.setText(sdf.format(createStartDate.getTime()));
        // 点击外面
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // 创建时间 开始日期
        holder.balance_create_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View loginInputView) {
                showCalendar(((LoginInputView) loginInputView), createStartDate);
            }
        });
        // 创建时间 结束日期
        holder.balance_create_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View loginInputView) {
                showCalendar(((LoginInputView) loginInputView), createEndDate);
            }
        });

        // 签收时间 开始日期
        holder.balance_sign_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View loginInputView) {
                showCalendar(((LoginInputView) loginInputView), signStartDate);
            }
        });
        // 签收时间 结束日期
        holder.balance_sign_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View loginInputView) {
                showCalendar(((LoginInputView) loginInputView), signEndDate);
            }
        });

        // 查询
        holder.balance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing and the popup stays open.
                if (queryListener != null) {
                    BigCustomerBalanceWaybillListSearchBean bean = new BigCustomerBalanceWaybillListSearchBean();
                    bean.setStartBillingDate(setNoEmptyText(holder.balance_create_start_date.getContentTv()));
                    bean.setEndBillingDate(setNoEmptyText(holder.balance_create_end_date.getContentTv()));
                    bean.setStartSignDate(setNoEmptyText(holder.balance_sign_start_date.getContentTv()));
                    bean.setEndSignDate(setNoEmptyText(holder.balance_sign_end_date.getContentTv()));

                    List<TimeCheckBean> timeList = new ArrayList<>();
                    timeList.add(new TimeCheckBean("开单时间",bean.getStartBillingDate(),bean.getEndBillingDate()));
                    timeList.add(new TimeCheckBean("签收时间",bean.getStartSignDate(),bean.getEndSignDate()));

                    // Each pair is passed with its label and the limit 31. When checkTime returns
                    // true, the query is dropped and the popup stays open for correction.
                    if (Utils.checkTime(mContext,timeList,31)) return;

                    queryListener.queryListener(bean);
                    // Closing happens only after the listener has run, which also triggers the
                    // dismiss listener above.
                    mPopWindow.dismiss();
                }
            }
        });


        return v;
    }


    /**
     * Returns the trimmed text, or null when it is empty. For example, "  " becomes null, so a
     * cleared date field sends null rather than an empty string.
     */
    public String setNoEmptyText(TextView tv){
        String nub = tv.getText().toString().trim();
        if (TextUtils.isEmpty(nub)){
            nub = null;
        }
        return nub;
    }
    /**
     * 展示
     *
     * @param parentView 父类控件
     */
    public void show(View parentView) {
        mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        //android 7.0适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parentView.getGlobalVisibleRect(visibleFrame);
            int height = parentView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Null-guarded because mPopWindow exists only after builder(); the loading dialog is
        // closed along with the popup.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * 检查首字是否为汉字
     *
     * @param txt 待检测内容
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested. An empty string has no character to match, so it
        // returns false.
        txt = txt.length() > 1 ? txt.substring(0, 1) : txt;
        // The range covers the common CJK ideographs; matches() needs the whole one-character
        // string to fall in it.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");  //正则表达式，匹配1位汉字
        Matcher m = p.matcher(txt);   //操作的字符串
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹出时间选择器
     * @param v 控件
     * @param selectedDate 日历对象
     */
    private void showCalendar(final LoginInputView v, final Calendar selectedDate) {
        //收起键盘
        Utils.hideKeyboard(mContext);
        Calendar startDate =  Calendar.getInstance();
        Calendar endDate =  Calendar.getInstance();
        // Months are zero-based in Calendar, so the selectable range runs from January 1, 2019 to
        // one year after today.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v2) {
                v.setText(sdf.format(date));
                //设置时间
                try {
                    v.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the Calendar holds
                    // midnight of the chosen date. The ParseException cannot come from a string
                    // this same format produced.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        })//确定监听
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View cancelView) {
                        //清空
                        v.setText("");
                        v.setTag("");
                        selectedDate.setTime(new Date());
                    }
                })
                //以对话框形式显示
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);

        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * 查询回调
     *
     * @param listener OnQueryListener
     */
    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    /**
     * 查询监听
     */
    public interface OnQueryListener {
        void queryListener(BigCustomerBalanceWaybillListSearchBean parameters);
    }

    /**
     * Fields are filled by the ButterKnife binding class, which needs them non-private to assign
     * them directly.
     */
    static class ViewHolder {
        @BindView(R.id.balance_create_start_date)
        LoginInputView balance_create_start_date;      // 创建开始时间
    
        @BindView(R.id.balance_create_end_date)
        LoginInputView balance_create_end_date;        // 创建结束时间
    
        @BindView(R.id.balance_sign_start_date)
        LoginInputView balance_sign_start_date;        // 签收开始时间
    
        @BindView(R.id.balance_sign_end_date)
        LoginInputView balance_sign_end_date;          // 签收结束时间
    
        @BindView(R.id.balance_btn)
        Button balance_btn;                            // 查询
    
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;                     // 外边部分

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
