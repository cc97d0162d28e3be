// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): a RecyclerView adapter whose rows hold a
// SwipeLayout, with the open rows tracked by its item manager.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

import mode.ItemCountMode;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final SwipeItemManager mItemManger = new SwipeItemManager(this);

    /** The same manager, under the short name some callers use. */
    public final SwipeItemManager b = mItemManger;

    /** Id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /** ItemCountMode is the same Single/Multiple choice under the name one caller imports. */
    public void setMode(ItemCountMode mode) {
        mItemManger.setMode(mode == ItemCountMode.Single ? Attributes.Mode.Single : Attributes.Mode.Multiple);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }
}
