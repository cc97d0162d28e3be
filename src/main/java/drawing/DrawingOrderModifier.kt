package drawing

/**
 * Reorders a list of drawing operations in place before they are drawn. An inactive modifier
 * leaves the order as it is.
 */
abstract class DrawingOrderModifier {

    /** Whether [apply] reorders anything. */
    var active: Boolean = true

    abstract fun apply(drawingOperations: MutableList<DrawingOperation>)
}
