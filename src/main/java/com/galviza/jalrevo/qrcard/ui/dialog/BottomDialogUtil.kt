package com.galviza.jalrevo.qrcard.ui.dialog

import androidx.fragment.app.FragmentManager
import com.galviza.jalrevo.qrcard.bean.State

/**
 * The pickers of the QR card delivery address: one bottom sheet per level (state, LGA, city).
 */
object BottomDialogUtil {

    @JvmStatic
    fun showStateBottomDialog(fragmentManager: FragmentManager, states: ArrayList<State>, onSelected: (State?) -> Unit) {
        show(fragmentManager, "Select State", states, onSelected, "showStateBottomDialog")
    }

    @JvmStatic
    fun showLGABottomDialog(fragmentManager: FragmentManager, states: ArrayList<State>, onSelected: (State?) -> Unit) {
        show(fragmentManager, "Select LGA", states, onSelected, "showLGABottomDialog")
    }

    @JvmStatic
    fun showCityBottomDialog(fragmentManager: FragmentManager, states: ArrayList<State>, onSelected: (State?) -> Unit) {
        show(fragmentManager, "Select City", states, onSelected, "showCityBottomDialog")
    }

    private fun show(
        fragmentManager: FragmentManager,
        title: String,
        states: ArrayList<State>,
        onSelected: (State?) -> Unit,
        tag: String
    ) {
        val dialog = StateBottomDialogFragment()
        dialog.title = title
        dialog.states = states
        dialog.onSelected = onSelected
        dialog.show(fragmentManager, tag)
    }
}
