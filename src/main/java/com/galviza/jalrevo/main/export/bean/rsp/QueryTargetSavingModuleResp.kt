/*
 * Carries a saving target's category, description and image URL as three nullable public fields,
 * and the constructor requires all three.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryTargetSavingModuleResp (
    @JvmField
    var targetCategory: String?,
    @JvmField
    var targetDesc: String?,
    @JvmField
    var imageUrl: String?
){

}
