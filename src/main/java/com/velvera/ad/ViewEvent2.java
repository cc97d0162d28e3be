package com.velvera.ad;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * A direct event of an ad view for JS ("topOnViewSuccess" and the like), with its payload; an
 * event without a payload carries an empty map.
 */
public final class ViewEvent2 extends Event<ViewEvent2> {
    private final String eventName;
    @Nullable
    private final WritableMap payload;

    public ViewEvent2(int surfaceId, int viewTag, String eventName, @Nullable WritableMap payload) {
        super(surfaceId, viewTag);
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    protected WritableMap getEventData() {
        return payload != null ? payload : Arguments.createMap();
    }
}
