package com.vallania.yjwl_inside.ui.main.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.obdeLor.ActiveCallBack;
import com.obdeLor.OTGReadCardAPI;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseFragment;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.widget.InputView;

// Text watchers and the message handler that fill in the shipper's ID card fields and name,
// and the watcher that requests the freight estimate.
public class WaybillInputFragment extends BaseFragment implements IWaybillInputView, ActiveCallBack {

    @BindView(R.id.waybill_input_shipName)
    InputView mShipNameView;
    private OTGReadCardAPI ReadCardAPI;
    @BindView(R.id.waybill_input_shipIdCard)
    EditText mShipIdCardView;
    @BindView(R.id.waybill_input_shipIdCardName)
    EditText mShipIdCardNameView;
    boolean isShipIdCardTextChange = true;
    private String myText;
    private Handler mGetAdviceFreightHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getAdviceFreight();
        }
    };

    private BigCustomerBean shipBean = null;
    boolean isReceiptPay = false;



    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels pending message 0 and sends a new one, so the handler runs once,
            // 300 ms after the last edit, with myText holding the latest text.
            if (mHandler != null)
                mHandler.removeMessages(0);
            myText = s.toString();
            mHandler.sendEmptyMessageDelayed(0, 300/*延时300毫秒*/);

        }
    }

    private class MyOtherTextWatcher implements TextWatcher {
        TextView view;

        public MyOtherTextWatcher(TextView view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same debounce, with 500 ms.
            if (mMyOtherHandler != null) {
                mMyOtherHandler.removeMessages(0);
                mMyOtherHandler.sendEmptyMessageDelayed(0, 500/*延时500毫秒*/);
            }
        }
    }


    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Messages with what -1234 are ignored; zero or less clears the ID card field and both
            // tags.
            if (msg.what != -1234) {
                try {
                    if (msg.what <= 0) {
                        mShipIdCardView.setText("");
                        mShipIdCardView.setTag("");
                        mShipNameView.setTag("");
                    } else {
                        // Cleared before the setText calls below, so the text changes they trigger
                        // happen while it is false.
                        isShipIdCardTextChange = false;
                        mShipIdCardView.setText(constructIdCardNew(ReadCardAPI
                                .GetTwoCardInfo().szTwoIdNo.trim()));
                        // The tag keeps the trimmed number as read; the text shows
                        // constructIdCardNew's form of it.
                        mShipIdCardView.setTag(ReadCardAPI.GetTwoCardInfo().szTwoIdNo.trim());
                        // The shipper name is only filled when there is no shipBean, or one that
                        // is neither monthly nor receipt-pay.
                        if(shipBean==null ||  (!shipBean.isMonthly() && !shipBean.isReceiptPay())) {
                            String name = mShipNameView.getText();
                            if(TextUtils.isEmpty(name)){
                                mShipNameView.setText(ReadCardAPI
                                        .GetTwoCardInfo().szTwoIdName.trim());
                            }
                            if(!TextUtils.isEmpty(name)) {
                                // A one-character name is always replaced by the card name.
                                if (name.length() == 1) {
                                    mShipNameView.setText(ReadCardAPI.GetTwoCardInfo().szTwoIdName.trim());
                                } else if (name.length() == 2) {
                                    // A two-character name ending in 总 or 师, or a three-character
                                    // one ending in 老板, is replaced by the card name; other names
                                    // of two or more characters are kept.
                                    String nameStr = name.substring(1, name.length());
                                    if ("总".equals(nameStr) || "师".equals(nameStr)) {
                                        mShipNameView.setText(ReadCardAPI.GetTwoCardInfo().szTwoIdName.trim());
                                    }
                                } else if (name.length() == 3) {
                                    String nameStr = name.substring(1, name.length());
                                    if ("老板".equals(nameStr)) {
                                        mShipNameView.setText(ReadCardAPI.GetTwoCardInfo().szTwoIdName.trim());
                                    }
                                }
                            }
                        }
                        mShipIdCardNameView.setText(ReadCardAPI
                                .GetTwoCardInfo().szTwoIdName.trim());
                        // Keep every GetTwoCardInfo read above this release.
                        ReadCardAPI.release();
                    }
                } catch (Exception e) {
                    // Any exception becomes a toast; steps after the throw, release included, are
                    // skipped.
                    showToast(e.getMessage());
                }
            }
        }
    }

    public class GoodInfoWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Freight is requested 800 ms after the last goods edit; earlier pending requests are
            // dropped.
            if (mGetAdviceFreightHandler != null) {
                mGetAdviceFreightHandler.removeMessages(0);
                mGetAdviceFreightHandler.sendEmptyMessageDelayed(0, 800/*延时800毫秒*/);
            }
        }
    }
}
