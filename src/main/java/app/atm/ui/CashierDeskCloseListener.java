/*
 * Click listener that finishes the cashier desk page for every index. Indices above 2 and negative
 * ones fall into the default branch and close the page the same way.
 */
package app.atm.ui;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage;

public final class CashierDeskCloseListener implements View.OnClickListener {
	public final int index;
	public final CashierDeskPage page;

	public CashierDeskCloseListener(CashierDeskPage cashierDeskPage, int i) {
		this.index = i;
		this.page = cashierDeskPage;
	}

	@Override
	public final void onClick(View view) {
		switch(this.index) {
			case 0:
				this.page.finish();
				return;
			case 1:
				this.page.finish();
				return;
			case 2:
				this.page.finish();
				return;
			default:
				this.page.finish();
				return;
		}
	}
}
