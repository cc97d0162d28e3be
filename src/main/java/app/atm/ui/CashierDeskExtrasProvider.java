/*
 * Lazily reads one launch extra from the cashier desk page's intent, or builds a new helper
 * wrapping the page, chosen by the index fixed at construction. String extras fall back to an
 * empty string when absent, and numbers and booleans fall back to fixed defaults, so no case
 * returns null. Index 14 and any other unmatched index, including negatives, read BOOKING_ID.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class CashierDeskExtrasProvider implements Function0 {
	public final int index;
	public final CashierDeskPage page;

	public CashierDeskExtrasProvider(CashierDeskPage cashierDeskPage, int i) {
		this.index = i;
		this.page = cashierDeskPage;
	}

	@Override
	public final Object invoke() {
		CashierDeskPage cashierDeskPage = this.page;
		switch(this.index) {
			case 0:
				// A missing TYPE extra yields 1, not 0.
				Serializable valueOf = Integer.valueOf(cashierDeskPage.getIntent().getIntExtra("TYPE", 1));
				return valueOf;
			case 1:
				String stringExtra = cashierDeskPage.getIntent().getStringExtra("AGENT_ID");
				return stringExtra != null ? stringExtra : "";
			case 2:
				String stringExtra2 = cashierDeskPage.getIntent().getStringExtra("AGENT_SHOP_ID");
				return stringExtra2 != null ? stringExtra2 : "";
			case 3:
				// Absent long extras such as BOOKING_AMOUNT, START_TIME, END_TIME and AMOUNT come
				// back as 0.
				Serializable valueOf2 = Long.valueOf(cashierDeskPage.getIntent().getLongExtra("BOOKING_AMOUNT", 0));
				return valueOf2;
			case 4:
				Serializable valueOf3 = Long.valueOf(cashierDeskPage.getIntent().getLongExtra("START_TIME", 0));
				return valueOf3;
			case 5:
				Serializable valueOf4 = Long.valueOf(cashierDeskPage.getIntent().getLongExtra("END_TIME", 0));
				return valueOf4;
			case 6:
				// NOTES_FLAG defaults to true when absent, whereas IS_SHOW_CHANGE_LABEL defaults
				// to false.
				Serializable valueOf5 = Boolean.valueOf(cashierDeskPage.getIntent().getBooleanExtra("NOTES_FLAG", true));
				return valueOf5;
			case 7:
				return new CashierDeskPageHolder(cashierDeskPage);
			case 8:
				return new CashierDeskController(cashierDeskPage);
			case 9:
				return new CashierDeskPageWrapper(cashierDeskPage);
			case 10:
				return new PayByOrderAction(cashierDeskPage);
			case 11:
				String stringExtra3 = cashierDeskPage.getIntent().getStringExtra("AGENT_NAME");
				return stringExtra3 != null ? stringExtra3 : "";
			case 12:
				Serializable valueOf6 = Long.valueOf(cashierDeskPage.getIntent().getLongExtra("AMOUNT", 0));
				return valueOf6;
			case 13:
				Serializable valueOf7 = Boolean.valueOf(cashierDeskPage.getIntent().getBooleanExtra("IS_SHOW_CHANGE_LABEL", false));
				return valueOf7;
			default:
				String stringExtra4 = cashierDeskPage.getIntent().getStringExtra("BOOKING_ID");
				return stringExtra4 != null ? stringExtra4 : "";
		}
	}
}
