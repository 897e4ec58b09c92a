/*
 * Lets a user add a driver account or edit an existing one; the mode depends on whether the
 * launching intent carries an "id" extra. In edit mode the presenter fetches the record by id and
 * getInfoSuccess fills the form. In add mode, typing an 11-character phone starts a lookup whose
 * result fills the read-only driver details. The organ picker returns its choice into mSelectDate,
 * and the two time fields are kept in step with the startDate and endDate calendars that set where
 * the time picker opens. Submit checks the inputs, builds a DriverAccountUpdateCmd for the
 * presenter, and driverAccountUpdateSuccess returns RESULT_OK and closes.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;
import com.vallania.yjwl_inside.iface.main.IDriverAccountEditView;
import com.vallania.yjwl_inside.network.cmd.main.DriverAccountUpdateCmd;
import com.vallania.yjwl_inside.presenter.main.DriverAccountEditPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for DriverAccountEditPresent, which calls back showLoading, showToast and the
 * three success methods; all but showLoading dismiss loadingDialog first.
 */
public class DriverAccountEditActivity extends BaseActivity implements IDriverAccountEditView {

    /**
     * Holds the driver's name, car type and plate rows; it is hidden in add mode until a phone
     * lookup returns a driver.
     */
    @BindView(R.id.driver_account_edit_info)
    LinearLayout mEditInfoLl; //司机信息edit
    /**
     * Open for typing while no record is loaded; getInfoSuccess disables it once it gets a
     * non-null bean.
     */
    @BindView(R.id.driver_account_edit_phone)
    EditText mPhoneView; //手机号码
    @BindView(R.id.driver_account_edit_name)
    TextView mNameView; //姓名
    @BindView(R.id.driver_account_edit_carType)
    TextView mCarTypeView; //车型
    @BindView(R.id.driver_account_edit_goodNum)
    TextView mGoodNumView; //车船营运牌号
    @BindView(R.id.rb_exception_operation_yes)
    RadioButton mOperationYesView;
    @BindView(R.id.rb_exception_operation_no)
    RadioButton mOperationNoView;
    /**
     * On submit only the yes button maps to tmsBilling true, so an unchecked group sends false.
     */
    @BindView(R.id.driver_account_edit_operation)
    RadioGroup mOperationView;
    @BindView(R.id.rb_exception_operation2_yes)
    RadioButton mOperation2YesView; //是否可修改运费是;
    @BindView(R.id.rb_exception_operation2_no)
    RadioButton mOperation2NoView; //是否可修改运费否;
    /**
     * Submit refuses to send while nothing here is checked, since getCheckedRadioButtonId then
     * returns -1.
     */
    @BindView(R.id.driver_account_edit_operation2)
    RadioGroup mOperation2View; //是否可修改运费rb;
    @BindView(R.id.driver_account_edit_org)
    OrganSelectTextView mOrgView; //所属部门;
    /**
     * Its HH:mm text is sent as-is as the start time, and startDate mirrors it.
     */
    @BindView(R.id.driver_account_edit_dateBegin)
    LoginInputView mDateBeginView; //开单开始时间;
    @BindView(R.id.driver_account_edit_dateEnd)
    LoginInputView mDateEndView; //开单结束时间;
    /**
     * The billing row and its divider below are shown only in edit mode.
     */
    @BindView(R.id.driver_account_edit_operation_rl)
    RelativeLayout mOperationRl;
    @BindView(R.id.driver_account_edit_operation_view)
    View mOperationLine;
    @BindView(R.id.driver_account_edit_btn)
    Button mBtn;

    Long mEditOrganId;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_driver_account_edit;
    }

    DriverAccountEditPresent mPresent;
    /**
     * Organs returned by OrganChooseActivity. Submit needs this list to be non-empty and sends
     * only the first entry's id. The picker result replaces it and the delete button clears it.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    private int REQUEST_SELECT_ORGAN = 1000;
    /**
     * -1 means add mode; any other value is the driver id from the intent and switches the screen
     * to edit mode.
     */
    private int mId = -1;
    /**
     * Holds the chosen start and end times; they set where the picker opens and are updated after
     * each pick or after a record loads.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    /**
     * Formats picked times as 24-hour hours and minutes, e.g. 7:05 pm becomes "19:05".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Becomes the edit title when an id is passed; the success callbacks compare against that
     * title to decide whether to show the billing row.
     */
    String title = "新增";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Sets the 07:00 and 23:00 defaults in both the calendars and the text fields before any
     * request, so a loaded record can overwrite them.
     */
    private void initView() {


        mPresent = new DriverAccountEditPresent(this, this);
        mId = getIntent().getIntExtra("id", -1);
        startDate.set(Calendar.HOUR_OF_DAY, 7);
        startDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 0);
        mDateBeginView.setText("07:00");
        mDateEndView.setText("23:00");
        // Edit mode requests the record; add mode hides billing and driver details and leaves the
        // phone editable until a lookup succeeds.
        if (mId != -1) {
            title = "修改";
            mPresent.getInfo(mId);

        } else {
            mOperationRl.setVisibility(View.GONE);
            mOperationLine.setVisibility(View.GONE);
            mEditInfoLl.setVisibility(View.GONE);
            mPhoneView.setEnabled(true);
        }
        initTitle(title);

        mDateBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(mDateBeginView, startDate);
            }
        });
        mDateEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(mDateEndView, endDate);
            }
        });
        // Opens the organ chooser in single-choice mode; its answer arrives in onActivityResult
        // under REQUEST_SELECT_ORGAN.
        mOrgView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrganChooseActivity.class);
                intent.putExtra("flag", "driverOrgList");
                intent.putExtra("title", "所属部门");
                intent.putExtra("isChoiceSingle", true);
                startActivityForResult(intent, REQUEST_SELECT_ORGAN);
            }
        });
        // Clearing the list means submit will ask for an organ again.
        mOrgView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDate.clear();
                mOrgView.setOrganViewText("");
            }
        });
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lookups happen only in add mode and only when the text is exactly 11 characters
                // long, so replacing one digit of a full number sends a new request.
                if (mId == -1) {
                    String phone = s.toString();
                    if (phone.length() == 11) {
                        mPresent.getInfoByPhone(phone);
                    }
                }

            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int operationId = mOperationView.getCheckedRadioButtonId();
                boolean tmsBilling = false;
                if (operationId == R.id.rb_exception_operation_yes) {
                    tmsBilling = true;
                }
                int operation2Id = mOperation2View.getCheckedRadioButtonId();
                boolean tmsModifyFreightFee = false;
                if (operation2Id == R.id.rb_exception_operation2_yes) {
                    tmsModifyFreightFee = true;
                }

                String phone = mPhoneView.getText().toString();
                // Checks run in a fixed order: phone, then the freight-fee choice, then organ,
                // then times. The first failure shows a toast and nothing is sent.
                if (!TextUtils.isEmpty(phone)) {
                    if (operation2Id != -1) {

                        if (mSelectDate != null && mSelectDate.size() > 0) {
                            String endTime = mDateEndView.getText();
                            String startTime = mDateBeginView.getText();
                            // Only a half-filled range is rejected; both fields empty or both set
                            // pass through.
                            if (!TextUtils.isEmpty(endTime) && TextUtils.isEmpty(startTime)) {
                                Utils.shortToast(mContext, "请选择开单开始时间");
                            } else if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
                                Utils.shortToast(mContext, "请选择开单结束时间");
                            } else {
                                DriverAccountUpdateCmd cmd = new DriverAccountUpdateCmd();
                                // An edit identifies the driver by id and an add by phone; the
                                // command never gets both.
                                if (mId != -1) {
                                    cmd.setDriverId(mId);
                                } else {
                                    cmd.setDriverPhone(phone);
                                }
                                cmd.setTakeEndTime(endTime);
                                cmd.setTakeStartTime(startTime);
                                // Takes only the first organ, in line with the single-choice
                                // picker.
                                if (mSelectDate != null && mSelectDate.size() > 0)
                                    cmd.setTakeOrgId(mSelectDate.get(0).getId());
                                cmd.setTmsBilling(tmsBilling);
                                cmd.setTmsModifyFreightFee(tmsModifyFreightFee);
                                mPresent.update(cmd);
                            }
                        } else {
                            Utils.shortToast(mContext, "请选择所属部门");
                        }
                    } else {
                        Utils.shortToast(mContext, "请选择是否可修改运费");
                    }
                } else {
                    Utils.shortToast(mContext, "请输入司机手机号");
                }


            }
        });
    }


    /**
     * Opens an hours-and-minutes picker for one field; the calendar passed in positions the wheels
     * and receives the chosen time.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(this);
        // These local calendars only bound the picker's range, from 1 January 2019 to one year
        // after now; they hide the fields of the same names.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The time is written to the field first, then read back and split, e.g. "19:05"
                // sets hour 19 and minute 5; a malformed value is logged.
                view.setText(sdf.format(date));
                try {
                    String[] strings = view.getText().split(":");
                    selectedDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strings[0]));
                    selectedDate.set(Calendar.MINUTE, Integer.parseInt(strings[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).
                addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling fills the widest value, 00:00 for the start field and 23:59
                        // for the end; only the text changes.
                        if (view.getId() == R.id.driver_account_edit_dateBegin)
                            view.setText("00:00");
                        else
                            view.setText("23:59");
                    }
                }).isDialog(true)
                //将年月日时分秒，全设置为false，就不会显示了
                .setType(new boolean[]{false, false, false, true, true, false}).setDate(selectedDate)
                .setRangDate(startDate, endDate);
        builder.build().show();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog before showing msg, so the presenter can end a request by
     * reporting a message.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    /**
     * A null bean puts the form back into the add-mode layout and re-enables the phone field.
     */
    @Override
    public void getInfoSuccess(DriverAccountItemBean bean) {
        loadingDialog.dismiss();
        if (bean != null) {
            mPhoneView.setEnabled(false);
            if ("修改".equals(title)) {
                mOperationRl.setVisibility(View.VISIBLE);
                mOperationLine.setVisibility(View.VISIBLE);
            }
            mEditInfoLl.setVisibility(View.VISIBLE);
            mPhoneView.setText(bean.getDriverPhone());
            mNameView.setText(bean.getDriverName());
            mCarTypeView.setText(bean.getCarType());
            mGoodNumView.setText(bean.getPlateNo());
            // Each button of a pair is set explicitly to match the record's flag.
            if (bean.isTmsBilling()) {
                mOperationYesView.setChecked(true);
                mOperationNoView.setChecked(false);
            } else {
                mOperationYesView.setChecked(false);
                mOperationNoView.setChecked(true);
            }
            if (bean.isTmsModifyFreightFee()) {
                mOperation2YesView.setChecked(true);
                mOperation2NoView.setChecked(false);
            } else {
                mOperation2YesView.setChecked(false);
                mOperation2NoView.setChecked(true);
            }
            // Record times are parsed into the calendars so the picker opens on them, e.g. "08:30"
            // sets 8 and 30; empty or malformed values keep the defaults.
            if (!TextUtils.isEmpty(bean.getTakeStartTime())) {
                try {
                    String[] strings = bean.getTakeStartTime().split(":");
                    startDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strings[0]));
                    startDate.set(Calendar.MINUTE, Integer.parseInt(strings[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(bean.getTakeEndTime())) {
                try {
                    String[] strings = bean.getTakeEndTime().split(":");
                    endDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strings[0]));
                    endDate.set(Calendar.MINUTE, Integer.parseInt(strings[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The record's organ id goes into mSelectDate so the organ check passes without
            // reopening the picker.
            mOrgView.setOrganViewText(bean.getTmsTakeOrg());
            OrganItemBean organItemBean = new OrganItemBean();
            organItemBean.setId(bean.getTakeOrgId());
            organItemBean.setNameStr(organItemBean.getName());
            mSelectDate.add(organItemBean);
            // The record's times replace the 07:00 and 23:00 defaults in the fields, even when
            // empty.
            mDateBeginView.setText(bean.getTakeStartTime());
            mDateEndView.setText(bean.getTakeEndTime());
        } else {
            mEditInfoLl.setVisibility(View.GONE);
            mOperationRl.setVisibility(View.GONE);
            mOperationLine.setVisibility(View.GONE);
            mPhoneView.setEnabled(true);
        }

    }

    /**
     * Fills only the read-only details and leaves the phone editable; a null bean changes nothing,
     * so any earlier details stay visible.
     */
    @Override
    public void getInfoByPhoneSuccess(DriverAccountItemBean bean) {
        loadingDialog.dismiss();
        if (bean != null) {
            mEditInfoLl.setVisibility(View.VISIBLE);
            if ("修改".equals(title)) {
                mOperationRl.setVisibility(View.VISIBLE);
                mOperationLine.setVisibility(View.VISIBLE);
            }
            mNameView.setText(bean.getDriverName());
            mCarTypeView.setText(bean.getCarType());
            mGoodNumView.setText(bean.getPlateNo());
        }
    }

    /**
     * RESULT_OK tells the launching screen that the account was saved.
     */
    @Override
    public void driverAccountUpdateSuccess(DriverAccountItemBean bean) {
        loadingDialog.dismiss();
        if (mId != -1) {
            Utils.shortToast(mContext, "修改成功");
        } else {
            Utils.shortToast(mContext, "新增成功");
        }
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the returned list is empty or missing, the label keeps its old text, but
        // mSelectDate takes the returned value, so submit asks for an organ.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            mSelectDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");

            if (mSelectDate != null && mSelectDate.size() > 0) {
                mOrgView.setOrganViewText(mSelectDate.get(0).getNameStr());
            }
        }
    }

}
