/*
 * Extends the shared list request with only one field, a nullable name-sort flag that defaults to
 * true.
 */
package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq

class TransferToBankHomeRecipientsReq : CommonListReq() {

    //排序字段，true → 按照名字排序
    var sortByName: Boolean? = true
}
