/*
 * Shows a non-cancelable success dialog that counts down from 3 once a second and dismisses itself
 * at zero. Trace: the label shows 3, then after one, two and three seconds it shows 2, 1 and 0.
 * The dialog dismisses right after showing 0.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import creditres.R

class OcALiFaceSuccessDialog(context: Context?) : BaseDialog(context, R.layout.cs_oc_ali_face_success_dialog_layout) {


    private val countdown_tv by lazy { findViewById<TextView>(R.id.countdown_tv) }

    private var countdown = 3
    private val handler = Handler(Looper.getMainLooper())

    // Ticks once per second and closes the dialog when the countdown reaches zero
    val mRunnable: Runnable by lazy {
        Runnable {
            countdown--
            countdown_tv?.text = mContext.getString(R.string.cs_continue_to_loan,countdown)
            if (countdown == 0) {
                dismiss()
            } else {
                handler.postDelayed(mRunnable, 1000)
            }
        }
    }

    override fun initViews() {
        // The back button and outside taps cannot close it, so only the countdown ends the dialog.
        setCancelable(false)
        countdown_tv?.text = mContext.getString(R.string.cs_continue_to_loan,countdown)
        handler.postDelayed(mRunnable, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending tick if the window goes away early, so the Runnable does not run on a
        // detached dialog.
        handler.removeCallbacks(mRunnable)
    }
}
