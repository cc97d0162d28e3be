/*
 * A full-screen, transparent dialog that shows three step images; tapping any of them closes it.
 * Each time its view is created it stores false under SP_KEY_AA_BILL_GUIDE_STEP.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.galviza.jalrevo.custom_view.ColorRes
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.common.prefs.AppUtils2 as PreferenceStore

class AABillGuideStepDialogFragment : DialogFragment() {
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        PreferenceStore.putBoolean("SP_KEY_AA_BILL_GUIDE_STEP", false)
        // The window feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns. The dialog!! calls assume a dialog
        // exists.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawableResource(ColorRes.transparent)

        val window = dialog!!.window

        // Zero decor padding, a transparent background and MATCH_PARENT sizing together let the
        // step images cover the whole screen with no frame.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.decorView?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.transparent))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // With a null parent, the root's own layout params are dropped, so the window size set
        // above decides the dialog's size.
        val rootView = inflater.inflate(LayoutIds.sm_fragment_aabill_guide_step, null)
        rootView.findViewById<ImageView>(ViewIds.iv_step_1).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<ImageView>(ViewIds.iv_step_2).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<ImageView>(ViewIds.iv_step_3).setOnClickListener {
            dismiss()
        }
        return rootView
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val DEFAULT_INDEX = 0
    }
}
