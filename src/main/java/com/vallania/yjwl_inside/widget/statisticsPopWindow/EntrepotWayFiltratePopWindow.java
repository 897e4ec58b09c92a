/*
 * Builds a full-screen filter popup for warehouse statistics queries and turns the user's choices
 * into an EntrepotStatisticsFiltrateBean. The constructor fills the fixed option lists and starts
 * two requests that preload the company and organisation-type lists. builder() must then inflate
 * the layout and create the window before show() anchors it. Each selectable TextView keeps its
 * chosen code in its tag, and the query button reads those tags back, together with the
 * organisation selections and the date texts. Single-choice lists open through
 * getBasicsCodeSuccess and billing channels through a multi-select popup. Organisation picking is
 * delegated to an OrganChooseListener, whose result returns through setOrgan.
 */
package com.vallania.yjwl_inside.widget.statisticsPopWindow;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 描述：仓库统计查询
 *
 */
public class EntrepotWayFiltratePopWindow {

	private View mView;
	private PopupWindow mPopWindow;
	private BaseFragmentActivity mContext;
	/**
	 * Only the value ARRIVE_STOCK_COUNT changes behaviour: it shows the arrival date row and adds
	 * the arrival range to the query and to its date check.
	 */
	private String mType;
	ViewHolder holder;
	/**
	 * The single-choice dropdown currently open, if any. Each getBasicsCodeSuccess call replaces
	 * it, and it is closed when the popup is dismissed.
	 */
	MeunPopWindow mOrganPop;
	/**
	 * The suggestion dropdown opened by getOrgListLocalSuc. It is also closed when the popup is
	 * dismissed.
	 */
	MeunPopWindow mRouterPop;
	public LoadingDialog.Builder builder;
	public LoadingDialog loadingDialog;
	/**
	 * getOrgListLocalSuc positions its suggestions against this view and casts it to EditText, so
	 * it must refer to an EditText before that method runs.
	 */
	View organView;
	BasicCodingMultiplePopWindow billingResourcePop;
	/**
	 * Each CategoryBean pairs a display name with the code that is stored as a view tag.
	 */
	List<CategoryBean> orderTypes = new ArrayList<>();
	List<CategoryBean> statusTypes = new ArrayList<>();
	List<CategoryBean> takeOrgTypeList = new ArrayList<>();   //开单部门类型
	List<CategoryBean> arriveOrgTypeList = new ArrayList<>();  //到达部门类型
	List<CategoryBean> currentOrgTypeList = new ArrayList<>();  //当前部门类型
	/**
	 * findFGSByStatus rebuilds all three company lists from one response. While a list is empty,
	 * its click handler fetches again instead of opening the dropdown.
	 */
	List<CategoryBean> takeCompanyList = new ArrayList<>();   //开单机构
	List<CategoryBean> arriveCompanyList = new ArrayList<>();   //到达机构
	List<CategoryBean> currentCompanyList = new ArrayList<>();  //当前机构
	View mParentView;
	/**
	 * Organisation selections, one list per role. setOrgan replaces these references with the list
	 * it receives, while the clear buttons empty the current list in place.
	 */
	List<OrganItemBean> mSelectDateTake = new ArrayList<>();
	List<OrganItemBean> mSelectDateArrive = new ArrayList<>();
	List<OrganItemBean> mSelectDateCurrent = new ArrayList<>();
	/**
	 * Day-precision format shared by all date fields. showCalendar also uses it to truncate picked
	 * dates to midnight.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	OnQueryListener queryListener; //查询的监听

	List<CategoryBean> billingResourceList = new ArrayList<>(); //计费资源（下单渠道）
	/**
	 * Maps each index of billingResourceList to its checked state. The constructor seeds every
	 * index with false, so the multi-select callback always finds a value to unbox.
	 */
	HashMap<Integer, Boolean> billingResourceIsSelected = new HashMap<>(); //计费资源（下单渠道）
	/**
	 * Codes of the checked channels, in list order. The query button sends them as takeChannels.
	 */
	List<String> billingResourceSelectCodeList = new ArrayList<>(); //计费资源（下单渠道）
	String billingResourceSelect = "";

	/**
	 * Each date picker's current value. All four start at the moment of construction, which is
	 * what the initial field texts show.
	 */
	private Calendar selectedDateBegin = Calendar.getInstance();
	private Calendar selectedDateEnd = Calendar.getInstance();
	private Calendar selectedArriveDateBegin = Calendar.getInstance();
	private Calendar selectedArriveDateEnd = Calendar.getInstance();

	/**
	 * The preload requests answer asynchronously, so the lists they fill may still be empty the
	 * first time a dropdown is clicked.
	 */
	public EntrepotWayFiltratePopWindow(BaseFragmentActivity context, View anchorView, String type) {
		this.mContext = context;
		mType = type;
		this.anchorView = anchorView;
		//查询机构公司
		findFGSByStatus(null, true);
		//查询机构类型
		findOrgType(null, true, "ZZJGLX",null);

		// The first option has an empty code, matching the empty tag that getPopLayout sets on the
		// order-type view.
		orderTypes.add(new CategoryBean("全部", ""));
		orderTypes.add(new CategoryBean("正常运单", "NORMAL"));
		orderTypes.add(new CategoryBean("回单运单", "RECEIPT"));
		orderTypes.add(new CategoryBean("退货运单", "BACK"));
		// Status offers no "all" entry. getPopLayout tags the status view NORMAL, so a query sends
		// a status even when none was chosen.
		statusTypes.add(new CategoryBean("正常运单", "NORMAL"));
		statusTypes.add(new CategoryBean("退货运单", "BACK"));

		billingResourceList.add(new CategoryBean("承运司机", "DRIVER"));
		billingResourceList.add(new CategoryBean("TMS系统", "PC"));
		billingResourceList.add(new CategoryBean("内部APP", "MOBILE"));
		// Seeds false for indices 0 to 2, one for each channel above.
		for (int i = 0; i < billingResourceList.size(); i++) {
			billingResourceIsSelected.put(i, false);
		}
	}

	/**
	 * Must run before show(), which uses mPopWindow without a null check. The window is focusable
	 * and fills the screen.
	 */
	public EntrepotWayFiltratePopWindow builder() {
		mView = getPopLayout();
		//创建PopupWindow,并设置大小, 以及获取焦点
		mPopWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
		// A background drawable is what lets setOutsideTouchable and back-key dismissal work on
		// older Android releases.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopWindow.setOutsideTouchable(true);
		// Built non-cancellable. dismiss() closes it together with the popup.
		builder = new LoadingDialog.Builder(mContext);
		builder.setCancelable(false);
		builder.setCancelOutside(false);
		loadingDialog = builder.create();
		//关闭时一并关闭下拉选择框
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

	/**
	 * Inflates the layout, binds the holder, sets the initial tags and date texts according to
	 * mType, and wires every click handler. The handlers read fields through this object, so they
	 * see list replacements made later by setOrgan or the requests.
	 */
	private View getPopLayout() {
		View view = mContext.getLayoutInflater().inflate(R.layout.pop_filtrate_entrepot_way, null);
		holder = new ViewHolder(view);

		// These defaults match the first order type and the NORMAL status, so an untouched form
		// still sends them.
		holder.mOrderTypeView.setTag("");         //运单类型为全部
		holder.mOrderStatusView.setTag("NORMAL"); //运单状态为正常运单
		// Only one date range gets initial text. In ARRIVE_STOCK_COUNT mode the billing-date
		// fields keep their layout text; otherwise the arrival row is hidden.
		if ("ARRIVE_STOCK_COUNT".equals(mType)) {
			holder.ll_arrive_date.setVisibility(View.VISIBLE);
			holder.v_line_arrive_date.setVisibility(View.VISIBLE);
			holder.pop_arrive_start_time.setText(sdf.format(selectedArriveDateBegin.getTime()));
			holder.pop_arrive_end_time.setText(sdf.format(selectedArriveDateEnd.getTime()));
		} else {
			holder.mStartTimeView.setText(sdf.format(selectedDateBegin.getTime()));
			holder.mEndTimeView.setText(sdf.format(selectedDateEnd.getTime()));
			holder.ll_arrive_date.setVisibility(View.GONE);
			holder.v_line_arrive_date.setVisibility(View.GONE);
		}


		// Tapping the area around the form closes the popup.
		holder.rl_outside.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
			}
		});
		//开单部门类型
		holder.organselect_take.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
			@Override
			public void onClick(View v) {
				//查询类型
				if (takeOrgTypeList != null && takeOrgTypeList.size() > 0) {
					// A cached list opens at once. Otherwise findOrgType fetches the lists and
					// opens this dropdown when the response arrives, using the take key.
					getBasicsCodeSuccess(takeOrgTypeList, v);
				} else {
					findOrgType(v, false, "ZZJGLX", "take");
				}
			}
		});
		//开单部门
		holder.organselect_take.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
			@Override
			public void onClick(View v) {
				// The chooser receives a role label and the live selection list. It must call
				// setOrgan back with the same label for the result to reach this field.
				if (mOrganChooseListener != null) mOrganChooseListener.chooseListener("开单部门", mSelectDateTake);
			}
		});
		//开单清除部门
		holder.organselect_take.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties the list in place and blanks the text. The type tag is left unchanged.
				mSelectDateTake.clear();
				holder.organselect_take.setOrganViewText("");
			}
		});
		//到达部门类型
		holder.organselect_arrive.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
			@Override
			public void onClick(View v) {
				if (arriveOrgTypeList != null && arriveOrgTypeList.size() > 0) {
					getBasicsCodeSuccess(arriveOrgTypeList, v);
				} else {
					findOrgType(v, false, "ZZJGLX", "arrive");
				}
			}
		});
		//到达部门
		holder.organselect_arrive.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOrganChooseListener != null) mOrganChooseListener.chooseListener("运达部门", mSelectDateArrive);
			}
		});
		//到达清除部门
		holder.organselect_arrive.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectDateArrive.clear();
				holder.organselect_arrive.setOrganViewText("");
			}
		});
		//当前部门类型
		holder.organselect_current.setTypeOnClickListener(new OrganSelectTextView.TypeOnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentOrgTypeList != null && currentOrgTypeList.size() > 0) {
					getBasicsCodeSuccess(currentOrgTypeList, v);
				} else {
					findOrgType(v, false, "ZZJGLX", "current");
				}
			}
		});
		//当前部门
		holder.organselect_current.setOrganOnClickListener(new OrganSelectTextView.OrganOnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOrganChooseListener != null) mOrganChooseListener.chooseListener("当前部门", mSelectDateCurrent);
			}
		});
		//当前清除部门
		holder.organselect_current.setDeleteOnClickListener(new OrganSelectTextView.DeleteOnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectDateCurrent.clear();
				holder.organselect_current.setOrganViewText("");
			}
		});
		//运单类型
		holder.mOrderTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order type and status use fixed lists, so they open without any request.
				getBasicsCodeSuccess(orderTypes, v);
			}
		});
		//运单状态
		holder.mOrderStatusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getBasicsCodeSuccess(statusTypes, v);
			}
		});
		//开单机构
		holder.mTakeCompanyTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//查询公司
				if (takeCompanyList != null && takeCompanyList.size() > 0) {
					getBasicsCodeSuccess(takeCompanyList, v);
				} else {
					// With isOne false, findFGSByStatus refills all three company lists and then
					// opens the dropdown for this view.
					findFGSByStatus(v, false);
				}
			}
		});
		//到达机构
		holder.mArrivalCompanyTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//查询公司
				if (arriveCompanyList != null && arriveCompanyList.size() > 0) {
					getBasicsCodeSuccess(arriveCompanyList, v);
				} else {
					findFGSByStatus(v, false);
				}
			}
		});
		//当前机构
		holder.mCurrentCompanyTypeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//查询公司
				if (currentCompanyList != null && currentCompanyList.size() > 0) {
					getBasicsCodeSuccess(currentCompanyList, v);
				} else {
					findFGSByStatus(v, false);
				}
			}
		});

		holder.mStartTimeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The Calendar passed in is the one updated on pick or cancel, so the picker
				// reopens on the last chosen day.
				showCalendar((LoginInputView) v, selectedDateBegin);
			}
		});

		holder.mEndTimeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showCalendar((LoginInputView) v, selectedDateEnd);

			}
		});

		holder.pop_arrive_start_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCalendar((LoginInputView) v, selectedArriveDateBegin);
			}
		});

		holder.pop_arrive_end_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCalendar((LoginInputView) v, selectedArriveDateEnd);
			}
		});

		holder.tv_billing_resource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Handled apart from the single-choice dropdowns because choices accumulate in
				// billingResourceIsSelected rather than in one tag.
				getBasicsCodeSuccessMuchBillingResource(billingResourceList, v);
			}
		});
		//查询
		holder.mQueryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a query listener, nothing is built and the popup stays open.
				if (queryListener != null) {
					EntrepotStatisticsFiltrateBean entrepotStatisticsFiltrateBean = new EntrepotStatisticsFiltrateBean();
					// Each filter comes from a tag or selection list set by the pickers.
					// setNoEmptyTag turns only a missing tag into null; an empty-string tag passes
					// through.
					entrepotStatisticsFiltrateBean.setTakeBranchCode(setNoEmptyTag(holder.mTakeCompanyTypeView.getTag()));
					entrepotStatisticsFiltrateBean.setArriveBranchCode(setNoEmptyTag(holder.mArrivalCompanyTypeView.getTag()));
					entrepotStatisticsFiltrateBean.setCurrentBranchCode(setNoEmptyTag(holder.mCurrentCompanyTypeView.getTag()));

					entrepotStatisticsFiltrateBean.setTakeOrgIds(mSelectDateTake);
					entrepotStatisticsFiltrateBean.setTakeOrgTypeCode(setNoEmptyTag(holder.organselect_take.getTag()));

					entrepotStatisticsFiltrateBean.setArriveOrgIds(mSelectDateArrive);
					entrepotStatisticsFiltrateBean.setArriveTypeCode(setNoEmptyTag(holder.organselect_arrive.getTag()));

					entrepotStatisticsFiltrateBean.setCurrentOrgIds(mSelectDateCurrent);
					entrepotStatisticsFiltrateBean.setCurrentTypeCode(setNoEmptyTag(holder.organselect_current.getTag()));

					entrepotStatisticsFiltrateBean.setOrderTypeCode(setNoEmptyTag(holder.mOrderTypeView.getTag()));
					entrepotStatisticsFiltrateBean.setOrderStatus(setNoEmptyTag(holder.mOrderStatusView.getTag()));

					// Date texts are trimmed, and blank ones are sent as null, for example after
					// the picker's cancel has cleared a field.
					entrepotStatisticsFiltrateBean.setStartTime(setNoEmptyText(holder.mStartTimeView.getContentTv()));
					entrepotStatisticsFiltrateBean.setEndTime(setNoEmptyText(holder.mEndTimeView.getContentTv()));

					// Each range to validate carries a label for messages. The arrival range is
					// added only in ARRIVE_STOCK_COUNT mode.
					List<TimeCheckBean> timeCheckBeans = new ArrayList<>();
					timeCheckBeans.add(new TimeCheckBean("开单时间", entrepotStatisticsFiltrateBean.getStartTime(), entrepotStatisticsFiltrateBean.getEndTime()));
					if ("ARRIVE_STOCK_COUNT".equals(mType)) {
						entrepotStatisticsFiltrateBean.setArriveStartTime(setNoEmptyText(holder.pop_arrive_start_time.getContentTv()));
						entrepotStatisticsFiltrateBean.setArriveEndTime(setNoEmptyText(holder.pop_arrive_end_time.getContentTv()));
						timeCheckBeans.add(new TimeCheckBean("到货时间", entrepotStatisticsFiltrateBean.getArriveStartTime(), entrepotStatisticsFiltrateBean.getArriveEndTime()));
					}
					// When Utils.checkTime returns true for these ranges, the method returns
					// without calling the listener and the popup stays open.
					if (Utils.checkTime(mContext, timeCheckBeans, 31))
						return;
					// Channel codes are set only after the date check passes.
					entrepotStatisticsFiltrateBean.setTakeChannels(billingResourceSelectCodeList);

					queryListener.queryListener(entrepotStatisticsFiltrateBean);
					// The popup closes only after the listener has received the bean.
					mPopWindow.dismiss();
				}
			}
		});
		return view;
	}

	OrganChooseListener mOrganChooseListener;

	public void setOrganChooseListener(OrganChooseListener listener) {
		mOrganChooseListener = listener;
	}

	/**
	 * The label must be one of the three strings the organisation click handlers pass out; any
	 * other label is ignored. The given list replaces the stored one, and its names are shown
	 * joined.
	 */
	public void setOrgan(String type, List<OrganItemBean> data) {
		if ("开单部门".equals(type)) {
			mSelectDateTake = data;
			showOrganText(mSelectDateTake, holder.organselect_take);
		} else if ("运达部门".equals(type)) {
			mSelectDateArrive = data;
			showOrganText(mSelectDateArrive, holder.organselect_arrive);
		} else if ("当前部门".equals(type)) {
			mSelectDateCurrent = data;
			showOrganText(mSelectDateCurrent, holder.organselect_current);
		}
	}

	private void showOrganText(List<OrganItemBean> data, OrganSelectTextView view) {
		StringBuilder stringBuilder = new StringBuilder();
		// Names are joined with commas and no spaces: items A and B give "A,B", and an empty list
		// gives an empty text.
		for (int i = 0; i < data.size(); i++) {
			OrganItemBean organItemBean = data.get(i);
			if (i != 0) {
				stringBuilder.append(",");
			}
			stringBuilder.append(organItemBean.getNameStr());
		}
		view.setOrganViewText(stringBuilder.toString());
	}

	public void show(View view) {
		// Every dropdown uses this view as its parent, so show() must run before any dropdown
		// opens.
		mParentView = view;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect visibleFrame = new Rect();
			view.getGlobalVisibleRect(visibleFrame);
			// On Android N and later, the height becomes the ScreenUtils.getHasVirtualKey value
			// minus the anchor's visible bottom edge. This makes the MATCH_PARENT window end
			// within that space below the anchor.
			int height = ScreenUtils.getHasVirtualKey(mContext) - visibleFrame.bottom;
			mPopWindow.setHeight(height);
		}
		mPopWindow.showAsDropDown(view);
	}

	/**
	 * Returns the trimmed text, or null when the text is empty or only whitespace.
	 */
	public String setNoEmptyText(TextView textView) {
		String str = textView.getText().toString().trim();
		if (TextUtils.isEmpty(str))
			str = null;
		return str;
	}

	/**
	 * Casts a non-null tag to String, so a tag of any other type throws ClassCastException. A null
	 * tag returns null.
	 */
	public String setNoEmptyTag(Object object) {
		String str = null;
		if (object != null)
			str = (String) object;
		return str;
	}

	/**
	 * Does nothing before builder() has created the window. Otherwise it also closes the loading
	 * dialog.
	 */
	public void dismiss() {
		if (mPopWindow != null) {
			mPopWindow.dismiss();
			if (loadingDialog != null)
				loadingDialog.dismiss();
		}
	}

	/***
	 * 查询机构公司
	 */
	public void findFGSByStatus(View view, boolean isOne) {
		// With isOne true, the success handler only fills the lists and picks a default current
		// company. Otherwise view is the clicked company field, and its dropdown opens once the
		// lists are refilled. Failures only show a toast.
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
				// An empty body, or a parsed list that is null or empty, leaves all three lists
				// unchanged.
				if (!TextUtils.isEmpty(response.toString())) {
					List<CompanyTypeBean> statusEntityList = new Gson().fromJson(response.toString(), new TypeToken<List<CompanyTypeBean>>() {
					}.getType());
					if (statusEntityList != null && statusEntityList.size() > 0) {
						// Take and arrive get a leading entry with an empty code; current gets
						// none, so its dropdown lists only real companies.
						takeCompanyList.clear();
						arriveCompanyList.clear();
						currentCompanyList.clear();
						arriveCompanyList.add(new CategoryBean("全部", ""));
						takeCompanyList.add(new CategoryBean("全部", ""));
						for (CompanyTypeBean item : statusEntityList) {
							takeCompanyList.add(new CategoryBean(item.getName(), item.getOrgCode()));
							arriveCompanyList.add(new CategoryBean(item.getName(), item.getOrgCode()));
							currentCompanyList.add(new CategoryBean(item.getName(), item.getOrgCode()));
						}
						if (!isOne) {

							// The list is chosen by the clicked view's id. Any id other than take
							// or current falls back to the arrive list.
							if (view.getId() == R.id.pop_take_company_type) {
								getBasicsCodeSuccess(takeCompanyList, view);
							} else if (view.getId() == R.id.pop_current_company_type) {
								getBasicsCodeSuccess(currentCompanyList, view);
							} else
								getBasicsCodeSuccess(arriveCompanyList, view);
						} else {
							// This is the startup path. It writes to holder, so builder() must
							// have run by the time the response arrives.
							UserInfo userInfo = PreferencesService.getInstence(mContext).getUserInfo();
							// With no user info, or an empty parent org code, a fixed name and
							// code are set.
							if (userInfo == null || TextUtils.isEmpty(userInfo.getParentOrgCode())) {
								holder.mCurrentCompanyTypeView.setText("云南分公司");
								holder.mCurrentCompanyTypeView.setTag("000001");
							} else {
								//默认选中用户所属的分公司（机构编码前6位）
								for (CategoryBean item : currentCompanyList) {
									// Matches the first entry whose code's first six characters
									// equal the parent org code; for example, code 12345678
									// matches parent 123456. With no match, the field keeps its
									// layout text and gets no tag.
									if (!TextUtils.isEmpty(item.getIdentification()) && item.getIdentification().length() >= 6 && item.getIdentification().substring(0, 6).equals(userInfo.getParentOrgCode())) {
										holder.mCurrentCompanyTypeView.setText(item.getName());
										holder.mCurrentCompanyTypeView.setTag(item.getIdentification());
										return;
									}
								}
							}
						}
					}
				}
			}
		};
		BaseNoParamCmd baseNoParamCmd = new BaseNoParamCmd();
		// Bound to the activity's DESTROY event through RxLifecycle, so the subscription ends if
		// the activity is destroyed first.
		HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
				.findFGSByStatus(baseNoParamCmd.getRequestBody()), mContext, ActivityEvent.DESTROY)
				.subscribe(httpRxObserver);
	}

	/**
	 * Anchor for the billing-channel popup, taken from the constructor argument.
	 */
	private View anchorView;

	//根据输入内容筛选相应机构
	public void getOrgListLocalSuc(String orgName, List<RouterOrgBean> orgList) {
		// A name starting with a Chinese character is matched against item names. Anything else is
		// upper-cased and matched against getJianpin: zs matches an item whose getJianpin contains
		// ZS.
		final List<RouterOrgBean> result = new ArrayList<>();
		for (RouterOrgBean item : orgList) {
			if (startsWithChinese(orgName)) {
				if (item.getName().contains(orgName))
					result.add(item);
			} else {
				if (item.getJianpin().contains(orgName.toUpperCase()))
					result.add(item);
			}
		}
		// With no match, nothing is shown and any earlier suggestion dropdown is left as it was.
		if (result.size() > 0) {
			int[] locations = new int[2];
			organView.getLocationOnScreen(locations);
			List<String> itemList = new ArrayList<>();
			for (RouterOrgBean item : result) {
				itemList.add(item.getName());
			}
			if (mRouterPop != null && mRouterPop.isShow()) {
				mRouterPop.dismiss();
			}
			// Indices in itemList line up with result, so the dropdown position maps straight back
			// to the RouterOrgBean.
			mRouterPop = new MeunPopWindow(mContext, itemList).builder();
			mRouterPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
				@Override
				public void onItemClick(String itemData, int position) {
					RouterOrgBean item = result.get(position);
					Utils.hideKeyboard(mContext);
					((EditText) organView).setText(item.getName());
					// Puts the cursor after the inserted name. Any exception is only logged.
					try {
						((EditText) organView).setSelection(item.getName().length());
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The tag holds the chosen RouterOrgBean itself rather than a code.
					organView.setTag(item);
				}
			}).showFiltrateLocation(mParentView, locations[0] + organView.getWidth() - 20,
					locations[1] + organView.getBottom() - Utils.dp2px(mContext, 15), false);
		}
	}

	//判断首字符是否为汉字
	public boolean startsWithChinese(String orgName) {
		// Only the first character is tested, against the range U+4E00 to U+9FA5. An empty name
		// gives an empty string, which does not match, so the method returns false.
		String s = orgName.length() > 1 ? orgName.substring(0, 1) : orgName;
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher matcher = pattern.matcher(s);
		if (matcher.matches()) {
			return true;
		}
		return false;
	}

	public void findOrgType(View view, boolean isOne, String type, String orgType) {
		// Only type ZZJGLX is handled on success. There one response fills the take, arrive and
		// current type lists. With isOne false, orgType chooses which list opens on view, and any
		// unknown value opens the current list.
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
							CommonParamsBean companyTypeBean = new Gson().fromJson(response.toString(), CommonParamsBean.class);
							if (companyTypeBean != null) {
								takeOrgTypeList = companyTypeBean.getTakeOrg();
								// The added entry has a null code. Choosing it sets a null tag, so
								// the query sends null for that type.
								takeOrgTypeList.add(0, new CategoryBean("全部", null));

								arriveOrgTypeList = companyTypeBean.getArriveOrg();
								arriveOrgTypeList.add(0, new CategoryBean("全部", null));

								currentOrgTypeList = companyTypeBean.getCurrentOrg();
								currentOrgTypeList.add(0, new CategoryBean("全部", null));

								if (!isOne) {
									switch (orgType) {
										case "take":
											getBasicsCodeSuccess(takeOrgTypeList, view);
											break;
										case "arrive":
											getBasicsCodeSuccess(arriveOrgTypeList, view);
											break;
										case "current":
											getBasicsCodeSuccess(currentOrgTypeList, view);
											break;
										default:
											getBasicsCodeSuccess(currentOrgTypeList, view);
											break;
									}
								}
							}
							break;
					}
				}
			}
		};
		// ZZJGLX goes to getCommonParams with no lifecycle binding. Any other type goes to
		// getCategoryValue, bound to the activity's DESTROY event.
		if ("ZZJGLX".equals(type)) {
			HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
					.getCommonParams(new BaseNoParamCmd().getRequestBody()), mContext)
					.subscribe(httpRxObserver);
		} else {
			HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext)
					.getCategoryValue(new GetCategoryValueCmd(type, "").getRequestBody()), mContext, ActivityEvent.DESTROY)
					.subscribe(httpRxObserver);
		}
	}

	public void dismissPop(MeunPopWindow mMeunPop) {
		// Accepts null and then does nothing.
		if (mMeunPop != null)
			mMeunPop.dismiss();
	}

	/***
	 * 获得基础代码
	 */

	public void getBasicsCodeSuccess(final List<CategoryBean> responses, final View view) {
		// Opens a dropdown of names under view. Picking an entry writes its name as the view's
		// text and its code as the tag, which the query button reads later. A null or empty list
		// opens nothing.
		if(responses!=null&&responses.size()>0){
			try {
				int[] locations = new int[2];
				view.getLocationOnScreen(locations);
				List<String> itemList = new ArrayList<>();
				for (CategoryBean item : responses)
					itemList.add(item.getName());
				// Closing the previous dropdown first keeps at most one open from this method.
				if (mOrganPop != null && mOrganPop.isShow()) {
					mOrganPop.dismiss();
				}
				mOrganPop = new MeunPopWindow(mContext, itemList).builder();
				mOrganPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(String itemData, int position) {
						// The position indexes responses directly, because itemList was built in
						// the same order.
						CategoryBean item = responses.get(position);
						Utils.hideKeyboard(mContext);
						((TextView) view).setText(item.getName());
						view.setTag(item.getIdentification());
					}
				}).showFiltrateLocation(mParentView,locations[0],locations[1]
						+ view.getBottom() - Utils.dp2px(mContext, 15),true);
			}catch (Exception e){e.printStackTrace();}
		}
	}


	/***
	 * 选择日历
	 */
	private void showCalendar(final LoginInputView view, final Calendar selectedDate) {
		Utils.hideKeyboard(mContext);
		// The selectable range runs from a fixed start to one year after now. The picker opens as
		// a dialog on selectedDate.
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		startDate.set(2019, 0, 1);
		endDate.add(Calendar.YEAR, 1);
		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				view.setText(sdf.format(date));
				try {
					view.setTag(sdf.format(date));
					// Re-parsing the formatted text drops the time of day. A pick made at 15:40 is
					// stored as midnight of that day.
					selectedDate.setTime(sdf.parse(sdf.format(date)));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});
		timePickerBuilder.addOnCancelClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel clears the field and tag and resets the Calendar to now. The next opening
				// starts on today, and the empty field is sent as null.
				view.setText("");
				view.setTag(null);
				selectedDate.setTime(new Date());
			}
		});
		timePickerBuilder.isDialog(true);
		timePickerBuilder.setDate(selectedDate);
		timePickerBuilder.setRangDate(startDate, endDate);
		timePickerBuilder.build().show();
	}


	/**
	 * Binding the views fails with an exception if any annotated id is missing from the inflated
	 * layout.
	 */
	class ViewHolder {
		@BindView(R.id.organselect_take)
		OrganSelectTextView organselect_take;

		@BindView(R.id.organselect_arrive)
		OrganSelectTextView organselect_arrive;

		@BindView(R.id.organselect_current)
		OrganSelectTextView organselect_current;

		@BindView(R.id.pop_order_type_tag)
		TextView mOrderTypeTagView;
		@BindView(R.id.pop_order_type)
		TextView mOrderTypeView;
		@BindView(R.id.pop_start_time)
		LoginInputView mStartTimeView;
		@BindView(R.id.pop_end_time)
		LoginInputView mEndTimeView;
		@BindView(R.id.pop_arrive_start_time)
		LoginInputView pop_arrive_start_time;   //到货开始时间
		@BindView(R.id.pop_arrive_end_time)
		LoginInputView pop_arrive_end_time;     //到货结束时间
		@BindView(R.id.ll_arrive_date)
		LinearLayout ll_arrive_date;            //到货统计时间layout
		@BindView(R.id.v_line_arrive_date)
		View v_line_arrive_date;                //到货统计时间layout（下面的横线）
		@BindView(R.id.pop_query_btn)
		Button mQueryBtn;
		@BindView(R.id.pop_order_type_rl)
		RelativeLayout mOrderTypeRl;

		@BindView(R.id.rl_outside)
		RelativeLayout rl_outside;

		@BindView(R.id.pop_order_status_rl)
		RelativeLayout mOrderStatusRl;
		@BindView(R.id.pop_order_status)
		TextView mOrderStatusView;

		@BindView(R.id.pop_company_type_rl)
		RelativeLayout mCompanyRl;
		@BindView(R.id.pop_company_type_tag)
		TextView mCompanyTypeTagView;
		@BindView(R.id.pop_take_company_type)
		TextView mTakeCompanyTypeView;

		@BindView(R.id.pop_current_company_type)
		TextView mCurrentCompanyTypeView;
		@BindView(R.id.pop_arrival_company_type)
		TextView mArrivalCompanyTypeView;
		@BindView(R.id.tv_billing_resource)
		TextView tv_billing_resource;  //计费资源（下单渠道）

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public void setOnQueryListener(OnQueryListener listener) {
		// Until a listener is set, the query button does nothing.
		queryListener = listener;
	}

	public interface OnQueryListener {
		/**
		 * Called only after the date checks pass. The popup closes right after this call.
		 */
		void queryListener(EntrepotStatisticsFiltrateBean entrepotStatisticsQueryBean);
	}

	/**
	 * 多选的计费资源（下单渠道）
	 */
	public void getBasicsCodeSuccessMuchBillingResource(final List<CategoryBean> responses, final View view) {
		// Nothing opens for a null or empty list.
		if (responses == null || responses.size() <= 0) return;
		try {
			// A new popup is built on each click from the current selection map, so earlier checks
			// reappear.
			billingResourcePop = new BasicCodingMultiplePopWindow(mContext, responses, billingResourceIsSelected).builder();
			billingResourcePop.setOnclickListener(new BasicCodingMultiplePopWindow.OnItemClickListener() {
				@Override
				public void onItemClick(HashMap<Integer, Boolean> orgSelected) {
					// The returned map replaces the stored one. The text and the code list are
					// then rebuilt from scratch.
					billingResourceIsSelected = orgSelected;

					billingResourceSelect = "";
					billingResourceSelectCodeList.clear();
					for (int i = 0; i < responses.size(); i++) {
						// The Boolean is unboxed, so the map needs an entry for every index of
						// responses, as the constructor seeds.
						if (billingResourceIsSelected.get(i)) {
							// Checking the first and third channels gives the text " 承运司机, 内部APP",
							// with a leading space, and the codes DRIVER, MOBILE.
							if (TextUtils.isEmpty(billingResourceSelect)) {
								billingResourceSelect += (" " + responses.get(i).getName());
							} else {
								billingResourceSelect += (", " + responses.get(i).getName());
							}
							billingResourceSelectCodeList.add(responses.get(i).getIdentification());
						}
					}
					holder.tv_billing_resource.setText(billingResourceSelect);
				}
			}).show(anchorView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
