/*
 * Recycler view holder that only wraps a view; imageView and textView start null and must be
 * assigned by other code before use.
 */
package app.core.loader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class ImageTextViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ImageView imageView;
    public TextView textView;

    public ImageTextViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
