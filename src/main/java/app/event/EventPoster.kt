package app.event

import android.content.Context
import android.content.Intent
import app.update.LocationManager2
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import org.greenrobot.eventbus.EventBus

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
    fun r(eventType: Int, bus: EventBus) = post(eventType, bus)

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

    /** An Intent for [cls]; [name] is the parameter name reported when [value] is null. */
    @JvmStatic
    fun createIntent(value: Any?, name: String, context: Context, cls: Class<*>): Intent {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return Intent(context, cls)
    }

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
    fun getPhoneNumber(): String = LocationManager2.getInstance().phoneNumber ?: ""
}
