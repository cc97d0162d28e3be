package contacts

import android.provider.ContactsContract
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.send_money.bean.MemberRelationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Reads the phone book (READ_CONTACTS must be granted) off the main thread and hands the numbers,
 * one entry a number, to [onLoaded] on the main thread.
 */
object ContactsLoader {

    private const val TAG = "ContactsLoader"

    fun loadContacts(scope: CoroutineScope, onLoaded: (List<MemberRelationDto>) -> Unit) {
        scope.launch {
            val contacts = withContext(Dispatchers.IO) { readContacts() }
            onLoaded(contacts)
        }
    }

    private fun readContacts(): List<MemberRelationDto> {
        val byPhone = LinkedHashMap<String, MemberRelationDto>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        try {
            Utils.getApp().contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null
            )?.use { cursor ->
                val phoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val phone = normalize(cursor.getString(phoneIndex))
                    if (TextUtils.isEmpty(phone) || byPhone.containsKey(phone)) continue
                    byPhone[phone] = MemberRelationDto(phone, cursor.getString(nameIndex) ?: "")
                }
            }
        } catch (e: Exception) {
            // Without the permission or a contacts provider the numbers read so far are kept.
            Logger2.e(TAG, "readContacts: ", e)
        }
        return ArrayList(byPhone.values)
    }

    /** Keeps the digits and a leading plus sign: "+234 801-234" becomes "+234801234". */
    private fun normalize(phone: String?): String {
        if (phone == null) return ""
        val digits = phone.filter { it.isDigit() }
        return if (phone.trim().startsWith("+") && digits.isNotEmpty()) "+$digits" else digits
    }
}
