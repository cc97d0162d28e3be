/*
 * Uploads the feedback images one after another. Each completed upload appends its returned key to
 * the activity's uploadedUrls and starts the next index. After the last image it calls
 * submitFeedback. An empty key or an error hides the loading dialog, shows a toast and stops the
 * chain.
 */
package app.credit.callback2

import android.text.TextUtils
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity
import com.galviza.jalrevo.util.ToastUtils
import java.io.File

class ImageUploadListener(
    val activity: OcFeedbackActivity,
    val index: Int,
) : FileUploadManager.UploadListener {
    override fun onStartSync(bizCategoryName: String?, file: File?) {
    }

    override fun onProgressChanged(now: Long, total: Long) {
    }

    override fun onComplete(otfKey: String?, file: File?) {
        if (TextUtils.isEmpty(otfKey)) {
            activity.showLoadingDialog(false)
            ToastUtils.showShort("upload images failed, please try again")
            return
        }
        val activity = activity as OcFeedbackActivity
        val sb = activity.uploadedUrls
        sb.append(otfKey)
        val nextIndex = index + 1
        val hasNext = nextIndex < activity.mSelectedImgData.size
        if (hasNext) {
            // The comma is added only before the next key. For example, three uploads give
            // "k0,k1,k2" with no comma at the end.
            activity.uploadedUrls.append(",")
            activity.uploadImage(nextIndex)
        } else {
            activity.submitFeedback()
        }
    }

    override fun onError(e: Exception?) {
        activity.showLoadingDialog(false)
        ToastUtils.showShort(e?.message)
        e?.printStackTrace()
    }
}
