package ok

import android.text.TextUtils
import app.bill.BillDetailHelper
import app.sorting.TypeTransformLookup

/** Titles and icons of bill history rows. */
object BillerSearcher {

    /** The biller and payment item names joined as the bill history titles are: the non-empty ones, with " - ". */
    @JvmStatic
    fun getDisplayName(billerName: String?, paymentItemName: String?): String =
        listOf(billerName, paymentItemName).filter { !TextUtils.isEmpty(it) }.joinToString(" - ")

    /** The local bill icon of a bill category: the icon of the category's trans type. */
    @JvmStatic
    fun getCategoryIconRes(categoryId: String?): Int =
        BillDetailHelper.getBillIconRes(0L, TypeTransformLookup.categoryIdOf(categoryId), 0, 0)
}
