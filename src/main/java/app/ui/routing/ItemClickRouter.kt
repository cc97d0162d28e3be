package app.ui.routing

import android.view.View
import app.popup.LabeledIcon
import app.util.AppCommonUtils
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener

class ItemClickRouter : OnRvItemClickListener {

    /**
     * Every entry must be an AdapterItemClickListener, or resolveTargets throws on the cast.
     */
    @JvmField
    val routes: ArrayList<Any?>

    constructor(routes: ArrayList<Any?>) {
        this.routes = routes
    }

    constructor() {
        routes = ArrayList()
    }

    // Returns destinationRoot itself if src is assignable to it, otherwise the
    // distinct target types of all routes that accept src and lead into destinationRoot.
    @Synchronized
    fun resolveTargets(src: Class<*>, destinationRoot: Class<*>): ArrayList<Class<*>> {
        val resolved = ArrayList<Class<*>>()

        // With src Button and root View, the result is just [View], and the routes are not
        // consulted.
        if (destinationRoot.isAssignableFrom(src)) {
            resolved.add(destinationRoot)
            return resolved
        }

        for (entry in routes) {
            val route = entry as AdapterItemClickListener
            if (route.sourceType.isAssignableFrom(src)
                && destinationRoot.isAssignableFrom(route.targetType)
                && !resolved.contains(route.targetType)
            ) {
                resolved.add(route.targetType)
            }
        }

        return resolved
    }

    override fun onItemClick(itemView: View, position: Int) {
        routes[position] as LabeledIcon
        AppCommonUtils.openUrl("/cash-spree/#/activity/rules")
    }
}
