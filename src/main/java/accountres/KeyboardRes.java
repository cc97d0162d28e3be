package accountres;

import com.galviza.jalrevo.R;

public final class KeyboardRes {
    private KeyboardRes() {
    }

    public static final int ac_keyboard = R.xml.ac_keyboard;
}
