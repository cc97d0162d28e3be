package com.galviza.jalrevo.ui.activity

import android.widget.TextView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.ui.fragment.BillSavingYearFragment
import common.AmountFormatter

/**
 * The yearly bill savings page: it hosts [BillSavingYearFragment] and shows above it the summary
 * of the year the fragment last loaded (the year, its transaction count and amount).
 */
class BillSavingActivity : BaseActivity() {

    private var yearText: TextView? = null
    private var tradeCountText: TextView? = null
    private var transAmountText: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.main_activity_bill_saving
    }

    override fun setupView() {
        yearText = findViewById(R.id.tvYear)
        tradeCountText = findViewById(R.id.tvTradeCount)
        transAmountText = findViewById(R.id.tvTransAmount)
    }

    override fun initData() {
        // After a recreation the fragment manager has already restored the page.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BillSavingYearFragment())
                .commit()
        }
    }

    /**
     * Called by the year page after each load: [year] as picked ("yyyy"), and that year's
     * transaction count and amount (minor units).
     */
    fun updateYearSummary(year: String, tradeCount: Int, transAmount: Long) {
        yearText?.text = year
        tradeCountText?.text = tradeCount.toString()
        transAmountText?.text = AmountFormatter.getAmountSpaceWithCurrency(transAmount)
    }
}
