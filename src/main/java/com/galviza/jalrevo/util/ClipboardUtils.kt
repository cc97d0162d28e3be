package com.galviza.jalrevo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 复制文字到系统剪贴板。
 */
object ClipboardUtils {

    @JvmStatic
    fun copyText(text: CharSequence?) {
        val manager = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        copyText(manager, text)
    }

    @JvmStatic
    fun copyText(manager: ClipboardManager?, text: CharSequence?) {
        manager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(Utils.getApp().packageName, text ?: ""))
    }
}
