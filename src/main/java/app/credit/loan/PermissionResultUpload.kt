package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.PermissionReq

/**
 * The caller builds the request, and it reaches apiService unchanged.
 */
public suspend fun permissionResultUpload(req: PermissionReq): BaseBean<NoEntity> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.uploadPermissionResultMvvm(req)
    return result
}
