/*
 * Waits 300 ms, publishes AllTasksCompleted with the bitmap, and only then clears the manager's
 * processing flag.
 */
package app.liveness4

import android.graphics.Bitmap
import kotlinx.coroutines.delay

class DelayedResultEmitter(private val owner: LivenessTaskManager, private val bitmap: Bitmap) {
    suspend fun run() {
        delay(300)
        owner.updateState(AllTasksCompleted(bitmap))
        owner.isProcessing = false
    }
}
