/*
 * Creates CLInstallmentUpGradeSuccFragment instances with an empty argument Bundle; the internal
 * constructor limits who can create the factory to this module.
 */
package app.credit.vellelix

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment

class InstallmentUpGradeSuccFragmentFactory {
    internal constructor()

    fun newInstance(): CLInstallmentUpGradeSuccFragment {
        val args = Bundle()
        val fragment = CLInstallmentUpGradeSuccFragment()
        fragment.arguments = args
        return fragment
    }
}
