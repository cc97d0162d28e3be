// Reaches androidx.core's private WindowInsetsAnimationCompat.Impl21: dispatchOnEnd hands on to its
// dispatchOnEnd, by reflection as the class is private to the library.
package androidx.core.view;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WindowInsetsAnimationCompatAccess {

    private static volatile Method dispatchOnEnd;

    private WindowInsetsAnimationCompatAccess() {
    }

    public static void dispatchOnEnd(View view, WindowInsetsAnimationCompat animation) {
        try {
            Method method = dispatchOnEnd;
            if (method == null) {
                method = Class.forName("androidx.core.view.WindowInsetsAnimationCompat$Impl21")
                        .getDeclaredMethod("dispatchOnEnd", View.class, WindowInsetsAnimationCompat.class);
                method.setAccessible(true);
                dispatchOnEnd = method;
            }
            method.invoke(null, view, animation);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
