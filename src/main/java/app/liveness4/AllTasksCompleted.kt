package app.liveness4

import android.graphics.Bitmap

/**
 * Data class equality matters: updateState drops a command equal to the current one.
 */
data class AllTasksCompleted(
        val resultBitmap: Bitmap,
) : Command()
