/*
 * A suspend call that fetches the current member's info by passing false to
 * queryCurMemberInfoMvvm.
 */
package app.home2

import app.bridge.NetworkClients

/**
 * 查询当前登录用户信息
 */
class CurMemberInfoQuery : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return NetworkClients.apiClient.memberApiService.queryCurMemberInfoMvvm(false)
    }
}
