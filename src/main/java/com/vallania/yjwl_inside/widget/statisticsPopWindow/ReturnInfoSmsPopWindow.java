/*
 * Shows a full-screen filter popup where the user picks a take company and an arrive company from
 * a branch list, types an order number, and hands those values to an OnQueryListener. The
 * constructor starts fetching the branch list into companyList. builder() must run before show()
 * because it inflates the layout and creates the PopupWindow and the loading dialog. Tapping
 * either company view opens a MeunPopWindow built from companyList, fetching the list first if it
 * is still empty. The chosen item's name becomes the view's text and its identification becomes
 * the view's tag, which the query button later reads.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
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
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReturnInfoSmsPopWindow {
    private PopupWindow mPopWindow;
    private View mView;
    MeunPopWindow mPop;
    /**
     * Shared by both company pickers. findFGSByStatus fills it with a leading entry whose
     * identification is null, followed by one entry per branch.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    private BaseActivity mContext;
    ViewHolder holder;
    OnQueryListener queryListener;
    BasicCodingMultiplePopWindow handlePop;
    /**
     * Set by show() and used as the anchor for the company picker. The method parameters with the
     * same name shadow it.
     */
    View mParentView;
    public ReturnInfoSmsPopWindow(BaseActivity mContext) {
        this.mContext = mContext;
        // Prefetch with isOne true: the list is only cached, so the null view is never touched.
        findFGSByStatus(null, true);
    }
    public ReturnInfoSmsPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The background is set together with setOutsideTouchable so that touches outside the
        // window dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        // The loading dialog cannot be cancelled by the user. dismiss() closes it together with
        // the popup.
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                // Any open handlePop is closed together with this popup.
                if (handlePop != null && handlePop.isShow()) {
                    handlePop.dismiss();
                }
            }
        });
        return this;
    }
    private View getPopLayout() {
        LayoutInflater inflater = mContext.getLayoutInflater();
        View contentView = inflater.inflate(R.layout.pop_filtrate_return_info, null);
        holder = new ViewHolder(contentView);
        // ll_more is hidden, so only the company and order number fields are shown.
        holder.ll_more.setVisibility(View.GONE);
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.mTakeCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the prefetch has already filled the list, the picker opens at once. Otherwise
                // the list is fetched again with isOne false, and the picker opens on success with
                // v as the field to fill.
                if(companyList!=null&&companyList.size()>0){
                    getBasicsCodeSuccess(companyList,v);
                }else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.mArriveCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(companyList!=null&&companyList.size()>0){
                    getBasicsCodeSuccess(companyList,v);
                }else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(queryListener!=null){
                    // Tags stay null until an item is picked, and remain null if the leading entry
                    // is picked, so null reaches the listener as "no company".
                    String takeCompany=(String) holder.mTakeCompanyView.getTag();
                    String arriveCompany=(String) holder.mArriveCompanyView.getTag();

                    // Example: no company picked and " 123 " typed sends (null, null, "123",
                    // null); the last argument is always null here.
                    queryListener.queryListener(takeCompany,arriveCompany,holder.pop_orderno.getText().toString().trim(),null);
                    mPopWindow.dismiss();
                }
            }
        });
        return contentView;
    }
    /**
     * Returns the trimmed text, or null when that text is empty; for example "  " gives null.
     */
    public String setNoEmptyText(TextView mTextView) {
        String content = mTextView.getText().toString().trim();
        return TextUtils.isEmpty(content) ? null : content;
    }
    public void show(View mParentView) {
        this.mParentView = mParentView;
        Utils.setPastePop(mView,mParentView);
        // From API 24 on, the height is set to getHasVirtualKey's value minus the anchor's visible
        // bottom, e.g. 1920 − 300 = 1620 px, so the popup spans from the anchor down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mParentView.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(mParentView);
    }
    public void dismiss() {
        // The loading dialog is closed only when the popup was built.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }
    public void dismissPop(MeunPopWindow pop){
        if (pop!=null){
            pop.dismiss();
        }
    }
    /**
     * Fetches the branch list and replaces the contents of companyList, which both company pickers share.
     * With isOne true the list is only cached; otherwise the picker opens on mParentView, so that
     * view must be non-null. The request is tied to the activity's DESTROY event.
     */
    public void findFGSByStatus(final View mParentView, final boolean isOne) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }
            @Override
            protected void onError(ApiException e) {
                // On failure the message is toasted and companyList keeps its previous contents.
                Utils.shortToast(mContext, e.getMsg());
            }
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object baseBean) {
                // The result's string form is parsed as a JSON array. An empty string or an empty
                // array leaves companyList unchanged and opens no picker.
                if (!TextUtils.isEmpty(baseBean.toString())) {
                    List<CompanyTypeBean> companys = new Gson().fromJson(baseBean.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if (companys != null && companys.size() > 0) {
                        // The list is cleared before refilling so repeated fetches do not
                        // duplicate entries.
                        companyList.clear();
                        companyList.add(new CategoryBean("全部", null));
                        for (CompanyTypeBean company:companys
                                ) {
                            companyList.add(new CategoryBean(company.getName(),company.getOrgCode()));
                        }
                        if(!isOne){
                            getBasicsCodeSuccess(companyList,mParentView);
                        }
                    }
                }
            }

        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observer);
    }
    /**
     * Names are added in the same order as responses, so the picker's position indexes responses
     * directly.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View mParentView) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // The clicked view's screen position sets the picker's place: x = location[0], y =
                // location[1] + getBottom() − 15dp. For example, (40, 500) with getBottom 120 and
                // 15dp = 45 px gives y = 575.
                mParentView.getLocationOnScreen(location);
                List<String> mList = new ArrayList<>();
                for (CategoryBean codingBean : responses) {
                    mList.add(codingBean.getName());
                }
                mPop = new MeunPopWindow(mContext, mList).builder();
                mPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        CategoryBean codingBean = responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) mParentView).setText(codingBean.getName());
                        mParentView.setTag(codingBean.getIdentification());
                    }
                }).showFiltrateLocation(this.mParentView, location[0], location[1] + mParentView.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The fields are bound to the inflated layout in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.pop_orderno)
        EditText pop_orderno;
        @BindView(R.id.pop_take_company_type)
        TextView mTakeCompanyView;
        @BindView(R.id.pop_arrive_company_type)
        TextView mArriveCompanyView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Without a listener, the query button does nothing and the popup stays open.
     */
    public void setOnQueryListener(OnQueryListener queryListener){
        this.queryListener=queryListener;
    }
    public interface OnQueryListener {
        /**
         * This popup always passes null for statelist.
         */
        void queryListener(String takeCompanyType, String arriveCompanyType, String queryCondition, List<String> statelist);
    }
}
