/*
 * Bare recycler view holder that only wraps a view for its adapter, with no fields or setup of its
 * own.
 */
package app.core.loader;

import android.view.View;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class DefaultViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public DefaultViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
