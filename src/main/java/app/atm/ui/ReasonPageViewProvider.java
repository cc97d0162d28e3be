/*
 * Lazily supplies a view, the appointment order id extra, or a new helper for the
 * reason-for-cancellation page, chosen by the index fixed at construction. Indices 0 to 4 look up
 * views, 5 reads APPOINTMENT_ORDER_ID, and 6 builds a ReasonPageController. Index 7, or any other
 * index, builds a ReasonState.
 */
package app.atm.ui;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class ReasonPageViewProvider implements Function0 {
	public final int index;
	public final ReasonForCancellationPage page;

	public ReasonPageViewProvider(ReasonForCancellationPage reasonForCancellationPage, int i) {
		this.index = i;
		this.page = reasonForCancellationPage;
	}

	@Override
	public final Object invoke() {
		ReasonForCancellationPage reasonForCancellationPage = this.page;
		// Out-of-range indices, including negative ones, fall into the default branch and create a
		// new ReasonState instead of failing.
		switch(this.index) {
			case 0:
				int i = ReasonForCancellationPage.REQUEST_CODE;
				View viewById = reasonForCancellationPage.findViewById(ViewResIds.p2p_confirm);
				return viewById;
			case 1:
				int i2 = ReasonForCancellationPage.REQUEST_CODE;
				View viewById2 = reasonForCancellationPage.findViewById(ViewResIds.p2p_count);
				return viewById2;
			case 2:
				int i3 = ReasonForCancellationPage.REQUEST_CODE;
				View viewById3 = reasonForCancellationPage.findViewById(ViewResIds.p2p_edit);
				return viewById3;
			case 3:
				int i4 = ReasonForCancellationPage.REQUEST_CODE;
				View viewById4 = reasonForCancellationPage.findViewById(ViewResIds.p2p_other_reason_edit);
				return viewById4;
			case 4:
				int i5 = ReasonForCancellationPage.REQUEST_CODE;
				View viewById5 = reasonForCancellationPage.findViewById(ViewResIds.p2p_reasons);
				return viewById5;
			case 5:
				int i6 = ReasonForCancellationPage.REQUEST_CODE;
				String stringExtra = reasonForCancellationPage.getIntent().getStringExtra("APPOINTMENT_ORDER_ID");
				// An absent extra comes back from getStringExtra as null and is turned into an
				// empty string, so callers can use the id without a null check.
				return stringExtra == null ? "" : stringExtra;
			case 6:
				int i7 = ReasonForCancellationPage.REQUEST_CODE;
				return new ReasonPageController(reasonForCancellationPage);
			default:
				int i8 = ReasonForCancellationPage.REQUEST_CODE;
				return new ReasonState(reasonForCancellationPage);
		}
	}
}
