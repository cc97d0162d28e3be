/*
 * A suspend call that returns the member API's checkUpdateNameLimit result.
 */
package app.home2

import app.bridge.NetworkClients

/**
 * 检查昵称修改限制
 */
class NameUpdateLimitQuery : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return NetworkClients.apiClient.memberApiService.checkUpdateNameLimit()
    }
}
