/*
 * A function object bound to one TabScreen whose kind picks its behavior: kind 0 tests whether a
 * fragment belongs to that screen, and any other kind posts the given drawable with the screen to
 * the main thread.
 */
package app.react.views

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.growingio.android.circler.TaskRunnable
import com.swmansion.rnscreens.gamma.tabs.TabScreen
import com.swmansion.rnscreens.gamma.tabs.TabScreenFragment

/**
 * A Filter for [TabScreen]
 */
class TabScreenFilter(
    @JvmField val screen: TabScreen,
    @JvmField val kind: Int
) : (Any) -> Any {

    override fun invoke(value: Any): Any = when (kind) {
        // Identity comparison, not equals, returned as a boxed Boolean.
        0 -> (value as TabScreenFragment).b === screen
        else -> {
            // The Drawable cast runs on the caller's thread before posting, and the work itself is
            // deferred to the main looper.
            Handler(Looper.getMainLooper()).post(
                TaskRunnable(
                    10,
                    screen,
                    value as Drawable
                )
            )
            Unit
        }
    }
}
