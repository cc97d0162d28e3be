/*
 * Returns one of the activity's view model pieces by kind: 0 gives the default factory, 1 the view
 * model store, and any other value the default creation extras.
 */
package app.liveness.video

import com.jalrevo.lib.liveness.video.VideoActivity

class ViewModelSource(
    private val activity: VideoActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
