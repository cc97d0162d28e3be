package app.util;

public abstract class ProviderHolder {

    /**
     * One shared instance, created when ProviderHolder is first used.
     */
    public static final CountryCodeRepository holder = new CountryCodeRepository();
}
