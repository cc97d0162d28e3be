/*
 * Consecutive integer codes for an input divider's unfocused, focused and error states.
 */
package com.galviza.jalrevo.qrcard.bean

@Retention(AnnotationRetention.SOURCE)
annotation class InputDividerStatus {
    companion object {
        const val NOT_FOCUS = 0

        const val FOCUS = 1

        const val ERROR = 2
    }
}
