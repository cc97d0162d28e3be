/*
 * Runs one of three layout steps on the map page, chosen by remot, and shares offsets with the
 * other steps through the MapAgentInfoBinder. The default step, which the secondary constructor
 * selects with 2, measures the views and stores those offsets. Step 0 sizes the top layout from
 * them. Step 1 resets the map container, moves the top layout to the collapsed offset, hides it
 * and marks the binder expanded.
 */
package app.atm.ui

import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import app.view.invisible

class MapLayoutRunnable(private val mapPage: MapPage, private val page: MapAgentInfoBinder, private val remot: Int) : Runnable {
    constructor(page: MapAgentInfoBinder, mapPage: MapPage) : this(mapPage, page, 2)

    override fun run() {
        when (remot) {
            0 -> {
                val layoutParams = MapPage.topLayoutOf(mapPage).layoutParams
                // For example, firstEnterState 300, expandedOffset 120 and a nearby panel 400 high
                // give a height of 580. These fields only hold measured values after the default
                // step has run.
                val i = this.page.firstEnterState- this.page.expandedOffset
                val b = this.mapPage.nearbyPanel
                layoutParams.height = i+b.getHeight()
                MapPage.topLayoutOf(mapPage).requestLayout()
                return
            }
            1 -> {
                MapPage.mapContainerOf(mapPage).setTranslationY(0.0f)
                MapPage.topLayoutOf(mapPage).setTranslationY(this.page.collapsedOffset.toFloat())
                invisible(MapPage.topLayoutOf(mapPage))
                this.page.expanded = true
                return
            }

            else -> {
                this.page.firstEnterState= MapPage.mapContainerOf(mapPage).getTop()
                this.page.expandedOffset=mapPage.backButton.bottom
                // The collapsed offset is the map container's top plus its height, so it is the
                // container's bottom edge.
                this.page.collapsedOffset= MapPage.mapContainerOf(mapPage).getHeight()+this.page.firstEnterState
                this.page.peekTranslation=MapPage.mapContainerOf(mapPage).getHeight()+this.page.expandedOffset
                return
            }
        }
    }
}
