/*
 * Subclasses Gson's TypeToken so WithdrawBankAccRsp can be handed over as a Type.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.rsp.WithdrawBankAccRsp

class WithdrawBankAccountTypeToken: TypeToken<WithdrawBankAccRsp>() {
}
