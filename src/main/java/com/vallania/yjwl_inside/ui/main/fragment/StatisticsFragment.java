/*
 * Builds a grid of statistics menu tiles from the permission resources carried by the logged-in
 * user, and opens the screen behind each tile when it is tapped. On setup, initAllMembersView
 * creates the presenter and then initView turns each "APP_MENU" resource into a HomeItmeBean tile
 * for HomeAdapter. Most tiles open an activity directly. Four tiles carry their identification
 * code and first call statisticsPresent.getMenuButtonAuth. The result comes back through
 * getMenuButtonAuthSuccess, which passes the response to the target activity as the "resources"
 * extra. The presenter must exist before any tile can be tapped, because those four clicks call
 * it.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.HomeItmeBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.IStatisticsView;
import com.vallania.yjwl_inside.presenter.main.StatisticsPresent;
import com.vallania.yjwl_inside.ui.main.activity.DriverAccountListActivity;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.main.adapter.HomeAdapter;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceFreightStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalGrowStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.BalanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerAccountSstatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalRecordActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionServiceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionSettleStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideProfitStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideSettleStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverBalanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverReturnStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.EntrepotStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.FreightChangesSstatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.NewProfitStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.NotTakeDeliveryStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlinePayQueryStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.PerformanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.PickupStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanPerformanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeDeliveryStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGoodsStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGrowStatisticsActivity;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;

/**
 * Statistics tab of the main screen; serves as the IStatisticsView that StatisticsPresent reports
 * loading, errors and button-permission results to.
 */
public class StatisticsFragment extends BaseFragment implements IStatisticsView {
    /**
     * Grid that shows one tile per statistics menu the user may open; bound from the layout
     * returned by getContentViewId.
     */
    @BindView(R.id.statistics_rv)
    RecyclerView statistics_rv;
    /**
     * Created once in initAllMembersView and used only by the click handler for tiles that need a
     * button-permission lookup before navigating.
     */
    private StatisticsPresent statisticsPresent;

    /**
     * Layout inflated for this fragment; it must contain the view with id statistics_rv or the
     * binding above has nothing to attach to.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_statistics;
    }

    /**
     * Setup entry point: the layout manager and presenter are prepared first, then the tiles are
     * built, so the adapter and click handler find both in place.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Four columns per row, so for example six permitted menus lay out as a row of four
        // followed by a row of two.
        statistics_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The host activity is cast to MainActivity, so this fragment can only be hosted by
        // MainActivity; any other host throws ClassCastException here.
        statisticsPresent = new StatisticsPresent(this, (MainActivity) getActivity());
        // Runs after the presenter exists because the click listener installed inside initView
        // calls statisticsPresent.
        initView();
    }

    /**
     * Reads the user's resources, keeps only the menu entries it knows, and wires each tile's
     * click to a destination. Tiles appear in the order of the resource list, not the order of the
     * branches below. A resource that appears twice yields two identical tiles.
     */
    private void initView() {
        // The user object comes from the host activity's launch intent under the key "userInfo";
        // it is not fetched here.
        UserInfo userInfo = (UserInfo) getActivity().getIntent().getSerializableExtra("userInfo");
        // A missing user means no session, which is handled by the final else branch that returns
        // to login.
        if (userInfo != null) {
            ArrayList<HomeItmeBean> statisticsList = new ArrayList<>();
            // Each ResourcesBean supplies a type and an identification code; only these two fields
            // decide whether and which tile is shown.
            ArrayList<ResourcesBean> list = userInfo.getResources();
            // A null or empty resource list shows the no-permission toast further down; a
            // non-empty list with no recognised entries shows neither tiles nor a toast.
            if (list != null && list.size() > 0) {
                for (ResourcesBean item : list) {
                    // Resources of any other type are ignored, so only menu-level permissions
                    // produce tiles.
                    if ("APP_MENU".equals(item.getType())) {
                        // Each recognised code maps to a fixed icon and title; the title string is
                        // what the click handler later switches on, so a title changed here must
                        // be changed identically there or the tile stops navigating.
                        if ("APPDHTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_statistics_return), "到货统计", ""));
                        } else if ("APPKCTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_statistics_arrival), "库存统计", ""));
                        } else if ("APPYHKTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_statistics_wallet), "应回款统计", ""));
                        } else if ("APPSJYHKTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_sjyhk), "司机应回款", ""));
                        } else if ("APPXLRFC".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_statistics_profit), "利润分成", ""));
                        } else if ("APPSHTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_shtj), "收货统计", ""));
                        } else if ("APPDHPDTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_chaxun), "到货盘点统计", ""));
                        } else if ("APPPDJL".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_psjl), "盘点记录", ""));
                        } else if ("APPQHTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_pickup), "取货统计", ""));
                        } else if ("APPSHZZTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_shouhuoz), "收货增长", ""));
                        } else if ("APPDHZZTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_daohuoz), "到货增长", ""));
                        } else if ("APPYJKH".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_yejitj), "开单业绩考核", ""));
                        } else if ("APPQSYJKH".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_qsyj), "签收业绩考核", ""));
                        } else if ("APPXSZFCX".equals(item.getIdentification())) {
                            // This tile keeps its identification code as the third argument
                            // because its click goes through the permission lookup, which needs
                            // the code to route the result back.
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_xszfcx), "支付查询", item.getIdentification()));
                        } else if ("APPFYXGTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_yfxgtj), "运费修改统计", ""));
                        } else if ("APPBMYE".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_bmyetj), "部门余额", ""));
                        } else if ("APPTHTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_thtj), "提货统计", ""));
                        } else if ("APPWTHTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_wthtj), "未提货统计", ""));
                        } else if ("APPDFYFCX".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dfyfcxtj), "垫付运费查询", ""));
                        } else if ("APPFCCX".equals(item.getIdentification())) {
                            // Carries its code, "APPFCCX", so getMenuButtonAuthSuccess can match
                            // it and open the profit-share query screen with the returned
                            // resources.
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_fccxtj), "分成查询", item.getIdentification()));
                        } else if ("APPFCTJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_fctj), "分成统计", ""));
                        } else if ("APPYWYSJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_ywysjtj), "业务员数据", ""));
                        } else if ("APPDSCX".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dscx), "代收查询", ""));
                        } else if ("APPBMYFK".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_yfktj), "部门预付款", ""));
                        } else if ("APPFCJS".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_fcjs), "分成结算", ""));
                        } else if ("APPDSJS".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dsjs), "代收结算", ""));
                        } else if ("APPDKHDZ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dkhzw), "大客户账务", ""));
                        } else if ("APPYWYYJ".equals(item.getIdentification())) {
                            // Carries "APPYWYYJ"; after the permission lookup succeeds,
                            // getMenuButtonAuthSuccess opens SalesmanPerformanceStatisticsActivity
                            // with the response attached.
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_ywyyj), "派送统计", item.getIdentification()));
                        } else if ("APPSJZH".equals(item.getIdentification())) {
                            // Carries "APPSJZH"; the lookup result opens DriverAccountListActivity
                            // rather than a statistics activity.
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_sizh), "司机账户", item.getIdentification()));
                        } else if ("APPYWYYJ".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_ywyyj), "业务员业绩", ""));
                        } else if ("APPSJYE".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_sjye), "司机余额", ""));
                        } else if ("APPDSSXF".equals(item.getIdentification())) {
                            statisticsList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dssxf), "代收手续费", ""));
                        }
                    }
                }
                // The adapter and click handler are only installed when at least one tile was
                // built; otherwise the grid is left without an adapter.
                if (statisticsList.size() > 0) {
                    // HomeAdapter receives the list built above and reports taps with the tapped
                    // HomeItmeBean.
                    HomeAdapter adapter = new HomeAdapter(statisticsList);
                    statistics_rv.setAdapter(adapter);

                    // Dispatch is by tile title, so each case label must equal the title set in
                    // the branches above; an unmatched title falls through the switch and nothing
                    // happens.
                    adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeItmeBean homeItmeBean) {
                            // Example: a resource of type "APP_MENU" with code "APPFCCX" produced
                            // a tile titled 分成查询 with identification "APPFCCX"; tapping it reaches
                            // the 分成查询 case, which calls getMenuButtonAuth("APPFCCX") instead of
                            // starting an activity.
                            switch (homeItmeBean.getTitle()) {
                                case "到货统计":
                                    startActivity(new Intent(getActivity(), ArrivalStatisticsActivity.class));
                                    break;
                                case "库存统计":
                                    startActivity(new Intent(getActivity(), EntrepotStatisticsActivity.class));
                                    break;
                                case "应回款统计":
                                    startActivity(new Intent(getActivity(), ReturnStatisticsActivity.class));
                                    break;
                                case "司机应回款":
                                    startActivity(new Intent(getActivity(), DriverReturnStatisticsActivity.class));
                                    break;
                                case "利润分成":
                                    startActivity(new Intent(getActivity(), NewProfitStatisticsActivity.class));
                                    break;
                                case "收货统计":
                                    startActivity(new Intent(getActivity(), TakeGoodsStatisticsActivity.class));
                                    break;
                                case "到货盘点统计":
                                    startActivity(new Intent(getActivity(), CheckArrivalStatisticsActivity.class));
                                    break;
                                case "盘点记录":
                                    startActivity(new Intent(getActivity(), CheckArrivalRecordActivity.class));
                                    break;
                                case "取货统计":
                                    startActivity(new Intent(getActivity(), PickupStatisticsActivity.class));
                                    break;
                                case "收货增长":
                                    startActivity(new Intent(getActivity(), TakeGrowStatisticsActivity.class));
                                    break;
                                case "到货增长":
                                    startActivity(new Intent(getActivity(), ArrivalGrowStatisticsActivity.class));
                                    break;
                                case "开单业绩考核":
                                    startActivity(new Intent(getActivity(), PerformanceStatisticsActivity.class));
                                    break;
                                // Uses the same activity as 开单业绩考核 but adds the boolean extra
                                // "isSign" set to true, which is the only difference between the
                                // two tiles. The braces scope the local intent variable to this
                                // case.
                                case "签收业绩考核": {
                                    Intent intent = new Intent(getActivity(), PerformanceStatisticsActivity.class);
                                    intent.putExtra("isSign", true);
                                    startActivity(intent);
                                }
                                break;
                                // Does not navigate yet; the screen opens only after the presenter
                                // returns the button permissions through getMenuButtonAuthSuccess.
                                case "支付查询":
                                    statisticsPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                                    break;
                                case "运费修改统计":
                                    startActivity(new Intent(getActivity(), FreightChangesSstatisticsActivity.class));
                                    break;
                                case "提货统计":
                                    startActivity(new Intent(getActivity(), TakeDeliveryStatisticsActivity.class));
                                    break;
                                case "未提货统计":
                                    startActivity(new Intent(getActivity(), NotTakeDeliveryStatisticsActivity.class));
                                    break;
                                case "部门余额":
                                    startActivity(new Intent(getActivity(), BalanceStatisticsActivity.class));
                                    break;
                                case "垫付运费查询":
                                    startActivity(new Intent(getActivity(), AdvanceFreightStatisticsActivity.class));
                                    break;
                                // Same deferred path as 支付查询: the tile's stored code "APPFCCX" is
                                // sent to the presenter and the screen opens only on a successful
                                // reply.
                                case "分成查询":
                                    statisticsPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                                    break;
                                case "分成统计":
                                    startActivity(new Intent(getActivity(), DivideStatisticsActivity.class));
                                    break;
                                case "业务员数据":
                                    startActivity(new Intent(getActivity(), SalesmanStatisticsActivity.class));
                                    break;
                                case "代收查询":
                                    startActivity(new Intent(getActivity(), CollectionStatisticsActivity.class));
                                    break;
                                case "部门预付款":
                                    startActivity(new Intent(getActivity(), AdvanceStatisticsActivity.class));
                                    break;
                                case "分成结算":
                                    startActivity(new Intent(getActivity(), DivideSettleStatisticsActivity.class));
                                    break;
                                case "代收结算":
                                    startActivity(new Intent(getActivity(), CollectionSettleStatisticsActivity.class));
                                    break;
                                case "大客户账务":
                                    startActivity(new Intent(getActivity(), BigCustomerAccountSstatisticsActivity.class));
                                    break;
                                // Deferred through the permission lookup; the code "APPYWYYJ"
                                // stored on the tile decides which activity opens when the reply
                                // arrives.
                                case "派送统计":
                                    statisticsPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                                    break;
                                case "业务员业绩":
                                    startActivity(new Intent(getActivity(), SalesmanPerformanceStatisticsActivity.class));
                                    break;
                                // Deferred through the permission lookup with the code "APPSJZH";
                                // a successful reply opens the driver account list.
                                case "司机账户":
                                    statisticsPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                                    break;
                                case "司机余额":
                                    startActivity(new Intent(getActivity(), DriverBalanceStatisticsActivity.class));
                                    break;
                                case "代收手续费":
                                    startActivity(new Intent(getActivity(), CollectionServiceStatisticsActivity.class));
                                    break;
                            }

                        }
                    });
                }
            } else {
                // Shown when the user exists but has no resources at all, telling them the current
                // account has no permission; the grid stays empty.
                Utils.shortToast(getActivity(), "当前账户无权限");
            }
        } else {
            // With no user in the launch intent the login screen is started and the host activity
            // is finished, so the user cannot return to this tab with the back button.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }


    /**
     * Called by the presenter before a request; loadingDialog is not created in this class, so it
     * must already exist when this runs.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }


    /**
     * Dismisses the loading dialog before showing the message, so a reported error also ends the
     * loading state started by showLoading.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }


    /**
     * Success callback for getMenuButtonAuth: closes the loading dialog, then picks the
     * destination from the identification code that was sent with the request.
     */
    @Override
    public void getMenuButtonAuthSuccess(String identification, String response) {
        loadingDialog.dismiss();
        // Switches on the identification code, not the title, so the four cases must match the
        // codes stored on the tiles in initView.
        switch (identification) {
            case "APPFCCX":
                Intent intent = new Intent(getActivity(), DivideProfitStatisticsActivity.class);
                // The raw response string is forwarded unchanged under the "resources" extra; the
                // opened activity is responsible for reading it.
                intent.putExtra("resources", response);
                startActivity(intent);
                break;
            case "APPSJZH":
                Intent driverAccountIntent = new Intent(getActivity(), DriverAccountListActivity.class);
                driverAccountIntent.putExtra("resources", response);
                startActivity(driverAccountIntent);
                break;
            case "APPXSZFCX":
                Intent onlinePayIntent = new Intent(getActivity(), OnlinePayQueryStatisticsActivity.class);
                onlinePayIntent.putExtra("resources", response);
                startActivity(onlinePayIntent);
                break;
            case "APPYWYYJ":
                Intent salesmanIntent = new Intent(getActivity(), SalesmanPerformanceStatisticsActivity.class);
                salesmanIntent.putExtra("resources", response);
                startActivity(salesmanIntent);
                break;
            // Any other code closes the dialog and opens nothing, so a new deferred tile needs a
            // matching case here as well as in the click handler.
            default:
                break;
        }
    }
}
