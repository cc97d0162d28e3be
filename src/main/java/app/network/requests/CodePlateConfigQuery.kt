/*
 * Sends a ConfigReq to the PayApiService code-plate configuration call and returns the reply as
 * Any?, unchecked.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ConfigReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询数字牌配置。
 * 参数: req.
 */
suspend fun CodePlateConfigQuery(req: ConfigReq): Any? {
    val service = NetworkClients.service as PayApiService
    return service.queryCodePlateConfig(req)
}
