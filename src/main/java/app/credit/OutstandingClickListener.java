/*
 * Click handler that passes the bound outstanding content info and total outstanding view to
 * TotalOutstandingView.Companion.onOutstandingInfoClick.
 */
package app.credit;

import android.view.View;

import com.galviza.jalrevo.credit.bean.OutstandingContentInfo;
import com.galviza.jalrevo.credit.view.TotalOutstandingView;

public final class OutstandingClickListener implements View.OnClickListener {
    public final TotalOutstandingView outstandingView;
    public final int type;
    public final OutstandingContentInfo info;

    /**
     * Info and view are captured at construction, and a click uses these rather than the clicked
     * view.
     */
    public OutstandingClickListener(OutstandingContentInfo outstandingContentInfo, TotalOutstandingView totalOutstandingView, int i) {
        this.type = i;
        this.info = outstandingContentInfo;
        this.outstandingView = totalOutstandingView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 and any other type make the same call, so the type has no effect on the result.
        switch (this.type) {
            case 0:
                TotalOutstandingView.Companion.onOutstandingInfoClick(this.info, this.outstandingView);
                return;
            default:
                TotalOutstandingView.Companion.onOutstandingInfoClick(this.info, this.outstandingView);
                return;
        }
    }
}
