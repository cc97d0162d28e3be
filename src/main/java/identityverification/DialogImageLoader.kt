package identityverification

import android.graphics.drawable.Drawable
import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CommonUtils

/**
 * The drawable is loaded before switching to Main, and a null config passes a null image URL, so
 * the retain dialog may receive a null drawable.
 */
internal suspend fun DialogImageLoader(
    fragment: IdentityVerificationStep1Fragment,
    config: SignUpRetainDialogConfig?
) {
    val context = fragment.context
    val drawable: Drawable? = CommonUtils.loadDrawableSync(context, config?.imageUrl)

    // Continue on the main thread with the loaded drawable
    withContext(Dispatchers.Main, RetainDialogCoroutine(fragment, config, drawable, null) as suspend CoroutineScope.() -> Any?)
}
