/*
 * Suspend function object that fetches hot products through the shared main API client's
 * IApiMainService.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

class HotProductLoader : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return (MainApiHolder.apiClient.service as IApiMainService).getHotProduct()
    }
}
