/*
 * Carries a single nullable useCameraX flag for a scan request, defaulting to null.
 */
package com.galviza.jalrevo.common.export.bean

class ScanCodeReq {

    var useCameraX: Boolean? = null
}
