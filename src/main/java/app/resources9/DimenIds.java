/*
 * Holds five mutable int values from hex literals; none is final, so callers read each one at run
 * time rather than having it inlined.
 */
package app.resources9;

public final class DimenIds {
  private DimenIds() {}

  public static int core_ng_t1_daily_trans_limit = 0x7f0b0007;
  public static int core_ng_t2_daily_trans_limit = 0x7f0b0008;
  public static int max_email_length = 0x7f0b003c;
  public static int max_name_length = 0x7f0b003d;
  public static int max_nick_name_length = 0x7f0b003e;
}
