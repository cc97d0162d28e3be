/*
 * Error callback for the data bundle page that casts its argument to a String: kind 0 only hides
 * the loading indicator and ignores the message, while other kinds show it as a toast.
 */
package databundle

import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import app.view.showInfoToast

class BundleErrorHandler(
    val fragment: DataBundleHomePageNgFragment,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val msg = p1 as String
        when (kind) {
            0 -> {
                fragment.setLoadingVisible(false)
            }
            else -> {
                showInfoToast(fragment.context, msg)
            }
        }
        return Unit
    }
}
