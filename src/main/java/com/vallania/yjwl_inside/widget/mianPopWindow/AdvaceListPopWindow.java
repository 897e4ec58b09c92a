/*
 * Builds a full-screen filter popup for querying advance records by status, begin and end date and
 * proposer, and hands the chosen filters to a listener as an AdvanceListCmd. The constructor only
 * stores the activity and fills the status choices. builder() must run next: it inflates the
 * layout and creates the PopupWindow and loading dialog, and only then can show() place the popup
 * below a parent view. Tapping the status field opens a MeunPopWindow menu whose choice writes the
 * name as text and the status code as tag, while each date field opens a picker that updates both
 * the field and its backing Calendar. The query button reads these fields, lets Utils.checkTime
 * stop the query, then calls the listener and dismisses.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.network.cmd.main.AdvanceListCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdvaceListPopWindow {
    /**
     * A new status menu is created on each status tap; it is kept so the popup's dismiss listener
     * can close it too.
     */
    MeunPopWindow mOrganPop;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;
    View mParentView;
    private View anchorView;
    OnQueryListener queryListener;
    ViewHolder holder;
    /**
     * Choices shown in the status menu; a menu position maps directly onto an index of this list.
     */
    List<CategoryBean> statusList = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Backing values for the two date pickers: each picker opens at its Calendar and writes the
     * picked day back, so reopening a picker starts from the last choice.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();

    public AdvaceListPopWindow(BaseActivity context, View view) {
        mContext = context;
        this.anchorView = view;
        // Order matters, because the menu row at position n is read back as statusList.get(n);
        // reordering here reorders the menu.
        statusList.add(new CategoryBean("全部", ""));
        statusList.add(new CategoryBean("已申请", "APPLY"));
        statusList.add(new CategoryBean("已通过", "CHECKED"));
        statusList.add(new CategoryBean("已驳回", "REJECT"));
    }

    public AdvaceListPopWindow builder() {
        // A focusable, match-parent popup; mView is assigned here, so show() depends on builder()
        // having run first.
        mPopWindow = new PopupWindow(mView = getPopLayout(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // A non-null background lets setOutsideTouchable take effect on older Android versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the filter popup also closes an open status menu so it is not left
                // floating on its own.
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });

        return this;
    }

    private View getPopLayout() {
        View popView = mContext.getLayoutInflater().inflate(R.layout.activity_advance_query, null);
        holder = new ViewHolder(popView);
        // The begin date defaults to the first day of the current month: monthFormat gives year
        // and month, and "-01" is appended. startTakeDate itself still holds today until a pick is
        // made.
        holder.mDateBeginView.setText(monthFormat.format(startTakeDate.getTime()) + "-01");
        holder.mDateEndView.setText(sdf.format(endTakeDate.getTime()));
        holder.mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to ll_parent before the menu opens, so a text field such as the
                // proposer loses focus first.
                clearFouse();
                getBasicsCodeSuccess(statusList, v);
            }
        });
        holder.mDateBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, startTakeDate);
            }
        });
        holder.mDateEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                showCalendar((LoginInputView) v, endTakeDate);
            }
        });
        // Tapping rl_outside, the area around the form, closes the popup the same way an outside
        // touch does.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the popup stays open.
                if (queryListener != null) {
                    AdvanceListCmd bean = new AdvanceListCmd();
                    // setNoEmptyText turns blank fields into null, so unfilled filters reach the
                    // command as null.
                    bean.setDateBegin(setNoEmptyText(holder.mDateBeginView.getContentTv()));
                    bean.setDateEnd(setNoEmptyText(holder.mDateEndView.getContentTv()));
                    // The status comes from the tag written by the menu's item click, not from the
                    // displayed text.
                    bean.setApplyStatus(holder.mStatusView.getTag() + "");
                    bean.setCreator(setNoEmptyText(holder.mProposerView));
                    List<TimeCheckBean> list = new ArrayList<>();
                    list.add(new TimeCheckBean("申请时间",bean.getDateBegin(),bean.getDateEnd()));
                    // When Utils.checkTime returns true the query stops here: the popup stays open
                    // and the listener is not called.
                    if(Utils.checkTime(mContext,list,31)){
                        return;
                    }
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });
        return popView;
    }

    /**
     * Returns the trimmed text, or null when it is empty or only whitespace; for example "  ab "
     * gives "ab".
     */
    public String setNoEmptyText(TextView text) {
        String trim = text.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            trim = null;
        }
        return trim;
    }

    /**
     * mParentView stored here is also used as the parent when the status menu is shown.
     */
    public void show(View parentView) {
        this.mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        // On API 24+ limit the popup height to the area below the anchor
        if (Build.VERSION.SDK_INT >= 24){
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            // The height is the value from ScreenUtils.getHasVirtualKey minus the anchor's bottom
            // edge on screen; for example 1920 - 300 = 1620 pixels.
            int h =ScreenUtils.getHasVirtualKey(mContext)-rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    public void dismiss() {
        // The loading dialog is closed only when the popup was built, since builder() creates
        // both.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void dismissPop(MeunPopWindow pop) {
        if (null != pop)
            pop.dismiss();
    }

    /**
     * Shows the choices as a menu just below the tapped view. It does nothing when the list is
     * null or empty, and any exception while building or showing the menu is printed and
     * swallowed.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                //监听
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        // position indexes the same list the names were built from, so the chosen
                        // bean matches the tapped row.
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a date picker dialog at selectedDate, limited to a fixed earliest date (Calendar
     * months are zero-based, so 0 is January) and to one year from today.
     */
    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the Calendar keeps
                    // only the picked date at midnight.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the field and its tag and resets the Calendar to now, so the
                // next picker opens on today.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
            }
        }).isDialog(true).setDate(selectedDate).setRangDate(startDate, endDate);
        builder.build().show();
    }

    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding, which throws if any id is
     * missing from the inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.advance_query_status)
        TextView mStatusView;
        @BindView(R.id.advance_query_dateBegin)
        LoginInputView mDateBeginView;
        @BindView(R.id.advance_query_dateEnd)
        LoginInputView mDateEndView;
        @BindView(R.id.advance_query_proposer)
        TextView mProposerView;
        @BindView(R.id.waybill_query_btn)
        Button mQueryBtn;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the filled command only after the date check passes; the popup is dismissed right
     * after the call.
     */
    public interface OnQueryListener {
        void queryListener(AdvanceListCmd bean);
    }

    /**
     * Called before every picker or menu opens; it uses holder, so it only works after builder().
     */
    public void clearFouse() {
        holder.ll_parent.requestFocus();
    }
}
