/*
 * Forwards a temporary PIN or password change request to the account service.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.ChangeTempPinReq

 suspend fun changeTempPinSuspendFunction(req: ChangeTempPinReq?): Any? {
    return CommonUtils.getAccountService().changeTempPinOrPsw(req)
}
