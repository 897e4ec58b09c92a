/*
 * Lets the user pick organisations from a tree shown as side-by-side columns, with a Chinese or
 * pinyin-initials search and a strip of chips for the current picks. onCreate reads the intent
 * options, then either hands a cached tree from YJApplication to getListSuccess or asks
 * OrganChoosePresent to fetch it with the same flag and isShowFirst. getListSuccess works on a
 * deep copy of the tree, so the cache stays untouched. mSelectDate is the shared selection: the
 * column adapters, the search adapter and the chips all add to it or remove from it, and
 * showChoosedView is rerun after each change. The selection goes back to the caller under
 * "selectDate" with the "type" extra, either from the choose button or right after one check tap
 * when isChoiceSingle is set.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.iface.main.IOrganChooseView;
import com.vallania.yjwl_inside.presenter.main.OrganChoosePresent;
import com.vallania.yjwl_inside.ui.main.adapter.OrganChooseAdapter;
import com.vallania.yjwl_inside.ui.main.adapter.OrganChooseItemAdapter;
import com.vallania.yjwl_inside.ui.main.adapter.OrganChooseSearchItemAdapter;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.FlowLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrganChooseActivity extends BaseActivity implements IOrganChooseView {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle_search)
    RecyclerView recycleSearch;
    @BindView(R.id.flow)
    FlowLayout mFlowView;
    @BindView(R.id.flow_view)
    View mView;
    @BindView(R.id.edit_btn_search)
    EditText mSearchView;
    @BindView(R.id.search_view)
    View searchView;

    OrganChoosePresent mPresent;
    OrganChooseAdapter adapter;
    OrganChooseSearchItemAdapter searchItemAdapter;
    private boolean isShowFirst;//是否先显示一级
    private boolean isChoiceSingle;//是否选择即返回
    private String mFlag;//请求flag-all/notBusiness/notLock/notBusinessLock/driverOrgList
    private String mType;
    /**
     * Selection shared by every adapter and the chip strip; onCreate replaces it with the intent's
     * "selectDate" list, or with an empty list when none is passed.
     */
    private List<OrganItemBean> mSelectDate = new ArrayList<>();
    /**
     * Looked up by org code in showChoosedView; the same map is handed to OrganChooseAdapter and
     * to every select and setNotSelect call.
     */
    HashMap<String, OrganChooseItemAdapter> adapters = new HashMap<>();
    /**
     * Deep copy of the tree on screen; searchList walks these same objects, so a check flag set
     * from a search result is also on the bean the columns hold.
     */
    List<OrganItemBean> itemBeanList = new ArrayList<>();
    List<OrganItemBean> searchBeanList = new ArrayList<>();
    /**
     * Names from the top of the tree down to the node searchList is visiting; it is trimmed back
     * to the current depth before each node is added.
     */
    private List<String> searchShowNameList = new ArrayList<>();
    private boolean isChooseFiliale = false;//是否能选择分公司

    @Override
    protected int getContentViewId() {
        return R.layout.activity_organ_choose;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The city lexicon is registered here, before pyMatch converts any names.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(mContext)));
        String title = getIntent().getStringExtra("title");
        initTitle(title);
        mPresent = new OrganChoosePresent(this, this);
        isShowFirst = getIntent().getBooleanExtra("isShowFirst", false);
        isChoiceSingle = getIntent().getBooleanExtra("isChoiceSingle", false);
        mFlag = getIntent().getStringExtra("flag");
        mType = getIntent().getStringExtra("type");
        isChooseFiliale = getIntent().getBooleanExtra("isChooseFiliale", false);
        mSelectDate = (List<OrganItemBean>) getIntent().getSerializableExtra("selectDate");
        if (mSelectDate == null) {
            mSelectDate = new ArrayList<>();
        }
        // Preselected items get their chips at once, before any tree arrives.
        if (mSelectDate.size() > 0) {
            showChoosedView();
        }
        // For each flag a cached tree is used when present; otherwise the presenter is asked for
        // it.
        if (mFlag.equals("all")) {
            if (YJApplication.allOrgan != null) {
                if (isShowFirst || YJApplication.allOrgan.isEmpty()) {
                    getListSuccess(YJApplication.allOrgan);
                } else {
                    // Without isShowFirst the top-level node is skipped and its children become
                    // the first column. An empty cache is shown as it is, as get(0) needs a root.
                    getListSuccess(YJApplication.allOrgan.get(0).getChildren());
                }
            } else {
                mPresent.findOrgAll(mFlag, isShowFirst);
            }
        } else if (mFlag.equals("notBusiness")) {
            if (YJApplication.notBusinessOrgan != null) {
                if (isShowFirst || YJApplication.notBusinessOrgan.isEmpty()) {
                    getListSuccess(YJApplication.notBusinessOrgan);
                } else {
                    getListSuccess(YJApplication.notBusinessOrgan.get(0).getChildren());
                }
            } else {
                mPresent.findOrgAll(mFlag, isShowFirst);
            }
        } else if (mFlag.equals("notLock")) {
            if (YJApplication.notLockOrgan != null) {
                if (isShowFirst || YJApplication.notLockOrgan.isEmpty()) {
                    getListSuccess(YJApplication.notLockOrgan);
                } else {
                    getListSuccess(YJApplication.notLockOrgan.get(0).getChildren());
                }
            } else {
                mPresent.findOrgAll(mFlag, isShowFirst);
            }
        } else if (mFlag.equals("notBusinessLock")) {
            if (YJApplication.notBusinessLockOrgan != null) {
                if (isShowFirst || YJApplication.notBusinessLockOrgan.isEmpty()) {
                    getListSuccess(YJApplication.notBusinessLockOrgan);
                } else {
                    getListSuccess(YJApplication.notBusinessLockOrgan.get(0).getChildren());
                }
            } else {
                mPresent.findOrgAll(mFlag, isShowFirst);
            }
        } else if (mFlag.equals("driverOrgList")) {
            // This flag always shows its list as it is, which also turns off the first-column
            // block in getListSuccess.
            isShowFirst = true;
            if (YJApplication.driverOrgList != null) {
                getListSuccess(YJApplication.driverOrgList);
            } else {
                mPresent.findOrgAll(mFlag, isShowFirst);
            }
        }
        initView();
    }

    private void initView() {
        // Horizontal layout: each adapter entry is one column of the tree, so drilling down adds
        // columns to the right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(layoutManager);
        recycleSearch.setLayoutManager(new LinearLayoutManager(mContext));
        searchItemAdapter = new OrganChooseSearchItemAdapter(mContext, "");
        recycleSearch.setAdapter(searchItemAdapter);

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit reruns the whole search from the top of the tree. Results
                // replace the tree view only when there is at least one match; with none, the tree
                // view comes back.
                if (s.toString().length() > 0) {
                    searchList(itemBeanList, s.toString(), 0);
                    if (searchBeanList.size() > 0) {
                        isShowSearchView(true);
                    } else {
                        isShowSearchView(false);
                    }
                    searchItemAdapter.update(searchBeanList);
                } else {
                    // Clearing the text drops the results and restores the tree view.
                    searchBeanList = new ArrayList<>();
                    isShowSearchView(false);
                    searchItemAdapter.update(searchBeanList);
                }
            }
        });

        searchItemAdapter.setOnItemClickListener(new OrganChooseSearchItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isCk, OrganItemBean itemBean) {
                // Only check taps change anything. The selection is toggled from the bean's
                // current flag, then the row and the chips are redrawn.
                if (isCk) {
                    if (!itemBean.isCheck()) {
                        searchItemAdapter.select(position, true, mSelectDate);
                    } else {
                        searchItemAdapter.select(position, false, mSelectDate);
                    }
                    searchItemAdapter.notifyItemChanged(position);
                    showChoosedView();
                }
            }
        });
    }

    /**
     * Swaps between the search results and the tree view with its chip strip. Leaving search mode
     * also calls removeData(0) on the column adapter once one exists.
     */
    private void isShowSearchView(boolean isShow) {
        if (isShow) {
            recycleSearch.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            mFlowView.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            recycle.setVisibility(View.GONE);
        } else {
            recycleSearch.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            mFlowView.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.removeData(0);
            }
        }
    }

    @Override
    public void getListSuccess(List<OrganItemBean> list) {
        // A deep copy, so check flags and column edits never reach the YJApplication lists that
        // later openings reuse.
        itemBeanList = depCopy(list);
        loadingDialog.dismiss();
        adapter = new OrganChooseAdapter(this, adapters);
        recycle.setAdapter(adapter);
        //作已选
        for (OrganItemBean organItemBean : mSelectDate) {
            for (OrganItemBean itemBean : itemBeanList) {
                if (organItemBean.equals(itemBean)) {
                    itemBean.setCheck(true);
                    break;
                }
            }
        }
        adapter.update(itemBeanList);
        adapter.setOnItemClickListener(new OrganChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, int position, boolean isCk, OrganItemBean itemBean, OrganChooseItemAdapter itemAdapter) {
                if (isCk) {
                    // Without isShowFirst the first column holds the root's children, and they
                    // can't be picked unless isChooseFiliale is set. A check tap in column 0 shows
                    // the toast and forces that item unselected.
                    if (!isShowFirst && !isChooseFiliale && position == 0) {
                        //不能选择分公司
                        Utils.shortToast(mContext, "不能选择分公司");
                        itemAdapter.select(itemPosition, false, mSelectDate, adapters);
                        itemAdapter.notifyItemChanged(itemPosition);
                        //刷新已选
                        showChoosedView();
                    } else {
                        if (!itemBean.isCheck()) {
                            itemAdapter.select(itemPosition, true, mSelectDate, adapters);
                        } else {
                            itemAdapter.select(itemPosition, false, mSelectDate, adapters);
                        }
                        itemAdapter.notifyItemChanged(itemPosition);
                        //刷新已选
                        showChoosedView();
                    }
                    // With isChoiceSingle the activity returns after the first check tap,
                    // including one rejected above.
                    if (isChoiceSingle) {
                        Intent intent = new Intent();
                        intent.putExtra("selectDate", (Serializable) mSelectDate);
                        intent.putExtra("type", mType);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // A leaf has no column to open, so only removeData(position) runs and nothing
                    // is added.
                    if (itemBean.getChildren() == null || itemBean.getChildren().size() <= 0) {
                        adapter.removeData(position);
                        itemAdapter.notifyItemChanged(itemPosition);
                        return;
                    }
                    //作已选
                    for (OrganItemBean organItemBean : mSelectDate) {
                        for (OrganItemBean c : itemBean.getChildren()) {
                            if (organItemBean.equals(c)) {
                                c.setCheck(true);
                                break;
                            }
                        }
                    }
                    // The tapped node's children are added at position after removeData(position).
                    // From position 1 on, the list scrolls to position + 1: a tap in column 2
                    // scrolls to column 3 so the new column is in view.
                    adapter.removeData(position);
                    adapter.addData(itemBean.getChildren(), position);
                    if (position >= 1) {
                        recycle.scrollToPosition(position + 1);
                    }
                }
            }
        });
    }

    /**
     * 显示已选列表
     */
    private void showChoosedView() {
        // Rebuilds the chip strip from scratch on every call: a blue "已选:" label, then one black
        // chip with a close icon per selected bean, in selection order. Any exception is printed
        // and the strip is left as built so far.
        try {
            mFlowView.removeAllViews();
            if (mSelectDate.size() > 0) {
                String search = mSearchView.getText().toString();
                // The strip is revealed only while the search box is empty, so it does not
                // reappear over search results.
                if (TextUtils.isEmpty(search)) {
                    mFlowView.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                }
                TextView labelView = (TextView) getLayoutInflater().inflate(R.layout.item_organ_choosed, mFlowView, false);
                labelView.setText("已选:");
                labelView.setCompoundDrawables(null, null, null, null);
                labelView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                mFlowView.addView(labelView);
                for (final OrganItemBean bean : mSelectDate) {
                    TextView organLabelView = (TextView) getLayoutInflater().inflate(R.layout.item_organ_choosed, mFlowView, false);
                    organLabelView.setText(bean.getNameStr());
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_close_organ);
                    // setCompoundDrawables draws nothing without bounds, so the icon is sized to
                    // its own minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    organLabelView.setCompoundDrawables(null, null, drawable, null);
                    organLabelView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    mFlowView.addView(organLabelView);
                    organLabelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // If a column adapter is registered for the chip's org code, the
                                // bean is deselected through it so that column's row also loses
                                // its check. Otherwise the bean is only removed from the
                                // selection.
                                OrganChooseItemAdapter chooseItemAdapter = adapters.get((bean.getOrgCode()));
                                if (chooseItemAdapter != null) {
                                    chooseItemAdapter.setNotSelect(bean, mSelectDate, adapters);
                                } else {
                                    mSelectDate.remove(bean);
                                }
                                //刷新已选
                                showChoosedView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                mFlowView.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以拼音或者中文搜索下级并显示
     */
    private void searchList(List<OrganItemBean> list, String searchName, int depth) {
        // Depth 0 starts a new search, so the results and the name path are reset only there;
        // recursive calls pass depth + 1.
        if (depth == 0) {
            searchBeanList.clear();
            searchShowNameList.clear();
        }
        for (OrganItemBean bean : list) {
            // Trim the path to this node's ancestors before adding the node: for a tree A > B > C,
            // visiting C at depth 2 leaves [A, B, C].
            if (searchShowNameList.size() > depth) {
                for (int i = searchShowNameList.size() - 1; i >= depth; i--) {
                    searchShowNameList.remove(i);
                }
            }
            searchShowNameList.add(bean.getNameStr());
            boolean matched = pyMatch(bean.getNameStr(), searchName);
            if (matched) {
                // Matched beans get the current name path; driverOrgList beans take it through
                // their own setter.
                if (mFlag.equals("driverOrgList")) {
                    bean.setSearchShowNameOne(searchShowNameList);
                } else {
                    bean.setSearchShowName(searchShowNameList);
                }
                searchBeanList.add(bean);
            }
            // Depth first: a bean's descendants are searched right after the bean, so results keep
            // tree order and each parent comes before its children.
            if (bean.getChildren() == null || bean.getChildren().size() <= 0) {
                continue;
            }
            int childDepth = depth + 1;
            searchList(bean.getChildren(), searchName, childDepth);
        }
    }

    /**
     * 拼音搜索
     */
    private boolean pyMatch(String name, String searchName) {
        try {
            // A query whose first character is a CJK ideograph is matched as a plain substring,
            // e.g. "海" matches "上海".
            if (startsWithChinese(searchName)) {
                //中文
                if (name.contains(searchName)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                //拼音
                StringBuilder pinyins = new StringBuilder();
                // Otherwise the name is reduced to the first letter of each character's pinyin,
                // and the upper-cased query is looked for in that string: "上海" gives "SH", so "sh"
                // or "h" match.
                for (int i = 0; i < name.length(); i++) {
                    String pinyin = Pinyin.toPinyin(name.substring(i, i + 1), "");
                    pinyins.append(pinyin.substring(0, 1));
                }
                String pinyinAll = pinyins.toString();
                if (pinyinAll.contains(searchName.toUpperCase())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 是否以中文开头
     *
     * @param txt 待验证的字符串
     * @return true:中文开头，false:非中文开头
     */
    public boolean startsWithChinese(String txt) {
        // Only the first character is tested against U+4E00 to U+9FA5. An empty string gives
        // false, because the pattern needs exactly one character.
        if (txt.length() > 1) {
            txt = txt.substring(0, 1);
        }
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(txt);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Deep copies by writing the list with Java serialization and reading it back, so every
     * element and nested child must be Serializable. On an IO or class lookup failure it prints
     * the trace and returns null.
     */
    public <T> List<T> depCopy(List<T> srcList) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(srcList);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream inStream = new ObjectInputStream(byteIn);
            return (List<T>) inStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Also the failure path for requests: it closes the loading dialog before showing the message.
     */
    @Override
    public void showToast(String msg) {
        loadingDialog.dismiss();
        Utils.shortToast(mContext, msg);
    }

    @OnClick({R.id.btn_choose, 2131297415})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands the selection back as a Serializable extra together with the caller's type.
            case R.id.btn_choose:
                Intent intent = new Intent();
                intent.putExtra("selectDate", (Serializable) mSelectDate);
                intent.putExtra("type", mType);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
