/*
 * Builds a full-screen filter popup for balance statistics. The constructor starts two network
 * loads, for organisation types and branch companies, and fills a fixed status list; builder()
 * inflates and wires the layout, and show() drops it below an anchor. Each selector opens a
 * MeunPopWindow drop-down built from a CategoryBean list, writes the chosen name as the view's
 * text and stores its identification as the view's tag. The query button then reads those tags
 * into a BalanceStatisticsFiltrateBean for the OnQueryListener, while organisation picking goes
 * out through OrganChooseListener and returns via setOrgan. builder() must run before show() or
 * setOrgan, because holder, mView and mPopWindow stay null until then.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BalancePopWindow {
    /**
     * Created in builder(); dismiss() closes the dialog together with the popup.
     */
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    View organView;
    /**
     * Null until builder() inflates the layout.
     */
    ViewHolder holder;
    OnQueryListener queryListener;
    /**
     * Set by show(); drop-downs are positioned against this view, so they need show() to have run
     * first.
     */
    View mParentView;
    private BaseActivity mContext;
    private PopupWindow mPopWindow;
    private View mView, anchorView;
    /**
     * mOrganPop holds the most recent drop-down opened by getBasicsCodeSuccess; closing the main
     * popup closes any of these that are still showing.
     */
    MeunPopWindow mOrganPop, mRouterPop;

    /**
     * Each CategoryBean's name is what the drop-down lists, and its identification becomes the tag
     * of the tapped view; findFGSByStatus fills this list.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    /**
     * Replaced as a whole by the list parsed in findOrgType.
     */
    List<CategoryBean> orgTypeList = new ArrayList<>();
    List<CategoryBean> statusList = new ArrayList<>();
    /**
     * The chosen organisations: replaced by setOrgan, emptied by the delete button and sent as
     * orgIds on query.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();

    OrganChooseListener mOrganChooseListener;

    public BalancePopWindow(BaseActivity context, View anchor) {
        mContext = context;
        anchorView = anchor;
        // With type true the responses only fill the lists and open no drop-down, so the null view
        // is never used.
        findOrgType(null,true, "ZZJGLX");
        findFGSByStatus(null,true);
        // A null identification makes the view's tag null when this entry is picked, so the query
        // carries no status filter; the "true"/"false" strings are sent as canWithdraw.
        statusList.add(new CategoryBean("全部", null));
        statusList.add(new CategoryBean("正常", "true"));
        statusList.add(new CategoryBean("冻结", "false"));
    }

    public BalancePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background is set so that outside touches can dismiss the popup; older Android
        // versions ignore setOutsideTouchable without one.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部隐藏
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the main popup also closes the latest drop-down if it is still open.
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View tradeScreenView = mContext.getLayoutInflater().inflate(R.layout.pop_balance_query, null);
        holder = new ViewHolder(tradeScreenView);

        //赋值父公司
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // With no parent org code a fixed default name and tag are used; the tag is later sent as
        // branchOrg.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
            holder.mCompanyTakeView.setText(userInfo.getParentOrgName());
            holder.mCompanyTakeView.setTag(userInfo.getParentOrgCode());
        } else {
            holder.mCompanyTakeView.setText("云南分公司");
            holder.mCompanyTakeView.setTag("000001");
        }

        // Taps on this area dismiss the whole popup.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.organ_select_name.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the cached list; otherwise fetches with type false so the drop-down opens
                // once the data arrives.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }

            }
        });

        holder.organ_select_name.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The listener gets the current selection and is expected to return the result
                    // through setOrgan with this same column name.
                    mOrganChooseListener.chooseListener("部门名称", mSelectDate);
                }
            }
        });

        holder.organ_select_name.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place, so a list the caller handed to setOrgan is emptied
                // too.
                mSelectDate.clear();
                holder.organ_select_name.setOrganViewText("");
            }
        });

        holder.mCompanyTakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v,false);
                }

            }
        });

        holder.pop_balance_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statusList is filled in the constructor, so no fetch is needed here.
                getBasicsCodeSuccess(statusList, v);
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the popup stays open.
                if (queryListener != null) {
                    BalanceStatisticsFiltrateBean bean = new BalanceStatisticsFiltrateBean();
                    bean.setOrgIds(mSelectDate);
                    // The tag comes from the org-type drop-down; it is null when nothing or the
                    // first null-identification entry was picked.
                    bean.setTypeCode(setNoEmptyTag(holder.organ_select_name.getTag()));
                    String companyTag = (String) holder.mCompanyTakeView.getTag();
                    // An empty or literal "null" tag leaves branchOrg unset, so no branch filter
                    // is sent.
                    if (!TextUtils.isEmpty(companyTag) && !"null".equals(companyTag)) {
                        bean.setBranchOrg(companyTag);
                    }
                    bean.setCanWithdraw((String) holder.pop_balance_status.getTag());
                    queryListener.queryListener(bean);
                    // Dismissing also closes any open drop-down through the dismiss listener.
                    mPopWindow.dismiss();
                }
            }
        });

        return tradeScreenView;
    }

    /**
     * Casts without checking, so a non-String tag throws ClassCastException.
     */
    public String setNoEmptyTag(Object obj) {
        if (obj != null) {
            return (String) obj;
        }

        return null;
    }

    /**
     * Returns the trimmed text, or null when blank; for example "  " gives null.
     */
    public String setNoEmptyText(TextView textView) {
        String strText = textView.getText().toString().trim();
        if (TextUtils.isEmpty(strText))
            strText = null;
        return strText;
    }

    public void show(View parent) {
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        // On API 24+ the height is the value from ScreenUtils.getHasVirtualKey minus the anchor's
        // bottom edge; with 1920 and a bottom of 300, the height is 1620 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom; //锚点下方到屏幕底部的高度
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parent);
    }

    public void dismiss() {
        // loadingDialog is created in builder() along with mPopWindow, so it is closed only when
        // the popup exists.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    //机构类型
    public void findOrgType(View view,boolean type, String classification) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object t) {
                // The response is handled as JSON text; an empty body changes nothing.
                if (!TextUtils.isEmpty(t.toString())) {
                    // Only this classification code is handled; any other value is ignored.
                    switch (classification) {
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(t.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                orgTypeList = commonParamsBean.getCurrentOrg();
                                // A null-identification entry is put first so the user can pick no
                                // org-type filter.
                                orgTypeList.add(0, new CategoryBean("全部", null));
                                // type false means the user tapped the view, so the drop-down
                                // opens on it right away.
                                if (!type)
                                    getBasicsCodeSuccess(orgTypeList, view);
                            }
                            break;
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams((new BaseNoParamCmd()).getRequestBody()), mContext).subscribe(httpRxObserver);
    }

    //分公司列表
    public void findFGSByStatus(View view, boolean type) {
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
            protected void onSuccess(Object t) {
                if (!TextUtils.isEmpty(t.toString())) {
                    List<CompanyTypeBean> companyTypeBeans = new Gson().fromJson(t.toString(), new TypeToken<List<CompanyTypeBean>>() {}.getType());
                    // A null or empty result leaves the existing companyList untouched.
                    if (companyTypeBeans != null && companyTypeBeans.size() > 0) {
                        // "全部" is added ahead of the branches. The existing entries are
                        // cleared first, so the list is replaced.
                        companyList.clear();
                        companyList.add(new CategoryBean("全部", null));
                        for (CompanyTypeBean bean : companyTypeBeans) {
                            // The branch name is shown, and its orgCode becomes the tag sent as
                            // branchOrg.
                            companyList.add(new CategoryBean(bean.getName(), bean.getOrgCode()));
                        }
                        if (!type)
                            getBasicsCodeSuccess(companyList, view);
                    }
                }
            }
        };
        // ActivityEvent.DESTROY ties this request to the activity lifecycle, so the subscription
        // is disposed when the activity is destroyed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus((new BaseNoParamCmd()).getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    //弹出下拉数据
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        // A null or empty list opens nothing.
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // Screen coordinates of the tapped view, used to place the drop-down.
                view.getLocationOnScreen(location);
                List<String> data = new ArrayList<>();
                for (CategoryBean s : responses) {
                    data.add(s.getName());
                }
                // A new drop-down is built on every tap, and only the latest one stays referenced
                // for closing.
                mOrganPop = new MeunPopWindow(mContext, data).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // position indexes responses directly, because data was built from it in
                        // the same order.
                        CategoryBean basicsBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(basicsBean.getName());
                        // Holds the identification that the query button later reads; it is null
                        // for the leading null-identification entries.
                        view.setTag(basicsBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                // Any failure while building or showing the drop-down is printed and swallowed, so
                // no list appears.
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener l) {
        queryListener = l;
    }

    public interface OnQueryListener {
        void queryListener(BalanceStatisticsFiltrateBean bean);
    }

    public void setOrganChooseListener(OrganChooseListener l) {
        mOrganChooseListener = l;
    }

    public void setOrgan(String colName, List<OrganItemBean> list) {
        // Only results for the column name sent in chooseListener are accepted; anything else is
        // ignored.
        if ("部门名称".equals(colName)) {
            // Keeps the caller's list object itself, so later clears affect it.
            mSelectDate = list;
            showOrganText(mSelectDate, holder.organ_select_name);
        }
    }

    /**
     * Joins the names with commas; for example, items named A and B give "A,B", and an empty list
     * gives "".
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        StringBuilder naName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean bean = list.get(i);
            if (i != 0) {
                naName.append(",");
            }
            naName.append(bean.getNameStr());
        }
        textView.setOrganViewText(naName.toString());
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.organ_select_name)
        OrganSelectTextView organ_select_name;
        @BindView(R.id.pop_balance_company_take)
        TextView mCompanyTakeView;
        @BindView(R.id.pop_balance_status)
        TextView pop_balance_status;
        @BindView(R.id.pop_balance_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
