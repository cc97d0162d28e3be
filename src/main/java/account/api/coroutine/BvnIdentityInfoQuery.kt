package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.bean.CommonResult
import util.CommonUtils

suspend fun bvnIdentityInfoQuery(identityType: Int, identityNo: String?, bvn: String?): CommonResult? {
    // Argument order differs from this function's: identityNo, bvn, then identityType.
    return CommonUtils.getAccountService().queryBvnIdentityInfo(identityNo, bvn, identityType)
}

/**
 * The bvnIdentityInfoQuery request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class BvnIdentityInfoQuery(private val identityType: Int, private val identityNo: String?, private val bvn: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = bvnIdentityInfoQuery(identityType, identityNo, bvn)
}
