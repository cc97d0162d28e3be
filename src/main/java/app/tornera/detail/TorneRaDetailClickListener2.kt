package app.tornera.detail

import android.view.View
import app.drawee.AppUtils2
import app.resources12.StringResources
import app.resources9.ResourceIds
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity

/**
 * Shared click handler; [action] 0 asks for confirmation first, 1 shows the revoke dialog, any
 * other value opens the personal transfer route with accountId as MEMBER_ID.
 */
class TorneRaDetailClickListener2(
    private val activity: TorneRaDetailActivity,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.action) {
            0 -> activity.let {
                CommonTipsDialogHelper.createDialog(
                    MessageStyle(it.getString(StringResources.main_minor_extend_authorization)),
                    MessageStyle(it.getString(StringResources.main_minor_extend_confirm), 14.0f, ColorRes2.ppColorTextNormal),
                    cancel = DialogButton(it.getString(ResourceIds.core_cancel)),
                    confirm = DialogButton(it.getString(StringResources.main_minor_extend), {
                        // The extend check (then the face scan) runs only from the positive
                        // button; cancel never reaches it.
                        TorneRaAction(activity, 2).invoke()
                    })
                ).show(it.supportFragmentManager, "showCommonTipsDialog")
            }
            1 -> activity.showRevokeDialog()
            else -> AppUtils2.jumpToPathWithKeyValue(
                "/sm/jalrevo_personal_transfer",
                "MEMBER_ID",
                activity.accountId
            )
        }
    }
}
