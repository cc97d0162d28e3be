package app.sendmoney.ui

import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment

class ScheduleBankFragmentFactory private constructor() {
    companion object {
        val INSTANCE = ScheduleBankFragmentFactory()
    }

    /**
     * Returns a new fragment on every call and caches none.
     */
    fun newInstance(): ScheduleTransferPaymentToBankFragment {
        return ScheduleTransferPaymentToBankFragment()
    }
}
