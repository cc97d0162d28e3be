// Stand-in for react-native-maps' MapViewManager (npm react-native-maps, new architecture): makes the
// MapView stand-in for JS and remembers which maps renderer the Maps SDK started with.
package com.rnmaps.fabric;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.google.android.gms.maps.MapsInitializer;
import com.rnmaps.maps.MapView;

public class MapViewManager extends ViewGroupManager<MapView> {

    private static MapsInitializer.Renderer renderer;

    /** The Maps SDK is initialised with this renderer. */
    public static void a(MapsInitializer.Renderer initializedRenderer) {
        renderer = initializedRenderer;
    }

    @Override
    public String getName() {
        return "RNMapsMapView";
    }

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        return new MapView(reactContext);
    }
}
