/*
 * Shows a dialog with a message naming the tier-1 daily limit and a line offering a tier-2
 * upgrade. onCreateView inflates the layout, wires the upgrade and ignore views to
 * UpgradeT2ReminderClickListener with indices 0 and 1, and fills both lines from integer
 * resources. onStart then sizes the window, which exists only once the dialog has been created.
 */
package com.galviza.jalrevo.core.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import app.resources9.DimenIds
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils

class UpgradeT2ReminderFragment : DialogFragment() {
    private var line1Text: TextView? = null
    private var line2Text: TextView? = null
    private var upgradeButton: View? = null
    private var ignoreText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        val root = inflater.inflate(
            LayoutIds.core_fragment_upgrade_t2_reminder, container, false
        )
        line1Text = root.findViewById(ViewIds.tvLine1)
        line2Text = root.findViewById(ViewIds.tvLine2)
        upgradeButton = root.findViewById(ViewIds.tvUpgrade)
        ignoreText = root.findViewById(ViewIds.tvIgnore)
        upgradeButton?.setOnClickListener(UpgradeT2ReminderClickListener(this, 0))
        ignoreText?.setOnClickListener(UpgradeT2ReminderClickListener(this, 1))
        // The resource value is multiplied by 100L before formatting, so 50000 reaches the
        // formatter as 5000000, and the product stays a Long, so large limits cannot overflow Int.
        line1Text?.text = getString(
            ResourceIds.core_msg_exceeded_daily_limit,
            CommonUtils.prefixCurrency(
                CommonUtils.formatAmountIntegerPart(
                    resources.getInteger(DimenIds.core_ng_t1_daily_trans_limit) * 100L
                ), false
            ),
        )
        line2Text?.let { line2 ->
            val amount2 = CommonUtils.prefixCurrency(
                CommonUtils.formatAmountIntegerPart(
                    resources.getInteger(DimenIds.core_ng_t2_daily_trans_limit) * 100L
                ), false
            )
            // SpanUtils applies setForegroundColor to the segment appended just before it, so only
            // the tier-2 label and the amount take the primary color.
            val text2 = SpanUtils()
                .append(getString(ResourceIds.core_msg_upgrade_limit_1))
                .append(" ")
                .append(getString(ResourceIds.core_tier2))
                .setForegroundColor(resources.getColor(ColorRes.ppColorPrimary))
                .append(" ")
                .append(getString(ResourceIds.core_msg_upgrade_limit_2))
                .append(" ")
                .append(amount2)
                .setForegroundColor(resources.getColor(ColorRes.ppColorPrimary))
                .create()
            line2.text = text2
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        // Throws if the fragment shows no dialog or the dialog has no window.
        val window = dialog!!.window!!
        // Replaces the window's default background with transparent color 0.
        window.setBackgroundDrawable(ColorDrawable(0))
        val attributes = window.attributes
        // Width is 91.6% of the screen width, truncated: a 1080 px screen gives 989 px.
        attributes.width = (ScreenUtils.getScreenWidth() * 0.916f).toInt()
        window.attributes = attributes
    }
}
