package app.credit.loan

import com.galviza.jalrevo.core.bean.CommonResult
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.UploadDeviceLocationReq
import kotlin.coroutines.Continuation

public suspend fun deviceLocationUpload(
    source: String,
    locateTime: Long?
): CommonResult? {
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

/**
 * The deviceLocationUpload request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class DeviceLocationUpload(private val source: String, private val locateTime: Long?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = deviceLocationUpload(source, locateTime)
}
