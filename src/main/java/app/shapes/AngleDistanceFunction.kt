@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shapes

import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.FindMinimumFunction
import androidx.graphics.shapes.TwoPi
import androidx.graphics.shapes.angle
import androidx.graphics.shapes.positiveModulo
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import kotlin.math.abs

/**
 * Distance between the angle of the curve point at a parameter, seen from the measurer, and the
 * target angle, less the "tolerance"; minimized to find the curve parameter.
 */
internal class AngleDistanceFunction(
    private val curve: Cubic,
    private val measurer: AngleMeasurer,
    private val targetAngle: Float,
    private val tolerance: Float,
) : FindMinimumFunction {
    override fun invoke(x: Float): Float {
        val point = curve.pointOnCurve(x)
        val angle = angle(
            point.x - measurer.a,
            point.y - measurer.b,
        )
        // The difference is wrapped into [0, 2π) before the tolerance is subtracted, so an angle
        // just below the target counts as nearly a full turn away rather than a small negative
        // gap.
        return abs(positiveModulo(angle - targetAngle, TwoPi) - tolerance)
    }
}
