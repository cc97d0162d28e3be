/*
 * Keeps one shared Context and a process-wide raw HashMap in static fields for any code to use.
 */
package app.context2;

import android.content.Context;

import java.util.HashMap;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    
    public static Context context;
    
    public static final HashMap cache = new HashMap();
}
