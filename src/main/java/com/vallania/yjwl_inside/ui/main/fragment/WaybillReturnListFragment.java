/*
 * Shows one tab of a paged list of waybill return records inside WaybillReturnListActivity,
 * loading pages through WaybillReturnListPresent and rendering them with WaybillReturnListAdapter.
 * newInstance stores a type and a JSON resources string in the arguments, onAttach reads them
 * back, and initAllMembersView then builds the presenter, the adapter and the listeners.
 * Pull-to-refresh resets mPage to 0 and load-more increments it; the presenter answers through
 * getListSuccess, showToast or operationSuccess, which finish the refresh states and either
 * replace or append rows depending on mPage. The cancel, check and reject row actions go to the
 * presenter with the row position, and a successful operation removes that row.
 */
package com.vallania.yjwl_inside.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.ResourcesBean;
import com.vallania.yjwl_inside.bean.WaybillReturnListBean;
import com.vallania.yjwl_inside.bean.WaybillReturnListItemBean;
import com.vallania.yjwl_inside.iface.main.IWaybillReturnListFragmentView;
import com.vallania.yjwl_inside.presenter.main.WaybillReturnListPresent;
import com.vallania.yjwl_inside.ui.main.activity.WaybillReturnListActivity;
import com.vallania.yjwl_inside.ui.main.adapter.WaybillReturnListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class WaybillReturnListFragment extends BaseFragment implements IWaybillReturnListFragmentView {
    @BindView(R.id.refreshlayout_carnumlist)
    public SmartRefreshLayout mRefreshView;
    @BindView(R.id.recycle_carnumlist)
    RecyclerView recycle_carnumlist;
    private String mType;
    private String mResources;
    private WaybillReturnListPresent mPresent;
    private WaybillReturnListActivity mActivity;
    private WaybillReturnListAdapter mAdapter;
    /**
     * Zero-based page index. 0 means the next result replaces the rows and anything higher appends
     * them; showToast steps it back when a load-more fails.
     */
    private int mPage = 0;
    /**
     * Set in onCreate so that setUserVisibleHint ignores visibility changes that arrive before the
     * fragment has been created.
     */
    protected boolean isCreated = false;

    /**
     * The type is passed to every presenter query as the list status. The resources string must be
     * a JSON array of ResourcesBean, because initView parses it.
     */
    public static WaybillReturnListFragment newInstance(String type, String resources) {
        WaybillReturnListFragment fragment = new WaybillReturnListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("resources", resources);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies both arguments into fields before initView uses them. When there is no bundle, mType
     * and mResources stay null.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = getArguments().getString("type");
            mResources = getArguments().getString("resources");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_car_number_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Both the presenter and mActivity need the host to be a WaybillReturnListActivity,
        // because the cast fails on any other activity.
        mPresent = new WaybillReturnListPresent(this, (WaybillReturnListActivity) getActivity());
        mActivity = (WaybillReturnListActivity) getActivity();
        initView();
        initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            if(mRefreshView != null){
                // autoRefresh leads to the refresh listener, which resets mPage to 0 and reloads
                // the first page.
                mRefreshView.autoRefresh();
            }
            if("PENDING_APPROVAL".equals(mType)){
                ((WaybillReturnListActivity) getActivity()).isShow(true);
            }else{
                ((WaybillReturnListActivity) getActivity()).isShow(false);
            }
        }
    }

    private void initView() {
        // 自动刷新
        if ("PENDING_APPROVAL".equals(mType)) {
            mRefreshView.autoRefresh();
        }
        recycle_carnumlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The resources JSON is parsed into a list and handed to the adapter together with the
        // empty-state text.
        List<ResourcesBean> resourcesBeanList = new Gson().fromJson(mResources.toString(), new TypeToken<List<ResourcesBean>>() {
        }.getType());
        mAdapter = new WaybillReturnListAdapter(getActivity(), "暂无数据",resourcesBeanList);
        recycle_carnumlist.setAdapter(mAdapter);
    }

    private void initListener() {
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 0;
            // The query bean is read from the activity on each call, so filters changed in the
            // activity apply to the next refresh or load-more.
            mPresent.getList(mType, mPage, mActivity.waybillReturnjQuaryBean);
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request is sent. If the request fails, showToast
            // undoes the step so the same page can be asked for again.
            mPage++;
            mPresent.getList(mType, mPage, mActivity.waybillReturnjQuaryBean);
        });
        // Each row callback receives the item and its adapter position. The presenter later hands
        // that position back to operationSuccess, which removes the row.
        mAdapter.setClickCancelListener((itemData, position) -> {
            mPresent.cancel(itemData.getId(), position);
        });
        mAdapter.setClickTurndownListener((itemData, position) -> {
            showDialog(itemData, position);
        });
        mAdapter.setClickCheckListener((itemData, position) -> {
            mPresent.check(itemData.getId(), position);
        });
    }

    /**
     * 驳回原因弹框
     */
    private void showDialog(WaybillReturnListItemBean bean, int position) {
        Dialog dialog = new Dialog(getActivity(), R.style.waybill_dialog_style);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_waybill_return_list_back, null);
        view.findViewById(R.id.tv_btn_affirm).setOnClickListener(v -> {
            String voidReason = ((EditText) view.findViewById(R.id.et_content)).getText().toString().trim();
            if (!TextUtils.isEmpty(voidReason)) {
                dialog.dismiss();
                mPresent.back(bean.getId(), position, voidReason);
            } else {
                Utils.shortToast(getActivity(), "请输入驳回原因");
            }
        });
        view.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The dialog is sized to 80% of the display width, for example 1080 px gives 864 px, and
        // its height wraps the content.
        lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // When the activity is not on top, only the toast is skipped: the loading dialog is
        // dismissed and the refresh and load-more states are finished.
        loadingDialog.dismiss();
        if (mRefreshView != null) {
            // Loading state means a load-more was in flight. Example: a failed request for page 3
            // moves mPage back to 2, so the next load-more asks for page 3 again. A failed refresh
            // leaves mPage at 0.
            if (mRefreshView.getState() == RefreshState.Loading && mPage > 0) {
                mPage--;
            }
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
        if (!Utils.isActivityOnTop(getActivity())){
            return;
        }
        Utils.shortToast(getActivity(), msg);
    }

    @Override
    public void getListSuccess(WaybillReturnListBean listBean) {
        loadingDialog.dismiss();
        if(mRefreshView == null){
            return;
        }
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
        // Page 0 comes from a refresh and replaces the adapter contents; later pages are appended
        // below the existing rows.
        if (mPage == 0) {
            mAdapter.update(listBean.getList());
        } else {
            mAdapter.addData(listBean.getList());
        }
        // Load-more is switched off once the last page arrives. Pages are 0-based, so with
        // getTotalPages() == 3 it stops after mPage 2. It is switched back on when more pages exist.
        if (listBean == null || listBean.getTotalPages() == mPage + 1 || listBean.getList() == null || listBean.getTotalElements()==0) {
            mRefreshView.setEnableLoadMore(false);
        } else {
            mRefreshView.setEnableLoadMore(true);
        }
    }

    @Override
    public void operationSuccess(int position,String msg) {
        loadingDialog.dismiss();
        mAdapter.remove(position);
        Utils.shortToast(getActivity(), msg);
    }
}
