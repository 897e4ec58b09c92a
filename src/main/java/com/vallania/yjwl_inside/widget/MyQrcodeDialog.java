/*
 * Shows a full-screen, non-cancelable payment dialog that offers either a QR code or a
 * prepaid-balance payment, and lets the user switch between the two. A caller runs builder()
 * first, fills the dialog with setTitle, setEnable, setQrCode and the listener setters, then calls
 * show(). setQrCode draws the code with ZXing and starts polling the payment status through a
 * Runnable posted on a Handler. Each poll result either reaches the OnPollListener or schedules
 * the next poll, and dismissing the dialog stops both the poll and the ten-second refresh timer.
 * Shared flags drive refreshUi, which works out again which panels and buttons are visible.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.PaymentStatusCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.DensityUtils;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 扫码支付/预付款支付对话框
 */
public class MyQrcodeDialog {

    /**
     * When non-null, refreshUi leaves the ll_btn row alone, because setOnClickOffline hid it for
     * the offline button.
     */
    private View.OnClickListener offlineListener;
    private OnPollListener onPollListener;
    /**
     * Operation type and trade number are sent in every status request, so they must be set before
     * the first poll.
     */
    private String oprType ;
    private String outTradeNo ;
    private Activity mContext;

    private Dialog mPayAlertDialog;
    /**
     * True while a QR code is shown and polling should go on; getDataRunnable checks it before
     * each poll.
     */
    private boolean isQrcodePay=false;
    private boolean isLaterPay=false;
    private boolean isCanAdvance=false;
    /**
     * True when the balance covers the shown price; it is only recomputed in setEnable when a
     * balance is given.
     */
    private boolean isCanBalance=false;
    /**
     * Selects the branch of refreshUi that hides the switch and later-pay buttons and fixes the
     * dialog to one method.
     */
    private boolean hasLastPaytype=false;

    private ImageView iv_qrcode;
    private ImageView qrcode_close;
    private RelativeLayout rl_mask;
    private TextView tv_btn_laterpay;
    private TextView tv_btn_check;
    private TextView tv_btn_offline;
    private TextView tv_qrcode_price;
    private TextView tv_qrcode_toast;
    private TextView tv_qrcode_toast_big;
    private TextView tv_dialog_hint;
    private RelativeLayout rl_btn_check;
    private View v_line;
    private TextView tv_blance_notenough;
    private TextView tv_blance_notenough_change;
    private TextView tv_blance;
    private LinearLayout ll_btn;
    private LinearLayout ll_btn_refresh;

    private ImageView iv_arrow;
    private LinearLayout ll_pay_advance;
    private LinearLayout ll_pay_qrcode;
    private Button btn_pay_advance;
    /**
     * Last non-empty QR content passed to setQrCode; it is handed back to OnTypeChangeListener on
     * a switch.
     */
    private String mQrcodeStr;
    //计时
    private int i=0;
    /**
     * Counts one tick per second after show() posts the first message. For example, the message at
     * 1 s makes i=1, and the one at 10 s makes i=10, which shows the refresh button and stops
     * rescheduling.
     */
    private Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            i++;
            if (i>=10){
                ll_btn_refresh.setVisibility(View.VISIBLE);
            }else{
                mHandler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    /**
     * The first poll waits 3000 ms after setQrCode or after a failed request; an unfinished but
     * successful reply waits 1000 ms.
     */
    private final int startDataRunnableTimes=3000;//定义轮询的时间
    private final int reDataRunnableTimes=1000;//定义轮询的时间
    /**
     * Consecutive failed status requests; a success resets it to zero.
     */
    private int errorTimes=0;
    private Handler mGetDataHandler =new Handler();
    /**
     * Every post of this Runnable is preceded by removeCallbacks, so at most one poll is queued at
     * a time.
     */
    private Runnable getDataRunnable=new Runnable() {
        @Override
        public void run() {
            //扫码支付时查询支付状态，否则停止轮询
            if (isQrcodePay){
                getPaymentV2Status();
            }else {
                mGetDataHandler.removeCallbacks(getDataRunnable);
            }
        }
    };
    /**
     * The Activity is also cast to LifecycleProvider when polling, so it must implement that
     * interface.
     */
    public MyQrcodeDialog(Activity context) {
        this.mContext=context;
    }

    /**
     * Must run before any other setter, since it creates the dialog and looks up every view the
     * setters touch.
     */
    public MyQrcodeDialog builder() {
        // 获取Dialog布局

        mPayAlertDialog = new Dialog(mContext, R.style.UpdateDialog){
            @Override
            public void show() {
                super.show();
                WindowManager.LayoutParams params = mPayAlertDialog.getWindow().getAttributes();
                //设置对话框的宽高为屏幕宽高
                params.width = DensityUtils.SCREEN_WIDTH(mContext);
                params.height = DensityUtils.SCREEN_HEIGHT(mContext);;
                mPayAlertDialog.getWindow().setAttributes(params);
                //横屏是需要设置屏幕全屏的方法
                mPayAlertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //最终实现全屏
                mPayAlertDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        };
        View view = mContext.getLayoutInflater().inflate(R.layout.view_qrcode_dialog, null);
        tv_qrcode_price = view.findViewById(R.id.tv_qrcode_price);
        iv_qrcode = view.findViewById(R.id.iv_qrcode);
        rl_mask = view.findViewById(R.id.rl_mask);
        qrcode_close = view.findViewById(R.id.qrcode_close);
        tv_btn_laterpay = view.findViewById(R.id.tv_btn_laterpay);
        tv_btn_check = view.findViewById(R.id.tv_btn_check);
        rl_btn_check = view.findViewById(R.id.rl_btn_check);
        ll_pay_advance = view.findViewById(R.id.ll_pay_advance);
        ll_pay_qrcode = view.findViewById(R.id.ll_pay_qrcode);
        iv_arrow = view.findViewById(R.id.iv_arrow);
        v_line = view.findViewById(R.id.v_line);
        tv_dialog_hint = view.findViewById(R.id.tv_dialog_hint);
        tv_blance_notenough=view.findViewById(R.id.tv_blance_notenough);
        tv_blance_notenough_change=view.findViewById(R.id.tv_blance_notenough_change);
        btn_pay_advance=view.findViewById(R.id.btn_pay_advance);
        tv_qrcode_toast=view.findViewById(R.id.tv_qrcode_toast);
        tv_btn_offline = view.findViewById(R.id.tv_btn_offline);
        tv_blance=view.findViewById(R.id.tv_blance);
        tv_qrcode_toast_big=view.findViewById(R.id.tv_qrcode_toast_big);
        ll_btn=view.findViewById(R.id.ll_btn);
        ll_btn_refresh=view.findViewById(R.id.ll_btn_refresh);
        // The refresh button stays hidden until the timer reaches ten ticks.
        ll_btn_refresh.setVisibility(View.GONE);


        // With every flag still false, this first pass shows the QR panel and hides the switch and
        // later-pay buttons.
        refreshUi();
        mPayAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mHandler.removeMessages(0);
                mGetDataHandler.removeCallbacks(getDataRunnable);
                isQrcodePay=false;
            }
        });
        // Neither an outside touch nor the back key closes the dialog; only the buttons call
        // dismiss.
        mPayAlertDialog.setCanceledOnTouchOutside(false);
        //禁止返回键
        mPayAlertDialog.setCancelable(false);
        mPayAlertDialog.setContentView(view);
        return this;
    }

    public void show() {
        mPayAlertDialog.show();
        //重置计时起始值
        ll_btn_refresh.setVisibility(View.GONE);
        i=0;
        mHandler.sendEmptyMessageDelayed(0,1000);
    }

    /**
     * setTitle must come first, because the price text is parsed as a BigDecimal and must hold a
     * plain number. Example: price "100.00" with balance 120 gives compareTo 1, so isCanBalance is
     * true; balance 99.99 gives -1, so it is false. A null balance keeps the previous
     * isCanBalance.
     */
    public void setEnable(boolean isLaterPay,boolean isCanAdvance,BigDecimal balance,boolean hasLastPaytype){
        this.isLaterPay=isLaterPay;
        this.isCanAdvance=isCanAdvance;
        if (balance!=null){
            tv_blance.setText(balance.toString());
            isCanBalance=balance.compareTo(new BigDecimal(tv_qrcode_price.getText().toString().trim()))>=0?true:false;
        }
        this.hasLastPaytype=hasLastPaytype;
        refreshUi();
    }
    /**
     * Passing true does not start polling; only setQrCode posts the poll. Passing false cancels a
     * queued one.
     */
    public void setIsQrcodePay(boolean isQrcodePay){
        this.isQrcodePay=isQrcodePay;
        if (!isQrcodePay){
            mGetDataHandler.removeCallbacks(getDataRunnable);

        }
        refreshUi();
    }
    /**
     * Without a last pay type, the switch row appears only with advance permission and is enabled
     * only when the balance covers the price. The advance panel replaces the QR panel only when QR
     * mode is off and both flags hold, and the switch label names the other method. With a last
     * pay type, the switch row is hidden and only the current method's panel is shown.
     */
    private void refreshUi(){
        tv_blance_notenough_change.setVisibility(View.GONE);
        if (!hasLastPaytype){
            iv_arrow.setVisibility(View.GONE);
            tv_blance_notenough.setVisibility(View.GONE);
            if (isCanAdvance){
                tv_btn_check.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                iv_arrow.setImageResource(R.mipmap.icon_right_arrow_blue);

                rl_btn_check.setVisibility(View.VISIBLE);
                if (isCanBalance){
                    tv_blance_notenough.setVisibility(View.GONE);
                    rl_btn_check.setEnabled(true);
                    tv_btn_check.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                    iv_arrow.setImageResource(R.mipmap.icon_right_arrow_blue);
                }else{
                    tv_blance_notenough.setVisibility(View.VISIBLE);
                    rl_btn_check.setEnabled(false);
                    tv_btn_check.setTextColor(mContext.getResources().getColor(R.color.colorBlue_light));
                    iv_arrow.setImageResource(R.mipmap.icon_right_arrow_light);
                }
            }else{
                rl_btn_check.setVisibility(View.GONE);
            }
            if (isLaterPay){
                tv_btn_laterpay.setVisibility(View.VISIBLE);
            }else{
                tv_btn_laterpay.setVisibility(View.GONE);
            }
            // The button row is arranged here only when no offline listener is set. The divider
            // shows only when both the switch and later-pay buttons are visible.
            if (offlineListener==null){
                if (rl_btn_check.getVisibility()==View.VISIBLE&&tv_btn_laterpay.getVisibility()==View.VISIBLE){
                    ll_btn.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.VISIBLE);
                    iv_arrow.setVisibility(View.GONE);
                }else if(rl_btn_check.getVisibility()==View.VISIBLE){
                    ll_btn.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.GONE);
                }else if(tv_btn_laterpay.getVisibility()==View.VISIBLE){
                    ll_btn.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.GONE);
                }else{
                    ll_btn.setVisibility(View.GONE);
                }
            }
            if(!isQrcodePay&&isCanAdvance&&isCanBalance){
                ll_pay_qrcode.setVisibility(View.GONE);
                ll_pay_advance.setVisibility(View.VISIBLE);
                tv_btn_check.setText("切换扫码支付");
            }else{
                ll_pay_qrcode.setVisibility(View.VISIBLE);
                ll_pay_advance.setVisibility(View.GONE);
                tv_btn_check.setText("切换预付款支付");
            }
        }else{
            tv_blance_notenough_change.setVisibility(View.GONE);
            // ll_btn is hidden here, so the visibility test below always passes in this branch.
            ll_btn.setVisibility(View.GONE);
            if(isQrcodePay){
                ll_pay_qrcode.setVisibility(View.VISIBLE);
                ll_pay_advance.setVisibility(View.GONE);
            }else{
                ll_pay_qrcode.setVisibility(View.GONE);
                ll_pay_advance.setVisibility(View.VISIBLE);
                //判断是否可以支付
                if (ll_btn.getVisibility()!=View.VISIBLE){
                    // No balance: the pay button is disabled and hidden, and a "not enough
                    // balance" note is shown.
                    if (!isCanBalance){
                        tv_blance_notenough_change.setVisibility(View.VISIBLE);
                        tv_blance_notenough_change.setText("（余额不足）");
                        btn_pay_advance.setEnabled(false);
                        btn_pay_advance.setVisibility(View.GONE);
                    }
                    // Checked after the balance test, so when both flags are false the
                    // no-permission note replaces the balance note.
                    if (!isCanAdvance){
                        tv_blance_notenough_change.setVisibility(View.VISIBLE);
                        tv_blance_notenough_change.setText("（没有预付款支付权限）");
                        btn_pay_advance.setEnabled(false);
                    }
                }
            }
        }
    }
    /**
     * 设置提示文字
     */

    public MyQrcodeDialog setHintText(String text) {
        tv_dialog_hint.setText(text);
        return this;
    }

    /**
     * 不显示提示文字
     */

    public MyQrcodeDialog setHintTextGone() {
        tv_dialog_hint.setVisibility(View.GONE);
        return this;
    }
    /**
     * A null listener leaves any earlier listener in place; the same holds for the other setters
     * below that test for null.
     */
    public void setRefreshListener(View.OnClickListener listener){
        if (listener!=null){
            ll_btn_refresh.setOnClickListener(listener);

        }
    }
    public void setAdvancePayListener(View.OnClickListener listener){
        if (listener!=null){
            btn_pay_advance.setOnClickListener(listener);

        }
    }
    /**
     * Utils.isDoubleClick filters rapid repeat taps. The listener gets the current mode and the
     * last QR string, so the caller can switch without building a new code.
     */
    public void setTypeChangeListener(OnTypeChangeListener listener){
        if (listener!=null){
            rl_btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isDoubleClick()){
                        return;
                    }
                    listener.onTypeChange(isQrcodePay,mQrcodeStr);
                }
            });

        }
    }
    public interface OnTypeChangeListener{
         /**
          * bool is the value of isQrcodePay at the time of the click.
          */
         void onTypeChange(boolean bool,String mQrCodeStr);
    }
    /**
     * 设置HTML格式的提示文字
     */

    public MyQrcodeDialog setHintTextHtml(String text) {
        tv_dialog_hint.setText(Html.fromHtml(text));
        return this;
    }

    /**
     * The text is parsed as HTML, so tags such as font colors are rendered.
     */
    public MyQrcodeDialog setTitleText(String text) {
        tv_qrcode_toast.setText(Html.fromHtml(text));
        return this;
    }

    /**
     * 支付标题
     */

    public MyQrcodeDialog setBigTitleText(String text) {
        tv_qrcode_toast_big.setVisibility(View.VISIBLE);
        tv_qrcode_toast_big.setText(Html.fromHtml(text));
        return this;
    }

    /**
     * Both this and paySuccess go through the dismiss listener, which stops the timer and polling.
     */
    public void dismiss() {
        mPayAlertDialog.dismiss();
    }
    public void paySuccess(){
        mPayAlertDialog.dismiss();
    }
    public boolean isShowing() {
        if (mPayAlertDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * For a non-empty string, turns on QR mode, restarts polling 3000 ms later and draws a 180 dp
     * square code. For null or empty, it stops polling and clears QR mode. It does not call
     * refreshUi. If encoding throws WriterException, the previous image stays but polling still
     * runs.
     */
    public void setQrCode(String qrcode){
        if (!TextUtils.isEmpty(qrcode)) {
            isQrcodePay=true;
            mGetDataHandler.removeCallbacks(getDataRunnable);
            mGetDataHandler.postDelayed(getDataRunnable,startDataRunnableTimes);
            mQrcodeStr=qrcode;
            Bitmap qrCodeBitmap = null;
            try {
                qrCodeBitmap = createQRCode(qrcode,
                        Utils.dp2px(mContext, 180), Utils.dp2px(mContext, 180));
                iv_qrcode.setImageBitmap(qrCodeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            mGetDataHandler.removeCallbacks(getDataRunnable);
            isQrcodePay=false;
        }

    }

    /**
     * The price text is what setEnable compares against. This also clears isQrcodePay, so calling
     * it after setQrCode makes the next poll tick stop polling.
     */
    public void setTitle(String text) {
        tv_qrcode_price.setText(text);
        isQrcodePay=false;
    }



    /**
     * 设置取消按钮
     */
    public MyQrcodeDialog setOnClickCancel() {
        qrcode_close.setVisibility(View.VISIBLE);
        qrcode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayAlertDialog.dismiss();

            }
        });
        return this;
    }



    /**
     * The given listener replaces the default, so the dialog closes only if the listener dismisses
     * it.
     */
    public MyQrcodeDialog setOnClickCancel(View.OnClickListener listener) {

        qrcode_close.setVisibility(View.VISIBLE);
        qrcode_close.setOnClickListener(listener);
        return this;
    }

    /**
     * 稍后支付按钮
     */
    public MyQrcodeDialog setOnClickGoOn(View.OnClickListener listener) {
        if (listener != null) {
            tv_btn_laterpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    mPayAlertDialog.dismiss();

                }
            });
        }
        return this;
    }


    /**
     * 设置离线支付监听
     */
    public MyQrcodeDialog setOnClickOffline(View.OnClickListener listener) {

        // The listener is stored so that later refreshUi calls do not show the ll_btn row again.
        this.offlineListener = listener;
        if (listener != null) {
            tv_btn_offline.setVisibility(View.VISIBLE);
            ll_btn.setVisibility(View.GONE);
            tv_btn_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    mPayAlertDialog.dismiss();
                }
            });
        }
        return this;
    }


    /**
     * 根据字符串生成二维码图片
     *
     * @param content 二维码的内容
     * @param imgW    二维码的宽度
     * @param imgH    二维码的高度
     */
    public static Bitmap createQRCode(String content, int imgW, int imgH) throws WriterException {
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置误差的等级
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        //设置边框
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, imgW, imgH, hints);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index; for example, in a 540-wide matrix, x=3, y=2 maps to
                    // 2*540+3=1083.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//ARGB_8888 图片质量比RGB_565高,但是较为耗内存
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Turns a count of seconds into an expiry text. The thresholds use > 60, so exactly 60 gives
     * "60秒后失效", and 3600 gives minute=60, second=0, which stays "60分0秒后失效". 3725 gives minute 62
     * and second 5, then hour 1 and minute 2, so the result is "1小时2分5秒后失效". A null argument
     * throws NullPointerException.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime;
        if (hour > 0) {
            strtime = hour + "小时" + minute + "分" + second + "秒后失效";
        } else if (minute > 0) {
            strtime = minute + "分" + second + "秒后失效";
        } else {
            strtime = second + "秒后失效";
        }
        return strtime;
    }

    /**
     * 状态轮询
     */
    public void setCreatePollListener(OnPollListener onPollListener,String mOprType,String mOutTradeNo) {
        this.onPollListener = onPollListener;
        oprType=mOprType;
        outTradeNo=mOutTradeNo;
    }
    public void setCreatePollOutTradeNo(String mOutTradeNo) {
        outTradeNo=mOutTradeNo;
    }
    public interface OnPollListener{
        /**
         * Called only when a poll reply parses with isSuccess() true; polling is not rescheduled
         * after that.
         */
        void getStatusSuccess( PaymentStatusBean bean);
    }

    /**
     * 预支付页面，获取支付以及二维码支付的状态
     */
    public void getPaymentV2Status() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // The first failure retries after 3000 ms (errorTimes 0 to 1). A second failure in
                // a row (1 to 2) stops polling without retrying.
                errorTimes+=1;
                if (errorTimes>=2){
                    mGetDataHandler.removeCallbacks(getDataRunnable);
                }else{
                    mGetDataHandler.removeCallbacks(getDataRunnable);
                    mGetDataHandler.postDelayed(getDataRunnable,startDataRunnableTimes);}
            }



            @Override
            protected void onSuccess(Object response) {
                errorTimes=0;
                // The reply object's toString() is read as JSON into PaymentStatusBean.
                PaymentStatusBean bean = new Gson().fromJson(response.toString(), PaymentStatusBean.class);
                // Without a listener, even a successful status keeps polling every 1000 ms until
                // dismiss or a QR-mode change stops it.
                if (onPollListener!=null&&bean.isSuccess()){
                    onPollListener.getStatusSuccess(bean);
                }else{
                //进行下一次访问
                mGetDataHandler.removeCallbacks(getDataRunnable);
                mGetDataHandler.postDelayed(getDataRunnable,reDataRunnableTimes);
                }
            }
        };
        // The cast binds the request to the Activity's lifecycle through RxLifecycle, so mContext
        // must be a LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getPaymentV2Status(new PaymentStatusCmd(
                        oprType, outTradeNo).getRequestBody()),
                (LifecycleProvider) mContext).subscribe(observer);
    }
}
