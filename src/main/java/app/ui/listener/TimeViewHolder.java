package app.ui.listener;

import android.widget.TextView;

/**
 * Caches the time row's item_name view so a recycled picker row skips findViewById.
 */
public final class TimeViewHolder {

    public TextView textView;
}
