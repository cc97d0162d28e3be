package com.growingio.android.debugger

import android.view.View
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity

/**
 * Click on an AI result page's entry for one picture record; [kind] 8 deletes that record (the
 * page's deleteRecordData observer reports the outcome and closes the page).
 */
class PictureRecordClickListener(
    private val activity: AIGeneratePictureResultActivity,
    private val detail: AIGenerateImageDetailBean,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            8 -> activity.viewModel.deleteRecord(detail.id)
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
