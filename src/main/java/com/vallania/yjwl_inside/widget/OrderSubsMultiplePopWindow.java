/*
 * Shows a full-screen popup listing waybill sub-items with checkboxes, where the user can tick
 * items, toggle all of them, narrow the list by exact number and confirm. The constructor takes
 * the list through Utils.depCopy and gathers the items that are already checked. builder() then
 * inflates the content and creates the PopupWindow, and show() must come after builder() because
 * it uses that window. Check changes are made on the beans in orderSubs, which the adapter, the
 * check-all box and the confirm callback all share; the callback receives the whole list, so the
 * caller reads each item's check flag.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;
import com.vallania.yjwl_inside.ui.main.adapter.OrderSubsMultipleListAdapter;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderSubsMultiplePopWindow {
    private Activity mContext;
    private OnItemClickListener onItemClickListener;
    private PopupWindow menuPopupWindow;
    private OrderSubsMultipleListAdapter adapter;
    private List<WaybillSubsBean> orderSubs;
    /**
     * Filled once in the constructor with the items already checked. It is handed to the adapter
     * and sets the initial state of the check-all box.
     */
    private List<WaybillSubsBean> hasSelected = new ArrayList<>();

    public OrderSubsMultiplePopWindow(Activity context, List<WaybillSubsBean> orderSubs) {
        mContext = context;
        // Later setCheck calls act on the list that Utils.depCopy returns, and that same list is
        // what the confirm callback receives.
        this.orderSubs = Utils.depCopy(orderSubs);
        for (WaybillSubsBean sub : this.orderSubs) {
            if (sub.isCheck()) {
                hasSelected.add(sub);
            }
        }
    }

    public OrderSubsMultiplePopWindow builder() {
        // The window is created only after getRightTopMenu() returns, so the listeners inside the
        // content that call menuPopupWindow.dismiss() can run only once this field is set.
        menuPopupWindow = new PopupWindow(getRightTopMenu(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // content dismisses the window.
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        return this;
    }

    private View getRightTopMenu() {
        View conentView = mContext.getLayoutInflater().inflate(R.layout.pop_ordersubs_popwindow, null);
        conentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopupWindow.dismiss();
            }
        });
        CheckBox checkBox = conentView.findViewById(R.id.waybill_reprint_check_all_ck);
        // Starts checked when every item is already checked. With 3 checked of 3, 3 >= 3 is true;
        // an empty list gives 0 >= 0, so it is also checked.
        checkBox.setChecked(hasSelected.size() >= orderSubs.size());
        conentView.findViewById(R.id.ll_checkall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is the touch target, so the box state is flipped by hand here.
                // Then all() or cancel() applies the new state to every item in orderSubs, not
                // just the items shown by a filter.
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                    all();
                } else {
                    checkBox.setChecked(false);
                    cancel();
                }
            }
        });
        conentView.findViewById(R.id.btn_check_orgs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the full list, checked and unchecked. The popup closes only when a
                // listener is set; with none, the click does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(orderSubs);
                    menuPopupWindow.dismiss();
                }
            }
        });

        RecyclerView pop_recycler = conentView.findViewById(R.id.pop_recycler);
        pop_recycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter = new OrderSubsMultipleListAdapter(hasSelected);
        pop_recycler.setAdapter(adapter);
        adapter.update(orderSubs);
        // The adapter's boolean is copied straight onto the check-all box whenever the adapter
        // reports a change.
        adapter.setItemCheckChangeListener(new OrderSubsMultipleListAdapter.ItemCheckChangeListener() {
            @Override
            public void checkChange(boolean isCheck) {
                checkBox.setChecked(isCheck);
            }
        });
        EditText orderNo = conentView.findViewById(R.id.waybill_reprint_orderNo);
        orderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Clearing the field hides the keyboard and brings back the full list. An
                // exception thrown by update is printed, and the method still returns.
                if (TextUtils.isEmpty(key)) {
                    KeyBoardUtils.hideSoftInput(mContext);
                    try {
                    adapter.update(orderSubs);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return;
                }
                // One or two characters leave the list as it was, so filtering starts at the third
                // character.
                if (key.length() <= 2) {
                    return;
                }
                List<WaybillSubsBean> filter = new ArrayList<>();
                // The match is exact and stops at the first hit. Typing 123 against numbers 1234
                // and 123 shows only 123, and a key with no match shows an empty list.
                for (WaybillSubsBean subs : orderSubs) {
                    if (subs.getNum().equals(key)) {
                        filter.add(subs);
                        break;
                    }
                }
                KeyBoardUtils.hideSoftInput(mContext);
                adapter.update(filter);
            }
        });
        return conentView;
    }

    /**
     * Sets every item in orderSubs to checked and redraws the list through the adapter.
     */
    public void all(){
        for (WaybillSubsBean subs : orderSubs) {
            subs.setCheck(true);
        }
        adapter.notifyDataSetChanged();
    }

    public void cancel(){
        for (WaybillSubsBean subs : orderSubs) {
            subs.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * builder() must have run first, because this method uses the window it creates.
     */
    public void show(View view){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // limit the height to the space below the anchor
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // For example, if ScreenUtils.getHasVirtualKey returns 1920 and the anchor's visible
            // bottom is at 300, the window height becomes 1620. Below API 24, the MATCH_PARENT
            // height from builder() stays.
            int h = ScreenUtils.getHasVirtualKey(mContext);
            h -= rect.bottom;
            menuPopupWindow.setHeight(h);
        }

        menuPopupWindow.showAsDropDown(view);
    }

    /**
     * Reports false before builder() has created the window.
     */
    public boolean isShow() {
        boolean isshow = false;
        if (menuPopupWindow != null) {
            isshow = menuPopupWindow.isShowing();
        }
        return isshow;
    }

    public void dismiss(){
        if (menuPopupWindow!=null){
            menuPopupWindow.dismiss();
        }
    }

    public OrderSubsMultiplePopWindow setOnclickListener(OnItemClickListener onclickListener) {
        this.onItemClickListener = onclickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(List<WaybillSubsBean> orderSubs);
    }
}
