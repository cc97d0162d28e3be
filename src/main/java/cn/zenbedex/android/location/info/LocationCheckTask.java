/*
 * Runnable that LocationInfo posts to its handler thread; when run, it calls
 * LocationInfo.startLocationListening with the LocationManager and Context it captured.
 */
package cn.zenbedex.android.location.info;

import android.content.Context;
import android.location.LocationManager;

final class LocationCheckTask implements Runnable {
   private LocationManager locationManager;
   private Context context;

   public LocationCheckTask(LocationManager locationManager, Context context) {
      this.locationManager = locationManager;
      this.context = context;
   }

   @Override
   public final void run() {
	   LocationInfo.startLocationListening(locationManager, this.context);
   }
}
