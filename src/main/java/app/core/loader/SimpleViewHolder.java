/*
 * Minimal recycler view holder that hands the view to the adapter's inner base holder and does
 * nothing else.
 */
package app.core.loader;

import android.view.View;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class SimpleViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public SimpleViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
