/*
 * Drives a full-screen filter popup for advance statistics with three filters: department names,
 * organization type and branch company. The constructor starts two network loads that fill the
 * type and branch lists, and the branch load also presets the branch view. builder() creates the
 * holder views that this preset writes into. Each chosen value's code is stored as the chosen
 * TextView's tag, through getBasicsCodeSuccess menus or through setOrgan for departments. The
 * query button reads those tags back into an AdvanceStatisticsFiltrateBean for the
 * OnQueryListener.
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
import com.vallania.yjwl_inside.bean.AdvanceStatisticsFiltrateBean;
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

public class AdvancePopWindow {
    private BaseActivity mContext;
    private View mView;
    private View anchorView;
    private PopupWindow mPopWindow;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    ViewHolder holder;
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    View mParentView;
    /**
     * Stays empty until a branch request returns a non-empty list; once loaded, it starts with a
     * "全部" entry whose identification is null.
     */
    List<CategoryBean> companyList = new ArrayList<>();//分公司
    List<CategoryBean> orgTypeList = new ArrayList<>();//机构类型
    /**
     * Both loads pass isOne=true, so their results are cached, and the branch result presets the
     * branch view, instead of opening a menu.
     */
    public AdvancePopWindow(BaseActivity context, View v) {
        this.mContext = context;
        this.anchorView = v;
        findOrgType(null,true,"ZZJGLX");
        findFGSByStatus(null,true);

    }
    /**
     * Must run before show() and before the constructor's branch request returns, because that
     * response writes into holder. The popup is focusable and fills the screen. The loading dialog
     * cannot be cancelled by back or outside taps.
     */
    public AdvancePopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        this.mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //点外边可消失
        this.mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog=builder.create();
        // Closing the main popup also closes any child menu still showing, so no menu is left
        // floating without its parent.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(mOrganPop!=null&&mOrganPop.isShow()){
                    mOrganPop.dismiss();
                }
                if(mRouterPop!=null&&mRouterPop.isShow()){
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_advance_query, null);
        holder = new ViewHolder(view);
        // rlOutside is the area around the form, so a tap there closes the popup.
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.organ_select_name.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached type list when present. Otherwise it fetches with isOne=false so
                // the result opens as a menu anchored at v.
                if(orgTypeList!=null&&orgTypeList.size()>0){
                    getBasicsCodeSuccess(orgTypeList,v);
                }else {
                    findOrgType(v,false,"ZZJGLX");
                }

            }
        });
        holder.organ_select_name.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // The "部门名称" tag must match the one setOrgan checks when the chosen departments
                // come back.
                if (mOrganChooseListener!=null)
                    mOrganChooseListener.chooseListener("部门名称", mSelectDate);
            }
        });
        holder.organ_select_name.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the very list passed to setOrgan, since it is held without copying, and
                // blanks the displayed names.
                mSelectDate.clear();
                holder.organ_select_name.setOrganViewText("");
            }
        });
        holder.mCompanyTakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(companyList!=null&&companyList.size()>0){
                    getBasicsCodeSuccess(companyList,v);
                }else {
                    findFGSByStatus(v,false);
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryListener!=null){
                    // orgIds is always set, possibly empty. Type and branch are added only when
                    // their tag holds a real code. Choosing "全部" stores a null tag, and
                    // TextUtils.isEmpty(null) is true, so that filter is left out. The literal
                    // string "null" is skipped as well.
                    AdvanceStatisticsFiltrateBean bean=new AdvanceStatisticsFiltrateBean();
                    bean.setOrgIds(mSelectDate);//部门名称
                    String ZZJGLX=(String)holder.organ_select_name.getTag();//机构类型
                    if (!TextUtils.isEmpty(ZZJGLX)&&!"null".equals(ZZJGLX)){
                        List<String> intoOrgTypes=new ArrayList<>();
                        intoOrgTypes.add(ZZJGLX);
                        bean.setTypeCode(ZZJGLX);
                    }
                    String fgsOrgCode=(String)holder.mCompanyTakeView.getTag();
                    if (!TextUtils.isEmpty(fgsOrgCode)&&!"null".equals(fgsOrgCode)){
                        bean.setBranchOrg(fgsOrgCode);
                    }

                    queryListener.queryListener(bean);
                    // The popup closes only after the listener got the bean. With no listener set,
                    // the button does nothing.
                    mPopWindow.dismiss();

                }


            }
        });

        return view;
    }
    /**
     * Returns the trimmed text, or null when it is blank; for example "  " gives null and " ab "
     * gives "ab".
     */
    public String setNoEmptyText(TextView textView){
      String s=textView.getText().toString().trim();
        if(TextUtils.isEmpty(s)){
            s=null;
        }
      return s;

    }

    /**
     * Fields are filled by the generated AdvancePopWindow$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.pop_advance_company_take)
        TextView mCompanyTakeView;
        @BindView(R.id.organ_select_name)
        OrganSelectTextView organ_select_name;//部门名称选择
        @BindView(R.id.pop_advance_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Also records view as mParentView, which getBasicsCodeSuccess uses to place its menus, so
     * show() should come before any menu opens.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            // Limits the height to the space below the anchor: with h = 1920 and rect.bottom =
            // 400, the popup gets 1520 pixels. h is the value returned by
            // ScreenUtils.getHasVirtualKey.
            mPopWindow.setHeight(h - rect.bottom);

        }
        mPopWindow.showAsDropDown(view);

    }
    /**
     * Does nothing before builder() has created the popup.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
        }
    }
    public interface OnQueryListener {
        public void queryListener(AdvanceStatisticsFiltrateBean bean );
    }
    OnQueryListener queryListener;

    /**
     * Only the "ZZJGLX" code is handled; any other code ignores the response. Errors are shown as
     * a short toast.
     */
    public void findOrgType(View v,boolean isOne,String code){
        HttpRxObserver httpRxObserver= new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext,e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object o) {
                if(!TextUtils.isEmpty(o.toString())){
                    switch (code){
                        case  "ZZJGLX":
                            CommonParamsBean bean=new Gson().fromJson(o.toString(),CommonParamsBean.class);
                            if(bean!=null){
                                // The server list becomes the cache, and "全部" with a null code is
                                // put in front of it. When isOne is false the menu opens at v.
                                orgTypeList=bean.getCurrentOrg();
                                orgTypeList.add(0,new CategoryBean("全部",null));
                                if(!isOne)
                                    getBasicsCodeSuccess(orgTypeList,v);
                            }
                            break;

                    }


                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .getCommonParams(new BaseNoParamCmd()
                        .getRequestBody()),mContext)
                .subscribe(httpRxObserver);
    }

    /**
     * 选择分公司
     * @param view
     * @param isOne  是否是初始化赋值数据
     */
    public void findFGSByStatus(View view,boolean isOne){
        // Parses the response as a list of CompanyTypeBean, each mapped to a name and org code
        // entry.
        HttpRxObserver httpRxObserver= new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext,e.getMsg());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void onSuccess(Object o) {
                if(!TextUtils.isEmpty(o.toString())){
                    Gson gson=new Gson();
                    List<CompanyTypeBean> companyTypeBeans=gson.fromJson(o.toString(),new TypeToken<List<CompanyTypeBean>>(){}.getType());
                    if(companyTypeBeans!=null&&companyTypeBeans.size()>0){
                        // The list is rebuilt on each fetch so entries are not duplicated. A null
                        // or empty response keeps the previous list.
                        companyList = new ArrayList<>();
                        companyList.add(new CategoryBean("全部",null));
                        for(CompanyTypeBean companyType:companyTypeBeans){
                            CategoryBean bean=new CategoryBean(companyType.getName(),companyType.getOrgCode());
                            companyList.add(bean);
                        }
                        if(!isOne)
                            getBasicsCodeSuccess(companyList,view);
                        else {//给分公司赋初始值
                            // With no user info or no parent org code, a fixed name and code are
                            // preset. Otherwise the first entry whose code starts with the
                            // six-character parent code is chosen; for example, code "12345601"
                            // matches parent "123456". Codes shorter than six characters are
                            // skipped. With no match, the view keeps its text.
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if(userInfo==null||TextUtils.isEmpty(userInfo.getParentOrgCode())){
                                holder.mCompanyTakeView.setText("云南分公司");
                                holder.mCompanyTakeView.setTag("000001");
                            }else {
                                for(CategoryBean category:companyList){
                                    if(!TextUtils.isEmpty(category.getIdentification())&&category.getIdentification().length()>=6){
                                        String orgCode=category.getIdentification().substring(0,6);
                                        if(orgCode.equals(userInfo.getParentOrgCode())){
                                            holder.mCompanyTakeView.setText(category.getName());
                                            holder.mCompanyTakeView.setTag(category.getIdentification());
                                            break;
                                        }
                                    }

                                }
                            }



                        }

                    }


                }
            }
        };
        // Unlike findOrgType, this request is passed ActivityEvent.DESTROY along with the
        // activity.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                        .findFGSByStatus(new BaseNoParamCmd()
                                .getRequestBody()),mContext
                , ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void dismissPop(MeunPopWindow pop){
        if (pop!=null) pop.dismiss();
    }


    /**
     * Builds the menu names in the same order as responses, so a clicked position indexes straight
     * back into responses. Each call replaces mOrganPop. The menu's y position is the anchor's
     * screen top plus its bottom edge, minus 15dp. Any exception is printed and the menu is not
     * shown.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses,View v){
        if(responses!=null&&responses.size()>0){
            try {
                int[] location = new int[2];

                v.getLocationOnScreen(location);
                List<String> strings=new ArrayList<>();
                for(CategoryBean item:responses){
                    strings.add(item.getName());
                }
                mOrganPop=new MeunPopWindow(mContext, strings).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        CategoryBean bean=responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView)v).setText(bean.getName());
                        // The tag holds the code, and the query button reads it back. A null code
                        // clears the filter.
                        v.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView,location[0],location[1]+v.getBottom()-Utils.dp2px(mContext,15),true);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnQueryListener(OnQueryListener listener) {
     queryListener=listener;
    }
    /**
     * 设置部门选择监听
     */
    OrganChooseListener mOrganChooseListener;
    public void setOrganChooseListener(OrganChooseListener l){
        mOrganChooseListener = l;
    }

    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Ignores any tag other than "部门名称". The given list is stored as is and later sent as orgIds.
     */
    public void setOrgan(String tag, List<OrganItemBean> organs) {
        if ("部门名称".equals(tag)){
            mSelectDate = organs;
            showOrganText(mSelectDate,holder.organ_select_name);
        }
    }

    /**
     * Joins the names with commas, for example "A" and "B" give "A,B". An empty list gives an
     * empty string.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView view) {
        StringBuilder nameStr = new StringBuilder();
        for (int i = 0; i <list.size() ; i++) {
            OrganItemBean item = list.get(i);
            if (i != 0){
                nameStr.append(",");
            }
            nameStr.append(item.getNameStr());
        }
        view.setOrganViewText(nameStr.toString());
    }
}
