/*
 * Starts KycUploadPhotoGuideActivity from the given context and passes the example image list
 * under "extra_data". The private constructor leaves only the static start method.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.ui.activity.KycUploadPhotoGuideActivity

class KycUploadPhotoGuideLauncher private constructor() {
    companion object {
        @JvmStatic
        fun start(context: Context, imageExampleList: ArrayList<String>?) {
            val intent = Intent(context, KycUploadPhotoGuideActivity::class.java)
                .putStringArrayListExtra("extra_data", imageExampleList)
            context.startActivity(intent)
        }
    }
}
