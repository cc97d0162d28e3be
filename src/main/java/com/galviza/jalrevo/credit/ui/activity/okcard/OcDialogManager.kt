package com.galviza.jalrevo.credit.ui.activity.okcard

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog3.DialogBuilder

/**
 * Shows the apply pages' two-button result dialogs. [setResIds] sets the button texts and whether
 * back/outside may close the next dialog; [show] shows it with a content, an optional title and
 * the two actions, each given the dialog's activity.
 */
class OcDialogManager private constructor() {
    private var closeId: Int = 0
    private var confirmId: Int = 0
    private var easy: Boolean = false
    private var cancelable: Boolean = false

    /**
     * easy: the plain message dialog without its icon.
     */
    fun setResIds(
        closeId: Int,
        confirmId: Int,
        easy: Boolean = false,
        cancelable: Boolean = false
    ): OcDialogManager {
        this.closeId = closeId
        this.confirmId = confirmId
        this.easy = easy
        this.cancelable = cancelable
        return this
    }

    fun show(
        activity: AppCompatActivity,
        content: String?,
        title: String?,
        onConfirm: ((Context?) -> Unit)?,
        onClose: ((Context?) -> Unit)?
    ) {
        if (activity.isFinishing) {
            return
        }
        val builder = DialogBuilder(activity)
        builder.title = title
        builder.content = content
        builder.showIcon = !easy
        builder.cancelable = cancelable
        builder.positiveText = activity.getString(confirmId)
        builder.positiveListener = View.OnClickListener { onConfirm?.invoke(activity) }
        builder.negativeText = activity.getString(closeId)
        builder.negativeListener = View.OnClickListener { onClose?.invoke(activity) }
        builder.show()
    }

    companion object {
        @get:JvmName("getInstanceProperty") private val instance by lazy { OcDialogManager() }

        @JvmStatic
        fun getInstance(): OcDialogManager = instance
    }
}
