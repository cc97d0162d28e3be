package com.galviza.jalrevo.core.callback

import android.app.Dialog
import com.galviza.adsdk.widgets.snackbar.SnackBarRecycle

/**
 * The home screen shows the dialogs and snack bars that its tabs hand over.
 */
interface HomeAcCallback {
    fun showDialog(dialog: Dialog?, kind: Int)

    fun showSnackBar(recycle: SnackBarRecycle?)
}
