/*
 * Holds a fixed reference to a booking notes page and adds no behaviour.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage;

public final class BookingNotesPageHolder {
	public final BookingNotesPage page;

	public BookingNotesPageHolder(BookingNotesPage bookingNotesPage) {
		this.page = bookingNotesPage;
	}
}
