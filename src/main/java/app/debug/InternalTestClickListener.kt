/*
 * Click handler for the internal test screen: the action code given at construction picks one
 * debug tool to run when the bound view is tapped. Codes 0 to 12 each map to one branch. These
 * branches open other test screens, check intent-URL handling against prepared cases, clear
 * caches, start a network log, switch environment or show the newest crash file. Any other code
 * starts the Play in-app review flow. Results go to the activity's log text view or to a toast, so
 * the activity's binding must exist for text to appear.
 */
package app.debug

import account.guardian.ui.DialogClickListener
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.drawee.AppUtils2 as AppUtils
import logging.Logger2
import app.network.CronetWrapInterceptor
import app.util.CacheCleanupTask
import app.util.ThreadUtils
import app.view.showContextToast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.galviza.jalrevo.core.web.JsInterface
import com.galviza.jalrevo.ui.activity.test.DialogConfigEditorActivity
import com.galviza.jalrevo.ui.activity.test.IconFontTestActivity
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity
import com.galviza.jalrevo.ui.activity.test.NQETestActivity
import com.galviza.jalrevo.ui.activity.test.NetworkTraceActivity
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity
import com.galviza.jalrevo.ui.activity.test.ScanTestActivity
import com.galviza.jalrevo.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File

class InternalTestClickListener(val activity: InternalTestActivity, val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                PushDiagnosticsActivity.launch(activity)
            }
            1 -> {
                IconFontTestActivity.start(activity)
            }
            2 -> {
                // Each case goes through JsInterface.handleIntentUrl with no second argument. A
                // case passes when the returned allow flag equals shouldAllow.
                val testCaseList = InternalTestActivity.buildIntentCases()
                val resultBuilder = StringBuilder()
                var passCount = 0

                for (testCase in testCaseList) {
                    val actualAllow = JsInterface.handleIntentUrl(
                        activity,
                        null,
                        testCase.intentUrl
                    )
                    // For example, a case expected to be blocked that returns true counts as FAIL,
                    // with actual=allowed expected=blocked.
                    val passed = actualAllow == testCase.shouldAllow
                    if (passed) passCount++

                    val line = "${if (passed) "PASS" else "FAIL"} - ${testCase.title}" +
                            "\n  actual=${if (actualAllow) "allowed" else "blocked"}" +
                            " expected=${if (testCase.shouldAllow) "allowed" else "blocked"}\n\n"

                    resultBuilder.append(line)
                    Logger2.logWithArgs(
                        "ParseIntentUrlTest", 3,
                        "case=${testCase.title} allowed=$actualAllow expected=${testCase.shouldAllow} pass=$passed"
                    )
                }

                // With 6 cases of which 5 match, the summary reads ParseIntentUrl: 5 / 6 passed.
                // It is appended to the log text and also shown as a toast.
                val summary = "ParseIntentUrl: $passCount / ${testCaseList.size} passed"
                resultBuilder.append(summary)
                activity.binding?.tvLogContent?.text = resultBuilder.toString()
                showContextToast(activity, summary)
            }
            3 -> {
                // Uses the first case marked forLaunch; first throws NoSuchElementException when
                // no case is marked.
                val launchCase = InternalTestActivity.buildIntentCases().first { it.forLaunch }
                val handled = JsInterface.handleIntentUrl(
                    activity,
                    null,
                    launchCase.intentUrl
                )
                // The returned flag only chooses the toast text; this branch does nothing else
                // with it.
                if (!handled) {
                    showContextToast(activity, "Validation failed, launch aborted")
                } else {
                    showContextToast(activity, "Launch requested, check Play Store or logcat")
                }
            }
            4 -> {
                DialogConfigEditorActivity.start(activity)
            }
            5 -> {
                activity.startActivity(Intent(activity, NQETestActivity::class.java))
            }
            6 -> {
                // The cleanup task runs on a pooled thread, while the WebView folder under the app
                // data directory is emptied here on the click thread, so the two can overlap.
                ThreadUtils.getService(-1).execute(CacheCleanupTask(0))
                try {
                    val webviewPath =
                        activity.packageManager.getPackageInfo(
                            activity.packageName,
                            0,
                        ).applicationInfo?.dataDir + "/app_webview/"
                    FileUtils.deleteAllInDir(webviewPath)
                } catch (e: Exception) {
                }
            }
            7 -> {
                ScanTestActivity.launch(activity)
            }
            8 -> {
                NetworkTraceActivity.start(activity)
            }
            9 -> {
                val wrapInterceptor = CronetWrapInterceptor.instance
                // When the interceptor or its Cronet part is absent, nothing happens and no
                // message is shown.
                if (wrapInterceptor != null) {
                    val logNetPath = activity.externalCacheDir?.path
                    // Writes the net log into the external cache folder with logAll true and a
                    // size cap of 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB).
                    wrapInterceptor.cronetInterceptor?.startNetLogToDisk(logNetPath, true, 1024 * 1024 * 100)
                }
            }
            10 -> {
                // Checked index 3 preselects the fourth item, Release Env. Picking an item is
                // handled by DialogClickListener.
                AlertDialog.Builder(activity).setTitle("Switch env").setSingleChoiceItems(
                    arrayOf<CharSequence>("Dev Env(CI)", "Daily Env(Test)", "SIT Env", "Release Env", "Pre-Release Env"), 3,
                    DialogClickListener(activity, 2)
                ).show()
            }
            11 -> {
                val crashDir = File(activity.externalCacheDir, "crash")
                val list = FileUtils.listFilesInDir(crashDir)
                if (list != null && list.isNotEmpty()) {
                    // Keeps the file with the largest lastModified time. Because the start value
                    // is 0, a file that reports 0 is never chosen. If every file reports 0, no
                    // text and no toast appear.
                    var nearestTimeFile: File? = null
                    var nearestTime: Long = 0
                    for (file in list) {
                        if (file.lastModified() > nearestTime) {
                            nearestTime = file.lastModified()
                            nearestTimeFile = file
                        }
                    }
                    if (nearestTimeFile != null) {
                        // With three files in the folder, the text starts with Found 3 crash,
                        // followed by the newest file's contents.
                        val str = "Found ${list.size} crash\n" + FileIOUtils.readFile2String(nearestTimeFile)
                        activity.binding?.tvLogContent?.text = str
                    }
                } else {
                    // Reached when the listing is null or empty.
                    showContextToast(activity, "没发现crash")
                }
            }
            12 -> {
                AppUtils.jumpToPath("/credit_score/mono_connect_activity")
            }
            else -> {
                Logger2.logMessage("feedbackLog", "feedback: feedback start---->")
                val manager: ReviewManager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                // The review request is asynchronous. Only on success is the returned ReviewInfo
                // used to launch the flow, whose completion is ignored; a failure is only logged
                // with the task's exception.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Logger2.logMessage("feedbackLog", "feedback: feedback success")
                        val reviewInfo: ReviewInfo = task.result
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener { }
                    } else {
                        Logger2.logMessage("feedbackLog", "feedback: feedback fail, throwable: ${task.exception}")
                    }
                }
            }
        }
    }
}
