/*
 * Runs a screen that files a recharge request with an amount, a remark, a target department and up
 * to three cropped proof images. The department comes from a list the presenter loads, and the
 * user picks it from a popup that is filtered as they type. The chosen department's id is stored
 * as the department field's tag. Submitting gets a random key, uploads the images one at a time,
 * keyed by a 1-based index, and then sends the request. Presenter results come back through the
 * IAdvanceRechargeView callbacks, which drive each next step.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CreateOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.set.IAdvanceRechargeView;
import com.vallania.yjwl_inside.presenter.set.AdvanceRechargePresent;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.DecimalEditText;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class AdvanceRechargeActivity extends BaseActivity implements IAdvanceRechargeView {
    @BindView(R.id.advance_recharge_evidence)
    MyImgListView my_upload_img;
    @BindView(R.id.advance_recharge_num_edit)
    DecimalEditText mMoneyView;
    @BindView(R.id.advance_recharge_remark)
    EditText mRemarkView;
    @BindView(R.id.advance_recharge_remark_tag)
    TextView mRemarkTagView;

    @BindView(R.id.advance_recharge_creator)
    TextView mCreatorView;
    @BindView(R.id.advance_recharge_creatorOrg)
    TextView mCreatorOrgView;
    @BindView(R.id.advance_recharge_org)
    EditText mOrgView;
    @BindView(R.id.advance_recharge_org_tag1)
    TextView advance_recharge_org_tag1;
    @BindView(R.id.iv_recharge_org)
    ImageView iv_recharge_org;
    private AlertView alertView;
    private ImagePicker imagePicker;
    AdvanceRechargePresent mPresent;
    UserInfo userInfo;
    /**
     * Department list from the presenter; popup positions index into this list or into a filtered
     * copy of it.
     */
    List<CreateOrgBean> mSelectOrgs = new ArrayList<>();
    @BindView(R.id.advance_btn)
    Button advance_btn;
    private boolean isFromSet;
    MeunPopWindow mRouterPop;
    /**
     * Key from the presenter; it is shared by every image upload and by the final apply call, so
     * it is fetched only once per screen.
     */
    private String randomKey;
    private List<Uri> imageUris = new ArrayList<>();
    /**
     * Server paths of the images uploaded so far; when its size equals imageUris' size, the upload
     * phase is complete.
     */
    private List<String> uploadedList = new ArrayList<>();
    /**
     * 1-based position of the image being uploaded, kept in step with uploadedList by
     * getCredentialSuccess and uploadImgSuccess.
     */
    private int index = 1;
    /**
     * Set to false just before a popup pick writes the department text, so the watcher skips
     * reopening the popup for that change.
     */
    private boolean isShowPop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If userInfo is still null after super.onCreate, the screen closes before the presenter
        // or views use it.
        if (userInfo == null) {
            finish();
            return;
        }
        // Prefetches the department list with false, so no popup appears on entry.
        mPresent.getRechargeOrg(userInfo.getId(), false);
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_recharge;
    }

    @Override
    protected void initBundleData() {
        isFromSet = getIntent().getBooleanExtra("isFromSet", false);
        initTitle("申请充值");
        imagePicker = new ImagePicker();
        imagePicker.setCropImage(true);
        mPresent = new AdvanceRechargePresent(this, this);
        userInfo = preferencesService.getUserInfo();
        if (userInfo == null) {
            Utils.shortToast(mContext, "登录信息错误，请重新登录");
            return;
        }
        mCreatorView.setText(userInfo.getName());
        mCreatorOrgView.setText(userInfo.getOrgName());
        // From settings, the department is fixed to the user's own: the field is disabled, no
        // watcher is attached, and the tag is set directly.
        if (isFromSet) {
            mOrgView.setText(userInfo.getOrgName());
            mOrgView.setTag((long) userInfo.getOrgId());
            advance_recharge_org_tag1.setVisibility(View.GONE);
            iv_recharge_org.setVisibility(View.GONE);
            mOrgView.setEnabled(false);
            mOrgView.setTextColor(getResources().getColor(R.color.colorGray_f));
            mOrgView.setPadding(0, 0, Utils.dp2px(mContext, 15), 0);
        }else{
            mOrgView.addTextChangedListener(new MyWatcher());
        }
    }

    @OnClick({R.id.advance_btn, R.id.iv_recharge_org})
    public void onViewClicked(View view) {
        if (Utils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.advance_btn:
                // The button stays disabled until showToast, uploadImdFaild or applySuccess runs;
                // each early return below goes through showToast, which enables it again.
                advance_btn.setEnabled(false);
                String amount = mMoneyView.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showToast("请输入申请金额");
                    return;
                }
                Double amountLong = Double.valueOf(amount);
                if (amountLong <= 0) {
                    showToast("请输入大于0的金额");
                    return;
                }
                if(imageUris.size()<=0){
                    showToast("请上传打款凭据");
                    return;
                }
                // If every picked image is already uploaded, for example on a retry after the
                // apply step failed, the request is sent without uploading again.
                if (uploadedList.size() == imageUris.size()) {
                    advanceRecharge();
                    return;
                }
                // Without a key, the key is fetched first and getCompensateNoSuccess then starts
                // the upload; with a key, the upload starts at once.
                if (TextUtils.isEmpty(randomKey)) {
                    mPresent.getRandomKeys();
                } else {
                    mPresent.uploadImg(true);
                }
                break;
            case R.id.iv_recharge_org:
                // Uses the cached list if there is one; otherwise it loads the list with true so
                // getRechargeOrgSuccess opens the popup.
                if(mSelectOrgs!=null&&mSelectOrgs.size()>0){
                    showAllOrgList();
                }else{
                    mPresent.getRechargeOrg(userInfo.getId(), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Filters mSelectOrgs by the typed text and shows the matches in a popup under the department
     * field. Text that starts with a CJK character is matched against the name; any other text is
     * matched, upper-cased, against getJianpin. For example, "ab" keeps entries whose jianpin
     * contains "AB". Both branches give the same result; streams are used only from API 24. If
     * nothing matches, no popup is shown.
     */
    public void getRouterOrgListLocalSuc(String text) {
        //=======================================过滤数据===================================
        List<CreateOrgBean> result = null;
        if (Build.VERSION.SDK_INT >= 24) {
            result = mSelectOrgs.stream().filter(new Predicate<CreateOrgBean>() {
                @Override
                public boolean test(CreateOrgBean bean) {
                    //true 匹配中文 false 匹配英文
                    if (startsWithChinese(text)) {
                        return bean.getName().contains(text);
                    } else {
                        return bean.getJianpin().contains(text.toUpperCase());
                    }
                }
            }).collect(Collectors.toList());
        } else {
            result = new ArrayList<>();
            for (CreateOrgBean routerOrgBean : mSelectOrgs) {
                if (startsWithChinese(text)) {
                    if (routerOrgBean.getName().contains(text)) {
                        result.add(routerOrgBean);
                    }
                } else {
                    if (routerOrgBean.getJianpin().contains(text.toUpperCase())) {
                        result.add(routerOrgBean);
                    }
                }
            }
        }
        if (result != null && result.size() > 0) {
            List<String> list = new ArrayList<>();
            for (CreateOrgBean item : result) {
                list.add(item.getName());
            }
            mRouterPop = new MeunPopWindow(this, list).builder();
            // Positions refer to the filtered list, so the listener must read from it and not from
            // mSelectOrgs.
            final List<CreateOrgBean> finalResult = result;
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    isShowPop = false;
                    CreateOrgBean bean = finalResult.get(position);
                    Utils.hideKeyboard(AdvanceRechargeActivity.this);
                    try {
                        // setText fires the watcher, which clears the tag; the tag is therefore
                        // set afterwards.
                        mOrgView.setText(bean.getName());
                        mOrgView.setSelection(itemData.length());
                        mOrgView.setTag(bean.getOrgId());
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }

                }
            }).showDown(mOrgView, false);
        }

    }

    /**
     * Shows every loaded department, closing any popup that is already open so only one is
     * visible.
     */
    public void showAllOrgList() {
        if (mRouterPop != null) {
            mRouterPop.dismiss();
        }
        if (mSelectOrgs != null && mSelectOrgs.size() > 0) {
            List<String> list = new ArrayList<>();
            for (CreateOrgBean item : mSelectOrgs) {
                list.add(item.getName());
            }
            mRouterPop = new MeunPopWindow(this, list).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    isShowPop = false;
                    CreateOrgBean bean = mSelectOrgs.get(position);
                    Utils.hideKeyboard(AdvanceRechargeActivity.this);
                    try {
                        mOrgView.setText(bean.getName());
                        mOrgView.setSelection(itemData.length());
                        mOrgView.setTag(bean.getOrgId());
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }

                }
            }).showDown(mOrgView, false);
        }
    }

    /**
     * desc：判断是否以中文开头
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested, and an empty string never matches, so it returns
        // false.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }

        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(txt);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    @Override
    public void getRechargeOrgSuccess(List<CreateOrgBean> orgs, boolean isShowDialog) {
        mSelectOrgs = orgs;
        // The popup opens only when the load was started with true; a fetch started by the watcher
        // uses false, so its list is only cached.
        if(isShowDialog&&mSelectOrgs!=null&&mSelectOrgs.size()>0){
            if(!TextUtils.isEmpty(mOrgView.getText().toString())){//有数据展示相关数据
                getRouterOrgListLocalSuc(mOrgView.getText().toString());
            }else{
                showAllOrgList();
            }
        }
    }

    private void initView() {
        // Caps the grid at three images and shows the current picks.
        my_upload_img.update(imageUris);
        my_upload_img.setMaxSize(3);
        my_upload_img.setVisibility(View.VISIBLE);

        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri dataPosition, int index) {
                // index is 1-based. A slot past the picked images opens the picker: with two
                // images, tapping slot 3 gives 2 < 3.
                if (imageUris.size() < index) {
                    //显示选择照片方式
                    showDialog();
                } else if (TextUtils.isEmpty(imageUris.get(index - 1).toString())) {
                    showDialog();
                } else {
                    //查看大图
                    Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                    intent.putExtra("url", imageUris.get(index - 1).toString());
                    startActivity(intent);
                }
                KeyBoardUtils.hideSoftInput(mContext);
            }

            @Override
            public void onShowMoreClick() {
            }

            @Override
            public void onRemoveClick(Uri url, int position) {
                // Only imageUris changes here; paths already in uploadedList are kept.
                imageUris.remove(url);
                my_upload_img.update(imageUris);
            }
        });

        mRemarkView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length against a limit of 100, such as "12/100".
                mRemarkTagView.setText(s.toString().length() + "/" + 100);
            }
        });
    }

    private void showDialog() {
        alertView = new AlertView(null, null, "取消", null, new String[]{"拍照", "从手机相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position -1 is the cancel button; 0 is the camera and 1 is the gallery.
                if (-1 == position) {
                    alertView.dismiss();
                    return;
                }
                if (position == 0) {
                    imagePicker.startCamera(AdvanceRechargeActivity.this, callback);
                } else {
                    imagePicker.startGallery(AdvanceRechargeActivity.this, callback);
                }
            }
        });
        alertView.setCancelable(true).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker needs both the permission result and the activity result to finish a camera
        // or gallery pick and to run its crop step.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void uploadImdFaild() {
        loadingDialog.dismiss();
        advance_btn.setEnabled(true);
        Utils.shortToast(mContext, "上传失败");
    }

    /**
     * Cropping is enabled, so images are added only in onCropImage, after the user confirms the
     * crop; onPickImage ignores the uncropped pick.
     */
    private ImagePicker.Callback callback = new ImagePicker.Callback() {
        @Override
        public void onPickImage(Uri imageUri) {
        }

        @Override
        public void onCropImage(Uri imageUri) {
            imageUris.add(imageUri);
            my_upload_img.update(imageUris);
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // Sets up a rectangular crop with guidelines shown and multitouch turned off.
            builder
                    .setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE);
        }
    };

    @Override
    public void uploadImgSuccess(String imagesPath) {
        uploadedList.add(imagesPath);
        index++;
        if (imageUris.size() > uploadedList.size()) {
            mPresent.uploadTest(imageUris.get(index - 1).getEncodedPath(), randomKey, index);
        } else {
            advanceRecharge();
        }
    }

    private void advanceRecharge() {
        String amount = mMoneyView.getText().toString();
        String remark = mRemarkView.getText().toString();
        // A null tag means no department was picked from the popup, or the text was edited after a
        // pick.
        if(mOrgView.getTag()==null){
            showToast("请选择充值部门");
            return;
        }
        // The tag holds the department id as a Long, either from getOrgId or from the boxed value
        // set when coming from settings.
        mPresent.apply(amount, remark, randomKey, (Long)mOrgView.getTag());
    }

    @Override
    public void getCompensateNoSuccess(String key) {
        randomKey = key;
        // Stores the key, because both uploadTest and apply send it, and then starts the upload
        // with false.
        mPresent.uploadImg(false);
    }

    @Override
    public void getCredentialSuccess() {
        // Restarts the upload sequence from the first image.
        uploadedList.clear();
        index = 1;
        mPresent.uploadTest(imageUris.get(index - 1).getEncodedPath(), randomKey, index);
    }

    @Override
    public void applySuccess() {
        loadingDialog.dismiss();
        advance_btn.setEnabled(true);
        Utils.shortToast(mContext, "申请成功");
        // RESULT_OK tells the calling screen that the request was filed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also used to report validation errors, so it always closes the loading dialog and
        // enables the button again.
        loadingDialog.dismiss();
        advance_btn.setEnabled(true);
        Utils.shortToast(mContext, msg);
    }

    /**
     * desc：输入时清除已选部门，并显示匹配的部门列表
     */
    private class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void afterTextChanged(Editable s) {
            // Any edit drops the chosen department id, so only a pick from the popup can fill the
            // tag again.
            mOrgView.setTag(null);
            if (mRouterPop != null) {
                mRouterPop.dismiss();
            }
            if (isShowPop) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mSelectOrgs != null && mSelectOrgs.size() > 0) {
                        getRouterOrgListLocalSuc(s.toString());
                    } else {
                        mPresent.getRechargeOrg(userInfo.getId(), false);
                    }
                }
            }
            // Resets the flag so that the next edit made by typing filters the list again.
            isShowPop = true;
        }

    }
}
