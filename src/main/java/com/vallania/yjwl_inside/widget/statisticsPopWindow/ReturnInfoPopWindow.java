/*
 * Builds a full-screen filter popup for return records. Its query button reports the chosen
 * pick-up company code, arrival company code, order number and operation-type codes to an
 * OnQueryListener. The constructor seeds six operation types, all unselected, and requests the
 * company list from the server. builder() must run before show(), because it inflates the layout
 * into holder and creates mPopWindow. Tapping a company field opens a single-choice MeunPopWindow
 * built from companyList, fetching the list first if it is empty, and stores the chosen code as
 * that view's tag. Tapping the operation type opens a multi-select popup that rewrites
 * handleSelectCodeList and the label.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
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
import java.util.HashMap;
import java.util.List;

public class ReturnInfoPopWindow {

    /**
     * Set by getPopLayout() during builder(); every click handler reads its views.
     */
    ViewHolder holder;
    View mParentView;
    private BaseFragmentActivity mContext;
    private View anchorView;
    private View mView;
    private PopupWindow mPopWindow;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    /**
     * Decides in getPopLayout() whether the ll_more section is visible or gone.
     */
    private boolean isShowAll;//是否显示全部

    OnQueryListener queryListener;

    BasicCodingMultiplePopWindow handlePop;    //操作类型操作实体
    List<CategoryBean> handleTypes = new ArrayList<>();    //操作类型数据
    /**
     * Keys are indexes into handleTypes (0 to 5). The whole map is replaced by the one the
     * multi-select popup returns.
     */
    HashMap<Integer, Boolean> handleIsSelected = new HashMap<>();  //多选弹框中条目被选择的状态，默认为false
    /**
     * The listener receives this same list object, and it is cleared and refilled on every later
     * selection change.
     */
    List<String> handleSelectCodeList=new ArrayList<>();  //操作类型选择的code
    String handleSelect="";  //获取操作类型中被选中的中文

    /**
     * Index 0 is an "all" entry with a null code, followed by the server companies in order, so a
     * menu position maps straight back to an entry.
     */
    List<CategoryBean> companyList=new ArrayList<>();
    MeunPopWindow mPop;


    //查询条件接口
    public interface OnQueryListener {
        void queryListener(String takeCompanyCode, String arriveCompanyCode,String orderNo,List<String> handleSelect);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;

    }

    public ReturnInfoPopWindow(BaseFragmentActivity context, boolean isShowAll, View anchorView) {
        this.mContext = context;
        this.isShowAll = isShowAll;
        this.anchorView = anchorView;

        handleTypes.add(new CategoryBean("开单","TAKE"));
        handleTypes.add(new CategoryBean("签收","SIGN"));
        handleTypes.add(new CategoryBean("改单","CHANGE_ORDER"));
        handleTypes.add(new CategoryBean("作废","VOID"));
        handleTypes.add(new CategoryBean("反签收","TURN_SIGN"));
        handleTypes.add(new CategoryBean("大客户结算","BIG_CUSTOMER_SETTLE"));


        // Every index gets an entry, which the unboxing get(i) in the selection handler depends
        // on.
        for (int i = 0; i < handleTypes.size(); i++) {
            handleIsSelected.put(i, false);
        }

        // With initBu true and no view, the fetch only fills companyList and opens no menu.
        findFGSByStatus(null,true);

    }

    /**
     * Returns this so that construction, builder() and show() can be chained.
     */
    public ReturnInfoPopWindow builder() {
        // 获取自定义布局文件pop_filtrate_return_info.xml的视图
        mView = getPopLayout();

        // 创建PopWindow实例,这里默认了宽度和高度
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        //设置背景
        Drawable drawable = new BitmapDrawable();
        mPopWindow.setBackgroundDrawable(drawable);

        // 允许点击PopupWindow外部区域
        mPopWindow.setOutsideTouchable(true);

        // 设置加载动画和取消是否可取消设置
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Child menus are closed along with the panel so that they are not left on screen after
        // it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                if (handlePop!=null&&handlePop.isShow()){
                    handlePop.dismiss();
                }
                if (mPop!=null&&mPop.isShow()){
                    mPop.dismiss();
                }

            }
        });
        return this;
    }

    private View getPopLayout() {
        View view =  mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_return_info, null);
        holder = new ViewHolder(view);

        if(isShowAll){
            holder.ll_more.setVisibility(View.VISIBLE);
        }else{
            holder.ll_more.setVisibility(View.GONE);
        }

        // 点空白的地方
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // 操作类型
        holder.pop_ordertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBasicsCodeSuccessMuch(handleTypes,view);     //操作类型
            }
        });



        // 点查询按钮
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (queryListener != null) {
                    // A tag stays null until a company is picked, and it is null again after
                    // picking the first "all" entry, whose code is null.
                    String takeCompanyCode=(String)holder.mTakeCompanyView.getTag();
                    String arriveCompanyCode=(String)holder.mArriveCompanyView.getTag();

                    // The order number is trimmed and may be an empty string rather than null.
                    queryListener.queryListener(takeCompanyCode,arriveCompanyCode,holder.pop_orderno.getText().toString().trim(),handleSelectCodeList);
                    // The panel closes only when a listener is set; otherwise the button does
                    // nothing.
                    mPopWindow.dismiss();
                }
            }
        });

        holder.mTakeCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the constructor's fetch failed or returned nothing, the list is fetched now,
                // and the menu opens once it arrives.
                if (companyList!=null&&companyList.size()>0){
                    getBasicsCodeSuccess(companyList,view);
                }else {
                    findFGSByStatus(view,false);
                }
            }
        });

        holder.mArriveCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (companyList!=null&&companyList.size()>0){
                    getBasicsCodeSuccess(companyList,view);
                }else {
                    findFGSByStatus(view,false);
                }
            }
        });

        return view;
    }

    /**
     * A new multi-select popup is built on each tap and given the current selection map, so
     * earlier choices show as selected.
     */
    public void getBasicsCodeSuccessMuch(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                handlePop = new BasicCodingMultiplePopWindow(mContext, responses, handleIsSelected).builder();

                handlePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(HashMap<Integer, Boolean> isSelected) {
                        // 选中状态
                        handleIsSelected = isSelected;
                        handleSelect="";
                        handleSelectCodeList.clear();
                        // Rebuilds both the label and the codes from the selection. Example:
                        // selecting indexes 1 and 3 gives " 签收, 作废" (the first name gets a leading
                        // space) and the codes ["SIGN","VOID"].
                        for (int i=0;i<responses.size();i++){
                            if(handleIsSelected.get(i)){
                                if (TextUtils.isEmpty(handleSelect)){
                                    handleSelect=handleSelect + " " + responses.get(i).getName();
                                }else {
                                    handleSelect=handleSelect + ", " + responses.get(i).getName();
                                }
                                handleSelectCodeList.add(responses.get(i).getIdentification());
                            }
                        }
                        if (!TextUtils.isEmpty(handleSelect)){
                            holder.pop_ordertype.setText(handleSelect);
                        }else{
                            // With nothing selected, the label reverts to "全部" and the code list
                            // stays empty.
                            holder.pop_ordertype.setText("全部");
                        }
                    }
                }).show(anchorView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String setNoEmptyText(TextView view){
        String value = view.getText().toString().trim();
        // Blank or whitespace-only text becomes null.
        return TextUtils.isEmpty(value) ? null:value;
    }

    public String setNoEmptyTag(Object obj){
        if(obj != null){
            // The cast throws ClassCastException if the tag is not a String.
            return (String)obj;
        }
        return null;
    }

    public void show(View view) {
        // The company menus use mParentView to place themselves, so show() must come before a
        // company field is tapped.
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        //Android 7.0及以上按锚点下方的剩余屏幕高度设置弹窗高度
        if (Build.VERSION.SDK_INT>=24){
            Rect rect= new Rect();
            view.getGlobalVisibleRect(rect);
            // Example: a value of 1920 from getHasVirtualKey with an anchor bottom of 300 gives a
            // popup height of 1620 px.
            int h= ScreenUtils.getHasVirtualKey(mContext)-rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            // The loading dialog is dismissed only when the popup exists.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The parameter shadows the mPopWindow field, so this closes the menu that is passed in, not
     * the filter panel.
     */
    public void dismissPop(MeunPopWindow mPopWindow){
        if (mPopWindow!=null){
            mPopWindow.dismiss();
        }
    }

    // 我的控件
    class ViewHolder {
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;// 查询按钮

        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;// 点空白的地方

        @BindView(R.id.ll_more)
        LinearLayout ll_more;// 更多

        @BindView(R.id.pop_orderno)
        EditText pop_orderno;// 订单号

        @BindView(R.id.pop_ordertype)
        TextView pop_ordertype;// 操作类型

        @BindView(R.id.pop_take_company_type)
        TextView mTakeCompanyView; // 开单公司
        @BindView(R.id.pop_arrive_company_type)
        TextView mArriveCompanyView; // 到货公司

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * view is the company TextView whose menu opens after loading. With initBu false it must be
     * non-null, because the success handler opens the menu on it.
     */
    public void findFGSByStatus(View view, boolean initBu) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // Failures only show a toast and leave companyList as it was.
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The response is turned into a string with toString() and parsed as a JSON
                    // array of CompanyTypeBean.
                    s = new Gson().fromJson(s.toString(), new TypeToken<List<CompanyTypeBean>>() {}.getType());
                    List<CompanyTypeBean> list = (List<CompanyTypeBean>) s;
                    // An empty or null result leaves companyList unchanged and opens no menu.
                    if (list != null && list.size() > 0) {
                        companyList.clear();
                        companyList.add(new CategoryBean("全部",null));
                        for (CompanyTypeBean want:list){
                            companyList.add(new CategoryBean(want.getName(),want.getOrgCode()));
                        }

                        if (!initBu){
                            getBasicsCodeSuccess(companyList,view);
                        }
                    }
                }
            }
        };

        // The request carries an empty parameter body, and the observable is built with the
        // activity and ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
                .findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Single-choice menu: names are listed in the same order as responses, so the clicked position
     * indexes back into responses.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                int[] location = new int[2];
                // The field's screen position anchors the menu just below it.
                view.getLocationOnScreen(location);

                List<String> list=new ArrayList<>();
                for (CategoryBean bean:responses){
                    list.add(bean.getName());
                }

                mPop = new MeunPopWindow(mContext, list).builder();
                mPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        CategoryBean bean=responses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView)view).setText(bean.getName());
                        // The tag keeps the organisation code, which the query button reads.
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
