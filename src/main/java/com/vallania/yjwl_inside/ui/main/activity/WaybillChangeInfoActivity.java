package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.WaybillChangeListItemBean;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeInfoView;
import com.vallania.yjwl_inside.presenter.main.WaybillChangeInfoPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;

import java.util.List;

/**
 * Review screen for one change request. Reject and agree become visible only for matching
 * permission identifications in the "resources" JSON.
 */
public class WaybillChangeInfoActivity extends BaseActivity implements IWaybillChangeInfoView {

    @BindView(R.id.waybill_change_info_orderNo)
    TextView mOrderNoView;

    @BindView(R.id.waybill_change_info_updateContent)
    LinearLayout mUpdateContentLl;

    @BindView(R.id.waybill_change_info_applyReason)
    TextView mApplyReasonView;

    @BindView(R.id.waybill_change_info_image)
    ImageView mImageView;

    @BindView(R.id.waybill_change_info_approveComment)
    EditText mApproveCommentView;

    @BindView(R.id.waybill_change_info_reject)
    Button mRejectView;

    @BindView(R.id.waybill_change_info_agree)
    Button mAgreeView;

    WaybillChangeListItemBean mBean;
    WaybillChangeInfoPresent mPresent;
    @BindView(R.id.ll_startprice) LinearLayout ll_startprice;
    @BindView(R.id.tv_startprice) TextView tv_startprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("\u6539\u5355\u8be6\u60c5");
        mPresent= new WaybillChangeInfoPresent(this,this);
        initView();
    }

    private void initView(){
        // "resources" is parsed as a JSON array of ResourcesBean. A null parse result leaves both
        // buttons at their layout visibility.
        String resources = getIntent().getStringExtra("resources");
        List<ResourcesBean> prmList = new Gson().fromJson(resources.toString(),
                new TypeToken<List<ResourcesBean>>() {}.getType());
        if(prmList!=null){
            for (ResourcesBean prmBean : prmList) {
                if ("APPGDSQBH".equals(prmBean.getIdentification())) {
                    mRejectView.setVisibility(View.VISIBLE);
                }else if("APPGDSQSP".equals(prmBean.getIdentification())){
                    mAgreeView.setVisibility(View.VISIBLE);
                }
            }
        }
        mOrderNoView.setText(mBean.getOrderNo());
        // One inflated row is added per edit-history entry, in list order.
        for (String s : mBean.getEditHistories()) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.include_waybill_change_info_item, null);
            textView.setText(s);
            mUpdateContentLl.addView(textView);
        }
        mApplyReasonView.setText(mBean.getApplyReason());
        // Only img1 is displayed.
        Picasso.with(this).load(mBean.getImg1()).into(mImageView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_change_info;
    }

    @Override
    protected void initBundleData() {
        mBean= (WaybillChangeListItemBean) getIntent().getSerializableExtra("bean");
        if(mBean!=null){
            // The start-price row shows when the fee changed and the new fee is below the start
            // price. Both sides are truncated by intValue: 99.9 vs 100 shows it (99<100), but 99.5
            // vs 99.9 does not (99<99 is false).
            if(mBean.getStartPrice() != null && mBean.isUpdateFee()
                    && mBean.getAfterFee().intValue()<mBean.getStartPrice().intValue()){
                ll_startprice.setVisibility(View.VISIBLE);
                tv_startprice.setText(mBean.getStartPrice()+"");
            }else{
                ll_startprice.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.waybill_change_info_agree, R.id.waybill_change_info_reject, R.id.waybill_change_info_image})
    public void onViewClicked(View view) {
        // Appending "" yields a String. TextUtils.isEmpty checks only length, so a comment of
        // spaces passes.
        String comment=mApproveCommentView.getText()+"";
        switch (view.getId()) {
            case R.id.waybill_change_info_agree:
                if(TextUtils.isEmpty(comment)){
                    Utils.shortToast(mContext, "\u8bf7\u8f93\u5165\u5ba1\u6838\u5907\u6ce8");
                    return;
                }
                // This is the same start-price test as in initBundleData. When it holds, agreeing
                // needs a confirmation.
                if(mBean.getStartPrice() != null && mBean.isUpdateFee()
                        && mBean.getAfterFee().intValue()<mBean.getStartPrice().intValue()){
                    new AlertDialog(this).builder()
                            .setMsg("\u8fd0\u8d39\u4f4e\u4e8e\u8d77\u6b65\u4ef7\uff0c\u662f\u5426\u786e\u8ba4\u63d0\u4ea4\uff1f")
                            .setPositiveButton("\u786e\u8ba4", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The clicked id is passed on, so the presenter can tell agree
                                    // from reject.
                                    mPresent.operation(mBean.getId(),comment,view.getId());
                                }
                            }).setNegativeButton("\u53d6\u6d88").show();
                }else{
                    mPresent.operation(mBean.getId(),comment,view.getId());
                }
                break;
            case R.id.waybill_change_info_image:
                showViewDialog();
                break;
            case R.id.waybill_change_info_reject:
                if(TextUtils.isEmpty(comment)){
                    Utils.shortToast(mContext, "\u8bf7\u8f93\u5165\u5ba1\u6838\u5907\u6ce8");
                    return;
                }
                // In REFUND status, rejecting needs a confirmation first.
                if ("REFUND".equals(mBean.getUpdateStatus())) {
                    new AlertDialog(mContext).builder()
                            .setMsg("\u63d0\u4ea4\u6539\u5355\u7533\u8bf7\u65f6\u5df2\u901a\u8fc7\u7ebf\u4e0a\u652f\u4ed8\u7684\u65b0\u589e\u8d39\u7528\u5c06\u81ea\u52a8\u9000\u6b3e\u81f3\u7533\u8bf7\u4eba\u7684\u4ed8\u6b3e\u8d26\u6237\u4e2d\uff08\u5fae\u4fe1/\u652f\u4ed8\u5b9d\uff09\u3002\u786e\u8ba4\u662f\u5426\u9a73\u56de\uff1f")
                            .setPositiveButton("\u786e\u8ba4", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresent.operation(mBean.getId(),comment,view.getId());
                                }
                            }).setNegativeButton("\u53d6\u6d88").show();
                } else {
                    mPresent.operation(mBean.getId(),comment,view.getId());
                }
                break;
        }
    }

    @Override
    public void operationSuccess(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    // shows the attached image at 80% of the screen width
    private void showViewDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_image, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        Picasso.with(this).load(mBean.getImg1()).into(image);
        dialog.setContentView(view);
        // Starts from the dialog's own window attributes and overrides only the size. The
        // attributes are applied after show; on a 1080 px wide display the width becomes 864 px.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

}
