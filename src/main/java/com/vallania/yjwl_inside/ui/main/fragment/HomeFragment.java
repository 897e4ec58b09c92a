/*
 * Builds the home screen for a logged-in user. It reads the user object from the host activity's
 * intent and turns each permitted menu resource into a tile in one of several four-column
 * sections. A tile tap goes to the presenter, whose permission reply (getMenuButtonAuthSuccess)
 * then opens the matching screen. The presenter also calls back with performance lists for the
 * billing and sign tabs, credit text for the title bar, unread counts for the badges, and pending
 * notices, which are shown one at a time in a full-screen dialog where dismissing one opens the
 * next. That dialog's web page can call back into the fragment to download attachments, with
 * progress passed through a Handler to a circular progress view.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.HomeItmeBean;
import com.vallania.yjwl_inside.bean.HomePerformanceBean;
import com.vallania.yjwl_inside.bean.NoticeListBean;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.bean.QrCodeBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UnreadNumBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IHomeView;
import com.vallania.yjwl_inside.presenter.main.HomePresent;
import com.vallania.yjwl_inside.ui.main.activity.AbnormalTrackingListActivity;
import com.vallania.yjwl_inside.ui.main.activity.AdvanceRechargeListActivity;
import com.vallania.yjwl_inside.ui.main.activity.BigCustomerBalanceListActivity;
import com.vallania.yjwl_inside.ui.main.activity.BigManagerStatisticsActivity;
import com.vallania.yjwl_inside.ui.main.activity.CarNumberListActivity_Arrive;
import com.vallania.yjwl_inside.ui.main.activity.CarNumberListActivity_Depart;
import com.vallania.yjwl_inside.ui.main.activity.CheckArrivalActivity;
import com.vallania.yjwl_inside.ui.main.activity.ClientSignActivity;
import com.vallania.yjwl_inside.ui.main.activity.DeliveryAddressListActivity;
import com.vallania.yjwl_inside.ui.main.activity.DepositMoneyListActivity;
import com.vallania.yjwl_inside.ui.main.activity.HistoryPerformanceActivity;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.main.activity.MeetingSignListActivity;
import com.vallania.yjwl_inside.ui.main.activity.NearbyBranchActivity;
import com.vallania.yjwl_inside.ui.main.activity.NoticeListActivity;
import com.vallania.yjwl_inside.ui.main.activity.PickUpOrderListActivity;
import com.vallania.yjwl_inside.ui.main.activity.ReportExceptionListActivity;
import com.vallania.yjwl_inside.ui.main.activity.ReverseAccountListActivity;
import com.vallania.yjwl_inside.ui.main.activity.ScanTwoCodeActivity;
import com.vallania.yjwl_inside.ui.main.activity.TakeTransportListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillReturnListActivity;
import com.vallania.yjwl_inside.ui.main.adapter.HomeAdapter;
import com.vallania.yjwl_inside.ui.main.adapter.HomePerformanceAdapter;
import com.vallania.yjwl_inside.ui.set.activity.MaintainAddressUpdateActivity;
import com.vallania.yjwl_inside.ui.set.activity.PwdChangeActivity;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DeliveryAddressRateStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehouseStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehousingStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.SignRateStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.WaybillChangeStatisticsActivity;
import com.vallania.yjwl_inside.utils.DensityUtils;
import com.vallania.yjwl_inside.utils.FileDownloadUtils;
import com.vallania.yjwl_inside.utils.FileOpenUtils;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.QrCodeUtil;
import com.vallania.yjwl_inside.utils.SoftKeyBoardListener;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.CircularProgressView;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.NewWebView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/***
 * 首页
 */
public class HomeFragment extends BaseFragment implements IHomeView {

    @BindView(R.id.home_waybill_manage_rv)
    RecyclerView mWaybillManageRv;
    @BindView(R.id.home_waybill_manage_tv)
    TextView mWaybillManageTv;
    @BindView(R.id.home_transport_manage_rv)
    RecyclerView mTransportManageRv;
    @BindView(R.id.home_transport_manage_tv)
    TextView mTransportManageTv;
    @BindView(R.id.home_anomaly_manage_rv)
    RecyclerView mAnomalyManageRv;
    @BindView(R.id.home_anomaly_manage_tv)
    TextView mAnomalyManageTv;
    @BindView(R.id.home_administrative_manage_rv)
    RecyclerView mAdministrativeManageRv;
    @BindView(R.id.home_administrative_manage_tv)
    TextView mAdministrativeManageTv;
    @BindView(R.id.home_parent_ll)
    LinearLayout mParentLl;
    /**
     * Butter Knife binding handle for this fragment's views; BaseFragment is expected to manage
     * it.
     */
    Unbinder unbinder;
    @BindView(R.id.home_orderNo)
    EditText mSearchView;
    @BindView(R.id.home_run_manage_rv)
    RecyclerView home_run_manage_rv;
    @BindView(R.id.home_run_manage_tv)
    TextView home_run_manage_tv;
    @BindView(R.id.tv_tag_billing)
    TextView tv_tag_billing;
    @BindView(R.id.v_tag_billing)
    View v_tag_billing;
    @BindView(R.id.tv_tag_sign)
    TextView tv_tag_sign;
    @BindView(R.id.v_tag_sign)
    View v_tag_sign;
    @BindView(R.id.recycler_performance)
    RecyclerView recycler_performance;
    @BindView(R.id.recycler_performance_sign)
    RecyclerView recycler_performance_sign;
    @BindView(R.id.rl_performance_history)
    LinearLayout rl_performance_history;
    @BindView(R.id.fl_performance)
    FrameLayout fl_performance;
    /**
     * Title-bar text that getOrgLimitSuccess fills with the deposit limit or usage line.
     */
    @BindView(R.id.app_title_txt_imit)
    TextView app_title_txt_imit;

    /**
     * Badge on the notice entry; getUnreadNoticeNumSuccess shows it only when the system-notice
     * count is above zero and caps its text at 99+.
     */
    @BindView(R.id.tv_point)
    TextView tv_point;
    /**
     * Created on the first non-empty result for each tab and reused afterwards, so later refreshes
     * go through updateDate instead of a new adapter.
     */
    HomePerformanceAdapter homePerformanceAdapter_take;
    HomePerformanceAdapter homePerformanceAdapter_sign;
    /**
     * The notice dialog currently or most recently built by showCouponDialog; it is checked there
     * so a second dialog is not opened over one that is still showing.
     */
    Dialog alertDialog;
    HomePresent mPresent;
    UserInfo userInfo;
    List<OrganItemBean> mSelectDate;
    /**
     * Set once the first notice dialog is built, so later getNoticeSuccess calls do not restart
     * the notice queue.
     */
    private boolean hasShowNotice = false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The presenter takes the host as MainActivity, so this fragment only works inside that
        // activity; the keyboard listener below casts it the same way.
        mPresent = new HomePresent(this, (MainActivity) getActivity());
        // The user object travels in the host activity's intent under the key userInfo; everything
        // below reads permissions and IDs from it.
        userInfo = (UserInfo) getActivity().getIntent().getSerializableExtra("userInfo");
        // An account flagged for a password change is sent to the change screen with firstLogin
        // set, and the host activity is finished so the user cannot go back to the home screen.
        if (userInfo.isChangePwd()) {
            Intent intent = new Intent(getActivity(), PwdChangeActivity.class);
            intent.putExtra("firstLogin", true);
            startActivity(intent);
            getActivity().finish();
        }

        // Only resources of type APP_MENU are inspected; if the APPWHBMDZ menu is granted but the
        // user's branch has no address on record, a reminder dialog offers to open the address
        // maintenance screen.
        ArrayList<ResourcesBean> list = userInfo.getResources();
        if (list != null && list.size() > 0) {
            for (ResourcesBean item : list) {
                if ("APP_MENU".equals(item.getType())) {
                    if ("APPWHBMDZ".equals(item.getIdentification())) {
                        if (!userInfo.isHasOrgAddress()) {

                            new AlertDialog(getActivity()).builder().
                                    setMsg("若未维护网点地址，客户无法在附近网点查询！")
                                    .setPositiveButton("去维护", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), MaintainAddressUpdateActivity.class);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton("取消").show();
                        }

                    }
                }
            }

        }

        // All five menu sections use four-column grids, so tiles wrap to a new row after every
        // fourth entry.
        mWaybillManageRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mTransportManageRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAnomalyManageRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        home_run_manage_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdministrativeManageRv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The two performance lists scroll horizontally, and each needs its own layout manager
        // because a manager cannot be shared between RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_performance.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager_sign = new LinearLayoutManager(getContext());
        linearLayoutManager_sign.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_performance_sign.setLayoutManager(linearLayoutManager_sign);


        // The first performance load asks for the TAKE (billing) list with false as the first
        // flag, while the refresh button passes true; initView then builds the menus, and the
        // last-notice request comes last so its dialog opens over a finished screen.
        mPresent.getCurrentList(false, "TAKE");
        initView();
        initListener();
        mPresent.getLastNotice();// 显示弹框
    }

    private void initListener() {
        // Pressing the keyboard's search action opens waybill details for the typed number, the
        // same as tapping the search icon in onViewClicked.
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按了搜索之后打开运单详情
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Appending an empty string turns the CharSequence into a String; an empty
                    // field starts nothing.
                    String orderNo = v.getText() + "";
                    if (!TextUtils.isEmpty(orderNo)) {
                        Intent intent = new Intent(getActivity(), WaybillInfoActivity.class);
                        intent.putExtra("isHomeShowDetail", true);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                    }
                    // The search action is consumed even when the field is empty, so the keyboard
                    // does not run its default action; other actions return false and fall
                    // through.
                    return true;
                }
                return false;
            }
        });



        // Hides the host's bottom tab bar while the soft keyboard is open and shows it again when
        // the keyboard closes, so the bar does not sit on top of the keyboard.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ((MainActivity) getActivity()).mTabBarView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ((MainActivity) getActivity()).mTabBarView.setVisibility(View.VISIBLE);
            }
        });

    }


    int previousHeight;


    @Override
    public void getCurrentSuccess(List<HomePerformanceBean> dataList, String type) {
        // A type of TAKE feeds the billing list; any other type feeds the sign list. An empty or
        // null list changes nothing, so the performance area keeps whatever visibility it had.
        if ("TAKE".equals(type)) {
            if (dataList != null && dataList.size() > 0) {
                rl_performance_history.setVisibility(View.VISIBLE);
                fl_performance.setVisibility(View.VISIBLE);
                if (homePerformanceAdapter_take == null) {
                    homePerformanceAdapter_take = new HomePerformanceAdapter(dataList, getActivity());
                } else {
                    homePerformanceAdapter_take.updateDate(dataList);
                }
                // The adapter is attached again on every result; for an existing adapter this
                // rebinds the same instance after updateDate has replaced its data.
                recycler_performance.setAdapter(homePerformanceAdapter_take);
            }
        } else {

            if (dataList != null && dataList.size() > 0) {
                rl_performance_history.setVisibility(View.VISIBLE);
                fl_performance.setVisibility(View.VISIBLE);
                if (homePerformanceAdapter_sign == null) {
                    homePerformanceAdapter_sign = new HomePerformanceAdapter(dataList, getActivity());
                } else {
                    homePerformanceAdapter_sign.updateDate(dataList);
                }
                recycler_performance_sign.setAdapter(homePerformanceAdapter_sign);
            }

            // The loading dialog is dismissed on this branch, the sign-list result.
            loadingDialog.dismiss();

        }


    }


    @Override
    public void signSuccess() {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), "签到成功");
    }

    /**
     * Kept as fields because getUnreadNoticeNumSuccess updates their counts later; each stays null
     * when the user lacks that menu.
     */
    private HomeItmeBean notice_noticeNum;
    private HomeItmeBean notice_administrationNum;
    private HomeItmeBean notice_claimsNum;
    private HomeAdapter runAdapter;

    /**
     * Last unread counts received; initView stamps them onto the three notice tiles when it
     * creates them, and they start at zero.
     */
    private int unReadCount_administrationNum = 0;
    private int unReadCount_claimsNum = 0;
    private int unReadCount_noticeNum = 0;

    /**
     * Sorts the user's APP_MENU resources into section lists by identification, builds one
     * HomeAdapter per non-empty section, and hides both the title and the grid of any empty
     * section. With no resources the whole menu area is hidden; with no user object the login
     * screen opens instead.
     */
    private void initView() {

        ArrayList<HomeItmeBean> waybillManageList = new ArrayList<>();
        ArrayList<HomeItmeBean> transportManageList = new ArrayList<>();
        ArrayList<HomeItmeBean> anomalyManageList = new ArrayList<>();
        ArrayList<HomeItmeBean> runManageList = new ArrayList<>();
        ArrayList<HomeItmeBean> administrativeManageList = new ArrayList<>();
        if (userInfo != null) {
            // Branches of org type ZZJGLX_DZWD open on the sign tab; all other types open on the
            // billing tab. The colours and visibility match what the tab taps in onViewClicked
            // set.
            if ("ZZJGLX_DZWD".equals(userInfo.getOrgTypeCode())) {
                tv_tag_billing.setTextColor(getResources().getColor(R.color.colorBlack));
                v_tag_billing.setBackgroundColor(getResources().getColor(R.color.app_line_color));

                tv_tag_sign.setTextColor(getResources().getColor(R.color.colorBlue));
                v_tag_sign.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                recycler_performance.setVisibility(View.GONE);
                recycler_performance_sign.setVisibility(View.VISIBLE);
            } else {
                tv_tag_billing.setTextColor(getResources().getColor(R.color.colorBlue));
                v_tag_billing.setBackgroundColor(getResources().getColor(R.color.colorBlue));

                tv_tag_sign.setTextColor(getResources().getColor(R.color.colorBlack));
                v_tag_sign.setBackgroundColor(getResources().getColor(R.color.app_line_color));
                recycler_performance.setVisibility(View.VISIBLE);
                recycler_performance_sign.setVisibility(View.GONE);
            }

            ArrayList<ResourcesBean> list = userInfo.getResources();
            if (list != null && list.size() > 0) {
                // Each resource is matched against a fixed set of identifications; unmatched ones
                // are skipped, and an identification that appears twice adds two tiles. The tile
                // keeps the identification so a tap can be routed later.
                for (ResourcesBean item : list) {
                    if ("APP_MENU".equals(item.getType())) {
                        if ("APPYDGL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_yundanguanli), "运单管理", item.getIdentification()));
                        } else if ("APPYDLR".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_yundanluru), "运单录入", item.getIdentification()));
                        } else if ("APPQHDD".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_qhdd), "取货订单", item.getIdentification()));
                        } else if ("APPGDSQ".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_gaidansheniqng), "改单申请", item.getIdentification()));
                        } else if ("APPFCGL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_fcgl), "发车管理", item.getIdentification()));
                        } else if ("APPSHZY".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_transport), "收货转运", item.getIdentification()));
                        } else if ("APPDHGL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_daohuoguanli), "到货管理", item.getIdentification()));
                        } else if ("APPKHQS".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_khqs), "客户签收", item.getIdentification()));
                        } else if ("APPDKHJS".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dkhjs), "大客户结算", item.getIdentification()));
                        } else if ("APPDHPD".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dhpd), "到货盘点", item.getIdentification()));
                        } else if ("APPTHGL".equals(item.getIdentification())) {
                            anomalyManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_thgl), "退货管理", item.getIdentification()));
                        } else if ("APPFJSGL".equals(item.getIdentification())) {
                            anomalyManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_settlement), "反签收管理", item.getIdentification()));
                        } else if ("APPWTYD".equals(item.getIdentification())) {
                            anomalyManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_problem), "问题运单", item.getIdentification()));
                        } else if ("APPXZFK".equals(item.getIdentification())) {
                            // The three notice tiles go into the run section and are also kept in
                            // fields so their message counts can be changed in place when unread
                            // counts arrive.
                            notice_administrationNum = new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_xingzhneg), "行政罚款", item.getIdentification());
                            notice_administrationNum.setMsgCount(unReadCount_administrationNum);
                            runManageList.add(notice_administrationNum);
                        } else if ("APPLPJK".equals(item.getIdentification())) {
                            notice_claimsNum = new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_lipei), "理赔缴款", item.getIdentification());
                            notice_claimsNum.setMsgCount(unReadCount_claimsNum);
                            runManageList.add(notice_claimsNum);
                        } else if ("APPXTGG".equals(item.getIdentification())) {
                            notice_noticeNum = new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_notice), "系统公告", item.getIdentification());
                            notice_noticeNum.setMsgCount(unReadCount_noticeNum);
                            runManageList.add(notice_noticeNum);
                        } else if ("APPHYQD".equals(item.getIdentification())) {
                            administrativeManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_huiyiqiandao), "会议签到", item.getIdentification()));
                        } else if ("APPPSDZ".equals(item.getIdentification())) {
                            administrativeManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_paisongdizhi), "派送地址", item.getIdentification()));
                        }
                        //分拨中心
                        else if ("APPFBRKSML".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_rksml), "入库扫描率", item.getIdentification()));
                        } else if ("APPFBCKSML".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_cksml), "出库扫描率", item.getIdentification()));
                        } else if ("APPQSL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_qsl), "签收率", item.getIdentification()));
                        } else if ("APPPSDZWHL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_paisongdizhiwh), "派送地址维护率", item.getIdentification()));
                        } else if ("APPGDJL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_gdjl), "改单记录", item.getIdentification()));
                        }
                        // 大客户账户，保证金，预付款
                        else if ("APPDKHGL".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_dkhgl), "大客户账户", item.getIdentification()));
                        } else if ("APPBZJ".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_baozhengj), "保证金", item.getIdentification()));
                        } else if ("APPYFK".equals(item.getIdentification())) {
                            waybillManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_yfkcz), "预付款管理", item.getIdentification()));
                        }
                        // 异常跟踪

                        else if ("APPYCGZ".equals(item.getIdentification())) {
                            anomalyManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_ycgenzo), "分拨异常", item.getIdentification()));
                        }


                    }
                }

                // Every section uses the same click path: the tapped tile's identification goes to
                // the presenter's permission check, and the reply arrives in
                // getMenuButtonAuthSuccess.
                if (waybillManageList.size() > 0) {
                    HomeAdapter adapter = new HomeAdapter(waybillManageList);
                    mWaybillManageRv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeItmeBean homeItmeBean) {
                            // Nothing opens directly from here; the screen starts only after the
                            // presenter answers.
                            mPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                        }
                    });
                } else {
                    mWaybillManageRv.setVisibility(View.GONE);
                    mWaybillManageTv.setVisibility(View.GONE);
                }

                if (transportManageList.size() > 0) {
                    HomeAdapter transportManageAdapter = new HomeAdapter(transportManageList);
                    mTransportManageRv.setAdapter(transportManageAdapter);
                    transportManageAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeItmeBean homeItmeBean) {
                            mPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                        }
                    });
                } else {
                    mTransportManageTv.setVisibility(View.GONE);
                    mTransportManageRv.setVisibility(View.GONE);
                }

                if (anomalyManageList.size() > 0) {
                    HomeAdapter exceptionAdapter = new HomeAdapter(anomalyManageList);
                    mAnomalyManageRv.setAdapter(exceptionAdapter);
                    exceptionAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeItmeBean homeItmeBean) {
                            mPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                        }
                    });
                } else {
                    mAnomalyManageTv.setVisibility(View.GONE);
                    mAnomalyManageRv.setVisibility(View.GONE);
                }

                if (runManageList.size() > 0) {
                    runAdapter = new HomeAdapter(runManageList);
                    home_run_manage_rv.setAdapter(runAdapter);
                    runAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeItmeBean homeItmeBean) {
                            mPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                        }
                    });
                } else {
                    home_run_manage_tv.setVisibility(View.GONE);
                    home_run_manage_rv.setVisibility(View.GONE);
                }
                // This branch-lookup tile is appended for every user who has resources, so the
                // administrative section has at least one entry and stays visible.
                administrativeManageList.add(new HomeItmeBean(getResources().getDrawable(R.mipmap.icon_home_wang_dian), "查询网点信息", ""));
                if (administrativeManageList.size() > 0) {
                    HomeAdapter adapter = new HomeAdapter(administrativeManageList);
                    mAdministrativeManageRv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(HomeItmeBean homeItmeBean) {
                            // The fixed tile is matched by its title because it was given a blank
                            // identification; it opens the nearby-branch screen directly, without
                            // a permission request.
                            if ("查询网点信息".equals(homeItmeBean.getTitle())) {
                                startActivity(new Intent(getActivity(), NearbyBranchActivity.class));
                            } else {
                                mPresent.getMenuButtonAuth(homeItmeBean.getIdentification());
                            }


                        }
                    });
                } else {
                    mAdministrativeManageRv.setVisibility(View.GONE);
                    mAdministrativeManageTv.setVisibility(View.GONE);
                }
            } else {
                // A user with no resources gets a toast and an empty screen, because the whole
                // parent layout is hidden.
                Utils.shortToast(getActivity(), "当前账户无权限");
                mParentLl.setVisibility(View.GONE);
            }
        } else {
            // Without a user object the fragment cannot build its menus, so it sends the user to
            // login and closes the host.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }

    }

    /**
     * Request code used when starting the scanner, and matched in onActivityResult to recognise
     * its result.
     */
    private final int SCAN_CODE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed scans (any result other than RESULT_OK) are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SCAN_CODE:
                    // The scanner reports whether it read a QR code; QR codes go to the sign
                    // request, and other codes are treated as waybill numbers.
                    boolean isQrcode = data.getBooleanExtra("isQrcode", false);
                    if (isQrcode) {
                        String codeNum = data.getStringExtra("codeNum");
                        // Only QR text containing a slash is used; the part before the first slash
                        // must be an integer. For example 42/abc gives 42, which is sent with the
                        // user's sign code.
                        if (!TextUtils.isEmpty(codeNum) && codeNum.contains("/")) {
                            try {
                                String code = codeNum.substring(0, codeNum.indexOf("/"));
                                // A non-numeric prefix makes parseInt throw; the catch only logs
                                // it, so the scan is dropped with no message to the user.
                                mPresent.sign(Integer.parseInt(code), userInfo.getSignCode());
                            } catch (Exception e) {
                                LogUtils.e(e.getMessage());
                            }
                        }

                    } else {
                        // A plain barcode opens waybill details in the same way as the search box.
                        String codeNum = data.getStringExtra("codeNum");
                        if (!TextUtils.isEmpty(codeNum)) {
                            Intent intent = new Intent(getActivity(), WaybillInfoActivity.class);
                            intent.putExtra("isHomeShowDetail", true);
                            intent.putExtra("orderNo", codeNum);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void getWaybillInfoSuccess(String response) {
    }

    /**
     * Runs after the presenter's permission check for a tapped tile. It closes the loading dialog
     * and starts the screen for that identification, and an identification with no case here only
     * closes the dialog.
     */
    @Override
    public void getMenuButtonAuthSuccess(String identification, String response) {
        loadingDialog.dismiss();
        switch (identification) {
            case "APPYDGL":
                Intent yundanIntent = new Intent(getActivity(), WaybillListActivity.class);
                // Most screens get the presenter's raw response under the key resources, which
                // presumably tells them which buttons to show; the input screen also gets a flag
                // of input.
                yundanIntent.putExtra("resources", response);
                startActivity(yundanIntent);
                break;
            case "APPYDLR":
                Intent inputIntent = new Intent(getActivity(), WaybillInputActivity.class);
                inputIntent.putExtra("resources", response);
                inputIntent.putExtra("flag", "input");
                startActivity(inputIntent);
                break;
            case "APPQHDD":
                Intent qhddIntent = new Intent(getActivity(), PickUpOrderListActivity.class);
                qhddIntent.putExtra("resources", response);
                startActivity(qhddIntent);
                break;
            case "APPDKHGL":
                Intent dkhglIntent = new Intent(getActivity(), BigManagerStatisticsActivity.class);
                dkhglIntent.putExtra("resources", response);
                startActivity(dkhglIntent);
                break;
            case "APPYFK":
                Intent yfkglIntent = new Intent(getActivity(), AdvanceRechargeListActivity.class);
                yfkglIntent.putExtra("resources", response);
                startActivity(yfkglIntent);
                break;
            case "APPGDSQ":
                Intent gdsqIntent = new Intent(getActivity(), WaybillChangeListActivity.class);
                gdsqIntent.putExtra("resources", response);
                startActivity(gdsqIntent);
                break;
            case "APPFCGL":
                Intent fcglIntent = new Intent(getActivity(), CarNumberListActivity_Depart.class);
                fcglIntent.putExtra("resources", response);
                startActivity(fcglIntent);
                break;
            case "APPSHZY":
                Intent shzyIntent = new Intent(getActivity(), TakeTransportListActivity.class);
                shzyIntent.putExtra("resources", response);
                startActivity(shzyIntent);
                break;
            case "APPDHGL":
                Intent dhglIntent = new Intent(getActivity(), CarNumberListActivity_Arrive.class);
                dhglIntent.putExtra("resources", response);
                startActivity(dhglIntent);
                break;
            case "APPKHQS":
                Intent khqsIntent = new Intent(getActivity(), ClientSignActivity.class);
                khqsIntent.putExtra("resources", response);
                startActivity(khqsIntent);
                break;
            case "APPFJSGL":
                Intent reverseIntent = new Intent(getActivity(), ReverseAccountListActivity.class);
                reverseIntent.putExtra("resources", response);
                startActivity(reverseIntent);
                break;
            case "APPTHGL":
                Intent returnIntent = new Intent(getActivity(), WaybillReturnListActivity.class);
                returnIntent.putExtra("resources", response);
                startActivity(returnIntent);
                break;
            case "APPWTYD":
                Intent reportExceptionIntent = new Intent(getActivity(), ReportExceptionListActivity.class);
                reportExceptionIntent.putExtra("resources", response);
                startActivity(reportExceptionIntent);
                break;
            // The three notice tiles open the same list screen: a type extra of ADMINISTRATION or
            // CLAIMS selects the list, and the system-notice tile passes no type.
            case "APPXZFK":
                Intent noticeIntent = new Intent(getActivity(), NoticeListActivity.class);
                noticeIntent.putExtra("type", "ADMINISTRATION");
                startActivity(noticeIntent);
                break;
            case "APPLPJK":
                noticeIntent = new Intent(getActivity(), NoticeListActivity.class);
                noticeIntent.putExtra("type", "CLAIMS");
                startActivity(noticeIntent);
                break;
            case "APPXTGG":
                noticeIntent = new Intent(getActivity(), NoticeListActivity.class);
                startActivity(noticeIntent);
                break;

            case "APPHYQD":
                Intent signIntent = new Intent(getActivity(), MeetingSignListActivity.class);
                startActivity(signIntent);
                break;

            case "APPDKHJS":
                Intent djsIntent = new Intent(getActivity(), BigCustomerBalanceListActivity.class);
                djsIntent.putExtra("resources", response);
                startActivity(djsIntent);
                break;
            case "APPDHPD":
                Intent dhpdIntent = new Intent(getActivity(), CheckArrivalActivity.class);
                dhpdIntent.putExtra("resources", response);
                startActivity(dhpdIntent);
                break;
            case "APPPSDZ":
                Intent psdzIntent = new Intent(getActivity(), DeliveryAddressListActivity.class);
                psdzIntent.putExtra("resources", response);
                startActivity(psdzIntent);
                break;
            // The inbound scan-rate screen, like the sign-rate, address-rate and change-record
            // screens, is started without the response extra, while the outbound scan-rate screen
            // gets it.
            case "APPFBRKSML":
                Intent rksmlIntent = new Intent(getActivity(), DistributionWarehousingStatisticsActivity.class);
                startActivity(rksmlIntent);
                break;
            case "APPFBCKSML":
                Intent cksmlIntent = new Intent(getActivity(), DistributionWarehouseStatisticsActivity.class);
                cksmlIntent.putExtra("resources", response);
                startActivity(cksmlIntent);
                break;
            case "APPQSL":
                Intent qslIntent = new Intent(getActivity(), SignRateStatisticsActivity.class);
                startActivity(qslIntent);
                break;
            case "APPPSDZWHL":
                Intent psdzwhlIntent = new Intent(getActivity(), DeliveryAddressRateStatisticsActivity.class);
                startActivity(psdzwhlIntent);
                break;

            case "APPGDJL":
                Intent waybillChangeIntent = new Intent(getActivity(), WaybillChangeStatisticsActivity.class);
                startActivity(waybillChangeIntent);
                break;

            case "APPBZJ":
                Intent bzjIntent = new Intent(getActivity(), DepositMoneyListActivity.class);
                bzjIntent.putExtra("resources", response);
                startActivity(bzjIntent);
                break;


            case "APPYCGZ":
                Intent abnormalTrackingIntent = new Intent(getActivity(), AbnormalTrackingListActivity.class);
                abnormalTrackingIntent.putExtra("resources", response);
                startActivity(abnormalTrackingIntent);
                break;


        }
    }

    @Override
    public void getOrgLimitSuccess(CreditBean creditBean) {
        loadingDialog.dismiss();
        if (creditBean != null) {
            if (creditBean.isCreditLimit()) {
                app_title_txt_imit.setText("保证金剩余额度：" + creditBean.getCreditLineStr() + "/" + creditBean.getCreditBalanceStr());
            } else {
                app_title_txt_imit.setText("保证金消费额度：" + creditBean.getUseAmount());
            }

        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(getActivity(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresent.getOrgAccountByEmployeeId(userInfo.getId());
        mPresent.getUnreadNoticeNum();
    }

    @OnClick({R.id.homepage_scan_iv, R.id.home_orderNo_search, R.id.tv_refresh, R.id.rl_performance_billing, R.id.rl_performance_sign, R.id.tv_btn_history, R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage_scan_iv:
                Intent scanIntent = new Intent(getActivity(), ScanTwoCodeActivity.class);
                // Started for a result so that the code comes back to onActivityResult under
                // SCAN_CODE.
                startActivityForResult(scanIntent, SCAN_CODE);
                break;
            case R.id.home_orderNo_search:
                String orderNo = mSearchView.getText() + "";
                if (!TextUtils.isEmpty(orderNo)) {
                    Intent intent = new Intent(getActivity(), WaybillInfoActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("isHomeShowDetail", true);
                    startActivity(intent);
                }
                break;

            // Tab switching only swaps colours and which list is visible; both lists keep their
            // data, so no reload is needed.
            case R.id.rl_performance_billing:
                tv_tag_billing.setTextColor(getResources().getColor(R.color.colorBlue));
                v_tag_billing.setBackgroundColor(getResources().getColor(R.color.colorBlue));

                tv_tag_sign.setTextColor(getResources().getColor(R.color.colorBlack));
                v_tag_sign.setBackgroundColor(getResources().getColor(R.color.app_line_color));
                recycler_performance.setVisibility(View.VISIBLE);
                recycler_performance_sign.setVisibility(View.GONE);
                break;
            case R.id.rl_performance_sign:
                tv_tag_billing.setTextColor(getResources().getColor(R.color.colorBlack));
                v_tag_billing.setBackgroundColor(getResources().getColor(R.color.app_line_color));

                tv_tag_sign.setTextColor(getResources().getColor(R.color.colorBlue));
                v_tag_sign.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                recycler_performance.setVisibility(View.GONE);
                recycler_performance_sign.setVisibility(View.VISIBLE);


                break;
            // Refresh asks the presenter for the TAKE list again, with true as the flag where the
            // first load passed false.
            case R.id.tv_refresh:
                // 刷新
                mPresent.getCurrentList(true, "TAKE");

                break;
            // Opens the performance history screen; no extras are passed.
            case R.id.tv_btn_history:
                // 跳转历史
                Intent historyIntent = new Intent(getActivity(), HistoryPerformanceActivity.class);
                startActivity(historyIntent);
                break;
            case R.id.rl_notice:
                startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
        }
    }

    /**
     * State of the notice dialog: the notice shown now, the queue it came from, and views that
     * callbacks outside showCouponDialog still need to reach.
     */
    private NoticebBean noticebBean;
    private List<NoticebBean> noticebBeanList;
    private NewWebView webView_notice;
    private ImageView iv_notice_qrcode;
    private CircularProgressView circularprogressview;

    @Override
    public void getNoticeSuccess(NoticeListBean bean) {


        if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
            if (!hasShowNotice) {
                noticebBeanList = bean.getContent();

                showCouponDialog();
            }
        }

    }

    @Override
    public void getUnreadNoticeNumSuccess(UnreadNumBean bean) {
        // Counts are stored only when at least one of the three is positive; otherwise the else
        // branch clears the badge and tile counts to zero but leaves the stored fields as they
        // were.
        if (bean != null && (bean.getAdministration() > 0 || bean.getClaims() > 0 || bean.getNoticeNum() > 0)) {
            unReadCount_administrationNum = bean.getAdministration();
            unReadCount_claimsNum = bean.getClaims();
            unReadCount_noticeNum = bean.getNoticeNum();
            if (bean.getNoticeNum() > 0) {
                tv_point.setVisibility(View.VISIBLE);
            } else {
                tv_point.setVisibility(View.GONE);
            }
            // The badge text is capped: 150 shows as 99+, while 7 shows as 7.
            if (bean.getNoticeNum() > 99) {
                tv_point.setText("99+");
            } else {
                tv_point.setText(unReadCount_noticeNum + "");
            }


            // Counts are written into the existing tile beans instead of new ones, so the adapter
            // that already holds them sees the new values.
            if (notice_administrationNum != null) {
                notice_administrationNum.setMsgCount(unReadCount_administrationNum);
            }
            if (notice_claimsNum != null) {
                notice_claimsNum.setMsgCount(unReadCount_claimsNum);
            }
            if (notice_noticeNum != null) {
                notice_noticeNum.setMsgCount(unReadCount_noticeNum);
            }


        } else {
            tv_point.setVisibility(View.GONE);

            if (notice_administrationNum != null) {
                notice_administrationNum.setMsgCount(0);
            }
            if (notice_claimsNum != null) {
                notice_claimsNum.setMsgCount(0);
            }
            if (notice_noticeNum != null) {
                notice_noticeNum.setMsgCount(0);
            }

        }

        // Each existing notice tile is handed to the run adapter's setFirstUnread in turn:
        // administration, then claims, then system notice.
        if (runAdapter != null) {

            if (notice_administrationNum != null) {
                runAdapter.setFirstUnread(notice_administrationNum);
            }
            if (notice_claimsNum != null) {
                runAdapter.setFirstUnread(notice_claimsNum);
            }
            if (notice_noticeNum != null) {
                runAdapter.setFirstUnread(notice_noticeNum);
            }


        }

    }

    /**
     * Position of the next notice to show in noticebBeanList; it only moves forward.
     */
    private int index = 0;

    /**
     * Shows the notice at index in a full-screen dialog and advances index. The dialog's dismiss
     * listener calls this method again, so closing one notice opens the next until the list runs
     * out. Each close button also reports the notice's id through setNoticeStatus.
     */
    private void showCouponDialog() {
        if (noticebBeanList == null || noticebBeanList.size() <= index) {
            return;
        }

        // The index moves on before the showing check below, so a call made while a dialog is
        // still open still uses up one position.
        noticebBean = noticebBeanList.get(index);
        index++;
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // The size and full-screen flags are applied inside show(), after super.show(), so the
        // window fills the screen each time it appears.
        alertDialog = new Dialog(getActivity(), R.style.UpdateDialog) {
            @Override
            public void show() {
                super.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                layoutParams.width = DensityUtils.SCREEN_WIDTH(getActivity());
                layoutParams.height = DensityUtils.SCREEN_HEIGHT(getActivity());
                alertDialog.getWindow().setAttributes(layoutParams);
                alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                alertDialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        };


        // A single layout holds all three notice forms; the branch below shows one of the web,
        // penalty or exception sections and hides the other two.
        View view = getLayoutInflater().inflate(R.layout.activity_notice_detail_dialog,
                null);

        LinearLayout ll_webview = view.findViewById(R.id.ll_webview);
        LinearLayout ll_penalty = view.findViewById(R.id.ll_penalty);
        LinearLayout ll_error = view.findViewById(R.id.ll_error);

        // NOTICE loads a web page, EXCEPTIONORDER shows exception details, and every other type
        // falls to the penalty layout.
        if ("NOTICE".equals(noticebBean.getNoticeType())) {
            ll_webview.setVisibility(View.VISIBLE);
            ll_penalty.setVisibility(View.GONE);
            ll_error.setVisibility(View.GONE);

            webView_notice = view.findViewById(R.id.webView_notice);
            final ProgressBar progressBar = view.findViewById(R.id.progressBar);

            iv_btn_close_2 = view.findViewById(R.id.iv_btn_close_2);
            ll_progress = view.findViewById(R.id.ll_progress);
            circularprogressview = view.findViewById(R.id.circularprogressview);


            // Zoom is allowed without the on-screen buttons; JavaScript and DOM storage are on for
            // the notice page, and caching is off so each open loads fresh content.
            WebSettings settings = webView_notice.getSettings();

            //设置缩放功能
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            //不使用缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Mixed-content mode exists from API 21; on those versions http resources inside an
            // https notice page are allowed to load.
            if (Build.VERSION.SDK_INT >= 21) {
                webView_notice.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);   //允许混合内容
            }
            // setWebContentsDebuggingEnabled exists from API 19 and turns on remote debugging for
            // all WebViews in the app process.
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);   //WebView调试
            }
            // The notice page reaches AndroidtoJs as the script object appNotification, for
            // getContent and downFile.
            webView_notice.addJavascriptInterface(new AndroidtoJs(), "appNotification");

            // 内容滚动到底部附近时才允许关闭
            webView_notice.setDf(new NewWebView.PlayFinish() {
                @Override
                public void After() {
                    // Close is enabled once the visible bottom is within 200 px of the scaled
                    // content height. For example, content of 3000 at scale 1.0 gives 2800, so a
                    // view 800 high scrolled to 2000 enables it, and scrolling back up disables it
                    // again.
                    float webViewContentHeight = (webView_notice.getContentHeight() * webView_notice.getScale()) - 200;
                    float webViewCurrentHeight = webView_notice.getHeight() + webView_notice.getScrollY();
                    if (webViewCurrentHeight >= webViewContentHeight) {
                        iv_btn_close_2.setEnabled(true);
                    } else {
                        iv_btn_close_2.setEnabled(false);
                    }

                }
            });

            // The progress bar follows page loading and is hidden once loading reaches 100.
            webView_notice.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });

            // Closing dismisses the dialog, which triggers the next notice through the dismiss
            // listener, and reports this notice's id to the presenter.
            iv_btn_close_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    mPresent.setNoticeStatus(noticebBean.getId());
                }
            });

            // The bar is shown and reset after loadUrl is called, before any load progress can
            // come back.
            webView_notice.loadUrl(noticebBean.getNoticeUrl());
            LogUtils.e("loadUrl==" + noticebBean.getNoticeUrl());
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);



        } else if ("EXCEPTIONORDER".equals(noticebBean.getNoticeType())) {
            // Exception notices show the order, type, piece count, remark, duty and minor
            // branches, plus images when present.
            ll_webview.setVisibility(View.GONE);
            ll_penalty.setVisibility(View.GONE);
            ll_error.setVisibility(View.VISIBLE);
            TextView tv_error_orderno = view.findViewById(R.id.tv_error_orderno);
            TextView tv_error_type = view.findViewById(R.id.tv_error_type);
            TextView tv_error_num = view.findViewById(R.id.tv_error_num);
            TextView tv_error_remark = view.findViewById(R.id.tv_error_remark);
            LinearLayout ll_img = view.findViewById(R.id.ll_img);

            TextView tv_error_org_duty = view.findViewById(R.id.tv_error_org_duty);
            TextView tv_error_org_minor = view.findViewById(R.id.tv_error_org_minor);
            LinearLayout ll_dealRemark = view.findViewById(R.id.ll_dealRemark);
            TextView tv_error_org_dealRemark = view.findViewById(R.id.tv_error_org_dealRemark);



            tv_error_org_duty.setText(noticebBean.getDutyOrg());
            tv_error_org_minor.setText(noticebBean.getMinorOrg());
            // The handling remark row is shown only when the notice carries a non-empty remark.
            if (!TextUtils.isEmpty(noticebBean.getDealRemark())) {
                tv_error_org_dealRemark.setText(noticebBean.getDealRemark());
                ll_dealRemark.setVisibility(View.VISIBLE);
            } else {
                ll_dealRemark.setVisibility(View.GONE);
            }



            tv_error_orderno.setText(noticebBean.getOrderNo());
            tv_error_type.setText(noticebBean.getExceptionType());
            // The piece count is followed by a unit suffix.
            tv_error_num.setText(noticebBean.getExceptionNum() + "件");
            tv_error_remark.setText(noticebBean.getRemark());
            // Image strings are parsed to Uris for a two-column image list that is read-only: no
            // remove or more buttons, and its maximum is the image count.
            if (noticebBean.getImgs() != null && noticebBean.getImgs().size() > 0) {
                final List<Uri> list_image = new ArrayList<>();
                for (String s : noticebBean.getImgs()) {
                    list_image.add(Uri.parse(s));
                }
                ll_img.setVisibility(View.VISIBLE);
                MyImgListView my_upload_img = view.findViewById(R.id.my_upload_img);
                my_upload_img.setLayoutManagerSize(2);
                my_upload_img.setMaxSize(list_image.size());
                my_upload_img.isShowRemove(false);
                my_upload_img.isShowMore(false);
                my_upload_img.update(list_image);
                my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
                    @Override
                    public void onItemClick(Uri itemData, int index) {

                        Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                        // The item index is treated as one-based here, so index 1 opens the first
                        // image in the full-size viewer.
                        intent.putExtra("url", list_image.get(index - 1).toString());
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onShowMoreClick() {

                    }

                    @Override
                    public void onRemoveClick(Uri itemData, int position) {

                    }
                });
            } else {
                ll_img.setVisibility(View.GONE);
            }

            // Same close behaviour as the other layouts: dismiss, which opens the next notice, and
            // report the id.
            view.findViewById(R.id.iv_btn_close_error).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    mPresent.setNoticeStatus(noticebBean.getId());
                }
            });


        } else {
            // Penalty notices show text rows and an optional payment QR code, and their close
            // button is enabled by the checks below once the content has been seen.
            ll_penalty.setVisibility(View.VISIBLE);
            ll_webview.setVisibility(View.GONE);
            ll_error.setVisibility(View.GONE);

            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_btn_show_qrcode = view.findViewById(R.id.tv_btn_show_qrcode);
            iv_notice_qrcode = view.findViewById(R.id.iv_notice_qrcode);
            tv_text1 = view.findViewById(R.id.tv_text1);
            tv_text2_1 = view.findViewById(R.id.tv_text2_1);
            tv_text2 = view.findViewById(R.id.tv_text2);
            tv_text3 = view.findViewById(R.id.tv_text3);
            TextView tv_text4 = view.findViewById(R.id.tv_text4);
            TextView tv_text5 = view.findViewById(R.id.tv_text5);
            TextView tv_text6 = view.findViewById(R.id.tv_text6);
            TextView tv_text7 = view.findViewById(R.id.tv_text7);
            final TextView tv_text8 = view.findViewById(R.id.tv_text8);
            final Button iv_btn_close = view.findViewById(R.id.iv_btn_close);
            // Stored in a field because getQrCodeSuccess scrolls it later.
            scroll_penalty = view.findViewById(R.id.scroll_penalty);


            // Measuring with unspecified sizes gives the content a height before layout; the
            // posted check then compares real heights after layout.
            scroll_penalty.measure(0, 0);
            final View child = scroll_penalty.getChildAt(0);
            child.measure(0, 0);
            if (child != null) {
                // 内容不足一屏时直接允许关闭
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the scroll view is as tall as its content, nothing needs scrolling,
                        // so close is enabled at once.
                        int childHeight = child.getHeight();
                        if (scroll_penalty.getMeasuredHeight() >= childHeight) {
                            iv_btn_close.setEnabled(true);
                        }
                    }
                });
            }

            // View scroll listeners exist only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 滚动到底部后允许关闭
                scroll_penalty.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Close is enabled when scrolled exactly to the bottom: height 600 with no
                        // padding, content 1400 and scrollY 800 gives 1400, a match.
                        if (scroll_penalty.getScrollY() + scroll_penalty.getHeight() - scroll_penalty.getPaddingTop() - scroll_penalty.getPaddingBottom() == scroll_penalty.getChildAt(0).getHeight()) {
                            iv_btn_close.setEnabled(true);

                        }
                    }
                });
            }


            // Each new penalty dialog starts with the text rows visible and the QR image hidden.
            tv_text1.setVisibility(View.VISIBLE);
            tv_text2.setVisibility(View.VISIBLE);
            tv_text3.setVisibility(View.VISIBLE);
            iv_notice_qrcode.setVisibility(View.GONE);
            tv_title.setText(noticebBean.getTitle());
            // setString hides any row whose value is empty and indents the rest.
            if (noticebBean != null) {
                setString(tv_text1, noticebBean.getMsgAmount());
                setString(tv_text2_1, noticebBean.getFineTypeStr());
                setString(tv_text2, noticebBean.getMsgReason());
                setString(tv_text3, noticebBean.getColorfulMsgContent());
                setString(tv_text4, noticebBean.getMsgOrg());
                setString(tv_text5, noticebBean.getMsgPenaltyOrg());
                setString(tv_text6, noticebBean.getMsgSendTime());
                setString(tv_text7, noticebBean.getMsgTip());
                setString(tv_text8, noticebBean.getMsgNo());
                // The payment button appears only when the notice has a penalty number and is
                // flagged for a QR code.
                if (!TextUtils.isEmpty(noticebBean.getPenaltyNo()) && noticebBean.isQrCode()) {
                    tv_btn_show_qrcode.setVisibility(View.VISIBLE);
                } else {
                    tv_btn_show_qrcode.setVisibility(View.GONE);
                }

            }

            // Works as a toggle: while the QR image is hidden a tap requests the code (shown in
            // getQrCodeSuccess); while it is shown a tap restores the text rows and hides the
            // image.
            tv_btn_show_qrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rapid repeated taps are dropped so that only one QR request is sent.
                    if (Utils.isDoubleClick()) {
                        return;
                    }

                    if (iv_notice_qrcode.getVisibility() == View.GONE) {
                        mPresent.getQrCode(noticebBean.getPenaltyId());
                    } else {
                        tv_text1.setVisibility(View.VISIBLE);
                        tv_text2.setVisibility(View.VISIBLE);
                        tv_text3.setVisibility(View.VISIBLE);
                        iv_notice_qrcode.setVisibility(View.GONE);
                        tv_btn_show_qrcode.setText("缴款");
                    }


                }
            });

            view.findViewById(R.id.iv_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    mPresent.setNoticeStatus(noticebBean.getId());
                }
            });

        }

        // 关闭后显示下一条公告
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Opens the next queued notice after any dismissal, whether from a close button or
                // any other way the dialog closes.
                showCouponDialog();
            }
        });
        // Set before the dialog shows so that a notice result arriving meanwhile does not start
        // the queue a second time.
        hasShowNotice = true;

        alertDialog.setContentView(view);

        alertDialog.show();

        // Unread counts are requested again each time a notice is shown.
        mPresent.getUnreadNoticeNum();
    }

    /**
     * Views of the penalty dialog built most recently, kept as fields because getQrCodeSuccess and
     * the QR toggle change them after showCouponDialog returns.
     */
    private TextView tv_text2;
    private ScrollView scroll_penalty;
    private TextView tv_btn_show_qrcode;
    private TextView tv_text1;
    private TextView tv_text2_1;
    private TextView tv_text3;
    Button iv_btn_close_2;

    /**
     * Shows non-empty text as HTML, so markup in the notice text (colours, for example) is
     * rendered, with two full-width spaces in front as a first-line indent. Null or empty text
     * hides the view instead.
     */
    public void setString(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(Html.fromHtml("　　" + text));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void getQrCodeSuccess(QrCodeBean bean) {
        loadingDialog.dismiss();
        if (bean != null && !TextUtils.isEmpty(bean.getQrCode())) {

            // Scrolls the penalty content to the bottom, where the QR image is shown.
            scroll_penalty.fullScroll(View.FOCUS_DOWN);

            tv_text1.setVisibility(View.GONE);
            tv_text2.setVisibility(View.GONE);
            tv_text3.setVisibility(View.GONE);
            tv_btn_show_qrcode.setText("返回");

            Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(bean.getQrCode(),
                    500,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yunjulogo));
            iv_notice_qrcode.setImageBitmap(bitmap);
            iv_notice_qrcode.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void refreshSuccess(String response) {
        loadingDialog.dismiss();

    }


    /**
     * Script bridge for the notice page. Its methods are called on a background thread, not the UI
     * thread, which is why download progress goes through mHandler.
     */
    public class AndroidtoJs {

        @JavascriptInterface
        public void downFile(String s) {
            LogUtils.e("downFile==" + s);
            NoticebBean.AttachmentBean attachmentBean = new Gson().fromJson(s, NoticebBean.AttachmentBean.class);
            if (attachmentBean != null && !TextUtils.isEmpty(attachmentBean.getAttachmentUrl())) {
                downLoadFile(attachmentBean);
            }
        }

        @JavascriptInterface
        public String getContent() {
            LogUtils.e("getContent==");
            return new Gson().toJson(noticebBean);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void downLoadSuccess(String name) {
        // Gson encodes the name as a quoted JSON string, so quotes or backslashes in it cannot
        // break the script.
        String script = "alreadyDown(" + new Gson().toJson(name) + ")";
        LogUtils.e("javascript:" + script);
        if (Build.VERSION.SDK_INT >= 19) {
            webView_notice.evaluateJavascript(script, null);
        } else {
            // Before API 19 the script goes through a javascript: URL, which is percent-decoded,
            // so a literal percent sign is written as %25.
            webView_notice.loadUrl("javascript:" + script.replace("%", "%25"));
        }
    }

    /**
     * Progress overlay in the web notice layout; mHandler shows and hides it.
     */
    private LinearLayout ll_progress;

    /**
     * Uses the attachment name as the file name inside the base folder: a file already there is
     * opened directly, and otherwise it is downloaded while mHandler reports progress.
     */
    private void downLoadFile(final NoticebBean.AttachmentBean attachmentBean) {


        LogUtils.e("name===" + attachmentBean.getAttachmentName());
        final String baseFolder = baseFolderSdcard();
        final String path = baseFolder + attachmentBean.getAttachmentName();
        LogUtils.e("path===" + path);
        File file = new File(path);
        // A name that resolves outside the base folder, such as one with ../ in it, is logged and
        // refused before any file is opened or written.
        if (!isInsideFolder(file, baseFolder)) {
            LogUtils.e("invalid attachment name: " + attachmentBean.getAttachmentName());
            return;
        }
        // An existing file counts as already downloaded and is opened with an intent from
        // FileOpenUtils instead of being fetched again.
        if (file.exists()) {
            LogUtils.e("已下载 打开文件");

            Intent intent = FileOpenUtils.openFile(path, getActivity());
            startActivity(intent);

        } else {
            // Message 0 shows the progress overlay reset to zero before the download starts.
            mHandler.sendEmptyMessage(0);
            FileDownloadUtils.getInstance(getActivity()).startDownLoadFileSingle(attachmentBean.getAttachmentUrl(), path, new FileDownloadUtils.FileDownLoaderCallBack() {
                @Override
                public void downLoadCompleted(BaseDownloadTask task) {
                    // On completion the user sees the saved path, the page is told through
                    // downLoadSuccess, and message 1 fills the bar and schedules it to hide.
                    Utils.shortToast(getActivity(), "文件已下载到文件夹" + path);
                    downLoadSuccess(attachmentBean.getAttachmentName());
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void downLoadError(BaseDownloadTask task, Throwable e) {
                    Utils.shortToast(getActivity(), "下载出错, 请重试");
                    LogUtils.e("eeeee==" + e.getMessage());
                    mHandler.sendEmptyMessage(3);
                }

                @Override
                public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The fraction is rounded to two decimals and scaled to a percentage: 512 of
                    // 2048 bytes gives 0.25, which becomes 25.
                    String a = df.format((float) soFarBytes / (float) totalBytes);
                    int progress = (int) (Double.parseDouble(a) * 100);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = progress;
                    mHandler.sendMessage(msg);
                }
            });

        }
    }


    /**
     * Compares canonical paths so that dot segments and links are resolved first; the trailing
     * separator stops a sibling folder whose name starts with the same text from matching. Any
     * IOException counts as outside.
     */
    private boolean isInsideFolder(File file, String folder) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns a folder path ending in a separator, so an attachment name can be appended directly.
     */
    private String baseFolderSdcard() {
        String _BASE_FOLDER_SDCARD;
        // "mounted" is the value of Environment.MEDIA_MOUNTED. With external storage available,
        // files go into a package-named folder there; otherwise into the app's internal files
        // directory.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            _BASE_FOLDER_SDCARD = Environment
                    .getExternalStorageDirectory().toString() + File.separator+ "com.vallania.yjwl_inside" + File.separator;
        } else {
            _BASE_FOLDER_SDCARD = getActivity().getFilesDir().toString() + File.separator;
        }
        return _BASE_FOLDER_SDCARD;
    }

    /**
     * Created on the thread that builds the fragment, so download callbacks can pass progress here
     * to update views on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 0 starts a download: the overlay is shown with the progress at zero.
                case 0:
                    // 开始 重置进度条
                    ll_progress.setVisibility(View.VISIBLE);
                    circularprogressview.setProgress(0);
                    break;
                // 1 is completion: the progress is set to full, and message 4 is queued to hide
                // the overlay one second later.
                case 1:
                    // 结束
                    circularprogressview.setProgress(100);
                    mHandler.sendEmptyMessageDelayed(4, 1000); //发送空消息隐藏进度条
                    break;
                // 2 carries a percentage from 0 to 100 in arg1.
                case 2:
                    // 回调进度
                    int progress = msg.arg1;
                    LogUtils.e("progress===" + progress);
                    circularprogressview.setProgress(progress);
                    break;
                // 3 is an error: the overlay hides after a second, with the progress reset to
                // zero.
                case 3:
                    mHandler.sendEmptyMessageDelayed(4, 1000); //发送空消息隐藏进度条
                    circularprogressview.setProgress(0);
                    break;
                // 隐藏进度条
                case 4:
                    ll_progress.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
}
