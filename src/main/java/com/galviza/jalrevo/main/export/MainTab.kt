/*
 * Annotation kept at runtime so reflection can see it, whose companion holds the five string keys
 * naming the main tabs.
 */
package com.galviza.jalrevo.main.export

@Retention(AnnotationRetention.RUNTIME)
annotation class MainTab {
    companion object {
        const val HOME = "home"
        const val INVEST = "invest"
        const val FINANCE = "finance"
        const val PALMZONE = "palmzone"
        const val ME = "me"
    }
}
