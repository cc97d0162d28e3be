/*
 * Creates a fresh scheduled-transfer-to-bank fragment with no arguments on every newInstance call,
 * caching nothing.
 */
package app.sendmoney.ui

import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment

class ScheduleBankFragmentFactory private constructor() {
    fun newInstance(): ScheduleTransferPaymentToBankFragment {
        return ScheduleTransferPaymentToBankFragment()
    }
}
