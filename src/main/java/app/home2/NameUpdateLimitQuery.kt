package app.home2

import app.bridge.NetworkClients

/**
 * 检查昵称修改限制
 */
class NameUpdateLimitQuery {
    /**
     * Returns the raw response as Any?, so callers must cast it.
     */
    suspend operator fun invoke(): Any? {
        return NetworkClients.apiClient.memberApiService.checkUpdateNameLimit()
    }
}
