/*
 * Captures for Gson the generic type CommonListResultV2<BettingAcmountItemData>, which erasure
 * would otherwise lose.
 */
package com.galviza.jalrevo.betting.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData

class OptionsAmountTypeToken : TypeToken<CommonListResultV2<BettingAcmountItemData>>() {
}
