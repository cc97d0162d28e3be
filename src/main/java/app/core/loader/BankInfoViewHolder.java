/*
 * Recycler view holder that only wraps a view; bankInfoItem starts null and the constructor never
 * assigns it.
 */
package app.core.loader;

import android.view.View;

import com.galviza.jalrevo.core.viewmodel.ModelBankInfoItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class BankInfoViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ModelBankInfoItem bankInfoItem;

    public BankInfoViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
