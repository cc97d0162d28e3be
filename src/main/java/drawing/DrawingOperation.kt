package drawing

import android.graphics.Canvas

/** One step of a drawing, drawn in the order a [DrawingOrderModifier] leaves the list in. */
interface DrawingOperation {

    fun draw(canvas: Canvas)
}
