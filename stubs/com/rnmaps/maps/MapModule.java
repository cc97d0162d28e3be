// Stand-in for react-native-maps' MapModule (npm react-native-maps): the coordinate/point lookups the
// JS map asks for, answered from the MapView stand-in's projection.
package com.rnmaps.maps;

import android.graphics.Point;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapModule {

    private MapModule() {
    }

    /** Resolves the view point (in dp, by density) where the coordinate lies. */
    public static WritableMap b(LatLng coordinate, double density, Promise promise, MapView mapView) {
        Point point = mapView.pointForCoordinate(coordinate);
        WritableMap map = Arguments.createMap();
        map.putDouble("x", point.x / density);
        map.putDouble("y", point.y / density);
        promise.resolve(map);
        return map;
    }

    /** Resolves the coordinate under the view point (in pixels). */
    public static WritableMap e(Point point, Promise promise, MapView mapView) {
        LatLng coordinate = mapView.coordinateForPoint(point);
        WritableMap map = Arguments.createMap();
        map.putDouble("latitude", coordinate.latitude);
        map.putDouble("longitude", coordinate.longitude);
        promise.resolve(map);
        return map;
    }
}
