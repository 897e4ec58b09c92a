/*
 * Shows a full-screen filter popup for a deposit-money list query. The caller constructs it, calls
 * builder() to inflate the layout and create the PopupWindow and loading dialog, and then calls
 * show() to drop it below a view. The constructor starts a company-list request and reads
 * organization types from stored common parameters. Both lists feed getBasicsCodeSuccess, which
 * opens a MeunPopWindow menu under a tapped TextView and writes the picked name into its text and
 * the picked code into its tag. Department selection is handed to an OrganChooseListener and comes
 * back through setOrgan, and the query button packs tags and departments into a
 * DepositMoneyListCmd for the OnQueryListener.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositMoneyListPopWindow {
    public LoadingDialog.Builder builder;
    ViewHolder holder;
    public LoadingDialog loadingDialog;
    OnQueryListener queryListener;
    View mParentView;
    /**
     * Entries for the organization-type menu; the constructor and findOrgType each put an "all"
     * entry at index 0.
     */
    List<CategoryBean> organTypes = new ArrayList<>();
    /**
     * Departments currently chosen; setOrgan replaces the list, the delete button empties it, and
     * the query passes it on as is.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Filled from findFGSByStatus responses; each successful response appends, and nothing here
     * clears the list.
     */
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * Holds the most recent menu opened by getBasicsCodeSuccess, so the dismiss listener can close
     * it.
     */
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View mView;
    private View anchorView;
    OrganChooseListener mOrganChooseListener;

    public DepositMoneyListPopWindow(BaseActivity context, View anchorView) {
        mContext = context;
        this.anchorView = anchorView;
        // The success handler of this request writes to holder, which only exists once builder()
        // has run.
        findFGSByStatus(null, true);
        PreferencesService pref = PreferencesService.getInstence(mContext);
        String commonParamsStr = pref.getCommonParamsStr();
        try {
            JSONObject jsonObject = new JSONObject(commonParamsStr);
            if (jsonObject.has("currentOrg")) {
                String currentOrg = jsonObject.getString("currentOrg");
                // The currentOrg value is a JSON array string parsed into CategoryBean items; on a
                // JSONException the error is logged and the list keeps its previous contents.
                organTypes = new Gson().fromJson(currentOrg.toString(), new TypeToken<List<CategoryBean>>() {
                }.getType());
            }
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        // The "all" entry has an empty code, and setNoEmptyTag turns that into null, so picking it
        // sends no orgType filter.
        organTypes.add(0, new CategoryBean("全部", ""));

    }

    public DepositMoneyListPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable together with outside-touchable lets touches outside the window
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        //加载框
        builder = new LoadingDialog.Builder(mContext).setCancelable(false).setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the panel also closes any open menu, so a menu cannot stay on screen on its own.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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

        View popupView = mContext.getLayoutInflater().inflate(R.layout.pop_deposit_money_list_query, null);
        holder = new ViewHolder(popupView);
        // This is only the default label; the tag stays unset, so branchOrg is null until a
        // company is picked from the menu.
        holder.mCompanyTypeView.setText("云南分公司");
        // rl_outside surrounds the form, so a tap beside the fields closes the popup.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        holder.organselect_devide.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached types when present; otherwise it fetches them with type "ZZJGLX"
                // and, since isOne is false, opens the menu when the response arrives.
                if (organTypes != null && organTypes.size() > 0) {
                    getBasicsCodeSuccess(organTypes, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organselect_devide.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The listener receives the current selection, and the new choice is returned
                    // through setOrgan.
                    mOrganChooseListener.chooseListener("部门名称", mSelectDate);
                }

            }
        });
        holder.organselect_devide.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties in place the list object last handed to setOrgan, not a copy of it.
                mSelectDate.clear();
                holder.organselect_devide.setOrganViewText("");
            }
        });
        holder.mCompanyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows only the companies already loaded; on an empty list getBasicsCodeSuccess
                // does nothing.
                getBasicsCodeSuccess(companyTypes, view);
            }

        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the button does nothing and the popup stays open.
                if (queryListener != null) {
                    DepositMoneyListCmd bean = new DepositMoneyListCmd();
                    bean.setOrgId(mSelectDate);
                    // The tag holds the code written by the type menu; an unset or empty tag
                    // becomes null.
                    bean.setOrgType(setNoEmptyTag(holder.organselect_devide.getTag()));
                    String branchOrg = (String) holder.mCompanyTypeView.getTag();
                    bean.setBranchOrg(branchOrg);
                    queryListener.queryListener(bean);
                    mPopWindow.dismiss();
                }
            }
        });

        return popupView;
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    public void setOrgan(List<OrganItemBean> list) {
        // Stores the caller's list itself and updates holder, so builder() must have run first.
        mSelectDate = list;
        showOrganText(mSelectDate, holder.organselect_devide);
    }

    /**
     * @param list
     * @description显示选择的部门名称
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organ_devide) {
        // Joins names with commas; for example, items named A and B give "A,B", and an empty list
        // clears the text.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(organItemBean.getNameStr());
        }
        organ_devide.setOrganViewText(stringBuilder.toString());
    }


    public String setNoEmptyTag(Object tag) {
        // Returns null for a null or empty tag and the tag itself otherwise; any non-null tag is
        // cast to String.
        return tag != null && !TextUtils.isEmpty((String) tag) ? (String) tag : null;
    }

    public String setNoEmptyText(TextView textText) {
        String textString = textText.getText().toString().trim();
        // Returns the trimmed text, or null when it is blank.
        return TextUtils.isEmpty(textString) ? null : textString;
    }

    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        // On API 24 and later the height is set to the space below the anchor; for example, a
        // reported height of 1920 and an anchor bottom of 300 give 1620.
        if(Build.VERSION.SDK_INT>=24) {
            final Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            final int desktopHeight = ScreenUtils.getHasVirtualKey(mContext);
            final int adjustHeight = desktopHeight - rect.bottom;
            mPopWindow.setHeight(adjustHeight);
        }
        mPopWindow.showAsDropDown(view);

    }

    public void dismiss() {
        // The loading dialog is closed only when the popup has been built.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * @description 加载公司
     */
    public void findFGSByStatus(View view, boolean isOne) {
        // With isOne true the response only fills companyTypes and the label; with isOne false it
        // also opens the company menu at view.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());

                    if (list != null && list.size() > 0) {
                        // The first company's name becomes the label, but the tag is not set here.
                        CompanyTypeBean companyTypeBean = list.get(0);
                        if (companyTypeBean != null) {
                            holder.mCompanyTypeView.setText(companyTypeBean.getName());
                        }
                    }
                    if (list != null && list.size() > 0) {
                        for (CompanyTypeBean item : list) {
                            companyTypes.add(new CategoryBean(item.getName(), item.getOrgCode()));
                        }
                        if (!isOne) {
                            getBasicsCodeSuccess(companyTypes, view);
                        }
                    }
                }

            }

        };
        // The request is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * @description 加载所属组织类型
     */
    public void findOrgType(View view, boolean isOne, String type) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                if (!TextUtils.isEmpty(response.toString())) {
                    // Only "ZZJGLX" is handled; a response for any other type is ignored.
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean commParamsBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (commParamsBean != null) {
                                // Replaces the cached list and prepends an "all" entry whose code
                                // is null, which setNoEmptyTag also passes on as null.
                                organTypes = commParamsBean.getCurrentOrg();
                                organTypes.add(0, new CategoryBean("全部", null));
                                if (!isOne) {
                                    getBasicsCodeSuccess(organTypes, view);
                                }
                            }
                            break;
                    }

                }
            }
        };
        // Unlike findFGSByStatus, no lifecycle event is passed here.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(observer);
    }

    /**
     * 关闭Pop
     *
     * @param meunPopWindow
     */
    public void dismissPop(MeunPopWindow meunPopWindow) {
        if (meunPopWindow != null) {
            meunPopWindow.dismiss();
        }
    }

    /**
     * Names are listed in the same order as responses, so the menu position indexes straight back
     * into responses.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] point = new int[2];
                view.getLocationOnScreen(point);
                List<String> itemList = new ArrayList<>();
                for (CategoryBean item : responses) {
                    itemList.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, itemList).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        CategoryBean categoryBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        // view must be a TextView; a failed cast here is caught by the catch below
                        // and only printed.
                        TextView textview = (TextView) view;
                        textview.setText(categoryBean.getName());
                        // The tag carries the item's code, which the query button later reads
                        // back.
                        view.setTag(categoryBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, point[0], point[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnQueryListener(OnQueryListener onQueryListener) {
        queryListener = onQueryListener;
    }


    /**
     * 点击查询按钮后的数据返回
     */
    public interface OnQueryListener {
        void queryListener(DepositMoneyListCmd cmd);
    }


    /**
     * Its four fields are filled by the matching ViewBinding class when ButterKnife.bind runs in
     * the constructor.
     */
    class ViewHolder {
        @BindView(R.id.pop_company_type)
        TextView mCompanyTypeView;
        @BindView(R.id.organselect_devide)
        OrganSelectTextView organselect_devide;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View mView) {
            ButterKnife.bind(this, mView);
        }
    }
}
