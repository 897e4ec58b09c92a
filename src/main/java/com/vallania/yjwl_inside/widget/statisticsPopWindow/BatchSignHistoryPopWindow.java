/*
 * Shows a full-screen filter panel for batch-sign history with an organization search box, start
 * and end date fields and a query button, and passes the chosen organization id and dates to a
 * listener. The organization list is fetched from the user API and cached, then filtered in memory
 * as the user types. Matches appear in a dropdown menu, and the picked entry is stored as the
 * search box's tag. Callers construct the object, call builder() to inflate the layout and create
 * the window, and then call show() with an anchor view; builder() must come first because show()
 * uses the window it creates.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BatchSignHistoryPopWindow {
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View mView;
    /**
     * Cleared just before a menu pick writes the search text, so the watcher pass that this write
     * triggers neither clears the chosen org nor searches again; the watcher sets it back to true.
     */
    private boolean isOrganTextChange = true;
    View mParentView;
    ViewHolder holder;

    MeunPopWindow mRouterPop;
    /**
     * Cached organizations: null until the first successful findOrgList, and replaced on each
     * later success.
     */
    List<RouterOrgBean> orgList;
    public BatchSignHistoryPopWindow(BaseActivity context) {
        this.mContext = context;
        // Preloads the list with isOne true, which skips the menu because the view holder is not
        // built until builder() runs.
        findOrgList("", true);
    }

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;


    public BatchSignHistoryPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable together with outside-touchable lets taps outside the window
        // dismiss it; the true constructor flag makes the window focusable so the search box can
        // take input.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closes any open organization menu along with the panel so it is not left on
                // screen.
                if (mRouterPop != null && mRouterPop.isShow())
                    mRouterPop.dismiss();
            }
        });
        return this;
    }

    /**
     * Used by the date fields, the picker callback and its parse step, so the shown text and the
     * stored dates share one yyyy-MM-dd form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_batchsign_history, null);
        holder = new ViewHolder(contentView);

        // Both calendars start at the current time, so both fields first show today's date.
        holder.pop_start_time.setText(sdf.format(selectedDateBegin.getTime()));
        holder.pop_end_time.setText(sdf.format(selectedDateEnd.getTime()));
        holder.pop_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field passes its own calendar, and the picker writes the pick back into
                // that calendar, which seeds the next opening.
                showCalendar(((LoginInputView) v).getContentTv(),selectedDateBegin);
            }
        });

        holder.pop_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(((LoginInputView) v).getContentTv(),selectedDateEnd);
            }
        });

        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        holder.mOrgan2View.addTextChangedListener(new MyWatcher(holder.mOrgan2View));
        holder.iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text "" every org matches, because startsWithChinese("") is false and any
                // jianpin contains "", so the icon lists the whole set; an empty cache is fetched
                // first.
                if (orgList == null || orgList.size() <= 0) {
                    findOrgList("", false);
                } else {
                    getOrgListLocalSuc("", orgList);
                }
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(queryListener != null){
                    // The tag holds the org picked from the menu, or null after typing, clearing
                    // or never choosing one, in which case a null id is passed.
                    RouterOrgBean routerOrgBean= (RouterOrgBean) holder.mOrgan2View.getTag();
                    queryListener.queryListener(routerOrgBean==null ? null : routerOrgBean.getOrgId(),holder.pop_start_time.getText(),holder.pop_end_time.getText());
                    // The panel closes only when a listener is set.
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }


    /**
     * Returns the trimmed text, or null when it is empty or only whitespace.
     */
    public String setNoEmptyText(TextView textView){
        String s = textView.getText().toString().trim();
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Picked dates, held at midnight after a pick.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    private void showCalendar(TextView view,Calendar selectedDate){
        // Hides the keyboard so it does not cover the picker.
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The month is zero-based, so 0 is January; the allowed range runs from the start of that
        // year to one year after now.
        startDate.set(2019,0,1);
        endDate.add(Calendar.YEAR,1);

        TimePickerBuilder timePickerView = new TimePickerBuilder(mContext,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        view.setText(sdf.format(date));
                        //记录日期，再次选择时作为默认日期
                        try {
                            view.setTag(sdf.format(date));
                            // Formatting and then reparsing drops the time of day, so the stored
                            // calendar holds midnight of the picked day.
                            selectedDate.setTime(sdf.parse(sdf.format(date)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate);

        timePickerView.build().show();
    }

    public void show(View view) {
        this.mParentView = view;
        // From API 24 the height is set to the value from ScreenUtils.getHasVirtualKey minus the
        // anchor's visible bottom edge, so the panel fills only the area below the anchor (e.g.
        // 1920 − 300 = 1620 px); older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Does nothing before builder() has created the window; it also closes the loading dialog.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    /**
     * Fetches all organizations into orgList; with isOne false it then filters by text and shows
     * the menu, and with isOne true it only caches them.
     */
    public void findOrgList(final String text, final boolean isOne) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // The string form of the response is parsed as a JSON array of RouterOrgBean.
                orgList = new Gson().fromJson(response.toString(), new TypeToken<List<RouterOrgBean>>() {
                }.getType());
                if (!isOne) getOrgListLocalSuc(text, orgList);
            }
        };

        // The request sends no parameters, and its subscription is tied to the activity's DESTROY
        // event.
        HttpRxObservable.
                getObservable(ApiUtils.getUserApi(mContext).findOrgList(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Filters orgList by text and, when anything matches, replaces any open menu with a new one
     * that lists the matching names beside the search box.
     */
    public void getOrgListLocalSuc(String text, final List<RouterOrgBean> orgList) {
        final List<RouterOrgBean> result = new ArrayList<>();
        Iterator iterator = orgList.iterator();
        while (iterator.hasNext()) {
            RouterOrgBean routerOrgBean = (RouterOrgBean) iterator.next();
            // Text that starts with a Chinese character is matched against the full name; other
            // text is uppercased and matched against the jianpin, so "bj" looks for "BJ".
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
        if (result.size() > 0) {
            int[] location = new int[2];
            holder.mOrgan2View.getLocationOnScreen(location);
            // Names are added in result order, so a menu position indexes straight back into
            // result.
            List<String> list = new ArrayList<>();
            Iterator resultIterator = result.iterator();
            while (resultIterator.hasNext()) {
                RouterOrgBean matchedBean = (RouterOrgBean) resultIterator.next();
                list.add(matchedBean.getName());
            }
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            // The menu is placed at the search box's screen x plus its width less 20 px, and at
            // its screen y plus its bottom less 15 dp.
            mRouterPop = new MeunPopWindow(mContext, list).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String item, int position) {
                    RouterOrgBean orgBean = result.get(position);
                    Utils.hideKeyboard(mContext);
                    // Lets the afterTextChanged pass caused by setText skip the lookup, so a pick
                    // does not reopen the menu.
                    isOrganTextChange = false;
                    holder.mOrgan2View.setText(orgBean.getName());
                    try {
                        holder.mOrgan2View.setSelection(orgBean.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The tag is written after setText, so it is the last write, and the query
                    // button reads this org.
                    holder.mOrgan2View.setTag(orgBean);
                }
            })
                    .showFiltrateLocation(mParentView,location[0] +holder.mOrgan2View.getWidth() - 20, location[1] +
                                    holder.mOrgan2View.getBottom() - Utils.dp2px(mContext, 15)
                            , false);
        }
    }

    /**
     * Tests only the first character: a longer string is cut to its first char, and the regex
     * matches a single char in U+4E00–U+9FA5, so "中国" gives true while "bj" and "" give false.
     */
    public boolean startsWithChinese(String str) {
        String tmp = str;
        if(str.length()>1){
            tmp =str.substring(0,1);
        }
        String reg = "[\\u4e00-\\u9fa5]";
        Pattern p  = Pattern.compile(reg);
        Matcher m  = p.matcher(tmp);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dismisses the menu it is given, if that menu is non-null.
     */
    public void dismissPop(MeunPopWindow mRouterPop) {
        if (mRouterPop != null) mRouterPop.dismiss();
    }


    /**
     * Removes spaces from the search text and runs the search as the user types.
     */
    private class MyWatcher implements TextWatcher {

        EditText view;
        public MyWatcher (EditText view){
            this.view = view;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    if (s.toString().substring(i, i + 1).equals(" ")) {
                        s.delete(i, i + 1);
                    }
                }
            } else {
                // Emptying the box clears any chosen org.
                holder.mOrgan2View.setTag(null);
            }

            if (isOrganTextChange) {
                // A typed edit drops the previously selected org.
                holder.mOrgan2View.setTag(null);
                // Until the list is cached, each edit fetches it and then filters by the typed
                // text; once it is cached, filtering is local and skipped for empty text.
                if (orgList == null || orgList.size() <= 0) {
                    findOrgList(s.toString(), false);
                } else {
                    if (!TextUtils.isEmpty(s.toString())) {
                        getOrgListLocalSuc(s.toString(), orgList);
                    }
                }
            }
            // Reset so that only the single programmatic write after a menu pick is skipped.
            isOrganTextChange = true;
        }
    }

    /**
     * Holds the panel's views; ButterKnife.bind fills these fields by id from the inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.pop_arriveorg)
        EditText mOrgan2View;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.iv_click)
        ImageView iv_click;
        @BindView(R.id.pop_start_time)
        LoginInputView pop_start_time;
        @BindView(R.id.pop_end_time)
        LoginInputView pop_end_time;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    OnQueryListener queryListener;
    /**
     * Receives the picked org id, or null when none is chosen, and the start and end date texts.
     */
    public interface  OnQueryListener{
        void queryListener(Long orgId,String startTime,String endTime);
    }

    public void setOnQueryListener(OnQueryListener queryListener){
        this.queryListener = queryListener;
    }

}
