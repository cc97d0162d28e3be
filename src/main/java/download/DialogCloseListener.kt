package download

import android.net.Uri
import android.view.View
import app.image.album.ImageAlbumSaver
import app.resources12.StringResources
import app.resources6.StringIds
import com.jalrevo.lib.bridgewrapper.util.ImageUtil
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity
import toast.ToastUtils

/**
 * Click on an AI result page's "download"; [kind] 7 saves the loaded picture to the album and
 * says whether that worked. Before the picture has loaded, the page's status toast says why
 * nothing is saved.
 */
class DialogCloseListener(private val activity: AIGeneratePictureResultActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val bitmap = activity.bitmap
                if (activity.loadStatus != 1 || bitmap == null) {
                    AIGeneratePictureResultActivity.showStatusToast(activity)
                    return
                }
                val fileName = "ai_" + (activity.imageDetail?.id ?: System.currentTimeMillis()) + ".jpg"
                ImageAlbumSaver.saveToAlbum(activity, bitmap, fileName, object : ImageUtil.AlbumListener {
                    override fun onCompleted(path: String?, uri: Uri?) {
                        if (uri != null || path != null) {
                            ToastUtils.showSuccess(activity.getString(StringIds.ps_save_success))
                        } else {
                            ToastUtils.showError(activity.getString(StringResources.main_msg_download_fail))
                        }
                    }
                })
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
