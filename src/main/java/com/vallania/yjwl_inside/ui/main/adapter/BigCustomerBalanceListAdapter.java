/*
 * Shows big-customer settlement records in a RecyclerView, one row per ContentBean. The
 * constructor reads the user's permission resources once into three flags. createView inflates a
 * row and wraps it in a DetailViewHolder. convert fills that row from list.get(position), choosing
 * the status label, its colours and which action buttons show from the record's status and those
 * flags. Taps on the action buttons and on the whole row are passed to one ClickItemListener with
 * a type string naming the action, or "" for the row; nothing is passed on while no listener is
 * set.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.utils.DateUtil;

import java.util.List;

/**
 * 大客户结算列表适配器
 */
public class BigCustomerBalanceListAdapter extends BaseAdapter<BigCustomerBalanceListBean.ContentBean> {

    /**
     * Stays null until setClickItemListener is called; every click handler checks it, so taps
     * before that are ignored.
     */
    private ClickItemListener clickItemListener = null;//列表点击监听
    //权限
    private boolean isModification;//修改
    private boolean isDelete;//删除
    /**
     * The three flags default to false and are set only in the constructor, so later permission
     * changes do not affect rows.
     */
    private boolean isBalance;//结算

    /**
     * resourcesBeans is iterated directly and must not be null. Identifiers other than the three
     * below are ignored, and a duplicate only sets the same flag again.
     */
    public BigCustomerBalanceListAdapter(Context context, String emptyString, List<ResourcesBean> resourcesBeans) {
        super(context, emptyString);

        /*
         * 权限控制
         * MODIFICATIONBILL:修改账单
         * DELETEBILL:删除账单
         * SETTLEBILL:账单结算
         */
        for (ResourcesBean bean : resourcesBeans) {
            // The constant is on the left of equals, so a bean with a null identification simply
            // fails to match instead of throwing.
            if ("DELETEBILL".equals(bean.getIdentification())) {
                isDelete = true;
            } else if ("MODIFICATIONBILL".equals(bean.getIdentification())) {
                isModification = true;
            } else if ("SETTLEBILL".equals(bean.getIdentification())) {
                isBalance = true;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_customer_balance_list, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder mviewHolder, final int position) {
        final DetailViewHolder holder = (DetailViewHolder) mviewHolder;
        final BigCustomerBalanceListBean.ContentBean itemData = list.get(position);
        holder.tvItemBalanceNo.setText(itemData.getSettleNo());
        holder.tvItemBalanceCreatetime.setText(DateUtil.formatYDateAndTime(itemData.getCreateTime()));
        holder.tvItemBalanceCustomerAccount.setText(itemData.getCustomerNo());
        holder.tvItemBalanceCustomerName.setText(itemData.getCustomerName());
        holder.tvItemBalanceTakeCompany.setText(itemData.getTakeBranch());
        //付款金额
        String str = "¥" + itemData.getTotalFee();
        // Online payment is appended only when positive. For example, total 100 with online 30
        // gives "¥100" followed by the grey text "（包含线上支付：", an orange 30 and "元）". Zero or a
        // negative amount leaves just "¥100".
        if (itemData.getOnlineAmount() > 0L) {
            str += "<font color='#3B3F41'>（包含线上支付：</font><font color='#E98D1A'>" + itemData.getOnlineAmount() + "</font><font color='#3B3F41'>元）</font>";
        }
        // Html.fromHtml turns the font colour tags into styled spans; a plain setText would show
        // the tags literally.
        holder.tvItemBalanceMoney.setText(Html.fromHtml(str));

        // Every optional view is reset first because holders are recycled. Otherwise a row last
        // used for a settled record, or one with visible buttons, would keep showing them.
        // INVISIBLE keeps the button slots in the layout, while GONE collapses the modifier name
        // and time lines.
        holder.tvItemBalanceModification.setVisibility(View.INVISIBLE);
        holder.tvItemBalanceDelete.setVisibility(View.INVISIBLE);
        holder.tvItemBalanceBalance.setVisibility(View.INVISIBLE);
        holder.tvItemBalanceNameTag.setVisibility(View.GONE);
        holder.tvItemBalanceName.setVisibility(View.GONE);
        holder.tvItemBalanceTimeTag.setVisibility(View.GONE);
        holder.tvItemBalanceTime.setVisibility(View.GONE);

        //REVIEWED:已结算 TO_BE_PAID:待支付 其他:未结算
        if ("REVIEWED".equals(itemData.getStatus())) {
            // A settled record gets a blue label and shows the modifier and the modification time.
            // All three action buttons stay hidden, and no button listeners are set in this
            // branch.
            holder.tvItemBalanceStatus.setText("已结算");
            holder.tvItemBalanceStatus.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            holder.tvItemBalanceStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_blue_16));

            holder.tvItemBalanceNameTag.setVisibility(View.VISIBLE);
            holder.tvItemBalanceName.setVisibility(View.VISIBLE);
            holder.tvItemBalanceTimeTag.setVisibility(View.VISIBLE);
            holder.tvItemBalanceTime.setVisibility(View.VISIBLE);
            holder.tvItemBalanceName.setText(itemData.getSettleModifier());
            holder.tvItemBalanceTime.setText(DateUtil.formatYDateAndTime(itemData.getSettleModifierTime()));
        } else {
            // A record awaiting payment gets an orange label. Its modify button stays hidden even
            // with permission, but settle and delete still follow their flags below.
            if ("TO_BE_PAID".equals(itemData.getStatus())) {
                holder.tvItemBalanceStatus.setText("待支付");
                holder.tvItemBalanceStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_orange));
                holder.tvItemBalanceStatus.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
            } else {
                // Any other status, including null, counts as unsettled with a red label. This is
                // the only case in which the modify button can appear.
                holder.tvItemBalanceStatus.setText("未结算");
                holder.tvItemBalanceStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_textbg_red_16));
                holder.tvItemBalanceStatus.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                if (isModification) {
                    holder.tvItemBalanceModification.setVisibility(View.VISIBLE);
                }
            }
            if (isBalance) {
                holder.tvItemBalanceBalance.setVisibility(View.VISIBLE);
            }
            if (isDelete) {
                holder.tvItemBalanceDelete.setVisibility(View.VISIBLE);
            }

            //修改账单
            holder.tvItemBalanceModification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItemListener != null) {
                        clickItemListener.onItemClick(itemData, "MODIFICATIONBILL", position);
                    }
                }
            });
            //结算
            holder.tvItemBalanceBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItemListener != null) {
                        clickItemListener.onItemClick(itemData, "SETTLEBILL", position);
                    }
                }
            });
            //删除
            holder.tvItemBalanceDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItemListener != null) {
                        clickItemListener.onItemClick(itemData, "DELETEBILL", position);
                    }
                }
            });
        }

        //点击整个item 返回item和position
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the whole row is reported for every status, with "" as the type.
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "", position);
                }
            }
        });
    }

    //列表item
    class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_balance_no)
        TextView tvItemBalanceNo;
        @BindView(R.id.tv_item_balance_status)
        TextView tvItemBalanceStatus;
        @BindView(R.id.tv_item_balance_createtime)
        TextView tvItemBalanceCreatetime;
        @BindView(R.id.tv_item_balance_customer_account)
        TextView tvItemBalanceCustomerAccount;
        @BindView(R.id.tv_item_balance_customer_name_tag)
        TextView tvItemBalanceCustomerNameTag;
        @BindView(R.id.tv_item_balance_customer_name)
        TextView tvItemBalanceCustomerName;
        @BindView(R.id.tv_item_balance_name_tag)
        TextView tvItemBalanceNameTag;
        @BindView(R.id.tv_item_balance_name)
        TextView tvItemBalanceName;
        @BindView(R.id.tv_item_balance_time_tag)
        TextView tvItemBalanceTimeTag;
        @BindView(R.id.tv_item_balance_time)
        TextView tvItemBalanceTime;
        @BindView(R.id.tv_item_balance_money)
        TextView tvItemBalanceMoney;
        @BindView(R.id.tv_item_balance_modification)
        TextView tvItemBalanceModification;
        @BindView(R.id.tv_item_balance_delete)
        TextView tvItemBalanceDelete;
        @BindView(R.id.tv_item_balance_balance)
        TextView tvItemBalanceBalance;
        @BindView(R.id.tv_item_balance_takeCompany)
        TextView tvItemBalanceTakeCompany;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //列表点击回调
    public interface ClickItemListener {
        /**
         * @param bean     数据类
         * @param type     "MODIFICATIONBILL"：修改；"SETTLEBILL"：结算；"DELETEBILL"：删除；""：点击整个item
         * @param position
         */
        void onItemClick(BigCustomerBalanceListBean.ContentBean bean, String type, int position);
    }
}
