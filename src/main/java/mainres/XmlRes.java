package mainres;

import com.galviza.jalrevo.R;

public final class XmlRes {
    private XmlRes() {
    }

    public static final int pref_about = R.xml.pref_about;
    public static final int pref_general_setting = R.xml.pref_general_setting;
    public static final int pref_help = R.xml.pref_help;
    public static final int pref_legal = R.xml.pref_legal;
    public static final int pref_pattern_setting = R.xml.pref_pattern_setting;
    public static final int pref_payment_setting = R.xml.pref_payment_setting;
    public static final int pref_personal = R.xml.pref_personal;
    public static final int pref_pin_setting = R.xml.pref_pin_setting;
    public static final int pref_touch_id_setting = R.xml.pref_touch_id_setting;
}
