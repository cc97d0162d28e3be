package app.teller.menu

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.GetMenuBySceneReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Menu by scene fetcher.
 * Fetches menu items by scene request via PayApiService
 */
suspend fun fetchMenuByScene(request: GetMenuBySceneReq): Any? {
    // The result is returned untyped, so callers must cast it to the expected response.
    val service = NetworkClients.instance.service as PayApiService
    val result = service.getMenuBySceneV2(request)
    return result
}
