/*
 * Holds a mutable locate time, which starts at 0, and a source, which starts as null.
 */
package com.galviza.jalrevo.credit.bean.req

class UploadDeviceLocationReq {
    //定位时间
    var locateTime: Long? = 0L
    //定位来源
    var source: String? = null
}
