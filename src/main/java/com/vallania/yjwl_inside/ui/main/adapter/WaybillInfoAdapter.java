/*
 * Draws a waybill's route history as a vertical timeline, one row per WaybillRouterBean. convert
 * picks each row's node icon and connector lines from its position, then fills date, time,
 * organisation, node and operator. A description holding a <tel>…</tel> number becomes a blue
 * tappable link that calls that number, and other rows get back the description defaults the
 * ViewHolder recorded at creation. After layout, the lower connector line is sized to the
 * description's height.
 */
package com.vallania.yjwl_inside.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.WaybillRouterBean;
import com.vallania.yjwl_inside.utils.DateUtil;
import com.vallania.yjwl_inside.utils.Utils;

/**
 * 运单路由信息列表的Adapter
 */

public class WaybillInfoAdapter extends BaseAdapter<WaybillRouterBean> {

    public WaybillInfoAdapter(Context context, String emptyString) {
        super(context, emptyString);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.waybill_info_recycler_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Only the first row with code YDZT_KHQS gets the take icon with no top line; if it is
            // also the only row, its bottom line is hidden too. A first row with any other code
            // falls through to the later branches.
            if (position == 0 && "YDZT_KHQS".equals(list.get(position).getRouteNodeCode())) {
                holder.mItemImage.setImageResource(R.mipmap.icon_nav_rignt_take);
                holder.mItemTopView.setVisibility(View.INVISIBLE);
                holder.mItemBelowView.setVisibility(View.VISIBLE);
                if (position == list.size() - 1) {
                    holder.mItemBelowView.setVisibility(View.GONE);
                }
            } else if (position == list.size() - 1) {
                holder.mItemImage.setImageResource(R.mipmap.icon_nav_rignt_send);
                holder.mItemBelowView.setVisibility(View.GONE);
                holder.mItemTopView.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBelowView.setVisibility(View.VISIBLE);
                holder.mItemTopView.setVisibility(View.VISIBLE);
                holder.mItemImage.setImageResource(R.mipmap.icon_billway_points);
            }
            WaybillRouterBean bean = list.get(position);

            holder.mTime1View.setText(DateUtil.formatDate(bean.getCreateTime()));
            holder.mTime2View.setText(DateUtil.formatTime(bean.getCreateTime()));
            // For example, an operation org of "X" is shown as "【X】".
            holder.mOperationOrgView.setText("【" + bean.getOperationOrg() + "】");
            holder.mStatusView.setText(bean.getRouteNode());

            // The operator line appears only when the creator is neither null nor empty.
            if (!TextUtils.isEmpty(bean.getCreator())) {
                holder.item_waybill_router_creater.setText("操作员：" + bean.getCreator());
                holder.item_waybill_router_creater.setVisibility(View.VISIBLE);
            } else {
                holder.item_waybill_router_creater.setVisibility(View.GONE);
            }
            String routeDescriptionStr = bean.getRouteDescriptionStr();

            if (!TextUtils.isEmpty(routeDescriptionStr) && routeDescriptionStr.contains("<tel>")) {
                // Example: "abc<tel>123</tel>xyz" gives str "abc" and phone "123", since +5 skips
                // the five characters of "<tel>"; anything after "</tel>" is not shown. A "</tel>"
                // must follow "<tel>", or substring throws.
                String str = routeDescriptionStr.substring(0, routeDescriptionStr.indexOf("<tel>"));
                final String phone = routeDescriptionStr.substring(routeDescriptionStr.indexOf("<tel>") + 5,
                        routeDescriptionStr.indexOf("</tel>"));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(str);
                SpannableString spannableString = new SpannableString(phone);
                //可点击文本的点击事件回调
                spannableString.setSpan(new Clickable(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Utils.call(mContext, phone);
                    }
                }), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 给指定文本添加颜色
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBlue)), 0,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                holder.mDescriptionView.setText(builder);
                // Zero extra spacing with a 1.5 multiplier, used only on phone rows.
                holder.mDescriptionView.setLineSpacing(0, (float) 1.5);//行间距
                // A ClickableSpan receives taps only while the TextView uses LinkMovementMethod.
                holder.mDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
                // A translucent highlight keeps the tapped link from showing a coloured
                // background.
                holder.mDescriptionView.setHighlightColor(ContextCompat.getColor(mContext, R.color.translucent));
            } else {
                // Restores the defaults captured in the ViewHolder, because a reused holder may
                // still carry the link settings from an earlier phone row.
                holder.mDescriptionView.setText(routeDescriptionStr);
                holder.mDescriptionView.setLineSpacing(holder.mDefaultSpacingAdd, holder.mDefaultSpacingMult);
                holder.mDescriptionView.setMovementMethod(holder.mDefaultMovementMethod);
                holder.mDescriptionView.setHighlightColor(holder.mDefaultHighlightColor);
            }
            //viewtree：视图树
            holder.mDescriptionView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override public void onGlobalLayout() {
                            int height = holder.mDescriptionView.getMeasuredHeight();
                            int topheight = holder.mItemTopView.getMeasuredHeight();
                            Log.e("height", height + "数据高" + Utils.dp2px(mContext, 6.0F) + "线高" + topheight);
                            // The cast needs the lower line's parent to be a RelativeLayout, or it
                            // throws ClassCastException.
                            RelativeLayout.LayoutParams params =
                                    (RelativeLayout.LayoutParams) holder.mItemBelowView.getLayoutParams();
                            // The lower line is made 6dp shorter than the description; for
                            // example, a 60px description with 6dp converting to 18px gives a 42px
                            // line.
                            params.height = height - Utils.dp2px(mContext, 6.0F);
                            holder.mItemBelowView.setLayoutParams(params);
                            holder.mDescriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_waybill_router_time1) TextView mTime1View;

        @BindView(R.id.item_waybill_router_time2) TextView mTime2View;

        @BindView(R.id.item_waybill_router_operationOrg) TextView mOperationOrgView;

        @BindView(R.id.item_waybill_router_status) TextView mStatusView;

        @BindView(R.id.item_waybill_router_routeDescription) TextView mDescriptionView;

        @BindView(R.id.item_waybill_router_creater) TextView item_waybill_router_creater;

        @BindView(R.id.lts_waybill_info_item_image) ImageView mItemImage;

        @BindView(R.id.lts_waybill_info_item_view_below) View mItemBelowView;

        @BindView(R.id.lts_waybill_info_item_view_top) View mItemTopView;

        @BindView(R.id.lts_waybill_info_item_ll) LinearLayout mItemLlView;

        /**
         * These four fields hold the description view's settings as inflated, read once in the
         * constructor for use by convert.
         */
        float mDefaultSpacingAdd;

        float mDefaultSpacingMult;

        android.text.method.MovementMethod mDefaultMovementMethod;

        int mDefaultHighlightColor;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, before convert has changed the view, so they hold the
            // layout's own values.
            mDefaultSpacingAdd = mDescriptionView.getLineSpacingExtra();
            mDefaultSpacingMult = mDescriptionView.getLineSpacingMultiplier();
            mDefaultMovementMethod = mDescriptionView.getMovementMethod();
            mDefaultHighlightColor = mDescriptionView.getHighlightColor();
        }
    }

    /**
     * 可点击的spannable<br/>
     * 取消文本点击状态背景色,下划线
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * Receives every tap on the span; the constructor does not check it for null.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        /**
         * This one method serves both ClickableSpan and View.OnClickListener, since both declare
         * onClick(View).
         */
        @Override public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override public void updateDrawState(TextPaint ds) {
            // Keeps the paint's link colour and turns off the underline that ClickableSpan draws
            // by default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
