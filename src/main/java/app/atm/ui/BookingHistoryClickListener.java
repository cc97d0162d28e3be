/*
 * Handles clicks on the booking history screen by action code. Code 0 finishes the page, and every
 * other code opens the "/collect/record" route through ARouter.
 */
package app.atm.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.raldarel.ui.atm.BookingHistoryPage;

public final class BookingHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final BookingHistoryPage page;

    public BookingHistoryClickListener(BookingHistoryPage bookingHistoryPage, int i) {
        this.action = i;
        this.page = bookingHistoryPage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.page.finish();
                return;
            case 1:
                ((BookingHistoryRef) this.page.historyRef.getValue()).getClass();
                ARouter.getInstance().build("/collect/record").navigation();
                return;
            default:
                ((BookingHistoryRef) this.page.historyRef.getValue()).getClass();
                ARouter.getInstance().build("/collect/record").navigation();
                return;
        }
    }
}
