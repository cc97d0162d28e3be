/*
 * View ids kept as static int fields for lookups by name; the private constructor stops the class
 * from being instantiated.
 */
package app.res.ids;

public final class ViewIds {

    /**
     * The fields are static but not final, so they are not compile-time constants, and readers get
     * the current value at run time.
     */
    public static int amountList = 0x7f0a0113;
    public static int closeBtn = 0x7f0a049d;
    public static int common_report_item = 0x7f0a050d;
    public static int descTv = 0x7f0a071c;
    public static int indexView = 0x7f0a09d3;
    public static int itemPayment = 0x7f0a0a78;
    /**
     * Some ids are written in decimal and others in hex; the notation does not affect the value.
     */
    public static int itemPaymentMethod = 2131364473;
    public static int itemPaymentType = 0x7f0a0a7a;
    public static int itemReport = 0x7f0a0a85;
    public static int itemUserId = 2131364497;
    public static int photoView = 0x7f0a12a0;
    public static int scrollView = 0x7f0a14d1;
    public static int textViewPostDate = 2131367499;
    public static int titleBar = 0x7f0a1676;
    public static int tvOrderNo = 0x7f0a18f3;
    public static int tvPostDate = 0x7f0a192d;
    public static int tvTransDate = 0x7f0a19f8;
    public static int viewBillType = 0x7f0a1c46;
    public static int viewFailReason = 0x7f0a1c57;
    public static int viewOrderDate = 0x7f0a1c7d;
    public static int viewPager = 0x7f0a1c81;
    public static int viewPayMethod = 0x7f0a1c82;
    public static int viewPostDate = 0x7f0a1c85;
    public static int viewTradeNo = 0x7f0a1c98;

    private ViewIds() {
    }
}
