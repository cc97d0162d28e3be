/*
 * Holds integer ids for two layouts, and the private constructor blocks instances.
 */
package app.resources6;

public final class LayoutIds {
    public static int main_activity_test = 2131559519;
    public static int main_activity_web_perf_benchmark = 2131559527;

    private LayoutIds() {
    }
}
