/*
 * Shows a full-screen dropdown where the user picks an organization and a yyyy-MM month, then
 * hands both to an OnQueryListener. The constructor starts loading the organization list from the
 * user API, and builder() must run before show(), since it inflates the layout, creates the
 * PopupWindow and binds the views into holder. Picking an organization opens a MeunPopWindow of
 * names, and the chosen bean is stored as tv_org's tag. Picking a month opens a year-and-month
 * picker that updates tv_mouth and selectedDateBegin.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPerformancePopWindow {
    /**
     * Holds the views bound from the popup layout; it is created in getPopLayout, so it is null
     * until builder() runs.
     */
    ViewHolder holder;
    /**
     * The organization menu currently showing, if any, kept so that closing the main popup also
     * closes it.
     */
    MeunPopWindow mRouterPop;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View mView;
    View mParentView;
    private boolean isOrganTextChange = true;
    OnQueryListener queryListener;
    /**
     * Filled by findOrgList from the response's content array; when it has more than one entry, an
     * extra first entry is added ahead of the real ones.
     */
    List<RouterOrgBean> orgList;
    /**
     * Used both to show the month and to parse it back, which also cuts the picked date down to
     * the first day of its month.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * The month the picker opens on; getPopLayout moves it back one month, and each pick in
     * showCalendar replaces it.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();


    /**
     * Loads the organization list with one = true, so the list is stored and rl_org shown or
     * hidden, but no menu is opened.
     */
    public HistoryPerformancePopWindow(BaseActivity context) {
        this.mContext = context;
        findOrgList(true);
    }

    /**
     * Returns this so that the call can be chained with show(); each call builds a new layout,
     * popup and loading dialog.
     */
    public HistoryPerformancePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Giving the popup a background drawable together with setOutsideTouchable lets touches
        // outside it dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View root = mContext.getLayoutInflater().inflate(R.layout.pop_history_performance, null);
        holder = new ViewHolder(root);

        // The default is the month before the current one: in March, tv_mouth starts on February
        // in yyyy-MM form, which matches the picker's latest allowed month.
        selectedDateBegin.add(Calendar.MONTH, -1);
        holder.tv_mouth.setText(sdf.format(selectedDateBegin.getTime()));
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.rl_org.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the cached list when there is one; otherwise it fetches again with one =
                // false, so the menu opens when the response arrives.
                if (orgList != null && orgList.size() > 0) {
                    getOrgListLocalSuc(orgList);
                }else {
                    findOrgList(false);
                }
            }
        });
        holder.ll_mouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.tv_mouth, selectedDateBegin);
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is null until an organization has been picked from the menu, so the
                // listener may get a null org. The popup closes only when a listener is set.
                if(queryListener!=null){
                    queryListener.queryListener((RouterOrgBean) holder.tv_org.getTag(),holder.tv_mouth.getText().toString());
                    mPopWindow.dismiss();
                }
            }
        });
        return root;
    }


    /**
     * Returns the trimmed text of the view, or null when it is empty or only whitespace.
     */
    public String setNoEmptyText(TextView text) {
        String content = text.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            content = null;
        }
        return content;
    }

    /**
     * Casts the object to String, so any non-null value of another type throws ClassCastException.
     */
    public String setNoEmptyTag(Object object) {
        String content = null;
        if (object != null) {
            content = (String) object;
        }
        return content;
    }

    /**
     * On API 24 and above, the height is set to ScreenUtils.getHasVirtualKey's value minus the
     * anchor's bottom edge on screen, so the popup fills only the space below the anchor.
     */
    public void show(View v) {
        mParentView = v;
        Utils.setPastePop(mView, mParentView);

        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(v);
    }

    /**
     * The loading dialog is closed only when the popup exists, that is, after builder() has run.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    /**
     * one = true only stores the list and sets rl_org's visibility; false also opens the
     * organization menu once the list arrives.
     */
    public void findOrgList(boolean one) {
        HttpRxObserver httpOrderObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object t) {
                try {
                    JSONObject jo = new JSONObject(t.toString());
                    // A response without content, or one that fails to parse, leaves orgList as it
                    // was; the error is only logged.
                    if (jo.has("content")) {
                        orgList = new Gson().fromJson(jo.getString("content"), new TypeToken<List<RouterOrgBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage());
                }
                // With a single organization the selector is hidden, so tv_org keeps no tag and
                // the query passes a null org.
                if (orgList != null && orgList.size() > 1) {
                    RouterOrgBean bean = new RouterOrgBean();
                    bean.setName("全部");
                    orgList.add(0, bean);
                    holder.rl_org.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_org.setVisibility(View.GONE);
                }
                if (!one) {
                    getOrgListLocalSuc(orgList);
                }
            }
        };
        // The request is tied to the activity's DESTROY lifecycle event through the observable
        // helper.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getChildOrgList(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(httpOrderObserver);
    }

    /**
     * Builds the menu from the names in list order, so a clicked position indexes straight back
     * into orgList.
     */
    public void getOrgListLocalSuc(List<RouterOrgBean> orgList) {
        if (orgList != null && orgList.size() > 0) {
            int[] location = new int[2];
            holder.tv_org.getLocationOnScreen(location);
            List<String> listOrgName = new ArrayList<>();
            for (RouterOrgBean bean : orgList) {
                listOrgName.add(bean.getName());
            }
            // The menu is placed at tv_org's screen x plus its width minus 20 px, and at its
            // screen y plus its bottom minus 15 dp converted to pixels.
            mRouterPop = new MeunPopWindow(mContext, listOrgName).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String textContext, int position) {
                    RouterOrgBean orgBean = orgList.get(position);
                    Utils.hideKeyboard(mContext);
                    isOrganTextChange = false;
                    holder.tv_org.setText(orgBean.getName());
                    holder.tv_org.setTag(orgBean);
                }
            }).showFiltrateLocation(mParentView, location[0] + holder.tv_org.getWidth() - 20, location[1] + holder.tv_org.getBottom() - Utils.dp2px(mContext, 15.0F), false);
        }
    }

    //    判断第一个字符是否是中文
    public boolean startsWithChinese(String str) {
        // Only the first character is tested; an empty string does not match and gives false.
        if (str.length() > 1) {
            str = str.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismissPop(MeunPopWindow mpop) {
        if (mpop != null) mpop.dismiss();
    }

    /**
     * The picker allows months from a fixed start up to the month before the current one, and it
     * opens on selectedDate.
     */
    private void showCalendar(final TextView view, Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.MONTH, -1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                try {
                    view.setTag(sdf.format(date));
                    // The formatted value is parsed back, so selectedDate is set to the first day
                    // of the picked month, and the picker reopens there next time.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        //年月日时分秒 的显示与否
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.build().show();
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class, which throws
     * if any view is missing.
     */
    class ViewHolder {
        @BindView(R.id.rl_org)
        RelativeLayout rl_org;
        @BindView(R.id.tv_org)
        TextView tv_org;
        @BindView(R.id.ll_mouth)
        RelativeLayout ll_mouth;
        @BindView(R.id.tv_mouth)
        TextView tv_mouth;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the picked organization, or null if none was picked, and tv_mouth's text in yyyy-MM
     * form.
     */
    public interface OnQueryListener{
        void queryListener( RouterOrgBean org, String month);
    }

    /**
     * Without a listener, the query button does nothing and does not close the popup.
     */
    public void setOnQueryListener(OnQueryListener listener){
        this.queryListener = listener;
    }
}
