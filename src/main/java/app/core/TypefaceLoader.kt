/*
 * Resolves the font at fontResourceId in the TypedArray and throws NullPointerException when no
 * font is returned.
 */
package app.core

import android.content.res.TypedArray
import android.graphics.Typeface

object TypefaceLoader {

    @JvmStatic
    fun loadFont(
        typedArray: TypedArray,
        fontResourceId: Int
    ): Typeface = typedArray.getFont(fontResourceId)!!
}
