/*
 * Holds one reward button's type, status and label, and derives the button's background and text
 * color from its type so the two always match.
 */
package com.galviza.jalrevo.core.bean.reward

import android.content.Context
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.utils.colorInt

class BtnContentItem {

    @JvmField
    var functionType: Int? = null
    @JvmField
    var rewardStatus: Int? = null
    @JvmField
    var buttonContent: String? = null

    /**
     * Only functionType 2 picks the bordered round shape; 1, 3, null and any other value fall to
     * the half-round purple one.
     */
    fun getBtnBackground():Int{
        return when(functionType){
            1-> R.drawable.cv_shape_halfround_purple
            2-> R.drawable.cv_shape_round_purple_border
            3-> R.drawable.cv_shape_halfround_purple
            else->R.drawable.cv_shape_halfround_purple
        }
    }
    /**
     * Mirrors getBtnBackground: type 2 gets the primary color, and every other value, null
     * included, gets white text.
     */
    fun getBtnForeground(context: Context):Int{
        return when(functionType){
            1-> colorInt(ColorRes2.ppColorButtonTextWhite,context)
            2-> colorInt(ColorRes2.ppColorPrimary,context)
            3-> colorInt(ColorRes2.ppColorButtonTextWhite,context)
            else->colorInt(ColorRes2.ppColorButtonTextWhite,context)
        }
    }
}
