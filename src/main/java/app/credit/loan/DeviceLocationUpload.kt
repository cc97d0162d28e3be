package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.UploadDeviceLocationReq

public suspend fun deviceLocationUpload(
    source: String,
    locateTime: Long?
): BaseBean<NoEntity> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // Only source and locateTime are set; a null locateTime stays null, and other fields keep
    // their defaults.
    val req = UploadDeviceLocationReq().also {
        it.source = source
        it.locateTime = locateTime
    }
    val result = apiService.uploadDeviceLocation(req)
    return result
}
