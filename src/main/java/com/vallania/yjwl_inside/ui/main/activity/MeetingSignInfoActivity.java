/*
 * Shows one meeting, loaded through MeetingSignInfoPresent using the "meetingId" extra, and offers
 * actions: edit, cancel, end, show a sign-in QR code, scan a code to sign someone in, and open the
 * sign-in list. getInfoSuccess fills the text and the sign-in count, then hands the bean to
 * initStatusView, which stores it in mBean and shows the buttons allowed for its status. Editing
 * and scanning start other screens for a result, and onActivityResult then reloads the meeting or
 * submits the scanned code. Leaving returns the current mBean to the caller in the "bean" extra
 * with RESULT_OK.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.MeetingSignBean;
import com.vallania.yjwl_inside.bean.SignBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IMeetingSignInfoView;
import com.vallania.yjwl_inside.presenter.main.MeetingSignInfoPresent;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MyCodeDialog;

public class MeetingSignInfoActivity extends BaseActivity implements IMeetingSignInfoView {

    /**
     * The two request codes tell onActivityResult which started screen is returning.
     */
    private final int UPDATE = 1024;//跳转到修改页面的请求码
    private final int REQUEST_CODE_SCANCODE = 291;
    @BindView(R.id.tv_meeting_title)
    TextView mTitleView;
    @BindView(R.id.tv_meeting_time)
    TextView mTimeView;
    @BindView(R.id.tv_meeting_address)
    TextView mAddressView;
    @BindView(R.id.tv_meeting_content)
    TextView mContentView;
    @BindView(R.id.tv_meeting_org)
    TextView tv_meeting_org;

    @BindView(R.id.tv_meeting_update)
    TextView mUpdateView;
    @BindView(R.id.tv_meeting_cancel)
    TextView mCancelView;
    @BindView(R.id.tv_meeting_end)
    TextView mEndView;
    @BindView(R.id.tv_meeting_status)
    TextView mStatusView;
    @BindView(R.id.tv_meeting_code)
    TextView mCodeView;

    @BindView(R.id.meeting_sign_info_population)
    TextView mPopulationView;
    @BindView(R.id.meeting_sign_info_record)
    TextView mRecordView;
    @BindView(R.id.meeting_sign_info_scan)
    ImageView mScanView;

    /**
     * Created in onCreate only after a valid meetingId is found, and used for every server call
     * here.
     */
    MeetingSignInfoPresent mPresent;
    //会议信息
    MeetingSignBean mBean;
    //会议对应的id
    int meetingId;
    //UserInfo
    UserInfo userInfo;
    //扫码签到
    MyCodeDialog myCodeDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_meeting_sign_info;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title's back button goes through onBackPressed, so it returns the bean the same way
        // the system back key does.
        findViewById(R.id.app_title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard((Activity) mContext);
                onBackPressed();
            }
        });
        // -1 marks a missing id. The return matters because finish() does not stop the method, and
        // getInfo would otherwise run with -1.
        meetingId = getIntent().getIntExtra("meetingId", -1);
        if (meetingId == -1) {
            Utils.shortToast(mContext, "获取数据失败，请重试");
            finish();
            return;
        }
        mPresent = new MeetingSignInfoPresent(this, this);
        //用户信息
        userInfo = preferencesService.getUserInfo();
        mPresent.getInfo(meetingId);
    }

    @Override
    public void onBackPressed() {

        // Always returns RESULT_OK. mBean is still null if the meeting has not loaded yet.
        Intent intent = new Intent();
        intent.putExtra("bean", mBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.meeting_sign_info_record, R.id.meeting_sign_info_scan, R.id.tv_meeting_update,
            R.id.tv_meeting_cancel, R.id.tv_meeting_end, R.id.tv_meeting_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meeting_sign_info_record:
                Intent intent = new Intent(mContext, MeetingSignPersonListActivity.class);
                intent.putExtra("meetingId", meetingId);
                startActivity(intent);
                break;
            case R.id.meeting_sign_info_scan:
                //启动带有扫描二维码的页面
                Intent scanIntent = new Intent(mContext, OnlyScanTwoCodeActivity.class);
                // The scanner screen is expected to return its result in the "codeNum" extra,
                // which onActivityResult reads.
                startActivityForResult(scanIntent, REQUEST_CODE_SCANCODE);
                break;
            case R.id.tv_meeting_update:
                Intent editIntent = new Intent(mContext, MeetingSignCreateActivity.class);
                // Passing the bean makes MeetingSignCreateActivity prefill its form and send an
                // update instead of a create.
                editIntent.putExtra("bean", mBean);
                startActivityForResult(editIntent, UPDATE);
                break;
            case R.id.tv_meeting_cancel:
                new AlertDialog(this).builder().setMsg("确定要取消会议吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling is confirmed first. The result arrives in
                                // updateStatusSuccess, which closes this screen.
                                mPresent.updateStatus(meetingId, "CANCEL");
                            }
                        }).setNegativeButton("取消").show();
                break;
            case R.id.tv_meeting_end:
                new AlertDialog(this).builder().setMsg("确定要结束会议吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ending is confirmed first. On success the screen stays open and
                                // redraws its buttons.
                                mPresent.updateStatus(meetingId, "END");
                            }
                        }).setNegativeButton("取消").show();
                break;
            //扫码签到 -- 显示二维码
            case R.id.tv_meeting_code:
                showCodeDialog();
                break;

        }
    }

    /**
     * 扫码签到dialog
     */
    private void showCodeDialog() {
        // The dialog is built once and reused. Its QR content is reset before every show.
        if (myCodeDialog == null) {
            myCodeDialog = new MyCodeDialog(this).builder().setOnClickCancel();
        }
        //meetingId/signCode
        myCodeDialog.setQrCode(meetingId + "/" + userInfo.getSignCode());
        myCodeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCANCODE) {
                //处理扫描结果，提交签到
                String codeNum = data.getStringExtra("codeNum");
                // Empty scan results are not submitted.
                if (!TextUtils.isEmpty(codeNum)) {
                    mPresent.sign(meetingId, codeNum);
                }
            } else if (requestCode == UPDATE) {
                // After an edit the meeting is fetched again, because MeetingSignCreateActivity
                // returns no data with its result.
                mPresent.getInfo(meetingId);
            }
        }
    }

    @Override
    public void getInfoSuccess(MeetingSignBean bean) {
        loadingDialog.dismiss();
        // mBean is set here and set again by initStatusView a few lines later.
        mBean = bean;
        mTitleView.setText(bean.getName());

        // The time line is written only when both ends are present. Otherwise mTimeView keeps
        // whatever text it had.
        if (!TextUtils.isEmpty(bean.getBeginTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            String time = "<font color='#333333'>时间：</font>" + DateUtil.formatDateAndTime(bean.getBeginTime()) + "-" + DateUtil.formatDateAndTime(bean.getEndTime());
            mTimeView.setText(Html.fromHtml(time));
        }
        // Each label prefix is wrapped in a font tag and rendered with Html.fromHtml, so only the
        // prefix gets the dark colour.
        String address = "<font color='#333333'>地址：</font>" + Utils.toString(bean.getAddress());
        String content = "<font color='#333333'>内容：</font>" + Utils.toString(bean.getContent());
        String org = "<font color='#333333'>所属机构：</font>" + Utils.toString(bean.getOrgName());
        mAddressView.setText(Html.fromHtml(address));
        mContentView.setText(Html.fromHtml(content));
        tv_meeting_org.setText(Html.fromHtml(org));
        //状态
        mStatusView.setText(bean.getStatus());
        initStatusView(bean);
        //签到人数
        String num = bean.getSignTotal() + "";
        // With a count of 12 the text is "已签到：12人". The prefix is 4 characters, so both spans run
        // from 4 to 6 and cover exactly the digits.
        SpannableString des = new SpannableString("已签到：" + num + "人");
        des.setSpan(new AbsoluteSizeSpan(Utils.sp2px(mContext, 16 * 2)), 4, num.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        des.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorOrange)), 4, num.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPopulationView.setText(des);
    }

    @Override
    public void getInfoError(String msg) {
        // A failed load leaves nothing to show, so the screen closes after the toast.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        finish();
    }

    /**
     * 签到成功
     *
     * @param bean
     */
    @Override
    public void signSuccess(SignBean bean) {
        loadingDialog.dismiss();
        //签到人数
        String num = bean.getSignTotal() + "";
        //设置新值
        mBean.setSignTotal(bean.getSignTotal());
        SpannableString des = new SpannableString("已签到：" + num + "人");
        des.setSpan(new AbsoluteSizeSpan(Utils.sp2px(mContext, 16 * 2)), 4, num.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        des.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorOrange)), 4, num.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPopulationView.setText(des);
    }

    @Override
    public void updateStatusSuccess(MeetingSignBean bean) {
        loadingDialog.dismiss();
        // A cancelled meeting closes this screen and returns the bean from the server. Any other
        // status keeps the screen open and redraws it.
        if ("CANCEL".equals(bean.getStatus())) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            initStatusView(bean);
            Utils.shortToast(mContext, "操作成功");
        }
    }

    //公共逻辑
    private void initStatusView(MeetingSignBean bean) {
        // Hides update, cancel and end and shows scan, then each known status turns on its own
        // controls. mCodeView is not reset, so an unknown status leaves its visibility unchanged.
        mBean = bean;
        mUpdateView.setVisibility(View.GONE);
        mCancelView.setVisibility(View.GONE);
        mEndView.setVisibility(View.GONE);
        mScanView.setVisibility(View.VISIBLE);
        // CREATED allows edit, cancel and the QR code. BEGINNING allows end and the QR code.
        // CANCEL hides the QR code but keeps scan. END hides both scan and the QR code.
        if ("CREATED".equals(bean.getStatus())) {
            mStatusView.setBackgroundResource(R.drawable.shape_bg_blue_2);
            mStatusView.setText("已创建");
            mUpdateView.setVisibility(View.VISIBLE);
            mCancelView.setVisibility(View.VISIBLE);
            mCodeView.setVisibility(View.VISIBLE);
        } else if ("CANCEL".equals(bean.getStatus())) {
            mStatusView.setBackgroundResource(R.drawable.shape_bg_grey_2);
            mStatusView.setText("已取消");
            mCodeView.setVisibility(View.GONE);
        } else if ("BEGINNING".equals(bean.getStatus())) {
            mStatusView.setBackgroundResource(R.drawable.shape_bg_green_2);
            mStatusView.setText("进行中");
            mEndView.setVisibility(View.VISIBLE);
            mCodeView.setVisibility(View.VISIBLE);
        } else if ("END".equals(bean.getStatus())) {
            mStatusView.setBackgroundResource(R.drawable.shape_bg_grey_2);
            mStatusView.setText("已结束");
            mScanView.setVisibility(View.GONE);
            mCodeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Like the other failure paths, a message also closes the loading dialog.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
