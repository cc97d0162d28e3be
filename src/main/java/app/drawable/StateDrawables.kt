package app.drawable

import android.graphics.drawable.StateListDrawable
import app.agreement.LoanAgreementHelper
import com.galviza.jalrevo.core.bean.style_config.CornerRadius

/** Enabled and disabled backgrounds from the server's colours (first enabled, second disabled). */
fun createStateDrawable(
    colors: List<String>,
    cornerRadius: CornerRadius,
    strokeWidth: Int,
    strokeColor: Int,
): StateListDrawable = LoanAgreementHelper.createStateDrawable(colors, cornerRadius, strokeWidth, strokeColor)

fun createStateDrawable(
    color: String,
    cornerRadius: CornerRadius,
    strokeWidth: Int,
    strokeColor: Int,
): StateListDrawable = LoanAgreementHelper.createButtonBackground(color, cornerRadius, strokeWidth, strokeColor)
