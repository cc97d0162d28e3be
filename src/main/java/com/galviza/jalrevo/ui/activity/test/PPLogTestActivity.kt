/*
 * Debug screen for the on-device log file store and its upload. onCreate builds a per-user log
 * directory under the app's files dir and creates it if missing. It points Logger2's shared config
 * (name, path, uploader) at that directory. Then it hands the three controls to
 * PpLogTestClickListener with actions 0, 1 and 2. showLoadingDialog lets those actions show or
 * hide one loading dialog at a time.
 */
package com.galviza.jalrevo.ui.activity.test

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import app.debug.PpLogTestClickListener
import app.debug.PreSignedUrlCoroutine
import app.event.EventPoster
import logging.Logger2
import okhttp3.OkHttpClient
import app.resources12.LayoutIds
import app.resources12.ViewIds
import cn.zenbedex.android.config2.StringUtils2 as StringUtils
import com.jalrevo.lib.pp.log.upload.LogUploader
import app.util.CancelListenerDispatcher
import java.io.File

class PPLogTestActivity : AppCompatActivity() {

    /**
     * Holds the single loading dialog while one is up; null when none is shown.
     */
    var loadingDialog: LoadingDialog ?= null
    private val headerView by lazy {
        findViewById<TextView>(ViewIds.tvHeader)
    }
    /** The result line of an upload (the upload callback writes the uploaded paths). */
    val resultText: Lazy<TextView> = lazy { headerView }

    /**
     * Exposed as a Lazy so outside code can reach the button; btnUpload unwraps it.
     */
    val uploadButton: Lazy<Button> = lazy {
        findViewById<Button>(ViewIds.uploadButton)
    }
    private val openButton by lazy {
        findViewById<Button>(ViewIds.btnOpenLogFileManager)
    }

    private val toggleText by lazy {
        findViewById<TextView>(ViewIds.tvStorageLog)
    }

    /** The listed log files (PpLogTestClickListener 0) are shown in the header line. */
    val tvFiles: TextView
        get() = headerView

    val btnUpload: Button
        get() = uploadButton.value

    val tvSwitch: TextView
        get() = toggleText

    /**
     * show=true replaces any visible dialog with a new one carrying content. The new dialog
     * ignores outside touches but can be cancelled with back, and a cancel goes to
     * CancelListenerDispatcher(this, 2). show=false dismisses the dialog and clears the field.
     */
    fun showLoadingDialog(content: String?, show: Boolean) {
        if (show) {
            // The old dialog is dismissed before the field is overwritten, so it is not left on
            // screen with no reference to close it.
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            loadingDialog = LoadingDialogBuilder(this).apply {
                message = content
            }.build()
                .apply {
                    this.show()
                }
                .apply {
                    setCanceledOnTouchOutside(false)
                }

            loadingDialog?.apply {
                setCancelable(true)
            }
            loadingDialog?.setOnCancelListener(CancelListenerDispatcher(this, 2))
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.main_activity_pp_log_test)
        val filesPath = filesDir.absolutePath
        // Logged-out users share the "no_login" folder, so relativePath becomes
        // "private/pp_log/prod/no_login".
        val userId = if (BaseApplication.hasLogin()) {
            EventPoster.userId()
        } else {
            "no_login"
        }
        // The relative form goes to LogUploader; the absolute form under filesDir is where files
        // are written.
        val relativePath = "private/pp_log/prod/$userId"
        val logDirPath = "$filesPath/$relativePath"

        // 创建日志目录
        val logDir = File(logDirPath)
        // mkdirs also creates missing parents. If it fails, the code logs whether the parent is
        // absent, a file already holds the path, or neither.
        if (!logDir.exists()) {
            if (logDir.mkdirs()) {
                Logger2.log(TAG, 3, "Log directory created successfully")
            } else {
                Logger2.e(TAG, "创建日志目录失败")
                if (!logDir.parentFile.exists()) {
                    Logger2.e(TAG, "父目录不存在")
                } else if (logDir.isFile) {
                    Logger2.e(TAG, "同名文件已存在")
                } else {
                    Logger2.e(TAG, "未知错误")
                }
            }
        } else {
            Logger2.log(TAG, 3, "日志目录已存在")
        }

        // The uploader reuses the application's shared OkHttpClient.
        val okHttpClient: OkHttpClient = BaseApplication.getInstance().httpClient

        val uploader = LogUploader(
            okHttpClient,
            relativePath,
            PreSignedUrlCoroutine(2, null)
        )
        val config = Logger2.config
        // With userId "42" the log name becomes "PP_42".
        val logName = "PP_$userId"
        // Blank values fall back to the defaults
        config.logName = if (StringUtils.isBlank(logName)) "util" else logName
        // The path is stored with a trailing separator, so ".../prod/42" becomes ".../prod/42/".
        config.path = if (StringUtils.isBlank(logDirPath)) {
            null
        } else {
            val separator = File.separator
            if (!logDirPath.endsWith(separator)) logDirPath + separator else logDirPath
        }
        config.uploader = uploader

        // The integer picks the listener's action: 0 for the open button, 1 for upload, 2 for the
        // storage toggle.
        openButton.setOnClickListener(PpLogTestClickListener(this, 0))
        uploadButton.value.setOnClickListener(PpLogTestClickListener(this, 1))
        // The label reflects whether log file storage is on when the screen is created.
        toggleText.text = if (config.isStoreLogFile) {
            "Click to close log file storage"
        } else {
            "Click to enable log file storage"
        }
        toggleText.setOnClickListener(PpLogTestClickListener(this, 2))
    }

    companion object {
        const val defaultCode = 0
        private const val TAG = "MainActivity"
    }
}
