package share

import android.content.Intent
import android.view.View
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity

/**
 * Click on an AI result page's "share"; [kind] 14 sends the loaded picture (with the record's
 * share text, when it has one) through the system share sheet. Before the picture has loaded,
 * the page's status toast says why nothing is shared.
 */
class DialogOkayListener(private val activity: AIGeneratePictureResultActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            14 -> activity.withImageUri { uri ->
                if (uri == null) {
                    AIGeneratePictureResultActivity.showStatusToast(activity)
                } else {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.imageDetail?.shareContent?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
                    activity.startActivity(Intent.createChooser(intent, null))
                }
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
