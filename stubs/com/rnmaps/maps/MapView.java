// Stand-in for react-native-maps' MapView (npm react-native-maps): no map is drawn here; a plain view
// that holds its markers and its camera (centre and zoom) and projects between coordinates and
// points of the view with the Web Mercator projection.
package com.rnmaps.maps;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final double TILE_SIZE = 256.0;

    private final List<MapMarker> markers = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);
    private float zoom = 2f;

    public MapView(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof MapMarker) {
            markers.add((MapMarker) child);
        }
        super.addView(child, index, params);
    }

    @Override
    public void removeView(View view) {
        markers.remove(view);
        super.removeView(view);
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, zoom) * getResources().getDisplayMetrics().density;
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The point of this view (in pixels) where a coordinate lies. */
    public Point pointForCoordinate(LatLng coordinate) {
        double size = worldSize();
        double x = (worldX(coordinate.longitude) - worldX(center.longitude)) * size + getWidth() / 2.0;
        double y = (worldY(coordinate.latitude) - worldY(center.latitude)) * size + getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** The coordinate under a point of this view (in pixels). */
    public LatLng coordinateForPoint(Point point) {
        double size = worldSize();
        double wx = worldX(center.longitude) + (point.x - getWidth() / 2.0) / size;
        double wy = worldY(center.latitude) + (point.y - getHeight() / 2.0) / size;
        double longitude = wx * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(latitude, longitude);
    }
}
