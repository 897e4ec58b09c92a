/*
 * Lists deliverers and lets the user filter them by typing a name. The screen works in two modes,
 * chosen by whether the intent carries a DelivererBean. Without one, tapping a row opens
 * SignAssignDelivererActivity for that deliverer. With one, the matching row is marked selected
 * once the list loads, and tapping a row returns the chosen bean to the caller. The presenter
 * fills dataList through getListSuccess, and the text watcher filters that list on every edit.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.bean.DelivererBean;
import com.vallania.yjwl_inside.iface.main.IAssignDelivererDetailView;
import com.vallania.yjwl_inside.presenter.main.AssignDelivererPresent;
import com.vallania.yjwl_inside.ui.main.adapter.DelivererActivityAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AssignDelivererActivity extends BaseActivity implements IAssignDelivererDetailView {

    @BindView(R.id.ed_deliverer)
    EditText ed_deliverer;
    @BindView(R.id.recycle_deliverer)
    RecyclerView recycle_deliverer;
    private DelivererActivityAdapter delivererActivityAdapter;
    /**
     * Full list from the presenter. It stays null until getListSuccess runs, so the filter treats
     * null as an empty list.
     */
    List<DelivererBean> dataList;
    //选中的派送员
    private DelivererBean mDelivererBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();


    }

    private void initView() {
        recycle_deliverer.setLayoutManager(new LinearLayoutManager(mContext));
        delivererActivityAdapter = new DelivererActivityAdapter();
        recycle_deliverer.setAdapter(delivererActivityAdapter);
        //两个界面共用一个adapter ,区别在于第一个界面是进入到  签收结算界面 ， 第二个界面是将值回带到第一个界面
        delivererActivityAdapter.setOnItemClickLitener(new DelivererActivityAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(DelivererBean item) {
                // mDelivererBean is only set when a caller passed one in, so its presence picks
                // between browsing and returning a selection.
                if (mDelivererBean == null) {
                    Intent intent = new Intent(mContext, SignAssignDelivererActivity.class);
                    intent.putExtra("DelivererBean", item);
                    startActivity(intent);
                } else {
                    // Reuses the launching intent so any extras the caller sent come back along
                    // with the chosen deliverer.
                    Intent intent = getIntent();
                    intent.putExtra("DelivererBean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        final AssignDelivererPresent assignDelivererPresent = new AssignDelivererPresent(this, this);
        // Starts the request at once; the result reaches getListSuccess, which may run before or
        // after the watcher below is attached.
        assignDelivererPresent.getDelivererList();
        //添加输入监视事件
        ed_deliverer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores the full list instead of filtering.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces are deleted from the editable itself, so the box content changes
                        // while the user types. That edit triggers this watcher again.
                        if (s.toString().substring(i, i + 1).equals(" ")) {
                            s.delete(i, i + 1);
                        }
                    }
                    String txt = s.toString();
                    List<DelivererBean> list = new ArrayList<>();
                    for (DelivererBean item : dataList != null ? dataList : new ArrayList<DelivererBean>()) {

                        // Matching is a plain substring test on the name, and it runs only when
                        // the text starts with a Chinese character. For input such as "li", no
                        // item is added and the list shows nothing.
                        if (startsWithChinese(txt)) {
                            if (item.getName().contains(txt))
                                list.add(item);
                        }
                    }
                    delivererActivityAdapter.setDatas(list);
                } else {
                    delivererActivityAdapter.setDatas(dataList);
                }

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assign_deliverer;
    }

    @Override
    protected void initBundleData() {
        initTitle("派送员");
        mDelivererBean = (DelivererBean) getIntent().getSerializableExtra("DelivererBean");

    }

    @Override
    public void getListSuccess(List<DelivererBean> list) {
        loadingDialog.dismiss();
        dataList = list;
        if (mDelivererBean != null) {
            for (DelivererBean bean : dataList) {
                // Ids are compared as int values, so two distinct boxed ids with equal numbers
                // still match and mark the previous choice.
                if (mDelivererBean.getId().intValue() == bean.getId().intValue()) {
                    bean.setSelected(true);
                }
            }
        }
        // The adapter is created in initView; the check covers a result arriving while it is still
        // null.
        if (delivererActivityAdapter != null)
            delivererActivityAdapter.setDatas(dataList);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    /**
     * 判断字符串是否以中文开头
     */
    public boolean startsWithChinese(String txt) {
        // Matches one character in the range U+4E00 to U+9FA5.
        String regEx = "[\\u4e00-\\u9fa5]";
        String first;
        // Only the first character is tested, so "张三" gives "张" and true, while "a张" gives "a" and
        // false. An empty string stays empty, fails the match and returns false.
        if (txt.length() > 1) {
            first = txt.substring(0, 1);
        } else {
            first = txt;
        }
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(first);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }


}
