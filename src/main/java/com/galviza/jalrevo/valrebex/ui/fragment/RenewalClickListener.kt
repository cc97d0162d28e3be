/*
 * Shows the auto-renewal explanation dialog when the view is tapped. The title, text and confirm
 * label come from the layout's resources. The dialog is attached to the fragment's child fragment
 * manager under a fixed tag. Both index branches build and show the same dialog, so the index has
 * no effect on the outcome.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import app.resources9.ResourceIds
import app.resources.StringIds

// both indexes show the auto-renewal explanation dialog
class RenewalClickListener(val layout: LinearLayout, val fragment: OrderPreFragment, val index: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Strings are looked up through the layout's resources, not the fragment's, so the
                // layout must be attached to a context.
                val dialog: BaseDialogFragment =  CommonTipsDialogHelper.createDialog(
                    layout.resources.getString(StringIds.mm_auto_renewal),
                    layout.resources.getString(StringIds.mm_auto_renewal_dialog_text), layout.resources.getString(
                        ResourceIds.core_confirm))
                // A new dialog is created and shown on each tap, always under this tag.
                dialog.show(fragment.childFragmentManager,"showUpgradeLevelDialog")
            }
            else -> {
                // This branch repeats the one above exactly.
                val dialog: BaseDialogFragment =  CommonTipsDialogHelper.createDialog(
                    layout.resources.getString(StringIds.mm_auto_renewal),
                    layout.resources.getString(StringIds.mm_auto_renewal_dialog_text), layout.resources.getString(
                        ResourceIds.core_confirm))
                dialog.show(fragment.childFragmentManager,"showUpgradeLevelDialog")
            }
        }
    }
}
