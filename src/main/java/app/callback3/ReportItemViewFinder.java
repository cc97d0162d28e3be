/*
 * Finds a child of a ReportTransactionItem by an index fixed at construction for use as a
 * Function0: 0 yields the right image, 1 the content text and any other index the left image, each
 * cast to its widget class.
 */
package app.callback3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources9.ViewIds;
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem;

import kotlin.jvm.functions.Function0;

public final class ReportItemViewFinder implements Function0 {
    public final int viewIndex;
    public final ReportTransactionItem item;

    public ReportItemViewFinder(ReportTransactionItem reportTransactionItem, int index) {
        this.viewIndex = index;
        this.item = reportTransactionItem;
    }

    @Override
    public final Object invoke() {
        // The item itself is searched, so results reflect its child views at the moment invoke
        // runs.
        View view = this.item;
        switch (this.viewIndex) {
            case 0:
                {
                    return (ImageView) view.findViewById(ViewIds.report_right_img);
                }
            case 1:
                {
                    return (TextView) view.findViewById(ViewIds.report_content_tv);
                }
            // Negative indices and anything above 1 also land here.
            default:
                {
                    return (ImageView) view.findViewById(ViewIds.report_left_img);
                }
        }
    }
}
