/*
 * When the result task view reports whether all tasks are done, passes that flag to
 * setVisibleOrGone for the TextView held in the fragment's secondaryViewLazy.
 */
package app.callback;

import android.widget.TextView;

import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.credit.ui.fragment.DoubleOpenBanFragment;
import com.galviza.jalrevo.credit.view.OpenResultTaskView;

public final class TaskAllDoneListener implements OpenResultTaskView.taskAllDoneInterface {
    public final DoubleOpenBanFragment fragment;

    public TaskAllDoneListener(DoubleOpenBanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void taskAllDone(boolean allDone) {
        // A null value is skipped, so no visibility change happens in that case.
        TextView textView = (TextView) fragment.secondaryViewLazy.getValue();
        if (textView != null) {
            ViewExtensionsKt.setVisibleOrGone(textView, allDone);
        }
    }
}
