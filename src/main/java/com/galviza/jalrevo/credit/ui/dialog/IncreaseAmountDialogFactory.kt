/*
 * Builds a CLIncreaseAmountDialogFragment whose arguments hold the given CLPromoteData, possibly
 * null, as a Parcelable under the key "promote_data".
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import com.galviza.jalrevo.credit.bean.CLPromoteData

class IncreaseAmountDialogFactory {
    companion object {
        fun newInstance(data: CLPromoteData?): CLIncreaseAmountDialogFragment {
            val fragment = CLIncreaseAmountDialogFragment()
            val args = Bundle()
            args.putParcelable("promote_data", data)
            fragment.arguments = args
            return fragment
        }
    }
}
