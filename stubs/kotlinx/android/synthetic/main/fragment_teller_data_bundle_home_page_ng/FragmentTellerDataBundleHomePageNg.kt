// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// fragment_teller_data_bundle_home_page_ng:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_teller_data_bundle_home_page_ng

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.teller.R
import com.google.android.material.appbar.AppBarLayout

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.bannerWithCouponStub: ViewStub
    get() = find(R.id.bannerWithCouponStub)

val Fragment.bundle_app_bar: AppBarLayout
    get() = find(R.id.bundle_app_bar)

val Fragment.bundle_phone_num_input: ModelMobileWithIconInputLayout
    get() = find(R.id.bundle_phone_num_input)

val Fragment.couponStub: ViewStub
    get() = find(R.id.couponStub)

val Fragment.qt_data_bundle_flash_sale: ViewStub
    get() = find(R.id.qt_data_bundle_flash_sale)
