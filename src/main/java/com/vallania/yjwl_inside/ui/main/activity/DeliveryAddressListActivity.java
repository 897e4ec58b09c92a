/*
 * Shows a paged list of delivery addresses and lets the user filter it, add entries and edit them.
 * DeliveryAddressListPresent loads pages for the current queryBean, which starts with today's date
 * and is replaced by the filter popup. getListSuccess replaces the adapter rows for page 0 and
 * appends later pages, while mPage and hasNextPage track the paging. Adding and editing open
 * DeliveryAddressAddActivity under request codes 1000 and 1001, and the popup opens an
 * organisation chooser under REQUEST_SELECT_ORGAN. onActivityResult then reloads the list, patches
 * one row, or hands the chosen organisations back to the popup.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressListBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.main.IDeliveryAddressListView;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryAddressListCmd;
import com.vallania.yjwl_inside.presenter.main.DeliveryAddressListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.DeliveryAddressListAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.mianPopWindow.DeliveryAddressListPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DeliveryAddressListActivity extends BaseActivity implements IDeliveryAddressListView {
    /**
     * Differs from 1000 and 1001, so onActivityResult can tell the chooser's result apart from the
     * add and edit screens.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;


    @BindView(R.id.recycle_delivery_address)
    RecyclerView mRecycle;
    @BindView(R.id.refresh_delivery_address_list)
    SmartRefreshLayout mRefreshlayout;

    DeliveryAddressListPresent mPresent;
    DeliveryAddressListAdapter mAdapter;

    /**
     * Next page to request; while it is 0, the next response replaces the rows instead of
     * appending to them.
     */
    private int mPage;

    //查询条件
    DeliveryAddressListCmd queryBean = new DeliveryAddressListCmd();
    /**
     * Guards load-more: a refresh sets it to true, and it is cleared when the last page arrives.
     */
    private boolean hasNextPage = false;

    /**
     * Built on the first filter tap and reused afterwards, so its listeners are set once and its
     * selections persist between openings.
     */
    DeliveryAddressListPopWindow popWindow;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar startTakeDate = Calendar.getInstance();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delivery_address_list;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new DeliveryAddressListPresent(this, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRefreshlayout.autoRefresh();
        // Begin and end get the same formatted date, so the default query covers only the current
        // day.
        queryBean.setDateBegin(sdf.format(startTakeDate.getTime()));
        queryBean.setDateEnd(sdf.format(startTakeDate.getTime()));
        listener();
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt,R.id.delivery_address_list_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delivery_address_list_add:
                //新增（跳转至新增收货地址界面）
                Intent intent = new Intent(mContext, DeliveryAddressAddActivity.class);
                // Request code 1000 makes onActivityResult reload the whole list, since the new
                // entry's position is not known here.
                startActivityForResult(intent, 1000);
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                if (popWindow == null) {
                    // Built only on the first tap; later taps just show the same popup again.
                    popWindow = new DeliveryAddressListPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new DeliveryAddressListPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(DeliveryAddressListCmd bean) {
                            // The popup's query object replaces the current one, and the refresh
                            // restarts from page 0.
                            queryBean = bean;
                            mRefreshlayout.autoRefresh();
                        }
                    });
                    popWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);
                            intent.putExtra("flag", "notBusiness");
                            intent.putExtra("type", type);
                            // The current selection goes along as "selectDate", and the chooser
                            // returns it under the same key to onActivityResult.
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            if ("所属部门".equals(type)){
                                intent.putExtra("isShowFirst",false);
                            }else{
                                intent.putExtra("isShowFirst",true);
                            }
                            startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                        }
                    });
                }
                popWindow.show(view);
                break;
        }
    }

    private void initAdapter() {
        // Created only once, on the first non-null page; later calls do nothing.
        if (mAdapter == null) {
            mAdapter = new DeliveryAddressListAdapter(this, "暂无数据");
            mRecycle.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((bean, position) -> {//修改
                // Ignores a rapid second tap so the edit screen is not opened twice.
                if (Utils.isDoubleClick()) return;
                Intent intent = new Intent(mContext, DeliveryAddressAddActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("index", position);
                // The row's bean and position go to the edit screen, which returns them under
                // request 1001 so the row can be updated in place.
                startActivityForResult(intent, 1001);
            });
        }
    }


    private void listener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            // A refresh resets the paging and re-enables load-more before asking for page 0.
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean, mPage);
        });
        mRefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // After the last page, load-more only shows a toast and stops its spinner, without
            // sending a request.
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            // mPage already points at the next page, because getListSuccess advanced it after the
            // previous response.
            mPresent.getList(queryBean, mPage);
        });
    }


    @Override
    public void getListSuccess(DeliveryAddressListBean bean) {
        // A null response or null content leaves the current rows as they are and only stops both
        // indicators.
        if (bean == null || bean.getContent() == null) {
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
            return;
        }

        initAdapter();

        // Page 0 replaces the rows; any later page is appended to them.
        if (mPage == 0) {
            mAdapter.update(bean.getContent());
        } else {
            mAdapter.addData(bean.getContent());
        }
        // mPage advances only while another page remains after the one received. For example, with
        // totalPages 3, responses move mPage to 1, 2, and the response for page 2 ends paging.
        if (bean == null || mPage + 1 >= bean.getTotalPages()) {
            hasNextPage = false;
        } else {
            mPage++;
            hasNextPage = true;
        }
        // Turning load-more off after the last page stops the layout from offering further pulls
        // until the next refresh.
        mRefreshlayout.setEnableLoadMore(hasNextPage);
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Errors arrive here, so both refresh indicators are stopped along with the dialog.
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }


    //新增、修改收货地址及选择机构页面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the add or edit screen with its back button gives no RESULT_OK, so the list
        // stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000://新增收货地址成功
                    mRefreshlayout.autoRefresh();
                    break;
                case 1001://修改收货地址成功
                    DeliveryAddressItemBean bean = (DeliveryAddressItemBean) data.getSerializableExtra("bean");
                    int index = data.getIntExtra("index", -1);
                    // Replaces only the edited row, using the index echoed back by the edit
                    // screen, without reloading the list.
                    mAdapter.notifyItem(index, bean);
                    break;
                case REQUEST_SELECT_ORGAN:
                    List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                    String type = data.getStringExtra("type");
                    // The chooser is opened only from the popup, so the popup normally exists here
                    // and takes the new selection for its type.
                    if (popWindow != null) {
                        popWindow.setOrgan(type, list);
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
