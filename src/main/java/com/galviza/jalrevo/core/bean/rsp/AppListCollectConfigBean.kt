/*
 * Settings for collecting the installed app list, where uploading and system apps are off and the
 * cap is 400 unless a value is set.
 */
package com.galviza.jalrevo.core.bean.rsp

class AppListCollectConfigBean {
    var uploadAble: Boolean? = false
    var includeSystemApp: Boolean? = false
    var maxCount: Int? = 400
    var applyId: String? = null
    var appWhiteList: List<String>? = null
}
