/*
 * Observes two result streams of the CashBox auto-save screen, picking the stream by the id given
 * at construction. Id 0 takes the interest rate config and writes a description with the rate
 * highlighted; any other id takes a trial calculation list and rebuilds the estimated interest
 * rows. Both branches ignore loading states, show error results as a toast and throw for any other
 * state type. The UI is reached through the activity's binding, so nothing is drawn while it is
 * null.
 */
package account.callbacks

import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.text.UtilHelpers
import app.theme.ColorRes2 as ThemeColors
import app.util.CommonUtils
import com.galviza.jalrevo.account.bean.rsp.InterestRateConfigResp
import com.galviza.jalrevo.account.bean.rsp.TrialCalculation
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import java.util.Collections

class CashBoxResultHandler(private val host: EnableCashBoxAutoSaveActivity, private val id: Int) : Function1<ResultState<*>, Unit> {
    override fun invoke(resultState: ResultState<*>): Unit {
        when (id) {
            0 -> {
                val activity = host
                val data = resultState
                // Loading states change nothing; only final states update the UI.
                if (data !is LoadingState) {
                    if (data is SuccessResult<*>) {
                        // Unchecked cast: a ClassCastException follows if id 0 is attached to a
                        // stream not carrying CommonBeanResult.
                        val response = data.data as CommonBeanResult<*>
                        if (response.isSuccess) {
                            val configResp = response.data as InterestRateConfigResp?
                            if (configResp != null) {
                                // A null or empty rate leaves the existing text as it is.
                                val rate = configResp.productRateV2?.takeIf(String::isNotEmpty)
                                if (rate != null) {
                                    // The rate is wrapped between "(" and " p.a.)" to form the
                                    // highlighted suffix.
                                    val rateText = UtilHelpers.concatThreeStrings("(", rate, " p.a.)")
                                    val textColor = ThemeColors.ppColorPrimary.colorInt(activity)
                                    // SpanUtils applies the colour setters to the last appended
                                    // part, so only the rate suffix is coloured; background colour
                                    // 0 is transparent.
                                    val spanText = SpanUtils()
                                        .append("Use CashBox as an available balance that pays you interest daily! ")
                                        .append(rateText)
                                        .setForegroundColor(textColor)
                                        .setBackgroundColor(0)
                                        .create()
                                    activity.binding?.tvCashbox?.text = spanText
                                }
                            }
                        }
                    } else if (data is ErrorResult) {
                        ToastUtils.showLong(data.error)
                    } else {
                        // Reached for any ResultState subtype besides loading, success and error.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val activity = host
                val data = resultState
                if (data !is LoadingState) {
                    if (data is SuccessResult<*>) {
                        // Unchecked cast, resting on the same stream assumption as the id 0
                        // branch.
                        val response = data.data as CommonListResultV2<TrialCalculation>
                        if (response.isSuccess) {
                            var items = response.data
                            if (items != null) {
                                // An empty list is treated like null: the earn section and its
                                // rows are left untouched.
                                items = items?.takeIf(MutableList<TrialCalculation>::isNotEmpty)
                                if (items != null) {
                                    activity.binding?.cslEarn?.visibility = View.VISIBLE
                                    // Old rows are removed first so a repeated emission does not
                                    // duplicate them.
                                    activity.binding?.layoutEstimatedInterestReturnList?.removeAllViews()
                                    // Reverses the response's own list in place, so rows appear in
                                    // reverse server order, e.g. 7d, 30d, 90d becomes 90d, 30d,
                                    // 7d.
                                    Collections.reverse(items)
                                    for (i in items) {
                                        val linearLayout = activity.binding?.layoutEstimatedInterestReturnList
                                        if (linearLayout != null) {
                                            val inflater = LayoutInflater.from(activity)
                                            val id = LayoutIds.ac_item_earn_estimated_interest
                                            val view = inflater.inflate(id, null)
                                            // Width 0 with weight 1 makes rows share the width
                                            // equally, e.g. three items take a third each.
                                            val params = LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                                            )
                                            view.layoutParams = params
                                            // A null element still adds its inflated row, only
                                            // without text.
                                            if (i != null) {
                                                val tvInterestDay = view.findViewById<TextView>(ResourceIds.tvInterestDay)
                                                tvInterestDay.text = i.daysDesc
                                                val tvInterestAmount = view.findViewById<TextView>(ResourceIds.tvInterestAmount)
                                                CommonUtils.setTypeface(tvInterestAmount, "fonts/JalreVoNum-Bold.ttf")
                                                // A null interest is shown as the amount 0.
                                                tvInterestAmount.text = CommonUtils.formatAmount(
                                                    i.interest ?: 0L, true
                                                )
                                            }
                                            linearLayout.addView(view)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (data is ErrorResult) {
                        ToastUtils.showLong(data.error)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
