/*
 * Builder for a view analytics event: a name plus a map seeded with event_type "View_Event" and
 * extended by chained add calls.
 */
package com.galviza.jalrevo.core.util.statistic;

import com.alibaba.android.arouter.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ViewEvent {

    private String eventName;
    private Map<String,Object> eventMap;

    public ViewEvent(String eventName){
        this.eventName = eventName;
        eventMap = new HashMap<>();
        eventMap.put("event_type", "View_Event");
    }

    /**
     * Empty keys are ignored; a key of event_type replaces the seeded value.
     */
    public ViewEvent add(String key,String value){
        if(!TextUtils.isEmpty(key)){
            eventMap.put(key, value);
        }
        return this;
    }

    public Map<String, Object> getEventMap() {
        return eventMap;
    }

    public String getEventName() {
        return eventName;
    }

}
