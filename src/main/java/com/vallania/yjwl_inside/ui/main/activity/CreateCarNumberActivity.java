/*
 * Runs the screen for starting a new trip: the user picks a branch from a filtered popup and a
 * vehicle from plate search results or a history kept for each login, then submits. The branch
 * field's watcher filters the org list that the presenter loaded, matching by name or by
 * uppercased getJianpin, and shows a MeunBeanPopWindow. The plate field's watcher posts a delayed
 * handler message that asks the presenter for matching vehicles; findCarListSuccess then opens a
 * MeunPopWindow. Picking items sets branchId and choicePlantNo, and checkBtnEnable enables the
 * button only when both are set. On success the chosen vehicle moves to the front of the stored
 * history, and the departure screen opens.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CarDepartBean;
import com.vallania.yjwl_inside.bean.CarInfoBean;
import com.vallania.yjwl_inside.bean.CreateOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.main.ICreateCarView;
import com.vallania.yjwl_inside.presenter.main.CreateCarPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunBeanPopWindow;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateCarNumberActivity extends BaseActivity implements ICreateCarView {

    @BindView(R.id.tv_shop_name) EditText tv_shop_name;
    @BindView(R.id.edit_create_car_number) EditText edit_create_car_number;
    @BindView(R.id.edit_create_driver_name) TextView edit_create_driver_name;
    @BindView(R.id.edit_create_driver_phone) TextView edit_create_driver_phone;
    @BindView(R.id.btn_create_carnumber) Button btn_create_carnumber;
    private CreateCarPresent createCarPresent;
    private MeunBeanPopWindow branchPop;
    private MeunPopWindow plantPop;
    /**
     * Subset of mResponses that matches the current branch text; it is rebuilt on each non-empty
     * edit and handed to the branch popup.
     */
    private List<CreateOrgBean> mResponses_show = new ArrayList<>();
    /**
     * Full org list from findOrgListSuccess; it stays empty until the presenter answers, so typing
     * before then opens no popup.
     */
    private List<CreateOrgBean> mResponses = new ArrayList<>();
    private List<CarInfoBean> mCarList = new ArrayList<>();
    /**
     * mPlantList and filtrateList are filled together so that index i of one matches index i of
     * the other; a popup position therefore selects the right bean.
     */
    private List<String> mPlantList = new ArrayList<>();
    private List<CarInfoBean> filtrateList = new ArrayList<>();
    /**
     * -1 means no branch is chosen; both checkBtnEnable and the branch watcher test for it.
     */
    private long branchId = -1;
    private String choiceBranchName;
    /**
     * History lists built once in initBundleData, kept index-aligned like mPlantList and
     * filtrateList.
     */
    private List<String> mPlantList_history = new ArrayList<>();
    private List<CarInfoBean> filtrateList_history = new ArrayList<>();
    /**
     * Shared by both popups: an item click sets it just before setText, so the rebuild that the
     * text change triggers does not reopen the popup; the rebuild resets it to false.
     */
    private boolean isChoosePlant = false;
    private String choicePlantNo;
    private CarInfoBean choicePlant;
    private String resources;
    /**
     * Vehicle history keyed by login name, stored as JSON under the preference key "plantNo" and
     * written back in createSuccess.
     */
    private Map<String, List<CarInfoBean>> carMap;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_car_number;
    }

    @Override
    protected void initBundleData() {
        resources = getIntent().getStringExtra("resources");
        createCarPresent = new CreateCarPresent(this, this);
        // Starts the org list request at once; the result arrives in findOrgListSuccess.
        createCarPresent.getNextOrg();
        userInfo = preferencesService.getUserInfo();
        if (userInfo != null) {
            carMap = gson.fromJson(preferencesService.getInfoByKey("plantNo"), new TypeToken<Map<String, List<CarInfoBean>>>() {
            }.getType());
            // With nothing stored the parse gives null, so an empty map stands in and later
            // lookups and puts work.
            if (carMap == null) carMap = new HashMap<>();
            List<CarInfoBean> carList = carMap.get(userInfo.getLoginName());
            if (carList == null) carList = new ArrayList<>();
            for (CarInfoBean carInfoBean : carList) {
                // Entries without a licence number are skipped, so both history lists stay
                // index-aligned.
                if (!TextUtils.isEmpty(carInfoBean.getLicenseNo())) {
                    mPlantList_history.add(carInfoBean.getLicenseNo());
                    filtrateList_history.add(carInfoBean);
                }
            }
        }
        initTitle("新建车次");
        initEditListener();
    }

    @OnClick({R.id.btn_create_carnumber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create_carnumber:
                // Submit needs a picked plate, and the field must still show exactly that plate;
                // for example, picking "ABC123" and then editing the field to "ABC12" gives the
                // error toast instead of creating a trip.
                if (!TextUtils.isEmpty(choicePlantNo)) {
                    if (!choicePlantNo.equals(edit_create_car_number.getText().toString().trim())) {
                        showToast("请输入正确的车牌号");
                        return;
                    }
                    createCarPresent.createCar(branchId, choicePlantNo);
                } else {
                    showToast("没有搜索到对应驾驶员");
                }
                break;
        }
    }

    private void initEditListener() {
        tv_shop_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that no longer matches the picked branch drops the pick.
                if (branchId != -1 && !s.toString().equals(choiceBranchName)) {
                    branchId = -1;
                    checkBtnEnable();
                }
                // Empty input changes nothing else, and any open popup stays as it is.
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    mResponses_show.clear();
                    for (int i = 0; i < mResponses.size(); i++) {
                        CreateOrgBean createOrgBean = mResponses.get(i);
                        // Input starting with Chinese is matched against the org name; other input
                        // is uppercased and matched against getJianpin, so "bj" finds an entry
                        // whose getJianpin contains "BJ".
                        if (Utils.startsWithChinese(trim)) {
                            if (createOrgBean.getName().contains(trim))
                                mResponses_show.add(mResponses.get(i));
                        } else {
                            if (createOrgBean.getJianpin().contains(trim.toUpperCase()))
                                mResponses_show.add(mResponses.get(i));
                        }
                    }
                    // The old popup is dismissed and dropped on every rebuild, so at most one
                    // branch popup exists.
                    if (branchPop != null) {
                        branchPop.dismiss();
                        branchPop = null;
                    }
                    if (mResponses_show.size() > 0) {
                        branchPop = new MeunBeanPopWindow(CreateCarNumberActivity.this, mResponses_show).builder()
                                .setOnclickListener(new MeunBeanPopWindow.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(CreateOrgBean itemData, int position) {
                                        isChoosePlant = true;
                                        branchId = itemData.getOrgId();
                                        choiceBranchName = itemData.getName();
                                        tv_shop_name.setText(itemData.getName());
                                        checkBtnEnable();
                                    }
                                });
                        // Not shown when this edit came from an item click, which set
                        // isChoosePlant just before setText.
                        if (!isChoosePlant) branchPop.show(tv_shop_name);
                    } else {
                        if (branchPop != null) branchPop.dismiss();
                    }
                    isChoosePlant = false;
                }
            }
        });
        edit_create_car_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: look the vehicle up 200 ms after the last edit
                if (mHandler != null) mHandler.removeMessages(0);
                // Each edit restarts the 200 ms window; typing three characters 100 ms apart sends
                // a single lookup, 200 ms after the third.
                mHandler.sendEmptyMessageDelayed(0, 200);
            }
        });
        edit_create_car_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edit_create_car_number.getText().toString().trim();
                // On an empty field a click toggles the history popup; once the field has text,
                // clicks do nothing here.
                if (TextUtils.isEmpty(trim)) {
                    if (plantPop != null && plantPop.isShow()) {
                        plantPop.dismiss();
                    } else showCarPop(mPlantList_history, filtrateList_history);
                }
            }
        });
        edit_create_car_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus with an empty field offers the history list right away.
                if (hasFocus) {
                    if (TextUtils.isEmpty(edit_create_car_number.getText().toString().trim())) {
                        showCarPop(mPlantList_history, filtrateList_history);
                    }
                }
            }
        });
    }


    private void checkBtnEnable() {
        // Both a picked plate and a picked branch are needed before the button is enabled.
        if (!TextUtils.isEmpty(choicePlantNo) && branchId != -1) {
            btn_create_carnumber.setEnabled(true);
        } else btn_create_carnumber.setEnabled(false);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Also closes the loading dialog, so presenter messages sent through here end the spinner.
        loadingDialog.dismiss();
        Utils.shortToast(this, msg);
    }

    @Override
    public void findOrgListSuccess(List<CreateOrgBean> responses) {
        loadingDialog.dismiss();
        // Only stores the list; filtering happens on the next edit of the branch field.
        mResponses = responses;
    }

    @Override
    public void findCarListSuccess(List<CarInfoBean> list, String carNumber) {
        loadingDialog.dismiss();
        mCarList = list;
        mPlantList.clear();
        filtrateList.clear();
        for (int i = 0; i < mCarList.size(); i++) {
            CarInfoBean carInfoBean = mCarList.get(i);
            String plantNo = carInfoBean.getLicenseNo();
            // Vehicles without a plate are skipped so the two lists stay parallel, then the popup
            // is shown.
            if (!TextUtils.isEmpty(plantNo)) {
                mPlantList.add(plantNo);
                filtrateList.add(carInfoBean);
            }
        }
        showCarPop(mPlantList, filtrateList);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while another screen is on top, such as after moving on to the
            // departure screen, are ignored.
            if (!Utils.isActivityOnTop(CreateCarNumberActivity.this)) return;
            super.handleMessage(msg);
            String carNumber = edit_create_car_number.getText().toString();
            // The text is sent untrimmed; only a completely empty field skips the lookup.
            if (!TextUtils.isEmpty(carNumber)) {
                createCarPresent.findByVehicle(carNumber);
            }
        }
    };

    private void showCarPop(final List<String> plantList, final List<CarInfoBean> filtrateList) {
        // An empty or null list leaves any open plate popup as it is; otherwise the branch popup
        // and the previous plate popup are closed first.
        if (plantList != null && plantList.size() > 0) {
            if (branchPop != null) branchPop.dismiss();
            if (plantPop != null) {
                plantPop.dismiss();
                plantPop = null;
            }
            if (plantList.size() <= 0) return;
            plantPop = new MeunPopWindow(CreateCarNumberActivity.this, plantList).builder()
                    .setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(String itemData, int position) {
                            isChoosePlant = true;
                            choicePlantNo = itemData;
                            // position indexes the filtrateList passed in, which must match
                            // plantList index by index.
                            choicePlant = filtrateList.get(position);
                            edit_create_driver_name.setText(choicePlant.getDriver());
                            edit_create_driver_phone.setText(choicePlant.getDriverPhone());
                            // setText fires the plate watcher and a new lookup; isChoosePlant,
                            // still true, keeps that lookup's popup hidden.
                            edit_create_car_number.setText(itemData);
                            // Puts the cursor after the last character of the plate.
                            edit_create_car_number.setSelection(itemData.length());
                            checkBtnEnable();
                        }
                    });
            if (!isChoosePlant) {
                plantPop.show(edit_create_car_number);
            }
            isChoosePlant = false;
        }
    }

    @Override
    public void createSuccess(CarDepartBean carDepartBean) {
        loadingDialog.dismiss();
        List<CarInfoBean> carInfoBeans = carMap.get(userInfo.getLoginName());
        if (carInfoBeans == null) carInfoBeans = new ArrayList<>();
        // Keep the most recently used vehicles first, at most 20
        if (!carInfoBeans.contains(choicePlant)) {
            carInfoBeans.add(0, choicePlant);
            if (carInfoBeans.size() > 20) carInfoBeans.remove(carInfoBeans.size() - 1);
        } else {
            carInfoBeans.remove(choicePlant);
            carInfoBeans.add(0, choicePlant);
        }
        carMap.put(userInfo.getLoginName(), carInfoBeans);
        // The whole map is saved, so the histories of other logins are kept.
        preferencesService.saveInfoByKey(gson.toJson(carMap), "plantNo");
        Intent intent = new Intent(this, DePartSureActivity.class);
        // The departure screen receives the new trip id and the incoming resources value; finish
        // removes this screen from the back stack.
        intent.putExtra("id", carDepartBean.getId());
        intent.putExtra("resources", resources);
        startActivity(intent);
        finish();
    }
}
