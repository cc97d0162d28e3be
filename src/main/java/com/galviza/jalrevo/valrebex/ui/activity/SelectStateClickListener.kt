/*
 * Handles clicks on the state selection screen. Type 0 opens a state picker dialog built from the
 * activity's stateList, with a StateSelectListener for the activity. Any other type sends the
 * activity's selectedState through an edit request, and the result goes to the view model's
 * recordLiveData.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.cashbox.EditStateCoroutine

internal class SelectStateClickListener(
    private val activity: SelectStateActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = PickStateDialogFragment.newInstance(
                    StateSelectListener(activity), activity.stateList, null,
                    activity.resources.getString(com.galviza.jalrevo.custom_view.R.string.cv_select_state)
                )
                // The tag names this dialog within the activity's fragment manager.
                fragment.show(activity.supportFragmentManager, "showStateListDialog")
            }
            else -> {
                val model: CashBoxViewModel = activity.viewModel
                // selectedState is read at click time, not when the listener is constructed.
                AppToolkit.runRequest(model, EditStateCoroutine(activity.selectedState), model.recordLiveData, 0L, false, false, 28)
            }
        }
    }

}
