/*
 * Resolves one of two views of a DoubleOpenBanFragment from its current rootView each time
 * invoke() is called: index 0 gives the task result view and any other index gives a TextView.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.fragment.DoubleOpenBanFragment;
import com.galviza.jalrevo.credit.view.OpenResultTaskView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the views of {@link DoubleOpenBanFragment}, selected by index; null while the fragment has no view.
 */
public final class DoubleOpenViewLookup implements Function0 {
    public final int viewIndex;
    public final DoubleOpenBanFragment fragment;

    public DoubleOpenViewLookup(DoubleOpenBanFragment fragment, int viewIndex) {
        this.viewIndex = viewIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View root;
        DoubleOpenBanFragment instance = this.fragment;
        switch (this.viewIndex) {
            case 0:
                root = instance.rootView;
                if (root != null) {
                    return (OpenResultTaskView) root.findViewById(ViewIds.apply_result_task_view);
                }
                return null;
            // Every index other than 0, for example 1 or -1, ends here; a null root and a missing
            // id both give null.
            default:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.text2);
                }
                return null;
        }
    }
}
