/*
 * Searches for network-point information and shows the results as a paged list. When started with
 * an "orgName" extra, the screen loads that entry at once and hides the search bar. Otherwise each
 * edit to ed_deliverer is debounced through mHandler and then triggers a refresh. A refresh asks
 * OrgInfoPresent for page 0 without an org code, and load-more asks for the next page with
 * mOrgCode. The presenter answers through getOrgSuccess or showToast. Both methods read the shared
 * page counter: it decides whether results replace or extend the list, and it is rolled back when
 * a request fails.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.OrgInfoBean;
import com.vallania.yjwl_inside.iface.main.OrgInfoView;
import com.vallania.yjwl_inside.presenter.main.OrgInfoPresent;
import com.vallania.yjwl_inside.ui.main.adapter.OrgInfoAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrgInfoActivity extends BaseActivity implements OrgInfoView {
    @BindView(R.id.refreshlayout_orginfo)
    SmartRefreshLayout refreshlayout_orginfo;
    @BindView(R.id.recycle_orginfo)
    RecyclerView recycle_orginfo;
    @BindView(R.id.ed_deliverer)
    EditText ed_deliverer;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private OrgInfoAdapter orgInfoAdapter;
    private OrgInfoPresent orgInfoPresent;
    private String mOrgName;
    /** The "orgCode" extra, which load-more sends with mOrgName; null for typed searches. */
    private String mOrgCode;
    /**
     * Zero-based. Page 0 replaces the list, and any higher page appends to it.
     */
    private int page = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_org_info;
    }

    @Override
    protected void initBundleData() {
        orgInfoPresent = new OrgInfoPresent(this, this);
        String orgName = getIntent().getStringExtra("orgName");
        String orgCode = getIntent().getStringExtra("orgCode");
        if (!TextUtils.isEmpty(orgName)) {
            initTitle("查看网点信息");
            mOrgName = orgName;
            mOrgCode = orgCode;
            ed_deliverer.setText(orgName);
            // This first request happens before the user does anything, and page is still 0, so
            // the results fill the list.
            orgInfoPresent.getOrgInfo(orgName, orgCode, page, true);
            ll_search.setVisibility(View.GONE);
        } else {
            initTitle("查询网点信息");
            ll_search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Pull-to-refresh stays off until the search text is non-empty, which afterTextChanged
        // switches.
        refreshlayout_orginfo.setEnableRefresh(false);
        recycle_orginfo.setLayoutManager(new LinearLayoutManager(mContext));
        orgInfoAdapter = new OrgInfoAdapter(mContext, "暂无数据");
        recycle_orginfo.setAdapter(orgInfoAdapter);
        ed_deliverer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Appending "" converts the CharSequence to a String. Search is only started
                    // for non-empty text.
                    mOrgName = v.getText() + "";
                    if (!TextUtils.isEmpty(mOrgName))
                        refreshlayout_orginfo.autoRefresh();
                    // The search action is consumed even when the text is empty, so the keyboard
                    // does not act on it further.
                    return true;
                }
                return false;
            }
        });
        ed_deliverer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mOrgName = s.toString();
                if (!TextUtils.isEmpty(mOrgName)) {
                    refreshlayout_orginfo.setEnableRefresh(true);
                } else {
                    refreshlayout_orginfo.setEnableRefresh(false);
                }
                // Debounce: each keystroke removes the pending message 0 and schedules a new one
                // 500 ms later. Typing "abc" quickly therefore sends only one query, 500 ms after
                // the "c".
                if (mHandler != null) mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        });
        refreshlayout_orginfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 0 makes getOrgSuccess replace the list instead of appending
                // to it.
                page = 0;
                // The org code is null here, so typed searches match by name only.
                orgInfoPresent.getOrgInfo(mOrgName, null, page, false);
            }
        });
        refreshlayout_orginfo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request. If the request fails, showToast steps it
                // back, so a failed page 2 leaves page at 1.
                page = page + 1;
                orgInfoPresent.getOrgInfo(mOrgName, mOrgCode, page, false);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A non-empty query starts a refresh, which goes through onRefresh. An empty query
            // clears the list instead.
            if (!TextUtils.isEmpty(mOrgName))
                refreshlayout_orginfo.autoRefresh();
            else
                orgInfoAdapter.update(new ArrayList<OrgInfoBean.ContentBean>());
        }
    };

    @Override
    public void getOrgSuccess(OrgInfoBean orgInfoBean) {
        loadingDialog.dismiss();
        List<OrgInfoBean.ContentBean> list = null;
        if (orgInfoBean != null)
            list = orgInfoBean.getContent();
        // A null response or null content becomes an empty list, so the adapter never receives
        // null.
        if (list == null) list = new ArrayList<>();
        if (page == 0) {
            orgInfoAdapter.update(list);
        } else {
            orgInfoAdapter.addData(list);
        }
        refreshlayout_orginfo.finishLoadMore();
        refreshlayout_orginfo.finishRefresh();
        // Load-more stays on only while pages remain. For example, with 3 total pages: on page 0,
        // 3 != 1, so it is enabled; on page 2, 3 == 3, so it is disabled. A response with null
        // content or zero total elements also disables it.
        if (orgInfoBean != null && orgInfoBean.getTotalPages() != page + 1 && orgInfoBean.getContent() != null && orgInfoBean.getTotalElements() != 0) {
            refreshlayout_orginfo.setEnableLoadMore(true);
        } else {
            refreshlayout_orginfo.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
        // Undoes the increment made by onLoadMore so that the same page is requested again next
        // time. Page 0 is never decremented.
        if (page > 0) page = page - 1;
        refreshlayout_orginfo.finishLoadMore();
        refreshlayout_orginfo.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        // Pending debounce messages are dropped, so handleMessage cannot touch the views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
