package com.vallania.yjwl_inside.ui.set.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.widget.photoview.PhotoView;

/**
* 大图显示界面
*/

public class ShowBigImgActivity extends BaseActivity {
	@BindView(R.id.image)
	PhotoView image;
	@BindView(R.id.pb_load_local)
	ProgressBar pbLoadLocal;

	private String url = "";
	private boolean isShowNew = false;
	private int imageResource;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_show_big_img;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void initBundleData() {
		pbLoadLocal.setVisibility(View.VISIBLE);
		isShowNew = getIntent().getBooleanExtra("isShowNew", false);
		if (isShowNew) {
			imageResource = R.mipmap.icon_default_logo;
		}
		url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)&&!url.contains("http")) {
			url = "file://" + url;
		}
		Picasso.with(mContext).load(url)
				.into(image, new Callback() {
					@Override
					public void onSuccess() {
						hideLoading();
					}

					@Override
					public void onError() {
						hideLoading();
					}
				});
		// into() returns before the image arrives, so the bar is hidden once the request finishes.
	}

	private void hideLoading() {
		// The bar is hidden only while the bound field is still set, since the callback may arrive
		// after it was cleared.
		if (pbLoadLocal != null) {
			pbLoadLocal.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.app_title_left_btn)
	public void btnClick(View v) {
		// Only the title back button is bound, so this check always matches and the screen closes.
		if (v.getId() == R.id.app_title_left_btn) {
			finish();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

	}


}
