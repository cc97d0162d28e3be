/*
 * Holds integer ids for sixteen views as public static fields that are not final, and the private
 * constructor blocks instances.
 */
package app.resources6;

public final class ViewIds {
    public static int btnStart = 2131362488;
    public static int btnStop = 2131362491;
    public static int iv = 2131364522;
    public static int lottieView = 2131365556;
    public static int progressIndicator = 2131366624;
    public static int scrollLog = 2131367119;
    /**
     * The six t*_tv ids run consecutively from 2131367394 to 2131367399.
     */
    public static int t1_tv = 2131367394;
    public static int t2_tv = 2131367395;
    public static int t3_tv = 2131367396;
    public static int t4_tv = 2131367397;
    public static int t5_tv = 2131367398;
    public static int t6_tv = 2131367399;
    public static int tvLog = 2131368092;
    public static int tvProgress = 2131368256;
    public static int tvResultFile = 2131368299;
    public static int tvStatus = 2131368349;

    private ViewIds() {
    }
}
