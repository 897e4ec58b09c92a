/*
 * Collects a meeting's name, place, start, end and content, checks them, and sends them through
 * MeetingSignCreatePresent as a new meeting or as an edit of the MeetingSignBean passed in the
 * "bean" extra. Whether mBean is null decides the mode at every step: prefilling in onCreate,
 * whether the start is checked against the current time, and whether create or update is called.
 * The two Calendar fields hold the chosen times. showCalendar writes each pick into them in place,
 * and the submit branch converts them to strings. The view callbacks at the end dismiss or show
 * loadingDialog and close the screen with RESULT_OK on success.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.MeetingSignBean;
import com.vallania.yjwl_inside.iface.main.IMeetingSignCreateView;
import com.vallania.yjwl_inside.presenter.main.MeetingSignCreatePresent;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MeetingSignCreateActivity extends BaseActivity implements IMeetingSignCreateView{

    @BindView(R.id.meeting_sign_create_name)
    EditText mNameView;
    @BindView(R.id.meeting_sign_create_address)
    EditText mAddressView;
    @BindView(R.id.meeting_sign_create_begin_time)
    TextView mBeginTimeView;
    @BindView(R.id.meeting_sign_create_end_time)
    TextView mEndTimeView;
    @BindView(R.id.meeting_sign_create_content)
    EditText mContentView;
    MeetingSignCreatePresent mPresent;
    //开始时间
    private Calendar selectedDateBegin = Calendar.getInstance();
    //结束时间
    private Calendar selectedDateEnd = Calendar.getInstance();
    /**
     * Non-null only in edit mode. It is assigned once, in onCreate, from the intent extra.
     */
    MeetingSignBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("创建会议");
        // A missing extra leaves mBean null, so the screen works in create mode. With a bean, the
        // labels and both Calendars are prefilled, so the submit checks use the stored times even
        // if no picker is opened.
        mBean = (MeetingSignBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            mNameView.setText(mBean.getName());
            mAddressView.setText(mBean.getAddress());
            mBeginTimeView.setText(DateUtil.formatYDateAndTime(mBean.getBeginTime()));
            // These assignments replace the field objects before any picker can hold them, so the
            // in-place writes in showCalendar still reach the fields.
            selectedDateBegin = Utils.StringConvertCalendar(mBean.getBeginTime());
            selectedDateEnd = Utils.StringConvertCalendar(mBean.getEndTime());
            mEndTimeView.setText(DateUtil.formatYDateAndTime(mBean.getEndTime()));
            mContentView.setText(mBean.getContent());
        }
        mPresent = new MeetingSignCreatePresent(this, this);
        mNameView.requestFocus();

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_meeting_sign_create;
    }

    @OnClick({R.id.meeting_sign_create_begin_time, R.id.meeting_sign_create_end_time,
            R.id.meeting_sign_create_btn})
    public void onViewClicked(View view) {
        // All three targets reject a rapid second tap through Utils.isDoubleClick before doing
        // anything.
        switch (view.getId()) {
            case R.id.meeting_sign_create_begin_time:
                //防止连点
                if (Utils.isDoubleClick()) {
                    return;
                }
                // Appending to "" turns the label's CharSequence into a String. An empty label
                // means no time has been picked or prefilled yet.
                String text = "" + ((TextView) view).getText();
                if (!TextUtils.isEmpty(text)) {
                    // A time is already shown, so the picker opens at the stored Calendar and
                    // writes the pick back into that same object.
                    showCalendar((TextView) view, selectedDateBegin, selectedDateBegin);
                } else {
                    //默认选择30分钟之后的时间
                    Calendar startDate = Calendar.getInstance();
                    startDate.add(Calendar.MINUTE, 30);
                    // Only the starting position differs here. At 14:00 the picker opens at 14:30,
                    // but the pick is still stored in selectedDateBegin.
                    showCalendar((TextView) view, startDate, selectedDateBegin);
                }
                break;
            case R.id.meeting_sign_create_end_time:
                if (Utils.isDoubleClick()) {
                    return;
                }
                String endText = "" + ((TextView) view).getText();
                if (!TextUtils.isEmpty(endText)) {
                    // The same rule as the start label, applied to selectedDateEnd.
                    showCalendar((TextView) view, selectedDateEnd, selectedDateEnd);
                } else {
                    //默认选择30分钟之后的时间
                    Calendar startDate = Calendar.getInstance();
                    startDate.add(Calendar.MINUTE, 30);
                    showCalendar((TextView) view, startDate, selectedDateEnd);
                }
                break;
            case R.id.meeting_sign_create_btn:
                if (Utils.isDoubleClick()) {
                    return;
                }
                // Every input is read as a String. Validation stops at the first empty one, in the
                // order name, address, start, end, content, and shows a toast naming that field.
                String name = mNameView.getText() + "";
                String address = mAddressView.getText() + "";
                String begin = mBeginTimeView.getText() + "";
                String end = mEndTimeView.getText() + "";
                String content = mContentView.getText() + "";
                if (TextUtils.isEmpty(name)) {
                    Utils.shortToast(mContext, "请输入会议名称");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    Utils.shortToast(mContext, "请输入会议地点");
                    return;
                }
                if (TextUtils.isEmpty(begin)) {
                    Utils.shortToast(mContext, "请输入会议开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end)) {
                    Utils.shortToast(mContext, "请输入会议结束时间");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    Utils.shortToast(mContext, "请输入会议内容");
                    return;
                }
                //如果是修改会议信息则不需要比较开始时间和当前时间
                if (mBean == null) {
                    // Only a new meeting compares its start with the current time. Any result of
                    // Utils.getTimeCompareSize other than 3 stops submission with a toast.
                    int isBegin = Utils.getTimeCompareSize(Calendar.getInstance(), selectedDateBegin);
                    if (isBegin != 3) {
                        Utils.shortToast(mContext, "会议开始时间不能小于当前时间");
                        return;
                    }
                }
                // The start-versus-end check runs in both modes, and again only a result of 3 lets
                // the request go out.
                int isBeginAndEnd = Utils.getTimeCompareSize(selectedDateBegin, selectedDateEnd);
                if (isBeginAndEnd != 3) {
                    Utils.shortToast(mContext, "会议结束时间不能小于会议开始时间");
                    return;
                }
                //创建逻辑
                if (mBean == null) {
                    // The times sent come from the Calendars and not from the label text, so the
                    // label's display format does not affect the request.
                    mPresent.create(name, address, Utils.CalendarConvertString(selectedDateBegin),
                            Utils.CalendarConvertString(selectedDateEnd), content);
                } else { //修改
                    // In edit mode the stored meeting's id is passed so the presenter can update
                    // that record.
                    mPresent.update(name, address, Utils.CalendarConvertString(selectedDateBegin),
                            Utils.CalendarConvertString(selectedDateEnd), content, mBean.getId());
                }
                break;
        }
    }

    /**
     * selectedDate is only the value the picker opens at. pickedDate receives the pick and is
     * changed in place, so the fields must keep referring to the same Calendar objects.
     */
    private void showCalendar(final TextView view, final Calendar selectedDate, final Calendar pickedDate) {
        // Formatting and then reparsing with this pattern drops seconds and milliseconds. For
        // example, 09:15:42.300 is stored as 09:15:00.000.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Utils.hideKeyboard(this);
        //时间选择器
        //开始时间
        Calendar startDate = Calendar.getInstance();
        //截止时间
        Calendar endDate = Calendar.getInstance();
        // Picks are limited to the range from the current moment to one year later.
        endDate.add(Calendar.YEAR, 1);
        //控制时间范围
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label uses DateUtil.formatDateAndTime1, while onCreate prefills with
                // formatYDateAndTime.
                view.setText(DateUtil.formatDateAndTime1(date));
                try {
                    pickedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).isDialog(true)//是否显示为对话框样式
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        // In this picker library the flags stand for year, month, day, hour, minute and second, so
        // seconds are not offered.
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        builder.setType(type);
        builder.build().show();
    }

    @Override
    public void createSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "创建成功");
        // A RESULT_OK lets the calling screen react. MeetingSignInfoActivity reloads the meeting
        // when an edit it started returns this way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Failures reported as a message also end the loading dialog, so the form stays usable for
        // another try.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
