/*
 * Handles a captured camera frame for one of two photo screens, chosen by kind. Kind 0 treats the
 * activity as InsuranceTakePhotoActivity and any other value as CLTakePhotoActivity. Each branch
 * stops the preview, then wraps the raw image bytes in an Observable source. That source runs on
 * the IO scheduler, and its result is delivered on the main thread to a DialogObserver bound to
 * the same activity. The cast fails at run time if kind does not match the activity's real type.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.hardware.Camera

import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity
import com.galviza.jalrevo.custom_view.dialog.DialogObserver

import app.callbacks2.MultiCallback
import app.vellelix.RecipientActionHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * des: 拍照成功后返回
 */
class TakePhotoPictureCallback constructor(
    val activity: BaseMvvmActivity<*>
    , val kind: Int
) : Camera.PictureCallback {

    override fun onPictureTaken(data: ByteArray, camera: Camera?) {
        when (kind) {
            0 -> {
                (activity as InsuranceTakePhotoActivity).apply {
                    // Stops the preview so the frame is not changed while its bytes are being
                    // processed.
                    this.camera?.stopPreview()
                    Observable.create<Any>(
                        MultiCallback(
                            22, this, data
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DialogObserver(this, 1))
                }
            }
            else -> {
                (activity as CLTakePhotoActivity).apply {
                    this.camera?.stopPreview()
                    Observable.create(
                        RecipientActionHandler(
                            0,
                            this,
                            data
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DialogObserver(this, 3))
                }
            }
        }
    }
}
