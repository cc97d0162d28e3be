package app.certification

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.bridge.NetworkClients
import app.drawee.AppUtils2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.UploadContactsItemBean
import com.galviza.jalrevo.core.bean.req.UploadContactsItemReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bill payment contact list upload (scene-billpayment-core contract lists): whether the
 * member's list is already on the server, and the upload of the phone book's numbers. Nothing is
 * read or sent without the contacts permission.
 */
class ContactUploader {

    /**
     * Sends [req] as the member's contact list; null when the server gave no body.
     */
    suspend fun sendUploadRequest(req: UploadContactsItemReq?): CommonResult? {
        return NetworkClients.payApiService.uploadSystemContactList(req)
    }

    companion object {
        /**
         * True when the server already holds the member's contact list; false when it does not
         * or the check failed.
         */
        @JvmStatic
        suspend fun checkContactListResult(uploader: ContactUploader): Boolean {
            val result = NetworkClients.payApiService.checkContactListResult()
            return result != null && result.isSuccess && result.data == true
        }

        /**
         * Reads every phone book number (with its name) and sends them in one request through
         * [uploader]. Without the contacts permission, or with no numbers, nothing is sent and the
         * result is null.
         */
        @JvmStatic
        suspend fun uploadContacts(uploader: ContactUploader): CommonResult? {
            val context = BaseApplication.getContext() ?: return null
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            val items = ArrayList<UploadContactsItemBean>()
            withContext(Dispatchers.IO) {
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val phone = cursor.getString(0)
                        // Rows without a number are skipped; the name may be missing.
                        if (!TextUtils.isEmpty(phone)) {
                            items.add(UploadContactsItemBean(AppUtils2.normalizePhoneNumber(phone), cursor.getString(1)))
                        }
                    }
                }
            }
            if (items.isEmpty()) {
                return null
            }
            return uploader.sendUploadRequest(UploadContactsItemReq(items))
        }
    }
}
