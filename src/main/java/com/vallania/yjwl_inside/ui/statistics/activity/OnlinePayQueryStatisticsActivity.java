/*
 * Shows an online payment query screen with up to three tabs, each backed by its own fragment in
 * the input_parent_fl container. initBundleData parses a JSON list of ResourcesBean from the
 * "resources" intent extra and reveals the tab bar and the second and third tabs only when
 * matching identification codes are present. Tab clicks go through onViewClicked to initTabView,
 * which restyles the headers and then calls initTab to swap fragments. initTab and hideFragment
 * share the three fragment fields, which are null until a fragment is created or found by tag.
 */
package com.vallania.yjwl_inside.ui.statistics.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.ui.statistics.fragment.OnlinePayByOrderNoStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.OnlinePayByOutTradeNoStatisticsFragment;
import com.vallania.yjwl_inside.ui.statistics.fragment.OnlinePayStatisticsFragment;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

/**
 * 在线支付查询
 */
public class OnlinePayQueryStatisticsActivity extends BaseFragmentActivity {

    @BindView(R.id.v_top)
    public View v_top;
    @BindView(R.id.ll_tablayout)
    LinearLayout ll_tablayout;
    @BindView(R.id.tv_query)
    public TextView tv_query;
    @BindView(R.id.ll_onlinepay)
    LinearLayout ll_onlinepay;
    @BindView(R.id.tv_onlinepay)
    TextView tv_onlinepay;
    @BindView(R.id.v_onlinepay)
    View v_onlinepay;
    @BindView(R.id.tv_query_orderno)
    public TextView tv_query_orderno;
    @BindView(R.id.ll_onlinepay_orderno)
    LinearLayout ll_onlinepay_orderno;
    @BindView(R.id.tv_onlinepay_orderno)
    TextView tv_onlinepay_orderno;
    @BindView(R.id.v_onlinepay_orderno)
    View v_onlinepay_orderno;
    @BindView(R.id.tv_query_outtradeno)
    public TextView tv_query_outtradeno;
    @BindView(R.id.ll_onlinepay_outtradeno)
    LinearLayout ll_onlinepay_outtradeno;
    @BindView(R.id.tv_onlinepay_outtradeno)
    TextView tv_onlinepay_outtradeno;
    @BindView(R.id.v_onlinepay_outtradeno)
    View v_onlinepay_outtradeno;


    /**
     * Each fragment field is filled either from the FragmentManager by tag or by a new instance in
     * initTab, and hideFragment hides only the non-null ones.
     */
    private OnlinePayStatisticsFragment onlinePayStatisticsFragment;
    private OnlinePayByOrderNoStatisticsFragment onlinePayByOrderNoStatisticsFragment;
    private OnlinePayByOutTradeNoStatisticsFragment onlinePayByOutTradeNoStatisticsFragment;

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_pay_query_statistics;
    }

    @Override
    protected void initBundleData() {
        //获取资源数据
        String resources = getIntent().getStringExtra("resources");
        // gson is inherited from the base activity; the extra is read as a JSON array and turned
        // into a list of ResourcesBean through the TypeToken.
        List<ResourcesBean> resourcesArray = gson.fromJson(resources.toString(),
                new TypeToken<List<ResourcesBean>>() {
                }.getType());

        // Starts with the tab bar and both optional tabs hidden; the first tab is not touched
        // here, so its visibility comes from the layout.
        ll_tablayout.setVisibility(View.GONE);
        ll_onlinepay_orderno.setVisibility(View.GONE);
        ll_onlinepay_outtradeno.setVisibility(View.GONE);
        // Each matching identification turns on the bar and its own tab, and repeats only set the
        // same state again. For example, a list holding only "APPXSZFCXYWD" shows the bar with
        // tabs 0 and 2, while a list with neither code leaves the bar hidden.
        for (ResourcesBean rb : resourcesArray) {
            if("APPXSZFCXYD".equals(rb.getIdentification())){
                ll_tablayout.setVisibility(View.VISIBLE);
                ll_onlinepay_orderno.setVisibility(View.VISIBLE);
            }
            if("APPXSZFCXYWD".equals(rb.getIdentification())){
                ll_tablayout.setVisibility(View.VISIBLE);
                ll_onlinepay_outtradeno.setVisibility(View.VISIBLE);
            }
        }
        // The screen always opens on tab 0, whatever tabs are shown.
        initTabView(0);
    }

    /**
     * 切换显示Tab对应的Fragment
     */
    public void initTab(int position) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looks up fragments the manager already holds under these tags, so a restored fragment is
        // reused instead of a second copy being added to the container.
        if (onlinePayStatisticsFragment == null) onlinePayStatisticsFragment = (OnlinePayStatisticsFragment) getSupportFragmentManager().findFragmentByTag("onlinePayStatisticsFragment");
        if (onlinePayByOrderNoStatisticsFragment == null) onlinePayByOrderNoStatisticsFragment = (OnlinePayByOrderNoStatisticsFragment) getSupportFragmentManager().findFragmentByTag("onlinePayByOrderNoStatisticsFragment");
        if (onlinePayByOutTradeNoStatisticsFragment == null) onlinePayByOutTradeNoStatisticsFragment = (OnlinePayByOutTradeNoStatisticsFragment) getSupportFragmentManager().findFragmentByTag("onlinePayByOutTradeNoStatisticsFragment");
        // A position outside 0 to 2 matches no case, so only the lookups run and the empty
        // transaction is still committed with commitAllowingStateLoss.
        switch (position) {
            case 0:
                // The new fragment is added before hideFragment runs. Because its field is then
                // non-null, it is hidden along with the others, and the show call that follows
                // makes it the only visible fragment.
                if (onlinePayStatisticsFragment == null) { // 如果Fragment为空，就新建一个实例
                    // 如果Fragment为空，则创建一个并添加到界面上
                    onlinePayStatisticsFragment = OnlinePayStatisticsFragment.newInstance();
                    transaction.add(R.id.input_parent_fl,  onlinePayStatisticsFragment, "onlinePayStatisticsFragment");
                }
                hideFragment(transaction);
                transaction.show( onlinePayStatisticsFragment);
                break;

            case 1:
                if ( onlinePayByOrderNoStatisticsFragment == null) { // 如果Fragment为空，就新建一个实例
                    // 如果Fragment为空，则创建一个并添加到界面上
                    onlinePayByOrderNoStatisticsFragment = OnlinePayByOrderNoStatisticsFragment.newInstance();
                    transaction.add(R.id.input_parent_fl,  onlinePayByOrderNoStatisticsFragment, "onlinePayByOrderNoStatisticsFragment");
                }
                hideFragment(transaction);
                transaction.show( onlinePayByOrderNoStatisticsFragment);
                break;
            case 2:
                if ( onlinePayByOutTradeNoStatisticsFragment == null) { // 如果Fragment为空，就新建一个实例
                    // 如果Fragment为空，则创建一个并添加到界面上
                    onlinePayByOutTradeNoStatisticsFragment = OnlinePayByOutTradeNoStatisticsFragment.newInstance();
                    transaction.add(R.id.input_parent_fl,  onlinePayByOutTradeNoStatisticsFragment, "onlinePayByOutTradeNoStatisticsFragment");
                }
                hideFragment(transaction);
                transaction.show( onlinePayByOutTradeNoStatisticsFragment);
                break;
        }
        // 提交事务
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction 当前的Fragment事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hides every fragment created so far, including the one about to be shown; the caller's
        // later show in the same transaction overrides this for the selected tab.
        if ( onlinePayStatisticsFragment != null) {
            transaction.hide(onlinePayStatisticsFragment);
        }

        if (onlinePayByOrderNoStatisticsFragment != null) {
            transaction.hide(onlinePayByOrderNoStatisticsFragment);
        }

        if (onlinePayByOutTradeNoStatisticsFragment != null) {
            transaction.hide(onlinePayByOutTradeNoStatisticsFragment);
        }

    }

    /**
     * One handler serves the three tab rows and the title back button, which closes the activity.
     */
    @OnClick({R.id.ll_onlinepay, R.id.ll_onlinepay_orderno, R.id.ll_onlinepay_outtradeno,R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn://返回
                finish();
                break;
            case R.id.ll_onlinepay:
                initTabView(0);
                break;
            case R.id.ll_onlinepay_orderno:
                initTabView(1);
                break;
            case R.id.ll_onlinepay_outtradeno:
                initTabView(2);
                break;

        }
    }

    /**
     * tab选择状态
     *
     * @param position 选中哪一个tab
     */
    public void initTabView(int position) {
        // For the selected tab, the title turns colorBlack and its indicator view and query label
        // become visible. The other two tabs get colorWaybillTabText and have their indicator and
        // label set to GONE. For example, position 1 leaves only tv_query_orderno showing. Each
        // case also hides the soft keyboard. An out-of-range position changes no views but still
        // reaches initTab.
        switch (position) {
            case 0:
                Utils.hideKeyboard(this);
                tv_onlinepay.setTextColor(getResources().getColor(R.color.colorBlack));
                v_onlinepay.setVisibility(View.VISIBLE);
                tv_query.setVisibility(View.VISIBLE);

                tv_onlinepay_orderno.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_onlinepay_orderno.setVisibility(View.GONE);
                tv_query_orderno.setVisibility(View.GONE);

                tv_onlinepay_outtradeno.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_onlinepay_outtradeno.setVisibility(View.GONE);
                tv_query_outtradeno.setVisibility(View.GONE);
                break;
            case 1:
                Utils.hideKeyboard(this);
                tv_onlinepay.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_onlinepay.setVisibility(View.GONE);
                tv_query.setVisibility(View.GONE);

                tv_onlinepay_orderno.setTextColor(getResources().getColor(R.color.colorBlack));
                v_onlinepay_orderno.setVisibility(View.VISIBLE);
                tv_query_orderno.setVisibility(View.VISIBLE);

                tv_onlinepay_outtradeno.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_onlinepay_outtradeno.setVisibility(View.GONE);
                tv_query_outtradeno.setVisibility(View.GONE);
                break;
            case 2:
                Utils.hideKeyboard(this);
                tv_onlinepay.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_onlinepay.setVisibility(View.GONE);
                tv_query.setVisibility(View.GONE);

                tv_onlinepay_orderno.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                v_onlinepay_orderno.setVisibility(View.GONE);
                tv_query_orderno.setVisibility(View.GONE);

                tv_onlinepay_outtradeno.setTextColor(getResources().getColor(R.color.colorBlack));
                v_onlinepay_outtradeno.setVisibility(View.VISIBLE);
                tv_query_outtradeno.setVisibility(View.VISIBLE);
                break;
        }
        // Headers are restyled before the fragment swap, and both always use the same position.
        initTab(position);
    }
}
