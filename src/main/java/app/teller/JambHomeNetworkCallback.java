/*
 * Refreshes the JambHomeActivity button state when a mobile network is picked in
 * PickMobileNetWorkDialog. The chosen operator is not read here.
 */
package app.teller;

import com.galviza.jalrevo.teller.bean.WAECOperatorBean;
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity;
import com.galviza.jalrevo.teller.ui.dialog.PickMobileNetWorkDialog;

public final class JambHomeNetworkCallback implements PickMobileNetWorkDialog.CallBack21 {
    public final JambHomeActivity activity;

    public JambHomeNetworkCallback(final JambHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkItemClick(final WAECOperatorBean bean) {
        int defaultMode = JambHomeActivity.DEFAULT_MODE;
        this.activity.updateButtonState();
    }
}
