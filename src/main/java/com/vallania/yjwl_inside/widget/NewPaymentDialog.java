/*
 * Shows a full-screen, non-cancelable payment dialog that offers QR-code, prepaid-balance,
 * pay-later and offline options, then polls the server until the QR payment is reported paid.
 * Callers first call builder() to inflate and bind the views, then setTitle with the amount, then
 * a setEnable overload, which chooses the visible sections through refreshUi, and then setQrCode
 * to draw the code and start polling. Polling runs on a Handler: getDataRunnable calls
 * getPaymentV2Status, whose observer reschedules it after an unpaid or failed reply and hands a
 * paid status to the OnPollListener. The dismiss listener and the isDismissed flag stop further
 * rescheduling once the dialog closes.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.NewPaymentStatusCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.DensityUtils;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;

public class NewPaymentDialog {
    private Activity mContext;
    private Dialog mPayAlertDialog;

    private ImageView iv_qrcode;
    private TextView tv_qrcode_price;
    private ImageView iv_qrcode_only;

    private LinearLayout ll_offline;
    private LinearLayout ll_pay_qrcode;
    private LinearLayout ll_pay_ways;
    private LinearLayout ll_ways_qrcode;
    private LinearLayout ll_advance_pay;
    private TextView tv_blance;
    private TextView tv_blance_only;
    private TextView tv_blance_only_tag;
    private LinearLayout ll_laterpay;
    private TextView tv_btn_laterpay;
    private Button btn_pay_advance;
    private Button tv_btn_blance_only;
    private LinearLayout ll_pay_advance_only;
    private TextView tv_later_index;
    private Button tv_btn_offline;
    private TextView tv_qrcode_toast_big;
    private TextView tv_title;
    private ImageView qrcode_close;

    private boolean hasLaterPay = false; // 是否显示货到付款
    private boolean isCanAdvance = false; // 是否允许企业预付款
    private boolean isCanBalance = false; // 预付款余额是否满足

    /**
     * Prepaid balance last passed to setEnable; shown in the balance text when advance payment is
     * allowed.
     */
    private BigDecimal mBalance;
    /**
     * Trade number sent with every status poll; set by setCreatePollListener.
     */
    private String outTradeNo;

    /**
     * Leaves paymentWayType null, so the four-argument setEnable must supply one before refreshUi
     * runs.
     */
    public NewPaymentDialog(Activity context) {
        mContext = context;
    }

    public NewPaymentDialog(Activity context, PaymentWayType paymentWayType) {
        mContext = context;
        this.paymentWayType = paymentWayType;
    }

    /**
     * Must run before any method that touches the views or the dialog, since it creates the Dialog
     * and binds every view field; returns this so calls can chain.
     */
    public NewPaymentDialog builder() {
        // 获取Dialog布局
        mPayAlertDialog = new Dialog(mContext, R.style.UpdateDialog) {
            // After the base show, the window is stretched to the screen's width and height and
            // switched to fullscreen with the status bar hidden.
            @Override
            public void show() {
                super.show();
                WindowManager.LayoutParams layoutParams = mPayAlertDialog.getWindow()
                        .getAttributes();
                layoutParams.width = DensityUtils.SCREEN_WIDTH(mContext);
                layoutParams.height = DensityUtils.SCREEN_HEIGHT(mContext);
                mPayAlertDialog.getWindow().setAttributes(layoutParams);
                //全屏
                mPayAlertDialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
                mPayAlertDialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        };
        View view = mContext.getLayoutInflater().inflate(R.layout.view_payment_qrcode_dialog, null);
        ll_pay_ways = view.findViewById(R.id.ll_pay_ways);
        ll_pay_qrcode = view.findViewById(R.id.ll_pay_qrcode);
        ll_ways_qrcode = view.findViewById(R.id.ll_ways_qrcode);
        ll_advance_pay = view.findViewById(R.id.ll_advance_pay);
        tv_blance = view.findViewById(R.id.tv_blance);
        btn_pay_advance = view.findViewById(R.id.btn_pay_advance);
        ll_pay_advance_only = view.findViewById(R.id.ll_pay_advance_only);
        tv_blance = view.findViewById(R.id.tv_blance);
        tv_blance_only = view.findViewById(R.id.tv_blance_only);
        tv_blance_only_tag = view.findViewById(R.id.tv_blance_only_tag);
        tv_btn_blance_only = view.findViewById(R.id.tv_btn_blance_only);
        ll_laterpay = view.findViewById(R.id.ll_laterpay);
        tv_later_index = view.findViewById(R.id.tv_later_index);
        tv_btn_laterpay = view.findViewById(R.id.tv_btn_laterpay);
        ll_offline = view.findViewById(R.id.ll_offline);
        tv_title = view.findViewById(R.id.tv_title);
        tv_qrcode_price = view.findViewById(R.id.tv_qrcode_price);
        qrcode_close = view.findViewById(R.id.qrcode_close);
        iv_qrcode = view.findViewById(R.id.iv_qrcode);
        iv_qrcode_only = view.findViewById(R.id.iv_qrcode_only);
        tv_btn_offline = view.findViewById(R.id.tv_btn_offline);
        tv_qrcode_toast_big = view.findViewById(R.id.tv_qrcode_toast_big);

        // 监听关闭弹框事件,移除tiemr任务
        mPayAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Checked by the success path, so a request still in flight when the dialog closes
                // does not queue another poll.
                isDismissed = true;
                mGetDataHandler.removeCallbacks(getDataRunnable);
            }
        });
        // Neither outside taps nor the back key close the dialog; it closes only through dismiss,
        // paySuccess or the button listeners.
        mPayAlertDialog.setCanceledOnTouchOutside(false);
        mPayAlertDialog.setCancelable(false);
        mPayAlertDialog.setContentView(view);

        return this;
    }

    public void show() {
        mPayAlertDialog.show();
    }

    /**
     * The amount is parsed from tv_qrcode_price, so setTitle must already have put a plain decimal
     * there. For example, a title of 12.50 with a balance of 20 makes isCanBalance true, while a
     * balance of 10 makes it false. When advance is off or the balance is null, isCanBalance keeps
     * its previous value.
     */
    public void setEnable(boolean hasLaterPay, boolean isCanAdvance, BigDecimal mBalance) {
        this.hasLaterPay = hasLaterPay;
        this.isCanAdvance = isCanAdvance;
        this.mBalance = mBalance;
        if (isCanAdvance && mBalance != null) {
            isCanBalance = mBalance.compareTo(new BigDecimal(tv_qrcode_price.getText().toString().trim())) >= 0;
        }
        refreshUi();
    }

    /**
     * Same as the three-argument form, but leaves hasLaterPay as it was and relies on
     * paymentWayType having been given to the constructor.
     */
    public void setEnable(boolean isCanAdvance, BigDecimal mBalance) {
        this.isCanAdvance = isCanAdvance;
        this.mBalance = mBalance;
        if (isCanAdvance && mBalance != null) {
            isCanBalance = mBalance.compareTo(new BigDecimal(tv_qrcode_price.getText().toString().trim())) >= 0;
        }
        refreshUi();
    }

    /**
     * Sets both paymentWayType and lastPayType; refreshUi needs lastPayType for UPDATE and APPLY.
     */
    public void setEnable(String lastPayType, boolean isCanAdvance, BigDecimal mBalance, PaymentWayType paymentWayType) {
        this.paymentWayType = paymentWayType;
        this.lastPayType = lastPayType;
        this.isCanAdvance = isCanAdvance;
        this.mBalance = mBalance;
        if (isCanAdvance && mBalance != null) {
            isCanBalance = mBalance.compareTo(new BigDecimal(tv_qrcode_price.getText().toString().trim())) >= 0;
        }
        refreshUi();
    }

    private PaymentWayType paymentWayType;
    private String lastPayType;

    /**
     * Each call first hides every section, sets the step number to 2 and shows the ways list and
     * title, so repeated calls never keep sections from an earlier state. The switch then opens
     * sections per payment way type, and adding the advance section moves the later-pay step
     * number to 3.
     */
    private void refreshUi() {
        ll_ways_qrcode.setVisibility(View.GONE);
        ll_advance_pay.setVisibility(View.GONE);
        tv_later_index.setText("2");
        ll_laterpay.setVisibility(View.GONE);
        ll_offline.setVisibility(View.GONE);
        ll_pay_qrcode.setVisibility(View.GONE);
        tv_qrcode_toast_big.setVisibility(View.GONE);
        ll_pay_advance_only.setVisibility(View.GONE);
        ll_pay_ways.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);

        switch (paymentWayType) {
            case TAKE:
            case TAKE_BATCH:
                // The QR option always sits inside the ways list here; with neither later pay nor
                // advance allowed, the list and title are hidden and only the standalone QR panel
                // remains.
                ll_ways_qrcode.setVisibility(View.VISIBLE);
                if (hasLaterPay) {
                    ll_laterpay.setVisibility(View.VISIBLE);
                } else if (!isCanAdvance) {
                    ll_pay_qrcode.setVisibility(View.VISIBLE);
                    ll_pay_ways.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }
                // With enough balance, the amount is shown highlighted and the pay button is
                // enabled; with too little, the shortage message is shown in red and the button is
                // disabled.
                if (isCanAdvance) {
                    tv_later_index.setText("3");
                    ll_advance_pay.setVisibility(View.VISIBLE);
                    if (isCanBalance) {
                        tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorGrey));
                        String temapaty = "预付款余额：<font color='#E98D1A'>" + "¥" + mBalance.toString() + "</font>";
                        tv_blance.setText(Html.fromHtml(temapaty));
                        btn_pay_advance.setEnabled(true);
                    } else {
                        tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        tv_blance.setText("预付款余额不足");
                        btn_pay_advance.setEnabled(false);
                    }
                }
                break;
            case SIGN:
                // SIGN shows either the advance section inside the ways list or, without advance,
                // the standalone QR panel.
                if (isCanAdvance) {
                    tv_later_index.setText("3");
                    ll_advance_pay.setVisibility(View.VISIBLE);
                    if (isCanBalance) {
                        tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorGrey));
                        String temapaty = "预付款余额：<font color='#E98D1A'>" + "¥" + mBalance.toString() + "</font>";
                        tv_blance.setText(Html.fromHtml(temapaty));
                        btn_pay_advance.setEnabled(true);
                    } else {
                        tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        tv_blance.setText("预付款余额不足");
                        btn_pay_advance.setEnabled(false);
                    }
                } else {
                    ll_pay_qrcode.setVisibility(View.VISIBLE);
                    ll_pay_ways.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }
                break;
            case UPDATE:
            case APPLY:
                // lastPayType must be non-null, since a switch on a null String throws. qrCode
                // shows only the QR panel, advance shows only the prepay-only panel, and any other
                // value falls back to the same choice as SIGN.
                switch (lastPayType) {
                    case "qrCode":
                        ll_pay_qrcode.setVisibility(View.VISIBLE);
                        ll_pay_ways.setVisibility(View.GONE);
                        tv_title.setVisibility(View.GONE);
                        break;
                    case "advance":
                        tv_title.setVisibility(View.GONE);
                        if (isCanAdvance) {
                            tv_later_index.setText("3");
                            ll_pay_advance_only.setVisibility(View.VISIBLE);
                            ll_pay_ways.setVisibility(View.GONE);
                            tv_blance_only.setTextColor(mContext.getResources().getColor(R.color.colorGrey));
                            String temapaty = "预付款余额：<font color='#E98D1A'>" + "¥" + mBalance.toString() + "</font>";
                            tv_blance_only.setText(Html.fromHtml(temapaty));
                            // With too little balance, the prepay-only button is hidden and the
                            // tag is shown instead; with enough, the other way round.
                            if (!isCanBalance) {
                                tv_btn_blance_only.setVisibility(View.GONE);
                                tv_blance_only_tag.setVisibility(View.VISIBLE);
                            } else {
                                tv_btn_blance_only.setVisibility(View.VISIBLE);
                                tv_blance_only_tag.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        if (isCanAdvance) {
                            tv_later_index.setText("3");
                            ll_advance_pay.setVisibility(View.VISIBLE);
                            if (isCanBalance) {
                                tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorGrey));
                                String temapaty = "预付款余额：<font color='#E98D1A'>" + "¥" + mBalance.toString() + "</font>";
                                tv_blance.setText(Html.fromHtml(temapaty));
                                btn_pay_advance.setEnabled(true);
                            } else {
                                tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                                tv_blance.setText("预付款余额不足");
                                btn_pay_advance.setEnabled(false);
                            }
                        } else {
                            ll_pay_qrcode.setVisibility(View.VISIBLE);
                            ll_pay_ways.setVisibility(View.GONE);
                            tv_title.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case BIG_CUSTOMER:
                // BIG_CUSTOMER always offers offline payment, plus the advance section when
                // allowed; it never falls back to the standalone QR panel.
                ll_offline.setVisibility(View.VISIBLE);
                if (isCanAdvance) {
                    tv_later_index.setText("3");
                    ll_advance_pay.setVisibility(View.VISIBLE);
                    if (isCanBalance) {
                        tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorGrey));
                        String temapaty = "预付款余额：<font color='#E98D1A'>" + "¥" + mBalance.toString() + "</font>";
                        tv_blance.setText(Html.fromHtml(temapaty));
                        btn_pay_advance.setEnabled(true);
                    } else {
                        tv_blance.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        tv_blance.setText("预付款余额不足");
                        btn_pay_advance.setEnabled(false);
                    }
                }
                break;
        }
    }

    /**
     * One listener serves both advance buttons, the one in the ways list and the prepay-only one;
     * a null listener leaves any earlier one in place.
     */
    public void setAdvancePayListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            btn_pay_advance.setOnClickListener(onClickListener);
            tv_btn_blance_only.setOnClickListener(onClickListener);
        }
    }

    /**
     * refreshUi hides this text again, so call this after setEnable for it to stay visible; the
     * text is parsed as HTML.
     */
    public NewPaymentDialog setBigTitleText(String text) {
        tv_qrcode_toast_big.setVisibility(View.VISIBLE);
        tv_qrcode_toast_big.setText(Html.fromHtml(text));
        return this;
    }

    public void dismiss() {
        mPayAlertDialog.dismiss();
    }

    /**
     * 收款成功之后，关闭支付相关的所有弹窗
     */
    public void paySuccess() {
        mPayAlertDialog.dismiss();
    }

    public boolean isShowing() {
        if (mPayAlertDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-empty code clears isDismissed, replaces any pending poll with one due in 3000 ms, and
     * draws the same bitmap into both QR image views. An empty or null code only cancels the
     * pending poll. An encoding failure is printed, and the poll stays scheduled.
     */
    public void setQrCode(String qrCode) {
        if (!TextUtils.isEmpty(qrCode)) {
            isDismissed = false;
            mGetDataHandler.removeCallbacks(getDataRunnable);
            mGetDataHandler.postDelayed(getDataRunnable, startDataRunnableTimes);
            try {
                // 180 dp is converted to pixels for both sides, so the code's size tracks screen
                // density.
                Bitmap mBitmap = createQRCode(qrCode, Utils.dp2px(mContext, 180), Utils.dp2px(mContext, 180));
                iv_qrcode.setImageBitmap(mBitmap);
                iv_qrcode_only.setImageBitmap(mBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            mGetDataHandler.removeCallbacks(getDataRunnable);
        }
    }

    public void setTitle(String string) {
        // This text is also the price that setEnable parses, so it must be a bare number such as
        // 12.50.
        tv_qrcode_price.setText(string);
    }

    /**
     * Shows the close button and gives it the caller's listener, which does not dismiss the dialog
     * by itself.
     */
    public NewPaymentDialog setOnClickCancel(final View.OnClickListener onClickListener) {
        qrcode_close.setVisibility(View.VISIBLE);
        qrcode_close.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Shows the close button and makes it only dismiss the dialog.
     */
    public NewPaymentDialog setOnClickCancel() {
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
     * The caller's listener runs first, then the dialog closes; a null listener leaves the
     * button's earlier listener untouched.
     */
    public NewPaymentDialog setOnClickLaterPay(final View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            tv_btn_laterpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    mPayAlertDialog.dismiss();
                }
            });
        }
        return this;
    }

    private View.OnClickListener offlineListener;

    /**
     * Same wrapping as setOnClickLaterPay: the caller's listener runs first, then the dialog is
     * dismissed.
     */
    public NewPaymentDialog setOnClickOffline(final View.OnClickListener onClickListener) {
        offlineListener = onClickListener;
        if (onClickListener != null) {
            tv_btn_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    mPayAlertDialog.dismiss();
                }
            });
        }
        return this;
    }

    /**
     * Encodes the text as a UTF-8 QR code with medium error correction and no quiet-zone margin.
     * It then copies the matrix into an ARGB bitmap whose size is read back from the matrix rather
     * than from the arguments.
     */
    public static Bitmap createQRCode(String url, int imgW, int imgH) throws WriterException {
        HashMap<EncodeHintType, Object> hsp = new HashMap<>();
        //设置编码字符集
        hsp.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置错误集别
        hsp.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        //设置空白边距
        hsp.put(EncodeHintType.MARGIN, 0);
        //获取数据矩阵类
        BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, imgW, imgH, hsp);
        //获取矩阵高度
        int height = bitMatrix.getHeight();
        //获取矩阵宽度
        int width = bitMatrix.getWidth();
        // Pixels left at 0 stay fully transparent, so only dark modules are painted, as opaque
        // black. The array is row-major: with width 540, the module at x 3, y 2 lands at index 2 *
        // 540 + 3 = 1083.
        int[] rgb = new int[width * height];
        //双层for循环进行操作
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    rgb[y * width + x] = 0xff000000;
                }
            }
        }
        //先设置颜色数组，再根据其设置Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //设置像素点
        bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private final int startDataRunnableTimes = 3000;//请求失败，重连
    /**
     * Delay before the next poll after a reply that is not yet paid.
     */
    private final int reDataRunnableTimes = 1000;
    /**
     * Counts consecutive failed polls; any successful reply resets it.
     */
    private int errorTimes = 0;
    private boolean isDismissed = false;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the dialog.
     */
    private Handler mGetDataHandler = new Handler();
    private Runnable getDataRunnable = new Runnable() {
        @Override
        public void run() {
            getPaymentV2Status();
        }
    };
    private OnPollListener onPollListener;

    /**
     * Call before setQrCode so the first poll, due 3000 ms later, already carries the trade number
     * and listener.
     */
    public void setCreatePollListener(OnPollListener createPollListener, String outTradeNo) {
        this.onPollListener = createPollListener;
        this.outTradeNo = outTradeNo;
    }

    /**
     * Sends one status request built from paymentWayType and outTradeNo. mContext must implement
     * LifecycleProvider, because the request is bound to its lifecycle.
     */
    public void getPaymentV2Status() {
        NewPaymentStatusCmd newPaymentV2StatusCmd = new NewPaymentStatusCmd(paymentWayType, outTradeNo);
        HttpRxObserver mObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // A first failure retries after 3000 ms; a second consecutive failure stops
                // polling until setQrCode schedules it again.
                errorTimes++;
                if (errorTimes >= 2) {
                    mGetDataHandler.removeCallbacks(getDataRunnable);
                    return;
                } else {
                    mGetDataHandler.removeCallbacks(getDataRunnable);
                    mGetDataHandler.postDelayed(getDataRunnable, startDataRunnableTimes);
                    return;
                }
            }

            @Override
            protected void onSuccess(Object t) {
                errorTimes = 0;
                // The reply's string form is parsed as JSON. Polling ends only when a listener is
                // set and the status reports success; otherwise the next poll is due in 1000 ms
                // unless the dialog has been dismissed.
                PaymentStatusBean paymentStatusBean = new Gson().fromJson(t.toString(), PaymentStatusBean.class);
                if (onPollListener != null && paymentStatusBean.isSuccess()) {
                    onPollListener.getStatusSuccess(paymentStatusBean);
                    return;
                } else {
                    mGetDataHandler.removeCallbacks(getDataRunnable);
                    if (!isDismissed) {
                        mGetDataHandler.postDelayed(getDataRunnable, reDataRunnableTimes);
                    }
                    return;
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getPaymentV2Status(newPaymentV2StatusCmd.getRequestBody()), (LifecycleProvider) mContext).subscribe(mObserver);
    }

    /**
     * Receives the parsed status once a poll reports the payment as successful.
     */
    public interface OnPollListener {
        void getStatusSuccess(PaymentStatusBean paymentStatusBean);
    }
}
