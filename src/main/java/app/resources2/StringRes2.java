/*
 * Holds three named integer constants in a class that cannot be instantiated, numbered
 * consecutively from 2131951650.
 */
package app.resources2;

public final class StringRes2 {

    private StringRes2(){}

    public static int qt_replay_page_loading = 2131951650;
    public static int qt_to_claim_dark = 2131951651;
    public static int qt_to_claim_normal = 2131951652;

}
