/*
 * A full-screen filter popup for driver balance statistics: it collects driver account, driver
 * name, company header, driver status and department choices and hands them to the query listener
 * as one DriverBalanceStatisticsFiltrateBean. The constructor starts fetching the company-header
 * and organization-type option lists from the server, while the status options are fixed. Each
 * selector opens a MeunPopWindow list; the picked item's name becomes the clicked view's text and
 * its identification becomes that view's tag, and the query button reads those tags back.
 * builder() must run before show(), dismiss() or setOrgan(), since it creates the popup and the
 * holder they use.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsFiltrateBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DriverBalancePopWindow {
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View anchorView;
    private View mView;
    /**
     * Created in getPopLayout, so it is null until builder() has run.
     */
    ViewHolder holder;
    OnQueryListener queryListener;
    View mParentView;
    MeunPopWindow mRouterPop;
    /**
     * Created in builder() and closed by dismiss(); nothing in this class shows it.
     */
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    View organView;
    /**
     * Holds the most recently opened selection menu, shared by the company, status and
     * organization-type selectors, so only the latest one is closed when the main popup goes away.
     */
    MeunPopWindow mOrganPop;
    OrganChooseListener mOrganChooseListener;
    // 公司抬头
    List<CategoryBean> companyList = new ArrayList<>();
    // 组织类型
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * Currently chosen departments; replaced by setOrgan, emptied by the delete button and sent as
     * orgIds on query.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    // 司机状态 NORMAL正常 FROZEN冻结
    List<CategoryBean> statusList = new ArrayList<>();

    /**
     * Both fetches pass isOne true, so they only fill the cached lists and open no menu; if they
     * have not finished when the user taps a selector, the click handler fetches again and shows
     * the menu itself.
     */
    public DriverBalancePopWindow(BaseActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        findOrgType(null, true, "ZZJGLX");
        findFGSByStatus(null, true);
        // The first status option has a null identification, so picking it leaves a null tag and
        // the query is sent without a status filter.
        statusList.add(new CategoryBean("全部", null));
        statusList.add(new CategoryBean("正常", "NORMAL"));
        statusList.add(new CategoryBean("冻结", "FROZEN"));
    }

    public DriverBalancePopWindow builder() {
        mView = getPopLayout();
        // Passing true makes the popup focusable, so the EditText fields inside can receive
        // keyboard input.
        mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older platform versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the open selection menu here keeps it from staying on screen after the filter
        // popup it belongs to has gone.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_driver_balance_query, null);
        holder = new ViewHolder(contentView);

        UserInfo info = PreferencesService.getInstence(mContext).getUserInfo();
        // Without a parent org code in the saved user info, the company header falls back to a
        // fixed name and code so the query still carries a branch.
        if (info != null && !TextUtils.isEmpty(info.getParentOrgCode())) {
            holder.mCompanyTakeView.setText(info.getParentOrgName());
            holder.mCompanyTakeView.setTag(info.getParentOrgCode());
        } else {
            holder.mCompanyTakeView.setText("云南分公司");
            holder.mCompanyTakeView.setTag("000001");
        }

        // The outer layout area acts as a backdrop; tapping it closes the popup without running a
        // query.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        // 组织类型
        holder.organ_select_name.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached list is shown at once; otherwise the list is fetched with isOne false
                // so the menu opens when the response arrives.
                if (null != orgTypeList && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList,v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }


        });

        // 部门点击事件
        holder.organ_select_name.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection so the listener can show it preselected; the result
                // comes back through setOrgan with the same "部门名称" key.
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("部门名称", mSelectDate);
                }
            }
        });
        // 清空已选部门
        holder.organ_select_name.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // mSelectDate may be the same list object that setOrgan received, so clearing it
                // also empties that caller's list.
                mSelectDate.clear();
                holder.organ_select_name.setOrganViewText("");
            }
        });
        // 公司抬头
        holder.mCompanyTakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//公司抬头
                // Same cache-or-fetch pattern as the organization-type selector.
                if (null != companyList && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        // 状态
        holder.mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBasicsCodeSuccess(statusList, v);
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    DriverBalanceStatisticsFiltrateBean item = new DriverBalanceStatisticsFiltrateBean();
                    // Appending "" turns the editable text into a String; an empty field gives ""
                    // rather than null.
                    item.setDriverAccount(holder.mDriverAccount.getText() + "");
                    item.setDriverName(holder.mDriverName.getText() + "");
                    // 部门名称
                    item.setOrgIds(mSelectDate);
                    // A tag is null when nothing was picked or the "全部" option was picked, and
                    // that null is passed on as "no filter".
                    item.setOrgTypeCode(setNoEmptyTag(holder.organ_select_name.getTag()));
                    item.setStatus(setNoEmptyTag(holder.mStatusView.getTag()));

                    // The tag must be a String or this cast throws; an empty code or the literal
                    // text "null" leaves branchOrgNo unset.
                    String orgNo = (String) holder.mCompanyTakeView.getTag();
                    if (!TextUtils.isEmpty(orgNo) && !"null".equals(orgNo)) {
                        item.setBranchOrgNo(orgNo);
                    }
                    // The listener receives the filter before the popup closes, and nothing is
                    // sent when no listener is set.
                    queryListener.queryListener(item);
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    /**
     * Returns the tag as a String or null; a tag of any other type throws ClassCastException.
     */
    public String setNoEmptyTag(Object parm) {
        String companyTake = null;
        if (null != parm) {
            companyTake = (String) parm;
        }
        return companyTake;
    }

    /**
     * Gives the trimmed text, or null when it is empty or only whitespace.
     */
    public String setNoEmptyText(TextView view) {
        String companyTake = view.getText().toString().trim();
        if (TextUtils.isEmpty(companyTake)) {
            companyTake = null;
        }
        return companyTake;
    }

    public void show(View view) {
        // Kept so the selection menus can later be shown against the same parent view.
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        // On API 24 and up the height is cut to the space under the anchor: with a screen height
        // of 1920 and an anchor bottom at 400, the popup gets 1520 pixels.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            h = h - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    public void dismiss() {
        // Does nothing if builder() never ran; the loading dialog is only closed together with the
        // popup.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public interface OnQueryListener {
        void queryListener(DriverBalanceStatisticsFiltrateBean item);
    }

    class ViewHolder {
        @BindView(R.id.pop_driver_balance_driverAccount)
        EditText mDriverAccount; // 司机账号
        @BindView(R.id.pop_driver_balance_driverName)
        EditText mDriverName; // 司机姓名
        @BindView(R.id.pop_driver_balance_company_take)
        TextView mCompanyTakeView; // 公司抬头
        @BindView(R.id.pop_driver_balance_status)
        TextView mStatusView; // 司机状态
        @BindView(R.id.organ_select_name)
        OrganSelectTextView organ_select_name;
        @BindView(R.id.pop_driver_balance_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;//点击外部隐藏popwindow

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 根据传入的类型获取基础参数，目前只处理组织类型
    public void findOrgType(View view, boolean isOne, final String type) {

        // ZZJGLX 组织机构类型
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                // An empty response leaves the current list as it was.
                if (TextUtils.isEmpty(o.toString())) {
                    return;
                }

                switch (type) {
                    case "ZZJGLX"://组织机构类型
                        CommonParamsBean result = new Gson().fromJson(o.toString(), CommonParamsBean.class);
                        if (result != null) {
                            // Each response replaces the whole list, so prepending "全部" with a
                            // null identification never adds a second copy of it.
                            orgTypeList = result.getCurrentOrg();
                            orgTypeList.add(0, new CategoryBean("全部", null));
                            if (!isOne) {//为false时展示
                                getBasicsCodeSuccess(orgTypeList, view);
                            }
                        }
                        break;
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(observer);
    }

    /**
     * 获取分公司列表作为公司抬头选项
     *
     * @param view  选中后显示结果的控件
     * @param isOne true 时只加载不展示，false 时加载后展示选择框
     */
    public void findFGSByStatus(View view, boolean isOne) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {

                // An empty response keeps the previously loaded companies.
                if (TextUtils.isEmpty(o.toString())) {
                    return;
                }
                // The TypeToken captures the generic List<CompanyTypeBean> type so Gson can build
                // typed list elements.
                Type type = new TypeToken<List<CompanyTypeBean>>() {
                }.getType(); //通过TypeToken得到一个type对象，是type的实现类，表示原生类型List<CompanyTypeBean>
                List<CompanyTypeBean> data = (List<CompanyTypeBean>) new Gson().fromJson(o.toString(), type);

                // The list is cleared before refilling so repeated fetches never duplicate
                // entries; a null or empty result leaves the old options in place.
                if (null != data && data.size() > 0) {
                    companyList.clear();
                    companyList.add(new CategoryBean("全部", null));
                    for (CompanyTypeBean item : data) {
                        // Each company's org code becomes the identification, and so ends up as
                        // the company view's tag and the query's branchOrgNo.
                        companyList.add(new CategoryBean(item.getName(), item.getOrgCode()));
                    }
                    if (!isOne) { // 为false时展示
                        getBasicsCodeSuccess(companyList, view);
                    }
                }
            }
        };

        // Unlike findOrgType, this request is subscribed with ActivityEvent.DESTROY passed along.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);
    }

    public void dismissPop(MeunPopWindow mPop) {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    /**
     * Shows responses as a menu of names just under view; because routList is built in the same
     * order, the clicked position indexes straight back into responses to get the chosen bean.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, View view) {

        if (responses != null && responses.size() > 0) {
            final View tempView = view;
            // Any failure while building or showing the menu is printed and swallowed, so the user
            // simply sees no menu.
            try {
                int[] location = new int[2];
                // Screen coordinates of the clicked view fix where the menu appears.
                view.getLocationOnScreen(location);

                List<String> routList = new ArrayList<>();
                for (CategoryBean response : responses) {
                    routList.add(response.getName());
                }

                mOrganPop = new MeunPopWindow(mContext, routList).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean bean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) tempView).setText(bean.getName());
                        // The identification becomes the tag, which the query button reads as the
                        // filter value.
                        tempView.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public void setOrganChooseListener(OrganChooseListener listener) {
        this.mOrganChooseListener = listener;
    }

    public void setOrgan(String organType, List<OrganItemBean> list) {
        // Only the "部门名称" key, the same one sent by the department click handler, updates the
        // selection.
        if ("部门名称".equals(organType)) {
            // The list is stored by reference, not copied, so later changes to either side are
            // shared.
            mSelectDate = list;
            showOrganText(mSelectDate, holder.organ_select_name);
        }
    }

    /**
     * Joins the department names with commas, for example "A,B,C"; an empty list shows an empty
     * string.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organView) {
        StringBuilder sb = new StringBuilder();
        String separator = ",";
        // 拼接部门名称的集合返回部门名称使用
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean item = list.get(i);
            if (i != 0) {
                sb.append(separator);
            }
            sb.append(item.getNameStr());
        }
        organView.setOrganViewText(sb.toString());
    }

}
