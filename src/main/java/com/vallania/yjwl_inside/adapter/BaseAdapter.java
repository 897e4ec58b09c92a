/*
 * Base RecyclerView adapter that shows a single placeholder row whenever its list is empty: the
 * empty-state layout by default, or the no-network layout after isNotWork(false). Subclasses build
 * real rows in createView and bind list items in convert. onCreateViewHolder routes each view type
 * to the right layout, and onBindViewHolder either fills the empty layout with the configured text
 * and image or passes the position to convert. The adapter owns the list; addData, update,
 * notifyItem and remove change it and then notify the view.
 */
package com.vallania.yjwl_inside.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView基类
 *
 * @param <T>
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter {

    // RecycleView数据集合
    protected List<T> list = new ArrayList<>();

    // RecycleView显示内容上下文
    protected Context mContext;

    // 文本提示内容
    private String emptyString = "";

    // 图片提示资源ID
    private int emptyId = 0;

    // Item为空时显示,1000为空布局
    private final static int EMPTYTYPE = 1000;
    /**
     * View type of the no-network placeholder; it must differ from EMPTYTYPE and from any type a
     * subclass uses.
     */
    private final static int NONETWORK = 1001;

    /**
     * While true, an empty list shows the empty-state row; while false, it shows the no-network
     * row.
     */
    private boolean isNotWork = true;


    public BaseAdapter(Context mContext, String string) {
        this.mContext = mContext;
        this.emptyString = string;

    }

    public BaseAdapter(Context mContext, String string, int resId) {
        this.mContext = mContext;
        this.emptyString = string;
        this.emptyId = resId;
    }

    /**
     * 如果没有数据,显示一个空的布局,所以这里item长度按1展示
     *
     * @return item长度
     */
    @Override
    public int getItemCount() {
        // The placeholder needs a row of its own: 0 items gives a count of 1, while 3 items gives
        // 3.
        return list.size() == 0 ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder types are returned only for an empty list. Otherwise the superclass type is
        // used, which RecyclerView.Adapter reports as 0 unless a subclass overrides this.
        if (list.size() < 1) {
            if (isNotWork) {
                return EMPTYTYPE;
            } else {
                return NONETWORK;
            }
        } else {
            return super.getItemViewType(position);
        }

    }

    /**
     * Passing false also drops the data and refreshes, so the no-network row replaces the items at
     * once. Passing true only resets the flag and takes effect on the next refresh.
     */
    public void isNotWork(boolean flag) {
        this.isNotWork = flag;
        if (!flag) {
            list.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * 根据不同的viewType返回不同的布局,如果是1000就加载一个空的布局,1001加载无网络布局,其余的就加载正常的布局,在createView中加载
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case EMPTYTYPE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_view, parent, false);
                return new EmptyViewHolder(v);
            case NONETWORK:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_no_network_view, parent, false);
                return new NoNetViewHolder(v);
            default:
                // Every type other than the two placeholders goes to the subclass.
                return createView(parent, viewType);
        }
    }

    //空布局显示提示内容,其余交给convert绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // An empty text or a resource id of 0 leaves the layout's own default text or image in
            // place.
            if (!"".equals(emptyString)) {
                viewHolder.getEmptyTv().setText(emptyString);
            }
            if (emptyId != 0) {
                viewHolder.emptyIv.setImageResource(emptyId);
            }
        } else if (list.size() > 0) {
            convert(holder, position);
        }
    }

    /**
     * Payloads are ignored, so a partial update through notifyItemChanged with a payload still
     * rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            if (!"".equals(emptyString)) {
                viewHolder.getEmptyTv().setText(emptyString);
            }
            if (emptyId != 0) {
                viewHolder.emptyIv.setImageResource(emptyId);
            }
        } else if (list.size() > 0) {
            convert(holder, position);
        }
    }

    /**
     * 需要在子类中加载View布局,创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract RecyclerView.ViewHolder createView(ViewGroup parent, int viewType);

    //在子类中对控件绑定数据,数据从list中来
    protected abstract void convert(RecyclerView.ViewHolder holder, int position);

    /**
     * 空布局
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout empty_parent_layout;
        private ImageView emptyIv;
        private TextView emptyTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            empty_parent_layout = (LinearLayout) itemView.findViewById(R.id.empty_RelativeLayout);
            emptyIv = (ImageView) itemView.findViewById(R.id.iv_empty);
            emptyTv = (TextView) itemView.findViewById(R.id.iv_empty_conent);
        }

        public LinearLayout getEmpty_parent_layout() {
            return empty_parent_layout;
        }

        public ImageView getEmptyIv() {
            return emptyIv;
        }

        public TextView getEmptyTv() {
            return emptyTv;
        }
    }

    /**
     * Holder for the no-network row; it binds no views and shows only the inflated layout.
     */
    public class NoNetViewHolder extends RecyclerView.ViewHolder {

        public NoNetViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * 根据List<T>添加数据
     *
     * @param datas 数据集合
     */
    public void addData(List<T> datas) {
        // Appends to the current items rather than replacing them; a null argument makes addAll
        // throw before any notify.
        this.list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 插入一条数据
     *
     * @param t
     */
    public void addData(T t) {
        // The list is null only if a subclass has set it so; it is created here and then used.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(t);
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param list 数据集合
     */
    public void update(List list) {
        // The contents are replaced in place, so a reference obtained from getList stays valid and
        // sees the new items.
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 替换Item,刷新单个Item的数据
     *
     * @param positon
     * @param t
     */
    public void notifyItem(int positon, T t) {
        // An out-of-range position is caught and printed, which leaves both the list and the view
        // unchanged.
        try {
            list.set(positon, t);
            notifyItemChanged(positon);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<T> getList() {
        // Returns the live list, not a copy; a caller that edits it must trigger a notify itself.
        return list;
    }

    /**
     * Unlike notifyItem, a bad position is not caught here and throws from list.remove. The whole
     * list is refreshed rather than a single removal being animated.
     */
    public void remove(int positon) {
        //根据位置删除Item
        list.remove(positon);
        notifyDataSetChanged();
    }
}
