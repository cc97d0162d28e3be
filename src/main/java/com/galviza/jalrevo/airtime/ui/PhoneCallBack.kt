package com.galviza.jalrevo.airtime.ui

import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1

/**
 * The older recharge-to-cash screen's number input: typing clears the error shown for the last
 * number; a complete number is checked silently against the chosen provider.
 */
class PhoneCallBack(private val activity: Recharge2CashActivityOld) : ModelEnterPhoneNumber1.CallBack {

    override fun onNumberEditing(number: String?) {
        activity.stateHelper.clearErrorState()
    }

    override fun onNumberInputComplete(number: String?) {
        activity.phoneCheckHelper.requestCheckAirtimeNumber(0)
    }
}
