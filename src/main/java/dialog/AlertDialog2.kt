package dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * An alert (icon, title, message, up to two buttons) kept in a DialogFragment, so it survives being shown from a
 * callback and goes away with its activity. Built with [Builder] (also named [AlertBuilder]).
 */
class AlertDialog2 : DialogFragment() {

    private var params: Builder? = null

    private var canceledOnTouchOutside = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builder is not kept across a re-creation, so a restored alert closes instead of showing empty.
        if (params == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val p = params ?: return super.onCreateDialog(savedInstanceState)
        val builder = if (p.themeRes != 0) {
            AlertDialog.Builder(requireContext(), p.themeRes)
        } else {
            AlertDialog.Builder(requireContext())
        }
        builder.setTitle(p.title)
        builder.setMessage(p.message)
        val icon = if (p.iconRes != 0) p.iconRes else p.imageRes
        if (icon != 0) {
            builder.setIcon(icon)
        }
        // The buttons get their real click handling in onStart, where the View.OnClickListener receives the button.
        if (!p.positiveText.isNullOrEmpty()) {
            builder.setPositiveButton(p.positiveText, null)
        }
        if (!p.negativeText.isNullOrEmpty()) {
            builder.setNegativeButton(p.negativeText, null)
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val p = params ?: return
        val dialog = dialog as? AlertDialog ?: return
        bindButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), p.positiveListener, p.autoDismiss)
        bindButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), p.negativeListener, p.autoDismiss)
        if (p.buttonOrientation == 1) {
            (dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.parent as? LinearLayout)?.orientation =
                LinearLayout.VERTICAL
        }
    }

    private fun bindButton(button: View?, listener: View.OnClickListener?, autoDismiss: Boolean) {
        button ?: return
        button.setOnClickListener { v ->
            listener?.onClick(v)
            if (autoDismiss || listener == null) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        params?.closeListener?.onClick(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        params?.dismissListener?.onDismiss(dialog)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    open class Builder(context: Context) {

        @JvmField
        val activity: FragmentActivity = findActivity(context)

        @JvmField
        var title: CharSequence? = null

        @JvmField
        var message: CharSequence? = null

        @JvmField
        var positiveText: CharSequence? = null

        @JvmField
        var negativeText: CharSequence? = null

        @JvmField
        var positiveListener: View.OnClickListener? = null

        @JvmField
        var negativeListener: View.OnClickListener? = null

        /** Called when the alert is cancelled by back or an outside touch. */
        @JvmField
        var closeListener: View.OnClickListener? = null

        @JvmField
        var dismissListener: DialogInterface.OnDismissListener? = null

        @JvmField
        var iconRes: Int = 0

        /** Used as the icon when no iconRes is set. */
        @JvmField
        var imageRes: Int = 0

        @JvmField
        var themeRes: Int = 0

        /** 1 stacks the buttons vertically. */
        @JvmField
        var buttonOrientation: Int = 0

        /**
         * The dialog shape a caller asks for (1 or 2 in the share-card dialogs). The AlertDialog
         * built here takes its shape from themeRes, so this only records the request.
         */
        @JvmField
        var shapeStyle: Int = 0

        /** A button click closes the alert after its listener ran; a button without a listener always closes it. */
        @JvmField
        var autoDismiss: Boolean = true

        @JvmField
        var cancelableOnTouchOutside: Boolean = true

        fun setTitle(resId: Int) {
            title = activity.getString(resId)
        }

        fun setTitleRes(resId: Int) = setTitle(resId)

        fun setMessage(resId: Int) {
            message = activity.getString(resId)
        }

        fun setMessage(text: CharSequence?) {
            message = text
        }

        fun setPositiveButton(resId: Int, listener: View.OnClickListener?) {
            positiveText = activity.getString(resId)
            positiveListener = listener
        }

        fun setNegativeButton(resId: Int, listener: View.OnClickListener?) {
            negativeText = activity.getString(resId)
            negativeListener = listener
        }

        fun setPositiveText(resId: Int) {
            positiveText = activity.getString(resId)
        }

        fun setPositiveText(text: CharSequence?) {
            positiveText = text
        }

        fun setPositiveButtonText(resId: Int) = setPositiveText(resId)

        fun setNegativeText(resId: Int) {
            negativeText = activity.getString(resId)
        }

        fun setNegativeText(text: CharSequence?) {
            negativeText = text
        }

        fun create(): AlertDialog2 {
            val dialog = AlertDialog2()
            dialog.params = this
            dialog.canceledOnTouchOutside = cancelableOnTouchOutside
            return dialog
        }

        /** Shows the alert on the activity's fragment manager; nothing when the activity is finishing. */
        fun show(): AlertDialog2 {
            val dialog = create()
            if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
                dialog.show(activity.supportFragmentManager, TAG)
            }
            return dialog
        }

        private companion object {
            fun findActivity(context: Context): FragmentActivity {
                var current: Context? = context
                while (current is ContextWrapper) {
                    if (current is FragmentActivity) {
                        return current
                    }
                    current = current.baseContext
                }
                throw IllegalArgumentException("AlertDialog2 needs a FragmentActivity context")
            }
        }
    }

    class AlertBuilder(context: Context) : Builder(context)

    companion object {
        private const val TAG = "AlertDialog2"
    }
}
