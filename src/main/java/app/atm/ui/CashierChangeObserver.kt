/*
 * Delegated-property observer that reacts each time a CashierDeskController property it backs is
 * assigned. Which constructor is used fixes the mode. The page-and-controller constructor starts
 * at null and handles a created booking order response: it either shows one of two blocking
 * dialogs or asks the controller to query cashier info. The data-first constructor starts at the
 * given value and, for a payment method list, resets the controller's selected method and tries to
 * preselect one. afterChange comes from Kotlin's ObservableProperty, so it runs after every set,
 * even when the same value is assigned again.
 */
package app.atm.ui

import app.dialog3.DialogBuilders
import kotlin.properties.ObservableProperty as ObservableFieldBase
import app.resources9.ResourceIds as CoreResourceRefs
import app.p2p.resources.P2pStringIds
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBizOrderResp
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import kotlin.reflect.KProperty

class CashierChangeObserver<T> : ObservableFieldBase<T> {
    /**
     * 0 selects the response handler and 1 the payment method list. Only 0 is tested, so any other
     * value also takes the list branch.
     */
    private val mode: Int
    private val page: CashierDeskPage
    private val controller: CashierDeskController

    /**
     * null as T is an unchecked cast, so this constructor only suits a nullable T such as
     * CreateBizOrderResp?.
     */
    constructor(page: CashierDeskPage, controller: CashierDeskController) : super(null as T) {
        mode = 0
        this.page = page
        this.controller = controller
    }

    constructor(data: T, controller: CashierDeskController, page: CashierDeskPage) : super(data) {
        mode = 1
        this.controller = controller
        this.page = page
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (mode) {
            0 -> {
                // Assigning null does nothing, and a response type other than 1, 2 or 3 also
                // passes through without effect.
                val resp = newValue as CreateBizOrderResp?
                if (resp != null) {
                    when (resp.type) {
                        1 -> {
                            val dialogPage = page
                            val builder = DialogBuilders(dialogPage)
                            builder.setTitle(P2pStringIds.p2p_str_you_can_only_make_3_bookings_per_time)
                            builder.content = dialogPage.getString(P2pStringIds.p2p_str_complete_this_naira_pickup_and_try_again)
                            builder.positiveText = dialogPage.getString(CoreResourceRefs.core_ok)
                            builder.positiveListener = CashierDeskCloseListener(dialogPage, 2)
                            builder.negativeListener = CashierDeskCloseListener(dialogPage, 3)
                            val dialog = builder.build()
                            // With cancelable false, back presses and outside taps do not dismiss
                            // the dialog. Each button gets its own CashierDeskCloseListener code.
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                        2 -> {
                            val dialogPage = page
                            val builder = DialogBuilders(dialogPage)
                            builder.setTitle(P2pStringIds.p2p_str_you_already_made_an_appointment_with________)
                            builder.content = dialogPage.getString(P2pStringIds.p2p_str_choose_another_agent_location)
                            builder.positiveText = dialogPage.getString(CoreResourceRefs.core_ok)
                            builder.positiveListener = CashierDeskCloseListener(dialogPage, 0)
                            builder.negativeListener = CashierDeskCloseListener(dialogPage, 1)
                            val dialog = builder.build()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                        3 -> controller.queryCashierInfo()
                    }
                }
            }
            else -> {
                val list = newValue as ArrayList<PaymentMethod>
                // Cleared first, so a list without a unique match leaves no stale selection from
                // an earlier list.
                controller.selectedPaymentMethod = null
                try {
                    // For example, a list holding two methods with senderAccountType 1 makes
                    // single throw, and the catch leaves the null in place.
                    controller.selectedPaymentMethod = list.single { it.senderAccountType == 1 }
                } catch (e: Exception) {
                    // nothing is preselected unless exactly one balance account method exists
                }
            }
        }
    }
}
