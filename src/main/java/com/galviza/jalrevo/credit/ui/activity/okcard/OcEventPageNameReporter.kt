package com.galviza.jalrevo.credit.ui.activity.okcard

import app.util.StatisticsUtil

/**
 * Reports an apply page's component clicks and events under the page's name ([homePage], the
 * page's class name, as the apply pages' element-click events are named). A null page falls back
 * to [homePage].
 */
class OcEventPageNameReporter(val homePage: String) {

    /** A tap on [component]: "<page>_element_click" with the component as element name. */
    fun reportComponentClick(page: String?, component: String) {
        StatisticsUtil.getInstance().trackClickElement(
            (page ?: homePage) + "_element_click", component, ""
        )
    }

    /** Something [component] led to (a dialog choice, a confirmed step): the component as event. */
    fun reportComponentEvent(page: String?, component: String) {
        StatisticsUtil.getInstance().trackCustomEvent(
            component, hashMapOf("page_name" to (page ?: homePage))
        )
    }
}
