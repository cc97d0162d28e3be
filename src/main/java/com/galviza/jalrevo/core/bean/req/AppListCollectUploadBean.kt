/*
 * Mutable upload payload whose fields start null, except lastPageFlag, which starts false but is
 * still nullable.
 */
package com.galviza.jalrevo.core.bean.req

class AppListCollectUploadBean {
    var applyId: String? = null
    var info: String? = null
    var memberId: String? = null
    var lastPageFlag: Boolean? = false
}
