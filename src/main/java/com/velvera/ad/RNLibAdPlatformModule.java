/*
 * A React Native module named RNLibAdPlatform that lets JavaScript initialize the ad SDK and show
 * an interstitial ad. The context given at construction is kept so initSDK can pass its base
 * context to the SDK as the Application.
 */
package com.velvera.ad;

import android.app.Application;

import app.callback.AdListenerDispatcher;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;

public class RNLibAdPlatformModule extends ReactContextBaseJavaModule {
    private static final String TAG = "RNLibAdPlatformModule";
    private final ReactApplicationContext reactContext;

    public RNLibAdPlatformModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNLibAdPlatform";
    }

    @ReactMethod
    public void initSDK(String userId, String adId, String channelId, String addrDetail, String districtCode) {
        // The user id comes from JavaScript; environment, channel and advertising id are set here,
        // while the other four arguments go straight to init.
        AdManager.AdConfiguration configuration = new AdManager.AdConfiguration();
        configuration.setUserId(userId);
        configuration.setEnv(3);
        configuration.setAppChannel("googleplay");
        configuration.setGaId("");
        // The cast expects the base context to be the Application; any other context type throws
        // ClassCastException.
        AdManager.get().init((Application) reactContext.getBaseContext(),
                adId, channelId, addrDetail, districtCode, configuration);
    }

    @ReactMethod
    public void showInterstitialAdView(String slotId, Callback callback) {
        // The JavaScript callback is wrapped in a dispatcher that the ad reports to; the ad is
        // shown on the activity that is current at call time, which can be null when none is in
        // the foreground.
        InterstitialAdView adView = new InterstitialAdView(slotId, new AdListenerDispatcher(callback, 9));
        adView.show(getCurrentActivity());
    }

}
