/*
 * Redirects an incoming intent to the new loan home screen when that feature pref is on. The
 * intent comes back unchanged if rules were already applied or the pref is off. The result is null
 * when the tab is missing or not "finance", or when no target intent can be built. Otherwise a new
 * intent carries the original extras.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import app.common.prefs.AppUtils2 as AppUtils
import app.util.IntentFactory
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.ActivityUtils

object RouteRules {
    @JvmStatic
    fun applyRouterRules(intent: Intent): Intent? {
        if (intent.getBooleanExtra("_route_rules_applied", false)) return intent
        if (!AppUtils.getBooleanPref("_show_new_loan_home",false)) return intent

        // RULE: show new loan home screen
        val tab = intent.getStringExtra("tab") ?: return null
        if (tab != "finance") return null
        val targetIntent = IntentFactory.newIntent(
            BaseApplication.getContext(), "/credit_score/loan_home_activity"
        ) ?: return null

        intent.extras?.let { extras ->
            val bundle = Bundle(extras).apply {
                // The tab and the applied marker are dropped, so only the remaining extras reach
                // the target.
                remove("tab")
                remove("_route_rules_applied")
            }
            targetIntent.putExtras(bundle)
        }
        // An existing LoanHomeActivity in the stack is brought forward by clearing the activities
        // above it; otherwise it is started with the new-task flag.
        if (ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.credit.ui.activity.LoanHomeActivity") != null) {
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return targetIntent
    }
}
