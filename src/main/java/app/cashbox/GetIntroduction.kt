package app.cashbox

import app.common.CommonUtils
import app.manage.api.ManageApiHolder2

suspend fun getIntroduction(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    // The parameter is built by CommonUtils.getIntroductionParam on every call.
    return manageApiService.getIntroduction(CommonUtils.getIntroductionParam())
}
