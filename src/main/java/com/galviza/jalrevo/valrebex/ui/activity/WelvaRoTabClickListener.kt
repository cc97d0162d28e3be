/*
 * Click listener for the WelvaRo tab fragment: kind 0 finishes the hosting activity, and any other
 * kind opens the more-functions dialog.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.FixedSavingsMoreFunctionDialogFragment

class WelvaRoTabClickListener constructor(
    private val fragment: UserWelvaRoTabFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Does nothing if the fragment has no mActivity.
                fragment.mActivity?.finish()
            }
            else -> {
                val dialog: BaseDialogFragment = FixedSavingsMoreFunctionDialogFragment.newInstance()
                // Shown through childFragmentManager so the dialog belongs to the fragment rather
                // than to the activity.
                dialog.show(fragment.childFragmentManager, "showFixedSavingsMoreFunctionDialog")
            }
        }
    }

}
