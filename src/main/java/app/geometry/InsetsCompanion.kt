package app.geometry

import androidx.core.graphics.Insets

/**
 * Utilities for working with insets.
 *
 */
object InsetsCompanion {

    /**
     * Create [EdgeInsets] from Android's Insets class.
     *
     * - Parameter insets: Android Insets instance
     * - Returns: EdgeInsets with all four edges
     */
    fun fromInsets(insets: Insets): EdgeInsets {
        // Copies each edge one-to-one.
        return EdgeInsets(
            insets.left.toFloat(),
            insets.top.toFloat(),
            insets.right.toFloat(),
            insets.bottom.toFloat()
        )
    }

    /**
     * Zero insets constant.
     */
    val ZERO: EdgeInsets
        get() = EdgeInsets.ZERO

    /**
     * Merge two insets by taking the maximum of each edge.
     *
     * - Parameters:
     *   - i1: First insets
     *   - i2: Second insets
     * - Returns: Merged insets with max values
     */
    fun max(i1: EdgeInsets, i2: EdgeInsets): EdgeInsets {
        // Each edge is taken on its own; for example, left 0, top 24 and left 16, top 0 give left
        // 16, top 24.
        return EdgeInsets(
            maxOf(i1.left, i2.left),
            maxOf(i1.top, i2.top),
            maxOf(i1.right, i2.right),
            maxOf(i1.bottom, i2.bottom)
        )
    }
}
