/*
 * One click listener type serves three filter controls of a TransFilterLayout. The case number
 * fixed at construction picks which popup method onClick calls.
 */
package app.browse;

import android.view.View;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;

// Opens the filter popup selected by caseIndex.
public final class TransFilterClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final TransFilterLayout layout;

    public TransFilterClickListener(TransFilterLayout transFilterLayout, int i) {
        this.caseIndex = i;
        this.layout = transFilterLayout;
    }

    @Override
    public final void onClick(View view) {
        TransFilterLayout transFilterLayout = this.layout;
        // 0 opens the status popup, 1 the IO popup, and any other value the multi-item popup. The
        // clicked view is not read.
        switch (this.caseIndex) {
            case 0:
                transFilterLayout.showStatusPop();
                return;
            case 1:
                transFilterLayout.showIoPop();
                return;
            default:
                transFilterLayout.showMultiItemPop();
                return;
        }
    }
}
