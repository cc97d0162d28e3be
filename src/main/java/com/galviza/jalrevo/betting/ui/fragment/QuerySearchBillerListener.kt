package com.galviza.jalrevo.betting.ui.fragment

import com.galviza.jalrevo.teller.ui.view.BillerValidListListener

internal class QuerySearchBillerListener(private val fragment: BettingDepositHomeFragment) : BillerValidListListener {
    /**
     * Passes ids, null included, straight to querySearchBiller.
     */
    override fun onBillerValidList(ids: MutableList<String>?) {
        fragment.querySearchBiller(ids)
    }
}
