/*
 * Returns one child of a TransFilterLayout, chosen by a case number fixed at construction, through
 * Kotlin's Function0. Every invoke runs findViewById again and returns the view as Object.
 */
package app.browse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;

import kotlin.jvm.functions.Function0;

// Looks up the child view of the filter layout selected by caseIndex.
public final class TransFilterViewFinder implements Function0 {
    public final int caseIndex;
    public final TransFilterLayout layout;

    public TransFilterViewFinder(TransFilterLayout transFilterLayout, int i) {
        this.caseIndex = i;
        this.layout = transFilterLayout;
    }

    @Override
    public final Object invoke() {
        View view;
        int i = this.caseIndex;
        View view2 = this.layout;
        // Cases 0, 2 and 4 give TextViews, and cases 1, 3 and 5 give the FrameLayouts with
        // matching names. Any other value, negative ones included, gives the viewContainer
        // LinearLayout. A missing id returns null, and a view of another type fails its cast.
        switch (i) {
            case 0:
                view = (TextView) view2.findViewById(CoreResourceRefs.tvFilterActive);
                break;
            case 1:
                view = (FrameLayout) view2.findViewById(CoreResourceRefs.flFilter);
                break;
            case 2:
                view = (TextView) view2.findViewById(CoreResourceRefs.tvFilterAll);
                break;
            case 3:
                view = (FrameLayout) view2.findViewById(CoreResourceRefs.flFilterAll);
                break;
            case 4:
                view = (TextView) view2.findViewById(CoreResourceRefs.tvFilterIO);
                break;
            case 5:
                view = (FrameLayout) view2.findViewById(CoreResourceRefs.flFilterIO);
                break;
            default:
                view = (LinearLayout) view2.findViewById(CoreResourceRefs.viewContainer);
                break;
        }
        return view;
    }
}
