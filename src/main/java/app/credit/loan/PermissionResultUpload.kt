package app.credit.loan

import com.galviza.jalrevo.core.bean.CommonResult
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.PermissionReq
import kotlin.coroutines.Continuation

/**
 * The caller builds the request, and it reaches apiService unchanged.
 */
public suspend fun permissionResultUpload(req: PermissionReq): CommonResult {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.uploadPermissionResultMvvm(req)
    return result
}

/**
 * The permissionResultUpload request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class PermissionResultUpload(private val req: PermissionReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = permissionResultUpload(req)
}
