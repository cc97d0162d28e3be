package utils

import android.widget.ImageView
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import payment.isBalanceSufficient

/** The core screens' helpers that Java callers reach under this name. */
object CoreUtils {

    /** True for a click that follows the previous one too closely (see CommonUtils.isRapidClick). */
    @JvmStatic
    fun isRapidClick(): Boolean = CommonUtils.isRapidClick()

    /** A null method never covers the amount. */
    @JvmStatic
    fun isBalanceSufficient(method: CashierPaymentMethodBean?, amount: Long): Boolean =
        method?.isBalanceSufficient(amount) ?: false

    @JvmStatic
    fun loadImage(view: ImageView?, url: Any?, placeholder: Int) {
        CommonUtils.loadImage(view, url, placeholder)
    }
}
