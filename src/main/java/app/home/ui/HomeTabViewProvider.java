/*
 * Returns, depending on the type fixed at construction, either a HomeTabLoadTask for the home tab
 * or one view looked up in the tab's root view. Each call repeats the lookup, and lookups return
 * null while rootView is null.
 */
package app.home.ui;

import android.view.View;
import android.widget.ImageView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.custom_view.async.AsyncViewStub;
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.galviza.jalrevo.ui.view.HomeScrollView;

import kotlin.jvm.functions.Function0;

public final class HomeTabViewProvider implements Function0 {
    public final int type;
    public final HomeFragmentHomeTab homeTab;

    public HomeTabViewProvider(HomeFragmentHomeTab homeTab, int type) {
        this.type = type;
        this.homeTab = homeTab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View rootView;
        // Type 0 builds a new HomeTabLoadTask with type 0. Type 1 gives the async top ad stub, 2
        // the home scroll view, 3 the vertical swipe refresh layout, and 4 the message holder
        // image. Any other value gives the message holder view as a plain View, without a cast.
        switch (this.type) {
            case 0:
                // This branch does not use the root view, so it never returns null, even before
                // the view exists.
                return new HomeTabLoadTask(this.homeTab, 0);
            case 1:
                rootView = this.homeTab.rootView;
                if (rootView != null) {
                    return (AsyncViewStub) rootView.findViewById(ViewIds.asyncTopAdView);
                }
                return null;
            case 2:
                rootView = this.homeTab.rootView;
                if (rootView != null) {
                    return (HomeScrollView) rootView.findViewById(ViewIds.ch_scrollview);
                }
                return null;
            case 3:
                rootView = this.homeTab.rootView;
                if (rootView != null) {
                    return (VerticalSwipeRefreshLayout) rootView.findViewById(ViewIds.refreshLayout);
                }
                return null;
            case 4:
                rootView = this.homeTab.rootView;
                if (rootView != null) {
                    return (ImageView) rootView.findViewById(ViewIds.ivMessageHolder);
                }
                return null;
            default:
                rootView = this.homeTab.rootView;
                if (rootView != null) {
                    return rootView.findViewById(ViewIds.viewMessageHolder);
                }
                return null;
        }
    }
}
