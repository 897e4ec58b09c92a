/*
 * A compound layout that inflates a title and a grid of image URIs, three columns by default. Its
 * setters only forward to MyImgLstAdapter, or swap the grid's layout manager, so it is the adapter
 * that decides how the images, the add and remove controls and the size limit are shown.
 */
package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.iface.ImgListItemClickLinstener;
import com.vallania.yjwl_inside.ui.main.adapter.MyImgLstAdapter;

import java.util.List;

public class MyImgListView extends RelativeLayout {
    private RecyclerView recycle_imglist;
    private TextView tv_title_imagelist;
    private MyImgLstAdapter myImgLstAdapter;
    private Context mContext;
    public MyImgListView(Context context) {
        super(context);
        init(context);
    }

    public MyImgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyImgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so the views and adapter exist before any setter can be called.
     */
    private void init(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.imglist_layout,this);
        tv_title_imagelist = (TextView) findViewById(R.id.tv_title_imagelist);
        recycle_imglist = (RecyclerView) findViewById(R.id.recycle_imglist);
        recycle_imglist.setLayoutManager(new GridLayoutManager(context,3));
        myImgLstAdapter = new MyImgLstAdapter(context);
        recycle_imglist.setAdapter(myImgLstAdapter);

    }
    /**
     * Replaces the layout manager with a new grid of size columns, keeping the same adapter and
     * its data.
     */
    public  void setLayoutManagerSize(int size){
        recycle_imglist.setLayoutManager(new GridLayoutManager(mContext,size));
    }
    public void setImgListItemClickListener(ImgListItemClickLinstener listener){
        myImgLstAdapter.setImgListItemLinstener(listener);
    }
    /**
     * Hands the list to the adapter, which does its own refreshing.
     */
    public void update(List<Uri> list){
        myImgLstAdapter.update(list);
    }
    /**
     * Setting a title also makes the title view visible. Nothing here hides it again.
     */
    public void setTitle(String title){
        tv_title_imagelist.setVisibility(VISIBLE);
        tv_title_imagelist.setText(title);
    }

    /**
     * Passes the limit to the adapter, where the size limit is applied.
     */
    public void setMaxSize(int size){
        myImgLstAdapter.setSize(size);
    }

    public void isShowMore(boolean isShow){
        myImgLstAdapter.isShowMore(isShow);
    }

    public void  isShowRemove(boolean isShow){
        myImgLstAdapter.isShowRemove(isShow);
    }
}
