package databundle

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Shows the selected tab's title in medium weight and the others in the regular font. */
class TabFontSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Child 1 of the tab view is taken as the title. If it is not a TextView, the font is left
        // as is. Style 0 is the normal style.
        val textView = tab.view?.getChildAt(1) as? TextView
        textView?.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val textView = tab.view?.getChildAt(1) as? TextView
        textView?.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
    }
}
