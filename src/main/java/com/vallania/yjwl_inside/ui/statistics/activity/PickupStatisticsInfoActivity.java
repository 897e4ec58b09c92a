/*
 * Shows a paged table of pickup statistics rows for one filter, organisation and numeric type
 * passed in the Intent. initBundleData reads the filter and type and builds the column titles, and
 * initView, run from onCreate, sets up the table and asks PickupStatisticsInfoPresent for page 0.
 * The table's refresh listener requests page 0 again, and its load-more listener requests the next
 * page. Results come back through getListSuccess, which fills the left column, the row adapter and
 * a totals row, and errors come back through showToast. The type decides which columns appear and
 * whether the time-of-day filter row is shown, so the title list and the totals row must list the
 * same columns in the same order.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsInfoItemBean;
import com.vallania.yjwl_inside.bean.PickupStatisticsInfoListBean;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.iface.statistics.IPickupStatisticsInfoView;
import com.vallania.yjwl_inside.presenter.statistics.PickupStatisticsInfoPresent;
import com.vallania.yjwl_inside.ui.statistics.adapter.PickupInfoContentAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickupStatisticsInfoActivity extends BaseActivity implements IPickupStatisticsInfoView {

    @BindView(R.id.mytablayout_arrival)
    MyStatisticsTableLayout mytablayout_arrival;
    @BindView(R.id.ll_date_layout)
    LinearLayout ll_date_layout;
    @BindView(R.id.pop_start_time)
    LoginInputView pop_start_time;
    @BindView(R.id.pop_end_time)
    LoginInputView pop_end_time;

    private PickupStatisticsInfoPresent pickupStatisticsInfoPresent;
    private PickupInfoContentAdapter contentAdapter;
    private PickupStatisticsFiltrateBean statisticsFiltrateBean;
    /**
     * Report kind from the Intent extra "type", 0 when absent; it picks the optional columns and
     * the date row, and it is sent with every request.
     */
    private int type;
    /**
     * One entry per loaded row, holding that row's destination, shown as the fixed left column; it
     * is cleared on page 0 and appended to on later pages.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Cells of the totals row, rebuilt from scratch on every successful response.
     */
    private List<StatisticsAdapterBean> bottomList = new ArrayList<>();
    private List<StatisticsAdapterBean> arrivalTitleList;
    /**
     * Zero-based page last requested; load-more raises it before asking, and showToast lowers it
     * again when a later page fails.
     */
    private int page = 0;

    /**
     * Time of day only, for the fields' text and tags.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    /**
     * Times last picked for the start and end fields, so the picker reopens on them; cancel resets
     * the matching one to the current time.
     */
    private Calendar selectedDateBegin = Calendar.getInstance();
    private Calendar selectedDateEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads type, arrivalTitleList, statisticsFiltrateBean and the presenter, which
        // initBundleData sets, so that method must already have run.
        initView();
    }

    private void initView() {
        // Only types 7, 8 and 10 show the start/end time row; other types cannot change the time
        // filter from this screen.
        if (type == 7 || type == 8 || type == 10) {
            ll_date_layout.setVisibility(View.VISIBLE);
        } else {
            ll_date_layout.setVisibility(View.GONE);
        }
        mytablayout_arrival.setTitle(arrivalTitleList);
        // The adapter gets the same type, so its row cells can follow the optional columns chosen
        // in initBundleData.
        contentAdapter = new PickupInfoContentAdapter(mContext, mytablayout_arrival.getContentColor(), mytablayout_arrival.getContentSize(), type);
        mytablayout_arrival.setContentAdapter(contentAdapter);
        page = 0;
        // The first request passes true, while refresh and load-more pass false.
        pickupStatisticsInfoPresent.findOverTimePickGoods(statisticsFiltrateBean, page, true, type);
        mytablayout_arrival.setTableRefreshListener(new MyStatisticsTableLayout.MyTableRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                pickupStatisticsInfoPresent.findOverTimePickGoods(statisticsFiltrateBean, page, false, type);
            }
        });
        mytablayout_arrival.setTableLoadMoreListener(new MyStatisticsTableLayout.MyTableLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request. On failure showToast steps it back, so if
                // page 2 fails it returns to 1 and the next load-more asks for 2 again.
                page ++;
                pickupStatisticsInfoPresent.findOverTimePickGoods(statisticsFiltrateBean, page, false, type);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pickup_statistics_info;
    }

    @Override
    protected void initBundleData() {
        // The filter bean must be present in the Intent; its orgId is overwritten with the "orgid"
        // extra, or with -1 when that extra is absent.
        statisticsFiltrateBean = (PickupStatisticsFiltrateBean) getIntent().getSerializableExtra("statisticsFiltrateBean");
        statisticsFiltrateBean.setOrgId(getIntent().getLongExtra("orgid", -1));
        type = getIntent().getIntExtra("type", 0);
        pickupStatisticsInfoPresent = new PickupStatisticsInfoPresent(this, this);
        // Titles are built in the same order the totals row in getListSuccess repeats. There are
        // 15 base columns, two more for types 2, 3, 4, 8, 9 and 10, and one more unless the type
        // is 1, 5, 7 or 11, so type 8 gets 18 columns and type 7 gets 15.
        arrivalTitleList = new ArrayList<>();
        arrivalTitleList.add(new StatisticsAdapterBean("收货人"));
        arrivalTitleList.add(new StatisticsAdapterBean("状态"));
        arrivalTitleList.add(new StatisticsAdapterBean("件数"));
        if (type == 2 || type == 3 || type == 4 || type == 8 || type == 9 || type == 10) {
            arrivalTitleList.add(new StatisticsAdapterBean("运费"));
            arrivalTitleList.add(new StatisticsAdapterBean("面单费"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("代收款"));
        arrivalTitleList.add(new StatisticsAdapterBean("收货手机"));
        // The second argument widens a column; the totals row passes the same widths so its cells
        // line up.
        arrivalTitleList.add(new StatisticsAdapterBean("订单编号", 150));
        arrivalTitleList.add(new StatisticsAdapterBean("下单时间", 150));
        arrivalTitleList.add(new StatisticsAdapterBean("货物名称"));
        arrivalTitleList.add(new StatisticsAdapterBean("发货人"));
        arrivalTitleList.add(new StatisticsAdapterBean("发货手机"));
        arrivalTitleList.add(new StatisticsAdapterBean("发货地址", 150));
        arrivalTitleList.add(new StatisticsAdapterBean("收货地址", 150));
        if (type != 1 && type != 5 && type != 7 && type != 11) {
            arrivalTitleList.add(new StatisticsAdapterBean("包装"));
        }
        arrivalTitleList.add(new StatisticsAdapterBean("收款人"));
        arrivalTitleList.add(new StatisticsAdapterBean("收款银行"));
        arrivalTitleList.add(new StatisticsAdapterBean("银行卡号", 180));
    }


    @OnClick({R.id.app_title_left_btn, R.id.pop_start_time, R.id.pop_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.pop_start_time:
                showCalendar(pop_start_time, selectedDateBegin);
                break;
            case R.id.pop_end_time:
                showCalendar(pop_end_time, selectedDateEnd);
                break;
        }
    }


    private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the allowed range runs from the first day of 2019 to
        // one year after now.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, 1);

        // Only the hour, minute and second wheels are shown (the boolean array is year, month,
        // day, hour, minute, second), which matches the sdf pattern; the picker opens at
        // selectedDate.
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text and the tag get the same HH:mm:ss string.
                view.setText(sdf.format(date));
                view.setTag(sdf.format(date));
                selectedDate.setTime(date);
                // Both filter times are re-read from the two fields, so picking one keeps the
                // other's current text; the table is then asked to refresh.
                statisticsFiltrateBean.setStartTimeStm(pop_start_time.getText());
                statisticsFiltrateBean.setEndTimeStm(pop_end_time.getText());
                mytablayout_arrival.autoRefresh();
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears this field and moves its stored time back to now. It then pushes
                // both fields into the filter and refreshes, as a pick does.
                view.setText("");
                view.setTag(null);
                selectedDate.setTime(new Date());
                statisticsFiltrateBean.setStartTimeStm(pop_start_time.getText());
                statisticsFiltrateBean.setEndTimeStm(pop_end_time.getText());
                mytablayout_arrival.autoRefresh();
            }
        }).isDialog(true).setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setRangDate(startDate, endDate);
        TimePickerView pickerView = builder.build();
        pickerView.show();
    }


    @Override
    public void getListSuccess(PickupStatisticsInfoListBean pickupStatisticsListBean) {
        // The dialog and the refresh/load indicators are stopped first, whatever the result.
        loadingDialog.dismiss();
        mytablayout_arrival.finishRefreshAndLoad();
        // This is cleared up front, so when totalObject is null the totals row is empty.
        bottomList.clear();
        // An empty page 0 empties the table. An empty later page returns with the shown rows as
        // they are and the load-more state unchanged.
        if (pickupStatisticsListBean == null || pickupStatisticsListBean.getContent() == null || pickupStatisticsListBean.getContent().size() == 0) {
            if (page == 0) {
                leftList.clear();
                contentAdapter.removeAll();
                mytablayout_arrival.setContent(leftList, bottomList, 0);
            }
            return;
        }
        PickupStatisticsInfoItemBean totalObject = pickupStatisticsListBean.getTotalObject();
        if (totalObject != null) {
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getStatus())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGoodsNum())));
            // These are the same type tests as the titles, so each total sits under its own
            // column.
            if (type == 2 || type == 3 || type == 4 || type == 8 || type == 9 || type == 10) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getTransportCharge())));
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiptsFee())));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCollectionFee())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceivePhone())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getOrderNo()), 150));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getCreateTime()), 150));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getGoodsName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipPhone())));
            // Each address is shown as one cell, joined from its parts in order.
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getShipProvince()+totalObject.getShipCity()+totalObject.getShipDistrict()+totalObject.getShipTownship()+totalObject.getShipDetailAddress()), 150));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getReceiveProvince()+totalObject.getReceiveCity()+totalObject.getReceiveDistrict()+totalObject.getReceiveTownship()+totalObject.getReceiveMapAddress()+totalObject.getReceiveDetailAddress()), 150));
            if (type != 1 && type != 5 && type != 7 && type != 11) {
                bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getPackagingType())));
            }
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankAccount())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getBankName())));
            bottomList.add(new StatisticsAdapterBean(Utils.setString(totalObject.getAccountNo()), 180));
        }
        // Page 0 replaces the rows and passes the total count. Later pages append to leftList and
        // the adapter and only update the left column.
        if (page == 0) {
            leftList.clear();
            for (PickupStatisticsInfoItemBean pickupStatisticsItemBean : pickupStatisticsListBean.getContent()) {
                leftList.add(pickupStatisticsItemBean.getDestination());
            }
            contentAdapter.update(pickupStatisticsListBean.getContent());
            mytablayout_arrival.setContent(leftList, bottomList, pickupStatisticsListBean.getTotalElements());
        } else {

            for (PickupStatisticsInfoItemBean pickupStatisticsItemBean : pickupStatisticsListBean.getContent()) {
                leftList.add(pickupStatisticsItemBean.getDestination());
            }
            contentAdapter.addData(pickupStatisticsListBean.getContent());
            mytablayout_arrival.updateContent(leftList);
        }
        // Load-more is turned off on the last page: with totalPages 3, page 2 makes page + 1 equal
        // 3.
        if (pickupStatisticsListBean == null || pickupStatisticsListBean.getTotalPages() == (page + 1) ||
                pickupStatisticsListBean.getContent() == null || pickupStatisticsListBean.getTotalElements() == 0) {
            mytablayout_arrival.setEnableLoadMore(false);
        } else {
            mytablayout_arrival.setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 0) {
            page--;
        }
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
        mytablayout_arrival.finishRefreshAndLoad();
    }

}
