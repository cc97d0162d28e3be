/*
 * Opens the payout-option picker when the new-user product list reports a payout-options click,
 * using the options held by the host activity. Nothing happens when the fragment is detached or
 * the activity has no options.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoActivity
import com.galviza.jalrevo.valrebex.ui.adapter.NewUserFixedProductListAdapter
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment

class PayoutOptionsClickHandler(
    private val fragment: NewUserWelvaRoFragment
) : NewUserFixedProductListAdapter.OnPayoutOptionsClickListener {

    override fun onPayoutOptionsClick() {
        // A detached fragment has no activity, so the click is dropped.
        if (fragment.activity != null) {
            // The host activity must be a UserWelvaRoActivity, or this cast throws.
            val activity = fragment.activity as UserWelvaRoActivity
            // A null or empty option list shows no dialog at all.
            if (!activity.payoutOptions.isNullOrEmpty()) {
                val selectPayoutOptionsDialogFragment =
                    SelectPayoutOptionsDialogFragment.newInstance((fragment.activity as UserWelvaRoActivity).payoutOptions)
                selectPayoutOptionsDialogFragment.show(
                    fragment.childFragmentManager,
                    "showSelectPayoutOptionsDialog"
                )
            }
        }
    }
}
