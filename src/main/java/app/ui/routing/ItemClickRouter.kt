package app.ui.routing

import android.view.View
import app.popup.LabeledIcon
import app.util.AppCommonUtils
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener

class ItemClickRouter : OnRvItemClickListener {

    /**
     * The popup's entries, one per row; a clicked row must be a LabeledIcon.
     */
    @JvmField
    val routes: List<*>

    constructor(routes: List<*>) {
        this.routes = routes
    }

    constructor() {
        routes = emptyList<Any?>()
    }

    override fun onItemClick(itemView: View, position: Int) {
        routes[position] as LabeledIcon
        AppCommonUtils.openUrl("/cash-spree/#/activity/rules")
    }
}
