/*
 * When invoked, asks the fragment to show its unavailable toast for the biller; a null biller does
 * nothing.
 */
package com.galviza.jalrevo.teller.ui.fragment

class BillerSelectAction(
    private val biller: String?,
    private val fragment: BettingDepositHomeFragment
) : () -> Unit {
    override fun invoke() {
        if (biller != null) {
            fragment.showUnavailableToast(biller)
        }
    }
}
