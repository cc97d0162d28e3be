package reactdelegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Callback;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.modules.core.PermissionListener;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.rn.PPReactActivity;

/**
 * The React host of a {@link PPReactActivity}. It is made in the activity's constructor, so it reaches React
 * through the application's ReactNativeHost, and is bound to the activity in onCreate, where it mounts the JS
 * component as the activity's content. It keeps the permission listener and the pending permission result that
 * the activity hands it.
 */
public class PPReactActivityDelegate {

    @Nullable
    public Activity activity;

    @Nullable
    public final String mainComponentName;

    /** Whether the mounted root view renders with Fabric. */
    public boolean fabricEnabled = DefaultNewArchitectureEntryPoint.getFabricEnabled();

    /** The React delegate of the mounted component; made in onCreate. */
    public ReactDelegate delegate;

    @Nullable
    public PermissionListener permissionListener;

    @Nullable
    public Callback permissionsCallback;

    public PPReactActivityDelegate(@Nullable Activity activity, @Nullable String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) BaseApplication.get()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    public Context getContext() {
        return getPlainActivity();
    }

    public Activity getPlainActivity() {
        return activity;
    }

    /** The JS component to mount: the one given at construction, else the activity's. */
    @Nullable
    protected String getComponentName(PPReactActivity activity) {
        return mainComponentName != null ? mainComponentName : activity.getMainComponentName();
    }

    public void onCreate(PPReactActivity activity, @Nullable Bundle savedInstanceState) {
        this.activity = activity;
        String componentName = getComponentName(activity);
        delegate = new ReactDelegate(activity, getReactNativeHost(), componentName, activity.getLaunchOptions(),
                fabricEnabled);
        if (componentName != null) {
            delegate.loadApp(componentName);
            activity.setContentView(delegate.getReactRootView());
        }
    }

    public void onDestroy() {
        if (delegate != null) {
            delegate.onHostDestroy();
        }
    }
}
