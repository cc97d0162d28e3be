// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// qr_card_apply_activity:
// one property per view id the code uses, each a findViewById of that id on the
// Activity receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.qr_card_apply_activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.qrcard.R
import com.jalrevo.lib.ui.titlebar.PpTitleBar

private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.ctb: PpTitleBar
    get() = find(R.id.ctb)

val Activity.etFirstName: EditText
    get() = find(R.id.etFirstName)

val Activity.etFullAddress: EditText
    get() = find(R.id.etFullAddress)

val Activity.etLastName: EditText
    get() = find(R.id.etLastName)

val Activity.etNearestSite: EditText
    get() = find(R.id.etNearestSite)

val Activity.mobileEditView1: MobileNumberInputV4View
    get() = find(R.id.mobileEditView1)

val Activity.mobileEditView2: MobileNumberInputV4View
    get() = find(R.id.mobileEditView2)

val Activity.rtvCityTips: RoundedTextView
    get() = find(R.id.rtvCityTips)

val Activity.rtvFullAddressTips: RoundedTextView
    get() = find(R.id.rtvFullAddressTips)

val Activity.rtvNext: RoundedTextView
    get() = find(R.id.rtvNext)

val Activity.rtvStateTips: RoundedTextView
    get() = find(R.id.rtvStateTips)

val Activity.tvCity: TextView
    get() = find(R.id.tvCity)

val Activity.tvDeliveryDetails: TextView
    get() = find(R.id.tvDeliveryDetails)

val Activity.tvFirstNameError: TextView
    get() = find(R.id.tvFirstNameError)

val Activity.tvFullAddressError: TextView
    get() = find(R.id.tvFullAddressError)

val Activity.tvLastNameError: TextView
    get() = find(R.id.tvLastNameError)

val Activity.tvLGA: TextView
    get() = find(R.id.tvLGA)

val Activity.tvNearestSiteError: TextView
    get() = find(R.id.tvNearestSiteError)

val Activity.tvState: TextView
    get() = find(R.id.tvState)
