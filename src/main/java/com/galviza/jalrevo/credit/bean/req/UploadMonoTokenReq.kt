/*
 * Mutable request body whose five fields are all nullable and default to null.
 */
package com.galviza.jalrevo.credit.bean.req

class UploadMonoTokenReq(
    var applicationSource: String? = null,
    var code: String? = null,
    var memberId: String? = null,
    var applyId: String? = null,

    var scene: String? = null,
)
