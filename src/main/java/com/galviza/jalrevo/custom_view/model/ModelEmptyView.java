/*
 * Shows an empty-state panel whose icon and message can each be set through XML attributes. The
 * constructor reads both into final fields, and both the constructor and inflateView apply them,
 * each only when the value and the target view are present. inflateView also fills the container,
 * icon and message fields and sets a dark background on this view.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

import app.theme.ColorRes2;

/**
 * Empty View 2
 * 可以单独设置图标和文字
 */
public class ModelEmptyView extends BaseModel2 {

    public ImageView iconIv;

    public TextView messageTv;

    /**
     * The layout that holds the icon and the message; filled by inflateView, null until then.
     */
    public LinearLayout container;

    public final Drawable emptyIcon;

    public final CharSequence emptyText;

    public ModelEmptyView(Context context) {
        this(context, null);
    }

    public ModelEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A missing icon leaves the layout's own image, and an empty or missing text leaves the
     * layout's own message; the view checks cover the case where inflation has not filled those
     * fields yet.
     */
    public ModelEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvEmptyView, defStyleAttr, 0);
        emptyIcon = ta.getDrawable(StyleableAttrs.CvEmptyView_cv_empty_icon);
        emptyText = ta.getText(StyleableAttrs.CvEmptyView_cv_empty_text);

        ta.recycle();

        if (emptyIcon != null) {
            if (iconIv != null) {
                iconIv.setImageDrawable(emptyIcon);
            }
        }

        if (!TextUtils.isEmpty(emptyText)) {
            if (messageTv != null) {
                messageTv.setText(emptyText);
            }
        }
    }

    /**
     * The fields are filled before the attribute values are applied, and the background goes on
     * this view itself, not on the container.
     */
    @Override
    public final View inflateView(Context context) {
        inflate(context, Layout2.cv_layout_list_empty_view_2, this);

        LinearLayout iconView = findViewById(IdResources.llEmptyView);
        container = iconView;
        iconIv = findViewById(IdResources.imageViewIcon);
        messageTv = findViewById(IdResources.textViewMessage);

        if (emptyIcon != null) {
            iconIv.setImageDrawable(emptyIcon);
        }

        if (!TextUtils.isEmpty(emptyText)) {
            messageTv.setText(emptyText);
        }

        setBackgroundColor(getResources().getColor(ColorRes2.ppColorBackgroundDark));
        return this;
    }
}
