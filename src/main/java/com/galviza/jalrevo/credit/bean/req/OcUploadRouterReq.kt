/*
 * Carries the route fields for an apply; routeId is -1 when the caller does not give one.
 */
package com.galviza.jalrevo.credit.bean.req

class OcUploadRouterReq(
    val applyId: String?,
    val customerTag: String?,
    val routePath: String?,
    val event: String?,
    val routeId: Int? = -1,
) {
}
