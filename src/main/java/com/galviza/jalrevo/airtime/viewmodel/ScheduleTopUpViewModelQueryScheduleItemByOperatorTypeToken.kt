/*
 * Keeps CommonBeanResult of ScheduleTopUpAmountItemRsp as a runtime Type;
 * queryScheduleItemByOperator passes it when reading its amount items cache-first.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.core.bean.CommonBeanResult

class ScheduleTopUpViewModelQueryScheduleItemByOperatorTypeToken :
    TypeToken<CommonBeanResult<ScheduleTopUpAmountItemRsp>?>()
