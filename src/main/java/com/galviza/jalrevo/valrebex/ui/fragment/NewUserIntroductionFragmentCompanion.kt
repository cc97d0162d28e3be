/*
 * Creates a NewUserIntroductionFragment with identityType stored under "identity_type", so the
 * value is kept in its arguments bundle.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle

object NewUserIntroductionFragmentCompanion {

    fun newInstance(identityType: Int): NewUserIntroductionFragment {
        val fragment = NewUserIntroductionFragment()
        val args = Bundle()
        args.putInt("identity_type", identityType)
        fragment.arguments = args
        return fragment
    }
}
