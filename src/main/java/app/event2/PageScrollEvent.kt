/*
 * React Native event that reports a pager's page position and scroll offset to JavaScript.
 * dispatch sends both values as a map, under the event name topPageScroll, to the view identified
 * by viewTag; because the offset is sanitized once at construction, dispatch never sends NaN or
 * infinity.
 */
package app.event2

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageScrollEvent(
    viewTag: Int,
    val position: Int,
    offset: Float,
) : Event<PageScrollEvent>(viewTag) {

    // 非有限值按 0 处理
    @Suppress("MemberVisibilityCanBePrivate")
    val offset: Float = if (offset.isInfinite() || offset.isNaN()) 0f else offset

    override fun getEventName(): String = EVENT_NAME

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(
            viewTag,
            eventName,
            Arguments.createMap().apply {
                putInt("position", position)
                putDouble("offset", offset.toDouble())
            }
        )
    }

    companion object {
        @Suppress("PrivatePropertyName")
        private const val EVENT_NAME = "topPageScroll"
    }
}
