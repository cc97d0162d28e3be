/*
 * Routes a click on a product action by its actionType. Action 0 opens the item's second jump
 * target through IntentFactory.jump and, for the business-loan product, also posts an
 * increase-limit click event. Any other value opens androidLinkCard through
 * IntentFactory.jumpByLink.
 */
package app.credit.item

import android.view.View
import app.event.EventPoster
import app.log.Logger
import app.util.StatisticsUtil as Analytics
import app.util.IntentFactory
import com.galviza.jalrevo.credit.bean.ProductContentInfo

class ProductActionClickListener(
    val info: ProductContentInfo,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                Logger.log("InstallmentLoanItemProvider", 3, "rtvIncrease >>> click=${info.jumpPath2}")
                IntentFactory.jump(
                    info.jumpPath2,
                    info.jumpType2,
                    info.jumpParams2
                )
                // The click event is posted only for the business-loan product code, after the
                // jump has been started.
                if (info.loanProduct == "JALREVO_BUSINESS_LOAN") {
                    EventPoster.postClickEvent(
                        "BusinessLoanIncreaseLimitLoanPageClick",
                        "module_name",
                        "IncreaseLimit",
                        Analytics.getInstance()
                    )
                }
            }
            else -> {
                IntentFactory.jumpByLink(info.androidLinkCard)
            }
        }
    }
}
