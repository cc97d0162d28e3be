package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import app.drawee.AppUtils2

/**
 * Opens the auto-save pages of the cash box from its screens.
 */
object CashBoxPresenter {

    /**
     * Opens the auto-save setting page for the column the user came from; [source] tells the page
     * where the turn-on started.
     */
    fun startOptionFragment(activity: FragmentActivity, columnId: String, source: String) {
        if (activity.isFinishing) {
            return
        }
        val bundle = Bundle().apply {
            putString("columnId", columnId)
            putString("source", source)
        }
        AppUtils2.goToRnPage(bundle, "AutoSaveSetting")
    }

    /**
     * Starts turning auto save off: the reason dialog, which sends the close request. Without a
     * source the cash box product is named. With [allowStateLoss] the dialog is shown even after
     * the activity saved its state; otherwise it is skipped then.
     */
    fun startCashBoxCloseFragment(activity: FragmentActivity, source: String?, allowStateLoss: Boolean) {
        val manager = activity.supportFragmentManager
        if (activity.isFinishing || (manager.isStateSaved && !allowStateLoss)) {
            return
        }
        val dialog = WhyTurnOffSaveDialogFragment.newInstance(source ?: "product")
        if (manager.isStateSaved) {
            manager.beginTransaction().add(dialog, TAG_CLOSE_DIALOG).commitAllowingStateLoss()
        } else {
            dialog.show(manager, TAG_CLOSE_DIALOG)
        }
    }

    private const val TAG_CLOSE_DIALOG = "showAutoSaveDetainmentTipsDialog"
}
