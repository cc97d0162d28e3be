/*
 * Sends a member-label request carrying the given number as text and returns the raw response,
 * which the caller must cast.
 */
package account.bvn

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.MemberLabelReq
import com.galviza.jalrevo.core.network.api.MemberApiService

suspend fun setMemberLabel(labelValue: Int): Any? {

    val apiClient = NetworkClients.ApiServiceHolder.apiClient
    val memberApiService: MemberApiService = apiClient.memberApiService


    // For example, labelValue 2 is sent as "2".
    val memberLabelReq = MemberLabelReq(3, "$labelValue")

    return memberApiService.markMemberLabel(memberLabelReq)
}
