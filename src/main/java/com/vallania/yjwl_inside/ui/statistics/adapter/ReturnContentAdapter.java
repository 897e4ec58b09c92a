/*
 * Binds a list of ReturnBean.ContentBean records to RecyclerView rows, one row per record, built
 * from the item_arrival_return layout. Each row shows a date and a set of fee figures, many of
 * them split into online, advance and offline parts. Callers feed data through addData, update or
 * removeAll, and each of these ends with notifyDataSetChanged so the view rebinds every row.
 * onBindViewHolder formats each figure through setTextAndColor, which shows "-" for null and draws
 * nonzero values in blue as clickable cells; a tap goes to the registered ClickItemListener with
 * the row's record and a fixed label for the column. Row backgrounds alternate by position, and
 * cell widths are set in code on every bind.
 */
package com.vallania.yjwl_inside.ui.statistics.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.ReturnBean;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder
 * and casts it to DetailViewHolder. The cast holds because onCreateViewHolder only ever creates
 * DetailViewHolder instances.
 */
public class ReturnContentAdapter extends RecyclerView.Adapter {

    private int textColor;
    private int textSize;
    /**
     * Backing list for all rows. getItemCount reads its size and onBindViewHolder indexes it by
     * adapter position, so it must only change through methods that notify the adapter afterwards.
     * It is protected, so a subclass can reach it directly.
     */
    protected List<ReturnBean.ContentBean> list = new ArrayList<>();
    /**
     * Context used by setWidth for the dp2px call and by setTextAndColor to resolve color
     * resources.
     */
    private Context mContext;

    /**
     * Does no inflation or data loading; the list starts empty, so getItemCount returns 0 until
     * addData or update is called.
     */
    public ReturnContentAdapter(Context context, int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        mContext = context;
    }

    /**
     * Optional receiver of cell taps; while it is null, clickable cells do nothing. The click
     * handlers read this field when tapped, not when bound, so a listener set after rows are
     * displayed still takes effect without a rebind.
     */
    private ClickItemListener clickItemListener;

    /**
     * Replaces any previous listener; passing null turns off click reporting for rows already on
     * screen too, since the handlers check the field at tap time.
     */
    public void setClickItemListener(ClickItemListener mclickItemListener) {
        this.clickItemListener = mclickItemListener;
    }

    /**
     * Appends after the existing records, e.g. 3 rows plus 2 new gives 5 rows with the new ones at
     * positions 3 and 4. The argument must be non-null, since ArrayList.addAll throws
     * NullPointerException on null. A full notifyDataSetChanged is used rather than a range
     * insert, so every visible row is rebound and the striping stays correct.
     */
    public void addData(List<ReturnBean.ContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, keeping the same list object so references obtained from
     * getContentList stay valid, then notifies so the view shows zero rows.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Edits made through it change what the adapter
     * shows, but they do not notify it, so callers must trigger a refresh themselves.
     */
    public List<ReturnBean.ContentBean> getContentList() {
        return list;
    }

    /**
     * Replaces the contents with the given records, reusing the existing list object when there is
     * one. The null branch matters only if a subclass has set the field to null, since it starts
     * non-null. The argument must be non-null and must not be the adapter's own list: clear would
     * empty it before addAll copies it, leaving zero rows.
     */
    public void update(List<ReturnBean.ContentBean> list) {
        if (this.list != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inflates the same row layout for every view type, with attachToRoot false so the parent only
     * supplies layout params; RecyclerView adds the view itself. Cell widths are not set here but
     * in onBindViewHolder.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_arrival_return, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);
        return viewHolder;
    }

    /**
     * Fills every cell of the row for the record at position. Each amount goes through
     * setTextAndColor, which resets the cell's color and click handler before deciding, so a
     * recycled row never keeps the blue color or click target of an earlier record. Each anonymous
     * listener captures the final itemData, so a tap reports the record that was bound here, along
     * with a fixed label naming the tapped column.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // Throws IndexOutOfBoundsException if position falls outside the list, so the list must
        // not change without a notify call.
        final ReturnBean.ContentBean itemData = list.get(position);

        // The date cell is the only one set without setTextAndColor, so this code never changes
        // its color and never attaches a ClickItemListener handler to it.
        detailViewHolder.tv_item_arrival_content_1.setText(Utils.setString(itemData.getDate()));
        // The setTextAndColor overload is chosen by the getter's return type, Long or Double. Both
        // behave alike and differ only in how toString prints the number, e.g. Long 250 gives
        // "250" while Double 250.0 gives "250.0".
        detailViewHolder.tv_item_arrival_content_11.setText(setTextAndColor(itemData.getDaySumFee(), detailViewHolder.tv_item_arrival_content_11, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "当日应收");
                }
            }
        }));

        // Same pattern as the cell above: the listener is always built, but setTextAndColor
        // attaches it only for a nonzero amount, so a zero or missing value cannot be tapped.
        detailViewHolder.tv_item_arrival_content_rebateFee.setText(setTextAndColor(itemData.getRebateFee(), detailViewHolder.tv_item_arrival_content_rebateFee, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "当日应回运费回扣");
                }
            }
        }));

        //已回总计
        detailViewHolder.tv_item_arrival_content_2.setText(setTextAndColor(itemData.getSumFee(), detailViewHolder.tv_item_arrival_content_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "当日应回");
                }
            }
        }));

        //已回的线上
        detailViewHolder.tv_item_arrival_content_online.setText(setTextAndColor(itemData.getOnlineSumFee(), detailViewHolder.tv_item_arrival_content_online, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "当日线上已回");
                }
            }
        }));

        //已回的预付
        detailViewHolder.tv_item_arrival_content_advance.setText(setTextAndColor(itemData.getAdvanceSumFee(), detailViewHolder.tv_item_arrival_content_advance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "当日预付款已回");
                }
            }
        }));

        //已回的线下
        detailViewHolder.tv_item_arrival_content_offline.setText(setTextAndColor(itemData.getOfflineSumFee(), detailViewHolder.tv_item_arrival_content_offline, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "当日线下应回");
                }
            }
        }));

        //现付收入
        detailViewHolder.tv_item_arrival_content_3.setText(setTextAndColor(itemData.getPrepaidFee(), detailViewHolder.tv_item_arrival_content_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "现付收入");
                }
            }
        }));
        // Each sub-cell is formatted independently of its group total, so a group can show blue
        // and black cells side by side. For example, total 300, online 300, advance 0 and offline
        // 0 gives two clickable cells and two plain ones.
        detailViewHolder.tv_item_arrival_content_3_online.setText(setTextAndColor(itemData.getOnlinePrepaidFee(), detailViewHolder.tv_item_arrival_content_3_online, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线上现付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_3_advance.setText(setTextAndColor(itemData.getAdvancePrepaidFee(), detailViewHolder.tv_item_arrival_content_3_advance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "预付款现付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_3_offline.setText(setTextAndColor(itemData.getOfflinePrepaidFee(), detailViewHolder.tv_item_arrival_content_3_offline, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线下现付收入");
                }
            }
        }));

        //提付收入
        detailViewHolder.tv_item_arrival_content_4.setText(setTextAndColor(itemData.getDestinationFee(), detailViewHolder.tv_item_arrival_content_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "提付收入");
                }
            }
        }));
        // This group and the ones after it follow the same four-cell shape: a total, then online,
        // advance and offline cells, each with its own label passed to the listener.
        detailViewHolder.tv_item_arrival_content_4_online.setText(setTextAndColor(itemData.getOnlineDestinationFee(), detailViewHolder.tv_item_arrival_content_4_online, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线上提付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_4_advance.setText(setTextAndColor(itemData.getAdvanceDestinationFee(), detailViewHolder.tv_item_arrival_content_4_advance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "预付款提付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_4_offline.setText(setTextAndColor(itemData.getOfflineDestinationFee(), detailViewHolder.tv_item_arrival_content_4_offline, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线下提付收入");
                }
            }
        }));

        //代收款收入
        detailViewHolder.tv_item_arrival_content_5.setText(setTextAndColor(itemData.getCollectAmount(), detailViewHolder.tv_item_arrival_content_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "代收款收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_5_online.setText(setTextAndColor(itemData.getOnlineCollectAmount(), detailViewHolder.tv_item_arrival_content_5_online, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线上代收款收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_5_advance.setText(setTextAndColor(itemData.getAdvanceCollectAmount(), detailViewHolder.tv_item_arrival_content_5_advance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "预付款代收款收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_5_offline.setText(setTextAndColor(itemData.getOfflineCollectAmount(), detailViewHolder.tv_item_arrival_content_5_offline, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线下代收款收入");
                }
            }
        }));

        //代收运费收入
        detailViewHolder.tv_item_arrival_content_6.setText(setTextAndColor(itemData.getAgencyFreight(), detailViewHolder.tv_item_arrival_content_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "代收运费收入");
                }
            }
        }));
        // The _onlie and _offlie spellings match the ids looked up in DetailViewHolder and the
        // names used in setWidth below. A rename must change the layout ids, the holder fields,
        // these bind calls and the width calls together.
        detailViewHolder.tv_item_arrival_content_6_onlie.setText(setTextAndColor(itemData.getOnlineAgencyFreight(),
                detailViewHolder.tv_item_arrival_content_6_onlie, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemListener != null) {
                            clickItemListener.onItemClick(itemData, "线上代收运费收入");
                        }
                    }
                }));
        detailViewHolder.tv_item_arrival_content_6_advance.setText(setTextAndColor(itemData.getAdvanceAgencyFreight(),
                detailViewHolder.tv_item_arrival_content_6_advance, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemListener != null) {
                            clickItemListener.onItemClick(itemData, "预付款代收运费收入");
                        }
                    }
                }));
        detailViewHolder.tv_item_arrival_content_6_offlie.setText(setTextAndColor(itemData.getOfflineAgencyFreight(), detailViewHolder.tv_item_arrival_content_6_offlie, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线下代收运费收入");
                }
            }
        }));

        //垫付运费收入
        detailViewHolder.tv_item_arrival_content_10.setText(setTextAndColor(itemData.getAdvanceFreight(), detailViewHolder.tv_item_arrival_content_10, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "垫付运费收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_10_online.setText(setTextAndColor(itemData.getOnlineAdvanceFreight(),
                detailViewHolder.tv_item_arrival_content_10_online, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemListener != null) {
                            clickItemListener.onItemClick(itemData, "线上垫付运费收入");
                        }
                    }
                }));
        // This cell reads getAdvanceFreightAdvance, whose name does not follow the
        // getAdvance-prefix pattern of the other advance cells. Its label still follows the
        // group's pattern.
        detailViewHolder.tv_item_arrival_content_10_advance.setText(setTextAndColor(itemData.getAdvanceFreightAdvance(),
                detailViewHolder.tv_item_arrival_content_10_advance, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemListener != null) {
                            clickItemListener.onItemClick(itemData, "预付款垫付运费收入");
                        }
                    }
                }));
        detailViewHolder.tv_item_arrival_content_10_offline.setText(setTextAndColor(itemData.getOfflineAdvanceFreight(),
                detailViewHolder.tv_item_arrival_content_10_offline, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickItemListener != null) {
                            clickItemListener.onItemClick(itemData, "线下垫付运费收入");
                        }
                    }
                }));

        //月结收入
        detailViewHolder.tv_item_arrival_content_7.setText(setTextAndColor(itemData.getMonthlyFee(), detailViewHolder.tv_item_arrival_content_7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "月结收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_7_online.setText(setTextAndColor(itemData.getOnlineMonthlyFee(), detailViewHolder.tv_item_arrival_content_7_online, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线上月结收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_7_advance.setText(setTextAndColor(itemData.getAdvanceMonthlyFee(), detailViewHolder.tv_item_arrival_content_7_advance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "预付款月结收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_7_offline.setText(setTextAndColor(itemData.getOfflineMonthlyFee(), detailViewHolder.tv_item_arrival_content_7_offline, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线下月结收入");
                }
            }
        }));

        //回单付收入
        detailViewHolder.tv_item_arrival_content_8.setText(setTextAndColor(itemData.getReceiptFee(), detailViewHolder.tv_item_arrival_content_8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "回单付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_8_online.setText(setTextAndColor(itemData.getOnlineReceiptFee(), detailViewHolder.tv_item_arrival_content_8_online, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线上回单付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_8_advance.setText(setTextAndColor(itemData.getAdvanceReceiptFee(), detailViewHolder.tv_item_arrival_content_8_advance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "预付款回单付收入");
                }
            }
        }));
        detailViewHolder.tv_item_arrival_content_8_offline.setText(setTextAndColor(itemData.getOfflineReceiptFee(), detailViewHolder.tv_item_arrival_content_8_offline, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "线下回单付收入");
                }
            }
        }));

        //短信通知服务费
        detailViewHolder.tv_item_arrival_content_9.setText(setTextAndColor(itemData.getSmsAmount(), detailViewHolder.tv_item_arrival_content_9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(itemData, "短信通知服务费");
                }
            }
        }));

        //奇偶行背景色
        if (position % 2 == 1) {
            // Odd positions get contentHintColor and even ones white, e.g. positions 0, 2 and 4
            // are white while 1 and 3 are tinted. Both branches set a color so a recycled view
            // always takes the color of its new position. Because the color depends on position,
            // adding or removing a row shifts the stripes of all later rows, and the full
            // notifyDataSetChanged repaints them.
            detailViewHolder.itemView.setBackgroundResource(R.color.contentHintColor);
        } else {
            detailViewHolder.itemView.setBackgroundResource(R.color.colorWhite);
        }

        //设置TextView的宽度
        setWidth(detailViewHolder.tv_item_arrival_content_1, 111);
        // Widths are given in dp and are set again on every bind, not once when the holder is
        // created. They run from 111 to 150, with wider values for some sub-cells. Each value
        // passes through setWidth, which subtracts 1 before conversion, so 111 becomes 110 dp.
        setWidth(detailViewHolder.tv_item_arrival_content_11, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_2, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_rebateFee, 130);
        setWidth(detailViewHolder.tv_item_arrival_content_online, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_advance, 120);
        setWidth(detailViewHolder.tv_item_arrival_content_offline, 111);

        setWidth(detailViewHolder.tv_item_arrival_content_3, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_3_online, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_3_advance, 120);
        setWidth(detailViewHolder.tv_item_arrival_content_3_offline, 111);

        setWidth(detailViewHolder.tv_item_arrival_content_4, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_4_online, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_4_advance, 120);
        setWidth(detailViewHolder.tv_item_arrival_content_4_offline, 111);

        setWidth(detailViewHolder.tv_item_arrival_content_5, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_5_online, 130);
        setWidth(detailViewHolder.tv_item_arrival_content_5_advance, 140);
        setWidth(detailViewHolder.tv_item_arrival_content_5_offline, 130);

        setWidth(detailViewHolder.tv_item_arrival_content_6, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_6_onlie, 140);
        setWidth(detailViewHolder.tv_item_arrival_content_6_advance, 150);
        setWidth(detailViewHolder.tv_item_arrival_content_6_offlie, 140);

        setWidth(detailViewHolder.tv_item_arrival_content_7, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_7_online, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_7_advance, 120);
        setWidth(detailViewHolder.tv_item_arrival_content_7_offline, 111);

        setWidth(detailViewHolder.tv_item_arrival_content_8, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_8_online, 130);
        setWidth(detailViewHolder.tv_item_arrival_content_8_advance, 140);
        setWidth(detailViewHolder.tv_item_arrival_content_8_offline, 130);

        setWidth(detailViewHolder.tv_item_arrival_content_10, 111);
        setWidth(detailViewHolder.tv_item_arrival_content_10_online, 140);
        setWidth(detailViewHolder.tv_item_arrival_content_10_advance, 150);
        setWidth(detailViewHolder.tv_item_arrival_content_10_offline, 140);

        // The last column has no online, advance or offline parts, so it takes a single width
        // call.
        setWidth(detailViewHolder.tv_item_arrival_content_9, 120);
    }

    //设置TextView的宽度   width单位是dp
    private void setWidth(View view, int width) {
        // Casts the existing layout params to LinearLayout.LayoutParams, so each cell must sit
        // directly in a LinearLayout; inside any other parent the cast throws ClassCastException.
        // The view must also already have layout params, which inflating against a parent
        // supplies.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Subtracts one before conversion, e.g. 111 becomes Utils.dp2px(mContext, 110). The result
        // is stored as the layout width, which Android reads in pixels.
        linearParams.width = Utils.dp2px(mContext, width - 1);   //px
        // Setting the params again makes the view request a new layout, so the changed width takes
        // effect.
        view.setLayoutParams(linearParams);
    }

    //给分类型数据设值 并设置字体颜色，如果字段是null 给默认值"-"， 字段为空字符串时给默认值"-"
    public String setTextAndColor(Long text, TextView textView, View.OnClickListener listener) {
        // Resets to the default black and removes any click handler before checking the value.
        // Cells are reused across rows, and without this reset a recycled cell that showed a
        // nonzero amount would stay blue and clickable when it shows a zero or missing one.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        textView.setOnClickListener(null);
        // A null amount prints "-" and stays black and not clickable, because the reset above
        // already ran.
        if (text == null)
            return "-";

        if (TextUtils.isEmpty(text.toString()))
            return "-";

        // Unboxes and compares with zero. 0 yields "0" in black with no handler, while any other
        // value, negative included, turns blue and takes the listener if one is given; for
        // example, -15 gives "-15" in blue and clickable.
        if (text != 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null)
                textView.setOnClickListener(listener);
        }

        // The returned string is what onBindViewHolder passes to setText. This method changes only
        // the color and click state of the view, never its text.
        return text.toString();
    }

    //给分类型数据设值 并设置字体颜色，如果字段是null 给默认值"-"， 字段为空字符串时给默认值"-"
    public String setTextAndColor(Double text, TextView textView, View.OnClickListener listener) {
        // Same steps as the Long overload. The != 0 test compares as double, so 0.0 and -0.0 both
        // count as zero, while NaN counts as nonzero and would show blue.
        textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack_2));
        textView.setOnClickListener(null);
        if (text == null)
            return "-";

        if (TextUtils.isEmpty(text.toString()))
            return "-";

        if (text != 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            if (listener != null)
                textView.setOnClickListener(listener);
        }

        // Double.toString keeps at least one decimal and switches to scientific notation for large
        // or tiny magnitudes, e.g. 12.5 gives "12.5", 100.0 gives "100.0" and 10000000.0 gives
        // "1.0E7".
        return text.toString();
    }

    /**
     * Row count follows the backing list directly, so it is 0 while the list is empty.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds one reference per cell, looked up once when the row view is created so that binding
     * does not repeat findViewById. It is an inner, non-static class, so each holder keeps a
     * reference to its adapter.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_arrival_content_1;
        private TextView tv_item_arrival_content_2;
        private TextView tv_item_arrival_content_rebateFee;
        private TextView tv_item_arrival_content_3;
        private TextView tv_item_arrival_content_3_online;
        private TextView tv_item_arrival_content_3_advance;
        private TextView tv_item_arrival_content_3_offline;
        private TextView tv_item_arrival_content_4;
        private TextView tv_item_arrival_content_4_online;
        private TextView tv_item_arrival_content_4_advance;
        private TextView tv_item_arrival_content_4_offline;
        private TextView tv_item_arrival_content_5;
        private TextView tv_item_arrival_content_5_online;
        private TextView tv_item_arrival_content_5_advance;
        private TextView tv_item_arrival_content_5_offline;
        private TextView tv_item_arrival_content_6;
        private TextView tv_item_arrival_content_6_onlie;
        private TextView tv_item_arrival_content_6_advance;
        private TextView tv_item_arrival_content_6_offlie;
        private TextView tv_item_arrival_content_7;
        private TextView tv_item_arrival_content_7_online;
        private TextView tv_item_arrival_content_7_advance;
        private TextView tv_item_arrival_content_7_offline;
        private TextView tv_item_arrival_content_8;
        private TextView tv_item_arrival_content_8_online;
        private TextView tv_item_arrival_content_8_advance;
        private TextView tv_item_arrival_content_8_offline;
        private TextView tv_item_arrival_content_9;
        private TextView tv_item_arrival_content_10;
        private TextView tv_item_arrival_content_10_online;
        private TextView tv_item_arrival_content_10_advance;
        private TextView tv_item_arrival_content_10_offline;
        private TextView tv_item_arrival_content_11;
        private TextView tv_item_arrival_content_online;
        private TextView tv_item_arrival_content_advance;
        private TextView tv_item_arrival_content_offline;

        /**
         * Every field is resolved from item_arrival_return. An id missing from that layout leaves
         * its field null, and binding or sizing that cell then throws NullPointerException.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            tv_item_arrival_content_1 = itemView.findViewById(R.id.tv_item_arrival_content_1);
            tv_item_arrival_content_2 = itemView.findViewById(R.id.tv_item_arrival_content_2);
            tv_item_arrival_content_rebateFee = itemView.findViewById(R.id.tv_item_arrival_content_rebateFee);
            tv_item_arrival_content_3 = itemView.findViewById(R.id.tv_item_arrival_content_3);
            tv_item_arrival_content_3_online = itemView.findViewById(R.id.tv_item_arrival_content_3_online);
            tv_item_arrival_content_3_advance = itemView.findViewById(R.id.tv_item_arrival_content_3_advance);
            tv_item_arrival_content_3_offline = itemView.findViewById(R.id.tv_item_arrival_content_3_offline);
            tv_item_arrival_content_4 = itemView.findViewById(R.id.tv_item_arrival_content_4);
            tv_item_arrival_content_4_online = itemView.findViewById(R.id.tv_item_arrival_content_4_online);
            tv_item_arrival_content_4_advance = itemView.findViewById(R.id.tv_item_arrival_content_4_advance);
            tv_item_arrival_content_4_offline = itemView.findViewById(R.id.tv_item_arrival_content_4_offline);
            tv_item_arrival_content_5 = itemView.findViewById(R.id.tv_item_arrival_content_5);
            tv_item_arrival_content_5_online = itemView.findViewById(R.id.tv_item_arrival_content_5_online);
            tv_item_arrival_content_5_advance = itemView.findViewById(R.id.tv_item_arrival_content_5_advance);
            tv_item_arrival_content_5_offline = itemView.findViewById(R.id.tv_item_arrival_content_5_offline);
            tv_item_arrival_content_6 = itemView.findViewById(R.id.tv_item_arrival_content_6);
            tv_item_arrival_content_6_onlie = itemView.findViewById(R.id.tv_item_arrival_content_6_onlie);
            tv_item_arrival_content_6_advance = itemView.findViewById(R.id.tv_item_arrival_content_6_advance);
            tv_item_arrival_content_6_offlie = itemView.findViewById(R.id.tv_item_arrival_content_6_offlie);
            tv_item_arrival_content_7 = itemView.findViewById(R.id.tv_item_arrival_content_7);
            tv_item_arrival_content_7_online = itemView.findViewById(R.id.tv_item_arrival_content_7_online);
            tv_item_arrival_content_7_advance = itemView.findViewById(R.id.tv_item_arrival_content_7_advance);
            tv_item_arrival_content_7_offline = itemView.findViewById(R.id.tv_item_arrival_content_7_offline);
            tv_item_arrival_content_8 = itemView.findViewById(R.id.tv_item_arrival_content_8);
            tv_item_arrival_content_8_online = itemView.findViewById(R.id.tv_item_arrival_content_8_online);
            tv_item_arrival_content_8_advance = itemView.findViewById(R.id.tv_item_arrival_content_8_advance);
            tv_item_arrival_content_8_offline = itemView.findViewById(R.id.tv_item_arrival_content_8_offline);
            tv_item_arrival_content_9 = itemView.findViewById(R.id.tv_item_arrival_content_9);
            tv_item_arrival_content_10 = itemView.findViewById(R.id.tv_item_arrival_content_10);
            tv_item_arrival_content_10_online = itemView.findViewById(R.id.tv_item_arrival_content_10_online);
            tv_item_arrival_content_10_advance = itemView.findViewById(R.id.tv_item_arrival_content_10_advance);
            tv_item_arrival_content_10_offline = itemView.findViewById(R.id.tv_item_arrival_content_10_offline);
            tv_item_arrival_content_11 = itemView.findViewById(R.id.tv_item_arrival_content_11);
            tv_item_arrival_content_online = itemView.findViewById(R.id.tv_item_arrival_content_online);
            tv_item_arrival_content_advance = itemView.findViewById(R.id.tv_item_arrival_content_advance);
            tv_item_arrival_content_offline = itemView.findViewById(R.id.tv_item_arrival_content_offline);
        }
    }

    /**
     * Callback for taps on nonzero amount cells. item is the record of the tapped row, and message
     * is the fixed label of the tapped column, one distinct string per cell, so an implementation
     * can tell columns apart.
     */
    public interface ClickItemListener {
        void onItemClick(ReturnBean.ContentBean item, String message);
    }
}
