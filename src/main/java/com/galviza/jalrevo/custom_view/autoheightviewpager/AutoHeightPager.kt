/*
 * Exposes the view at a page position so the pager can measure it.
 */
package com.galviza.jalrevo.custom_view.autoheightviewpager

import android.view.View

interface AutoHeightPager {

    fun getView(position: Int): View?
}
