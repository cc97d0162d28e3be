/*
 * Records, in SharedPreferences through SPUtils, the wall-clock time in milliseconds at which a
 * dialog is shown. A type of 0 writes to the primary show-time key, and any other type writes to
 * the secondary one.
 */
package app.credit.home;

import android.content.DialogInterface;

import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.util.SPUtils;

public final class DialogShowTimeListener implements DialogInterface.OnShowListener {
    public final int type;

    public DialogShowTimeListener(int type) {
        this.type = type;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Only 0 is distinguished. Types 1, 7 or -3 all write the secondary key, and a later show
        // overwrites the earlier timestamp.
        switch (this.type) {
            case 0:
                SPUtils.getInstance().put(AppConfig.getPrimaryShowTimeKey(), System.currentTimeMillis());
                return;
            default:
                SPUtils.getInstance().put(AppConfig.getSecondaryShowTimeKey(), System.currentTimeMillis());
                return;
        }
    }
}
