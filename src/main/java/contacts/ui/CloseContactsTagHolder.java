package contacts.ui;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * ViewHolder for a single tag item.
 */
public final class CloseContactsTagHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public CloseContactsTagHolder(BaseRecyclerViewAdapter adapter, View view) {
        // The qualified super call passes the adapter as the enclosing instance of the inner
        // holder class.
        adapter.super(view);
    }

    public TextView text;
}
