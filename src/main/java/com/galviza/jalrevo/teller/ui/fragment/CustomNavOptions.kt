package com.galviza.jalrevo.teller.ui.fragment

import com.galviza.jalrevo.custom_view.AnimIds

/**
 * The four animations of a page change: the new page entering, the old one leaving, and the
 * reverse pair when the user goes back.
 */
class CustomNavOptions(
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
) {
    companion object {
        /** The new page slides in from the right; going back it slides out to the right. */
        @JvmStatic
        fun getRightSlideInRightSlideOutAnim(): CustomNavOptions = CustomNavOptions(
            AnimIds.cv_anim_slide_alpha_in_right,
            AnimIds.cv_anim_slide_alpha_out_left,
            AnimIds.cv_anim_slide_alpha_in_left,
            AnimIds.cv_anim_slide_alpha_out_right
        )
    }
}
