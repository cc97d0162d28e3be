/*
 * Shows a tips dialog when clicked, using the mm_auto_renewal title, the
 * mm_auto_renewal_dialog_text body and the core_confirm label. The strings come from the resources
 * of the passed layout, and the dialog is added through the activity's support fragment manager.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.R

internal class AutoRenewalClickListener(
    val layout: LinearLayout,
    val activity: PlanDetailActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both branches use the same three strings and the same tag, so every value of type shows
        // the same dialog.
        when (type) {
            0 -> {
                val mDialog: BaseDialogFragment =
                    CommonTipsDialogHelper.createDialog(
                            layout.resources.getString(R.string.mm_auto_renewal),
                            layout.resources.getString(R.string.mm_auto_renewal_dialog_text),
                            layout.resources.getString(R.string.core_confirm)
                        )
                // Each click builds a new dialog instance and shows it under this tag.
                mDialog.show(activity.supportFragmentManager, "showUpgradeLevelDialog")
            }
            else -> {
                val mDialog: BaseDialogFragment =
                    CommonTipsDialogHelper.createDialog(
                        layout.resources.getString(R.string.mm_auto_renewal),
                        layout.resources.getString(R.string.mm_auto_renewal_dialog_text),
                        layout.resources.getString(R.string.core_confirm)
                    )
                mDialog.show(activity.supportFragmentManager, "showUpgradeLevelDialog")
            }
        }
    }
}
