package app.home.ui

import com.galviza.jalrevo.ui.fragment.InvestGuideFragment

/**
 * Creates a plain InvestGuideFragment with no arguments and re-exports its product module
 * constants, including the cashbox and spend-save modules. Each value is read once, when this
 * object is first initialized.
 */
object InvestGuideModuleFactory {

    val PRODUCT_FIXED_SAVINGS_MODULE = InvestGuideFragment.PRODUCT_FIXED_SAVINGS_MODULE

    val PRODUCT_INSURANCE_MODULE = InvestGuideFragment.PRODUCT_INSURANCE_MODULE

    val PRODUCT_CASHBOX_MODULE = InvestGuideFragment.PRODUCT_CASHBOX_MODULE

    val PRODUCT_FUND_MODULE = InvestGuideFragment.PRODUCT_FUND_MODULE

    val PRODUCT_TARGET_MODULE = InvestGuideFragment.PRODUCT_TARGET_MODULE

    val PRODUCT_SPEND_SAVE_MODULE = InvestGuideFragment.PRODUCT_SPEND_SAVE_MODULE

    fun newInstance(): InvestGuideFragment {
        return InvestGuideFragment()
    }

}
