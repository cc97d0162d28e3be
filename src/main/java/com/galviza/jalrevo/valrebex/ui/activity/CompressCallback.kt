/*
 * Connects image compression results to photo upload or to the photo-taking screens, casting its
 * untyped fields according to which callback fires. The callbacks that take a source path treat
 * owner as a PhotoUploadBridge and target as the original File: they upload the compressed file or
 * report failure. The callbacks that take an index treat owner as a String emitter. They use kind
 * to pick the activity: 0 selects InsuranceTakePhotoActivity and any other value selects
 * CLTakePhotoActivity. That activity receives the compressed file, and payload is emitted on both
 * success and error so the stream goes on.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.ObservableEmitter

import java.io.File

import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnNewCompressListener

class CompressCallback constructor(
    val target: Any,
    val kind: Int,
    val owner: Any,
    val payload: Any
) : OnCompressListener, OnNewCompressListener {

    override fun onStart() {
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        val bridge = owner as PhotoUploadBridge
        val filePath = compressFile?.absolutePath
        when {
            filePath != null -> {
                val file = target as File
                // The original is deleted only when compression wrote a different file, so a file
                // returned unchanged is not removed before it is uploaded.
                if (filePath != file.absolutePath) {
                    if (file.exists()) {
                        file.delete()
                    }
                }
                bridge.uploadPhoto(
                    filePath,
                    payload as PhotoUploadBridge.PhotoUploadParam
                )
            }
            else -> bridge.notifyFailure(Throwable("fail"))
        }
    }

    override fun onError(source: String?, e: Throwable?) {
        val bridge = owner as PhotoUploadBridge
        bridge.notifyFailure(e)
    }

    override fun onSuccess(index: Int, file: File?) {
        when (kind) {
            0 -> {
                // The activity's photoFile is replaced only by a file that exists; otherwise the
                // previous value stays. The emission below still happens in both cases.
                if (null != file && file.exists()) {
                    (target as InsuranceTakePhotoActivity).photoFile = file
                }
                (owner as ObservableEmitter<String>).onNext(payload as String)
            }
            else -> {
                if (null != file && file.exists()) {
                    (target as CLTakePhotoActivity).photoFile = file
                }
                (owner as ObservableEmitter<String>).onNext(payload as String)
            }
        }
    }

    override fun onError(index: Int, e: Throwable?) {
        when (kind) {
            0 -> {
                // Errors are shown as a toast, but payload is still emitted so the waiting
                // observer continues without a compressed file.
                ToastUtils.showShort(e?.message)
                (owner as ObservableEmitter<String>).onNext(payload as String)
                e?.printStackTrace()
            }
            else -> {
                ToastUtils.showShort(e?.message)
                (owner as ObservableEmitter<String>).onNext(payload as String)
                e?.printStackTrace()
            }
        }
    }
}
