/*
 * Serves the nearby-agent page in three roles at once. It is a Boolean activity-result callback, a
 * read-only delegate that yields the position selector's selected area id, and a listener for area
 * changes. A true result hides the loading container, updates the location, queries page 1 and
 * posts a delayed runnable. A false result shows the container again.
 */
package app.atm.ui

import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import app.dispatch.DispatchRunnable
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NearbyAreaCallback(val page: NearbyAgent2Page) :
    ActivityResultCallback<Boolean>,
    ReadOnlyProperty<Any?, Any?>,
    P2PPositionSelectorView.OnAreaChangedListener {

    /**
     * The selector is read on every access, so the delegated property reflects the current
     * selection rather than a cached one.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val selectedState = page.positionSelector.value as P2PPositionSelectorView
        return selectedState.getSelectAreaId()
    }

    override fun onActivityResult(result: Boolean) {
        if (result) {
            val loadingContainer = page.loadingContainer
            
            gone(loadingContainer.value as FrameLayout)
            
            val listPresenter = page.listPresenter
            // The same reload as the page's own permission result: location first, then page 1.
            listPresenter.updateLocation()
            listPresenter.queryNearbyAgents(1)
            
            val window = page.window
            val decorView = window.getDecorView()
            
            // The delay is in milliseconds: the runnable fires two seconds after the reload is
            // started, not after it finishes.
            val postDelayed = 2000L
            decorView.postDelayed(DispatchRunnable(page, 24), postDelayed)
        } else {
            val loadingContainer = page.loadingContainer
            visible(loadingContainer.value as FrameLayout)
        }
    }

    override fun onAreaChange() {
        val presenter = page.listPresenter
        // An area change queries page 1 again without refreshing the location.
        presenter.queryNearbyAgents(1)
    }
}
