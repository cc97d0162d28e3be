/*
 * Returns one of two children of a BrowseCountdownView, chosen by a case number fixed at
 * construction. Each invoke calls findViewById afresh and returns the result as Object.
 */
package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.ui.widget.BrowseCountdownView;

import kotlin.jvm.functions.Function0;

// Looks up the child view of the countdown widget selected by caseIndex.
public final class BrowseCountdownViewFinder implements Function0 {
    public final int caseIndex;
    public final BrowseCountdownView countdownWidget;

    public BrowseCountdownViewFinder(BrowseCountdownView countdownWidget, int i) {
        this.caseIndex = i;
        this.countdownWidget = countdownWidget;
    }

    @Override
    public final Object invoke() {
        View view;
        int i = this.caseIndex;
        View view2 = this.countdownWidget;
        // Only 0 selects the text label; any other number returns the seek bar. A missing id
        // yields null, and a view of another type fails the cast.
        switch (i) {
            case 0:
                view = (TextView) view2.findViewById(CoreResourceRefs.tv_browse_second);
                break;
            default:
                view = (AppCompatSeekBar) view2.findViewById(CoreResourceRefs.progress_bar_second);
                break;
        }
        return view;
    }
}
