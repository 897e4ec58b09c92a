/*
 * Builds a full-screen dropdown filter panel for a delivery address query. The panel holds a date
 * range, two organisation selectors that each have a type menu, and a phone field, and it turns
 * their values into a DeliveryAddressListCmd for the OnQueryListener. The constructor starts an
 * async fetch that caches the type menu entries. builder() inflates the layout, wires every
 * listener and creates the loading dialog, and it has to run before show(), setOrgan() or
 * clearFouse(), because those use holder. Organisation picking is handed to OrganChooseListener,
 * and its result comes back through setOrgan().
 */
package com.vallania.yjwl_inside.widget.mianPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryAddressListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliveryAddressListPopWindow {
    private PopupWindow mPopWindow;
    private BaseActivity mContext;
    private View anchorView;
    DeliveryAddressListPopWindow.ViewHolder holder;
    /**
     * Type menu entries, empty until a fetch succeeds. Each successful fetch replaces the whole
     * list and puts an extra "全部" entry in front.
     */
    List<CategoryBean> orgTypeList = new ArrayList<>();
    List<RouterOrgBean> orgList = new ArrayList<>();
    /**
     * Set by show(); the type menu is also placed relative to this view.
     */
    View mParentView;
    /**
     * The most recently opened type menu, kept so that dismissing the panel can also close it.
     */
    MeunPopWindow mOrganPop;
    public LoadingDialog.Builder builder;
    public LoadingDialog loadingDialog;
    OnQueryListener queryListener;//监听查询

    public DeliveryAddressListPopWindow(BaseActivity mContext, View anchorView) {
        this.mContext = mContext;
        this.anchorView = anchorView;
        // isOne is true here, so the response is only cached and no menu opens; there is no tapped
        // view yet to anchor one.
        findOrgType(null, true, "ZZJGLX");
    }
    public DeliveryAddressListPopWindow builder() {
        // Both dimensions are MATCH_PARENT and the window is focusable. The background drawable is
        // set so that outside-touch dismissal takes effect.
        mPopWindow = new PopupWindow(getPopLayout(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        builder = new LoadingDialog.Builder(mContext);
        builder.setCancelable(false); // 按返回键是否取消
        builder.setCancelOutside(false); // 按外部是否取消
        loadingDialog = builder.create();
        // Closes any type menu that is still open, so it cannot stay on screen after the panel is
        // gone.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOrganPop != null && mOrganPop.isShow()) {
                    mOrganPop.dismiss();
                }
            }
        });
        return this;
    }
    /**
     * The selected organisations for each selector. setOrgan() replaces these lists, and the
     * delete buttons empty them in place.
     */
    List<OrganItemBean> mSelectDateDepartment = new ArrayList<>();
    List<OrganItemBean> mSelectDateCreate = new ArrayList<>();
    OrganChooseListener mOrganChooseListener;
    /**
     * The backing values for the two date pickers. Both start at the current time, so both fields
     * first show today's date.
     */
    private Calendar startTakeDate = Calendar.getInstance();
    private Calendar endTakeDate = Calendar.getInstance();
    /**
     * A day-only format, used to show dates, to tag them and to cut off the time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Called once from builder(). It fills holder and attaches every listener, and all of them
     * read the fields of this class when they fire.
     */
    private View getPopLayout() {
        View contentView = mContext.getLayoutInflater().inflate(R.layout.activity_delivery_address_query, null);
        holder = new DeliveryAddressListPopWindow.ViewHolder(contentView);
        holder.mDateBegin.setText(sdf.format(startTakeDate.getTime()));
        holder.mDateEnd.setText(sdf.format(endTakeDate.getTime()));
        holder.organ_select_department.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus to ll_parent so the phone field gives up focus before a menu opens.
                clearFouse();
                // Uses the cached list when it has entries. Otherwise it fetches with isOne false,
                // so the menu opens for this view once the response arrives.
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    //有数据显示pop
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    //没有数据请求获取
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_department.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    // The flag string tells the chooser which selector asked, and setOrgan()
                    // matches on the same string to send the result back.
                    mOrganChooseListener.chooseListener("所属部门", mSelectDateDepartment);
                }
            }
        });
        holder.organ_select_department.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the chosen organisations and their text. The type tag set from the menu
                // is kept.
                mSelectDateDepartment.clear();
                holder.organ_select_department.setOrganViewText("");
            }
        });

        holder.organ_select_create.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                if (orgTypeList != null && orgTypeList.size() > 0) {
                    //有数据显示pop
                    getBasicsCodeSuccess(orgTypeList, v);
                } else {
                    //没有数据请求获取
                    findOrgType(v, false, "ZZJGLX");
                }
            }
        });
        holder.organ_select_create.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrganChooseListener != null) {
                    mOrganChooseListener.chooseListener("创建部门", mSelectDateCreate);
                }
            }
        });
        holder.organ_select_create.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDateCreate.clear();
                holder.organ_select_create.setOrganViewText("");
            }
        });
        // Each date field opens the picker bound to its own calendar, so the two ends of the range
        // are kept separately.
        holder.mDateBegin.setOnClickListener(view -> {
            //时间选择
            clearFouse();
            showCalendar(((LoginInputView) (view)), startTakeDate);
        });
        holder.mDateEnd.setOnClickListener(view -> {
            //时间选择
            clearFouse();
            showCalendar(((LoginInputView) (view)), endTakeDate);
        });
        // The area outside the form covers the rest of the screen, and tapping it closes the
        // panel.
        holder.rl_outside.setOnClickListener(v -> mPopWindow.dismiss());
        holder.mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter is replaced after every edit. For example, text that starts with "1"
                // is capped at 11 characters, while text that starts with "0" is capped at 12.
                if (editable.toString().startsWith("1")) {
                    holder.mPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    holder.mPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                }
            }
        });
        holder.mQueryBtn.setOnClickListener(v -> {
            if (queryListener != null) {
                // Blank date text becomes null rather than an empty string.
                String beginTime = setNoEmptyText(holder.mDateBegin.getContentTv());
                String endTime = setNoEmptyText(holder.mDateEnd.getContentTv());
                DeliveryAddressListCmd bean = new DeliveryAddressListCmd();
                bean.setDateBegin(beginTime);
                bean.setDateEnd(endTime);
                bean.setDepartmentOrgIds(mSelectDateDepartment);
                // The tags hold the identification values that the type menu wrote; they are null
                // if nothing was picked.
                bean.setDepartmentOrgTypeCode(setNoEmptyTag(holder.organ_select_department.getTag()));
                bean.setOrgId(mSelectDateCreate);
                bean.setOrgType(setNoEmptyTag(holder.organ_select_create.getTag()));
                // Appending "" turns empty input into an empty string rather than null.
                bean.setPhone(holder.mPhone.getText() + "");
                List<TimeCheckBean> list = new ArrayList<>();
                list.add(new TimeCheckBean("创建时间", bean.getDateBegin(), bean.getDateEnd()));
                // When Utils.checkTime returns true for the range, with 31 as its limit argument,
                // the method returns early. The listener is not called and the panel stays open.
                if(Utils.checkTime(mContext,list,31)){
                    return;
                }
                queryListener.queryListener(bean);
                // The listener receives the command before the panel closes.
                mPopWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * Trims the text and maps a blank result to null. For example, "  " becomes null and " abc "
     * becomes "abc".
     */
    public String setNoEmptyText(TextView content) {
        String veh = content.getText().toString().trim();
        if (TextUtils.isEmpty(veh)) {
            veh = null;
        }
        return veh;
    }

    /**
     * The tag has to be null or a String; any other type fails the cast.
     */
    public String setNoEmptyTag(Object object) {
        if (object == null) return null;
        return (String) object;
    }


    /**
     * On API 24 and above the height is set to the space below the anchor's visible frame. For
     * example, if ScreenUtils.getHasVirtualKey returns 1920 and the anchor's bottom is 300, the
     * height is 1620 px. On older versions the MATCH_PARENT height from builder() is kept.
     */
    public void show(View view) {
        mParentView = view;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
            mPopWindow.setHeight(height);
        }
        mPopWindow.showAsDropDown(view);
    }

    /**
     * The loading dialog is closed only when the popup exists, that is, after builder() has run.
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
     * Requests the category values for type; the subscription is tied to the activity's DESTROY
     * event. On error the message is shown as a toast. view and isOne are used only on success.
     */
    public void findOrgType(View view, boolean isOne, String type) {
        HttpRxObserver observerRouter = new HttpRxObserver() {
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
                // An empty response leaves orgTypeList as it was.
                if (!TextUtils.isEmpty(response.toString())) {
                    switch (type) {
                        case "ZZJGLX":
                            // Replaces the list with the parsed entries. The "全部" entry at index 0
                            // shifts every server entry one position down in the menu.
                            orgTypeList = new Gson().fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                            }.getType());
                            //构建全部
                            orgTypeList.add(0, new CategoryBean("全部", null));
                            if (!isOne) {
                                getBasicsCodeSuccess(orgTypeList, view);
                            }
                            break;
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY).subscribe(observerRouter);

    }

    /**
     * Tests only the first character, or the whole string if it is one character or shorter,
     * against the CJK ideograph range. An empty string returns false, and null is not accepted.
     */
    public boolean startsWithChinese(String userName) {
        String str = userName;
        if (userName.length() > 1) {
            str = userName.substring(0, 1);
        }
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    //点击关闭pop
    public void dismissPop(MeunPopWindow pop) {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * The name list follows the order of responses, so a menu position indexes responses directly.
     * The menu's y is the view's screen top plus view.getBottom() minus 15dp. For example, a top
     * of 400, a bottom of 120 and 45 px for 15dp give 475. Any exception is printed and no menu is
     * shown.
     */
    public void getBasicsCodeSuccess(List<CategoryBean> responses, View view) {
        if (responses != null && responses.size() > 0) {
            try {
                //弹出popWindow
                int location[] = new int[2];
                view.getLocationOnScreen(location);
                List<String> list = new ArrayList<>();
                for (CategoryBean item : responses) {
                    list.add(item.getName());
                }

                mOrganPop = new MeunPopWindow(mContext, list).builder();
                mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(String info, int postion) {
                        // Writes the chosen name into the tapped view and stores its
                        // identification in the tag, which the query reads back through
                        // setNoEmptyTag.
                        CategoryBean bean = responses.get(postion);
                        Utils.hideKeyboard(mContext);
                        ((TextView) (view)).setText(bean.getName());
                        view.setTag(bean.getIdentification());
                    }
                }).showFiltrateLocation(mParentView, location[0], location[1] + view.getBottom() - Utils.dp2px(mContext, 15), true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The picker opens on selectDate and limits the choice to the range from the fixed lower bound
     * up to one year after the current moment.
     */
    private void showCalendar(LoginInputView tv, Calendar selectDate) {
        Utils.hideKeyboard(mContext);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month.
        startDate.set(2019, 0, 1);
        endDate.add(Calendar.YEAR, +1);

        TimePickerBuilder pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(sdf.format(date));
                try {
                    tv.setTag(sdf.format(date));
                    // Formatting and then parsing drops the time of day, so the calendar holds
                    // midnight of the chosen day.
                    selectDate.setTime(sdf.parse(sdf.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancelling empties the field and resets the backing calendar to the
                        // current time, so the next picker opens there.
                        tv.setText("");
                        tv.setTag(null);
                        selectDate.setTime(new Date());
                    }
                })
                .isDialog(true)
                .setDate(selectDate)
                .setRangDate(startDate, endDate);
        pickerView.build().show();
    }

    /**
     * Every field is filled by ButterKnife in the constructor, through the generated binding that
     * requires each view.
     */
    class ViewHolder {
        @BindView(R.id.delivery_address_pop_dateBegin)
        LoginInputView mDateBegin;
        @BindView(R.id.delivery_address_pop_dateEnd)
        LoginInputView mDateEnd;
        @BindView(R.id.organ_select_department)
        OrganSelectTextView organ_select_department;
        @BindView(R.id.organ_select_create)
        OrganSelectTextView organ_select_create;
        @BindView(R.id.delivery_address_pop_phone)
        TextView mPhone;
        @BindView(R.id.waybill_query_btn)
        Button mQueryBtn;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.rl_outside)
        RelativeLayout rl_outside;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the built command only after the date check has passed.
     */
    public interface OnQueryListener {
        void queryListener(DeliveryAddressListCmd bean);
    }

    public void setOnQueryListener(OnQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Requires builder() to have run, because holder is null before that.
     */
    public void clearFouse() {
        holder.ll_parent.requestFocus();
    }

    public void setOrganChooseListener(OrganChooseListener mOrganChooseListener) {
        this.mOrganChooseListener = mOrganChooseListener;
    }

    /**
     * Flags other than the two strings sent in chooseListener are ignored. The list is kept by
     * reference, so a delete tap later empties the caller's list as well.
     */
    public void setOrgan(String flag, List<OrganItemBean> organItemBeanSelect) {
        if ("所属部门".equals(flag)) {
            mSelectDateDepartment = organItemBeanSelect;
            showOrganText(mSelectDateDepartment, holder.organ_select_department);
        } else if ("创建部门".equals(flag)) {
            mSelectDateCreate = organItemBeanSelect;
            showOrganText(mSelectDateCreate, holder.organ_select_create);
        }
    }

    /**
     * Joins the names with commas: two items A and B give "A,B", and an empty list gives "", which
     * clears the text.
     */
    private void showOrganText(List<OrganItemBean> list, OrganSelectTextView tv) {
        StringBuilder organName = new StringBuilder();
        OrganItemBean organItemBean;
        for (int i = 0; i < list.size(); i++) {
            organItemBean = list.get(i);
            if (i != 0) {
                organName.append(",");
            }
            organName.append(organItemBean.getNameStr());
        }
        tv.setOrganViewText(organName.toString());
    }
}
