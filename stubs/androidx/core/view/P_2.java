// Stands in for P_2, the release build's name for androidx.core's private
// WindowInsetsAnimationCompat.Impl21: g hands on to its dispatchOnEnd, reached by reflection as the
// class is private to the library.
package androidx.core.view;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class P_2 {

    private static volatile Method dispatchOnEnd;

    private P_2() {
    }

    public static void g(View view, WindowInsetsAnimationCompat animation) {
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
