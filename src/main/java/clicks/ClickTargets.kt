package clicks

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.Spinner

object ClickTargets {

    /** Whether [view] takes clicks by its kind, even without a click listener of its own. */
    @JvmStatic
    fun isClickTarget(view: View): Boolean {
        return view is Button || view is ImageButton || view is Spinner || view is RadioGroup
                || view.parent is AdapterView<*>
    }
}
