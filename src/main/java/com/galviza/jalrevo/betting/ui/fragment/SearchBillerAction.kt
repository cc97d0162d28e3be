/*
 * Deferred action that selects the biller with id query, passing false; a null query does nothing.
 */
package com.galviza.jalrevo.betting.ui.fragment


private class SearchBillerAction(private val query: String?, private val fragment: BettingDepositHomeFragment) : Function0<Unit> {
    override fun invoke() {
        if (query != null) {
            fragment.selectBillerById(query, false)
        }
    }

}
