// Stand-in for react-native-exception-handler's module (npm react-native-exception-handler): lets JS
// install a handler for native crashes. The crash handler it installs is the app's CrashReportHandler,
// which reads the module's state through a()..f().
package com.masteratul.exceptionhandler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.CrashReportHandler;

public class ReactNativeExceptionHandlerModule extends ReactContextBaseJavaModule {

    /** A handler the app puts in place of the error screen. */
    public interface NativeExceptionHandler {
        void handleNativeException(Thread thread, Throwable throwable,
                Thread.UncaughtExceptionHandler originalHandler);
    }

    private static NativeExceptionHandler nativeExceptionHandler;
    private static Class<?> errorIntentTargetClass;

    private Activity activity;
    private Callback callbackHolder;
    private Thread.UncaughtExceptionHandler originalHandler;

    public ReactNativeExceptionHandlerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactNativeExceptionHandler";
    }

    @ReactMethod
    public void setHandlerforNativeException(boolean executeOriginalUncaughtExceptionHandler,
            boolean forceToQuit, Callback customHandler) {
        callbackHolder = customHandler;
        if (errorIntentTargetClass == null) {
            errorIntentTargetClass = launcherActivityClass();
        }
        originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(this, executeOriginalUncaughtExceptionHandler, forceToQuit));
    }

    private Class<?> launcherActivityClass() {
        ReactApplicationContext context = getReactApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Activity a(ReactNativeExceptionHandlerModule module) {
        return module.activity;
    }

    public static Callback b(ReactNativeExceptionHandlerModule module) {
        return module.callbackHolder;
    }

    public static Thread.UncaughtExceptionHandler c(ReactNativeExceptionHandlerModule module) {
        return module.originalHandler;
    }

    public static void d(ReactNativeExceptionHandlerModule module, Activity activity) {
        module.activity = activity;
    }

    /** The screen a crash restarts at: the one set, or else the app's launcher activity. */
    public static Class<?> e() {
        return errorIntentTargetClass;
    }

    public static NativeExceptionHandler f() {
        return nativeExceptionHandler;
    }
}
