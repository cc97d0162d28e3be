/*
 * Fills one of the user-profile fragment's option lists from a server list result and can open
 * that list's picker dialog. Mode selects the target: 0 is source of funds, 1 annual income, 2
 * nationality, 3 position, and any other value occupation. Every branch runs the same steps. It
 * checks for success, a non-null flag and a live, attached fragment, then replaces the option list
 * with the item names, then shows the dialog when flag is true.
 */
package identityverification

import app.util.AppCommonUtils
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment
import com.galviza.jalrevo.core.bean.CommonListResultV2

class IdentityProfileListCallback(
    private val fragment: IdentityVerificationUserProfileFragment,
    private val mode: Int
) : (Boolean?, CommonListResultV2<IndustryList>) -> Unit {
    /**
     * When flag is true the matching dialog opens after the options are refreshed; when it is
     * false the options are only refreshed.
     */
    override fun invoke(flag: Boolean?, result: CommonListResultV2<IndustryList>) {
        when (mode) {
            0 -> {
                // The activity, detachment and isAdded checks skip the update once the fragment
                // has left its host, so no dialog is shown on a dead screen; a null flag also
                // drops the result.
                if (result.isSuccess && flag != null && AppCommonUtils.isActivityAlive(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val isClick = flag
                    // A null or empty data list leaves the old options untouched and shows no
                    // dialog, even when flag is true.
                    result.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        fragment.sourceOfFundsOptions.clear()
                        list.forEach { item ->
                            fragment.sourceOfFundsOptions.add(item.name)
                        }
                        if (isClick) {
                            fragment.showSourceOfFundsDialog()
                        }
                    }
                }
            }
            1 -> {
                if (result.isSuccess && flag != null && AppCommonUtils.isActivityAlive(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val isClick = flag
                    result.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        fragment.annualIncomeOptions.clear()
                        list.forEach { item ->
                            fragment.annualIncomeOptions.add(item.name)
                        }
                        if (isClick) {
                            fragment.showAnnualIncomeDialog()
                        }
                    }
                }
            }
            2 -> {
                if (result.isSuccess && flag != null && AppCommonUtils.isActivityAlive(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val isClick = flag
                    result.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        fragment.nationalityOptions.clear()
                        list.forEach { item ->
                            fragment.nationalityOptions.add(item.name)
                        }
                        if (isClick) {
                            fragment.showNationalityDialog()
                        }
                    }
                }
            }
            3 -> {
                if (result.isSuccess && flag != null && AppCommonUtils.isActivityAlive(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val isClick = flag
                    result.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        fragment.positionOptions.clear()
                        list.forEach { item ->
                            fragment.positionOptions.add(item.name)
                        }
                        if (isClick) {
                            fragment.showPositionDialog()
                        }
                    }
                }
            }
            else -> {
                if (result.isSuccess && flag != null && AppCommonUtils.isActivityAlive(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val isClick = flag
                    result.data?.takeIf { it.isNotEmpty() }?.let { list ->
                        fragment.occupationOptions.clear()
                        list.forEach { item ->
                            fragment.occupationOptions.add(item.name)
                        }
                        if (isClick) {
                            fragment.showOccupationDialog()
                        }
                    }
                }
            }
        }
    }
}
