package app.settings

import android.view.View
import com.galviza.jalrevo.ui.fragment.settings.LoginSettingsFragment
import router.RouterUtils.jumpToPathWithKeyValue
import util.CommonUtils

/**
 * The confirmation buttons of LoginSettingsFragment:
 * - kind 0 ("Disable" in the disable-Touch-ID dialog): turns fingerprint login off for the user;
 * - kind 1 ("Later" in that dialog): keeps it as stored;
 *   both then show the stored setting on the switch without running its change handling;
 * - kind 2 (enable the existing login password) and kind 3 (set one up): account verification
 *   for the password, as the item's neighbours (change / reset password) do.
 */
class LoginSettingsClickListener(
    @JvmField val fragment: LoginSettingsFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                CommonUtils.setTouchIdLoginEnabledForUser(false)
                showStoredTouchIdSetting()
            }
            1 -> showStoredTouchIdSetting()
            2 -> jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "modifyPassword")
            else -> jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "resetPassword")
        }
    }

    private fun showStoredTouchIdSetting() {
        fragment.touchIdItem?.setOnCheckedChangeListener(null)
        fragment.touchIdItem?.setChecked(CommonUtils.isTouchIdLoginForCurrentUser())
        fragment.touchIdItem?.setOnCheckedChangeListener(fragment)
    }
}
