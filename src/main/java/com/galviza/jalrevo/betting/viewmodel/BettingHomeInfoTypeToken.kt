/*
 * Gives Gson the full generic type CommonBeanResult<BettingHomePageData>, which erasure would
 * otherwise lose.
 */
package com.galviza.jalrevo.betting.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingHomePageData

class BettingHomeInfoTypeToken : TypeToken<CommonBeanResult<BettingHomePageData>>() {
}
