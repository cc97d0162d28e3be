package com.galviza.jalrevo.credit.ui.activity.okcard

import app.dialog3.DialogBuilder
import app.dialog3.DialogBuilders
import app.resources7.ResourceIds
import app.dialog3.MessageDialog

/**
 * The contacts step's "need help" dialog. [setData] sets what the next [showIfNotShowing] shows.
 * With showSkip, the positive button skips (onSkip) and the other one cancels (block). Otherwise
 * the positive button confirms: onConfirmClick when given (the other button then cancels with
 * block), else block itself (the other button only closes). isFirst tells whether the first
 * contact's form was showing; the dialog then carries the "filling out contacts" title.
 */
class OcStepDialog(private val activity: OcApplyBaseActivity) {
    private var isFirst: Boolean = true
    private var showSkip: Boolean = false
    private var onConfirmClick: (() -> Unit)? = null
    private var onSkip: (() -> Unit)? = null
    private var block: (() -> Unit)? = null
    private var dialog: MessageDialog? = null

    fun setData(
        isFirst: Boolean,
        showSkip: Boolean,
        onConfirmClick: (() -> Unit)? = null,
        onSkip: (() -> Unit)? = null,
        block: (() -> Unit)? = null
    ): OcStepDialog {
        this.isFirst = isFirst
        this.showSkip = showSkip
        this.onConfirmClick = onConfirmClick
        this.onSkip = onSkip
        this.block = block
        // New data: the next show builds the dialog again.
        dialog?.dismiss()
        dialog = null
        return this
    }

    fun showIfNotShowing() {
        if (dialog?.isShowing == true || activity.isFinishing) {
            return
        }
        val builder = DialogBuilder(activity)
        builder.cancelable = false
        if (isFirst) {
            builder.title = DialogBuilders.formatTitle(activity.getString(ResourceIds.cs_oc_filling_out_contacts))
        }
        builder.content = activity.getString(ResourceIds.cs_oc_skip_contact_content)
        val confirm = onConfirmClick
        val skip = onSkip
        val cancel = block
        if (showSkip) {
            builder.positiveText = activity.getString(ResourceIds.cs_oc_skip_this_step)
            builder.positiveListener = android.view.View.OnClickListener { skip?.invoke() }
            builder.negativeText = activity.getString(com.galviza.jalrevo.R.string.cs_cancel_btn)
            builder.negativeListener = android.view.View.OnClickListener { cancel?.invoke() }
        } else if (confirm != null) {
            builder.positiveText = activity.getString(ResourceIds.cs_confirm)
            builder.positiveListener = android.view.View.OnClickListener { confirm() }
            builder.negativeText = activity.getString(com.galviza.jalrevo.R.string.cs_cancel_btn)
            builder.negativeListener = android.view.View.OnClickListener { cancel?.invoke() }
        } else {
            builder.positiveText = activity.getString(ResourceIds.cs_confirm)
            builder.positiveListener = android.view.View.OnClickListener { cancel?.invoke() }
            builder.negativeText = activity.getString(com.galviza.jalrevo.R.string.cs_cancel_btn)
            builder.negativeListener = null
        }
        dialog = builder.build().also { it.show() }
    }
}
