/*
 * Builds a pay result dialog for a QR code order, or returns null when there is no context or
 * another such dialog is already showing.
 */
package app.calvabex

import android.app.Dialog
import android.content.Context

import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp
import com.galviza.jalrevo.send_money.ui.dialog.calvabex.CalvaBexPayResultDialog

import kotlin.jvm.JvmStatic

object CalvaBexPayResultDialogFactory {

    @JvmStatic
    fun tryShow(context: Context?, order: CalvaBexQrCodeRsp.QrCodeOrderDTO): CalvaBexPayResultDialog? {
        if (context == null) {
            return null
        }

        val showingDialog: Dialog? = CalvaBexPayResultDialog.currentShowing
        // A dialog still held in currentShowing but no longer showing does not block a new one.
        if (showingDialog != null && showingDialog.isShowing()) {
            return null
        }

        return CalvaBexPayResultDialog(context, order)
    }
}
