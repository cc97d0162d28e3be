/*
 * Stores a cashier desk page reference set once at construction, and nothing else.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage;

public final class CashierDeskPageWrapper {
	public final CashierDeskPage page;

	public CashierDeskPageWrapper(CashierDeskPage cashierDeskPage) {
		this.page = cashierDeskPage;
	}
}
