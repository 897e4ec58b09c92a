/*
 * Shows one order's detail records as a paged, sortable statistics table. onCreate reads the order
 * number, the in/out type and a filter bean from the launching intent. initView then wires the
 * table's title-click, refresh and load-more callbacks to the presenter's getList. Results come
 * back through getListSuccess, which fills the left key column, the content adapter and a bottom
 * totals row; failures come back through showToast. The shared mPage counter links these paths: it
 * decides whether a result replaces or extends the table, and whether more pages may be loaded.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.OnlineOrderNoDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IOnlineOrderNoDetailStatisticsView;
import com.vallania.yjwl_inside.presenter.statistics.OnlineOrderNoDetailStatisticsPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.OnlineOrderNoDetailStatisticsAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity is passed twice to the presenter, which reports back through getListSuccess,
 * showLoading and showToast.
 */
public class OnlineOrderNoDetailStatisticsActivity extends BaseActivity implements IOnlineOrderNoDetailStatisticsView {
    protected OnlineOrderNoDetailStatisticsAdapter contentAdapter;
    private List<String> mLeftList = new ArrayList();//表格左边数据
    private List<StatisticsAdapterBean> mTitleList;//表格标题数据
    private List<StatisticsAdapterBean> mBottomList = new ArrayList<>();//表格底部统计数据
    OnlineOrderNoDetailStatisticsPresent mPresent;
    @BindView(R.id.online_detail_onderno)
    MyStatisticsTableLayout mTableLayout;

    private OnlinePayQueryFiltrateBean profitListBean;
    /**
     * Zero-based page of the latest request; load-more raises it before asking, and showToast
     * lowers it again.
     */
    private int mPage=0;
    private String orderNo,inOutType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before initView, which calls getList straight away.
        mPresent = new OnlineOrderNoDetailStatisticsPresent(this,this);
        orderNo=getIntent().getStringExtra("orderNo");
        inOutType=getIntent().getStringExtra("inOutType");
        // This one bean object carries the sort property and direction into every getList call, so
        // the listeners below edit it in place.
        profitListBean = (OnlinePayQueryFiltrateBean) getIntent().getSerializableExtra("profitListBean");
        initTitle("明细");
        initView();
    }


    private void initView(){

        // Starts unsorted with an empty property and the default direction "AES", the same pair
        // the title listener restores when no column item is given.
        profitListBean.setProperty("");
        profitListBean.setDirection("AES");
        // Relies on mTitleList having been filled by initBundleData before this runs.
        mTableLayout.setTitle(mTitleList);
        contentAdapter = new OnlineOrderNoDetailStatisticsAdapter(mContext);
        mTableLayout.setContentAdapter(contentAdapter);
        mTableLayout.setMyTableTitleItemListener(new MyStatisticsTableLayout.MyTableTitleItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                //请求完整数据
                mPage = 0;
                // A non-null item copies its column's sort property and direction into the shared
                // filter bean; afterwards the page is reset and autoRefresh reloads the table.
                if(itemData!=null){
                    profitListBean.setProperty(itemData.getProperty());
                    profitListBean.setDirection(itemData.getDirection());
                }else{
                    profitListBean.setProperty("");
                    profitListBean.setDirection("AES");
                }
                mTableLayout.autoRefresh();
            }
        });
        mPage=0;
        // The first load passes true as the fourth argument; the refresh and load-more listeners
        // pass false.
        mPresent.getList(orderNo,inOutType,mPage,true,profitListBean);
        mTableLayout.setTableRefreshListener(()->{
            OnlineOrderNoDetailStatisticsActivity.this.mPage=0;
            mPresent.getList(orderNo,inOutType,mPage,false,profitListBean);
        });

        // The pre-increment stores the requested page in mPage before the reply comes back, so
        // getListSuccess sees a non-zero page and appends; after page 0, for example, the next
        // load-more asks for page 1.
        mTableLayout.setTableLoadMoreListener(()->
                mPresent.getList(orderNo,inOutType,++mPage,false,profitListBean));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.online_orderno_detail_statistics;
    }

    @Override
    protected void initBundleData() {
        // Each column gives a label, an optional width and the property name that a title click
        // sends as the sort key; the bottom row in getListSuccess repeats this order and the 160
        // and 120 widths.
        mTitleList = new ArrayList<>();
        mTitleList.add(new StatisticsAdapterBean("商户单号", 160,"channelbrn"));
        mTitleList.add(new StatisticsAdapterBean("交易时间", 160,"businessTime"));
        mTitleList.add(new StatisticsAdapterBean("创建时间", 160,"createTime"));
        mTitleList.add(new StatisticsAdapterBean("交易金额","payAmount"));
        mTitleList.add(new StatisticsAdapterBean("账务类型", "accountingType"));
        mTitleList.add(new StatisticsAdapterBean("操作类型", "operationType"));
        mTitleList.add(new StatisticsAdapterBean("状态","payStatus"));
        mTitleList.add(new StatisticsAdapterBean("操作人", "creator"));
        mTitleList.add(new StatisticsAdapterBean("操作部门", 120,"operationOrg"));
        mTitleList.add(new StatisticsAdapterBean("结算分公司", "filialeName"));
    }

    @Override
    public void getListSuccess(OnlineOrderNoDetailStatisticsListBean listBean) {
        // The dialog and the table's refresh and load indicators are closed before the result is
        // checked, so empty replies close them as well.
        loadingDialog.dismiss();
        mTableLayout.finishRefreshAndLoad();
        // The totals row is cleared on every reply, so a reply without totalObject leaves the
        // bottom row empty.
        mBottomList.clear();
        if(listBean!=null && listBean.getContent()!=null && listBean.getContent().size()!=0){
            //先设置最下面的统计行，数据会传入表格中自定义的统计行的item的数据中
            OnlineOrderNoDetailStatisticsListBean.ContentBean totalObject = listBean.getTotalObject();
            if(totalObject!=null){
                // One totals cell per title column, in the same order and width, with each value
                // passed through Utils.setString.
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getChannelbrn()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBusinessTime()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCreateTime()), 160));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayAmount())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAccountingType())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOperationType())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPayStatus())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCreator())));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOperationOrg()), 120));
                mBottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getFilialeName())));
            }
            // Page 0 replaces the left keys and adapter rows and passes the total element count;
            // later pages append to both and only push the longer left list to the table.
            if (mPage == 0) {
                mLeftList.clear();
                for (OnlineOrderNoDetailStatisticsListBean.ContentBean bean : listBean.getContent()) {
                    // Rows in the left column are keyed by each record's outTradeNo.
                    mLeftList.add(bean.getOutTradeNo());
                }
                contentAdapter.update(listBean.getContent());
                mTableLayout.setContent(mLeftList, mBottomList, listBean.getTotalElements());
            }else{
                for (OnlineOrderNoDetailStatisticsListBean.ContentBean bean : listBean.getContent()) {
                    mLeftList.add(bean.getOutTradeNo());
                }
                contentAdapter.addData(listBean.getContent());
                mTableLayout.updateContent(mLeftList);
            }
            // Load-more stays enabled until the page just shown is the last one; with totalPages
            // 3, a reply for mPage 2 gives 3 == 2 + 1, so load-more is switched off.
            if(listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getContent() == null ||
                    listBean.getTotalElements() == 0) {
                mTableLayout.setEnableLoadMore(false);
            } else {
                mTableLayout.setEnableLoadMore(true);
            }
        }else{
            // An empty reply for page 0 clears the table to zero rows; an empty later page leaves
            // the rows already loaded in place.
            if(mPage==0){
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
            // Without this step, a failed load-more of page 2 would make the next load-more ask
            // for page 3 and skip page 2.
            mPage--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(mContext,msg);
        mTableLayout.finishRefreshAndLoad();
    }

}
