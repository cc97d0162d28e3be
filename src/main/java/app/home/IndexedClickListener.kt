package app.home

import android.view.View
import app.dialog3.Builder
import app.resources9.ResourceIds

/**
 * Click of an info icon that explains a section with its [title] and [desc]; [kind] picks the
 * section (28: the daily flash sales of the airtime top-up page).
 */
class IndexedClickListener(
    private val view: View,
    private val kind: Int,
    private val title: String,
    private val desc: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            28 -> Builder(view.context).run {
                setTitleText(this@IndexedClickListener.title)
                message = this@IndexedClickListener.desc
                setPositiveButton(ResourceIds.core_got_it, null)
                show()
            }
            else -> throw IllegalStateException("No click for kind $kind")
        }
    }
}
