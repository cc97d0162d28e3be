// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// main_fragment_ai_template_gallery:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.main_fragment_ai_template_gallery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import main.R

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.bundle_vp: ViewPager2
    get() = find(R.id.bundle_vp)
