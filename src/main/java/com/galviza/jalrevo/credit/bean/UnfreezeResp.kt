/*
 * Extends CommonResult with a nullable Data holding an integer unfreeze status.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.CommonResult

class UnfreezeResp(val data: Data?) : CommonResult() {
    class Data(val unfreezeStatus: Int)
}
