/*
 * Wraps a LatLng, a radius and a React Native Promise so they can be applied to a map later. apply
 * casts its argument to MapView and forwards everything to NativeAirMapsModule.a when mode is 0,
 * or to MapModule.b for any other mode, and returns that call's result.
 */
package map.listeners;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.maps.model.LatLng;
import com.rnmaps.fabric.NativeAirMapsModule;
import com.rnmaps.maps.MapModule;
import com.rnmaps.maps.MapView;

import java.util.function.Function;

public final class MapViewLatLngAction implements Function{//airMapModule[mode=0], mapModule[otherwise]
	public MapViewLatLngAction(LatLng latLng, double r, Promise promise,int mode){
		this.mode=mode;this.latLng=latLng;this.radius=r;this.promise=promise;
	}
	public final LatLng latLng;
	public final Promise promise;
	public final double radius;
	public final int mode;
	@Override public Object apply(Object map){
		MapView mapView=(MapView)map;
		switch (mode){
		case 0:
			return NativeAirMapsModule.a(latLng,radius,promise,mapView);
		default:
			return MapModule.b(latLng,radius,promise,mapView);
		}
		
	}
}
