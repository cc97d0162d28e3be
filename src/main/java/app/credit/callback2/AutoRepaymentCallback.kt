/*
 * An RxJava observer feeds the result of one of two requests into the auto-repayment explanation
 * activity, and the constructor's mode decides which. Mode 0 reads the value as a bank-card list,
 * refreshes the activity's card list and adapter, and sets the title. Any other mode reads it as a
 * deduction-date response and switches the header, footer, date, description and both buttons
 * between their with-date and without-date states. Each subscription is passed to the activity
 * through addSubscription, so the activity owns its disposal.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.View
import app.betting.callbacks.ActionClickableSpan
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.UserDeduceDateResp
import com.galviza.jalrevo.credit.bean.resp.OcAutoRepaymentListResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAutoRepaymentExplainActivity
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources7.ResourceIds
import io.reactivex.disposables.Disposable
import app.util.ValueHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AutoRepaymentCallback(private val activity: OcAutoRepaymentExplainActivity, private val mode: Int) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) = activity.addSubscription(d)

    /**
     * Mode 0 shows the message even when it is null or empty. Other modes show a toast only for a
     * non-empty message.
     */
    override fun onFailure(msg: String?) = when (mode) {
        0 -> ToastUtils.showShort(msg)
        else -> if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg) else { }
    }

    override fun onSuccess(value: Any?) {
        when (mode) {
            0 -> {
                val response = value as OcAutoRepaymentListResp?
                if (response != null && response.isSuccess && response.data != null && response.data.isNotEmpty()) {
                    // The list is replaced only when the response succeeds with a non-empty list.
                    // A failed or empty response keeps the cards already shown.
                    activity.mBankCardData.clear()
                    activity.mBankCardData.addAll(response.data)
                    activity.mBankCardAdapter.notifyDataSetChanged()
                }
                // The title follows the list after the update step, so a failed refresh that
                // leaves old cards in place still shows the bound-cards text.
                val empty = activity.mBankCardData.isEmpty()
                if (empty) activity.titleView.value.text = activity.getString(ResourceIds.cs_oc_your_unbound_bank_cards)
                else activity.titleView.value.text = activity.getString(ResourceIds.cs_oc_your_bound_bank_cards)
            }
            else -> {
                val response2 = value as UserDeduceDateResp?
                if (response2 != null && response2.isSuccess && response2.data != null) {
                    // A missing data object or stamp becomes 0, and any stamp of 0 or less counts
                    // as having no date.
                    val date = (response2.data?.deduceDateStamp ?: 0L)
                    val hasDate = date > 0L
                    // Day of month with its English ordinal suffix, e.g. "1st", "12th", "23rd"
                    val day = SimpleDateFormat("d").format(Date(date))
                    // The suffix works from the last digit, with 11, 12 and 13 excluded. For
                    // example, 22 gives lastDigit 2 and so "22nd", while 12 falls to "th".
                    val dayNumber = day.toInt()
                    val lastDigit = dayNumber % 10
                    val dayWithSuffix = day + when {
                        lastDigit == 1 && dayNumber != 11 -> "st"
                        lastDigit == 2 && dayNumber != 12 -> "nd"
                        lastDigit == 3 && dayNumber != 13 -> "rd"
                        else -> "th"
                    }
                    // The header is filled even when there is no date, in which case it formats
                    // the epoch, but the next lines hide it. The month part uses English
                    // abbreviations padded with spaces, e.g. "5th   Mar ".
                    activity.headerView.value.text = dayWithSuffix + TimeUtils.millis2String(date, SimpleDateFormat("   MMM ", Locale.ENGLISH))
                    // With a date, the footer and header are shown and the date and description
                    // views are hidden. Without one, the reverse holds.
                    activity.footerView.value.visibility = if (hasDate) View.VISIBLE else View.GONE
                    activity.headerView.value.visibility = if (hasDate) View.VISIBLE else View.GONE
                    activity.dateView.value.visibility = if (hasDate) View.GONE else View.VISIBLE
                    activity.descriptionView.value.visibility = if (hasDate) View.GONE else View.VISIBLE
                    // The confirm button appears only when there is no date and the credit card
                    // list has an entry of accountType 7, or failing that 9, with non-empty cardNo
                    // and accountId. Both matches give VISIBLE, so the order only sets which type
                    // is searched first.
                    activity.confirmButton.value.visibility = if (!hasDate && null != response2.data?.creditCardList && response2.data?.creditCardList?.isNotEmpty() == true) {
                        response2.data?.creditCardList?.firstOrNull { item -> item.accountType == 7 && !TextUtils.isEmpty(item.cardNo) && !TextUtils.isEmpty(item.accountId) }?.let {
                            View.VISIBLE
                        } ?: kotlin.run {
                            response2.data?.creditCardList?.firstOrNull { item ->
                                item.accountType == 9 && !TextUtils.isEmpty(item.cardNo) && !TextUtils.isEmpty(item.accountId)
                            }?.let { View.VISIBLE } ?: View.GONE
                        }
                    } else View.GONE
                    // The cancel button uses the same no-date and non-empty-list gate, but it
                    // needs an entry of accountType 6 with non-empty cardNo and accountId.
                    activity.cancelButton.value.visibility = if (!hasDate && null != response2.data?.creditCardList && response2.data?.creditCardList?.isNotEmpty() == true) {
                        response2.data?.creditCardList?.firstOrNull { item ->
                            item.accountType == 6 && !TextUtils.isEmpty(item.cardNo) && !TextUtils.isEmpty(item.accountId)
                        }?.let {
                            View.VISIBLE
                        } ?: View.GONE
                    } else View.GONE
                    // hasDate picks which tip string goes into amountView. The literal phrase and
                    // an ActionClickableSpan built on the activity are passed to richText with it.
                    ValueHolder.defaults.richText(activity.amountView.value,
                        activity.getString(if (hasDate) ResourceIds.cs_with_wait_repay_tips else ResourceIds.cs_without_wait_repay_tips),
                        "on or after due date",
                        ActionClickableSpan(activity, 22))
                }
            }
        }
    }
}
