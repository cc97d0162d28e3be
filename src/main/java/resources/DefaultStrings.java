package resources;

import com.galviza.jalrevo.R;

public final class DefaultStrings {
    private DefaultStrings() {
    }

    public static final int screenEnrollFailRetry = R.string.screenEnrollFailRetry;
    public static final int screenEnrollTip1 = R.string.screenEnrollTip1;
    public static final int screenEnrollTip2 = R.string.screenEnrollTip2;
    public static final int screenEnrollTitle = R.string.screenEnrollTitle;
    public static final int screenTooLong = R.string.screenTooLong;
    public static final int screenVerifyFailRetry = R.string.screenVerifyFailRetry;
    public static final int screenVerifyTip1 = R.string.screenVerifyTip1;
    public static final int screenVerifyTitle = R.string.screenVerifyTitle;
}
