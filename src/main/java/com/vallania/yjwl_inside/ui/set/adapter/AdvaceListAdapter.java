/*
 * Shows AdvanceItemBean records in a RecyclerView through BaseAdapter, which calls createView to
 * inflate one item per holder and convert to fill it from the inherited list at a position. Each
 * row shows amount, status, remark, images, creator and organisation. The review rows are hidden
 * while the status is exactly "APPLY" and shown otherwise, and the status text is coloured per
 * status. initImageView turns each image string into a Uri for MyImgListView and opens
 * ShowBigImgActivity with the tapped image's original string.
 */
package com.vallania.yjwl_inside.ui.set.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.AdvanceItemBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;

public class AdvaceListAdapter extends BaseAdapter<AdvanceItemBean> {


    OnItemClickListener mItemListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    public AdvaceListAdapter(Context mContext, String emptyString) {
        super(mContext, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the item itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advace_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // list is BaseAdapter's data list; position must lie within its bounds.
        AdvanceItemBean bean = list.get(position);
        // The amount is appended as returned, with no formatting, so 100.5 shows as 申请金额：¥100.5.
        holder.mAmountView.setText("申请金额：¥" + bean.getAmount());
        holder.mApplyStatusStrView.setText(bean.getApplyStatusStr());

        holder.mApplyRemarkView.setText("申请备注：" + Utils.judgmentTxtValue(bean.getApplyRemark()));

        // Images are rebuilt on every bind because a holder is reused for different positions.
        initImageView(bean.getImgs(), holder.mImgView);

        holder.mCreatorView.setText(bean.getCreator() + "  " + Utils.judgmentTxtValue(bean.getOrgName()));
        holder.mCreateTimeView.setText(bean.getCreateTime());
        holder.mRechargeOrgNameView.setText(bean.getRechargeOrgName());

        // Any status other than exactly APPLY, including null, shows the review rows. Both
        // branches set all four visibilities, so a recycled holder never keeps its previous item's
        // visibility.
        if (!"APPLY".equals(bean.getApplyStatus())) {
            holder.mReviewerLl.setVisibility(View.VISIBLE);
            holder.mReviewerViewView.setVisibility(View.VISIBLE);
            holder.mReviewRemarkLl.setVisibility(View.VISIBLE);
            holder.mReviewTimeLl.setVisibility(View.VISIBLE);

            // Reviewer and review organisation are joined with one space. The review texts are
            // only written in this branch, so while the rows are hidden they may still hold an
            // earlier item's text.
            holder.mReviewerView.setText(bean.getReviewer() + " " + bean.getReviewOrg());
            holder.mReviewTimeView.setText(bean.getReviewTime());
            holder.mReviewRemarkView.setText(bean.getReviewRemark());
        } else {
            holder.mReviewerLl.setVisibility(View.GONE);
            holder.mReviewerViewView.setVisibility(View.GONE);
            holder.mReviewRemarkLl.setVisibility(View.GONE);
            holder.mReviewTimeLl.setVisibility(View.GONE);
        }

        // Only APPLY, CHECKED and REJECT set a colour; any other status keeps the colour the
        // holder had from its previous item.
        if ("APPLY".equals(bean.getApplyStatus())) {
            //申请中
            holder.mApplyStatusStrView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else if ("CHECKED".equals(bean.getApplyStatus())) {
            //审核通过
            holder.mApplyStatusStrView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
        } else if ("REJECT".equals(bean.getApplyStatus())) {
            //审核拒绝
            holder.mApplyStatusStrView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }
    }


    /**
     * Parses each string with Uri.parse in order, then sets the max size to the image count and
     * turns off the remove control, so the view shows exactly these images. A null imgs list
     * throws NullPointerException in the loop.
     */
    private void initImageView(final List<String> imgs, final MyImgListView imgView) {
        List<Uri> uriList = new ArrayList<>();
        for (String s : imgs) {
            uriList.add(Uri.parse(s));
        }
        imgView.update(uriList);
        imgView.setMaxSize(uriList.size());
        imgView.isShowRemove(false);

        // The listener captures imgs, so a tap maps back to the original string rather than to the
        // parsed Uri.
        imgView.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri uri, int pos) {

                //打开图片展示
                if (imgs.size() >= pos) {
                    // pos is treated as 1-based. With three images, pos 3 passes the size check
                    // and opens imgs.get(2), while pos 4 opens nothing.
                    Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                    intent.putExtra("url", imgs.get(pos - 1).toString());
                    mContext.startActivity(intent);
                }
                // The soft keyboard is hidden after every tap, whether or not an image was opened.
                KeyBoardUtils.hideSoftInput(mContext);
            }

            // Left empty; removal is switched off above with isShowRemove(false).
            @Override
            public void onRemoveClick(Uri uri, int pos) {

            }

            @Override
            public void onShowMoreClick() {

            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.advance_list_amount)
        TextView mAmountView;
        @BindView(R.id.advance_list_applyStatusStr)
        TextView mApplyStatusStrView;
        @BindView(R.id.advance_list_img)
        MyImgListView mImgView;
        @BindView(R.id.advance_list_applyRemark)
        TextView mApplyRemarkView;
        @BindView(R.id.advance_list_creator)
        TextView mCreatorView;
        @BindView(R.id.advance_list_createTime)
        TextView mCreateTimeView;
        @BindView(R.id.advance_list_rechargeOrgName)
        TextView mRechargeOrgNameView;
        @BindView(R.id.advance_list_reviewer_view)
        View mReviewerViewView;
        @BindView(R.id.advance_list_reviewer)
        TextView mReviewerView;
        @BindView(R.id.advance_list_reviewer_ll)
        LinearLayout mReviewerLl;
        @BindView(R.id.advance_list_reviewTime)
        TextView mReviewTimeView;
        @BindView(R.id.advance_list_reviewTime_ll)
        LinearLayout mReviewTimeLl;
        @BindView(R.id.advance_list_reviewRemark)
        TextView mReviewRemarkView;
        @BindView(R.id.advance_list_reviewRemark_ll)
        LinearLayout mReviewRemarkLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DeliveryAddressItemBean bean, int id);
    }
}
