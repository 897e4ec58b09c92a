/*
 * Shows advance recharge applications as list rows and lets a reviewer act on them. convert fills
 * each row from the item at its position and colours the status. It shows a review button for
 * "APPLY" items only when hasReview is set, and a review-turn button for "CHECKED" items only when
 * hasReviewTurn is set. Pressing either button reports the item with "REVIEW" or "REVIEW_TURN" to
 * the single listener. Rows past the pending stage also show review details, and image strings are
 * parsed into URIs for the image strip, whose taps open ShowBigImgActivity with the chosen URL.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.AdvanceRechangeListBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceRechargeListAdapter extends BaseAdapter<AdvanceRechangeListBean.ContentBean> {

    /**
     * Optional; while it is null, button presses do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Allows the review button on pending ("APPLY") items.
     */
    private boolean hasReview;
    /**
     * Allows the review-turn button on checked ("CHECKED") items.
     */
    private boolean hasReviewTurn;

    public interface OnItemClickListener {

        void onItemClick(AdvanceRechangeListBean.ContentBean itemData,String type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdvanceRechargeListAdapter(Context context, String emptyString, boolean hasReview, boolean hasReviewTurn) {
        super(context, emptyString);
        this.hasReview = hasReview;
        this.hasReviewTurn = hasReviewTurn;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_advance_recharge_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }



    @Override
    protected void convert(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AdvanceRechangeListBean.ContentBean itemData = list.get(position);
        // getAmount must not return null, or the toString call throws.
        viewHolder.tv_apply_amount.setText(itemData.getAmount().toString());
        viewHolder.tv_apply_status.setText(itemData.getApplyStatusStr());
        // All three button views start hidden on every bind, because a recycled holder may still
        // show buttons from another row; only the matching case below turns them back on.
        viewHolder.tv_btn_review.setVisibility(View.GONE);
        viewHolder.tv_btn_review_turn.setVisibility(View.GONE);
        viewHolder.ll_btn.setVisibility(View.GONE);
        // A null status throws NullPointerException in this string switch, so every item needs a
        // status; statuses other than the three listed get no buttons and keep whatever status
        // colour the view already had.
        switch (itemData.getApplyStatus()){
            case "APPLY" :
                viewHolder.tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                if (hasReview){
                    viewHolder.ll_btn.setVisibility(View.VISIBLE);
                    viewHolder.tv_btn_review.setVisibility(View.VISIBLE);
                }
                // The listener is attached whether or not the button is shown; a hidden button
                // cannot be pressed.
                viewHolder.tv_btn_review.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null) {
                            onItemClickListener.onItemClick(itemData,"REVIEW");
                        }
                    }
                });
                break;
            case "CHECKED" :
                viewHolder.tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                if (hasReviewTurn){
                    viewHolder.ll_btn.setVisibility(View.VISIBLE);
                    viewHolder.tv_btn_review_turn.setVisibility(View.VISIBLE);
                }
                viewHolder.tv_btn_review_turn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null) {
                            onItemClickListener.onItemClick(itemData,"REVIEW_TURN");
                        }
                    }
                });
                break;
            case "REJECT" :
                viewHolder.tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                break;
        }
        viewHolder.tv_rechange_org.setText(itemData.getRechargeOrgName());
        // Creator and organisation are joined with two spaces, so "Wang" and "HQ" give "Wang  HQ".
        viewHolder.tv_apply_name.setText(itemData.getCreator()+"  "+itemData.getOrgName());
        viewHolder.tv_apply_time.setText(itemData.getCreateTime());
        viewHolder.tv_apply_remark.setText(itemData.getApplyRemark());
        // Review details appear for every status except "APPLY"; pending rows hide the whole
        // review block.
        if (!("APPLY").equals(itemData.getApplyStatus())){
            viewHolder.rl_review_content.setVisibility(View.VISIBLE);
            viewHolder.tv_review_name.setText(itemData.getReviewer()+"  "+itemData.getReviewOrg());
            viewHolder.tv_review_time.setText(itemData.getReviewTime());
            viewHolder.tv_review_remark.setText(itemData.getReviewRemark());
        }else {
            viewHolder.rl_review_content.setVisibility(View.GONE);
        }
        // The limit of three and the hidden remove control are set on every bind; when images
        // exist, the limit is later replaced by their count.
        viewHolder.my_upload_img.setMaxSize(3);
        viewHolder.my_upload_img.isShowRemove(false);
        // A null image list is treated as empty, which hides the image strip below.
        final List<Uri> imgs = new ArrayList<>();
        if (itemData.getImgs() !=null){
            for (String uri:itemData.getImgs()){
                imgs.add(Uri.parse(uri));
            }
        }
        if(imgs.size() <= 0) {
            viewHolder.my_upload_img.setVisibility(View.GONE);
        } else {
            viewHolder.my_upload_img.setVisibility(View.VISIBLE);
            viewHolder.my_upload_img.update(imgs);
            viewHolder.my_upload_img.setMaxSize(imgs.size());
            viewHolder.my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
                @Override
                public void onItemClick(Uri itemData, int position) {
                    if(imgs.size() > 0) {
                        Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                        // One is subtracted from the reported position before indexing, so a
                        // reported position of 1 opens imgs index 0.
                        intent.putExtra("url",imgs.get(position -1).toString());
                        mContext.startActivity(intent);
                    }
                }

                // The show-more and remove callbacks take no action in this adapter.
                @Override
                public void onShowMoreClick() {

                }

                @Override
                public void onRemoveClick(Uri itemData, int position) {

                }
            });
        }

    }

    /**
     * Fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills all of them when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_apply_amount)
        TextView tv_apply_amount;
        @BindView(R.id.tv_apply_status)
        TextView tv_apply_status;
        @BindView(R.id.tv_rechange_org)
        TextView tv_rechange_org;
        @BindView(R.id.tv_apply_name)
        TextView tv_apply_name;
        @BindView(R.id.tv_apply_time)
        TextView tv_apply_time;
        @BindView(R.id.tv_apply_remark)
        TextView tv_apply_remark;

        @BindView(R.id.rl_review_content)
        RelativeLayout rl_review_content;
        @BindView(R.id.tv_review_name)
        TextView tv_review_name;
        @BindView(R.id.tv_review_time)
        TextView tv_review_time;
        @BindView(R.id.tv_review_remark)
        TextView tv_review_remark;
        @BindView(R.id.my_upload_img)
        MyImgListView my_upload_img;

        @BindView(R.id.ll_btn)
        RelativeLayout ll_btn;
        @BindView(R.id.tv_btn_review)
        TextView tv_btn_review;
        @BindView(R.id.tv_btn_review_turn)
        TextView tv_btn_review_turn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
