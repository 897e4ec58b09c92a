/*
 * Runs a form for registering a vehicle with plate, vehicle type, driver name, driver phone and
 * licence level. Vehicle types and licence levels are fetched from the presenter on the first tap
 * with the codes "CLLX" and "JZJB" and cached; later taps reuse the cache for the MeunPopWindow.
 * Submit checks the fields in order, stops at the first failure with a toast and re-enables the
 * button, and calls createNewCar only when all checks pass. showToast also re-enables the button
 * and closes the loading dialog, so any presenter message sent through it unlocks the form.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.iface.main.ICreateNewCarView;
import com.vallania.yjwl_inside.presenter.main.CreateNewCarPresent;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.List;

public class CreateNewCarActivity extends BaseActivity implements ICreateNewCarView{
    private CreateNewCarPresent createNewCarPresent;

    /**
     * Names only, built from the "JZJB" result.
     */
    private List<String> licenseLevelList;
    /**
     * Full beans, kept so that a popup position maps back to the bean that createNewCar receives.
     */
    private List<CategoryBean> carTypelList;
    private String licenseLevel;
    /**
     * Stays null until a type is picked, which the submit check tests.
     */
    private CategoryBean carType;

    @BindView(R.id.tv_car_card_type)
    TextView tv_car_card_type;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.ed_car_plateno)
    EditText ed_car_plateno;
    @BindView(R.id.ed_car_driver_name)
    EditText ed_car_driver_name;
    @BindView(R.id.ed_car_driver_phone)
    EditText ed_car_driver_phone;
    @BindView(R.id.btn_create)
    Button btn_create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_new_car;
    }

    @Override
    protected void initBundleData() {
        initTitle("新增车辆");
        createNewCarPresent = new CreateNewCarPresent(this, this);
    }

    @OnClick({R.id.rl_car_type, R.id.rl_car_card_type, R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_car_type:
                // A null or empty cache triggers a fetch, and the popup opens in
                // getCategoryValueSuc; if the server returns an empty list, each tap fetches
                // again.
                if (carTypelList != null && carTypelList.size() > 0) {
                    showCarTypePop();
                } else {
                    createNewCarPresent.getCategoryValue("CLLX");
                }
                break;
            case R.id.rl_car_card_type:
                if (licenseLevelList != null && licenseLevelList.size() > 0) {
                    showlicenseLevelPop();
                } else {
                    createNewCarPresent.getCategoryValue("JZJB");
                }
                break;
            case R.id.btn_create:
                // Disabled at once so repeated taps cannot submit twice; each failed check below
                // re-enables it before returning.
                btn_create.setEnabled(false);
                String plateno = ed_car_plateno.getText().toString().trim();
                String driverName = ed_car_driver_name.getText().toString().trim();
                String driverPhone = ed_car_driver_phone.getText().toString().trim();
                if (TextUtils.isEmpty(plateno)) {
                    btn_create.setEnabled(true);
                    showToast("请输入车牌号");
                    return;
                }
                if (!Utils.isPlateNO(plateno)) {
                    btn_create.setEnabled(true);
                    showToast("请输入正确的车牌号");
                    return;
                }
                if (carType == null || TextUtils.isEmpty(carType.getName())) {
                    btn_create.setEnabled(true);
                    showToast("请选择车辆类型");
                    return;
                }
                if (TextUtils.isEmpty(driverName)) {
                    btn_create.setEnabled(true);
                    showToast("请输入驾驶员姓名");
                    return;
                }
                if (TextUtils.isEmpty(driverPhone)) {
                    btn_create.setEnabled(true);
                    showToast("请输入驾驶员手机号码");
                    return;
                }
                if (!Utils.isMobileNO(driverPhone)) {
                    btn_create.setEnabled(true);
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(licenseLevel)) {
                    btn_create.setEnabled(true);
                    showToast("请输入选择驾照级别");
                    return;
                }
                // The button stays disabled until createSuccess or a showToast call re-enables it.
                createNewCarPresent.createNewCar(plateno, carType, driverName, licenseLevel, driverPhone);
                break;
        }
    }

    @Override
    public void getCategoryValueSuc(String identification, List<CategoryBean> list) {
        // Results with any other identification are ignored.
        switch (identification) {
            case "CLLX":
                carTypelList = list;
                showCarTypePop();
                break;
            case "JZJB":
                // A fresh list each time, so a repeated fetch does not add duplicate names.
                licenseLevelList = new ArrayList<>();
                for (CategoryBean carLicenseLevelBean : list) {
                    licenseLevelList.add(carLicenseLevelBean.getName());
                }
                showlicenseLevelPop();
                break;
        }
    }

    private void showCarTypePop() {
        // Names are added in the same order as carTypelList, so the clicked position indexes the
        // matching bean.
        List<String> sList = new ArrayList<>();
        for (CategoryBean categoryBean : carTypelList) {
            sList.add(categoryBean.getName());
        }
        new MeunPopWindow(this, sList).builder()
                .setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        tv_car_type.setText(itemData);
                        carType = carTypelList.get(position);
                    }
                }).show(tv_car_type);
    }

    private void showlicenseLevelPop() {
        new MeunPopWindow(this, licenseLevelList).builder()
                .setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemData, int position) {
                        tv_car_card_type.setText(itemData);
                        licenseLevel = itemData;
                    }
                }).show(tv_car_card_type);
    }

    @Override
    public void createSuccess() {
        // Re-enables the button, shows the toast, then closes the form.
        btn_create.setEnabled(true);
        showToast("新增成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        // Every toast unlocks the submit button, whether it reports a failed check or a presenter
        // message.
        btn_create.setEnabled(true);
        Utils.shortToast(this, msg);
    }
}
