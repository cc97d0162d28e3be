package app.event

import android.content.Context
import android.content.Intent
import app.update.LocationManager2
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import android.widget.TextView
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * Posts the app's numbered MessageEvents, opens router paths, builds and sends click events,
 * and reads the signed-in member's ids.
 */
object EventPoster {

    @JvmStatic
    fun post(eventType: Int, bus: EventBus) {
        bus.post(MessageEvent(eventType))
    }

    @JvmStatic
    fun postEvent(eventType: Int, bus: EventBus) = post(eventType, bus)

    @JvmStatic
    fun sendEvent(eventType: Int, bus: EventBus) = post(eventType, bus)

    @JvmStatic
    fun postMessageEvent(eventType: Int, bus: EventBus) = post(eventType, bus)

    @JvmStatic
    fun sendMessageEvent(eventType: Int, bus: EventBus) = post(eventType, bus)

    @JvmStatic
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    @JvmStatic
    fun navigateTo(path: String) = navigate(path)

    @JvmStatic
    fun route(path: String) = navigate(path)

    @JvmStatic
    fun routeTo(path: String) = navigate(path)

    @JvmStatic
    fun postPath(path: String) = navigate(path)

    @JvmStatic
    fun postRoute(path: String) = navigate(path)

    @JvmStatic
    fun openPath(path: String) = navigate(path)

    @JvmStatic
    fun post(path: String) = navigate(path)

    @JvmStatic
    fun postEvent(path: String) = navigate(path)

    /** The app's event bus. */
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    /** An Intent for [cls]; [name] is the parameter name reported when [value] is null. */
    @JvmStatic
    fun createIntent(value: Any?, name: String, context: Context, cls: Class<*>): Intent {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return Intent(context, cls)
    }

    @JvmStatic
    fun newIntent(value: Any?, name: String, context: Context, cls: Class<*>): Intent =
        createIntent(value, name, context, cls)

    @JvmStatic
    fun createClickEvent(eventName: String, key: String, value: String): ClickEvent =
        ClickEvent(eventName).add(key, value)

    @JvmStatic
    fun buildClickEvent(eventName: String, key: String, value: String): ClickEvent =
        createClickEvent(eventName, key, value)

    @JvmStatic
    fun trackEvent(eventName: String, key: String, value: String, tracker: StatisticsUtil) {
        tracker.trackClickEvent(createClickEvent(eventName, key, value))
    }

    @JvmStatic
    fun createEvent(eventName: String, key: String, value: String): ClickEvent =
        createClickEvent(eventName, key, value)

    @JvmStatic
    fun newClickEvent(eventName: String, key: String, value: String): ClickEvent =
        createClickEvent(eventName, key, value)

    @JvmStatic
    fun newEvent(eventName: String, key: String, value: String): ClickEvent =
        createClickEvent(eventName, key, value)

    @JvmStatic
    fun clickEvent(eventName: String, key: String, value: String): ClickEvent =
        createClickEvent(eventName, key, value)

    @JvmStatic
    fun trackClickWithParam(eventName: String, key: String, value: String, tracker: StatisticsUtil) =
        trackEvent(eventName, key, value, tracker)

    @JvmStatic
    fun post(eventName: String, key: String, value: String, tracker: StatisticsUtil) =
        trackEvent(eventName, key, value, tracker)

    @JvmStatic
    fun postEvent(eventName: String, key: String, value: String, tracker: StatisticsUtil) =
        trackEvent(eventName, key, value, tracker)

    @JvmStatic
    fun postClickEvent(eventName: String, key: String, value: String, tracker: StatisticsUtil) =
        trackEvent(eventName, key, value, tracker)

    /** "GTBank(0123456789)" from the bank name, the opening mark, the card number and the closing mark. */
    @JvmStatic
    fun formatBankAccount(name: String?, open: String, number: String?, close: String): String =
        (name ?: "") + open + (number ?: "") + close

    @JvmStatic
    fun getMemberId(): String = LocationManager2.getInstance().memberId ?: ""

    @JvmStatic
    fun userId(): String = getMemberId()

    @JvmStatic
    fun currentUserId(): String = getMemberId()

    @JvmStatic
    fun currentId(): String = getMemberId()

    /** The member id that keys and events carry to keep them per member. */
    @JvmStatic
    fun prefKeySuffix(): String = getMemberId()

    @JvmStatic
    fun eventPrefix(): String = getMemberId()

    @JvmStatic
    fun getUserId(): String = getMemberId()

    @JvmStatic
    fun currentMemberId(): String = getMemberId()

    /** The member id that links opened from the app carry as their source. */
    @JvmStatic
    fun getCurrentSource(): String = getMemberId()

    /** The member a cash box account is opened for. */
    @JvmStatic
    fun getOpenAccountParam(): String = getMemberId()

    @JvmStatic
    fun keyPrefix(): String = getMemberId()

    @JvmStatic
    fun keySuffix(): String = getMemberId()

    @JvmStatic
    fun getUserKey(): String = LocationManager2.getInstance().userKey ?: ""

    @JvmStatic
    fun getPhoneNumber(): String = LocationManager2.getInstance().phoneNumber ?: ""

    @JvmStatic
    fun getUserPhone(): String = getPhoneNumber()

    @JvmStatic
    fun getLoginPhone(): String = getPhoneNumber()

    @JvmStatic
    fun getLoginMobile(): String = getPhoneNumber()

    @JvmStatic
    fun getPhone(): String = getPhoneNumber()

    @JvmStatic
    fun getMobileNo(): String = getPhoneNumber()

    /** True while the app has not asked this install for a review yet. */
    @JvmStatic
    fun isEnabled(): Boolean = LocationManager2.getInstance().isEnabled

    /** A fresh id for one face scan or tracked attempt. */
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun getTraceId(): String = generateId()

    @JvmStatic
    fun getEventName(): String = generateId()

    @JvmStatic
    fun eventNo(): String = generateId()

    /** No user, or a user without a money account tier (1, 2 or 3): not verified yet. */
    @JvmStatic
    fun isUnverifiedUser(): Boolean {
        val tier = BaseApplication.getInstance().user?.mobileMoneyAccountTier
        return tier != "1" && tier != "2" && tier != "3"
    }

    /** An unverified user is sent to add the extra account info first. */
    @JvmStatic
    fun needsExtraInfo(): Boolean = isUnverifiedUser()

    @JvmStatic
    fun isExtraInfoRequired(): Boolean = isUnverifiedUser()

    @JvmStatic
    fun needsExtraAccountInfo(): Boolean = isUnverifiedUser()

    @JvmStatic
    fun needLogin(): Boolean = isUnverifiedUser()

    /** The asset card stays hidden for an unverified user. */
    @JvmStatic
    fun shouldHideAssets(): Boolean = isUnverifiedUser()

    /** The n-th item from the end: 1 is the last. */
    @JvmStatic
    fun <T> itemFromEnd(list: List<T>, n: Int): T = list[list.size - n]

    @JvmStatic
    fun <T> getFromEnd(list: List<T>, n: Int): T = itemFromEnd(list, n)

    @JvmStatic
    fun <T> getItem(list: List<T>, n: Int): T = itemFromEnd(list, n)

    @JvmStatic
    fun setSpanText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        spans.EventPoster.setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun setColoredSpanText(context: Context, @ColorRes colorRes: Int, span: SpanUtils, textView: TextView?) =
        spans.EventPoster.setSpanText(context, colorRes, span, textView)

    @JvmStatic
    fun setPrefixedText(prefix: String, text: CharSequence?, textView: TextView?) =
        spans.EventPoster.setTextWithPrefix(prefix, text, textView)

    @JvmStatic
    fun post(prefix: String, text: CharSequence?, textView: TextView?) =
        spans.EventPoster.setTextWithPrefix(prefix, text, textView)
}
