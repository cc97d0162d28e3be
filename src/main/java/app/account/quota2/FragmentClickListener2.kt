package app.account.quota2

import android.view.View
import app.account.res.ResourceIds
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaManageActivity
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaManageFragment
import views.replaceFragment

/**
 * Clicks of the tier-3 limit page. Kind 0 is the title bar's back, kind 1 the submit button and
 * kind 2 the agreement text.
 */
class FragmentClickListener2(val fragment: Tier3QuotaManageFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity as? Tier3QuotaManageActivity ?: return
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val limit = fragment.getSelectedLimit()
                val binding = fragment.binding
                // While the agreement is on show and not yet accepted, submit first opens it with
                // the confirm button; its confirm accepts it and goes on with the apply.
                if (binding != null && binding.groupAgreement.visibility == View.VISIBLE && !binding.checkAgreement.isChecked) {
                    activity.replaceFragment(
                        ResourceIds.fragmentContainer,
                        Tier3QuotaAgreementFragmentFactory.get(limit, true)
                    )
                } else {
                    activity.launchApplyPage(limit)
                }
            }
            else -> activity.replaceFragment(
                ResourceIds.fragmentContainer,
                Tier3QuotaAgreementFragmentFactory.get(fragment.getSelectedLimit(), false)
            )
        }
    }
}
