/*
 * Handles clicks on the onboarding page, with the constructor's type choosing the action. Type 0
 * goes back. Any other value logs a confirm click and opens account verification for KEKE_AUTH
 * through the fragment, with request code 1101.
 */
package calvabex.passenger

import android.view.View
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexOnboardingFragment

class CalvaBexOnboardingClickListener(private val fragment:CalvaBexOnboardingFragment, private val type:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0->{fragment.requireActivity().onBackPressed()}
            else->{
                // When CommonUtils.isRapidClick reports a repeated tap, the method returns before
                // logging or navigating.
                if (CommonUtils.isRapidClick()) return
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("keke_auth_confirm_click")
                        .add("app", "native")
                )
                val postcard =
                    ARouter.getInstance().build("/account/verifyAccount")
                        .withString("extra_type", "KEKE_AUTH")
                CommonUtils.navigateWithFragment(ARouter.getInstance(),fragment,postcard!!,1101)
            }

        }
    }
}
