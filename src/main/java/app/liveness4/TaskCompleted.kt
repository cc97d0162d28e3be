/*
 * A command for a finished task, whose result bitmap defaults to null.
 */
package app.liveness4

import android.graphics.Bitmap
import com.jalrevo.lib.liveness.task.IDetectionTask

data class TaskCompletedEvent(
        val task: IDetectionTask,
        val resultBitmap: Bitmap? = null
) : Command()
