/*
 * Builds the account settings page from the UserInfo stored in preferencesService: organisation,
 * name with login name, app version, and rows whose visibility follows the user's resources, sign
 * code, and the balance and advance answers. Each onResume asks SetPresent for the organisation's
 * balance and advance, and the find callbacks show or hide those rows. A new head image goes
 * through an action sheet, ImagePicker's camera or gallery, a crop, then SetPresent.uploadImg,
 * with uploadSuccess showing the saved file. Sign-out asks for confirmation, and logoutSuccess
 * clears stored user data, stops WebsocketService and returns to LoginActivity.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.squareup.picasso.Picasso;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.AdvanceBean;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.ISetView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.presenter.main.SetPresent;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceActivity;
import com.vallania.yjwl_inside.ui.set.activity.BalanceActivity;
import com.vallania.yjwl_inside.ui.set.activity.MaintainAddressUpdateActivity;
import com.vallania.yjwl_inside.ui.set.activity.MyQrcodeActivity;
import com.vallania.yjwl_inside.ui.set.activity.PwdChangeActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetIdActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetMyEvaluateActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class SetFragment extends BaseFragment implements ISetView {

    @BindView(R.id.me_headImage)
    CircleImageView mHeadView;
    @BindView(R.id.set_orderName)
    TextView mOrderNameView;
    @BindView(R.id.set_name)
    TextView mNameView;
    @BindView(R.id.set_versions_name)
    TextView mVersionsNameView;
    @BindView(R.id.set_maintain_address)
    LinearLayout mMaintainAddressView;
    @BindView(R.id.set_maintain_address_line)
    View mMaintainAddressLine;
    @BindView(R.id.set_advance_text)
    TextView mAdvanceTextView;
    @BindView(R.id.set_balance_text)
    TextView mBalanceTextView;
    @BindView(R.id.set_balance_line)
    View mBalanceLineView;
    @BindView(R.id.set_advance)
    LinearLayout mAdvanceView;
    @BindView(R.id.set_balance)
    LinearLayout mBalanceView;

    SetPresent mPresent;
    /**
     * Kept as a field so the item listener can dismiss the same sheet it belongs to.
     */
    private AlertView alertView;
    /**
     * One picker instance serves every pick, because camera, gallery and permission results come
     * back through the forwarding methods at the end.
     */
    private ImagePicker imagePicker = new ImagePicker();
    @BindView(R.id.tv_my_qrcode)
    TextView tv_my_qrcode;
    /**
     * onPickImage does nothing because crop is switched on before each pick, so only the cropped
     * image reaches the upload in onCropImage.
     */
    private ImagePicker.Callback callback = new ImagePicker.Callback() {
        @Override
        public void onPickImage(Uri imageUri) {
        }
        @Override
        public void onCropImage(Uri imageUri) {
            // The cropped file's encoded path goes to the presenter, which answers with
            // uploadSuccess or uploadImdFaild.
            mPresent.uploadImg(imageUri.getEncodedPath());
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // Oval crop with a requested size of 240 by 240; the 12:12 ratio is the same as 1:1.
            builder
                    //是否多点触摸
                    .setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(240, 240)
                    // 编辑框宽度高度配比
                    .setAspectRatio(12, 12);
        }
    };
    /**
     * Read once in initAllMembersView; when it is null, onResume makes no requests.
     */
    UserInfo userInfo;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Stays hidden until findAdvanceSuccess reports isAdvance, which hides it again when
        // isAdvance turns false.
        mAdvanceView.setVisibility(View.GONE);
        mPresent = new SetPresent(this, (MainActivity) getActivity());

        userInfo = preferencesService.getUserInfo();

        // Missing user info shows a toast and leaves every label unfilled.
        if (userInfo == null) {
            Utils.shortToast(getActivity(), "登录信息错误，请重新登录");
            return;
        }
        // The maintain-address row and its divider are shown only when some resource has type
        // APP_MENU and identification APPWHBMDZ; nothing here hides them otherwise.
        ArrayList<ResourcesBean> list = userInfo.getResources();
        if (list != null && list.size() > 0) {
            for (ResourcesBean item :
                    list) {
                if ("APP_MENU".equals(item.getType())) {
                    if ("APPWHBMDZ".equals(item.getIdentification())) {//维护备案地址
                        mMaintainAddressView.setVisibility(View.VISIBLE);
                        mMaintainAddressLine.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        // With an empty head-shot address no load starts and the layout's own image stays;
        // otherwise Picasso shows the placeholder until the download finishes.
        if (!TextUtils.isEmpty(userInfo.getHeadShot()))
            Picasso.with(context).load(userInfo.getHeadShot()).placeholder(R.mipmap.icon_default_logo).into(mHeadView);
        mOrderNameView.setText(userInfo.getOrgName());
        // Shown as name(loginName).
        mNameView.setText(userInfo.getName()+"("+userInfo.getLoginName()+")");
        mVersionsNameView.setText(Utils.getVerName());
        // The QR code row appears only when a sign code exists, which the tv_my_qrcode case relies
        // on for its extra.
        if (!TextUtils.isEmpty(userInfo.getSignCode())) {
            tv_my_qrcode.setVisibility(View.VISIBLE);
        }else {
            tv_my_qrcode.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to this page, so balance and advance refresh after coming back from
     * their own screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userInfo == null) {
            return;
        }
        mPresent.findBalance(userInfo.getOrgId());
        mPresent.findAdvance(userInfo.getOrgId());
    }

    /**
     * Set by uploadSuccess; once set, tapping the head opens this local file instead of the stored
     * head-shot address.
     */
    Uri uri;
    @OnClick({2131299015, 2131298083, 2131298092, 2131298108, 2131298105, 2131298106, 2131298085, 2131298084,
            2131297565, 2131298080, 2131298077, 2131298088})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_headImage:
                Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                // With neither a fresh upload nor a stored head shot, the tap opens nothing.
                if (uri != null) {
                    intent.putExtra("url", uri.toString());
                    getActivity().startActivity(intent);
                } else {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadShot())) {
                        intent.putExtra("url", userInfo.getHeadShot());
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.set_advance:
                startActivity(new Intent(getActivity(), AdvanceActivity.class));
                break;
            case R.id.set_balance:
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.set_evaluate:
                startActivity(new Intent(getActivity(), SetMyEvaluateActivity.class));
                break;
            case R.id.set_pwd_change:
                startActivity(new Intent(getActivity(), PwdChangeActivity.class));
                break;
            case R.id.set_print:
                startActivity(new Intent(getActivity(), SetPrintActivity.class));
                break;
            case R.id.set_maintain_address:
                startActivity(new Intent(getActivity(), MaintainAddressUpdateActivity.class));
                break;
            case R.id.set_head_image:
                // Crop is switched on before each pick so the callback's onCropImage receives the
                // result.
                imagePicker.setCropImage(true);
                alertView = new AlertView(null, null, "取消", null,
                        new String[]{"拍照", "从手机相册选择"},
                        getActivity(),
                        AlertView.Style.ActionSheet,
                        new com.bigkoo.alertview.OnItemClickListener() {

                            @Override
                            public void onItemClick(Object o, int position) {
                                // Position -1 is handled as the cancel button; otherwise index 0
                                // opens the camera and any other index opens the gallery,
                                // following the order of the option array.
                                if (-1 == position) {
                                    alertView.dismiss();
                                } else {
                                    if (position == 0) {
                                        imagePicker.startCamera(getActivity(), callback);
                                    } else {
                                        imagePicker.startGallery(getActivity(), callback);
                                    }
                                }
                            }

                        });
                alertView.setCancelable(true).show();

                break;
            case R.id.set_id:
                startActivity(new Intent(getActivity(), SetIdActivity.class));
                break;

            case R.id.tv_my_qrcode:
                Intent qrcodeIntent = new Intent(getActivity(),MyQrcodeActivity.class);
                qrcodeIntent.putExtra("qrcode",userInfo.getSignCode());
                startActivity(qrcodeIntent);
                break;

            case R.id.setting_signOut:
                // Logout starts only after the positive button; the presenter reports back through
                // logoutSuccess.
                new AlertDialog(getActivity()).builder()
                        .setMsg("确定要退出登录？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresent.logout();
                            }
                        }).setNegativeButton("取消").show();
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        // Clears stored user info, stops the socket service, opens login, then finishes the host
        // activity so back navigation does not return here.
        preferencesService.clearUserInfo();
        loadingDialog.dismiss();
        Intent bindIntent = new Intent(getActivity(), WebsocketService.class);
        getActivity().stopService(bindIntent);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void uploadImdFaild() {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), "上传失败");
    }

    @Override
    public void uploadSuccess(String imagesPath) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), "上传成功");
        // Shows the uploaded local file at once and keeps its uri for the head-image tap.
        uri = Uri.fromFile(new File(imagesPath));
        mHeadView.setImageURI(uri);
    }

    @Override
    public void findBalanceSuccss(BalanceBean balanceBean) {
        // The text is set even when the row stays hidden; for example, a balance of 12.5 becomes
        // "12.5元". The row and its divider are shown only when isHasAuth is true.
        mBalanceTextView.setText(balanceBean.getBalance() + "元");
        if (balanceBean.isHasAuth()) {
            mBalanceView.setVisibility(View.VISIBLE);
            mBalanceLineView.setVisibility(View.VISIBLE);
        } else {
            mBalanceView.setVisibility(View.GONE);
            mBalanceLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void findBalanceError(ApiException e) {
        loadingDialog.dismiss();

        // Hiding is skipped when the row view is not bound.
        if (mBalanceView != null) {
            mBalanceView.setVisibility(View.GONE);
            mBalanceLineView.setVisibility(View.GONE);
        }
        // Errors with code tms001 hide the row without a toast; every other code shows its
        // message.
        if (!"tms001".equals(e.getCode())) {
            Utils.shortToast(getActivity(), e.getMsg());
        }
    }

    @Override
    public void findAdvanceError(ApiException e) {
        // Only closes the dialog, leaving the advance row as it was.
        loadingDialog.dismiss();

    }

    @Override
    public void findAdvanceSuccess(AdvanceBean bean) {
        loadingDialog.dismiss();
        // The advance row is shown or hidden here to follow isAdvance.
        mAdvanceTextView.setText(bean.getOrgAdvanceBalanceView().getBalance() + "元");
        if (bean.isAdvance()) {
            mAdvanceView.setVisibility(View.VISIBLE);
        } else {
            mAdvanceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the camera and gallery results reach the callback.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding permission results lets the picker continue after the user grants camera or
        // storage access.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
