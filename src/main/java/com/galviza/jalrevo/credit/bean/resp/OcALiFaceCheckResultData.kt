/*
 * Wraps a single nullable s3Url string, which is null when not set.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcALiFaceCheckResultData(
        val s3Url:String? = null
)
