package app.dialog3

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

/**
 * Message dialog settings filled field by field, then built through [Builder] into a [MessageDialog].
 */
open class DialogBuilder(@JvmField val context: Context?) {

    @JvmField
    var title: CharSequence? = null

    @JvmField
    var message: CharSequence? = null

    /** A detail line shown under the message, on a line of its own. */
    @JvmField
    var detail: CharSequence? = null

    @JvmField
    var positiveText: String? = null

    @JvmField
    var negativeText: String? = null

    @JvmField
    var positiveListener: View.OnClickListener? = null

    @JvmField
    var negativeListener: View.OnClickListener? = null

    /** False keeps the dialog open on back and outside touches and hides its close button. */
    @JvmField
    var cancelable: Boolean = true

    /** Gravity of the message text, 0 for centred. */
    @JvmField
    var gravity: Int = 0

    /** Gravity of the button row, 0 for the layout's own. */
    @JvmField
    var buttonGravity: Int = 0

    /** 1 centred dialog, 3 and 4 at the bottom. */
    @JvmField
    var displayType: Int = 1

    /** Drawable resource of the icon above the title, 0 for none. */
    @JvmField
    var icon: Int = 0

    /** False leaves the icon out even when one is set. */
    @JvmField
    var showIcon: Boolean = true

    @JvmField
    var dismissListener: DialogInterface.OnDismissListener? = null

    @JvmField
    var themeId: Int = app.theme.PpStyleIds.ppDefaultDialogTheme

    /** False keeps the dialog open after a button with a listener is clicked; a button without one always closes it. */
    @JvmField
    var autoDismiss: Boolean = true

    /** The first (main) button; the second one is set through [setSecondButton]. */
    var firstButtonText: String?
        get() = positiveText
        set(value) {
            positiveText = value
        }

    var firstButtonListener: View.OnClickListener?
        get() = positiveListener
        set(value) {
            positiveListener = value
        }

    var content: CharSequence?
        get() = message
        set(value) {
            message = value
        }

    var msg: CharSequence?
        get() = message
        set(value) {
            message = value
        }

    var type: Int
        get() = displayType
        set(value) {
            displayType = value
        }

    var dialogType: Int
        get() = displayType
        set(value) {
            displayType = value
        }

    var style: Int
        get() = displayType
        set(value) {
            displayType = value
        }

    /** The display type under the names other screens give it (1: centred, buttons in a row). */
    var layoutType: Int
        get() = displayType
        set(value) {
            displayType = value
        }

    var buttonStyle: Int
        get() = displayType
        set(value) {
            displayType = value
        }

    var buttonMode: Int
        get() = displayType
        set(value) {
            displayType = value
        }

    var contentGravity: Int
        get() = gravity
        set(value) {
            gravity = value
        }

    var iconRes: Int
        get() = icon
        set(value) {
            icon = value
        }

    var iconResId: Int
        get() = icon
        set(value) {
            icon = value
        }

    var messageGravity: Int
        get() = gravity
        set(value) {
            gravity = value
        }

    var themeResId: Int
        get() = themeId
        set(value) {
            themeId = value
        }

    var theme: Int
        get() = themeId
        set(value) {
            themeId = value
        }

    /**
     * How the buttons are laid out, as [LinearLayout.VERTICAL] / [LinearLayout.HORIZONTAL]: a
     * vertical row is the display type's stacked-button form (1 -> 2 centred, 3 -> 4 at the bottom).
     */
    var buttonOrientation: Int
        get() = if (displayType == 2 || displayType == 4) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        set(value) {
            val atBottom = displayType == 3 || displayType == 4
            displayType = when {
                value == LinearLayout.VERTICAL -> if (atBottom) 4 else 2
                else -> if (atBottom) 3 else 1
            }
        }

    fun setTitle(resId: Int) {
        context?.let { title = it.getString(resId) }
    }

    fun setTitle(text: CharSequence?) {
        title = text
    }

    fun setTitleRes(resId: Int) = setTitle(resId)

    fun setHeader(resId: Int) = setTitle(resId)

    /** The title trimmed; blank text leaves no title. */
    fun setTitleText(text: CharSequence?) {
        title = MessageDialog.trimText(text)
    }

    fun setMessage(resId: Int) {
        context?.let { message = it.getString(resId) }
    }

    fun setMessage(text: CharSequence?) {
        message = text
    }

    fun setMessageRes(resId: Int) = setMessage(resId)

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setPositiveButton(resId: Int, listener: View.OnClickListener?) {
        context?.let { positiveText = it.getString(resId) }
        positiveListener = listener
    }

    fun setOkButton(resId: Int, listener: View.OnClickListener?) {
        setPositiveButton(resId, listener)
    }

    fun setMainButton(resId: Int, listener: View.OnClickListener?) {
        setPositiveButton(resId, listener)
    }

    fun setNegativeButton(resId: Int, listener: View.OnClickListener?) {
        context?.let { negativeText = it.getString(resId) }
        negativeListener = listener
    }

    fun setSecondButton(resId: Int, listener: View.OnClickListener?) {
        setNegativeButton(resId, listener)
    }

    fun create(): MessageDialog {
        val builder = Builder(context)
        builder.title = title
        builder.message = if (detail.isNullOrEmpty()) message else TextUtils.concat(message ?: "", "\n", detail)
        builder.positiveText = positiveText
        builder.negativeText = negativeText
        builder.positiveListener = positiveListener
        builder.negativeListener = negativeListener
        builder.gravity = gravity
        builder.displayType = displayType
        builder.iconResId = if (showIcon) icon else 0
        builder.themeId = themeId
        builder.cancelable = !cancelable
        builder.dismissOnOutside = cancelable
        val dialog = builder.create()
        dialog.autoDismiss = autoDismiss
        if (buttonGravity != 0) {
            val rowGravity = buttonGravity
            // The button row exists once the content is inflated, which happens when the dialog is shown.
            dialog.setOnShowListener {
                (dialog.buttonContainer as? LinearLayout)?.gravity = rowGravity
            }
        }
        dismissListener?.let { dialog.setOnDismissListener(it) }
        return dialog
    }

    fun build(): MessageDialog = create()

    fun show(): MessageDialog {
        val dialog = create()
        dialog.show()
        return dialog
    }

    fun showDialog(): MessageDialog = show()

    /** Shows the dialog, then applies whether back and an outside touch may close it. */
    fun showDialog(cancelable: Boolean, canceledOnTouchOutside: Boolean): MessageDialog {
        val dialog = show()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return dialog
    }
}
