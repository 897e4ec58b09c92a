/*
 * Shows a paged, pull-to-refresh list of waybills with a filter popup, and lets the user void,
 * view, edit or reprint each entry. onCreate builds the presenter and fills queryBean with today's
 * date range and an organisation code; listener() then ties refresh and load-more to the
 * presenter's getList. The list results arrive in getListSuccess, which creates the adapter on
 * first data and either replaces or appends rows, while mPage and hasNextPage are shared between
 * it and the refresh listeners. Row actions start other screens with request codes, and
 * onActivityResult dispatches on those codes to remove, replace or patch a single adapter row by
 * its position.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.bean.WaybillListBean;
import com.vallania.yjwl_inside.bean.WaybillListItemBean;
import com.vallania.yjwl_inside.iface.main.IWaybillListView;
import com.vallania.yjwl_inside.network.cmd.main.WaybillQueryCmd;
import com.vallania.yjwl_inside.presenter.main.WaybillListPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillListAdapter;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.AlertDialog;
import com.vallania.yjwl_inside.widget.WaybillPopWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 运单列表
 */
public class WaybillListActivity extends BaseActivity implements IWaybillListView {
    @BindView(R.id.refresh_waybill_list)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recycle_waybill_list)
    RecyclerView mRecycle;
    /**
     * Created in onCreate with this activity as both context and view, and used for listing,
     * voiding and detail requests.
     */
    WaybillListPresent mPresent;
    /**
     * Built on the first click of the title's right text and then reused, so its filter state and
     * its query and scan listeners persist between openings.
     */
    WaybillPopWindow popWindow;
    /**
     * Current filter sent with every page request; the popup's query callback replaces it
     * wholesale.
     */
    WaybillQueryCmd queryBean = new WaybillQueryCmd();
    /**
     * Zero-based index of the page the next request asks for; refresh resets it to 0 and
     * getListSuccess advances it only while more pages remain.
     */
    private int mPage;
    private boolean hasNextPage = false;  //判断是否有下一页
    WaybillListAdapter mAdapter;
    /**
     * Used only for the default dates, so a fresh screen queries a single day, with begin and end
     * both set to today in yyyy-MM-dd form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar startTakeDate = Calendar.getInstance();
    /**
     * Request codes with names; the other screens use the literal codes 1000, 1101, 1102 and 1104,
     * which onActivityResult matches.
     */
    private static final int SCAN_CODE = 102;
    private static final int REQUEST_SELECT_ORGAN = 103;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the refresh listener can fire, because that listener calls straight into
        // mPresent.
        mPresent = new WaybillListPresent(this, this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRefreshlayout.autoRefresh();
        //设置默认时间
        queryBean.setDateBegin(sdf.format(startTakeDate.getTime()));
        queryBean.setDateEnd(sdf.format(startTakeDate.getTime()));
        // Without stored user info or a parent organisation code, the query falls back to a fixed
        // default organisation code.
        UserInfo info = PreferencesService.getInstence(mContext).getUserInfo();
        //默认使用上级机构编码
        if (info != null && !TextUtils.isEmpty(info.getParentOrgCode())) {
            queryBean.setTakeOrgCode(info.getParentOrgCode());
        } else {
            queryBean.setTakeOrgCode("000001");
        }
        listener();
    }

    @OnClick({R.id.app_title_right_txt, R.id.app_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.app_title_right_txt:
                if (popWindow == null) {
                    // The popup is anchored to the v_top view; the query and scan listeners are
                    // attached only here, once.
                    popWindow = new WaybillPopWindow((BaseActivity) mContext, findViewById(R.id.v_top)).builder();
                    popWindow.setOnQueryListener(new WaybillPopWindow.OnQueryListener() {
                        @Override
                        public void queryListener(WaybillQueryCmd bean) {
                            // Replacing the filter and auto-refreshing runs the refresh listener,
                            // so the new filter is always loaded from page 0.
                            queryBean = bean;
                            mRefreshlayout.autoRefresh();
                        }
                    });
                    popWindow.setOnScanListenerr(new WaybillPopWindow.OnScanListener() {
                        @Override
                        public void scanListener() {
                            Intent intent = new Intent(WaybillListActivity.this, ScanCodeActivity.class);
                            // The scanned code comes back under SCAN_CODE and is passed to this
                            // popup, which exists because the scan was started from it.
                            startActivityForResult(intent, SCAN_CODE);
                        }
                    });
                }
                //选择网点
                popWindow.setOrganChooseListener((type, selects) -> {
                    // Set again on every click; the selection type is also used as the chooser's
                    // title, and the current selections travel under selectDate so the result can
                    // be matched back by type.
                    Intent intent = new Intent(mContext, OrganChooseActivity.class);
                    intent.putExtra("flag", "notBusiness");
                    intent.putExtra("type", type);
                    intent.putExtra("selectDate", (Serializable) selects);
                    intent.putExtra("title", type);
                    startActivityForResult(intent, REQUEST_SELECT_ORGAN);
                });

                popWindow.show(view);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every list result but builds the adapter only once, from the resources JSON extra,
     * which is parsed into a ResourcesBean list for the adapter.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            //获取权限列表
            String resources = getIntent().getStringExtra("resources");
            List<ResourcesBean> list = gson.fromJson(resources.toString(), new TypeToken<List<ResourcesBean>>() {
            }.getType());
            mAdapter = new WaybillListAdapter(this, "暂无数据", list);
            mRecycle.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((bean, flag, position) -> {
                // Drops the tap when Utils.isDoubleClick reports one, so a quick second tap cannot
                // open a screen twice.
                if (Utils.isDoubleClick()) return;
                // Flags 0 and 3 both void the waybill through the dialog, which picks the request
                // by flag; 4 opens the detail screen, 5 the address screen, and any other flag
                // opens the change screen.
                if (flag == 0 || flag == 3) {
                    showDeleteDialog(bean, position, flag);
                } else if (flag == 4) {
                    Intent intent = new Intent(mContext, WaybillInfoActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    intent.putExtra("position", position);
                    // Result code 1102 is handled in onActivityResult, where a matching order
                    // number updates the row's detail address.
                    startActivityForResult(intent, 1102);
                } else if (flag == 5) {
                    DeliveryAddressAddActivity.openActivityForResult((Activity) mContext, bean.getOrderNo(), position);
                } else {
                    Intent intent = new Intent(mContext, WaybillChangeActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    intent.putExtra("resources", resources);
                    intent.putExtra("index", position);
                    intent.putExtra("flag", "update");
                    intent.putExtra("enterInto", "waybillList");
                    // The change screen returns the edited row under code 1000 together with the
                    // index sent here.
                    startActivityForResult(intent, 1000);
                }
            });
            mAdapter.setOnItemPrintListenerr(new WaybillListAdapter.OnItemPrintListener() {
                @Override
                public void onItemClick(String orderNo) {
                    // Reprinting starts without a result code, so the list row is not changed
                    // afterwards.
                    Intent intent = new Intent(mContext, WaybillReprintActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("resources", resources);
                    startActivity(intent);
                }
            });
        }
    }

    private void listener() {
        // Refresh assumes another page until the first response says otherwise, and re-enables
        // load-more in case the last response disabled it.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> {
            hasNextPage = true;
            mRefreshlayout.setEnableLoadMore(true);
            mPage = 0;
            mPresent.getList(queryBean, mPage);
        });
        mRefreshlayout.setOnLoadMoreListener((refreshLayout) -> {
            // Guards load-more when the flag is already false, stopping the indicator with a toast
            // instead of sending a request.
            if (!hasNextPage) {
                Utils.shortToast(mContext, "数据已全部加载");
                mRefreshlayout.finishLoadMore();
                return;
            }
            // mPage already points at the next page, because getListSuccess advanced it. With 3
            // total pages: refresh asks for 0, load-more asks for 1 and then 2, and after page 2
            // hasNextPage becomes false.
            mPresent.getList(queryBean, mPage);
        });
    }

    /**
     * 是否确认作废
     */
    private void showDeleteDialog(WaybillListItemBean bean, int position, int flag) {
        //定义Dialog布局和参数
        Dialog dialog = new Dialog(mContext, R.style.waybill_dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_waybill_list_delete, null);
        view.findViewById(R.id.tv_btn_affirm).setOnClickListener(v -> {
            //用户填写的作废原因
            String voidReason = ((EditText) view.findViewById(R.id.et_content)).getText().toString().trim();
            // The trimmed reason must not be empty; otherwise the dialog stays open with a toast.
            if (TextUtils.isEmpty(voidReason)) {
                Utils.shortToast(mContext, "请输入作废原因");
                return;
            }
            dialog.dismiss();
            // Flag 3 uses deleteNew; flag 0 uses delete with false, and a warning then routes
            // through deleteError for confirmation.
            if(flag == 3){
                mPresent.deleteNew(voidReason, bean.getId(), position);
            }else {
                mPresent.delete(voidReason, bean.getId(), position, false);
            }
        });
        TextView mTitle = view.findViewById(R.id.title);
        // The extra title line is shown only for waybills whose voiding needs a refund.
        if (bean.isToVoidNeedRefund()) {
            mTitle.setVisibility(View.VISIBLE);
        }else {
            mTitle.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> dialog.dismiss()
        );
        //将layout设置大Dialog布局
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // 设置宽度为屏宽80%
        Display d = getWindowManager().getDefaultDisplay();
        // Width is 80% of the display, so 1080 pixels gives 864; the height is left to the
        // content.
        lp.width = (int) (d.getWidth() * 0.8D);
        // 设置高度为自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // The layout parameters are applied after show, on the window the shown dialog is using.
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void getListSuccess(WaybillListBean bean) {
        // A null bean or list leaves the adapter as it was, but the refresh and load-more
        // indicators below are still stopped.
        if (bean == null || bean.getList() == null) {
        } else {
            initAdapter();
            // Page 0 comes only from a refresh, so its rows replace the list; later pages are
            // appended.
            if (mPage == 0) {
                mAdapter.update(bean.getList());
            } else {
                mAdapter.addData(bean.getList());
            }
            //是否有下一页
            if (bean != null && mPage + 1 < bean.getTotalPages()) {
                mPage++;
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }
            //根据是否有下一页，决定是否可加载更多
            mRefreshlayout.setEnableLoadMore(hasNextPage);
        }
        // Both are called because this one callback serves refresh and load-more alike, and either
        // indicator may be running.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public void deleteSuccess(int position) {
        Utils.shortToast(mContext, "作废成功");
        loadingDialog.dismiss();
        // The position is the one passed to the presenter when voiding began, so it removes the
        // row the user tapped.
        mAdapter.remove(position);
    }

    @Override
    public void deleteError(String voidReason, long id, int position, String warning) {
        loadingDialog.dismiss();
        // The warning value names the trip in the message; Cancel leaves everything unchanged.
        new AlertDialog(mContext).builder()
                .setNegativeButton("取消")
                .setMsg("该运单在" + warning + "车次中，且该车次仅有该运单一单，作废该运单后会删除该车次，确认是否作废？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeats the same void request with the last argument true once the user
                        // confirms.
                        mPresent.delete(voidReason, id, position, true);
                    }
                }).show();
    }

    @Override
    public void getDetailSuccess(String json, int position) {
        loadingDialog.dismiss();
        // The detail is parsed, its subs are cleared, and it is serialised again as the response
        // extra, so subs are not part of the data handed to the change screen.
        WaybillInfoBean info = gson.fromJson(json.toString(), WaybillInfoBean.class);
        String resources = getIntent().getStringExtra("resources");
        info.setSubs(null);
        String response = new Gson().toJson(info);
        Intent intent = new Intent(mContext, WaybillChangeActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("resources", resources);
        intent.putExtra("index", position);
        intent.putExtra("flag", "update");
        intent.putExtra("enterInto", "waybillList");
        // Uses the same code 1000 and index extra as the row action, so the result updates the row
        // in the same way.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a launched screen leaves the
        // list untouched.
        if (resultCode == RESULT_OK) {
            //cancel：界面移除指定item；  update：更新指定item
            if (requestCode == 1101) {
                // The type selects the action: cancel removes the row, update rebuilds it, and any
                // other value changes nothing.
                String type = data.getStringExtra("type");
                int position = data.getIntExtra("position", -1);
                if (position == -1) {

                } else {
                    switch (type) {
                        case "cancel":
                            mAdapter.remove(position);
                            break;
                        case "update":
                            WaybillPrint entity = (WaybillPrint) data.getSerializableExtra("WaybillPrint");
                            WaybillListItemBean bean = new WaybillListItemBean();
                            if (entity != null) {
                                bean.setId(entity.id);
                                bean.setOrderNo(entity.orderNo);
                                bean.setStatusCode(entity.statusCode);
                                bean.setStatus(entity.status);
                                bean.setArriveOrg(entity.arriveOrg);
                                bean.setBigCustomerNo(entity.bigCustomerNo);
                                bean.setTransportCharge(entity.transportCharge);
                                bean.setCollectAmount(entity.collectAmount);
                                bean.setGoodsName(entity.goodsNameTotal);
                                bean.setWeight(entity.weightTotal);
                                bean.setVolume(entity.volumeTotal);
                                bean.setNum(entity.numTotal);
                                bean.setShipName(entity.shipName);
                                bean.setShipPhone(entity.shipPhone);
                                bean.setReceiveName(entity.receiveName);
                                bean.setReceivePhone(entity.receivePhone);
                                // Only a positive receiptFreight sets the settlement method;
                                // otherwise it stays unset on the new bean.
                                if (entity.receiptFreight > 0) bean.setFreightSettlementMethod("回单付");
                            }
                            //处理评判标签
                            WaybillListItemBean listItemBean = mAdapter.getList().get(position);
                            // The evaluation tag is kept from the current row, because the new
                            // bean is built from the returned print data.
                            bean.setTmsUserEvaluation(listItemBean.getTmsUserEvaluation());
                            mAdapter.notifyItem(position, bean);
                            break;
                        default:
                    }
                }

            }//Change回调
            else if (requestCode == 1000) {
                if(data == null){
                }else {
                    WaybillListItemBean bean = (WaybillListItemBean) data.getSerializableExtra("waybillPrint");
                    if (bean != null) {
                        int position = data.getIntExtra("index", -1);
                        if(position == -1){
                        }else {
                            //处理评判标签
                            WaybillListItemBean listItemBean = mAdapter.getList().get(position);
                            // The evaluation tag and detail address are carried over from the row
                            // being replaced, so the returned bean does not blank them.
                            bean.setTmsUserEvaluation(listItemBean.getTmsUserEvaluation());
                            bean.setDetailAddress(listItemBean.getDetailAddress());
                            mAdapter.notifyItem(position, bean);
                        }
                    }
                }
            } else if (requestCode == SCAN_CODE) {
                String oderNo = data.getStringExtra("codeNum");
                popWindow.setScanResult(oderNo);
            } //添加寄件上门地址
            else if (requestCode == 1104) {
                String orderNo = data.getStringExtra("orderNo");
                DeliveryAddressItemBean bean = (DeliveryAddressItemBean) data.getSerializableExtra("bean");
                int position = data.getIntExtra("index", -1);
                // A missing order number or position falls back to a full refresh instead of an in-place update.
                if(TextUtils.isEmpty(orderNo) || position < 0){
                    mRefreshlayout.autoRefresh();
                }else {
                    // Only the detail address is patched in place; the rest of the row is kept.
                    WaybillListItemBean listItemBean = mAdapter.getList().get(position);
                    listItemBean.setDetailAddress(bean.getDetailAddress());
                    mAdapter.notifyItem(position, listItemBean);
                }
            } else if (requestCode == 1102) {
                WaybillPrint bean = (WaybillPrint) data.getSerializableExtra("WaybillPrint");
                int position = data.getIntExtra("index", -1);
                // A missing print result falls back to a full reload instead of patching a row.
                if(bean == null){
                    mRefreshlayout.autoRefresh();
                }else {
                    if(TextUtils.isEmpty(bean.orderNo) || position < 0){
                    }else {
                        //更新详细地址
                        WaybillListItemBean listItemBean = mAdapter.getList().get(position);
                        // The row is patched only when its order number equals the returned one,
                        // so a changed list cannot receive another waybill's address.
                        if(bean.orderNo.equals(listItemBean.getOrderNo())){
                            listItemBean.setDetailAddress(bean.detailAddress);
                            mAdapter.notifyItem(position, listItemBean);
                        }
                    }
                }
            } else if (requestCode == REQUEST_SELECT_ORGAN) {
                // The chosen organisations go back to the popup under the type they were requested
                // for.
                List<OrganItemBean> list = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                String type = data.getStringExtra("type");
                if (popWindow != null) {
                    popWindow.setOrgan(type, list);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Ends loading, load-more and refresh before showing the message, so any toast from the
        // presenter leaves the screen idle.
        loadingDialog.dismiss();
        mRefreshlayout.finishLoadMore();
        mRefreshlayout.finishRefresh();
        Utils.shortToast(mContext, msg);
    }
}
