package resources;

import com.galviza.jalrevo.R;

public final class DefaultColors {
    private DefaultColors() {
    }

    public static final int tip = R.color.tip;
}
