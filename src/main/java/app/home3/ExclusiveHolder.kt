/*
 * Configures, at construction, a three-column grid list found inside the given view. It attaches
 * the lazily built adapter, an item decoration and a fixed-size hint, and routes child clicks on
 * the btn view, item clicks and arrow clicks to handlers built with numeric codes. The arrow
 * lookup tolerates a missing view through a safe call. The RecyclerView lookup does not, so
 * assigning its layout manager throws if it is absent.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.callback2.ClickDispatcher
import app.resources12.ViewIds
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.ui.adapter.home.HomeExclusiveUserAdapter
import com.galviza.jalrevo.ui.viewhandler.ExclusiveLayoutViewHandler3

class ExclusiveHolder(val view: View) {
    private val adapter by lazy { HomeExclusiveUserAdapter() }
    var title: String? = null

    init {
        val rcExclusive = view.findViewById<RecyclerView>(ViewIds.rc_exclusive)
        view.findViewById<ImageView?>(ViewIds.iv_arrow)?.setOnClickListener(ClickDispatcher(this, 19))
        rcExclusive.layoutManager = GridLayoutManager(view.context, 3)
        rcExclusive.addItemDecoration(ExclusiveLayoutViewHandler3())
        // The size hint applies only while item changes leave the list's own size unchanged.
        rcExclusive.setHasFixedSize(true)
        rcExclusive.adapter = adapter
        adapter.addChildClickViewIds(ViewIds.btn)
        adapter.setOnItemClickListener(ValreBexActionHandler(25))
    }
}
