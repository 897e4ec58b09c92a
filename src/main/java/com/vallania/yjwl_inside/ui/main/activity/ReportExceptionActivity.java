/*
 * Collects an exception report for a waybill and submits it through ReportExceptionPresent. The
 * presenter calls back into the IReportExceptionView methods here. The user enters or scans an
 * order number, which loads the waybill. They then pick sub-orders in a multi-select popup, pick a
 * category from a menu, choose responsible organisations in OrganChooseActivity, and take or pick
 * up to six cropped images. A submit click checks the form, sends a ReportExceptionCmd and, once
 * it is accepted, uploads each local image. The success panel appears when no upload is needed or
 * when every upload has reported back.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.ReportExceptionValueSucBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IReportExceptionView;
import com.vallania.yjwl_inside.network.cmd.main.ReportExceptionCmd;
import com.vallania.yjwl_inside.presenter.main.ReportExceptionPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.OrderSubsMultiplePopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportExceptionActivity extends BaseActivity implements IReportExceptionView {
    /**
     * Request code for ScanCodeActivity; onActivityResult reads the scanned number from its
     * "codeNum" extra and loads that waybill.
     */
    private static final int SCAN_CODE = 101;
    @BindView(R.id.exception_name)
    TextView exception_name;
    @BindView(R.id.edit_exceptnum)
    TextView edit_exceptnum;

    @BindView(R.id.exception_org)
    TextView exception_org;
    @BindView(R.id.edit_exception_orderno)
    EditText edit_exception_orderno;
    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;
    @BindView(R.id.btn_reporetException)
    Button btn_reporetException;
    @BindView(R.id.rl_unload_success)
    RelativeLayout rl_unload_success;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.rg_exception_org)
    RadioGroup rg_exception_org;
    @BindView(R.id.tv_exception_org)
    OrganSelectTextView organView;
    @BindView(R.id.tv_exception_main_org)
    OrganSelectTextView organMainView;
    @BindView(R.id.ll_goodsdetail)
    LinearLayout ll_goodsdetail;
    @BindView(R.id.exception_info_goodName)
    TextView mGoodNameView;
    @BindView(R.id.exception_info_goodNum)
    TextView mGoodNumView;
    @BindView(R.id.exception_info_time)
    TextView mTimeView;
    /**
     * Snapshot of the form taken on each submit click; orderNo is also reused for every image
     * upload after the report is accepted.
     */
    String reportReason;
    String orderNo;
    String exceptionNum;

    @BindView(R.id.tv_exception_suborder)
    TextView tv_exception_suborder;
    @BindView(R.id.tv_exception_type)
    TextView tv_exception_type;

    /**
     * Set to true only when the yes radio button is checked at submit time.
     */
    boolean adviseDutyOrg;

    /**
     * Null until the user picks an entry from the category menu, and submission is refused while
     * it is null; its identification also decides whether images are mandatory.
     */
    private CategoryBean categoryBean;
    private AlertView alertView;
    private ImagePicker imagePicker;
    MeunPopWindow meunPopWindow;
    /**
     * Local image Uris in display order; one upload is started for each entry after the report is
     * accepted.
     */
    private List<Uri> list_new = new ArrayList<>();
    /**
     * Paths reported back by finished uploads; the success panel is shown once its size reaches
     * the size of list_new.
     */
    private List<String> list_load = new ArrayList<>();
    private ReportExceptionPresent reportExceptionPresent;
    ReportExceptionValueSucBean contentBean;
    List<OrganItemBean> mSelectDate = new ArrayList<>();//次要责任选择的部门
    List<OrganItemBean> mSelectDateMain = new ArrayList<>();//主要责任选择的部门
    /**
     * These two request codes tell the two organisation selections apart in onActivityResult.
     */
    private int REQUEST_SELECT_ORGAN = 1000;//次要责任部门
    private int REQUEST_SELECT_ORGAN_MAIN = 1001;//主要责任部门

    /**
     * Sub-orders with their check flags; seeded from the loaded waybill on the first popup, then
     * replaced by the list the popup returns, so earlier ticks persist between popups.
     */
    private List<WaybillSubsBean> mOrderSubs = new ArrayList<>();
    /**
     * Each selected sub-order as its order number concatenated with its num; its size is shown as
     * the exception count and the list is sent as the sub-order numbers.
     */
    private List<String> routeTypeSelectCodeList = new ArrayList<>();
    private String routeTypeSelect = "";
    /**
     * Last waybill loaded for the current order number; reset on every edit so that sub-orders
     * from another order cannot be selected.
     */
    private WaybillPrint mWaybillPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cropping is switched on; picked images are only collected in onCropImage, because
        // onPickImage does nothing.
        imagePicker = new ImagePicker();
        imagePicker.setCropImage(true);
        initView();
    }

    private void initView() {
        // The keyboard search action looks the waybill up; returning true consumes that action,
        // while any other action is left to the default handling.
        edit_exception_orderno.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String orderNo = v.getText().toString();
                    if (!TextUtils.isEmpty(orderNo)) {
                        reportExceptionPresent.getWaybillInfo(orderNo, false);
                    }
                    return true;
                }
                return false;
            }
        });
        // Losing focus also triggers a lookup. Several click handlers call clearFocus first, so a
        // typed number is loaded before they act; all these lookups pass false, so no popup opens.
        edit_exception_orderno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String orderNo = edit_exception_orderno.getText().toString();
                    if (!TextUtils.isEmpty(orderNo)) {
                        reportExceptionPresent.getWaybillInfo(orderNo, false);
                    }
                }
            }
        });
        edit_exception_orderno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any change to the order number invalidates the loaded waybill: the selection is
            // emptied, the count shows "0", and the sub-order label and goods details are cleared.
            // The setText calls in initBundleData and the scan result also pass through here
            // before their own lookup starts.
            @Override
            public void afterTextChanged(Editable s) {
                mWaybillPrint = null;
                mOrderSubs.clear();
                routeTypeSelectCodeList.clear();
                edit_exceptnum.setText(routeTypeSelectCodeList.size() + "");
                String routeTypeSelect = "";
                tv_exception_suborder.setText(routeTypeSelect);
                mTimeView.setText("");
                mGoodNameView.setText("");
                mGoodNumView.setText("");
                ll_goodsdetail.setVisibility(View.GONE);
            }
        });
        // Caps the picker grid at six images.
        my_upload_img.setMaxSize(6);
        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri itemData, int index) {
                // Tapping any image opens the source chooser; the tapped index is not used.
                showDialog();
            }

            @Override
            public void onShowMoreClick() {

            }

            @Override
            public void onRemoveClick(Uri itemData, int position) {
                // The Uri is removed by equality and the grid is redrawn from list_new.
                if (list_new.contains(itemData)) {
                    list_new.remove(itemData);
                }
                my_upload_img.update(list_new);
            }
        });
        rg_exception_org.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The yes option is only accepted when at least one main or minor organisation is
                // selected; otherwise the check is cleared straight away with a toast.
                if (checkedId == R.id.rb_exception_org_yes) {
                    if ((mSelectDate == null || mSelectDate.size() == 0) && (mSelectDateMain == null || mSelectDateMain.size() == 0)) {
                        Utils.shortToast(mContext, "请先选择责任部门");
                        group.clearCheck();
                    }
                }
            }
        });
        // Name and organisation of the reporter come from the stored user info and are shown, not
        // edited.
        UserInfo userInfo = preferencesService.getUserInfo();
        exception_name.setText(userInfo.getName());
        exception_org.setText(userInfo.getOrgName());
        organView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection goes out as "selectDate" so the chooser can show it; the
                // new selection comes back under the same key and is handled in onActivityResult.
                Intent intent = new Intent(mContext, OrganChooseActivity.class);
                intent.putExtra("flag", "notBusinessLock");
                intent.putExtra("selectDate", (Serializable) mSelectDate);
                intent.putExtra("title", "次要责任部门");
                startActivityForResult(intent, REQUEST_SELECT_ORGAN);
            }
        });
        organView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the list in place and blanks the text.
                mSelectDate.clear();
                organView.setOrganViewText("");
            }
        });
        organMainView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrganChooseActivity.class);
                intent.putExtra("flag", "notBusinessLock");
                intent.putExtra("selectDate", (Serializable) mSelectDateMain);
                intent.putExtra("title", "主要责任部门");
                startActivityForResult(intent, REQUEST_SELECT_ORGAN_MAIN);
            }
        });
        organMainView.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateMain.clear();
                organMainView.setOrganViewText("");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_exception;
    }

    @Override
    protected void initBundleData() {
        initTitle("异常上报");
        // Every waybill lookup in initView goes through this presenter, so it must be assigned
        // before any of those listeners fire.
        reportExceptionPresent = new ReportExceptionPresent(this, this);
        // An optional "orderNo" extra fills in the field and loads that waybill at once.
        String orderNo = getIntent().getStringExtra("orderNo");
        edit_exception_orderno.setText(orderNo);
        if (!TextUtils.isEmpty(orderNo)) {
            reportExceptionPresent.getWaybillInfo(orderNo, false);
        }
    }

    @OnClick({R.id.btn_report_back,
            R.id.btn_reporetException,
            R.id.rl_exception_type,
            R.id.rl_exception_suborder, R.id.tv_exception_suborder, R.id.ll_parent, R.id.waybill_query_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_parent:
                edit_exception_orderno.clearFocus();
                break;
            case R.id.btn_reporetException:
                // Each action checks Utils.isDoubleClick first and returns early on a repeated
                // tap.
                if (Utils.isDoubleClick()) {
                    return;
                }
                // Disabled to block repeated submits; each validation failure, showToast and
                // reportExceptionValueSuc turn it back on.
                btn_reporetException.setEnabled(false);
                // Clearing focus can start a lookup through the focus listener when the field had
                // focus.
                edit_exception_orderno.clearFocus();
                if (meunPopWindow != null && meunPopWindow.isShow()) {
                    meunPopWindow.dismiss();
                }
                exceptionNum = edit_exceptnum.getText().toString().trim();
                orderNo = edit_exception_orderno.getText().toString().trim();
                reportReason = edit_comment.getText().toString().trim();
                if (rg_exception_org.getCheckedRadioButtonId() == R.id.rb_exception_org_yes) {
                    adviseDutyOrg = true;
                } else {
                    adviseDutyOrg = false;
                }
                // Checks run in order: order number, at least one sub-order, category, then
                // images; the first failure stops the submit.
                if (TextUtils.isEmpty(orderNo)) {
                    showToast("请输入运单号");
                    btn_reporetException.setEnabled(true);
                    return;
                }
                if (routeTypeSelectCodeList == null || routeTypeSelectCodeList.size() <= 0) {
                    showToast("请选择子单号");
                    btn_reporetException.setEnabled(true);
                    return;
                }
                if (categoryBean == null) {
                    showToast("请选择异常类型");
                    btn_reporetException.setEnabled(true);
                    return;
                }
                // Images are mandatory except for the two category identifications named here.
                if (!"YCLX_HWYS".equals(categoryBean.getIdentification())
                        && !"YCLX_SH".equals(categoryBean.getIdentification())) {
                    if (list_new == null || list_new.size() <= 0) {
                        showToast("请上传图片");
                        btn_reporetException.setEnabled(true);
                        return;
                    }
                }
                // The exception count is the text of edit_exceptnum, which holds the number of
                // selected sub-orders; the order number fills two fields of the command.
                ReportExceptionCmd cmd = new ReportExceptionCmd();
                cmd.setExceptionNum(exceptionNum);
                cmd.setExceptionType(categoryBean.getName());
                cmd.setExceptionTypeCode(categoryBean.getIdentification());
                cmd.setOrderNo(orderNo);
                cmd.setOrderNumber(orderNo);
                cmd.setReportReason(reportReason);
                cmd.setAdviseDutyOrg(adviseDutyOrg);
                cmd.setMinorOrgIds(mSelectDate);
                cmd.setDutyOrgIds(mSelectDateMain);
                cmd.setSubOrderNos(routeTypeSelectCodeList);
                // Tells the server whether image uploads will follow this report.
                if (list_new != null && list_new.size() > 0) {
                    cmd.setUploadImage(true);
                } else {
                    cmd.setUploadImage(false);
                }
                // The outcome arrives in reportExceptionValueSuc, or in showToast on failure.
                reportExceptionPresent.reportException(cmd);

                break;
            case R.id.btn_report_back:
                if (meunPopWindow != null && meunPopWindow.isShow()) {
                    meunPopWindow.dismiss();
                }
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_exception_suborder:
            case R.id.tv_exception_suborder:
                if (Utils.isDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(edit_exception_orderno.getText().toString())) {
                    showToast("请输入运单号");
                    return;
                }
                // With no sub-orders loaded yet, the waybill is fetched with true so that
                // getDetailSuccess opens the popup afterwards; otherwise the popup opens at once.
                if (null == mWaybillPrint || null == mWaybillPrint.subs || mWaybillPrint.subs.size() <= 0) {
                    reportExceptionPresent.getWaybillInfo(edit_exception_orderno.getText().toString(), true);
                } else {
                    showMultipleChoicePop();
                }

                break;
            case R.id.rl_exception_type:
                if (Utils.isDoubleClick()) {
                    return;
                }
                edit_exception_orderno.clearFocus();
                // Categories are fetched again on each tap; getCategoryValueSuc builds and shows
                // the menu.
                reportExceptionPresent.getCategoryValue("");
                break;
            case R.id.waybill_query_scan:
                if (Utils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this, ScanCodeActivity.class);
                startActivityForResult(intent, SCAN_CODE);
                break;
        }
    }

    private void showDialog() {
        // The keyboard is hidden before the action sheet opens.
        KeyBoardUtils.hideSoftInput(mContext);
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"拍照", "从手机相册选择"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position -1 is treated as cancel, 0 opens the camera and any other position the
                // gallery; both routes report back through callback.
                if (-1 == position) {
                    alertView.dismiss();
                } else {
                    if (position == 0) {
                        imagePicker.startCamera(ReportExceptionActivity.this, callback);
                    } else {
                        imagePicker.startGallery(ReportExceptionActivity.this, callback);
                    }
                }

            }
        });
        alertView.setCancelable(true).show();
    }

    private ImagePicker.Callback callback = new ImagePicker.Callback() {

        @Override
        public void onPickImage(Uri imageUri) {

        }

        @Override
        public void onCropImage(Uri imageUri) {
            // The crop result's path is wrapped as a file Uri, so crops of the same file compare
            // equal. A repeat replaces the entry in place, so order and count stay the same: with
            // [a, b], cropping b again still gives [a, b].
            String imagesPath = imageUri.getEncodedPath();
            Uri uri = Uri.fromFile(new File(imagesPath));
            if (list_new.contains(uri)) {
                list_new.set(list_new.indexOf(uri), uri);
            } else {
                list_new.add(uri);
            }
            my_upload_img.update(list_new);
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // Single-touch cropping with guidelines and an oval crop shape.
            builder
                    .setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.OVAL);
        }
    };

    @Override
    public void getDetailSuccess(WaybillPrint waybillPrint, boolean isShowDialog) {
        loadingDialog.dismiss();
        mWaybillPrint = waybillPrint;
        if (mWaybillPrint != null) {
            mTimeView.setText(mWaybillPrint.createTime);
            mGoodNameView.setText(mWaybillPrint.goodsNameTotal);
            mGoodNumView.setText(mWaybillPrint.numTotal + "");
            ll_goodsdetail.setVisibility(View.VISIBLE);
        }
        if (isShowDialog) {
            showMultipleChoicePop();
        }
    }

    /**
     * Does nothing until a waybill with at least one sub-order is loaded.
     */
    public void showMultipleChoicePop() {
        if (null == mWaybillPrint || null == mWaybillPrint.subs || mWaybillPrint.subs.size() <= 0) {
            return;
        }
        // Seeding only when the list is empty keeps the check flags from earlier popups until the
        // order number changes.
        if (mOrderSubs.size() <= 0) {
            mOrderSubs = mWaybillPrint.subs;
        }

        final OrderSubsMultiplePopWindow routeTypePop = new OrderSubsMultiplePopWindow(this, mOrderSubs).builder();
        routeTypePop.setOnclickListener(new OrderSubsMultiplePopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(List<WaybillSubsBean> routeTypeList) {
                // The label and code list are rebuilt from the returned check flags. For example,
                // checked sub-orders with order number A and nums 1 and 2 give the label "A1;A2",
                // the codes [A1, A2] and a count of "2".
                mOrderSubs = routeTypeList;
                routeTypeSelect = "";
                routeTypeSelectCodeList.clear();
                for (WaybillSubsBean mOrderSub : mOrderSubs) {
                    if (mOrderSub.isCheck()) {
                        if (TextUtils.isEmpty(routeTypeSelect)) {
                            routeTypeSelect += mOrderSub.getOrderNo() + mOrderSub.getNum();
                        } else {
                            routeTypeSelect += ";" + mOrderSub.getOrderNo() + mOrderSub.getNum();
                        }
                        routeTypeSelectCodeList.add(mOrderSub.getOrderNo() + mOrderSub.getNum());
                    }

                }
                edit_exceptnum.setText(routeTypeSelectCodeList.size() + "");
                tv_exception_suborder.setText(routeTypeSelect);
            }
        }).show(findViewById(R.id.v_top));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the image picker can continue after camera or storage permission prompts.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker sees every result first; the request codes handled below belong to this
        // activity.
        imagePicker.onActivityResult(ReportExceptionActivity.this, requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous selections stay.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ORGAN_MAIN) {//主要责任部门
                // The chooser's list replaces the current one, and the label is rebuilt from it.
                mSelectDateMain = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                showOrganText(mSelectDateMain, organMainView);
            } else if (requestCode == REQUEST_SELECT_ORGAN) {//次要
                mSelectDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                showOrganText(mSelectDate, organView);
            } else if (requestCode == SCAN_CODE) {//扫码
                String waybill = data.getStringExtra("codeNum");
                // setText runs the text watcher and clears the old state before the new lookup
                // starts.
                edit_exception_orderno.setText(waybill);
                reportExceptionPresent.getWaybillInfo(waybill, false);
            }
        }
    }

    /**
     * Joins the organisation names with commas, for example "A,B" for two entries; an empty list
     * leaves the view blank.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        StringBuilder organName = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        textView.setOrganViewText(organName.toString());
    }

    @Override
    public void uploadHeadImgSuccess(String imagesPath, String obj) {
        loadingDialog.dismiss();
        list_load.add(imagesPath);
        if (list_load.size() >= list_new.size()) {
            loadingDialog.dismiss();
            this.initTitle("问题运单");
            rl_unload_success.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void uploadImdFaild() {
        loadingDialog.dismiss();
        showToast("上传失败");
    }

    @Override
    public void getCategoryValueSuc(final List<CategoryBean> categoryList) {
        loadingDialog.dismiss();
        list.clear();
        for (CategoryBean categoryBean : categoryList) {
            list.add(categoryBean.getName());
        }
        meunPopWindow = new MeunPopWindow(this, list).builder().setOnclickListener(new MeunPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String itemData, int position) {
                categoryBean = categoryList.get(position);
                tv_exception_type.setText(itemData);
            }
        });
        meunPopWindow.show(tv_exception_type);
    }

    /**
     * Backing list of category names for the menu, refilled on each fetch.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        btn_reporetException.setEnabled(true);
        Utils.shortToast(this, msg);
    }

    @Override
    public void reportExceptionValueSuc(ReportExceptionValueSucBean bean) {
        btn_reporetException.setEnabled(true);
        if (bean == null) {
            loadingDialog.dismiss();
            this.initTitle("问题运单");
            rl_unload_success.setVisibility(View.VISIBLE);
        } else {
            if (list_new.size() > 0 && bean.getOss() != null) {
                contentBean = bean;
                for (int i = 0; i < list_new.size(); i++) {
                    // Uris whose text starts with "http" are skipped. Each upload gets a 1-based
                    // index, the submitted order number and the id of the new report.
                    if (!list_new.get(i).toString().startsWith("http")) {
                        reportExceptionPresent.uploadTest(list_new.get(i).getEncodedPath(), i + 1, orderNo, bean.getId());
                    }
                }
            } else {
                loadingDialog.dismiss();
                this.initTitle("问题运单");
                rl_unload_success.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Tests only the first character, or the whole string when it has at most one character,
     * against the CJK range U+4E00 to U+9FA5. An empty string does not match, so it returns false.
     */
    public boolean startsWithChinese(String txt) {
        String s = txt;
        if (txt.length() > 1) {
            s = txt.substring(0, 1);
        }
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(s);
        if (m.matches()) {
            return true;
        }
        return false;
    }
}
