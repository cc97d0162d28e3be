/*
 * Property delegate that refreshes BookingNotesPage views each time the delegated value is
 * assigned, with kind choosing the behaviour. Kind 0 starts at null and configures the amount
 * input from the page's money data; any other kind updates the confirm button, and only kind 1
 * starts at 0L. The callback ignores oldValue and newValue and reads current values from
 * page.viewModel, and ObservableProperty runs it on every assignment, even one that leaves the
 * value unchanged.
 */
package app.atm.ui

import android.widget.TextView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.raldarel.bean.rsp.CommonMoneyListResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.util.CommonUtils

/**
 * 订阅数据状态变化
 */
@Suppress("UNCHECKED_CAST")
class BookingAmountObserver<T>(
    private val page: BookingNotesPage,
    private val kind: Int) : ObservableProperty<T>(
    (if (kind == 1) 0L else null) as T
) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (kind) {
            0 -> {
                val notesPage = page
                val p2PInputAmountView: P2PInputAmountView = notesPage.amountInputView()
                // moneyData must hold a CommonMoneyListResp.DataBean here; the safe cast followed
                // by !! throws when it is null or of another type.
                p2PInputAmountView.setData((notesPage.viewModel.moneyData as? CommonMoneyListResp.DataBean)!!.commontMoey)
                notesPage.amountInputView().listener =
                    BookingNotesListener(notesPage)
                val p2PInputAmountView2 = notesPage.amountInputView()
                val c13 = (notesPage.viewModel.moneyData as? CommonMoneyListResp.DataBean)!!.startMoney
                val c14 = (notesPage.viewModel.moneyData as? CommonMoneyListResp.DataBean)!!.endMoney
                p2PInputAmountView2.currentAmount = c13
                p2PInputAmountView2.maxAmount = c14
                // The hint is the start and end amounts joined by a tilde, and the error tip
                // repeats the start amount after the currency symbol.
                val hint = String.format(
                    "%1\$s~%2\$s",
                    CommonUtils.formatAmountNoDecimals(c13),
                    CommonUtils.formatAmountNoDecimals(c14)
                )
                p2PInputAmountView2.editText.setHint(hint)
                val tips: TextView = p2PInputAmountView2.errorText
                tips.text = String.format(
                    "Amount should be above %1\$s%2\$s",
                    BaseApplication.getCurrencySymbol(),
                    CommonUtils.formatAmountNoDecimals(c13)
                )
            }
            else -> {
                val notesPage = page
                val c3 = notesPage.viewModel.amount
                val btnConfirm = notesPage.contentHolder.value as P2PButton
                // A zero amount gives status 2 and any nonzero amount status 1; a new listener is
                // attached on every change.
                if (c3 == 0L) {
                    btnConfirm.setStatus(2)
                } else {
                    btnConfirm.setStatus(1)
                }
                btnConfirm
                    .setOnP2PButtonClickListener(BookingNotesListener(notesPage))
            }
        }
    }
}
