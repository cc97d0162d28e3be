/*
 * Shared Clock whose now() reports wall-clock time as milliseconds since the Unix epoch.
 */
package app.time;

import com.facebook.common.time.Clock;

public final class SystemClock2 implements Clock {

  public static final SystemClock2 INSTANCE = new SystemClock2();

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
