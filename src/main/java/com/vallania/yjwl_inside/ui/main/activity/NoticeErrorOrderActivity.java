/*
 * Shows one exception-order notice taken from the intent: order number, exception type, count,
 * remark, the responsible and secondary organisations, an optional handling remark and an optional
 * image grid. initBundleData reads the NoticebBean extra and sets the title, and onCreate then
 * calls initView, which expects that bean to be loaded already. Tapping an image opens
 * ShowBigImgActivity with that image's URL. The grid is display-only, so its remove and show-more
 * callbacks do nothing.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.NoticebBean;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;
import com.vallania.yjwl_inside.widget.MyImgListView;

import java.util.ArrayList;
import java.util.List;

public class NoticeErrorOrderActivity extends BaseActivity {

    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.my_upload_img)
    MyImgListView my_upload_img;
    /**
     * Filled from the intent in initBundleData. initView dereferences it with no null check, so it
     * must be present before initView runs.
     */
    NoticebBean noticebBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        TextView tv_error_orderno = (TextView) findViewById(R.id.tv_error_orderno);
        TextView tv_error_type = (TextView) findViewById(R.id.tv_error_type);
        TextView tv_error_num = (TextView) findViewById(R.id.tv_error_num);
        TextView tv_error_remark = (TextView) findViewById(R.id.tv_error_remark);
        LinearLayout ll_img = (LinearLayout) findViewById(R.id.ll_img);

        tv_error_orderno.setText(noticebBean.getOrderNo());
        tv_error_type.setText(noticebBean.getExceptionType());
        // The count gets a unit suffix, so a count of 3 displays as 3件.
        tv_error_num.setText(noticebBean.getExceptionNum() + "件");
        tv_error_remark.setText(noticebBean.getRemark());

        TextView tv_error_org_duty = (TextView) findViewById(R.id.tv_error_org_duty);
        TextView tv_error_org_minor = (TextView) findViewById(R.id.tv_error_org_minor);
        LinearLayout ll_dealRemark = (LinearLayout) findViewById(R.id.ll_dealRemark);
        TextView tv_error_org_dealRemark = (TextView) findViewById(R.id.tv_error_org_dealRemark);
        tv_error_org_duty.setText(noticebBean.getDutyOrg());
        tv_error_org_minor.setText(noticebBean.getMinorOrg());
        // The handling-remark row appears only when the remark is non-empty. Both null and empty
        // hide it.
        if (!TextUtils.isEmpty(noticebBean.getDealRemark())) {
            tv_error_org_dealRemark.setText(noticebBean.getDealRemark());
            ll_dealRemark.setVisibility(View.VISIBLE);
        } else {
            ll_dealRemark.setVisibility(View.GONE);
        }


        // A missing or empty image list hides the whole image section. Otherwise each string is
        // parsed into a Uri for the grid.
        if (noticebBean.getImgs() == null || noticebBean.getImgs().size() <= 0) {
            ll_img.setVisibility(View.GONE);
        } else {
            final List<Uri> list_image = new ArrayList<>();
            for (String s : noticebBean.getImgs()) {
                list_image.add(Uri.parse(s));
            }

            ll_img.setVisibility(View.VISIBLE);
            MyImgListView my_upload_img = (MyImgListView) findViewById(R.id.my_upload_img);
            my_upload_img.setLayoutManagerSize(2);
            // The grid's capacity is set to exactly the number of images, and its remove and
            // show-more controls are switched off.
            my_upload_img.setMaxSize(list_image.size());
            my_upload_img.isShowRemove(false);
            my_upload_img.isShowMore(false);
            my_upload_img.update(list_image);
            my_upload_img.setImgListItemClickListener(new ImgListItemClickLinstener() {

                // 查看
                @Override
                public void onItemClick(Uri itemData, int mPosition) {
                    Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                    // The clicked position is one ahead of the list index, so position 1 opens
                    // list_image.get(0).
                    intent.putExtra("url", list_image.get(mPosition - 1).toString());
                    startActivity(intent);
                }

                // 显示更多按钮的点击事件
                @Override
                public void onShowMoreClick() {

                }

                // 移除
                @Override
                public void onRemoveClick(Uri itemData, int mPosition) {

                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_error_order;
    }

    @Override
    protected void initBundleData() {
        // Uses the same key under which NoticeListActivity puts the clicked notice.
        noticebBean = (NoticebBean) getIntent().getSerializableExtra("NoticebBean");
        initTitle("异常运单通知");
    }
}
