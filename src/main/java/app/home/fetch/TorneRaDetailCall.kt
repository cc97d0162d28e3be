/*
 * Queries the TorneRa detail for one member id through the main API; the result may be null.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun TorneRaDetailCall(memberId: String): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).queryTorneRaDetail(memberId)
}
