/*
 * Builds a titled login input row from XML attributes. init() reads the styled attributes,
 * inflates view_input_login into this layout and binds the children. It then applies the hint,
 * title, length limit, keyboard type, text sizes, colors, editable or read-only mode, and the
 * visibility of the right image and mView. Each edit runs one TextWatcher that can rewrite the
 * text through Utils.stringFilter1 and shows the title, and for password fields the toggle, only
 * while text is present. It also posts a message to mHandler, which passes the latest text to the
 * one TextChangedListener unless setText(text, false) asked to skip it.
 */
package com.vallania.yjwl_inside.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.utils.Utils;

public class LoginInputView extends RelativeLayout {


    @BindView(R.id.input_title)
    TextView mTitleView;
    @BindView(R.id.input_content)
    EditText mContentView;
    @BindView(R.id.input_content_tv)
    TextView mContentTv;
    @BindView(R.id.input_view)
    View mView;
    @BindView(R.id.input_right)
    ImageView mRightView;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;
    @BindView(R.id.togglePwd_layout)
    LinearLayout togglePwdLayout;

    private Context mContext;
    private String title;
    private String mContentHint;
    private String content;
    private boolean isPwd;
    private boolean isShowView;
    private int inputLength;
    /**
     * Read from attribute index 5 with default 2; values outside 0 to 3 hit no case in init(),
     * leaving the layout's input type.
     */
    private int inputType = 2;//decimal,0   number,1  text,2  phone  3
    private boolean isfocusable;
    private int contentColor;//内容字体颜色
    private int hintTextColor;//提示字体颜色
    private float title_size;
    private float content_size;

    private boolean isChinese;//true 不允许输入中文， false允许 ，默认false
    private boolean isShowRight;

    public LoginInputView(Context context) {
        super(context);
        this.mContext = context;
        init(null);
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public LoginInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Each numeric index below is a position in the LoginInputView styleable array and must
        // follow that array's order.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.LoginInputView);

        mContentHint = t.getString(1);
        title = t.getString(11);

        // Sizes of 0, the default, make the checks further down leave the layout's title and
        // content sizes in place.
        title_size = t.getDimensionPixelSize(12,0);
        content_size = t.getDimensionPixelSize(2,0);

        // The hint color falls back to colorBlack, the same default as the content color, whereas
        // LoginInputNewView uses input_hint_login.
        hintTextColor = t.getColor(3, getResources().getColor(R.color.colorBlack));
        contentColor = t.getColor(0, getResources().getColor(R.color.colorBlack));
        isPwd = t.getBoolean(8,false);
        isShowView = t.getBoolean(10,true);
        isfocusable = t.getBoolean(7,true);
        isChinese = t.getBoolean(6,false);
        inputType = t.getInt(5,2);
        inputLength = t.getInt(4,0);
        isShowRight=t.getBoolean(9,false);
        t.recycle();
        // Inflating into this view must precede ButterKnife.bind, which looks the child ids up
        // inside it; the bound fields stay null until then.
        LayoutInflater.from(mContext).inflate(R.layout.view_input_login, this, true);
        ButterKnife.bind(this);
        //初始化内容提示语
        mContentView.setHint(mContentHint);
        mContentTv.setHint(mContentHint);
        //设置输入长度
        if (inputLength != 0) {
            // Replaces any filters from the layout; with a limit of 6, typing or pasting 8
            // characters into the empty field keeps the first 6. The default 0 skips this.
            mContentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        }
        //键盘类型
        switch (inputType) {
            case 0:
                mContentView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 1:
                mContentView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                mContentView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 3:
                mContentView.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }

        // A missing title attribute yields null, which shows as empty text.
        mTitleView.setText(title);

        //设置字体大小
        if(title_size!=0){
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size);
        }
        if (content_size != 0) {
            mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, content_size);
        }
        mContentTv.setHintTextColor(hintTextColor);
        mContentView.setHintTextColor(hintTextColor);
        mContentTv.setTextColor(contentColor);
        mContentView.setTextColor(contentColor);
        //是否可编辑
        if (isfocusable) {
            // getText() reads from whichever view this flag makes visible.
            mContentTv.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }
        if (isShowRight){
            // The right image is hidden unless index 9 is true, while mView is shown unless index
            // 10 is false.
            mRightView.setVisibility(View.VISIBLE);
        }else{
            mRightView.setVisibility(View.GONE);
        }

        //看线
        if (!isShowView){
            mView.setVisibility(View.GONE);
        }else {
            mView.setVisibility(View.VISIBLE);
        }

        //根据属性，动态设置EditText是否为密码框
        if (isPwd) {
            // Starts masked; each toggle switches between masked and plain text and returns the
            // cursor to the end.
            mContentView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            togglePwd.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                //文本被选中后，设置普通文本
                if(isChecked){
                    mContentView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mContentView.setSelection(mContentView.length());
                }else {
                    mContentView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mContentView.setSelection(mContentView.length());
                }
            });
        }
        mContentView.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Writes the filtered text back only when it differs. The nested watcher
                        // call then sees the filtered text, and the equality check stops further
                        // nesting once the filter leaves it unchanged.
                        if (isChinese) {
                            String strs = mContentView.getText().toString();
                            String str = Utils.stringFilter1(strs);
                            if (!strs.equals(str)) {
                                mContentView.setText(str);
                                mContentView.setSelection(str.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        //有内容时显示标题
                        if(editable.length() > 0){
                            mTitleView.setVisibility(View.VISIBLE);
                        }else {
                            mTitleView.setVisibility(View.GONE);
                        }

                        // The toggle's container appears only for password fields holding text.
                        if(isPwd) {
                            if (editable.toString().length() > 0) {
                                togglePwdLayout.setVisibility(View.VISIBLE);
                            } else {
                                togglePwdLayout.setVisibility(View.GONE);
                            }
                        }

                        if(mHandler != null){
                            // Any message still pending is dropped, so a burst of edits within one
                            // pass of the main loop gives one listener call with the newest text.
                            mHandler.removeMessages(0);
                        }
                        content = editable.toString();
                        mHandler.sendEmptyMessageDelayed(0,0);
                    }
                });

    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // The title text is kept and shown at once, but afterTextChanged still hides the title
        // while the field is empty.
        this.title = title;
        mTitleView.setText(title);
    }


    public EditText getContentView() {
        return mContentView;
    }

    public TextView getContentTv() {
        return mContentTv;
    }

    /**
     * 获取内容
     */
    public String getText() {
        if (isfocusable) {
            return mContentView.getText()+"";
        } else {
            return mContentTv.getText()+"";
        }
    }

    /**
     * 设置内容
     */
    boolean isTextChange = true;

    /**
     * With isTextChange false, the next callback is skipped and the flag is reset to true. The
     * cursor is placed at the end of the text the EditText keeps.
     */
    public void setText(String text, boolean isTextChange) {
        // Assigned before setText, because setText triggers the watcher that posts the message
        // whose handler checks this flag.
        this.isTextChange = isTextChange;
        mContentView.setText(text);
        mContentTv.setText(text);
        // Uses the EditText's length, not text.length(). If a limit of 6 cut an 8-character text
        // to 6, setSelection(8) would be out of range, while 6 is valid.
        mContentView.setSelection(mContentView.length());
    }

    public void setText(String text) {
        // The flag is not touched here, so the listener is usually told about this text, and the
        // cursor stays where setText leaves it.
        mContentView.setText(text);
        mContentTv.setText(text);
    }

    TextChangedListener changedListener;
    /**
     * Created by the field initializer after super() and before the constructor body, so it exists
     * when init() runs; the no-argument Handler posts to the Looper of the creating thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // content is the text from the most recent afterTextChanged. Resetting the flag after
            // every message limits a false from setText to the one delivery that follows it.
            if (changedListener != null && isTextChange) {
                changedListener.afterTextChanged(content);
            }
            isTextChange = true;
        }

    };

    /**
     * 输入内容改变监听器
     */
    public interface TextChangedListener {
        void afterTextChanged(String content);
    }

    public void addTextChangedListener(TextChangedListener listener) {
        // A single listener is held, so each call replaces the previous one; null stops the
        // callbacks.
        changedListener = listener;
    }

}
