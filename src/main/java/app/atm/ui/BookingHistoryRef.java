/*
 * Holds a final reference to one booking history page, set once at construction.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage;

public final class BookingHistoryRef {

    public final BookingHistoryPage page;

    public BookingHistoryRef(BookingHistoryPage bookingHistoryPage) {
        this.page = bookingHistoryPage;
    }
}
