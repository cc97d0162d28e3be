/*
 * Describes one label with a default-selection flag that starts false and four icon URLs covering
 * selected and unselected state in light and dark themes.
 */
package com.galviza.jalrevo.send_money.bean.resp

class LabelBean {
    var label: String? = null
    //默认选中标签
    var defaultSelectedLabel: Boolean? = false

    // light:未选中时候的图标
     var unselectedUrl: String? = null

    // light:选中时候的图标
    var selectedUrl: String? = null

    // dark:未选中时候的图标
    var unselectedDarkUrl: String? = null

    // dark:选中时候的图标
    var selectedDarkUrl: String? = null

}
