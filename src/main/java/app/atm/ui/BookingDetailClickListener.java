/*
 * Handles clicks on the booking detail screen, and the action code given at construction picks the
 * behaviour. Code 0 sends the page back. Any other code asks the shared service held in
 * RaldaRelApiHolder to cancel the current appointment, and ActionCallback handles the answer.
 */
package app.atm.ui;

import android.view.View;

import app.raldarel.RaldaRelApiHolder;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService;
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BookingDetailClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 goes back, and every other value, negative ones included,
     * cancels.
     */
    public final int action;
    public final BookingDetailPage page;

    public BookingDetailClickListener(BookingDetailPage bookingDetailPage, int i) {
        this.action = i;
        this.page = bookingDetailPage;
    }

    @Override
    public final void onClick(View view) {
        BookingDetailPage bookingDetailPage = this.page;
        switch (this.action) {
            case 0:
                bookingDetailPage.onBackPressed();
                return;
            default:
                // The presenter gives both the activity that hosts the loading dialog and the
                // appointment whose unique id is the only argument of the cancel request.
                BookingDetailController presenter = bookingDetailPage.getPresenter();
                BaseActivity baseActivity = presenter.getPage();
                // The loading dialog is shown before the request. The cancel call runs on the io
                // scheduler, and its result reaches ActionCallback (kind 0) on the
                // main thread.
                baseActivity.showLoadingDialog(true);
                RaldaRelApiHolder.INSTANCE.service.cancelOrder(presenter.getAppointmentBean().getUniqueId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionCallback(0, baseActivity, presenter));
                return;
        }
    }
}
