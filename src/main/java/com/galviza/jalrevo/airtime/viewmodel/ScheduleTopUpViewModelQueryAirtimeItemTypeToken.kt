/*
 * Exposes the nullable QueryAirtimeV2Rsp type as a runtime Type via Gson's TypeToken.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp

class ScheduleTopUpViewModelQueryAirtimeItemTypeToken : TypeToken<QueryAirtimeV2Rsp?>()
