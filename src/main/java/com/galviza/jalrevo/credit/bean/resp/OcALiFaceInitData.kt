/*
 * Holds a block message, client config string, enable and history flags, last URL and time, and a
 * transaction id, all nullable and null by default.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcALiFaceInitData(
        val blockMsg:String? = null,
        val clientCfg:String? = null,
        val enable:Boolean? = null,
        val existsHistory:Boolean? = null,
        val lastS3Url:String? = null,
        val lastTime:Long? = null,
        val needBlock:Boolean? = null,
        val transactionId:String? = null
)
