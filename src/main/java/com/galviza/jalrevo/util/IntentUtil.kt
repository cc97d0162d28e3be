package com.galviza.jalrevo.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.ContactsContract

/**
 * 打开系统通讯录选择联系人号码，结果回到 [Activity.onActivityResult] 的 [requestCode]。
 */
object IntentUtil {

    @JvmStatic
    fun gotoSystemContactsPage(activity: Activity?, requestCode: Int) {
        activity ?: return
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("No contacts app found")
        }
    }
}
