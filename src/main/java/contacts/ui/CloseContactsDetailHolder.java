/*
 * Recycler view holder for close contacts detail items. It binds to an adapter instance and
 * exposes ten public view fields, which stay null until assigned from outside.
 */
package contacts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * ViewHolder that keeps references to the item's views.
 */
public final class CloseContactsDetailHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public CloseContactsDetailHolder(BaseRecyclerViewAdapter adapter, View view) {
        // The qualified super call is needed because BaseRecyclerViewHolder is an inner class and
        // must be bound to an adapter instance.
        adapter.super(view);
    }

    public RelativeLayout container;
    public ImageView avatar;
    public TextView label;
    public TextView value;
    public ImageView icon;
    public RelativeLayout itemLayout;
    public TextView title;
    public TextView subtitle;
    public ImageView arrow;
    public ImageView checkIcon;
}
