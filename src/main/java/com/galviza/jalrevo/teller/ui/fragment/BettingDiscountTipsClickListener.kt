package com.galviza.jalrevo.teller.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.resources9.ResourceIds
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.TipsDialog2
import com.galviza.jalrevo.teller.bean.BettingDiscountAdResp

/**
 * Click on a betting page's discount tips row: shows the discount's popup title and content in a
 * tips dialog that the confirm button closes.
 */
class BettingDiscountTipsClickListener(
    private val fragment: Fragment,
    private val discount: BettingDiscountAdResp.BettingDiscountAdData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        val dialog = TipsDialog2(context, CustomViewR.style.cv_tips_dialog2)
        dialog.setTitleText(discount.popupTitle ?: "")
        dialog.setMessage(discount.content ?: "")
        dialog.setConfirmBtnText(context.getString(ResourceIds.core_got_it))
        dialog.setOnConfirmListener(object : TipsDialog2.TipsDialogCallback {
            override fun confirmClick() {
                dialog.dismiss()
            }

            override fun opposeClick() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
