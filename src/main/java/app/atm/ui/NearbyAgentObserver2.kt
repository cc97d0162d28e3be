/*
 * An observable property delegate that redraws parts of NearbyAgent2Page after its list is
 * replaced. Mode 0 only refreshes the agent adapter. Any other mode rebuilds the appointment card
 * from the first order in the page's listPresenter.appointmentData, not from the new value passed
 * in. If that order has status 9, the header card shows the balance and a tap leads to
 * CashierDeskPage. For any other status, the status card shows the timing and booking code, and a
 * tap leads to the order details.
 */
package app.atm.ui

import app.util.CommonUtils
import app.view.gone
import app.view.visible
import callbacks.ShowDetailAction
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty as ObservableFieldBase

class NearbyAgentObserver2<T>(
    initValue: ArrayList<T>,
    private val page: NearbyAgent2Page,
    private val mode: Int
) : ObservableFieldBase<ArrayList<T>>(initValue) {

    /**
     * afterChange runs after every assignment, even when the new list equals the old one, because
     * beforeChange is not overridden to block it.
     */
    override fun afterChange(property: KProperty<*>, oldValue: ArrayList<T>, newValue: ArrayList<T>) {
        when (mode) {
            0 -> {
                (page.agentAdapter.value as NearbyAgentAdapter).notifyDataSetChanged()
            }
            else -> {
                val controller = page.getController()
                if (controller.page.listPresenter.appointmentData.isEmpty()) {
                    // When there are no appointments, both cards stay hidden.
                    controller.page.statusView.value.gone()
                    controller.page.headerView.value.gone()
                } else {
                    // Both cards are hidden first, so only the card chosen by the order's status
                    // ends up visible.
                    controller.page.statusView.value.gone()
                    controller.page.headerView.value.gone()
                    val order = controller.page.listPresenter.appointmentData[0]
                    if (order.status == 9) {
                        controller.page.headerView.value.visible()
                        controller.page.searchView.value.text =
                            CommonUtils.formatCurrency(order.balanceAmount, false)
                        if (order.isChanged) {
                            controller.page.agentListRoot.value.visible()
                        } else {
                            controller.page.agentListRoot.value.gone()
                        }
                        // Each redraw sets new click listeners bound to the current first order,
                        // which replace the listeners set by an earlier change.
                        controller.page.filterView.value.setOnClickListener(
                            BookingClickListener2(controller.page, order, 0)
                        )
                        controller.page.mapLoaderView.value.setOnClickListener(
                            CardClickListener(controller.page.headerView.value, 0)
                        )
                    } else {
                        controller.page.statusView.value.visible()
                        ShowDetailAction(controller.page, 2)
                            .invoke(order.currentSystemTime, order.startTime, order.endTime)
                        controller.page.errorView.value.text = order.bookingCode
                        // Applies a bundled font asset to the booking code text.
                        CommonUtils.applyFontByName(
                            controller.page.errorView.value,
                            "fonts/ExampleNum-Bold.ttf"
                        )
                        if (order.isMissed) {
                            controller.page.progressView.value.visible()
                        } else {
                            controller.page.progressView.value.gone()
                        }
                        controller.page.emptyStateLazy.value.setOnClickListener(
                            BookingClickListener2(controller.page, order, 1)
                        )
                        controller.page.footerView.value.setOnClickListener(
                            CardClickListener(controller.page.statusView.value, 1)
                        )
                    }
                }
            }
        }
    }
}
