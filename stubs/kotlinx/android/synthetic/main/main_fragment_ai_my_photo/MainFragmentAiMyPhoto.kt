// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// main_fragment_ai_my_photo:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.main_fragment_ai_my_photo

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import main.R

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.cpi_loading: CircularProgressIndicator
    get() = find(R.id.cpi_loading)

val Fragment.ry_history: RecyclerView
    get() = find(R.id.ry_history)
