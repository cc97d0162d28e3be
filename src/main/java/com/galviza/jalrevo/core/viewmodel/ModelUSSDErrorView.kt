/*
 * Shows a fixed-height error panel that names, for a given USSD code, the service that could not
 * be reached and the prefix to dial. showUssdError picks the service name, reads the prefix from
 * remote settings and formats both into the tip text.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.galviza.jalrevo.custom_view.utils.getDp

import app.resources9.ViewIds as CoreIdRes
import ne.CoreLayoutRes
import app.resources9.ResourceIds as CoreStringRes

import app.remoteconfig.SettingsStore as FeatureConfig

class ModelUSSDErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var ussdCode: String? = null

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }

    init {
        inflate(context, CoreLayoutRes.core_layout_ussd_error_view, this)
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, getDp(250))
    }


    fun showUssdError(ussdCode: String?) {
        this.ussdCode = ussdCode
        var serviceName = ""
        // Only "96", "34" and "04" map to a service name. Null or any other code leaves it empty,
        // so the formatted tip has a blank service slot.
        serviceName = if ("96" == ussdCode) {
            "deposit Betting"
        } else if ("34" == ussdCode) {
            "buy data bundle"
        } else if ("04" == ussdCode) {
            "top up airtime "
        } else {
            ""
        }
        // Falls back to "861" both when the setting is absent and when it is stored as an empty
        // string.
        var providerPrefix = FeatureConfig.instance().getString("featureJalrevoUssdPrefix", "861")
        if (TextUtils.isEmpty(providerPrefix)) {
            providerPrefix = "861"
        }
        val tips = context.getString(CoreStringRes.core_no_network_tips, serviceName, providerPrefix)
        findViewById<TextView>(CoreIdRes.tipsTv).text = tips
        findViewById<View>(CoreIdRes.dialTv)?.setOnClickListener {
        }
    }

}
