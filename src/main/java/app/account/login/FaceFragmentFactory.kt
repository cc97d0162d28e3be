/*
 * Creates a LogInWithFaceFragment and attaches an empty argument Bundle before returning it.
 */
package app.account.login

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment
import kotlin.jvm.JvmStatic

object FaceFragmentFactory {
    @JvmStatic
    fun newInstance(): LogInWithFaceFragment {
        val args = Bundle()
        val fragment = LogInWithFaceFragment()
        fragment.arguments = args
        return fragment
    }
}
