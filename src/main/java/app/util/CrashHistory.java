/*
 * Crash records that CrashHandler caps at ten and saves as JSON.
 */
package app.util;

import java.util.ArrayList;

public final class CrashHistory {
    
    public ArrayList records;
    
}
