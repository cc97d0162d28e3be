/*
 * Extends CommonResult with a nullable Data carrying a Long date stamp and an editable card list.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.rsp.CLMainCreditCard

class UserDeduceDateResp(var data: Data?) : CommonResult() {

    class Data(var deduceDateStamp: Long?, var creditCardList: MutableList<CLMainCreditCard>?)

}
