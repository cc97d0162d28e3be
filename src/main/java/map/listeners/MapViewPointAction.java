/*
 * Holds a screen Point and a Promise until a MapView is supplied. apply casts its argument to
 * MapView, then mode 0 forwards to NativeAirMapsModule.c and any other mode to MapModule.e,
 * returning that result.
 */
package map.listeners;

import android.graphics.Point;

import com.facebook.react.bridge.Promise;
import com.rnmaps.fabric.NativeAirMapsModule;
import com.rnmaps.maps.MapModule;
import com.rnmaps.maps.MapView;

import java.util.function.Function;

public final class MapViewPointAction implements Function{//airMapModule[mode=0], mapModule[otherwise]
	public MapViewPointAction(Point point, Promise promise,int mode){
		this.mode=mode;this.point=point;this.promise=promise;
	}
	public final Point point;
	public final Promise promise;
	public final int mode;
	@Override public Object apply(Object map){
		MapView mapView=(MapView)map;
		switch (mode){
		case 0:
			return NativeAirMapsModule.c(point,promise,mapView);
		default:
			return MapModule.e(point,promise,mapView);
		}
		
	}
}
