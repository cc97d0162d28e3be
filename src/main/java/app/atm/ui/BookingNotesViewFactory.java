/*
 * Produces one value that the booking notes page needs on demand, picked by the index given at
 * construction. It is a view looked up by resource id, a new helper object bound to the page, or
 * the map data passed in the launching intent.
 */
package app.atm.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class BookingNotesViewFactory implements Function0 {
    /**
     * Picks the branch in invoke(). Indices 0 to 12 have their own cases, and any other value
     * returns the input view.
     */
    public final int index;
    public final BookingNotesPage page;

    public BookingNotesViewFactory(BookingNotesPage bookingNotesPage, int i) {
        this.index = i;
        this.page = bookingNotesPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookingNotesPage bookingNotesPage = this.page;
        switch (this.index) {
            case 0:
                return (LinearLayout) bookingNotesPage.findViewById(ViewResIds.p2p_about_m);
            case 1:
                return (TextView) bookingNotesPage.findViewById(ViewResIds.p2p_agent_distance);
            case 2:
                return (TextView) bookingNotesPage.findViewById(ViewResIds.p2p_agent_address);
            case 3:
                return (TextView) bookingNotesPage.findViewById(ViewResIds.p2p_change);
            case 4:
                return (TextView) bookingNotesPage.findViewById(ViewResIds.p2p_agent_name);
            case 5:
                // Index 5 reads the "MAP_DATA" string extra and falls back to "{}" when the extra
                // is absent, so callers always get a non-null string. With no extra, a JSON parser
                // sees an empty object rather than null.
                String stringExtra = bookingNotesPage.getIntent().getStringExtra("MAP_DATA");
                return stringExtra == null ? "{}" : stringExtra;
            case 6:
                // Cases 6 to 8 build a new helper on each call, and each helper holds the same
                // page.
                return new BookingNotesPageHolder(bookingNotesPage);
            case 7:
                return new BookingNotesState(bookingNotesPage);
            case 8:
                return new BookingNotesPageWrapper(bookingNotesPage);
            case 9:
                return (P2PButton) bookingNotesPage.findViewById(ViewResIds.p2p_next);
            case 10:
                return (TextView) bookingNotesPage.findViewById(ViewResIds.p2p_switch_info);
            case 11:
                return (SwitchCompat) bookingNotesPage.findViewById(ViewResIds.p2p_switch);
            case 12:
                return (ConstraintLayout) bookingNotesPage.findViewById(ViewResIds.p2p_note_switch_module);
            default:
                // The default branch, also reached by out-of-range indices, finds the amount input
                // view.
                return (P2PInputAmountView) bookingNotesPage.findViewById(ViewResIds.p2p_input);
        }
    }
}
