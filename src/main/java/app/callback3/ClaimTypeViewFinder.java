/*
 * Looks up one child widget of a RemindTimeViewHandler's view, chosen by an index fixed at
 * construction, and hands it back as a Function0 result. invoke asks the holder for its view on
 * every call instead of keeping it, so the result follows whatever view the holder has at that
 * moment and is null whenever that view is null. Indices 0 through 8 each select their own id, and
 * any other index goes to the bill-type RelativeLayout.
 */
package app.callback3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.resources9.ViewIds;

import kotlin.jvm.functions.Function0;

public final class ClaimTypeViewFinder implements Function0 {
    /**
     * Chooses the id invoke searches for; values 0 to 8 map to distinct ids and every other value,
     * negative ones included, maps to the default branch.
     */
    public final int viewIndex;
    /**
     * Source of the root view; read afresh on each invoke, never stored here.
     */
    public final RemindTimeViewHandler holder;

    public ClaimTypeViewFinder(RemindTimeViewHandler remindTimeViewHandler, int index) {
        this.viewIndex = index;
        this.holder = remindTimeViewHandler;
    }

    @Override
    public final Object invoke() {
        // The holder's view is the root every lookup searches. Each result is cast to a fixed
        // widget class, so a layout with a different widget under that id throws
        // ClassCastException.
        switch (this.viewIndex) {
            case 0:
                {
                    View rootView = this.holder.getView();
                    // A non-null root does not guarantee a non-null result, since findViewById
                    // returns null when the id is absent under that root.
                    return rootView != null ? (TextView) rootView.findViewById(ViewIds.cltr_title2) : null;
                }
            case 1:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (Switch) rootView.findViewById(ViewIds.cltr_switch) : null;
                }
            case 2:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (LinearLayout) rootView.findViewById(ViewIds.cltr_area2) : null;
                }
            case 3:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (TextView) rootView.findViewById(ViewIds.cltr_remind_time_tv) : null;
                }
            case 4:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (TextView) rootView.findViewById(ViewIds.cltr_remind_period_tv) : null;
                }
            case 5:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (TextView) rootView.findViewById(ViewIds.clt_bundle_tv) : null;
                }
            case 6:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (ImageView) rootView.findViewById(ViewIds.clt_bundle_check_iv) : null;
                }
            case 7:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (TextView) rootView.findViewById(ViewIds.clt_airtime_tv) : null;
                }
            case 8:
                {
                    View rootView = this.holder.getView();
                    return rootView != null ? (ImageView) rootView.findViewById(ViewIds.clt_airtime_check_iv) : null;
                }
            default:
                {
                    View rootView = this.holder.getView();
                    // Reached for 9, -1 or any index outside 0 to 8, so an unexpected index
                    // quietly yields the bill-type layout rather than failing.
                    return rootView != null ? (RelativeLayout) rootView.findViewById(ViewIds.cltr_bill_type) : null;
                }
        }
    }
}
