/*
 * Builds and shows a full-screen filter popup for delivery rate statistics, with a date field, a
 * branch-company picker, an organization type and organization selector, and a query button. The
 * constructor starts network fetches for organization types and branch companies. builder() must
 * then inflate the layout and create the PopupWindow before show() or setOrgan() is used, and
 * before the branch response arrives, because that response's first-load handling writes into
 * holder. Picker choices keep their display name as the view's text and their code as the view's
 * tag. The query button reads those tags into a DeliveryAddressRateStatisticsFiltrateBean and
 * hands it to the OnQueryListener.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  送达率筛选条件提示框
 */

public class DeliveryAddressRatePopWindow {
    private View mView;
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View anchorView;
    ViewHolder holder;
    /**
     * One pattern is used for the displayed date, its tag and the value parsed back into
     * mBeginTime, so all three agree.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Organizations chosen through the OrganChooseListener round trip. setOrgan replaces this
     * reference, the delete button clears it in place, and the query puts this same list into the
     * filter bean.
     */
    List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
    /**
     * Date behind the date field: moved back one day when the layout is built and overwritten by
     * each calendar pick, so the picker reopens on the last choice.
     */
    private Calendar mBeginTime = Calendar.getInstance();
    /**
     * Cached picker lists: a click uses the cache when it is non-empty, and otherwise fetches the
     * list and opens the menu from the response.
     */
    List<CategoryBean> companyList = new ArrayList<>();
    List<CategoryBean> orgTypeList = new ArrayList<>();

    MeunPopWindow mRouterPop;
    MeunPopWindow mOrganPop;//组织机构
    public LoadingDialog loadingDialog;
    public LoadingDialog.Builder builder;
    View organView, mParentView;

    OnQueryListener queryListener;
    OrganChooseListener mOrganChooseListener;
    /**
     * Starts three fetches before any view exists. Of these, only the organization type response
     * and the branch response change state, and the branch response fills the default company into
     * holder.
     */
    public DeliveryAddressRatePopWindow(BaseActivity context, View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        findOrgType(null, true, "LYLX");
        findOrgType(null, true, "ZZJGLX");
        findFGSByStatus(null, true);


    }


    public DeliveryAddressRatePopWindow builder() {
        // 获取自定义布局文件的视图
        mView = getPopLayout();
        // Focusable and full size. A background drawable is set together with outside-touchable so
        // that touches outside the content can dismiss the window.
        mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setCancelOutside(false);
        loadingDialog = builder.create();

        // Closing the filter also closes a picker menu still open over it. Only the latest
        // mOrganPop is reachable here, because each picker open replaces it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
                if (mRouterPop != null && mRouterPop.isShow()) {
                    mRouterPop.dismiss();
                }
            }
        });
        return this;
    }

    private View getPopLayout() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_delivery_address_rate_query, null);
        holder = new ViewHolder(view);
        // Defaults the date to yesterday. Each call to builder() inflates a new layout and moves
        // mBeginTime back one more day.
        mBeginTime.add(Calendar.DATE, -1);
        holder.mBillTimeView.setText(sdf.format(mBeginTime.getTime()));
        holder.rlOutside.setOnClickListener(v -> mPopWindow.dismiss());

        holder.mBillTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(holder.mBillTimeView, mBeginTime);
            }
        });
        holder.organ_select_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View view) {
                // A cached type list opens immediately. Otherwise ZZJGLX is fetched with isfrist
                // false, so the menu opens once the response is parsed.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    getBasicsCodeSuccess(orgTypeList, view);
                } else {
                    findOrgType(view, false, "ZZJGLX");
                }
            }
        });

        holder.organ_select_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("部门名称", mSelectDateArrive);
                }
            }
        });
        holder.organ_select_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared list in place, which also empties any list a caller passed to
                // setOrgan, then blanks the displayed names.
                mSelectDateArrive.clear();
                holder.organ_select_arrive.setOrganViewText("");
            }
        });
        holder.mCompanyTakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyList != null && companyList.size() > 0) {
                    getBasicsCodeSuccess(companyList, v);
                } else {
                    findFGSByStatus(v, false);
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the window stays open.
                if (queryListener != null) {
                    String startTime = setNoEmptyText(holder.mBillTimeView);
                    DeliveryAddressRateStatisticsFiltrateBean statisticsFiltrateBean = new DeliveryAddressRateStatisticsFiltrateBean();
                    statisticsFiltrateBean.setDate(startTime);
                    statisticsFiltrateBean.setOrgIds(mSelectDateArrive);
                    // Tags are set by getBasicsCodeSuccess. The 全部 entry carries a null
                    // identification, so its tag fails isEmpty and no type code is sent; a literal
                    // "null" string is skipped as well.
                    String tag = (String) holder.organ_select_arrive.getTag();
                    if (!TextUtils.isEmpty(tag) && !"null".equals(tag)) {
                        List<String> intoOrgTypes = new ArrayList<>();
                        intoOrgTypes.add(tag);
                        statisticsFiltrateBean.setTypeCode(tag);
                    }
                    // Same rule for the branch company: only a real code from a pick or from the
                    // first-load default becomes branchOrg.
                    String companyFlag = (String) holder.mCompanyTakeView.getTag();
                    if (!TextUtils.isEmpty(companyFlag) && !"null".equals(companyFlag)) {
                        statisticsFiltrateBean.setBranchOrg(companyFlag);
                    }
                    queryListener.queryListener(statisticsFiltrateBean);
                    mPopWindow.dismiss();
                }
            }
        });


        return view;
    }

    /**
     * Returns null when the trimmed text is empty, so a blank date field yields a null date in the
     * filter bean.
     */
    public String setNoEmptyText(TextView textView) {
        String temp = textView.getText().toString().trim();
        if (TextUtils.isEmpty(temp)) {
            temp = null;
        }
        return temp;
    }

    /**
     * 显示Popupwindow
     */

    public void show(View parent) {
        // Kept as the anchor for picker menus opened later by getBasicsCodeSuccess.
        mParentView = parent;
        Utils.setPastePop(mView, mParentView);
        // On Android N and later the height is set to the value from ScreenUtils.getHasVirtualKey
        // minus the parent's visible bottom edge; for example 1920 and 300 give 1620. Earlier
        // versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getHasVirtualKey(mContext);
            h = h - rect.bottom;
            mPopWindow.setHeight(h);
        }
        mPopWindow.showAsDropDown(parent);
    }

    public void dismiss() {
        // Acts only once builder() has created the window, and closes the loading dialog along
        // with it.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 查询公司类型
     */

    public void findOrgType(View view, boolean isfrist, String type) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // Only the ZZJGLX case is parsed. It takes the arrive-org list, puts a 全部 entry
                // with a null code at the front, and opens the menu only when the fetch came from
                // a click.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
                            if (bean != null) {
                                orgTypeList = bean.getArriveOrg();
                                orgTypeList.add(0, new CategoryBean("全部", null));
                                if (!isfrist) {
                                    getBasicsCodeSuccess(orgTypeList, view);
                                }
                            }
                            break;
                    }

                }
            }
        };

        // ZZJGLX goes to getCommonParams without an ActivityEvent. Every other type goes to
        // getCategoryValue and passes ActivityEvent.DESTROY.
        if ("ZZJGLX".equals(type)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(
                    new BaseNoParamCmd().getRequestBody()), mContext).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(
                    new GetCategoryValueCmd(type, "").getRequestBody()),
                    mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }


    }

    /**
     * 查询分公司
     *
     * @param isfrist 是否是第一次查询，第一次查询点击事件为空，需要设置默认公司
     */
    public void findFGSByStatus(View view, boolean isfrist) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Utils.shortToast(mContext, e.getMsg());

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void onSuccess(Object response) {
                // Each successful response replaces the company list with its entries.
                if (!TextUtils.isEmpty(response.toString())) {
                    List<CompanyTypeBean> companyTypeBeans = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
                    }.getType());
                    // A null or empty response list leaves the cached companies unchanged.
                    if (companyTypeBeans != null && companyTypeBeans.size() > 0) {
                        companyList.clear();
                        for (CompanyTypeBean companyTypeBean : companyTypeBeans) {
                            companyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
                        }
                        // A click-triggered fetch opens the menu. The constructor's first fetch
                        // instead picks a default company.
                        if (!isfrist) {
                            getBasicsCodeSuccess(companyList, view);
                        } else {
                            UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
                                for (CategoryBean company : companyList) {
                                    // Compares the first six characters of each company code with
                                    // the user's parent org code; for example, 530100 matches
                                    // 530100abc. Codes shorter than six characters are skipped, a
                                    // parent code of any other length never matches, and the first
                                    // match wins. If nothing matches, the field stays as it is.
                                    if (!TextUtils.isEmpty(company.getIdentification()) && company.getIdentification().length() >= 6 &&
                                            company.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
                                        holder.mCompanyTakeView.setText(company.getName());
                                        holder.mCompanyTakeView.setTag(company.getIdentification());
                                        break;
                                    }
                                }
                            } else {

                                // Without user info or a parent org code, a fixed default name and
                                // tag are written instead.
                                holder.mCompanyTakeView.setText("云南分公司");
                                holder.mCompanyTakeView.setTag("000001");

                            }
                        }
                    }

                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * Tests only the first character against the range U+4E00 to U+9FA5. An empty string cannot
     * match and returns false, and null throws on length().
     */
    public boolean startsWithChinese(String orderName) {
        if (orderName.length() > 1) {
            orderName = orderName.substring(0, 1);
        }
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(orderName);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 关闭弹出框
     *
     * @param pop
     */
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }


    /**
     * 自定义PopupWindow视图
     */
    class ViewHolder {
        @BindView(R.id.pop_sign_rate_company_take)
        TextView mCompanyTakeView;
        @BindView(R.id.pop_sign_rate_billTime)
        TextView mBillTimeView;
        @BindView(R.id.organ_select_arrive)
        OrganSelectTextView organ_select_arrive;
        @BindView(R.id.pop_sign_rate_btn)
        Button mQueryBtn;
        @BindView(R.id.rl_outside)
        RelativeLayout rlOutside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the filter bean each time the query button is pressed, before the window is
     * dismissed.
     */
    public interface OnQueryListener {
        void queryListener(DeliveryAddressRateStatisticsFiltrateBean code);
    }


    /**
     * Opens a year-month-day picker that starts at selectedDate. The range runs from the fixed
     * start set on selectedSDate (month index 0 is January) to one year from now.
     */
    private void showCalendar(final TextView view, final Calendar selectedDate) {
        Utils.hideKeyboard(mContext);
        Calendar selectedSDate = Calendar.getInstance();
        Calendar selectedEDate = Calendar.getInstance();
        selectedSDate.set(2019, 0, 1);
        selectedEDate.add(Calendar.YEAR, 1);
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(sdf.format(date));
                view.setTag(sdf.format(date));

                try {
                    // Formatting and then parsing drops the time of day, so selectedDate holds
                    // midnight of the picked day.
                    selectedDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .isDialog(true).setDate(selectedDate).setRangDate(selectedSDate, selectedEDate);
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    public void getBasicsCodeSuccess(List<CategoryBean> categoryBeans, View view) {

        // A null or empty list opens nothing.
        if (categoryBeans != null && categoryBeans.size() > 0) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                List<String> names = new ArrayList<>();
                for (CategoryBean categoryBean : categoryBeans) {
                    names.add(categoryBean.getName());
                }
                // Each call builds a new menu and replaces mOrganPop. The menu sits at the view's
                // screen x, and at its screen y plus its bottom minus 15dp; for example, y 400,
                // bottom 60 and 15dp as 45px give 415.
                mOrganPop = new MeunPopWindow(mContext, names).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String string, int position) {
                        // The position indexes the list passed in, whose order matches names. The
                        // clicked view is cast to TextView, and it receives the name as text and
                        // the identification as the tag the query button reads.
                        CategoryBean basicsCodeBean = categoryBeans.get(position);
                        Utils.hideKeyboard(mContext);
                        ((TextView) view).setText(basicsCodeBean.getName());
                        view.setTag(basicsCodeBean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);
            } catch (Exception e) {
                // Exceptions while building or showing the menu are printed and not rethrown.
                e.printStackTrace();
            }

        }

    }


    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    /**
     * The organization field's click passes 部门名称 and the current selection to this listener;
     * setOrgan accepts the same flag.
     */
    public void setOrganChooseListener(OrganChooseListener organChooseListener) {
        this.mOrganChooseListener = organChooseListener;
    }

    /**
     * Only the 部门名称 flag is handled. The given list replaces mSelectDateArrive by reference and
     * the names are redrawn, which needs holder to have been created by builder().
     */
    public void setOrgan(String flag, List<OrganItemBean> organBeans) {

        if ("部门名称".equals(flag)) {
            mSelectDateArrive = organBeans;
            showOrganText(mSelectDateArrive, holder.organ_select_arrive);
        }

    }

    /**
     * Joins getNameStr() values with commas, so A and B give "A,B"; an empty list clears the text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView view) {
        StringBuilder nameStr = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            OrganItemBean bean = list.get(i);
            if (i != 0) {
                nameStr.append(",");
            }
            nameStr.append(bean.getNameStr());
        }
        view.setOrganViewText(nameStr.toString());
    }
}
