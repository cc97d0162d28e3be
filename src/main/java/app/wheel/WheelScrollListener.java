/*
 * Keeps a WheelView aligned to whole items. When scrolling goes idle, it reads the first child's
 * offset and smooth-scrolls toward the nearest item boundary. On scrolls with visible items, it
 * refreshes them. Mode 0 computes the step inline; any other mode uses
 * WheelView.getScrollDistance. The ListView passed in must be a WheelView, because both modes cast
 * it.
 */
package app.wheel;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class WheelScrollListener implements AbsListView.OnScrollListener {
    public final int mode;
    public final ListView listView;

    public WheelScrollListener(final ListView listView, final int mode) {
        this.mode = mode;
        this.listView = listView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (mode) {
            case 0:
                // 0 is SCROLL_STATE_IDLE, so snapping starts only once the list has stopped.
                if (scrollState == 0) {
                    WheelView wheelView = (WheelView) this.listView;
                    View childAt = wheelView.getChildAt(0);
                    if (childAt != null) {
                        float y = childAt.getY();
                        // An offset of 0 is already aligned, and a zero itemHeight also skips
                        // snapping.
                        if (y != 0.0F && wheelView.itemHeight != 0) {
                            int itemHeight = wheelView.itemHeight;
                            // Past half an item, snap forward to the next item instead of back
                            if (!(Math.abs(y) < itemHeight / 2)) {
                                // With itemHeight 100 and y = -70, |y| >= 50, so y becomes 30 and
                                // the target is the next item; itemHeight / 2 truncates, so 101
                                // also gives 50.
                                y += (float) itemHeight;
                            }
                            int distance;
                            // Offsets up to 2 px move exactly; under 12 px move 2 px (y = -8 gives
                            // -2); larger offsets move a truncated sixth (30 gives 5).
                            if (Math.abs(y) <= 2.0F) {
                                distance = (int) y;
                            } else if (Math.abs(y) < 12.0F) {
                                distance = y > 0.0F ? 2 : -2;
                            } else {
                                distance = (int) (y / 6.0F);
                            }
                            wheelView.smoothScrollBy(distance, 50);
                        }
                    }
                }
                return;
            default:
                if (scrollState == 0) {
                    com.galviza.jalrevo.custom_view.wheelview.widget.WheelView wheelView =
                            (com.galviza.jalrevo.custom_view.wheelview.widget.WheelView) this.listView;
                    View childAt = wheelView.getChildAt(0);
                    if (childAt != null) {
                        float y = childAt.getY();
                        if (y != 0.0F && wheelView.itemHeight != 0) {
                            // Under half an item, the distance comes from y itself; otherwise it
                            // comes from itemHeight + y, targeting the next item.
                            if (Math.abs(y) < wheelView.itemHeight / 2) {
                                wheelView.smoothScrollBy(
                                        com.galviza.jalrevo.custom_view.wheelview.widget.WheelView.getScrollDistance(wheelView, y),
                                        50);
                            } else if (!Build.BRAND.toLowerCase().contains("htc")) {
                                // Reached only when the lowercased Build.BRAND does not contain
                                // "htc"; on those devices no forward snap is issued.
                                wheelView.smoothScrollBy(
                                        com.galviza.jalrevo.custom_view.wheelview.widget.WheelView.getScrollDistance(wheelView,
                                                wheelView.itemHeight + y),
                                        50);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
        ListView listView = this.listView;
        switch (mode) {
            case 0:
                // An empty visible range skips the refresh.
                if (visibleItemCount != 0) {
                    WheelView.refreshVisibleItems((WheelView) listView, false);
                }
                return;
            default:
                if (visibleItemCount != 0) {
                    com.galviza.jalrevo.custom_view.wheelview.widget.WheelView.refreshVisibleItems(
                            (com.galviza.jalrevo.custom_view.wheelview.widget.WheelView) listView, false);
                }
                return;
        }
    }
}
