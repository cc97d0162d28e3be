/*
 * Captures the generic type ArrayList<BankInfo> so Gson can convert bank lists.
 */
package com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.BankInfo

import java.util.ArrayList

class BankInfoListToken : TypeToken<ArrayList<BankInfo>>()
