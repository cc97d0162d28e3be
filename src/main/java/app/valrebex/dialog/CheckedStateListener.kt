/*
 * Reacts to a compound button's check change by updating another view, with kind choosing the
 * mode: kind 0 mirrors a checkbox onto a PpButton's enabled state, and any other kind enables and
 * recolors a TextView.
 */
package app.valrebex.dialog

import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.credit.item.InstallmentLoanUnCreditV2ItemProvider
import app.theme.ColorRes2

class CheckedStateListener(
    private val view: View?,
    private val kind: Int,
    private val target: Any?,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // kind 0 enables a button from a checkbox; otherwise the text button is styled by the checked state
        when(kind) {
            0 -> {
                val btn = view as PpButton?
                btn?.let {
                    // The state is read from target, not from isChecked, so target must be a
                    // non-null CheckBox whenever the button exists, or the !! throws.
                    it.isEnabled = (target as CheckBox?)!!.isChecked
                }
            }else -> {
                val ppButton = view as TextView
                // In this branch view must be a non-null TextView and target an
                // InstallmentLoanUnCreditV2ItemProvider, or the casts throw; the provider's
                // context resolves the theme colors.
                val target = target as InstallmentLoanUnCreditV2ItemProvider
                if (isChecked) {
                    ppButton.isEnabled=true
                    ppButton.backgroundTintList = ColorStateList.valueOf(ColorRes2.ppColorTextPrimary.colorInt(target.context))
                    ppButton.setTextColor(ColorRes2.ppColorTextBase.colorInt(target.context))
                }else {
                    // Unchecking only disables and retints the background; the text color set
                    // while checked is left as it was.
                    ppButton.isEnabled=false
                    ppButton.backgroundTintList = ColorStateList.valueOf(ColorRes2.ppColorTextAssist.colorInt(target.context))
                }
            }
        }
    }
}
