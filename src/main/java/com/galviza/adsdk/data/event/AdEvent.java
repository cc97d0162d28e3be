/*
 * A single tracked ad event (slot, ad, event type and subtype, window point, related ids) that
 * also carries a count. Events with the same slot, ad, type and subtype count as the same event,
 * so callers can merge them by raising count.
 */
package com.galviza.adsdk.data.event;

public class AdEvent {
    public String adId;
    public long adShowTime;
    public String adSlotId;
    public String eventType;
    public String eventSubType;
    public String pointWindowX;
    public String pointWindowY;
    public String behaviorId;
    public String relatedId;
    // 事件数量
    public int count;

    public AdEvent(String adId, long adShowTime, String adSlotId, String eventType,
                   String eventSubType, String pointWindowX, String pointWindowY,
                   String behaviorId, String relatedId) {
        this.adId = adId;
        this.adShowTime = adShowTime;
        this.adSlotId = adSlotId;
        this.eventType = eventType;
        this.eventSubType = eventSubType;
        this.pointWindowX = pointWindowX;
        this.pointWindowY = pointWindowY;
        this.behaviorId = behaviorId;
        this.relatedId = relatedId;
        // A new event stands for one occurrence; merging callers raise this.
        count = 1;
    }

    /**
     * Plain string concatenation turns null fields into the text "null", so the key itself is
     * never null; for example slot "s1", ad "a9", type "show", null subtype gives "s1a9shownull".
     */
    public String getEventKey() {
        return adSlotId + adId + eventType + eventSubType;
    }

    /**
     * Compares only the concatenated keys, so window point, show time and the behavior and related
     * ids do not affect sameness; a null argument is never the same.
     */
    public boolean isSameEvent(AdEvent event) {
        if (event == null) {
            return false;
        }
        String key = getEventKey();
        String key1 = event.getEventKey();
        if (key != null && key.equals(key1)) {
            return true;
        } else if (key1 == null && key == null) {
            return true;
        } else {
            return false;
        }
    }
}
