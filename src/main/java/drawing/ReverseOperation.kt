/*
 * Reverses the whole list of drawing operations in place while the modifier is active.
 */
package drawing

import java.util.Collections

class ReverseOperation : DrawingOrderModifier() {

    override fun apply(drawingOperations: MutableList<DrawingOperation>) {
        if (!active) return
        Collections.reverse(drawingOperations)
    }

}
