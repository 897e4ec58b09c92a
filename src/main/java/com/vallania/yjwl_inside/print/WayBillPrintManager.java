/*
 * Queues waybill print jobs and prints them on background threads, reporting failures through
 * handler. print appends the bean to listBean and starts a new thread on the one shared
 * SyncThread. Each run locks that instance, prints the head job's order forms and label through
 * PrintManager, then removes the head, so jobs print one at a time in submission order. A failure
 * posts a what = 0 message, which shows a toast and removes the order number from
 * YJApplication.orderPrintList.
 */
package com.vallania.yjwl_inside.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.HandlerBean;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.ArrayList;

public class WayBillPrintManager {

	/**
	 * getIntence keeps the context from the first call for the rest of the process; contexts
	 * passed on later calls are ignored.
	 */
	private static WayBillPrintManager wayBillPrintManager = null;

	private ArrayList<WaybillPrint> listBean = new ArrayList<WaybillPrint>();

	SyncThread syncThread = new SyncThread();

	public Context mContext;

	public WayBillPrintManager(Context context) {
		this.mContext = context;
	}

	public static WayBillPrintManager getIntence(Context context) {
		if (wayBillPrintManager == null) {
			wayBillPrintManager = new WayBillPrintManager(context);
		}
		return wayBillPrintManager;
	}

	public void print(WaybillPrint mBean) {
		synchronized (listBean) {
			listBean.add(mBean);
		}
		// One thread is started per job, but they all share syncThread and wait on its lock.
		new Thread(syncThread).start();
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) { //打印失败
				try {
					HandlerBean obj = ((HandlerBean)msg.obj);
					Utils.shortToast(mContext, ""+obj.getMsg());
					if (YJApplication.orderPrintList.contains(obj.getOrderNo())){
						YJApplication.orderPrintList.remove(obj.getOrderNo());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	};

	class SyncThread implements Runnable {
		@Override
		public void run() {
			synchronized (this) {
				PrintManager<WaybillPrint> printManager = new PrintManager<>();
				WaybillPrint headBean = null;
				synchronized (listBean) {
					// The head is only peeked here and stays queued until printing ends, so new
					// submissions line up behind it.
					if (listBean.size() > 0) {
						headBean = listBean.get(0);
					}
				}
				if (headBean != null) {
					WaybillPrint printBean = headBean;
					// The order forms and the label are tried separately, so a form failure does
					// not stop the label from printing.
					if (printBean.isPrintCustomer || printBean.isPrintDelivery || printBean.isPrintStub) {
						ArrayList<WaybillPrint> list = new ArrayList<>();
						list.add(printBean);
						try {
							printManager.printOrder(mContext, list);
						} catch (Exception e) {
							LogUtils.e(e.getMessage());
							Message message = new Message();
							message.what = 0;
							message.obj = new HandlerBean(e.getMessage(), printBean.orderNo);
							handler.sendMessage(message);
						}
					}
					if (printBean.isPrintLabel){
						try {
							ArrayList<WaybillPrint> list = new ArrayList<>();
							list.add(printBean);
							printManager.printLabel(mContext, list);
						} catch (Exception e) {
							LogUtils.e(e.getMessage());

							Message message = new Message();
							message.what = 0;
							message.obj = new HandlerBean(e.getMessage(), printBean.orderNo);
							handler.sendMessage(message);

							e.printStackTrace();
							Log.e("day", "打印失败");
						}
					}
					synchronized (listBean) {
						// The job is removed after both attempts even when one failed, so a failed
						// job is never retried.
						listBean.remove(0);
					}
				}
			}
		}
	}

}
