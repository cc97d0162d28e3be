// Stand-in for react-native-maps' NativeAirMapsModule (npm react-native-maps, new architecture): the
// same coordinate/point lookups as MapModule, for the new-architecture map module.
package com.rnmaps.fabric;

import android.graphics.Point;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.maps.model.LatLng;
import com.rnmaps.maps.MapModule;
import com.rnmaps.maps.MapView;

public final class NativeAirMapsModule {

    private NativeAirMapsModule() {
    }

    public static WritableMap a(LatLng coordinate, double density, Promise promise, MapView mapView) {
        return MapModule.b(coordinate, density, promise, mapView);
    }

    public static WritableMap c(Point point, Promise promise, MapView mapView) {
        return MapModule.e(point, promise, mapView);
    }
}
