/*
 * Fetches views of the total amount screen by index. The activity and the index are fixed in the
 * constructor, and each invoke maps the index to a view id and calls findViewById on that
 * activity. It returns one of fourteen text, list, layout and scroll views, cast to the type
 * matching that id. Nothing is cached, so each call searches the view tree again and needs the
 * layout to be set already.
 */
package app.credit.callback2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcTotalAmountActivity;

import kotlin.jvm.functions.Function0;

public final class IncreaseRecordViewSupplier implements Function0 {
    /**
     * Chooses the id in invoke; it is final, so an instance is tied to one view for its life.
     */
    public final int index;
    public final OcTotalAmountActivity activity;

    public IncreaseRecordViewSupplier(OcTotalAmountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The declared return type is Object, so callers must cast the result back to the widget
        // type for the index they used.
        switch (index) {
            case 0:
                return (TextView) activity.findViewById(ViewIds.record_increase_amount_tv);
            case 1:
                return (RecyclerView) activity.findViewById(ViewIds.increase_rv);
            case 2:
                return (TextView) activity.findViewById(ViewIds.more_task_second_title_tv);
            case 3:
                return (LinearLayout) activity.findViewById(ViewIds.oc_increase_content_ll);
            case 4:
                return (TextView) activity.findViewById(ViewIds.increase_count_tv);
            case 5:
                return (TextView) activity.findViewById(ViewIds.increase_amount_tv);
            case 6:
                return (TextView) activity.findViewById(ViewIds.init_amount_tv);
            case 7:
                return (TextView) activity.findViewById(ViewIds.oc_total_amount_tv);
            case 8:
                return (NestedScrollView) activity.findViewById(ViewIds.oc_total_amount_nsv);
            case 9:
                return (TextView) activity.findViewById(ViewIds.increase_date_tv);
            case 10:
                return (TextView) activity.findViewById(ViewIds.increase_name_tv);
            case 11:
                return (TextView) activity.findViewById(ViewIds.oc_amount_record_tv);
            case 12:
                return (LinearLayout) activity.findViewById(ViewIds.record_ll);
            // Catches 13 and every value outside 0 to 12, returning complete_all_ll.
            default:
                return (LinearLayout) activity.findViewById(ViewIds.complete_all_ll);
        }
    }
}
