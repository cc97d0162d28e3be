/*
 * Base activity that hosts a React Native screen by forwarding Android lifecycle, back, key,
 * new-intent, focus and permission events to a PPReactActivityDelegate. The delegate is built in
 * the constructor through the overridable createReactDelegate. Most hooks call through
 * reactDelegate.delegate. Hooks that touch the ReactInstanceManager first check hasInstance and do
 * nothing when no instance exists yet. Permission results are parked on the delegate and replayed
 * on the next onResume.
 */
package com.galviza.jalrevo.core.rn;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import reactdelegate.PermissionCallback;
import reactdelegate.PPReactActivityDelegate;

public abstract class PPReactActivity extends AppCompatActivity implements
        DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    public PPReactActivityDelegate reactDelegate;

    /**
     * createReactDelegate runs during construction, before any subclass field initializers, so
     * overrides of it and of getMainComponentName see subclass fields still unset.
     */
    public PPReactActivity() {
        this.reactDelegate = createReactDelegate();
    }

    /**
     * Name of the JS component handed to the delegate; null by default.
     */
    @Nullable
    public String getMainComponentName() {
        return null;
    }

    /**
     * Called at construction time, override if you have a custom delegate implementation.
     */
    public PPReactActivityDelegate createReactDelegate() {
        return new PPReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    public abstract Bundle getLaunchOptions();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactDelegate.delegate.onActivityResult(requestCode, resultCode, data, true);
    }

    @Override
    public void onBackPressed() {
        // The delegate handles the press first; the activity's default back behaviour runs only
        // when the delegate reports it did not handle it.
        if (!reactDelegate.delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The configuration change is passed to React only when an instance already exists.
        if (reactDelegate.getReactNativeHost().hasInstance()) {
            reactDelegate.getReactInstanceManager().onConfigurationChanged(reactDelegate.getContext(), newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactDelegate.onCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reactDelegate.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In developer mode, a fast-forward key press is consumed and tracked with startTracking
        // so that holding it produces the onKeyLongPress callback below.
        boolean didConsume = false;
        if (reactDelegate.getReactNativeHost().hasInstance()
                && reactDelegate.getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            event.startTracking();
            didConsume = true;
        }
        return didConsume || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean didConsume = false;
        if (reactDelegate.getReactNativeHost().hasInstance()
                && reactDelegate.getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            // Holding fast-forward in developer mode opens the React dev options menu instead of
            // any default handling.
            reactDelegate.getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
            didConsume = true;
        }
        return didConsume || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The delegate decides whether this key release opens the dev menu or triggers a reload;
        // otherwise normal key handling applies.
        return (reactDelegate.delegate.shouldShowDevMenuOrReload(keyCode, event))
                || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        boolean didConsume = false;
        // With a live React instance, the intent goes only to it and super.onNewIntent is skipped;
        // with none, the default handling runs.
        if (reactDelegate.getReactNativeHost().hasInstance()) {
            reactDelegate.getReactNativeHost().getReactInstanceManager().onNewIntent(intent);
            didConsume = true;
        }
        if (!didConsume) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        // super.onPause sits inside the try as well, so if it throws, onHostPause is not reached
        // and the error is swallowed.
        try {
            super.onPause();
            reactDelegate.delegate.onHostPause();
        } catch (Exception | AssertionError e) {
            // errors while pausing the React host are ignored
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is not delivered here; a PermissionCallback is stored and invoked once in
        // onResume, after the host has resumed.
        reactDelegate.permissionsCallback = new PermissionCallback(reactDelegate, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        reactDelegate.delegate.onHostResume();
        // Runs after onHostResume so the React host is resumed when the pending permission result
        // is delivered. The field is then cleared so a later resume does not replay the result.
        Callback permissionsCallback = reactDelegate.permissionsCallback;
        if (permissionsCallback != null) {
            permissionsCallback.invoke();
            reactDelegate.permissionsCallback = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (reactDelegate.getReactNativeHost().hasInstance()) {
            reactDelegate.getReactNativeHost().getReactInstanceManager().onWindowFocusChange(hasFocus);
        }
    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        // The listener is kept on the delegate, and the request is made on the activity returned
        // by getPlainActivity.
        reactDelegate.permissionListener = listener;
        reactDelegate.getPlainActivity().requestPermissions(permissions, requestCode);
    }
}
