/*
 * Shows a paged, sortable table of waybill change records, filtered through a popup window.
 * onCreate builds the presenter, wires the table's listeners and opens the filter popup, without
 * making a list request of its own. Popup queries, table refreshes, load-more and header sort
 * clicks all work on one shared filter bean and the page index mPage, which the presenter
 * receives. The presenter answers through getListSuccess, which replaces or appends rows depending
 * on mPage, and through showToast on failure. Organ selection leaves the popup for
 * OrganChooseActivity and comes back through onActivityResult into the same popup instance.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsBean;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsListBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.iface.statistics.IWaybillChangeStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.WaybillChangeStatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.statistics.adapter.WaybillChangeStatisticsAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;
import com.vallania.yjwl_inside.widget.statisticsPopWindow.WaybillChangePopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WaybillChangeStatisticsActivity extends BaseActivity implements IWaybillChangeStatisticsView {

    /**
     * Request code that onActivityResult checks to recognise the organ chooser's reply.
     */
    private static final int REQUEST_SELECT_ORGAN = 103;
    @BindView(R.id.layout_waybill_change)
    MyStatisticsTableLayout mTableLayout;
    /**
     * Order numbers for the table's left column, kept in the same order as the adapter's rows.
     */
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Footer row cells, rebuilt on each successful load; it needs one cell per header column in
     * mTitleList.
     */
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();
    //表格头
    private List<StatisticsAdapterBean> mTitleList;

    protected WaybillChangeStatisticsAdapter contentAdapter; //内容适配器

    private WaybillChangePopWindow mPopWindow;
    WaybillChangeStatisticsPresent mPresent;
    /**
     * Zero-based index of the last page requested; 0 means the next result replaces the table, and
     * anything higher means it is appended.
     */
    private int mPage = 0;
    /**
     * Current filter and sort sent with every request; a popup query replaces the whole bean,
     * while header clicks change only its direction and property.
     */
    private WaybillChangeStatisticsFiltrateBean profitListBean=new WaybillChangeStatisticsFiltrateBean();
    /**
     * Formats the date only; callers append a start-of-day or end-of-day time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    //给selectedDateEnd赋个默认值，否则一个时间没选择，则为null
    private Calendar selectedDateEnd=Calendar.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new WaybillChangeStatisticsPresent(this,this);
        initView();
        // The filter popup is opened right away, so the user picks filters before querying.
        showPop(findViewById(R.id.app_title_right_txt));

    }
    private void initView() {
        // Relies on initBundleData having already filled mTitleList; these 14 header columns are
        // what getListSuccess's footer row mirrors.
        mTableLayout.setTitle(mTitleList); //设置表格头数据

        contentAdapter = new WaybillChangeStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter); //设置内容适配器
        // Both ends default to the current day, so the first range runs from its 00:00:00 to its
        // 23:59:59.
        Calendar beginDate = Calendar.getInstance();
        profitListBean.setCreateStartTime(sdf.format(beginDate.getTime())+" 00:00:00");
        profitListBean.setCreateEndTime(sdf.format(selectedDateEnd.getTime())+" 23:59:59");
        profitListBean.setDirection("DESC");
        UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
        // Falls back to a fixed branch code when there is no stored user or its parent
        // organisation code is empty.
        if (userInfo!=null&&!TextUtils.isEmpty(userInfo.getParentOrgCode()))
            profitListBean.setTakeBranchCode(userInfo.getParentOrgCode());
        else
            profitListBean.setTakeBranchCode("000001");

        //设置表格头点击事件
        mTableLayout.setMyTableTitleItemListener(itemData -> {
            // A new sort order starts again from the first page; the table then reloads through
            // autoRefresh rather than a request made here.
            mPage = 0;
            if (itemData!=null){
                profitListBean.setDirection(itemData.getDirection());
                profitListBean.setProperty(itemData.getProperty());
            }else {
                // A null item clears the sort property and sets this direction string.
                profitListBean.setDirection("AES");
                profitListBean.setProperty("");
            }
            mTableLayout.autoRefresh();
        });

        //刷新事件
        mTableLayout.setTableRefreshListener(() -> {
            // Refresh always restarts at page 0, so getListSuccess replaces the rows rather than
            // appending.
            mPage=0;
            mPresent.getList(profitListBean,mPage,false);
        });

        //加载事件
        mTableLayout.setTableLoadMoreListener(() ->{
            // The pre-increment makes the request ask for the next page, and mPage already names
            // that page when getListSuccess appends it; showToast steps it back on failure.
            mPresent.getList(profitListBean,++mPage,false);
        } );
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_change_statistics;
    }

    @Override
    protected void initBundleData() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("改单类型", "editTypeCode"));
        mTitleList.add(new StatisticsAdapterBean("改单人", "creator"));
        mTitleList.add(new StatisticsAdapterBean("改单部门",120,"editOrg"));
        mTitleList.add(new StatisticsAdapterBean("开单时间",140,"takeTime"));
        mTitleList.add(new StatisticsAdapterBean("开单部门",160,"takeOrg"));
        mTitleList.add(new StatisticsAdapterBean("运达部门",120,"destinationOrg"));
        mTitleList.add(new StatisticsAdapterBean("改单前信息","preValue"));
        mTitleList.add(new StatisticsAdapterBean("改单后信息", "nowValue"));
        mTitleList.add(new StatisticsAdapterBean("差额", "changeAmount"));
        mTitleList.add(new StatisticsAdapterBean("改单内容描述",120,"description"));
        mTitleList.add(new StatisticsAdapterBean("改单时间",140,"createTime"));
        mTitleList.add(new StatisticsAdapterBean("发货人", "shipName"));
        mTitleList.add(new StatisticsAdapterBean("收货人", "receiveName"));
        mTitleList.add(new StatisticsAdapterBean("货物名称", "goodsName"));
    }

    @OnClick({R.id.app_title_left_btn, R.id.app_title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                showPop(view);
                break;
        }

    }

    public void showPop(View view) {
        // Posting defers building and showing the popup until the view's message queue runs, which
        // matters when this is called from onCreate.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The popup and its listeners are built once and reused, so filter choices persist
                // between openings.
                if (mPopWindow == null) {
                    mPopWindow = new WaybillChangePopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();

                    mPopWindow.setOnQueryListener(new WaybillChangePopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(WaybillChangeStatisticsFiltrateBean item) {
                            // Copies the current header sort into the new filter, so a new query
                            // keeps the column order the user chose.
                            item.setDirection(profitListBean.getDirection());
                            item.setProperty(profitListBean.getProperty());
                            profitListBean = item;
                            mPage=0;
                            // Starts over at page 0; the third argument is true here but false for
                            // table refresh and load-more.
                            mPresent.getList(profitListBean, mPage,true);

                        }
                    });

                    mPopWindow.setOrganChooseListener(new OrganChooseListener() {
                        @Override
                        public void chooseListener(String type, List<OrganItemBean> selects) {
                            // The chooser gets the current selection under "selectDate", and
                            // onActivityResult reads the reply under the same key.
                            Intent intent = new Intent(mContext, OrganChooseActivity.class);

                            intent.putExtra("flag","notBusiness");
                            intent.putExtra("type", type);
                            intent.putExtra("selectDate", (Serializable) selects);
                            intent.putExtra("title", type);
                            startActivityForResult(intent,REQUEST_SELECT_ORGAN);

                        }
                    });
                }
                mPopWindow.show(view);
            }
        });
    }


    @Override
    public void getListSuccess(WaybillChangeStatisticsListBean o) {
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        mBottomList.clear();

        // Only a non-empty result builds the footer; an empty one leaves the footer cleared at the
        // line above.
        if (o != null && o.getContent() != null && o.getContent().size() != 0) {
            // Fourteen footer cells line up with the fourteen header columns and their widths
            // (120, 140, 160, 120, then 120, 140). Only the ninth cell, the amount difference,
            // shows a value, taken from getTotalObject.
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-",120));
            mBottomList.add(new StatisticsAdapterBean("-",140));
            mBottomList.add(new StatisticsAdapterBean("-",160));
            mBottomList.add(new StatisticsAdapterBean("-",120));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean(Utils.setString(o.getTotalObject().getChangeAmount())));
            mBottomList.add(new StatisticsAdapterBean("-",120));
            mBottomList.add(new StatisticsAdapterBean("-",140));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));
            mBottomList.add(new StatisticsAdapterBean("-"));

            if (mPage == 0) {
                // The first page resets the left column and the adapter together, and passes the
                // total element count to the table.
                mLeftList.clear();
                for (WaybillChangeStatisticsBean content : o.getContent()) {
                    mLeftList.add(content.getOrderNo());
                }

                contentAdapter.update(o.getContent());
                mTableLayout.setContent(mLeftList, mBottomList,o.getTotalElements());
            } else {
                // Later pages append order numbers and rows, keeping the left column and adapter
                // the same length; the footer and total stay as page 0 set them.
                for (WaybillChangeStatisticsBean content : o.getContent()) {
                    mLeftList.add(content.getOrderNo());
                }

                contentAdapter.addData(o.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more is turned off once the page just shown is the last; for example,
            // getTotalPages() 3 and mPage 2 gives 3 == 2 + 1.
            if (o == null || o.getTotalPages() == mPage + 1 || o.getContent() == null || o.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        } else {
            // An empty first page clears the table and shows a total of 0; an empty later page
            // leaves the shown rows unchanged.
            if (mPage == 0) {
                mLeftList.clear();
                contentAdapter.removeAll();
                mTableLayout.setContent(mLeftList, mBottomList, 0);
            }
        }
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (mPage > 0) {
            mPage--;
        }
        // Dismissing the dialog and ending the refresh or load animation lets the user try again.
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ORGAN) {
            // The chooser returns the selection list and its type. The popup gets them only if it
            // exists, since showPop builds it lazily inside a posted Runnable.
            List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
            String type = data.getStringExtra("type");
            if (mPopWindow != null) {
                mPopWindow.setOrgan(type, list);
            }
        }
    }
}
