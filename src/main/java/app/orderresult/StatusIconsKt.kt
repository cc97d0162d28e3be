/*
 * Builds status drawables with a 40 dp default size, mirroring SmallStatusIcons in everything but
 * that default. Each method hands its context and size to a CommonUtils builder.
 */
package app.orderresult

import android.content.Context
import android.graphics.drawable.Drawable
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import app.theme.ColorRes2
import icons.jalrevo.IconResources

object StatusIcons {
    /**
     * There is no JvmOverloads, so Java callers do not see the Kotlin default and must pass sizeDp
     * themselves.
     */
    @JvmStatic
    fun getOrderStatusIconByDes(
        context: Context,
        description: String?,
        sizeDp: Float = 40f
    ): Drawable {
        // How the description, including null, maps to an icon is decided inside
        // CommonUtils.getStatusIcon.
        return CommonUtils.getStatusIcon(context, description, sizeDp)
    }

    @JvmStatic
    fun successIcon(context: Context, sizeDp: Float = 40f): Drawable {
        return CommonUtils.getSuccessIcon(context, sizeDp)
    }

    @JvmStatic
    fun failIcon(context: Context, sizeDp: Float = 40f): Drawable {
        return CommonUtils.getErrorIcon(context, sizeDp)
    }

    @JvmStatic
    fun processingIcon(context: Context, sizeDp: Float = 40f): Drawable {
        // Processing is shown with the warning icon.
        return CommonUtils.getWarningIcon(context, sizeDp)
    }

    @JvmStatic
    fun refundIcon(context: Context, sizeDp: Float = 40f): Drawable {
        return CommonUtils.getRefundedIcon(context, sizeDp)
    }

    @JvmStatic
    fun closeIcon(context: Context, sizeDp: Float = 40f): Drawable {
        return CommonUtils.getCloseIcon(context, sizeDp)
    }

    @JvmStatic
    fun bookSuccessIcon(context: Context, sizeDp: Float = 40f): Drawable {
        // The schedule icon tinted with the success color, built directly rather than through a
        // named CommonUtils helper.
        return CommonUtils.createIconicsDrawable(
            context,
            IconResources.pay_Schedule,
            ColorRes2.ppColorSuccess,
            sizeDp
        )
    }
}
