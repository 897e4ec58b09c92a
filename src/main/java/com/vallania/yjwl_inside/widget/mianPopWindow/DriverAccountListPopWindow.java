/*
 * Builds a full-screen filter pop-up for the driver account list and turns the user's choices into
 * a DriverAccountListFiltrateBean for the registered OnQueryListener. The constructor starts
 * network loads of branch companies and organisation types and fills fixed option lists. builder()
 * must then run to inflate the layout and create the PopupWindow before show() anchors it below a
 * view. Each option field opens a MeunPopWindow through getBasicsCodeSuccess, which writes the
 * chosen item's name into the field's text and its code into the field's tag. The query button
 * reads those tags and texts back, turning absent or blank values into null.
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.vallania.yjwl_inside.bean.DriverAccountListFiltrateBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverAccountListPopWindow {

    private PopupWindow mPopWindow;
    private View mView;
    private BaseActivity mContext;

    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;

    /**
     * Set by show() and used by getBasicsCodeSuccess as the parent view when placing option menus.
     */
    View mParentView;
    /**
     * The most recent option menu; getBasicsCodeSuccess replaces it on each call, and it is closed
     * together with the main window.
     */
    MeunPopWindow mTypePop;
    MeunPopWindow mOrganPop;

    ViewHolder holder;//自定义的控件变量用ViewHolder实例化
    private View anchorView;
    /**
     * Option lists of CategoryBean pairs: the name is shown in menus and the identification
     * becomes the chosen field's tag. companyList and orgTypeList are filled from the network, and
     * the other two are filled in the constructor.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();
    /**
     * Departments chosen through the external organisation picker. The list is passed by reference
     * to chooseListener and replaced by setOrgan.
     */
    List<OrganItemBean> mSelectOrgan = new ArrayList<>();
    List<CategoryBean> operationList = new ArrayList<>();
    List<CategoryBean> statusList = new ArrayList<>();

    //构造化获得公司列表和公司类型列表
    public DriverAccountListPopWindow(BaseActivity context,  View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        // isOne true marks these as initial loads: results are stored without opening a menu, and
        // the branch load also preselects a default branch.
        findFGSByStatus(null,true);
        findType(null,true,"ZZJGLX");

        // Each fixed list starts with an entry whose code is null, so picking it leaves the
        // field's tag null and the query sends no value for that filter.
        statusList.add(new CategoryBean("全部",null));
        statusList.add(new CategoryBean("停用","LOCK"));
        statusList.add(new CategoryBean("启用","VALID"));

        operationList.add(new CategoryBean("全部",null));
        // The query button maps code "0" to a TmsBilling of true and "1" to false.
        operationList.add(new CategoryBean("是","0"));
        operationList.add(new CategoryBean("否","1"));

    }

    //dialog对象建立
    public DriverAccountListPopWindow builder() {
        // 获取自定义布局文件的视图
        mView = getPopLayout();
        // MATCH_PARENT in both directions, with focusable true so the EditTexts can take input;
        // show() may shrink the height on Android N and later.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background is set together with outside-touchable so that touches outside the
        // window dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow弹出窗体可点击
        mPopWindow.setOutsideTouchable(true);
        //输入法不会挡住EditText
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Loading dialog that cannot be cancelled by back or by an outside touch; dismiss() closes
        // it along with the window.
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);// 是否可取消
        builder.setCancelOutside(false);// 是否可取消范围
        loadingDialog = builder.create();

        // Closing the filter window also closes any option menu still open, since those menus are
        // separate windows.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if( mTypePop != null && mTypePop.isShow()){
                    mTypePop.dismiss();
                }
                if( mOrganPop != null && mOrganPop.isShow()){
                    mOrganPop.dismiss();
                }
            }
        });

        // Returns this for chaining, e.g. new DriverAccountListPopWindow(a, v).builder() followed
        // by show(v).
        return this;
    }


    //自定义对话框要显示和实现的效果
    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_driver_account_list, null);
        // Binding happens here, so holder is null until builder() runs. Every listener below and
        // the branch preselection after the first load depend on it.
        holder = new ViewHolder(view);

        //所属部门
        holder.mOrganNameView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View organName) {
                // clearFouse moves focus to llParent so an EditText loses focus before a menu or
                // picker opens; every field handler does this first.
                clearFouse();
                if(mOrganChooseListener != null){
                    // The same string must come back as the tag argument of setOrgan, which
                    // ignores any other tag.
                    mOrganChooseListener.chooseListener("所属部门",mSelectOrgan);
                }
            }
        });

        holder.mOrganNameView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View delete) {
                clearFouse();
                // Clears the list in place. After setOrgan this is the caller's own list, so the
                // caller sees it emptied too.
                mSelectOrgan.clear();
                holder.mOrganNameView.setOrganViewText("");
            }
        });

        holder.mOrganNameView.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View typeName) {
                clearFouse();
                // Uses the cached types if they are loaded; otherwise it fetches them with isOne
                // false, so the menu opens once the response arrives.
                if(orgTypeList != null && orgTypeList.size() > 0){
                    getBasicsCodeSuccess(orgTypeList,typeName);
                }else{
                    findType(typeName,false,"ZZJGLX");
                }
            }
        });


        //是否操作
        holder.mOperationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                getBasicsCodeSuccess(operationList,view);
            }
        });

        //状态
        holder.mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                getBasicsCodeSuccess(statusList,view);
            }
        });

        //分公司
        holder.mCompanyNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFouse();
                // Same cached-or-fetch rule as the type field, applied to branch companies.
                if(companyList != null && companyList.size() > 0){
                    getBasicsCodeSuccess(companyList,view);
                }else{
                    findFGSByStatus(view,false);
                }
            }
        });

        //点击外部区域关闭
        holder.rlOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        //查询按钮
        holder.mCompanyQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(queryListener != null){
                    mPopWindow.dismiss();
                }

                DriverAccountListFiltrateBean filtrate = new DriverAccountListFiltrateBean();
                // Tags hold the codes chosen from menus or preselected after loading; a field that
                // was never set has a null tag and so sends null.
                filtrate.setBranchOrgCode(setNoEmptyTag(holder.mCompanyNameView.getTag())); //分公司code

                // Blank or whitespace-only input is sent as null rather than as an empty string.
                filtrate.setDriverName(setNoEmptyText(holder.mNameView));
                filtrate.setDriverPhone(setNoEmptyText(holder.mPhoneView));

                // Maps the operation code to a three-state value: "0" gives true, "1" or any other
                // code gives false, and the 全部 entry with its null tag gives null.
                String billing = setNoEmptyTag(  holder.mOperationView.getTag());
                if(billing != null){
                    if("0".equals(billing)){
                        filtrate.setTmsBilling(true);
                    }else{
                        filtrate.setTmsBilling(false);
                    }
                }else {
                    filtrate.setTmsBilling(null);
                }

                filtrate.setTakeOrgTypeCode(setNoEmptyTag(holder.mOrganNameView.getTag())); //组织机构类型
                // Passed by reference; when no department is chosen, an empty list is sent as is.
                filtrate.setTakeOrgIds(mSelectOrgan);  //所属部门
                filtrate.setStatus(setNoEmptyTag(holder.mStatusView.getTag())); //VALID 启用   LOCK 停用

                queryListener.queryListener(filtrate);

            }
        });

        return view;
    }

    /**
     * Returns the trimmed text, or null when nothing is left after trimming; e.g. "  ab " gives
     * "ab" and "   " gives null.
     */
    public String setNoEmptyText( TextView v){
        String s = v.getText().toString().trim();
        if(TextUtils.isEmpty(s)){
            s = null;
        }
        return s;
    }

    /**
     * Returns the tag cast to a String, or null when no tag is set. Within this class, tags are
     * set only from CategoryBean identifications.
     */
    public String setNoEmptyTag( Object o){
        String s = null;
        if(o != null){
            s = (String) o;
        }
        return s;
    }

    /**
     * Receives the organisation picker's result. It accepts the list only when tag matches the key
     * sent to chooseListener, keeps that list object itself and shows the joined names.
     */
    public void setOrgan(String tag,List<OrganItemBean> organs){
        if("所属部门".equals(tag)){
            this.mSelectOrgan = organs;
            showOrganText(mSelectOrgan,holder.mOrganNameView);
        }
    }

    //组装部门
    private void showOrganText(List<OrganItemBean> organs, OrganSelectTextView organName) {
        // Joins the names with commas and no spaces, e.g. names A, B, C give "A,B,C"; an empty
        // list gives an empty text.
        StringBuilder sbName = new StringBuilder();
        for (int m = 0; m < organs.size(); m++) {
            OrganItemBean itemBean = organs.get(m);
            if (m != 0) {
                sbName.append(",");
            }
            sbName.append(itemBean.getNameStr());
        }
        organName.setOrganViewText(sbName.toString());
    }

    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);

        // On N and later the window height becomes the space below the anchor: with a screen
        // height of 1920 and an anchor bottom at 400, the window is 1520 tall. Earlier versions
        // keep MATCH_PARENT.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            //先得到这个view在屏幕中的可视区域
            view.getGlobalVisibleRect(rect);
            int height = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom; //弹窗高度 = 屏幕高度 - 锚点底部位置
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(view);
    }

    // 关闭popWindow
    public void dismiss() {
        // The loading dialog is closed only when the window exists, i.e. after builder() has run.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 查询分公司
     */
    public void findFGSByStatus(View clickView,boolean isOne) {
        // Errors are reported only as a short toast with the exception's message.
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
                // An empty response body, or a result with no entries, leaves companyList and the
                // branch field untouched.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> beans = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    if(beans != null && beans.size() > 0){
                        companyList.clear();
                        for(CompanyTypeBean bean :beans){
                            companyList.add(new CategoryBean(bean.getName(),bean.getOrgCode()));
                        }
                        // A user-triggered load opens the menu at the clicked view; the initial
                        // load preselects a branch instead.
                        if(!isOne){
                            getBasicsCodeSuccess(companyList,clickView);
                        }else{
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            // Matching compares the first six characters of each code with the
                            // user's parent org code, e.g. code "110100001" matches "110100".
                            // Codes shorter than six characters are skipped, and the field stays
                            // empty if none match.
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) { //如果是 分公司账号登录   默认选择用户所在的分公司
                                for(CategoryBean org : companyList){
                                    if(!TextUtils.isEmpty(org.getIdentification()) && org.getIdentification().length() >= 6
                                            && org.getIdentification().substring(0,6).equals(userInfo.getParentOrgCode())){
                                        holder.mCompanyNameView.setText(org.getName());
                                        holder.mCompanyNameView.setTag(org.getIdentification());
                                        break;
                                    }
                                }
                            } else  if(companyList != null && companyList.size() > 0){
                                holder.mCompanyNameView.setText(companyList.get(0).getName());
                                holder.mCompanyNameView.setTag(companyList.get(0).getIdentification());
                            }

                        }
                    }
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus( new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 查询 组织机构类型
     */
    public void findType(View clickView,boolean isOne,String type) {
        //获得组织机构类型列表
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
                if (!TextUtils.isEmpty(response.toString())) {
                    // Only the "ZZJGLX" type is parsed; this observer ignores a response for any
                    // other type.
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if(bean != null){
                                // Takes the list from the response and inserts a 全部 entry with a
                                // null code at position 0, so the menu's first choice clears the
                                // filter.
                                orgTypeList = bean.getAllOrg();
                                CategoryBean quanbu = new CategoryBean("全部",null);
                                orgTypeList.add(0,quanbu);
                                if(!isOne){
                                    getBasicsCodeSuccess(orgTypeList,clickView);
                                }
                            }
                            break;
                    }
                }
            }
        };

        // The "ZZJGLX" type goes to getCommonParams; any other type goes to getCategoryValue with
        // that type and an empty second argument.
        if ("ZZJGLX".equals(type) ) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams( new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue( new GetCategoryValueCmd(type,"").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }

    }

    /**
     * 判断首字母是否是中文
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is matched against the regex's character range; an empty string
        // gives false.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(txt);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes the given menu, doing nothing when it is null.
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * 通过弹窗显示基地代码的内容
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> responses, View view) {
        // A null or empty option list opens no menu.
        if (responses == null || responses.size() <= 0) {
            return;
        }
        try {
            int[] location = new int[2];
            // The menu is placed from the clicked view's screen position: with a location y of
            // 300, getBottom() of 120 and 15dp equal to 45px, the y value is 300 + 120 - 45 = 375.
            view.getLocationOnScreen(location);
            List<String> strings = new ArrayList();
            for (CategoryBean item : responses) {
                strings.add(item.getName());
            }
            // A new menu is built on every call and stored in mTypePop so the main window's
            // dismiss listener can close it.
            mTypePop = new MeunPopWindow(mContext, strings).builder();
            mTypePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String itemData, int position) {
                    // position indexes responses directly, which relies on the menu rows being in
                    // the same order as the list. The clicked view is cast to TextView to show the
                    // chosen name.
                    CategoryBean bean = responses.get(position);
                    Utils.hideKeyboard(mContext);
                    ((TextView) view).setText(bean.getName());
                    // The tag stores the item's code (null for the 全部 entry), which the query
                    // button reads back through setNoEmptyTag.
                    view.setTag(bean.getIdentification());

                }
            }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

        } catch (Exception e) {
            // Failures while building or showing the menu are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    class ViewHolder {

        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        @BindView(R.id.pop_driver_account_phone)
        EditText mPhoneView;
        @BindView(R.id.pop_driver_account_name)
        EditText mNameView;
        @BindView(R.id.pop_driver_account_operation)
        TextView mOperationView;    //是否操作

        @BindView(R.id.pop_driver_account_organ_name)
        OrganSelectTextView mOrganNameView;   //所属部门
        @BindView(R.id.pop_driver_account_company_name)
        TextView mCompanyNameView;    //分公司

        @BindView(R.id.pop_driver_account_status)
        TextView mStatusView;  //状态
        @BindView(R.id.pop_driver_account_query_btn)
        Button mCompanyQueryBtn; //查询

        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the filter bean built by the query button.
     */
    OnQueryListener queryListener;


    public interface OnQueryListener {
        void queryListener(DriverAccountListFiltrateBean filtrate);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    /**
     * Asked to open the external department picker with the current selection; its result is
     * expected back through setOrgan.
     */
    OrganChooseListener mOrganChooseListener;
    public interface OrganChooseListener {
        void chooseListener(String organName,List<OrganItemBean> organIds);
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * Moves focus to the root layout so any EditText loses focus; needs holder, so builder() must
     * have run.
     */
    public void clearFouse() {
        holder.llParent.requestFocus();
    }

}
