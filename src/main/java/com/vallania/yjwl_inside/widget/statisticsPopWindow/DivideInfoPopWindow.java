/*
 * Drives a filter popup for a divide query: an order number plus either take-side or arrive-side
 * departments and a department type, chosen by the isTake flag. The constructor prefetches the
 * department-type lists. builder() inflates the layout and creates the PopupWindow, and show() and
 * setOrgan both depend on that having been done. Tapping a type opens a MeunPopWindow from the
 * cached lists, or fetches them first. Tapping a department asks OrganChooseListener, and the
 * caller hands the result back through setOrgan. The query button packs only the visible side into
 * a DivideQuaryBean, gives it to OnQueryListener and closes the popup.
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
import android.widget.EditText;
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
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 分拨查询弹窗
 */
public class DivideInfoPopWindow {
    /**
     * Used to inflate the layout, build dialogs and menus, show toasts and create the API client.
     */
    private BaseActivity mContext;

    View mParentView;
    private View mView;
    ViewHolder holder;

    MeunPopWindow mRouterPop;
    MeunPopWindow mOrganPop;

    private PopupWindow mPopWindow;
    private boolean isOrganTextChange = true;

    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;

    BasicCodingMultiplePopWindow transPop;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    View organView;
    /**
     * When true, only the arrive row is shown and the query carries arrive fields; when false,
     * only the take row and take fields.
     */
    private boolean isTake;
    /**
     * Stay empty until findOrgType succeeds; the type click handlers test the size to decide
     * between using the cache and fetching.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    /**
     * Replaced wholesale by setOrgan and emptied by the delete buttons. Because setOrgan stores
     * the caller's list by reference, clear() also empties the caller's list.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();

    public DivideInfoPopWindow(BaseActivity context, boolean flag) {
        mContext = context;
        isTake = flag;
        // isOne is true, so success only stores the lists and the null view is never touched.
        findOrgType(null, true, "ZZJGLX");
    }

    public DivideInfoPopWindow builder() {
        // Focusable and full size; the background drawable together with setOutsideTouchable lets
        // touches outside the content dismiss the popup.
        mPopWindow = new PopupWindow(mView = getPopLayout(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        // Built non-cancelable here; dismiss() closes it together with the popup.
        loadingDialog = builder.create();
        // Closes whichever child menus are still open, so they don't outlive the filter popup.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
            }
        });

        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_divide_info, null);
        holder = new ViewHolder(view);

       // Only one side's row is shown, and this matches the side the query button reads.
       if (isTake){
           holder.rl_take.setVisibility(View.GONE);
           holder.rl_arrive.setVisibility(View.VISIBLE);
       }else {
           holder.rl_take.setVisibility(View.VISIBLE);
           holder.rl_arrive.setVisibility(View.GONE);
       }


        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        //收货部门类型选择
        holder.organ_select_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached list if it exists. Otherwise it fetches with isOne false and the
                // tapped view, so the menu opens once the data arrives.
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        //收货部门
        holder.organ_select_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The label must equal the string setOrgan checks, so that the chosen
                    // departments come back into mSelectDateTake.
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        //收货部门清除
        holder.organ_select_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateTake.clear();
                holder.organ_select_take.setOrganViewText("");
            }
        });
        //运达部门类型选择
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(arriveOrgTypeList, v);
                } else {
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        //运达部门
        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });

        //运达部门清除
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });

        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener != null) {
                    DivideQuaryBean quaryBean = new DivideQuaryBean();
                    // A blank order number is sent as null rather than as an empty string.
                    quaryBean.setOrderNo(setNoEmptyText(holder.advance_query_orderNo));


                    if (isTake){
                        // An empty selection is sent as a new empty list. The type code comes from
                        // the tag set by the menu, so choosing "全部" (null identification) sends
                        // null.
                        if (mSelectDateArrive != null && mSelectDateArrive.size() > 0) {
                            quaryBean.setArriveOrgIds(mSelectDateArrive);
                        }else {
                            quaryBean.setArriveOrgIds(new ArrayList<OrganItemBean>());
                        }
                        quaryBean.setArriveOrgTypeCode(setNoEmptyTag(holder.organ_select_arrive.getTag()));
                    }else {
                        if (mSelectDateTake != null && mSelectDateTake.size() > 0) {
                            quaryBean.setTakeOrgIds(mSelectDateTake);
                        }else {
                            quaryBean.setTakeOrgIds(new ArrayList<OrganItemBean>());
                        }
                        quaryBean.setTakeOrgTypeCode(setNoEmptyTag(holder.organ_select_take.getTag()));

                    }

                    // The listener gets the bean before the popup closes. With no listener set,
                    // the button does nothing.
                    queryListener.queryListener(quaryBean);
                    mPopWindow.dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Trims the text, then maps empty to null: "  " gives null, and " A12 " gives "A12".
     */
    public String setNoEmptyText(TextView textView) {
        String text = textView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = null;
        }
        return text;
    }

    /**
     * Casts a non-null tag to String; a null tag stays null.
     */
    public String setNoEmptyTag(Object tag) {
        String str = null;
        if (tag != null) {
            str = (String) tag;
        }
        return str;
    }


    public void show(View parentView) {
        // The parent is stored because getBasicsCodeSuccess anchors its menu to it.
        mParentView = parentView;
        Utils.setPastePop(mView, mParentView);
        // On Android N and later, the height is set to ScreenUtils.getHasVirtualKey minus the
        // parent's bottom edge, so 1920 − 400 gives a height of 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(parentView);
    }

    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            // The loading dialog is closed only when the popup was built.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Menu positions map one-to-one onto responses, so itemPosition indexes back into the list.
     * The menu sits at the view's screen x and at its screen y plus its bottom minus 15dp. Any
     * exception is printed and swallowed. Each call replaces mOrganPop, so the dismiss handler
     * only reaches the latest menu.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int itemPosition) {
                        CategoryBean codeBean = responses.get(itemPosition);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(codeBean.getName());
                        // The tag holds the identification that the query button reads back as the
                        // type code.
                        view.setTag(codeBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15.0f), true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Whatever the type, it always calls getCommonParams. Only "ZZJGLX" is parsed on success, and
     * errors surface as a toast.
     */
    public void findOrgType(final View view, final boolean isOne, final String type) {
        HttpRxObserver dbObserver = new HttpRxObserver() {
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
                // An empty response body leaves the lists unchanged.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean common = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (common != null) {
                                // Both lists are replaced by freshly parsed ones, so prepending
                                // "全部" again on a later fetch does not duplicate it.
                                takeOrgTypeList = common.getTakeOrg();
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = common.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                // When a fetch was triggered by a tap, the tapped view's id
                                // chooses which list to show.
                                if (!isOne) {
                                    if (view.getId() == R.id.organ_select_take) {
                                        getBasicsCodeSuccess(takeOrgTypeList, view);
                                    } else if (view.getId() == R.id.organ_select_arrive) {
                                        getBasicsCodeSuccess(arriveOrgTypeList, view);
                                    }
                                }
                            }

                            break;
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext).subscribe(dbObserver);
    }

    /**
     * ButterKnife.bind fills these fields through DivideInfoPopWindow$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.advance_query_orderNo)
        EditText advance_query_orderNo;
        @BindView(R.id.organ_select_take)
        OrganSelectTextView organ_select_take;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.rl_take)
        RelativeLayout rl_take;
        @BindView(R.id.rl_arrive)
        RelativeLayout rl_arrive;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnQueryListener(OnQueryListener listener) {
        queryListener = listener;
    }

    public interface OnQueryListener {
        void queryListener(DivideQuaryBean quaryBean);
    }

    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        mOrganChooseListener = organChooseListener;
    }

    /**
     * Keeps the given list by reference and refreshes the matching row's text. Labels other than
     * the two checked here are ignored.
     */
    public void setOrgan(String type, List<OrganItemBean> takeLists) {
        if ("开单部门".equals(type)) {
            mSelectDateTake = takeLists;
            showOrganText(mSelectDateTake, holder.organ_select_take);

        } else if ("运达部门".equals(type)) {
            mSelectDateArrive = takeLists;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }
    }

    /**
     * Joins the names with commas, so ["A","B"] gives "A,B" and an empty list gives "".
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean beanItem = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(beanItem.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

}
