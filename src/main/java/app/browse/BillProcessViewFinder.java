/*
 * Maps a fixed case number to one child view of a BillDetailProcessDataWedgit. It implements
 * Kotlin's raw no-argument Function0, so a caller can keep one instance per child view and call
 * invoke to fetch it. The constructor fixes the widget and the number. Each invoke runs
 * findViewById on that widget again, with no caching, and returns the view as Object.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.ui.widget.BillDetailProcessDataWedgit;

import kotlin.jvm.functions.Function0;

// Looks up the child view of the widget selected by caseIndex.
public final class BillProcessViewFinder implements Function0 {
    /**
     * Cases 0 to 3 each select one id. Every other value, negative ones included, falls to the
     * title process list.
     */
    public final int caseIndex;
    public final BillDetailProcessDataWedgit processWidget;

    public BillProcessViewFinder(BillDetailProcessDataWedgit processWidget, int i) {
        this.caseIndex = i;
        this.processWidget = processWidget;
    }

    @Override
    public final Object invoke() {
        View view;
        int i = this.caseIndex;
        BillDetailProcessDataWedgit billDetailProcessDataWedgit = this.processWidget;
        // A missing id makes findViewById return null, which the cast lets through. A view of
        // another type makes the cast throw ClassCastException.
        switch (i) {
            case 0:
                view = (ImageView) billDetailProcessDataWedgit.findViewById(CoreResourceRefs.cwb_arrow_iv);
                break;
            case 1:
                view = (TextView) billDetailProcessDataWedgit.findViewById(CoreResourceRefs.cwb_more_tv);
                break;
            case 2:
                view = (LinearLayout) billDetailProcessDataWedgit.findViewById(CoreResourceRefs.cwb_more_ll);
                break;
            case 3:
                view = (RecyclerView) billDetailProcessDataWedgit.findViewById(CoreResourceRefs.cwb_process_rcv);
                break;
            default:
                view = (RecyclerView) billDetailProcessDataWedgit.findViewById(CoreResourceRefs.cwb_title_process_rcv);
                break;
        }
        return view;
    }
}
