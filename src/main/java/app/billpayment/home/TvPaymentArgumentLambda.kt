/*
 * Supplies values for the TV payment list fragment, selected by type. Types 0 and 1 give the
 * parent fragment. Types 2 and 3 give the operatorCode or categoryId argument, or an empty string
 * when it is missing. Any other type parses the listJson argument into a TvCategoryBean, giving
 * null when that argument is absent or empty.
 */
package app.billpayment.home

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.ui.fragment.TvPaymentListFragment

class TvPaymentArgumentLambda(private val fragment: TvPaymentListFragment, private val type: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            // requireParentFragment throws if the fragment is not nested inside another fragment.
            0 -> fragment.requireParentFragment()
             1-> fragment.requireParentFragment()
            2-> fragment.arguments?.getString("operatorCode") ?: ""
            3 -> fragment.arguments?.getString("categoryId") ?: ""
            else -> {
                val string = fragment.arguments?.getString("listJson") ?: ""
                // Parsing happens on every invoke; callers should cache the result, for example
                // through a Lazy.
                if (string.isNotEmpty())  ScreenHelpers.parseJson(TvListByCategoryIdResp.TvCategoryBean::class.java, string) as TvListByCategoryIdResp.TvCategoryBean?
                else  null
            }

        }
    }
}
