/*
 * Keeps a final reference to a booking detail page passed in at construction.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage;

public final class BookingDetailOwner {

    public final BookingDetailPage page;

    public BookingDetailOwner(BookingDetailPage bookingDetailPage) {
        this.page = bookingDetailPage;
    }
}
