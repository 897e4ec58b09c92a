/*
 * Shows one waybill's details, route history and action buttons, and reprints the waybill on a
 * configured printer. initBundleData reads the launch extras, picks one of four modes (sign,
 * unprinted/unpaid, view-only or default) and asks WaybillInfoPresent for data. The presenter
 * answers through the IWaybillInfoView callbacks. In sign and default modes the chain is
 * getMenuButtonAuth, then getMenuButtonAuthSuccess, then getDetailSuccess, then detailSuccessView,
 * then getRouterSuccess. getMenuButtonAuthSuccess sets permission flags, getDetailSuccess fills
 * bean and mBean, detailSuccessView renders and asks for routes, and getRouterSuccess builds the
 * route list. Edits, voids and address changes come back through onActivityResult or deleteSuccess
 * and are returned to the caller when the screen finishes.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CheckArrivalBean;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsInfoBean;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.TakeTransportBean;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.bean.WaybillRouterBean;
import com.vallania.yjwl_inside.bean.WaybillRoutersBean;
import com.vallania.yjwl_inside.bean.WaybillRoutersBeans;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IWaybillInfoView;
import com.vallania.yjwl_inside.presenter.main.WaybillInfoPresent;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillInfoAdapter;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaybillInfoActivity extends BaseActivity implements IWaybillInfoView {

    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;
    @BindView(R.id.ll_info_bottom)
    LinearLayout ll_info_bottom;
    @BindView(R.id.tv_list_delete)
    TextView tvListDelete;
    @BindView(R.id.tv_list_update)
    TextView tvListUpdate;
    @BindView(R.id.tv_list_delete_new)
    TextView tv_list_delete_new;
    @BindView(R.id.ll_btn_layout)
    LinearLayout ll_btn_layout;
    @BindView(R.id.ll_checkarrival_info)
    LinearLayout ll_checkarrival_info;
    @BindView(R.id.ll_taketransport_info)
    LinearLayout ll_taketransport_info;
    @BindView(R.id.tv_item_goods_name_trans)
    TextView tv_item_goods_name_trans;
    @BindView(R.id.tv_item_goods_num_trans)
    TextView tv_item_goods_num_trans;
    @BindView(R.id.tv_item_arrival_num_trans)
    TextView tv_item_arrival_num_trans;
    @BindView(R.id.tv_unpaid_orderstatus)
    TextView tv_unpaid_orderstatus;

    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.tv_list_reprint)
    TextView tvListReprint;

    @BindView(R.id.tv_cashpaytotal)
    TextView tv_cashpaytotal;
    @BindView(R.id.tv_transportcharge)
    TextView tv_transportcharge;


    @BindView(R.id.tv_detail_car_type)
    TextView tv_detail_car_type;
    @BindView(R.id.tv_detail_car_type_tag)
    TextView tv_detail_car_type_tag;


    @BindView(R.id.detail_delivery_address)
    TextView mDeliveryAddressView;
    @BindView(R.id.detail_delivery_address_rl)
    RelativeLayout mDeliveryAddressRlView;
    @BindView(R.id.detail_delivery_address_tag)
    TextView mDeliveryAddressTagView;
    @BindView(R.id.detail_delivery_address_update)
    TextView mDeliveryAddressUpdateView;
    @BindView(R.id.detail_delivery_address_view)
    View mDeliveryAddressLineView;


    @BindView(R.id.ll_router)
    LinearLayout ll_router;
    @BindView(R.id.scroll_router)
    NestedScrollView scroll_router;
    @BindView(R.id.waybill_info_total_unpaid)
    CardView waybill_info_total_unpaid;  //未支付
    @BindView(R.id.twaybill_info_total)
    TextView mTotalFeeTv;
    @BindView(R.id.waybill_info_total_cv)
    CardView mTotalCv;
    @BindView(R.id.waybill_info_tab_basic_tv)
    TextView mTabBasicTv;
    @BindView(R.id.waybill_info_tab_basic_view)
    View mTabBasicView;
    @BindView(R.id.waybill_info_tab_route_view)
    View mTabRouteView;
    @BindView(R.id.waybill_info_tab_route_tv)
    TextView mTabRouteTv;
    @BindView(R.id.waybill_basic_info)
    LinearLayout mBasicInfoSl;
    @BindView(R.id.waybill_info_should_take)
    TextView mShouldTakeTv;
    @BindView(R.id.waybill_info_reprint)
    Button mReprintBt;
    @BindView(R.id.waybill_info_unload)
    Button mUnloadBt;

    @BindView(R.id.rl_layout_orderno)
    RelativeLayout rl_layout_orderno;
    @BindView(R.id.main_lts_order_layout)
    LinearLayout main_lts_order_layout;


    @BindView(R.id.tv_detail_rebateFee_tag)
    TextView tv_detail_rebateFee_tag;  //返点
    @BindView(R.id.tv_detail_rebateFee)
    TextView tv_detail_rebateFee;  //返点

    /**
     * Set only in sign mode, from the "itemData" extra. The unload button handler reads its status
     * code.
     */
    ClientSignBean.ContentBean signBean;

    /**
     * The same detail JSON parsed as a print payload. print() writes its flags directly on this
     * object, and onBackPressed returns it to the caller after edits.
     */
    WaybillPrint mBean;
    /**
     * Display model of the latest detail JSON. Most click handlers read it, so they assume a
     * detail response has already arrived.
     */
    WaybillInfoBean bean;
    /**
     * Copied from bean.getId() in detailSuccessView; route requests use it, so the route tab needs
     * a loaded detail first.
     */
    private long mOrderId;
    private String mOrderNo;

    WaybillInfoPresent mPresent;

    /**
     * Route groups on the route tab, one item view per entry. getRouterSuccess replaces it as a
     * whole, as do the routers embedded in a detail response for users without order permission.
     */
    List<WaybillRoutersBean> mRouters = new ArrayList<>();
    private boolean isUnprintOrUnpaid;
    /**
     * Raw permission JSON from getMenuButtonAuthSuccess, passed unchanged to WaybillChangeActivity
     * as the "resources" extra.
     */
    String resources;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_info;
    }

    /**
     * The "position" extra, or -1 when it is absent. It is only echoed back, to the caller on
     * update and to DeliveryAddressAddActivity.
     */
    private int mIndex;

    @Override
    protected void initBundleData() {
        mIndex = getIntent().getIntExtra("position", -1);

        // The image strip is read-only here; tapping a thumbnail opens that image full size in
        // ShowBigImgActivity.
        my_upload_img.isShowRemove(false);
        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri itemData, int position) {
                // list_image is filled by detailSuccessView with up to three goods image URIs, so
                // taps before a detail arrives do nothing.
                if (list_image.size() > 0) {
                    Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                    intent.putExtra("url", list_image.get(position - 1).toString());
                    startActivity(intent);
                }
            }

            @Override
            public void onShowMoreClick() {

            }

            @Override
            public void onRemoveClick(Uri itemData, int position) {

            }
        });

        mOrderNo = getIntent().getStringExtra("orderNo");
        // isUnprintOrUnpaid also decides later, in detailSuccessView, whether action buttons and
        // routes appear.
        isUnprintOrUnpaid = getIntent().getBooleanExtra("isUnprintOrUnpaid", false);
        isHomeShowDetail = getIntent().getBooleanExtra("isHomeShowDetail", false);
        boolean isSign = getIntent().getBooleanExtra("isSign", false);
        boolean isOnlyShow = getIntent().getBooleanExtra("isOnlyShow", false);
        //是否支付
        String payStatus = getIntent().getStringExtra("payStatus");
        // The badge starts hidden and appears only for SUCCESS (green, 已支付) or REFUND (red, 已退款);
        // any other or missing payStatus leaves it hidden.
        tv_unpaid_orderstatus.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(payStatus)) {
            if ("SUCCESS".equals(payStatus)) { //已支付
                tv_unpaid_orderstatus.setVisibility(View.VISIBLE);
                tv_unpaid_orderstatus.setText("已支付");
                tv_unpaid_orderstatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_green_2));
            } else if ("REFUND".equals(payStatus)) {
                tv_unpaid_orderstatus.setVisibility(View.VISIBLE);
                tv_unpaid_orderstatus.setText("已退款");
                tv_unpaid_orderstatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_btn_bg));
            }
        }

        // Created before the mode branches because every mode except the summary-only default
        // cases starts a presenter request.
        mPresent = new WaybillInfoPresent(this, this);

        ll_taketransport_info.setVisibility(View.GONE);
        ll_checkarrival_info.setVisibility(View.GONE);
        // Home-screen entry hides the main order layout; getDetailSuccess shows it again only when
        // a response arrives with isPermissions false.
        if (isHomeShowDetail) {
            main_lts_order_layout.setVisibility(View.GONE);
        }

        // The modes are exclusive and checked in this order: isSign, isUnprintOrUnpaid,
        // isOnlyShow, then the default. Only sign and default modes request menu permissions
        // first; the other two ask for the detail directly.
        if (isSign) {
            mTotalCv.setVisibility(View.VISIBLE);
            ll_info_bottom.setVisibility(View.GONE);
            main_lts_order_layout.setVisibility(View.GONE);

            signBean = (ClientSignBean.ContentBean) getIntent().getSerializableExtra("itemData");
            // The order number comes from the sign item and overrides any "orderNo" extra.
            mOrderNo = signBean.getOrderNo();
            mPresent.getMenuButtonAuth();
            ((TextView) findViewById(R.id.tv_detail_cost_ds)).setTextColor(Color.BLACK);
            // For statuses other than YDZT_DZDT and YDZT_BFDD, the unload button is relabelled 补打.
            // In onViewClicked it then prints with the reprint mark instead of opening the sign
            // confirmation.
            if (!"YDZT_DZDT".equals(signBean.getStatusCode()) && !"YDZT_BFDD".equals(signBean.getStatusCode())) {
                mReprintBt.setVisibility(View.GONE);
                mUnloadBt.setVisibility(View.VISIBLE);
                mUnloadBt.setText("补打");
            }
        } else if (isUnprintOrUnpaid) {
            waybill_info_total_unpaid.setVisibility(View.VISIBLE);
            ll_info_bottom.setVisibility(View.GONE);
            main_lts_order_layout.setVisibility(View.GONE);

            mDeliveryAddressRlView.setVisibility(View.GONE);
            // The permission request is skipped, so every permission flag stays false.
            // detailSuccessView also hides the order-number row and the button bar in this mode.
            mPresent.getWaybillInfo(mOrderNo, true, isUnprintOrUnpaid, isHomeShowDetail, false);
        } else if (isOnlyShow) {
            waybill_info_total_unpaid.setVisibility(View.VISIBLE);
            ll_info_bottom.setVisibility(View.GONE);
            mDeliveryAddressRlView.setVisibility(View.GONE);
            mPresent.getWaybillInfo(mOrderNo, true, isUnprintOrUnpaid, isHomeShowDetail, false);
        } else {
            mPresent.getMenuButtonAuth();  //权限
            // At most one of these three extras fills a summary panel. The first non-null one, in
            // the order checked, wins, and each of them hides the bottom bar.
            CheckArrivalBean.ContentBean contentBean = (CheckArrivalBean.ContentBean) getIntent().getSerializableExtra("CheckArrivalContentBean");
            CheckArrivalStatisticsInfoBean.ContentBean contentBeanStatisticsInfo = (CheckArrivalStatisticsInfoBean.ContentBean) getIntent().getSerializableExtra("CheckArrivalStatisticsInfoBean");
            TakeTransportBean takeTransportBean = (TakeTransportBean) getIntent().getSerializableExtra("TakeTransportBean");

            if (contentBean != null) {
                ll_info_bottom.setVisibility(View.GONE);
                ll_checkarrival_info.setVisibility(View.VISIBLE);
                // The check-arrival panel is filled straight from the extra, without waiting for
                // the detail response.
                setViewText(R.id.tv_item_orderno, contentBean.getOrderNo());
                setViewText(R.id.tv_item_date, "盘点日期：" + contentBean.getCreateTime());
                if (!TextUtils.isEmpty(contentBean.getGoodsName())) {
                    setViewText(R.id.tv_item_goods_name, contentBean.getGoodsName());
                } else {
                    setViewText(R.id.tv_item_goods_name, "无");
                }
                setViewText(R.id.tv_item_goods_num, contentBean.getNum() + "");
                setViewText(R.id.tv_item_arrival_num, contentBean.getInventoryNum() + "");
                setViewText(R.id.tv_item_check_num, contentBean.getStockCheckNum() + "");
            } else if (contentBeanStatisticsInfo != null) {
                ll_info_bottom.setVisibility(View.GONE);
                ll_checkarrival_info.setVisibility(View.VISIBLE);
                setViewText(R.id.tv_item_orderno, contentBeanStatisticsInfo.getOrderNo());
                // An empty check time gives an empty date line rather than the label alone.
                if (!TextUtils.isEmpty(contentBeanStatisticsInfo.getCheckTimeStr())) {
                    setViewText(R.id.tv_item_date, "盘点日期：" + contentBeanStatisticsInfo.getCheckTimeStr());
                } else {
                    setViewText(R.id.tv_item_date, "");
                }
                if (!TextUtils.isEmpty(contentBeanStatisticsInfo.getGoodsName())) {
                    setViewText(R.id.tv_item_goods_name, contentBeanStatisticsInfo.getGoodsName());
                } else {
                    setViewText(R.id.tv_item_goods_name, "无");
                }
                setViewText(R.id.tv_item_goods_num, contentBeanStatisticsInfo.getGoodsNum() + "");
                setViewText(R.id.tv_item_arrival_num, contentBeanStatisticsInfo.getStockNum() + "");
                setViewText(R.id.tv_item_check_num, contentBeanStatisticsInfo.getCheckNum() + "");
            } else if (takeTransportBean != null) {
                // Take-transport mode shows the goods name, the total count and the
                // already-counted number; a blank goods name shows 无.
                ll_taketransport_info.setVisibility(View.VISIBLE);
                ll_info_bottom.setVisibility(View.GONE);

                if (TextUtils.isEmpty(takeTransportBean.getGoodsName())) {
                    tv_item_goods_name_trans.setText("无");
                } else {
                    tv_item_goods_name_trans.setText(takeTransportBean.getGoodsName());
                }
                tv_item_goods_num_trans.setText(takeTransportBean.getTotalNum() + "");
                tv_item_arrival_num_trans.setText(takeTransportBean.getAlreadyNum() + "");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView app_title_txt = findViewById(R.id.app_title_txt);
        // Makes the title text selectable so the order number shown there can be copied.
        app_title_txt.setTextIsSelectable(true);
    }

    @OnClick({R.id.app_title_left_btn, R.id.tv_list_update, R.id.tv_list_delete, R.id.waybill_info_tab_route_ll,
            R.id.waybill_info_tab_basic_ll, R.id.tv_list_delete_new, R.id.tv_detail_shipper, R.id.tv_detail_receiver, R.id.waybill_info_unload, R.id.waybill_info_reprint
            , R.id.detail_delivery_address_update, R.id.tv_list_reprint})
    public void onViewClicked(View view) {
        // A single handler serves every bound click. Most branches read bean, so they depend on a
        // detail response having been rendered.
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                onBackPressed();
                break;
            case R.id.waybill_info_tab_basic_ll:
                initTabView(0);
                break;
            case R.id.waybill_info_tab_route_ll:
                initTabView(1);
                break;
            case R.id.tv_list_delete_new:
                showDeleteDialog(3);
                break;
            case R.id.tv_list_delete:
                showDeleteDialog(0);
                break;
            case R.id.tv_list_update:
                bean.setSubs(null);
                Intent intent = new Intent(mContext, WaybillChangeActivity.class);
                intent.putExtra("orderNo", bean.getOrderNo());
                intent.putExtra("resources", resources);
                intent.putExtra("flag", "update");
                intent.putExtra("enterInto", "waybillInfo");
                // Request code 1000: onActivityResult re-renders from the "waybillInfoBean" string
                // that the editor returns.
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_detail_receiver:
                Utils.call(mContext, bean.getReceivePhone());
                break;
            case R.id.tv_detail_shipper:
                Utils.call(mContext, bean.getShipPhone());
                break;
            case R.id.waybill_info_reprint:
                print(false);
                break;
            case R.id.waybill_info_unload:
                // YDZT_DZDT and YDZT_BFDD open the sign confirmation with request code 101. Every
                // other status prints with the reprint mark, matching the relabelling done in
                // initBundleData.
                if ("YDZT_DZDT".equals(signBean.getStatusCode()) || "YDZT_BFDD".equals(signBean.getStatusCode())) {
                    Intent signSureIntent = new Intent(this, SignSureActivity.class);
                    signSureIntent.putExtra("itemData", signBean);
                    startActivityForResult(signSureIntent, 101);
                } else {
                    print(true);
                }
                break;
            case R.id.tv_list_reprint: {
                Intent reprintIntent = new Intent(mContext, WaybillReprintActivity.class);
                List<String> btnList = new ArrayList<>();
                // Menu example: with both linked numbers present, the options are 补打当前运单, 补打回单运单
                // and 补打退货运单. With only getOrderNoYF set, the options are the current and 退货
                // entries. With neither, no menu appears and the current order opens directly.
                if (!TextUtils.isEmpty(bean.getOrderNoHD())) {
                    btnList.add("补打回单运单");
                }
                if (!TextUtils.isEmpty(bean.getOrderNoYF())) {
                    btnList.add("补打退货运单");
                }
                if (btnList.size() > 0) {
                    btnList.add(0, "补打当前运单");
                }
                if (btnList.size() > 0) {
                    MeunPopWindow popWindow = new MeunPopWindow((Activity) mContext, btnList).builder();
                    popWindow.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String data, int index) {
                            if ("补打回单运单".equals(data)) {
                                reprintIntent.putExtra("orderNo", bean.getOrderNoHD());
                            } else if ("补打退货运单".equals(data)) {
                                reprintIntent.putExtra("orderNo", bean.getOrderNoYF());
                            } else {
                                reprintIntent.putExtra("orderNo", bean.getOrderNo());
                            }

                            // reprintIntent is shared by all menu clicks. putExtra overwrites "orderNo"
                            // each time.
                            startActivity(reprintIntent);
                        }
                    }).showUp(view);
                } else {
                    reprintIntent.putExtra("orderNo", bean.getOrderNo());
                    startActivity(reprintIntent);
                }
            }
            break;
            case R.id.detail_delivery_address_update:
                // onActivityResult reads the new address from request code 1104.
                DeliveryAddressAddActivity.openActivityForResult((Activity) mContext, bean.getOrderNo(), mIndex);
                break;
            default:
                break;
        }
    }


    /**
     * Asks for a void reason and passes it to mPresent.delete with the waybill id and the given
     * type: 0 from the delete button, 3 from the newer void button. An empty or whitespace-only
     * reason keeps the dialog open and shows a prompt.
     */
    private void showDeleteDialog(int type) {
        final Dialog dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.view_waybill_list_delete, null);
        dialogLayout.findViewById(R.id.tv_btn_affirm).setOnClickListener(view -> {
            EditText content = dialogLayout.findViewById(R.id.et_content);
            String et_content = content.getText().toString().trim();
            if (!TextUtils.isEmpty(et_content)) {
                dialog.dismiss();
                // The dialog closes before the request is sent; deleteSuccess then returns the
                // result and ends the screen.
                mPresent.delete(et_content, bean.getId(), type);
            } else {
                Utils.shortToast(mContext, "请输入作废原因");
            }
        });

        //作废需退款时显示标题提示
        TextView title = dialogLayout.findViewById(R.id.title);
        // The title hint is shown only when the waybill reports that voiding needs a refund.
        if (bean.isToVoidNeedRefund()) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        dialogLayout.findViewById(R.id.tv_btn_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(dialogLayout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        // The dialog width is 80% of the display width, so a 1080 px display gives an 864 px
        // dialog. The attributes are applied after show().
        double width = getWindowManager().getDefaultDisplay().getWidth();
        lp.width = (int) (width * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Position 0 shows the basic-info panel and 1 shows the route panel; any other value does
     * nothing. The route tab fetches routes only while mRouters is empty, so a route list already
     * loaded is not requested again.
     */
    private void initTabView(int position) {
        switch (position) {
            case 0:
                mTabBasicTv.setTextColor(getResources().getColor(R.color.colorBlack));
                mTabBasicView.setVisibility(View.VISIBLE);
                mTabRouteTv.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                mTabRouteView.setVisibility(View.GONE);
                mBasicInfoSl.setVisibility(View.VISIBLE);
                scroll_router.setVisibility(View.GONE);
                break;
            case 1:
                if (mRouters.size() == 0) {
                    mPresent.getWaybillRouters(mOrderId);

                }
                mTabBasicTv.setTextColor(getResources().getColor(R.color.colorWaybillTabText));
                mTabBasicView.setVisibility(View.GONE);
                mTabRouteTv.setTextColor(getResources().getColor(R.color.colorBlack));
                mTabRouteView.setVisibility(View.VISIBLE);
                mBasicInfoSl.setVisibility(View.GONE);
                scroll_router.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private boolean isUpdate = false;
    private boolean isDelete = false;
    private boolean isDeleteNew = false;
    private boolean isDAddess = false;
    private boolean isHomeShowDetail;

    /**
     * Flags are only ever set to true here; detailSuccessView clears all of them for home-screen
     * views. The detail is requested after parsing whether or not the JSON produced a list.
     */
    @Override
    public void getMenuButtonAuthSuccess(String data) {
        resources = data;
        List<ResourcesBean> resourceList = gson.fromJson(data, new TypeToken<List<ResourcesBean>>() {
        }.getType());
        // A null parse result, as Gson returns for empty input, skips the loop and leaves every
        // flag false.
        if (resourceList != null) {
            for (ResourcesBean bean : resourceList) {
                if ("YDGLSC".equals(bean.getIdentification())) {
                    isDelete = true;
                } else if ("YDGLBD".equals(bean.getIdentification())) {
                } else if ("YDGLXG".equals(bean.getIdentification())) {
                    isUpdate = true;
                } else if ("YDGLXDZF".equals(bean.getIdentification())) {
                    isDeleteNew = true;
                } else if ("YDGLPSDZ".equals(bean.getIdentification())
                        || "KHQSPSDZ".equals(bean.getIdentification())) {   //派送地址维护权限
                    isDAddess = true;
                }
            }
        }
        mPresent.getWaybillInfo(mOrderNo, false, isUnprintOrUnpaid, isHomeShowDetail, true);
    }

    //货物图片
    List<Uri> list_image = new ArrayList<>();

    /**
     * Renders bean into the basic-info panel and decides which action buttons show, so bean must
     * already be set. It also sets mOrderId and, outside unprinted/unpaid mode, requests routes,
     * so every detail render, including one after an edit, triggers a route fetch.
     */
    private void detailSuccessView() {

        //货物图片
        list_image.clear();
        // Up to three goods images are collected, skipping blank URLs. The strip therefore holds 0
        // to 3 items, and its max size is set to match.
        if (!TextUtils.isEmpty(bean.getGoodsImg())) {
            list_image.add(Uri.parse(bean.getGoodsImg()));
        }
        if (!TextUtils.isEmpty(bean.getGoodsImg1())) {
            list_image.add(Uri.parse(bean.getGoodsImg1()));
        }
        if (!TextUtils.isEmpty(bean.getGoodsImg2())) {
            list_image.add(Uri.parse(bean.getGoodsImg2()));
        }
        my_upload_img.update(list_image);
        my_upload_img.setMaxSize(list_image.size());
        if (list_image.size() > 0) {
            ll_image.setVisibility(View.VISIBLE);
        } else {
            ll_image.setVisibility(View.GONE);
        }

        mOrderId = bean.getId();
        setViewText(R.id.tv_cashpaytotal, "¥" +bean.getCashPayTotal());
        setViewText(R.id.tv_transportcharge, "¥"+bean.getTotalFreight());

        setViewText(R.id.tv_cashpaytotal_1, "¥" + bean.getCashPayTotal());
        setViewText(R.id.tv_transportcharge_1, "¥" + bean.getTotalFreight());
        // Both branches open the basic tab. The unprinted/unpaid branch shows no order-number row
        // and no buttons, and it makes no route request.
        if (isUnprintOrUnpaid) {
            initTabView(0);
            rl_layout_orderno.setVisibility(View.GONE);
            ll_btn_layout.setVisibility(View.GONE);
        } else {
            initTabView(0);
            mPresent.getWaybillRouters(mOrderId);
            ll_btn_layout.setVisibility(View.VISIBLE);
            // Clearing the flags here, after getMenuButtonAuthSuccess set them, hides update,
            // delete and address editing for home-screen views even when the user holds those
            // permissions.
            if (isHomeShowDetail) {   //首页查看详情时不显示操作按钮
                isUpdate = false;
                isDelete = false;
                isDeleteNew = false;
                isDAddess = false;
            }

            // Reprint is offered for every order status except VOID.
            if (!"VOID".equals(bean.getOrderStatus())) {
                tvListReprint.setVisibility(View.VISIBLE);
            } else {
                tvListReprint.setVisibility(View.GONE);
            }
            if (isUpdate) {
                tvListUpdate.setVisibility(View.VISIBLE);
            } else {
                tvListUpdate.setVisibility(View.GONE);
            }

            if (isDeleteNew) {   //作废按钮仅在 YDZT_WDSH 状态下显示
                if ("YDZT_WDSH".equals(bean.getStatusCode())) {
                    tv_list_delete_new.setVisibility(View.VISIBLE);
                } else {
                    tv_list_delete_new.setVisibility(View.GONE);
                }
            } else {
                tv_list_delete_new.setVisibility(View.GONE);
            }

            // The visibility of tv_list_delete_new is decided first because this check reads it,
            // so the two delete buttons never show together.
            if (isDelete && tv_list_delete_new.getVisibility() != View.VISIBLE) {
                tvListDelete.setVisibility(View.VISIBLE);
            } else {
                tvListDelete.setVisibility(View.GONE);
            }
            // Without the permission, an existing address stays visible but cannot be edited, and
            // with no address the whole row is hidden. With the permission, the row and its edit
            // link always show.
            if (!isDAddess) {   //如果没有地址维护权限
                if (!TextUtils.isEmpty(bean.getDetailAddress())) {
                    mDeliveryAddressUpdateView.setVisibility(View.GONE);
                } else {
                    mDeliveryAddressRlView.setVisibility(View.GONE);
                }
            } else {
                mDeliveryAddressRlView.setVisibility(View.VISIBLE);
                mDeliveryAddressUpdateView.setVisibility(View.VISIBLE);
            }

        }
        setViewText(R.id.tv_detail_takeorg, bean.getTakeOrg());
        setViewText(R.id.tv_detail_arriveorg, bean.getArriveOrg());


        // Built as HTML so the phone number renders in blue after the name; tapping the view dials
        // that number through onViewClicked.
        String shipper = bean.getShipName() + "  <font color='#6191EC'>" + bean.getShipPhone() + "</font>";
        TextView tvDetailShipper = findViewById(R.id.tv_detail_shipper);
        tvDetailShipper.setText(Html.fromHtml(shipper));
        // Address parts are joined with no separator, in the order province, city, district, map
        // address, sub-address, address.
        setViewText(R.id.tv_detail_shipaddress, bean.getShipProvince() + bean.getShipCity() + bean.getShipDistrict() + bean.getShipMapAddr()
                + bean.getShipSubAddr() + bean.getShipAddr());
        String receiver = bean.getReceiveName() + "  <font color='#6191EC'>" + bean.getReceivePhone() + "</font>";
        TextView tvDetailReceiver = findViewById(R.id.tv_detail_receiver);
        tvDetailReceiver.setText(Html.fromHtml(receiver));
        setViewText(R.id.tv_detail_receiveaddress, bean.getReceiveProvince() + bean.getReceiveCity() + bean.getReceiveDistrict() + bean.getReceiveTownship() + bean.getReceiveMapAddr()
                + bean.getReceiveSubAddr() + bean.getReceiveAddr());
        setViewText(R.id.tv_detail_takename, bean.getTakeEmpName());
        setViewText(R.id.tv_detail_deliverer, bean.getDelivererName());
        setViewText(R.id.tv_detail_goods_name, bean.getGoodsNameTotal());
        setViewText(R.id.tv_detail_goods_weight, bean.getWeightTotal() + "");
        setViewText(R.id.tv_detail_goods_num, bean.getNumTotal() + "");
        setViewText(R.id.tv_detail_goods_volume, bean.getVolumeTotal() + "");
        setViewText(R.id.tv_detail_goods_pack, bean.getPackagingTypeTotal());
        // A null suggested freight shows blank; the other amounts are concatenated as they are.
        setViewText(R.id.tv_detail_cost_suggest, bean.getSuggestFreight() == null ? "" : bean.getSuggestFreight() + "");
        setViewText(R.id.tv_detail_cost_xf, bean.getPrepaidFreight() + "");

        setViewText(R.id.tv_detail_cost_tf, bean.getDestinationFreight() + "");
        setViewText(R.id.tv_detail_cost_yj, bean.getMonthlyFreight() + "");
        setViewText(R.id.tv_detail_cost_hdf, bean.getReceiptFreight() + "");
        setViewText(R.id.tv_detail_cost_dfyf, bean.getAdvanceFreight() + "");
        setViewText(R.id.tv_detail_cost_worth, bean.getPremiumAmount() + "");
        // getFeeType appends the payer label directly after the amount, with no space.
        setViewText(R.id.tv_detail_cost_bjf, bean.getPremiumFee() + getFeeType(bean.getPremiumFeeType()));
        setViewText(R.id.tv_detail_cost_ds, bean.getCollectAmount() + "");
        setViewText(R.id.tv_detail_cost_dsyf, bean.getAgencyFreight() + "");
        setViewText(R.id.tv_detail_cost_delivery, bean.getDeliverFee() + getFeeType(bean.getDeliverFeeType()));
        setViewText(R.id.tv_detail_cost_jhf, bean.getReceiveFee() + getFeeType(bean.getVisitFeeType()));
        setViewText(R.id.tv_detail_cost_receipts, bean.getReceiptsFee() + getFeeType(bean.getReceiptsFeeType()));
        setViewText(R.id.tv_detail_rebateFee, bean.getRebateFee() + "");  //返点

        //返点
        if (bean.getRebateFee() > 0) {
            tv_detail_rebateFee_tag.setVisibility(View.VISIBLE);
            tv_detail_rebateFee.setVisibility(View.VISIBLE);
        } else {
            tv_detail_rebateFee_tag.setVisibility(View.GONE);
            tv_detail_rebateFee.setVisibility(View.GONE);
        }
        setViewText(R.id.tv_detail_cost_receipt, bean.isReceipt() ? "是" : "否");
        setViewText(R.id.tv_remark, bean.getRemark());
        setViewText(R.id.tv_companyremark, bean.getCompanyRemark());

        setViewText(R.id.tv_detail_orderno, bean.getOrderNo());
        setViewText(R.id.tv_detail_goods_relevancy_orderno, bean.getRelevanceOrderNo());
        setViewText(R.id.tv_detail_goods_cardno, bean.getShipIdCard());
        setViewText(R.id.tv_detail_collection_name, bean.getPayee());
        setViewText(R.id.tv_detail_goods_collection_bankname, bean.getBankName());
        setViewText(R.id.tv_detail_collection_bankno, bean.getBankCode());
        setDeliveryAddressView(bean.getDetailAddress());

        // The sign flag is read again from the intent, so the totals card text is filled only for
        // sign launches.
        boolean isSign = getIntent().getBooleanExtra("isSign", false);
        if (isSign) {
            mShouldTakeTv.setText(Html.fromHtml("提货应收：<font color='#FF4848'>¥" + bean.getDestinationPayTotal() + "</font>"));
            mTotalFeeTv.setText(Html.fromHtml("总费用：<font color='#FF4848'>¥" + bean.getTotalFreight() + "</font>"));

        }
        // When the extra is absent it defaults to true and leaves the bottom bar as set earlier;
        // only an explicit false hides it here.
        boolean isShowBtn = getIntent().getBooleanExtra("isShowBtn", true);  //是否展示底部按钮
        if (!isShowBtn) {
            ll_info_bottom.setVisibility(View.GONE);
        }
    }


    /**
     * Parses the same JSON twice: bean for display and mBean for printing. An empty json changes
     * nothing, including the loading dialog. onActivityResult also calls this with an edited
     * waybill and isPermissions false.
     */
    @Override
    public void getDetailSuccess(String json, boolean isPermissions) {
        if (!TextUtils.isEmpty(json)) {
            loadingDialog.dismiss();
            bean = gson.fromJson(json, WaybillInfoBean.class);
            // mOrderNo follows the response, so later requests use the order number the server
            // returned.
            mOrderNo = bean.getOrderNo();
            mBean = gson.fromJson(json, WaybillPrint.class);

            // Home-screen views pass through a permission step. A response with isPermissions true
            // either triggers a second detail request, if the user may see the order, or shows
            // only the route list. A later response with isPermissions false shows the full
            // detail.
            if (isHomeShowDetail) {    //验证权限
                if (isPermissions) {
                    if (bean.isOrderPermissions()) {  //有权限查看本单
                        mPresent.getWaybillInfo(mOrderNo, false, isUnprintOrUnpaid, isHomeShowDetail, false);
                    } else { //无权限查看
                        tvListReprint.setVisibility(View.GONE);
                        waybill_info_total_unpaid.setVisibility(View.VISIBLE);
                        ll_info_bottom.setVisibility(View.GONE);
                        main_lts_order_layout.setVisibility(View.GONE);
                        scroll_router.setVisibility(View.VISIBLE);
                        // Without order permission, the routes come from the detail JSON itself
                        // instead of a separate route request.
                        WaybillRoutersBeans waybillRoutersBean = gson.fromJson(json, WaybillRoutersBeans.class);
                        mRouters = waybillRoutersBean.getRouters();
                        for (int i = 0; i < mRouters.size(); i++) {
                            addView(i);
                        }
                        initTabView(1);
                    }
                } else {
                    main_lts_order_layout.setVisibility(View.VISIBLE);
                    detailSuccessView();
                }
            } else {
                detailSuccessView();
            }
        }
    }

    /**
     * With an address, shows the address with a 修改 link. With null or empty input, hides the
     * address text and divider and shows a grey hint with a 维护 link.
     */
    private void setDeliveryAddressView(String deliveryAddress) {
        if (!TextUtils.isEmpty(deliveryAddress)) {
            mDeliveryAddressLineView.setVisibility(View.VISIBLE);
            mDeliveryAddressView.setVisibility(View.VISIBLE);
            mDeliveryAddressView.setText(deliveryAddress);
            mDeliveryAddressTagView.setText("派送地址 ");
            mDeliveryAddressUpdateView.setText("修改");
        } else {
            mDeliveryAddressLineView.setVisibility(View.GONE);
            mDeliveryAddressView.setVisibility(View.GONE);
            String text = "派送地址 <font color='#969696'>(维护后方便下次派送）</font>";
            mDeliveryAddressTagView.setText(Html.fromHtml(text));
            mDeliveryAddressUpdateView.setText("维护");
        }
    }

    @Override
    public void deleteSuccess() {
        // Returns RESULT_OK with type "cancel" added to the launching intent and closes the
        // screen.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, "作废成功");
        Intent intent = getIntent();
        intent.putExtra("type", "cancel");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Set by an edit (request 1000) or an address change (request 1104); onBackPressed reports a
     * result only when this is true.
     */
    boolean hasUpdate = false;

    /**
     * Without an update no result is set, so the caller receives the default cancelled result.
     * With an update, the caller gets type "update", the updated print payload and the original
     * list position.
     */
    @Override
    public void onBackPressed() {
        if (hasUpdate) {
            Intent resultIntent = getIntent();
            resultIntent.putExtra("type", "update");
            resultIntent.putExtra("WaybillPrint", mBean);
            resultIntent.putExtra("index", mIndex);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish();
    }

    /**
     * Maps a payer type to its label; null or an unlisted value gives an empty string, so the
     * amount shows bare. For example, a delivery fee with MONTHLY shows the amount followed by 月结.
     */
    private String getFeeType(PayType type) {
        String feeType = "";
        if (type != null) {
            switch (type) {
                case CASH:
                    feeType = "现付";
                    break;
                case PRESENTATION:
                    feeType = "提付";
                    break;
                case MONTHLY:
                    feeType = "月结";
                    break;
                case RETURN_PAYMENT:
                    feeType = "回单付";
                    break;
                default:
                    break;
            }
        }
        return feeType;
    }

    @Override
    public void getRouterSuccess(List<WaybillRoutersBean> waybillRoutersBeans) {
        // A null list keeps the previous routes. ll_router is emptied before rebuilding, so
        // repeated responses replace the item views instead of appending to them.
        loadingDialog.dismiss();
        if (waybillRoutersBeans != null) {
            mRouters = waybillRoutersBeans;
        }
        ll_router.removeAllViews();
        for (int i = 0; i < mRouters.size(); i++) {
            addView(i);
        }
    }


    /**
     * Looks up the view by id on each call; the id must exist in the current layout and be a
     * TextView, otherwise this throws.
     */
    private void setViewText(int resId, final String text) {
        TextView textView = (TextView) findViewById(resId);
        textView.setText(text);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Unlike showToast2, this also finishes the activity. checkBluetooth uses it, so a device with
     * no Bluetooth adapter closes the screen.
     */
    @Override
    public void showToast(String text) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, text);
        finish();
    }

    @Override
    public void showToast2(String text) {
        // Shows the message and keeps the screen open.
        loadingDialog.dismiss();
        Utils.shortToast(mContext, text);
    }

    //查物流信息
    private void addView(final int i) {

        // Builds the view for mRouters entry i, so i must be a valid index into it. The first
        // group starts expanded and the others start collapsed.
        final LinearLayout ItemLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.router_item_layout, null);
        final ViewHolder holder = new ViewHolder(ItemLayout);
        WaybillRoutersBean waybillRoutersBean = mRouters.get(i);
        //初始化状态
        if (i == 0) {
            holder.recycle_view.setVisibility(View.VISIBLE);
            holder.iv_router_orderno.setImageResource(R.mipmap.my_right_arrow);
        } else {
            holder.recycle_view.setVisibility(View.GONE);
            holder.iv_router_orderno.setImageResource(R.mipmap.my_right_arrow_open);
        }
        holder.recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        WaybillInfoAdapter mAdapter = new WaybillInfoAdapter(this, "无数据");
        holder.recycle_view.setAdapter(mAdapter);
        List<WaybillRouterBean> routers = new ArrayList<>(waybillRoutersBean.getRouters());
        // Reverses a copy, so the list held in mRouters keeps its order across calls.
        Collections.reverse(routers);   //倒序
        mAdapter.update(routers);
        // Master entries are labelled 运单号 and all others 子运单.
        if (waybillRoutersBean.isMaster()) {
            holder.tv_router_orderno.setText("运单号：" + waybillRoutersBean.getOrderNo());
        } else {
            holder.tv_router_orderno.setText("子运单：" + waybillRoutersBean.getOrderNo());
        }

        // Tapping the header toggles that group's list and swaps the arrow icon. Each item keeps
        // its own holder, so the groups toggle independently.
        holder.ll_router_orderno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.recycle_view.getVisibility() == View.VISIBLE) {
                    holder.recycle_view.setVisibility(View.GONE);
                    holder.iv_router_orderno.setImageResource(R.mipmap.my_right_arrow_open);
                } else {
                    holder.recycle_view.setVisibility(View.VISIBLE);
                    holder.iv_router_orderno.setImageResource(R.mipmap.my_right_arrow);
                }
            }
        });

        ll_router.addView(ItemLayout);
    }

    /**
     * Holds the four views of one route item; binding goes through
     * WaybillInfoActivity$ViewHolder_ViewBinding.
     */
    class ViewHolder {

        @BindView(R.id.tv_router_orderno)
        TextView tv_router_orderno;
        @BindView(R.id.recycle_view)
        RecyclerView recycle_view;
        @BindView(R.id.ll_router_orderno)
        LinearLayout ll_router_orderno;
        @BindView(R.id.iv_router_orderno)
        ImageView iv_router_orderno;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Null or empty text gives 0; any other text must be a plain integer, or Integer.parseInt
     * throws NumberFormatException.
     */
    private int toIntForString(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return Integer.parseInt(text);
    }

    /**
     * Returns true only when a printer address is saved, Bluetooth or Wi-Fi, and a Bluetooth
     * adapter exists and is on. The Bluetooth checks run for either kind of saved printer. Each
     * false path shows something: a setup dialog, a toast that also closes the screen, or the
     * system enable request.
     */
    private boolean checkBluetooth() {
        SharedPreferencesPrint sharedPreferencesPrint = new SharedPreferencesPrint();
        Print print = sharedPreferencesPrint.getPrint(YJApplication.getContext());
        boolean hasPrint = false;
        if (print != null && (!TextUtils.isEmpty(print.printBlueOrderAddr) || !TextUtils.isEmpty(print.printWifiOrderAddr))) {
            hasPrint = true;
        }
        if (!hasPrint) {
            AlertDialog dialog = new AlertDialog(mContext).builder().setMsg("您还没有设置打印机，请先设置打印机再打印。")
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WaybillInfoActivity.this.startActivity(new Intent(mContext, SetPrintActivity.class));
                        }
                    }).setNegativeButton("取消");
            dialog.show();
            return false;
        } else {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                showToast("没有找到蓝牙适配器");
                return false;
            } else if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 2 has no branch in onActivityResult, so printing does not resume
                // after Bluetooth is turned on; the user has to tap print again.
                startActivityForResult(enableBtIntent, 2);
                return false;
            }
        }
        return true;
    }

    /**
     * Writes to mBean itself, not a copy, so the fields set here persist for later prints and in
     * the payload that onBackPressed returns.
     */
    private void print(boolean yes) {
        if (checkBluetooth()) {
            WaybillPrint waybillPrint = mBean;
            showToast2("打印中...");
            waybillPrint.isPrintDelivery = true;  //派件联
            if (yes) {
                waybillPrint.reprint = "补打";
            }

            if (waybillPrint.receipt) {
                waybillPrint.hdModeValue = "是";
            } else {
                waybillPrint.hdModeValue = "否";
            }

            // Label range example: tagPrintNum 3 and numTotal 10 print labels 3 to 10; a
            // tagPrintNum of 0 or less starts at 1.
            if (waybillPrint.tagPrintNum > 0) {
                waybillPrint.startPrintLabel = waybillPrint.tagPrintNum;
            } else {
                waybillPrint.startPrintLabel = 1;
            }

            waybillPrint.endPrintLabel = waybillPrint.numTotal;

            // Printer errors are logged and shown to the user, after "打印中..." has already been shown.
            try {
                WayBillPrintManager.getIntence(this).print(waybillPrint);
            } catch (Exception e) {
                e.printStackTrace();
                showToast2("打印失败");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK answers are handled; cancelled results and other request codes change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The sign confirmation succeeded, so its contentBean is forwarded to this screen's
            // caller and the screen closes.
            if (requestCode == 101) {
                Intent intent = new Intent();
                intent.putExtra("contentBean", data.getSerializableExtra("contentBean"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (requestCode == 1000) {
                if (data != null) {
                    hasUpdate = true;
                    String responds = data.getStringExtra("waybillInfoBean");
                    // Re-renders through getDetailSuccess with isPermissions false, so home-screen
                    // views take the full-detail branch.
                    getDetailSuccess(responds, false);
                }
            } else if (requestCode == 1104) {
                // Updates both bean and mBean so the displayed address and the print payload
                // match.
                hasUpdate = true;
                DeliveryAddressItemBean item = (DeliveryAddressItemBean) data.getSerializableExtra("bean");
                bean.setDetailAddress(item.getDetailAddress());
                mBean.detailAddress = item.getDetailAddress();
                setDeliveryAddressView(item.getDetailAddress());
            }
        }
    }
}
