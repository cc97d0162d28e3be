/*
 * Carries a scanned code and its codeType as two nullable strings, both null by default.
 */
package com.galviza.jalrevo.common.export.bean

class ScanCodeRsp {

    var codeType: String? = null
    var code: String? = null
}
