/*
 * Shows a bottom sheet that asks why the user is turning off auto save. It offers three check
 * icons and a free-text "other reasons" field with a character counter. An agree button starts
 * disabled, and the listeners attached in createDialog receive it together with the input views.
 * updateCheckBoxes redraws the three icons so that at most one is filled. The fragment watches the
 * view model's closeReasonLiveData for as long as the fragment's lifecycle lasts. The state shared
 * with the listeners lives in public fields: reasonViews, selectedIndex and otherReasonText.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.callback.ViewValueSupplier as LazyValueInitializer
import app.callback.MultiActionClickListener
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.blankj.utilcode.util.KeyboardUtils
import app.resources9.StyleIds
import app.dialog3.SafeDialog
import icons.jalrevo.IconResources
import app.valrebex.dialog.ClickHandler
import moneydialogs.ImeDeleteKeyEventListener
import app.valrebex.dialog.ImeDoneActionListener
import app.valrebex.dialog.InputFocusChangeListener
import app.valrebex.dialog.MultiModeTouchListener
import app.valrebex.dialog.WhyTurnOffSaveClickListener
import app.valrebex.dialog.WhyTurnOffSaveIconTinter
import app.valrebex.dialog.WhyTurnOffTextWatcher
import app.resources.LayoutIds
import app.resources.ViewIds
import app.betting.callbacks.ActionClickableSpan
import app.util.ValueHolder

class WhyTurnOffSaveDialogFragment : BaseMvvmDialogFragment<CashBoxViewModel>() {

    /**
     * Lazily computed on first access by the supplier bound to this fragment with argument 16;
     * nothing is computed until then.
     */
    val maxSize = lazy(LazyValueInitializer(this, 16))

    /**
     * Empty until createDialog fills it. Calling updateCheckBoxes before that redraws nothing.
     */
    var reasonViews: List<IconicsImageView?> = emptyList()
    /**
     * Starts at -1, outside the 0..2 indexes that the three check listeners are built with.
     */
    var selectedIndex: Int = -1

    var otherReasonText = ""

    var onDismissAction: () -> Unit = {}

    companion object {
        /**
         * The source string is kept in arguments under "source" so it survives fragment
         * recreation.
         */
        fun newInstance(source: String) = WhyTurnOffSaveDialogFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }

        @JvmStatic
        fun resetInput(editText: EditText, characterCountText: TextView, agree: PpButton) {
            // Resetting clears focus and the text, writes a literal "0/100" counter, hides the
            // keyboard, and then re-enables the agree button. This is the reverse of createDialog,
            // which starts the button disabled.
            editText.clearFocus()
            editText.setText("")
            characterCountText.text = "0/100"
            KeyboardUtils.hideSoftInput(editText)
            agree.isEnabled = true
        }
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.mm_why_turn_off_save_dialog_fragment,
            null,
            "inflate(...)",
            baseDialog
        )

        // layout attributes
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        // views
        val iv_close: View? = view.findViewById(ViewIds.ivClose)
        val layoutRoot: ConstraintLayout = view.findViewById(ViewIds.layoutRoot)
        val rtvAgree: PpButton = view.findViewById(ViewIds.rtvAgree)
        
        rtvAgree.apply {
            // The button stays disabled until one of the attached listeners or resetInput enables
            // it.
            isEnabled = false
        }

        // check
        val ivFirstCheck: IconicsImageView = view.findViewById(ViewIds.ivFirstCheck)
        val ivSecCheck: IconicsImageView = view.findViewById(ViewIds.ivSecCheck)
        val ivThirdCheck: IconicsImageView = view.findViewById(ViewIds.ivThirdCheck)

        // The list order matches the indexes 0, 1 and 2 given to the click listeners below, so
        // position in reasonViews equals the listener index.
        reasonViews = listOf(ivFirstCheck, ivSecCheck, ivThirdCheck)
        
        // edit text
        val editTextOtherReasons: EditText = view.findViewById(ViewIds.editTextOtherReasons)
        editTextOtherReasons.clearFocus()
        
        val tv_count: TextView = view.findViewById(ViewIds.textViewCharacterCount)

        // Touches on the root view are routed to a listener that holds the edit text, in mode 0.
        view.setOnTouchListener(
            MultiModeTouchListener(editTextOtherReasons, 0)
        )

        // The watcher gets the counter view, this fragment and the agree button, so typing can
        // update the count and the button together.
        editTextOtherReasons.addTextChangedListener(
            WhyTurnOffTextWatcher(tv_count, this, rtvAgree)
        )

        editTextOtherReasons.setOnEditorActionListener(
            ImeDoneActionListener(editTextOtherReasons, 0)
        )

        editTextOtherReasons.onFocusChangeListener = InputFocusChangeListener(this, rtvAgree, editTextOtherReasons)

        // label
        val labelText: TextView = view.findViewById(ViewIds.tvTitle)
        // The title is a hard-coded English string. The span covers only the "Auto Save?" suffix,
        // which must stay a substring of it.
        val text = "Why you want to turn off Auto Save?"

        ValueHolder.defaults.richText(
            labelText,
            text,
            "Auto Save?",
            ActionClickableSpan(this, 7),
        )

        // All three icons share WhyTurnOffSaveClickListener with the same input views; only the
        // clicked icon and its index (0, 1 or 2) differ.
        ivFirstCheck.setOnClickListener(
            WhyTurnOffSaveClickListener(this, ivFirstCheck, editTextOtherReasons, tv_count, rtvAgree, 0)
        )

        ivSecCheck.setOnClickListener(
            WhyTurnOffSaveClickListener(this, ivSecCheck, editTextOtherReasons, tv_count, rtvAgree, 1)
        )

        ivThirdCheck.setOnClickListener(
            WhyTurnOffSaveClickListener(this, ivThirdCheck, editTextOtherReasons, tv_count, rtvAgree, 2)
        )

        // actions
        rtvAgree.setOnClickListener(
            MultiActionClickListener(23, this, rtvAgree)
        )

        iv_close?.setOnClickListener(
            ClickHandler(this, 4)
        )

        // observe results
        viewModel.closeReasonLiveData?.observe(
            this, Observer(
                ImeDeleteKeyEventListener(this, layoutRoot, rtvAgree, 2)
            )
        )

        return baseDialog
    }

    /**
     * Uses the filled icon only on the view equal to clickedView, and only when isOther is false.
     * When isOther is true, every icon gets the outline. For example, clicking ivSecCheck with
     * isOther false fills index 1 and outlines indexes 0 and 2. A null clickedView with isOther
     * false outlines all three. Null entries in reasonViews are skipped. The tinter is then
     * applied to each new drawable.
     */
    fun updateCheckBoxes(clickedView: IconicsImageView?, isOther: Boolean) {
        reasonViews.forEachIndexed { index, view ->
            view?.let {
                it.setImageDrawable(
                    IconicsDrawable(mContext, when {
                        isOther -> IconResources.pay_CircleOutline
                        clickedView == it -> IconResources.pay_CircleFill
                        else -> IconResources.pay_CircleOutline
                    }).apply {
                        WhyTurnOffSaveIconTinter(
                            isOther,
                            this@WhyTurnOffSaveDialogFragment,
                            clickedView,
                            it,
                        ).invoke(this)
                    }
                )
            }
        }
    }
}
