package com.galviza.jalrevo.betting.ui.fragment

import com.galviza.jalrevo.teller.ui.view.BillerValidListListener

internal class QuerySearchBillerListener(private val fragment: BettingDepositHomeFragment) : (List<String>?) -> Unit {
    /**
     * The onValidList of a [BillerValidListListener]: passes ids, null included, straight to querySearchBiller.
     */
    override fun invoke(ids: List<String>?) {
        fragment.querySearchBiller(ids)
    }
}
