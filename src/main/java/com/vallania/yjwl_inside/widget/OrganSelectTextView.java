/*
 * Compound row made of a label, an optional type field, an organisation field, a delete icon and a
 * more icon, configured from XML attributes. init() reads the attributes, inflates
 * view_organ_select into this layout, binds the child views through ButterKnife and wires each
 * click to an optional listener set by the caller. The row itself only forwards clicks, and it
 * shows the delete icon whenever the organisation text is non-empty.
 */
package com.vallania.yjwl_inside.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallania.yjwl_inside.R;

public class OrganSelectTextView extends RelativeLayout {
    @BindView(R.id.organ_select_label)
    TextView mLabelView;
    @BindView(R.id.organ_select_type)
    TextView mTypeView;
    @BindView(R.id.organ_select)
    TextView mOrganView;
    @BindView(R.id.organ_select_delete)
    ImageView mDeleteView;
    @BindView(R.id.organ_select_more)
    ImageView mMoreView;
    private Context mContext;
    String labelText;
    String typeHint;
    String OrganHint;
    int labelColor;
    int typeVisibility;
    private OrganOnClickListener mOrganOnClickListener;
    private TypeOnClickListener mTypeOnClickListener;
    private DeleteOnClickListener mDeleteOnClickListener;


    /**
     * Only the two attribute constructors call init(). After this one, no layout is inflated and
     * the bound child fields stay null, while the setters below use them.
     */
    public OrganSelectTextView(Context context) {
        super(context);
        mContext = context;
    }

    public OrganSelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public OrganSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Attributes are read by their position in R.styleable.OrganSelectTextView: 0 is label
        // color, 1 label text, 2 organisation hint, 3 type hint and 4 type visibility.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.OrganSelectTextView);
        labelText = t.getString(1);
        typeHint = t.getString(3);
        OrganHint = t.getString(2);
        // Falls back to the black color resource when no label color is given.
        labelColor = t.getInt(0, getResources().getColor(R.color.colorBlack));
        typeVisibility = t.getInt(4, 0);
        // Recycled before inflating, because every value has already been copied into a field.
        t.recycle();
        LayoutInflater.from(mContext).inflate(R.layout.view_organ_select, this, true);
        // Binding must follow the inflate, because the annotated fields are looked up among the
        // inflated children.
        ButterKnife.bind(this);
        mLabelView.setText(labelText);
        mTypeView.setHint(typeHint);
        mOrganView.setHint(OrganHint);
        mLabelView.setTextColor(labelColor);
        // A type visibility of 0, which is also the default, shows the type field; any other value
        // hides it.
        if (typeVisibility == 0) {
            mTypeView.setVisibility(VISIBLE);
        } else {
            mTypeView.setVisibility(GONE);
        }
        mOrganView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the delete icon in step with the text. setOrganViewText with an empty
                // string hides it, and any non-empty text shows it.
                if (editable.toString().length()>0){
                    mDeleteView.setVisibility(VISIBLE);
                }else {
                    mDeleteView.setVisibility(GONE);
                }
            }
        });
        mOrganView.setOnClickListener(v -> {
            if (mOrganOnClickListener != null) {
                mOrganOnClickListener.onClick(v);
            }
        });

        // The more icon and the organisation text share one listener, so a tap on either reaches
        // the same callback.
        mMoreView.setOnClickListener(v -> {
            if (mOrganOnClickListener != null) {
                mOrganOnClickListener.onClick(v);
            }
        });

        mTypeView.setOnClickListener(v -> {
            if (mTypeOnClickListener != null) {
                mTypeOnClickListener.onClick(v);
            }
        });

        // The icon only forwards the tap; clearing the organisation text is left to the listener.
        mDeleteView.setOnClickListener(v -> {
            if (mDeleteOnClickListener != null) {
                mDeleteOnClickListener.onClick(v);
            }
        });
    }

    public void setTypeOnClickListener(TypeOnClickListener mTypeOnClickListener) {
        this.mTypeOnClickListener = mTypeOnClickListener;
    }

    public void setOrganHint(String hint) {
        mOrganView.setHint(hint);

    }

    public void setLabelText(String text) {
        mLabelView.setText(text);
    }

    public void setShowText(String showText) {
        // The hint is the label with a fixed prompt in front; for example, label X gives the hint
        // 请选择X.
        mLabelView.setText(showText);
        mOrganView.setHint("请选择" + showText);
    }

    public void setOrganOnClickListener(OrganOnClickListener mOrganOnClickListener) {
        this.mOrganOnClickListener = mOrganOnClickListener;
    }

    public TextView getTv() {
        return mTypeView;
    }

    /**
     * Returns the type field's tag instead of this view's own. Data stored on the type field with
     * setTag is read back through this view.
     */
    @Override
    public Object getTag() {
        return mTypeView.getTag();
    }

    public void setDeleteOnClickListener(DeleteOnClickListener mDeleteOnClickListener) {
        this.mDeleteOnClickListener = mDeleteOnClickListener;
    }

    public interface OrganOnClickListener {
        void onClick(View view);
    }

    public interface TypeOnClickListener {
        void onClick(View view);
    }

    public interface DeleteOnClickListener {
        void onClick(View view);
    }

    public void setTypeViewText(String text) {
        mTypeView.setText(text);
    }

    public void setOrganViewText(String text) {
        mOrganView.setText(text);
    }
}
