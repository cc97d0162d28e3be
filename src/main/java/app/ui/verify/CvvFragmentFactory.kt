/*
 * Returns a new CheckCVVFragment; it takes no arguments at creation.
 */
package app.ui.verify

import com.galviza.jalrevo.core.ui.fragment.verify.CheckCVVFragment

object CvvFragmentFactory {
    @JvmStatic
    fun newInstance(): CheckCVVFragment {
        return CheckCVVFragment()
    }
}
