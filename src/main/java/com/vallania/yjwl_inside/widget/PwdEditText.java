/*
 * Inflates view_pwd_edit into itself, binds its views with ButterKnife, and copies android:hint
 * from this view's attributes to the inner field. The field starts masked; the toggle switches
 * between masked and plain text, and a text watcher shows the toggle only while the field has
 * text.
 */
package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;

/**
 * A password field with a show/hide toggle, which is visible only while the field has text
 * (the password-change screen).
 */
public class PwdEditText extends RelativeLayout {

    @BindView(R.id.content_ed)
    EditText mContentView;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;
    @BindView(R.id.togglePwd_layout)
    LinearLayout togglePwdLayout;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pwd_edit, this, true);
        // Binding has to follow the inflate, since the annotated fields are looked up among the
        // views it added.
        ButterKnife.bind(this);
        // The field's hint comes from android:hint on this view in the layout.
        TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mContentView.setHint(t.getText(0));
        t.recycle();
        // Masked from the start, matching the toggle's unchecked state.
        mContentView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mContentView.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                mContentView.setSelection(mContentView.length());
            }
        });
        mContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides the toggle again, and typing the first character shows
                // it.
                togglePwdLayout.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public String getText() {
        // Adding an empty string turns the Editable into a String.
        return mContentView.getText() + "";
    }
}
