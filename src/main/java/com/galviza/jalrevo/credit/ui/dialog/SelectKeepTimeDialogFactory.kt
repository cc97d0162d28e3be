/*
 * Packs the selected term position, the repayment type and the plan list into a Bundle for a new
 * SelectKeepTimeDialogFragment.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData

object SelectKeepTimeDialogFactory {

    fun newInstance(selectedPosition:Int,productType: Int, repaymentPlanDataList: List<CLRepaymentPlanData>): SelectKeepTimeDialogFragment {
        val fragment = SelectKeepTimeDialogFragment()
        val args = Bundle()
        args.putInt("loanTerm", selectedPosition)
        args.putInt("repaymentType", productType)
        // Copying into an ArrayList gives putSerializable a Serializable value, and later changes
        // to the caller's list do not reach the Bundle.
        args.putSerializable("keepTimeList", ArrayList(repaymentPlanDataList))
        fragment.arguments = args
        return fragment
    }
}
