/*
 * Builds a statistics table with a fixed top-left header cell, a horizontally scrolling title row,
 * a left column list beside a content list whose adapter the caller supplies, and an optional
 * totals footer, all inside a SmartRefreshLayout. The constructor reads style attributes first;
 * initLayout then inflates the views and passes those values to the title, left and bottom
 * adapters it creates. The content colour and size are only exposed through getters, for the
 * caller's own adapter. The left and content lists mirror each other's vertical scrolling, and the
 * three horizontal scroll views are linked in a ring. Clicks, refresh and load-more events go to
 * optional listeners that can be set after construction.
 */
package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.ui.statistics.adapter.StatisticsBottomAdapter;
import com.vallania.yjwl_inside.ui.statistics.adapter.StatisticsLeftAdapter;
import com.vallania.yjwl_inside.ui.statistics.adapter.StatisticsTitleAdapter;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.List;

public class MyStatisticsTableLayout extends RelativeLayout {
    private Context mContext;
    private SmartRefreshLayout mytablelayout_refresh;
    private TextView tv_title_left;
    private ImageView tv_title_left_paixu;
    private LinearLayout tv_title_ll;
    private SyncHorizontalScrollView hscroll_title, hscroll_right, hscroll_total_bottom;
    private RecyclerView recycler_title, recycler_left, recycler_right, recycler_total_bottom;
    private TextView tv_tab_total;
    private LinearLayout ll_total_bottom;
    private String title_text;
    private String title_tag;
    private StatisticsTitleAdapter titleAdapter;
    private StatisticsLeftAdapter leftAdapter;
    private StatisticsBottomAdapter bottomAdapter;
    /**
     * Kept per table region (title, left, content, bottom) so each adapter can be styled
     * independently.
     */
    private int mTitleColor, mLeftColor, mContentColor, mBottomColor;//文字颜色
    /**
     * Treated as dip values when applied, e.g. setTextSize(COMPLEX_UNIT_DIP, mTitleSize).
     */
    private int mTitleSize, mLeftSize, mContentSize, mBottomSize;//文字大小
    private boolean isShowSort = true;//是否显示左上角栏目排序
    private boolean isShowQuestion = false;
    /**
     * Width in dp of the left column and its header cell; it defaults to 111 when the attribute is
     * absent.
     */
    private int mLeftWidth;
    private boolean textIsSelectable;
    private boolean isSingleLine;
    private MyClickQuestionListener myClickQuestionListener;
    private MyTableRefreshListener myTableRefreshListener;
    private MyTableLoadMoreListener myTableLoadMoreListener;
    private MyTableLeftItemListener myTableLeftItemListener;
    private MyTableTitleItemListener myTableTitleItemListener;

    public interface MyClickQuestionListener {
        void onClick(View view, String text);
    }

    public interface MyTableRefreshListener {
        void onRefresh();
    }

    public interface MyTableLoadMoreListener {
        void onLoadMore();
    }

    public interface MyTableLeftItemListener {
        void onItemClick(int position);
    }

    public interface MyTableTitleItemListener {
        void onItemClick(StatisticsAdapterBean itemData);
    }

    public MyStatisticsTableLayout(Context context) {
        this(context, null);
    }

    public MyStatisticsTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStatisticsTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Attributes are read by raw index, so each number below must equal the position of the
        // intended attribute in R.styleable.MyStatisticsTableLayout; reordering the declared
        // attributes would silently swap values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyStatisticsTableLayout);
        mTitleColor = ta.getColor(10, getResources().getColor(R.color.colorBlack));
        mTitleSize = ta.getInteger(11, 14);
        mLeftColor = ta.getColor(7, getResources().getColor(R.color.colorBlack_2));
        mLeftSize = ta.getInteger(8, 14);
        mContentColor = ta.getColor(2, getResources().getColor(R.color.colorBlack_2));
        mContentSize = ta.getInteger(3, 14);
        mBottomColor = ta.getColor(0, getResources().getColor(R.color.colorRed));
        mBottomSize = ta.getInteger(1, 14);
        // Null when the attribute is absent, which leaves the header cell text empty.
        title_text = ta.getString(13);
        title_tag = ta.getString(12);
        mLeftWidth = ta.getInteger(9, 111);
        isShowSort = ta.getBoolean(4, true);
        textIsSelectable = ta.getBoolean(6, false);
        isSingleLine = ta.getBoolean(5, true);
        // Must run last, since initLayout and initAdapter consume every value read above.
        initLayout();
    }

    private void initLayout() {
        // Inflated with no parent, so the root's XML layout params are not applied; addView at the
        // end attaches it with this layout's default params.
        View conentView = LayoutInflater.from(getContext()).inflate(R.layout.my_statistics_layout, null);
        mytablelayout_refresh = (SmartRefreshLayout) conentView.findViewById(R.id.mytablelayout_refresh);
        hscroll_title = (SyncHorizontalScrollView) conentView.findViewById(R.id.hscroll_title);
        hscroll_right = (SyncHorizontalScrollView) conentView.findViewById(R.id.hscroll_right);
        hscroll_total_bottom = (SyncHorizontalScrollView) conentView.findViewById(R.id.hscroll_total_bottom);

        recycler_title = (RecyclerView) conentView.findViewById(R.id.recycler_title);
        recycler_left = (RecyclerView) conentView.findViewById(R.id.recycler_left);
        recycler_right = (RecyclerView) conentView.findViewById(R.id.recycler_right);
        recycler_total_bottom = (RecyclerView) conentView.findViewById(R.id.recycler_total_bottom);

        tv_title_left = (TextView) conentView.findViewById(R.id.tv_title_left);
        tv_title_left_paixu = (ImageView) conentView.findViewById(R.id.tv_title_left_paixu);
        tv_title_ll = (LinearLayout) conentView.findViewById(R.id.tv_title_ll);
        tv_tab_total = (TextView) conentView.findViewById(R.id.tv_tab_total);
        ll_total_bottom = (LinearLayout) conentView.findViewById(R.id.ll_total_bottom);
        LinearLayout.LayoutParams totalLinearParams = (LinearLayout.LayoutParams) tv_tab_total.getLayoutParams();
        // The footer label is one dp wider than the header cell; with the default 111 it is 112
        // dp, converted to pixels by Utils.dp2px.
        totalLinearParams.width = Utils.dp2px(mContext, mLeftWidth + 1);
        tv_tab_total.setLayoutParams(totalLinearParams);
        //设置同步滚动
        hscroll_title.setScrollView(hscroll_right);
        // Each view is given the next in the ring title → right → bottom → title; setBottomGone
        // rewires this ring when the footer is hidden.
        hscroll_right.setScrollView(hscroll_total_bottom);
        hscroll_total_bottom.setScrollView(hscroll_title);
        tv_title_left.setText(title_text);
        tv_title_left.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTitleSize);
        tv_title_left.setTextColor(mTitleColor);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_title_ll.getLayoutParams();
        linearParams.width = Utils.dp2px(mContext, mLeftWidth);
        tv_title_ll.setLayoutParams(linearParams);
        // Tag "1" is the unsorted state of the three-state cycle read by the header click handler
        // below.
        tv_title_left_paixu.setTag("1");
        tv_title_left_paixu.setVisibility(GONE);
        initRecyclerView();
        initAdapter();
        mytablelayout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (myTableRefreshListener != null)
                    myTableRefreshListener.onRefresh();
            }
        });
        mytablelayout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (myTableLoadMoreListener != null)
                    myTableLoadMoreListener.onLoadMore();
            }
        });
        // Each click advances the tag 1 → 2 → 3 → 1, sending direction ASC, then DESC, then a null
        // item; nothing happens when isShowSort is false.
        tv_title_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowSort) {
                    // Built from title_text, the attribute value, and the current title_tag, so
                    // text passed to setTitleLeft does not reach this bean.
                    StatisticsAdapterBean itemData = new StatisticsAdapterBean(title_text, title_tag);
                    String tag = (String) tv_title_left_paixu.getTag();
                    if ("1".equals(tag)) {
                        tv_title_left_paixu.setTag("2");
                        itemData.setDirection("ASC");
                        tv_title_left_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixuxia));
                    } else if ("2".equals(tag)) {
                        tv_title_left_paixu.setTag("3");
                        itemData.setDirection("DESC");
                        tv_title_left_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixushang));
                    } else if ("3".equals(tag)) {
                        tv_title_left_paixu.setTag("1");
                        tv_title_left_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixu));
                        // A null item tells the listener that sorting on the left column is
                        // cleared.
                        itemData = null;
                    }
                    if (myTableTitleItemListener != null) {
                        myTableTitleItemListener.onItemClick(itemData);
                    }
                    // Called after every step of the cycle, including the step that sends null.
                    titleAdapter.notifyDataNoSelect();
                }
            }
        });
        addView(conentView);
    }

    /**
     * Only the displayed text and title_tag change; title_text keeps its attribute value.
     */
    public void setTitleLeft(String text, String title_tag) {
        tv_title_left.setText(text);
        this.title_tag = title_tag;
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        // The title and bottom rows scroll horizontally, while the left and content lists use the
        // default vertical orientation.
        LinearLayoutManager titleManager = new LinearLayoutManager(mContext);
        titleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager bottomManager = new LinearLayoutManager(mContext);
        bottomManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_title.setLayoutManager(titleManager);
        recycler_total_bottom.setLayoutManager(bottomManager);
        recycler_left.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_right.setLayoutManager(new LinearLayoutManager(mContext));

        //两个RecyclerView的滚动同步
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The partner listener is removed before scrollBy so the mirrored scroll does not
                // bounce back and loop, and it is re-added afterwards.
                recycler_left.removeOnScrollListener(scrollListeners[1]);
                recycler_left.scrollBy(dx, dy);
                recycler_left.addOnScrollListener(scrollListeners[1]);
            }
        };
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recycler_right.removeOnScrollListener(scrollListeners[0]);
                recycler_right.scrollBy(dx, dy);
                recycler_right.addOnScrollListener(scrollListeners[0]);
            }
        };
        // Each list listens only for its own scrolling, so a drag on either list moves both by the
        // same dx and dy.
        recycler_right.addOnScrollListener(scrollListeners[0]);
        recycler_left.addOnScrollListener(scrollListeners[1]);
    }
    private void initAdapter() {
        titleAdapter = new StatisticsTitleAdapter(mTitleColor, mTitleSize, isShowSort);
        recycler_title.setAdapter(titleAdapter);
        titleAdapter.setClickItemListener(new StatisticsTitleAdapter.ClickItemListener() {
            @Override
            public void onItemClick(StatisticsAdapterBean itemData) {
                // Picking a title column resets the left header to unsorted, so its next click
                // starts again at ASC.
                tv_title_left_paixu.setTag("1");
                tv_title_left_paixu.setImageDrawable(YJApplication.getContext().getResources().getDrawable(R.mipmap.icon_paixu));
                if (myTableTitleItemListener != null) {
                    myTableTitleItemListener.onItemClick(itemData);
                }
            }
        });
        titleAdapter.setClickQuestionListener(new StatisticsTitleAdapter.ClickQuestionListener() {
            @Override
            public void onClick(View view, String text) {
                if (myClickQuestionListener != null) {
                    myClickQuestionListener.onClick(view, text);
                }
            }
        });
        // The left adapter gets mLeftWidth so its rows can match the header cell width set in
        // initLayout.
        leftAdapter = new StatisticsLeftAdapter(mContext, mLeftColor, mLeftSize, mLeftWidth, textIsSelectable, isSingleLine);
        recycler_left.setAdapter(leftAdapter);
        leftAdapter.setClickItemListener(new StatisticsLeftAdapter.ClickItemListener() {
            @Override
            public void onItemClick(int position) {
                if (myTableLeftItemListener != null) {
                    myTableLeftItemListener.onItemClick(position);
                }
            }
        });
        bottomAdapter = new StatisticsBottomAdapter(mContext, "", mBottomColor, mBottomSize);
        recycler_total_bottom.setAdapter(bottomAdapter);
    }

    /**
     * Content rows come from the caller's adapter; getContentColor and getContentSize supply the
     * matching styling.
     */
    public void setContentAdapter(RecyclerView.Adapter contentAdapter) {
        recycler_right.setAdapter(contentAdapter);
    }

    public int getContentColor() {
        return mContentColor;
    }

    public int getContentSize() {
        return mContentSize;
    }

    /**
     * @param leftList   左边列表
     * @param bottomList 底部合计列表
     */
    public void setContent(List<String> leftList, List<StatisticsAdapterBean> bottomList, int totalElements) {
        // Only the left column and footer are refreshed here; the caller must update its own
        // content adapter.
        leftAdapter.update(leftList);
        bottomAdapter.update(bottomList);
        // The footer label shows the count after the prefix, e.g. totalElements 25 gives "合计：25".
        tv_tab_total.setText("合计：" + totalElements);
    }

    /**
     * 单独刷新标题列表
     *
     * @param titleList
     */
    public void setTitle(List<StatisticsAdapterBean> titleList) {
        titleAdapter.update(titleList);
    }

    /**
     * Hiding the footer also shrinks the three-view ring to a two-way link between title and
     * right, dropping the hidden footer scroll view.
     */
    public void setBottomGone() {
        ll_total_bottom.setVisibility(GONE);
        hscroll_title.setScrollView(hscroll_right);
        hscroll_right.setScrollView(hscroll_title);
    }

    /**
     * 单独刷新左边列表
     *
     * @param leftList
     */
    public void updateContent(List<String> leftList) {
        leftAdapter.update(leftList);
    }

    public void autoRefresh() {
        // This starts the SmartRefreshLayout refresh, which reaches myTableRefreshListener through
        // the handler set in initLayout.
        mytablelayout_refresh.autoRefresh();
    }

    /**
     * 结束刷新和加载更多
     */
    public void finishRefreshAndLoad() {
        // Both are finished regardless of which one is active, so one call ends either pull
        // action.
        mytablelayout_refresh.finishLoadMore();
        mytablelayout_refresh.finishRefresh();
    }

    /**
     * 问号点击监听
     *
     * @param myClickQuestionListener
     */
    public void setMyClickQuestionListener(MyClickQuestionListener myClickQuestionListener) {
        this.myClickQuestionListener = myClickQuestionListener;
    }

    /**
     * 是否启用加载更多
     *
     * @param isLoadMore
     */
    public void setEnableLoadMore(boolean isLoadMore) {
        mytablelayout_refresh.setEnableLoadMore(isLoadMore);
    }

    /**
     * 刷新
     *
     * @param myTableRefreshListener
     */
    public void setTableRefreshListener(MyTableRefreshListener myTableRefreshListener) {
        // The handlers read these fields when an event fires, so a listener set after construction
        // still takes effect, and a null one is skipped.
        this.myTableRefreshListener = myTableRefreshListener;
    }

    /**
     * 加载更多
     *
     * @param myTableLoadMoreListener
     */
    public void setTableLoadMoreListener(MyTableLoadMoreListener myTableLoadMoreListener) {
        this.myTableLoadMoreListener = myTableLoadMoreListener;
    }

    /**
     * 左边列表点击监听
     *
     * @param myTableLeftItemListener
     */
    public void setTableLeftItemListener(MyTableLeftItemListener myTableLeftItemListener) {
        this.myTableLeftItemListener = myTableLeftItemListener;
    }

    /**
     * 顶部点击监听
     *
     * @param myTableTitleItemListener
     */
    public void setMyTableTitleItemListener(MyTableTitleItemListener myTableTitleItemListener) {
        this.myTableTitleItemListener = myTableTitleItemListener;
    }
}
