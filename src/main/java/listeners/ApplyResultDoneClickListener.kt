package listeners

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import aj.AppIdRes
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.qrcard.bean.CashbackActivity
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardHomeActivatedBottomFragment
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderDetailActivity
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderPreviewActivity

/**
 * The main button of two QR card pages: the preview's pay button starts the payment (method check,
 * then the amount limits); the order detail's shipping information opens the ship detail page with
 * the loaded order (nothing before the order has loaded). The activated QR card's month opens a
 * month picker and reloads that month's transactions; a cashback activity's arrow shows its rules.
 */
class ApplyResultDoneClickListener(val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (val page = target) {
            is QRCardOrderPreviewActivity -> page.startPayment()
            is QRCardOrderDetailActivity -> {
                val detail = page.orderDetail ?: return
                ARouter.getInstance().build("/qr_card/ship_detail_activity")
                    .withParcelable("qr_card_order_detail", detail)
                    .navigation(page)
            }
            is QRCardHomeActivatedBottomFragment -> pickMonth(page)
            is CashbackActivity -> if (v != null) ti.InfoItemValueClickListener(page).onClick(v)
        }
    }

    /** Month is 1-based on the fragment; the picker's day is ignored. */
    private fun pickMonth(fragment: QRCardHomeActivatedBottomFragment) {
        val context = fragment.context ?: return
        DatePickerDialog(context, { _, year, month, _ ->
            fragment.currentYear = year
            fragment.currentMonth = month + 1
            fragment.monthStartMillis = fragment.getMonthStartMillis(year, month + 1)
            fragment.monthEndMillis = fragment.getMonthEndMillis(year, month + 1)
            fragment.view?.findViewById<TextView>(AppIdRes.tvTransactionDate)?.text =
                "${DateUtils.getMonthName(month)} $year"
            fragment.mViewModel.loadTransactions(fragment.cardNo, fragment.monthStartMillis, fragment.monthEndMillis, true)
        }, fragment.currentYear, fragment.currentMonth - 1, 1).show()
    }
}
