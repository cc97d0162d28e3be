/*
 * Shows an unlock failure message with three actions: close, go to repayment, or open customer
 * service. Each action ends by dismissing the dialog. Clicks are routed through static companion
 * functions that receive the dialog. The service action builds a help-page link that includes the
 * user's phone number.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.AppCommonUtils
import app.drawee.AppUtils2
import app.view.setDebouncedClickListener

class CLTemporaryUnlockErrorDialog(
    context: Context,
    var errorMsg: String?
) : BaseDialog(context, LayoutIds.cs_cl_temporary_unlock_error_dialog) {

    override fun initViews() {
        findViewById<TextView>(ViewIds.tvExpireTips).setText(errorMsg)
        setListener()
    }

    private fun setListener(){
        val iivClose = findViewById<View>(ViewIds.iivClose)
        // Each handler receives this dialog explicitly so the static function can act on it.
        setDebouncedClickListener({ v -> dismissOnCloseClick(this, v) }, iivClose)
        val btnRepay = findViewById<View>(ViewIds.btnRepay)
        setDebouncedClickListener({ v -> openRepayPage(this, v) }, btnRepay)
        val tvCustomerService = findViewById<View>(ViewIds.tvCustomerService)
        setDebouncedClickListener({ v -> openServicePage(this, v) }, tvCustomerService)
    }

    companion object {
        @JvmStatic
        fun dismissOnCloseClick(dialog: CLTemporaryUnlockErrorDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun openRepayPage(dialog: CLTemporaryUnlockErrorDialog, view: View?) {
            // Opens the repayment page by name with no arguments before dismissing.
            AppUtils2.goToRnPage(null, "MobileInstallmentRepaymentHome")
            dialog.dismiss()
        }

        @JvmStatic
        fun openServicePage(dialog: CLTemporaryUnlockErrorDialog, view: View?) {
            dialog.jump2ServicePage()
            dialog.dismiss()
        }
    }

    private fun jump2ServicePage() {
        // Fills four positional placeholders: an empty card number, an empty device tag, a fixed
        // loan product and the current user's phone number.
        val service_homePage = String.format(AppConfig.getH5Url("/h5/help/main?cardNo=%1\$s&deviceTag=%2\$s&loanProduct=%3\$s&phone=%4\$s"),
            "", "", "OK_CARD", BaseApplication.get().user.phoneNumber
        )
        AppCommonUtils.openLink(service_homePage)
    }
}
