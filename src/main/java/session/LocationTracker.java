/*
 * Asks for a location update when the app comes to the foreground and records each location fix it
 * receives. requestLocation needs either the permission AppConfig names or coarse location, then
 * asks locationCallback for an update when the last stored record is missing or expired.
 * onActivityResumed calls it while locationRequested is false, and onActivityPaused clears that
 * flag once the resumed count drops to zero, so the next return asks again. onLocationChanged
 * stores each fix under key_last_known_location and posts event 338. An EventBus event of type 577
 * triggers another check against the top activity.
 */
package session;

import app.text.UtilHelpers;

import logging.Logger2;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.horcrux.svg.ScreenHelpers;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.core.bean.JalreVoLatLng;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.location.listeners.LocationListener;
import com.galviza.jalrevo.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.context.LocationCallback2;
import app.update.LocationManager2;
import app.event.EventPoster;

public final class LocationTracker implements Application.ActivityLifecycleCallbacks, LocationListener {
    /**
     * Activities resumed and not yet paused; kept at zero or above by the clamp in
     * onActivityPaused.
     */
    public int resumedCount;
    /**
     * True once requestLocation has returned true during the current foreground period; it blocks
     * further resume-time requests until every activity pauses.
     */
    public boolean locationRequested;
    /**
     * Used as the context for the resume-time permission check, so it needs to be set before
     * activities resume.
     */
    public Context appContext;
    /**
     * May be null; requestLocation then still returns true without asking for an update.
     */
    public LocationCallback2 locationCallback;

    public boolean requestLocation(Context context) {
        // It gives up only when both permissions are missing; either one being granted is enough
        // to continue.
        if (ContextCompat.checkSelfPermission(context, AppConfig.locationPermission()) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger2.e("a", "requestLocationUpdate: no permission");
            return false;
        }
        LocationRecord locationRecord = LocationManager2.getInstance().getLastLocation();
        try {
            // An absent or expired record leads to an update request; a fresh record returns true
            // without one, which still counts as requested for the resume logic.
            if (locationRecord == null || locationRecord.isExpired()) {
                if (locationCallback != null) {
                    locationCallback.requestUpdate();
                }
                return true;
            }
        } catch (Exception e) {
            Logger2.e("a", "requestLocationUpdate: ", e);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // It decrements and then clamps, so a pause with no matching resume (count 0 goes to -1)
        // returns to 0 instead of staying negative.
        resumedCount--;
        resumedCount = Math.max(resumedCount, 0);
        if (resumedCount == 0 && locationRequested) {
            try {
                locationRequested = false;
            } catch (Exception e) {
                Logger2.e("a", "onActivityStopped: ", e);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!locationRequested) {
            Logger2.log("a", Log.DEBUG, "onActivityResumed------------执行location 更新");
            // The result is kept so that a false (no permission or an exception) retries on the
            // next resume, while true suppresses retries until the resumed count reaches zero.
            locationRequested = requestLocation(appContext);
        }
        resumedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger2.log("a", Log.DEBUG, "onLocationResult: " + location.toString());
        LocationManager2 locationManager = LocationManager2.getInstance();
        JalreVoLatLng latLng = new JalreVoLatLng(location.getLatitude(),
                location.getLongitude(), location.getTime());
        // The record is built from latitude, longitude and the fix time, and is stored in its
        // string form.
        String record = new LocationRecord(latLng).toString();
        locationManager.storage.encode("key_last_known_location", record);
        // Posted only after the record is written, so a handler that reads key_last_known_location
        // sees this fix.
        EventPoster.post(338, EventBus.getDefault());
    }

    @Override
    public void onPermissionGranted(boolean granted) {
        Logger2.log("a", Log.DEBUG, ScreenHelpers.concatBoolean("onPermissionGranted: ", granted));
    }

    @Override
    public void onLocationFailed(int errorCode) {
        // Codes 1 to 4, 6 to 10 and -1 are only logged; any other code, such as 0 or 5, throws
        // IllegalStateException out of this callback.
        switch (errorCode) {
            case 4:
                Logger2.e("a", "Couldn't get location, because Google Play Services not available!");
                break;
            case 2:
                Logger2.e("a", "Couldn't get location, because user didn't give permission!");
                break;
            case 7:
                Logger2.e("a", "Couldn't get location, because user didn't activate providers via settingsApi!");
                break;
            case 6:
                Logger2.e("a", "Couldn't display settingsApi dialog!");
                break;
            case 3:
                Logger2.e("a", "Couldn't get location, because network is not accessible!");
                break;
            case -1:
                Logger2.e("a", "Ops! Something went wrong!");
                break;
            case 1:
                Logger2.e("a", "Couldn't get location, and timeout!");
                break;
            case 8:
                Logger2.e("a", "Couldn't get location, because in the process view was detached!");
                break;
            case 9:
                Logger2.e("a", "Couldn't get location, because view wasn't sufficient enough to fulfill given configuration!");
                break;
            case 10:
                Logger2.e("a", "Couldn't get location, because user didn't give permission and never ask again!");
                break;
            default:
                throw new IllegalStateException(UtilHelpers.concatStringAndInt("Unexpected value: ", errorCode));
        }
    }

    @Override
    public void onProcessTypeChanged(int processType) {
        Logger2.log("a", Log.DEBUG, UtilHelpers.concatStringAndInt("onProcessTypeChanged: ", processType));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger2.log("a", Log.DEBUG, "onStatusChanged: " + provider + " " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger2.log("a", Log.DEBUG, UtilHelpers.concatTwoStrings("onProviderEnabled: ", provider));
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger2.log("a", Log.DEBUG, UtilHelpers.concatTwoStrings("onProviderDisabled: ", provider));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // This check uses the top activity rather than appContext, and its result does not change
        // locationRequested.
        if (event.getEventType() == 577) {
            requestLocation(ActivityUtils.getTopActivity());
        }
    }
}
