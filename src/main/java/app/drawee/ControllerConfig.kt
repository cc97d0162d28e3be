package app.drawee

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources12.ViewIds

/**
 * One inflated profile row (the email row of PersonalActivityV2): the screen sets [root] from the
 * row's stub, and each view is looked up in it on every read, so all are null until root is set.
 */
class ControllerConfig {

    var root: View? = null

    val titleView: TextView?
        get() = root?.findViewById(ViewIds.tvTitle)

    val contentView: TextView?
        get() = root?.findViewById(ViewIds.tvContent)

    /** The status icon beside the content (verified / warning). */
    val iconView: ImageView?
        get() = root?.findViewById(ViewIds.ivIcon)

    val arrowView: View?
        get() = root?.findViewById(ViewIds.ivArrow)

    /** The "new" dot of the row. */
    val badgeView: View?
        get() = root?.findViewById(ViewIds.ivNewDot)

    val rightIconView: View?
        get() = root?.findViewById(ViewIds.ivRight)
}
