package com.galviza.jalrevo.account.bean

import android.text.TextUtils
import com.tencent.mmkv.MMKV

/**
 * A face-scan token kept for the number it was made for, so that a return to the identity step
 * soon after a scan reuses it instead of scanning again. A token older than VALID_MILLIS is not
 * handed out.
 */
class FaceToken(val token: String?, val key: String?) {

    fun saveToken() {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(key)) return
        val mmkv = MMKV.mmkvWithID(STORE_ID) ?: return
        mmkv.encode(key + SUFFIX_TOKEN, token)
        mmkv.encode(key + SUFFIX_TIME, System.currentTimeMillis())
    }

    companion object {
        private const val STORE_ID = "account_face_token"
        private const val SUFFIX_TOKEN = "_token"
        private const val SUFFIX_TIME = "_time"
        private const val VALID_MILLIS = 30 * 60 * 1000L

        @JvmStatic
        fun getLastValidToken(key: String?): String? {
            if (TextUtils.isEmpty(key)) return null
            val mmkv = MMKV.mmkvWithID(STORE_ID) ?: return null
            val savedAt = mmkv.decodeLong(key + SUFFIX_TIME, 0L)
            if (savedAt <= 0L || System.currentTimeMillis() - savedAt > VALID_MILLIS) return null
            return mmkv.decodeString(key + SUFFIX_TOKEN, null)
        }
    }
}
