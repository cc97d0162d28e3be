/*
 * Creates a Handler on the given Looper whose messages are asynchronous; Handler.createAsync needs
 * API 28.
 */
package app.benchmark;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public abstract class HandlerCompat {

    @DoNotInline
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
