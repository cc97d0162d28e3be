/*
 * Inflates the given ViewStub as soon as it is built and keeps the inflated root, its llContainer
 * layout and a list of quick-access items set by the caller.
 */
package app.ad

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import app.resources12.ViewIds
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp

class AdContainerHolder(viewStub: ViewStub) {
    /**
     * A stub can be inflated only once, so each holder needs a stub that has not yet been
     * inflated.
     */
    val rootView: View? = viewStub.inflate()
    var container: LinearLayout? = null
    var items:List<SlideMenuListRsp.QuickAccessDTO?>?=null

    init {
        rootView?.let {
            container = it.findViewById(ViewIds.llContainer)
        }
    }

}
