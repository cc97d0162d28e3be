/*
 * Reads and writes LeakCanaryTestActivity.activityRef directly, so every access shares that one
 * field and nothing is stored here.
 */
package com.galviza.jalrevo.core.ui.activity

import android.app.Activity

class LeakedActivityHolder private constructor() {
    var leakedActivity: Activity?
        get() = LeakCanaryTestActivity.activityRef
        set(value) {
            LeakCanaryTestActivity.activityRef = value
        }
}
