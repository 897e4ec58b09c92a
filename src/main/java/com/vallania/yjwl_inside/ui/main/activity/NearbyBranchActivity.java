/*
 * Hosts a nearby-branch screen that switches one container between a list fragment and a map
 * fragment, with a search box above them. Typing in the box runs an asynchronous AMap POI query
 * scoped to the user's stored city. The results fill a suggestion list that is shown only while
 * the box has text and results exist. Picking a suggestion stores the item and forwards it to
 * whichever fragments exist, while emptying the box asks them to refresh. The isTextInput flag
 * lets code set the box text without starting a query, and a GPS presenter's switch reports show
 * or dismiss a blocking location-settings dialog.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.ui.main.adapter.SearchAddressAdapter;
import com.vallania.yjwl_inside.ui.main.fragment.NearbyBranchListFragment;
import com.vallania.yjwl_inside.ui.main.fragment.NearbyBranchMapFragment;
import com.vallania.yjwl_inside.utils.DensityUtils;
import com.vallania.yjwl_inside.utils.GPS_Interface;
import com.vallania.yjwl_inside.utils.GPS_Presenter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

/**
 * 就近网点
 */

public class NearbyBranchActivity extends BaseFragmentActivity implements GPS_Interface, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_nearbulist)
    TextView tv_nearbulist;
    @BindView(R.id.tv_nearbumap)
    TextView tv_nearbumap;

    @BindView(R.id.nearby_listlayout_bg)
    LinearLayout nearby_listlayout_bg;//列表布局
    @BindView(R.id.nearby_listlayout)
    LinearLayout nearby_listlayout;
    @BindView(R.id.recycle_huodi_choiceadd_address)
    RecyclerView recycle_address;
    @BindView(R.id.edit_name)
    EditText mNameEditView;
    @BindView(R.id.edit_name_clear)
    ImageView mClearView;
    @BindView(R.id.edit_name_location)
    ImageView edit_name_location;
    private NearbyBranchListFragment listFragment; // 列表
    private NearbyBranchMapFragment mapFragment;//地图
    private SearchAddressAdapter searchAddressAdapter;
    private GPS_Presenter gps_presenter;
    /**
     * Created lazily on the first showGpsDialog call and reused after that, so its listeners and
     * size are set up only once.
     */
    public Dialog alertDialog;//GPS对话框
    /**
     * The last item passed to search(). Editing the box without picking a suggestion does not
     * clear it.
     */
    PoiItem searchPoiItem;
    /**
     * When false, the next afterTextChanged skips the POI query, hides the suggestions and sets
     * this back to true. This lets a programmatic setText change the box without reopening the
     * list.
     */
    boolean isTextInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 creates the list fragment, or recovers it by tag, before the search listeners
        // are attached, so listFragment is normally non-null once search() or refresh() run.
        initFragment(0);
        initAdapter();
        initView();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        recycle_address.setLayoutManager(new LinearLayoutManager(mContext));
        searchAddressAdapter = new SearchAddressAdapter(mContext);
        // The flag is cleared before setText so the text change hides the list instead of querying
        // again. The cursor is moved to the end of the title, and clearFocus then triggers the
        // focus listener, which hides the overlay as well.
        searchAddressAdapter.setOnItemClickListener((view, pos) -> {
            PoiItem tip = searchAddressAdapter.getmData().get(pos);
            isTextInput = false;
            mNameEditView.setText(tip.getTitle());
            mNameEditView.setSelection(tip.getTitle().length());
            search(tip);
            mNameEditView.clearFocus();
        });
    }

    private void initView() {

        // Regaining focus with text already in the box repeats the query so the suggestions come
        // back. Losing focus always hides them.
        mNameEditView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(mNameEditView.getText().toString())) {
                    recycle_address.setAdapter(searchAddressAdapter);
                    getPoiSearch(mNameEditView.getText().toString());
                } else {
                    nearby_listlayout_bg.setVisibility(View.GONE);
                }
            } else {
                nearby_listlayout_bg.setVisibility(View.GONE);
                mNameEditView.clearFocus();//让editText失去焦点
            }
        });

        mNameEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The adapter is reattached before every edit, so the list is bound to it by the
                // time query results update its data.
                recycle_address.setAdapter(searchAddressAdapter);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    mClearView.setVisibility(View.VISIBLE);
                } else {
                    mClearView.setVisibility(View.GONE);
                }
                // Typing "ab" with the flag true queries "ab". After a programmatic
                // setText("Park") with the flag false, the else branch runs: the text is not empty
                // so no refresh happens, the list is hidden and the flag returns to true. Clearing
                // the box refreshes the fragments and hides the list.
                if (!Utils.IsEmptyOrNullString(text) && isTextInput) {
                    getPoiSearch(text);
                } else {
                    if(Utils.IsEmptyOrNullString(text))refresh();
                    nearby_listlayout_bg.setVisibility(View.GONE);
                    isTextInput = true;
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nearby_branch;
    }

    @Override
    protected void initBundleData() {
        // The activity is both the context and the callback, so GPS switch reports arrive in
        // gpsSwitchState.
        gps_presenter = new GPS_Presenter(this, this);
    }

    @OnClick({R.id.iv_bacl, R.id.tv_nearbulist, R.id.tv_nearbumap, R.id.edit_name_clear, R.id.edit_name_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bacl:
                finish();
                break;

            case R.id.tv_nearbulist:
                // The tab colours are swapped first, then the matching fragment is shown.
                tv_nearbulist.setTextColor(getResources().getColor(R.color.colorBlue));
                tv_nearbumap.setTextColor(getResources().getColor(R.color.colorGray));
                initFragment(0);
                break;
            case R.id.tv_nearbumap:
                tv_nearbulist.setTextColor(getResources().getColor(R.color.colorGray));
                tv_nearbumap.setTextColor(getResources().getColor(R.color.colorBlue));
                initFragment(1);
                break;
            case R.id.edit_name_clear:
            // Both icons only empty the box. The text watcher then refreshes the fragments and
            // hides the suggestions.
            case R.id.edit_name_location:
                mNameEditView.setText("");
                break;
        }
    }

    /**
     * 初始化Fragment
     *
     * @param pos 0 列表 1 地图
     */
    private void initFragment(int pos) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looking fragments up by tag recovers any the FragmentManager restored after the activity
        // was recreated, so a second copy is not added. The tags must match the ones used in add
        // below.
        if (listFragment == null) listFragment = (NearbyBranchListFragment) getSupportFragmentManager().findFragmentByTag("listFragment");
        if (mapFragment == null) mapFragment = (NearbyBranchMapFragment) getSupportFragmentManager().findFragmentByTag("mapFragment");
        switch (pos) {
            case 0:
                // The location icon is visible only while the list tab is active.
                edit_name_location.setVisibility(View.VISIBLE);
                if (listFragment == null) {
                    listFragment = NearbyBranchListFragment.newInstance();
                    transaction.add(R.id.nearby_fragment, listFragment, "listFragment");
                }
                // Every existing fragment is hidden and the chosen one is shown in the same
                // transaction, so exactly one stays visible after commit.
                hideFragment(transaction);
                transaction.show(listFragment);
                break;
            case 1:
                edit_name_location.setVisibility(View.GONE);
                if (mapFragment == null) {
                    mapFragment = NearbyBranchMapFragment.newInstance();
                    transaction.add(R.id.nearby_fragment, mapFragment, "mapFragment");
                }
                hideFragment(transaction);
                transaction.show(mapFragment);
                break;
        }
        transaction.commit();
    }

    /**
     * Null fragments are skipped because they have not been created yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (mapFragment != null) {
            transaction.hide(mapFragment);
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from teardown are printed and swallowed, so a failure in the presenter's
        // cleanup does not crash the destroy path.
        try {
            super.onDestroy();
            if (gps_presenter != null) {
                gps_presenter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void gpsSwitchState(boolean gpsOpen) {
        // GPS switched on dismisses the dialog only if it is currently showing. GPS switched off
        // shows it, creating it on first use.
        if (gpsOpen) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } else {
            showGpsDialog();
        }
    }

    /**
     * 显示GPS提示框
     */
    private void showGpsDialog() {
        if (alertDialog == null) {
            // The window is resized after super.show() so that the 300 by 347 dp size, converted
            // to pixels, and the fullscreen flags apply to the displayed window.
            alertDialog = new Dialog(mContext, R.style.UpdateDialog) {
                @Override
                public void show() {
                    super.show();
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.width = DensityUtils.dp2px(mContext, 300);
                    layoutParams.height = DensityUtils.dp2px(mContext, 347);
                    getWindow().setAttributes(layoutParams);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            };
            View view = getLayoutInflater().inflate(R.layout.view_gps_dialog, null);
            //立即开通
            view.findViewById(R.id.gps_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(settingsIntent);
                }
            });
            // Consuming the back key, together with setCanceledOnTouchOutside(false), means the
            // dialog closes only through the settings button or when GPS is reported on.
            alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setContentView(view);
        }
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to every fragment the manager holds, so a fragment that started an
        // activity sees its result here.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment mFragment : fragments) {
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void getPoiSearch(String keyWord) {
        // The query combines the typed keyword, a type string from Utils and the city from the
        // stored user location. The city stays empty when no location is stored. It asks for the
        // first page of up to 20 results, and onPoiSearched receives the reply.
        String keyStr = Utils.getNearbyOrganPoiKeyWords();
        String city = "";
        if (preferencesService.getUserLocation() != null) {
            city = preferencesService.getUserLocation().getCity();
        }
        PoiSearch.Query query = new PoiSearch.Query(keyWord, keyStr, city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * The item is kept for isPoiSearch, the list is hidden, and the item is forwarded to each
     * fragment that exists. A fragment not yet created is skipped.
     */
    public void search(PoiItem tip) {
        searchPoiItem = tip;
        nearby_listlayout_bg.setVisibility(View.GONE);
        if (listFragment != null)
            listFragment.search(tip);
        if (mapFragment != null)
            mapFragment.search(tip);
    }

    /**
     * Sets the box text without a query: clearing the flag makes the text watcher hide the list
     * and reset the flag.
     */
    public void setTextInput(String str) {
        isTextInput = false;
        mNameEditView.setText(str);
    }

    /**
     * Called from the text watcher when the box becomes empty, so each existing fragment drops the
     * search.
     */
    public void refresh() {
        if (listFragment != null)
            listFragment.refresh();
        if (mapFragment != null)
            mapFragment.refresh();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only result code 1000 counts as success, and any other code shows a failure toast. If
        // the box was emptied while the query ran, the reply is dropped and the list stays hidden.
        // Otherwise the adapter is updated and the list is shown only when at least one item came
        // back.
        if (rCode == 1000) {
            if (!TextUtils.isEmpty(mNameEditView.getText())) {
                if (poiResult != null) {
                    List<PoiItem> mPoiItems = poiResult.getPois();
                    searchAddressAdapter.updateData(mPoiItems);
                    if (mPoiItems.size() <= 0) {
                        nearby_listlayout_bg.setVisibility(View.GONE);
                    } else {
                        nearby_listlayout_bg.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                nearby_listlayout_bg.setVisibility(View.GONE);
            }
        } else {
            Utils.shortToast(mContext, "获取地址失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Returns the stored item only while the box has text, and null when the box is empty or
     * nothing was picked.
     */
    public PoiItem isPoiSearch() {
        if (!TextUtils.isEmpty(mNameEditView.getText().toString())) {
            if (searchPoiItem != null)
                return searchPoiItem;
        }
        return null;
    }

}
