package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Clicks of [PaybackDetailActivity]. Index 0 (the confirm row) returns to the savings home
 * (the loading screen, identity type 2) and closes the detail, as the order detail's confirm does.
 */
class OrderDetailClickListener(
    private val activity: PaybackDetailActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                ARouter.getInstance().build("/manage_money/loading_activity").withInt("identity_type", 2).navigation()
                activity.finish()
            }
        }
    }
}
