/*
 * Handles clicks on SearchMIDActivity by index. 0 closes the screen, 1 opens the QR code scanner
 * route and closes the screen, and any other value clears the typed input.
 */
package app.credit.callback;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity;

public final class SearchMidClickHandler implements View.OnClickListener {
    public final int index;
    public final SearchMIDActivity activity;

    public SearchMidClickHandler(SearchMIDActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                this.activity.finish();
                return;
            case 1: {
                SearchMidHolder value = (SearchMidHolder) this.activity.tipView.getValue();
                // Works as a null check: getClass() throws NullPointerException if tipView's value
                // is null, before any navigation starts.
                value.getClass();
                ARouter.getInstance().build("/qrcode/scan").navigation();
                value.activity.finish();
                return;
            }
            default:
                this.activity.setInputStr("");
                return;
        }
    }
}
