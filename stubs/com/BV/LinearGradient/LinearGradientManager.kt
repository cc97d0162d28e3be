// Stand-in for react-native-linear-gradient's LinearGradientManager (npm react-native-linear-gradient,
// not served as a Maven artifact): the view manager of the JS LinearGradient; it draws a linear
// gradient over the view's bounds from the colors / locations / startPoint / endPoint props.
package com.BV.LinearGradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/** Draws the gradient across its whole bounds; start and end are fractions of width / height. */
class LinearGradientView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var colors: IntArray = IntArray(0)
    var locations: FloatArray? = null
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 1f

    fun refresh() {
        // A gradient needs two colors at least; the stops must match the colors one for one.
        if (colors.size < 2 || width == 0 || height == 0) {
            paint.shader = null
        } else {
            val stops = locations?.takeIf { it.size == colors.size }
            paint.shader = LinearGradient(
                startX * width, startY * height, endX * width, endY * height,
                colors, stops, Shader.TileMode.CLAMP,
            )
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refresh()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paint.shader != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }
}

class LinearGradientManager : SimpleViewManager<LinearGradientView>() {

    override fun getName(): String = "BVLinearGradient"

    override fun createViewInstance(reactContext: ThemedReactContext): LinearGradientView = LinearGradientView(reactContext)

    @ReactProp(name = "colors")
    fun setColors(view: LinearGradientView, colors: ReadableArray?) {
        view.colors = if (colors == null) IntArray(0) else IntArray(colors.size()) { colors.getInt(it) }
        view.refresh()
    }

    @ReactProp(name = "locations")
    fun setLocations(view: LinearGradientView, locations: ReadableArray?) {
        view.locations = locations?.let { a -> FloatArray(a.size()) { a.getDouble(it).toFloat() } }
        view.refresh()
    }

    @ReactProp(name = "startPoint")
    fun setStartPoint(view: LinearGradientView, point: ReadableMap?) {
        view.startX = point?.takeIf { it.hasKey("x") }?.getDouble("x")?.toFloat() ?: 0f
        view.startY = point?.takeIf { it.hasKey("y") }?.getDouble("y")?.toFloat() ?: 0f
        view.refresh()
    }

    @ReactProp(name = "endPoint")
    fun setEndPoint(view: LinearGradientView, point: ReadableMap?) {
        view.endX = point?.takeIf { it.hasKey("x") }?.getDouble("x")?.toFloat() ?: 0f
        view.endY = point?.takeIf { it.hasKey("y") }?.getDouble("y")?.toFloat() ?: 1f
        view.refresh()
    }
}
