/*
 * Opens the dialog config editor with an explicit intent, passing the file name and JSON as string
 * extras; omitted arguments are still put, as null values.
 */
package app.debug

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.ui.activity.test.DialogConfigEditorActivity

/**
 * 弹窗配置编辑器启动入口。
 */
object DialogConfigEditorLauncher {

    /**
     * 直接启动配置编辑器。
     *
     * [newerFileName] 与 [newerJsonStr] 分别作为文件名与 JSON 内容的 extra 传入编辑页。
     */
    fun start(
        context: Context,
        newerFileName: String? = null,
        newerJsonStr: String? = null,
    ) {
        val intent = Intent(context, DialogConfigEditorActivity::class.java).apply {
            putExtra("extra_file_name", newerFileName)
            putExtra("extra_json", newerJsonStr)
        }
        context.startActivity(intent)
    }
}
