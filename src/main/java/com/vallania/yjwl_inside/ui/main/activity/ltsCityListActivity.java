/*
 * A four-level area picker (province, city, district, town), each level shown by its own
 * RecyclerView and StringListAdapter. The presenter loads the tree, and getCityListSuccess fills
 * the province level. Clicking an item fills the next level from its sub-list and empties the
 * deeper ones. choiceBean holds the most recent selection, and next() turns it into an Address
 * returned as the result. selectCity preselects a path by adcode prefix; it is driven by the
 * incoming "address" extra, by the branch-search screen (request 292) or by a result code of 1001.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.CityTownBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.main.ILtsCityListView;
import com.vallania.yjwl_inside.presenter.main.LtsCityListPresent;
import com.vallania.yjwl_inside.ui.main.adapter.StringListAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ltsCityListActivity extends BaseActivity implements ILtsCityListView {

    @BindView(R.id.recycler_province)
    RecyclerView recycler_province;
    @BindView(R.id.recycler_city)
    RecyclerView recycler_city;
    @BindView(R.id.recycler_district)
    RecyclerView recycler_district;
    @BindView(R.id.recycler_town)
    RecyclerView recycler_town;
    @BindView(R.id.btn_choice_city)
    Button btn_choice_city;
    private StringListAdapter provinceAdapter, cityAdapter, districtAdapter, townAdapter;
    private CityTownBean choiceBean;
    private List<CityTownBean> provinceList, cityList, disList, townList;
    private LtsCityListPresent ltsCityListPresent;
    public Address mAddressInfo = new Address();
    /**
     * Read from the intent with a default of 0 and only forwarded to the branch-search screen.
     */
    private long takeOrgId;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_lts_city_list;
    }

    @Override
    protected void initBundleData() {
        takeOrgId = getIntent().getLongExtra("takeOrgId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ltsCityListPresent = new LtsCityListPresent(this, this);
        initRecycle();
        // getCityListSuccess reads mAddressInfo to preselect, so it sees the intent's address only
        // if the callback arrives after the next line has run.
        ltsCityListPresent.getCityList();
        mAddressInfo = (Address) this.getIntent().getSerializableExtra("address");
    }

    private void initRecycle() {
        recycler_province.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new StringListAdapter(this);
        recycler_province.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new StringListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityTownBean itemData) {
                // Choosing a province shows its cities and empties the district and town lists, so
                // no deeper choice from another province stays on screen.
                cityAdapter.setData(itemData.getSubList());
                districtAdapter.setData(new ArrayList<CityTownBean>());
                townAdapter.setData(new ArrayList<CityTownBean>());
                choiceBean = itemData;
            }
        });

        recycler_city.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new StringListAdapter(this);
        recycler_city.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new StringListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityTownBean itemData) {
                districtAdapter.setData(itemData.getSubList());
                townAdapter.setData(new ArrayList<CityTownBean>());
                choiceBean = itemData;
            }
        });


        recycler_district.setLayoutManager(new LinearLayoutManager(this));
        districtAdapter = new StringListAdapter(this);
        recycler_district.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener(new StringListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityTownBean itemData) {
                townAdapter.setData(itemData.getSubList());
                choiceBean = itemData;
                // A district with no towns (null or empty sub-list) is a complete choice and
                // returns at once; otherwise the user must still pick a town.
                if (itemData.getSubList() == null || itemData.getSubList().size() <= 0) {
                    next();
                }
            }
        });

        recycler_town.setLayoutManager(new LinearLayoutManager(this));
        townAdapter = new StringListAdapter(this);
        recycler_town.setAdapter(townAdapter);
        townAdapter.setOnItemClickListener(new StringListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityTownBean itemData) {
                // Town is the deepest level, so any click returns immediately.
                choiceBean = itemData;
                next();
            }
        });
    }

    @OnClick({R.id.btn_choice_city, R.id.app_title_left_btn,R.id.tv_btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choice_city:
                if (choiceBean != null) {
                    // A selection whose isFlag() is false is refused with the same message as
                    // having no selection.
                    if (!choiceBean.isFlag()) {
                        showToast("请选择省市区完整区域");
                        return;
                    }
                    next();
                } else {
                    showToast("请选择省市区完整区域");
                }
                break;
            case R.id.app_title_left_btn:
                finish();
                break;
            case R.id.tv_btn_search:

                // Reuses this activity's own intent, with all its extras, retargeted to the search
                // screen; 292 is the request code onActivityResult matches.
                Intent searchBranchIntent=getIntent();
                searchBranchIntent.setClass(this,LtsSearchBrachActivity.class);
                searchBranchIntent.putExtra("takeOrgId",takeOrgId);
                startActivityForResult(searchBranchIntent,292);
                break;

        }
    }

    /**
     * Which Address fields get filled depends on which parent names the bean carries. Example:
     * provName P, cityName C, an empty districtName and name D give province P, city C, district D
     * and town "". An empty cityName puts name into city and blanks district and town. The adcode
     * goes into both adCode and cityCode, and the coordinates go into both the plain and the
     * choice fields.
     */
    private void next() {
        // mAddressInfo is null when the intent had no "address" extra.
        if (mAddressInfo == null) {
            mAddressInfo = new Address();
        }
        mAddressInfo.setAdCode(choiceBean.getAdcode());
        mAddressInfo.setProvince(choiceBean.getProvName());
        if (TextUtils.isEmpty(choiceBean.getCityName())) {
            mAddressInfo.setCity(choiceBean.getName());
            mAddressInfo.setDistrict("");
            mAddressInfo.setTown("");
        } else {
            mAddressInfo.setCity(choiceBean.getCityName());
            if (TextUtils.isEmpty(choiceBean.getDistrictName())) {
                mAddressInfo.setDistrict(choiceBean.getName());
                mAddressInfo.setTown("");
            } else {
                mAddressInfo.setDistrict(choiceBean.getDistrictName());
                mAddressInfo.setTown(choiceBean.getName());
            }
        }
        mAddressInfo.setCityCode(choiceBean.getAdcode());
        mAddressInfo.setLat(choiceBean.getLatY());
        mAddressInfo.setLon(choiceBean.getLngX());
        mAddressInfo.setChoiceLat(choiceBean.getLatY());
        mAddressInfo.setChoiceLon(choiceBean.getLngX());
        mAddressInfo.setMastChoiceMap(choiceBean.isArtificial());
        Intent intent = new Intent();
        intent.putExtra("address", mAddressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getCityListSuccess(List<CityTownBean> cityTownBeanList) {
        loadingDialog.dismiss();
        provinceList = cityTownBeanList;
        // With a non-empty list, the first province is selected and its cities shown; the confirm
        // button can still reject it through isFlag.
        if (provinceList.size() > 0) {
            provinceAdapter.setData(provinceList);
            int index = 0;
            provinceAdapter.choiceItem(index);
            choiceBean = provinceList.get(index);
            recycler_province.scrollToPosition(index);
            cityAdapter.setData(provinceList.get(index).getSubList());
            districtAdapter.setData(new ArrayList<CityTownBean>());
            townAdapter.setData(new ArrayList<CityTownBean>());
        }
        // Only an address that already has a city is preselected, and only by its adCode.
        if (mAddressInfo != null && !TextUtils.isEmpty(mAddressInfo.getCity())) {
            selectCity(mAddressInfo.getAdCode());
        }
    }

    @Override
    public void getCityListfial() {
    }

    @Override
    public void getDestinationSuccess(RouterOrgBean bean) {
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("routerOrgBean", bean);
        intent.putExtra("address", mAddressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Dismissing here means any path that reports a message also closes the loading dialog.
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // The search screen's isFinish defaults to true. When it is true, its data is passed on
       // unchanged as this activity's result; otherwise its "addressinfo" is only preselected
       // here.
       if(resultCode == RESULT_OK && requestCode == 292){
           boolean isFinish=data.getBooleanExtra("isFinish",true);
           if(isFinish){
               setResult(RESULT_OK,data);
               finish();
           }else{
               Address addressinfo= (Address) data.getSerializableExtra("addressinfo");
               selectCity(addressinfo.getAdCode());
           }
       }else if(resultCode==1001){
           CityTownBean cityTownBean= (CityTownBean) data.getSerializableExtra("cityTownBean");
           selectCity(cityTownBean.getAdcode());
       }
    }


    /**
     * Matches each level by adcode prefix: 2 characters for province, 4 for city, 6 for district,
     * and exact equality for town. Example: for "11010501", the province must start with "11", the
     * city with "1101" and the district with "110105", and the town must equal "11010501". Each
     * prefix match resets the deeper lists. A loop stops early only on an exact match, so when
     * several entries share a prefix, the last one wins.
     */
    private void selectCity(String adCode) {
        int proIndex = -1, cityIndex = -1, disIndex = -1;
        // A code shorter than a prefix, or a null list or adcode, throws inside the try. The
        // exception is only printed, and the selection stays at the deepest level reached.
        try {
            for (int i = 0; i < provinceList.size(); i++) {
                if (provinceList.get(i).getAdcode().substring(0, 2).equals(adCode.substring(0, 2))) {
                    proIndex = i;
                    cityList = provinceList.get(proIndex).getSubList();
                    provinceAdapter.choiceItem(proIndex);
                    recycler_province.scrollToPosition(proIndex);
                    choiceBean = provinceList.get(proIndex);
                    cityAdapter.setData(cityList);
                    districtAdapter.setData(new ArrayList<CityTownBean>());
                    townAdapter.setData(new ArrayList<CityTownBean>());
                    if (provinceList.get(i).getAdcode().equals(adCode)) {
                        break;
                    }
                }
            }
            if (proIndex != -1) {
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getAdcode().substring(0, 4).equals(adCode.substring(0, 4))) {
                        cityIndex = i;
                        disList = cityList.get(cityIndex).getSubList();
                        cityAdapter.choiceItem(cityIndex);
                        choiceBean = cityList.get(cityIndex);
                        recycler_city.scrollToPosition(cityIndex);
                        districtAdapter.setData(disList);
                        townAdapter.setData(new ArrayList<CityTownBean>());
                        if (cityList.get(i).getAdcode().equals(adCode)) {
                            break;
                        }
                    }
                }
            }
            if (cityIndex != -1) {
                for (int i = 0; i < disList.size(); i++) {
                    if (disList.get(i).getAdcode().substring(0, 6).equals(adCode.substring(0, 6))) {
                        disIndex = i;
                        townList = disList.get(disIndex).getSubList();
                        districtAdapter.choiceItem(disIndex);
                        recycler_district.scrollToPosition(disIndex);
                        townAdapter.setData(townList);
                        choiceBean = disList.get(i);
                        if (disList.get(i).getAdcode().equals(adCode)) {
                            break;
                        }
                    }
                }
            }
            // Only 8-character codes reach the town level; shorter codes stop at district.
            if (disIndex != -1 && adCode.length() == 8) {
                for (int i = 0; i < townList.size(); i++) {
                    // This loop has no break, so with duplicate codes the last matching town is
                    // selected.
                    if (townList.get(i).getAdcode().equals(adCode)) {
                        int townIndex = i;
                        townAdapter.choiceItem(townIndex);
                        recycler_town.scrollToPosition(townIndex);
                        choiceBean = townList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
