package com.galviza.jalrevo.teller.viewmodel

import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a cached quick access result.
 */
class BillQuickAccessQueryType : TypeToken<CommonBeanResult<BillQuickAccessBean>?>()
