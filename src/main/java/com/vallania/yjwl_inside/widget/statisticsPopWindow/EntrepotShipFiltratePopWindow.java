/*
 * Builds and runs a full-screen filter popup for warehouse shipping statistics. The constructor
 * starts two network loads, one for branch companies and one for organization types, and fills the
 * fixed choice lists; builder() inflates the layout and creates the PopupWindow; show() places it
 * below a parent view. Each single-choice field opens a MeunPopWindow list through
 * getBasicsCodeSuccess, which writes the chosen name as the field's text and its code as the
 * field's tag, while date fields open a time picker that also updates a matching Calendar. When
 * Query is pressed, the tags, selected departments, dates and billing-source codes are copied into
 * an EntrepotStatisticsFiltrateBean, the date ranges are checked, and the bean is passed to the
 * OnQueryListener. holder stays null until builder() runs, so builder() must come before show()
 * and setOrgan().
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.iface.OrganChooseListener;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.utils.ScreenUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.BasicCodingMultiplePopWindow;
import com.vallania.yjwl_inside.widget.LoginInputView;
import com.vallania.yjwl_inside.widget.MeunPopWindow;
import com.vallania.yjwl_inside.widget.OrganSelectTextView;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：仓库发货出库量组件
 */
public class EntrepotShipFiltratePopWindow {
	
	/**
	 * The activity used to inflate the layout, create the dialogs and popups, and bind the network
	 * calls to its lifecycle.
	 */
	private BaseFragmentActivity mContext;

	/**
	 * mView is the inflated content and mPopWindow wraps it. Both are created in builder().
	 */
	private View mView;
	private PopupWindow mPopWindow;
	/**
	 * Set in getPopLayout. Every listener and network reply that writes to a field reaches that
	 * field through holder.
	 */
	ViewHolder holder;

	/**
	 * Fixed choices that never need a fetch. The first order type has an empty code, which
	 * setNoEmptyTag passes on as an empty string, not null.
	 */
	List<CategoryBean> orderTypes = new ArrayList<>();
	List<CategoryBean> statusTypes = new ArrayList<>();

	/**
	 * Organization-type choices for the three department selectors. findOrgType replaces each list
	 * with the server's list after putting an all entry with a null code at index 0.
	 */
	List<CategoryBean> takeOrgTypeList = new ArrayList<>();
	List<CategoryBean> arriveOrgTypeList = new ArrayList<>();
	List<CategoryBean> currentOrgTypeList = new ArrayList<>();

	/**
	 * Filled by findFGSByStatus. arrive and current start with an all entry whose code is empty;
	 * take has no such entry.
	 */
	List<CategoryBean> takeCompanyList = new ArrayList<>();
	List<CategoryBean> arriveCompanyList = new ArrayList<>();
	List<CategoryBean> currentCompanyList = new ArrayList<>();

	/**
	 * Selected departments for each selector. setOrgan replaces them, the delete buttons clear
	 * them, and the query passes them into the bean as the same list objects.
	 */
	List<OrganItemBean> mSelectDateTake = new ArrayList<>();
	List<OrganItemBean> mSelectDateArrive= new ArrayList<>();
	List<OrganItemBean> mSelectDateCurrent = new ArrayList<>();
	/**
	 * One yyyy-MM-dd format is used for the field text, the field tags and the parse back to a
	 * Calendar in showCalendar.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


	List<CategoryBean> billingResourceList = new ArrayList<>();// 开单来源
	/**
	 * Maps each index in billingResourceList to its checked state. The constructor seeds one false
	 * entry per source, and the multi-select popup's reply replaces the whole map.
	 */
	HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<Integer, Boolean>();// 开单来源选择集合
	/**
	 * Codes of the checked sources, rebuilt on each confirm. The list is passed by reference to
	 * the bean, so a later confirm changes a bean that was already sent.
	 */
	List<String> billingResourceSelectCodeList = new ArrayList<>();// 开单来源选择集合-标识集合
	String billingResourceSelect = "";// 开单来源已选择集合
	private View anchorView;// 弹窗定位View


	/**
	 * 部门选择点击事件
	 */
	OrganChooseListener mOrganChooseListener;
	

	/**
	 * When this equals ARRIVE_STOCK_COUNT, the arrival-date row is shown, and its range is added
	 * to the bean and to the time check.
	 */
	private String mType;
	/**
	 * 网点弹出框
	 */
	MeunPopWindow mOrganPop;
	/**
	 * 查询Listener
	 */
	OnQueryListener queryListener;

	/**
	 * 默认开单开始时间
	 */
	private Calendar selectedDateBegin = Calendar.getInstance();
	/**
	 * Each Calendar starts at the moment of construction. showCalendar updates it when the user
	 * picks a date, so the picker reopens on the last choice.
	 */
	private Calendar selectedDateEnd = Calendar.getInstance();

	/**
	 * 默认到货开始时间
	 */
	private Calendar selectedArriveDateBegin = Calendar.getInstance();
	private Calendar selectedArriveDateEnd = Calendar.getInstance();

	/**
	 * dialog
	 */
	public LoadingDialog.Builder builder;
	public LoadingDialog loadingDialog;

	/**
	 * view is kept as the anchor for the billing-source popup. Both fetches run with isOne true,
	 * so their replies only fill the lists, plus a default take branch, and open no list.
	 */
	public EntrepotShipFiltratePopWindow(BaseFragmentActivity context, View view, String type) {
		this.mContext = context;
		this.mType = type;
		this.anchorView = view;
		// The branch list is requested up front so the take branch can be preset before the user
		// opens any selector.
		findFGSByStatus(null, true);
		findOrgType(null, true, "ZZJGLX", null);

		orderTypes.add(new CategoryBean("全部", ""));
		orderTypes.add(new CategoryBean("正常运单", "NORMAL"));
		orderTypes.add(new CategoryBean("回单运单", "RECEIPT"));
		orderTypes.add(new CategoryBean("退货运单", "BACK"));

		statusTypes.add(new CategoryBean("正常运单", "NORMAL"));
		statusTypes.add(new CategoryBean("退货运单", "BACK"));

		billingResourceList.add(new CategoryBean("货滴司机", "DRIVER"));
		billingResourceList.add(new CategoryBean("TMS系统", "PC"));
		billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));

		// onItemClick unboxes get(i) for each index, so every index must already have an entry.
		for (int i = 0; i < billingResourceList.size(); i++) {
			billingResourceIsSelected.put(i, false);//初始值选择为false
		}
	}

	/**
	 * 生成PopupWindow界面
	 * @return
	 */
	public EntrepotShipFiltratePopWindow builder() {
		// 获取自定义布局的视图
		mView = getPopLayout();
		// 创建PopupWindow实例,最后两个参数分别是PopupWindow的宽度和高度
		mPopWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 点击外部关闭。该属性需要设置一个drawable背景
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置点击外部可消失
		mPopWindow.setOutsideTouchable(true);

		//加载框
		builder = new LoadingDialog.Builder(mContext);
		// The loading dialog cannot be closed by back or by an outside touch; dismiss() is what
		// closes it.
		builder.setCancelable(false);
		builder.setCancelOutside(false);
		loadingDialog = builder.create();

		// 弹出窗口消失监听
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Any list or route popup opened from this filter is closed with it, so none is
				// left floating over the screen after the filter goes away.
				if (mOrganPop != null && mOrganPop.isShow()) {
					mOrganPop.dismiss();
				}
				if (mRouterPop != null && mRouterPop.isShow()) {
					mRouterPop.dismiss();
				}
			}
		});
		// Returning this allows chained calls such as builder() followed by show().
		return this;
	}

	public void setOrganChooseListener(OrganChooseListener listener) {
		mOrganChooseListener = listener;
	}

	/**
	 * Set in show(). The list and route popups use it as their parent, so it must be set before
	 * any selector is tapped.
	 */
	View mParentView;

	/**
	 * 获取自定义布局的视图
	 *
	 * @return
	 */
	private View getPopLayout() {
		View contentView = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_entrepot, null);
		holder = new ViewHolder(contentView);
		// These default tags match the first order type (empty code) and the first status
		// (NORMAL). A query sent without touching those fields carries these values.
		holder.mOrderTypeView.setTag("");
		holder.mOrderStatusView.setTag("NORMAL");



		// In arrival mode only the arrival dates are prefilled, so the order dates stay empty and
		// are sent as null unless the user picks them. In the other mode the arrival row is hidden
		// and left empty.
		if("ARRIVE_STOCK_COUNT".equals(mType)){
			holder.ll_arrive_date.setVisibility(View.VISIBLE);
			holder.v_line_arrive_date.setVisibility(View.VISIBLE);
			holder.pop_arrive_start_time.setText(sdf.format(selectedArriveDateBegin.getTime()));
			holder.pop_arrive_end_time.setText(sdf.format(selectedArriveDateEnd.getTime()));

		}else{
			holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
			holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));
			holder.ll_arrive_date.setVisibility(View.GONE);
			holder.v_line_arrive_date.setVisibility(View.GONE);
		}

		// 关闭弹窗
		holder.rl_outside.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
			}
		});
		// 网点选择
		holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
			@Override
			public void onClick(View v) {
				// If organization types have not loaded yet, they are fetched with the tag take,
				// and the reply opens the take list. Otherwise the cached list opens at once.
				if (takeOrgTypeList == null || takeOrgTypeList.size() <= 0) {
					findOrgType(v, false, "ZZJGLX", "take");
				} else {
					getBasicsCodeSuccess(takeOrgTypeList,v);
				}
			}
		});
		holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag text is the same one setOrgan matches. The current selection is passed
				// along so the chooser can start from it.
				if (mOrganChooseListener != null) {
					mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
				}
			}
		});

		holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the selected departments and their label; the type tag is left as it is.
				mSelectDateTake.clear();
				holder.organselect_take.setOrganViewText("");
			}
		});

		holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
			@Override
			public void onClick(View v) {
				if (arriveOrgTypeList == null || arriveOrgTypeList.size() <= 0) {
					findOrgType(v, false, "ZZJGLX", "arrive");
				} else {
					getBasicsCodeSuccess(arriveOrgTypeList,v);
				}
			}
		});
		holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOrganChooseListener != null) {
					mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
				}
			}
		});

		holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectDateArrive.clear();
				holder.organselect_arrive.setOrganViewText("");
			}
		});

		holder.organselect_current.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentOrgTypeList == null || currentOrgTypeList.size() <= 0) {
					findOrgType(v, false, "ZZJGLX", "current");
				} else {
					getBasicsCodeSuccess(currentOrgTypeList,v);
				}
			}
		});
		holder.organselect_current.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOrganChooseListener != null) {
					mOrganChooseListener.chooseListener("当前部门", mSelectDateCurrent);
				}
			}
		});

		holder.organselect_current.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectDateCurrent.clear();
				holder.organselect_current.setOrganViewText("");
			}
		});



		// 开单类别
		holder.mOrderTypeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getBasicsCodeSuccess(orderTypes,v);
				}
			});

		// 开单状态
		holder.mOrderStatusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getBasicsCodeSuccess(statusTypes,v);
			}
		});

		// 开单分公司
		holder.mTakeCompanyTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The company lists stay empty until findFGSByStatus succeeds. With isOne false,
				// that reply picks the list to show from the clicked view's id.
				if (takeCompanyList == null || takeCompanyList.size() <= 0) {
					findFGSByStatus(v, false);
				} else {
					getBasicsCodeSuccess(takeCompanyList,v);
				}
			}
		});

		// 运达分公司
		holder.mArrivalCompanyTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (arriveCompanyList == null || arriveCompanyList.size() <= 0) {
					findFGSByStatus(v, false);
				} else {
					getBasicsCodeSuccess(arriveCompanyList,v);
				}
			}
		});

		//当前分公司
		holder.mCurrentCompanyTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentCompanyList == null || currentCompanyList.size() <= 0) {
					findFGSByStatus(v, false);
				} else {
					getBasicsCodeSuccess(currentCompanyList,v);
				}
			}
		});

		// 开单开始时间
		holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker writes the chosen day to this field and to selectedDateBegin.
				showCalendar((LoginInputView) v,selectedDateBegin);
			}
		});
		// 开单结束时间
		holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCalendar((LoginInputView) v,selectedDateEnd);
			}
		});

		// 到货开始时间
		holder.pop_arrive_start_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCalendar((LoginInputView) v,selectedArriveDateBegin);
			}
		});

		// 到货结束时间
		holder.pop_arrive_end_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCalendar((LoginInputView) v,selectedArriveDateEnd);
			}
		});

		//开单来源
		holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Billing source is the only multi-choice field; it is anchored at anchorView, not
				// at this view.
				getBasicsCodeSuccessMuchBillingResource(billingResourceList,v);
			}
		});

		// 查询
		holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, pressing Query does nothing and the popup stays open.
				if(queryListener != null) {
					EntrepotStatisticsFiltrateBean bean = new EntrepotStatisticsFiltrateBean();

					// A tag holds the code chosen in a list popup. It is null if the field was
					// never chosen and has no default.
					bean.setTakeBranchCode(setNoEmptyTag(holder.mTakeCompanyTypeView.getTag()));//开单分公司
					bean.setArriveBranchCode(setNoEmptyTag(holder.mArrivalCompanyTypeView.getTag()));//运达分公司
					bean.setCurrentBranchCode(setNoEmptyTag(holder.mCurrentCompanyTypeView.getTag()));//当前分公司

					bean.setTakeOrgIds(mSelectDateTake);//开单部门ids
					bean.setTakeOrgTypeCode(setNoEmptyTag(holder.organselect_take.getTag()));//开单类型编码

					bean.setArriveOrgIds(mSelectDateArrive);//运达部门ids
					bean.setArriveTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag()));//运达类型编码

					bean.setCurrentOrgIds(mSelectDateCurrent);//当前部门ids
					bean.setCurrentTypeCode(setNoEmptyTag(holder.organselect_current.getTag()));//当前部门类型编码

					bean.setOrderTypeCode(setNoEmptyTag(holder.mOrderTypeView.getTag()));//开单类别
					bean.setOrderStatus(setNoEmptyTag(holder.mOrderStatusView.getTag()));//订单状态

					// The date text is trimmed, and an empty result is sent as null.
					bean.setStartTime(setNoEmptyText(holder.mStartTimeView.getContentTv()));
					bean.setEndTime(setNoEmptyText(holder.mEndTimeView.getContentTv()));

					List<TimeCheckBean> checkList = new ArrayList<>();
					// The order-date range is always checked; the arrival range is added only in
					// arrival mode.
					checkList.add(new TimeCheckBean("开单时间",bean.getStartTime(),bean.getEndTime()));

					if("ARRIVE_STOCK_COUNT".equals(mType)){
						bean.setArriveStartTime(setNoEmptyText(holder.pop_arrive_start_time.getContentTv()));
						bean.setArriveEndTime(setNoEmptyText(holder.pop_arrive_end_time.getContentTv()));
						checkList.add(new TimeCheckBean("到货时间",bean.getArriveStartTime(),bean.getArriveEndTime()));
					}

					// When Utils.checkTime returns true the query is dropped and the popup stays
					// open for correction.
					boolean isCheck = Utils.checkTime(mContext,checkList,31);
					if(isCheck){
						return;
					}

					// This is the live list. Codes are set only after the time check passes.
					bean.setTakeChannels(billingResourceSelectCodeList);

					queryListener.queryListener(bean);
					// The popup closes only after the listener has received the bean.
					mPopWindow.dismiss();
				}
			}
		});
		return contentView;
	}

	/**
	 * 设置选中的部门
	 */
	public void setOrgan(String flag, List<OrganItemBean> organs) {
		// Each list is replaced by the caller's list object, not a copy, and its label is
		// refreshed. An unknown flag changes nothing.
		if ("开单部门".equals(flag)) {
			mSelectDateTake = organs;
			showOrganText(mSelectDateTake, holder.organselect_take);
		} else if ("运达部门".equals(flag)) {
			mSelectDateArrive = organs;
			showOrganText(mSelectDateArrive, holder.organselect_arrive);
		} else if ("当前部门".equals(flag)) {
			mSelectDateCurrent = organs;
			showOrganText(mSelectDateCurrent, holder.organselect_current);
		}
	}

	/**
	 * Joins the names with commas, for example two departments A and B give A,B. An empty list
	 * gives empty text.
	 */
	private void showOrganText(List<OrganItemBean> list, OrganSelectTextView organView) {
		StringBuilder organName = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			OrganItemBean organItemBean = list.get(i);
			if (i != 0) {
				organName.append(",");
			}
			organName.append(organItemBean.getNameStr());
		}
		organView.setOrganViewText(organName.toString());
	}

	/**
	 * 下拉展示窗口
	 */
	public void show(View parent) {
		// On Android N and later the height is set to the screen height reported by ScreenUtils
		// minus the parent's bottom edge. For example, 1920 minus 400 gives 1520, so the popup
		// fills the space below the parent.
		this.mParentView = parent;
		Utils.setPastePop(mView, mParentView);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//获得parent的位置
			Rect rt = new Rect();
			parent.getGlobalVisibleRect(rt);
			int h = ScreenUtils.getHasVirtualKey(mContext);
			//设置popupwindow的高度为 除去parent上边的高度
			mPopWindow.setHeight(h-rt.bottom);
		}
		mPopWindow.showAsDropDown(parent);
	}

	/**
	 * 获取无空值
	 * @param textView
	 * @return
	 */
	public String setNoEmptyText(TextView textView) {
		// For example, input made only of spaces trims to empty and returns null.
		String result = textView.getText().toString().trim();
		if (TextUtils.isEmpty(result)) {
			result = null;
		}
		return result;
	}

	/**
	 * The tag is cast to String, so any other tag type throws ClassCastException. An empty string
	 * is kept, not turned into null.
	 */
	public String setNoEmptyTag(Object tag) {
		String result = null;
		if (tag != null) {
			result = (String) tag;
		}
		return result;
	}

	/**
	 * 消失弹出框
	 */
	public void dismiss() {
		// The loading dialog is closed only when the popup has been built.
		if (mPopWindow != null) {
			mPopWindow.dismiss();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * Loads the branch companies. isOne true only fills the lists and presets the take branch;
	 * isOne false opens the list for view, which must then be non-null. Errors are shown as a
	 * short toast.
	 */
	public void findFGSByStatus(final View view, final boolean isOne) {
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
				// The reply's string form is parsed as a JSON list of CompanyTypeBean. A blank or
				// empty reply leaves the existing lists untouched.
				if (!TextUtils.isEmpty(response.toString())) {
					Gson gson = new Gson();
					List<CompanyTypeBean> data = gson.fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
					}.getType());
					if (data != null && data.size() > 0) {
						// The lists are cleared before refilling, so a repeated load does not
						// duplicate entries.
						takeCompanyList.clear();
						arriveCompanyList.clear();
						currentCompanyList.clear();

						arriveCompanyList.add(new CategoryBean("全部",""));
						currentCompanyList.add(new CategoryBean("全部",""));

						for (CompanyTypeBean companyTypeBean : data) {
							takeCompanyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
							arriveCompanyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
							currentCompanyList.add(new CategoryBean(companyTypeBean.getName(), companyTypeBean.getOrgCode()));
						}
						// Only the take and current ids are matched; any other view gets the
						// arrive list.
						if (!isOne) {
							if(view.getId()==R.id.pop_take_company_type){
								getBasicsCodeSuccess(takeCompanyList,view);
							}else if(view.getId()==R.id.pop_current_company_type){
								getBasicsCodeSuccess(currentCompanyList,view);
							}else{
								getBasicsCodeSuccess(arriveCompanyList,view);
							}
						} else {

							// 判断是分公司还是总公司
							UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
							// For a user with a parent org code, the take branch is the first
							// arrive entry whose code's first six characters equal that code. For
							// example, parent 123456 matches entry code 12345678. The all entry
							// and codes shorter than six characters are skipped.
							if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentOrgCode())) {
								//是分公司：-开单分公司指定为自己
								for (CategoryBean categoryBean : arriveCompanyList) {
									if (!TextUtils.isEmpty(categoryBean.getIdentification())&&categoryBean.getIdentification().length() >= 6
											&&categoryBean.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
										holder.mTakeCompanyTypeView.setText(categoryBean.getName());
										holder.mTakeCompanyTypeView.setTag(categoryBean.getIdentification());
										break;
									}
								}
							} else {
								//总公司：使用默认开单分公司
								holder.mTakeCompanyTypeView.setText("云南分公司");
								// Without a parent org code, the take branch is set to a fixed
								// name and code.
								holder.mTakeCompanyTypeView.setTag("000001");
							}
						}
					}
				}
			}
		};
		// The request is bound to the activity's DESTROY event, so a reply that arrives after
		// destruction is not delivered.
		HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).findFGSByStatus(new BaseNoParamCmd().getRequestBody())
				, mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
	}

	/**
	 * mRouterPop is the route search result list. organView is the field it fills; it is cast to
	 * EditText and receives the chosen RouterOrgBean as its tag.
	 */
	MeunPopWindow mRouterPop;
	View organView;

	/**
	 * Filters routes by the query. A query starting with a Chinese character matches against the
	 * name; any other query is upper-cased and matched against the jianpin field, so ab matches a
	 * jianpin containing AB. With no match no popup opens, and a popup already open stays.
	 */
	public void getOrgListLocalSuc(String str, List<RouterOrgBean> routerOrgBeans) {
		final List<RouterOrgBean> result = new ArrayList<>(); // 搜索的路由
		for (RouterOrgBean bean : routerOrgBeans) {
			if (startsWithChinese(str)) {
				if (bean.getName().contains(str)) {
					result.add(bean);
				}
			} else {
				if (bean.getJianpin().contains(str.toUpperCase())) {
					result.add(bean);
				}
			}
		}
		if (result.size() > 0) {
			int[] organLocation = new int[2];
			organView.getLocationOnScreen(organLocation);
			List<String> list = new ArrayList<>();
			for (RouterOrgBean item : result) {
				list.add(item.getName());
			}
			if (mRouterPop != null && mRouterPop.isShow()) {
				mRouterPop.dismiss();
			}
			mRouterPop = new MeunPopWindow(mContext, list).builder();
			mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
				@Override
				public void onItemClick(String itemData, int position) {
					// position indexes result directly, because list was built from result in the
					// same order.
					RouterOrgBean bean = result.get(position);
					Utils.hideKeyboard(mContext);
					((EditText) organView).setText(bean.getName());
					// Moves the cursor to the end of the inserted name; any failure is only
					// printed.
					try {
						((EditText) organView).setSelection(bean.getName().length());
					} catch (Exception e) {
						e.printStackTrace();
					}
					organView.setTag(bean);
				}
			}).showFiltrateLocation(mParentView, organLocation[0] + organView.getWidth() - 20  , organLocation[1] + organView.getBottom() - Utils.dp2px(mContext,15), false);
		}
	}

	/**
	 * 是否是汉字开头
	 */
	public boolean startsWithChinese(String str) {
		String leftStr = str.length() > 1 ? str.substring(0, 1) : str;
		String regExToChinese = "[\\u4e00-\\u9fa5]";
		boolean startsWithChinese = false;
		Pattern p = Pattern.compile(regExToChinese);
		Matcher m = p.matcher(leftStr);
		if (m.matches()) {
			startsWithChinese = true;
		}
		return startsWithChinese;
	}

	/**
	 * 获取基础码表
	 */
	public void findOrgType(final View view, final boolean isOne, final String type,
	                        final String orgType) {
		// Loads code tables. Only the ZZJGLX case is handled on success: it replaces the three
		// organization-type lists and, with isOne false, opens the list selected by orgType, with
		// current as the fallback.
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
				if (!TextUtils.isEmpty(response.toString())) {
					switch (type) {
						case "ZZJGLX":
							CommonParamsBean bean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
							if (bean != null) {
								// The server's lists are used as returned, and the all entry with
								// a null code is inserted at index 0 of each one.
								takeOrgTypeList = bean.getTakeOrg();
								takeOrgTypeList.add(0,new CategoryBean("全部",null));
								arriveOrgTypeList = bean.getArriveOrg();
								arriveOrgTypeList.add(0,new CategoryBean("全部",null));
								currentOrgTypeList = bean.getCurrentOrg();
								currentOrgTypeList.add(0,new CategoryBean("全部",null));
								if (!isOne) {
									switch (orgType) {
										case "take":
											getBasicsCodeSuccess(takeOrgTypeList,view);
											break;
										case "arrive":
											getBasicsCodeSuccess(arriveOrgTypeList,view);
											break;
										case "current":
											getBasicsCodeSuccess(currentOrgTypeList,view);
											break;
										default:
											getBasicsCodeSuccess(currentOrgTypeList,view);
											break;
									}
								}
							}
							break;
					}
				}
			}
		};
		// The ZZJGLX request is not bound to the activity lifecycle; the category request is bound
		// to DESTROY.
		if ("ZZJGLX".equals(type)) {

			HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCommonParams(new BaseNoParamCmd().getRequestBody())
					, mContext).subscribe(httpRxObserver);
		} else {
			HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody())
					, mContext, ActivityEvent.DESTROY).subscribe(httpRxObserver);
		}
	}

	/**
	 * Safe to call with null.
	 */
	public void dismissPop(MeunPopWindow organPop) {
		if (organPop != null) {
			organPop.dismiss();
		}
	}

	/**
	 * Opens a single-choice list under view. view must be a TextView, because the chosen name is
	 * written as its text and the chosen code as its tag. A null or empty list does nothing, and
	 * exceptions are only printed.
	 */
	public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
		if (responses != null && responses.size() > 0) {
			try {
				// 获得组件的位置
				int[] businessType = new int[2];
				view.getLocationOnScreen(businessType);
				List<String> list = new ArrayList<>();
				for (CategoryBean item : responses) {
					list.add(item.getName());
				}
				// Any list already open is closed first, so only one list is shown at a time.
				if (mOrganPop != null && mOrganPop.isShow()) {
					mOrganPop.dismiss();
				}
				mOrganPop = new MeunPopWindow(mContext, list).builder();
				mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(String itemData, int position) {
						// Names were added in the same order as responses, so position maps
						// straight back to the bean.
						CategoryBean bean = responses.get(position);
						Utils.hideKeyboard(mContext);
						((TextView) view).setText(bean.getName());
						view.setTag(bean.getIdentification());
					}
				}).showFiltrateLocation(mParentView, businessType[0], businessType[1] + view.getBottom() - Utils.dp2px(mContext,15), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 选择时间
	 * @param view
	 * @param calendar
	 */
	private  void  showCalendar(final LoginInputView view, final Calendar calendar) {
		// The picker opens on calendar's date. Its range runs from a fixed first day up to one
		// year after today.
		Utils.hideKeyboard(mContext);
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// 设置加载条件范围
		startDate.set(2019, 0, 1);
		endDate.add(Calendar.YEAR, 1);
		// 时间选择器
		TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				view.setText(sdf.format(date));
				try {
					view.setTag(sdf.format(date));
					// Formatting and then parsing drops the time of day, so a pick at 14:30 stores
					// midnight of that day.
					calendar.setTime(sdf.parse(sdf.format(date)));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}).addOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel empties the field so the query sends null for it, and resets calendar to
				// now.
				view.setText("");
				view.setTag(null);
				calendar.setTime(new Date());
			}
		}).isDialog(true).setDate(calendar).setRangDate(startDate, endDate);
		pickerBuilder.build()
				.show();
	}

	/**
	 * Fields are package-private so that ButterKnife.bind in the constructor can assign them from
	 * the layout.
	 */
	class ViewHolder {
		/**
		 * 分公司与网点
		 */
		@BindView(R.id.pop_company_type_rl)
		RelativeLayout mCompanyRl;
		@BindView(R.id.pop_company_type_tag)
		TextView mCompanyTypeTagView;
		@BindView(R.id.pop_take_company_type)
		TextView mTakeCompanyTypeView; // 开单分公司
		@BindView(R.id.pop_current_company_type)
		TextView mCurrentCompanyTypeView; // 当前分公司
		@BindView(R.id.organselect_take)
		OrganSelectTextView organselect_take;// 开单分公司部门
		@BindView(R.id.pop_arrival_company_type)
		TextView mArrivalCompanyTypeView;// 运达分公司
		@BindView(R.id.organselect_arrive)
		OrganSelectTextView organselect_arrive; // 运达分公司部门
		@BindView(R.id.organselect_current)
		OrganSelectTextView organselect_current; // 当前分公司部门

		/**
		 * 开单类别
		 */
		@BindView(R.id.pop_order_type_rl)
		RelativeLayout mOrderTypeRl;
		@BindView(R.id.pop_order_type_tag)
		TextView mOrderTypeTagView;
		@BindView(R.id.pop_order_type)
		TextView mOrderTypeView;


		/**
		 * 订单状态
		 */
		@BindView(R.id.pop_order_status_rl)
		RelativeLayout mOrderStatusRl;
		@BindView(R.id.pop_order_status)
		TextView mOrderStatusView;


		@BindView(R.id.rl_outside)
		RelativeLayout rl_outside;

		/**
		 * 开单时间
		 */
		@BindView(R.id.pop_start_time)
		LoginInputView mStartTimeView;
		@BindView(R.id.pop_end_time)
		LoginInputView mEndTimeView;

		/**
		 * 到货时间
		 */
		@BindView(R.id.pop_arrive_start_time)
		LoginInputView pop_arrive_start_time;
		@BindView(R.id.pop_arrive_end_time)
		LoginInputView pop_arrive_end_time;

		@BindView(R.id.ll_arrive_date)
		LinearLayout ll_arrive_date;
		@BindView(R.id.v_line_arrive_date)
		View v_line_arrive_date;


		/**
		 * 查询
		 */
		@BindView(R.id.pop_query_btn)
		Button mQueryBtn;
		@BindView(R.id.tv_billing_resource)
		TextView tv_billing_resource;

		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

	/**
	 * 设置查询Listener
	 */
	public void setOnQueryListener(OnQueryListener listener) {
		queryListener = listener;
	}

	/**
	 * Called once per query that passes the time check, each time with a new bean.
	 */
	public interface OnQueryListener {
		/**
		 * 查询事件回调
		 *
		 */
		void queryListener(EntrepotStatisticsFiltrateBean bean);
	}

	/**
	 * 多选：开单来源
	 */
	BasicCodingMultiplePopWindow billingResourcePop;
	/**
	 * Opens the multi-select popup seeded with the current map. On confirm, the map, label and
	 * code list are rebuilt from it. For example, with the first and third sources checked, the
	 * label is a space, the first name, a comma and space, then the third name, and the codes are
	 * DRIVER and MOBILE.
	 */
	public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> responses, final View view) {
		if (responses != null && responses.size() > 0) {
			try {
				billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
				billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(HashMap<Integer, Boolean> isSelected) {
						billingResourceIsSelected = isSelected;
						billingResourceSelect = "";
						billingResourceSelectCodeList.clear();
						for (int i = 0; i < responses.size(); i++) {
							// Unboxing assumes every index has an entry, as the constructor's
							// seeding provides.
							if (billingResourceIsSelected.get(i)) {
								if (TextUtils.isEmpty(billingResourceSelect)) {
									// The first name is prefixed with a space and every later one
									// with a comma and a space.
									billingResourceSelect += " " + responses.get(i).getName();
								} else {
									billingResourceSelect += ", " + responses.get(i).getName();
								}
								billingResourceSelectCodeList.add(responses.get(i).getIdentification());
							}
						}
						holder.tv_billing_resource.setText(billingResourceSelect);//开单来源
					}
				}).show(anchorView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
