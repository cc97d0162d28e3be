/*
 * Builds transfer status icons as Drawables through CommonUtils, each at a default size of 40.
 * @JvmStatic lets Java callers call them directly on the class.
 */
package app.transfer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import icons.jalrevo.IconResources
import app.theme.ColorRes2

class StatusIcons {
    companion object {

        @JvmStatic
        fun bookSuccessIcon(context: Context, size: Float = 40f): Drawable {
            return CommonUtils.createIconicsDrawable(context, IconResources.pay_Schedule, ColorRes2.ppColorSuccess, size)
        }

        @JvmStatic
        fun closeIcon(context: Context, size: Float = 40f): Drawable {
            return CommonUtils.getCloseIcon(context, size)
        }

        @JvmStatic
        fun failIcon(context: Context, size: Float = 40f): Drawable {
            return CommonUtils.getErrorIcon(context, size)
        }

        @JvmStatic
        fun getOrderStatusIconByDes(
            context: Context,
            status: String?,
            size: Float = 40f,
        ): Drawable {
            return CommonUtils.getStatusIcon(context, status, size)
        }

        @JvmStatic
        fun processingIcon(context: Context, size: Float = 40f): Drawable {
            return CommonUtils.getWarningIcon(context, size)
        }

        @JvmStatic
        fun refundIcon(context: Context, size: Float = 40f): Drawable {
            return CommonUtils.getRefundedIcon(context, size)
        }

        @JvmStatic
        fun successIcon(context: Context, size: Float = 40f): Drawable {
            return CommonUtils.getSuccessIcon(context, size)
        }
    }
}
