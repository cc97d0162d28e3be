/*
 * Applies navigation bar insets to the home screen once. It sizes the spacer view to the bar
 * height, lifts the home container and the tab icon row above the bar, then unregisters itself and
 * returns the insets unchanged.
 */
package app.home.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.theme.ColorRes2
import app.view.setMargins
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.ui.fragment.HomeFragment

class HomeInsetsListener(val fragment: HomeFragment, val view: View): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        with(fragment) {
            // The lazy holds the navigation-bar spacer view.
            val view = launchTasksLazy.value as View?
            if (view != null && view.layoutParams != null) {
                // Inside with, this local view shadows the constructor's view, so the spacer is
                // resized here while the listener removal below targets the constructor's view.
                val params = view.layoutParams
                params.height = systemBarsInsets.bottom
                view.layoutParams = params
            }
            view?.setBackgroundColor(ColorRes2.ppColorBackgroundLight.colorInt(activity))

            // The container's bottom margin is 56f.getDp() plus the bar height, e.g. a 48 px bar
            // gives 56f.getDp() + 48.
            homeContainer?.setMargins(bottom = (56f.getDp() + systemBarsInsets.bottom))
            bottomTabHolder?.homeIcon?.parent?.let {
                if (it is View) it.setMargins(bottom = systemBarsInsets.bottom)
            }
        }
        //clear the listener so it only runs once
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        return insets
    }
}
