/*
 * Returns the activity's view-model store when kind is 0, and its default creation extras for any
 * other kind.
 */
package app.liveness4

import com.jalrevo.lib.liveness.v2.LivenessActivityV2

class ActivityStoreProvider(
    private val activity: LivenessActivityV2,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
