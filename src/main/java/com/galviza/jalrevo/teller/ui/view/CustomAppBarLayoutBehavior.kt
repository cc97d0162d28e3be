package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar behavior the bundle home layout sets on its app bar. The page scrolls the bar up to
 * its header itself, through the behavior's nested pre-scroll.
 */
class CustomAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs)
