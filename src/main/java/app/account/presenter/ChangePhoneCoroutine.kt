/*
 * Sends the phone change through changePhone when the user is logged in, and otherwise through
 * changePhoneNoToken. The request is the same in both cases, and the result may be null.
 */
package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.ChangePhoneNoTokenReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult

suspend fun changePhoneRequest(req: ChangePhoneNoTokenReq): CommonResult? =
    if (BaseApplication.hasLogin()) {
        CommonUtils.getAccountService().changePhone(req)
    } else {
        CommonUtils.getAccountService().changePhoneNoToken(req)
    }
