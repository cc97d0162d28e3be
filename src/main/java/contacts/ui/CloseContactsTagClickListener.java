/*
 * Click listener for one tag item. When the tag is not yet selected, it runs the holder's click
 * listener, stores the position as the adapter's selection and redraws the whole list.
 */
package contacts.ui;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.adapter.CloseContactsTagAdapter;

/**
 * Selects the clicked tag in {@link CloseContactsTagAdapter} unless it is already selected.
 */
public final class CloseContactsTagClickListener implements View.OnClickListener {
    public final CloseContactsTagAdapter tagAdapter;
    public final int position;
    public final CloseContactsTagHolder holder;

    public CloseContactsTagClickListener(CloseContactsTagAdapter tagAdapter, int position, CloseContactsTagHolder holder) {
        this.tagAdapter = tagAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the already selected tag returns early, so the holder's listener does not fire
        // again and no redraw happens.
        if (this.tagAdapter.selectedPosition == this.position) {
            return;
        }
        this.holder.clickListener.onClick(view);
        this.tagAdapter.selectedPosition = this.position;
        this.tagAdapter.notifyDataSetChanged();
    }
}
