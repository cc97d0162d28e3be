/*
 * Builds an UpgradeTier3StepFaceFragment with an empty argument Bundle attached before returning
 * it.
 */
package app.callbacks3

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepFaceFragment
import kotlin.jvm.JvmStatic

object StepFaceFactory {
    @JvmStatic
    fun newInstance(): UpgradeTier3StepFaceFragment {
        val fragment = UpgradeTier3StepFaceFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }
}
