/*
 * Extends the shared list request with an optional source type and a flag for sorting by name.
 */
package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq

class ToJalreVoBeneficiaryReq : CommonListReq() {
    var sourceType : Int ?= null
    /**
     * The flag starts as true but is nullable, so a caller can clear it.
     */
    var sortByName: Boolean ?= true
}
