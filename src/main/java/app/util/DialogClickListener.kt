/*
 * Handles clicks for two kinds of caller, chosen by type. Types 0 and 1 run the same code: they
 * call the callback when one is given; otherwise they open either a settings page or the
 * verify-account flow with the Ref's key, then finish the activity. Any other type builds an
 * ARouter request for the personal home page from the member details and the transfer activity's
 * extra data, unless the callback value is 5.
 */
package app.util

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by the failed PIN/password dialogs (types 0 and 1)
 * and the transfer page (other types).
 */
class DialogClickListener(
    val type: Int,
    val callback: Any?,
    val target: Any?,
    val holder: Any?,
    val hideInfo: Boolean,
) : View.OnClickListener {

    /**
     * Argument roles depend on type. Types 0 and 1 expect an optional Function0 callback, an
     * activity target and a Ref.ObjectRef holder. Other types expect a nullable Int callback, a
     * MemberDetailResp target and a TransferToJalreVoInputAmountActivity holder. A wrong type
     * throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                // A callback replaces all navigation, including finishing the activity.
                if (callback is Function0<*>) {
                    callback()
                } else {
                    holder as Ref.ObjectRef<*>
                    // hideInfo receives the resetPassword flag from showFailedDialog. True opens
                    // settings page 4; false starts account verification with the Ref's value at
                    // click time.
                    if (hideInfo) {
                        ScreenHelpers.navigateWithString("/main/sub_settings", "pageId", "4")
                    } else {
                        CommonDialogHelper.openVerifyAccount(holder.element as String?)
                    }
                    (target as? FragmentActivity?)?.finish()
                }
            }
            0 -> {
                if (callback is Function0<*>) {
                    callback()
                } else {
                    holder as Ref.ObjectRef<*>
                    if (hideInfo) {
                        ScreenHelpers.navigateWithString("/main/sub_settings", "pageId", "4")
                    } else {
                        CommonDialogHelper.openVerifyAccount(holder.element as String?)
                    }
                    (target as? FragmentActivity?)?.finish()
                }
            }
            else -> {
                // Here the callback carries the extra type. Null becomes 2 in the request, and 5
                // skips navigation entirely.
                val extraType: Int? = callback as Int?
                if (extraType == null || extraType != 5) {
                    val rc = ARouter.getInstance().build("/send/personnal_home_page")
                        .withBoolean("isHideInfo", hideInfo)
                        .withBoolean("is_send", true)
                        .withInt("extra_type", (extraType ?: 2))
                    (target as MemberDetailResp).run {
                        // Member id and phone are each added only when non-empty.
                        if (!TextUtils.isEmpty(this.memberId)) {
                            rc.withString("MEMBER_ID", this.memberId)
                        }
                        if (!TextUtils.isEmpty(this.phone)) {
                            rc.withString("phone_number", this.phone)
                        }
                    }
                    (holder as TransferToJalreVoInputAmountActivity).run {
                        if (!TextUtils.isEmpty(extraData)) {
                            rc.withString("extra_data", extraData)
                        }
                    }
                    // Nothing is sent until navigation() runs, so every extra must be added before
                    // this call.
                    rc.navigation()
                }
            }
        }
    }
}
