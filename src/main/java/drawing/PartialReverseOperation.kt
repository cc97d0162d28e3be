/*
 * Reverses the drawing operations from startIndex to the end of the list in place, but only while
 * the modifier is active.
 */
package drawing

import java.util.Collections

class PartialReverseOperation(private val startIndex: Int) : DrawingOrderModifier() {

    override fun apply(drawingOperations: MutableList<DrawingOperation>) {
        if (!active) return

        val lastIndex = drawingOperations.lastIndex

        var leftIndex = startIndex
        var rightIndex = lastIndex
        // Walks inward from both ends; with startIndex 1, the order a,b,c,d,e becomes a,e,d,c,b.
        while (leftIndex < rightIndex) {
            Collections.swap(drawingOperations, leftIndex, rightIndex)
            leftIndex++
            rightIndex--
        }
    }

}
