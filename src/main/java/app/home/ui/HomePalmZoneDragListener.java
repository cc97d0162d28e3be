/*
 * Keeps the home palm zone's swipe-to-refresh from competing with a DragView. Refresh is turned
 * off when a touch on the drag view begins and turned back on when the drag ends. Both callbacks
 * read the tab's binding each time, so they do nothing once the binding or its refresh layout is
 * null.
 */
package app.home.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.jalrevo.core.ui.widget.DragView;
import com.galviza.jalrevo.main.databinding.MainFragmentHomePalmZoneRealLayoutBinding;
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2;

public final class HomePalmZoneDragListener implements DragView.Callback {
    public final HomePalmZoneTabV2 homeTab;

    public HomePalmZoneDragListener(HomePalmZoneTabV2 homeTab) {
        this.homeTab = homeTab;
    }

    @Override
    public final void onDragOver() {
        MainFragmentHomePalmZoneRealLayoutBinding binding = this.homeTab.binding;
        if (binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public final void touchDown() {
        MainFragmentHomePalmZoneRealLayoutBinding binding = this.homeTab.binding;
        if (binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }
}
