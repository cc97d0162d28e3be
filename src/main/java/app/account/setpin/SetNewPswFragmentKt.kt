/*
 * Builds a SetNewPswFragment with an empty argument Bundle already attached.
 */
package app.account.setpin

import android.os.Bundle

import com.galviza.jalrevo.account.ui.fragment.setpin.SetNewPswFragment

fun SetNewPswFragment.Companion.newInstance(): SetNewPswFragment {
    val f = SetNewPswFragment()
    val args = Bundle()
    f.arguments = args
    return f
}
