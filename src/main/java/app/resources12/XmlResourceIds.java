/*
 * Holds integer ids for XML resources as public static fields. The private constructor keeps the
 * class from being instantiated.
 */
package app.resources12;

public final class XmlResourceIds {

    public static int shortcuts = 2132279317;
    public static int appwidget_info_data_bundle = 2132279299;
    public static int appwidget_info_pay_bills = 2132279300;
    public static int appwidget_info_send_money = 2132279301;
    public static int appwidget_info_topup_airtime = 2132279302;
    public static int main_pref_pin_setting = 2132279311;

    private XmlResourceIds() {
    }
}
