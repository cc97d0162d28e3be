/*
 * Holds a nullable id and agreeUrl pair, carried by OcOneLoopDataResp.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcOneLoopData (
        val id : String?,
        val agreeUrl : String?
)
