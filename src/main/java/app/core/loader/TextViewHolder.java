/*
 * Recycler view holder that only wraps a view; textView starts null and the constructor never
 * assigns it.
 */
package app.core.loader;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class TextViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public TextView textView;

    public TextViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
