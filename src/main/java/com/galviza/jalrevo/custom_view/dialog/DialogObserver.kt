/*
 * RxJava observer whose callbacks cast target by kind: 0 is a ToastDialog, 1 an
 * InsuranceTakePhotoActivity, 2 a ReferEarnRewardDialogActivity, and any other value a
 * CLTakePhotoActivity. A kind paired with a target or item of another type throws
 * ClassCastException inside the callback.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.widget.TextView
import app.resources11.StringRes2 as StringRes
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRewardDialogActivity
import com.galviza.jalrevo.valrebex.ui.activity.InsuranceTakePhotoActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Shared observer; [kind] selects which target type the callbacks act on.
 */
internal class DialogObserver(private val target: Any, private val kind: Int) : Observer<Any> {

    /**
     * Only kinds 0 and 2 pass the Disposable to the target's addSubscription; the photo kinds do
     * not keep it here.
     */
    override fun onSubscribe(d: Disposable) {
        when(kind) {
            0 -> {
                (target as ToastDialog).addSubscription(d)
            }
            2 -> {
                (target as ReferEarnRewardDialogActivity).addSubscription(d)
            }
        }
    }

    override fun onNext(t: Any) {
        when(kind) {
            0 -> {
                // The emitted value is only type-checked; the first emission dismisses the dialog.
                t as Long
                (target as ToastDialog).dismiss()
            }
            1 -> {
                t as String
                target as InsuranceTakePhotoActivity
                target.showLoadingDialog(false)
                InsuranceTakePhotoActivity.showCapturedPhoto(target)
                target.cameraReady = false
            }
            2 -> {
                // Accepts any Number as the remaining count, e.g. 3 puts "3" into the close-in
                // message; only 0 also finishes the activity, after the text has been set.
                val longValue = (t as Number).toLong()
                target as ReferEarnRewardDialogActivity
                val tvContent = target.contentLayout.value as TextView
                tvContent.text = target.getString(StringRes.jp_this_will_automatically_close_in_s, longValue.toString())
                if (longValue == 0L) {
                    target.finish()
                }
            }
            else -> {
                // Any kind other than 0, 1 and 2 lands here, so an unexpected kind is treated as
                // the CL photo flow.
                t as String
                target as CLTakePhotoActivity
                target.showLoadingDialog(false)
                target.showPhotoResult()
                target.isCameraReady = false
            }
        }
    }

    override fun onError(e: Throwable) {
        when(kind) {
            // Errors are ignored for the dialog and countdown kinds.
            0, 2 -> {
            }
            // Photo kinds undo the loading state, return to the capture view, clear the ready flag
            // and show the error message in a long toast.
            1 -> {
                target as InsuranceTakePhotoActivity
                target.showLoadingDialog(false)
                target.resetCaptureView()
                target.cameraReady = false
                ToastUtils.showLong("something error, " + e.message)
                e.printStackTrace()
            }
            else -> {
                target as CLTakePhotoActivity
                target.showLoadingDialog(false)
                target.showCameraUi()
                target.isCameraReady = false
                ToastUtils.showLong("something error, " + e.message)
                e.printStackTrace()
            }
        }
    }

    private fun onInitView() {

    }

    private fun onInitVariable() {

    }

    private fun onBindVariable() {

    }

    private fun onHandleResult() {

    }

    private fun onHandleError(e: Throwable) {

    }

    override fun onComplete() {
        when(kind) {

        }
    }
}
