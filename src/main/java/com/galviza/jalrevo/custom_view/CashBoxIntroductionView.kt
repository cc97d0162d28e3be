/*
 * A licence-introduction view whose inflateView builds its layout into itself and fills the
 * business-licence text from the value stored under cash_box_business_license in SPUtils. Setters
 * later replace the business and fund licence texts, and both ignore null or empty input so the
 * existing text remains.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.util.SPUtils

class CashBoxIntroductionView : BaseModel {

    companion object {}

    private var businessLicenseText: TextView? = null
    var fundGroup: Group? = null
    private var tvFundLicense: TextView? = null

    constructor(context: Context?) : super(context)

    private fun setBusinessLicenseText(license: String?) {
        if (!license.isNullOrEmpty()) {
            businessLicenseText?.text = license
        }

    }

    /**
     * Inflating with this as root and attachToRoot true returns this view, so view!! holds; the
     * child lookups must happen here before the stored licence is applied, since
     * setBusinessLicenseText writes through businessLicenseText.
     */
    override fun inflateView(context: Context?): View {
        val view: View? =
            LayoutInflater.from(context).inflate(Layout2.cv_cash_box_licenced_deposits_layout,
                this, true)
        businessLicenseText =
            view?.findViewById(IdResources.tv2)

        fundGroup = view?.findViewById(IdResources.fundGroup)
        tvFundLicense = view?.findViewById(IdResources.tvFund2)
        setBusinessLicenseText(SPUtils.getInstance()
            .getString("cash_box_business_license"))
        return view!!
    }


    fun setBusinessLicense(license: String){
        setBusinessLicenseText(license)

    }

    fun setFundLicenseText(license: String?) {
        if (!license.isNullOrEmpty()) {
            tvFundLicense?.text = license
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
