package com.galviza.jalrevo.valrebex.ui.view

import android.graphics.drawable.Drawable
import app.theme.ColorRes2

/**
 * Every callback defaults to a no-op and enabled defaults to false, so a bare title gives an inert
 * row.
 */
class MenuItemConfig(
    val title: String?,
    val textSize: Float = 14f,
    val textColor: Int = ColorRes2.ppColorTextPrimary,
    val icon: Drawable? = null,
    val enabled: Boolean = false,
    val onRightClick: () -> Unit = {},
    val underlined: Boolean = false,
    val onClick: () -> Unit = {},
    /** Shows a tip icon after the text; tapping it runs iconLooker (a tips dialog). */
    val showTip: Boolean = false,
    val iconLooker: (() -> Any?)? = null,
    /** Runs, after onRightClick, when the icon after the text is tapped. */
    val backListener: (() -> Any?)? = null,
    /** Shows a right arrow after the text; tapping it runs onRightClick. */
    val showRightArrow: Boolean = false
)
