package com.galviza.adsdk.data.local.Migrates;

/**
 * The ad_detail step AdDatabase registers with the versions 8 and 9.
 */
public class Migrate8To9 extends EntityColumnsMigration {
    public Migrate8To9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
