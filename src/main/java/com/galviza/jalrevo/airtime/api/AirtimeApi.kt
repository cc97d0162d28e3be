package com.galviza.jalrevo.airtime.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.network.IAirtimeService

/**
 * The airtime calls the view models run in their scopes, each handed to [IAirtimeService].
 */
object AirtimeApi {

    private val service: IAirtimeService
        get() = AirtimeServiceHolder.service

    suspend fun queryAirtimeItemV4() = service.queryAirtimeItemV4Mvvm()

    suspend fun queryScheduleList(memberId: String) = service.queryScheduleList(memberId)

    suspend fun addScheduleTopUpTask(req: AddScheduleTopUpTaskReq) = service.addScheduleTask(req)

    suspend fun editScheduleTopUpTask(req: EditScheduleTopUpTaskReq) = service.editScheduleTask(req)

    suspend fun queryScheduleItemByOperator(billerId: String) = service.queryScheduleItemByOperator(billerId)
}
