/*
 * Pairs an Int style code with optional addition text. The companion constants give the style
 * codes from 1 to 8.
 */
package com.galviza.jalrevo.common.export.bean.resp

class DialogConfigSettingsResp(
    val style: Int,
    val addition: String?
) {
    /**
     * The codes start at 1, so a style of 0 matches none of these constants.
     */
    companion object {

        const val STYLE_FINGLE_PRINT = 1
        const val STYLE_DARK_MODE = 2
        const val STYLE_AUTO_LOGOUT = 3
        const val STYLE_LOGIN_PASSWORD = 4
        const val STYLE_IOS_FACE_ID = 5

        const val STYLE_AUTO_TOP_UP = 6

        const val STYLE_AUTO_TOP_UP_AIRTIME = 7

        const val STYLE_ENABLE_NOTIFICATION = 8
    }
}
