/*
 * Shows one existing exception report for editing, looked up by the id passed in the intent, and
 * submits the edited report. The presenter's getInfo answers through getInfoSuccess, which fills
 * every field and the selection state, then loads the waybill so sub-orders can be picked later.
 * Type and status menus, the two responsible-department pickers and the image grid each change
 * shared fields: view tags, the two org lists, the sub-order code list and the image lists. The
 * submit button reads those fields into a ReportExceptionCmd. reportExceptionValueSuc then either
 * finishes at once or uploads local images, and uploadHeadImgSuccess finishes once every upload
 * has answered.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.vallania.yjwl_inside.bean.ReportExceptionInfoBean;
import com.vallania.yjwl_inside.bean.ReportExceptionValueSucBean;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.iface.main.IReportExceptionInfoView;
import com.vallania.yjwl_inside.network.cmd.main.ReportExceptionCmd;
import com.vallania.yjwl_inside.presenter.main.ReportExceptionInfoPresent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.utils.KeyBoardUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.MyImgListView;
import com.vallania.yjwl_inside.widget.OrderSubsMultiplePopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportExceptionInfoActivity extends BaseActivity implements IReportExceptionInfoView {

    @BindView(R.id.exception_info_orderNo)
    TextView mOrderNoView;
    @BindView(R.id.exception_info_time)
    TextView mTimeView;
    @BindView(R.id.exception_info_goodName)
    TextView mGoodNameView;
    @BindView(R.id.exception_info_goodNum)
    TextView mGoodNumView;
    @BindView(R.id.exception_info_exceptnum)
    TextView mExceptnumView;
    @BindView(R.id.exception_info_type)
    TextView mTypeView;

    /**
     * Answers whether the responsible departments are told; the listener set in onCreate allows
     * "yes" only while at least one main or minor department is selected.
     */
    @BindView(R.id.exception_info_exception_org)
    RadioGroup mExceptionOrgRg;
    @BindView(R.id.rb_exception_org_yes)
    RadioButton rbExceptionOrgYes;
    @BindView(R.id.rb_exception_org_no)
    RadioButton rbExceptionOrgNo;
    @BindView(R.id.exception_info_main_org)
    OrganSelectTextView organMainView;
    @BindView(R.id.exception_info_org)
    OrganSelectTextView organView;

    @BindView(R.id.exception_info_comment)
    EditText mCommentView;
    @BindView(R.id.exception_info_reportName)
    TextView mReportNameView;
    @BindView(R.id.exception_info_reportOrg)
    TextView mReportOrgView;
    @BindView(R.id.exception_info_result)
    EditText mResultView;
    @BindView(R.id.exception_info_status)
    TextView mStatusView;

    @BindView(R.id.exception_info_show)
    TextView mShowView;
    @BindView(R.id.exception_info_btn)
    Button mBtn;

    private ReportExceptionInfoPresent mPresent;
    private String orderNo;
    private int id;

    @BindView(R.id.tv_exception_suborder)
    TextView tv_exception_suborder;
    @BindView(R.id.rl_exception_type)
    RelativeLayout rlExceptionType;

    /**
     * Runs camera and gallery picking with cropping on, so each image reaches the activity only
     * through callback.onCropImage.
     */
    private ImagePicker imagePicker;
    private AlertView alertView;
    /**
     * Every image shown in the grid, in grid order: server images as http URLs, local picks as
     * content or file URIs.
     */
    private List<Uri> imageList = new ArrayList<>();
    /**
     * Server image URLs as loaded by getInfoSuccess; a URL's position here is the slot that the
     * deleteImag flags refer to.
     */
    private List<String> imageList_old = new ArrayList<>();
    /**
     * Server URLs the user removed from the grid; submit turns each match in imageList_old into a
     * delete flag.
     */
    private List<String> list_image_delete= new ArrayList<>();
    /**
     * Local, non-http images of the current submit; its size is how many upload answers
     * uploadHeadImgSuccess waits for.
     */
    private List<Uri> imageList_new = new ArrayList<>();
    /**
     * Paths returned by finished uploads; it is only counted against imageList_new, and submit
     * clears it.
     */
    private List<String> imageLists = new ArrayList<>();
    @BindView(R.id.exception_info_img)
    MyImgListView my_upload_img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = new ImagePicker();
        imagePicker.setCropImage(true);
        mPresent = new ReportExceptionInfoPresent(this,this);
        // Fixed status choices for the status menu; each pairs a display label with the state code
        // sent as exceptionState.
        statusList.add(new CategoryBean("已上报","NORMAL"));
        statusList.add(new CategoryBean("已处理","DEAL"));
        statusList.add(new CategoryBean("已取消","CANCEL"));
        statusList.add(new CategoryBean("已结束","FINISH"));
        // Sends the id that initBundleData read from the intent (0 when the extra is missing); the
        // reply arrives in getInfoSuccess.
        mPresent.getInfo(id);
        mExceptionOrgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking "yes" with both department lists empty shows a toast and clears the
                // group, so neither button stays checked.
                if (checkedId == R.id.rb_exception_org_yes
                        && (mSelectDate == null || mSelectDate.size() == 0)
                        && (mSelectDateMain == null || mSelectDateMain.size() == 0)) {
                    Utils.shortToast(mContext, "请先选择责任部门");
                    group.clearCheck();
                }
            }
        });
        organView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v){
                // Opens the department chooser with the current minor selection so it can start
                // pre-selected; the result comes back in onActivityResult under
                // REQUEST_SELECT_ORGAN.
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
                // Clears the list object itself, so the next submit sends no minor departments.
                mSelectDate.clear();
                organView.setOrganViewText("");
            }
        });
        organMainView.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v){
                // Same as the minor picker, but for the main departments, which return under
                // REQUEST_SELECT_ORGAN_MAIN.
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
        return R.layout.activity_report_exception_info;
    }

    @Override
    protected void initBundleData() {
        initTitle("处理");
        // Report id for getInfo and cmd.setId; 0 when the intent has no "id" extra.
        id = getIntent().getIntExtra("id",0);
    }

    @OnClick({R.id.exception_info_show,R.id.exception_info_btn,R.id.rl_exception_suborder,R.id.rl_exception_type,R.id.exception_info_status})
    public void onClick(View view){
        // The buttons either open the read-only waybill view, submit, open the sub-order picker,
        // or open the type or status menu.
        switch (view.getId()){
            case R.id.exception_info_show:
                Intent intent = new Intent(mContext,WaybillInfoActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("isOnlyShow",true);
                startActivity(intent);
                break;
            case R.id.exception_info_btn:
                // Closes an open type or status menu first so a late tap cannot change a tag after
                // the values are read.
                if(meunPopWindow!=null&&meunPopWindow.isShow()) meunPopWindow.dismiss();
                String exceptnum = mExceptnumView.getText().toString().trim();
                String comment = mCommentView.getText().toString().trim();
                String result = mResultView.getText().toString().trim();
                // The tags are the CategoryBeans set by getInfoSuccess or by a menu choice; text
                // alone is not enough to submit.
                CategoryBean typeBean = (CategoryBean) mTypeView.getTag();
                CategoryBean statusBean = (CategoryBean) mStatusView.getTag();
                boolean is_org = (mExceptionOrgRg.getCheckedRadioButtonId() == R.id.rb_exception_org_yes);
                // Checks run in order (sub-orders, type, status, images), and only the first
                // failure is shown.
                if(routeTypeSelectCodeList==null||routeTypeSelectCodeList.size()<=0){
                    showToast("请选择子单号");
                    return;
                }

                if(typeBean == null){
                    showToast("请选择异常类型");
                    return;
                }
                if(statusBean == null){
                    showToast("请选择异常状态");
                    return;
                }
                // Images are required unless the type code is YCLX_HWYS or YCLX_SH.
                if(!("YCLX_HWYS".equals(typeBean.getIdentification())|| "YCLX_SH".equals(typeBean.getIdentification()))){
                    if(imageList == null || imageList.size() <= 0){
                        showToast("请上传图片");
                        return;
                    }
                }
                ReportExceptionCmd cmd = new ReportExceptionCmd();
                cmd.setExceptionNum(exceptnum);
                cmd.setExceptionType(typeBean.getName());
                cmd.setExceptionTypeCode(typeBean.getIdentification());
                cmd.setOrderNo(orderNo);
                // orderNo goes into both order fields of the command.
                cmd.setOrderNumber(orderNo);
                cmd.setReportReason(comment);
                cmd.setExceptionState(statusBean.getIdentification());
                cmd.setAdviseDutyOrg(is_org);
                cmd.setDutyOrgIds(mSelectDateMain);
                cmd.setMinorOrgIds(mSelectDate);
                cmd.setSubOrderNos(routeTypeSelectCodeList);
                cmd.setId(id);
                cmd.setDealRemark(result);
                imageList_new.clear();
                imageLists.clear();
                // Only non-http URIs count as new; server images already in the grid are not
                // uploaded again.
                for(Uri uri : imageList){
                    if(!uri.toString().startsWith("http")){
                        imageList_new.add(uri);
                    }
                }
                boolean uploadImage;
                Boolean deleteImag1=false,deleteImag2=false,deleteImag3=false,deleteImag4=false,deleteImag5=false,deleteImag6=false;
                if(imageList_new != null && imageList_new.size() > 0)
                {
                    uploadImage = true;
                }
                else
                    uploadImage=false;
                // Sets a delete flag for each removed server image by its position in
                // imageList_old: with old [a, b, c] and b removed, only deleteImag2 becomes true.
                // Positions past the sixth set no flag.
                for(int i=0;i<imageList_old.size();i++){
                    for (String path : list_image_delete) {
                        if(path.equals(imageList_old.get(i))){
                            switch (i){
                                case 0:
                                    deleteImag1=true;
                                    break;
                                case 1:
                                    deleteImag2=true;
                                    break;
                                case 2:
                                    deleteImag3=true;
                                    break;
                                case 3:
                                    deleteImag4=true;
                                    break;
                                case 4:
                                    deleteImag5=true;
                                    break;
                                case 5:
                                    deleteImag6=true;
                                    break;
                            }
                        }
                    }
                }
                cmd.setUploadImage(uploadImage);
                cmd.setDeleteImag1(deleteImag1);
                cmd.setDeleteImag2(deleteImag2);
                cmd.setDeleteImag3(deleteImag3);
                cmd.setDeleteImag4(deleteImag4);
                cmd.setDeleteImag5(deleteImag5);
                cmd.setDeleteImag6(deleteImag6);
                // The presenter's reply comes back in reportExceptionValueSuc, which decides
                // whether images still need uploading.
                mPresent.reportException(cmd);
                break;
            case R.id.rl_exception_suborder:
                // Ignores a rapid second tap so the picker or the waybill request is not started
                // twice.
                if (Utils.isDoubleClick()){
                    return;
                }
                if (mWaybillPrint != null && mWaybillPrint.subs != null && mWaybillPrint.subs.size() > 0) {
                    showMultipleChoicePop();
                    break;
                }
                // waybill not loaded yet: fetch it and show the picker afterwards
                mPresent.getWaybillInfo(orderNo, true);
                break;
            case R.id.rl_exception_type:
                // The presenter fetches the type list and calls getCategoryValueSuc with mTypeView
                // as the target.
                mPresent.getCategoryValue("",mTypeView);
                break;
            case R.id.exception_info_status:
                // Status values are local, so the menu is built directly without a request.
                getCategoryValueSuc(statusList,mStatusView);
                break;

        }
    }

    private void showDialog() {
        // Action sheet whose first item (position 0) starts the camera and whose second starts the
        // gallery; both hand results to callback.
        alertView = new AlertView(null, null, "取消", null, new String[]{"拍照", "从手机相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // 判断是否是拍摄照片
                if (AlertView.CANCELPOSITION == position) {
                    alertView.dismiss();
                } else {
                    if (position == 0) {
                        imagePicker.startCamera(ReportExceptionInfoActivity.this, callback);
                    } else {
                        imagePicker.startGallery(ReportExceptionInfoActivity.this, callback);
                    }
                }
            }
        });
        alertView.setCancelable(true).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the picker can go on with camera or gallery after the
        // user answers the permission prompt.
        imagePicker.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    /**
     * Receives picked images; because cropping is on, only the cropped result is added to the
     * list.
     */
    private ImagePicker.Callback callback=new ImagePicker.Callback() {

        @Override
        public void onPickImage(Uri imageUri) {}

        @Override
        public void onCropImage(Uri imageUri) {
            // Appends to the end of imageList, so new local images always follow the images
            // already shown.
            imageList.add(imageUri);
            my_upload_img.update(imageList);
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // Fixes the crop to a rectangle with guidelines and no multi-touch.
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE);
        }

    };
    /**
     * Sub-order rows for the picker; filled from the waybill on first use, then kept with their
     * check state.
     */
    private List<WaybillSubsBean> mOrderSubs = new ArrayList<>();
    /**
     * Codes of the selected sub-orders, each built as orderNo followed by num; it is sent as
     * subOrderNos and must be non-empty to submit.
     */
    private List<String> routeTypeSelectCodeList = new ArrayList<>();
    /**
     * Selected codes joined with ";" for display.
     */
    private String routeTypeSelect = "";
    @Override
    public void getInfoSuccess(ReportExceptionInfoBean bean) {
        if(bean!=null){
            // Keeps the order number for the waybill request, the command and the read-only
            // waybill view.
            orderNo = bean.getOrderNo();
            mOrderNoView.setText(bean.getOrderNo());
            mTimeView.setText(bean.getBillingDate());
            mGoodNameView.setText(bean.getGoodsName());
            mGoodNumView.setText(bean.getGoodsNum() + "");
            if (bean.getSubOrderNos()!=null) {
                // Keeps the bean's own list, then joins it for display: ["A1", "A2"] becomes
                // "A1;A2".
                routeTypeSelectCodeList = bean.getSubOrderNos();
                for (int i=0; i<bean.getSubOrderNos().size(); i++) {
                    String w = bean.getSubOrderNos().get(i);
                    if (i==0) {
                        routeTypeSelect = w;
                    } else {
                        routeTypeSelect = routeTypeSelect + ";" + w;
                    }
                }
            }
            tv_exception_suborder.setText(routeTypeSelect);
            mExceptnumView.setText(bean.getExceptionNum() + "");
            mTypeView.setText(bean.getExceptionType());
            // Builds tag beans from the loaded code and name so submit passes its type and status
            // checks without the user picking again.
            CategoryBean typeBean = new CategoryBean();
            typeBean.setIdentification(bean.getExceptionTypeCode());
            typeBean.setName(bean.getExceptionType());
            mTypeView.setTag(typeBean);
            organMainView.setOrganViewText(bean.getDutyOrgs());
            organView.setOrganViewText(bean.getMinorOrgs());
            mCommentView.setText(bean.getRemark());
            mReportNameView.setText(bean.getReportPerson());
            mReportOrgView.setText(bean.getReportOrg());
            mResultView.setText(bean.getDealRemark());
            mStatusView.setText(bean.getExceptionStateStr());
            CategoryBean statusBean = new CategoryBean();
            statusBean.setIdentification(bean.getExceptionState());
            statusBean.setName(bean.getExceptionStateStr());
            mStatusView.setTag(statusBean);

            // Rebuilds the main department list by pairing each id with the name at the same index
            // of the comma-split name string; with ids [7, 8] and names "X", the second entry gets
            // no name, and the caught index error leaves it without one.
            mSelectDateMain = new ArrayList<>();
            String dutyOrgs=bean.getDutyOrgs();
            String[] dutyOrgNames={};
            if (!TextUtils.isEmpty(dutyOrgs)){
                dutyOrgNames =  dutyOrgs.split(",");
            }
            if(bean.getDutyOrgIds()!=null){
                for(int i=0;i<bean.getDutyOrgIds().size();i++){
                    OrganItemBean organItemBean=new OrganItemBean();
                    organItemBean.setId(bean.getDutyOrgIds().get(i));
                    try {
                        organItemBean.setNameStr(dutyOrgNames[i]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mSelectDateMain.add(organItemBean);
                }
            }
            mSelectDate = new ArrayList<>();
            String minorOrgs = bean.getMinorOrgs();
            String[] dutyOrgMainNames = {};
            if (!TextUtils.isEmpty(minorOrgs)){
                dutyOrgMainNames =  minorOrgs.split(",");
            }
            if(bean.getMinorOrgIds()!=null){
                for(int i=0;i<bean.getMinorOrgIds().size();i++){
                    OrganItemBean organItemBean=new OrganItemBean();
                    organItemBean.setId(bean.getMinorOrgIds().get(i));
                    try {
                        organItemBean.setNameStr(dutyOrgMainNames[i]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mSelectDate.add(organItemBean);
                }
            }
            // The notify choice is restored only when a department exists; checking "yes" with
            // none selected would be undone by the listener.
            if (mSelectDate.size()>0 || mSelectDateMain.size()>0) {
                if(bean.isNotifyDutyOrg()){
                    rbExceptionOrgYes.setChecked(true);
                    rbExceptionOrgNo.setChecked(false);
                } else {
                    rbExceptionOrgYes.setChecked(false);
                    rbExceptionOrgNo.setChecked(true);
                }
            }

            // Resets image bookkeeping for the loaded report before its server URLs are added to
            // imageList_old and imageList.
            imageList_old.clear();
            list_image_delete.clear();
            imageLists.clear();
            imageList_new.clear();
            if(bean.getImgs()!=null&&bean.getImgs().size()>0){
                for(String imgUrl :bean.getImgs()){
                    Uri uri = Uri.parse(imgUrl);
                    imageList_old.add(imgUrl);
                    imageList.add(uri);
                }
            }
            initImageView();
            // Loads the waybill quietly (false), so the sub-order picker can open at once on a
            // later tap.
            mPresent.getWaybillInfo(orderNo,false);
        }
    }

    /**
     * Waybill whose subs feed the sub-order picker; null until getDetailSuccess runs.
     */
    private WaybillPrint mWaybillPrint;
    @Override
    public void getDetailSuccess(WaybillPrint waybillPrint, boolean isShowDialog) {
        loadingDialog.dismiss();
        this.mWaybillPrint = waybillPrint;
        // True only when the load was started by the sub-order tap, so the picker opens as soon as
        // the data arrives.
        if (isShowDialog) {
            showMultipleChoicePop();
        }
    }

    public void showMultipleChoicePop(){
        // Does nothing when the waybill has no sub-orders.
        if (mWaybillPrint==null||mWaybillPrint.subs == null||mWaybillPrint.subs.size()<=0) return;
        // On first use, sub-orders whose orderNo followed by num is already in the selection are
        // pre-checked; later opens reuse the rows, so earlier checks stay.
        if(mOrderSubs.size()<=0){
            mOrderSubs = mWaybillPrint.subs;
            if(routeTypeSelectCodeList!=null&&routeTypeSelectCodeList.size()>0){
                for(WaybillSubsBean bean :mOrderSubs){
                    if(routeTypeSelectCodeList.contains(bean.getOrderNo()+bean.getNum())){
                        bean.setCheck(true);
                    }
                }
            }
        }
        OrderSubsMultiplePopWindow routeTypePop = new OrderSubsMultiplePopWindow(this,mOrderSubs).builder();
        routeTypePop.setOnclickListener(new OrderSubsMultiplePopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(List<WaybillSubsBean> routeTypeList) {
                // Rebuilds the selection from the checked rows in row order; the exception count
                // shown becomes the number of checked sub-orders.
                mOrderSubs = routeTypeList;
                routeTypeSelect = "";
                routeTypeSelectCodeList.clear();
                for(WaybillSubsBean waybillSubsBean : mOrderSubs){
                    if(waybillSubsBean.isCheck()){
                        if (TextUtils.isEmpty(routeTypeSelect)) {
                            routeTypeSelect = routeTypeSelect+waybillSubsBean.getOrderNo()+waybillSubsBean.getNum();
                        }
                        else {
                            routeTypeSelect = routeTypeSelect+";"+waybillSubsBean.getOrderNo()+waybillSubsBean.getNum();
                        }
                        routeTypeSelectCodeList.add(waybillSubsBean.getOrderNo()+waybillSubsBean.getNum());
                    }
                }
                mExceptnumView.setText(routeTypeSelectCodeList.size()+"");
                tv_exception_suborder.setText(routeTypeSelect);
            }
        }).show(findViewById(R.id.v_top));
    }

    private void initImageView(){
        my_upload_img.update(imageList);
        // At most six images, matching the six delete flags and upload slots.
        my_upload_img.setMaxSize(6);
        my_upload_img.setVisibility(View.VISIBLE);
        my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {
            @Override
            public void onItemClick(Uri uri, int index) {
                // index is 1-based: a value past the list size means the empty "add" cell was
                // tapped, which opens the picker sheet; otherwise the image at index - 1 opens
                // full size.
                if (imageList.size()<index) {
                    showDialog();
                } else {
                    if (TextUtils.isEmpty(imageList.get(index-1).toString()))  showDialog();
                    else {
                        Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                        intent.putExtra("url", imageList.get(index - 1).toString());
                        startActivity(intent);
                    }
                }
                KeyBoardUtils.hideSoftInput(mContext);
            }

            @Override
            public void onShowMoreClick() {
            }

            @Override
            public void onRemoveClick(Uri uri, int count) {
                // count is the removed item's position in imageList; a removed server URL is
                // recorded so submit can flag its slot for deletion, while a removed local pick is
                // just dropped.
                if(imageList.contains(uri)){
                    if(imageList.get(count).toString().startsWith("http")){
                        list_image_delete.add(imageList.get(count).toString());
                    }
                    imageList.remove(uri);
                }
                my_upload_img.update(imageList);
            }
        });
    }

    @Override
    public void uploadHeadImgSuccess(String imagesPath, String orde) {
        // Counts answered uploads; once the count reaches the number of local images, the activity
        // returns RESULT_OK and closes.
        imageLists.add(imagesPath);
        if(imageLists.size()>=imageList_new.size()){
            loadingDialog.dismiss();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void uploadImdFaild() {
        // showToast also closes the loading dialog; the activity stays open.
        showToast("上传失败");
    }

    MeunPopWindow meunPopWindow;
    /**
     * Names of the current menu, rebuilt on each call from the category list.
     */
    List<String> list =new ArrayList<>();
    List<CategoryBean> statusList = new ArrayList<>();
    @Override
    public void getCategoryValueSuc(final List<CategoryBean> categoryList,final TextView textView) {
        loadingDialog.dismiss();
        // Shared by the type and status menus: the chosen bean becomes the target view's tag, and
        // submit reads it from there.
        list.clear();
        for(CategoryBean bean :categoryList){
            list.add(bean.getName());
        }
        meunPopWindow = new MeunPopWindow(this,list)
                .builder()
                .setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick( String itemData,int position) {
                        // position indexes list, which was built in categoryList order, so it
                        // picks the matching bean.
                        CategoryBean categoryBean = categoryList.get(position);
                        textView.setText(itemData);
                        textView.setTag(categoryBean);
                    }
                });
        meunPopWindow.show(textView);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        // Every toast also ends loading, so validation and error messages never leave the dialog
        // on screen.
        loadingDialog.dismiss();
        Utils.shortToast(this,msg);
    }

    @Override
    public void reportExceptionValueSuc(ReportExceptionValueSucBean contentBean) {
        // With a null reply, no local images, or no oss data, there is nothing to upload and the
        // activity closes with RESULT_OK.
        if(contentBean ==null){
            loadingDialog.dismiss();
            Utils.shortToast(mContext,"处理成功");
            setResult(RESULT_OK);
            finish();
        }else{
            if(imageList_new.size()<=0||contentBean.getOss() == null){
                loadingDialog.dismiss();
                Utils.shortToast(mContext,"处理成功");
                setResult(RESULT_OK);
                finish();
            }else{
                this.contentBean = contentBean;
                // Only local images (not starting with "http") are uploaded. Each takes the next
                // free 1-based slot: the slot of a removed server image, or one past the old
                // images. For [http a, local b], b is uploaded as slot 2 under the returned record
                // id.
                int slot = 0;
                for(int i= 0;i<imageList.size();i++){
                    if(!imageList.get(i).toString().startsWith("http")){
                        while(slot<imageList_old.size()&&!list_image_delete.contains(imageList_old.get(slot))){
                            slot++;
                        }
                        // The upload uses the record id from the reply; each answer arrives in
                        // uploadHeadImgSuccess.
                        mPresent.uploadTest(imageList.get(i).getEncodedPath(),slot+1,orderNo,contentBean.getId());
                        slot++;
                    }
                }
            }
        }
    }
    ReportExceptionValueSucBean contentBean;

    /**
     * Request codes for the two department pickers; they must differ from each other to tell the
     * results apart.
     */
    private int REQUEST_SELECT_ORGAN = 1000;
    private int REQUEST_SELECT_ORGAN_MAIN = 1001;
    /**
     * Minor-department selection, sent as minorOrgIds; replaced on load and by each picker result.
     */
    List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Main-department selection, sent as dutyOrgIds.
     */
    List<OrganItemBean> mSelectDateMain = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the image picker first so camera, gallery and crop results are
        // handled; department results are handled below.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_ORGAN_MAIN) {
                // The picker's list replaces the old one entirely rather than being merged into
                // it.
                mSelectDateMain = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                showOrganText(mSelectDateMain, organMainView);
            } else if(requestCode == REQUEST_SELECT_ORGAN) {
                mSelectDate = (List<OrganItemBean>) data.getSerializableExtra("selectDate");
                showOrganText(mSelectDate, organView);
            }
        }
    }

    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView textView) {
        // Joins names with ",", so [X, Y] shows "X,Y" and an empty list clears the text; this is
        // the same separator getInfoSuccess splits on.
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
}
