/*
 * Routes clicks on the protocol lock fragment's buttons by action code and reports each one as an
 * element click. Actions 0, 1, 3 and 4 open the protocol page, and 2 and 5 call onConfirmClick.
 * Every other code is the next button, which needs the agreement checkbox ticked. Each branch
 * reports its own element name after the fragment call, so the event is logged whatever the
 * outcome.
 */
package app.callback

import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import app.resources7.ColorIds
import app.util.StatisticsUtil
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolLockFragment

class OcProtocolLockClickListener(
    private val fragment: OcProtocolLockFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.openProtocolPage()
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "bottom_view", "")
            }
            1 -> {
                fragment.openProtocolPage()
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "install_pt_tv", "")
            }
            2 -> {
                fragment.onConfirmClick()
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "install_no_pt_tv", "")
            }
            3 -> {
                fragment.openProtocolPage()
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "install_bt", "")
            }
            4 -> {
                fragment.openProtocolPage()
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "install_again_bt", "")
            }
            5 -> {
                fragment.onConfirmClick()
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "apply_other_way_bt", "")
            }
            else -> {
                // The next button opens the credit service dialog only when the lazily found
                // checkbox exists and is ticked; the host activity must then be an
                // OcProtocolActivity.
                val checkBox: CheckBox? = fragment.checkBoxLazy.value
                if (checkBox != null && checkBox.isChecked) {
                    (fragment.activity as OcProtocolActivity).showCreditServiceDialog()
                } else {
                    // A null context, as when the fragment is not attached, skips the highlight.
                    val context = fragment.context
                    if (context != null) {
                        val agreeCheckBox: CheckBox? = fragment.checkBoxLazy.value
                        // This re-reads the same lazy checkbox, so a missing checkbox gets neither
                        // the dialog nor the highlight.
                        if (agreeCheckBox != null && !agreeCheckBox.isChecked) {
                            // Highlight the agreement text when the user has not agreed yet
                            val textView = fragment.getAgreementTextView()
                            // If getAgreementTextView returns null, nothing is coloured.
                            textView?.setTextColor(
                                ContextCompat.getColor(context, ColorIds.cs_no_agree_txt_color)
                            )
                        }
                    }
                }
                StatisticsUtil.getInstance()
                    .trackClickElement("OcProtocolLockFragment_element_click", "next_bt", "")
            }
        }
    }
}
