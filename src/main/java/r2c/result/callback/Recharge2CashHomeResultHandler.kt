/*
 * Reacts to result states for the recharge-to-cash home screen in one of two modes fixed at
 * construction. The one-argument constructor gives mode 0. That mode shows a loading dialog, then
 * opens the transaction history route with the loaded list as JSON, or with an empty string after
 * an error. The two-argument constructor gives mode 1, which keeps only its second activity. That
 * mode shows the airtime balance line only when the balance is positive.
 */
package r2c.result.callback

import router.RouterUtils
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonProvider
import app.view.gone
import app.view.visible
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity
import com.galviza.jalrevo.util.ToastUtils

class Recharge2CashHomeResultHandler private constructor(
    val activity: Recharge2CashHomeActivity,
    val mode: Int
) : Function1<ResultState<*>, Unit> {

    constructor(
        activity: Recharge2CashHomeActivity
    ) : this(activity, 0)

    /**
     * The first argument is ignored; the handler works on owner.
     */
    constructor(
        activity: Recharge2CashHomeActivity,
        owner: Recharge2CashHomeActivity
    ) : this(owner, 1)

    override fun invoke(it: ResultState<*>) {
        when (mode) {
            0 -> { // queryTransactionLink
                when (it) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        activity.showLoadingDialog(false, true)
                        // A SuccessResult in this mode must carry a CommonBeanResult, or the cast
                        // throws.
                        val result = it.data as CommonBeanResult<*>
                        val gsonProvider = GsonProvider.getInstance()
                        // When data is null, toJson is given an empty string and returns the JSON
                        // string "" (two quote characters).
                        val list = result.data as ArrayList<*>?
                        RouterUtils.navigate(
                            "/main/trans_history",
                            (gsonProvider.gson as Gson).toJson(list ?: "")
                        )
                    }

                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                        // After an error the history page is still opened, with an empty payload.
                        RouterUtils.navigate("/main/trans_history", "")
                    }
                }
            }

            else -> { // loadAirtimeBalance
                when (it) {
                    is LoadingState -> {
                    }

                    is SuccessResult<*> -> {
                        val result = it.data as CommonLongResult
                        // A response that is not successful leaves the balance view as it was.
                        if (result.isSuccess()) {
                            val balance = result.data
                            // Example: a balance of 0 hides the view, while 500 shows "Airtime
                            // balance:" followed by the formatted currency, colored through
                            // ppColorPrimary.
                            if (balance > 0L) {
                                activity.binding?.amountListView?.tvAirtimeBalance?.text =
                                    ScreenHelpers.newSpan("Airtime balance:")
                                        .append(CommonUtils.formatCurrency(balance, false))
                                        .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, activity))
                                        .create()
                                activity.binding?.amountListView?.tvAirtimeBalance?.visible()
                            } else {
                                activity.binding?.amountListView?.tvAirtimeBalance?.gone()
                            }
                        }
                    }

                    is ErrorResult -> {
                        // Unlike mode 0, errors here only show a toast; no loading dialog is
                        // involved.
                        ToastUtils.showLong(it.error)
                    }
                }
            }
        }
    }
}
