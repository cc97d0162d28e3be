/*
 * Builds a CLInstallmentUpGradePendingFragment with an empty arguments Bundle, and the private
 * constructor leaves newInstance, static for Java through @JvmStatic, as the entry point.
 */
package app.credit.vellelix

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradePendingFragment

class UpGradePendingFragmentFactory private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(): CLInstallmentUpGradePendingFragment {
            val args = Bundle()
            val fragment = CLInstallmentUpGradePendingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
