/*
 * Observes three requests on the total amount screen, told apart by mode. Mode 0 is the limit
 * change summary, mode 1 is the list of pending items, and any other value is the latest single
 * change record. Every mode registers its disposable with the activity. On failure, mode 0 hides
 * the loading dialog and toasts, mode 1 only toasts, and other modes only hide the dialog.
 * Successful responses fill the amount views or the pending list, and unsuccessful ones show
 * respMsg as a short toast.
 */
package app.credit.callback2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.ResourceIds
import app.text.UtilHelpers
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseData
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseListResp
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseResp
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseLimitResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcTotalAmountActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class TotalAmountCallback(
    val activity: OcTotalAmountActivity,
    val mode: Int
) : BaseObserver<Any?>() {

    override fun onSubscribe(disposable: Disposable) {
        when (mode) {
            0 -> activity.addSubscription(disposable)
            1 -> activity.addSubscription(disposable)
            else -> activity.addSubscription(disposable)
        }
    }

    override fun onFailure(errorMsg: String?) {
        when (mode) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
            }
            1 -> {
                ToastUtils.showShort(errorMsg)
            }
            else -> {
                activity.showLoadingDialog(false)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                val resp = result as OcIncreaseLimitResp?
                activity.showLoadingDialog(false)
                // A null response also takes the else branch, passing a null message to the toast.
                if (resp != null && resp.isSuccess()) {
                    // increaseLimitData is stored first because the views below read it back; any
                    // missing amount is formatted as 0.
                    activity.increaseLimitData = resp.data
                    (activity.ninthAmountView as TextView).text = CommonUtils.formatCurrency(
                        activity.increaseLimitData?.totalCreditLimit ?: 0L, true
                    )
                    (activity.eighthAmountView as TextView).text = CommonUtils.formatCurrency(
                        activity.increaseLimitData?.initCreditLimit ?: 0L, true
                    )
                    (activity.seventhAmountView as TextView).text = CommonUtils.formatCurrency(
                        activity.increaseLimitData?.changeCreditLimit ?: 0L, true
                    )
                    (activity.sixthAmountView as TextView).text =
                        if ((activity.increaseLimitData?.changeCreditLimit ?: 0L) < 0) {
                            activity.getString(ResourceIds.cs_total_limit_decreased)
                        } else {
                            activity.getString(ResourceIds.cs_total_limit_increased)
                        }
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
            1 -> {
                val listResp = result as OcIncreaseListResp?
                if (listResp != null && listResp.isSuccess()) {
                    // A non-null list replaces pendingItems entirely, while a null list leaves
                    // them untouched and only re-lays out and redraws the scroll view, the
                    // recycler and the text view.
                    if (listResp.data != null) {
                        activity.pendingItems.clear()
                        // The list is known to be non-null here, so this check only skips addAll
                        // when it is empty.
                        if (!listResp.data.isNullOrEmpty()) {
                            activity.pendingItems.addAll(listResp.data!!)
                        }
                        // This runs even for an empty list, so items that were cleared disappear
                        // from the adapter.
                        activity.mAdapter.notifyDataSetChanged()
                    } else {
                        (activity.tenthAmountView as NestedScrollView).apply {
                            requestLayout()
                            invalidate()
                        }
                        (activity.fifthAmountView as RecyclerView).apply {
                            requestLayout()
                            invalidate()
                        }
                        (activity.thirdAmountView as TextView).apply {
                            requestLayout()
                            invalidate()
                        }
                    }
                } else {
                    ToastUtils.showShort(listResp?.respMsg)
                }
            }
            else -> {
                val resp = result as OcIncreaseResp?
                if (resp != null && resp.isSuccess()) {
                    // Only the first record is shown; an empty or null list leaves the views and
                    // the fourth view's visibility unchanged.
                    if (!resp.data.isNullOrEmpty()) {
                        val item: OcIncreaseData = resp.data!![0]!!
                        (activity.thirdAmountView as TextView).text = item.desc
                        (activity.secondAmountView as TextView).text =
                            CommonUtils.formatDateWithPattern(
                                item.createTime ?: 0L, "HH:mm, MMM dd, yyyy"
                            )
                        (activity.firstAmountView as TextView).text =
                            if ((item.changeQuota ?: 0L) > 0) {
                                UtilHelpers.concatTwoStrings(
                                    "+", CommonUtils.formatCurrency(item.changeQuota ?: 0L, true)
                                )
                            } else {
                                CommonUtils.formatCurrency(item.changeQuota ?: 0L, true)
                            }
                        (activity.fourthAmountView as LinearLayout).visibility = View.VISIBLE
                    }
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
        }
    }
}
