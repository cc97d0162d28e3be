package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.loop.LoopPagerAdapter;

import app.res.LayoutResources;
import app.res.ResourceIds;

/**
 * Adapter that draws each wheel entry as a text row from a small inflated layout, reusing rows
 * through a holder kept in each row's tag.
 */
public final class WheelTextAdapter
extends LoopPagerAdapter {
    public final DatePickerDialog dialog;

    /**
     * Sets inherited fields: no items yet, no looping, three visible rows, items disabled and
     * selection index -1.
     */
    public WheelTextAdapter(DatePickerDialog datePickerDialog) {
        super();
        this.dialog = datePickerDialog;
        this.items = null;
        this.infinite = false;
        this.visibleCount = 3;
        this.itemsEnabled = false;
        this.selectedIndex = -1;
    }

    @Override
    public final View getItemView(int n10, View view, ViewGroup parent) {
        WheelItemHolder wheelItemHolder;
        if (view == null) {
            // New rows are inflated with no parent and get a holder stored as their tag.
            view = LayoutInflater.from(this.dialog.getContext()).inflate(LayoutResources.mtn_wheel_item_layout, null);
            wheelItemHolder = new WheelItemHolder();
            wheelItemHolder.text = (TextView)view.findViewById(ResourceIds.mtn_txt);
            view.setTag(wheelItemHolder);
        } else {
            // A reused row must carry the holder set above, or this cast fails.
            wheelItemHolder = (WheelItemHolder)view.getTag();
        }
        // items must be set before rows are drawn, and n10 indexes into it.
        wheelItemHolder.text.setText((CharSequence)this.items.get(n10));
        return view;
    }
}
