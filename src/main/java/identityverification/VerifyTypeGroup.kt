package identityverification

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row holding the identity step's verify-type buttons (BVN / NIN). While its layout
 * transition runs (a button being shown or hidden), the group is busy and its buttons' clicks are
 * ignored by the step.
 */
class VerifyTypeGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun isBusy(): Boolean = layoutTransition?.isRunning == true
}
