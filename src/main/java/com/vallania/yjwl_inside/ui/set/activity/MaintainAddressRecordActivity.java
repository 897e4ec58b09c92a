/*
 * Shows a paged, sortable table of address-change records. Tapping a column title stores the sort
 * property and direction and refreshes the table. Pull-to-refresh reloads page 0, and load-more
 * asks for the next page. The presenter answers through getListSuccess, which replaces the rows on
 * page 0 and appends them otherwise, or through showToast, which rolls the page counter back.
 * mPage, property and direction are shared by all of these callbacks. initView reads mTitleList,
 * so initBundleData must have filled it before then.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.MaintainAddressRecordBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.set.IMaintainAddressRecordView;
import com.vallania.yjwl_inside.presenter.set.MaintainAddressRecordPresent;
import com.vallania.yjwl_inside.ui.set.adapter.MaintainAddressRecordAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

public class MaintainAddressRecordActivity extends BaseActivity implements IMaintainAddressRecordView {

    @BindView(R.id.layout_maintain_address_record)
    MyStatisticsTableLayout mTableLayout;
    MaintainAddressRecordPresent mPresent;
    protected MaintainAddressRecordAdapter contentAdapter;
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Only mBottomList starts as an empty list. mTitleList stays null until initBundleData builds
     * it.
     */
    private List<StatisticsAdapterBean> mTitleList, mBottomList = new ArrayList<>();
    /**
     * Sort order and sort field sent with every request. property stays null until a title is
     * tapped.
     */
    String direction, property;
    /**
     * Zero-based page index. It is reset to 0 on refresh or sort change, incremented before each
     * load-more, and decremented again on failure.
     */
    private int mPage = 0;//页数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new MaintainAddressRecordPresent(this, this);
        initView();
    }

    private void initView() {
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new MaintainAddressRecordAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        //设置一个默认值
        direction = "DESC";
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // A new sort starts over at page 0, so pages fetched in different orders are not
                // mixed.
                mPage = 0;
                if (itemData != null) {
                    direction = itemData.getDirection();
                    property = itemData.getProperty();
                } else {
                    // A null item clears the sort field and sets the direction to "AES".
                    direction = "AES";
                    property = "";
                }
                mTableLayout.autoRefresh();
            }
        });
        //加载
        mPage = 0;
        // This first load is the only call that passes true. The refresh and load-more calls pass
        // false.
        mPresent.getList(mPage, true, property, direction);
        //下拉刷新
        mTableLayout.setTableRefreshListener(() -> {
            mPage = 0;
            mPresent.getList(mPage, false, property, direction);
        });
        //加载更多
        mTableLayout.setTableLoadMoreListener(() -> mPresent.getList(++mPage, false, property, direction));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_maintain_address_record;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        // Each title pairs a header label with the property name sent as the sort field. The two
        // address columns (indices 2 and 5) pass 120, as do the bottom-row cells at the same
        // indices in getListSuccess.
        mTitleList.add(new StatisticsAdapterBean("修改人", "creator"));
        mTitleList.add(new StatisticsAdapterBean("修改账户", "account"));
        mTitleList.add(new StatisticsAdapterBean("原地址", 120, "originalAddress"));
        mTitleList.add(new StatisticsAdapterBean("原联系人", "originalContact"));
        mTitleList.add(new StatisticsAdapterBean("原联系电话", "originalTelephone"));
        mTitleList.add(new StatisticsAdapterBean("新地址", 120, "newAddress"));
        mTitleList.add(new StatisticsAdapterBean("新联系人", "newContact"));
        mTitleList.add(new StatisticsAdapterBean("新联系电话", "newTelephone"));
    }

    @OnClick({R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.app_title_left_btn) {
            finish();
        }
    }

    @Override
    public void getListSuccess(MaintainAddressRecordBean listBean) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The bottom row is rebuilt on every response.
        mBottomList.clear();
        if (listBean == null || listBean.getContent() == null || listBean.getContent().size() == 0) {
            // An empty result on page 0 empties the table with a total of 0. On a later page
            // nothing is changed. The early return also skips the load-more switch below.
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
            return;
        }
        // One "-" placeholder per title column, eight in all, in the same order as mTitleList.
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-", 120));
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-", 120));
        mBottomList.add(new StatisticsAdapterBean("-"));
        mBottomList.add(new StatisticsAdapterBean("-"));
        // Page 0 replaces the left column and the adapter data, and passes the total count. Later
        // pages append both. The left column holds each record's creation time.
        if (mPage == 0) {
            mLeftList.clear();
            for (MaintainAddressRecordBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getCreateTime());
            }
            contentAdapter.update(listBean.getContent());
            mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
        } else {
            for (MaintainAddressRecordBean.ContentBean bean : listBean.getContent()) {
                mLeftList.add(bean.getCreateTime());
            }
            contentAdapter.addData(listBean.getContent());
            mTableLayout.updateContent(mLeftList);
        }
        // Load-more is turned off on the last page. For example, with totalPages 3 and mPage 2, 3
        // == 2 + 1, so it is disabled.
        if (null == listBean || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null || listBean.getTotalElements() == 0) {
            mTableLayout.setEnableLoadMore(false);
        } else {
            mTableLayout.setEnableLoadMore(true);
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
        // Undoes the load-more increment so the next attempt asks for the same page again, e.g. 2
        // goes back to 1. Page 0 is never decremented.
        if (mPage > 0) {
            mPage--;
        }
        mTableLayout.finishRefreshAndLoad();
    }
}
