/*
 * Handles taps on the cash box introduction screen, with index choosing the action. Index 0 sends
 * an account-opening request through the fragment's view model, but only when the agreement box is
 * ticked; otherwise it reveals the footer view. Other indexes route to the hosting activity's back
 * handling, which requires that activity to be a CashBoxMainActivity, since the cast would fail
 * otherwise.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import app.cashbox.OpenAccountRequest
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.util.StatisticsUtil

// index 0 handles "save now"; any other index goes back
class CashBoxIntroClickListener(val introFragment: CashBoxIntroductionFragment, val index: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxNew_SaveNow_Click")
                // A missing checkbox gives null, which is treated the same as unticked and falls
                // through to showing the footer view.
                val checked = (introFragment.agreeCheckBox as CheckBox?)?.isChecked
                // The click event is logged before this check, so it is recorded whether or not a
                // request is sent.
                if (checked != null && checked) {
                    val viewModel: CashBoxViewModel? = introFragment.viewModel
                    if (viewModel != null) {
                        // The result arrives through viewModel.resultLiveData, not from this
                        // call. A null view model does nothing.
                        AppToolkit.runRequest(viewModel, { OpenAccountRequest() }, viewModel.resultLiveData, 0L, false, false, 28)
                    }
                } else {
                    (introFragment.footerView as AppCompatImageView?)?.visibility = View.VISIBLE
                }
            }
            else -> {
                (introFragment.activity as CashBoxMainActivity).onBackPressed()
            }
        }
    }

}
