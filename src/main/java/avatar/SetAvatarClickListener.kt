package avatar

import android.content.Intent
import android.view.View
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity

/**
 * Click on an AI result page's "set as avatar"; [kind] 8 hands the loaded picture to the user-photo
 * screen for the avatar (photoType "1") and waits for its result under the page's requestCode.
 * Before the picture has loaded, the page's status toast says why nothing happens.
 */
class SetAvatarClickListener(private val activity: AIGeneratePictureResultActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            8 -> activity.withImageUri { uri ->
                if (uri == null) {
                    AIGeneratePictureResultActivity.showStatusToast(activity)
                } else {
                    val intent = Intent(activity, SetUserPhotoActivity::class.java)
                        .setData(uri)
                        .putExtra("photoType", "1")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivityForResult(intent, activity.requestCode)
                }
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
