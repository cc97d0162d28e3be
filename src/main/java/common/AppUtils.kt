package common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.dialog3.MessageDialog
import app.drawee.AppUtils2 as ImageAppUtils

object AppUtils {

    // Icon dialog with string title and content and resource button texts; isCancel lets back and outside touch close it.
    fun createDialog(
        context: Context,
        textRes1: String?,
        contentRes1: CharSequence?,
        positiveButtonTextRes: Int,
        negativeButtonTextRes: Int? = null,
        iconRes: Int? = null,
        isCancel: Boolean = false,
        clickListener: View.OnClickListener? = null,
        negativeClickListener: View.OnClickListener? = null,
    ): MessageDialog {
        val dialog = AppUtils2.createDialog(
            context = context,
            title = textRes1,
            iconRes = iconRes,
            content = contentRes1,
            positiveTextRes = positiveButtonTextRes,
            positiveListener = clickListener,
            negativeTextRes = negativeButtonTextRes,
            negativeListener = negativeClickListener,
        )
        dialog.setCancelable(isCancel)
        dialog.setCanceledOnTouchOutside(isCancel)
        return dialog
    }

    // Title and sub title with plain-text buttons; the negative button shows only when negativeText is given.
    fun createDialog(
        activity: Activity,
        title: String?,
        subTitle: CharSequence?,
        positiveText: String,
        positiveAction: () -> Unit,
        negativeText: String? = null,
        negativeAction: (() -> Unit)? = null,
    ): MessageDialog = AppUtils2.createDialog(
        context = activity,
        title = title,
        content = subTitle,
        positiveText = positiveText,
        positiveListener = View.OnClickListener { positiveAction() },
        negativeText = negativeText,
        negativeListener = negativeAction?.let { action -> View.OnClickListener { action() } },
    )

    // Icon dialog with a single resource button that only closes it.
    fun createDialog(
        context: Context,
        title: String?,
        icon: Int,
        message: CharSequence?,
        positive: Int,
    ): MessageDialog = AppUtils2.createDialog(
        context = context,
        title = title,
        iconRes = icon,
        content = message,
        positiveTextRes = positive,
    )

    // Draws the content under a transparent status bar.
    fun setImmersiveStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun loadAvatar(context: Context, url: String?, view: ImageView) {
        ImageAppUtils.loadAvatar(context, url, view)
    }
}
