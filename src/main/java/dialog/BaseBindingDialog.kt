/*
 * Base dialog whose kind chooses both its theme and how its content is built. Kind 1 passes theme
 * resource 0, and every other kind passes StyleRes.BaseDialogTheme. In onCreate, kind 0 removes
 * the title and background, then calls initViews and onSetup and allows dismissal by an outside
 * touch. Every other kind inflates the binding, sets its root as the content view and hands it to
 * bindViews.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBinding
import app.res.StyleRes

abstract class BaseBindingDialog<VB : ViewBinding>(
        context: Context, private val kind: Int
) : Dialog(context, when (kind) {
    1 -> 0
    else -> StyleRes.BaseDialogTheme
})  {
    // Only the themed variant keeps the context it was created with
    protected var hostContext: Context? = if (kind == 1) null else context

    // Stays null for kind 0, which never assigns it; other kinds fill it during onCreate.
    protected var binding: VB? = null

    // Final, so subclasses customise only through the hooks. requestFeature is called before any
    // content is set, because Android rejects it afterwards.
    public final override fun onCreate(savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                super.onCreate(savedInstanceState)
                window!!.requestFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                initViews()
                onSetup()
                setCanceledOnTouchOutside(true)
            }
            else -> {
                super.onCreate(savedInstanceState)
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(android.R.color.transparent)

                binding = inflateBinding()
                binding?.root?.let {
                    setContentView(it)
                }
                binding?.let { bindViews(it) }
            }
        }

    }

    public override fun onStart() {
        when (kind) {
            0 -> {
                super.onStart()
            }
            else -> {
                super.onStart()
            }
        }
    }

    // Called only for kind 0, right after initViews.
    open fun onSetup() {}

    // Kind 0 dialogs set their content in initViews and never reach the binding pair; the other
    // kinds build from the binding and never reach initViews.
    open fun inflateBinding(): VB =
        throw UnsupportedOperationException("kind $kind dialogs set their content in initViews")

    open fun bindViews(binding: VB): Unit =
        throw UnsupportedOperationException("kind $kind dialogs set their content in initViews")

    open fun initViews(): Unit =
        throw UnsupportedOperationException("kind $kind dialogs build their views from a binding")
}
