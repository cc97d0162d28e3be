package config;

import app.res.DrawableResources;

/**
 * A bank the SDK can log in to. moduleName is the folder of its screens under
 * com.galviza.mtn.sdk.ui.bank; bankId and bankCode identify it to the login API.
 */
public final class BankType {
    public static final BankType MTN_NG = new BankType("MTN_NG", "MTN_NG", "MTN_NG", "MTN Nigeria",
            DrawableResources.mtn_mtn_logo_my_mtn);
    public static final BankType MTN_ = new BankType("MTN", "MTN", "MTN", "MTN",
            DrawableResources.mtn_mtn_logo_my_mtn);

    public final String bankId;
    public final String bankCode;
    public final String moduleName;
    public final String displayName;
    public final int iconRes;
    public final int logoResId;

    private BankType(String bankId, String bankCode, String moduleName, String displayName, int logoResId) {
        this.bankId = bankId;
        this.bankCode = bankCode;
        this.moduleName = moduleName;
        this.displayName = displayName;
        this.iconRes = logoResId;
        this.logoResId = logoResId;
    }
}
