package app.sendmoney.localcontacts

import android.view.View
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeLocalContactsFragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * "Sync contacts" on the empty phone-contacts view: asks for the contacts permission (request
 * code 100, which onPermissionsGranted answers with the upload).
 */
class SyncContactsClickListener(private val fragment: TransferToJalreVoHomeLocalContactsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        EasyPermissions.requestPermissions(
            fragment,
            "Allow access to your contacts to find friends who use the app",
            REQUEST_CODE,
            *TransferToJalreVoHomeLocalContactsFragment.readContactsPermissions.toTypedArray()
        )
    }

    companion object {
        const val REQUEST_CODE = 0x64
    }
}
