/*
 * Batches tab-host refreshes. scheduleUpdate posts one DispatchRunnable, and no more until
 * applyPendingUpdates clears scheduled; applyPendingUpdates then acts on whichever of attached and
 * dirty is set. detectGpuQuirk runs under this object's monitor: it sets dirty from the GL
 * renderer string, wakes waiters on this object, and sets attached.
 */
package app.compat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.swmansion.rnscreens.gamma.tabs.TabScreenFragment
import com.swmansion.rnscreens.gamma.tabs.TabsHost
import app.debug.DispatchRunnable
import javax.microedition.khronos.opengles.GL10

class TabsHostUpdater {
    var scheduled = false
    var attached = false
    var dirty = false
    var host: Any? = null

    constructor()
    /**
     * Arguments map by position: the second goes to scheduled, the third to attached and the
     * fourth to dirty.
     */
    constructor(host: String, gpuChecked: Boolean, scheduled: Boolean, gpuVendorOk: Boolean) {
        this.scheduled = gpuChecked
        this.attached = scheduled
        this.dirty = gpuVendorOk
        this.host = host
    }

    @Synchronized
    fun detectGpuQuirk(gl: GL10) {
        if (!attached) {
            if (!scheduled) {
                scheduled = true
            }
            val vendor = gl.glGetString(GL10.GL_RENDERER)
            // True for any renderer whose name does not start with the fixed prefix.
            dirty = !vendor.startsWith("Q3Dimension MSM7500 ")
            (this as Object).notifyAll()
            attached = true
        }
    }

    fun markAttached() {
        attached = true
        dirty = true
    }

    fun scheduleUpdate() {
        // Only the first request since the last applyPendingUpdates posts anything.
        if (scheduled) {
            return
        }
        scheduled = true
        
        (host as TabsHost).post(DispatchRunnable(this, 3))
    }

    fun applyPendingUpdates() {
        // Cleared first so that a request made during this pass can post again.
        scheduled = false
        val tabsHost = host as TabsHost?
        if (attached) {
            attached = false
            TabsHost.d(tabsHost!!)
        }
        if (dirty) {
            dirty = false
            TabsHost.b(tabsHost!!)
            val tabs = tabsHost.t
            val fragments = tabs.secondary as ArrayList<*>
            // Fragment i is paired with menu item i by index, and getItem throws if the menu has
            // fewer items than there are fragments.
            for (i in fragments.indices) {
                val fragment = fragments[i] as TabScreenFragment
                val item = (tabs.primary as BottomNavigationView).menu.getItem(i)
                tabs.setTabItemTag(item, fragment.b)
            }
        }
    }
}
