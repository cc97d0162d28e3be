/*
 * Serves the two buttons of the create-shortcut page: mode 0 asks the launcher to pin a Bank
 * Transfer home-screen shortcut, and any other mode just closes the activity. The pin path first
 * checks that the launcher supports pinning. On Android O and above it then asks the activity
 * whether the shortcut is already pinned, and only after that builds the shortcut and its callback
 * PendingIntent. The pin request is asynchronous: the user confirms in a system dialog, and the
 * outcome arrives through the broadcast, not through this method.
 */
package app.transfer.tobank

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.resources8.DrawableIds
import app.resources8.StringResources
import com.galviza.jalrevo.send_money.ui.activity.tobank.CreateBankShortcutActivity
import com.galviza.jalrevo.util.ToastUtils

class CreateShortcutClickListener(
    private val activity: CreateBankShortcutActivity,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 pins the bank transfer shortcut, any other mode closes the page
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val icon = DrawableIds.sm_widget_send_money

                try {
                    // When the launcher cannot pin shortcuts, the click does nothing and shows no
                    // message.
                    if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {

                        // If the shortcut is already pinned, the activity shows a toast and starts
                        // its timer instead of sending a second pin request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.hasPinnedShortcut()) {
                            activity.startTimer()
                            ToastUtils.showShort(
                                activity.getResources()
                                    .getString(StringResources.sm_shortcut_already_exists)
                            )
                            return
                        }

                        // The shortcut opens the app's splash activity by explicit component, with
                        // a custom action that marks the launch as a bank-transfer entry.
                        val shorcutIntent = Intent(Intent.ACTION_VIEW)
                        shorcutIntent.setComponent(
                            ComponentName(
                                activity.getPackageName(),
                                "com.galviza.jalrevo.ui.activity.SplashActivity"
                            )
                        )
                        shorcutIntent.setAction("com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACOUNT")

                        // The id and the short label are the same fixed string, so every request
                        // refers to one shortcut id.
                        val shortcutInfo = ShortcutInfoCompat.Builder(activity, "Bank Transfer")
                            .setShortLabel("Bank Transfer")
                            .setIcon(IconCompat.createWithResource(activity, icon))
                            .setIntent(shorcutIntent)
                            .build()

                        //创建PendingIntent
                        val shortcutCallbackIntent =
                            ShortcutManagerCompat.createShortcutResultIntent(activity, shortcutInfo)
                        // From Android 12 (S) a PendingIntent must state its mutability, so
                        // FLAG_MUTABLE is passed there; older versions pass no flags.
                        val successCallback = PendingIntent.getBroadcast(
                            activity, 0,
                            shortcutCallbackIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                PendingIntent.FLAG_MUTABLE else 0
                        )

                        /**
                         * 到这里为止后面就是等待用户的响应了，
                         * 如果用户响应将和你传入的shortcutInfo添加到
                         * 系统中，并且回调 successCallback 对应的 BroadcastReceiver 如果
                         * 需要知道是否成功则需要自己去实现 BroadcastReceiver
                         * */
                        ShortcutManagerCompat.requestPinShortcut(
                            activity, shortcutInfo,
                            successCallback.getIntentSender()
                        )
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
