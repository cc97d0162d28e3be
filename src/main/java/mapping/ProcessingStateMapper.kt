package mapping

import com.jalrevo.lib.liveness.video.VerifyState

/**
 * What the video check screen does for a [VerifyState.errorCode]: 0 shows the processing dialog,
 * 1 starts a new attempt, 2 leaves the screen with the view model's result, 3 tells of the time-out
 * and offers a retry. Any other code gives -1, which the screen ignores.
 */
object ProcessingStateMapper {
    @JvmStatic
    fun mapErrorCode(errorCode: Int): Int = when (errorCode) {
        VerifyState.PROCESSING -> 0
        VerifyState.RETRY -> 1
        VerifyState.SUCCESS, VerifyState.FAILED, VerifyState.QUIT -> 2
        VerifyState.TIMEOUT -> 3
        else -> -1
    }
}
