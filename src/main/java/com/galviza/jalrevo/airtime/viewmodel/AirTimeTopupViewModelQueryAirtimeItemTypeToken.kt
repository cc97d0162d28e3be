/*
 * Supplies the nullable QueryAirtimeV2Rsp Type that queryAirtimeItem hands to
 * requestFromCacheFirst.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp

class AirTimeTopupViewModelQueryAirtimeItemTypeToken : TypeToken<QueryAirtimeV2Rsp?>()
