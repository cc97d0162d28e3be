/*
 * Contract for a detection step that is started, then given ML Kit faces one at a time, answering
 * each with a boolean.
 */
package com.jalrevo.lib.liveness.task

import com.google.mlkit.vision.face.Face

interface IDetectionTask {
    fun start()
    fun process(face: Face): Boolean
}
