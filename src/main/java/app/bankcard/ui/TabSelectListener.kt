package app.bankcard.ui

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * The banks-and-cards tabs: the selected tab's title is medium weight, the others regular (as the
 * screen sets them up).
 */
class TabSelectListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        setTitleFont(tab, "sans-serif-medium")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        setTitleFont(tab, "sans-serif")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        setTitleFont(tab, "sans-serif-medium")
    }

    private fun setTitleFont(tab: TabLayout.Tab?, family: String) {
        (tab?.view?.getChildAt(1) as? TextView)?.typeface = Typeface.create(family, Typeface.NORMAL)
    }
}
