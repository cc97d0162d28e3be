package app.account.quota2

import android.view.View
import app.account.res.ResourceIds
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaManageActivity
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaAgreementFragment
import views.replaceFragment

/**
 * Clicks of the tier-3 limit agreement page. Kind 0 is the submit button, kind 1 the title bar's
 * back (the same way back as the system back: to the limit page).
 */
class FragmentClickListener(val fragment: Tier3QuotaAgreementFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity as? Tier3QuotaManageActivity ?: return
        when (kind) {
            0 -> {
                // Accepting returns to the limit page and ticks its agreement box (once the page's
                // views are made again). Opened from the limit page's submit (extraFlag), the apply
                // goes on with the amount.
                val manageFragment = activity.manageFragment.value
                activity.replaceFragment(ResourceIds.fragmentContainer, manageFragment)
                activity.supportFragmentManager.executePendingTransactions()
                manageFragment.binding?.checkAgreement?.isChecked = true
                if (fragment.extraFlag) {
                    activity.launchApplyPage(fragment.amount)
                }
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
