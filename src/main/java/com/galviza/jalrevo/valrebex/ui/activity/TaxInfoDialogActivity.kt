package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.manage.api.InterestRateConfigHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.valrebex.R

/**
 * The tax information of the savings screens, shown as a dialog (a dialog theme in the manifest):
 * the text its caller passes, or without one the income tax note of the state screen. A tap on
 * the button or outside closes it.
 */
class TaxInfoDialogActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.mm_tax_info_dialog_activity

    override fun setupView() {
        setFinishOnTouchOutside(true)
        findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val taxInfo = intent.getStringExtra(KEY_TAX_INFO)
        findViewById<TextView>(R.id.tvTaxInfo)?.text = if (taxInfo.isNullOrEmpty()) {
            getString(
                R.string.mm_interest_rate_by_tax_tips,
                InterestRateConfigHolder.getInstance().interestRateConfig?.incomeTaxRate
            )
        } else {
            taxInfo
        }
    }

    companion object {
        private const val KEY_TAX_INFO = "tax_info"

        fun go(context: Context, taxInfo: String? = null) {
            val intent = Intent(context, TaxInfoDialogActivity::class.java)
            if (taxInfo != null) {
                intent.putExtra(KEY_TAX_INFO, taxInfo)
            }
            context.startActivity(intent)
        }
    }
}
