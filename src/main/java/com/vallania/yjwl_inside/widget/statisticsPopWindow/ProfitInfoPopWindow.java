/*
 * Shows a full-screen query popup with a waybill number field, an organization picker, a query
 * button and a paste helper. builder() must run first: it inflates the layout, creates the
 * PopupWindow and the loading dialog, and wires every click handler through getPopLayout().
 * Choosing an organization goes out through OrganChooseListener with the current selection, and
 * the caller hands the chosen list back through setOrgan(). On query, the trimmed number (null
 * when blank) and the selection list go to OnQueryListener and the popup closes. Dismissing the
 * popup also closes mOrganPop and mRouterPop if they are showing.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;
import com.vallania.yjwl_inside.widget.PastePopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfitInfoPopWindow {
    private BaseActivity mContext;
    private View mView;
    View mParentView;
    private PopupWindow mPopWindow;
    OnQueryListener queryListener;
    private PastePopWindow pastePopWindow;
    ViewHolder holder;
    OrganChooseListener mOrganChooseListener;
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    /**
     * Shared selection: setOrgan() replaces the reference, the delete button clears it in place,
     * and both listeners receive this same list object.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;

    public ProfitInfoPopWindow(BaseActivity context) {
        this.mContext = context;
    }

    public ProfitInfoPopWindow builder() {
        mView = getPopLayout();
        // Fills the parent in both directions and is focusable, so the EditText can take keyboard
        // input.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by the user, so it closes only through dismiss()
        // below or by the caller.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Menu popups opened alongside this one are closed with it, so none outlives the
                // query popup.
                if (mOrganPop != null) {
                    if (mOrganPop.isShow()) {
                        mOrganPop.dismiss();
                    }
                }
                if (mRouterPop != null) {
                    if (mRouterPop.isShow()) {
                        mRouterPop.dismiss();
                    }
                }

            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_profit_info, null);
        holder = new ViewHolder(view);
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The live list is passed, so a later clear() from the delete button empties
                    // the same list the listener received.
                    mOrganChooseListener.chooseListener("开单部门", mSelectDate);
                }
            }
        });
        holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing in place also empties any caller list previously given to setOrgan(),
                // since that list is stored by reference.
                mSelectDate.clear();
                holder.organselect_arrive.setOrganViewText("");
            }
        });
        holder.waybill_query_orderNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] location = new int[2];
                holder.waybill_query_orderNo.getLocationOnScreen(location);
                if (pastePopWindow == null) {
                    // Created once, tied to this EditText, and reused on later long presses.
                    pastePopWindow = new PastePopWindow(mContext, (EditText) v).builder();
                }
                LogUtils.e("qqqqqqqqqqq==" + holder.waybill_query_orderNo.getText().toString());
                // The paste popup's y is the field's screen top plus v.getBottom() minus 15dp,
                // placing it near the field's lower edge.
                pastePopWindow.showFiltrateLocation(holder.waybill_query_orderNo.getText().toString(), mParentView, location[0], location[1] + v.getBottom() - Utils.dp2px(mContext, 15.0F), true);
                // Returning false leaves the long press unconsumed, so the EditText's own
                // long-click handling still runs.
                return false;
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no query listener set, the button does nothing and the popup stays open.
                if (queryListener != null) {
                    queryListener.queryListener(setNoEmptyText(holder.waybill_query_orderNo), mSelectDate);
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    public void setOrganChooseListener(OrganChooseListener listener) {
        mOrganChooseListener = listener;
    }

    public void setOrgan(List<OrganItemBean> list) {
        mSelectDate = list;
        // holder exists only after builder(), so calling this earlier fails; a null list fails
        // inside showOrganText.
        showOrganText(mSelectDate, holder.organselect_arrive);
    }

    /**
     * Joins names with commas and no spaces, e.g. items named A, B, C give "A,B,C"; an empty list
     * sets "".
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView view) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        view.setOrganViewText(organName.toString());
    }

    /**
     * Blank input maps to null so the query receives no number: "  " gives null, " 123 " gives
     * "123".
     */
    public String setNoEmptyText(TextView textView) {
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = null;
        }
        return text;
    }

    /**
     * Fields are filled by ButterKnife.bind from the inflated popup layout.
     */
    class ViewHolder {
        @BindView(R.id.waybill_query_orderNo)
        EditText waybill_query_orderNo;
        @BindView(R.id.organselect_arrive)
        OrganSelectTextView organselect_arrive;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void show(View parentView) {
        this.mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        // On API 24 and up the height is fixed to the space below the anchor: a value of 1920 from
        // getHasVirtualKey and an anchor bottom of 300 give 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            parentView.getGlobalVisibleRect(r);
            int h = ScreenUtils.getHasVirtualKey(mContext);

            mPopWindow.setHeight(h - r.bottom);
        }
        // Shown directly below parentView, which is also stored for positioning the paste popup.
        mPopWindow.showAsDropDown(parentView);
    }

    /**
     * Safe before builder(); the loading dialog is closed only when the popup itself exists.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

        }
    }


    public interface OnQueryListener {
        void queryListener(String orderNo, List<OrganItemBean> organItem);
    }

    /**
     * Tests only the first character against U+4E00–U+9FA5: "单号" gives true, "A1" gives false, and
     * "" gives false because the empty string cannot match a one-character pattern.
     */
    public boolean startsWithChinese(String soure) {
        String subStringOrder;
        if (soure.length() > 1) {
            subStringOrder = soure.substring(0, 1);
        } else {
            subStringOrder = soure;
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(subStringOrder);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null-safe helper for closing either menu popup.
     */
    public void dismissPop(MeunPopWindow meunPopWindow) {
        if (meunPopWindow != null) {
            meunPopWindow.dismiss();
        }
    }

    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }
}
