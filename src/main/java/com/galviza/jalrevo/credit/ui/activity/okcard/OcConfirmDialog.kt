package com.galviza.jalrevo.credit.ui.activity.okcard

import android.view.View
import app.dialog3.DialogBuilder

/**
 * A confirm dialog on an apply page: [content] with a [confirmText] button that closes it, and a
 * cancel button that runs [cancelListener].
 */
fun showOcConfirmDialog(
    activity: OcApplyBaseActivity,
    content: String?,
    confirmText: String?,
    cancelListener: (() -> Unit)? = null
) {
    if (activity.isFinishing) {
        return
    }
    val builder = DialogBuilder(activity)
    builder.content = content
    builder.positiveText = confirmText
    builder.positiveListener = null
    builder.negativeText = activity.getString(com.galviza.jalrevo.R.string.cs_cancel_btn)
    builder.negativeListener = View.OnClickListener { cancelListener?.invoke() }
    builder.show()
}
