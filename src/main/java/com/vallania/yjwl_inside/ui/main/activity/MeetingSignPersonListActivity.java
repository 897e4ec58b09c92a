/*
 * Shows the paged list of people signed in to one meeting, identified by the meetingId intent
 * extra. initBundleData reads the id, sets up the list and requests page 0 from the presenter;
 * getListSuccess replaces or appends rows and enables load-more only while full pages keep
 * arriving. Each load-more asks for the same meeting at the current page.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.MeetingSignPersonBean;
import com.vallania.yjwl_inside.iface.main.IMeetingSignPersonView;
import com.vallania.yjwl_inside.presenter.main.MeetingSignPersonListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.MeetingSignPersonListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class MeetingSignPersonListActivity extends BaseActivity implements IMeetingSignPersonView {

  private boolean hasNextPage = false;

  private MeetingSignPersonListPresent mPresent;

  @BindView(R.id.meeting_sign_refresh_layout)
  SmartRefreshLayout mRefreshView;

  @BindView(R.id.meeting_sign_recycleView)
  RecyclerView mRecycleView;

  private int page;// 分页请求参数
  private MeetingSignPersonListAdapter mAdapter;// 列表适配器

  private int meetingId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Makes the bottom divider visible on this screen.
    findViewById(R.id.app_bottom_line).setVisibility(View.VISIBLE);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_meeting_sign_person_list;
  }

  @Override
  protected void initBundleData() {
    // Falls back to -1 when the extra is absent, and that value is still sent to the presenter.
    meetingId = getIntent().getIntExtra("meetingId", -1);
    initTitle("签到人员");
    initRecycle();

    mPresent = new MeetingSignPersonListPresent(this, this);
    mRefreshView.setEnableRefresh(false);
    mPresent.getList(page, meetingId);
  }

  private void initRecycle() {
    mAdapter = new MeetingSignPersonListAdapter(this, "暂无数据");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    mRecycleView.setLayoutManager(layoutManager);
    mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once the last page has arrived, shows a toast and closes the footer after 1000 ms
        // without requesting.
        if (!hasNextPage) {
          Utils.shortToast(MeetingSignPersonListActivity.this, "数据已全部加载");
          refreshLayout.finishLoadMore(1000);
          return;
        }
        mPresent.getList(page, meetingId);
      }
    });
  }

  /**
   * 请求成功-刷新列表
   *
   * @param datas
   */
  @Override
  public void getListSuccess(List<MeetingSignPersonBean> datas) {
    // A failure while dismissing the dialog is ignored so the rows are still shown.
    try {
      loadingDialog.dismiss();
    } catch (Exception e) {
    }
    // Page 0 attaches the adapter and replaces its data; later pages append.
    if (page == 0) {
      mRecycleView.setAdapter(mAdapter);
      mAdapter.update(datas);
    } else {
      mAdapter.addData(datas);
    }
    // Ten or more items count as a full page: a first response of 10 rows sets page to 1 and keeps
    // load-more on, while fewer than 10 turns it off.
    if (datas != null && datas.size() >= 10) {
      page++;
      hasNextPage = true;
    } else {
      hasNextPage = false;
    }

    mRefreshView.finishLoadMore();
    mRefreshView.setEnableLoadMore(hasNextPage);
  }

  @Override
  public void showLoading() {
    loadingDialog.show();
  }

  // 展示提示
  @Override
  public void showToast(String msg) {
    loadingDialog.dismiss();
    // Closes both the refresh and the load-more states so the list does not stay busy after an
    // error.
    mRefreshView.finishRefresh();
    mRefreshView.finishLoadMore();
    Utils.shortToast(this, msg);
  }
}
