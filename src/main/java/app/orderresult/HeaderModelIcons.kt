package app.orderresult

import android.content.Context
import android.graphics.drawable.Drawable
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel

// The status drawables of StatusIcons as called on the two result header models. TransactionResultHeaderModel's own
// processingIcon (a running spinner) stays its member; iconHelper gives its callers the glyph set.

fun OrderResultHeaderModel.Companion.successIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.successIcon(context, sizeDp)
}

fun OrderResultHeaderModel.Companion.failIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.failIcon(context, sizeDp)
}

fun OrderResultHeaderModel.Companion.processingIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.processingIcon(context, sizeDp)
}

fun OrderResultHeaderModel.Companion.getOrderStatusIconByDes(
    context: Context,
    description: String?,
    sizeDp: Float = 40f,
): Drawable {
    return StatusIcons.getOrderStatusIconByDes(context, description, sizeDp)
}

fun OrderResultHeaderModel.Companion.bookSuccessIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.bookSuccessIcon(context, sizeDp)
}

fun OrderResultHeaderModel.Companion.closeIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.closeIcon(context, sizeDp)
}

fun TransactionResultHeaderModel.Companion.successIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.successIcon(context, sizeDp)
}

fun TransactionResultHeaderModel.Companion.failIcon(context: Context, sizeDp: Float = 40f): Drawable {
    return StatusIcons.failIcon(context, sizeDp)
}

val TransactionResultHeaderModel.Companion.iconHelper: StatusIcons
    get() = StatusIcons
