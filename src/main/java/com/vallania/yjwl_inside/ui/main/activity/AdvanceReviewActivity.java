/*
 * Shows one advance-recharge request for review and lets the user approve or reject it.
 * initBundleData reads the request row from the launching intent and creates the presenter.
 * initView then fills the read-only fields, the evidence image strip and the remark counter from
 * that row. The pass and reject buttons send the row id and the trimmed remark to the presenter,
 * which answers through the IAdvanceReviewView callbacks. Each callback dismisses the loading
 * dialog, and the two success callbacks set RESULT_OK and close the screen.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.AdvanceRechangeListBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IAdvanceReviewView;
import com.vallania.yjwl_inside.presenter.main.AdvanceReviewPresent;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 垫资充值审核页面
 */
public class AdvanceReviewActivity extends BaseActivity implements IAdvanceReviewView {

    @BindView(R.id.advance_recharge_evidence)
    MyImgListView my_upload_img;
    @BindView(R.id.advance_recharge_num_edit)
    TextView advance_recharge_num_edit;
    @BindView(R.id.advance_recharge_remark)
    TextView advance_recharge_remark;
    @BindView(R.id.advance_recharge_org)
    TextView advance_recharge_org;
    @BindView(R.id.advance_recharge_creator)
    TextView advance_recharge_creator;
    @BindView(R.id.advance_recharge_creatortime)
    TextView advance_recharge_creatortime;
    @BindView(R.id.advance_recharge_creatorOrg)
    TextView advance_recharge_creatorOrg;
    @BindView(R.id.advance_review_remark)
    EditText mRemarkView;
    @BindView(R.id.advance_review_remark_tag)
    TextView mRemarkTagView;

    /**
     * Request row under review. initView and both buttons read it, so it must be set before
     * initView runs.
     */
    private AdvanceRechangeListBean.ContentBean itemData;
    AdvanceReviewPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advance_review;
    }

    @Override
    protected void initBundleData() {
        // Expects a serialized ContentBean under the extra key "itemData". The cast fails if the
        // caller put any other type there.
        itemData = (AdvanceRechangeListBean.ContentBean) getIntent().getSerializableExtra("itemData");
        initTitle("审核");
        // The activity is passed both as context and as the view that receives the reject, pass,
        // loading and toast callbacks.
        mPresent = new AdvanceReviewPresent(this, this);
    }

    private void initView() {
        advance_recharge_num_edit.setText(itemData.getAmount().toString());
        advance_recharge_org.setText(itemData.getRechargeOrgName());
        advance_recharge_remark.setText(itemData.getApplyRemark());
        advance_recharge_creator.setText(itemData.getCreator());
        advance_recharge_creatorOrg.setText(itemData.getOrgName());
        advance_recharge_creatortime.setText(itemData.getCreateTime());
        my_upload_img.setMaxSize(3);
        my_upload_img.isShowRemove(false);
        // Final because the click listener below captures it to resolve the tapped image.
        final List<Uri> imgs = new ArrayList<>();
        if (itemData.getImgs()!=null){
            for (String imgPath : itemData.getImgs())
                imgs.add(Uri.parse(imgPath));
        }
        // With no image paths, the strip is hidden entirely instead of showing an empty widget.
        if(imgs.size() <= 0){
            my_upload_img.setVisibility(View.GONE);
        }else {
            my_upload_img.setVisibility(View.VISIBLE);
            my_upload_img.update(imgs);
            // The cap of 3 set above is replaced by the real count, so the strip holds exactly the
            // images in the row.
            my_upload_img.setMaxSize(imgs.size());
            my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
                @Override
                public void onItemClick(Uri itemData, int index) {
                    //显示大图
                    if (imgs.size() > 0) {
                        Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                        // The widget's index is taken as one-based: index 1 opens imgs.get(0), the
                        // first evidence image.
                        intent.putExtra("url", imgs.get(index - 1).toString());
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onRemoveClick(Uri itemData, int position) {
                }

                @Override
                public void onShowMoreClick() {

                }
            });
        }
        mRemarkView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the current length against 100, so a 12-character remark shows
                // "12/100". The limit itself is not enforced here.
                mRemarkTagView.setText(s.toString().length() + "/100");
            }
        });
    }

    @OnClick({R.id.btn_reject, R.id.btn_pass})
    public void onViewClicked(View view) {
        // Drops a tap that counts as a double click, so one press sends at most one request.
        if (Utils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_reject:
                // Rejecting accepts an empty remark; only passing requires one.
                mPresent.reject(itemData.getId(), mRemarkView.getText().toString().trim());
                break;
            case R.id.btn_pass:
                String remark = mRemarkView.getText().toString().trim();
                // Trimming first means a remark of only spaces counts as empty and blocks
                // approval.
                if(TextUtils.isEmpty(remark)){
                    showToast("请输入审批备注");
                    return;
                }
                mPresent.review(itemData.getId(), remark);
                break;
        }
    }

    @Override
    public void rejectSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "驳回成功");
        // RESULT_OK tells the launching screen that this request changed state.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void passSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "审核成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Failure messages also end up here, so the loading dialog is closed on errors as well as
        // on plain notices.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }
}
