/*
 * Returns a child view of the transaction history filter layout whenever it is invoked, doing a
 * fresh findViewById on each call. The index given at construction fixes both the id that is
 * looked up and the view type the result is cast to.
 */
package app.premium;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources12.ViewIds;
import com.galviza.jalrevo.ui.view.TransHistoryFilterLayout;

import kotlin.jvm.functions.Function0;

// Looks up one of the filter layout's child views, chosen by viewIndex
public final class TransHistoryFilterViewFinder implements Function0 {
    public final int viewIndex;
    public final TransHistoryFilterLayout layout;

    public TransHistoryFilterViewFinder(TransHistoryFilterLayout layout, int viewIndex) {
        this.viewIndex = viewIndex;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        // The layout itself is the root of the search, so each id must belong to a view inside it.
        View view = this.layout;
        // Indexes 0 to 4 map to tvFilterIO, tvFilterAll, flFilterAll, tvFilterActive and flFilter
        // in that order.
        switch (viewIndex) {
            case 0:
                {
                    int state = TransHistoryFilterLayout.filterState;
                    // findViewById returns null when the id is absent and the cast lets null
                    // through, so a caller can receive null.
                    return (TextView) view.findViewById(ViewIds.tvFilterIO);
                }
            case 1:
                {
                    int state = TransHistoryFilterLayout.filterState;
                    return (TextView) view.findViewById(ViewIds.tvFilterAll);
                }
            case 2:
                {
                    int state = TransHistoryFilterLayout.filterState;
                    return (FrameLayout) view.findViewById(ViewIds.flFilterAll);
                }
            case 3:
                {
                    int state = TransHistoryFilterLayout.filterState;
                    return (TextView) view.findViewById(ViewIds.tvFilterActive);
                }
            case 4:
                {
                    int state = TransHistoryFilterLayout.filterState;
                    return (FrameLayout) view.findViewById(ViewIds.flFilter);
                }
            default:
                {
                    int state = TransHistoryFilterLayout.filterState;
                    // The default covers 5 and every out-of-range index; for example, 7 and -1
                    // both return the viewContainer LinearLayout.
                    return (LinearLayout) view.findViewById(ViewIds.viewContainer);
                }
        }
    }
}
