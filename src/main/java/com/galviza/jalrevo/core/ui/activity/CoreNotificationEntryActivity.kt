/*
 * Acts as a pass-through between a tapped notification and its target screen. initData stops the
 * push module's foreground notification when the launch is flagged as coming from a notification.
 * For the notification-click action only, processLogic does three things: it starts the wrapped
 * intent, or builds one from a link and copies the tracking extras onto it, and it cancels the
 * shown notification. It then always finishes. It inflates no layout, and ignoreLock asks for the
 * lock check to be skipped.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.callback.SafeLockCheck
import com.galviza.jalrevo.core.provider.IPushModule
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.custom_view.ColorIds
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.util.IntentFactory

/**
 * Description：通知点击的中转入口页
 */
class CoreNotificationEntryActivity : BaseActivity(), SafeLockCheck {
    /**
     * A layout id of 0 means nothing is inflated. The full-screen request is made as a side effect
     * of this call.
     */
    override fun getLayoutId(): Int {
        requestLayoutFullScreen()
        return 0
    }

    override fun initData() {
        val launchByNotification = intent.getBooleanExtra("KEY_LAUNCH_BY_NOTIFICATION", false)
        if (launchByNotification) {
            // The push module is looked up through ARouter. If it is absent, nothing is stopped.
            ARouter.getInstance().navigation(IPushModule::class.java)?.apply {
                stopForegroundNotification()
            }
        }
    }

    override fun processLogic(bundle: Bundle?) {
        val actionIntent = intent
        // Any other action skips all routing and just finishes.
        if ("com.galviza.jalrevo.action.notification.click" == actionIntent.action) {
            val messageId = actionIntent.getIntExtra("extra_id", -1)
            val clickIntentData = actionIntent.getParcelableExtra<Intent>("extra_data")
            var clickIntentLink: String? = actionIntent.getStringExtra("extra_link")
            // A wrapped intent is started and tracked as it is. If a link is also present, a
            // second activity is started from it below.
            clickIntentData?.apply {
                ActivityUtils.startActivity(this)
                StatisticsUtil.getInstance().trackClickWithDetails(
                    "click_notification_message",
                    StatisticsUtil.buildPushParams(this)
                )
            }
            clickIntentLink?.apply {
                // An empty link is treated the same as no link.
                if (TextUtils.isEmpty(this)) {
                    clickIntentLink = null
                }
                clickIntentLink?.let {
                    var intent = IntentFactory.createIntent(this@CoreNotificationEntryActivity, it)
                    // If no activity can handle the link intent, it is replaced by a bare
                    // notification-action intent. That intent is started without copied extras and
                    // without a tracking event.
                    if (
                        !AppCommonUtils.hasActivityForIntent(
                            this@CoreNotificationEntryActivity,
                            intent
                        )
                    ) {
                        intent = Intent("com.galviza.jalrevo.action.notification")
                    } else {
                        intent?.apply {
                            // Only non-empty values are copied from the launching intent. extra_id
                            // is copied only when positive, so its -1 default never reaches the
                            // target.
                            val fromIntent = this@CoreNotificationEntryActivity.intent
                            if (fromIntent != null) {
                                fromIntent.getSerializableExtra("contact")?.apply {
                                    putExtra("contact", this)
                                }
                                val notificationId = fromIntent.getIntExtra("extra_id", -1)
                                if (notificationId > 0) {
                                    putExtra("extra_id", notificationId)
                                }
                                val businessData = fromIntent.getStringExtra(
                                    "business_data"
                                )
                                if (!TextUtils.isEmpty(businessData)) {
                                    putExtra("business_data", businessData)
                                }
                                val categoryId = fromIntent.getStringExtra(
                                    "KEY_CATEGORY_ID"
                                )
                                if (!TextUtils.isEmpty(categoryId)) {
                                    putExtra("KEY_CATEGORY_ID", categoryId)
                                }
                                val data = fromIntent.data
                                if (data != null){
                                    setData(data)
                                }
                                val msgType = fromIntent.getStringExtra(
                                    "extra_msg_type"
                                )
                                if (!TextUtils.isEmpty(msgType)){
                                    putExtra("extra_msg_type", msgType)
                                }
                                val pushMsgId = fromIntent.getStringExtra(
                                    "extra_push_msg_id"
                                )
                                if (!TextUtils.isEmpty(pushMsgId)) {
                                    putExtra("extra_push_msg_id", pushMsgId)
                                }
                                val pushBatchNo = fromIntent.getStringExtra(
                                    "extra_push_batch_no"
                                )
                                if (!TextUtils.isEmpty(pushBatchNo)) {
                                    putExtra("extra_push_batch_no", pushBatchNo)
                                }
                                // Always added, even when none of the optional extras were
                                // present.
                                putExtra("intent_name", "com.galviza.jalrevo.action.notification")
                            }
                        }
                        // Tracking runs after the extras are copied, so buildPushParams sees them.
                        StatisticsUtil.getInstance().trackClickWithDetails(
                            "click_notification_message",
                            StatisticsUtil.buildPushParams(intent)
                        )
                    }
                    ActivityUtils.startActivity(intent)
                }
            }
            // For example, an extra_id of 7 cancels notification 7, while the -1 default or 0
            // cancels nothing. This runs after the target has been started.
            if (messageId > 0) {
                val manger = NotificationManagerCompat.from(applicationContext)
                manger.cancel(messageId)
            }
        }
        // Reached in every case, including an unmatched action or an unresolvable link.
        finish()
    }

    override fun setupView() {
        initStatusBar(true)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, ColorIds.transparent_30)))
    }

    /**
     * Returning true asks the SafeLockCheck handling to skip the lock for this pass-through page.
     */
    override fun ignoreLock(): Boolean {
        return true
    }
}
