/*
 * Holds four dimension resource ids as public static int literals in a class that cannot be
 * instantiated.
 */
package app.resources8;

public final class DimenIds {
    public static int sm_bank_transfer_guide_alpha = 2131166528;
    public static int sm_record_divider_height = 2131166529;
    public static int sm_record_divider_padding = 2131166530;
    public static int sm_to_jalrevo_bottom_padding = 2131166531;

    private DimenIds() {
    }
}
