/*
 * Lazily supplies one of the booking detail page's views or helper objects, chosen by the index
 * fixed at construction. Each invoke call repeats the view lookup or builds a new instance, so any
 * caching is left to the caller. Indices 0 to 7 and 11 to 13 return views found on the page, and 8
 * to 10 return new objects wrapping the page. Any other index, including 14 and negative values,
 * returns the agent view.
 */
package app.atm.ui;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class BookingDetailViewProvider implements Function0 {
	public final int index;
	public final BookingDetailPage page;

	public BookingDetailViewProvider(BookingDetailPage bookingDetailPage, int i) {
		this.index = i;
		this.page = bookingDetailPage;
	}

	@Override
	public final Object invoke() {
		BookingDetailPage bookingDetailPage = this.page;
		// findViewById returns null when no view with that id is in the page's current hierarchy,
		// so this should only be invoked after the page's layout has been set.
		switch(this.index) {
			case 0:
				View viewById = bookingDetailPage.findViewById(ViewResIds.p2p_pay);
				return viewById;
			case 1:
				View viewById2 = bookingDetailPage.findViewById(ViewResIds.p2p_appointment);
				return viewById2;
			case 2:
				View viewById3 = bookingDetailPage.findViewById(ViewResIds.p2p_info);
				return viewById3;
			case 3:
				View viewById4 = bookingDetailPage.findViewById(ViewResIds.p2p_arrow);
				return viewById4;
			case 4:
				View viewById5 = bookingDetailPage.findViewById(ViewResIds.p2p_status);
				return viewById5;
			case 5:
				View viewById6 = bookingDetailPage.findViewById(ViewResIds.p2p_time_count);
				return viewById6;
			case 6:
				View viewById7 = bookingDetailPage.findViewById(ViewResIds.p2p_title);
				return viewById7;
			case 7:
				View viewById8 = bookingDetailPage.findViewById(ViewResIds.p2p_refreshLayout);
				return viewById8;
			case 8:
				return new BookingDetailHolder(bookingDetailPage);
			case 9:
				return new BookingDetailController(bookingDetailPage);
			case 10:
				return new BookingDetailOwner(bookingDetailPage);
			case 11:
				View viewById9 = bookingDetailPage.findViewById(ViewResIds.p2p_cancel);
				return viewById9;
			case 12:
				View viewById10 = bookingDetailPage.findViewById(ViewResIds.p2p_bottom);
				return viewById10;
			case 13:
				View viewById11 = bookingDetailPage.findViewById(ViewResIds.p2p_detail);
				return viewById11;
			default:
				View viewById12 = bookingDetailPage.findViewById(ViewResIds.p2p_agent);
				return viewById12;
		}
	}
}
