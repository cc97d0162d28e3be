package com.galviza.jalrevo.custom_view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog3.SafeDialog
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.util.ScreenUtils
import android.os.Handler
import android.os.Looper

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * dynamically set the width
     */
    @JvmField
    var width = 0

    /**
     * dynamically set the height
     */
    @JvmField
    var height = 0

    /**
     * when true the dialog takes the full window height and [marginY] is ignored
     */
    @JvmField
    var wrapHeight = false

    lateinit var mContext: Context

    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var dismissTimer: Handler? = null

    @JvmField
    var dimBehind = true
    @JvmField
    var gravity = Gravity.BOTTOM
    @JvmField
    var windowAnimations = Style.Animation_CommonDialog
    @JvmField
    var matchWidth = true

    /**
     * margin on the left and right side when **matchWidth** is true and the dialog is not centered
     */
    @JvmField
    var sideMargin = 0

    @JvmField
    var dismissListener: OnDialogDismissListener? = null

    /**
     * not applied when matchWidth is true.
     */
    @JvmField
    var marginX = 0

    /**
     * applied only when [wrapHeight] is false.
     */
    @JvmField
    var marginY = 0

    @JvmField
    var cancelable = true

    /** Whether an outside touch closes the dialog (only while [cancelable]); applied in onStart. */
    @JvmField
    var isCanceledOnTouchOutside = true

    /** Whether the window shows with [windowAnimations]; applied in onStart. */
    @JvmField
    var isNeedAnim = true

    /** The height wraps the content: the opposite of [wrapHeight], which fills the window. */
    var isWrapContent: Boolean
        get() = !wrapHeight
        set(value) {
            wrapHeight = !value
        }

    /** The window animation style: the same setting as [windowAnimations]. */
    var animResId: Int
        get() = windowAnimations
        set(value) {
            windowAnimations = value
        }

    /** A fixed width in pixels: sets [width] and turns [matchWidth] off. */
    var dialogWidth: Int
        get() = width
        set(value) {
            width = value
            matchWidth = false
        }

    /** The window's offset from its horizontal gravity edge in pixels: the same setting as [marginX]. */
    var marginRight: Int
        get() = marginX
        set(value) {
            marginX = value
        }

    /** The window's offset from its vertical gravity edge in pixels: the same setting as [marginY]. */
    var horizontalOffset: Int
        get() = marginY
        set(value) {
            marginY = value
        }

    /** Whether the window may be laid out past the screen's edges (FLAG_LAYOUT_NO_LIMITS); applied in onStart. */
    @JvmField
    var isOutOfBoundsEnable = false

    /** The left and right margin in pixels: the same setting as [sideMargin]. */
    var widthRatio: Int
        get() = sideMargin
        set(value) {
            sideMargin = value
        }

    abstract fun createDialog(baseDialog: SafeDialog): Dialog

    /**
     * Same steps as dismissAllowingStateLoss. It always ends in the state-loss variant, so
     * dismissing after onSaveInstanceState does not throw.
     */
    final override fun dismiss() {
        // Int.MAX_VALUE means show() posted no timer, so there is nothing to cancel.
        if (AUTO_DISMISS_DEFAULT_DURATION != getAutoDismissDelay()) {
            dismissTimer?.removeCallbacksAndMessages(null)
            dismissTimer = null
        }
        if (getDialog() != null) {
            val focusView = getDialog()?.currentFocus
            // The keyboard is hidden only when a TextView holds focus, using that view's window
            // token before the window goes away.
            if (focusView is TextView) {
                val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }
        super.dismissAllowingStateLoss()
    }

    final override fun dismissAllowingStateLoss() {
        if (AUTO_DISMISS_DEFAULT_DURATION != getAutoDismissDelay()) {
            dismissTimer?.removeCallbacksAndMessages(null)
            dismissTimer = null
        }
        if (getDialog() != null) {
            val focusView = getDialog()?.currentFocus
            if (focusView is TextView) {
                val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }
        super.dismissAllowingStateLoss()
    }

    final override fun isCancelable(): Boolean {
        return cancelable
    }

    /**
     * The dialog is wired here instead of in the base class: content view, owner activity, dismiss
     * listener and restored state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog = getDialog()

        // the base implementation runs with showsDialog disabled, the dialog is set up below
        var showsDialogTemp = getShowsDialog()
        setShowsDialog(false)
        super.onActivityCreated(savedInstanceState)
        // 恢复之前的值
        setShowsDialog(showsDialogTemp)
        val view = view
        if (view != null) {
            if (view.parent != null) {
                // DialogFragment can not be attached to a container view
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            dialog?.setContentView(view)
        }
        val activity = activity
        if (activity != null) {
            dialog?.setOwnerActivity(activity)
        }
        // The same wrapped listener is set on the dialog and handed to the detach listener below.
        val onDismissListener = SafeDismissListener.wrap(this)
        dialog?.setOnDismissListener(onDismissListener)
        if (savedInstanceState != null) {
            val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
            if (dialogState != null) {
                dialog?.onRestoreInstanceState(dialogState)
            }
        }
        // onCreateDialog must have produced a dialog by now; a null dialog throws here.
        val baseDialog = dialog!!
        val w = baseDialog.window
        if (w != null) {
            w.decorView.viewTreeObserver.addOnWindowAttachListener(
                DismissOnDetachListener(onDismissListener, baseDialog)
            )
        }
    }

    final override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Every subclass gets a fresh SafeDialog with the common style, and may return it or another
     * dialog.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(SafeDialog(requireContext(), Style.CommonDialogStyle))
    }

    /**
     * dismissListener is called from both onCancel and onDismiss, so listeners should tolerate
     * more than one call.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.onDismiss()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // A repeated show() is ignored while this fragment is added or another fragment already
        // holds the tag.
        if (isAdded || manager.findFragmentByTag(tag) != null) return
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Showing after state is saved does not throw, but the add may not survive a restore.
        ft.commitAllowingStateLoss()
        // 设置多久之后自动关闭
        if (AUTO_DISMISS_DEFAULT_DURATION != getAutoDismissDelay()) {
            // dismiss timer
            val timer = Handler(Looper.getMainLooper())
            dismissTimer = timer
            // The isAdded check keeps a late timer from dismissing a fragment that is already
            // gone. The timer reference is cleared either way.
            val runnable: Runnable = Runnable {
                if (isAdded) {
                    this@BaseDialogFragment.dismiss()
                }
                dismissTimer = null
            }
            // In milliseconds; for example, 3000 dismisses the dialog 3 s after show().
            val delay = getAutoDismissDelay().toLong()
            timer.postDelayed(runnable, delay)
        }
    }

    final override fun onStart() {
        super.onStart()
        if (getDialog() != null) {
            val l = getDialog()?.window?.attributes
            // matchWidth gives MATCH_PARENT, which is replaced below. Otherwise width 0 means
            // WRAP_CONTENT and any other value is pixels.
            l?.width = if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width
            // wrapHeight gives MATCH_PARENT. Otherwise height 0 means WRAP_CONTENT.
            l?.height = if (wrapHeight) ViewGroup.LayoutParams.MATCH_PARENT else if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
            // cancelable is applied to the dialog only here, so a later setCancelable takes effect
            // on the next onStart.
            getDialog()?.setCanceledOnTouchOutside(cancelable && isCanceledOnTouchOutside)
            getDialog()?.setCancelable(cancelable)
            getDialog()?.window?.setGravity(gravity)
            getDialog()?.window?.setWindowAnimations(if (isNeedAnim) windowAnimations else 0)
            if (isOutOfBoundsEnable) {
                getDialog()?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                getDialog()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            if (dimBehind) {
                getDialog()?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                getDialog()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            if (matchWidth) {
                // For a 1080 px screen, centered gives 982 (1080 × 0.91 truncated); otherwise a
                // sideMargin of 48 gives 1080 − 96 = 984.
                l?.width = if (gravity == Gravity.CENTER) {
                    (ScreenUtils.getScreenWidth() * 0.91).toInt()
                } else {
                    ScreenUtils.getScreenWidth() - sideMargin * 2
                }
            }
            if (!matchWidth && marginX > 0) {
                l?.x = marginX
            }
            if (!wrapHeight && marginY > 0) {
                l?.y = marginY
            }
            // All changes are written back in one call after every field is set.
            getDialog()?.window?.setAttributes(l)
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    /**
     * the maximum value represents that it must be manually closed
     * @return unit millisecond
     */
    open fun getAutoDismissDelay(): Int {
        return AUTO_DISMISS_DEFAULT_DURATION
    }

    interface OnDialogViewClickListener {
        fun onDialogViewClick(fragment: DialogFragment?, view: View?, extra: Bundle?)
    }

    interface OnDialogDismissListener {
        fun onDismiss()
    }

    companion object {

        /**
         * delay value for which the dialog is not dismissed automatically
         */
        protected const val AUTO_DISMISS_DEFAULT_DURATION = Int.MAX_VALUE

        /**
         * The tag to save the dialog's state in the bundle.
         */
        private const val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
        const val INITIAL_STATE = 0
    }
}
