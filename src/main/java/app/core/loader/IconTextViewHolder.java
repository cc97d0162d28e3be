/*
 * Recycler view holder that only wraps a view; iconView and labelView start null and must be
 * assigned by other code before use.
 */
package app.core.loader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class IconTextViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ImageView iconView;
    public TextView labelView;

    public IconTextViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
