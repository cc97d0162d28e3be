package app.vellelix

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * Failure handling of the selfie upload, run with runOnUiThread. Index 0 comes from onError and
 * 1 from an empty upload url; both close the upload dialog and tell the user to try again.
 */
class UploadResultTask(private val activity: CLTakePhotoActivity, private val index: Int) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                activity.uploadDialog?.dismiss()
                ToastUtils.showShort("upload images failed, please try again")
            }
            else -> {
                activity.uploadDialog?.dismiss()
                ToastUtils.showShort("upload images failed, please try again")
            }
        }
    }
}
