package wheelview.state;

import android.view.View;

import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

import com.blankj.utilcode.util.CollectionUtils;

/**
 * Moves the wheel to the given item and makes it visible.
 */
public final class WheelSetCurrentItemTask implements Runnable {
    public final WheelView wheelView;
    public final int itemIndex;

    public WheelSetCurrentItemTask(WheelView wheelView, int itemIndex) {
        this.wheelView = wheelView;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void run() {
        // Example for loop mode with 10 items, itemIndex 3 and visibleCount 5: 107374182*10 + 3 -
        // 2 = 1073741821. Empty items always give 0.
        WheelView wheelView = this.wheelView;
        // In loop mode the index is moved to the middle of the virtual item range.
        int currentItem = CollectionUtils.isEmpty(wheelView.items) ? 0 : (wheelView.isLoop ? (this.itemIndex + ((1073741823 / wheelView.items.size()) * wheelView.items.size())) - (wheelView.visibleCount / 2) : this.itemIndex);
        WheelView.selectItem(wheelView, currentItem);
        WheelView.setPending(wheelView, false);
        // The wheel is shown only after the item is selected.
        wheelView.setVisibility(View.VISIBLE);
    }
}
