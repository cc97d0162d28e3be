/*
 * Shows an ad dialog through the host activity only while fragment.isDataLoading is false, and
 * sets that flag first so repeated callbacks return early.
 */
package app.home.ui

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import logging.Logger2
import app.util.DialogDismissListener
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.core.callback.HomeAcCallback
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment

class HomeFinanceAdShowCallback(val fragment: HomeFinanceFragment, val activity: FragmentActivity): AdShowCallback {
    override fun showCallback(dialog: Dialog) {
        if (fragment.isDataLoading) return

        fragment.isDataLoading = true
        Logger2.log(fragment.TAG, 5, "showAdDialog >>> shown")
        (activity as HomeAcCallback).showDialog(dialog, 93)
        // The host activity must implement HomeAcCallback or the cast above throws; the dismiss
        // listener is attached after the dialog has been handed over.
        dialog.setOnDismissListener(DialogDismissListener(3))
    }
}
