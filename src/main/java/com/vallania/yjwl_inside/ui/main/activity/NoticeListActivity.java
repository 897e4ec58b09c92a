/*
 * Lists one kind of notice, page by page, through NoticeListPresent, which reports back through
 * getListSuccess or showToast. The intent's type extra picks the title from ADMINISTRATION,
 * CLAIMS, or anything else, and the same type is sent with every request. The load-more listener
 * and getListSuccess share page and hasNextPage: each full page of 10 advances page and keeps
 * load-more on, while a shorter page ends paging. Tapping an item marks it read once and routes it
 * by notice type. Returning from the detail screen with the hasQrcode flag reloads the list from
 * the first page.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.iface.main.INoticeListView;
import com.vallania.yjwl_inside.presenter.main.NoticeListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.NoticeListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class NoticeListActivity extends BaseActivity implements INoticeListView {

    @BindView(R.id.notice_recycleView)
    RecyclerView notice_recycleView;
    @BindView(R.id.notice_refresh_layout)
    SmartRefreshLayout notice_refresh_layout;

    private NoticeListAdapter mAdapter;
    private NoticeListPresent mPresent;
    private String type;
    private int index;


    /**
     * Index of the next page to request. When it is 0, the next result replaces the list instead
     * of being appended.
     */
    private int page = 0; // 选择页数
    private boolean hasNextPage = false; // 是否有下一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
        if ("ADMINISTRATION".equals(type)) {
            initTitle("行政罚款");
        } else if ("CLAIMS".equals(type)) {
            initTitle("理赔罚款");
        } else {
            initTitle("系统公告");
        }

        initRecycle();

        mPresent = new NoticeListPresent(this, this);
        // Pull-to-refresh is off, so paging only moves forward through load-more. The first page
        // is requested directly here.
        notice_refresh_layout.setEnableRefresh(false);
        mPresent.getNoticeList(page, type);
    }

    private void initRecycle() {

        mAdapter = new NoticeListAdapter(this, "暂无数据");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        notice_recycleView.setLayoutManager(layoutManager);
        notice_recycleView.setAdapter(mAdapter);

        notice_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last response was short, no request is sent. The toast informs the user
                // and the footer closes after 1000 ms.
                if (!hasNextPage) {
                    Utils.shortToast(NoticeListActivity.this, "数据已全部加载");
                    refreshLayout.finishLoadMore(1000);
                } else {
                    mPresent.getNoticeList(page, type);
                }
            }
        });

        mAdapter.setOnItemClickListener(new NoticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final NoticebBean item, final int mPosition) {
                // A tap that Utils.isDoubleClick reports as a repeat is dropped before any request
                // or navigation.
                if (Utils.isDoubleClick()) {
                    return;
                }

                // Only unread items send the read request. The item is also flipped locally and
                // its row redrawn, so the change shows without a reload.
                if (!item.getNoticeStatus()) {
                    mPresent.setNoticeStatus(item.getId()); // 设置已读
                    item.setNoticeStatus();
                    mAdapter.refreshOne(item, mPosition);
                }

                index = mPosition;

                // NOTICE opens the web page and EXCEPTIONORDER opens the exception screen. Any
                // other type opens the detail screen with request code 101, whose result
                // onActivityResult handles.
                if ("NOTICE".equals(item.getNoticeType())) {
                    Intent intent = new Intent(NoticeListActivity.this, NoticeWebViewActivity.class);
                    intent.putExtra("NoticebBean", item);
                    startActivity(intent);
                } else if ("EXCEPTIONORDER".equals(item.getNoticeType())) {
                    Intent intent = new Intent(NoticeListActivity.this, NoticeErrorOrderActivity.class);
                    intent.putExtra("NoticebBean", item);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                    intent.putExtra("NoticebBean", item);
                    startActivityForResult(intent, 101);
                }


            }
        });

    }


    @Override
    public void getListSuccess(List<NoticebBean> list) {
        try {
            // Any exception from dismissing the loading dialog is swallowed, so the list is still
            // updated.
            loadingDialog.dismiss();
        } catch (Exception e) {

        }
        if (page == 0) {
            mAdapter.update(list);
        } else {
            mAdapter.addData(list);
        }

        // Example: page 0 returns 10 items, so page becomes 1 and load-more stays on. The next
        // call returns 4 items, which are appended, and load-more turns off. A null list also ends
        // paging.
        if (list == null || list.size() < 10) {
            hasNextPage = false;
        } else {
            page++;
            hasNextPage = true;
        }
        notice_refresh_layout.finishLoadMore();
        notice_refresh_layout.setEnableLoadMore(hasNextPage);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Closes the loading dialog and both refresh indicators before showing the message, so no
        // spinner keeps running after a failed request.
        loadingDialog.dismiss();
        notice_refresh_layout.finishRefresh();
        notice_refresh_layout.finishLoadMore();
        Utils.shortToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result carrying hasQrcode=true triggers a reload. Resetting page to 0 makes
        // getListSuccess replace the list instead of appending to it.
        if (resultCode == Activity.RESULT_OK) {
            boolean hasQrcode = data.getBooleanExtra("hasQrcode", false);
            if (hasQrcode) {
                page = 0;
                mPresent.getNoticeList(page, type);
            }
        }
    }


}
