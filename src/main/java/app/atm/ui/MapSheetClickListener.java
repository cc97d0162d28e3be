/*
 * Handles clicks on the map page's agent info sheet. Action 0 asks the binder to animate the
 * sheet. Any other action collapses the sheet, but only when the binder reports it as expanded.
 */
package app.atm.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.MapPage;

public final class MapSheetClickListener implements View.OnClickListener {
    public final int action;
    public final MapAgentInfoBinder sheet;

    public MapSheetClickListener(MapAgentInfoBinder mapAgentInfoBinder, int i) {
        this.action = i;
        this.sheet = mapAgentInfoBinder;
    }

    @Override
    public final void onClick(View view) {
        MapAgentInfoBinder mapAgentInfoBinder = this.sheet;
        switch (this.action) {
            case 0:
                mapAgentInfoBinder.animateSheet();
                return;
            default:
                // When the sheet is not expanded the click does nothing, so a tap on a collapsed
                // sheet starts no animation.
                if (mapAgentInfoBinder.expanded) {
                    MapPage mapPage = mapAgentInfoBinder.getMapPage();
                    // Two 150 ms animations run together. The map container slides from its
                    // current offset back to 0, so an offset of -300 animates from -300 to 0. The
                    // top layout moves to the binder's collapsed offset.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(MapPage.mapContainerOf(mapPage).getTranslationY(), 0.0f);
                    ofFloat.setDuration(150);
                    ofFloat.addUpdateListener(new TranslationAnimatorListener(mapPage, 0));
                    ofFloat.start();
                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(MapPage.topLayoutOf(mapPage).getTranslationY(), mapAgentInfoBinder.collapsedOffset);
                    ofFloat2.setDuration(150);
                    ofFloat2.addUpdateListener(new TranslationAnimatorListener(mapPage, 1));
                    // Only the top-layout animation carries the listener that holds both the
                    // binder and the page.
                    ofFloat2.addListener(new ProgressAnimatorListener(mapAgentInfoBinder, mapPage));
                    ofFloat2.start();
                    return;
                }
                return;
        }
    }
}
