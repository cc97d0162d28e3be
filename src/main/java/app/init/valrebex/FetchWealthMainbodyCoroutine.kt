/*
 * Fetches main-body info for wealth_tab. On a successful response with data, it stores the saving
 * and fund main-body names, falling back to a fixed name and to an empty string when they are
 * null. A failed request or an unsuccessful response leaves both preferences unchanged.
 */
package app.init.valrebex

import app.common.prefs.AppUtils2 as AppUtils
import app.manage.api.ManageApiHolder2

internal suspend fun fetchWealthMainbodyCoroutine() {
    val result = try {
        ManageApiHolder2.Companion.getInstance().manageApiService.getWealthMainbodyInfo("wealth_tab")
    } catch (e: Exception) {
        return
    }

    try {
        val result = result?.takeIf { it.isSuccess && it.data != null } ?: return

        AppUtils.putStringPref(
            "cash_box_business_license",
            result.data.savingMainbody ?: "Flexi MFB"
        )
        AppUtils.putStringPref(
            "cash_box_fund_license",
            result.data.fundMainbody ?: ""
        )
    } catch (e: Exception) {
    }
}
