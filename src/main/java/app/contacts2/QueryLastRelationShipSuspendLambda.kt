package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.QueryLastRelationShipReq
import contacts.api.ApiClients

/**
 * Calls queryRelationShip like queryRelationShipSuspendLambda, but with a
 * QueryLastRelationShipReq.
 */
internal suspend fun queryLastRelationShipSuspendLambda(
    p: QueryLastRelationShipReq?,
) = ApiClients.instance.contactsApiService.queryRelationShip(p)
