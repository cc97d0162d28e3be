/*
 * A recycler view holder whose mutable title field is not set by its constructor. Its superclass
 * is an inner class of BaseRecyclerViewAdapter, so the adapter supplies the enclosing instance
 * through the qualified super call.
 */
package app.ui.holders;

import android.view.View;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.model.ModelRecordListTitle;

public final class RecordTitleViewHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public ModelRecordListTitle title;

    public RecordTitleViewHolder(BaseRecyclerViewAdapter baseRecyclerViewAdapter, View view) {
        baseRecyclerViewAdapter.super(view);
    }
}
