/*
 * Holds three drawable resource identifiers as static int fields; the private constructor blocks
 * instantiation.
 */
package app.res.widgets;

public final class DrawableIds {
    public static int sm_ic_schedule_transfer_active = 2131233450;
    public static int sm_ic_schedule_transfer_cancelled = 2131233451;
    public static int sm_ic_schedule_transfer_complete = 2131233452;

    private DrawableIds() {
    }
}
