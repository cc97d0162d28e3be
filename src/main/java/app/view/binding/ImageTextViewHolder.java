/*
 * Holds an item view with an image and a label for a BaseRecyclerViewAdapter; the constructor sets
 * neither field, so both start null.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class ImageTextViewHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ImageView icon;
    public TextView label;

    public ImageTextViewHolder(BaseRecyclerViewAdapter adapter, View view) {
        adapter.super(view);
    }
}
