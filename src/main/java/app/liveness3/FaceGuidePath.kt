package app.liveness3

import android.graphics.Path

/**
 * The face contour's accessor (ContourShapes.companion; the argument is the compiled form's unused
 * constructor marker). Reads ContourShapes.contourPath on every access; nothing is cached here.
 */
class FaceGuidePath(marker: Any?) {
    val path: Path
        get() = ContourShapes.contourPath
}
