/*
 * Module background image URLs, with a separate one for dark mode.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class HomeRewardsCenterConfig {
    @JvmField
    var moduleBackgroundUrl: String? = null

    @JvmField
    var darkModeModuleBackgroundUrl: String? = null
}
