package viewutil

import android.view.View

/** Shows the view, or takes it out of the layout (GONE). */
fun View.dispalyView(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
