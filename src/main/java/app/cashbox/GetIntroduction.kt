package app.cashbox

import app.update.LocationManager2
import app.manage.api.ManageApiHolder2

suspend fun getIntroduction(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    // The member id is read again on every call.
    return manageApiService.getIntroduction(LocationManager2.getInstance().getMemberId())
}
