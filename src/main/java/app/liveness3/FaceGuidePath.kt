package app.liveness3

import android.graphics.Path

/**
 * Reads FaceGuideView.guidePath on every access; nothing is cached here.
 */
val path: Path
    get() = FaceGuideView.guidePath
