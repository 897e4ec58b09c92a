/*
 * Compound input field that inflates view_input and sets title, hint, colours, sizes, input type,
 * length and Chinese-only filters, a required marker, an underline and an optional password toggle
 * from XML attributes. An editable field shows the EditText; otherwise a read-only TextView shows
 * the same text. Edits are debounced through a handler, and 100 ms after the last change the
 * latest text goes to the single TextChangedListener. setText with false suppresses the next such
 * callback.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框组件
 */
public class InputView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in init, so they are null until the layout has been inflated.
     */
    @BindView(R.id.input_title_flag) TextView mVereistView;
    @BindView(R.id.input_content) EditText mContentView;//输入
    @BindView(R.id.input_title) TextView mTitleView;//标题
    @BindView(R.id.input_content_flag) TextView mContentFlagView;
    @BindView(R.id.input_content_tv) TextView mContentTv;//输入文本
    @BindView(R.id.input_view) View mView;
    @BindView(R.id.togglePwd) ToggleButton togglePwd;
    @BindView(R.id.togglePwd_layout) LinearLayout togglePwdLayout;

    private Context mContext;

    private boolean isfocusable;//是否可以编辑
    private boolean isVereist;//是否为必填项
    private boolean isVereistPlace;//是否占必填位置
    private String title;//标题
    private String content;
    private String mContentHint;
    private int hintTextColor;//提示字体颜色
    private int contentColor;//输入字体颜色
    private int titleColor;//title字体颜色
    /**
     * Default 2 is plain text; the switch in init maps the other codes.
     */
    private int inputType = 2;//输入类型
    /**
     * Zero means no length limit is applied.
     */
    private int inputLength;//最大输入长度
    private boolean isChinese;//是否只能输入中文
    private boolean isPwd;//是否是密码类型
    private boolean isShowView;//是否显示下划线
    private float title_size;
    private float content_size;

    //过滤输入的字符串，只保留汉字
    InputFilter filter = new InputFilter() {
        // Keeps an insertion only if the whole inserted text is Chinese characters from U+4E00 to
        // U+9FA5; otherwise returns an empty string and the whole chunk is dropped. Example:
        // pasting "中a" inserts nothing, while "中文" is kept by returning null.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
            Matcher m = p.matcher(source.toString());
            if (!m.matches()) {
                return "";

            } else {
                return null;
            }
        }
    };


    /**
     * Set false by setText(text, false) to skip one listener callback; the handler puts it back to
     * true after every message.
     */
    boolean isTextChange = true;
    /**
     * 0:数字话键盘
     * 1：数字
     * 2：字符
     * 3：电话
     */

    public InputView(Context context) {
        super(context);
        this.mContext = context;
        init(null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    /**
     * Reads all attributes first, then inflates and binds, then applies settings; the bound views
     * do not exist before inflate and bind.
     */
    private void init(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.InputView);
        mContentHint = t.getString(R.styleable.InputView_content_hint);
        title = t.getString(R.styleable.InputView_input_title);
        // A size of 0, when the attribute is absent or zero, keeps the layout's own text size.
        title_size = t.getDimensionPixelSize(R.styleable.InputView_title_size, 0);
        content_size = t.getDimensionPixelSize(R.styleable.InputView_content_size, 0);
        hintTextColor = t.getColor(R.styleable.InputView_hint_text_color, getResources().getColor(R.color.colorBlack));
        contentColor = t.getColor(R.styleable.InputView_content_color, getResources().getColor(R.color.colorBlack));
        titleColor = t.getColor(R.styleable.InputView_title_color, getResources().getColor(R.color.colorWaybillTabText));
        isPwd = t.getBoolean(R.styleable.InputView_is_pwd, false);
        isShowView = t.getBoolean(R.styleable.InputView_is_showView, true);
        isfocusable = t.getBoolean(R.styleable.InputView_isfocusable, true);
        isChinese = t.getBoolean(R.styleable.InputView_is_chinese, false);
        inputType = t.getInt(R.styleable.InputView_input_type, 2);
        inputLength = t.getInt(R.styleable.InputView_input_length, 0);
        isVereist = t.getBoolean(R.styleable.InputView_isVereist, false);
        isVereistPlace = t.getBoolean(R.styleable.InputView_isVereistPlace, true);
        t.recycle();

        LayoutInflater.from(mContext).inflate(R.layout.view_input, this, true);
        ButterKnife.bind(this);

        mContentView.setHint(mContentHint);
        mContentTv.setHint(mContentHint);

        if (inputLength != 0) {
            mContentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        }

        if (isChinese) {
            // setFilters replaces the whole array, so the length filter set just above must be
            // included again alongside the Chinese filter.
            mContentView.setFilters(inputLength != 0 ? new InputFilter[]{new InputFilter.LengthFilter(inputLength), filter} : new InputFilter[]{filter});
        }

        // Codes: 0 decimal number pad, 1 whole numbers, 2 text, 3 phone; any other value keeps the
        // input type from the layout.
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
            default:
                break;
        }
        mTitleView.setText(title);
        if (title_size != 0) mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size);
        if (content_size != 0) mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, content_size);
        mContentTv.setHintTextColor(hintTextColor);
        mContentView.setHintTextColor(hintTextColor);
        mTitleView.setTextColor(titleColor);
        mContentTv.setTextColor(contentColor);
        mContentView.setTextColor(contentColor);

        // A required field shows the marker; otherwise INVISIBLE keeps its space and GONE removes
        // it.
        if (isVereist) {
            mVereistView.setVisibility(View.VISIBLE);

        } else if (isVereistPlace) {
            mVereistView.setVisibility(View.INVISIBLE);

        } else {
            mVereistView.setVisibility(View.GONE);
        }

        // Only one of the two views is shown, and getText reads from whichever that is.
        if (isfocusable) {
            mContentTv.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);

        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }

        if (!isShowView) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }


        if (isPwd) {
            // Starts masked; checking the toggle shows plain text, unchecking masks it again, and
            // each switch puts the caret back at the end.
            mContentView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            togglePwd.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    mContentView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mContentView.setSelection(mContentView.length());
                } else {
                    mContentView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mContentView.setSelection(mContentView.length());
                }
            });
        }

        //监听输入动作
        mContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The toggle is visible only while the field holds text, and only for password
                // fields.
                if (isPwd) {
                    if (editable.toString().length() > 0) {
                        togglePwdLayout.setVisibility(VISIBLE);
                    } else {
                        togglePwdLayout.setVisibility(GONE);
                    }
                }
                //使用handler解决afterTextChanged多次调用的问题
                if (mHandler != null) {
                    // Cancelling the pending message and scheduling a new one means, for example,
                    // three keystrokes 50 ms apart produce a single callback 100 ms after the last
                    // one, carrying the final text.
                    mHandler.removeMessages(0);
                }
                // content is stored before the message is sent, so the handler reads the latest
                // text when it fires.
                content = editable.toString();
                mHandler.sendEmptyMessageDelayed(0, 100);
            }
        });
    }

    /**
     * Handles messages on the looper of the thread that constructed the view.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sends the text only when a listener is set and the pending change was not
            // suppressed; isTextChange resets afterwards either way, so a suppression covers just
            // one callback.
            if (changedListener != null && isTextChange) {
                changedListener.afterTextChanged(content);
            }
            isTextChange = true;
        }

    };

    public EditText getContentView() {
        return mContentView;
    }

    public TextView getContentFlagView() {
        return mContentFlagView;
    }

    public TextView getContentTv() {
        return mContentTv;
    }


    public String getText() {
        // Appending "" turns the CharSequence into a String.
        return isfocusable ? mContentView.getText() + "" : mContentTv.getText() + "";
    }

    public void setText(String text, boolean isTextChange) {
        // Passing false suppresses the next debounced callback caused by this write; both views
        // get the same text.
        this.isTextChange = isTextChange;
        mContentView.setText(text);
        mContentTv.setText(text);
        if (!TextUtils.isEmpty(text)) {
            try {
                // The caret goes to the end of the text the EditText keeps, which a filter may
                // have shortened.
                mContentView.setSelection(mContentView.length()); //设置光标位置在最后
            } catch (Exception e) {
                // A failed caret move is only logged; the text has already been set.
                LogUtils.e(e.getMessage());
            }
        }
    }

    public void setText(String text) {
        // Leaves isTextChange and the caret as they are, so the change reaches the listener unless
        // a suppression is still pending.
        mContentView.setText(text);
        mContentTv.setText(text);
    }

    public interface TextChangedListener {
        void afterTextChanged(String text);
    }

    /**
     * Holds a single listener; addTextChangedListener replaces any earlier one rather than adding
     * another.
     */
    TextChangedListener changedListener;

    public void addTextChangedListener(TextChangedListener changedListener) {
        this.changedListener = changedListener;
    }
}
