package app.sendmoney.localcontacts

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeLocalContactsFragment

/**
 * "Agree" on the contacts-permission dialog (the permission was refused for good): opens the app's
 * settings page, where it can be granted.
 */
class OpenAppSettingsClickListener(private val fragment: TransferToJalreVoHomeLocalContactsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.isAdded) {
            AppUtils.launchAppDetailsSettings()
        }
    }
}
