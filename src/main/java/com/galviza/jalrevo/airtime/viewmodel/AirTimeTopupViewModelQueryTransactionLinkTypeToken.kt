/*
 * Keeps the generic CommonBeanResult of ArrayList<String> readable at runtime as a Gson TypeToken
 * Type.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult

class AirTimeTopupViewModelQueryTransactionLinkTypeToken :
    TypeToken<CommonBeanResult<ArrayList<String>>?>()
