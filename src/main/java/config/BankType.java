package config;

import app.res.ids2.DrawableResources;

/**
 * The banks the MTN SDK screens offer (SupportedOperators): each with its bank code (the codes
 * com.galviza.mtn.sdk.MTN names), the package of its screens under com.galviza.mtn.sdk.ui.bank
 * (moduleName), the name and icon the bank list shows and the logo its login screen shows.
 */
public enum BankType {
    MTN_NG("100016", "MTN_NG", "MTN NG", DrawableResources.mtn_mtn_logo_my_mtn,
            DrawableResources.mtn_mtn_logo_my_mtn),
    MTN_("100018", "MTN", "MTN", DrawableResources.mtn_mtn_logo_my_mtn,
            DrawableResources.mtn_mtn_logo_my_mtn);

    /** The bank code the SDK's requests send (SendSmsReq / LoginReq bankCode). */
    public final String bankCode;
    /** The id kept on MtnSdkManager while this bank's screens run: its bank code. */
    public final String bankId;
    /** The package of this bank's screens, e.g. com.galviza.mtn.sdk.ui.bank.MTN_NG. */
    public final String moduleName;
    /** The name the bank list shows. */
    public final String displayName;
    /** The icon the bank list shows. */
    public final int iconRes;
    /** The logo the login screen shows. */
    public final int logoResId;

    BankType(String bankCode, String moduleName, String displayName, int iconRes, int logoResId) {
        this.bankCode = bankCode;
        this.bankId = bankCode;
        this.moduleName = moduleName;
        this.displayName = displayName;
        this.iconRes = iconRes;
        this.logoResId = logoResId;
    }
}
