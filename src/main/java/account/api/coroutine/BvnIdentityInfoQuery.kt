package account.api.coroutine

import com.galviza.jalrevo.core.bean.CommonResult
import util.CommonUtils

suspend fun bvnIdentityInfoQuery(identityType: Int, identityNo: String, bvn: String): CommonResult {
    // Argument order differs from this function's: identityNo, bvn, then identityType.
    return CommonUtils.getAccountService().queryBvnIdentityInfo(identityNo, bvn, identityType)
}
