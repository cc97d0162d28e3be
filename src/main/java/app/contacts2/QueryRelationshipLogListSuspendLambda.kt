/*
 * Suspends on the contacts service's queryRelationShipLog, passing the request unchanged and
 * returning its result.
 */
package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.QueryRelationshipLogListReq
import contacts.api.ApiClients

internal suspend fun queryRelationshipLogListSuspendLambda(
    it: QueryRelationshipLogListReq?,
) = ApiClients.instance.contactsApiService.queryRelationShipLog(it)
