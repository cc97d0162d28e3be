/*
 * Holds skip and showPin flags, a network name and logo, and a nullable list of network items.
 */
package com.galviza.jalrevo.credit.bean.resp

class QueryOneLoopInfoData(
    val skip: Boolean?,
    val networkName: String?,
    val networkLogo: String?,
    val showPin: Boolean?,
    val networkList: List<QueryOneLoopInfoNetworkItem>?
)
