/*
 * Switches a tab's label between medium and regular sans-serif as the tab is selected or
 * unselected, and leaves reselection unchanged. The label is reached as the second child of the
 * tab view, and nothing happens if that child is missing or is not a TextView.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

//Tab选中时的回调
class TabTypefaceListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.view as? ViewGroup)?.getChildAt(1)?.let {
            (it as? TextView)?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.view as? ViewGroup)?.getChildAt(1)?.let {
            (it as? TextView)?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

}
