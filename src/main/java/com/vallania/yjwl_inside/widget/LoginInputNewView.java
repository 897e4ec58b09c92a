/*
 * Builds a login input row from XML attributes. init() reads the styled attributes, inflates
 * view_input_login_new into this layout and binds the child views. It then applies the hint,
 * length limit, keyboard type, left icon, text size, colors and an editable or read-only mode.
 * Every edit goes through one TextWatcher that can rewrite the text through Utils.stringFilter1,
 * shows the password toggle only while there is text, and posts a message to mHandler. The handler
 * hands the latest text to the single TextChangedListener unless setText(text, false) asked to
 * skip it.
 */
package com.vallania.yjwl_inside.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

public class LoginInputNewView extends RelativeLayout {
    @BindView(R.id.input_content_img)
    ImageView mLeftImageView;
    @BindView(R.id.input_content)
    EditText mContentView;
    @BindView(R.id.input_content_tv)
    TextView mContentTv;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;
    @BindView(R.id.togglePwd_layout)
    LinearLayout togglePwdLayout;
    private Context mContext;
    private String mContentHint;
    private String content;
    private boolean isPwd;
    private int inputLength;
    /**
     * Read from attribute index 5 with default 2; a value other than 0 to 3 matches no case in
     * init(), so the input type from the layout stays.
     */
    private int inputType = 2;//decimal,0   number,1  text,2  phone  3
    private boolean isfocusable;
    private int contentColor;//内容字体颜色
    private int hintTextColor;//提示字体颜色
    private float content_size;

    private boolean isChinese;//true 不允许输入中文， false允许 ，默认false

    private Drawable leftImage = null;

    /**
     * With no attributes given, init() uses the default value of every attribute.
     */
    public LoginInputNewView(Context context) {
        super(context);
        this.mContext = context;
        init(null);
    }

    public LoginInputNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public LoginInputNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Values are fetched by their position in the LoginInputViewNew styleable array, so each
        // numeric index below must keep matching the order of that array.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.LoginInputViewNew);

        mContentHint = t.getString(1);

        // 0, the default, later means the layout's text size is kept; the pixel count comes back
        // as an int and is widened to float.
        content_size = t.getDimensionPixelSize(2,0);
        hintTextColor = t.getColor(3, getResources().getColor(R.color.input_hint_login));
        contentColor = t.getColor(0, getResources().getColor(R.color.colorBlack));
        isPwd = t.getBoolean(8,false);
        isfocusable = t.getBoolean(7,true);
        isChinese = t.getBoolean(6,false);
        inputType = t.getInt(5,2);
        inputLength = t.getInt(4,0);
        leftImage = t.getDrawable(9);
        t.recycle();
        // Inflation with attachToRoot true has to come before ButterKnife.bind, because binding
        // searches this view for the child ids; every bound field used below is null until both
        // have run.
        LayoutInflater.from(mContext).inflate(R.layout.view_input_login_new, this, true);
        ButterKnife.bind(this);
        //初始化内容提示语
        mContentView.setHint(mContentHint);
        mContentTv.setHint(mContentHint);
        //设置输入长度
        if (inputLength != 0) {
            // setFilters replaces whatever filters the layout set. With a limit of 11, pasting 13
            // characters into the empty field keeps the first 11. A limit of 0, the default, adds
            // no filter.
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

        //左侧图片
        if( leftImage != null){
            mLeftImageView.setImageDrawable(leftImage);
        }

        //设置字体大小
        if (content_size != 0) {
            mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, content_size);
        }
        mContentTv.setHintTextColor(hintTextColor);
        mContentView.setHintTextColor(hintTextColor);
        mContentTv.setTextColor(contentColor);
        mContentView.setTextColor(contentColor);
        //是否可编辑
        if (isfocusable) {
            // Only one of the two views is shown, and getText() uses the same isfocusable flag to
            // pick the view it reads.
            mContentTv.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }

        //根据属性，动态设置EditText是否为密码框
        if (isPwd) {
            // The field starts masked; the toggle's listener swaps between masked and plain text
            // and each time puts the cursor back at the end of the text.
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
                        // The filtered text is written back only when it differs. That setText
                        // fires this watcher again with the filtered text, and the equality check
                        // ends the nesting once the filter returns it unchanged.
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
                        // The toggle's container shows only while the field holds text; until the
                        // first edit its visibility is whatever the layout gives.
                        if(isPwd) {
                            if (editable.toString().length() > 0) {
                                togglePwdLayout.setVisibility(View.VISIBLE);
                            } else {
                                togglePwdLayout.setVisibility(View.GONE);
                            }
                        }

                        if(mHandler != null){
                            // Removing the pending message first means several edits within one
                            // pass of the main loop yield a single listener call, carrying the
                            // text stored in content just below.
                            mHandler.removeMessages(0);
                        }
                        content = editable.toString();
                        // A delay of 0 still defers the call until the current event has been
                        // handled, so the listener runs outside the TextWatcher.
                        mHandler.sendEmptyMessageDelayed(0,0);
                    }
                });

    }

    /**
     * The drawable is stored and shown at once; init() skips a null, but a null passed here clears
     * the ImageView.
     */
    public void setLeftImageView(Drawable leftImage) {
        this.leftImage = leftImage;
        mLeftImageView.setImageDrawable(leftImage);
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
     * With isTextChange false, the listener is not told about this text. The flag returns to true
     * when the posted message runs. The cursor is placed at the end of the text the EditText keeps.
     */
    public void setText(String text, boolean isTextChange) {
        // The flag must be set before setText, because setText fires the TextWatcher, which posts
        // the message whose handler reads it.
        this.isTextChange = isTextChange;
        mContentView.setText(text);
        mContentTv.setText(text);
        // The EditText's own length is used rather than text.length(). If a limit of 11 cut a
        // 13-character text to 11, setSelection(13) would be out of range, while 11 is valid.
        mContentView.setSelection(mContentView.length());
    }

    public void setText(String text) {
        // Leaves isTextChange untouched, so the listener normally hears about this text; the
        // cursor is not moved.
        mContentView.setText(text);
        mContentTv.setText(text);
    }

    TextChangedListener changedListener;
    /**
     * As a field initializer this runs after super() and before the constructor body, so mHandler
     * already exists when init() attaches the TextWatcher; the no-argument Handler uses the Looper
     * of the thread that builds the view.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // content holds the text stored by the last afterTextChanged before this message. The
            // flag is reset after each message, so a false from setText suppresses only the
            // delivery that follows it.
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

    /**
     * Only one listener is kept: a new call replaces it, and null stops deliveries.
     */
    public void addTextChangedListener(TextChangedListener listener) {
        changedListener = listener;
    }
}
