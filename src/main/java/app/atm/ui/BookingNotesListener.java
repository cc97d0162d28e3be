/*
 * Handles the booking notes page's confirm button and its amount input. Each typed amount is
 * stored in the page's view model. On confirm, the stored amount is checked against the input
 * view's current amount before appointment times are requested. The request runs on an IO thread,
 * and its result is delivered on the main thread to a TimeRangeCallback for the page.
 */
package app.atm.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService;
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView;

import app.raldarel.RaldaRelApiHolder;
import app.theme.ColorRes2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BookingNotesListener implements P2PButton.OnP2PButtonClickListener, P2PInputAmountView.Listener {
	public final BookingNotesPage page;

	public BookingNotesListener(BookingNotesPage bookingNotesPage) {
		this.page = bookingNotesPage;
	}

	@Override
	public final void onClick() {
		BookingNotesPage bookingNotesPage = this.page;
		P2PInputAmountView amountInput = bookingNotesPage.amountInputView();
		BookingNotesState viewModel = bookingNotesPage.getViewModel();
		// For example, a stored amount of 50 against a current amount of 80 shows the error text,
		// paints the input's line in the error colour and sends no request. Equal amounts pass the
		// check.
		if(viewModel.getAmount() < amountInput.currentAmount) {
			amountInput.errorText.setVisibility(View.VISIBLE);
			amountInput.line.setBackgroundColor(ContextCompat.getColor(amountInput.context, ColorRes2.ppColorError));
			return;
		}
		BookingNotesPage bookingNotesPage2 = bookingNotesPage.getViewModel().getPage();
		// The loading dialog is shown before subscribing, so it is already visible when the
		// request starts.
		bookingNotesPage2.showLoadingDialog(true);
		RaldaRelApiHolder.INSTANCE.service.queryAppointmentTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeRangeCallback(bookingNotesPage2));
	}

	@Override
	public final void onNumChanged(long amount) {
		BookingNotesState viewModel = this.page.getViewModel();
		viewModel.setAmount(amount);
	}
}
