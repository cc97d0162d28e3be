/*
 * Receives the outcome of a face-photo upload for CLTakePhotoActivity. A failure, either an empty
 * URL or an error, posts UploadResultTask to the UI thread. A successful URL first fills sceneType
 * if it is unset. The URL then goes to comparePhoto on the IO scheduler, with the result observed
 * on the main thread by ResultObserver.
 */
package app.vellelix

import android.text.TextUtils
import app.cache.CreditRepository
import app.merchant.handlers.ResultObserver
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.credit.bean.req.CLComparePhotoReq
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

// 文件上传监听
class VelleLixUploadListener(private val activit: CLTakePhotoActivity) : FileUploadManager.UploadListener {

    override fun onStartSync(key: String?, file: File?) {
    }

    override fun onProgressChanged(current: Long, total: Long) {
    }

    override fun onComplete(url: String?, file: File?) {
        // isEmpty is true for both null and "".
        if (TextUtils.isEmpty(url)) {
            // 上传失败处理
            activit.runOnUiThread(UploadResultTask(activit, 1))
        } else {
            // A preset sceneType passes through unchanged. Otherwise useType "oc_use_type_router"
            // gives "OK_CARD_APPLY" for product "OK_CARD" and "CASH_LOAN_APPLY" for other
            // products, and any other useType gives the matching RAISE value.
            if (TextUtils.isEmpty(activit.sceneType)) {
                if (activit.useType == "oc_use_type_router") {
                    activit.sceneType = if (activit.productType == "OK_CARD") "OK_CARD_APPLY" else "CASH_LOAN_APPLY"
                } else {
                    activit.sceneType = if (activit.productType == "OK_CARD") "OK_CARD_RAISE" else "CASH_LOAN_RAISE"
                }
            }
            // 比对人脸
            CreditRepository.getInstance().api.comparePhoto(
                CLComparePhotoReq(
                    activit.applyData?.applyId,
                    url,
                    activit.productType,
                    activit.sceneType
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultObserver(activit, 16)
                )
        }
    }

    override fun onError(e: java.lang.Exception?) {
        // 上传失败处理
        activit.runOnUiThread(UploadResultTask(activit, 0))
        // e may be null, hence the safe call.
        e?.printStackTrace()
    }
}
