package com.galviza.jalrevo.credit.ui.activity.okcard

import app.util.StatisticsUtil

/**
 * Reports of the card apply pages that are not tied to one component.
 */
object OcEventReportHelper {
    /** Entry of the merchant upgrade link: the merchant update dialog. */
    const val AUR_UPGRADE_ENTER_IN_POP = "aur_upgrade_enter_in_pop"

    /**
     * A tap on the merchant upgrade link: "<page>_element_click" with the entry as details.
     */
    @JvmStatic
    fun reportMerchantUpgradeLinkClick(activity: OcApplyBaseActivity, enter: String) {
        StatisticsUtil.getInstance().trackClickElement(
            activity.javaClass.simpleName + "_element_click", "merchant_upgrade_link", enter
        )
    }
}
