/*
 * Wraps one nullable SpreadInfoDto and holds no other state.
 */
package com.galviza.jalrevo.credit.bean.other

import com.galviza.jalrevo.credit.bean.resp.SpreadInfoDto

class OcInstallmentRepayExtensionBean(
    val spreadInfoDto: SpreadInfoDto?
)
