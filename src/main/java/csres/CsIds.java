package csres;

import com.galviza.jalrevo.R;

public final class CsIds {
    private CsIds() {
    }

    public static final int action_btn = R.id.action_btn;
    public static final int close = 2131362972;
    public static final int days = R.id.days;
}
