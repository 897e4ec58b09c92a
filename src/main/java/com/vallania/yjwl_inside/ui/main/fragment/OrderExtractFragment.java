/*
 * Shows a pull-to-refresh order list that the user can filter by a phone number typed in the
 * search box. Typing, the keyboard search action, resume and pull-down all end in an autoRefresh.
 * Its refresh listener asks OrderExtractPresent for the full paged list when the box is empty, or
 * for a phone search when the box holds six or more characters. The presenter answers through
 * getAllListSuccess, getListSuccess or showToast, which fill the adapter and stop the refresh
 * indicators. The shared fields mPage, hasNextPage and isLoadingData carry paging state and block
 * item taps while a load runs.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrderExtractListBean;
import com.vallania.yjwl_inside.iface.main.IOrderExtractView;
import com.vallania.yjwl_inside.presenter.main.OrderExtractPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrderExtractInputActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.ui.main.adapter.OrderExtractAdapter;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *     快件提取Fragment
 */
public class OrderExtractFragment extends BaseFragment implements IOrderExtractView {
    @BindView(R.id.recycle_order_extract)
    RecyclerView mRecycle;

    /**
     * Created by initAdapter on the first successful response, so it stays null until data
     * arrives.
     */
    OrderExtractAdapter mAdapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshlayout;

    @BindView(R.id.edit_search)
    EditText mSearchView;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    OrderExtractPresent mPresent;
    /**
     * Text last read from the search box; only the empty string or six or more characters trigger
     * a query, and one to five characters are ignored.
     */
    private String phone;//手机号

    //当前页数
    private int mPage = 0;
    //是否有下一页
    private boolean hasNextPage = false;
    /**
     * Set whenever a refresh is requested and cleared by a success callback or by showToast; item
     * taps are ignored while it is true.
     */
    private boolean isLoadingData = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            // A delayed message can arrive after the user has left, so a refresh starts only while
            // the host activity is on top.
            if(!Utils.isActivityOnTop(getActivity())){
                return;
            }
            super.handleMessage(msg);
            mRefreshlayout.autoRefresh();
            isLoadingData = true;
        }
    };

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Requires the host activity to be a WaybillInputActivity; with any other host the cast
        // throws.
        mPresent = new OrderExtractPresent(this, (WaybillInputActivity) getActivity());
        listener();
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchView.requestFocus();
        mSearchView.setFocusableInTouchMode(true);

    }

    public static OrderExtractFragment newInstance(String resources){
        OrderExtractFragment fragment = new OrderExtractFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resources",resources);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the current box contents, including a return from the activity
        // opened by an item tap.
        phone = "" + mSearchView.getText();
        Utils.hideKeyboard(getActivity());

        mRefreshlayout.autoRefresh();
        isLoadingData = true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_extract;
    }

    private void listener() {
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击软键盘搜索按钮进行刷新查询
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone = "" + v.getText();
                    // With one to five characters neither branch runs, yet true is still returned,
                    // so the keyboard action is consumed without a query.
                    if (phone.length() >= 6) {
                        Utils.hideKeyboard(getActivity());
                        mRefreshlayout.autoRefresh();
                        isLoadingData = true;
                    }

                    if ("".equals(phone)){
                        Utils.hideKeyboard(getActivity());
                        mRefreshlayout.autoRefresh();
                        isLoadingData = true;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    iv_clear.setVisibility(View.GONE);
                }else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
                // For example, typing "13800" (five characters) only shows the clear icon; the
                // sixth digit schedules a refresh 500 ms later.
                if (s.toString().length() >= 6) {
                    phone = s.toString();
                    //延时500毫秒刷新，输入期间只保留最后一次
                    if(mHandler != null){
                        mHandler.removeMessages(0);
                    }
                    mHandler.sendEmptyMessageDelayed(0, 500);
                }

                // Emptying the box, by hand or with the clear icon, reloads the full list at once,
                // without the delay.
                if ("".equals(s.toString())){
                    phone = s.toString();
                    Utils.hideKeyboard(getActivity());
                    mRefreshlayout.autoRefresh();
                    isLoadingData = true;
                }
            }
        });
        // Load more starts off and is switched on only by getAllListSuccess when further pages
        // exist.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try{
                    if(!Utils.isActivityOnTop(getActivity())){
                        return;
                    }
                    // 刷新从首页开始
                    if (null != mSearchView) {
                        phone = "" + mSearchView.getText();

                        // Resetting mPage to 0 makes the success callbacks replace the adapter
                        // contents instead of appending.
                        if ("".equals(phone)) {
                            mPage = 0;
                            mPresent.getListAll(mPage);
                        } else if (phone.length() >= 6) {
                            mPage = 0;
                            mPresent.getList(mPage, phone);
                            isLoadingData = true;
                        } else {
                            // Fewer than six characters means no query is sent, so the indicator
                            // is stopped here directly.
                            mRefreshlayout.finishRefresh();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }


        });

        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When hasNextPage is true, getAllListSuccess has already advanced mPage, so the
                // requests below fetch the next page.
                if (!hasNextPage) {
                    // 没有下一页
                    Utils.shortToast(getActivity(), "数据已全部加载");
                    mRefreshlayout.finishLoadMore();
                // 加载搜索结果
                } else {
                    phone = "" + mSearchView.getText();
                    if ("".equals(phone)){
                        mPresent.getListAll(mPage);
                    }else if (phone.length() >= 6) {
                        mPresent.getList(mPage, phone);
                        isLoadingData = true;
                    } else {
                        mRefreshlayout.finishLoadMore();
                    }
                }
            }

        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and reloads the
                // full list.
                mSearchView.setText("");
            }
        });

    }

    @Override
    public void getListSuccess(List<OrderExtractBean> list) {
        if(!Utils.isActivityOnTop(getActivity())){
            return;
        }
        initAdapter();
        // After a refresh mPage is 0 and the results replace the list; a non-zero page appends to
        // it.
        if (mPage == 0){
            mAdapter.update(list);
        }else {
            mAdapter.addData(list);
        }
        isLoadingData = false;
        // Search results are handled as a single page, so load more is switched off after each
        // one.
        hasNextPage = false;
        //（最后一页，或无数据时设置）
        mRefreshlayout.setEnableLoadMore(hasNextPage);
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void getAllListSuccess(OrderExtractListBean bean) {
        if(!Utils.isActivityOnTop(getActivity())){
            return;
        }
        // A null response is replaced by a bean with an empty content list, so the adapter calls
        // below never receive null.
        if (bean == null){
            bean = new OrderExtractListBean();
            bean.setContent(new ArrayList<OrderExtractBean>());
        }

        initAdapter();
        if (mPage == 0){
            mAdapter.update(bean.getList());
        }else {
            mAdapter.addData(bean.getList());
        }
        isLoadingData = false;
        // With totalPages 2, mPage goes 0 to 1, and after page 1 load more stops. With
        // totalPages 0 or 1 it stops after the first page.
        if (bean == null || mPage + 1 >= bean.getTotalPages()) {
            // 最后一页
            hasNextPage = false;
        } else {
            // Advancing here, after the page is shown, makes mPage the index that the next load
            // more will request.
            mPage ++;
            hasNextPage = true;
        }

        //（最后一页，或无数据时设置）
        mRefreshlayout.setEnableLoadMore(hasNextPage);
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Built only once; later calls reuse it, so the item click listener is registered a single
        // time.
        if (mAdapter == null) {
            //定义适配器
            mAdapter = new OrderExtractAdapter(getActivity(), "暂无数据");
            //设置适配器
            mRecycle.setAdapter(mAdapter);
            //添加item点击监听者
            mAdapter.setOnItemClickListener(new OrderExtractAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrderExtractBean orderBean) {
                    //数据加载中不能执行
                    if (isLoadingData) {
                        LogUtils.e("加载数据中。。。");
                        return;
                    }
                    // Requires the fragment to have been created through newInstance, which
                    // supplies the resources argument passed on to the next screen.
                    Bundle extras = getArguments();
                    String resources = extras.getString("resources");
                        Intent intent = new Intent(getActivity(), OrderExtractInputActivity.class);
                        intent.putExtra("order",orderBean);
                        intent.putExtra("resources",resources);
                        intent.putExtra("flag","input");
                        startActivity(intent);
                }
            });

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        // On the error path this clears the loading flag so taps work again, and it stops both
        // indicators; the null check covers a call arriving after the views were cleared.
        isLoadingData = false;
        Utils.shortToast(getActivity(), msg);
        if (null != mRefreshlayout){
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
