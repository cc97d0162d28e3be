// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// sm_layout_transfer_input_amount:
// one property per view id the code uses, each a findViewById of that id on the
// View receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.sm_layout_transfer_input_amount.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.custom_view.StateAmountEditText
import com.galviza.jalrevo.send_money.R
import com.google.android.material.tabs.TabLayout

private fun <T : View?> View.find(id: Int): T = findViewById<View>(id) as T

val View.balance_cb: CheckBox
    get() = find(R.id.balance_cb)

val View.balance_tv: TextView
    get() = find(R.id.balance_tv)

val View.cl_et_amount: ConstraintLayout
    get() = find(R.id.cl_et_amount)

val View.cl_root: ConstraintLayout
    get() = find(R.id.cl_root)

val View.et_note: EditText
    get() = find(R.id.et_note)

val View.fl_info: FrameLayout
    get() = find(R.id.fl_info)

val View.fl_note_edit: FrameLayout
    get() = find(R.id.fl_note_edit)

val View.iv_ad: ImageView
    get() = find(R.id.iv_ad)

val View.iv_avatar: ImageView
    get() = find(R.id.iv_avatar)

val View.iv_cashbox_trial_cash: ImageView
    get() = find(R.id.iv_cashbox_trial_cash)

val View.iv_relationship: ImageView
    get() = find(R.id.iv_relationship)

val View.iv_transfer_next: ImageView
    get() = find(R.id.iv_transfer_next)

val View.keyboard_view: DigitalKeyboardView
    get() = find(R.id.keyboard_view)

val View.tabLayout: TabLayout
    get() = find(R.id.tabLayout)

val View.transfer_money_et: StateAmountEditText
    get() = find(R.id.transfer_money_et)

val View.tv_name: TextView
    get() = find(R.id.tv_name)

val View.tv_nont_verified: TextView
    get() = find(R.id.tv_nont_verified)

val View.tv_phone_and_auth: TextView
    get() = find(R.id.tv_phone_and_auth)

val View.tv_transfer_history: TextView
    get() = find(R.id.tv_transfer_history)
