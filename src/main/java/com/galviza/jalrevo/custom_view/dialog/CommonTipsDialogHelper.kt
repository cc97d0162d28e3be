/*
 * Assembles CommonTipsDialogFragment instances: each public createDialog turns texts and click
 * lambdas into MessageStyle and DialogButton values and writes them into the fragment's
 * titleConfig, subtitleConfig, confirmButton, cancelButton and closeIconVisible fields. Text-based
 * paths skip a field when its text is null or empty, so the fragment keeps whatever it already
 * holds there; style-based paths assign every field as given. Text-based paths style the message
 * at 14f with ppColorTextNormal.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.text.TextUtils
import app.theme.ColorRes2 as ColorRes

object CommonTipsDialogHelper {

    /**
     * Two-button form with no emptiness checks: every argument is wrapped and assigned, and only
     * the confirm button gets a handler.
     */
    fun createDialog(title: CharSequence?, message: CharSequence?, confirmText: CharSequence?,
        onClick: () -> Unit, cancelText: CharSequence?, closeIconVisible: Boolean? = false): CommonTipsDialogFragment {
        return create(
            MessageStyle(title),
            MessageStyle(message, 14f, ColorRes.ppColorTextNormal),
            DialogButton(confirmText, onClick),
            DialogButton(cancelText),
            closeIconVisible
        )
    }

    /** Both buttons carry their own click handler. */
    fun createDialog(title: CharSequence?, message: CharSequence?, confirmText: CharSequence?,
        onClick: () -> Unit, cancelText: CharSequence?, onCancelClick: () -> Unit): CommonTipsDialogFragment {
        return create(
            MessageStyle(title),
            MessageStyle(message, 14f, ColorRes.ppColorTextNormal),
            DialogButton(confirmText, onClick),
            DialogButton(cancelText, onCancelClick),
            false
        )
    }

    /**
     * Single-button form: the one button is stored as cancelButton and carries onClick, no confirm
     * button is set, and closeIconVisible is left untouched.
     */
    fun createDialog(title: CharSequence?, message:
    CharSequence?, buttonText: CharSequence?,
                     onClick: () -> Unit): CommonTipsDialogFragment {
        val dialog = CommonTipsDialogFragment()
        if (!TextUtils.isEmpty(title)) {
            dialog.titleConfig = MessageStyle(title)
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.subtitleConfig = MessageStyle(message, 14f, ColorRes.ppColorTextNormal)
        }
        if (!TextUtils.isEmpty(buttonText)) {
            dialog.cancelButton = DialogButton(buttonText, onClick)
        }
        return dialog
    }

    fun createDialog(title: CharSequence?, message: CharSequence?, buttonText: CharSequence?,
                     isCloseIconVisible: Boolean? = false): CommonTipsDialogFragment {
        // Resolves to the CharSequence create overload with confirmText null, so the result has
        // only a cancel button labelled buttonText, with no click handler, and a 20f title.
        return create(title, message, null, buttonText, isCloseIconVisible)
    }

    /**
     * Like the CharSequence overload but with default title styling and a handler on the confirm
     * button; closeIconVisible is not touched.
     */
    private fun create(title: String?, message: String?, confirmText: String?, confirmClick: () -> Unit,
                       cancelText: String?): CommonTipsDialogFragment {
        val dialog = CommonTipsDialogFragment()
        if (!TextUtils.isEmpty(title)) {
            dialog.titleConfig = MessageStyle(title)
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.subtitleConfig = MessageStyle(message, 14f, ColorRes.ppColorTextNormal)
        }
        if (!TextUtils.isEmpty(confirmText)) {
            dialog.confirmButton = DialogButton(confirmText, confirmClick)
        }
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.cancelButton = DialogButton(cancelText)
        }
        return dialog
    }

    /**
     * Unlike the other text paths, styles the title at 20f with ppColorTextPrimary; buttons get no
     * handler, and closeIconVisible is written even when null.
     */
    private fun create(title: CharSequence?, message: CharSequence?, confirmText: CharSequence?,
                       cancelText: CharSequence?, isCloseIconVisible: Boolean? = false): CommonTipsDialogFragment {
        val dialog = CommonTipsDialogFragment()
        if (!TextUtils.isEmpty(title)) {
            dialog.titleConfig = MessageStyle(title, 20f, ColorRes.ppColorTextPrimary)
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.subtitleConfig = MessageStyle(message, 14f, ColorRes.ppColorTextNormal)
        }
        if (!TextUtils.isEmpty(confirmText)) {
            dialog.confirmButton = DialogButton(confirmText)
        }
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.cancelButton = DialogButton(cancelText)
        }
        dialog.closeIconVisible = isCloseIconVisible
        return dialog
    }

    /**
     * Assigns every field as given, so a null argument leaves that part of the new fragment null.
     */
    private fun create(title: MessageStyle?, message: MessageStyle?, confirm: DialogButton?, cancel: DialogButton?, isCloseIconVisible: Boolean? = false):
            CommonTipsDialogFragment {
        val dialog = CommonTipsDialogFragment()
        dialog.titleConfig = title
        dialog.subtitleConfig = message
        dialog.confirmButton = confirm
        dialog.cancelButton = cancel
        dialog.closeIconVisible = isCloseIconVisible
        return dialog
    }

    fun createDialog(title: MessageStyle?, message: MessageStyle?, confirm: DialogButton?,
                     cancel: DialogButton?, isCloseIconVisible: Boolean? = false): CommonTipsDialogFragment {
        return create(title, message, confirm, cancel, isCloseIconVisible)
    }
}
