/*
 * Shows a paged list of meeting sign-ins filtered by a date range and an optional organisation,
 * and opens the detail, create and organisation pages from it. initBundleData fills the query bean
 * with the current month's range, wires the list, then asks the presenter for page 0;
 * getListSuccess replaces or appends rows and decides whether another page exists. Filtering,
 * detail results and creation reset page to 0 and request again with the same query bean, while
 * the organisation picker's result goes back to the filter window.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.MeetingSignBean;
import com.vallania.yjwl_inside.bean.MeetingSignListQuaryBean;
import com.vallania.yjwl_inside.iface.main.IMeetingSignView;
import com.vallania.yjwl_inside.presenter.main.MeetingSignListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.MeetingSignListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.MeetingSignFiltratePopWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MeetingSignListActivity extends BaseActivity implements IMeetingSignView {

  /**
   * Position of the row last opened for detail, so a returned bean can replace that row.
   */
  private int mIndex;
  /**
   * True only when the last response held at least 10 items; it gates the load-more request.
   */
  private boolean hasNextPage = false;
  private MeetingSignListPresent mPresent;

  @BindView(R.id.meeting_sign_refresh_layout)
  SmartRefreshLayout mRefreshView;

  @BindView(R.id.meeting_sign_recycleView)
  RecyclerView mRecycleView;

  /**
   * Zero-based page to request next; 0 means the next response replaces the list instead of
   * appending to it.
   */
  private int page;// 分页请求参数
  private MeetingSignListAdapter mAdapter;// 列表适配器
  private MeetingSignFiltratePopWindow mPopWindow;// 筛选框

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_meeting_sign_list;
  }

  @Override
  protected void initBundleData() {
    initRecycle();

    // The presenter is created after initRecycle has registered the load-more listener, and the
    // first request is sent right after it exists.
    mPresent = new MeetingSignListPresent(this, this);
    mRefreshView.setEnableRefresh(false);
    mPresent.getList(page, meetingSignListQuaryBean);
  }

  /**
   * Besides setting up the list, sets the default query range from the first day of the current
   * month to today, formatted yyyy-MM-dd; run on day 17, the range is day 1 to day 17 of that
   * month.
   */
  private void initRecycle() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    meetingSignListQuaryBean.setBeginTime(sdf.format(calendar.getTime()));
    meetingSignListQuaryBean.setEndTime(sdf.format(Calendar.getInstance().getTime()));

    mAdapter = new MeetingSignListAdapter(this, "暂无数据");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    mRecycleView.setLayoutManager(layoutManager);
    mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no further page, shows a toast and closes the load-more footer after a 1000 ms
        // delay instead of requesting.
        if (!hasNextPage) {
          Utils.shortToast(MeetingSignListActivity.this, "数据已全部加载");
          refreshLayout.finishLoadMore(1000);
          return;
        }
        mPresent.getList(page, meetingSignListQuaryBean);
      }
    });

    mAdapter.setOnItemClickListener(new MeetingSignListAdapter.OnItemClickListener() {
      @Override public void onItemClick(MeetingSignBean itemBean, int index) {
        // Ignores a tap judged a double click, so the detail page is not opened twice.
        if(Utils.isDoubleClick()) return;

        mIndex = index;
        Intent intent = new Intent(mContext, MeetingSignInfoActivity.class);
        intent.putExtra("meetingId", itemBean.getId());
        startActivityForResult(intent, INFO);
      }
    });
  }

  /**
   * 请求成功-刷新列表
   *
   * @param datas
   */
  @Override
  public void getListSuccess(List<MeetingSignBean> datas) {
    try {
      loadingDialog.dismiss();
    } catch (Exception e) {
    }
    // The adapter is attached only for the first page, with its data replaced; later pages append.
    if (page == 0) {
      mRecycleView.setAdapter(mAdapter);
      mAdapter.update(datas);
    } else {
      mAdapter.addData(datas);
    }
    // A full page is taken to be 10 items: 10 results move page from 0 to 1 and keep load-more on,
    // while 4 results stop paging.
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
    // Ends both the refresh and the load-more animations so the list is not left spinning after an
    // error.
    mRefreshView.finishRefresh();
    mRefreshView.finishLoadMore();
    Utils.shortToast(this, msg);
  }

  @OnClick({R.id.app_title_left_btn, R.id.tv_query})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.app_title_left_btn:
        finish();
        break;
      case R.id.tv_query:
        if (mPopWindow == null) {
          mPopWindow = new MeetingSignFiltratePopWindow(this, meetingSignListQuaryBean).builder();
          mPopWindow.setOnQueryListener(new MeetingSignFiltratePopWindow.OnQueryListener() {
            @Override public void queryListener(MeetingSignListQuaryBean bean) {
              // Filtering restarts from page 0 so the response replaces the current rows.
              page = 0;
              mPresent.getList(page, meetingSignListQuaryBean);
            }
          });

          mPopWindow.setOrganChooseListener(new MeetingSignFiltratePopWindow.OrganChooseListener() {
            @Override
            public void chooseListener(String title) {
              Intent intent = new Intent(mContext, OrganChooseActivity.class);
              intent.putExtra("flag", "all");
              intent.putExtra("type", title);
              intent.putExtra("title", title);
              intent.putExtra("isShowFirst", true);
              intent.putExtra("isChoiceSingle", true);
              startActivityForResult(intent, REQUEST_SELECT_ORGAN);
            }
          });
        }
        // The window and its listeners are built once, on the first tap, and reused on later taps.
        mPopWindow.show(view);
        break;
    }
  }

  /**
   * 接收回调
   *
   * @param requestCode 请求码
   * @param resultCode 响应类型
   * @param data 传值
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are acted on; the three request codes are distinct, so each result
    // reaches one branch.
    if (resultCode == RESULT_OK) {
      if (INFO == requestCode) {
        MeetingSignBean bean = (MeetingSignBean) data.getSerializableExtra("bean");
        if (bean != null) {
          // A cancelled meeting triggers a full reload from page 0; any other returned bean
          // overwrites the row at mIndex.
          if ("CANCEL".equals(bean.getStatus())) {
            page = 0;
            mPresent.getList(page, meetingSignListQuaryBean);
          } else {
            mAdapter.refreshOne(bean, mIndex);
          }
        }
      } else if (CREATE == requestCode) {
        page = 0;
        mPresent.getList(page, meetingSignListQuaryBean);
      } else if (requestCode == REQUEST_SELECT_ORGAN) {
        // 组织筛选页
        List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
        if (mPopWindow != null) {
          mPopWindow.setOrgan(list);
        }
      }
    }
  }

  private final int INFO = 0x123;
  private final int CREATE = 0x124;

  @OnClick(R.id.meeting_sign_create)
  public void onViewClicked() {
    Intent intent = new Intent(mContext, MeetingSignCreateActivity.class);
    startActivityForResult(intent, CREATE);
  }

  /**
   * Field initialisers run at construction, so this bean and the formatter exist before
   * initBundleData even though they are declared last.
   */
  private MeetingSignListQuaryBean meetingSignListQuaryBean = new MeetingSignListQuaryBean();
  private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

  // 组织选择
  private final int REQUEST_SELECT_ORGAN = 103;
}
