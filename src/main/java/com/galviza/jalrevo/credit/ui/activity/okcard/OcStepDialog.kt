package com.galviza.jalrevo.credit.ui.activity.okcard

import app.dialog3.DialogBuilder
import app.dialog3.DialogBuilders
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.dialog3.MessageDialog

/**
 * The contacts step's "need help" dialog. [setData] sets what the next [showIfNotShowing] shows:
 * the skip text when [showSkip] (its positive button runs onSkip), otherwise continue (runs
 * onConfirmClick); the other button leaves the step and runs block. isFirst tells whether the
 * first contact's form was showing, which the dialog reports with its title.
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
        builder.negativeText = activity.getString(ResourceIds.cs_oc_exit)
        builder.negativeListener = android.view.View.OnClickListener { block?.invoke() }
        if (showSkip) {
            builder.positiveText = activity.getString(ResourceIds.cs_oc_skip_this_step)
            builder.positiveListener = android.view.View.OnClickListener { onSkip?.invoke() }
        } else {
            builder.positiveText = activity.getString(CoreResourceRefs.core_continue)
            builder.positiveListener = android.view.View.OnClickListener { onConfirmClick?.invoke() }
        }
        dialog = builder.build().also { it.show() }
    }
}
