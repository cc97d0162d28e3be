/*
 * Handles touch events for many unrelated screens through one listener. The mode picks the branch,
 * and target is cast to the type that branch needs, so a target of the wrong type throws
 * ClassCastException, except in mode 0, whose try block swallows it. Most branches act on
 * ACTION_DOWN and return false, leaving the event to the view. Mode 4 returns true, modes 5 and 7
 * return whatever their delegate returns, and any mode outside 0 to 12 takes the airtime top-up
 * branch.
 */
package app.valrebex.dialog

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.DragStartHelper
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.cash_in.databinding.CiActivityInputAmountBinding
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.databinding.CsActivityPayShopInputAmountBinding
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.custom_view.TitleEditView
import com.galviza.jalrevo.custom_view.input.CustomAutoCompleteTextView
import com.galviza.jalrevo.custom_view.model.ModelCopyableText
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToBankInputAmountBinding
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToJalrevoInputAmountBinding
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding
import com.galviza.jalrevo.teller.databinding.QtFragmentBuyBundleHomePageNgContentBinding
import com.galviza.jalrevo.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.ToastUtils

// mode selects which screen's touch handling is applied to target
class MultiModeTouchListener(val target: Any?, val mode: Int) :
    View.OnTouchListener {
    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        return when (mode) {
            0 -> {
                try {
                    // The EditText's global visible rect is in window coordinates; it is shifted
                    // by the window's screen offset to match rawX and rawY.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val rect = Rect()
                        // A null target leaves rect empty, and an empty Rect contains no point, so
                        // the check below passes but the null-safe calls do nothing.
                        val inputText = target as EditText?
                        inputText?.getGlobalVisibleRect(rect)
                        val location = IntArray(2)
                        v.getLocationOnScreen(location)
                        val windowLocation = IntArray(2)
                        v.getLocationInWindow(windowLocation)
                        // For example, a view at screen (0, 350) and window (0, 50) shifts the
                        // rect down by 300 px.
                        rect.offset(location[0] - windowLocation[0], location[1] - windowLocation[1])
                        // 判断触摸是否击中控件
                        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            // The keyboard is hidden before focus is cleared, and both happen only
                            // for a press outside the field.
                            inputText?.let { KeyboardUtils.hideSoftInput(it) }
                            inputText?.clearFocus()
                        }
                    }
                } catch (e: Exception) {
                    // exception not handle
                }
                // 触发时隐藏键盘，但是不消费事件
                false
            }
            // Modes 1, 9 and 11 follow one pattern: on ACTION_DOWN the in-app keyboard view is
            // hidden and the system soft keyboard is shown for the amount field; a null binding
            // skips both steps.
            1 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val activity = target as WithdrawInputAmountActivity
                    (activity.binding as CiActivityInputAmountBinding?)?.keyboardView?.setVisibleOrGone(false)
                    (activity.binding as CiActivityInputAmountBinding?)?.etAmount?.let { KeyboardUtils.showSoftInput(it) }
                }
                false
            }
            2 -> {
                // Only sets the fragment's isInputTouched flag; the touch itself is not consumed.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    (target as WithdrawV2Fragment).isInputTouched = true
                }
                false
            }
            3 -> {
                val copyableText = target as ModelCopyableText
                // Index 2 of compoundDrawables is the right drawable; without one, no touch copies
                // anything.
                val drawable = copyableText.messageTv.compoundDrawables[2]
                // The hit zone is twice the icon width: with width 300, paddingRight 20 and a 24
                // px icon, x must be above 232.
                if (drawable != null && event.action == MotionEvent.ACTION_DOWN && event.x >
                    copyableText.messageTv.width - copyableText.messageTv.paddingRight - drawable.intrinsicWidth * 2
                ) {
                    ToastUtils.showLong(com.galviza.jalrevo.custom_view.R.string.cv_copy_successful)
                    ClipboardUtils.copyText(copyableText.messageTv.text)
                }
                false
            }
            4 -> {
                // The runnable runs only on ACTION_UP, but true is returned for every event, so
                // the whole gesture is consumed even with a null target.
                if (event.action == MotionEvent.ACTION_UP) {
                    (target as Runnable?)?.run()
                }
                true
            }
            // The helper's own return value decides whether the event is consumed.
            5 -> (target as DragStartHelper).onTouch(v, event)
            6 -> {
                val titleEditView = target as TitleEditView
                val drawable = titleEditView.editText.compoundDrawables[2]
                // Here the zone is one icon width: with width 300, paddingRight 20 and a 24 px
                // icon, x must be above 256.
                if (drawable != null && event.action == MotionEvent.ACTION_DOWN && event.x >
                    titleEditView.editText.width - titleEditView.editText.paddingRight - drawable.intrinsicWidth
                ) {
                    // The right-drawable listener runs first; the text is cleared afterwards only
                    // when showClearButton is true.
                    titleEditView.drawableRightClickListener?.onClick(titleEditView.editText)
                    if (titleEditView.showClearButton) {
                        titleEditView.editText.editableText.clear()
                    }
                }
                false
            }
            // With no drop-down touch listener set, the event is not consumed.
            7 -> (target as CustomAutoCompleteTextView).onDropDownListTouchListener?.onTouch(v, event) ?: false
            // Unlike the other branches, this runs for every action of the gesture, so moves and
            // the final up also call showContactIv(true, true).
            8 -> {
                ((target as DataBundleHomePageNgFragment).binding as QtFragmentBuyBundleHomePageNgContentBinding?)
                    ?.mobileInputLayout?.showContactIv(true, true)
                false
            }
            9 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val activity = target as TransferToBankInputAmountActivity
                    (activity.binding as SmActivityTransferToBankInputAmountBinding?)?.keyboardView?.setVisibleOrGone(false)
                    (activity.binding as SmActivityTransferToBankInputAmountBinding?)?.etAmount?.let { KeyboardUtils.showSoftInput(it) }
                }
                false
            }
            10 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val activity = target as TransferToJalreVoInputAmountActivity
                    // Unlike modes 1, 9 and 11, the soft keyboard is requested first, for
                    // amountEditText, and the keyboard view is hidden afterwards.
                    activity.amountEditText?.let { KeyboardUtils.showSoftInput(it) }
                    (activity.binding as SmActivityTransferToJalrevoInputAmountBinding?)?.keyboardView?.setVisibleOrGone(false)
                }
                false
            }
            11 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val activity = target as PayShopInputAmountActivity
                    (activity.binding as CsActivityPayShopInputAmountBinding?)?.keyboardView?.setVisibleOrGone(false)
                    (activity.binding as CsActivityPayShopInputAmountBinding?)?.etInput?.let { KeyboardUtils.showSoftInput(it) }
                }
                false
            }
            12 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val fragment = target as BankAccountBeneficiaryFragment
                    // Each press on the search box logs one click event carrying the fragment's
                    // moduleName.
                    StatisticsUtil.getInstance().track(
                        ClickEvent("to_bank_all_beneficiaries_page_element_click")
                            .add("module_name", fragment.moduleName).add("element_name", "Search box")
                    )
                }
                false
            }
            else -> {
                ((target as TopUpAirtimeByNgFragment).binding as QtAirtimeActivityTopUpAirtimeContentNgBinding?)
                    ?.mobileInputLayout?.showContactIv(true, true)
                // Same as mode 8, but for the airtime top-up fragment; negative modes and those
                // above 12 also end here.
                false
            }
        }
    }
}
