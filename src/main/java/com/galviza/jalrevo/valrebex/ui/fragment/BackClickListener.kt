/*
 * Handles taps on the strict-mode controls of an OrderPreFragment, with index choosing the
 * behaviour, and reads and writes the fragment's shared strictMode value. Index 0 flips
 * strictMode, swaps the title bar switch image and rebinds the terms text for the current product.
 * Any other index only opens a dialog. When the product itself is in strict mode, the dialog is
 * informational. Otherwise it is a confirmation whose positive button is a new BackClickListener
 * with index 0, so the flip happens only after the user confirms.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.util.TimeUtils
import app.resources9.ResourceIds
import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import app.resources.StringIds
import app.util.StatisticsUtil
import java.text.SimpleDateFormat
import java.util.Locale

// index 0 toggles strict mode; any other index asks for confirmation first
class BackClickListener(val fragment: OrderPreFragment, val index: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The event name is picked from the value before the flip, so it names the action
                // being taken: 0 logs the enable event.
                StatisticsUtil.getInstance().trackClick(if (fragment.strictMode == 0) "PreviewPage_EnableStrictMode_Click" else "PreviewPage_DisableStrictMode_Click")
                // Only 0 becomes 1, and every other value becomes 0: 0 gives 1, 1 gives 0, and 2
                // gives 0.
                fragment.strictMode = if (fragment.strictMode == 0) 1 else 0
                // The image follows the new value, so only 1 shows the open green switch.
                val resId = if (fragment.strictMode == 1) DrawableIds.cv_switch_open_green else DrawableIds.cv_switch_close_gray
                fragment.titleBar?.setImageResource(resId)
                val bean = fragment.currentProductBean()
                // With no current product the switch still flips, but the terms text is left as it
                // was.
                bean?.let { fragment.bindTermsText(bean) }
            }
            else -> {
                val bean = fragment.currentProductBean()
                // A product already flagged strict cannot be toggled here, because this dialog
                // offers no path to the index 0 branch and strictMode stays unchanged.
                if (bean != null && bean.isStrictMode == 1) {
                    val dialog = DialogBuilder(fragment.requireContext())
                    dialog.message = "This fixed savings plan follows the activity rules and can't be withdrawn early.\n It will stay in strict savings mode until maturity to maximize your savings return."
                    dialog.setPositiveButton(ResourceIds.core_confirm, CashBoxClickListener(8))
                    dialog.show()
                } else {
                    val tempTitle = if (fragment.strictMode == 0) "Do you want to Enable Strict Mode?" else "Do you want to Disable Strict Mode?"
                    // The enable text formats the product's maturityDate as "dd MMM yyyy" in
                    // English, falling back to 0L millis when the product or date is missing.
                    val variable =
                        if (fragment.strictMode == 0) fragment.resources.getString(
                            StringIds.mm_saving_open_strict,
                            TimeUtils.millis2String(
                                fragment.currentProductBean()?.maturityDate ?: 0L,
                                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH))
                        ) else "Once disabled, you can break this saving plan at anytime. If you break before the end of any " +
                                "savings cycle, you will lose the interest earned for that cycle."
                    // Like the click event, the view event is named from the current value, before
                    // any flip.
                    StatisticsUtil.getInstance().trackView(if (fragment.strictMode == 0) "EnableStrictMode_View" else "DisableStrictMode_View")
                    val dialog = DialogBuilder(fragment.requireContext())
                    dialog.title = MessageDialog.trimText(tempTitle)
                    dialog.message = variable
                    dialog.setNegativeButton(ResourceIds.core_cancel, CashBoxClickListener(8))
                    // Confirm runs the index 0 branch on the same fragment, while cancel leaves
                    // strictMode untouched.
                    dialog.setPositiveButton(ResourceIds.core_confirm, BackClickListener(fragment,0))
                    dialog.show()
                }

            }
        }
    }

}
