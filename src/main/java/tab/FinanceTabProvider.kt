package tab

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.res.ids2.IdResources
import com.galviza.jalrevo.custom_view.smarttablayout.SmartTabLayout
import com.galviza.jalrevo.ui.fragment.HomeFinanceTab

/**
 * The finance tab's tab views: one icon view (ivTab) per page, which HomeFinanceTab enables for
 * the selected page. The page's tab strip is hidden, so the icons carry no image of their own.
 */
class FinanceTabProvider(private val fragment: HomeFinanceTab) : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View =
        ImageView(fragment.requireContext()).apply {
            id = IdResources.ivTab
            contentDescription = adapter.getPageTitle(position)
        }
}
