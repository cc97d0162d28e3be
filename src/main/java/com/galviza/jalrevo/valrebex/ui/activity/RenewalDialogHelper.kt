package com.galviza.jalrevo.valrebex.ui.activity

import android.app.Activity
import android.view.View
import app.dialog3.DialogBuilder
import app.resources9.ResourceIds

/**
 * Confirm dialog shown before an old plan's auto-renewal page opens: Cancel runs onCancel,
 * Confirm runs onConfirm. A finishing activity gets no dialog (null).
 */
object RenewalDialogHelper {

    @JvmStatic
    fun build(
        activity: Activity,
        message: String,
        onCancel: () -> Any?,
        onConfirm: () -> Unit,
        cancelable: Boolean
    ): DialogBuilder? {
        if (activity.isFinishing) return null
        return DialogBuilder(activity).apply {
            this.message = message
            this.cancelable = cancelable
            setNegativeButton(ResourceIds.core_cancel, View.OnClickListener { onCancel() })
            setPositiveButton(ResourceIds.core_confirm, View.OnClickListener { onConfirm() })
        }
    }
}
