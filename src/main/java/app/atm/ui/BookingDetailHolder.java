/*
 * Holds a final reference to one booking detail page, set once at construction.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage;

public final class BookingDetailHolder {

    public final BookingDetailPage page;

    public BookingDetailHolder(BookingDetailPage bookingDetailPage) {
        this.page = bookingDetailPage;
    }
}
