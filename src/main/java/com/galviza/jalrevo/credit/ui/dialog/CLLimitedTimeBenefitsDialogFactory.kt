/*
 * Builds a CLLimitedTimeBenefitsDialogFragment whose arguments Bundle carries an int under
 * "extra_type" and one of three parcelable popup data classes under "extra_data". The three
 * overloads differ only in the data class they accept. The shared key does not record which class
 * was stored, so the type int travels beside it. A null data argument is stored as a null
 * parcelable.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean

object CLLimitedTimeBenefitsDialogFactory {

    fun newInstance(type: Int, data: QueryLoanDialogPopUpsBean.CashMarketingNotifyOnlyAData?): CLLimitedTimeBenefitsDialogFragment {
        val fragment = CLLimitedTimeBenefitsDialogFragment()
        val args = Bundle()
        args.putInt("extra_type", type)
        args.putParcelable("extra_data", data)
        fragment.arguments = args
        return fragment
    }

    fun newInstance(type: Int, data: QueryLoanDialogPopUpsBean.CashMarketingNotifyOnlyBData?): CLLimitedTimeBenefitsDialogFragment {
        val fragment = CLLimitedTimeBenefitsDialogFragment()
        val args = Bundle()
        args.putInt("extra_type", type)
        args.putParcelable("extra_data", data)
        fragment.arguments = args
        return fragment
    }

    fun newInstance(type: Int, data: QueryLoanDialogPopUpsBean.CashMarketingRepayCouponData?): CLLimitedTimeBenefitsDialogFragment {
        val fragment = CLLimitedTimeBenefitsDialogFragment()
        val args = Bundle()
        args.putInt("extra_type", type)
        args.putParcelable("extra_data", data)
        fragment.arguments = args
        return fragment
    }
}
