/*
 * Holds a fixed reference to a cashier desk page and adds no behaviour.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage;

public final class CashierDeskPageHolder {
	public final CashierDeskPage page;

	public CashierDeskPageHolder(CashierDeskPage cashierDeskPage) {
		this.page = cashierDeskPage;
	}
}
