/*
 * Exposes a list to an adapter view either as an endless cycle or as a finite strip padded with
 * blank slots. The padding lets the first and last items sit in the centre of a window of
 * visibleCount positions. Subclasses only build views through getItemView; getView maps raw
 * positions to list indexes and hides padding slots. With itemsEnabled set, isEnabled limits
 * interaction to the one position holding selectedIndex.
 */
package app.ui.loop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

/**
 * an simple implementation for looping the items
 *
 */
public abstract class LoopPagerAdapter extends BaseAdapter {
    public List items = null;
    public boolean infinite = false; // allow cycle scroll

    /**
     * Half of this value (integer division) is the number of padding slots on each side in finite
     * mode. With 3 there is one blank slot before the first item and one after the last.
     */
    public int visibleCount = 3; //currentItem +/- 1
    public boolean itemsEnabled = false;
    public int selectedIndex = -1;

    @Override
    public final boolean areAllItemsEnabled() {
        return !itemsEnabled;
    }

    /**
     * The data set is refreshed only when the flag actually changes, which avoids redundant
     * relayouts. setItems and setVisibleCount notify on every call.
     */
    public final void setItemsEnabled(boolean enabled) {
        if (enabled != this.itemsEnabled) {
            this.itemsEnabled = enabled;
            super.notifyDataSetChanged();
        }
    }

    public final void setItems(List items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public final void setInfinite(boolean infinite) {
        if (infinite != this.infinite) {
            this.infinite = infinite;
            super.notifyDataSetChanged();
        }
    }

    public final void setVisibleCount(int count) {
        this.visibleCount = count;
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // In infinite mode, Integer.MAX_VALUE positions let scrolling go on practically without
        // end, and getView wraps each position by the list size.
        if (infinite) {
            return CollectionUtils.isEmpty(items) ? 0 : Integer.MAX_VALUE;
        }
        // Finite mode adds visibleCount - 1 padding positions. For example, 5 items with
        // visibleCount 3 give 7 positions: 0 and 6 are blank, and 1 to 5 show items 0 to 4.
        return CollectionUtils.isEmpty(items) ? 0 : items.size() + visibleCount - 1;
    }

    @Override
    public final Object getItem(int position) {
        if (CollectionUtils.isEmpty(this.items)) {
            return null;
        }
        // getItem and getItemId wrap the raw position by the list size. Unlike getView, they apply
        // no visibleCount/2 shift.
        return this.items.get(position % this.items.size());
    }

    @Override
    public final long getItemId(int position) {
        if (CollectionUtils.isEmpty(this.items)) {
            return position;
        }
        return position % this.items.size();
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        int index;
        if (this.infinite) {
            // The list must be non-empty here because the modulo would divide by zero. getCount
            // returns 0 for an empty list.
            index = i % this.items.size();
        } else {
            int j = this.visibleCount / 2;
            // Positions outside the centred band are padding. With 5 items and visibleCount 3, j
            // is 1, so positions 0 and 6 get index -1.
            if (i < j || i >= j + this.items.size()) {
                index = -1;
            } else {
                index = i - this.visibleCount / 2;
            }
        }
        View itemView;
        if (index == -1) {
            // Padding slots still build a real view from item 0 so they keep an item's size. They
            // are then hidden with INVISIBLE, which keeps their layout space.
            itemView = getItemView(0, convertView, viewGroup);
        } else {
            itemView = getItemView(index, convertView, viewGroup);
        }
        if (!this.infinite) {
            if (index == -1) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }

        return itemView;
    }

    @Override
    public final boolean isEnabled(int position) {
        if (this.itemsEnabled) {
            if (this.infinite) {
                if (position % this.items.size() == this.selectedIndex) {
                    return true;
                }
            } else if (position == this.selectedIndex + this.visibleCount / 2) {
                return true;
            }
        }
        return false;
    }
}
