/*
 * Subclasses Gson's TypeToken to pass CommonStringResult as a Type.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult

class WithdrawLastBankAccNoTypeToken: TypeToken<CommonStringResult>() {
}
