/*
 * Handles three kinds of request results for the life bills home screen, chosen by type: a saving
 * banner, bill payment groups and per-category service notices. Loading states are ignored, and
 * errors show a long toast. Success updates either the shared tvNotice view or the activity's
 * group list. Types 0 and 2 both write tvNotice: type 2 always replaces its text, while type 0
 * only fills it when it is empty.
 */
package app.home

import android.text.TextUtils
import android.view.View
import app.clicks.DispatchRunnable
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.rsp.BillSavingBannerRsp
import com.galviza.jalrevo.core.bean.rsp.GetMenuBillPaymentRsp
import com.galviza.jalrevo.core.bean.rsp.QueryServiceStateByCategoryIdRsp
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * Every branch casts result to ResultState, so any other value throws ClassCastException. Each
 * binding access is skipped when binding is null.
 */
class LifeBillsCallback(private val activity: LifeBillsHomeActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {

        when (type) {
            0 -> {
                when (val value = result as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult -> {
                        val rsp = value.data as BillSavingBannerRsp
                        // A null banner payload leaves tvNotice as it was, neither shown nor
                        // changed.
                        if (rsp.data != null) {

                            activity.binding?.let {
                                it.tvNotice.visibility = View.VISIBLE
                            }

                            // Text is set only when the view is empty, so a notice already written
                            // by a type 2 result is kept.
                            if (TextUtils.isEmpty(activity.binding?.tvNotice?.text)) {

                                activity.binding?.let {
                                    it.tvNotice.text = rsp.data.text
                                }
                            }

                            // Focus and selection are applied after the text, since a TextView
                            // must be selected before a marquee ellipsize, if the layout sets one,
                            // will scroll.
                            activity.binding?.let {
                                it.tvNotice.requestFocus()
                            }

                            activity.binding?.let {
                                it.tvNotice.isSelected = true
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(value.error)
                    }
                }
            }
            1 -> {
                when (val value = result as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult -> {
                        val rsp = value.data as GetMenuBillPaymentRsp
                        val groups = rsp.data
                        // A null or empty group list leaves the current display untouched.
                        if (groups != null && groups.isNotEmpty()) {
                            activity.showBillPaymentGroups(groups)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(value.error)
                    }
                }
            }
            else -> {
                when (val value = result as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult -> {
                        val rsp = value.data as QueryServiceStateByCategoryIdRsp
                        if (rsp.data != null && rsp.data.isNotEmpty()) {
                            // Three spaces follow each entry, including the last one, so ["A",
                            // "B"] becomes "A   B   ".
                            val sb = StringBuilder()
                            rsp.data.forEach {
                                sb.append(it)
                                sb.append("   ")
                            }
                            activity.binding?.let {
                                it.tvNotice.visibility = View.VISIBLE
                            }
                            activity.binding?.let {
                                it.tvNotice.text = sb.toString()
                            }

                            activity.binding?.let {
                                // Posts DispatchRunnable with code 5 to run one second later
                                // through the view.
                                it.tvNotice.postDelayed(DispatchRunnable(activity, 5), 1000)
                            }
                        } else {
                            // With no entries the notice is cleared and hidden, unlike type 0,
                            // which leaves it alone when the data is null.
                            activity.binding?.let {
                                it.tvNotice.text = ""
                            }
                            activity.binding?.let {
                                it.tvNotice.visibility = View.GONE
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(value.error)
                    }
                }
            }
        }
    }
}
