/*
 * Supplies one object that a booking history page builds on demand, picked by the index given at
 * construction, so each instance works as one deferred initializer. Indices 1 to 4 create new
 * helper objects bound to the page. The others look up views in the page's layout by resource id
 * and cast them to their widget type.
 */
package app.atm.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class BookingHistoryViewFactory implements Function0 {
    /**
     * Picks the branch in invoke(). Any value above 10 or below 0 falls to the default lookup.
     */
    public final int index;
    public final BookingHistoryPage page;

    public BookingHistoryViewFactory(BookingHistoryPage bookingHistoryPage, int i) {
        this.index = i;
        this.page = bookingHistoryPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookingHistoryPage bookingHistoryPage = this.page;
        switch (this.index) {
            case 0:
                int i = BookingHistoryPage.DEFAULT_INDEX;
                // Activity.findViewById finds these views only after the page has set its content
                // view. Before that it returns null, and the cast passes the null through.
                return (TextView) bookingHistoryPage.findViewById(ViewResIds.p2p_asdfklaj2);
            case 1:
                int i2 = BookingHistoryPage.DEFAULT_INDEX;
                // Each call to a factory branch returns a new object, so a caller that wants one
                // shared instance must keep the first result.
                return new BookingHistoryHolder(bookingHistoryPage);
            case 2:
                int i3 = BookingHistoryPage.DEFAULT_INDEX;
                return new BookingHistoryLoader(bookingHistoryPage);
            case 3:
                int i4 = BookingHistoryPage.DEFAULT_INDEX;
                return new BookingHistoryRef(bookingHistoryPage);
            case 4:
                int i5 = BookingHistoryPage.DEFAULT_INDEX;
                return new BookingHistoryAdapter(bookingHistoryPage);
            case 5:
                int i6 = BookingHistoryPage.DEFAULT_INDEX;
                return (CardView) bookingHistoryPage.findViewById(ViewResIds.p2p_book_now);
            case 6:
                int i7 = BookingHistoryPage.DEFAULT_INDEX;
                return (TextView) bookingHistoryPage.findViewById(ViewResIds.p2p_empty_text);
            case 7:
                int i8 = BookingHistoryPage.DEFAULT_INDEX;
                return (ImageView) bookingHistoryPage.findViewById(ViewResIds.p2p_empty_img);
            case 8:
                int i9 = BookingHistoryPage.DEFAULT_INDEX;
                return (FrameLayout) bookingHistoryPage.findViewById(ViewResIds.p2p_empty_view);
            case 9:
                int i10 = BookingHistoryPage.DEFAULT_INDEX;
                return (SwipeRecyclerView) bookingHistoryPage.findViewById(ViewResIds.p2p_list);
            case 10:
                int i11 = BookingHistoryPage.DEFAULT_INDEX;
                return (TextView) bookingHistoryPage.findViewById(ViewResIds.p2p_asdfklaj);
            default:
                int i12 = BookingHistoryPage.DEFAULT_INDEX;
                // The default branch also catches every index outside 0 to 10 and returns this
                // FrameLayout.
                return (FrameLayout) bookingHistoryPage.findViewById(ViewResIds.p2p_entadasfdsaf);
        }
    }
}
