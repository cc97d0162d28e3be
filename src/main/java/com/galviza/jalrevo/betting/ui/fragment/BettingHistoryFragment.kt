/*
 * Withdrawal history screen built on BaseBillerHistoryFragment; it supplies a lazily created
 * BettingWithDrawHistoryAdapter through getAdapter.
 */
package com.galviza.jalrevo.betting.ui.fragment

import com.galviza.jalrevo.betting.ui.adapter.BettingWithDrawHistoryAdapter
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerHistoryFragment
import com.galviza.jalrevo.teller.viewmodel.BillerHistoryViewModel

class BettingHistoryFragment : BaseBillerHistoryFragment<BillerHistoryViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val historyAdapter by lazy {
        BettingWithDrawHistoryAdapter()
    }

    override fun getLayoutId(): Int {
        requestHistory()
        return 0
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // The adapter takes its bizType from getBizType after the base setup has run, and item
        // clicks get an empty listener.
        historyAdapter.bizType = getBizType()
        historyAdapter.setOnItemClickListener { _, _, _ -> }
        return 0
    }

    override fun getAdapter() = historyAdapter
}
