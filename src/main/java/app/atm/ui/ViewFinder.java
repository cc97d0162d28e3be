/*
 * Looks up one child view of a given root view. The index given at construction decides which
 * resource id to search and which widget type to cast to. The ids come from three resource
 * classes. Cases 19 to 25 check the root for null and return null then, while the other cases call
 * findViewById on the root directly.
 */
package app.atm.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galviza.jalrevo.core.adapter.BillTitleProcessAdapter;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PDashLine;
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog;


import p2pres.ViewResIds;
import app.resources2.ViewIds;

import kotlin.jvm.functions.Function0;

public final class ViewFinder implements Function0 {
    public final int index;
    /**
     * The root that every case searches. findViewById checks this view itself and all of its
     * descendants.
     */
    public final View view;

    public ViewFinder(View view, int i) {
        this.index = i;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts as null, so the guarded cases return null when the root is absent.
        View view = null;
        View view2 = this.view;
        // Each index maps to one id. Adding an id means adding a case, since any index outside 0
        // to 28 quietly gets the default.
        switch (this.index) {
            case 0:
                // Each cast throws ClassCastException if the found view is not of that type, so a
                // layout change to these ids must keep the widget class.
                return (CardView) view2.findViewById(ViewResIds.p2p_pay);
            case 1:
                return (TextView) view2.findViewById(ViewResIds.p2p_time);
            case 2:
                return (CardView) view2.findViewById(ViewResIds.p2p_miss_symbol);
            case 3:
                return (TextView) view2.findViewById(ViewResIds.p2p_booking_code_tx);
            case 4:
                return (LinearLayout) view2.findViewById(ViewResIds.p2p_booking_code);
            case 5:
                return (CardView) view2.findViewById(ViewResIds.p2p_change_label);
            case 6:
                return (P2PDashLine) view2.findViewById(ViewResIds.p2p_line);
            case 7:
                return (TextView) view2.findViewById(ViewResIds.p2p_amount);
            case 8:
                return (TextView) view2.findViewById(ViewResIds.p2p_status_txt);
            case 9:
                return (CardView) view2.findViewById(ViewResIds.p2p_status);
            case 10:
                return (TextView) view2.findViewById(ViewResIds.p2p_agent_name);
            case 11:
                return (ImageView) view2.findViewById(ViewResIds.p2p_navigation);
            case 12:
                return (ImageView) view2.findViewById(ViewResIds.p2p_phone);
            case 13:
                return (TextView) view2.findViewById(ViewResIds.p2p_address);
            case 14:
                return (TextView) view2.findViewById(ViewResIds.p2p_distance);
            case 15:
                return (TextView) view2.findViewById(ViewResIds.p2p_name);
            case 16:
                return (TextView) view2.findViewById(ViewResIds.p2p_title);
            case 17:
                return (ViewGroup) view2.findViewById(ViewResIds.p2p_labels);
            case 18:
                // Cases 18, 22, 27 and 28 return a plain View without a cast, so any widget type
                // under that id is accepted.
                return view2.findViewById(ViewResIds.p2p_divider);
            case 19:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.imageViewFavorite);
                }
                // A null root skips the lookup, and casting null succeeds, so the caller receives
                // null rather than an exception.
                return (ImageView) view;
            case 20:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.textViewLine1);
                }
                return (TextView) view;
            case 21:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.textViewLine2);
                }
                return (TextView) view;
            case 22:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.progressBar);
                }
                return view;
            case 23:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.qld_cashback_iv);
                }
                return (TextView) view;
            case 24:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.tvText);
                }
                return (TextView) view;
            case 25:
                if (view2 != null) {
                    view = view2.findViewById(ViewIds.qld_cashback_iv);
                }
                return (TextView) view;
            case 26:
                // These ids are fully qualified because the simple name ViewIds already refers to
                // the app.resources2 class imported above.
                return (TextView) view2.findViewById(app.resources9.ViewIds.cib_text);
            case 27:
                return view2.findViewById(app.resources9.ViewIds.cib_line_right);
            case 28:
                return view2.findViewById(app.resources9.ViewIds.cib_line_left);
            default:
                // The default branch is reached by any index above 28 or below 0 and finds the
                // check image.
                return (ImageView) view2.findViewById(app.resources9.ViewIds.cib_check_iv);
        }
    }
}
