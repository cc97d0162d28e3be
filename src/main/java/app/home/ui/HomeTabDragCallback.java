/*
 * Stops a DragView's touches from also starting the home tab's pull-to-refresh. Refreshing is
 * turned off when a drag touch goes down and turned back on when the drag is over.
 */
package app.home.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.jalrevo.core.ui.widget.DragView;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;

public final class HomeTabDragCallback implements DragView.Callback {
    public final HomeFragmentHomeTab homeTab;

    public HomeTabDragCallback(HomeFragmentHomeTab homeTab) {
        this.homeTab = homeTab;
    }

    @Override // com.galviza.jalrevo.core.ui.widget.DragView.Callback
    public final void onDragOver() {
        // Both callbacks skip the change when getRefreshLayout returns null.
        SwipeRefreshLayout layout = this.homeTab.getRefreshLayout();
        if (layout != null) {
            layout.setEnabled(true);
        }
    }

    @Override // com.galviza.jalrevo.core.ui.widget.DragView.Callback
    public final void touchDown() {
        SwipeRefreshLayout layout = this.homeTab.getRefreshLayout();
        if (layout != null) {
            layout.setEnabled(false);
        }
    }
}
