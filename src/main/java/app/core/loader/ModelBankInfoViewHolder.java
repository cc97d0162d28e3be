/*
 * Recycler view holder that only wraps a view; its bankInfoItem field starts null and the
 * constructor never assigns it, so callers must set it.
 */
package app.core.loader;

import android.view.View;

import com.galviza.jalrevo.core.viewmodel.ModelBankInfoItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class ModelBankInfoViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ModelBankInfoItem bankInfoItem;

    public ModelBankInfoViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
