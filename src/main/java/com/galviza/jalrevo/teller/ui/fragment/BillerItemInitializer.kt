/*
 * Runs on a biller USSD view and calls init on it with the fragment's page source, but returns
 * early unless the host activity is valid, a context exists and the fragment is not being removed.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.view.View
import com.galviza.jalrevo.core.viewmodel.ModelBillerUSSDItem
import com.galviza.jalrevo.util.ActivityUtils

class BillerItemInitializer(
    private val outer: BettingDepositHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!ActivityUtils.isValidActivityContext(outer.hostActivity) ||
            outer.getContext() == null || outer.isRemoving()) {
            return
        }
        val billerItem = view as ModelBillerUSSDItem
        billerItem.init("96", outer.pageSource())
    }
}
