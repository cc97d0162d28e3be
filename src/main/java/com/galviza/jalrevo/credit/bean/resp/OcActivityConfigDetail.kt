/*
 * Holds the picture URLs, with dark variants, and the nullable jump path, type and params for an
 * activity configuration.
 */
package com.galviza.jalrevo.credit.bean.resp

data class OcActivityConfigDetail(
    val pictureUrl: String?,
    val pictureUrlDark: String?,
    val barPictureUrl: String?,
    val barPictureUrlDark: String?,
    var jumpPath: String?,
    var jumpType: String?,
    var jumpParams: String?,
    var pictureUrl240313: String?,
    var pictureUrlDark240313: String?,
)
