package contacts.ui;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.adapter.ItemViewClickListener;

/**
 * ViewHolder for a single tag item.
 */
public final class CloseContactsTagHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public CloseContactsTagHolder(BaseRecyclerViewAdapter adapter, View view) {
        // The qualified super call passes the adapter as the enclosing instance of the inner
        // holder class.
        adapter.super(view);
        clickListener = new ItemViewClickListener(this);
    }

    /**
     * The holder's item click (the adapter's item listeners), which the tag's own click listener
     * runs before it moves the selection.
     */
    public final View.OnClickListener clickListener;

    public TextView text;
}
