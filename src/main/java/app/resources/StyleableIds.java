/*
 * Holds a one-element int array and an int field left at its default 0.
 */
package app.resources;

public final class StyleableIds
{
    public  static int CashBoxEstimatedInterestView_esrv_type ;
    public  static int[] CashBoxEstimatedInterestView = {
            2130969409
    };

    private StyleableIds()
    {
    }
}
