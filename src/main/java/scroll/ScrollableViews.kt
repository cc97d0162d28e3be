package scroll

import android.view.ViewParent
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

object ScrollableViews {

    /** Whether [parent] is a container whose children the user scrolls through. */
    @JvmStatic
    fun isScrollableView(parent: ViewParent?): Boolean {
        return parent is AbsListView || parent is RecyclerView || parent is ScrollView
                || parent is HorizontalScrollView || parent is NestedScrollView || parent is ViewPager
    }
}
