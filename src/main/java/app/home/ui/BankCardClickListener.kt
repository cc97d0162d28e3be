/*
 * Routes a click on the bank-card screen by the type fixed at construction: 0 goes to the
 * authentication page, and any other value logs a click event and opens the add-new-card page with
 * "me_bind_bank_card" set to true.
 */
package app.home.ui

import android.view.View
import app.util.CommonUtils as RouterUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.ui.fragment.BankCardFragment

class BankCardClickListener(val fragment: BankCardFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            0 -> {
                val instance = ARouter.getInstance()
                val postcard = ARouter.getInstance().build("/account/authentication")
                // Hands the fragment, the postcard and the value 2 to RouterUtils instead of
                // calling navigation() on the postcard directly.
                RouterUtils.navigateWithFragment(instance, fragment, postcard, 2)

            }

            else -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent(
                        "banksandcardsPageaddnewcardClick"
                    )
                )
                ARouter.getInstance().build("/coreImpl/add_new_card")
                    .withBoolean("me_bind_bank_card", true).navigation()
            }
        }


    }
}
