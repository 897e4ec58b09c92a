/*
 * Builds and runs a full-screen filter popup for take-goods queries. The caller constructs it,
 * calls builder() to inflate one of two layouts and create the PopupWindow and loading dialog,
 * then calls show() to drop it below an anchor view. Type taps on the two OrganSelectTextView rows
 * open a MeunPopWindow of organisation types, which findOrgType loads and caches. Department taps
 * go to OrganChooseListener, and the chosen departments come back through setOrgan. The query
 * button packs the selections and fields into a TakeGoodsBean for OnQueryListener, then closes the
 * popup and any child menus.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TakeGoodsInfoPopWindow {

    ViewHolder holder;
    /**
     * Makes the ll_more section visible and makes each query carry the order number and the
     * shipper and receiver fields.
     */
    private boolean isShowAll;
    private BaseFragmentActivity mContext;
    private View mView;
    private PopupWindow mPopWindow;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    OnQueryListener queryListener;
    /**
     * Label of the second selector row. When it equals "开单部门", that row uses the take-side type
     * list, and its tag is sent as the take type code rather than the arrive type code.
     */
    String text = "运达部门";
    /**
     * Empty until a findOrgType request succeeds. After that, each list holds the server types
     * with "全部" and a null id prepended.
     */
    List<CategoryBean> takeOrgTypeList = new ArrayList<>();
    List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
    /**
     * Current department selections. setOrgan replaces these references with the caller's own
     * lists, so the delete handlers' clear() empties the caller's list object.
     */
    List<OrganItemBean> mSelectDateTake = new ArrayList<>();
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    MeunPopWindow mOrganPop;
    MeunPopWindow mRouterPop;
    /**
     * Anchor from the latest show() call. The type and router menus are positioned against it, so
     * they rely on show() having run.
     */
    View mParentView;
    View organView;
    private boolean freightChanges;
    /**
     * Selects the change layout, and makes the query also carry the take-side departments, the
     * take type code and the change name.
     */
    private boolean isChangeOrg;
    OrganChooseListener mOrganChooseListener;
    BasicCodingMultiplePopWindow transPop;

    /**
     * Only this constructor preloads the organisation types, with isOne true so they are just
     * cached. With the other constructors, the first type tap triggers the load.
     */
    public TakeGoodsInfoPopWindow(BaseFragmentActivity mContext, boolean isShowAll) {
        this.mContext = mContext;
        this.isShowAll = isShowAll;
        findOrgType(null, true, "ZZJGLX", null);
    }

    public TakeGoodsInfoPopWindow(BaseFragmentActivity mContext, boolean isShowAll, String text) {
        this.mContext = mContext;
        this.isShowAll = isShowAll;
        this.text = text;
    }

    public TakeGoodsInfoPopWindow(BaseFragmentActivity mContext, boolean isShowAll, String text, boolean freightChanges) {
        this.mContext = mContext;
        this.isShowAll = isShowAll;
        this.text = text;
        this.freightChanges = freightChanges;
    }

    public TakeGoodsInfoPopWindow(BaseFragmentActivity mContext, boolean isShowAll, boolean freightChanges, boolean isChangeOrg) {
        this.mContext = mContext;
        this.isShowAll = isShowAll;
        this.isChangeOrg = isChangeOrg;
        this.freightChanges = freightChanges;
    }

    /**
     * Must run before show(), setOrgan or any tap, because they use mView, mPopWindow and holder,
     * which are created here. Returns this so calls can be chained.
     */
    public TakeGoodsInfoPopWindow builder() {
        mView = getPopLayout();
        mPopWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();
        // Closing the filter also closes any type menu, router menu or transPop still showing, so
        // none is left on screen without its parent.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
                if (transPop != null && transPop.isShow()) {
                    transPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = null;
        if (isChangeOrg) {
            view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_takegoods_info_change, null);
        } else {
            view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_takegoods_info, null);
        }
        holder = new ViewHolder(view);
        holder.organselect_arrive.setLabelText(text);
        holder.organselect_arrive.setOrganHint("请选择" + text);

        // The layout chosen by isChangeOrg must still contain every bound id, even for sections
        // hidden here.
        if (isShowAll) {
            holder.ll_more.setVisibility(View.VISIBLE);
        } else {
            holder.ll_more.setVisibility(View.GONE);
        }
        // ll_more_freight needs only freightChanges, while ll_more_freight_1 is visible only when
        // freightChanges and isChangeOrg are both true.
        if (freightChanges) {
            holder.ll_more_freight.setVisibility(View.VISIBLE);
            if (isChangeOrg) {
                holder.ll_more_freight_1.setVisibility(View.VISIBLE);
            } else {
                holder.ll_more_freight_1.setVisibility(View.GONE);
            }
        } else {
            holder.ll_more_freight.setVisibility(View.GONE);
            holder.ll_more_freight_1.setVisibility(View.GONE);
        }
        holder.rl_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached list when it has entries. Otherwise it fetches with isOne false
                // and "take", so the menu opens for this view once the response arrives.
                if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                    getBasicsCodeSuccess(takeOrgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX", "take");
                }
            }
        });
        holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
                }
            }
        });
        holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the held list in place and blanks the row's text, so the next query sends
                // an empty list for this row.
                mSelectDateTake.clear();
                holder.organselect_take.setOrganViewText("");
            }
        });
        holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                if ("开单部门".equals(text)) {
                    if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
                        getBasicsCodeSuccess(takeOrgTypeList, view);
                    } else {
                        findOrgType(view, false, "ZZJGLX", "take");
                    }
                } else {
                    if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
                        getBasicsCodeSuccess(arriveOrgTypeList, view);
                    } else {
                        findOrgType(view, false, "ZZJGLX", "arrive");
                    }
                }
            }
        });
        holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
                }
            }
        });
        holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectDateArrive.clear();
                holder.organselect_arrive.setOrganViewText("");
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a query listener, the button does nothing and the popup stays open.
                if (queryListener != null) {
                    TakeGoodsBean takeGoodsBean = new TakeGoodsBean();
                    takeGoodsBean.setArriveOrgIds(mSelectDateArrive);
                    if (isChangeOrg) {
                        takeGoodsBean.setTakeOrgIds(mSelectDateTake);
                        takeGoodsBean.setTakeTypeCode(setNoEmptyTag(holder.organselect_take.getTag()));
                        // A blank change name is sent as null through setNoEmptyText.
                        takeGoodsBean.setChangeName(setNoEmptyText(holder.pop_change_name_org));
                    }
                    if (isShowAll) {
                        // These fields are trimmed but, unlike the change name, stay as empty
                        // strings rather than null when left blank.
                        takeGoodsBean.setOrderNo(holder.ed_orderno.getText().toString().trim());
                        takeGoodsBean.setShipName(holder.pop_shipname.getText().toString().trim());
                        takeGoodsBean.setShipPhone(holder.pop_shipphone.getText().toString().trim());
                        takeGoodsBean.setReceiveName(holder.pop_receivename.getText().toString().trim());
                        takeGoodsBean.setReceivePhone(holder.pop_receivephone.getText().toString().trim());
                    }
                    // This runs after the isChangeOrg branch. So when text is "开单部门", the second
                    // row's tag overwrites the take type code taken from organselect_take.
                    if (!"开单部门".equals(text)) {
                        takeGoodsBean.setArriveTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag()));
                    } else {
                        takeGoodsBean.setTakeTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag()));
                    }
                    queryListener.queryListener(takeGoodsBean);
                    mPopWindow.dismiss();
                }
            }
        });
        return view;
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * type must match one of the labels passed to chooseListener; any other value is ignored.
     * Requires builder() to have run, because it writes to holder views.
     */
    public void setOrgan(String type, List<OrganItemBean> mSelectDate) {
        if ("开单部门".equals(type)) {
            mSelectDateTake = mSelectDate;
            showOrganText(mSelectDateTake, holder.organselect_take);
        } else if ("运达部门".equals(type)) {
            mSelectDateArrive = mSelectDate;
            showOrganText(mSelectDateArrive, holder.organselect_arrive);
        }
    }

    /**
     * Joins the names with commas and no spaces: items named A and B give "A,B", and an empty list
     * gives "".
     */
    private void showOrganText(List<OrganItemBean> mSelectDate, OrganSelectTextView organselect_arrive) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mSelectDate.size(); i++) {
            OrganItemBean organItemBean = mSelectDate.get(i);
            if (i != 0) stringBuilder.append(",");
            stringBuilder.append(organItemBean.getNameStr());
        }
        organselect_arrive.setOrganViewText(stringBuilder.toString());
    }


    /**
     * Builds the menu entries in list order, so a menu position indexes the same CategoryBean.
     * Choosing an entry writes its name into the tapped view and its identification into the
     * view's tag, which the query button reads. The prepended "全部" entry therefore sets a null
     * tag, which is sent as a null type code. The menu's y is the view's screen y plus its bottom
     * minus 15dp: screen y 400, bottom 60 and 15dp = 45px give 415. A null or empty list shows
     * nothing, and exceptions are only printed.
     */
    public void getBasicsCodeSuccess(final List<CategoryBean> getCategoryValueResponses, final View view) {

        if (getCategoryValueResponses != null && getCategoryValueResponses.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> values = new ArrayList<>();
                for (CategoryBean item : getCategoryValueResponses) {
                    values.add(item.getName());
                }
                mOrganPop = new MeunPopWindow(mContext, values).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        CategoryBean resposne = getCategoryValueResponses.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(resposne.getName());
                        view.setTag(resposne.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0],
                        location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Trims the text and turns blank input into null. For example, "  " gives null and " ab "
     * gives "ab".
     */
    public String setNoEmptyText(TextView editText) {
        String str = editText.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Passes through the String tag set by the type menu. A tag that was never set, or was cleared
     * to null, gives null.
     */
    public String setNoEmptyTag(Object object) {
        if (object != null) {
            return (String) object;
        }
        return null;
    }

    /**
     * On API 24 and newer, the height becomes ScreenUtils.getHasVirtualKey minus the anchor's
     * visible bottom, so the popup fills only the space below the anchor; for example, 1920 minus
     * 300 gives 1620. Older versions keep MATCH_PARENT.
     */
    public void show(View view) {
        mParentView = view;
        Utils.setPastePop(mView, mParentView);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext) - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * Does nothing before builder() has run. Otherwise it closes the popup, which runs the
     * child-menu cleanup in the dismiss listener, and then the loading dialog.
     */
    public void dismiss() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Filled by ButterKnife.bind from the inflated layout. Every field is a required binding.
     */
    class ViewHolder {

        @BindView(R.id.organselect_take)
        OrganSelectTextView organselect_take;
        @BindView(R.id.organselect_arrive)
        OrganSelectTextView organselect_arrive;
        @BindView(R.id.pop_change_name_org)
        EditText pop_change_name_org;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;
        @BindView(R.id.pop_query_btn)
        Button mQueryBtn;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;

        @BindView(R.id.ll_more_freight)
        LinearLayout ll_more_freight;

        @BindView(R.id.ll_more_freight_1)
        LinearLayout ll_more_freight_1;

        @BindView(R.id.ed_orderno)
        EditText ed_orderno;
        @BindView(R.id.pop_shipname)
        EditText pop_shipname;
        @BindView(R.id.pop_shipphone)
        EditText pop_shipphone;
        @BindView(R.id.pop_receivename)
        EditText pop_receivename;
        @BindView(R.id.pop_receivephone)
        EditText pop_receivephone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the filled TakeGoodsBean once per query button tap, just before the popup
     * closes.
     */
    public interface OnQueryListener {
        void queryListener(TakeGoodsBean takeGoodsBean);
    }

    /**
     * 机构类型
     */
    public void findOrgType(View view, boolean isOne, String type, String text) {
        // With type "ZZJGLX", the common-params endpoint is called and the response body is parsed
        // as JSON into CommonParamsBean.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException exception) {
                // Only a toast is shown, and the cached lists keep their previous contents. If
                // they are still empty, the next type tap sends the request again.
                Utils.shortToast(mContext, exception.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object o) {
                if (!TextUtils.isEmpty(o.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean commonParamsBean = new Gson().fromJson(o.toString(), CommonParamsBean.class);
                            if (commonParamsBean != null) {
                                takeOrgTypeList = commonParamsBean.getTakeOrg();
                                // Adds "全部" with a null id as the first menu entry. This changes
                                // the list taken from the parsed bean, and each successful load
                                // replaces both cached lists.
                                takeOrgTypeList.add(0, new CategoryBean("全部", null));
                                arriveOrgTypeList = commonParamsBean.getArriveOrg();
                                arriveOrgTypeList.add(0, new CategoryBean("全部", null));
                                // When isOne is true, the lists are only cached. Otherwise text
                                // picks which list to show for view: "take" or "arrive". Any other
                                // value shows nothing.
                                if (!isOne) {
                                    switch (text) {
                                        case "take":
                                            getBasicsCodeSuccess(takeOrgTypeList, view);
                                            break;
                                        case "arrive":
                                            getBasicsCodeSuccess(arriveOrgTypeList, view);
                                            break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
                    .subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(
                    new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }
    /**
     * Filters mSaveDatas by the typed text s and offers the matches in a menu beside organView.
     * Text that starts with a Chinese character is matched against names. Other text is uppercased
     * and matched against getJianpin, so "bj" is searched as "BJ". When nothing matches, any
     * router menu already showing stays as it is.
     */
    public void getOrgListLocalSuc(String s, List<RouterOrgBean> mSaveDatas) {
        List<RouterOrgBean> result = new ArrayList<>();
        for (RouterOrgBean station : mSaveDatas) {
            if (startsWithChinese(s)) {
                if (station.getName().contains(s)) {
                    result.add(station);
                }
            } else {
                if (station.getJianpin().contains(s.toUpperCase())) {
                    result.add(station);
                }
            }
        }
        if (result.size() > 0) {
            int[] location = new int[2];
            organView.getLocationOnScreen(location);
            List<String> values = new ArrayList<>();
            for (RouterOrgBean item : result) {
                values.add(item.getName());
            }
            // Only one router menu stays open: the previous one is closed before the new one
            // replaces it.
            if (mRouterPop != null && mRouterPop.isShow()) {
                mRouterPop.dismiss();
            }
            mRouterPop = new MeunPopWindow(mContext, values).builder();
            mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    // result is the filtered list the menu entries were built from, so the
                    // position indexes it directly.
                    RouterOrgBean resposne = result.get(position);
                    Utils.hideKeyboard(mContext);
                    ((EditText) organView).setText(resposne.getName());
                    try {
                        ((EditText) organView).setSelection(resposne.getName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stores the whole RouterOrgBean as the tag, unlike the type menu, which
                    // stores only an identification.
                    organView.setTag(resposne);
                }
            }).showFiltrateLocation(mParentView, location[0] + organView.getWidth() - 20,
                    location[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
        }
    }

    /**
     * Whether the first character of the text is a Chinese character.
     */
    public boolean startsWithChinese(String text) {
        // Tests only the first character against the range U+4E00 to U+9FA5. "北京" tests "北" and
        // returns true, "bj" returns false, and an empty string matches nothing and returns false.
        String str;
        if (text.length() > 1) {
            str = text.substring(0, 1);
        } else {
            str = text;
        }
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes the given menu and ignores null.
     */
    public void dismissPop(MeunPopWindow mPop) {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    public void setOnQueryListener(OnQueryListener onQueryListener) {
        this.queryListener = onQueryListener;
    }
}
