/*
 * Handles clicks for one of three roles chosen by the type given at construction. Type 0 logs a
 * turn-off click and shows the reason dialog. Type 1 leaves or opens the cash box screen. Any
 * other value logs a turn-on click and calls the view model.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import app.util.StatisticsUtil
import android.view.View
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import app.event.EventPoster

class CashBoxAutoSaveClickListener(
    private val fragment: CashBoxAutoSaveFragment,
    private val type: Int
) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                StatisticsUtil.getInstance().trackClick("Auto_Save_TurnOff_Click")
                val dialog = WhyTurnOffSaveDialogFragment.newInstance("product")
                // The dismiss action is set before show, so it runs however the dialog is closed;
                // it invokes CashBoxAutoSaveViewGetter with 6 on the same fragment.
                dialog.onDismissAction = { CashBoxAutoSaveViewGetter(fragment, 6).invoke() }
                dialog.show(
                    fragment.childFragmentManager,
                    "showAutoSaveDetainmentTipsDialog"
                )
            }
            1 -> {
                // With a config already loaded, the host activity is closed; without one, the cash
                // box main route is opened instead.
                if (fragment.hasAutoTransferConfig) {
                    fragment.activity?.finish()
                } else {
                    EventPoster.navigate(
                        "/manage_money/cash_box_main_activity"
                    )
                }
            }
            else -> {
                StatisticsUtil.getInstance().trackClick("Auto_Save_TurnOn_Click")
                fragment.viewModel?.closeCashBox(
                    1,
                    "product",
                    ""
                )
            }
        }
    }
}
