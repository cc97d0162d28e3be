/*
 * Loads and shows a merchant's commission and transaction totals for a time window chosen by
 * microType: today, the current week from Monday, or the current month. setupView reads microType
 * from the fragment arguments and wires the two detail buttons. initData builds a MicroAmountReq
 * that runs from the window start to now, calls getMicroAmount on an IO thread and fills six text
 * views on the main thread. A failed call, or a response without success and data, shows a short
 * toast.
 */
package com.galviza.jalrevo.ui.fragment

import android.widget.TextView
import app.api.MainApiHolder
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.core.base.ApiObserver
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.req.MicroAmountReq
import com.galviza.jalrevo.core.bean.rsp.MicroAmountResp
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import com.galviza.jalrevo.ui.activity.qr.MicroMerchantCommissionActivity
import merchant.CommissionDetailClickListener
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources
import mainres.MainStringIds

class MicroMerchantAmountFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_MICRO_INDEX = 0
    }

    // 0: current day, 1 current week, 2 current month
    var microType = 0

    override fun getLayoutId(): Int {
        return LayoutResources.main_micro_amount_detail_layout
    }

    fun getStatusBarColor(): Int {
        return 0
    }

    override fun initData() {

        // Any value other than 0, 1 or 2 falls back to the same start-of-day window as 0.
        val microAmountReq = when (microType) {
            0, -> MicroAmountReq(getStartOfDayMillis(), System.currentTimeMillis(), 1)
            1 -> {
                val calendar = Calendar.getInstance()
                // start of week
                val dayOfWeek: Int = Calendar.MONDAY
                // With Monday as the first day, setting DAY_OF_WEEK to Monday moves back within
                // the current week. On a Thursday it goes back three days, and on a Sunday it goes
                // back six days rather than forward one.
                calendar.firstDayOfWeek = Calendar.MONDAY

                // startCalendar of week
                calendar[Calendar.DAY_OF_WEEK] = dayOfWeek
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                MicroAmountReq(
                    calendar.timeInMillis,
                    System.currentTimeMillis(),
                    1
                )
            }
            // The month window starts at midnight on day 1 of the current month, so on the 17th it
            // reaches back 16 days.
            2 -> {
                val calendar = Calendar.getInstance()
                // start of month
                calendar.add(Calendar.YEAR, 0)
                calendar.add(Calendar.MONTH, 0)
                // startCalendar of month
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                MicroAmountReq(calendar.timeInMillis, System.currentTimeMillis(), 1)
            }
            else -> MicroAmountReq(getStartOfDayMillis(), System.currentTimeMillis(), 1)
        }


        // Perform network request
        MainApiHolder.service.getMicroAmount(microAmountReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<MicroAmountResp?>() {
                // The request's disposable is handed to the fragment through addSubscription
                // rather than kept here.
                override fun onSubscribe(disposable: Disposable) {
                    this@MicroMerchantAmountFragment.addSubscription(disposable)
                }

                override fun onFail(message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onSuccess(resp: MicroAmountResp?) {
                    // Both isSuccess and a non-null data are required; in any other case the
                    // response's respMsg is toasted, and that message can be null.
                    if (resp?.isSuccess() == true && resp?.data != null) {
                        // The title strings take the response currency as their format argument.
                        requireView().findViewById<TextView>(IdResources.qr_commission_title_tv)
                            .text = getString(
                            MainStringIds.main_qr_commission_title,
                            resp?.data?.currency
                        )
                        requireView().findViewById<TextView>(IdResources.qr_commission_content_tv).text =
                            AmountFormatUtils.formatAmount(
                                resp?.data?.commission ?: 0L
                            )
                        // Counts use the default-locale number format, so 1234567 shows as
                        // 1,234,567 in an English locale. A missing count shows as 0.
                        requireView().findViewById<TextView>(IdResources.qr_commission_num_content_tv).text =
                            NumberFormat.getNumberInstance(Locale.getDefault())
                                .format(resp?.data?.totalCount ?: 0L)

                        requireView().findViewById<TextView>(IdResources.qr_payment_title_tv).text =
                            getString(
                                MainStringIds.main_transaction_amount_title,
                                resp?.data?.currency
                            )
                        requireView().findViewById<TextView>(IdResources.qr_payment_content_tv).text =
                            AmountFormatUtils.formatAmount(
                                resp?.data?.transAmount ?: 0L
                            )
                        requireView().findViewById<TextView>(IdResources.qr_payment_num_content_tv).text =
                            NumberFormat.getNumberInstance(Locale.getDefault())
                                .format(resp?.data?.transTimes ?: 0L)
                    } else {
                        ToastUtils.showShort(resp?.respMsg)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupView(): Int {
        // Bundle.getInt returns 0 for a missing key, so DEFAULT_MICRO_INDEX applies only when
        // there are no arguments at all. initData reads microType, so it sees this value only if
        // it runs after setupView.
        this.microType = arguments?.getInt("micro_type") ?: DEFAULT_MICRO_INDEX

        requireView().findViewById<IconicsTextView>(IdResources.qr_commission_detail_tv)
            .setOnClickListener(CommissionDetailClickListener(this))

        // Both detail buttons use CommissionDetailClickListener. The payment button also passes
        // MICRO_TYPE_PAYMENT, while the commission button relies on the listener's default.
        requireView().findViewById<IconicsTextView>(IdResources.qr_payment_detail_tv)
            .setOnClickListener(CommissionDetailClickListener(this, MicroMerchantCommissionActivity.MICRO_TYPE_PAYMENT))
        return 0
    }

    /**
     * Returns today's local midnight from the default calendar. It supplies the start of the day
     * window and of the fallback window.
     */
    fun getStartOfDayMillis(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis
    }
}
