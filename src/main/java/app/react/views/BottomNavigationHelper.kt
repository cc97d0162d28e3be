/*
 * Holds a theme-wrapped context and a BottomNavigationView, and resolves theme attributes through
 * that context's theme into raw TypedValue data.
 */
package app.react.views

import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Util for [BottomNavigationView]
 */
class BottomNavigationHelper(
    @JvmField val context: ContextThemeWrapper,
    @JvmField val bottomNavigationView: BottomNavigationView
) {
    /** Resolves a theme attribute and returns its data. */
    fun resolveAttributeData(attributeId: Int): Int {
        val value = TypedValue()
        // The boolean result is ignored, so an attribute that does not resolve returns whatever
        // data the fresh TypedValue holds.
        context.theme.resolveAttribute(attributeId, value, true)
        return value.data
    }
}
