/*
 * Creates a plain HomeSavingsUserV2Fragment with no arguments and re-exports that fragment's
 * product module constants so callers can read them here. Each constant is read once, when this
 * object is first initialized.
 */
package app.home.ui

import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment

object HomeSavingsModuleFactory {

    val PRODUCT_FIXED_SAVINGS_MODULE = HomeSavingsUserV2Fragment.PRODUCT_FIXED_SAVINGS_MODULE

    val PRODUCT_INSURANCE_MODULE = HomeSavingsUserV2Fragment.PRODUCT_INSURANCE_MODULE

    val PRODUCT_SAVING_MODULE = HomeSavingsUserV2Fragment.PRODUCT_SAVING_MODULE

    val PRODUCT_STOCK_MODULE = HomeSavingsUserV2Fragment.PRODUCT_STOCK_MODULE

    val PRODUCT_FUND_MODULE = HomeSavingsUserV2Fragment.PRODUCT_FUND_MODULE

    val PRODUCT_TARGET_MODULE = HomeSavingsUserV2Fragment.PRODUCT_TARGET_MODULE

    fun newInstance(): HomeSavingsUserV2Fragment {
        return HomeSavingsUserV2Fragment()
    }

}
