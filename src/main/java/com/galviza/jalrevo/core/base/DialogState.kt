package com.galviza.jalrevo.core.base

import java.lang.ref.WeakReference

/**
 * The dialog an activity shows through showDialog, with the priority it was shown at. Both
 * references are weak, so neither the activity nor the dialog is kept alive by this state.
 */
class DialogState {
    var activityRef: WeakReference<*>? = null
    var dialogRef: WeakReference<*>? = null
    var priority: Int = 0
}
