package com.galviza.jalrevo.custom_view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a list row's text and icon views in the row's tag, so SingleChoiceAdapter does not look
 * them up again.
 */
public final class ItemViewHolder {
    public TextView text;
    public ImageView icon;
}
