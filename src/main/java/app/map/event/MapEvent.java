/*
 * Carries a map view event into React Native as a type number plus a ready-built WritableMap
 * payload. getEventName turns eventType into the JS event name, getEventData hands back the stored
 * payload unchanged for every type, and the static buildRegionMap turns camera bounds and a
 * gesture flag into a region payload the caller can pass in.
 */
package app.map.event;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.events.Event;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapEvent extends Event<MapEvent> {
    /**
     * Values 0 to 24 each get a fixed name; 25 and any other value, negative included, are
     * reported as topUserLocationChange.
     */
    public final int eventType;
    /**
     * Returned as is, without copying, so every getEventData call yields this same object.
     */
    public final WritableMap eventData;

    /**
     * surfaceId and viewId go to the React Native Event base, which uses them to address the event
     * to one view.
     */
    public MapEvent(int surfaceId, int viewId, WritableMap eventData, int eventType) {
        super(surfaceId, viewId);
        this.eventType = eventType;
        this.eventData = eventData;
    }

    /**
     * Region is the bounds centre plus their spans: bounds from latitude 10 to 12 and longitude 20
     * to 23 give centre (11, 21.5), latitudeDelta 2 and longitudeDelta 3.
     */
    public static WritableNativeMap buildRegionMap(LatLngBounds bounds, boolean gesture) {
        WritableNativeMap result = new WritableNativeMap();
        WritableMap region = new WritableNativeMap();

        LatLng center = bounds.getCenter();
        region.putDouble("latitude", center.latitude);
        region.putDouble("longitude", center.longitude);
        region.putDouble("latitudeDelta", bounds.northeast.latitude - bounds.southwest.latitude);
        region.putDouble("longitudeDelta", bounds.northeast.longitude - bounds.southwest.longitude);

        // The region sits nested under the region key beside isGesture, not flattened into the
        // top-level map.
        result.putMap("region", region);
        result.putBoolean("isGesture", gesture);

        return result;
    }

    @Override
    public final WritableMap getEventData() {
        // Every branch returns the same field, so the payload never depends on eventType.
        switch (this.eventType) {
            case 0:
                return this.eventData;
            case 1:
                return this.eventData;
            case 2:
                return this.eventData;
            case 3:
                return this.eventData;
            case 4:
                return this.eventData;
            case 5:
                return this.eventData;
            case 6:
                return this.eventData;
            case 7:
                return this.eventData;
            case 8:
                return this.eventData;
            case 9:
                return this.eventData;
            case 10:
                return this.eventData;
            case 11:
                return this.eventData;
            case 12:
                return this.eventData;
            case 13:
                return this.eventData;
            case 14:
                return this.eventData;
            case 15:
                return this.eventData;
            case 16:
                return this.eventData;
            case 17:
                return this.eventData;
            case 18:
                return this.eventData;
            case 19:
                return this.eventData;
            case 20:
                return this.eventData;
            case 21:
                return this.eventData;
            case 22:
                return this.eventData;
            case 23:
                return this.eventData;
            case 24:
                return this.eventData;
            default:
                return this.eventData;
        }
    }

    @Override
    public final String getEventName() {
        // Each name carries the top prefix that React Native uses for native-side event names.
        switch (this.eventType) {
            case 0:
                return "topCalloutPress";
            case 1:
                return "topDeselect";
            case 2:
                return "topDoublePress";
            case 3:
                return "topDragEnd";
            case 4:
                return "topDrag";
            case 5:
                return "topDragStart";
            case 6:
                return "topIndoorBuildingFocused";
            case 7:
                return "topIndoorLevelActivated";
            case 8:
                return "topKmlReady";
            case 9:
                return "topLongPress";
            case 10:
                return "topMapLoaded";
            case 11:
                return "topMapReady";
            case 12:
                return "topMarkerDeselect";
            case 13:
                return "topMarkerDragEnd";
            case 14:
                return "topMarkerDrag";
            case 15:
                return "topMarkerDragStart";
            case 16:
                return "topMarkerPress";
            case 17:
                return "topMarkerSelect";
            case 18:
                return "topPanDrag";
            case 19:
                return "topPoiClick";
            case 20:
                return "topPress";
            case 21:
                return "topRegionChangeComplete";
            case 22:
                return "topRegionChange";
            case 23:
                return "topRegionChangeStart";
            case 24:
                return "topSelect";
            // Reached for 25 and every value outside 0 to 24.
            default:
                return "topUserLocationChange";
        }
    }
}
