package com.jalrevo.lib.liveness.ui

/**
 * Where a face capture stands, as the liveness screen shows it: no capture yet, a face captured
 * and the steps under way, every step done, or the uploaded face matched.
 */
enum class FaceCaptureStatus {
    NONE,
    CAPTURED,
    COMPLETED,
    FACE_MATCH_SUCCESS
}
