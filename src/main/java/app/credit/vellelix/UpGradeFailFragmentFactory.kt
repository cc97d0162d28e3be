/*
 * Builds a CLInstallmentUpGradeFailFragment with an empty arguments Bundle, and the private
 * constructor leaves newInstance, static for Java through @JvmStatic, as the entry point.
 */
package app.credit.vellelix

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeFailFragment

class UpGradeFailFragmentFactory private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(): CLInstallmentUpGradeFailFragment {
            val args = Bundle()
            val fragment = CLInstallmentUpGradeFailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
