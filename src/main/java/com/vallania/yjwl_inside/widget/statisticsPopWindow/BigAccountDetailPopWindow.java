/*
 * Shows a full-screen filter popup for big-customer account details and writes the chosen filters
 * into a query bean supplied by the caller. The constructor prefetches the take and arrive
 * organization-type lists. builder() must run next, because it inflates the layout, fills holder
 * and creates the PopupWindow that show and setOrgan rely on. Choosing organizations is handed out
 * through OrganChooseListener, and the result comes back through setOrgan. Type pickers open a
 * MeunPopWindow menu from the cached lists, or fetch the lists first. Pressing query copies order
 * number, organizations and type codes into the bean, reports the void checkbox state to
 * OnQueryListener and closes the popup.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.google.gson.Gson;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

//大客户账单明细筛选
public class BigAccountDetailPopWindow {
    /**
     * Latest type menu; getBasicsCodeSuccess replaces it on each opening, and the main popup's
     * dismiss listener closes it if it is still showing.
     */
    MeunPopWindow mOrganPop;
    ViewHolder holder;
    OrganChooseListener mOrganChooseListener;
    View organView;
    /**
     * Anchor passed to show. The type menus are placed relative to it, so it is null until show
     * has run.
     */
    View mParentView;
    OnQueryListener queryListener;
    private BaseActivity mContext;
    private View mView;
    private PopupWindow mPopWindow;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Same bean object the caller passed in; the query button overwrites its filter fields in
     * place instead of building a new bean.
     */
    private BigCustomerAccountQueryBean statisticsFiltrateBean;
    List<CategoryBean> companyTypes = new ArrayList<>();
    /**
     * Selected take organizations. setOrgan replaces this reference with the caller's list, and
     * the delete button clears whichever list is current.
     */
    List<OrganItemBean> mSelectDataTake = new ArrayList<>();
    List<OrganItemBean> mSelectDataArrive = new ArrayList<>();
    /**
     * Empty until findOrgType succeeds, then holds the server list with an extra first entry whose
     * identification is null.
     */
    List<CategoryBean> orgTypeListTake = new ArrayList<>();
    List<CategoryBean> orgTypeListArrive = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    boolean isVoid; //true已作废页面 false账单列表
    boolean isSettled; //true已结算 false 未结算

    /**
     * The fetch started here passes isOne = true, so a success only fills the two type lists and
     * never touches holder, which does not exist yet.
     */
    public BigAccountDetailPopWindow(BaseActivity mContext, boolean isVoid, boolean isSettled, BigCustomerAccountQueryBean bean) {
        this.mContext = mContext;
        this.isVoid = isVoid;
        this.isSettled = isSettled;
        statisticsFiltrateBean = bean;
        findOrgType(null, true);
    }

    /**
     * 初始化popview
     */
    public BigAccountDetailPopWindow builder() {
        mView = getPopLayout();
        // Focusable and full size; together with the background drawable and outside touch, taps
        // outside or back presses can close it.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // Loading dialog that cannot be cancelled by back or outside taps; dismiss() closes it
        // together with the popup.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//popwindow消失监听
            @Override
            public void onDismiss() {
                // The type menu is a separate window, so it is closed explicitly here or it would
                // stay on screen after the filter popup goes away.
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 初始化布局
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_big_account_detail, null);
        holder = new ViewHolder(contentView);
        // The void checkbox row appears only for settled bills outside the voided page, and the
        // organization block is hidden on the voided page. If the row is hidden, check_void keeps
        // its default state.
        holder.rl_void.setVisibility((isSettled && !isVoid) ? View.VISIBLE : View.GONE);
        holder.rl_void.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking anywhere on the row toggles the checkbox, so the whole row acts as its
                // hit area.
                holder.check_void.setChecked(!holder.check_void.isChecked());
            }
        });
        holder.ll_org.setVisibility(!isVoid ? View.VISIBLE : View.GONE);
        holder.pop_org_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The flag string sent out here must match the one setOrgan compares against,
                    // or the returned selection is dropped.
                    mOrganChooseListener.chooseListener("开单部门", mSelectDataTake);
                }
            }
        });
        holder.pop_org_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current list object itself; if it came from setOrgan, the caller's
                // list is emptied too.
                mSelectDataTake.clear();
                holder.pop_org_take.setOrganViewText("");
            }
        });
        holder.pop_org_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached types when present; otherwise fetches them and opens the menu
                // once they arrive.
                if (orgTypeListTake != null && orgTypeListTake.size() > 0) {
                    getBasicsCodeSuccess(orgTypeListTake, v);
                } else {
                    findOrgType(v, false);
                }
            }
        });
        holder.pop_org_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            //组织架构
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDataArrive);
                }
            }
        });
        holder.pop_org_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            //删除
            @Override
            public void onClick(View v) {
                mSelectDataArrive.clear();
                holder.pop_org_arrive.setOrganViewText("");
            }
        });
        holder.pop_org_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgTypeListArrive != null && orgTypeListArrive.size() > 0) {
                    getBasicsCodeSuccess(orgTypeListArrive, v);
                } else {
                    findOrgType(v, false);
                }
            }
        });
        // rl_outside is the area around the filter panel, so tapping it closes the popup.
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing: the bean is not updated and the
                // popup stays open.
                if (queryListener != null) {
                    // An order number that is blank after trimming is stored as null rather than
                    // as an empty string.
                    statisticsFiltrateBean.setOrderNo(setNoEmptyText(holder.ed_orderno));
                    statisticsFiltrateBean.setTakeOrgIds(mSelectDataTake);
                    // The type code is the view's tag, so it stays null until a type is picked.
                    statisticsFiltrateBean.setTakeOrgTypeCode(setNoEmptyTag(holder.pop_org_take.getTag()));
                    statisticsFiltrateBean.setArriveOrgIds(mSelectDataArrive);
                    statisticsFiltrateBean.setArriveOrgTypeCode(setNoEmptyTag(holder.pop_org_arrive.getTag()));
                    queryListener.queryListener(holder.check_void.isChecked());
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * 设置组织架构部门
     */
    public void setOrgan(String flag, List<OrganItemBean> organs) {
        // Any flag other than the two department strings is ignored. holder must already exist, so
        // builder() has to run first.
        if ("开单部门".equals(flag)) {
            mSelectDataTake = organs;
            showOrganText(mSelectDataTake, holder.pop_org_take);
        } else if ("运达部门".equals(flag)) {
            mSelectDataArrive = organs;
            showOrganText(mSelectDataArrive, holder.pop_org_arrive);
        }
    }

    /**
     * Joins names with commas and no spaces: names A and B give "A,B", and an empty list gives an
     * empty text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

    public String setNoEmptyText(TextView text) {
        String str = text.getText().toString().trim();
        return TextUtils.isEmpty(str) ? null : str;
    }

    /**
     * A null tag gives null. Any other tag is cast to String, so tags set on these views must be
     * strings.
     */
    public String setNoEmptyTag(Object tag) {
        String str = null;
        if (tag != null) {
            str = (String) tag;
        }
        return str;
    }

    /**
     * 相对某个控件位置展示
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        //处理兼容7.0及以上的弹窗避让导航栏问题
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            h -= rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Safe to call before builder(); nothing happens while no popup exists.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 获取类别
     */
    public void findOrgType(View view, boolean isOne) {
        HttpRxObserver queryObservable = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // On failure only a toast appears, and the lists keep their previous contents,
                // empty on the first attempt.
                Utils.shortToast(mContext, e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object response) {
                // An empty response body is ignored, leaving the cached lists unchanged.
                if (!TextUtils.isEmpty(response.toString())) {
                    CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                    if (bean != null) {
                        orgTypeListTake = bean.getTakeOrg();
                        // The prepended entry has a null identification, so picking it from the
                        // menu sets a null tag and the query then sends no type code.
                        orgTypeListTake.add(0, new CategoryBean("全部", null));
                        orgTypeListArrive = bean.getArriveOrg();
                        orgTypeListArrive.add(0, new CategoryBean("全部", null));
                        // Opens the arrive list only when view is the arrive field's inner text
                        // view; any other view, including null, gets the take list.
                        if(!isOne)getBasicsCodeSuccess(view == holder.pop_org_arrive.getTv() ? orgTypeListArrive : orgTypeListTake, view);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(
                new BaseNoParamCmd().getRequestBody()), mContext).subscribe(queryObservable);
    }

    /**
     * 把类别添加到pop
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        // Nothing is shown for a null or empty list.
        if (responses != null && !responses.isEmpty() && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Names are added in the same order as responses, so the position reported by the
                // menu indexes responses directly.
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                // A new menu is built on every call, and mOrganPop always refers to the latest
                // one.
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop
                        .setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(String itemData, int position) {
                                final CategoryBean bean = responses.get(position);
                                Utils.hideKeyboard(mContext);
                                ((TextView) view).setText(bean.getName());
                                // The tag holds the chosen type's identification, and
                                // setNoEmptyTag later reads it back.
                                view.setTag(bean.getIdentification());
                            }
                        })
                        .showFiltrateLocation(mParentView, location[0],
                                (location[1] + view.getBottom()) - Utils.dp2px(mContext, 15.0F), true);
            } catch (Exception e) {
                // Any failure while building or placing the menu is only printed, and the user
                // sees no menu.
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭弹出窗
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) pop.dismiss();
    }

    /**
     * 设置查询事件监听，外部可用
     */
    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    public interface OnQueryListener {
        /**
         * isVoid here is the state of the void checkbox when query was pressed.
         */
        void queryListener(boolean isVoid);
    }

    public interface OrganChooseListener {
        /**
         * flag names which field started the request; send the same flag back to setOrgan with the
         * chosen list.
         */
        void chooseListener(String flag, List<OrganItemBean> organs);
    }

    /**
     * ButterKnife fills these fields in the constructor through the generated binding, so every
     * listed id must exist in the inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.ed_orderno)
        EditText ed_orderno;//订单编号
        @BindView(R.id.pop_org_take)
        OrganSelectTextView pop_org_take;//开单部门
        @BindView(R.id.pop_org_arrive)
        OrganSelectTextView pop_org_arrive;//运达部门
        @BindView(R.id.ll_org)
        LinearLayout ll_org;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;//查询
        @BindView(R.id.check_void)
        CheckBox check_void;//已作废
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;//外侧
        @BindView(R.id.rl_void)
        RelativeLayout rl_void;//已作废布局

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
